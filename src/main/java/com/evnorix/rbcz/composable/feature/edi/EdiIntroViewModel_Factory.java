/*
 * Creates EdiIntroViewModel instances for Dagger from one stored provider of the activation
 * manager. get() reads the provider and passes its value to newInstance, which calls the view
 * model constructor.
 */
package com.evnorix.rbcz.composable.feature.edi;

import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdiIntroViewModel_Factory implements Factory<EdiIntroViewModel> {
  /**
   * Read once per get() call, so the manager is resolved only when a view model is built.
   */
  private Provider<EdiAppActivationManager> ediAppActivationManagerProvider;

  public EdiIntroViewModel_Factory(
      Provider<EdiAppActivationManager> ediAppActivationManagerProvider) {
    this.ediAppActivationManagerProvider = ediAppActivationManagerProvider;
  }

  /**
   * Each call yields a new view model; if the provider throws, no view model is created.
   */
  @Override
  public EdiIntroViewModel get() {
    return newInstance(ediAppActivationManagerProvider.get());
  }

  /**
   * Passes the manager to the constructor unchanged, without a null check.
   */
  public static EdiIntroViewModel newInstance(EdiAppActivationManager ediAppActivationManager) {
    return new EdiIntroViewModel(ediAppActivationManager);
  }
}
