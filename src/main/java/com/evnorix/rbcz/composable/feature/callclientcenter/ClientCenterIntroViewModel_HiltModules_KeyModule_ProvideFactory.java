/*
 * Provides ClientCenterIntroViewModel's key-set entry as a Boolean factory. The value comes from
 * KeyModule.provide() and is always true.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientCenterIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the constant from provide(). The factory keeps no state, so repeated calls give the same
   * value.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ClientCenterIntroViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ClientCenterIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientCenterIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
