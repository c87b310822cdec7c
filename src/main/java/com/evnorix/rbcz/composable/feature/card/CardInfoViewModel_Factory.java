/*
 * Builds a CardInfoViewModel from a single TrtManager provider. The provider is stored at
 * construction and asked once on every get(), and the result goes to newInstance, which calls the
 * constructor. Because nothing is cached, every get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.card;

import com.evnorix.rbcz.composable.feature.tracking.TrtManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardInfoViewModel_Factory implements Factory<CardInfoViewModel> {
  private Provider<TrtManager> trtManagerProvider;

  public CardInfoViewModel_Factory(Provider<TrtManager> trtManagerProvider) {
    this.trtManagerProvider = trtManagerProvider;
  }

  // Resolves the TrtManager only now, so a failing or null provider affects this call and not the
  // creation of the factory.
  @Override
  public CardInfoViewModel get() {
    return newInstance(trtManagerProvider.get());
  }

  public static CardInfoViewModel_Factory create(Provider<TrtManager> trtManagerProvider) {
    return new CardInfoViewModel_Factory(trtManagerProvider);
  }

  public static CardInfoViewModel newInstance(TrtManager trtManager) {
    return new CardInfoViewModel(trtManager);
  }
}
