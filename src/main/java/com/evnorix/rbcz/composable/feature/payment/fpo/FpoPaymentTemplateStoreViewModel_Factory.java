/*
 * Builds FpoPaymentTemplateStoreViewModel from two injected providers, neither of which is a
 * Context. get() resolves both providers and passes the values to newInstance, which calls the
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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
public final class FpoPaymentTemplateStoreViewModel_Factory implements Factory<FpoPaymentTemplateStoreViewModel> {
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * Stores the providers without calling them.
   */
  public FpoPaymentTemplateStoreViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  /**
   * Resolves both providers on each call and builds a new view model, with no caching.
   */
  @Override
  public FpoPaymentTemplateStoreViewModel get() {
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  /**
   * Builds the view model directly from values already in hand.
   */
  public static FpoPaymentTemplateStoreViewModel newInstance(
      MchClientContext mchClientContext, PaymentsRepository paymentsRepository) {
    return new FpoPaymentTemplateStoreViewModel(mchClientContext, paymentsRepository);
  }
}
