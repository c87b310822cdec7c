/*
 * Wraps DeveloperHttpViewModel_HiltModules.KeyModule.provide(), which returns true, as a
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
public final class DeveloperHttpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive; get() autoboxes it.
   */
  public static boolean provideEnabled() {
    return DeveloperHttpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared instance created on first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final DeveloperHttpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperHttpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
