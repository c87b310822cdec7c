/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; get() boxes the constant true that
 * marks RaiPayActivationViewModel in Hilt's key set.
 */
package com.evnorix.rbcz.composable.feature.raipay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaiPayActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RaiPayActivationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A single instance suffices because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final RaiPayActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaiPayActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
