/*
 * Builds a StandingOrderCancelCertificationViewModel from six injected dependencies. The
 * constructor only stores one Provider per dependency. Each get() asks every Provider for a value
 * and passes the six values to newInstance, which calls the view model constructor. Nothing is
 * cached here, so two get() calls build two separate view models. Whether those view models share
 * a dependency object depends on how that dependency's Provider is scoped.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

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
public final class StandingOrderCancelCertificationViewModel_Factory implements Factory<StandingOrderCancelCertificationViewModel> {
  // Supplies the Android Context that becomes the first constructor argument; it is read again on
  // every get().
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public StandingOrderCancelCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public StandingOrderCancelCertificationViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order. If any provider
    // throws, the view model is never constructed.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), paymentsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Static path that skips the providers, for callers that already hold all six values. The values
  // reach the constructor unchanged and in the same order.
  public static StandingOrderCancelCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new StandingOrderCancelCertificationViewModel(context, powerAuth, mchClientContext, paymentsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
