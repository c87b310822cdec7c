/*
 * Exposes KeyModule.provide() as a Factory of Boolean for RbKeyOfflineViewModel. get() boxes the
 * result of provideKeySetEnabled, which calls KeyModule.provide and therefore always yields true.
 * The factory has no state, so InstanceHolder provides one instance for everyone.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline;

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
public final class RbKeyOfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive from provideKeySetEnabled to satisfy the generic Factory return type.
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbKeyOfflineViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded only on first use, so INSTANCE is created lazily and, through class
  // initialisation, thread-safely.
  private static final class InstanceHolder {
    private static final RbKeyOfflineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbKeyOfflineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
