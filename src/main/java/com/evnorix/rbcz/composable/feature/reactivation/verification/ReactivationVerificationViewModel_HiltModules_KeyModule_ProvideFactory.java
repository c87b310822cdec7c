/*
 * Factory view of the KeyModule entry for ReactivationVerificationViewModel; get() always returns
 * the boxed true from KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Reads the value from the module so it has one source.
    return ReactivationVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, built when the holder class is first touched.
     */
    private static final ReactivationVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReactivationVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
