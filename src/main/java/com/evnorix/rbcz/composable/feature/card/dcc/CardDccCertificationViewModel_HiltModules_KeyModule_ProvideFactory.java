/*
 * Supplies, as a Factory, the true flag from the CardDcc key module, boxing the primitive boolean
 * into Boolean in get().
 */
package com.evnorix.rbcz.composable.feature.card.dcc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardDccCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardDccCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first used, which gives
   * a lazily built singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CardDccCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardDccCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
