/*
 * Supplies FinalizeMTokenCertification from a CertificationsRepository. It is the counterpart of
 * the AuthHub mobile-token factory, which takes AuthHubCertificationRepository instead, and the
 * two repository types are not interchangeable.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.api.repository.CertificationsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideMTokenCertificationFactory implements Factory<FinalizeMTokenCertification> {
  private Provider<CertificationsRepository> repositoryProvider;

  public CertificationUseCaseModule_ProvideMTokenCertificationFactory(
      Provider<CertificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FinalizeMTokenCertification get() {
    // Resolves the repository on each call and passes it straight through, because no other input
    // is needed.
    return provideFinalizeMTokenCertification(repositoryProvider.get());
  }

  public static FinalizeMTokenCertification provideFinalizeMTokenCertification(
      CertificationsRepository repository) {
    // A null from the module raises NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideFinalizeMTokenCertification(repository));
  }
}
