/*
 * Builds SavingsGoalNewViewModel instances for Dagger from three providers: the context,
 * MchClientContext and GetSavingGoalsUseCase. The providers are stored by the constructor or
 * create. They are resolved together in get(), which forwards the values to newInstance to call
 * the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalNewViewModel_Factory implements Factory<SavingsGoalNewViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  /**
   * Keeps the three providers unresolved until get() is called.
   */
  public SavingsGoalNewViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  public static SavingsGoalNewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new SavingsGoalNewViewModel_Factory(contextProvider, mchClientContextProvider, getSavingGoalsUseCaseProvider);
  }

  /**
   * Every call resolves all three providers once and always returns a new SavingsGoalNewViewModel.
   * A provider that throws prevents construction.
   */
  @Override
  public SavingsGoalNewViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Argument order follows the view model constructor, which callers can reach here without
   * providers.
   */
  public static SavingsGoalNewViewModel newInstance(Context context,
      MchClientContext mchClientContext, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new SavingsGoalNewViewModel(context, mchClientContext, getSavingGoalsUseCase);
  }
}
