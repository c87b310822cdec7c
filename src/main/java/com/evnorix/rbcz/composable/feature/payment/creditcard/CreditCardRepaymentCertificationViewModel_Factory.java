/*
 * Builds a CreditCardRepaymentCertificationViewModel for injection from nine providers: context,
 * PowerAuth, client context, four repositories and two certification use cases. The constructor
 * only stores the providers and resolves nothing. Each get() call pulls one value from every
 * provider and passes them by position to the static newInstance, which calls the view model
 * constructor. Because the values go by position, the provider order here must match the view
 * model constructor's parameter order.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditCardRepaymentCertificationViewModel_Factory implements Factory<CreditCardRepaymentCertificationViewModel> {
  /**
   * Each provider is set once by the constructor and read only in get(). A value is requested on
   * every get() call, so whether two view models share an instance depends on how that type is
   * bound, not on this class.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public CreditCardRepaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order, from
   * context to FinalizeMTokenCertification. If one of them throws, the later ones are never called
   * and no view model is built.
   */
  @Override
  public CreditCardRepaymentCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), contactsRepositoryProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Takes dependencies that are already built and skips the providers, so a caller holding all
   * nine objects can construct the view model directly. It adds no checks of its own, and any null
   * is handed to the constructor unchanged.
   */
  public static CreditCardRepaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      ContactsRepository contactsRepository, PaymentsRepository paymentsRepository,
      AccountsRepository accountsRepository, UserRepository userRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CreditCardRepaymentCertificationViewModel(context, powerAuth, mchClientContext, contactsRepository, paymentsRepository, accountsRepository, userRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
