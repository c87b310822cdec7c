/*
 * Supplies the SessionTokenHolder from AppModule.INSTANCE without any inputs, and get() forwards
 * to the static method.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.di.holder.SessionTokenHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSessionTokenHolderFactory implements Factory<SessionTokenHolder> {
    @Override
    public SessionTokenHolder get() {
        return provideSessionTokenHolder();
    }

    /**
     * Each call reaches the module method again, so sharing one holder across the app depends on
     * the module and the binding's scope, not on this code. A null result throws.
     */
    public static SessionTokenHolder provideSessionTokenHolder() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionTokenHolder());
    }

    private static final class InstanceHolder {
        private static final AppModule_ProvideSessionTokenHolderFactory INSTANCE = new AppModule_ProvideSessionTokenHolderFactory();
    }
}
