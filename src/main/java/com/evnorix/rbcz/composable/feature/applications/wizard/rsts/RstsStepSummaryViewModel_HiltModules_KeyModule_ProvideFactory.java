/*
 * Provides the key-set flag for RstsStepSummaryViewModel. get() autoboxes provide(), which
 * forwards to KeyModule.provide() and therefore always yields true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the flag can be read without this factory.
   */
  public static boolean provide() {
    return RstsStepSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStepSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
