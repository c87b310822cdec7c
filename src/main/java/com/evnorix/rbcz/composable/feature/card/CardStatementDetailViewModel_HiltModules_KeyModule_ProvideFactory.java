/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so the key-set entry for
 * CardStatementDetailViewModel can be requested like any other binding.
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
public final class CardStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed through Boolean.valueOf, giving the cached
    // Boolean.TRUE on every call.
    return provide();
  }

  public static boolean provide() {
    return CardStatementDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
