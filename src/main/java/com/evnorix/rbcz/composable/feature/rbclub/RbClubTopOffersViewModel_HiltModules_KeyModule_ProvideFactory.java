/*
 * Hands Dagger the constant true from
 * RbClubTopOffersViewModel_HiltModules.KeyModule.keySetEnabled(). get() returns it boxed as a
 * Boolean, and the static provideKeySetEnabled() gives the primitive to callers without an
 * instance.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubTopOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbClubTopOffersViewModel_HiltModules.KeyModule.keySetEnabled();
  }

  /**
   * Keeps one lazily created shared instance, initialised when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final RbClubTopOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubTopOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
