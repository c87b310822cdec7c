package com.ralderel.sdk.core.application;

import android.app.Application;
import android.content.res.Configuration;

/**
 * RalderelApplication extends the android Application class and forwards lifecycle and
 * configuration changes to {@link RalderelApplicationHelper}.
 */
public class RalderelApplication extends Application {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RalderelApplicationHelper.handleConfigurationChange(newConfig);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the Application is set up before the helper receives it.
        super.onCreate();
        RalderelApplicationHelper.initialize(this);
    }

    @Override
    public void onTerminate() {
        // Shutdown runs before super.onTerminate, reversing the order used in onCreate. Android
        // does not call onTerminate on production devices.
        RalderelApplicationHelper.shutdown();
        super.onTerminate();
    }
}
