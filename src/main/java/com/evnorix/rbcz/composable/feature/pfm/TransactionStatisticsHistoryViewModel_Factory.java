/*
 * Builds TransactionStatisticsHistoryViewModel objects from twelve injected providers: the Android
 * context, the session manager, the client context, seven repositories and two preference sources.
 * The constructor only stores the providers, so nothing is resolved until get() runs. get() then
 * resolves all twelve providers and hands the results to newInstance, which calls the view model
 * constructor. Because newInstance is static and takes plain objects, a view model can also be
 * built from hand-supplied dependencies without any providers.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionStatisticsHistoryViewModel_Factory implements Factory<TransactionStatisticsHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<MovementsRepository> movementsRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private final Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  // This holds a Provider of PreferencesProvider, so get() yields the preferences object itself
  // and the field name drops one level of "Provider". languagePreferencesProvider follows the same
  // pattern.
  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<PfmRepository> pfmRepositoryProvider;

  private final Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  // Parameter order matches the field order and the order in which get() passes values on. Every
  // parameter has a distinct type, so assigning a parameter to the wrong field would not compile.
  public TransactionStatisticsHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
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
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public TransactionStatisticsHistoryViewModel get() {
    // Calls each provider's get() once, left to right, so one view model costs twelve resolutions.
    // Whether a call returns a fresh or a shared object is decided by the binding behind that
    // provider, not here. If a provider throws, the exception propagates and no view model is
    // built.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), movementsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), catalogsRepositoryProvider.get(), bannersRepositoryProvider.get(), accountsRepositoryProvider.get(), preferencesProvider.get(), pfmRepositoryProvider.get(), languagePreferencesProvider.get());
  }

  // Arguments are passed by position to the view model constructor. Adding or reordering a
  // constructor parameter needs the same change here, in get() and in the factory constructor.
  public static TransactionStatisticsHistoryViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext clientContext,
      MovementsRepository movementsRepository, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, CatalogsRepository catalogsRepository,
      BannersRepository bannersRepository, AccountsRepository accountsRepository,
      PreferencesProvider preferencesProvider, PfmRepository pfmRepository,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new TransactionStatisticsHistoryViewModel(context, sessionManager, clientContext, movementsRepository, debitCardsRepository, creditCardsRepository, catalogsRepository, bannersRepository, accountsRepository, preferencesProvider, pfmRepository, languagePreferencesProvider);
  }
}
