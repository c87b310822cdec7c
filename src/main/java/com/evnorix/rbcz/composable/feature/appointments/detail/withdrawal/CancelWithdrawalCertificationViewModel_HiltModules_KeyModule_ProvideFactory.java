/*
 * Gives the constant key-set value for CancelWithdrawalCertificationViewModel by calling
 * KeyModule.provide, from both the instance get() and the static provide.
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
public final class CancelWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the same value on every call, since provide takes no input; the primitive result is
    // boxed to Boolean.
    return provide();
  }

  public static boolean provide() {
    return CancelWithdrawalCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on first access, which makes INSTANCE a single object created
  // lazily.
  private static final class InstanceHolder {
    private static final CancelWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
