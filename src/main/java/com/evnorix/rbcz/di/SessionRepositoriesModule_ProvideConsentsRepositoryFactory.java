/*
 * Creates a ConsentsRepository on request: get() fetches an MchApi from the injected provider and
 * delegates to the static provideConsentsRepository, which forwards it to the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.ConsentsRepository;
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
public final class SessionRepositoriesModule_ProvideConsentsRepositoryFactory implements Factory<ConsentsRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideConsentsRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConsentsRepository get() {
    return provideConsentsRepository(apiProvider.get());
  }

  /**
   * This can be called without a factory instance when an MchApi is already at hand, and a null
   * module result raises NullPointerException.
   */
  public static ConsentsRepository provideConsentsRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideConsentsRepository(api));
  }
}
