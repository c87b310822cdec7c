/*
 * Builds StandingOrderListViewModel from an Android Context, a client context and a payments
 * repository. The create() method and the constructor both keep the three Providers as given. Each
 * get() pulls one value from each provider, in constructor order, and passes them to newInstance.
 * newInstance invokes the view model constructor, so every get() yields a new view model. Any
 * sharing of dependencies comes from the providers' own scoping.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsRepository;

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
public final class StandingOrderListViewModel_Factory implements Factory<StandingOrderListViewModel> {
  // Supplies the Context argument, fetched first on each get().
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  // Keeps the providers unresolved; nothing is created until get() runs.
  public StandingOrderListViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  // Static entry point with the same effect as the constructor.
  public static StandingOrderListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new StandingOrderListViewModel_Factory(contextProvider, mchClientContextProvider, paymentsRepositoryProvider);
  }

  @Override
  public StandingOrderListViewModel get() {
    // An exception from any provider aborts the build before the view model constructor runs.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  // Direct construction path for callers that already hold the three values.
  public static StandingOrderListViewModel newInstance(Context context,
      MchClientContext mchClientContext, PaymentsRepository paymentsRepository) {
    return new StandingOrderListViewModel(context, mchClientContext, paymentsRepository);
  }
}
