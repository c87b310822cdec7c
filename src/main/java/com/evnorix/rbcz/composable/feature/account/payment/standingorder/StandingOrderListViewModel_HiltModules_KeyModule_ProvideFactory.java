/*
 * Wraps KeyModule.provide() for StandingOrderListViewModel as a Factory of Boolean. get() boxes
 * the value returned by provideViewModelKey, which is always true.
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
public final class StandingOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return StandingOrderListViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class on first access to INSTANCE, so exactly one instance is
  // created, lazily.
  private static final class InstanceHolder {
    private static final StandingOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
