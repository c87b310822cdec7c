/*
 * Hilt base class for the job service. It lazily creates one ServiceComponentManager per service
 * instance. In onCreate, before JobService's own onCreate runs, it casts the generated component
 * to the injector interface and fills the subclass's injected fields once.
 */
package com.evnorix.rbcz.service;

import android.app.job.JobService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NotificationJobService extends JobService implements
        GeneratedComponentManagerHolder {
  /**
   * Volatile with a second null check inside the lock, so concurrent callers create only one
   * manager and all see it fully built.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so later inject calls do nothing; the flag itself has no
      // lock.
      injected = true;
      ((NotificationJobService_GeneratedInjector) generatedComponent()).injectService(UnsafeCasts.<NotificationJobService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs first so the injected fields are set before the service handles any job.
    inject();
    super.onCreate();
  }
}
