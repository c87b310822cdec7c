/*
 * Wraps KeyModule's key-set entry for CurrentAccountDocumentViewModel as a Factory of Boolean. get
 * boxes the primitive true returned by KeyModule.provide. The static provideValue returns the same
 * unboxed value without needing an instance.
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
public final class CurrentAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CurrentAccountDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the single instance is created only when InstanceHolder is first initialized,
     * not when the outer class loads.
     */
    private static final CurrentAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
