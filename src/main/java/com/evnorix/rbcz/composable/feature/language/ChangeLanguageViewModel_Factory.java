/*
 * Creates ChangeLanguageViewModel objects from four injected providers: the context, preferences,
 * language preferences and PowerAuth. The constructor only records the providers. get() resolves
 * all four and hands them to the static newInstance, the only call site of the view model
 * constructor, so each get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.language;

import android.content.Context;

import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeLanguageViewModel_Factory implements Factory<ChangeLanguageViewModel> {
  /**
   * Resolution is deferred until get(), so the factory can be built before its dependencies exist.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  public ChangeLanguageViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<PowerAuth> powerAuthProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.powerAuthProvider = powerAuthProvider;
  }

  @Override
  public ChangeLanguageViewModel get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get(), powerAuthProvider.get());
  }

  public static ChangeLanguageViewModel newInstance(Context context,
      PreferencesProvider preferences, LanguagePreferencesProvider languagePreferences,
      PowerAuth powerAuth) {
    // The parameter order mirrors the view model constructor; keep the two in step when
    // dependencies change.
    return new ChangeLanguageViewModel(context, preferences, languagePreferences, powerAuth);
  }
}
