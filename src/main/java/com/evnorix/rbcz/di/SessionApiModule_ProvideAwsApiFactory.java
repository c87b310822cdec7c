/*
 * Creates the AwsApi network interface by resolving a Context, an ApiFactory, an IdTokenHolder and
 * an OkHttp CookieJar and passing them to SessionApiModule.INSTANCE.provideAwsApi. Unlike the
 * AppModule factories, this one delegates to SessionApiModule. The same four input types feed the
 * AwsProxyApi factories in this package.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.network.AwsApi;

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
public final class SessionApiModule_ProvideAwsApiFactory implements Factory<AwsApi> {
    private Provider<Context> contextProvider;

    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<CookieJar> cookieJarProvider;

    public SessionApiModule_ProvideAwsApiFactory(Provider<Context> contextProvider,
            Provider<ApiFactory> apiFactoryProvider,
            Provider<IdTokenHolder> idTokenHolderProvider,
            Provider<CookieJar> cookieJarProvider) {
        this.contextProvider = contextProvider;
        this.apiFactoryProvider = apiFactoryProvider;
        this.idTokenHolderProvider = idTokenHolderProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public AwsApi get() {
        // Arguments are resolved left to right on every call, context first and cookie jar last,
        // so each AwsApi request uses the token holder and cookie jar those providers yield at
        // that moment.
        return provideAwsApi(contextProvider.get(), apiFactoryProvider.get(), idTokenHolderProvider.get(),
                cookieJarProvider.get());
    }

    public static AwsApi provideAwsApi(
            final Context context, final ApiFactory apiFactory, final IdTokenHolder idTokenHolder,
            final CookieJar cookieJar) {
        // Dagger's check throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(SessionApiModule.INSTANCE.provideAwsApi(context, apiFactory, idTokenHolder, cookieJar));
    }
}
