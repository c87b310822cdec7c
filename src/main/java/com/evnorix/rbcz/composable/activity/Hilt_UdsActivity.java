/*
 * Base activity that sets up Hilt injection for UdsActivity. A listener registered in the
 * constructor runs injectIfNecessary once a context exists, and a flag keeps the injection to a
 * single run. The component manager is created lazily under a lock and then reused. Saved-state
 * handle holders are set up in onCreate when the application is a Hilt component manager, and
 * cleared in onDestroy.
 */
package com.evnorix.rbcz.composable.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UdsActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation below publishes a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Read and set only in injectIfNecessary, with no lock.
   */
  private boolean injected = false;

  Hilt_UdsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-bound view models can be created through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the manager is created only once, even if two threads race here.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable; reached at most once, through componentManager.
    return new ActivityComponentManager(this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUpSavedStateHandles();
  }

  /**
   * Runs only when the application is a Hilt component manager.
   */
  private void setUpSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Skipped when the application is not a Hilt component manager, so no holders are set up in
      // that case.
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears holders on the same manager onCreate used, after super.onDestroy has run.
    componentManager().clearSavedStateHandleHolders();
  }

  /**
   * Injects the activity's members once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a repeated context callback, or a retry after a throw, does not
      // inject again.
      injected = true;
      ((UdsActivity_GeneratedInjector) generatedComponent()).injectUdsActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
