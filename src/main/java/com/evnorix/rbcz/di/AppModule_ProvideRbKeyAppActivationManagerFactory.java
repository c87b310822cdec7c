/*
 * Builds the RbKeyAppActivationManager from an ISessionManager, with the same shape as the other
 * single-input factories here. The constructor stores the provider, get() resolves it, and the
 * static method calls AppModule.INSTANCE and rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRbKeyAppActivationManagerFactory implements Factory<RbKeyAppActivationManager> {
    private Provider<ISessionManager> sessionManagerProvider;

    public AppModule_ProvideRbKeyAppActivationManagerFactory(
            Provider<ISessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public RbKeyAppActivationManager get() {
        // The session manager is looked up when get() runs, not at construction, so building this
        // factory does not require a session manager to exist yet.
        return provideRbKeyAppActivationManager(sessionManagerProvider.get());
    }

    public static RbKeyAppActivationManager provideRbKeyAppActivationManager(
            final ISessionManager sessionManager
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRbKeyAppActivationManager(sessionManager));
    }
}
