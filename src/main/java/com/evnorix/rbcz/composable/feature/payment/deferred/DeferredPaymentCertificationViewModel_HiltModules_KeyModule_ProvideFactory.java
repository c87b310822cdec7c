/*
 * Key-set factory for DeferredPaymentCertificationViewModel. get() boxes the boolean from the
 * static provide, which forwards to KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DeferredPaymentCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The one shared instance, created when this holder class is first used. The factory holds no
   * state, so sharing it is enough.
   */
  private static final class InstanceHolder {
    private static final DeferredPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeferredPaymentCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
