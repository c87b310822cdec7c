/*
 * Provides the key-set entry for CreditCardRepaymentSummaryViewModel. get() boxes the result of
 * the static provide, and that method delegates to KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardRepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CreditCardRepaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built when this nested class is first accessed. Because
   * the factory has no state, sharing one instance is enough.
   */
  private static final class InstanceHolder {
    private static final CreditCardRepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardRepaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
