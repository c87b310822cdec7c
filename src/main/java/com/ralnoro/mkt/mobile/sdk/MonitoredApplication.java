/*
 * Hands this Application's creation and configuration changes to the SASCollector singleton, after
 * letting the framework handle them first. On creation it also logs, at verbose level, a message
 * naming both this class and the runtime subclass. In this build every SASCollector call it makes
 * does nothing.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.app.Application;
import android.content.res.Configuration;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

public class MonitoredApplication
    extends Application
{
    private final String logTag = MonitoredApplication.class.getSimpleName();


    /**
     * Override onConfigurationChanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The framework's handler runs first, then the collector is told about the new
        // configuration.
        SASCollector.getInstance().onConfigChanged(newConfig);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The log prefix and separator are built character by character at runtime before being
        // joined with the class names.
        char[] prefixChars = new char[8];
        prefixChars[7] = (char) (0x621f ^ 0x623f);
        prefixChars[4] = (char) (prefixChars[7] ^ 0x54);
        prefixChars[6] = (char) (prefixChars[4] ^ 0x10);
        prefixChars[5] = (char) (prefixChars[4] ^ 0x11);
        prefixChars[3] = (char) (prefixChars[7] ^ 0x41);
        prefixChars[2] = (char) (prefixChars[5] ^ 0);
        prefixChars[0] = (char) (prefixChars[6] ^ 0x27);
        prefixChars[1] = (char) (prefixChars[6] ^ 0x16);
        char[] separatorChars = {(char) (0x4efa ^ 0x4eda)};
        SLog.verbose(logTag, new String(prefixChars).intern() + MonitoredApplication.class.getSimpleName() + new String(separatorChars).intern()
            + getClass().getName());
        // Runs after super.onCreate; getInstance creates the collector singleton on first use.
        SASCollector.getInstance().init(this);
    }

}
