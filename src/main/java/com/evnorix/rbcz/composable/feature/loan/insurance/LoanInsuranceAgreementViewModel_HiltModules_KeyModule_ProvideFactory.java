/*
 * Supplies the Boolean key-set entry for LoanInsuranceAgreementViewModel by delegating to
 * KeyModule.provide(), which returns true.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance;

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
public final class LoanInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Static route to the same value without needing a factory instance.
  public static boolean provide() {
    return LoanInsuranceAgreementViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds the single shared INSTANCE lazily, on first access to this holder, exactly
  // once.
  private static final class InstanceHolder {
    private static final LoanInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
