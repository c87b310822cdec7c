/*
 * Makes the KeyModule marker for BaseActivationViewModel available as a Factory. get boxes the
 * static provide result, which comes from KeyModule.provide and is always true, since the factory
 * keeps no state.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BaseActivationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the single instance is created on first initialisation of this nested
   * class.
   */
  private static final class InstanceHolder {
    private static final BaseActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
