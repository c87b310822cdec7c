/*
 * Static entry points that set up and tear down process-wide SDK state. initialize registers the
 * application with ApplicationProviderUtil and creates the notification listener;
 * handleConfigurationChange passes the new orientation to the orientation provider; shutdown
 * undoes initialize.
 */
package com.ralderel.sdk.core.application;

import android.app.Application;
import android.content.res.Configuration;

import com.ralderel.sdk.core.internal.notification.RalderelNotificationListener;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;

public class RalderelApplicationHelper {

    private static RalderelNotificationListener notificationListener;

    protected RalderelApplicationHelper() { }

    public static void handleConfigurationChange(Configuration newConfig) {
        ApplicationProviderUtil.getOrientationProvider().updateOrientation(newConfig.orientation);
    }

    public static void initialize(Application application) {
        ApplicationProviderUtil.init(application);
        notificationListener = new RalderelNotificationListener();
    }

    public static void shutdown() {
        // Needs a prior initialize call, because the listener is only assigned there.
        notificationListener.unregister();
        ApplicationProviderUtil.release();
    }
}
