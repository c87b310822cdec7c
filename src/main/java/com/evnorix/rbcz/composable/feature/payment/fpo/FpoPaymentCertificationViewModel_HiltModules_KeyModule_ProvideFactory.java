/*
 * Wraps the KeyModule marker for FpoPaymentCertificationViewModel as a Dagger Factory, so the
 * key-set entry can be requested like any other binding.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FpoPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true from provide() into the Boolean that Factory requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FpoPaymentCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FpoPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FpoPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
