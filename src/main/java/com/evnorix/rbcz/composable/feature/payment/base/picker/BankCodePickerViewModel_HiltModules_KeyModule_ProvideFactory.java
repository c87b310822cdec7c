/*
 * Serves KeyModule's key set entry for BankCodePickerViewModel as a Factory<Boolean>: get() boxes
 * what the static provide() returns, and provide() forwards to KeyModule.provide(), which always
 * returns true.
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
public final class BankCodePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BankCodePickerViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder for one shared factory instance, created when this nested class is first
  // initialized.
  private static final class InstanceHolder {
    private static final BankCodePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankCodePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
