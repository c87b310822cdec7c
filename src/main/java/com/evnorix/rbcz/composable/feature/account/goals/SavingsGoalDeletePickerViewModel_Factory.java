/*
 * Builds SavingsGoalDeletePickerViewModel instances for Dagger from three providers: the context,
 * MchClientContext and GetSavingGoalsUseCase. create and the constructor store the providers.
 * get() resolves them and hands the values to newInstance, which invokes the view model
 * constructor.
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
public final class SavingsGoalDeletePickerViewModel_Factory implements Factory<SavingsGoalDeletePickerViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  /**
   * Only keeps the providers; no dependency is resolved until get().
   */
  public SavingsGoalDeletePickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  public static SavingsGoalDeletePickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new SavingsGoalDeletePickerViewModel_Factory(contextProvider, mchClientContextProvider, getSavingGoalsUseCaseProvider);
  }

  /**
   * Resolves each of the three providers once per call and returns a fresh view model every time.
   * A provider that throws stops construction before the view model exists.
   */
  @Override
  public SavingsGoalDeletePickerViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Argument order mirrors the view model constructor. Callers with ready-made values can use this
   * method directly instead of going through the providers.
   */
  public static SavingsGoalDeletePickerViewModel newInstance(Context context,
      MchClientContext mchClientContext, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new SavingsGoalDeletePickerViewModel(context, mchClientContext, getSavingGoalsUseCase);
  }
}
