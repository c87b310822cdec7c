/*
 * Constructs LoanManagementInstalmentViewModel from a client-context provider and a
 * loans-repository provider. The providers are stored at construction and read on each get(),
 * which forwards the resolved pair to newInstance. Only newInstance calls the constructor, so code
 * holding both values can call it directly.
 */
package com.evnorix.rbcz.composable.feature.loan;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.LoansRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoanManagementInstalmentViewModel_Factory implements Factory<LoanManagementInstalmentViewModel> {
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<LoansRepository> loansRepositoryProvider;

  public LoanManagementInstalmentViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  @Override
  public LoanManagementInstalmentViewModel get() {
    // Each call asks both providers again and returns a distinct view model.
    return newInstance(mchClientContextProvider.get(), loansRepositoryProvider.get());
  }

  public static LoanManagementInstalmentViewModel newInstance(MchClientContext mchClientContext,
      LoansRepository loansRepository) {
    // Keep this argument order aligned with the view model constructor.
    return new LoanManagementInstalmentViewModel(mchClientContext, loansRepository);
  }
}
