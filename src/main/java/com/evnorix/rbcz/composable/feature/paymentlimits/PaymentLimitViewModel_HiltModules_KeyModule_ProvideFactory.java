/*
 * Exposes KeyModule's constant true for PaymentLimitViewModel as a Dagger Factory<Boolean>.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits;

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
public final class PaymentLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide().
    return provide();
  }

  public static boolean provide() {
    return PaymentLimitViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until it is first read.
  private static final class InstanceHolder {
    private static final PaymentLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
