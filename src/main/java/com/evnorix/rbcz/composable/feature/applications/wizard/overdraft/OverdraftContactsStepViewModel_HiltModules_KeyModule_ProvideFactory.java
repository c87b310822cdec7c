/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean, so the OverdraftContactsStepViewModel
 * key-set entry can be obtained either through get() or through the static provide().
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
public final class OverdraftContactsStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OverdraftContactsStepViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: this one shared instance is created lazily, when InstanceHolder is first
     * touched.
     */
    private static final OverdraftContactsStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverdraftContactsStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
