/*
 * Produces a TransactionsRepository by resolving an MchApi from the injected provider and having
 * the shared module instance construct the repository, guarded by a null check.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.TransactionsRepository;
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
public final class SessionRepositoriesModule_ProvideTransactionsRepositoryFactory implements Factory<TransactionsRepository> {
  /**
   * Kept as a Provider so the MchApi is fetched only when a repository is requested, not when the
   * factory is built.
   */
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideTransactionsRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public TransactionsRepository get() {
    // Provider lookup happens before the module call, so a failing lookup stops the module from
    // running.
    return provideTransactionsRepository(mchApiProvider.get());
  }

  public static TransactionsRepository provideTransactionsRepository(MchApi mchApi) {
    // Returns the module's repository unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideTransactionsRepository(mchApi));
  }
}
