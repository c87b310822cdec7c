/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>; get() boxes the constant true returned
 * by the module method, and ApplicationViewModel's key set entry uses that value.
 */
package com.evnorix.rbcz.composable.feature.applications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static so callers can reach the module method directly without creating this factory.
   */
  public static boolean provide() {
    return ApplicationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
