/*
 * Wraps KeyModule.provide for WithdrawalDetailViewModel as a Factory<Boolean>, with a static
 * provide that returns the same constant.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true.
    return provide();
  }

  public static boolean provide() {
    return WithdrawalDetailViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when the holder class is first accessed, once per class loader.
  private static final class InstanceHolder {
    private static final WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
