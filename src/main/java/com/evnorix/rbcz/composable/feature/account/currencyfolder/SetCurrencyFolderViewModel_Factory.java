/*
 * Builds SetCurrencyFolderViewModel instances from three providers. get() resolves the client
 * context, accounts repository and catalogs repository in that order and passes them to
 * newInstance, which calls the constructor; each call yields a new view model. The order differs
 * from CurrencyFolderViewModel_Factory, where the catalogs repository comes before the accounts
 * repository, so argument lists cannot be copied between the two.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder;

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
public final class SetCurrencyFolderViewModel_Factory implements Factory<SetCurrencyFolderViewModel> {
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public SetCurrencyFolderViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public SetCurrencyFolderViewModel get() {
    return newInstance(mchClientContextProvider.get(), accountsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static SetCurrencyFolderViewModel newInstance(MchClientContext mchClientContext,
      AccountsRepository accountsRepository, CatalogsRepository catalogsRepository) {
    return new SetCurrencyFolderViewModel(mchClientContext, accountsRepository, catalogsRepository);
  }
}
