/*
 * Supplies the AuthHub mobile-token finalize use case, whose only input is an
 * AuthHubCertificationRepository taken from a provider. get() resolves the repository and defers
 * to the static method, which calls the module instance and rejects a null result.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideAuthHubFinalizeMTokenCertificationUseCaseFactory implements Factory<AuthHubFinalizeMTokenCertificationUseCase> {
  private Provider<AuthHubCertificationRepository> repositoryProvider;

  public CertificationUseCaseModule_ProvideAuthHubFinalizeMTokenCertificationUseCaseFactory(
      Provider<AuthHubCertificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthHubFinalizeMTokenCertificationUseCase get() {
    // The repository is looked up again on every get() and no built instance is kept here, so any
    // reuse depends on the provider passed in.
    return provideAuthHubFinalizeMTokenCertificationUseCase(repositoryProvider.get());
  }

  public static AuthHubFinalizeMTokenCertificationUseCase provideAuthHubFinalizeMTokenCertificationUseCase(
      AuthHubCertificationRepository repository) {
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideAuthHubFinalizeMTokenCertificationUseCase(repository));
  }
}
