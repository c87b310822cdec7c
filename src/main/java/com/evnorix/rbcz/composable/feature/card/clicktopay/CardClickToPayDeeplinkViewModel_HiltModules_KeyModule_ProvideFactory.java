/*
 * Exposes the key-set marker for CardClickToPayDeeplinkViewModel as a Factory of Boolean for the
 * injection graph.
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
public final class CardClickToPayDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideKeySetEntry. Because KeyModule.provide returns true, the
    // result is always true.
    return provideKeySetEntry();
  }

  public static boolean provideKeySetEntry() {
    return CardClickToPayDeeplinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardClickToPayDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardClickToPayDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
