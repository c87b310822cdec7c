/*
 * Builds CurrentAccountStep2ViewModel objects from seven providers: a Context, an MchClientContext
 * and the wizard, current-account, clients, contacts and catalogs repositories. create wraps the
 * providers in a factory. get reads every provider once and forwards the values to newInstance,
 * which calls the constructor directly. Step 3's factory takes the same seven dependencies in the
 * same order.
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
public final class CurrentAccountStep2ViewModel_Factory implements Factory<CurrentAccountStep2ViewModel> {
  // The seven provider fields are assigned only in the constructor and read only in get. Since
  // none is checked for null, a null provider is detected only when get runs.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<CurrentAccountRepository> currentAccountRepositoryProvider;

  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  // The parameter order here has to match both get and newInstance. Swapping two repository
  // providers of different types fails to compile, but the order still decides which provider is
  // asked first.
  public CurrentAccountStep2ViewModel_Factory(Provider<Context> contextProvider,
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

  public static CurrentAccountStep2ViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new CurrentAccountStep2ViewModel_Factory(contextProvider, clientContextProvider, wizardRepositoryProvider, currentAccountRepositoryProvider, clientsRepositoryProvider, contactsRepositoryProvider, catalogsRepositoryProvider);
  }

  @Override
  public CurrentAccountStep2ViewModel get() {
    // Arguments are evaluated left to right, so the context provider is asked first and the
    // catalogs provider last. If, say, the clients provider throws, the contacts and catalogs
    // providers are never called. Each call to get makes seven provider lookups, so two calls make
    // fourteen.
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), currentAccountRepositoryProvider.get(), clientsRepositoryProvider.get(), contactsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static CurrentAccountStep2ViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      CurrentAccountRepository currentAccountRepository, ClientsRepository clientsRepository,
      ContactsRepository contactsRepository, CatalogsRepository catalogsRepository) {
    // Uses new every time, so the factory never reuses a ViewModel. Any sharing comes from the
    // providers or from the ViewModel store that calls it.
    return new CurrentAccountStep2ViewModel(context, clientContext, wizardRepository, currentAccountRepository, clientsRepository, contactsRepository, catalogsRepository);
  }
}
