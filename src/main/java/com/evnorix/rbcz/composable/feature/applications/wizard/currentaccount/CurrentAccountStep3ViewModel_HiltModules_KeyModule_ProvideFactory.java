/*
 * Exposes KeyModule's key-set value for CurrentAccountStep3ViewModel as a Factory of Boolean. get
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
public final class CurrentAccountStep3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CurrentAccountStep3ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized, not when the outer class is loaded.
     */
    private static final CurrentAccountStep3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentAccountStep3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
