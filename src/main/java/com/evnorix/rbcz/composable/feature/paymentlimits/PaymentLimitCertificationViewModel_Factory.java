/*
 * Builds PaymentLimitCertificationViewModel instances for Dagger from six dependencies. The
 * constructor only stores the six Providers and resolves nothing. Resolution happens in get(),
 * which calls each provider once, in the constructor's parameter order, and passes the results to
 * the static newInstance, which calls the view model constructor. Because newInstance is public
 * and static and takes plain values, a caller that already holds the dependencies can build the
 * view model without any providers.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits;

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
    "KotlinInternalInJava"
})
public final class PaymentLimitCertificationViewModel_Factory implements Factory<PaymentLimitCertificationViewModel> {
  // Keeping Providers rather than values defers every lookup to get(), so the provider's own
  // binding decides whether repeated calls see the same object.
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public PaymentLimitCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public PaymentLimitCertificationViewModel get() {
    // Each call creates a new view model, because newInstance always invokes the constructor. Any
    // sharing between instances comes only from what the providers return.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  public static PaymentLimitCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext clientContext, PaymentsRepository repository,
      CertificationUseCase certificationUseCase, FinalizeMTokenCertification finalizeCertification) {
    return new PaymentLimitCertificationViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
