/*
 * Presents MandatePaymentViewModel's KeyModule.provide() as a Factory<Boolean>. get() boxes the
 * primitive true so the key-set marker can be injected like any other binding.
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
public final class MandatePaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Forwards to KeyModule.provide() with no state of its own, so its result never differs from
  // that method's.
  public static boolean provide() {
    return MandatePaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MandatePaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandatePaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
