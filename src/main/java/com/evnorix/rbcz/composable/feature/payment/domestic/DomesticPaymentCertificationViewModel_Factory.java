/*
 * Builds DomesticPaymentCertificationViewModel instances for dependency injection by keeping one
 * Provider per constructor dependency and resolving all of them on each request. create wraps the
 * nine providers in a factory, get pulls one value from each provider and hands them to
 * newInstance, and newInstance calls the view model constructor directly. Callers that already
 * hold the dependencies can use the static newInstance and skip the providers. The only state is
 * the nine provider references, set once in the constructor and read on every get.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomesticPaymentCertificationViewModel_Factory implements Factory<DomesticPaymentCertificationViewModel> {
  // Each provider field feeds exactly one constructor argument, and get reads them in the same
  // order as the parameters of newInstance.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get runs.
  public DomesticPaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Static entry point that does the same as the constructor. Every provider has a distinct type
  // argument, so passing them in the wrong order fails to compile rather than wiring the wrong
  // dependency.
  public static DomesticPaymentCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new DomesticPaymentCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, contactsRepositoryProvider, paymentsRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public DomesticPaymentCertificationViewModel get() {
    // Java evaluates the nine get calls left to right, so contextProvider is resolved first and
    // finalizeMTokenCertificationProvider last. If any provider throws, the later ones are not
    // called and no view model is built. Each call to this method constructs a new view model
    // object.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), contactsRepositoryProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  public static DomesticPaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, ContactsRepository contactsRepository,
      PaymentsRepository paymentsRepository, AccountsRepository accountsRepository,
      UserRepository userRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    // Passes the values straight through with no checks of its own, so whatever the providers
    // returned, null included, reaches the view model constructor.
    return new DomesticPaymentCertificationViewModel(context, powerAuth, clientContext, contactsRepository, paymentsRepository, accountsRepository, userRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
