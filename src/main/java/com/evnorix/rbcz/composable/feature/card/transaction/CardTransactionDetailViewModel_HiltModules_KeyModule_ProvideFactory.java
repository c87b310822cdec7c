/*
 * Supplies the boolean key-set marker for CardTransactionDetailViewModel as a Dagger Factory by
 * delegating to KeyModule.provide(), so the marker value is defined in one place.
 */
package com.evnorix.rbcz.composable.feature.card.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive true from provide() into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardTransactionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
