/*
 * Supplies AuthHubCertificationRepository built over AwsProxyApi. The API is resolved in get() and
 * forwarded by the static method to SessionRepositoriesModule.INSTANCE.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository;
import com.evnorix.rbcz.network.AwsProxyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideAuthHubCertificationRepositoryFactory implements Factory<AuthHubCertificationRepository> {
  private Provider<AwsProxyApi> awsProxyApiProvider;

  public SessionRepositoriesModule_ProvideAuthHubCertificationRepositoryFactory(
      Provider<AwsProxyApi> awsProxyApiProvider) {
    this.awsProxyApiProvider = awsProxyApiProvider;
  }

  @Override
  public AuthHubCertificationRepository get() {
    // The airport lounge and branch repositories also use AwsProxyApi, so all three rely on
    // however that provider is bound.
    return provideAuthHubCertificationRepository(awsProxyApiProvider.get());
  }

  public static AuthHubCertificationRepository provideAuthHubCertificationRepository(
      AwsProxyApi awsProxyApi) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAuthHubCertificationRepository(awsProxyApi));
  }
}
