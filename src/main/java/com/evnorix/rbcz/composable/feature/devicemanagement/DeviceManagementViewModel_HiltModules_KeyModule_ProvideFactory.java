/*
 * Supplies the Boolean for DeviceManagementViewModel's entry in the Hilt key set by delegating to
 * KeyModule.provide, which returns true.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean, because Factory<Boolean> requires an object.
    return provide();
  }

  public static boolean provide() {
    return DeviceManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
