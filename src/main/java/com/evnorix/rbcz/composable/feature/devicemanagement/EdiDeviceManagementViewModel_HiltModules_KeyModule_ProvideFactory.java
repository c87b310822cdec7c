/*
 * Exposes EdiDeviceManagementViewModel's key-set marker as a Boolean factory by calling
 * KeyModule.provide, which always returns true.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdiDeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean so the method satisfies Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return EdiDeviceManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EdiDeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EdiDeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
