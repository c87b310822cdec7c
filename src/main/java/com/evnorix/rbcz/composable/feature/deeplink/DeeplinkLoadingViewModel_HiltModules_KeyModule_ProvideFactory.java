/*
 * Wraps DeeplinkLoadingViewModel_HiltModules.KeyModule.provide(), which returns true, as a
 * Factory<Boolean> for that view model's key set entry.
 */
package com.evnorix.rbcz.composable.feature.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Returns the primitive directly; get() boxes it.
   */
  public static boolean provideEnabled() {
    return DeeplinkLoadingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is created on first access to this class.
   */
  private static final class InstanceHolder {
    private static final DeeplinkLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeeplinkLoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
