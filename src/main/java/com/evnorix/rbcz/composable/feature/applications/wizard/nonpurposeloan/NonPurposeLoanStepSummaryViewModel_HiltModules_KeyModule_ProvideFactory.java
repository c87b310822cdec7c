/*
 * Factory form of the summary step's key flag: get() returns provide(), which delegates to
 * KeyModule.provide() and therefore returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeLoanStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NonPurposeLoanStepSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared instance, initialised on the first use of this nested class.
   */
  private static final class InstanceHolder {
    private static final NonPurposeLoanStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonPurposeLoanStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
