/*
 * Assembles a LoansRepository from an MchApi, a CatalogsRepository and a
 * LoansRepositoryCoroutineScope, each held as a provider. get() resolves them left to right and
 * forwards them to the static provideLoansRepository, which invokes the module and throws if it
 * returns null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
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
public final class SessionRepositoriesModule_ProvideLoansRepositoryFactory implements Factory<LoansRepository> {
  private Provider<MchApi> apiProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * LoansRepositoryCoroutineScope has no import, so it is declared in this same package.
   */
  private Provider<LoansRepositoryCoroutineScope> scopeProvider;

  public SessionRepositoriesModule_ProvideLoansRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<LoansRepositoryCoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LoansRepository get() {
    return provideLoansRepository(apiProvider.get(), catalogsRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * Static, so code that already holds the three dependencies can build the repository without a
   * factory instance.
   */
  public static LoansRepository provideLoansRepository(MchApi api, CatalogsRepository catalogsRepository,
      LoansRepositoryCoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideLoansRepository(api, catalogsRepository, scope));
  }
}
