/*
 * Creates an SpbRepository by resolving an MchApi and letting the shared module instance build the
 * repository; a null result is rejected.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.SpbRepository;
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
public final class SessionRepositoriesModule_ProvideSpbRepositoryFactory implements Factory<SpbRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideSpbRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public SpbRepository get() {
    // Each call performs a fresh provider lookup and a fresh module call, with no caching in this
    // class.
    return provideSpbRepository(mchApiProvider.get());
  }

  public static SpbRepository provideSpbRepository(MchApi mchApi) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideSpbRepository(mchApi));
  }
}
