/*
 * Provides KeyModule's key-set entry for PaymentDetailViewModel as a Factory of Boolean. get() and
 * the static provide() both end in KeyModule.provide(), so the value is always true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PaymentDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created only when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
