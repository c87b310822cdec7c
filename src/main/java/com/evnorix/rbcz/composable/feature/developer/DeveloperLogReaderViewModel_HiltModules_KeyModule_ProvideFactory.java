/*
 * Wraps DeveloperLogReaderViewModel_HiltModules.KeyModule.provide(), which returns true, as a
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
public final class DeveloperLogReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive unchanged; get() boxes it.
   */
  public static boolean provideEnabled() {
    return DeveloperLogReaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is built lazily on first access.
   */
  private static final class InstanceHolder {
    private static final DeveloperLogReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperLogReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
