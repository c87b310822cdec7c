/*
 * Supplies an EsgRepository: get() obtains an MchApi from the stored provider and passes it
 * through the static provideEsgRepository to the module, with a null check on the result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.EsgRepository;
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
public final class SessionRepositoriesModule_ProvideEsgRepositoryFactory implements Factory<EsgRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideEsgRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EsgRepository get() {
    // Each call resolves the API again, and no repository is cached in this class.
    return provideEsgRepository(apiProvider.get());
  }

  public static EsgRepository provideEsgRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideEsgRepository(api));
  }
}
