/*
 * Builds LoanInsuranceCertificationViewModel instances for Dagger from six dependencies: an
 * Android Context, a PowerAuth object, the client context, a loans repository, a
 * CertificationUseCase and a FinalizeMTokenCertification. The constructor stores the six providers
 * and does nothing else. Each get() call resolves every provider once, in constructor order, and
 * passes the values to newInstance. newInstance is the only place here that calls the view model
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.LoansRepository;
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
public final class LoanInsuranceCertificationViewModel_Factory implements Factory<LoanInsuranceCertificationViewModel> {
  // Context provider, whose value becomes the applicationContext argument.
  private Provider<Context> contextProvider;

  // Provider for the PowerAuth object, which is second in every parameter list here, right after
  // the Context.
  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  // Provider for the loans repository, the fourth argument.
  private Provider<LoansRepository> loansRepositoryProvider;

  // Provider for CertificationUseCase, the fifth argument.
  private Provider<CertificationUseCase> certificationUseCaseProvider;

  // Provider for FinalizeMTokenCertification, the last argument. All six types differ, so a
  // misordered argument fails to compile rather than passing the wrong object.
  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public LoanInsuranceCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Static entry point returning a factory over the same six providers; it adds nothing beyond the
  // constructor.
  public static LoanInsuranceCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new LoanInsuranceCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, loansRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public LoanInsuranceCertificationViewModel get() {
    // Resolves all six providers in order on every call. Whether a dependency is shared or fresh
    // is therefore decided by its own binding, not by this factory.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), loansRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Builds the view model straight from six ready values, bypassing providers.
  public static LoanInsuranceCertificationViewModel newInstance(Context applicationContext,
      PowerAuth powerAuth, MchClientContext clientContext, LoansRepository loansRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new LoanInsuranceCertificationViewModel(applicationContext, powerAuth, clientContext, loansRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
