/*
 * Supplies the TrtCoroutineScope from AppModule.INSTANCE with no inputs, and get() forwards to the
 * static method.
 */
package com.evnorix.rbcz.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTrtCoroutineScopeFactory implements Factory<TrtCoroutineScope> {
    @Override
    public TrtCoroutineScope get() {
        return provideTrtCoroutineScope();
    }

    /**
     * The module is asked for the scope on every call. This type is one of the three inputs
     * AppModule_ProvideTrtFactory takes, and a null module result throws.
     */
    public static TrtCoroutineScope provideTrtCoroutineScope() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrtCoroutineScope());
    }

    private static final class InstanceHolder {
        private static final AppModule_ProvideTrtCoroutineScopeFactory INSTANCE = new AppModule_ProvideTrtCoroutineScopeFactory();
    }
}
