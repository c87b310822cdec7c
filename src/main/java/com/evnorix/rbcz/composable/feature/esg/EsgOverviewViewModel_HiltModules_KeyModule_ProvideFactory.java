/*
 * Wraps KeyModule.provide as a Factory of Boolean, so the key-set entry for EsgOverviewViewModel
 * can be supplied like any other dependency.
 */
package com.evnorix.rbcz.composable.feature.esg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsgOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EsgOverviewViewModel_HiltModules.KeyModule.provide();
  }

  // The single stateless instance is created only when the JVM first initializes InstanceHolder,
  // which happens lazily and once.
  private static final class InstanceHolder {
    private static final EsgOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EsgOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
