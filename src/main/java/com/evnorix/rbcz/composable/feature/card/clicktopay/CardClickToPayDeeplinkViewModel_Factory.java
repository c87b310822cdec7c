/*
 * Builds CardClickToPayDeeplinkViewModel instances from three providers: debit-card repository,
 * credit-card repository and client context. Unlike the other view-model factories here, it needs
 * no Android context. get resolves the providers at call time and passes them to newInstance.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;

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
public final class CardClickToPayDeeplinkViewModel_Factory implements Factory<CardClickToPayDeeplinkViewModel> {
  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  // Stores the providers in constructor-parameter order, which get relies on.
  public CardClickToPayDeeplinkViewModel_Factory(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  // Static equivalent of the constructor; it returns a factory that wraps the same three
  // providers.
  public static CardClickToPayDeeplinkViewModel_Factory create(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new CardClickToPayDeeplinkViewModel_Factory(debitCardsRepositoryProvider, creditCardsRepositoryProvider, mchClientContextProvider);
  }

  @Override
  public CardClickToPayDeeplinkViewModel get() {
    // Providers are resolved left to right, debit cards first and client context last. Every call
    // produces a new view model.
    return newInstance(debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  public static CardClickToPayDeeplinkViewModel newInstance(
      DebitCardsRepository debitCardsRepository, CreditCardsRepository creditCardsRepository,
      MchClientContext mchClientContext) {
    // Builds the view model from dependencies that are already resolved, in the constructor's
    // positional order.
    return new CardClickToPayDeeplinkViewModel(debitCardsRepository, creditCardsRepository, mchClientContext);
  }
}
