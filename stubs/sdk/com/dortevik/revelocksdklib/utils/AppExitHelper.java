/*
 * Stand-in for AppExitHelper of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import android.app.Activity;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Ends the app after the auto-logout countdown.
 */
@Injectable
public class AppExitHelper {
    public void finishAndExit(Activity activity) {
        activity.finishAffinity();
    }
}
