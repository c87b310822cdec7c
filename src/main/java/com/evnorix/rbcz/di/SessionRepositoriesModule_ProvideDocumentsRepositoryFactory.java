/*
 * Yields a DocumentsRepository from a single MchApi dependency, which is resolved only when get()
 * is called.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.DocumentsRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for DocumentsRepository. Both get() and the static provide reach the same module
 * method through SessionRepositoriesModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideDocumentsRepositoryFactory implements Factory<DocumentsRepository> {
  /**
   * The constructor only stores this provider, so creating the factory does not touch the API.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideDocumentsRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DocumentsRepository get() {
    return provideDocumentsRepository(apiProvider.get());
  }

  public static DocumentsRepository provideDocumentsRepository(MchApi api) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException here rather
    // than later, where the repository is used.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideDocumentsRepository(api));
  }
}
