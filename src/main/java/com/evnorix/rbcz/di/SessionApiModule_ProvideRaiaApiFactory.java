/*
 * Supplies RaiaApi by taking a Context, an ApiFactory, an IdTokenHolder and a CookieJar from their
 * providers and passing them to SessionApiModule.INSTANCE. get() does the lookups. The static
 * provideRaiaApi makes the module call and the null check, so callers that already hold the four
 * values can use it directly.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.network.RaiaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.CookieJar;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionApiModule_ProvideRaiaApiFactory implements Factory<RaiaApi> {
  private Provider<Context> contextProvider;

  private Provider<ApiFactory> apiFactoryProvider;

  private Provider<IdTokenHolder> idTokenHolderProvider;

  private Provider<CookieJar> cookieJarProvider;

  public SessionApiModule_ProvideRaiaApiFactory(Provider<Context> contextProvider,
      Provider<ApiFactory> apiFactoryProvider,
      Provider<IdTokenHolder> idTokenHolderProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.contextProvider = contextProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.idTokenHolderProvider = idTokenHolderProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public RaiaApi get() {
    // The four providers are queried left to right on every call. If one throws, the providers
    // after it are never asked.
    return provideRaiaApi(contextProvider.get(), apiFactoryProvider.get(), idTokenHolderProvider.get(), cookieJarProvider.get());
  }

  public static RaiaApi provideRaiaApi(Context context, ApiFactory apiFactory,
      IdTokenHolder idTokenHolder, CookieJar cookieJar) {
    // A null from the module method becomes a NullPointerException here instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(SessionApiModule.INSTANCE.provideRaiaApi(context, apiFactory, idTokenHolder, cookieJar));
  }
}
