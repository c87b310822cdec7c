/*
 * Supplies the key-set marker for CardClickToPayCertificationViewModel as a Factory of Boolean, so
 * the graph can request it like any other binding.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay;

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
public final class CardClickToPayCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideKeySetEntry. That method delegates to KeyModule.provide, so
    // the result is always true.
    return provideKeySetEntry();
  }

  public static boolean provideKeySetEntry() {
    return CardClickToPayCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardClickToPayCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardClickToPayCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
