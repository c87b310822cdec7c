/*
 * Wraps KeyModule.provide() for StandingOrderCancelCertificationViewModel as a Factory of Boolean.
 * get() boxes the result of provideViewModelKey, which delegates straight to the module, so every
 * call yields true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StandingOrderCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return StandingOrderCancelCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested holder only when INSTANCE is first accessed, so the single
  // instance is created lazily and exactly once.
  private static final class InstanceHolder {
    private static final StandingOrderCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingOrderCancelCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
