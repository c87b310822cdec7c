/*
 * Builds a DeferredPaymentViewModel from nine providers: context, session manager, client context,
 * four repositories and a saving-goals use case. The constructor is private, so other classes
 * obtain a factory only through create. get() resolves one value from each provider in field order
 * and passes them by position to newInstance. The user repository comes fourth here, before the
 * accounts repository, and it must stay in that place in every member to match the view model
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeferredPaymentViewModel_Factory implements Factory<DeferredPaymentViewModel> {
  /**
   * Each provider is set once by the constructor and read only in get(). A value is requested on
   * every get() call, so whether instances are shared depends on the binding, not on this class.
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
   * Private, so create is the only way for other classes to build this factory. It stores the
   * providers without calling them.
   */
  private DeferredPaymentViewModel_Factory(Provider<Context> contextProvider,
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
   * Public entry point; it forwards the nine providers to the private constructor in the same
   * order.
   */
  public static DeferredPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new DeferredPaymentViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, userRepositoryProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider, getSavingGoalsUseCaseProvider);
  }

  /**
   * Arguments are evaluated left to right, from context to the saving-goals use case. If any
   * provider throws, the rest are skipped and no view model is produced.
   */
  @Override
  public DeferredPaymentViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), userRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Builds the view model straight from nine ready objects in constructor order, without any
   * provider. No argument is checked for null.
   */
  public static DeferredPaymentViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      UserRepository userRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new DeferredPaymentViewModel(context, sessionManager, mchClientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase);
  }
}
