/*
 * Builds BatchPaymentDetailViewModel objects for Dagger from two Providers, for the client context
 * and the payments repository. Both are stored by the constructor. Each get() resolves them and
 * passes the values to newInstance, which calls the view model constructor, so every call produces
 * a new instance.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment;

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
public final class BatchPaymentDetailViewModel_Factory implements Factory<BatchPaymentDetailViewModel> {
  /**
   * Kept as a Provider, so the client context is fetched on each get().
   */
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public BatchPaymentDetailViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public BatchPaymentDetailViewModel get() {
    // The client context comes before the repository, matching the view model constructor order.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  public static BatchPaymentDetailViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository) {
    // Code that already holds both dependencies can call this static method directly and skip the
    // providers.
    return new BatchPaymentDetailViewModel(mchClientContext, paymentsRepository);
  }
}
