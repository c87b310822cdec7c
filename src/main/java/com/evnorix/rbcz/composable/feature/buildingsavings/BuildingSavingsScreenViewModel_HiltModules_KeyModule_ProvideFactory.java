/*
 * Supplies the key-set marker for BuildingSavingsScreenViewModel as a Factory<Boolean>, delegating
 * to KeyModule.provide() so the value is always true.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildingSavingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result. No state is held, so every call returns the same true value.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BuildingSavingsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BuildingSavingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildingSavingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
