/*
 * Provides a ProductsRepository. get() resolves an MchApi and forwards it to the static helper,
 * which asks the shared module instance to build the repository and checks that it is not null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.ProductsRepository;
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
public final class SessionRepositoriesModule_ProvideProductsRepositoryFactory implements Factory<ProductsRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideProductsRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public ProductsRepository get() {
    // No result is kept, so two calls to get() mean two provider lookups and two module calls.
    return provideProductsRepository(mchApiProvider.get());
  }

  public static ProductsRepository provideProductsRepository(MchApi mchApi) {
    // A null from the module becomes a NullPointerException here instead of a null handed to the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideProductsRepository(mchApi));
  }
}
