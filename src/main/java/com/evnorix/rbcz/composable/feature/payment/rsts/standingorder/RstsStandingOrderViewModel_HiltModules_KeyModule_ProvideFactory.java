/*
 * Supplies the Boolean map value for the key-set entry by delegating to KeyModule.provide(), which
 * always returns true.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.standingorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStandingOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, so every call returns Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return RstsStandingOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one instance, created when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    private static final RstsStandingOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStandingOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
