/*
 * Provides the key-set flag for RstsStepAgreementsViewModel. get() autoboxes provide(), which
 * forwards to KeyModule.provide() and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the value is available without an instance of this factory.
   */
  public static boolean provide() {
    return RstsStepAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsStepAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStepAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
