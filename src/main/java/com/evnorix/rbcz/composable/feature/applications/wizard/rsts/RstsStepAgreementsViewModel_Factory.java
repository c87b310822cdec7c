/*
 * Builds RstsStepAgreementsViewModel instances from four stored providers: client context, wizard,
 * rsts and consents. The constructor only saves them. get() resolves all four when it is called
 * and hands the values to newInstance, which calls the view model constructor. Each call returns a
 * new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ConsentsRepository;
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
public final class RstsStepAgreementsViewModel_Factory implements Factory<RstsStepAgreementsViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  private final Provider<ConsentsRepository> consentsRepositoryProvider;

  /**
   * Stores the providers unresolved, so no dependency is created until get() runs.
   */
  public RstsStepAgreementsViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  /**
   * Provider calls run in argument order, left to right: client context, wizard, rsts, consents.
   * Any failure stops construction.
   */
  @Override
  public RstsStepAgreementsViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), rstsRepositoryProvider.get(), consentsRepositoryProvider.get());
  }

  /**
   * Builds the view model from ready values; the argument order matches the
   * RstsStepAgreementsViewModel constructor.
   */
  public static RstsStepAgreementsViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, RstsRepository rstsRepository,
      ConsentsRepository consentsRepository) {
    return new RstsStepAgreementsViewModel(clientContext, wizardRepository, rstsRepository, consentsRepository);
  }
}
