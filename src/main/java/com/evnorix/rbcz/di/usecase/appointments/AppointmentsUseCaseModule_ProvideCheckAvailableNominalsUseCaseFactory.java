/*
 * Supplies CheckAvailableNominalsUseCase to Dagger from a WithdrawalsRepository. The repository
 * Provider passed to create() or the constructor is stored. Every get() resolves the repository
 * from it and sends it through the static method to AppointmentsUseCaseModule, which must return a
 * non-null use case.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CheckAvailableNominalsUseCase;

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
public final class AppointmentsUseCaseModule_ProvideCheckAvailableNominalsUseCaseFactory implements Factory<CheckAvailableNominalsUseCase> {
  // Repository source, consulted lazily at each get() rather than at construction.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideCheckAvailableNominalsUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  // Static shortcut for the constructor, taking the same repository provider.
  public static AppointmentsUseCaseModule_ProvideCheckAvailableNominalsUseCaseFactory create(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    return new AppointmentsUseCaseModule_ProvideCheckAvailableNominalsUseCaseFactory(withdrawalsRepositoryProvider);
  }

  @Override
  public CheckAvailableNominalsUseCase get() {
    // No instance is cached here, so two get() calls make two module calls.
    return provideCheckAvailableNominalsUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static CheckAvailableNominalsUseCase provideCheckAvailableNominalsUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // A null from the module method raises a NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideCheckAvailableNominalsUseCase(withdrawalsRepository));
  }
}
