/*
 * Produces an OpportunitiesRepository by resolving an MchApi in get() and handing it to the static
 * provideOpportunitiesRepository, which calls the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.OpportunitiesRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideOpportunitiesRepositoryFactory implements Factory<OpportunitiesRepository> {
  /**
   * The constructor only stores this provider, and the API is requested when get() runs.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideOpportunitiesRepositoryFactory(
      Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OpportunitiesRepository get() {
    return provideOpportunitiesRepository(apiProvider.get());
  }

  public static OpportunitiesRepository provideOpportunitiesRepository(MchApi api) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideOpportunitiesRepository(api));
  }
}
