/*
 * Builds the TrtManager from four inputs: the session manager, the ID token holder, the
 * client-contexts holder and a Trt instance. The constructor keeps four providers, and get()
 * resolves them in that order and hands them to AppModule.INSTANCE.provideTrtManager, whose null
 * result is rejected. ISessionManager, IdTokenHolder and ClientContextsHolder are also inputs of
 * the session manager factory, so both objects are built from holders of the same types.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.Trt;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.di.holder.ClientContextsHolder;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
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
public final class AppModule_ProvideTrtManagerFactory implements Factory<TrtManager> {
    private Provider<ISessionManager> sessionManagerProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<ClientContextsHolder> clientContextsHolderProvider;

    private Provider<Trt> trtProvider;

    public AppModule_ProvideTrtManagerFactory(Provider<ISessionManager> sessionManagerProvider,
            Provider<IdTokenHolder> idTokenHolderProvider,
            Provider<ClientContextsHolder> clientContextsHolderProvider,
            Provider<Trt> trtProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.idTokenHolderProvider = idTokenHolderProvider;
        this.clientContextsHolderProvider = clientContextsHolderProvider;
        this.trtProvider = trtProvider;
    }

    @Override
    public TrtManager get() {
        return provideTrtManager(sessionManagerProvider.get(), idTokenHolderProvider.get(),
                clientContextsHolderProvider.get(), trtProvider.get());
    }

    /**
     * Static entry for callers that already hold all four objects. The argument order matches
     * get(), and a null module result throws through Dagger's check.
     */
    public static TrtManager provideTrtManager(
            final ISessionManager sessionManager, final IdTokenHolder idTokenHolder,
            final ClientContextsHolder clientContextsHolder, final Trt trt) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrtManager(sessionManager, idTokenHolder, clientContextsHolder, trt));
    }
}
