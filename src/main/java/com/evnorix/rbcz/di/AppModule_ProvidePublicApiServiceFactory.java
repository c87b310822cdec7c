/*
 * Builds the PublicApiService by resolving an ApiFactory from its provider and passing it to the
 * module's providePublicApiService. A null result is rejected by Dagger's check instead of being
 * returned.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.network.PublicApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePublicApiServiceFactory implements Factory<PublicApiService> {
    private Provider<ApiFactory> apiFactoryProvider;

    public AppModule_ProvidePublicApiServiceFactory(Provider<ApiFactory> apiFactoryProvider) {
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public PublicApiService get() {
        // The ApiFactory is fetched on every call, so each request for the service sees whatever
        // instance that provider yields at that moment.
        return providePublicApiService(apiFactoryProvider.get());
    }

    public static PublicApiService providePublicApiService(
            final ApiFactory apiFactory
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePublicApiService(apiFactory));
    }
}
