/*
 * Builds the JobManager from a PreferencesProvider. On each call, get() resolves the provider's
 * value and hands it through the static provideJobManager to AppModule.INSTANCE.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideJobManagerFactory implements Factory<JobManager> {
  // Stored once by the constructor and consulted on every get().
  private Provider<PreferencesProvider> preferencesProvider;

  public AppModule_ProvideJobManagerFactory(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public JobManager get() {
    return provideJobManager(preferencesProvider.get());
  }

  // Can be used with a PreferencesProvider that is already resolved. A null JobManager from the
  // module throws a NullPointerException instead of being returned.
  public static JobManager provideJobManager(PreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJobManager(preferencesProvider));
  }
}
