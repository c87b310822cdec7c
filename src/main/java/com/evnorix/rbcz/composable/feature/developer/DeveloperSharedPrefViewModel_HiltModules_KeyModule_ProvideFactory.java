/*
 * Wraps DeveloperSharedPrefViewModel_HiltModules.KeyModule.provide(), which returns true, as a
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
public final class DeveloperSharedPrefViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive as is; get() autoboxes it.
   */
  public static boolean provideEnabled() {
    return DeveloperSharedPrefViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is created only when this class is first accessed.
   */
  private static final class InstanceHolder {
    private static final DeveloperSharedPrefViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperSharedPrefViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
