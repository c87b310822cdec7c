/*
 * Builds MandateCancelCertificationViewModel instances from six providers handed in at
 * construction. The providers are stored as they are and are asked for values only inside get(),
 * so the scope of each binding decides whether the ViewModel receives a shared object or a fresh
 * one. get() resolves all six dependencies and passes them to newInstance, which calls the
 * ViewModel constructor, so every call to get() yields a new ViewModel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MandatesRepository;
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
public final class MandateCancelCertificationViewModel_Factory implements Factory<MandateCancelCertificationViewModel> {
  /**
   * Each provider field matches one ViewModel constructor parameter, and none of them is read
   * until get() runs.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<MandatesRepository> mandatesRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public MandateCancelCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.mandatesRepositoryProvider = mandatesRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order, so
   * callers can obtain the factory without calling the constructor directly.
   */
  public static MandateCancelCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new MandateCancelCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, mandatesRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public MandateCancelCertificationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the
    // constructor's parameter order. If any provider throws, the call ends before a ViewModel is
    // built.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), mandatesRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the ViewModel directly from values that are already resolved, with no providers
   * involved. get() and any caller that already holds the six dependencies therefore share one
   * construction path.
   */
  public static MandateCancelCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, MandatesRepository mandatesRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new MandateCancelCertificationViewModel(context, powerAuth, clientContext, mandatesRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
