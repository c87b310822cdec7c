/*
 * Builds a CardMerchantTokensDetailViewModel from two providers, one for MchClientContext and one
 * for CardsRepository. The graph reaches this factory through its constructor, which only stores
 * the providers. Each get() resolves both, client context first, and passes them to newInstance,
 * which always constructs a new view model.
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
public final class CardMerchantTokensDetailViewModel_Factory implements Factory<CardMerchantTokensDetailViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  public CardMerchantTokensDetailViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  // If the client-context provider throws, the repository provider is never asked and no view
  // model is built.
  @Override
  public CardMerchantTokensDetailViewModel get() {
    return newInstance(mchClientContextProvider.get(), cardsRepositoryProvider.get());
  }

  public static CardMerchantTokensDetailViewModel newInstance(MchClientContext mchClientContext,
      CardsRepository cardsRepository) {
    return new CardMerchantTokensDetailViewModel(mchClientContext, cardsRepository);
  }
}
