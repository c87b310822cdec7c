/*
 * Creates LoanRepaymentPlanViewModel from two providers, the client context and the loans
 * repository, stored once in the constructor. get() reads both providers and passes the values to
 * newInstance, the only constructor call, returning a new view model each time.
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
public final class LoanRepaymentPlanViewModel_Factory implements Factory<LoanRepaymentPlanViewModel> {
  /**
   * Held as a provider so the client context is looked up when a view model is made, not when the
   * factory is built.
   */
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<LoansRepository> loansRepositoryProvider;

  public LoanRepaymentPlanViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  @Override
  public LoanRepaymentPlanViewModel get() {
    return newInstance(mchClientContextProvider.get(), loansRepositoryProvider.get());
  }

  public static LoanRepaymentPlanViewModel newInstance(MchClientContext mchClientContext,
      LoansRepository loansRepository) {
    // The argument order follows the constructor: client context first, then the repository.
    return new LoanRepaymentPlanViewModel(mchClientContext, loansRepository);
  }
}
