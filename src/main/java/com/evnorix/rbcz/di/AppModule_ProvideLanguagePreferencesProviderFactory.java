/*
 * Turns the general PreferencesProvider into a LanguagePreferencesProvider. get() resolves the
 * PreferencesProvider, and the static method passes it to AppModule.INSTANCE and then null-checks
 * the result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class AppModule_ProvideLanguagePreferencesProviderFactory implements Factory<LanguagePreferencesProvider> {
  // Typed as the general PreferencesProvider, not the language one this factory produces, so this
  // factory's own output cannot satisfy it.
  private Provider<PreferencesProvider> preferencesProvider;

  public AppModule_ProvideLanguagePreferencesProviderFactory(
      Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LanguagePreferencesProvider get() {
    return provideLanguagePreferencesProvider(preferencesProvider.get());
  }

  // Each call asks the module again; no instance is kept here.
  public static LanguagePreferencesProvider provideLanguagePreferencesProvider(
      PreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLanguagePreferencesProvider(preferencesProvider));
  }
}
