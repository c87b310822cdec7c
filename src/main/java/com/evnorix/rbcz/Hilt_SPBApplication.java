/*
 * Builds the application's Hilt singleton component and injects the application into it once
 * during startup. The supplier builds a new singleton component seeded with this application as
 * its context. inject() casts that component to the generated injector and fills the subclass's
 * @Inject fields. onCreate skips injection when Guard reports the application as blocked, so
 * subclass fields stay null in that case.
 */
package com.evnorix.rbcz;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import guard.Guard;

abstract class Hilt_SPBApplication extends guard.GuardedApplication implements GeneratedComponentManagerHolder {
    static {
        Guard.initialize();
    }
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    static {
      Guard.initialize();
    }

    @Override
    public Object get() {
      return DaggerSPBApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_SPBApplication.this)).build();
    }
  });
  
  /**
   * Set before the inject call, so any later call to inject() returns without injecting a second
   * time.
   */
  private boolean injected = false;
  
  public final ApplicationComponentManager componentManager() {
    return this.componentManager;
  }
  
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((SPBApplication_GeneratedInjector)generatedComponent()).inject((SPBApplication)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  @CallSuper
  public void onCreate() {
    // When blocked, only the platform onCreate runs and nothing is injected.
    if (Guard.isBlocked((Application)this)) {
      super.onCreate();
      return;
    } 
    inject();
    super.onCreate();
  }
}
