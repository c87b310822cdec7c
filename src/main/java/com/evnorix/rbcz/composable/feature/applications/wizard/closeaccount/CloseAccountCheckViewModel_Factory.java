/*
 * Builds CloseAccountCheckViewModel objects for the dependency-injection graph. The constructor
 * stores one Provider per dependency without reading any of them. get() reads all four providers
 * at call time and passes the values to newInstance, which calls the view model constructor
 * directly. Each get() call therefore yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import android.content.Context;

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
public final class CloseAccountCheckViewModel_Factory implements Factory<CloseAccountCheckViewModel> {
  /**
   * Providers are held instead of values so lookup waits until get(). With an unscoped binding,
   * each view model gets its own object.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  public CloseAccountCheckViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public CloseAccountCheckViewModel get() {
    // Providers are read in the constructor's parameter order: context, client context, accounts
    // repository, catalogs repository.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * creating a factory.
   */
  public static CloseAccountCheckViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      CatalogsRepository catalogsRepository) {
    return new CloseAccountCheckViewModel(context, mchClientContext, accountsRepository, catalogsRepository);
  }
}
