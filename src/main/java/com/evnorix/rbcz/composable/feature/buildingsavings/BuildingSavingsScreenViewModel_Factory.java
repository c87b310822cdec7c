/*
 * Builds BuildingSavingsScreenViewModel instances for Hilt's view model map. The factory holds one
 * provider per constructor dependency. Each get() call pulls a value from both providers and hands
 * them to newInstance, which calls the constructor.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.RstsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildingSavingsScreenViewModel_Factory implements Factory<BuildingSavingsScreenViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  public BuildingSavingsScreenViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
  }

  public static BuildingSavingsScreenViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    return new BuildingSavingsScreenViewModel_Factory(clientContextProvider, rstsRepositoryProvider);
  }

  @Override
  public BuildingSavingsScreenViewModel get() {
    // Each call builds a new view model. The client context is fetched before the repository,
    // which matches the constructor's parameter order.
    return newInstance(clientContextProvider.get(), rstsRepositoryProvider.get());
  }

  /**
   * Static path that skips the providers, for callers already holding both dependencies.
   */
  public static BuildingSavingsScreenViewModel newInstance(MchClientContext clientContext,
      RstsRepository rstsRepository) {
    return new BuildingSavingsScreenViewModel(clientContext, rstsRepository);
  }
}
