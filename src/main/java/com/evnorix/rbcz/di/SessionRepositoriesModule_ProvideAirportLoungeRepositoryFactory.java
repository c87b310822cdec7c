/*
 * Supplies AirportLoungeRepository built on AwsProxyApi rather than MchApi. get() resolves the
 * proxy API, and the static provideAirportLoungeRepository passes it to
 * SessionRepositoriesModule.INSTANCE, throwing NullPointerException on a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AirportLoungeRepository;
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
public final class SessionRepositoriesModule_ProvideAirportLoungeRepositoryFactory implements Factory<AirportLoungeRepository> {
  private Provider<AwsProxyApi> awsProxyApiProvider;

  public SessionRepositoriesModule_ProvideAirportLoungeRepositoryFactory(
      Provider<AwsProxyApi> awsProxyApiProvider) {
    this.awsProxyApiProvider = awsProxyApiProvider;
  }

  @Override
  public AirportLoungeRepository get() {
    // AwsProxyApi is looked up again on each call. This factory keeps no repository between calls.
    return provideAirportLoungeRepository(awsProxyApiProvider.get());
  }

  public static AirportLoungeRepository provideAirportLoungeRepository(AwsProxyApi awsProxyApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAirportLoungeRepository(awsProxyApi));
  }
}
