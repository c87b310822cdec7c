/*
 * Provides the Boolean key-set entry for AirportLoungeViewModel. get boxes the value from the
 * static provide, which returns KeyModule.provideKey, so every call gives true.
 */
package com.evnorix.rbcz.composable.feature.card.lounge;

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
public final class AirportLoungeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Lets callers read the primitive value without creating or holding a factory instance.
  public static boolean provide() {
    return AirportLoungeViewModel_HiltModules.KeyModule.provideKey();
  }

  private static final class InstanceHolder {
    private static final AirportLoungeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirportLoungeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
