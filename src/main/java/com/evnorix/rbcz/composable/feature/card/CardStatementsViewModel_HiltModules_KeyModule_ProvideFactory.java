/*
 * Exposes KeyModule.provide() for CardStatementsViewModel as a Factory<Boolean>; get() delegates
 * to the static provide(), which forwards to the module method.
 */
package com.evnorix.rbcz.composable.feature.card;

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
public final class CardStatementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardStatementsViewModel_HiltModules.KeyModule.provide();
  }

  // Java's holder idiom: INSTANCE is created only when this nested class is first initialized, and
  // class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final CardStatementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardStatementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
