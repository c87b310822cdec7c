/*
 * Exposes the constant true from
 * WidgetSavingAccountSettingsViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, the
 * value paired with that view model's class key in Hilt's key set.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetSavingAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Static path that returns the primitive directly; get() autoboxes the result.
   */
  public static boolean provideEnabled() {
    return WidgetSavingAccountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created only when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    private static final WidgetSavingAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetSavingAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
