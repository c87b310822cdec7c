/*
 * Dagger factory for PortfolioDetailViewModel's key-set entry. get() boxes the boolean from
 * provide(), which forwards to KeyModule.provide() and is always true.
 */
package com.evnorix.rbcz.composable.feature.portfolio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PortfolioDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the instance is made only when InstanceHolder is first initialized.
     */
    private static final PortfolioDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortfolioDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
