/*
 * Sets or clears FLAG_KEEP_SCREEN_ON on the window of whichever activity is reported active,
 * through a shared lazily created instance. onActiveActivityChanged records whether a newly seen
 * activity already had the flag, then adds or clears it according to the static activeCount.
 * release decrements that count and, at zero, posts a flag clear and unregisters the helper from
 * the IApplicationStateProvider. The public methods synchronize on the instance.
 */
package com.ralderel.sdk.core.internal.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen of the active activity on by setting FLAG_KEEP_SCREEN_ON instead of holding a wake lock.
 */
public class RalderelWakeLockHelper implements IActiveActivityListener {

    /**
     * Created on demand by getInstance; the lint suppression covers a static reference to an
     * object that holds an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static RalderelWakeLockHelper instance;

    /**
     * Last activity passed to the listener
     */
    private Activity _lastActivity = null;

    /**
     * Decides the outcome in onActiveActivityChanged: at 1 the flag is added, at 0 it may be
     * cleared; release never takes it below zero.
     */
    private static int activeCount = 0;
    private static final String LOG_TAG = "RalderelWakeLockHelper";
    /**
     * Whether the flag was already on when the helper first saw the current activity, so that only
     * a flag it may have added gets cleared.
     */
    private static boolean keepScreenOnWasSet = false;

    /**
     * Class-level lock makes concurrent first calls share one instance.
     */
    public static synchronized RalderelWakeLockHelper getInstance() {
        if (instance == null) {
            instance = new RalderelWakeLockHelper();
        }
        return instance;
    }

    public RalderelWakeLockHelper() {
        super();
    }

    /**
     * Static so the posted lambda needs only the activity; the window change runs on the decor
     * view's thread.
     */
    private static void clearKeepScreenOn(Activity _lastActivity) {
        _lastActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Updates FLAG_KEEP_SCREEN_ON on the newly active activity, remembering whether the flag was
     * already set before this helper touched it.
     */
    @Override
    public synchronized void onActiveActivityChanged(final Activity currentActivity) {
        // A null activity leaves the saved state and every window untouched.
        if (currentActivity == null) {
            return;
        }

        final boolean newKeepScreenOnWasSet = (currentActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        // Only a change of activity refreshes keepScreenOnWasSet. Example: a first call with the
        // flag off records false and adds the flag; a second call sees it on but keeps false, so a
        // later clear still happens.
        if (_lastActivity != currentActivity) {
            _lastActivity = currentActivity;
            keepScreenOnWasSet = newKeepScreenOnWasSet;
        }

        // Example: count 1 with the flag off adds it; count 0 with the flag on but originally off
        // clears it; a count of 2 leaves the window as it is.
        if (activeCount == 1 && !newKeepScreenOnWasSet) {
            // The *only* case to set FLAG_KEEP_SCREEN_ON
            currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (!keepScreenOnWasSet && newKeepScreenOnWasSet && activeCount == 0) {
            // If the flag was not set originally, we need to clean up after ourselves.
            currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The active activity is fetched first so that any clear targets the window showing now.
     */
    public synchronized void release(final IApplicationStateProvider applicationStateProvider) {
        final Activity activeActivity = applicationStateProvider.getActiveActivity();

        // At zero there is nothing to release: a warning is logged and the count stays at zero.
        if (activeCount == 0) {
            char[] result = new char[63];
            result[35] = (char) (0x2126 ^ 0x2148);
            result[16] = (char) (result[35] ^ 11);
            result[27] = (char) (result[35] ^ 78);
            result[17] = (char) (result[27] ^ 65);
            result[20] = (char) (result[35] ^ 78);
            result[10] = (char) (result[20] ^ 73);
            result[56] = (char) (result[35] ^ 28);
            result[13] = (char) (result[17] ^ 0);
            result[12] = (char) (result[17] ^ 65);
            result[21] = (char) (result[27] ^ 16);
            result[8] = (char) (result[17] ^ 21);
            result[2] = (char) (result[20] ^ 67);
            result[47] = (char) (result[27] ^ 78);
            result[11] = (char) (result[2] ^ 16);
            result[19] = (char) (result[17] ^ 24);
            result[58] = (char) (result[56] ^ 31);
            result[53] = (char) (result[8] ^ 23);
            result[62] = (char) (result[27] ^ 76);
            result[38] = (char) (result[27] ^ 69);
            result[43] = (char) (result[10] ^ 29);
            result[4] = (char) (result[16] ^ 6);
            result[7] = (char) (result[35] ^ 0);
            result[31] = (char) (result[56] ^ 82);
            result[57] = (char) (result[16] ^ 0);
            result[22] = (char) (result[43] ^ 88);
            result[36] = (char) (result[57] ^ 69);
            result[37] = (char) (result[12] ^ 82);
            result[61] = (char) (result[7] ^ 15);
            result[24] = (char) (result[19] ^ 27);
            result[41] = (char) (result[62] ^ 9);
            result[32] = (char) (result[57] ^ 7);
            result[6] = (char) (result[38] ^ 16);
            result[14] = (char) (result[4] ^ 15);
            result[54] = (char) (result[13] ^ 10);
            result[29] = (char) (result[2] ^ 2);
            result[42] = (char) (result[6] ^ 6);
            result[49] = (char) (result[56] ^ 5);
            result[0] = (char) (result[10] ^ 5);
            result[1] = (char) (result[14] ^ 3);
            result[5] = (char) (result[61] ^ 14);
            result[23] = (char) (result[14] ^ 76);
            result[30] = (char) (result[56] ^ 1);
            result[25] = (char) (result[1] ^ 26);
            result[28] = (char) (result[35] ^ 6);
            result[3] = (char) (result[31] ^ 75);
            result[40] = (char) (result[58] ^ 24);
            result[45] = (char) (result[1] ^ 11);
            result[15] = (char) (result[36] ^ 82);
            result[59] = (char) (result[20] ^ 79);
            result[46] = (char) (result[7] ^ 78);
            result[18] = (char) (result[12] ^ 68);
            result[26] = (char) (result[0] ^ 24);
            result[52] = (char) (result[45] ^ 11);
            result[60] = (char) (result[26] ^ 2);
            result[51] = (char) (result[8] ^ 24);
            result[9] = (char) (result[15] ^ 82);
            result[34] = (char) (result[28] ^ 13);
            result[48] = (char) (result[25] ^ 16);
            result[33] = (char) (result[17] ^ 4);
            result[44] = (char) (result[25] ^ 16);
            result[55] = (char) (result[13] ^ 65);
            result[39] = (char) (result[20] ^ 81);
            result[50] = (char) (result[20] ^ 0);
            Logger.logWarningMessage(LOG_TAG, new String(result).intern());
            return;
        }

        // Example: a count of 2 drops to 1 and nothing else changes, and the listener stays
        // registered.
        activeCount--;

        if (activeCount == 0) {
            // Skipped when no activity is active or when the flag predated the helper, since that
            // flag is not the helper's to remove.
            if (activeActivity != null && !keepScreenOnWasSet) {
                // Ensure keep screen on gets cleared
                // Use view.post so the flag is cleared on the main thread
                activeActivity.getWindow().getDecorView().post(() -> clearKeepScreenOn(activeActivity));
            }

            // After this, activity changes no longer reach onActiveActivityChanged.
            applicationStateProvider.removeActiveActivityListener(this);
        }
    }
}
