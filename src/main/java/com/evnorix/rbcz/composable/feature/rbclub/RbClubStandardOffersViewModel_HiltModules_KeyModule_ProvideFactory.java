/*
 * Hands Dagger the result of KeyModule.keySetEnabled(), which is always true. get() returns it
 * boxed as a Boolean, and the static provideKeySetEnabled() returns the primitive without needing
 * a factory instance.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubStandardOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbClubStandardOffersViewModel_HiltModules.KeyModule.keySetEnabled();
  }

  /**
   * Lazily holds one shared instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final RbClubStandardOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubStandardOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
