/*
 * Builds SavingRepository from MchApi and AccountsRepository via
 * SessionRepositoriesModule.INSTANCE. create() or the constructor stores the two providers, and
 * get() resolves the API first and then the accounts repository. The static
 * provideAccountSavingRepository makes the module call and the null check.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideAccountSavingRepositoryFactory implements Factory<SavingRepository> {
  private Provider<MchApi> mchApiProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public SessionRepositoriesModule_ProvideAccountSavingRepositoryFactory(
      Provider<MchApi> mchApiProvider, Provider<AccountsRepository> accountsRepositoryProvider) {
    this.mchApiProvider = mchApiProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static SessionRepositoriesModule_ProvideAccountSavingRepositoryFactory create(
      Provider<MchApi> mchApiProvider, Provider<AccountsRepository> accountsRepositoryProvider) {
    return new SessionRepositoriesModule_ProvideAccountSavingRepositoryFactory(mchApiProvider, accountsRepositoryProvider);
  }

  @Override
  public SavingRepository get() {
    // Both lookups repeat on every call, MchApi first. If it throws, the accounts provider is not
    // asked.
    return provideAccountSavingRepository(mchApiProvider.get(), accountsRepositoryProvider.get());
  }

  public static SavingRepository provideAccountSavingRepository(MchApi mchApi,
      AccountsRepository accountsRepository) {
    // A null from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAccountSavingRepository(mchApi, accountsRepository));
  }
}
