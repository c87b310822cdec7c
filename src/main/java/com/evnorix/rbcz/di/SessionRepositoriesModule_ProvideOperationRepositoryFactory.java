/*
 * Supplies an OperationsRepository: get() fetches an MchApi and passes it to the static provide,
 * which calls the module's provideOperationsRepository and rejects null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.OperationsRepository;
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
public final class SessionRepositoriesModule_ProvideOperationRepositoryFactory implements Factory<OperationsRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideOperationRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationsRepository get() {
    // The API is resolved on each call.
    return provide(apiProvider.get());
  }

  /**
   * Named just provide, yet it forwards to provideOperationsRepository, so static callers must use
   * this name.
   */
  public static OperationsRepository provide(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideOperationsRepository(api));
  }
}
