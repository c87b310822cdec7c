/*
 * Wraps KeyModule.provide() as a Factory of Boolean for RbExchangeActivationViewModel. get() boxes
 * the result of provideKeySetEnabled, which simply delegates to KeyModule.provide and therefore
 * always yields true. The factory holds no state, so one instance in InstanceHolder serves every
 * caller.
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
public final class RbExchangeActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Returns a boxed Boolean because the Factory interface is generic and cannot return a
  // primitive.
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static boolean provideKeySetEnabled() {
    return RbExchangeActivationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until the holder is first loaded, and the JVM's
  // class initialisation makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final RbExchangeActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbExchangeActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
