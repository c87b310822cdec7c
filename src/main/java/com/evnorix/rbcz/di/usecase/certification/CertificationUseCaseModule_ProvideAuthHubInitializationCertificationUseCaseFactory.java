/*
 * Supplies the AuthHub initialize-certification use case from an AuthHubCertificationRepository
 * and a PowerAuth object, each fetched from its provider on get(). The static entry point is
 * spelled provideAuthHubInitializationCertificationUseCase, yet it calls the module's
 * provideAuthHubInitializeCertificationUseCase, so callers must use this class's spelling.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideAuthHubInitializationCertificationUseCaseFactory implements Factory<AuthHubInitializeCertificationUseCase> {
  private Provider<AuthHubCertificationRepository> repositoryProvider;

  /**
   * Supplies the second module argument; it is resolved after the repository because arguments are
   * evaluated left to right.
   */
  private Provider<PowerAuth> authProvider;

  public CertificationUseCaseModule_ProvideAuthHubInitializationCertificationUseCaseFactory(
      Provider<AuthHubCertificationRepository> repositoryProvider,
      Provider<PowerAuth> authProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AuthHubInitializeCertificationUseCase get() {
    return provideAuthHubInitializationCertificationUseCase(repositoryProvider.get(), authProvider.get());
  }

  public static AuthHubInitializeCertificationUseCase provideAuthHubInitializationCertificationUseCase(
      AuthHubCertificationRepository repository, PowerAuth auth) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideAuthHubInitializeCertificationUseCase(repository, auth));
  }
}
