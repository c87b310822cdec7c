/*
 * Builds RbExchangeFormCertificationViewModel instances for Dagger from eight dependencies. The
 * constructor, or the static create(), stores one Provider per dependency. Each get() then asks
 * every provider for a value and passes the eight values, in constructor order, to newInstance,
 * which calls the view model constructor. The factory keeps no state besides the eight providers,
 * so one instance can serve any number of get() calls.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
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
 * Implements Dagger's Factory, which is a Provider, so any consumer of the view model can call
 * get() on it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormCertificationViewModel_Factory implements Factory<RbExchangeFormCertificationViewModel> {
  /**
   * Providers are stored instead of values, so dependencies are fetched when a view model is
   * built, not when the factory is made.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * The parameter order is the same in newInstance and in the view model constructor. All eight
   * provider types differ, so passing two of them in the wrong order would not compile.
   */
  public RbExchangeFormCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static shortcut that returns a new factory holding the same eight providers in the same order.
   */
  public static RbExchangeFormCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new RbExchangeFormCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, paymentsRepositoryProvider, accountsRepositoryProvider, userRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public RbExchangeFormCertificationViewModel get() {
    // Calls each provider's get() once, from left to right, and builds a new view model on every
    // call. If a provider throws, the later providers are not called and no view model is made.
    // Whether two view models share a dependency depends on how that provider is bound.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get(), userRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model directly from ready values, with no providers involved. get() delegates
   * here after it resolves its providers.
   */
  public static RbExchangeFormCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository, AccountsRepository accountsRepository,
      UserRepository userRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new RbExchangeFormCertificationViewModel(context, powerAuth, mchClientContext, paymentsRepository, accountsRepository, userRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
