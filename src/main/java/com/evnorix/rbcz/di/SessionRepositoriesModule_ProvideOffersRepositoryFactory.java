/*
 * Provides an OffersRepository from a single MchApi, resolved in get() and passed through the
 * static provideOffersRepository to the module, with the result null-checked.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.OffersRepository;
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
public final class SessionRepositoriesModule_ProvideOffersRepositoryFactory implements Factory<OffersRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideOffersRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OffersRepository get() {
    // Queries the API provider on each call, and no repository is cached here.
    return provideOffersRepository(apiProvider.get());
  }

  /**
   * Can be used without a factory instance when an MchApi is already available.
   */
  public static OffersRepository provideOffersRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideOffersRepository(api));
  }
}
