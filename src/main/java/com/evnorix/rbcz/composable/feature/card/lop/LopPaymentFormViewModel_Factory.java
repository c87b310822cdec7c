/*
 * Builds LopPaymentFormViewModel instances for Dagger from seven providers: Context,
 * ISessionManager, MchClientContext and the Accounts, Payments, Catalogs and Calendar
 * repositories. The constructor and the static create only store the providers. get calls each
 * provider once per call, in field order, and passes the results to newInstance. newInstance
 * invokes the view model constructor with the same order. Since nothing is cached, each get
 * returns a new view model, and any sharing of dependencies comes from the providers' own scopes.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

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
    "rawtypes"
})
public final class LopPaymentFormViewModel_Factory implements Factory<LopPaymentFormViewModel> {
  // These fields keep the view model constructor's parameter order. Adding or reordering a
  // dependency means changing the constructor, create, get and newInstance together.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  public LopPaymentFormViewModel_Factory(Provider<Context> contextProvider,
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

  // Creates a new factory on each call with the providers passed straight through in constructor
  // order.
  public static LopPaymentFormViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new LopPaymentFormViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider);
  }

  @Override
  public LopPaymentFormViewModel get() {
    // Providers are called left to right, so one that throws prevents the later repositories from
    // being requested and no view model is built.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  public static LopPaymentFormViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, CalendarRepository calendarRepository) {
    // Builds the view model from ready values, for callers that do not use providers. The seven
    // arguments go through unchanged.
    return new LopPaymentFormViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
