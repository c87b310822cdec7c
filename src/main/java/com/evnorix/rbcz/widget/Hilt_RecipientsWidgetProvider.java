/*
 * Base for the recipients widget provider. It injects dependencies through the application
 * component once, on the first received broadcast, and then hands the intent to the standard
 * widget dispatch.
 */
package com.evnorix.rbcz.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecipientsWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void inject(Context context) {
    // Double-checked locking: the volatile read is the fast path after injection, and the re-check
    // under the lock keeps racing broadcasts from injecting twice.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((RecipientsWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRecipientsWidgetProvider(UnsafeCasts.<RecipientsWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // The order matters: fields must be injected before the framework's update callbacks run.
    inject(context);
    super.onReceive(context, intent);
  }
}
