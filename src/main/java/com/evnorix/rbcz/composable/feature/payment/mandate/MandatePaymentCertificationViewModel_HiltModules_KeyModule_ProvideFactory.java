/*
 * Wraps MandatePaymentCertificationViewModel's KeyModule.provide() in a Factory<Boolean>, so the
 * key-set marker can be pulled from the graph like any other binding. get() autoboxes the
 * primitive true that provide() returns.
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
public final class MandatePaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Pure delegation; no state is read or kept, so every call gives the same result as
  // KeyModule.provide().
  public static boolean provide() {
    return MandatePaymentCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MandatePaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandatePaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
