/*
 * Builds CurrencyFolderCertificationViewModel instances for dependency injection. The factory
 * keeps seven providers, one per constructor argument. get() asks each provider for a value in
 * constructor order and hands the values to newInstance, which invokes the constructor. Nothing is
 * cached, so each get() produces a fresh view model, and a provider that throws stops that build
 * before the constructor runs.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository;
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
public final class CurrencyFolderCertificationViewModel_Factory implements Factory<CurrencyFolderCertificationViewModel> {
  /**
   * Providers are stored unresolved, since the constructor only records them; creating the factory
   * does not create the Context, PowerAuth or repository objects.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public CurrencyFolderCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountMaintenanceRepositoryProvider = accountMaintenanceRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public CurrencyFolderCertificationViewModel get() {
    // Arguments are evaluated left to right, so the Context provider is called first and the
    // FinalizeMTokenCertification provider last; if one of them throws, the providers after it are
    // not called.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountMaintenanceRepositoryProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Static entry point that builds the view model from values already obtained, without the
   * providers. Its argument order mirrors the constructor, so adding a dependency means changing
   * the fields, the factory constructor, get() and this method together.
   */
  public static CurrencyFolderCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      AccountMaintenanceRepository accountMaintenanceRepository,
      AccountsRepository accountsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CurrencyFolderCertificationViewModel(context, powerAuth, mchClientContext, accountMaintenanceRepository, accountsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
