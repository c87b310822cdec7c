/*
 * Dagger factory for KeyModule's key-set entry: get() boxes the boolean that provideValue reads
 * from KeyModule.provide(), which returns true.
 */
package com.evnorix.rbcz.composable.feature.tips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewTipsWizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  /**
   * Static form that needs no factory instance and delegates straight to the module method.
   */
  public static boolean provideValue() {
    return NewTipsWizardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewTipsWizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTipsWizardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
