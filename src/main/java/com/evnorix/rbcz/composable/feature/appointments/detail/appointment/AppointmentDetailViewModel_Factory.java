/*
 * Builds AppointmentDetailViewModel instances for Dagger. Four providers are stored when the
 * factory is made, and each get() resolves them and passes the results through newInstance to the
 * view model constructor. The static create and newInstance methods let a component either wrap
 * providers or build the view model directly from dependencies it already holds. The stored
 * providers are the only state kept between calls.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.appointment;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppointmentDetailViewModel_Factory implements Factory<AppointmentDetailViewModel> {
  // Providers are held instead of resolved values, so a dependency is only fetched when get()
  // runs.
  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider;

  public AppointmentDetailViewModel_Factory(Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider) {
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.languagePreferencesProviderProvider = languagePreferencesProviderProvider;
  }

  public static AppointmentDetailViewModel_Factory create(
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider) {
    return new AppointmentDetailViewModel_Factory(clientsRepositoryProvider, appointmentsRepositoryProvider, mchClientContextProvider, languagePreferencesProviderProvider);
  }

  @Override
  public AppointmentDetailViewModel get() {
    // Each call asks every provider again, left to right in argument order, and builds a new view
    // model. Whether the repositories themselves are new or shared depends on how their providers
    // are bound.
    return newInstance(clientsRepositoryProvider.get(), appointmentsRepositoryProvider.get(), mchClientContextProvider.get(), languagePreferencesProviderProvider.get());
  }

  // Arguments reach the constructor in the same order as its parameters. The four types all
  // differ, so a reordering would fail to compile instead of wiring the wrong value.
  public static AppointmentDetailViewModel newInstance(ClientsRepository clientsRepository,
      AppointmentsRepository appointmentsRepository, MchClientContext mchClientContext,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new AppointmentDetailViewModel(clientsRepository, appointmentsRepository, mchClientContext, languagePreferencesProvider);
  }
}
