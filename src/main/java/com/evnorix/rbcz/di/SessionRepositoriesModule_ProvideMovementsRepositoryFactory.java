/*
 * Builds a MovementsRepository from an MchApi and a CatalogsRepository. get() resolves the API
 * provider first, then the catalogs provider, and passes both to the static
 * provideMovementsRepository, which calls the module and throws if it returns null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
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
public final class SessionRepositoriesModule_ProvideMovementsRepositoryFactory implements Factory<MovementsRepository> {
  private Provider<MchApi> apiProvider;

  /**
   * The graph must have a CatalogsRepository binding. Unlike the card and loan factories, this one
   * needs no coroutine scope.
   */
  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public SessionRepositoriesModule_ProvideMovementsRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public MovementsRepository get() {
    return provideMovementsRepository(apiProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Static, so both dependencies can be supplied directly without a factory instance.
   */
  public static MovementsRepository provideMovementsRepository(MchApi api, CatalogsRepository catalogsRepository) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMovementsRepository(api, catalogsRepository));
  }
}
