/*
 * Exposes CardBlockCertificationViewModel's key-set provider as a Factory<Boolean>. get() returns
 * the boxed result of KeyModule.provide(), which is always true.
 */
package com.evnorix.rbcz.composable.feature.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardBlockCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Forwards to the module method, so the constant is defined in one place.
   */
  public static boolean provide() {
    return CardBlockCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardBlockCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardBlockCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
