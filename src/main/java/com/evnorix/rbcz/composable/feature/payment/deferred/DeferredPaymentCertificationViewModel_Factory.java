/*
 * Builds a DeferredPaymentCertificationViewModel from ten providers: context, PowerAuth, client
 * context, five repositories and two certification use cases. The constructor and create only
 * store the providers. get() asks each provider for one value in field order and passes the ten
 * values by position to newInstance, which calls the view model constructor. A mismatch in order
 * would only compile if the types happened to line up, so the field, parameter and argument orders
 * must stay identical across all four members.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository;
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
public final class DeferredPaymentCertificationViewModel_Factory implements Factory<DeferredPaymentCertificationViewModel> {
  /**
   * Each provider is set once at construction and read only in get(). A value is requested from
   * every provider on each get() call.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The deferred payments repository sits eighth, between the user repository and the
   * certification use case. It must stay eighth in the constructor, create, get and newInstance so
   * that it lands on the view model's eighth parameter.
   */
  private Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the ten providers without resolving any of them, so building the factory creates no
   * dependency.
   */
  public DeferredPaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deferredPaymentsRepositoryProvider = deferredPaymentsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static entry point equivalent to the public constructor, with the same ten providers in the
   * same order.
   */
  public static DeferredPaymentCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new DeferredPaymentCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, contactsRepositoryProvider, paymentsRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider, deferredPaymentsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * Arguments are evaluated left to right, so context is resolved first and
   * FinalizeMTokenCertification last. If a provider throws, the remaining ones are skipped and no
   * view model is built.
   */
  @Override
  public DeferredPaymentCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), contactsRepositoryProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), deferredPaymentsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model directly from ten objects that are already built, bypassing the
   * providers. Callers must pass them in the view model constructor's order. Nothing here checks
   * for null.
   */
  public static DeferredPaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      ContactsRepository contactsRepository, PaymentsRepository paymentsRepository,
      AccountsRepository accountsRepository, UserRepository userRepository,
      DeferredPaymentsRepository deferredPaymentsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new DeferredPaymentCertificationViewModel(context, powerAuth, mchClientContext, contactsRepository, paymentsRepository, accountsRepository, userRepository, deferredPaymentsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
