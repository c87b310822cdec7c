/*
 * Supplies the key-set entry for CreditCardRepaymentCertificationViewModel. get() boxes the
 * boolean that KeyModule.provide() returns, and the static provide forwards to it directly.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardRepaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CreditCardRepaymentCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created only when this nested class is first touched. The factory
   * keeps no state, so one instance can serve every caller.
   */
  private static final class InstanceHolder {
    private static final CreditCardRepaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardRepaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
