/*
 * Exposes KeyModule.provide() as a Boolean factory, so the key-set entry for AllOffersViewModel
 * can be supplied like any other binding.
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
public final class AllOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the constant true yields the cached Boolean.TRUE, so every call returns the same
    // object.
    return provide();
  }

  public static boolean provide() {
    return AllOffersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
