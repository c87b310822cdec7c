/*
 * Provides DeviceActivationCertificationViewModel's key-set value as a Boolean by delegating to
 * KeyModule.provide, whose result is fixed at true.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide, because get must return a Boolean object.
    return provide();
  }

  public static boolean provide() {
    return DeviceActivationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
