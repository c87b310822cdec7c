/*
 * Key-set factory for DeferredPaymentViewModel. get() boxes the result of the static provide,
 * which delegates to KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DeferredPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, created when this holder class is first accessed. The factory has no
   * state to keep apart.
   */
  private static final class InstanceHolder {
    private static final DeferredPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeferredPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
