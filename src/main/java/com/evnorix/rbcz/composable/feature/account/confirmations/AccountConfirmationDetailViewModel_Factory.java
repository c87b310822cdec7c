/*
 * Builds AccountConfirmationDetailViewModel instances for dependency injection. It holds one
 * Provider per constructor argument, and each get() call resolves all three and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so every get() yields a new
 * view model.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations;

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
public final class AccountConfirmationDetailViewModel_Factory implements Factory<AccountConfirmationDetailViewModel> {
  /**
   * Each provider is asked for its value only inside get(), not when the factory is built, so the
   * dependencies are resolved again for every view model.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public AccountConfirmationDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public AccountConfirmationDetailViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get());
  }

  public static AccountConfirmationDetailViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository) {
    return new AccountConfirmationDetailViewModel(context, mchClientContext, accountsRepository);
  }
}
