/*
 * Constructs RstsDocumentDetailViewModel from three providers: a Context, the client context and
 * the RstsRepository. The providers are stored by the constructor or by create. Each get call
 * resolves all three and hands them to newInstance, which calls the view model's constructor, so
 * every call produces a separate view model.
 */
package com.evnorix.rbcz.composable.feature.rsts;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.RstsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class RstsDocumentDetailViewModel_Factory implements Factory<RstsDocumentDetailViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  public RstsDocumentDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
  }

  public static RstsDocumentDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    return new RstsDocumentDetailViewModel_Factory(contextProvider, clientContextProvider, rstsRepositoryProvider);
  }

  @Override
  public RstsDocumentDetailViewModel get() {
    // Arguments are evaluated left to right, so the context is fetched first and the repository
    // last; an exception from any provider stops construction.
    return newInstance(contextProvider.get(), clientContextProvider.get(), rstsRepositoryProvider.get());
  }

  // Takes already resolved dependencies, so it can build the view model without any providers.
  public static RstsDocumentDetailViewModel newInstance(Context context,
      MchClientContext clientContext, RstsRepository rstsRepository) {
    return new RstsDocumentDetailViewModel(context, clientContext, rstsRepository);
  }
}
