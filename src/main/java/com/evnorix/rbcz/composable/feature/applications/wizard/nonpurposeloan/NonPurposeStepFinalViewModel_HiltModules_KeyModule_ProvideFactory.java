/*
 * Supplies the final step's key flag as a Factory<Boolean>. Both get() and provide() reach
 * KeyModule.provide(), so the value is always true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeStepFinalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NonPurposeStepFinalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared factory instance, created lazily when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final NonPurposeStepFinalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonPurposeStepFinalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
