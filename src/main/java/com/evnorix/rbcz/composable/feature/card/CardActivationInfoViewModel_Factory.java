/*
 * Creates CardActivationInfoViewModel, which takes no constructor arguments, so the factory holds
 * no providers and needs no setup.
 */
package com.evnorix.rbcz.composable.feature.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardActivationInfoViewModel_Factory implements Factory<CardActivationInfoViewModel> {
  /**
   * Returns a new view model on every call; nothing is shared between calls.
   */
  @Override
  public CardActivationInfoViewModel get() {
    return newInstance();
  }

  public static CardActivationInfoViewModel newInstance() {
    return new CardActivationInfoViewModel();
  }

  private static final class InstanceHolder {
    private static final CardActivationInfoViewModel_Factory INSTANCE = new CardActivationInfoViewModel_Factory();
  }
}
