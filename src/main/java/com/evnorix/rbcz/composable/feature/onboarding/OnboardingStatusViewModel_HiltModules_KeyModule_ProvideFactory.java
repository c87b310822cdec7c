/*
 * Adapts the static KeyModule.provide to a Factory of Boolean. get returns the boxed constant.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OnboardingStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creation of INSTANCE until its first use, and the JVM creates it
     * only once per class loader.
     */
    private static final OnboardingStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
