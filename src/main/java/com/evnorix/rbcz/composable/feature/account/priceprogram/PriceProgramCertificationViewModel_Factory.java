/*
 * Builds PriceProgramCertificationViewModel instances for Dagger from eight dependencies. The
 * constructor only stores one javax.inject Provider per dependency and calls none of them.
 * Dependencies are resolved only when get() runs: it asks each provider for a value in
 * constructor-parameter order and passes the results to newInstance. newInstance makes the same
 * constructor call without any providers, so code that already holds the dependencies can build
 * the view model directly.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountDetailRepository;
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;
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
    "cast"
})
public final class PriceProgramCertificationViewModel_Factory implements Factory<PriceProgramCertificationViewModel> {
  // One Provider for each view model constructor argument. These final fields are assigned once
  // and are the factory's only state.
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<AccountDetailRepository> accountDetailRepositoryProvider;

  private final Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider;

  private final Provider<SavingRepository> savingRepositoryProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Stores the providers without invoking them, so creating the factory creates none of the
  // dependencies. Each binding is resolved later, on every call to get().
  public PriceProgramCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<AccountDetailRepository> accountDetailRepositoryProvider,
      Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider,
      Provider<SavingRepository> savingRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.accountDetailRepositoryProvider = accountDetailRepositoryProvider;
    this.accountMaintenanceRepositoryProvider = accountMaintenanceRepositoryProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public PriceProgramCertificationViewModel get() {
    // Each call builds a new view model and calls get() on all eight providers, left to right.
    // Whether a provider hands back a shared or a fresh object depends on that binding's scope. If
    // any provider throws, construction stops before the view model exists.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), accountDetailRepositoryProvider.get(), accountMaintenanceRepositoryProvider.get(), savingRepositoryProvider.get(), mchClientContextProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Forwards its arguments to the constructor in the same order with no null checks of its own.
  // Any validation of the arguments happens inside PriceProgramCertificationViewModel.
  public static PriceProgramCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, AccountDetailRepository accountDetailRepository,
      AccountMaintenanceRepository accountMaintenanceRepository,
      SavingRepository savingRepository, MchClientContext mchClientContext,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new PriceProgramCertificationViewModel(context, powerAuth, accountDetailRepository, accountMaintenanceRepository, savingRepository, mchClientContext, certificationUseCase, finalizeMTokenCertification);
  }
}
