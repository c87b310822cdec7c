/*
 * Supplies HasAccountForWithdrawalUseCase to Dagger, unlike its siblings from two inputs: an
 * MchClientContext and an AccountsRepository. Both arrive as Providers in the constructor. Each
 * get() resolves both and passes them to the static provide method, which delegates to
 * AppointmentsUseCaseModule and rejects a null result.
 */
package com.evnorix.rbcz.di.usecase.appointments;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase;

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
public final class AppointmentsUseCaseModule_ProvideHasAccountForWithdrawalUseCaseFactory implements Factory<HasAccountForWithdrawalUseCase> {
  // Source of the client context, resolved on each get() call.
  private Provider<MchClientContext> mchClientContextProvider;

  // Source of the accounts repository, also resolved per call rather than at construction.
  private Provider<AccountsRepository> accountsRepositoryProvider;

  public AppointmentsUseCaseModule_ProvideHasAccountForWithdrawalUseCaseFactory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public HasAccountForWithdrawalUseCase get() {
    // Resolves both providers on every call, client context first and then the accounts
    // repository, in argument order; nothing is cached.
    return provideHasAccountForWithdrawalUseCase(mchClientContextProvider.get(), accountsRepositoryProvider.get());
  }

  // This static form takes both dependencies directly and goes through
  // AppointmentsUseCaseModule.INSTANCE.
  public static HasAccountForWithdrawalUseCase provideHasAccountForWithdrawalUseCase(
      MchClientContext mchClientContext, AccountsRepository accountsRepository) {
    // The module receives both dependencies in the same order, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentsUseCaseModule.INSTANCE.provideHasAccountForWithdrawalUseCase(mchClientContext, accountsRepository));
  }
}
