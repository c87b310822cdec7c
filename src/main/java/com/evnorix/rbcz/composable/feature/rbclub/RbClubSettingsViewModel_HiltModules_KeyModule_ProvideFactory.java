/*
 * Hands Dagger the boolean returned by RbClubSettingsViewModel_HiltModules.KeyModule.provide().
 * get() boxes that value to a Boolean for the Factory interface, and the static method lets
 * callers read it without a factory instance.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbClubSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, which the JVM creates only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    private static final RbClubSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
