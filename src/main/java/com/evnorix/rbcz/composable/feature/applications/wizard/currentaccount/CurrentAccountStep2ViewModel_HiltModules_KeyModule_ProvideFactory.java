/*
 * Exposes KeyModule's key-set value for CurrentAccountStep2ViewModel as a Factory of Boolean. get
 * boxes the true from KeyModule.provide. The static provideValue returns the same unboxed value
 * without an instance.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentAccountStep2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CurrentAccountStep2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, the first time InstanceHolder is initialized, rather than when the outer class
     * loads.
     */
    private static final CurrentAccountStep2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentAccountStep2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
