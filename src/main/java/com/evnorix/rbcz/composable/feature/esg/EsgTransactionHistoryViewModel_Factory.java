/*
 * Builds EsgTransactionHistoryViewModel from thirteen dependencies: an Android Context, a session
 * manager, a client context, eight repositories and two preference providers. The constructor and
 * create only store the providers. The get method resolves all thirteen in one pass and passes
 * them to newInstance, which calls the view model constructor with the same argument order.
 * Because nothing is cached, each get returns a fresh view model and queries every provider again.
 */
package com.evnorix.rbcz.composable.feature.esg;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.EsgRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class EsgTransactionHistoryViewModel_Factory implements Factory<EsgTransactionHistoryViewModel> {
  // This is the plain Android Context. It is distinct from clientContextProvider, which supplies
  // an MchClientContext, so the two similarly named values must not be swapped.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  // This is a Provider wrapping a PreferencesProvider. Calling get on it yields the preferences
  // object itself, not a value read from it.
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<EsgRepository> esgRepositoryProvider;

  // The same two-level wrapping applies here: get returns the LanguagePreferencesProvider object.
  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  // Stores every provider without calling get, so building the factory touches none of the
  // dependencies. A null provider would only fail later, when get dereferences it.
  public EsgTransactionHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<EsgRepository> esgRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<PfmRepository> pfmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.esgRepositoryProvider = esgRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
  }

  // Static entry point that takes the providers in the same thirteen-parameter order as the
  // constructor and forwards them unchanged.
  public static EsgTransactionHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<EsgRepository> esgRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<PfmRepository> pfmRepositoryProvider) {
    return new EsgTransactionHistoryViewModel_Factory(contextProvider, sessionManagerProvider, clientContextProvider, movementsRepositoryProvider, debitCardsRepositoryProvider, creditCardsRepositoryProvider, catalogsRepositoryProvider, bannersRepositoryProvider, accountsRepositoryProvider, preferencesProvider, esgRepositoryProvider, languagePreferencesProvider, pfmRepositoryProvider);
  }

  // Java evaluates the arguments left to right, so each provider's get runs exactly once per call,
  // in parameter order. If any get throws, the later providers are not queried and no view model
  // is built.
  @Override
  public EsgTransactionHistoryViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), movementsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), catalogsRepositoryProvider.get(), bannersRepositoryProvider.get(), accountsRepositoryProvider.get(), preferencesProvider.get(), esgRepositoryProvider.get(), languagePreferencesProvider.get(), pfmRepositoryProvider.get());
  }

  // Static, so code holding already-resolved dependencies can build the view model directly. The
  // parameter order mirrors the EsgTransactionHistoryViewModel constructor, with context first and
  // clientContext third.
  public static EsgTransactionHistoryViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext clientContext,
      MovementsRepository movementsRepository, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, CatalogsRepository catalogsRepository,
      BannersRepository bannersRepository, AccountsRepository accountsRepository,
      PreferencesProvider preferencesProvider, EsgRepository esgRepository,
      LanguagePreferencesProvider languagePreferencesProvider, PfmRepository pfmRepository) {
    return new EsgTransactionHistoryViewModel(context, sessionManager, clientContext, movementsRepository, debitCardsRepository, creditCardsRepository, catalogsRepository, bannersRepository, accountsRepository, preferencesProvider, esgRepository, languagePreferencesProvider, pfmRepository);
  }
}
