/*
 * Provides KeyModule's key-set entry for CardMerchantTokensOverviewViewModel as a Factory of
 * Boolean. get() forwards to proxyProvide, which calls KeyModule.provide() and so always yields
 * true, boxed to Boolean when get() returns.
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
public final class CardMerchantTokensOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardMerchantTokensOverviewViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder gives lazy, one-time creation of INSTANCE, done by the JVM on the first
  // access to InstanceHolder.
  private static final class InstanceHolder {
    private static final CardMerchantTokensOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardMerchantTokensOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
