/*
 * Builds AccountStatementsViewModel from providers of a SavedStateHandle, the accounts repository
 * and the client context. get resolves them in that order on every call and passes them through
 * newInstance to the constructor, so each call yields a separate view model.
 */
package com.evnorix.rbcz.composable.feature.account;

import androidx.lifecycle.SavedStateHandle;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountStatementsViewModel_Factory implements Factory<AccountStatementsViewModel> {
  // The field order differs from AccountStatementDetailViewModel_Factory: here the repository
  // comes before the client context, matching this view model's constructor.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public AccountStatementsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  @Override
  public AccountStatementsViewModel get() {
    // A provider that throws stops resolution of the ones after it, and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), accountsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  public static AccountStatementsViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsRepository accountsRepository, MchClientContext mchClientContext) {
    // Arguments, nulls included, go to the constructor unchanged.
    return new AccountStatementsViewModel(savedStateHandle, accountsRepository, mchClientContext);
  }
}
