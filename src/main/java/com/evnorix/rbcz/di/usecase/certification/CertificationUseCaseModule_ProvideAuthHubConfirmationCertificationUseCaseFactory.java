/*
 * Builds the combined AuthHub confirmation-certification use case by taking an initialize use case
 * and a finalize-confirmation use case from their providers and passing both to the shared
 * CertificationUseCaseModule instance. Both the instance get() path and the static path end in the
 * same module call, so code that already holds both parts can call the static method and skip the
 * providers.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeConfirmationCertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideAuthHubConfirmationCertificationUseCaseFactory implements Factory<AuthHubConfirmationCertificationUseCase> {
  private Provider<AuthHubInitializeCertificationUseCase> initializeUseCaseProvider;

  private Provider<AuthHubFinalizeConfirmationCertificationUseCase> finalizeUseCaseProvider;

  public CertificationUseCaseModule_ProvideAuthHubConfirmationCertificationUseCaseFactory(
      Provider<AuthHubInitializeCertificationUseCase> initializeUseCaseProvider,
      Provider<AuthHubFinalizeConfirmationCertificationUseCase> finalizeUseCaseProvider) {
    this.initializeUseCaseProvider = initializeUseCaseProvider;
    this.finalizeUseCaseProvider = finalizeUseCaseProvider;
  }

  @Override
  public AuthHubConfirmationCertificationUseCase get() {
    // Java evaluates arguments left to right, so the initialize provider is asked before the
    // finalize one; nothing is cached here, so each get() resolves both again.
    return provideAuthHubConfirmationCertificationUseCase(initializeUseCaseProvider.get(), finalizeUseCaseProvider.get());
  }

  public static AuthHubConfirmationCertificationUseCase provideAuthHubConfirmationCertificationUseCase(
      AuthHubInitializeCertificationUseCase initializeUseCase,
      AuthHubFinalizeConfirmationCertificationUseCase finalizeUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null use case never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideAuthHubConfirmationCertificationUseCase(initializeUseCase, finalizeUseCase));
  }
}
