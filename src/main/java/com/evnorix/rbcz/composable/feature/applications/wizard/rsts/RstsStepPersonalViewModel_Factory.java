/*
 * Builds RstsStepPersonalViewModel instances from six stored providers: client context, wizard,
 * rsts, catalogs, clients and contacts. The constructor only assigns the providers to fields.
 * get() resolves all six at call time and passes them to newInstance, which invokes the view model
 * constructor. Nothing is cached here, so every get() produces a separate view model and asks each
 * provider again.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsStepPersonalViewModel_Factory implements Factory<RstsStepPersonalViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Providers are saved unresolved, so building this factory creates none of the six dependencies.
   */
  public RstsStepPersonalViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Java's left-to-right argument evaluation fixes the lookup order: client context, wizard, rsts,
   * catalogs, clients, contacts. If any provider throws, the remaining ones are not asked and no
   * view model is built.
   */
  @Override
  public RstsStepPersonalViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get(), catalogsRepositoryProvider.get(), clientsRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Builds the view model from values the caller already holds. The six arguments go positionally
   * to the RstsStepPersonalViewModel constructor, so a change to that constructor has to be
   * reflected here and in get().
   */
  public static RstsStepPersonalViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository,
      CatalogsRepository catalogsRepository, ClientsRepository clientsRepository,
      ContactsRepository contactsRepository) {
    return new RstsStepPersonalViewModel(clientContext, wizardRepository, rstsRepository, catalogsRepository, clientsRepository, contactsRepository);
  }
}
