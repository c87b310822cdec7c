/*
 * Creates a GaasRepository from one MchApi, which get() pulls from its provider before delegating
 * to the static provideGaasRepository and the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.GaasRepository;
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
public final class SessionRepositoriesModule_ProvideGaasRepositoryFactory implements Factory<GaasRepository> {
  private Provider<MchApi> apiProvider;

  /**
   * Stores the provider without calling it, so the API is resolved later, in get().
   */
  public SessionRepositoriesModule_ProvideGaasRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GaasRepository get() {
    return provideGaasRepository(apiProvider.get());
  }

  public static GaasRepository provideGaasRepository(MchApi api) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideGaasRepository(api));
  }
}
