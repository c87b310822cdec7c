/*
 * Creates a UserRepository from an MchApi obtained through its provider, with construction
 * delegated to SessionRepositoriesModule.INSTANCE and the result checked for null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.UserRepository;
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
public final class SessionRepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideUserRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public UserRepository get() {
    // A new provider lookup and module call happen on every get(); no instance is held here.
    return provideUserRepository(mchApiProvider.get());
  }

  public static UserRepository provideUserRepository(MchApi mchApi) {
    // Converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideUserRepository(mchApi));
  }
}
