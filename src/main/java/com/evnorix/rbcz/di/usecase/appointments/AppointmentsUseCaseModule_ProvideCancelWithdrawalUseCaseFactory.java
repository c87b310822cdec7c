/*
 * Supplies CancelWithdrawalUseCase to Dagger, built from a WithdrawalsRepository. The factory is
 * made with a repository Provider, through create() or the constructor. Each get() then resolves
 * the repository and hands it to the static provide method, whose result is checked for null.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.CancelWithdrawalUseCase;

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
public final class AppointmentsUseCaseModule_ProvideCancelWithdrawalUseCaseFactory implements Factory<CancelWithdrawalUseCase> {
  // Source of the repository; it is read on each get() call, not when the factory is built.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideCancelWithdrawalUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  // Same as the constructor; it wraps the given repository provider in a new factory.
  public static AppointmentsUseCaseModule_ProvideCancelWithdrawalUseCaseFactory create(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    return new AppointmentsUseCaseModule_ProvideCancelWithdrawalUseCaseFactory(withdrawalsRepositoryProvider);
  }

  @Override
  public CancelWithdrawalUseCase get() {
    // Each call asks the module for the use case again, because nothing is cached in this factory.
    return provideCancelWithdrawalUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static CancelWithdrawalUseCase provideCancelWithdrawalUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // Throws a NullPointerException if the module returns null for the use case.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideCancelWithdrawalUseCase(withdrawalsRepository));
  }
}
