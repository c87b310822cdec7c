/*
 * Turns KeyModule.provide() into a Factory of Boolean for RbKeyViewModel. get() boxes the value of
 * provideKeySetEnabled, which delegates straight to KeyModule.provide and so always yields true.
 * The factory has no state, so InstanceHolder keeps one shared instance.
 */
package com.evnorix.rbcz.composable.feature.rbkey;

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
        "cast",
        "deprecation"
})
public final class RbKeyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result, because Factory<Boolean> must return an object.
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbKeyViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created on first access to the holder, and class initialisation guarantees this
  // happens exactly once, even across threads.
  private static final class InstanceHolder {
    private static final RbKeyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbKeyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
