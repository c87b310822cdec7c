/*
 * Builds PaymentCancelCertificationViewModel from eight providers: the context, PowerAuth, the
 * client context, the payments, operations and accounts repositories, and two certification use
 * cases. The factory stores the providers unchanged and reads them only in get(), so whether a
 * dependency is shared or fresh depends on how its own binding is scoped. get() resolves all eight
 * values and hands them to newInstance, which calls the ViewModel constructor, so every call
 * returns a separate ViewModel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.OperationsRepository;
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
public final class PaymentCancelCertificationViewModel_Factory implements Factory<PaymentCancelCertificationViewModel> {
  /**
   * Each of the eight provider fields feeds exactly one constructor parameter. They are kept
   * unresolved until get() runs.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<OperationsRepository> operationsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Only stores the providers. No dependency is created here, so building the factory is cheap
   * even when the dependencies are expensive to create.
   */
  public PaymentCancelCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<OperationsRepository> operationsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.operationsRepositoryProvider = operationsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static equivalent of the constructor, with the same eight providers in the same order.
   */
  public static PaymentCancelCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<OperationsRepository> operationsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new PaymentCancelCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, paymentsRepositoryProvider, operationsRepositoryProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public PaymentCancelCertificationViewModel get() {
    // The eight providers are resolved left to right, in constructor order. A failure in any of
    // them ends the call before a ViewModel exists. Because the argument types all differ, a
    // reordering here would fail to compile rather than silently pass the wrong value.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), paymentsRepositoryProvider.get(), operationsRepositoryProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the ViewModel from already resolved dependencies. get() relies on this method, and
   * callers holding the eight values can use it without providers.
   */
  public static PaymentCancelCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, PaymentsRepository paymentsRepository,
      OperationsRepository operationsRepository, AccountsRepository accountsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new PaymentCancelCertificationViewModel(context, powerAuth, clientContext, paymentsRepository, operationsRepository, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
