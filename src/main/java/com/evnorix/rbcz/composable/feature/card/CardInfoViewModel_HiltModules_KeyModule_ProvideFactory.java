/*
 * Serves KeyModule's key-set entry for CardInfoViewModel as a Factory of Boolean. get() calls
 * proxyProvide, which returns KeyModule.provide(), always true, boxed to Boolean when get()
 * returns.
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
public final class CardInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardInfoViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: INSTANCE is created by the JVM once, the first time InstanceHolder is
  // accessed.
  private static final class InstanceHolder {
    private static final CardInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
