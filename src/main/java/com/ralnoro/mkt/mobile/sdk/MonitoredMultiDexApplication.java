/*
 * Does the same job as MonitoredApplication: it passes Application creation and configuration
 * changes to the SASCollector singleton after calling the framework's own handler. The difference
 * is that its creation log names Application's simple name rather than its own class name.
 */
package com.ralnoro.mkt.mobile.sdk;

import android.app.Application;
import android.content.res.Configuration;

import com.ralnoro.mkt.mobile.sdk.util.SLog;

public class MonitoredMultiDexApplication
    extends Application
{
    private final String logTag = MonitoredMultiDexApplication.class.getSimpleName();


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The collector is notified only after the framework has applied the configuration.
        SASCollector.getInstance().onConfigChanged(newConfig);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The prefix and separator characters are computed at runtime and joined with the class
        // names.
        char[] prefixChars = new char[8];
        prefixChars[0] = (char) (0x4414 ^ 0x4457);
        prefixChars[3] = (char) (prefixChars[0] ^ 0x22);
        prefixChars[7] = (char) (prefixChars[0] ^ 0x63);
        prefixChars[5] = (char) (prefixChars[3] ^ 4);
        prefixChars[6] = (char) (prefixChars[0] ^ 0x27);
        prefixChars[4] = (char) (prefixChars[5] ^ 0x11);
        prefixChars[1] = (char) (prefixChars[7] ^ 0x52);
        prefixChars[2] = (char) (prefixChars[3] ^ 4);
        char[] separatorChars = {(char) (0xffff96b3 ^ 0xffff9693)};
        SLog.verbose(logTag, new String(prefixChars).intern() + Application.class.getSimpleName() + new String(separatorChars).intern()
            + getClass().getName());
        // Runs after the framework's onCreate so the collector is given an initialised
        // Application.
        SASCollector.getInstance().init(this);
    }

}
