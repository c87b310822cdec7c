/*
 * Provides a MandatesRepository from a single MchApi, fetched in get() and passed through the
 * static provideMandatesRepository to the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MandatesRepository;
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
public final class SessionRepositoriesModule_ProvideMandatesRepositoryFactory implements Factory<MandatesRepository> {
  /**
   * The constructor only stores this provider, and the API is requested each time get() runs.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideMandatesRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MandatesRepository get() {
    return provideMandatesRepository(apiProvider.get());
  }

  public static MandatesRepository provideMandatesRepository(MchApi api) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMandatesRepository(api));
  }
}
