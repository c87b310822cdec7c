/*
 * Builds the Trt object from a PublicRepository, a TrtCoroutineScope and an ISessionManager. All
 * three are resolved from providers when get() runs and passed to AppModule.INSTANCE.provideTrt.
 * The output type is one input of AppModule_ProvideTrtManagerFactory, and the inputs match the
 * outputs of the public repository, Trt scope and session manager factories in this package.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.Trt;
import com.evnorix.rbcz.api.repository.PublicRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTrtFactory implements Factory<Trt> {
    private Provider<PublicRepository> publicRepositoryProvider;

    private Provider<TrtCoroutineScope> trtCoroutineScopeProvider;

    private Provider<ISessionManager> sessionManagerProvider;

    public AppModule_ProvideTrtFactory(Provider<PublicRepository> publicRepositoryProvider,
            Provider<TrtCoroutineScope> trtCoroutineScopeProvider,
            Provider<ISessionManager> sessionManagerProvider) {
        this.publicRepositoryProvider = publicRepositoryProvider;
        this.trtCoroutineScopeProvider = trtCoroutineScopeProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Trt get() {
        // Providers are called in argument order, repository, then scope, then session manager,
        // and an exception in one skips the rest.
        return provideTrt(publicRepositoryProvider.get(), trtCoroutineScopeProvider.get(), sessionManagerProvider.get());
    }

    public static Trt provideTrt(
            final PublicRepository publicRepository,
            final TrtCoroutineScope trtCoroutineScope, final ISessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrt(publicRepository, trtCoroutineScope, sessionManager));
    }
}
