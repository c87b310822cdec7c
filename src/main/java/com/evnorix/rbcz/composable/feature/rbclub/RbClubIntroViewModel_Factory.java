/*
 * Builds RbClubIntroViewModel with a single PreferencesProvider. get() asks the stored provider
 * for it on each call and passes it to newInstance(), which wraps the constructor.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubIntroViewModel_Factory implements Factory<RbClubIntroViewModel> {
  /**
   * Holds a Provider of PreferencesProvider; get() unwraps it once and passes the inner object to
   * the ViewModel.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  public RbClubIntroViewModel_Factory(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RbClubIntroViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static RbClubIntroViewModel newInstance(PreferencesProvider preferencesProvider) {
    return new RbClubIntroViewModel(preferencesProvider);
  }
}
