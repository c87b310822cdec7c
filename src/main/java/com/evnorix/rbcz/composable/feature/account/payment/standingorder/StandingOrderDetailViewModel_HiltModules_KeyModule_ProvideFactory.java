/*
 * Exposes the KeyModule's boolean for StandingOrderDetailViewModel as a Factory. get() boxes the
 * primitive result of provideViewModelKey, which always returns true.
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
public final class StandingOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return StandingOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized by the JVM on first access to INSTANCE, giving one lazily created
  // instance.
  private static final class InstanceHolder {
    private static final StandingOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
