/*
 * Supplies KeyModule's constant true for CustomCategoryNewViewModel to Dagger as a
 * Factory<Boolean>.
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
public final class CustomCategoryNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean returned by provide().
    return provide();
  }

  public static boolean provide() {
    return CustomCategoryNewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomCategoryNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomCategoryNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
