/*
 * Builds PaymentToMobileNumberViewModel objects for Dagger from providers of the MchClientContext
 * and a PaymentsPnmRepository. get() resolves both providers and passes the results through
 * newInstance to the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentToMobileNumberViewModel_Factory implements Factory<PaymentToMobileNumberViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public PaymentToMobileNumberViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsPnmRepositoryProvider = paymentsPnmRepositoryProvider;
  }

  /**
   * Asks the MchClientContext provider before the repository provider, and each call yields a new
   * view model.
   */
  @Override
  public PaymentToMobileNumberViewModel get() {
    return newInstance(mchClientContextProvider.get(), paymentsPnmRepositoryProvider.get());
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static PaymentToMobileNumberViewModel newInstance(MchClientContext mchClientContext,
      PaymentsPnmRepository paymentsPnmRepository) {
    return new PaymentToMobileNumberViewModel(mchClientContext, paymentsPnmRepository);
  }
}
