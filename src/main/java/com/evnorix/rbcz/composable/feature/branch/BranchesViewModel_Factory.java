/*
 * Builds BranchesViewModel for dependency injection from providers of a Context, a
 * PreferencesProvider, a GetATMsBranchesUseCase and a ComputeAndSortATMsBranchesDistanceUseCase.
 * The constructor only keeps the providers. get resolves all four at call time and passes them to
 * newInstance in constructor order, giving a new ViewModel on every call. newInstance can also be
 * called directly when the four values are already available.
 */
package com.evnorix.rbcz.composable.feature.branch;

import android.content.Context;

import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase;
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class BranchesViewModel_Factory implements Factory<BranchesViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<GetATMsBranchesUseCase> getAtmsBranchesUseCaseProvider;

  private Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortAtmsBranchesDistanceUseCaseProvider;

  public BranchesViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<GetATMsBranchesUseCase> getAtmsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortAtmsBranchesDistanceUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.getAtmsBranchesUseCaseProvider = getAtmsBranchesUseCaseProvider;
    this.computeAndSortAtmsBranchesDistanceUseCaseProvider = computeAndSortAtmsBranchesDistanceUseCaseProvider;
  }

  @Override
  public BranchesViewModel get() {
    // Arguments are evaluated left to right, so the two use-case providers are asked only after
    // the Context and the PreferencesProvider have been obtained.
    return newInstance(contextProvider.get(), preferencesProvider.get(), getAtmsBranchesUseCaseProvider.get(), computeAndSortAtmsBranchesDistanceUseCaseProvider.get());
  }

  // Parameter order must match the BranchesViewModel constructor; each of the four types is
  // distinct, so a mismatch fails to compile.
  public static BranchesViewModel newInstance(Context context,
      PreferencesProvider preferencesProvider, GetATMsBranchesUseCase getAtmsBranchesUseCase,
      ComputeAndSortATMsBranchesDistanceUseCase computeAndSortAtmsBranchesDistanceUseCase) {
    return new BranchesViewModel(context, preferencesProvider, getAtmsBranchesUseCase, computeAndSortAtmsBranchesDistanceUseCase);
  }
}
