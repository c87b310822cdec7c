/*
 * Builds InAppVerificationCertificationViewModel from seven dependencies: an Android Context, a
 * PowerAuth, a client context, the credit and debit card repositories, a CertificationUseCase and
 * a FinalizeMTokenCertification. The constructor and create only store the providers. The get
 * method resolves them all and passes them to newInstance, which calls the view model constructor
 * in the same parameter order. No instance is kept, so every get builds a new view model and
 * queries every provider again.
 */
package com.evnorix.rbcz.composable.feature.inappverification;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
    "rawtypes"
})
public final class InAppVerificationCertificationViewModel_Factory implements Factory<InAppVerificationCertificationViewModel> {
  // This holds the plain Android Context. Keep it apart from clientContextProvider, which supplies
  // MchClientContext; the constructor takes them as the first and third arguments.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  // The credit and debit card repository providers are adjacent and take distinct types, so a
  // mix-up between them is caught at compile time.
  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  // The two certification dependencies are separate types, and both are passed through to the view
  // model in this order: use case first, finalize step second.
  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Only assigns fields and never calls get, so constructing the factory has no effect on the
  // dependencies. A null provider surfaces only when get dereferences it.
  public InAppVerificationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Static entry point that forwards the seven providers unchanged to the constructor, in
  // identical order.
  public static InAppVerificationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new InAppVerificationCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, creditCardsRepositoryProvider, debitCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // Arguments are evaluated left to right, so each provider's get runs once per call in parameter
  // order. An exception from any of them stops the later providers from being queried, and no view
  // model is built.
  @Override
  public InAppVerificationCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), creditCardsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Static, so callers with already-resolved dependencies can skip the providers. The argument
  // list must match the InAppVerificationCertificationViewModel constructor exactly.
  public static InAppVerificationCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext,
      CreditCardsRepository creditCardsRepository, DebitCardsRepository debitCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new InAppVerificationCertificationViewModel(context, powerAuth, clientContext, creditCardsRepository, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
