/*
 * Supplies KeyModule.provide() for AmlDetailViewModel through the Factory<Boolean> interface, so
 * its key-set marker can be injected like any binding.
 */
package com.evnorix.rbcz.composable.feature.amlform;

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
public final class AmlDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the constant true gives the cached Boolean.TRUE, so the same object comes back
    // every time.
    return provide();
  }

  public static boolean provide() {
    return AmlDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmlDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmlDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
