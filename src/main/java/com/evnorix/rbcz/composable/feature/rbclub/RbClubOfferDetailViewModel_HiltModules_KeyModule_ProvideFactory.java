/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; get() boxes the constant true that
 * marks RbClubOfferDetailViewModel in Hilt's key set.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RbClubOfferDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One instance serves all callers because the factory has no state.
   */
  private static final class InstanceHolder {
    private static final RbClubOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbClubOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
