/*
 * Supplies GetWithdrawalDetailUseCase to Dagger from a WithdrawalsRepository. The constructor
 * stores a repository Provider. get() resolves it on each call and hands the repository to the
 * static method, which forwards to AppointmentsUseCaseModule and refuses a null result.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.GetWithdrawalDetailUseCase;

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
public final class AppointmentsUseCaseModule_ProvideGetWithdrawalDetailUseCaseFactory implements Factory<GetWithdrawalDetailUseCase> {
  // Repository source, read each time get() is called rather than at construction.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideGetWithdrawalDetailUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  @Override
  public GetWithdrawalDetailUseCase get() {
    // Nothing is cached here, so every call yields the module's answer for a freshly resolved
    // repository.
    return provideGetWithdrawalDetailUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static GetWithdrawalDetailUseCase provideGetWithdrawalDetailUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideGetWithdrawalDetailUseCase(withdrawalsRepository));
  }
}
