/*
 * Adapts KeyModule.provide() of AddEmailViewModel_HiltModules to Dagger's Factory<Boolean>; get()
 * delegates to the static provide(), which returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AddEmailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created the first time the holder class is accessed.
   */
  private static final class InstanceHolder {
    private static final AddEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
