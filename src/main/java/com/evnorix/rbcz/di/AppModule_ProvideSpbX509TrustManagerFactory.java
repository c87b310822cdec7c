/*
 * Produces the X509TrustManager from an Android Context and an ICertificationStore by delegating
 * to the module method provideX509TrustManager, a different name from this factory's own static
 * method. Both inputs are held as providers and resolved, context first, on each get().
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.cert.ICertificationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSpbX509TrustManagerFactory implements Factory<X509TrustManager> {
    private Provider<Context> contextProvider;

    private Provider<ICertificationStore> certificationStoreProvider;

    public AppModule_ProvideSpbX509TrustManagerFactory(Provider<Context> contextProvider,
            Provider<ICertificationStore> certificationStoreProvider) {
        this.contextProvider = contextProvider;
        this.certificationStoreProvider = certificationStoreProvider;
    }

    @Override
    public X509TrustManager get() {
        return provideSpbX509TrustManager(contextProvider.get(), certificationStoreProvider.get());
    }

    /**
     * A null result from the module becomes a NullPointerException through Dagger's check, so
     * callers of this method never receive a null trust manager.
     */
    public static X509TrustManager provideSpbX509TrustManager(
            final Context context,
            final ICertificationStore certificationStore
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideX509TrustManager(context, certificationStore));
    }
}
