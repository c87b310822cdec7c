/*
 * Supplies CreateWithdrawalUseCase to Dagger, built from a WithdrawalsRepository. The factory
 * stores the repository Provider it is given. On each get() it pulls a repository and passes it to
 * the static provide method, which calls AppointmentsUseCaseModule and rejects a null result.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CreateWithdrawalUseCase;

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
public final class AppointmentsUseCaseModule_ProvideCreateWithdrawalUseCaseFactory implements Factory<CreateWithdrawalUseCase> {
  // Read only inside get(), so the repository is not created until a use case is requested.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideCreateWithdrawalUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  // Nothing is cached here; every call runs the module method again with a freshly resolved
  // repository.
  @Override
  public CreateWithdrawalUseCase get() {
    return provideCreateWithdrawalUseCase(withdrawalsRepositoryProvider.get());
  }

  // Equivalent to the constructor; it returns a new factory around the repository provider.
  public static AppointmentsUseCaseModule_ProvideCreateWithdrawalUseCaseFactory create(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    return new AppointmentsUseCaseModule_ProvideCreateWithdrawalUseCaseFactory(withdrawalsRepositoryProvider);
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static CreateWithdrawalUseCase provideCreateWithdrawalUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // Fails with a NullPointerException when the module yields null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideCreateWithdrawalUseCase(withdrawalsRepository));
  }
}
