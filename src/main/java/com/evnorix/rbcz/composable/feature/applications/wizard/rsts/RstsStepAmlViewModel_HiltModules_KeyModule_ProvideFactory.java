/*
 * Supplies the key-set flag for RstsStepAmlViewModel. get() boxes provide(), which delegates to
 * KeyModule.provide() and always returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepAmlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static access to the flag, with no factory instance needed.
   */
  public static boolean provide() {
    return RstsStepAmlViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsStepAmlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsStepAmlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
