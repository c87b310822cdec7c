/*
 * Supplies the event Bus from AppModule with no inputs. Each get() calls the module again, so
 * whether callers share one Bus depends on the module.
 */
package com.evnorix.rbcz.di;

import com.squareup.otto.Bus;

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
public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  @Override
  public Bus get() {
    return provideBus();
  }

  // A null Bus from the module ends in a NullPointerException here.
  public static Bus provideBus() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBus());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBusFactory INSTANCE = new AppModule_ProvideBusFactory();
  }
}
