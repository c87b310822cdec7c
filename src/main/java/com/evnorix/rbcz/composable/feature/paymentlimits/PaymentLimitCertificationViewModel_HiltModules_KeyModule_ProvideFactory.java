/*
 * Supplies the key-set entry for PaymentLimitCertificationViewModel as a Dagger Factory by
 * delegating to KeyModule.provide, which returns true.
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
public final class PaymentLimitCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to fit Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return PaymentLimitCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only when INSTANCE is first read, so the instance is built
  // once, at that point.
  private static final class InstanceHolder {
    private static final PaymentLimitCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentLimitCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
