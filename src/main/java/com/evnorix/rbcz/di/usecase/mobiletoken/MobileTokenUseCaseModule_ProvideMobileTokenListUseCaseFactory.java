/*
 * Produces a GetMobileTokenListUseCase on each get() call by fetching a MobileTokenRepository from
 * its provider and delegating construction to the module's INSTANCE, with a null result rejected
 * by checkNotNullFromProvides.
 */
package com.evnorix.rbcz.di.usecase.mobiletoken;

import com.evnorix.rbcz.api.repository.MobileTokenRepository;
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileTokenUseCaseModule_ProvideMobileTokenListUseCaseFactory implements Factory<GetMobileTokenListUseCase> {
  private Provider<MobileTokenRepository> repositoryProvider;

  public MobileTokenUseCaseModule_ProvideMobileTokenListUseCaseFactory(
      Provider<MobileTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMobileTokenListUseCase get() {
    // The repository is resolved from the provider at call time, not in the constructor, so the
    // provider only has to be able to supply one when the use case is requested.
    return provideMobileTokenListUseCase(repositoryProvider.get());
  }

  public static GetMobileTokenListUseCase provideMobileTokenListUseCase(
      MobileTokenRepository repository) {
    return Preconditions.checkNotNullFromProvides(MobileTokenUseCaseModule.INSTANCE.provideMobileTokenListUseCase(repository));
  }
}
