/*
 * Supplies an MchRepository from the same MchApi type its sibling factories use, resolved in get()
 * and handed to the static provideMchRepository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MchRepository;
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
public final class SessionRepositoriesModule_ProvideMchRepositoryFactory implements Factory<MchRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideMchRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MchRepository get() {
    // Each call asks the provider again.
    return provideMchRepository(apiProvider.get());
  }

  public static MchRepository provideMchRepository(MchApi api) {
    // The module call is null-checked, so a null return throws NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideMchRepository(api));
  }
}
