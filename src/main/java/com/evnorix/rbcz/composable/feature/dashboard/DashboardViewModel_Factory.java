/*
 * Assembles DashboardViewModel from twenty-three dependencies: a Context, an ISessionManager, the
 * MchClientContext, fourteen API repositories, a BadgeIndication, a DeeplinkDataManager, a
 * TrtManager, two preference providers and a DashboardSettingsRepository. The constructor keeps
 * one Provider per dependency and calls none of them. get() resolves all of them at call time and
 * hands them, in one fixed order, to newInstance(), which forwards them unchanged to the view
 * model constructor. Because lookups are deferred to get(), constructing the factory resolves no
 * dependency.
 */
package com.evnorix.rbcz.composable.feature.dashboard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Every field holds a Provider rather than the dependency itself, so each lookup happens inside
   * get(). The fields are set only by the constructor and follow the same order as the constructor
   * and newInstance() parameters.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * Fourteen repository providers from the API layer follow, one per repository type the view
   * model takes.
   */
  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  private Provider<InvestmentsRepository> investmentsRepositoryProvider;

  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  /**
   * BadgeIndication sits between the repositories here and in both argument lists. Keep that
   * position when adding or moving a dependency, because every call in this class is positional
   * and several neighbours share no type that would catch a swap.
   */
  private Provider<BadgeIndication> badgeIndicationProvider;

  private Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private Provider<PremiumClubRepository> premiumClubRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private Provider<TrtManager> trtManagerProvider;

  /**
   * PreferencesProvider reaches the view model as its preferences argument, and
   * LanguagePreferencesProvider reaches it as languagePreferences.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  /**
   * Takes the providers in field order. A null provider is stored as is and only fails with a
   * NullPointerException when get() dereferences it.
   */
  public DashboardViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<InvestmentsRepository> investmentsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<BadgeIndication> badgeIndicationProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<PremiumClubRepository> premiumClubRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<TrtManager> trtManagerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    // These are plain assignments with no checks. Their order here has no effect, since only the
    // parameter positions matter.
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.deferredPaymentsRepositoryProvider = deferredPaymentsRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.investmentsRepositoryProvider = investmentsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.badgeIndicationProvider = badgeIndicationProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.premiumClubRepositoryProvider = premiumClubRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Resolves all twenty-three providers left to right, as Java evaluates arguments, then builds
    // one new view model. If any provider throws, the remaining ones are not resolved and no view
    // model is created. Every call repeats every lookup, so two calls give two view models whose
    // dependencies are shared only if their bindings return the same object.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), loansRepositoryProvider.get(), deferredPaymentsRepositoryProvider.get(), rstsRepositoryProvider.get(), investmentsRepositoryProvider.get(), clientsRepositoryProvider.get(), bannersRepositoryProvider.get(), badgeIndicationProvider.get(), termDepositsRepositoryProvider.get(), premiumClubRepositoryProvider.get(), catalogsRepositoryProvider.get(), movementsRepositoryProvider.get(), pfmRepositoryProvider.get(), deeplinkDataManagerProvider.get(), trtManagerProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * This is the single place that calls the DashboardViewModel constructor, and it passes the
   * arguments through in the same order. A change to that constructor's parameter list must be
   * mirrored here, in get(), and in the fields and constructor above. It can also be called
   * directly with ready dependencies, bypassing the providers.
   */
  public static DashboardViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      CreditCardsRepository creditCardsRepository, DebitCardsRepository debitCardsRepository,
      LoansRepository loansRepository, DeferredPaymentsRepository deferredPaymentsRepository,
      RstsRepository rstsRepository, InvestmentsRepository investmentsRepository,
      ClientsRepository clientsRepository, BannersRepository bannersRepository,
      BadgeIndication badgeIndication, TermDepositsRepository termDepositsRepository,
      PremiumClubRepository premiumClubRepository, CatalogsRepository catalogsRepository,
      MovementsRepository movementsRepository, PfmRepository pfmRepository,
      DeeplinkDataManager deeplinkDataManager, TrtManager trtManager,
      PreferencesProvider preferences, LanguagePreferencesProvider languagePreferences,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new DashboardViewModel(context, sessionManager, mchClientContext, accountsRepository, creditCardsRepository, debitCardsRepository, loansRepository, deferredPaymentsRepository, rstsRepository, investmentsRepository, clientsRepository, bannersRepository, badgeIndication, termDepositsRepository, premiumClubRepository, catalogsRepository, movementsRepository, pfmRepository, deeplinkDataManager, trtManager, preferences, languagePreferences, dashboardSettingsRepository);
  }
}
