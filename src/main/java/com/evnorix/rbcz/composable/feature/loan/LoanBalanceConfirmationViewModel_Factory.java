/*
 * Produces LoanBalanceConfirmationViewModel instances from two providers, the client context and
 * the loans repository. get() resolves both on each call and forwards them to newInstance, which
 * constructs the view model. The stored providers are the only state and never change after
 * construction.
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
public final class LoanBalanceConfirmationViewModel_Factory implements Factory<LoanBalanceConfirmationViewModel> {
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<LoansRepository> loansRepositoryProvider;

  public LoanBalanceConfirmationViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  @Override
  public LoanBalanceConfirmationViewModel get() {
    // The client context is resolved before the repository, matching the constructor's parameter
    // order.
    return newInstance(mchClientContextProvider.get(), loansRepositoryProvider.get());
  }

  public static LoanBalanceConfirmationViewModel newInstance(MchClientContext mchClientContext,
      LoansRepository loansRepository) {
    // This is the only call to the constructor. The two arguments have distinct types, so
    // reordering the constructor fails to compile here instead of silently swapping the values.
    return new LoanBalanceConfirmationViewModel(mchClientContext, loansRepository);
  }
}
