/*
 * Builds a CardMerchantTokensOverviewViewModel from providers of MchClientContext and
 * CardsRepository. The constructor and create only store the providers. get() resolves both and
 * passes them to newInstance, which calls the constructor, so every get() returns a new view
 * model. newInstance can also be used alone when both dependencies are already resolved.
 */
package com.evnorix.rbcz.composable.feature.card;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CardsRepository;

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
public final class CardMerchantTokensOverviewViewModel_Factory implements Factory<CardMerchantTokensOverviewViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  // Providers are stored without a null check. A null one surfaces as a NullPointerException only
  // when get() runs.
  public CardMerchantTokensOverviewViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  // Same as the constructor. The client-context provider comes first and the repository provider
  // second.
  public static CardMerchantTokensOverviewViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    return new CardMerchantTokensOverviewViewModel_Factory(mchClientContextProvider, cardsRepositoryProvider);
  }

  // The client context is resolved before the repository. If the first provider throws, the second
  // is never asked and no view model is built.
  @Override
  public CardMerchantTokensOverviewViewModel get() {
    return newInstance(mchClientContextProvider.get(), cardsRepositoryProvider.get());
  }

  public static CardMerchantTokensOverviewViewModel newInstance(MchClientContext mchClientContext,
      CardsRepository cardsRepository) {
    return new CardMerchantTokensOverviewViewModel(mchClientContext, cardsRepository);
  }
}
