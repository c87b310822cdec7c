/*
 * Supplies GetAppointmentsBranchesUseCase to Dagger, built from an AppointmentsRepository rather
 * than the withdrawals repository. The factory holds a final repository Provider given at
 * construction. Each get() resolves it and passes the repository to the static provide method,
 * which forwards to AppointmentsUseCaseModule and checks the result for null.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase;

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
public final class AppointmentsUseCaseModule_ProvideGetAppointmentsBranchesUseCaseFactory implements Factory<GetAppointmentsBranchesUseCase> {
  // Final, so the repository source fixed at construction cannot be replaced later.
  private final Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideGetAppointmentsBranchesUseCaseFactory(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider) {
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
  }

  // Static wrapper around the constructor that takes the same provider.
  public static AppointmentsUseCaseModule_ProvideGetAppointmentsBranchesUseCaseFactory create(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider) {
    return new AppointmentsUseCaseModule_ProvideGetAppointmentsBranchesUseCaseFactory(appointmentsRepositoryProvider);
  }

  @Override
  public GetAppointmentsBranchesUseCase get() {
    // The repository is resolved per call; whether calls share one repository depends on that
    // provider's scope.
    return provideGetAppointmentsBranchesUseCase(appointmentsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static GetAppointmentsBranchesUseCase provideGetAppointmentsBranchesUseCase(
      AppointmentsRepository appointmentsRepository) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideGetAppointmentsBranchesUseCase(appointmentsRepository));
  }
}
