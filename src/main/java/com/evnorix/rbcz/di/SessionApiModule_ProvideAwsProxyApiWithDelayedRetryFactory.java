/*
 * Creates a second AwsProxyApi from the same four inputs as the plain AwsProxyApi factory: a
 * Context, an ApiFactory, an IdTokenHolder and an OkHttp CookieJar. Its static method is named
 * WithDelayedRetry, yet it calls the module method provideRetryingAwsProxyApi, so searching for
 * the factory's own name will not find the module code.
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
public final class SessionApiModule_ProvideAwsProxyApiWithDelayedRetryFactory implements Factory<AwsProxyApi> {
    private Provider<Context> contextProvider;

    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<CookieJar> cookieJarProvider;

    public SessionApiModule_ProvideAwsProxyApiWithDelayedRetryFactory(
            Provider<Context> contextProvider,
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
        // The four providers are called in argument order each time, and their results go straight
        // to the module with no caching in this class.
        return provideAwsProxyApiWithDelayedRetry(contextProvider.get(), apiFactoryProvider.get(),
                idTokenHolderProvider.get(), cookieJarProvider.get());
    }

    /**
     * Changing which module method is called here changes what every consumer of this binding
     * receives. A null module result throws through Dagger's check.
     */
    public static AwsProxyApi provideAwsProxyApiWithDelayedRetry(
            final Context context, final ApiFactory apiFactory, final IdTokenHolder idTokenHolder,
            final CookieJar cookieJar) {
        return Preconditions.checkNotNullFromProvides(SessionApiModule.INSTANCE.provideRetryingAwsProxyApi(context, apiFactory, idTokenHolder, cookieJar));
    }
}
