/*
 * Supplies GetSavingGoalsUseCase by combining an AccountsRepository and a SpokRepository from
 * providers. It is built by SavingGoalsUseCaseModule's instance rather than by the certification
 * module used by the neighbouring factories, so changes to it belong in that module.
 */
package com.evnorix.rbcz.di.usecase.goals;

import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.SpokRepository;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingGoalsUseCaseModule_ProvideGetSavingGoalsUseCaseFactory implements Factory<GetSavingGoalsUseCase> {
  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  public SavingGoalsUseCaseModule_ProvideGetSavingGoalsUseCaseFactory(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
  }

  @Override
  public GetSavingGoalsUseCase get() {
    // The accounts repository is resolved before the Spok repository, and both are fetched anew on
    // each call because nothing is cached here.
    return provideGetSavingGoalsUseCase(accountsRepositoryProvider.get(), spokRepositoryProvider.get());
  }

  public static GetSavingGoalsUseCase provideGetSavingGoalsUseCase(
      AccountsRepository accountsRepository, SpokRepository spokRepository) {
    // This method is named provideGetSavingGoalsUseCase but calls the module's
    // provideSavingGoalsUseCase; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SavingGoalsUseCaseModule.INSTANCE.provideSavingGoalsUseCase(accountsRepository, spokRepository));
  }
}
