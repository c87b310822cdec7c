/*
 * Builds DeveloperSharedPrefViewModel instances from a context Provider and a PreferencesProvider
 * Provider. get() resolves both on every call and passes them to newInstance, which calls the view
 * model constructor, so each call returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.developer;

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
public final class DeveloperSharedPrefViewModel_Factory implements Factory<DeveloperSharedPrefViewModel> {
  private Provider<Context> contextProvider;

  /**
   * A javax.inject Provider of the app's PreferencesProvider type, resolved anew on each get().
   */
  private Provider<PreferencesProvider> preferencesProvider;

  public DeveloperSharedPrefViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeveloperSharedPrefViewModel get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the providers without resolving them.
   */
  public static DeveloperSharedPrefViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new DeveloperSharedPrefViewModel_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Direct path for callers that already hold a Context and a PreferencesProvider.
   */
  public static DeveloperSharedPrefViewModel newInstance(Context context,
      PreferencesProvider preferencesProvider) {
    return new DeveloperSharedPrefViewModel(context, preferencesProvider);
  }
}
