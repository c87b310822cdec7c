/*
 * This factory supplies KeyModule's Boolean entry by calling KeyModule.provide, which always
 * returns true. get boxes the result as a Boolean on each call.
 */
package com.evnorix.rbcz.composable.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UdsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static form, so the value can be read without a factory instance.
   */
  public static boolean provide() {
    return UdsActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UdsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UdsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
