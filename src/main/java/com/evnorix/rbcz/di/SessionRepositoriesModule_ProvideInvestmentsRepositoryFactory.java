/*
 * Builds an InvestmentsRepository from an MchApi, a CatalogsRepository and a ClientsRepository, so
 * it depends on two other repository bindings in the graph. get() queries the three providers in
 * argument order and passes the results to the static provideInvestmentsRepository, which calls
 * the module and rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideInvestmentsRepositoryFactory implements Factory<InvestmentsRepository> {
  private Provider<MchApi> apiProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * The graph must have a ClientsRepository binding, and it is requested from this provider only
   * when get() runs.
   */
  private Provider<ClientsRepository> clientsRepositoryProvider;

  public SessionRepositoriesModule_ProvideInvestmentsRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
  }

  @Override
  public InvestmentsRepository get() {
    return provideInvestmentsRepository(apiProvider.get(), catalogsRepositoryProvider.get(), clientsRepositoryProvider.get());
  }

  public static InvestmentsRepository provideInvestmentsRepository(MchApi api, CatalogsRepository catalogsRepository,
      ClientsRepository clientsRepository) {
    // No coroutine scope is passed here, unlike the card and loan factories in this package.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideInvestmentsRepository(api, catalogsRepository, clientsRepository));
  }
}
