/*
 * Turns an ISessionManager into a RalderelHelper through AppModule.INSTANCE.provideRalderelHelper,
 * with Dagger's non-null check on the result. The session manager type is the one
 * AppModule_ProvideSessionManagerFactory in this package yields.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.utils.RalderelHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an RalderelHelper around the session manager resolved on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRalderelHelperFactory implements Factory<RalderelHelper> {
    private Provider<ISessionManager> sessionManagerProvider;

    public AppModule_ProvideRalderelHelperFactory(
            Provider<ISessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public RalderelHelper get() {
        return provideRalderelHelper(sessionManagerProvider.get());
    }

    /**
     * Static path for callers that already hold a session manager: it skips the provider and still
     * throws if the module returns null.
     */
    public static RalderelHelper provideRalderelHelper(
            final ISessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRalderelHelper(sessionManager));
    }
}
