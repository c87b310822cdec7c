package com.ralderel.sdk.core;

import android.app.Application;
import android.content.res.Configuration;

import sdk.AppInitializer;

/**
 * Base application that forwards configuration changes and termination to the SDK.
 */
abstract public class RalderelCoreApplication extends Application {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppInitializer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        AppInitializer.onTerminate();
        super.onTerminate();
    }
}
