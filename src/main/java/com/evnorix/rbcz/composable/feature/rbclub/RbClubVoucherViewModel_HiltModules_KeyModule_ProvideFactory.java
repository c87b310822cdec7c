/*
 * Hands Dagger the constant true from
 * RbClubVoucherViewModel_HiltModules.KeyModule.keySetEnabled(). get() returns it boxed as a
 * Boolean, and the static provideKeySetEnabled() returns the primitive.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbClubVoucherViewModel_HiltModules.KeyModule.keySetEnabled();
  }

  /**
   * Keeps one shared instance, created lazily when this holder class first loads.
   */
  private static final class InstanceHolder {
    private static final RbClubVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
