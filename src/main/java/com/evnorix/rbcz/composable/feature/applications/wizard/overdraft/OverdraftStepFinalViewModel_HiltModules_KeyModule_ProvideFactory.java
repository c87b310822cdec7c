/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean. The OverdraftStepFinalViewModel
 * key-set entry can then be read through get() or through the static provide().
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
public final class OverdraftStepFinalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OverdraftStepFinalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the shared instance is created only on first access to InstanceHolder.
     */
    private static final OverdraftStepFinalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverdraftStepFinalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
