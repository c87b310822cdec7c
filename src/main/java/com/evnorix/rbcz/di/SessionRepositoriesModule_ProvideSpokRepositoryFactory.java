/*
 * Provides a SpokRepository built from an AwsProxyApi rather than the MchApi that most of these
 * factories use. get() resolves the proxy API and the static helper delegates construction to the
 * module.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.SpokRepository;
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
public final class SessionRepositoriesModule_ProvideSpokRepositoryFactory implements Factory<SpokRepository> {
  /**
   * Read on each call to get(), so the AwsProxyApi instance comes from whatever the provider
   * returns at that moment.
   */
  private Provider<AwsProxyApi> awsProxyApiProvider;

  public SessionRepositoriesModule_ProvideSpokRepositoryFactory(
      Provider<AwsProxyApi> awsProxyApiProvider) {
    this.awsProxyApiProvider = awsProxyApiProvider;
  }

  @Override
  public SpokRepository get() {
    return provideSpokRepository(awsProxyApiProvider.get());
  }

  public static SpokRepository provideSpokRepository(AwsProxyApi awsProxyApi) {
    // Throws NullPointerException if the module returns null, so a null SpokRepository is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideSpokRepository(awsProxyApi));
  }
}
