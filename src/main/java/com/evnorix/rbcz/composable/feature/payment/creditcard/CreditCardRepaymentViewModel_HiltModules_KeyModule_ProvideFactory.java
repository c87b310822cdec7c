/*
 * Key-set factory for CreditCardRepaymentViewModel. get() returns the boxed value of the static
 * provide, which calls KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardRepaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CreditCardRepaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A single shared instance, created on first access to this nested class. The factory is
   * stateless, so one instance is enough.
   */
  private static final class InstanceHolder {
    private static final CreditCardRepaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardRepaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
