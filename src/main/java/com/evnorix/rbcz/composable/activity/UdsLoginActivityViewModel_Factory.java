/*
 * Builds UdsLoginActivityViewModel objects for Dagger. The constructor stores one Provider for
 * each dependency. Each get() pulls one value from every Provider and passes them to newInstance,
 * which calls the view model's constructor. Code that already holds all seven dependencies can
 * call the static newInstance directly and skip the Providers.
 */
package com.evnorix.rbcz.composable.activity;

import android.content.Context;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UdsLoginActivityViewModel_Factory implements Factory<UdsLoginActivityViewModel> {
  /**
   * The class keeps Providers, not resolved values, so nothing is fetched until get() runs.
   * Whether repeated fetches return the same object is decided by whoever supplies each Provider.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<SdkManager> sdkManagerProvider;

  private Provider<TrtManager> trtManagerProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<JobManager> jobManagerProvider;

  public UdsLoginActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<SdkManager> sdkManagerProvider,
      Provider<TrtManager> trtManagerProvider, Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<JobManager> jobManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public UdsLoginActivityViewModel get() {
    // Each call asks all seven Providers once, in the order newInstance declares its parameters.
    // Two view models built by two get() calls therefore each get their own fetch of every
    // dependency.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), sdkManagerProvider.get(), trtManagerProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get(), jobManagerProvider.get());
  }

  /**
   * The parameters mirror the UdsLoginActivityViewModel constructor one for one. Adding a
   * dependency there means adding a field, a constructor parameter and a get() argument here as
   * well.
   */
  public static UdsLoginActivityViewModel newInstance(Context context,
      ISessionManager sessionManager, SdkManager sdkManager, TrtManager trtManager,
      PreferencesProvider preferencesProvider,
      LanguagePreferencesProvider languagePreferencesProvider, JobManager jobManager) {
    return new UdsLoginActivityViewModel(context, sessionManager, sdkManager, trtManager, preferencesProvider, languagePreferencesProvider, jobManager);
  }
}
