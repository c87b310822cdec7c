/*
 * Turns CardActivationCertificationViewModel's key-set provider into a Factory<Boolean> whose
 * get() always yields true via KeyModule.provide().
 */
package com.evnorix.rbcz.composable.feature.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Primitive form of the same value, callable without creating a factory object or boxing the
   * result.
   */
  public static boolean provide() {
    return CardActivationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardActivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
