/*
 * Supplies the constant key-set value for AppointmentDetailViewModel by calling KeyModule.provide,
 * both as a Factory<Boolean> and through a static method.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.appointment;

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
public final class AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return AppointmentDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested holder class on first access, so INSTANCE is created once,
  // lazily, with thread-safe initialization.
  private static final class InstanceHolder {
    private static final AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
