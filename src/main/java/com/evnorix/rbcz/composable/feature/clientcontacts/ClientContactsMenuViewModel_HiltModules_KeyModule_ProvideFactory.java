/*
 * Wraps ClientContactsMenuViewModel's key-set contribution as a Factory. get boxes provideKey's
 * result, and provideKey forwards to KeyModule.provide, which always returns true.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientContactsMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return ClientContactsMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created shared instance, built when the holder class is first loaded.
     */
    private static final ClientContactsMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientContactsMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
