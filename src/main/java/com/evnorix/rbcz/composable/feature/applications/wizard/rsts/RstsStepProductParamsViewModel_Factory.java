/*
 * Builds RstsStepProductParamsViewModel instances from three stored providers: client context,
 * wizard and rsts. get() resolves them when called and passes them to newInstance, which calls the
 * constructor. Each call yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import com.evnorix.rbcz.MchClientContext;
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
public final class RstsStepProductParamsViewModel_Factory implements Factory<RstsStepProductParamsViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  /**
   * Only stores the providers; no lookup happens here.
   */
  public RstsStepProductParamsViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
  }

  /**
   * Providers are asked left to right: client context, wizard, rsts. A failure in any of them
   * stops construction.
   */
  @Override
  public RstsStepProductParamsViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get());
  }

  /**
   * Builds the view model from resolved values in the constructor's parameter order.
   */
  public static RstsStepProductParamsViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository) {
    return new RstsStepProductParamsViewModel(clientContext, wizardRepository, rstsRepository);
  }
}
