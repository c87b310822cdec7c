/*
 * Builds PaymentsToSignViewModel from two providers, for the client context and the payments
 * repository. The providers are stored unchanged and resolved only when get() is called. get()
 * hands the resolved values to newInstance, which runs the constructor, so each call creates a new
 * ViewModel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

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
public final class PaymentsToSignViewModel_Factory implements Factory<PaymentsToSignViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentsToSignViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public PaymentsToSignViewModel get() {
    // The client context is resolved before the repository, matching the constructor's parameter
    // order.
    return newInstance(clientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. That it is declared after get() has no effect, since
   * member order in a Java class does not matter.
   */
  public static PaymentsToSignViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentsToSignViewModel_Factory(clientContextProvider, paymentsRepositoryProvider);
  }

  /**
   * Builds the ViewModel from resolved values without providers.
   */
  public static PaymentsToSignViewModel newInstance(MchClientContext clientContext,
      PaymentsRepository paymentsRepository) {
    return new PaymentsToSignViewModel(clientContext, paymentsRepository);
  }
}
