/*
 * Builds a CreditCardRepaymentViewModel from seven providers: context, session manager, client
 * context, and the accounts, payments, catalogs and calendar repositories. The constructor and
 * create only keep the providers. Only get() resolves them, one value each in field order, and it
 * hands the values by position to newInstance. Adding or reordering a view model constructor
 * parameter requires the same change in the fields, the constructor, create, get and newInstance.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditCardRepaymentViewModel_Factory implements Factory<CreditCardRepaymentViewModel> {
  /**
   * Set once by the constructor and read only in get(); a value is requested from each provider on
   * every get() call.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  public CreditCardRepaymentViewModel_Factory(Provider<Context> contextProvider,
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

  /**
   * Static counterpart of the public constructor; it stores the seven providers without calling
   * any of them.
   */
  public static CreditCardRepaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new CreditCardRepaymentViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider);
  }

  /**
   * Providers are called left to right, session manager second and calendar repository last. An
   * exception from one stops the rest, and nothing is returned.
   */
  @Override
  public CreditCardRepaymentViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  /**
   * Builds the view model straight from ready objects with no provider involved. It performs no
   * validation, so nulls reach the constructor as given.
   */
  public static CreditCardRepaymentViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, CalendarRepository calendarRepository) {
    return new CreditCardRepaymentViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
