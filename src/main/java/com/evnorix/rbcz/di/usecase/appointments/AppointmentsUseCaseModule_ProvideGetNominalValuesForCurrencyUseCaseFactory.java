/*
 * Supplies GetNominalValuesForCurrencyUseCase to Dagger from a WithdrawalsRepository. The factory
 * keeps the repository Provider it was built with. Each get() resolves the repository and forwards
 * it through the static method to AppointmentsUseCaseModule, whose result must not be null.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetNominalValuesForCurrencyUseCase;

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
public final class AppointmentsUseCaseModule_ProvideGetNominalValuesForCurrencyUseCaseFactory implements Factory<GetNominalValuesForCurrencyUseCase> {
  // Where the repository comes from; it is consulted each time get() runs.
  private Provider<WithdrawalsRepository> withdrawalsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideGetNominalValuesForCurrencyUseCaseFactory(
      Provider<WithdrawalsRepository> withdrawalsRepositoryProvider) {
    this.withdrawalsRepositoryProvider = withdrawalsRepositoryProvider;
  }

  @Override
  public GetNominalValuesForCurrencyUseCase get() {
    // Each request makes a fresh module call, because this factory stores no use case.
    return provideGetNominalValuesForCurrencyUseCase(withdrawalsRepositoryProvider.get());
  }

  // This static form takes the repository directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static GetNominalValuesForCurrencyUseCase provideGetNominalValuesForCurrencyUseCase(
      WithdrawalsRepository withdrawalsRepository) {
    // Rejects a null from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideGetNominalValuesForCurrencyUseCase(withdrawalsRepository));
  }
}
