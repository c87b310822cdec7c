/*
 * Resolves an Android Context from its provider and hands it to
 * AppModule.INSTANCE.providePreferencesProvider, rejecting a null result. get() is the container's
 * entry point, while the static method serves callers that already hold a Context.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePreferencesProviderFactory implements Factory<PreferencesProvider> {
    private Provider<Context> contextProvider;

    public AppModule_ProvidePreferencesProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesProvider get() {
        return providePreferencesProvider(contextProvider.get());
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
     * null, so callers never receive null from here.
     */
    public static PreferencesProvider providePreferencesProvider(
            final Context context
    ) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesProvider(context));
    }
}
