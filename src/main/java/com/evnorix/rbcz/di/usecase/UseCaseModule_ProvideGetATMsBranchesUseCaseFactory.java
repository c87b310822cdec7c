/*
 * Builds GetATMsBranchesUseCase for Dagger from a BranchRepository. The factory keeps a Provider
 * for the repository. Each get() call takes a repository from it and passes it to the static
 * provide method, which forwards to the UseCaseModule singleton and rejects a null result.
 */
package com.evnorix.rbcz.di.usecase;

import com.evnorix.rbcz.api.repository.BranchRepository;
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase;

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
public final class UseCaseModule_ProvideGetATMsBranchesUseCaseFactory implements Factory<GetATMsBranchesUseCase> {
  private Provider<BranchRepository> branchRepositoryProvider;

  public UseCaseModule_ProvideGetATMsBranchesUseCaseFactory(
      Provider<BranchRepository> branchRepositoryProvider) {
    this.branchRepositoryProvider = branchRepositoryProvider;
  }

  @Override
  public GetATMsBranchesUseCase get() {
    // The repository is fetched on every get(), so the scoping of the repository provider decides
    // whether calls share one repository.
    return provideGetATMsBranchesUseCase(branchRepositoryProvider.get());
  }

  // Static entry point that wraps a repository provider; it does the same as calling the
  // constructor.
  public static UseCaseModule_ProvideGetATMsBranchesUseCaseFactory create(
      Provider<BranchRepository> branchRepositoryProvider) {
    return new UseCaseModule_ProvideGetATMsBranchesUseCaseFactory(branchRepositoryProvider);
  }

  public static GetATMsBranchesUseCase provideGetATMsBranchesUseCase(
      BranchRepository branchRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetATMsBranchesUseCase(branchRepository));
  }
}
