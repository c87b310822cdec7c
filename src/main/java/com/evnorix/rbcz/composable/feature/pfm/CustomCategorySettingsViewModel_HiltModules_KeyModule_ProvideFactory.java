/*
 * Wraps KeyModule.provide for CustomCategorySettingsViewModel as a Dagger Factory<Boolean>. The
 * wrapped method always yields true.
 */
package com.evnorix.rbcz.composable.feature.pfm;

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
    "KotlinInternalInJava"
})
public final class CustomCategorySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to match Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return CustomCategorySettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomCategorySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomCategorySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
