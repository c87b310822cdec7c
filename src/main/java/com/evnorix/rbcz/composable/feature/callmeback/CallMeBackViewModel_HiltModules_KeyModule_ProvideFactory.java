/*
 * Wraps CallMeBackViewModel's key-set provider method as a Factory<Boolean>. Every get() returns
 * the true marker from KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.callmeback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallMeBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates rather than repeating the constant, so the module method stays the single source of
   * the value.
   */
  public static boolean provide() {
    return CallMeBackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CallMeBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallMeBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
