/*
 * Builds PaymentLimitViewModel instances for Dagger from a client context and a payments
 * repository. The two stored Providers are resolved only inside get(), which passes their results
 * to newInstance, and newInstance calls the constructor. As a result, each call to get() yields a
 * new view model.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits;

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
    "KotlinInternalInJava"
})
public final class PaymentLimitViewModel_Factory implements Factory<PaymentLimitViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PaymentsRepository> repositoryProvider;

  public PaymentLimitViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> repositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentLimitViewModel get() {
    // The providers are called in the constructor's parameter order, client context first and then
    // the repository.
    return newInstance(clientContextProvider.get(), repositoryProvider.get());
  }

  public static PaymentLimitViewModel newInstance(MchClientContext clientContext,
      PaymentsRepository repository) {
    return new PaymentLimitViewModel(clientContext, repository);
  }
}
