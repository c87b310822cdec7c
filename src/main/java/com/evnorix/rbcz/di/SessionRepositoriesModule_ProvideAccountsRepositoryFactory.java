/*
 * get() resolves the four providers in declaration order and passes them to the static
 * provideAccountsRepository, which also rejects a null result. A single get() therefore also
 * requests a CatalogsRepository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.cachesource.AccountsCacheSource;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AccountsRepository from the API, catalogs, a coroutine scope and a cache source, all
 * through SessionRepositoriesModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideAccountsRepositoryFactory implements Factory<AccountsRepository> {
  private Provider<MchApi> mchApiProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * The scope type has no import, so it lives in this package. It is passed through untouched.
   */
  private Provider<AccountsRepositoryCoroutineScope> accountsRepositoryCoroutineScopeProvider;

  private Provider<AccountsCacheSource> accountsCacheSourceProvider;

  public SessionRepositoriesModule_ProvideAccountsRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<AccountsRepositoryCoroutineScope> accountsRepositoryCoroutineScopeProvider,
      Provider<AccountsCacheSource> accountsCacheSourceProvider) {
    this.mchApiProvider = mchApiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.accountsRepositoryCoroutineScopeProvider = accountsRepositoryCoroutineScopeProvider;
    this.accountsCacheSourceProvider = accountsCacheSourceProvider;
  }

  @Override
  public AccountsRepository get() {
    // Catalogs are resolved before the scope and the cache source. If catalogs are bound through
    // the catalogs factory in this package, that request also needs MchApi and a
    // CatalogsCacheSource.
    return provideAccountsRepository(mchApiProvider.get(), catalogsRepositoryProvider.get(), accountsRepositoryCoroutineScopeProvider.get(), accountsCacheSourceProvider.get());
  }

  public static AccountsRepository provideAccountsRepository(MchApi mchApi,
      CatalogsRepository catalogsRepository,
      AccountsRepositoryCoroutineScope accountsRepositoryCoroutineScope,
      AccountsCacheSource accountsCacheSource) {
    // Only the returned repository is null-checked.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAccountsRepository(mchApi, catalogsRepository, accountsRepositoryCoroutineScope, accountsCacheSource));
  }
}
