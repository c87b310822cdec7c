/*
 * Builds EsgOverviewViewModel instances from four dependencies. Each dependency is held as a
 * Provider and resolved only when a view model is requested. The static create method wraps the
 * providers in a factory. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor. Nothing is cached here, so every get call
 * yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.esg;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.EsgRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;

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
    "rawtypes"
})
public final class EsgOverviewViewModel_Factory implements Factory<EsgOverviewViewModel> {
  // Providers are stored instead of values, so the dependencies are looked up at get time rather
  // than when the factory is built.
  private Provider<MchClientContext> contextProvider;

  private Provider<EsgRepository> esgRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public EsgOverviewViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<EsgRepository> esgRepositoryProvider, Provider<PfmRepository> pfmRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.esgRepositoryProvider = esgRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  public static EsgOverviewViewModel_Factory create(Provider<MchClientContext> contextProvider,
      Provider<EsgRepository> esgRepositoryProvider, Provider<PfmRepository> pfmRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new EsgOverviewViewModel_Factory(contextProvider, esgRepositoryProvider, pfmRepositoryProvider, catalogsRepositoryProvider);
  }

  // Each provider is queried once per call, in the same order the constructor takes the arguments.
  @Override
  public EsgOverviewViewModel get() {
    return newInstance(contextProvider.get(), esgRepositoryProvider.get(), pfmRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Static, so code that already holds resolved dependencies can build the view model without a
  // factory instance.
  public static EsgOverviewViewModel newInstance(MchClientContext context,
      EsgRepository esgRepository, PfmRepository pfmRepository,
      CatalogsRepository catalogsRepository) {
    return new EsgOverviewViewModel(context, esgRepository, pfmRepository, catalogsRepository);
  }
}
