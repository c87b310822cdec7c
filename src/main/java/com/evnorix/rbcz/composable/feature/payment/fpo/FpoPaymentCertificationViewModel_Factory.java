/*
 * Builds FpoPaymentCertificationViewModel for Dagger from nine injected providers. The constructor
 * only stores the providers and calls none of them. Each get() call resolves all nine providers,
 * left to right, and passes the values to the static newInstance. newInstance then calls the view
 * model's constructor in the same argument order. A dependency that cannot be built therefore
 * fails inside get(), not when the factory itself is created.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FpoPaymentCertificationViewModel_Factory implements Factory<FpoPaymentCertificationViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() asks the graph again for every
   * dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Only assigns fields, so creating the factory never triggers construction of any dependency.
   */
  public FpoPaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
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
   * Nothing is cached here: every call resolves each provider once and builds a separate view
   * model.
   */
  @Override
  public FpoPaymentCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), contactsRepositoryProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Static, so a view model can be built from values already in hand without a factory instance.
   * The arguments pass through unchanged, and their order follows the constructor's.
   */
  public static FpoPaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      ContactsRepository contactsRepository, PaymentsRepository paymentsRepository,
      AccountsRepository accountsRepository, UserRepository userRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new FpoPaymentCertificationViewModel(context, powerAuth, mchClientContext, contactsRepository, paymentsRepository, accountsRepository, userRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
