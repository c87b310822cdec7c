/*
 * Builds RstsStepSummaryViewModel instances from six stored providers: client context, wizard,
 * rsts, catalogs, clients and contacts. The constructor saves them without resolving anything.
 * get() pulls one value from each provider at call time and passes them to newInstance, which
 * calls the view model constructor. No instance is kept, so each get() returns a new view model
 * and repeats all six lookups.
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
public final class RstsStepSummaryViewModel_Factory implements Factory<RstsStepSummaryViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Holds the providers unresolved, so dependencies are looked up only when a view model is
   * requested.
   */
  public RstsStepSummaryViewModel_Factory(Provider<MchClientContext> clientContextProvider,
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
   * Left-to-right evaluation fixes the provider order: client context, wizard, rsts, catalogs,
   * clients, contacts. An exception from one provider skips the rest and nothing is constructed.
   */
  @Override
  public RstsStepSummaryViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get(), catalogsRepositoryProvider.get(), clientsRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Creates the view model from ready values. The arguments map positionally onto the
   * RstsStepSummaryViewModel constructor, so its parameter list and this call, along with get(),
   * have to change together.
   */
  public static RstsStepSummaryViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository,
      CatalogsRepository catalogsRepository, ClientsRepository clientsRepository,
      ContactsRepository contactsRepository) {
    return new RstsStepSummaryViewModel(clientContext, wizardRepository, rstsRepository, catalogsRepository, clientsRepository, contactsRepository);
  }
}
