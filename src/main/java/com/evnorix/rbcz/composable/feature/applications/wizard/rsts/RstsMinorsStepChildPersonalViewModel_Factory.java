/*
 * Builds RstsMinorsStepChildPersonalViewModel instances for the dependency graph. The constructor
 * only keeps the five providers, for client context, wizard, rsts, catalogs and clients, and
 * resolves none of them. get() resolves each provider at call time and forwards the values to
 * newInstance, which invokes the view model constructor. No instance is cached, so each get()
 * returns a separate view model built from freshly requested dependencies.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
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
public final class RstsMinorsStepChildPersonalViewModel_Factory implements Factory<RstsMinorsStepChildPersonalViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  /**
   * The parameters arrive in the same order that get() later reads them, which matches the view
   * model constructor.
   */
  public RstsMinorsStepChildPersonalViewModel_Factory(
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
  }

  /**
   * Providers are queried left to right: client context, wizard, rsts, catalogs, clients. An
   * exception from any provider aborts creation before the view model is constructed.
   */
  @Override
  public RstsMinorsStepChildPersonalViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get(), catalogsRepositoryProvider.get(), clientsRepositoryProvider.get());
  }

  /**
   * Lets code that already holds the five dependencies build the view model directly. The values
   * are passed positionally, so swapping two repositories of different types fails to compile, but
   * the order still mirrors the constructor.
   */
  public static RstsMinorsStepChildPersonalViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository,
      CatalogsRepository catalogsRepository, ClientsRepository clientsRepository) {
    return new RstsMinorsStepChildPersonalViewModel(clientContext, wizardRepository, rstsRepository, catalogsRepository, clientsRepository);
  }
}
