/*
 * Presents KeyModule.provide() as a Factory<Boolean>, giving the graph the key-set entry for
 * CardLimitsCertificationViewModel; get() boxes the forwarded primitive.
 */
package com.evnorix.rbcz.composable.feature.card.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardLimitsCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built lazily, on first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final CardLimitsCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardLimitsCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
