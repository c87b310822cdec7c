/*
 * Builds FpoPaymentViewModel for Dagger from seven injected providers, the same set that the
 * details view model takes. get() resolves each provider in order and passes the values to
 * newInstance, which calls the constructor unchanged. Because the providers are stored uncalled,
 * any dependency failure appears only when get() runs.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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
public final class FpoPaymentViewModel_Factory implements Factory<FpoPaymentViewModel> {
  /**
   * Provider fields are read only in get(), so each view model receives dependencies freshly
   * resolved from the graph.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Stores the seven providers without calling them; the order tracks the constructor's
   * parameters.
   */
  public FpoPaymentViewModel_Factory(Provider<Context> contextProvider,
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
   * Each call resolves all seven providers, left to right, and returns a separate view model, with
   * no caching.
   */
  @Override
  public FpoPaymentViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  /**
   * Static path for building the view model from values already resolved, skipping the providers.
   */
  public static FpoPaymentViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository) {
    return new FpoPaymentViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
