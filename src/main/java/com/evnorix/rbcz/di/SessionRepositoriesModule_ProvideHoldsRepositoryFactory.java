/*
 * Provides a HoldsRepository. Its only input is an MchApi, fetched from its provider inside get()
 * and handed to the module through the static provideHoldsRepository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.HoldsRepository;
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
public final class SessionRepositoriesModule_ProvideHoldsRepositoryFactory implements Factory<HoldsRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideHoldsRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HoldsRepository get() {
    // Resolves the API on every call, so this factory holds no repository.
    return provideHoldsRepository(apiProvider.get());
  }

  public static HoldsRepository provideHoldsRepository(MchApi api) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideHoldsRepository(api));
  }
}
