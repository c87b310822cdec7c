/*
 * Creates the MchApi from an ApiFactory, an IdTokenHolder and an OkHttp CookieJar through
 * SessionApiModule.INSTANCE.provideMchApi. Unlike the Aws API factories in this package, it takes
 * no Android Context.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.network.MchApi;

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
public final class SessionApiModule_ProvideMchApiFactory implements Factory<MchApi> {
    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<CookieJar> cookieJarProvider;

    public SessionApiModule_ProvideMchApiFactory(Provider<ApiFactory> apiFactoryProvider,
            Provider<IdTokenHolder> idTokenHolderProvider,
            Provider<CookieJar> cookieJarProvider) {
        this.apiFactoryProvider = apiFactoryProvider;
        this.idTokenHolderProvider = idTokenHolderProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public MchApi get() {
        // Resolves the three providers in argument order on each call and passes the results
        // directly to the static method.
        return provideMchApi(apiFactoryProvider.get(), idTokenHolderProvider.get(), cookieJarProvider.get());
    }

    /**
     * Rejects a null module result with a NullPointerException from Dagger's check, so callers of
     * this method never see null.
     */
    public static MchApi provideMchApi(final ApiFactory apiFactory, final IdTokenHolder idTokenHolder,
            final CookieJar cookieJar) {
        return Preconditions.checkNotNullFromProvides(SessionApiModule.INSTANCE.provideMchApi(apiFactory, idTokenHolder, cookieJar));
    }
}
