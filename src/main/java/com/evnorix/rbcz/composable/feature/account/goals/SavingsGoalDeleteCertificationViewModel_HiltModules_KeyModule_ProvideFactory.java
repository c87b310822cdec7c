/*
 * Wraps KeyModule.provideViewModelKey as a Dagger Factory<Boolean>. get() boxes the result of
 * provide(), which only delegates to the module method, so every call yields true. InstanceHolder
 * keeps one shared factory, created when the holder class is first initialized.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalDeleteCertificationViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    private static final SavingsGoalDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
