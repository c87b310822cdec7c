/*
 * Serves KeyModule's key-set entry for CardDetailViewModel as a Factory of Boolean. get() forwards
 * to proxyProvide, which calls KeyModule.provide() and so yields true, boxed to Boolean on return.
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
public final class CardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return CardDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: the JVM creates INSTANCE once per class loader, the first time
  // InstanceHolder is accessed.
  private static final class InstanceHolder {
    private static final CardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
