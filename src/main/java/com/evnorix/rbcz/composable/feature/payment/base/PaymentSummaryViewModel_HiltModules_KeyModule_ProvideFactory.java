/*
 * Serves the KeyModule entry for PaymentSummaryViewModel as a Factory<Boolean>: get() boxes the
 * primitive from the static provide(), which forwards to KeyModule.provide() and therefore always
 * returns true.
 */
package com.evnorix.rbcz.composable.feature.payment.base;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: the single instance is created only when this nested class is
  // first touched.
  private static final class InstanceHolder {
    private static final PaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
