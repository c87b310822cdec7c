/*
 * Builds AllOffersViewModel objects from six stored providers. The constructor only keeps the
 * providers and resolves none of them. Each get() call asks every provider for a value and passes
 * the results to newInstance, which calls the view model constructor with the arguments in the
 * same order. Because providers are read only inside get(), each view model receives whatever the
 * providers return at that moment.
 */
package com.evnorix.rbcz.composable.feature.alloffers;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ApplicationsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.GaasRepository;
import com.evnorix.rbcz.api.repository.OffersRepository;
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
    "KotlinInternalInJava",
    "cast"
})
public final class AllOffersViewModel_Factory implements Factory<AllOffersViewModel> {
  // Providers are kept instead of resolved objects, so no dependency is created until a view model
  // is requested.
  private final Provider<MchClientContext> contextProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<GaasRepository> gaasRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  public AllOffersViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GaasRepository> gaasRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.gaasRepositoryProvider = gaasRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public AllOffersViewModel get() {
    // Providers are read left to right in constructor parameter order. If any provider throws, the
    // call stops and no view model is created.
    return newInstance(contextProvider.get(), offersRepositoryProvider.get(), gaasRepositoryProvider.get(), applicationsRepositoryProvider.get(), wizardRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Takes already resolved dependencies, so code that holds the objects can build the view model
  // without wrapping them in providers.
  public static AllOffersViewModel newInstance(MchClientContext context,
      OffersRepository offersRepository, GaasRepository gaasRepository,
      ApplicationsRepository applicationsRepository, WizardRepository wizardRepository,
      CatalogsRepository catalogsRepository) {
    return new AllOffersViewModel(context, offersRepository, gaasRepository, applicationsRepository, wizardRepository, catalogsRepository);
  }
}
