/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so get() boxes the constant true on
 * every call.
 */
package com.evnorix.rbcz.composable.feature.card.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates to the module method, so any change to the value there shows up here without edits.
   */
  public static boolean provide() {
    return CardPinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when InstanceHolder is first initialised, which
   * gives one lazily built instance with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final CardPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
