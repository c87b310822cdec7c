/*
 * Supplies a WithdrawalsRepository built from two APIs, AwsApi and AwsProxyApi, each resolved from
 * its own provider on every get(). create() wraps the two providers in a new factory, while the
 * static helper lets code that already holds both APIs build the repository directly through the
 * module.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.network.AwsApi;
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
public final class SessionRepositoriesModule_ProvideWithdrawalsRepositoryFactory implements Factory<WithdrawalsRepository> {
  private Provider<AwsApi> awsApiProvider;

  /**
   * Second dependency, resolved alongside awsApiProvider each time a repository is requested.
   */
  private Provider<AwsProxyApi> awsProxyApiProvider;

  public SessionRepositoriesModule_ProvideWithdrawalsRepositoryFactory(
      Provider<AwsApi> awsApiProvider, Provider<AwsProxyApi> awsProxyApiProvider) {
    this.awsApiProvider = awsApiProvider;
    this.awsProxyApiProvider = awsProxyApiProvider;
  }

  @Override
  public WithdrawalsRepository get() {
    // AwsApi is resolved before AwsProxyApi because Java evaluates arguments left to right; if the
    // first lookup throws, the second provider is not called.
    return provideWithdrawalsRepository(awsApiProvider.get(), awsProxyApiProvider.get());
  }

  /**
   * Returns a new factory on every call, so two calls give two separate factories that share the
   * same providers.
   */
  public static SessionRepositoriesModule_ProvideWithdrawalsRepositoryFactory create(
      Provider<AwsApi> awsApiProvider, Provider<AwsProxyApi> awsProxyApiProvider) {
    return new SessionRepositoriesModule_ProvideWithdrawalsRepositoryFactory(awsApiProvider, awsProxyApiProvider);
  }

  public static WithdrawalsRepository provideWithdrawalsRepository(AwsApi awsApi,
      AwsProxyApi awsProxyApi) {
    // Throws NullPointerException if the module returns null for this pair of APIs.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideWithdrawalsRepository(awsApi, awsProxyApi));
  }
}
