/*
 * Runs the core application startup first, then calls AppInitializer with this application and the
 * configuration from SdkConfigProvider.
 */
package com.ralderel.sdk.visitor;

import com.ralderel.sdk.core.RalderelCoreApplication;

import startup.AppInitializer;

import config.SdkConfigProvider;

public class RalderelVisitorApplication extends RalderelCoreApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        AppInitializer.initialize(this, SdkConfigProvider.getConfig());
    }
}
