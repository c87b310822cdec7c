/*
 * Builds AccountMoreDetailViewModel from four providers: a SavedStateHandle, the client context
 * and two repositories. get resolves every provider on each call and forwards the results through
 * newInstance to the constructor, so each call returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.account;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;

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
public final class AccountMoreDetailViewModel_Factory implements Factory<AccountMoreDetailViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  public AccountMoreDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  @Override
  public AccountMoreDetailViewModel get() {
    // Evaluated left to right, so the SavedStateHandle is obtained first; an exception from any
    // provider leaves the later ones unresolved and no view model is built.
    return newInstance(savedStateHandleProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), loansRepositoryProvider.get());
  }

  // Parameter order mirrors the constructor; keep it in step with the argument list in get
  // whenever the view model signature changes.
  public static AccountMoreDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      LoansRepository loansRepository) {
    // There are no null checks; arguments reach the constructor exactly as given.
    return new AccountMoreDetailViewModel(savedStateHandle, mchClientContext, accountsRepository, loansRepository);
  }
}
