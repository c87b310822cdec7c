/*
 * Builds a CardMerchantTokensViewModel from four providers: debit-card and credit-card
 * repositories, MchClientContext and ISessionManager. The constructor and create only store the
 * providers. get() resolves all four and passes them to newInstance, which always constructs a new
 * view model. Here the repositories come first and the session manager last, which is not the
 * order the card-detail factory uses, so each factory's order follows its own view model's
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.card;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.iface.ISessionManager;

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
public final class CardMerchantTokensViewModel_Factory implements Factory<CardMerchantTokensViewModel> {
  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  // Providers are stored without a null check. A null provider is only noticed as a
  // NullPointerException inside get().
  public CardMerchantTokensViewModel_Factory(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  // Same as the constructor. Arguments go in the order debit repository, credit repository, client
  // context, then session manager.
  public static CardMerchantTokensViewModel_Factory create(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    return new CardMerchantTokensViewModel_Factory(debitCardsRepositoryProvider, creditCardsRepositoryProvider, mchClientContextProvider, sessionManagerProvider);
  }

  // Evaluated left to right, so the debit repository is resolved first and the session manager
  // last. If the credit-card provider throws, the client context and session manager are never
  // requested and no view model is built.
  @Override
  public CardMerchantTokensViewModel get() {
    return newInstance(debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), mchClientContextProvider.get(), sessionManagerProvider.get());
  }

  // Direct constructor call that bypasses the providers, for use when all four dependencies are
  // already resolved.
  public static CardMerchantTokensViewModel newInstance(DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, MchClientContext mchClientContext,
      ISessionManager sessionManager) {
    return new CardMerchantTokensViewModel(debitCardsRepository, creditCardsRepository, mchClientContext, sessionManager);
  }
}
