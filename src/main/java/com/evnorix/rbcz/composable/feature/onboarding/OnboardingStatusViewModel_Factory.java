/*
 * Supplies OnboardingStatusViewModel objects from two providers, one for PreferencesProvider and
 * one for PowerAuth. get reads both providers and passes the results to newInstance, which calls
 * the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingStatusViewModel_Factory implements Factory<OnboardingStatusViewModel> {
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<PowerAuth> authProvider;

  public OnboardingStatusViewModel_Factory(Provider<PreferencesProvider> preferencesProvider,
      Provider<PowerAuth> authProvider) {
    this.preferencesProvider = preferencesProvider;
    this.authProvider = authProvider;
  }

  public static OnboardingStatusViewModel_Factory create(
      Provider<PreferencesProvider> preferencesProvider, Provider<PowerAuth> authProvider) {
    return new OnboardingStatusViewModel_Factory(preferencesProvider, authProvider);
  }

  @Override
  public OnboardingStatusViewModel get() {
    // The preferences provider is asked first and the auth provider second. If either throws, no
    // view model is built.
    return newInstance(preferencesProvider.get(), authProvider.get());
  }

  /**
   * The method is static, so it can construct the view model from dependencies already at hand,
   * without any provider.
   */
  public static OnboardingStatusViewModel newInstance(PreferencesProvider preferences,
      PowerAuth powerAuth) {
    return new OnboardingStatusViewModel(preferences, powerAuth);
  }
}
