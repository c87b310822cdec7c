/*
 * Supplies ComputeAndSortATMsBranchesDistanceUseCase to Dagger without any inputs. get() defers to
 * a static method, which asks the UseCaseModule singleton for the use case and rejects a null
 * result.
 */
package com.evnorix.rbcz.di.usecase;

import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideComputeAndSortATMsBranchesDistanceUseCaseFactory implements Factory<ComputeAndSortATMsBranchesDistanceUseCase> {
  @Override
  public ComputeAndSortATMsBranchesDistanceUseCase get() {
    return provideComputeAndSortATMsBranchesDistanceUseCase();
  }

  public static ComputeAndSortATMsBranchesDistanceUseCase provideComputeAndSortATMsBranchesDistanceUseCase(
      ) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideComputeAndSortATMsBranchesDistanceUseCase());
  }

  // Holds one shared instance of this field-free factory, built when the holder class is first
  // loaded.
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideComputeAndSortATMsBranchesDistanceUseCaseFactory INSTANCE = new UseCaseModule_ProvideComputeAndSortATMsBranchesDistanceUseCaseFactory();
  }
}
