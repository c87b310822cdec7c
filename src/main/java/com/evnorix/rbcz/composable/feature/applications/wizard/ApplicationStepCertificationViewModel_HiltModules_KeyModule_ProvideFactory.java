/*
 * Turns ApplicationStepCertificationViewModel_HiltModules.KeyModule.provide() into a
 * Factory<Boolean>; get() returns the boxed true that marks this view model's entry in Hilt's key
 * set.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationStepCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ApplicationStepCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final ApplicationStepCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationStepCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
