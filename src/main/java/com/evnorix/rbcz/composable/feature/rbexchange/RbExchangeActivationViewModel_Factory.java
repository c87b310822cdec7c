/*
 * Creates RbExchangeActivationViewModel objects for the Dagger graph. The constructor and create
 * store three providers, for MchClientContext, AccountsRepository and GetCurrentRatesUseCase,
 * without resolving them. get() asks each provider for a value and passes the results to
 * newInstance, which calls the view model constructor. The three parameter lists and the view
 * model constructor must keep the same order.
 */
package com.evnorix.rbcz.composable.feature.rbexchange;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.composable.feature.currentrates.GetCurrentRatesUseCase;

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
        "cast",
        "deprecation"
})
public final class RbExchangeActivationViewModel_Factory implements Factory<RbExchangeActivationViewModel> {
  // These three provider fields are set once in the constructor and read only in get().
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider;

  // Stores the providers without calling them, so building the factory creates no dependencies.
  public RbExchangeActivationViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.getCurrentRatesUseCaseProvider = getCurrentRatesUseCaseProvider;
  }

  // Static factory method that forwards its arguments to the constructor unchanged.
  public static RbExchangeActivationViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<GetCurrentRatesUseCase> getCurrentRatesUseCaseProvider) {
    return new RbExchangeActivationViewModel_Factory(mchClientContextProvider, accountsRepositoryProvider, getCurrentRatesUseCaseProvider);
  }

  // Resolves the providers in the order written, MchClientContext first. A provider that throws
  // stops the process before the view model is constructed. Whether a fresh dependency is returned
  // on each call depends on the provider's scope, not on this factory.
  @Override
  public RbExchangeActivationViewModel get() {
    return newInstance(mchClientContextProvider.get(), accountsRepositoryProvider.get(), getCurrentRatesUseCaseProvider.get());
  }

  // Builds the view model directly from already-resolved dependencies and adds no null checks of
  // its own.
  public static RbExchangeActivationViewModel newInstance(MchClientContext mchClientContext,
      AccountsRepository accountsRepository, GetCurrentRatesUseCase getCurrentRatesUseCase) {
    return new RbExchangeActivationViewModel(mchClientContext, accountsRepository, getCurrentRatesUseCase);
  }
}
