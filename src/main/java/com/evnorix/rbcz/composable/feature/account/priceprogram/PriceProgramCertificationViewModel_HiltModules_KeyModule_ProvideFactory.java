/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * PriceProgramCertificationViewModel can be supplied through Dagger's factory interface.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PriceProgramCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant from provide(). The factory holds no state, so every call yields true.
    return provide();
  }

  public static boolean provide() {
    return PriceProgramCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder for one shared factory instance. The JVM creates INSTANCE only when InstanceHolder
  // is first initialized.
  private static final class InstanceHolder {
    private static final PriceProgramCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceProgramCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
