/*
 * Dagger Factory for KeyModule's Boolean key-set entry. Both get() and the static provide()
 * delegate to KeyModule.provide(), so every call yields true.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment;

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
public final class ReturnPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide() is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return ReturnPaymentCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this holder, and so builds the single INSTANCE, only when the holder is first
  // accessed.
  private static final class InstanceHolder {
    private static final ReturnPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
