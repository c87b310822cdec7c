/*
 * Produces DeeplinkLoadingViewModel instances from four javax.inject Providers holding the Android
 * context, a DeeplinkDataManager, the session manager and the language preferences. The factory
 * can be built with its constructor or with create(), and neither resolves a provider. Each get()
 * resolves all four providers in that order and hands the results to newInstance, which calls the
 * view model constructor, so every call yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.deeplink;

import android.content.Context;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkLoadingViewModel_Factory implements Factory<DeeplinkLoadingViewModel> {
  private Provider<Context> contextProvider;

  private Provider<DeeplinkDataManager> dataManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  /**
   * Despite the field name, this holds a Provider, not the preferences object itself.
   */
  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  public DeeplinkLoadingViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> dataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  public static DeeplinkLoadingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> dataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new DeeplinkLoadingViewModel_Factory(contextProvider, dataManagerProvider, sessionManagerProvider, languagePreferencesProvider);
  }

  @Override
  public DeeplinkLoadingViewModel get() {
    // No value is kept between calls, so a provider that returns a new object each time gives each
    // view model its own dependency.
    return newInstance(contextProvider.get(), dataManagerProvider.get(), sessionManagerProvider.get(), languagePreferencesProvider.get());
  }

  public static DeeplinkLoadingViewModel newInstance(Context context,
      DeeplinkDataManager dataManager, ISessionManager sessionManager,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new DeeplinkLoadingViewModel(context, dataManager, sessionManager, languagePreferencesProvider);
  }
}
