/*
 * Supplies GetAvailableDatesUseCase to Dagger from a WithdrawalsRepository held behind a Provider.
 * get() resolves the repository and passes it to the static method, which delegates to
 * AppointmentsUseCaseModule and refuses a null result.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAvailableDatesUseCase;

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
public final class AppointmentsUseCaseModule_ProvideGetAvailableDatesUseCaseFactory implements Factory<GetAvailableDatesUseCase> {
  // Repository source, queried on each get() call and not at construction.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideGetAvailableDatesUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  @Override
  public GetAvailableDatesUseCase get() {
    // Each call goes back to the module, so no use case instance is shared by this factory.
    return provideGetAvailableDatesUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static GetAvailableDatesUseCase provideGetAvailableDatesUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // Throws a NullPointerException instead of returning null when the module produces nothing.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideGetAvailableDatesUseCase(withdrawalsRepository));
  }
}
