/*
 * Builds GetCurrentRatesUseCase for Dagger from a PublicRepository, which is supplied through a
 * Provider held in the factory.
 */
package com.evnorix.rbcz.di.usecase;

import com.evnorix.rbcz.api.repository.PublicRepository;
import com.evnorix.rbcz.composable.feature.currentrates.GetCurrentRatesUseCase;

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
public final class UseCaseModule_ProvideGetCurrentRatesUseCaseFactory implements Factory<GetCurrentRatesUseCase> {
  private Provider<PublicRepository> publicRepositoryProvider;

  public UseCaseModule_ProvideGetCurrentRatesUseCaseFactory(
      Provider<PublicRepository> publicRepositoryProvider) {
    this.publicRepositoryProvider = publicRepositoryProvider;
  }

  @Override
  public GetCurrentRatesUseCase get() {
    // The repository is resolved when get() runs rather than at construction, so building the
    // factory does not build the repository.
    return provideGetCurrentRatesUseCase(publicRepositoryProvider.get());
  }

  public static GetCurrentRatesUseCase provideGetCurrentRatesUseCase(
      PublicRepository publicRepository) {
    // If the module method returns null, this throws a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCurrentRatesUseCase(publicRepository));
  }
}
