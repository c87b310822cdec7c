/*
 * Builds ReturnPaymentCertificationViewModel objects for Dagger. The constructor, or the
 * equivalent static create(), stores nine Provider handles and calls none of them. Each get()
 * pulls one value from every provider and hands all nine to newInstance, which calls the view
 * model constructor with them in the same order. Nothing is cached here, so every get() returns a
 * new view model. Whether the dependencies inside it are shared depends on how each provider is
 * bound elsewhere.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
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
public final class ReturnPaymentCertificationViewModel_Factory implements Factory<ReturnPaymentCertificationViewModel> {
  // One provider per view model constructor parameter. They are read only inside get(), so no
  // dependency is resolved until a view model is actually requested.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // Only stores the handles and does no null checks. A null provider shows up as a
  // NullPointerException on the first get(), not here.
  public ReturnPaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Static alternative to the constructor with identical parameters in identical order. It adds no
  // logic of its own.
  public static ReturnPaymentCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReturnPaymentCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, movementsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider, paymentsRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public ReturnPaymentCertificationViewModel get() {
    // Each provider is called exactly once per request, left to right, from context through
    // userRepository. If one throws, creation stops before the view model constructor runs. Two
    // get() calls yield two separate view model objects.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), movementsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  // Direct pass-through to the view model constructor for callers that already hold all nine
  // dependencies and need no providers.
  public static ReturnPaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      MovementsRepository movementsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification,
      PaymentsRepository paymentsRepository, AccountsRepository accountsRepository,
      UserRepository userRepository) {
    return new ReturnPaymentCertificationViewModel(context, powerAuth, mchClientContext, movementsRepository, certificationUseCase, finalizeMTokenCertification, paymentsRepository, accountsRepository, userRepository);
  }
}
