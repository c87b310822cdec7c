/*
 * Builds a CardDetailViewModel for the dependency graph from thirteen providers, one for each
 * constructor argument of the view model. The constructor and create only store the providers, so
 * no dependency is resolved until get() runs. Each get() asks every provider for its value and
 * passes the results, in a fixed order, to newInstance, which calls the view-model constructor
 * directly. newInstance can also be called alone when all dependencies are already at hand, which
 * skips the providers entirely.
 */
package com.evnorix.rbcz.composable.feature.card;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.AirportLoungeRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can use it wherever a Provider of CardDetailViewModel
 * is needed. The scope metadata names no scope, and get() always ends in a new
 * CardDetailViewModel, so every call returns a separate instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardDetailViewModel_Factory implements Factory<CardDetailViewModel> {
  // Providers are held instead of values so that each dependency is fetched only when a view model
  // is built. Whether a provider returns a shared or a new object depends on how that type is
  // bound elsewhere in the graph.
  private Provider<Context> contextProvider;

  private Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<TrtManager> trtManagerProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<AirportLoungeRepository> airportLoungeRepositoryProvider;

  // Stores the providers exactly as given, without a null check. A null provider is only noticed
  // when get() dereferences it and throws NullPointerException.
  public CardDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider, Provider<TrtManager> trtManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<AirportLoungeRepository> airportLoungeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.airportLoungeRepositoryProvider = airportLoungeRepositoryProvider;
  }

  // Static entry point that does the same as the constructor. Providers must be passed in this
  // order because each one is stored under the field of the same name and later fed to the
  // matching constructor slot.
  public static CardDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider, Provider<TrtManager> trtManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<AirportLoungeRepository> airportLoungeRepositoryProvider) {
    return new CardDetailViewModel_Factory(contextProvider, deeplinkDataManagerProvider, sessionManagerProvider, mchClientContextProvider, debitCardsRepositoryProvider, creditCardsRepositoryProvider, catalogsRepositoryProvider, accountsRepositoryProvider, bannersRepositoryProvider, pfmRepositoryProvider, trtManagerProvider, languagePreferencesProvider, airportLoungeRepositoryProvider);
  }

  // Java evaluates the thirteen get() calls left to right, so the context provider is asked first
  // and the airport-lounge provider last. If a provider throws, the later providers are never
  // asked and no view model is built. For example, a failure from the PfmRepository provider
  // leaves the TrtManager, language-preferences and airport-lounge providers untouched.
  @Override
  public CardDetailViewModel get() {
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), catalogsRepositoryProvider.get(), accountsRepositoryProvider.get(), bannersRepositoryProvider.get(), pfmRepositoryProvider.get(), trtManagerProvider.get(), languagePreferencesProvider.get(), airportLoungeRepositoryProvider.get());
  }

  // Plain constructor call with no provider involved, usable where all thirteen dependencies are
  // already resolved. The argument order is the one the CardDetailViewModel constructor expects.
  public static CardDetailViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      MchClientContext mchClientContext, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, CatalogsRepository catalogsRepository,
      AccountsRepository accountsRepository, BannersRepository bannersRepository,
      PfmRepository pfmRepository, TrtManager trtManager,
      LanguagePreferencesProvider languagePreferencesProvider,
      AirportLoungeRepository airportLoungeRepository) {
    return new CardDetailViewModel(context, deeplinkDataManager, sessionManager, mchClientContext, debitCardsRepository, creditCardsRepository, catalogsRepository, accountsRepository, bannersRepository, pfmRepository, trtManager, languagePreferencesProvider, airportLoungeRepository);
  }
}
