/*
 * Creates a GetRbClubWhisperUseCase for injection: get() obtains a PremiumClubRepository from the
 * stored provider and passes it to providesRbClubWhisperUseCase on the module's INSTANCE.
 */
package com.evnorix.rbcz.di.usecase.rbclub;

import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.composable.feature.rbclub.usecase.GetRbClubWhisperUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubUseCaseModule_ProvidesRbClubWhisperUseCaseFactory implements Factory<GetRbClubWhisperUseCase> {
  private Provider<PremiumClubRepository> repositoryProvider;

  public RbClubUseCaseModule_ProvidesRbClubWhisperUseCaseFactory(
      Provider<PremiumClubRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRbClubWhisperUseCase get() {
    return providesRbClubWhisperUseCase(repositoryProvider.get());
  }

  public static GetRbClubWhisperUseCase providesRbClubWhisperUseCase(PremiumClubRepository repository) {
    // A null from the module method throws a NullPointerException here instead of being injected;
    // being static, this can also be called without a factory when a repository is already held.
    return Preconditions.checkNotNullFromProvides(RbClubUseCaseModule.INSTANCE.providesRbClubWhisperUseCase(repository));
  }
}
