/*
 * Exposes the KeyModule's constant as a Dagger Factory of Boolean, boxing true whenever get() is
 * called.
 */
package com.evnorix.rbcz.composable.feature.card.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result from provide() into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return CreditCardTrackingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy single instance: the holder class, and so INSTANCE, is initialised by the JVM on first
   * access, without locks.
   */
  private static final class InstanceHolder {
    private static final CreditCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
