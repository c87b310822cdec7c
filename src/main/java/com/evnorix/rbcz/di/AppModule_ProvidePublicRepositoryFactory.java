/*
 * Produces the PublicRepository from a PublicApiService, which is the type
 * AppModule_ProvidePublicApiServiceFactory yields. The service comes from the provider given at
 * construction and is passed to AppModule.INSTANCE.providePublicRepository, and a null result
 * throws.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.PublicRepository;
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
public final class AppModule_ProvidePublicRepositoryFactory implements Factory<PublicRepository> {
    private Provider<PublicApiService> publicApiServiceProvider;

    public AppModule_ProvidePublicRepositoryFactory(
            Provider<PublicApiService> publicApiServiceProvider) {
        this.publicApiServiceProvider = publicApiServiceProvider;
    }

    @Override
    public PublicRepository get() {
        // The service provider runs first and then the module method, and an exception from either
        // propagates out of get().
        return providePublicRepository(publicApiServiceProvider.get());
    }

    public static PublicRepository providePublicRepository(
            final PublicApiService publicApiService
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePublicRepository(publicApiService));
    }
}
