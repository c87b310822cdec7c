/*
 * Supplies the key-set marker for CustomCategoryDeleteCertificationViewModel as a Dagger Factory
 * by forwarding to KeyModule.provide, which always returns true.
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
public final class CustomCategoryDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return CustomCategoryDeleteCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // Nesting the field in a holder class delays creating the instance until INSTANCE is first read.
  private static final class InstanceHolder {
    private static final CustomCategoryDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomCategoryDeleteCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
