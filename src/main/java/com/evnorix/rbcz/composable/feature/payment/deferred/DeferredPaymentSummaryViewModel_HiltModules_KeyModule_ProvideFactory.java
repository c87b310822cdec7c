/*
 * Key-set factory for DeferredPaymentSummaryViewModel. get() boxes the value from the static
 * provide, which calls KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DeferredPaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single shared instance, built lazily on first access to this holder. The factory is stateless.
   */
  private static final class InstanceHolder {
    private static final DeferredPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeferredPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
