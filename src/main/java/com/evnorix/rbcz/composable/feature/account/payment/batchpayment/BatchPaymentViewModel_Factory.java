/*
 * Creates BatchPaymentViewModel objects for Dagger from two Providers, the client context and the
 * payments repository. The constructor or create stores them. Each get() resolves both and passes
 * them to newInstance, which calls the view model constructor, so a fresh view model results every
 * time.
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
public final class BatchPaymentViewModel_Factory implements Factory<BatchPaymentViewModel> {
  /**
   * Held as a Provider, so the value is resolved on each get() and not at construction.
   */
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public BatchPaymentViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static BatchPaymentViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new BatchPaymentViewModel_Factory(mchClientContextProvider, paymentsRepositoryProvider);
  }

  @Override
  public BatchPaymentViewModel get() {
    // The client context is resolved first, then the repository, matching the constructor's
    // parameter order.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  public static BatchPaymentViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository) {
    // Lets code that already holds both dependencies build the view model directly, without
    // providers.
    return new BatchPaymentViewModel(mchClientContext, paymentsRepository);
  }
}
