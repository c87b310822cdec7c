/*
 * Supplies a VirtualAssistantRepository built from a RaiaApi, not an MchApi. get() resolves the
 * RaiaApi from its provider and the static helper passes it to the shared module instance,
 * checking the result for null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.VirtualAssistantRepository;
import com.evnorix.rbcz.network.RaiaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideVirtualAssistantRepositoryFactory implements Factory<VirtualAssistantRepository> {
  /**
   * The only dependency of this factory; it is resolved lazily on each get().
   */
  private Provider<RaiaApi> raiaApiProvider;

  public SessionRepositoriesModule_ProvideVirtualAssistantRepositoryFactory(
      Provider<RaiaApi> raiaApiProvider) {
    this.raiaApiProvider = raiaApiProvider;
  }

  @Override
  public VirtualAssistantRepository get() {
    // The lookup runs on each call and nothing is cached, so the module method runs once per
    // request.
    return provideVirtualAssistantRepository(raiaApiProvider.get());
  }

  public static VirtualAssistantRepository provideVirtualAssistantRepository(RaiaApi raiaApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideVirtualAssistantRepository(raiaApi));
  }
}
