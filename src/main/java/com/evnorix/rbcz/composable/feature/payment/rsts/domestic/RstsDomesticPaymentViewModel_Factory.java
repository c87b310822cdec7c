/*
 * Builds RstsDomesticPaymentViewModel from nine dependencies, including user, accounts, payments,
 * catalogs and calendar repositories and a saving-goals use case. The constructor, or the static
 * create(), keeps one Provider per dependency. Each get() resolves all nine and passes them, in
 * the same order, to newInstance, which creates a new view model. Apart from the providers, no
 * state is held between calls.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.domestic;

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
 * As a Dagger Factory, and so a Provider, it lets any injection site request the view model
 * through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsDomesticPaymentViewModel_Factory implements Factory<RstsDomesticPaymentViewModel> {
  /**
   * Providers are kept unresolved so each view model gets its dependencies at build time. Whether
   * those are shared or fresh depends on each provider's binding.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  /**
   * Nine providers, stored in the order they arrive. The same order is used in create(), get(),
   * newInstance and the view model constructor. All nine types are distinct, so a swapped argument
   * is a compile error rather than a silent mix-up.
   */
  public RstsDomesticPaymentViewModel_Factory(Provider<Context> contextProvider,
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
   * Static helper that is the same as calling the constructor with these nine providers.
   */
  public static RstsDomesticPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new RstsDomesticPaymentViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, userRepositoryProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider, getSavingGoalsUseCaseProvider);
  }

  @Override
  public RstsDomesticPaymentViewModel get() {
    // Makes nine provider calls per view model, from left to right. If one throws, for example the
    // seventh, the eighth and ninth are never called and no view model is returned. Every
    // successful call yields a new view model.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), userRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Builds the view model from nine ready values, without providers. get() delegates here after
   * resolving them.
   */
  public static RstsDomesticPaymentViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      UserRepository userRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new RstsDomesticPaymentViewModel(context, sessionManager, mchClientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase);
  }
}
