/*
 * A stateless Factory<Boolean> for the LoanRepaymentPlanViewModel key-set entry. It forwards to
 * KeyModule.provide(), so the constant lives only in the module.
 */
package com.evnorix.rbcz.composable.feature.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoanRepaymentPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LoanRepaymentPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoanRepaymentPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanRepaymentPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
