/*
 * Assembles a CreditCardsRepository from three inputs: an MchApi, a CatalogsRepository and a
 * CreditCardsRepositoryCoroutineScope. The factory stores only providers. get() resolves all three
 * in argument order and passes them to the static provideCreditCardsRepository, which calls the
 * module and rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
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
public final class SessionRepositoriesModule_ProvideCreditCardsRepositoryFactory implements Factory<CreditCardsRepository> {
  private Provider<MchApi> apiProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * The scope type is used without an import, so it is declared in this same package.
   */
  private Provider<CreditCardsRepositoryCoroutineScope> scopeProvider;

  public SessionRepositoriesModule_ProvideCreditCardsRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CreditCardsRepositoryCoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CreditCardsRepository get() {
    // The catalogs repository comes from its own provider, so this factory depends on whatever
    // binding supplies CatalogsRepository.
    return provideCreditCardsRepository(apiProvider.get(), catalogsRepositoryProvider.get(), scopeProvider.get());
  }

  public static CreditCardsRepository provideCreditCardsRepository(MchApi api, CatalogsRepository catalogsRepository,
      CreditCardsRepositoryCoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCreditCardsRepository(api, catalogsRepository, scope));
  }
}
