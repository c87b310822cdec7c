/*
 * Builds the MtRepository from an MtApi. get() resolves the MtApi through its provider, and the
 * static provideMtRepository forwards it to AppModule.INSTANCE and rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.MtRepository;
import com.evnorix.rbcz.network.MtApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMtRepositoryFactory implements Factory<MtRepository> {
  // Queried on each get(), so the factory keeps no MtApi of its own.
  private Provider<MtApi> mtApi;

  public AppModule_ProvideMtRepositoryFactory(Provider<MtApi> mtApi) {
    this.mtApi = mtApi;
  }

  @Override
  public MtRepository get() {
    return provideMtRepository(mtApi.get());
  }

  public static MtRepository provideMtRepository(MtApi mtApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMtRepository(mtApi));
  }
}
