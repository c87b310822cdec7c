/*
 * Builds PaymentToMobileContactsViewModel objects for Dagger from providers of a Context, the
 * MchClientContext and a PaymentsPnmRepository. Callers construct the factory directly or through
 * create(), then call get(). get() resolves all three providers and passes the results through
 * newInstance to the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

import android.content.Context;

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
public final class PaymentToMobileContactsViewModel_Factory implements Factory<PaymentToMobileContactsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider;

  public PaymentToMobileContactsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsPnmRepositoryProvider = paymentsPnmRepositoryProvider;
  }

  /**
   * Does the same as the constructor but gives callers a static entry point; nothing is resolved
   * until get().
   */
  public static PaymentToMobileContactsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider) {
    return new PaymentToMobileContactsViewModel_Factory(contextProvider, mchClientContextProvider, paymentsPnmRepositoryProvider);
  }

  /**
   * Each call asks every provider once, in parameter order, and always ends in a new view model
   * instance.
   */
  @Override
  public PaymentToMobileContactsViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), paymentsPnmRepositoryProvider.get());
  }

  /**
   * Can be used without providers when the three dependencies are already available.
   */
  public static PaymentToMobileContactsViewModel newInstance(Context context,
      MchClientContext mchClientContext, PaymentsPnmRepository paymentsPnmRepository) {
    return new PaymentToMobileContactsViewModel(context, mchClientContext, paymentsPnmRepository);
  }
}
