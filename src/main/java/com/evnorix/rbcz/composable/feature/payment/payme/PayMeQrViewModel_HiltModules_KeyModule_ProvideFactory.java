/*
 * Adapts the constant from KeyModule.provide() to a Factory<Boolean>, whose get() boxes the true
 * flag that marks PayMeQrViewModel in Hilt's view-model key set.
 */
package com.evnorix.rbcz.composable.feature.payment.payme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayMeQrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Being static, this reads the flag without creating a factory instance.
   */
  public static boolean provide() {
    return PayMeQrViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PayMeQrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayMeQrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
