/*
 * Supplies GetWithdrawalAccountsUseCase to Dagger, built from a WithdrawalsRepository. The factory
 * stores a repository Provider from its constructor. Each get() pulls a repository and passes it
 * to the static method, which asks AppointmentsUseCaseModule for the use case and checks it for
 * null.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetWithdrawalAccountsUseCase;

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
public final class AppointmentsUseCaseModule_ProvideGetWithdrawalAccountsUseCaseFactory implements Factory<GetWithdrawalAccountsUseCase> {
  // Resolved only inside get(), so the repository is not created when the factory is built.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideGetWithdrawalAccountsUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  @Override
  public GetWithdrawalAccountsUseCase get() {
    // Every call runs the module method again; the factory keeps no instance.
    return provideGetWithdrawalAccountsUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static GetWithdrawalAccountsUseCase provideGetWithdrawalAccountsUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideGetWithdrawalAccountsUseCase(withdrawalsRepository));
  }
}
