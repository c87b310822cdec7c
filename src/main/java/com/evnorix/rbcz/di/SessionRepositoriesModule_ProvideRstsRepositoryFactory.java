/*
 * Builds an RstsRepository from two dependencies, an MchApi and a CatalogsRepository, each pulled
 * from its own provider when get() runs. The static helper hands both to
 * SessionRepositoriesModule.INSTANCE and checks that the result is not null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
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
public final class SessionRepositoriesModule_ProvideRstsRepositoryFactory implements Factory<RstsRepository> {
  private Provider<MchApi> mchApiProvider;

  /**
   * This second provider makes RstsRepository depend on the CatalogsRepository binding as well as
   * on the API.
   */
  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public SessionRepositoriesModule_ProvideRstsRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.mchApiProvider = mchApiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public RstsRepository get() {
    // Java evaluates arguments left to right, so the MchApi is resolved before the
    // CatalogsRepository; if the first lookup throws, the second provider is never asked.
    return provideRstsRepository(mchApiProvider.get(), catalogsRepositoryProvider.get());
  }

  public static RstsRepository provideRstsRepository(MchApi mchApi,
      CatalogsRepository catalogsRepository) {
    // Throws a NullPointerException if the module returns null for the given pair of dependencies.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideRstsRepository(mchApi, catalogsRepository));
  }
}
