/*
 * Supplies FinalizeConfirmationCertification from a CertificationsRepository and the
 * MchClientContext. The AuthHub finalize factory needs the same two kinds of input but takes the
 * distinct AuthHubCertificationRepository type, so the two cannot be swapped.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CertificationsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeConfirmationCertification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideConfirmationCertificationFactory implements Factory<FinalizeConfirmationCertification> {
  private Provider<CertificationsRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  public CertificationUseCaseModule_ProvideConfirmationCertificationFactory(
      Provider<CertificationsRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FinalizeConfirmationCertification get() {
    // Both providers are queried on every get(), repository first, and the call goes through the
    // static method so that injected and direct callers share one null check.
    return provideConfirmationCertification(repositoryProvider.get(), contextProvider.get());
  }

  public static FinalizeConfirmationCertification provideConfirmationCertification(
      CertificationsRepository repository, MchClientContext context) {
    // The module method is named provideConfirmationCertification yet returns the finalize step; a
    // null from it raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideConfirmationCertification(repository, context));
  }
}
