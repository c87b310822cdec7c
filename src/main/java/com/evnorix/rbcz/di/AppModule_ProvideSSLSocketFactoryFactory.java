/*
 * Derives an SSLSocketFactory from an X509TrustManager by calling the module method
 * provideSslSocketFactory, whose casing differs from this factory's method, and rejects a null
 * result. The trust manager is fetched from its provider on each get().
 */
package com.evnorix.rbcz.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private Provider<X509TrustManager> x509TrustManagerProvider;

    public AppModule_ProvideSSLSocketFactoryFactory(
            Provider<X509TrustManager> x509TrustManagerProvider) {
        this.x509TrustManagerProvider = x509TrustManagerProvider;
    }

    @Override
    public SSLSocketFactory get() {
        return provideSSLSocketFactory(x509TrustManagerProvider.get());
    }

    /**
     * Usable without a Provider: pass any X509TrustManager and the module's result comes back
     * unchanged, unless it is null, which throws.
     */
    public static SSLSocketFactory provideSSLSocketFactory(
            final X509TrustManager x509TrustManager
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSslSocketFactory(x509TrustManager));
    }
}
