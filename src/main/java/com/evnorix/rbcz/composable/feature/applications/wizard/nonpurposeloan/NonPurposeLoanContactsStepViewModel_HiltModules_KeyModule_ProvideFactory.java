/*
 * Exposes the contacts step's key-set flag as a Factory<Boolean>. get() and the static provide()
 * both end in KeyModule.provide(), so they return the same true value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeLoanContactsStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static route to the same value, for callers that need no factory instance.
   */
  public static boolean provide() {
    return NonPurposeLoanContactsStepViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created shared instance, built on first load of this holder class.
   */
  private static final class InstanceHolder {
    private static final NonPurposeLoanContactsStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonPurposeLoanContactsStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
