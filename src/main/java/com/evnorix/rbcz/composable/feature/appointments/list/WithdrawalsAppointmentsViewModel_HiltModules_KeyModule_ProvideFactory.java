/*
 * Gives the constant key-set value for WithdrawalsAppointmentsViewModel by calling
 * KeyModule.provide, through either the instance get() or the static provide.
 */
package com.evnorix.rbcz.composable.feature.appointments.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WithdrawalsAppointmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Calls the static method and boxes its primitive true.
    return provide();
  }

  public static boolean provide() {
    return WithdrawalsAppointmentsViewModel_HiltModules.KeyModule.provide();
  }

  // In this holder pattern the JVM creates INSTANCE once, on first access to the holder class.
  private static final class InstanceHolder {
    private static final WithdrawalsAppointmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalsAppointmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
