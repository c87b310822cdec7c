/*
 * Adapts KeyModule.provideViewModelKey to Factory<Boolean>: get() calls provide(), which calls the
 * module method, so the result is always true. InstanceHolder holds one lazily created shared
 * instance.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalDetailViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    private static final SavingsGoalDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
