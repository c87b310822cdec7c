/*
 * Provides KeyModule's key set value for PaymentRecipientPickerViewModel as a Factory<Boolean>:
 * get() boxes the result of the static provide(), which forwards to KeyModule.provide() and
 * therefore always yields true.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker;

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
public final class PaymentRecipientPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PaymentRecipientPickerViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class for one shared factory instance, created when this nested class is first
  // initialized rather than when the outer class loads.
  private static final class InstanceHolder {
    private static final PaymentRecipientPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentRecipientPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
