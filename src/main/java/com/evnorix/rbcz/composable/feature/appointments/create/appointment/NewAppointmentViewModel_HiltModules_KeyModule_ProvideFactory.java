/*
 * Wraps KeyModule.provide() for NewAppointmentViewModel as a Factory<Boolean>. get() returns the
 * boxed result, which is always true, and the static provide returns the plain boolean without
 * needing a factory object.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NewAppointmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
