/*
 * Builds NewWithdrawalViewModel objects from eleven providers. These are the Context, the ATM and
 * branch lookup and distance-sorting use cases, GetAppointmentsBranchesUseCase, five further use
 * cases from GetWithdrawalAccountsUseCase to GetAvailableDatesUseCase, and the two preference
 * providers. create or the constructor stores the providers; get() resolves all eleven and passes
 * them to newInstance, which calls the ViewModel constructor with new. Every get() therefore
 * yields a distinct ViewModel, while sharing of the use cases between ViewModels depends on their
 * bindings.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal;

import android.content.Context;

import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CheckAvailableNominalsUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAvailableDatesUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetBranchCurrenciesUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetNominalValuesForCurrencyUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetWithdrawalAccountsUseCase;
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
public final class NewWithdrawalViewModel_Factory implements Factory<NewWithdrawalViewModel> {
  /**
   * Every dependency is held as a provider, so none of the eleven is created until get() is
   * called, and each call fetches them afresh from their bindings.
   */
  private Provider<Context> contextProvider;

  private Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider;

  private Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider;

  private Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider;

  /**
   * The five use cases from here to getAvailableDatesUseCaseProvider are the ones this factory has
   * beyond BaseNewWithdrawalAppointmentViewModel_Factory. The other six fields match that
   * factory's fields in type and order.
   */
  private Provider<GetWithdrawalAccountsUseCase> getWithdrawalAccountsUseCaseProvider;

  private Provider<GetBranchCurrenciesUseCase> getBranchCurrenciesUseCaseProvider;

  private Provider<GetNominalValuesForCurrencyUseCase> getNominalValuesForCurrencyUseCaseProvider;

  private Provider<CheckAvailableNominalsUseCase> checkAvailableNominalsUseCaseProvider;

  private Provider<GetAvailableDatesUseCase> getAvailableDatesUseCaseProvider;

  /**
   * The field named preferencesProvider holds a Provider<PreferencesProvider>, so calling get() on
   * it yields the PreferencesProvider itself, not another provider.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * Only assigns the eleven fields and calls no provider, so building the factory never resolves a
   * dependency and cannot fail on one.
   */
  public NewWithdrawalViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider,
      Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider,
      Provider<GetWithdrawalAccountsUseCase> getWithdrawalAccountsUseCaseProvider,
      Provider<GetBranchCurrenciesUseCase> getBranchCurrenciesUseCaseProvider,
      Provider<GetNominalValuesForCurrencyUseCase> getNominalValuesForCurrencyUseCaseProvider,
      Provider<CheckAvailableNominalsUseCase> checkAvailableNominalsUseCaseProvider,
      Provider<GetAvailableDatesUseCase> getAvailableDatesUseCaseProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.getATMsBranchesUseCaseProvider = getATMsBranchesUseCaseProvider;
    this.computeAndSortATMsBranchesDistanceUseCaseProvider = computeAndSortATMsBranchesDistanceUseCaseProvider;
    this.getAppointmentsBranchesUseCaseProvider = getAppointmentsBranchesUseCaseProvider;
    this.getWithdrawalAccountsUseCaseProvider = getWithdrawalAccountsUseCaseProvider;
    this.getBranchCurrenciesUseCaseProvider = getBranchCurrenciesUseCaseProvider;
    this.getNominalValuesForCurrencyUseCaseProvider = getNominalValuesForCurrencyUseCaseProvider;
    this.checkAvailableNominalsUseCaseProvider = checkAvailableNominalsUseCaseProvider;
    this.getAvailableDatesUseCaseProvider = getAvailableDatesUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  /**
   * Static entry point that takes the providers in the constructor's order and returns a new
   * factory each time; it keeps no shared instance.
   */
  public static NewWithdrawalViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider,
      Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider,
      Provider<GetWithdrawalAccountsUseCase> getWithdrawalAccountsUseCaseProvider,
      Provider<GetBranchCurrenciesUseCase> getBranchCurrenciesUseCaseProvider,
      Provider<GetNominalValuesForCurrencyUseCase> getNominalValuesForCurrencyUseCaseProvider,
      Provider<CheckAvailableNominalsUseCase> checkAvailableNominalsUseCaseProvider,
      Provider<GetAvailableDatesUseCase> getAvailableDatesUseCaseProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new NewWithdrawalViewModel_Factory(contextProvider, getATMsBranchesUseCaseProvider, computeAndSortATMsBranchesDistanceUseCaseProvider, getAppointmentsBranchesUseCaseProvider, getWithdrawalAccountsUseCaseProvider, getBranchCurrenciesUseCaseProvider, getNominalValuesForCurrencyUseCaseProvider, checkAvailableNominalsUseCaseProvider, getAvailableDatesUseCaseProvider, preferencesProvider, languagePreferencesProvider);
  }

  @Override
  public NewWithdrawalViewModel get() {
    return newInstance(contextProvider.get(), getATMsBranchesUseCaseProvider.get(), computeAndSortATMsBranchesDistanceUseCaseProvider.get(), getAppointmentsBranchesUseCaseProvider.get(), getWithdrawalAccountsUseCaseProvider.get(), getBranchCurrenciesUseCaseProvider.get(), getNominalValuesForCurrencyUseCaseProvider.get(), checkAvailableNominalsUseCaseProvider.get(), getAvailableDatesUseCaseProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Forwards resolved values unchanged and in the same order to the ViewModel constructor, so code
   * holding all eleven dependencies can build the ViewModel without any Provider.
   */
  public static NewWithdrawalViewModel newInstance(Context context,
      GetATMsBranchesUseCase getATMsBranchesUseCase,
      ComputeAndSortATMsBranchesDistanceUseCase computeAndSortATMsBranchesDistanceUseCase,
      GetAppointmentsBranchesUseCase getAppointmentsBranchesUseCase,
      GetWithdrawalAccountsUseCase getWithdrawalAccountsUseCase,
      GetBranchCurrenciesUseCase getBranchCurrenciesUseCase,
      GetNominalValuesForCurrencyUseCase getNominalValuesForCurrencyUseCase,
      CheckAvailableNominalsUseCase checkAvailableNominalsUseCase,
      GetAvailableDatesUseCase getAvailableDatesUseCase, PreferencesProvider preferencesProvider,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new NewWithdrawalViewModel(context, getATMsBranchesUseCase, computeAndSortATMsBranchesDistanceUseCase, getAppointmentsBranchesUseCase, getWithdrawalAccountsUseCase, getBranchCurrenciesUseCase, getNominalValuesForCurrencyUseCase, checkAvailableNominalsUseCase, getAvailableDatesUseCase, preferencesProvider, languagePreferencesProvider);
  }
}
