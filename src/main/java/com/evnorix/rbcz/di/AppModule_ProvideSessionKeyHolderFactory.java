/*
 * Supplies the SessionKeyHolder straight from AppModule.INSTANCE with no inputs, and get() simply
 * forwards to the static method.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.di.holder.SessionKeyHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSessionKeyHolderFactory implements Factory<SessionKeyHolder> {
    @Override
    public SessionKeyHolder get() {
        return provideSessionKeyHolder();
    }

    /**
     * This factory calls the module every time, so whether repeated calls share one holder depends
     * on the module method and the binding's scope.
     */
    public static SessionKeyHolder provideSessionKeyHolder() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionKeyHolder());
    }

    private static final class InstanceHolder {
        private static final AppModule_ProvideSessionKeyHolderFactory INSTANCE = new AppModule_ProvideSessionKeyHolderFactory();
    }
}
