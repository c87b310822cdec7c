/*
 * Dagger Factory for ReturnPaymentIntroViewModel's key-set entry. get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and therefore yields true on every call.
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
public final class ReturnPaymentIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result so it fits Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return ReturnPaymentIntroViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created only when this nested class is first accessed.
  private static final class InstanceHolder {
    private static final ReturnPaymentIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnPaymentIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
