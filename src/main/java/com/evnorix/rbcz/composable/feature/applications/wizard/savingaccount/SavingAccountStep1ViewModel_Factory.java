/*
 * Creates SavingAccountStep1ViewModel instances from six dependency providers: Context, client
 * context, and the wizard, accounts, saving and catalogs repositories. The constructor only keeps
 * the providers. Each get call resolves all six in a fixed order and forwards them to newInstance,
 * which invokes the view model constructor. Nothing is cached here, so two get calls produce two
 * view models. Whether their dependencies are the same objects is decided by the providers' own
 * bindings.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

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
    "KotlinInternalInJava"
})
public final class SavingAccountStep1ViewModel_Factory implements Factory<SavingAccountStep1ViewModel> {
  // Context provider, read only when get builds a view model, never during construction.
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<SavingRepository> savingRepositoryProvider;

  // Provider for the sixth and last constructor argument; adding a dependency means extending this
  // field list, the constructor, get and newInstance together.
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Stores the six providers unchanged and invokes none of them, so no dependency is created until
  // get runs.
  public SavingAccountStep1ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SavingRepository> savingRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public SavingAccountStep1ViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), savingRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Direct construction path for code that already holds the resolved dependencies. It performs no
  // validation, so nulls pass through to the view model.
  public static SavingAccountStep1ViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      AccountsRepository accountsRepository, SavingRepository savingRepository,
      CatalogsRepository catalogsRepository) {
    return new SavingAccountStep1ViewModel(context, clientContext, wizardRepository, accountsRepository, savingRepository, catalogsRepository);
  }
}
