/*
 * Turns MandatePaymentSummaryViewModel's KeyModule.provide() into a Factory<Boolean>, so the
 * marker can be obtained through get(). get() boxes the primitive result.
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
public final class MandatePaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Stateless delegation, so the result is always identical to KeyModule.provide(), which is true.
  public static boolean provide() {
    return MandatePaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MandatePaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandatePaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
