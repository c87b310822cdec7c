/*
 * Creates StandingOrderSettingsViewModel objects from nine injected providers. The constructor
 * only keeps the providers, and get() asks each one for a value and forwards the nine values to
 * newInstance(). newInstance() invokes the view model constructor with them in the same order. No
 * view model is cached here, so two get() calls give two distinct view models.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the binding is unscoped and unqualified, so get() is
 * the only place where instances come from.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingOrderSettingsViewModel_Factory implements Factory<StandingOrderSettingsViewModel> {
  /**
   * The providers are held rather than their values, which delays resolving the session manager,
   * repositories and use case until a view model is actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  /**
   * Assigns the nine providers to the matching fields. The order of parameters here must match the
   * order get() uses when it calls newInstance().
   */
  public StandingOrderSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  /**
   * Each provider is called exactly once per get(), from left to right, starting with
   * contextProvider and ending with getSavingGoalsUseCaseProvider. A failure in any of them aborts
   * creation before the constructor runs.
   */
  @Override
  public StandingOrderSettingsViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), userRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Lets code that already has the dependencies create the view model without going through the
   * providers.
   */
  public static StandingOrderSettingsViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      UserRepository userRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new StandingOrderSettingsViewModel(context, sessionManager, mchClientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase);
  }
}
