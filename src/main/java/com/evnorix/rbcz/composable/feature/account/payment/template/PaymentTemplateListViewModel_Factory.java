/*
 * Builds PaymentTemplateListViewModel from a client context and a payments repository. The
 * create() method and the constructor both store the two Providers. Each get() reads both
 * providers once, client context first, and hands the values to newInstance, which calls the view
 * model constructor. Because nothing is cached, every call returns a new instance.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template;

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
public final class PaymentTemplateListViewModel_Factory implements Factory<PaymentTemplateListViewModel> {
  // Supplies the MchClientContext argument on each get().
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentTemplateListViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  // Static entry point with the same effect as the constructor.
  public static PaymentTemplateListViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentTemplateListViewModel_Factory(mchClientContextProvider, paymentsRepositoryProvider);
  }

  @Override
  public PaymentTemplateListViewModel get() {
    // If either provider throws, no view model is built.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  // Direct construction from values that are already resolved.
  public static PaymentTemplateListViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository) {
    return new PaymentTemplateListViewModel(mchClientContext, paymentsRepository);
  }
}
