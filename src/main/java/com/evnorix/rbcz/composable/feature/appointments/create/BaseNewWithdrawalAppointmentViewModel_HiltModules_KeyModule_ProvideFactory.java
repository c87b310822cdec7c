/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so the graph can obtain the key-set entry for
 * BaseNewWithdrawalAppointmentViewModel. get() boxes the result, which is always true, and the
 * static provide returns it unboxed for callers that need no factory object.
 */
package com.evnorix.rbcz.composable.feature.appointments.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNewWithdrawalAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BaseNewWithdrawalAppointmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BaseNewWithdrawalAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseNewWithdrawalAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
