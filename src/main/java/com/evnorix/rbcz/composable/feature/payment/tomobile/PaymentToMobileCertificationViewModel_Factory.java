/*
 * Builds PaymentToMobileCertificationViewModel objects for Dagger from nine injected providers.
 * The constructor only stores the providers. get() pulls one value from each provider and hands
 * them to the static newInstance, which calls the view model constructor. newInstance can also be
 * called directly with objects already in hand, without any providers.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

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

/**
 * Keeps no view model of its own. Each get() ends in a new view model, but the dependencies inside
 * it are whatever each provider returns, shared or fresh depending on how that binding is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentToMobileCertificationViewModel_Factory implements Factory<PaymentToMobileCertificationViewModel> {
  /**
   * The nine provider fields are assigned only in the constructor and read only in get(). Their
   * order matches the view model constructor's parameters.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no Context,
   * repository or use case. A null provider passed here only fails later, when get() calls it.
   */
  public PaymentToMobileCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Calls the providers left to right, Context first and FinalizeMTokenCertification last. If one
   * throws, the later ones are never asked.
   */
  @Override
  public PaymentToMobileCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), contactsRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), userRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Passes the arguments straight to the view model constructor in the same order. All parameters
   * have distinct types, so swapping two of them fails to compile instead of wiring the wrong
   * object.
   */
  public static PaymentToMobileCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext, ContactsRepository contactsRepository,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      UserRepository userRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new PaymentToMobileCertificationViewModel(context, powerAuth, mchClientContext, contactsRepository, accountsRepository, paymentsRepository, userRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
