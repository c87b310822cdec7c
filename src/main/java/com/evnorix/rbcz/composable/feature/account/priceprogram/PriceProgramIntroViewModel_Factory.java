/*
 * Creates PriceProgramIntroViewModel instances for Dagger from seven dependencies held as
 * providers. The constructor stores the providers and resolves nothing. get() resolves all seven
 * in parameter order and passes them to newInstance. newInstance is a static path to the same
 * constructor for callers that already have the values.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountDetailRepository;
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;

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
    "cast"
})
public final class PriceProgramIntroViewModel_Factory implements Factory<PriceProgramIntroViewModel> {
  // One final Provider per view model dependency. The factory keeps no other state.
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AccountDetailRepository> accountDetailRepositoryProvider;

  private final Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider;

  private final Provider<SavingRepository> savingRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Keeps all seven providers without calling them, so no repository or context object is obtained
  // until get() runs.
  public PriceProgramIntroViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AccountDetailRepository> accountDetailRepositoryProvider,
      Provider<AccountMaintenanceRepository> accountMaintenanceRepositoryProvider,
      Provider<SavingRepository> savingRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.accountDetailRepositoryProvider = accountDetailRepositoryProvider;
    this.accountMaintenanceRepositoryProvider = accountMaintenanceRepositoryProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public PriceProgramIntroViewModel get() {
    // Each call yields a new PriceProgramIntroViewModel after requesting a value from every
    // provider, left to right. An exception from any provider ends the call with no view model
    // built.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), accountDetailRepositoryProvider.get(), accountMaintenanceRepositoryProvider.get(), savingRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Passes the seven arguments to the constructor unchanged and in order. It adds no checks, so
  // null handling is left to the view model.
  public static PriceProgramIntroViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      AccountDetailRepository accountDetailRepository,
      AccountMaintenanceRepository accountMaintenanceRepository,
      SavingRepository savingRepository, CatalogsRepository catalogsRepository) {
    return new PriceProgramIntroViewModel(context, mchClientContext, accountsRepository, accountDetailRepository, accountMaintenanceRepository, savingRepository, catalogsRepository);
  }
}
