/*
 * Turns KeyModule.provide() for CategoryOffersViewModel into a Factory<Boolean>, so its key-set
 * marker can be supplied as an ordinary binding.
 */
package com.evnorix.rbcz.composable.feature.alloffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoryOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide() is boxed through Boolean.valueOf, which returns the
    // cached Boolean.TRUE on every call.
    return provide();
  }

  public static boolean provide() {
    return CategoryOffersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CategoryOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
