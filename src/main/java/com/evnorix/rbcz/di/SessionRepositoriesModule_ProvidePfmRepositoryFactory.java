/*
 * Creates a PfmRepository by resolving an MchApi and leaving its construction to
 * SessionRepositoriesModule.INSTANCE, with a non-null check on the result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.PfmRepository;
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
public final class SessionRepositoriesModule_ProvidePfmRepositoryFactory implements Factory<PfmRepository> {
  /**
   * This is read inside get(), not in the constructor, so an MchApi is obtained only when a
   * repository is actually requested.
   */
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvidePfmRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public PfmRepository get() {
    return providePfmRepository(mchApiProvider.get());
  }

  public static PfmRepository providePfmRepository(MchApi mchApi) {
    // Fails fast with a NullPointerException if the module yields null, rather than letting a null
    // be injected.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.providePfmRepository(mchApi));
  }
}
