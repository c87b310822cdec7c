/*
 * Wraps the Step1 key flag in a Factory<Boolean>; get() boxes the result of provide(), which
 * returns KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeLoanStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NonPurposeLoanStep1ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single factory instance, created when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final NonPurposeLoanStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonPurposeLoanStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
