/*
 * Serves KeyModule's key-set entry for CardMerchantTokensStatusCertificationViewModel as a Factory
 * of Boolean. get() calls proxyProvide, which returns KeyModule.provide(), the constant true, and
 * Java boxes it to Boolean on return.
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
public final class CardMerchantTokensStatusCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardMerchantTokensStatusCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: the JVM initializes INSTANCE once, the first time InstanceHolder is
  // accessed.
  private static final class InstanceHolder {
    private static final CardMerchantTokensStatusCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardMerchantTokensStatusCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
