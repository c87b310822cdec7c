/*
 * Builds PaymentListViewModel from three providers: the client context, the payments repository
 * and the transactions repository. Unlike some sibling factories, it takes no Context. The
 * providers are read only inside get(), which passes the resolved values to newInstance, and
 * newInstance calls the constructor. Each call to get() therefore returns its own ViewModel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.TransactionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentListViewModel_Factory implements Factory<PaymentListViewModel> {
  /**
   * The three provider fields stay unresolved until get() runs.
   */
  private Provider<MchClientContext> clientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  public PaymentListViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static PaymentListViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new PaymentListViewModel_Factory(clientContextProvider, paymentsRepositoryProvider, transactionsRepositoryProvider);
  }

  @Override
  public PaymentListViewModel get() {
    // Resolves the client context first, then the two repositories, matching the constructor
    // order. A failing provider ends the call before construction.
    return newInstance(clientContextProvider.get(), paymentsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Builds the ViewModel from resolved values and needs no providers, so get() and direct callers
   * share it.
   */
  public static PaymentListViewModel newInstance(MchClientContext clientContext,
      PaymentsRepository paymentsRepository, TransactionsRepository transactionsRepository) {
    return new PaymentListViewModel(clientContext, paymentsRepository, transactionsRepository);
  }
}
