/*
 * Builds AccountDetailViewModel instances for the dependency graph from twenty providers, one per
 * constructor argument. The constructor only stores the providers. Each call to get resolves all
 * twenty through Provider.get and hands the results to the static newInstance, which calls the
 * view model constructor in the same positional order. Nothing is cached here, so every get yields
 * a new view model; whether its dependencies are shared depends on how each provider is bound.
 * Callers that already hold the dependencies can skip the providers and call newInstance directly.
 */
package com.evnorix.rbcz.composable.feature.account;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountDetailRepository;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDetailViewModel_Factory implements Factory<AccountDetailViewModel> {
  // Each provider field is read only in get, one per constructor parameter of the view model. None
  // is checked for null, so a null provider fails with a NullPointerException when get runs, not
  // when the factory is built.
  private Provider<Context> contextProvider;

  private Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private Provider<SavingRepository> savingRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TrtManager> trtManagerProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  private Provider<AccountDetailRepository> accountDetailRepositoryProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  public AccountDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<SavingRepository> savingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TrtManager> trtManagerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider,
      Provider<AccountDetailRepository> accountDetailRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider,
      Provider<PfmRepository> pfmRepositoryProvider) {
    // Plain assignments with no validation and no eager resolution; no provider is asked for
    // anything until get is called, so building the factory stays cheap even though the view model
    // needs twenty dependencies.
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
    this.accountDetailRepositoryProvider = accountDetailRepositoryProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
  }

  // Each invocation constructs a fresh view model rather than returning a stored one.
  @Override
  public AccountDetailViewModel get() {
    // Java evaluates these arguments left to right, so contextProvider is resolved first and
    // pfmRepositoryProvider last; if any provider throws, the later ones are never asked and no
    // view model is built. Every call repeats all twenty lookups: two calls to get ask
    // contextProvider twice and produce two separate view models.
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), languagePreferencesProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), paymentsRepositoryProvider.get(), movementsRepositoryProvider.get(), catalogsRepositoryProvider.get(), bannersRepositoryProvider.get(), termDepositsRepositoryProvider.get(), savingRepositoryProvider.get(), userRepositoryProvider.get(), trtManagerProvider.get(), preferencesProvider.get(), dashboardSettingsRepositoryProvider.get(), accountDetailRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get(), pfmRepositoryProvider.get());
  }

  // Static, so it works without a factory instance. Its parameter order is fixed and must match
  // both the argument list in get and the constructor it forwards to, so adding or reordering a
  // view model constructor parameter means changing this signature and the call in get together.
  public static AccountDetailViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      LanguagePreferencesProvider languagePreferencesProvider,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      DebitCardsRepository debitCardsRepository, PaymentsRepository paymentsRepository,
      MovementsRepository movementsRepository, CatalogsRepository catalogsRepository,
      BannersRepository bannersRepository, TermDepositsRepository termDepositsRepository,
      SavingRepository savingRepository, UserRepository userRepository, TrtManager trtManager,
      PreferencesProvider preferencesProvider,
      DashboardSettingsRepository dashboardSettingsRepository,
      AccountDetailRepository accountDetailRepository,
      GetSavingGoalsUseCase getSavingGoalsUseCase, PfmRepository pfmRepository) {
    // Arguments pass through unchanged, nulls included, so any null handling is up to the
    // AccountDetailViewModel constructor.
    return new AccountDetailViewModel(context, deeplinkDataManager, sessionManager, languagePreferencesProvider, mchClientContext, accountsRepository, debitCardsRepository, paymentsRepository, movementsRepository, catalogsRepository, bannersRepository, termDepositsRepository, savingRepository, userRepository, trtManager, preferencesProvider, dashboardSettingsRepository, accountDetailRepository, getSavingGoalsUseCase, pfmRepository);
  }
}
