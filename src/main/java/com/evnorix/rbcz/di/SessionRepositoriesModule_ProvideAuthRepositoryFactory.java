/*
 * Supplies AuthRepository from one MchApi. get() resolves the API, and the static
 * provideAuthRepository calls SessionRepositoriesModule.INSTANCE and throws NullPointerException
 * if it returns null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AuthRepository;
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
public final class SessionRepositoriesModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideAuthRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached, so two get() calls make two module calls.
    return provideAuthRepository(mchApiProvider.get());
  }

  public static AuthRepository provideAuthRepository(MchApi mchApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAuthRepository(mchApi));
  }
}
