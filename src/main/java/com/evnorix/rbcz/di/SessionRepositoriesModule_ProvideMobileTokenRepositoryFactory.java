/*
 * Creates a MobileTokenRepository from one MchApi, which get() obtains from its provider before
 * calling the static provideMobileTokenRepository and, through it, the module instance.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MobileTokenRepository;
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
public final class SessionRepositoriesModule_ProvideMobileTokenRepositoryFactory implements Factory<MobileTokenRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideMobileTokenRepositoryFactory(
      Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MobileTokenRepository get() {
    return provideMobileTokenRepository(apiProvider.get());
  }

  /**
   * Static, so the repository can be built from an MchApi already in hand. A null from the module
   * throws NullPointerException.
   */
  public static MobileTokenRepository provideMobileTokenRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMobileTokenRepository(api));
  }
}
