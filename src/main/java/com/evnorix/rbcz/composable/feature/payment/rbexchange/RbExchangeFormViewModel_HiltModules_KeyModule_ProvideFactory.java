/*
 * Makes KeyModule.provide() available as a Dagger Factory of Boolean for RbExchangeFormViewModel's
 * key-set entry. get() just returns provideKey(), which is always true.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Static access to the key value, with no factory instance needed.
   */
  public static boolean provideKey() {
    return RbExchangeFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RbExchangeFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbExchangeFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
