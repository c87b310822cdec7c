/*
 * This Dagger factory builds DeveloperActivityViewModel from four providers: context, preferences,
 * language preferences and job manager. create only wraps the providers. Each call to get asks
 * every provider for a value and passes the values to newInstance, which runs the constructor.
 * Nothing is cached here, so each get returns a new view model.
 */
package com.evnorix.rbcz.composable.activity;

import android.content.Context;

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
public final class DeveloperActivityViewModel_Factory implements Factory<DeveloperActivityViewModel> {
  /**
   * The fields hold providers, not values, and are set only in the constructor. Nothing is
   * resolved until get runs.
   */
  private Provider<Context> context;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<JobManager> jobManager;

  public DeveloperActivityViewModel_Factory(Provider<Context> context,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<JobManager> jobManager) {
    this.context = context;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.jobManager = jobManager;
  }

  public static DeveloperActivityViewModel_Factory create(Provider<Context> context,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<JobManager> jobManager) {
    return new DeveloperActivityViewModel_Factory(context, preferencesProvider, languagePreferencesProvider, jobManager);
  }

  @Override
  public DeveloperActivityViewModel get() {
    // The argument order must match newInstance's parameters. Every type is distinct, so a swapped
    // argument fails to compile instead of wiring the wrong dependency.
    return newInstance(context.get(), preferencesProvider.get(), languagePreferencesProvider.get(), jobManager.get());
  }

  public static DeveloperActivityViewModel newInstance(Context context,
      PreferencesProvider preferencesProvider,
      LanguagePreferencesProvider languagePreferencesProvider, JobManager jobManager) {
    // Builds the view model from values already resolved, without going through providers.
    return new DeveloperActivityViewModel(context, preferencesProvider, languagePreferencesProvider, jobManager);
  }
}
