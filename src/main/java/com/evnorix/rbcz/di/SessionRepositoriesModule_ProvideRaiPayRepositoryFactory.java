/*
 * Produces a RaiPayRepository by feeding an MchApi from its provider into the module's provider
 * method, with a non-null check on what comes back.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.RaiPayRepository;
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
public final class SessionRepositoriesModule_ProvideRaiPayRepositoryFactory implements Factory<RaiPayRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideRaiPayRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public RaiPayRepository get() {
    // The provider is resolved before the module is called, so an exception from the provider
    // surfaces here and the module is never reached.
    return provideRaiPayRepository(mchApiProvider.get());
  }

  public static RaiPayRepository provideRaiPayRepository(MchApi mchApi) {
    // A null from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideRaiPayRepository(mchApi));
  }
}
