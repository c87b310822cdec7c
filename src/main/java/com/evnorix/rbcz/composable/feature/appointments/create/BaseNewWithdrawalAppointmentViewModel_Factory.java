/*
 * Builds BaseNewWithdrawalAppointmentViewModel objects for the dependency graph. The graph passes
 * six Provider objects to create or to the constructor, which only stores them. Each get() then
 * pulls one value from every provider and hands the six values to newInstance, the single place
 * that calls the ViewModel constructor. Because newInstance uses new, every get() returns a
 * distinct ViewModel. Whether the Context, use cases and preference providers are shared between
 * ViewModels depends on how their own providers are bound.
 */
package com.evnorix.rbcz.composable.feature.appointments.create;

import android.content.Context;

import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase;
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase;
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase;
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
public final class BaseNewWithdrawalAppointmentViewModel_Factory implements Factory<BaseNewWithdrawalAppointmentViewModel> {
  /**
   * Holds providers rather than resolved values, so no dependency is created until get() runs, and
   * each get() receives whatever the binding returns at that moment.
   */
  private Provider<Context> contextProvider;

  private Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider;

  private Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider;

  private Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * Only assigns the six fields and calls no provider, so constructing the factory cannot fail
   * because a dependency is unavailable.
   */
  public BaseNewWithdrawalAppointmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider,
      Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.getATMsBranchesUseCaseProvider = getATMsBranchesUseCaseProvider;
    this.computeAndSortATMsBranchesDistanceUseCaseProvider = computeAndSortATMsBranchesDistanceUseCaseProvider;
    this.getAppointmentsBranchesUseCaseProvider = getAppointmentsBranchesUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  /**
   * Static entry point with the same parameters, in the same order, as the constructor. It adds no
   * caching, so two calls give two independent factories.
   */
  public static BaseNewWithdrawalAppointmentViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider,
      Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new BaseNewWithdrawalAppointmentViewModel_Factory(contextProvider, getATMsBranchesUseCaseProvider, computeAndSortATMsBranchesDistanceUseCaseProvider, getAppointmentsBranchesUseCaseProvider, preferencesProvider, languagePreferencesProvider);
  }

  @Override
  public BaseNewWithdrawalAppointmentViewModel get() {
    return newInstance(contextProvider.get(), getATMsBranchesUseCaseProvider.get(), computeAndSortATMsBranchesDistanceUseCaseProvider.get(), getAppointmentsBranchesUseCaseProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Accepts values that are already resolved and passes them on unchanged, in the same order, to
   * the ViewModel constructor, so a caller holding the six dependencies can build the ViewModel
   * without any Provider.
   */
  public static BaseNewWithdrawalAppointmentViewModel newInstance(Context context,
      GetATMsBranchesUseCase getATMsBranchesUseCase,
      ComputeAndSortATMsBranchesDistanceUseCase computeAndSortATMsBranchesDistanceUseCase,
      GetAppointmentsBranchesUseCase getAppointmentsBranchesUseCase,
      PreferencesProvider preferencesProvider,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new BaseNewWithdrawalAppointmentViewModel(context, getATMsBranchesUseCase, computeAndSortATMsBranchesDistanceUseCase, getAppointmentsBranchesUseCase, preferencesProvider, languagePreferencesProvider);
  }
}
