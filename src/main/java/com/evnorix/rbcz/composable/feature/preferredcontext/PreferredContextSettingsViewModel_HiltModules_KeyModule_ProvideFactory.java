/*
 * Dagger factory that supplies PreferredContextSettingsViewModel's key-set entry. get() boxes
 * provide(), which delegates to KeyModule.provide() and so always returns true.
 */
package com.evnorix.rbcz.composable.feature.preferredcontext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferredContextSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PreferredContextSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The InstanceHolder class initializer creates this single instance on first access.
     */
    private static final PreferredContextSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferredContextSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
