/*
 * Produces a MessagesRepository: get() resolves an MchApi from its provider and delegates to the
 * static provideMessagesRepository, which calls the module and checks for null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MessagesRepository;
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
public final class SessionRepositoriesModule_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  /**
   * Held unresolved until get(), so constructing the factory does no API lookup.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideMessagesRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessagesRepository get() {
    return provideMessagesRepository(apiProvider.get());
  }

  public static MessagesRepository provideMessagesRepository(MchApi api) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMessagesRepository(api));
  }
}
