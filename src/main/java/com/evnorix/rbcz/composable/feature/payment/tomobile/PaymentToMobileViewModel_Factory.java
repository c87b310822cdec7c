/*
 * Builds PaymentToMobileViewModel objects for Dagger from eight providers: a Context, an
 * ISessionManager, the MchClientContext and five repositories. The constructor and create() only
 * store the providers. get() resolves each one and passes the values through newInstance, which
 * calls the view model constructor in the same argument order. newInstance also works alone for
 * callers that already hold all eight dependencies.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository;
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
public final class PaymentToMobileViewModel_Factory implements Factory<PaymentToMobileViewModel> {
  /**
   * The eight provider fields are assigned only in the constructor and read only in get(). Their
   * order mirrors the view model constructor's parameters.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Only stores the providers; no session manager, context or repository is created or looked up
   * here.
   */
  public PaymentToMobileViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsPnmRepositoryProvider = paymentsPnmRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  /**
   * Static entry point that behaves exactly like the constructor, taking the providers in the same
   * order.
   */
  public static PaymentToMobileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new PaymentToMobileViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, paymentsPnmRepositoryProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider);
  }

  /**
   * Calls the providers left to right, Context first and CalendarRepository last. If one throws,
   * the later providers are never asked and no view model is built.
   */
  @Override
  public PaymentToMobileViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), paymentsPnmRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  /**
   * Forwards the arguments unchanged to the view model constructor. Because the parameter types
   * are all distinct, a swapped pair of arguments fails to compile.
   */
  public static PaymentToMobileViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      PaymentsPnmRepository paymentsPnmRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository) {
    return new PaymentToMobileViewModel(context, sessionManager, mchClientContext, paymentsPnmRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
