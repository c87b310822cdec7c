/*
 * Wraps DeviceActivationViewModel's key-set entry as a Boolean factory by calling
 * KeyModule.provide, which returns true.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the result to meet the Factory<Boolean> return type.
    return provide();
  }

  public static boolean provide() {
    return DeviceActivationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
