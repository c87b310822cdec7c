/*
 * Turns KeyModule.provide() into a Factory<Boolean>, so the DashboardSettingsViewModel key-set
 * entry is obtained like other bindings.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DashboardSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers creating the single instance until its first access, and the JVM's
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DashboardSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
