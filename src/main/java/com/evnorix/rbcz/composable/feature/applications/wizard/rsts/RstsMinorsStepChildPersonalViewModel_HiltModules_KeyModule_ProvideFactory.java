/*
 * Exposes the key-set flag for RstsMinorsStepChildPersonalViewModel. get() boxes the boolean from
 * provide(), which delegates to KeyModule.provide() and therefore always returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsMinorsStepChildPersonalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the flag can be read without creating this factory.
   */
  public static boolean provide() {
    return RstsMinorsStepChildPersonalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsMinorsStepChildPersonalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsMinorsStepChildPersonalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
