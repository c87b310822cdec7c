/*
 * Supplies a ClientsRepository to the injection graph. get() takes an MchApi and a
 * ClientContextsHolder, each from its own provider, and passes both through the static provide to
 * the module's provideClientsRepository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.di.holder.ClientContextsHolder;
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
public final class SessionRepositoriesModule_ProvideClientRepositoryFactory implements Factory<ClientsRepository> {
  private Provider<MchApi> apiProvider;

  private Provider<ClientContextsHolder> contextsHolderProvider;

  public SessionRepositoriesModule_ProvideClientRepositoryFactory(Provider<MchApi> apiProvider,
      Provider<ClientContextsHolder> contextsHolderProvider) {
    this.apiProvider = apiProvider;
    this.contextsHolderProvider = contextsHolderProvider;
  }

  @Override
  public ClientsRepository get() {
    // Java evaluates arguments left to right, so on each call the API provider is queried before
    // the contexts-holder provider.
    return provide(apiProvider.get(), contextsHolderProvider.get());
  }

  public static ClientsRepository provide(MchApi api, ClientContextsHolder contextsHolder) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideClientsRepository(api, contextsHolder));
  }
}
