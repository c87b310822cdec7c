/*
 * Supplies a TermDepositsRepository. get() takes an MchApi from its provider and passes it to the
 * static helper, which delegates construction to SessionRepositoriesModule.INSTANCE and checks the
 * result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.TermDepositsRepository;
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
public final class SessionRepositoriesModule_ProvideTermDepositsRepositoryFactory implements Factory<TermDepositsRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideTermDepositsRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public TermDepositsRepository get() {
    // Every invocation resolves the provider and calls the module again; nothing is memoized.
    return provideTermDepositsRepository(mchApiProvider.get());
  }

  public static TermDepositsRepository provideTermDepositsRepository(MchApi mchApi) {
    // Usable directly by code that already has an MchApi; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideTermDepositsRepository(mchApi));
  }
}
