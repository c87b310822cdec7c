/*
 * Turns KeyModule.provide() into a Factory<Boolean> for CardLimitsViewModel's key-set entry; get()
 * boxes the result of the static provide().
 */
package com.evnorix.rbcz.composable.feature.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardLimitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until it is first initialized.
   */
  private static final class InstanceHolder {
    private static final CardLimitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardLimitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
