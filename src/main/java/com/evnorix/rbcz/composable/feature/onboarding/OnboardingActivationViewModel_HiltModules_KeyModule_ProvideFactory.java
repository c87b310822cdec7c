/*
 * Wraps KeyModule.provide in a Factory of Boolean. Both get and the static provide return the
 * module's constant true.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OnboardingActivationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is initialized once, on first load of the holder class, by the JVM's lazy class
     * initialization.
     */
    private static final OnboardingActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
