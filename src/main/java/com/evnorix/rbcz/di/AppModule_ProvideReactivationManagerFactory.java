/*
 * Assembles the ReactivationManager from six inputs: an Android Context, an OkHttp client, a trust
 * manager, an SSL socket factory, a PowerAuth instance and language preferences. Each is held as a
 * provider and resolved only when get() runs, then all six are forwarded in one call to
 * AppModule.INSTANCE.provideReactivationManager. The trust manager and socket factory are the same
 * types that AppModule_ProvideSpbX509TrustManagerFactory and
 * AppModule_ProvideSSLSocketFactoryFactory produce.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.mobiletoken.ReactivationManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class AppModule_ProvideReactivationManagerFactory implements Factory<ReactivationManager> {
    private Provider<Context> contextProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<X509TrustManager> x509TrustManagerProvider;

    private Provider<SSLSocketFactory> sslSocketFactoryProvider;

    private Provider<PowerAuth> powerAuthProvider;

    private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

    public AppModule_ProvideReactivationManagerFactory(Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<X509TrustManager> x509TrustManagerProvider,
            Provider<SSLSocketFactory> sslSocketFactoryProvider,
            Provider<PowerAuth> powerAuthProvider,
            Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.x509TrustManagerProvider = x509TrustManagerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.powerAuthProvider = powerAuthProvider;
        this.languagePreferencesProvider = languagePreferencesProvider;
    }

    @Override
    public ReactivationManager get() {
        // Java evaluates arguments left to right, so the providers run in the order context,
        // client, trust manager, socket factory, PowerAuth, preferences. If one throws, the later
        // ones are not called.
        return provideReactivationManager(contextProvider.get(), okHttpClientProvider.get(),
                x509TrustManagerProvider.get(), sslSocketFactoryProvider.get(), powerAuthProvider.get(), languagePreferencesProvider.get());
    }

    /**
     * Callers that already hold all six objects can use this directly, bypassing the providers.
     * Dagger's check turns a null module result into a NullPointerException.
     */
    public static ReactivationManager provideReactivationManager(
            final Context context, final OkHttpClient client, final X509TrustManager x509TrustManager,
            final SSLSocketFactory factory, final PowerAuth powerAuth, LanguagePreferencesProvider preferencesProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReactivationManager(context, client, x509TrustManager, factory, powerAuth, preferencesProvider));
    }
}
