/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. get() calls the static provide(),
 * which forwards to the module method, so every call yields true.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceActivationDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean to meet the Factory<Boolean> contract.
    return provide();
  }

  public static boolean provide() {
    return DeviceActivationDeleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceActivationDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceActivationDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
