/*
 * Provides DashboardSettingsRepository backed by a PreferencesProvider. The single dependency is
 * looked up in get(), and the null check is done in the static method.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the repository from the PreferencesProvider via SessionModule.INSTANCE. A new call is
 * made on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideDashboardSettingsRepositoryFactory implements Factory<DashboardSettingsRepository> {
  private Provider<PreferencesProvider> preferencesProvider;

  public SessionModule_ProvideDashboardSettingsRepositoryFactory(
      Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DashboardSettingsRepository get() {
    // The PreferencesProvider is fetched again on each call. Whether that yields the same
    // preferences object depends on how its provider was bound.
    return provideDashboardSettingsRepository(preferencesProvider.get());
  }

  public static DashboardSettingsRepository provideDashboardSettingsRepository(
      PreferencesProvider preferencesProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideDashboardSettingsRepository(preferencesProvider));
  }
}
