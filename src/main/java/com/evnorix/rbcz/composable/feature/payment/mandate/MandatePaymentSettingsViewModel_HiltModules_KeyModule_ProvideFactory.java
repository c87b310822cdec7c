/*
 * Adapts MandatePaymentSettingsViewModel's KeyModule.provide() to the Factory<Boolean> interface.
 * get() boxes the primitive result so the marker can be injected like any other binding.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MandatePaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Forwards to KeyModule.provide() without keeping any state, so it always returns the same value
  // as that method.
  public static boolean provide() {
    return MandatePaymentSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MandatePaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandatePaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
