/*
 * Creates MandatePaymentViewModel objects from seven providers, one for each constructor argument.
 * The constructor or create() captures the providers. get() resolves all seven in parameter order
 * and passes them to newInstance(), the only place the view-model constructor is called. The
 * factory stores no instance, so sharing of any dependency depends solely on how its provider is
 * bound.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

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
    "KotlinInternalInJava"
})
public final class MandatePaymentViewModel_Factory implements Factory<MandatePaymentViewModel> {
  // The seven Provider fields are assigned once in the constructor and only read in get().
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  // Stores the providers without invoking them or checking for null. Failures from a bad binding
  // therefore appear only when get() is called.
  public MandatePaymentViewModel_Factory(Provider<Context> contextProvider,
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

  // Static wrapper around the constructor; each call returns a distinct factory over the given
  // providers.
  public static MandatePaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new MandatePaymentViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider);
  }

  // Arguments are evaluated left to right, contextProvider first and calendarRepositoryProvider
  // last. An exception from any provider stops the remaining calls and returns no view model.
  @Override
  public MandatePaymentViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  // Builds the view model from resolved values. The argument order must match
  // MandatePaymentViewModel's constructor and the order used in get().
  public static MandatePaymentViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, CalendarRepository calendarRepository) {
    return new MandatePaymentViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository);
  }
}
