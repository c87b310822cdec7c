/*
 * Serves KeyModule.provide() as a Dagger Factory of Boolean for RbExchangeFormSummaryViewModel's
 * key-set entry. get() forwards to the static provideKey(), which always yields true.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Reachable without an instance, so callers can read the key value directly.
   */
  public static boolean provideKey() {
    return RbExchangeFormSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RbExchangeFormSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbExchangeFormSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
