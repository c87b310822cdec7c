/*
 * Factory view of the KeyModule entry for ReactivationCancelableViewModel; get() always yields the
 * boxed true from KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationCancelableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Defers to the module so the marker value lives in one place.
    return ReactivationCancelableViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Shared instance, created only on first use of the holder class.
     */
    private static final ReactivationCancelableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReactivationCancelableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
