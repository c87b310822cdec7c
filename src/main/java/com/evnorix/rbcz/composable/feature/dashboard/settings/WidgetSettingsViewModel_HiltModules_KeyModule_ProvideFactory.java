/*
 * Wraps WidgetSettingsViewModel_HiltModules.KeyModule.provide(), which returns true, as a
 * Factory<Boolean> for the key set entry of that view model.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive from provide() unchanged; get() autoboxes it.
   */
  public static boolean provideEnabled() {
    return WidgetSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created shared instance, built on first access to this holder.
   */
  private static final class InstanceHolder {
    private static final WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
