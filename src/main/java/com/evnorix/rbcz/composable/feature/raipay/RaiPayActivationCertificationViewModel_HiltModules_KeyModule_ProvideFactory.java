/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean; get() returns the boxed constant true,
 * which serves as the key-set marker for RaiPayActivationCertificationViewModel.
 */
package com.evnorix.rbcz.composable.feature.raipay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaiPayActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The static form lets callers read the marker without creating a factory instance.
   */
  public static boolean provide() {
    return RaiPayActivationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RaiPayActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaiPayActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
