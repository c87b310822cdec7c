/*
 * Stand-in for ActivityLifecycleListener of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities for the collector: which one is in front, and whether tracking
 * pauses.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;
    private boolean paused;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void pauseTracking() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        paused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
