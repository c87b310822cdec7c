/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry for
 * RbExchangeFormCertificationViewModel can be requested like any other binding. get() boxes the
 * result of provideKey(), which is always true.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Static, so the value can be read without a factory instance.
   */
  public static boolean provideKey() {
    return RbExchangeFormCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RbExchangeFormCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbExchangeFormCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
