/*
 * Builds SavingsGoalDetailViewModel instances for Dagger from five providers: the context, the
 * session manager, SpokRepository, MchClientContext and GetSavingGoalsUseCase. The providers are
 * stored by the constructor, also reached through create, and resolved only in get(). get() then
 * forwards the values to newInstance, the single place that calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.SpokRepository;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalDetailViewModel_Factory implements Factory<SavingsGoalDetailViewModel> {
  private Provider<Context> contextProvider;

  /**
   * Typed as the ISessionManager interface, so any binding of that interface in the graph
   * satisfies it.
   */
  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  /**
   * Keeps references only; building the factory resolves nothing, and a null provider fails only
   * once get() calls it.
   */
  public SavingsGoalDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  /**
   * Equivalent to the constructor, with no caching, so repeated calls give distinct factories.
   */
  public static SavingsGoalDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new SavingsGoalDetailViewModel_Factory(contextProvider, sessionManagerProvider, spokRepositoryProvider, mchClientContextProvider, getSavingGoalsUseCaseProvider);
  }

  /**
   * Each call asks all five providers for a value once and always constructs a new view model.
   * Whether those values are shared across calls is up to each provider's scoping.
   */
  @Override
  public SavingsGoalDetailViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), spokRepositoryProvider.get(), mchClientContextProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  /**
   * Forwards arguments by position. The order must match the SavingsGoalDetailViewModel
   * constructor and the order used in get().
   */
  public static SavingsGoalDetailViewModel newInstance(Context context,
      ISessionManager sessionManager, SpokRepository spokRepository,
      MchClientContext mchClientContext, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new SavingsGoalDetailViewModel(context, sessionManager, spokRepository, mchClientContext, getSavingGoalsUseCase);
  }
}
