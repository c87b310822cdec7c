/*
 * Assembles the top-level CertificationUseCase from a prepare-and-initialize step and a
 * finalize-confirmation step, each coming from its own provider. Both step types are produced by
 * other methods of CertificationUseCaseModule, whose factories need a CertificationsRepository,
 * PowerAuth, the MchClientContext and a GetCertificationMethod. Resolving this type therefore
 * pulls in all of those inputs.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeConfirmationCertification;
import com.evnorix.rbcz.composable.feature.certification.usecase.PrepareAndInitializeCertification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideCertificationUseCaseFactory implements Factory<CertificationUseCase> {
  private Provider<PrepareAndInitializeCertification> prepareProvider;

  private Provider<FinalizeConfirmationCertification> finalizeProvider;

  public CertificationUseCaseModule_ProvideCertificationUseCaseFactory(
      Provider<PrepareAndInitializeCertification> prepareProvider,
      Provider<FinalizeConfirmationCertification> finalizeProvider) {
    this.prepareProvider = prepareProvider;
    this.finalizeProvider = finalizeProvider;
  }

  @Override
  public CertificationUseCase get() {
    // Both steps are resolved anew on every call, prepare first, and the factory holds no built
    // use case.
    return provideCertificationUseCase(prepareProvider.get(), finalizeProvider.get());
  }

  public static CertificationUseCase provideCertificationUseCase(
      PrepareAndInitializeCertification prepare, FinalizeConfirmationCertification finalize) {
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideCertificationUseCase(prepare, finalize));
  }
}
