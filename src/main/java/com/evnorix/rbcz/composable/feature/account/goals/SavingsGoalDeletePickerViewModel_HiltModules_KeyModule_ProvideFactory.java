/*
 * Turns KeyModule.provideViewModelKey into a Factory<Boolean> whose get() always returns a boxed
 * true via provide(). The nested InstanceHolder lazily creates a single shared instance on first
 * access.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalDeletePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalDeletePickerViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    private static final SavingsGoalDeletePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalDeletePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
