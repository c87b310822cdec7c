/*
 * Builds a DeferredPaymentsRepository from two injected inputs, an MchApi and a
 * DeferredPaymentsRepositoryCoroutineScope. get() resolves both providers, the API first, and
 * forwards them to the static provideDeferredPaymentsRepository, which calls the module and throws
 * if it returns null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository;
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
public final class SessionRepositoriesModule_ProvideDeferredPaymentsRepositoryFactory implements Factory<DeferredPaymentsRepository> {
  private Provider<MchApi> apiProvider;

  /**
   * Unlike the card factories, this one needs no CatalogsRepository, so the scope is its only
   * dependency besides the API.
   */
  private Provider<DeferredPaymentsRepositoryCoroutineScope> scopeProvider;

  public SessionRepositoriesModule_ProvideDeferredPaymentsRepositoryFactory(
      Provider<MchApi> apiProvider,
      Provider<DeferredPaymentsRepositoryCoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeferredPaymentsRepository get() {
    return provideDeferredPaymentsRepository(apiProvider.get(), scopeProvider.get());
  }

  /**
   * A static entry point that can be used without a factory instance.
   */
  public static DeferredPaymentsRepository provideDeferredPaymentsRepository(MchApi api,
      DeferredPaymentsRepositoryCoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideDeferredPaymentsRepository(api, scope));
  }
}
