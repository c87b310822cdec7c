/*
 * Builds CurrencyFolderViewModel instances from four providers, one per constructor argument.
 * get() resolves the SavedStateHandle, client context, catalogs repository and accounts repository
 * in that order, then passes them to newInstance, which calls the constructor. No result is kept,
 * so each call returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrencyFolderViewModel_Factory implements Factory<CurrencyFolderViewModel> {
  /**
   * The SavedStateHandle is bound in the view model component, so each view model built here
   * receives the handle of its own component rather than a shared one.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public CurrencyFolderViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public CurrencyFolderViewModel get() {
    return newInstance(savedStateHandleProvider.get(), mchClientContextProvider.get(), catalogsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * Takes values that are already resolved, so a view model can be built without providers.
   */
  public static CurrencyFolderViewModel newInstance(SavedStateHandle savedStateHandle,
      MchClientContext mchClientContext, CatalogsRepository catalogsRepository,
      AccountsRepository accountsRepository) {
    return new CurrencyFolderViewModel(savedStateHandle, mchClientContext, catalogsRepository, accountsRepository);
  }
}
