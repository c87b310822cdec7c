/*
 * Assembles a DebitCardsRepository from an MchApi, a CatalogsRepository and a
 * DebitCardsRepositoryCoroutineScope, each kept behind its own provider. Nothing is resolved at
 * construction. get() queries the three providers in argument order and hands the results to the
 * static provideDebitCardsRepository, which calls the module and rejects null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
public final class SessionRepositoriesModule_ProvideDebitCardsRepositoryFactory implements Factory<DebitCardsRepository> {
  private Provider<MchApi> apiProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * DebitCardsRepositoryCoroutineScope is used without an import, so it is declared in this same
   * package.
   */
  private Provider<DebitCardsRepositoryCoroutineScope> scopeProvider;

  public SessionRepositoriesModule_ProvideDebitCardsRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<DebitCardsRepositoryCoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DebitCardsRepository get() {
    return provideDebitCardsRepository(apiProvider.get(), catalogsRepositoryProvider.get(), scopeProvider.get());
  }

  public static DebitCardsRepository provideDebitCardsRepository(MchApi api, CatalogsRepository catalogsRepository,
      DebitCardsRepositoryCoroutineScope scope) {
    // Arguments go to the module in the order api, catalogs repository, then scope, matching its
    // parameter list.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideDebitCardsRepository(api, catalogsRepository, scope));
  }
}
