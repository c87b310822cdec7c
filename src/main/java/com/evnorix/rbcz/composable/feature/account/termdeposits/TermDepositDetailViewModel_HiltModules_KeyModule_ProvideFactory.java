/*
 * Dagger Factory for TermDepositDetailViewModel's key-set entry. get() and provide() both end in
 * KeyModule.provide(), so the result is true for every call.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits;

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
    "KotlinInternalInJava"
})
public final class TermDepositDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean into Boolean for the Factory interface.
    return provide();
  }

  public static boolean provide() {
    return TermDepositDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: Java class initialization creates INSTANCE only on first access to this nested
  // class.
  private static final class InstanceHolder {
    private static final TermDepositDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermDepositDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
