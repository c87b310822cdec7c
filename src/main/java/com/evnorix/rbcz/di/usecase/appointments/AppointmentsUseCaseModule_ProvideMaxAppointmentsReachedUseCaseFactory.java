/*
 * Supplies MaxAppointmentsReachedUseCase to Dagger from an AppointmentsRepository held behind a
 * Provider. Each get() resolves the repository and passes it to the static provide method, which
 * forwards to AppointmentsUseCaseModule and rejects a null result.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase;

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
public final class AppointmentsUseCaseModule_ProvideMaxAppointmentsReachedUseCaseFactory implements Factory<MaxAppointmentsReachedUseCase> {
  // Repository source, queried lazily inside get() so that building the factory does not build the
  // repository.
  private Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideMaxAppointmentsReachedUseCaseFactory(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider) {
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
  }

  @Override
  public MaxAppointmentsReachedUseCase get() {
    // Every call resolves the repository again and asks the module anew; no use case is kept here.
    return provideMaxAppointmentsReachedUseCase(appointmentsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static MaxAppointmentsReachedUseCase provideMaxAppointmentsReachedUseCase(
      AppointmentsRepository appointmentsRepository) {
    // Throws a NullPointerException rather than returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideMaxAppointmentsReachedUseCase(appointmentsRepository));
  }
}
