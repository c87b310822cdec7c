/*
 * Wraps the KeyModule marker for ActivationWelcomeViewModel as a Factory. get boxes the value from
 * the static provide, which delegates to KeyModule.provide and therefore always returns true.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivationWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ActivationWelcomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the one stateless instance is built only when this nested class is first
   * initialised.
   */
  private static final class InstanceHolder {
    private static final ActivationWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
