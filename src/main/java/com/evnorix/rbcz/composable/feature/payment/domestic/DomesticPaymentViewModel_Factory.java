/*
 * Builds DomesticPaymentViewModel instances for dependency injection from nine providers, covering
 * the session manager, client context, several repositories and the saving-goals use case. create
 * is the only way to obtain this factory, because the constructor is private. get resolves every
 * provider once and hands the values to newInstance, which calls the view model constructor. The
 * provider references are set once at construction and read again on each get.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomesticPaymentViewModel_Factory implements Factory<DomesticPaymentViewModel> {
  // Each provider field matches one constructor parameter, in the order get reads them.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  // Private, so code outside this class must go through create. It stores the providers without
  // resolving any of them.
  private DomesticPaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  // The only public way to build the factory. Distinct provider type arguments turn an
  // argument-order mistake into a compile error.
  public static DomesticPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new DomesticPaymentViewModel_Factory(contextProvider, sessionManagerProvider, clientContextProvider, userRepositoryProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider, getSavingGoalsUseCaseProvider);
  }

  @Override
  public DomesticPaymentViewModel get() {
    // Providers are resolved left to right, from contextProvider through
    // getSavingGoalsUseCaseProvider. A failure in one skips the rest, and each successful call
    // yields a new view model.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), userRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  public static DomesticPaymentViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext clientContext,
      UserRepository userRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    // Hands the values to the constructor with no checks, so a null from a provider arrives
    // unchanged.
    return new DomesticPaymentViewModel(context, sessionManager, clientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase);
  }
}
