/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the result of
 * provideKeySetEnabled, which delegates straight to KeyModule.provide and so always yields true.
 * The factory has no state, so one shared instance in InstanceHolder is enough.
 */
package com.evnorix.rbcz.composable.feature.rbexchange;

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
        "cast",
        "deprecation"
})
public final class RbExchangeActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Autoboxes the primitive from provideKeySetEnabled, because Factory<Boolean> must return an
  // object.
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbExchangeActivationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder-class idiom creates INSTANCE only when the holder is first loaded, and class
  // initialisation makes that creation thread-safe without locking.
  private static final class InstanceHolder {
    private static final RbExchangeActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbExchangeActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
