/*
 * Produces AccountInsuranceDetailViewModel objects for Dagger from three Providers, for the
 * context, the accounts repository and the client context. The providers are stored at
 * construction. Each get() resolves them and hands the values to newInstance, which calls the view
 * model constructor, so no instance is reused between calls.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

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
public final class AccountInsuranceDetailViewModel_Factory implements Factory<AccountInsuranceDetailViewModel> {
  /**
   * Held as a Provider, so the value is looked up on each get() rather than once.
   */
  private Provider<Context> contextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public AccountInsuranceDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    // Assignment only. The providers run no earlier than get().
    this.mchClientContextProvider = mchClientContextProvider;
  }

  public static AccountInsuranceDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    // Same as calling the constructor, with providers in the same order: context, repository,
    // client context.
    return new AccountInsuranceDetailViewModel_Factory(contextProvider, accountsRepositoryProvider, mchClientContextProvider);
  }

  @Override
  public AccountInsuranceDetailViewModel get() {
    // Unlike the agreement factory, the repository comes before the client context here, matching
    // this view model's constructor order.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  public static AccountInsuranceDetailViewModel newInstance(Context context,
      AccountsRepository accountsRepository, MchClientContext mchClientContext) {
    // Builds the view model directly from resolved dependencies, bypassing the providers.
    return new AccountInsuranceDetailViewModel(context, accountsRepository, mchClientContext);
  }
}
