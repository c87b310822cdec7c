/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean for RstsDomesticPaymentViewModel's
 * key-set entry. get() boxes the result of provideKey(), which is always true.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.domestic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsDomesticPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Static, so the key value can be read without creating a factory.
   */
  public static boolean provideKey() {
    return RstsDomesticPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsDomesticPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsDomesticPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
