/*
 * Presents KeyModule.provide() for LoanManagementInstalmentViewModel as a Factory<Boolean>. It has
 * no state, and get() always returns true because the module method returns a constant.
 */
package com.evnorix.rbcz.composable.feature.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoanManagementInstalmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LoanManagementInstalmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoanManagementInstalmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanManagementInstalmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
