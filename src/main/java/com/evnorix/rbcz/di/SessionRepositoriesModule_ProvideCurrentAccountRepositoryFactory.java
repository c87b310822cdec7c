/*
 * Produces a CurrentAccountRepository by fetching an MchApi from its provider in get() and passing
 * it to the static provideCurrentAccountRepository, which defers to the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CurrentAccountRepository;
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
public final class SessionRepositoriesModule_ProvideCurrentAccountRepositoryFactory implements Factory<CurrentAccountRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideCurrentAccountRepositoryFactory(
      Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CurrentAccountRepository get() {
    return provideCurrentAccountRepository(apiProvider.get());
  }

  /**
   * Static, so code that holds an MchApi can build the repository without a factory instance. A
   * null from the module throws NullPointerException.
   */
  public static CurrentAccountRepository provideCurrentAccountRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCurrentAccountRepository(api));
  }
}
