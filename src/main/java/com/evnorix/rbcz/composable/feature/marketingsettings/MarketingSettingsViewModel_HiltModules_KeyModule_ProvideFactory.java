/*
 * Exposes KeyModule's key-set flag as a Dagger Factory of Boolean. get() boxes the result of
 * proxyProvideKey, which delegates to KeyModule.provideLazyClassKey and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.marketingsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKey();
  }

  /**
   * Static path that returns the primitive flag without needing a factory instance.
   */
  public static boolean proxyProvideKey() {
    return MarketingSettingsViewModel_HiltModules.KeyModule.provideLazyClassKey();
  }

  private static final class InstanceHolder {
    private static final MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
