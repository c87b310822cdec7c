/*
 * Builds DomesticPaymentTemplateStoreViewModel instances for dependency injection from two
 * providers, one for the client context and one for the payments repository. create wraps the
 * providers, get resolves both, and newInstance calls the constructor with the results.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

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
    "rawtypes"
})
public final class DomesticPaymentTemplateStoreViewModel_Factory implements Factory<DomesticPaymentTemplateStoreViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public DomesticPaymentTemplateStoreViewModel_Factory(
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  public static DomesticPaymentTemplateStoreViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // Same as the constructor. The two providers have different type arguments, so swapping them
    // fails to compile.
    return new DomesticPaymentTemplateStoreViewModel_Factory(clientContextProvider, paymentsRepositoryProvider);
  }

  @Override
  public DomesticPaymentTemplateStoreViewModel get() {
    // clientContextProvider is resolved before paymentsRepositoryProvider. A fresh view model is
    // built on each call, and none is built if either provider throws.
    return newInstance(clientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  public static DomesticPaymentTemplateStoreViewModel newInstance(MchClientContext clientContext,
      PaymentsRepository paymentsRepository) {
    // Passes both values through unchanged, null included.
    return new DomesticPaymentTemplateStoreViewModel(clientContext, paymentsRepository);
  }
}
