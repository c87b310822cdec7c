/*
 * Builds SavingsGoalNewCertificationViewModel instances for Dagger from six providers: the
 * context, PowerAuth, MchClientContext, the accounts repository and the two certification use
 * cases. The constructor and create store the providers. get() resolves each provider and passes
 * the values to newInstance, the only place that calls the view model constructor. Callers holding
 * concrete values can use newInstance directly.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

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
public final class SavingsGoalNewCertificationViewModel_Factory implements Factory<SavingsGoalNewCertificationViewModel> {
  /**
   * A provider rather than a value, so the context is looked up only when get() runs. The other
   * provider fields follow the same pattern.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores references without resolving them. A null provider surfaces as a NullPointerException
   * only inside get().
   */
  public SavingsGoalNewCertificationViewModel_Factory(Provider<Context> contextProvider,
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

  /**
   * Behaves like the constructor and caches nothing, so each call yields its own factory.
   */
  public static SavingsGoalNewCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new SavingsGoalNewCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * One call means one lookup per provider, in constructor-parameter order, and always a new view
   * model. An exception from any provider aborts construction.
   */
  @Override
  public SavingsGoalNewCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Positional pass-through to the view model constructor. Keep its parameter order aligned with
   * that constructor and with get().
   */
  public static SavingsGoalNewCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new SavingsGoalNewCertificationViewModel(context, powerAuth, mchClientContext, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
