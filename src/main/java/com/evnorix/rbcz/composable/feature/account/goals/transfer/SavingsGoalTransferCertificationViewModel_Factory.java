/*
 * Builds SavingsGoalTransferCertificationViewModel objects from six dependency providers. The
 * constructor or create only stores the providers. Each get call pulls one value from every
 * provider and passes them to newInstance, which runs the view model constructor. The argument
 * order (context, auth, client context, accounts repository, certification use case, finalize
 * step) is the same in every method here and has to match the view model constructor, or the call
 * will not compile.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer;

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
public final class SavingsGoalTransferCertificationViewModel_Factory implements Factory<SavingsGoalTransferCertificationViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up when get
   * runs, not when the factory is built.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> authProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * No argument is checked here, so a null provider is accepted and only fails with a
   * NullPointerException once get dereferences it.
   */
  public SavingsGoalTransferCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> authProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does and returns a new factory on
   * each call.
   */
  public static SavingsGoalTransferCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> authProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new SavingsGoalTransferCertificationViewModel_Factory(contextProvider, authProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public SavingsGoalTransferCertificationViewModel get() {
    // Every call builds a new view model; whether the six dependencies are shared between calls
    // depends on how each provider is bound.
    return newInstance(contextProvider.get(), authProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Lets a caller pass already resolved dependencies directly and skip the providers, for example
   * when building the view model by hand.
   */
  public static SavingsGoalTransferCertificationViewModel newInstance(Context context,
      PowerAuth auth, MchClientContext mchClientContext, AccountsRepository accountsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new SavingsGoalTransferCertificationViewModel(context, auth, mchClientContext, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
