/*
 * Builds DeletePhoneNumberRegistrationCertificationViewModel instances for dependency injection
 * from six providers: Context, PowerAuth, MchClientContext, AccountsRepository,
 * CertificationUseCase and FinalizeMTokenCertification. The constructor or the static create
 * stores the providers without resolving them. Each get() call then asks every provider for a
 * value and passes the six values to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with ready objects, without any providers.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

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
public final class DeletePhoneNumberRegistrationCertificationViewModel_Factory implements Factory<DeletePhoneNumberRegistrationCertificationViewModel> {
  /**
   * Providers are stored rather than resolved, so a value is fetched only when get() runs and is
   * fetched again on every later call.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public DeletePhoneNumberRegistrationCertificationViewModel_Factory(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static alternative to the constructor: it only wraps the six providers and resolves none of
   * them.
   */
  public static DeletePhoneNumberRegistrationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new DeletePhoneNumberRegistrationCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public DeletePhoneNumberRegistrationCertificationViewModel get() {
    // Resolves the providers in constructor-parameter order and builds a fresh view model on each
    // call. Nothing is cached here, so two calls give two instances, though a provider may itself
    // return a shared object.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Argument order must match the view model constructor exactly. Any reordering of the
   * constructor parameters has to be mirrored here and in get().
   */
  public static DeletePhoneNumberRegistrationCertificationViewModel newInstance(
      Context context, PowerAuth powerAuth, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new DeletePhoneNumberRegistrationCertificationViewModel(context, powerAuth, mchClientContext, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
