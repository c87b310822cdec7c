/*
 * Builds RstsStepAmlViewModel instances from four stored providers: client context, wizard, rsts
 * and catalogs. Nothing is resolved at construction. get() queries each provider when called and
 * passes the results to newInstance, which calls the view model constructor. Every get() therefore
 * yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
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
public final class RstsStepAmlViewModel_Factory implements Factory<RstsStepAmlViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * Keeps the providers as given, which defers every dependency lookup to get().
   */
  public RstsStepAmlViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right: client context, wizard, rsts, then catalogs. A provider
   * that throws prevents construction.
   */
  @Override
  public RstsStepAmlViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Creates the view model from already resolved values, in the RstsStepAmlViewModel constructor's
   * order.
   */
  public static RstsStepAmlViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository,
      CatalogsRepository catalogsRepository) {
    return new RstsStepAmlViewModel(clientContext, wizardRepository, rstsRepository, catalogsRepository);
  }
}
