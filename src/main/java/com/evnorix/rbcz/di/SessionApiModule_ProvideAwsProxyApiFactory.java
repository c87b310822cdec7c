/*
 * Creates an AwsProxyApi from a Context, an ApiFactory, an IdTokenHolder and an OkHttp CookieJar
 * by calling SessionApiModule.INSTANCE.provideAwsProxyApi. It has the same inputs as the AwsApi
 * factory, and in this code it differs only in the module method and the returned type.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.network.AwsProxyApi;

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
public final class SessionApiModule_ProvideAwsProxyApiFactory implements Factory<AwsProxyApi> {
    private Provider<Context> contextProvider;

    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<CookieJar> cookieJarProvider;

    public SessionApiModule_ProvideAwsProxyApiFactory(Provider<Context> contextProvider,
            Provider<ApiFactory> apiFactoryProvider,
            Provider<IdTokenHolder> idTokenHolderProvider,
            Provider<CookieJar> cookieJarProvider) {
        this.contextProvider = contextProvider;
        this.apiFactoryProvider = apiFactoryProvider;
        this.idTokenHolderProvider = idTokenHolderProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public AwsProxyApi get() {
        // Inputs are resolved when get() runs, not when the factory is constructed, in the order
        // context, API factory, token holder, cookie jar.
        return provideAwsProxyApi(contextProvider.get(), apiFactoryProvider.get(), idTokenHolderProvider.get(),
                cookieJarProvider.get());
    }

    /**
     * Returns the module's result unchanged after a non-null check. A separate factory in this
     * package returns the same AwsProxyApi type through provideRetryingAwsProxyApi instead.
     */
    public static AwsProxyApi provideAwsProxyApi(
            final Context context, final ApiFactory apiFactory, final IdTokenHolder idTokenHolder,
            final CookieJar cookieJar) {
        return Preconditions.checkNotNullFromProvides(SessionApiModule.INSTANCE.provideAwsProxyApi(context, apiFactory, idTokenHolder, cookieJar));
    }
}
