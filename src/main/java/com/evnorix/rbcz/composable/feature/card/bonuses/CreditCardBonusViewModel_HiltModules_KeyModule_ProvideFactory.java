/*
 * Supplies the key-set flag for CreditCardBonusViewModel as a Factory<Boolean>; get() and the
 * static provide() both end in KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.card.bonuses;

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
public final class CreditCardBonusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CreditCardBonusViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built lazily when this nested class is first initialized, and only
  // once.
  private static final class InstanceHolder {
    private static final CreditCardBonusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardBonusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
