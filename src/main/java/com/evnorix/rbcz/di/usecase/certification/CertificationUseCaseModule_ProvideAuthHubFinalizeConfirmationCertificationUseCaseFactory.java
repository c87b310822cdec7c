/*
 * Supplies the AuthHub finalize-confirmation use case by combining an
 * AuthHubCertificationRepository with the MchClientContext, both read from providers when get()
 * runs. The module's INSTANCE does the building; this class only resolves the inputs and guards
 * against a null result.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeConfirmationCertificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideAuthHubFinalizeConfirmationCertificationUseCaseFactory implements Factory<AuthHubFinalizeConfirmationCertificationUseCase> {
  /**
   * Kept as a provider so the repository is looked up only inside get(), not at construction, and
   * building the factory does not build its dependencies.
   */
  private Provider<AuthHubCertificationRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  public CertificationUseCaseModule_ProvideAuthHubFinalizeConfirmationCertificationUseCaseFactory(
      Provider<AuthHubCertificationRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthHubFinalizeConfirmationCertificationUseCase get() {
    return provideAuthHubFinalizeConfirmationCertificationUseCase(repositoryProvider.get(), contextProvider.get());
  }

  public static AuthHubFinalizeConfirmationCertificationUseCase provideAuthHubFinalizeConfirmationCertificationUseCase(
      AuthHubCertificationRepository repository, MchClientContext context) {
    // Throws NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideAuthHubFinalizeConfirmationCertificationUseCase(repository, context));
  }
}
