/*
 * Builds DarkModeViewModel instances for the dependency graph from a Context and a
 * PreferencesProvider. The constructor or create() stores the two providers. get() resolves both
 * providers and passes them to newInstance(), the only place that calls the view model
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.darkmode;

import android.content.Context;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DarkModeViewModel_Factory implements Factory<DarkModeViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  public DarkModeViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DarkModeViewModel get() {
    // Each call looks up both providers again and returns a new view model. The context is fetched
    // before the preferences, because Java evaluates arguments left to right.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static DarkModeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new DarkModeViewModel_Factory(contextProvider, preferencesProvider);
  }

  public static DarkModeViewModel newInstance(Context context,
      PreferencesProvider preferences) {
    return new DarkModeViewModel(context, preferences);
  }
}
