/*
 * Builds StandingOrderDetailViewModel from a client context and a payments repository. The
 * create() method and the constructor both just store the two Providers. Each get() reads both
 * providers once and hands the values to newInstance, which calls the view model constructor.
 * Because nothing is cached, every get() returns a fresh view model.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder;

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
public final class StandingOrderDetailViewModel_Factory implements Factory<StandingOrderDetailViewModel> {
  // Source of the MchClientContext argument; queried once per get().
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public StandingOrderDetailViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  // Static entry point with the same effect as calling the constructor directly.
  public static StandingOrderDetailViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new StandingOrderDetailViewModel_Factory(mchClientContextProvider, paymentsRepositoryProvider);
  }

  @Override
  public StandingOrderDetailViewModel get() {
    // The client context is fetched before the repository, matching the constructor's parameter
    // order.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  // Builds the view model directly from already-resolved values, without going through any
  // provider.
  public static StandingOrderDetailViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository) {
    return new StandingOrderDetailViewModel(mchClientContext, paymentsRepository);
  }
}
