/*
 * Builds LopFormViewModel instances for Dagger from providers of ISessionManager,
 * MchClientContext, CreditCardsRepository and Context. The providers are stored at construction
 * and called only inside get. get fetches one value from each provider in that order and hands
 * them to newInstance. newInstance calls the view model constructor with the same argument order.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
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
    "rawtypes"
})
public final class LopFormViewModel_Factory implements Factory<LopFormViewModel> {
  // Fields follow the view model's parameter order, with Context last rather than first as in the
  // other form factories here.
  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<Context> contextProvider;

  public LopFormViewModel_Factory(Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<Context> contextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static LopFormViewModel_Factory create(Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<Context> contextProvider) {
    return new LopFormViewModel_Factory(sessionManagerProvider, mchClientContextProvider, creditCardsRepositoryProvider, contextProvider);
  }

  @Override
  public LopFormViewModel get() {
    // Every call asks each provider again, so an unscoped dependency is a fresh object for each
    // view model built.
    return newInstance(sessionManagerProvider.get(), mchClientContextProvider.get(), creditCardsRepositoryProvider.get(), contextProvider.get());
  }

  public static LopFormViewModel newInstance(ISessionManager sessionManager,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      Context context) {
    // Lets code that already holds the four dependencies build the view model without going
    // through providers.
    return new LopFormViewModel(sessionManager, mchClientContext, creditCardsRepository, context);
  }
}
