/*
 * Exposes the key-set flag for RstsStepProductParamsViewModel. get() boxes the boolean from
 * provide(), which delegates to KeyModule.provide() and always returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepProductParamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the value is reachable without an instance.
   */
  public static boolean provide() {
    return RstsStepProductParamsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsStepProductParamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStepProductParamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
