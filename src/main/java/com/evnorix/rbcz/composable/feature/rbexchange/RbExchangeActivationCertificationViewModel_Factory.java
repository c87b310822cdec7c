/*
 * Creates RbExchangeActivationCertificationViewModel objects for the Dagger graph. The constructor
 * and create only store one Provider per dependency, so nothing is resolved until get() runs.
 * get() asks each provider for a value and hands all six to newInstance, which calls the view
 * model constructor. The order Context, PowerAuth, MchClientContext, AccountsRepository,
 * CertificationUseCase, FinalizeMTokenCertification must match the view model constructor in the
 * fields, the constructor, create, get and newInstance.
 */
package com.evnorix.rbcz.composable.feature.rbexchange;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class RbExchangeActivationCertificationViewModel_Factory implements Factory<RbExchangeActivationCertificationViewModel> {
  // Each provider field is written only by the constructor and read only in get(), one field per
  // view model constructor parameter.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Stores the providers without calling them, so building the factory never triggers creation of
  // any dependency.
  public RbExchangeActivationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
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

  // Static entry point that only forwards to the constructor; it keeps the same parameter order so
  // callers can pass providers positionally.
  public static RbExchangeActivationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new RbExchangeActivationCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // Resolves the providers left to right in the order written, so dependencies are created in that
  // order. If any provider throws, the view model is never constructed. Whether each call yields a
  // new dependency object or a shared one depends on how that provider is scoped, not on this
  // factory.
  @Override
  public RbExchangeActivationCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Static so code that already holds resolved dependencies can build the view model without
  // wrapping them in providers. It adds no checks, so any null argument reaches the view model
  // constructor unchanged.
  public static RbExchangeActivationCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new RbExchangeActivationCertificationViewModel(context, powerAuth, mchClientContext, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
