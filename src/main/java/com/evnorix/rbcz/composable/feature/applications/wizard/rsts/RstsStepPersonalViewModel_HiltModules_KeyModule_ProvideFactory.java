/*
 * Provides the key-set flag for RstsStepPersonalViewModel. get() autoboxes provide(), which calls
 * KeyModule.provide() and therefore always yields true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepPersonalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the flag can be read without this factory.
   */
  public static boolean provide() {
    return RstsStepPersonalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsStepPersonalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStepPersonalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
