/*
 * Yields a MobilityRepository by resolving an MchApi in get() and forwarding it through the static
 * provideMobilityRepository to the module, whose result is null-checked.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MobilityRepository;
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
public final class SessionRepositoriesModule_ProvideMobilityRepositoryFactory implements Factory<MobilityRepository> {
  /**
   * Stored unresolved at construction.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideMobilityRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MobilityRepository get() {
    // The API is requested anew on every call, and this class caches nothing.
    return provideMobilityRepository(apiProvider.get());
  }

  public static MobilityRepository provideMobilityRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMobilityRepository(api));
  }
}
