/*
 * Creates AccountInsuranceCertificationViewModel objects for Dagger from six Providers: the
 * Android context, PowerAuth, the client context, the accounts repository and two certification
 * use cases. Either the constructor or the static create stores the providers without calling
 * them. Each get() then resolves all six and passes them to newInstance, which invokes the view
 * model constructor directly. No instance is kept, so every get() yields a separate view model.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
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
public final class AccountInsuranceCertificationViewModel_Factory implements Factory<AccountInsuranceCertificationViewModel> {
  /**
   * Kept as a Provider, so the Context is fetched at each get() rather than when the factory is
   * built.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * Both certification use cases are resolved separately on each get(), and the view model
   * receives both.
   */
  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public AccountInsuranceCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    // Plain assignments. No provider is invoked here, so building the factory never touches the
    // dependencies themselves.
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static counterpart of the constructor. It takes the same six providers in the same order and
   * returns a new factory on every call.
   */
  public static AccountInsuranceCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new AccountInsuranceCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public AccountInsuranceCertificationViewModel get() {
    // Each provider is called exactly once per request, in constructor order. All six parameter
    // types differ, so putting arguments in the wrong order here would fail to compile instead of
    // silently mixing up dependencies.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Lets code that already holds the six dependencies build the view model without providers, with
   * arguments in the same order as get().
   */
  public static AccountInsuranceCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new AccountInsuranceCertificationViewModel(context, powerAuth, mchClientContext, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
