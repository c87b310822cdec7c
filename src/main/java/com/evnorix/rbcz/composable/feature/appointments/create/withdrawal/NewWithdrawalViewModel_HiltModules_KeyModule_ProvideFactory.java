/*
 * Wraps KeyModule.provide() for NewWithdrawalViewModel as a Factory<Boolean>. get() returns the
 * boxed result, which is always true, while the static provide returns the plain boolean with no
 * factory object needed.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NewWithdrawalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
