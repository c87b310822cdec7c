/*
 * Builds the OnboardingRepository from a PublicApiService. get() resolves the service from its
 * provider, and the static method forwards it to AppModule.INSTANCE, which must return non-null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.OnboardingRepository;
import com.evnorix.rbcz.network.PublicApiService;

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
public final class AppModule_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  // Assigned only in the constructor and queried once per get().
  private Provider<PublicApiService> publicApiService;

  public AppModule_ProvideOnboardingRepositoryFactory(Provider<PublicApiService> publicApiService) {
    this.publicApiService = publicApiService;
  }

  @Override
  public OnboardingRepository get() {
    return provideOnboardingRepository(publicApiService.get());
  }

  // Can be used directly with a PublicApiService that is already resolved. A null repository
  // becomes a NullPointerException.
  public static OnboardingRepository provideOnboardingRepository(
      PublicApiService publicApiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOnboardingRepository(publicApiService));
  }
}
