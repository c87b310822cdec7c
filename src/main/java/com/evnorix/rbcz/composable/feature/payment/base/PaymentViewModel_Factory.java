/*
 * Builds PaymentViewModel instances for injection from seven providers: an Android Context, a
 * session manager, an MchClientContext and the accounts, payments, catalogs and calendar
 * repositories. The static create() and the constructor both just capture the providers, so no
 * dependency is resolved when the factory is made. Each get() resolves all seven and passes them
 * to newInstance, which calls the view model's constructor in the same argument order.
 */
package com.evnorix.rbcz.composable.feature.payment.base;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  // Two different context types are injected: this field holds the Android Context, while
  // mchClientContextProvider holds the client context.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  public PaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  // Static factory method equivalent to the constructor; it adds no checks or caching, so two
  // calls yield two independent factories.
  public static PaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new PaymentViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider);
  }

  @Override
  public PaymentViewModel get() {
    // Arguments are evaluated left to right, so dependencies are requested in declaration order;
    // if a provider throws, the later ones are not asked and no view model is created.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  // Static entry point for building the view model without providers; it calls the constructor
  // directly each time, so nothing is cached or shared between results.
  public static PaymentViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository) {
    return new PaymentViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
