/*
 * Wraps KeyModule.provide() in a Factory<Boolean>, so the AllProductsViewModel key-set entry is
 * supplied like any other binding.
 */
package com.evnorix.rbcz.composable.feature.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AllProductsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created lazily and once, when the JVM first initializes this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final AllProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
