/*
 * Stand-in for BuildInfo of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.os.Build;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * The platform level, behind a class so that it can be replaced.
 */
@Injectable
public class BuildInfo {
    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
