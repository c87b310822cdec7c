/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean. The OverdraftStep1ViewModel key-set
 * entry is then available through get() or through the static provide().
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
public final class OverdraftStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OverdraftStep1ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the shared instance is built only when InstanceHolder is first loaded.
     */
    private static final OverdraftStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverdraftStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
