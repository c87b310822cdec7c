/*
 * Provides KeyModule's key-set entry for CardInfoCertificationViewModel as a Factory of Boolean.
 * get() delegates to proxyProvide, which returns KeyModule.provide(), the constant true, and Java
 * boxes it on the way out.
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
public final class CardInfoCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardInfoCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder makes the JVM build INSTANCE lazily and only once, on the first access to
  // InstanceHolder.
  private static final class InstanceHolder {
    private static final CardInfoCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardInfoCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
