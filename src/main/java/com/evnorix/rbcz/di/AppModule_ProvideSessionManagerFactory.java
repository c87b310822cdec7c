/*
 * Builds the ISessionManager, which has the widest set of inputs in this package. They are an
 * Android Context, a certification store, holders for the ID token, session token, session key and
 * client ID, an MtRepository, a StopSessionHandler, a client-contexts holder, an ApiFactory, an
 * Otto event Bus, preferences, a java.net CookieManager, an OkHttp CookieJar and PowerAuth. The
 * constructor only stores the fifteen providers, and nothing is resolved until get() pulls each
 * one and passes them by position to AppModule.INSTANCE.provideSessionManager. ISessionManager is
 * in turn an input of the Ralderel helper, activation manager, Trt and Trt manager factories here.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.squareup.otto.Bus;
import com.evnorix.rbcz.activity.StopSessionHandler;
import com.evnorix.rbcz.api.cert.ICertificationStore;
import com.evnorix.rbcz.api.repository.MtRepository;
import com.evnorix.rbcz.api.retrofit.ApiFactory;
import com.evnorix.rbcz.di.holder.ClientContextsHolder;
import com.evnorix.rbcz.di.holder.ClientIdHolder;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.di.holder.SessionKeyHolder;
import com.evnorix.rbcz.di.holder.SessionTokenHolder;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.CookieJar;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSessionManagerFactory implements Factory<ISessionManager> {
    private Provider<Context> contextProvider;

    private Provider<ICertificationStore> certificationStoreProvider;

    private Provider<IdTokenHolder> idTokenHolderProvider;

    private Provider<SessionTokenHolder> sessionTokenHolderProvider;

    private Provider<SessionKeyHolder> sessionKeyHolderProvider;

    private Provider<ClientIdHolder> clientIdHolderProvider;

    private Provider<MtRepository> mtRepositoryProvider;

    private Provider<StopSessionHandler> stopSessionHandlerProvider;

    private Provider<ClientContextsHolder> clientContextsHolderProvider;

    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<Bus> busProvider;

    private Provider<PreferencesProvider> preferencesProviderProvider;

    /**
     * Both a java.net CookieManager and an OkHttp CookieJar are injected as separate providers.
     * This factory passes both through and does nothing to relate them.
     */
    private Provider<CookieManager> cookieManagerProvider;

    private Provider<CookieJar> cookieJarProvider;

    private Provider<PowerAuth> powerAuthProvider;

    public AppModule_ProvideSessionManagerFactory(Provider<Context> contextProvider,
            Provider<ICertificationStore> certificationStoreProvider,
            Provider<IdTokenHolder> idTokenHolderProvider,
            Provider<SessionTokenHolder> sessionTokenHolderProvider,
            Provider<SessionKeyHolder> sessionKeyHolderProvider,
            Provider<ClientIdHolder> clientIdHolderProvider,
            Provider<MtRepository> mtRepositoryProvider,
            Provider<StopSessionHandler> stopSessionHandlerProvider,
            Provider<ClientContextsHolder> clientContextsHolderProvider,
            Provider<ApiFactory> apiFactoryProvider,
            Provider<Bus> busProvider,
            Provider<PreferencesProvider> preferencesProviderProvider,
            Provider<CookieManager> cookieManagerProvider,
            Provider<CookieJar> cookieJarProvider,
            Provider<PowerAuth> powerAuthProvider) {
        this.contextProvider = contextProvider;
        this.certificationStoreProvider = certificationStoreProvider;
        this.idTokenHolderProvider = idTokenHolderProvider;
        this.sessionTokenHolderProvider = sessionTokenHolderProvider;
        this.sessionKeyHolderProvider = sessionKeyHolderProvider;
        this.clientIdHolderProvider = clientIdHolderProvider;
        this.mtRepositoryProvider = mtRepositoryProvider;
        this.stopSessionHandlerProvider = stopSessionHandlerProvider;
        this.clientContextsHolderProvider = clientContextsHolderProvider;
        this.apiFactoryProvider = apiFactoryProvider;
        this.busProvider = busProvider;
        this.preferencesProviderProvider = preferencesProviderProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.cookieJarProvider = cookieJarProvider;
        this.powerAuthProvider = powerAuthProvider;
    }

    @Override
    public ISessionManager get() {
        // Arguments are evaluated left to right, so resolution starts with the context and ends
        // with PowerAuth. For example, the StopSessionHandler provider is invoked eighth, after
        // the MtRepository. If any provider throws, the later ones are skipped and no session
        // manager is built.
        return provideSessionManager(contextProvider.get(), certificationStoreProvider.get(), idTokenHolderProvider.get(),
                sessionTokenHolderProvider.get(), sessionKeyHolderProvider.get(), clientIdHolderProvider.get(),
                mtRepositoryProvider.get(), stopSessionHandlerProvider.get(), clientContextsHolderProvider.get(),
                apiFactoryProvider.get(), busProvider.get(), preferencesProviderProvider.get(), cookieManagerProvider.get(),
                cookieJarProvider.get(), powerAuthProvider.get());
    }

    /**
     * The static form lets code that already holds all fifteen objects build the manager directly.
     * Its parameters keep the same order as the constructor's providers, and Dagger's check turns
     * a null module result into a NullPointerException.
     */
    public static ISessionManager provideSessionManager(
            final Context context, final ICertificationStore certificationStore, final IdTokenHolder idTokenHolder,
            final SessionTokenHolder sessionTokenHolder, final SessionKeyHolder sessionKeyHolder,
            final ClientIdHolder clientIdHolder, final MtRepository mtRepository,
            final StopSessionHandler stopSessionHandler, final ClientContextsHolder clientContextsHolder,
            final ApiFactory apiFactory, final Bus bus, final PreferencesProvider preferencesProvider,
            final CookieManager cookieManager, final CookieJar cookieJar, final PowerAuth powerAuth) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(context, certificationStore, idTokenHolder,
                sessionTokenHolder, sessionKeyHolder, clientIdHolder, mtRepository, stopSessionHandler, clientContextsHolder,
                apiFactory, bus, preferencesProvider, cookieManager, cookieJar, powerAuth));
    }
}
