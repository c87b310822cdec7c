/*
 * Builds CatalogsRepository from MchApi and a CatalogsCacheSource via
 * SessionRepositoriesModule.INSTANCE. Both are resolved in get(), and the result is null-checked
 * in the static method.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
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
public final class SessionRepositoriesModule_ProvideCatalogsRepositoryFactory implements Factory<CatalogsRepository> {
  private Provider<MchApi> mchApiProvider;

  private Provider<CatalogsCacheSource> catalogsCacheSourceProvider;

  public SessionRepositoriesModule_ProvideCatalogsRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<CatalogsCacheSource> catalogsCacheSourceProvider) {
    this.mchApiProvider = mchApiProvider;
    this.catalogsCacheSourceProvider = catalogsCacheSourceProvider;
  }

  @Override
  public CatalogsRepository get() {
    // CatalogsRepository is an input to the accounts, cards and deeplink factories above. When it
    // is bound through this class, each of their get() calls passes through here.
    return provideCatalogsRepository(mchApiProvider.get(), catalogsCacheSourceProvider.get());
  }

  public static CatalogsRepository provideCatalogsRepository(MchApi mchApi,
      CatalogsCacheSource catalogsCacheSource) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCatalogsRepository(mchApi, catalogsCacheSource));
  }
}
