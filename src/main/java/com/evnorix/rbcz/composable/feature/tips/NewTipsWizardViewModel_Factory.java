/*
 * Dagger factory that builds NewTipsWizardViewModel. get() pulls a PreferencesProvider from the
 * held Provider on every call and passes it to newInstance, so each call yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.tips;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewTipsWizardViewModel_Factory implements Factory<NewTipsWizardViewModel> {
  private Provider<PreferencesProvider> preferencesProvider;

  public NewTipsWizardViewModel_Factory(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static NewTipsWizardViewModel_Factory create(
      Provider<PreferencesProvider> preferencesProvider) {
    return new NewTipsWizardViewModel_Factory(preferencesProvider);
  }

  @Override
  public NewTipsWizardViewModel get() {
    // Nothing is cached here: each get() asks the provider again and constructs a fresh instance.
    return newInstance(preferencesProvider.get());
  }

  /**
   * Static entry point for building the view model directly from an already resolved
   * PreferencesProvider, without holding a factory.
   */
  public static NewTipsWizardViewModel newInstance(PreferencesProvider preferencesProvider) {
    return new NewTipsWizardViewModel(preferencesProvider);
  }
}
