/*
 * Offers the KeyModule marker for ActivationOnlineViewModel as a Factory. get boxes the result of
 * the static provide, which delegates to KeyModule.provide and so returns true on every call.
 */
package com.evnorix.rbcz.composable.feature.activation.online;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivationOnlineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ActivationOnlineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: this stateless factory's single instance is created only when the holder
   * class is first initialised.
   */
  private static final class InstanceHolder {
    private static final ActivationOnlineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationOnlineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
