/*
 * Builds the MtApi binding for dependency injection. get() takes an ApiFactory and a CookieJar
 * from their providers and passes both to the static provideMtApi. That method delegates to the
 * AppModule singleton and rejects a null result. Nothing is cached here, so each get() calls the
 * module again.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.network.MtApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MtApiFactory implements Factory<MtApi> {
  // Resolved before cookieJar, because Java evaluates the arguments in get() from left to right.
  private Provider<ApiFactory> apiFactory;

  private Provider<CookieJar> cookieJar;

  public AppModule_MtApiFactory(Provider<ApiFactory> apiFactory,
      Provider<CookieJar> cookieJar) {
    this.apiFactory = apiFactory;
    this.cookieJar = cookieJar;
  }

  @Override
  public MtApi get() {
    return provideMtApi(apiFactory.get(), cookieJar.get());
  }

  public static MtApi provideMtApi(ApiFactory apiFactory, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMtApi(apiFactory, cookieJar));
  }
}
