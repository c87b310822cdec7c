/*
 * Exposes KeyModule's key-set entry for MandateCancelCertificationViewModel as a Factory of
 * Boolean. get() forwards to the static provide(), which delegates to KeyModule.provide(), so each
 * call yields true, boxed to Boolean.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MandateCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MandateCancelCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By Java's class-initialisation rules, the single instance is created only when this holder
   * class is first used.
   */
  private static final class InstanceHolder {
    private static final MandateCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandateCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
