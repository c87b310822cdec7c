/*
 * Exposes KeyModule.provide() for NewWithdrawalCertificationViewModel as a Factory<Boolean>. get()
 * boxes the result, which is always true, and the static provide gives the unboxed boolean to
 * callers that need no factory instance.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NewWithdrawalCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewWithdrawalCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
