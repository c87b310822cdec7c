/*
 * Wraps KeyModule.provide() in a Factory<Boolean>, so the graph can fetch the key-set entry for
 * CardInsuranceCertificationViewModel; the static provide() forwards the call and get() boxes the
 * result.
 */
package com.evnorix.rbcz.composable.feature.card.insurance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CardInsuranceCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created lazily, the first time this holder class is initialized.
   */
  private static final class InstanceHolder {
    private static final CardInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
