/*
 * This Dagger factory builds UdsActivityViewModel from twenty-two providers. They are: context,
 * session manager, client context, eleven repositories (spb through auth), sdkManager, trtManager,
 * preferences, the API, the virtual assistant helper, language preferences, the job manager and
 * the deeplink data manager. create and the constructor only store the providers. Each get
 * resolves every provider in declaration order and passes the values to newInstance, which calls
 * the view model's constructor. Nothing is cached in this class, so every get returns a new view
 * model. Whether its dependencies are shared depends on how each provider is bound.
 */
package com.evnorix.rbcz.composable.activity;

import android.content.Context;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.AuthRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.api.repository.SpbRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.composable.feature.virtualassistant.VirtualAssistantHelper;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.network.MchApi;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UdsActivityViewModel_Factory implements Factory<UdsActivityViewModel> {
  /**
   * Every field is a provider, not a value, and is assigned only in the constructor. Dependencies
   * are fetched only when get runs.
   */
  private Provider<Context> context;

  /**
   * Session manager and client context come before the repositories, matching their position in
   * the view model's constructor.
   */
  private Provider<ISessionManager> sessionManager;

  private Provider<MchClientContext> clientContext;

  /**
   * The eleven repository providers, from spbRepository to authRepository, follow the same order
   * as the matching constructor parameters.
   */
  private Provider<SpbRepository> spbRepository;

  private Provider<AccountsRepository> accountsRepository;

  private Provider<DebitCardsRepository> debitCardsRepository;

  private Provider<CreditCardsRepository> creditCardsRepository;

  private Provider<LoansRepository> loansRepository;

  private Provider<DeferredPaymentsRepository> deferredPaymentsRepository;

  private Provider<BannersRepository> bannersRepository;

  private Provider<RstsRepository> rstsRepository;

  private Provider<InvestmentsRepository> investmentsRepository;

  private Provider<TermDepositsRepository> termDepositsRepository;

  private Provider<AuthRepository> authRepository;

  /**
   * The remaining providers, from sdkManager to deeplinkDataManager, come last in the same order
   * as the view model's trailing parameters.
   */
  private Provider<SdkManager> sdkManager;

  private Provider<TrtManager> trtManager;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<MchApi> mchApi;

  private Provider<VirtualAssistantHelper> virtualAssistantHelper;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<JobManager> jobManager;

  private Provider<DeeplinkDataManager> deeplinkDataManager;

  /**
   * Only stores the providers and resolves none of them. Building the factory therefore triggers
   * no work in any dependency.
   */
  public UdsActivityViewModel_Factory(Provider<Context> context,
      Provider<ISessionManager> sessionManager, Provider<MchClientContext> clientContext,
      Provider<SpbRepository> spbRepository, Provider<AccountsRepository> accountsRepository,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<LoansRepository> loansRepository,
      Provider<DeferredPaymentsRepository> deferredPaymentsRepository,
      Provider<BannersRepository> bannersRepository, Provider<RstsRepository> rstsRepository,
      Provider<InvestmentsRepository> investmentsRepository,
      Provider<TermDepositsRepository> termDepositsRepository,
      Provider<AuthRepository> authRepository, Provider<SdkManager> sdkManager,
      Provider<TrtManager> trtManager, Provider<PreferencesProvider> preferencesProvider,
      Provider<MchApi> mchApi, Provider<VirtualAssistantHelper> virtualAssistantHelper,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<JobManager> jobManager, Provider<DeeplinkDataManager> deeplinkDataManager) {
    this.context = context;
    this.sessionManager = sessionManager;
    this.clientContext = clientContext;
    this.spbRepository = spbRepository;
    this.accountsRepository = accountsRepository;
    this.debitCardsRepository = debitCardsRepository;
    this.creditCardsRepository = creditCardsRepository;
    this.loansRepository = loansRepository;
    this.deferredPaymentsRepository = deferredPaymentsRepository;
    this.bannersRepository = bannersRepository;
    this.rstsRepository = rstsRepository;
    this.investmentsRepository = investmentsRepository;
    this.termDepositsRepository = termDepositsRepository;
    this.authRepository = authRepository;
    this.sdkManager = sdkManager;
    this.trtManager = trtManager;
    this.preferencesProvider = preferencesProvider;
    this.mchApi = mchApi;
    this.virtualAssistantHelper = virtualAssistantHelper;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.jobManager = jobManager;
    this.deeplinkDataManager = deeplinkDataManager;
  }

  /**
   * Static creator with the same parameter list as the constructor. Every parameter type is
   * distinct, so a misordered argument fails to compile instead of wiring the wrong dependency.
   */
  public static UdsActivityViewModel_Factory create(Provider<Context> context,
      Provider<ISessionManager> sessionManager, Provider<MchClientContext> clientContext,
      Provider<SpbRepository> spbRepository, Provider<AccountsRepository> accountsRepository,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<LoansRepository> loansRepository,
      Provider<DeferredPaymentsRepository> deferredPaymentsRepository,
      Provider<BannersRepository> bannersRepository, Provider<RstsRepository> rstsRepository,
      Provider<InvestmentsRepository> investmentsRepository,
      Provider<TermDepositsRepository> termDepositsRepository,
      Provider<AuthRepository> authRepository, Provider<SdkManager> sdkManager,
      Provider<TrtManager> trtManager, Provider<PreferencesProvider> preferencesProvider,
      Provider<MchApi> mchApi, Provider<VirtualAssistantHelper> virtualAssistantHelper,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<JobManager> jobManager, Provider<DeeplinkDataManager> deeplinkDataManager) {
    return new UdsActivityViewModel_Factory(context, sessionManager, clientContext, spbRepository, accountsRepository, debitCardsRepository, creditCardsRepository, loansRepository, deferredPaymentsRepository, bannersRepository, rstsRepository, investmentsRepository, termDepositsRepository, authRepository, sdkManager, trtManager, preferencesProvider, mchApi, virtualAssistantHelper, languagePreferencesProvider, jobManager, deeplinkDataManager);
  }

  @Override
  public UdsActivityViewModel get() {
    // Resolves all twenty-two providers each time it is called. If any provider throws, no view
    // model is created, and the exception propagates out of get.
    return newInstance(context.get(), sessionManager.get(), clientContext.get(), spbRepository.get(), accountsRepository.get(), debitCardsRepository.get(), creditCardsRepository.get(), loansRepository.get(), deferredPaymentsRepository.get(), bannersRepository.get(), rstsRepository.get(), investmentsRepository.get(), termDepositsRepository.get(), authRepository.get(), sdkManager.get(), trtManager.get(), preferencesProvider.get(), mchApi.get(), virtualAssistantHelper.get(), languagePreferencesProvider.get(), jobManager.get(), deeplinkDataManager.get());
  }

  /**
   * Builds the view model from values already resolved. The parameters match the view model
   * constructor one for one and in the same order.
   */
  public static UdsActivityViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext clientContext, SpbRepository spbRepository,
      AccountsRepository accountsRepository, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, LoansRepository loansRepository,
      DeferredPaymentsRepository deferredPaymentsRepository,
      BannersRepository bannersRepository, RstsRepository rstsRepository,
      InvestmentsRepository investmentsRepository, TermDepositsRepository termDepositsRepository,
      AuthRepository authRepository, SdkManager sdkManager, TrtManager trtManager,
      PreferencesProvider preferencesProvider, MchApi mchApi,
      VirtualAssistantHelper virtualAssistantHelper,
      LanguagePreferencesProvider languagePreferencesProvider, JobManager jobManager,
      DeeplinkDataManager deeplinkDataManager) {
    // Arguments go through unchanged, in parameter order, with no null checks.
    return new UdsActivityViewModel(context, sessionManager, clientContext, spbRepository, accountsRepository, debitCardsRepository, creditCardsRepository, loansRepository, deferredPaymentsRepository, bannersRepository, rstsRepository, investmentsRepository, termDepositsRepository, authRepository, sdkManager, trtManager, preferencesProvider, mchApi, virtualAssistantHelper, languagePreferencesProvider, jobManager, deeplinkDataManager);
  }
}
