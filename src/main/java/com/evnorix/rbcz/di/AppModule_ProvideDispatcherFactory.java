/*
 * Supplies the worker Dispatcher from AppModule with no inputs, routing get() through the static
 * provideDispatcher.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.worker.Dispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return provideDispatcher();
  }

  // Returns the module's Dispatcher unchanged, or throws a NullPointerException when it is null.
  public static Dispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcher());
  }

  // One shared factory, created lazily when the holder class is first accessed.
  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatcherFactory INSTANCE = new AppModule_ProvideDispatcherFactory();
  }
}
