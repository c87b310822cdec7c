/*
 * Exposes KeyModule.provideViewModelKey as a Factory<Boolean> whose get() returns true through
 * provide(). A single shared instance sits in InstanceHolder and is created on first access to the
 * holder.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalNewViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    private static final SavingsGoalNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
