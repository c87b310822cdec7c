/*
 * Creates CurrentRatesViewModel from four dependencies: the Android context, the accounts
 * repository, the client context and GetCurrentRatesUseCase. Each dependency is held as a provider
 * from construction. get resolves all four in turn and hands them to newInstance, which calls the
 * model constructor. Unlike the other factories in this package, the client context comes third
 * here, after the accounts repository.
 */
package com.evnorix.rbcz.composable.feature.currentrates;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentRatesViewModel_Factory implements Factory<CurrentRatesViewModel> {
  private Provider<Context> contextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * The use case is injected like the repositories, through its own provider, so the way it is
   * constructed stays outside this class.
   */
  private Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider;

  public CurrentRatesViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.getCurrentRatesUseCaseProvider = getCurrentRatesUseCaseProvider;
  }

  /**
   * Static wrapper used for wiring the graph; the providers must come in the same order as the
   * constructor's parameters.
   */
  public static CurrentRatesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider) {
    return new CurrentRatesViewModel_Factory(contextProvider, accountsRepositoryProvider, mchClientContextProvider, getCurrentRatesUseCaseProvider);
  }

  @Override
  public CurrentRatesViewModel get() {
    // Every call resolves all four providers again and returns a new model; whether a dependency
    // is shared depends on its provider's scope.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), mchClientContextProvider.get(), getCurrentRatesUseCaseProvider.get());
  }

  /**
   * Lets a model be built from ready objects without providers; arguments go to the constructor in
   * this exact order.
   */
  public static CurrentRatesViewModel newInstance(Context context,
      AccountsRepository accountsRepository, MchClientContext mchClientContext,
      GetCurrentRatesUseCase getCurrentRatesUseCase) {
    return new CurrentRatesViewModel(context, accountsRepository, mchClientContext, getCurrentRatesUseCase);
  }
}
