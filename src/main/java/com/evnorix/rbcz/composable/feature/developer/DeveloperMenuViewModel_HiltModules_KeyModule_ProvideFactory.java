/*
 * Wraps DeveloperMenuViewModel_HiltModules.KeyModule.provide(), which returns true, as a
 * Factory<Boolean> for that view model's key set entry.
 */
package com.evnorix.rbcz.composable.feature.developer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive directly; get() boxes it.
   */
  public static boolean provideEnabled() {
    return DeveloperMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created shared instance via the holder idiom.
   */
  private static final class InstanceHolder {
    private static final DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
