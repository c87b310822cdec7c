/*
 * Provides KeyModule's key-set entry for CardMerchantTokensViewModel as a Factory of Boolean.
 * get() forwards to proxyProvide, which returns KeyModule.provide(), always true, boxed to Boolean
 * when get() returns.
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
    "KotlinInternalInJava"
})
public final class CardMerchantTokensViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardMerchantTokensViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creation of INSTANCE until its first access, and the JVM then creates
  // it exactly once.
  private static final class InstanceHolder {
    private static final CardMerchantTokensViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardMerchantTokensViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
