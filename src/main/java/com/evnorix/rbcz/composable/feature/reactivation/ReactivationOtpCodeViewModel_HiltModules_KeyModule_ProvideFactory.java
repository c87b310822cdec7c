/*
 * Exposes the KeyModule entry for ReactivationOtpCodeViewModel as a Factory<Boolean>. Calling
 * get() goes through provideInstance to KeyModule.provide() and returns true, boxed.
 * InstanceHolder creates one shared instance lazily, since the factory carries no fields.
 */
package com.evnorix.rbcz.composable.feature.reactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationOtpCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static boolean provideInstance() {
    return ReactivationOtpCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReactivationOtpCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReactivationOtpCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
