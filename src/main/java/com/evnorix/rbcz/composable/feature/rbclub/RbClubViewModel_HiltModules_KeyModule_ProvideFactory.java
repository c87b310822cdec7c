/*
 * Hands Dagger the constant true from RbClubViewModel_HiltModules.KeyModule.keySetEnabled(). It
 * comes boxed from get(), or as a primitive from the static provideKeySetEnabled().
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbClubViewModel_HiltModules.KeyModule.keySetEnabled();
  }

  /**
   * Lazily holds one shared instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final RbClubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
