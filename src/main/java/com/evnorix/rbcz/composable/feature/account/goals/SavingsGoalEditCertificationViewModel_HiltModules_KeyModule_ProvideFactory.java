/*
 * Wraps KeyModule.provideViewModelKey in a Factory<Boolean>. Both get() and provide() end in that
 * method, so the value is always true. A single instance lives in InstanceHolder and is created
 * when the holder is first initialized.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalEditCertificationViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    private static final SavingsGoalEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
