/*
 * Delegates the LoanDetailViewModel key-set entry to KeyModule.provide() behind the
 * Factory<Boolean> interface. It holds no fields of its own.
 */
package com.evnorix.rbcz.composable.feature.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoanDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LoanDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoanDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
