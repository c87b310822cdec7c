/*
 * A stateless Factory<Boolean> for the LoanBalanceConfirmationViewModel key-set entry. It forwards
 * to KeyModule.provide(), so the value it returns is always true.
 */
package com.evnorix.rbcz.composable.feature.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoanBalanceConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LoanBalanceConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoanBalanceConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanBalanceConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
