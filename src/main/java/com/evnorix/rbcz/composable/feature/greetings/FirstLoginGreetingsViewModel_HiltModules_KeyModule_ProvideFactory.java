/*
 * Adapts KeyModule.provide for FirstLoginGreetingsViewModel into a Factory of Boolean. The get
 * method boxes the constant true on every call.
 */
package com.evnorix.rbcz.composable.feature.greetings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstLoginGreetingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FirstLoginGreetingsViewModel_HiltModules.KeyModule.provide();
  }

  // The shared instance is built when the JVM first initializes InstanceHolder. The factory has no
  // fields, so a single instance is enough.
  private static final class InstanceHolder {
    private static final FirstLoginGreetingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstLoginGreetingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
