/*
 * Adapts CreditCardBonusCertificationViewModel_HiltModules.KeyModule.provide() to the
 * Factory<Boolean> interface, so the key-set entry can be supplied through a provider.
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
public final class CreditCardBonusCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, so every call returns the same
    // object.
    return provide();
  }

  public static boolean provide() {
    return CreditCardBonusCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreditCardBonusCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardBonusCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
