/*
 * Exposes KeyModule's key-set value for CurrentAccountStep1ViewModel as a Factory of Boolean. get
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
public final class CurrentAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CurrentAccountStep1ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized; referencing the outer class alone
     * does not create it.
     */
    private static final CurrentAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
