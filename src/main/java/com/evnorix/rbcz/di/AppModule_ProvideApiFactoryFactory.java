/*
 * Assembles the ApiFactory binding from four dependencies: a Context, an OkHttpClient, an
 * X509TrustManager and an SSLSocketFactory. get() resolves each provider once per call, in that
 * order. It then passes the values to the static provideApiFactory, which delegates to
 * AppModule.INSTANCE and refuses a null result.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.retrofit.ApiFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApiFactoryFactory implements Factory<ApiFactory> {
  // Each of the four provider fields is set only in the constructor and queried on every get(), so
  // the factory itself holds no built objects.
  private Provider<Context> context;

  private Provider<OkHttpClient> client;

  private Provider<X509TrustManager> trustManager;

  private Provider<SSLSocketFactory> sslSocketFactory;

  public AppModule_ProvideApiFactoryFactory(Provider<Context> context,
      Provider<OkHttpClient> client,
      Provider<X509TrustManager> trustManager,
      Provider<SSLSocketFactory> sslSocketFactory) {
    this.context = context;
    this.client = client;
    this.trustManager = trustManager;
    this.sslSocketFactory = sslSocketFactory;
  }

  @Override
  public ApiFactory get() {
    return provideApiFactory(context.get(), client.get(), trustManager.get(), sslSocketFactory.get());
  }

  // The argument order matches the module method's signature. A null return throws a
  // NullPointerException.
  public static ApiFactory provideApiFactory(Context context, OkHttpClient client,
      X509TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiFactory(context, client, trustManager, sslSocketFactory));
  }
}
