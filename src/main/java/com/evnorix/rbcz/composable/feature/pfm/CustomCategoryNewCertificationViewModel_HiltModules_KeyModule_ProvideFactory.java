/*
 * Provides the key-set marker for CustomCategoryNewCertificationViewModel as a Dagger Factory,
 * forwarding to KeyModule.provide, which always returns true.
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
public final class CustomCategoryNewCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean for Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return CustomCategoryNewCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building INSTANCE until the field is first read, and the JVM runs that
  // initialization only once.
  private static final class InstanceHolder {
    private static final CustomCategoryNewCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomCategoryNewCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
