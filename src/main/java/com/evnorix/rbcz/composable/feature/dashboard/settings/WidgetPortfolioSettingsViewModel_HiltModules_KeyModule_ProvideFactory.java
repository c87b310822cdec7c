/*
 * Supplies the boolean map value that WidgetPortfolioSettingsViewModel_HiltModules.KeyModule
 * contributes to Hilt's view model key set, either through a Factory instance or through a static
 * call.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetPortfolioSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEntry();
  }

  /**
   * Returns whatever KeyModule.provide() returns, as a primitive; get() forwards to this method,
   * so both paths yield the same value, boxed to Boolean in get().
   */
  public static boolean provideKeySetEntry() {
    return WidgetPortfolioSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WidgetPortfolioSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetPortfolioSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
