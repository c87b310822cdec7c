/*
 * Adapts KeyModule.provide() to Factory<Boolean>: get() returns the boxed constant true, and the
 * static provide() forwards to the module.
 */
package com.evnorix.rbcz.composable.feature.informme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InformMeEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InformMeEditViewModel_HiltModules.KeyModule.provide();
  }

  // Creates the single instance lazily, when this holder is first initialized, which the JVM
  // performs only once.
  private static final class InstanceHolder {
    private static final InformMeEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformMeEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
