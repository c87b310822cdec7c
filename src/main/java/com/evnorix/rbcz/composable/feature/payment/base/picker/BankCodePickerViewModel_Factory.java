/*
 * Builds BankCodePickerViewModel instances for injection from four providers: a SavedStateHandle,
 * the payments and mobility repositories, and a PreferencesProvider. The constructor and the
 * static create() only store the providers. Each get() takes one value from every provider and
 * passes them to newInstance, which calls the view model's constructor directly.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.api.repository.MobilityRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BankCodePickerViewModel_Factory implements Factory<BankCodePickerViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<MobilityRepository> mobilityRepositoryProvider;

  // Lacks the usual Provider suffix in its name because the dependency type already ends in
  // Provider; it is still a javax Provider that wraps a PreferencesProvider.
  private Provider<PreferencesProvider> preferencesProvider;

  public BankCodePickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<MobilityRepository> mobilityRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.mobilityRepositoryProvider = mobilityRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Static factory method with the same effect as the constructor; no validation or caching
  // happens here.
  public static BankCodePickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<MobilityRepository> mobilityRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new BankCodePickerViewModel_Factory(savedStateHandleProvider, paymentsRepositoryProvider, mobilityRepositoryProvider, preferencesProvider);
  }

  @Override
  public BankCodePickerViewModel get() {
    // Arguments are read left to right, so the saved state handle is requested first, and every
    // call constructs a new view model.
    return newInstance(savedStateHandleProvider.get(), paymentsRepositoryProvider.get(), mobilityRepositoryProvider.get(), preferencesProvider.get());
  }

  public static BankCodePickerViewModel newInstance(SavedStateHandle savedStateHandle,
      PaymentsRepository paymentsRepository, MobilityRepository mobilityRepository,
      PreferencesProvider preferencesProvider) {
    return new BankCodePickerViewModel(savedStateHandle, paymentsRepository, mobilityRepository, preferencesProvider);
  }
}
