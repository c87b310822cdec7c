/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean; get() returns the boxed constant true
 * that marks RbClubMapViewModel in Hilt's key set.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RbClubMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared single instance, since the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final RbClubMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
