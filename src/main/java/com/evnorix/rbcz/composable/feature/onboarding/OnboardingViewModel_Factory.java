/*
 * Builds OnboardingViewModel from three providers: an onboarding repository, a public repository,
 * and preferences. The constructor, or create, stores the providers. get resolves all three in
 * parameter order and passes them to newInstance, which calls the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

import com.evnorix.rbcz.api.repository.OnboardingRepository;
import com.evnorix.rbcz.api.repository.PublicRepository;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<PublicRepository> publicRepositoryProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  /**
   * The three parameter types differ, so a wrong argument order is caught at compile time.
   */
  public OnboardingViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<PublicRepository> publicRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.publicRepositoryProvider = publicRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<PublicRepository> publicRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    // Every call returns a new factory, and nothing is cached.
    return new OnboardingViewModel_Factory(repositoryProvider, publicRepositoryProvider, preferencesProvider);
  }

  @Override
  public OnboardingViewModel get() {
    // The providers are read in order: onboarding repository, then public repository, then
    // preferences. An exception from any of them stops construction.
    return newInstance(repositoryProvider.get(), publicRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * The static form skips the providers and passes its arguments straight through to the
   * constructor.
   */
  public static OnboardingViewModel newInstance(OnboardingRepository repository,
      PublicRepository publicRepository, PreferencesProvider preferences) {
    return new OnboardingViewModel(repository, publicRepository, preferences);
  }
}
