/*
 * Builds CurrentAccountStep3ViewModel objects from seven providers: a Context, an MchClientContext
 * and the wizard, current-account, clients, contacts and catalogs repositories, the same set and
 * order as step 2. create wraps the providers in a factory. get reads every provider once and
 * passes the values to newInstance, which calls the constructor directly for callers that already
 * hold the dependencies.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.CurrentAccountRepository;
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
public final class CurrentAccountStep3ViewModel_Factory implements Factory<CurrentAccountStep3ViewModel> {
  // Assigned only by the constructor and read only by get. A null provider is not rejected here
  // and fails only when get dereferences it.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<CurrentAccountRepository> currentAccountRepositoryProvider;

  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Constructor, create, get and newInstance all list the dependencies in one order. A change to
  // the ViewModel's constructor must be mirrored in all four places.
  public CurrentAccountStep3ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.currentAccountRepositoryProvider = currentAccountRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  public static CurrentAccountStep3ViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new CurrentAccountStep3ViewModel_Factory(contextProvider, clientContextProvider, wizardRepositoryProvider, currentAccountRepositoryProvider, clientsRepositoryProvider, contactsRepositoryProvider, catalogsRepositoryProvider);
  }

  @Override
  public CurrentAccountStep3ViewModel get() {
    // Evaluated left to right: the context provider first, the catalogs provider last. An
    // exception from any provider stops the later ones and no ViewModel is built. Three calls to
    // get make twenty-one provider lookups.
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), currentAccountRepositoryProvider.get(), clientsRepositoryProvider.get(), contactsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static CurrentAccountStep3ViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      CurrentAccountRepository currentAccountRepository, ClientsRepository clientsRepository,
      ContactsRepository contactsRepository, CatalogsRepository catalogsRepository) {
    // Always constructs a new object, so two calls give two distinct step 3 ViewModels.
    return new CurrentAccountStep3ViewModel(context, clientContext, wizardRepository, currentAccountRepository, clientsRepository, contactsRepository, catalogsRepository);
  }
}
