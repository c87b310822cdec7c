/*
 * Creates PayMeViewModel for dependency injection from the same seven dependencies as the
 * split-amount screen: Context, session manager, MchClientContext and four repositories. The
 * factory keeps a Provider for each one and defers lookup until get(). get() fetches all seven
 * values and passes them to newInstance(), which calls the view-model constructor. A new view
 * model results from every get() call, and whether the dependencies it receives are shared is
 * decided by the bindings behind the providers.
 */
package com.evnorix.rbcz.composable.feature.payment.payme;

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
public final class PayMeViewModel_Factory implements Factory<PayMeViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Assignment is the constructor's only work, so a missing or null provider goes unnoticed until
   * get() dereferences it and throws NullPointerException.
   */
  public PayMeViewModel_Factory(Provider<Context> contextProvider,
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

  @Override
  public PayMeViewModel get() {
    // The arguments are evaluated left to right, so the providers run in declaration order,
    // context through calendar repository. If one throws, the remaining providers are not called
    // and no view model is built.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  /**
   * Static constructor path that skips the providers, for callers that already hold the
   * dependencies. Its parameter order mirrors the PayMeViewModel constructor.
   */
  public static PayMeViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository) {
    return new PayMeViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
