/*
 * Builds AllProductsViewModel instances from one MchClientContext dependency. get() resolves the
 * provider and delegates to newInstance(), which calls the constructor.
 */
package com.evnorix.rbcz.composable.feature.dashboard;

import com.evnorix.rbcz.MchClientContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllProductsViewModel_Factory implements Factory<AllProductsViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  public AllProductsViewModel_Factory(Provider<MchClientContext> mchClientContextProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
  }

  @Override
  public AllProductsViewModel get() {
    // Returns a fresh view model on every call. Whether it shares the MchClientContext with
    // earlier ones depends on how that provider is bound.
    return newInstance(mchClientContextProvider.get());
  }

  public static AllProductsViewModel newInstance(MchClientContext mchClientContext) {
    return new AllProductsViewModel(mchClientContext);
  }
}
