/*
 * Provides the Boolean key-set entry for LopFormViewModel. get boxes the value from the static
 * provide, which returns KeyModule.provideKey, so the result is true on every call.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LopFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Usable without a factory instance when only the primitive value is needed.
  public static boolean provide() {
    return LopFormViewModel_HiltModules.KeyModule.provideKey();
  }

  private static final class InstanceHolder {
    private static final LopFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LopFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
