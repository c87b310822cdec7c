/*
 * Supplies the key-set marker for CardActivationInfoViewModel as a Boolean factory, forwarding to
 * KeyModule.provide(), which returns true.
 */
package com.evnorix.rbcz.composable.feature.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardActivationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to a Boolean. The factory has no fields, so every call behaves
    // the same.
    return provide();
  }

  public static boolean provide() {
    return CardActivationInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardActivationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardActivationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
