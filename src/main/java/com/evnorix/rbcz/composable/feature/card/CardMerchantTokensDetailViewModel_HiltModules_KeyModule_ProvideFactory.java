/*
 * Exposes KeyModule's key-set entry for CardMerchantTokensDetailViewModel as a Factory of Boolean.
 * get() goes through proxyProvide to KeyModule.provide(), which returns the constant true, and
 * that value is boxed to Boolean on return.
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
public final class CardMerchantTokensDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardMerchantTokensDetailViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created lazily and only once by the JVM, the first time this holder class is
  // accessed.
  private static final class InstanceHolder {
    private static final CardMerchantTokensDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardMerchantTokensDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
