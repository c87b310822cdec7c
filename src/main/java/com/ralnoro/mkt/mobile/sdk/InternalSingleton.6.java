package com.ralnoro.mkt.mobile.sdk;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.domain.AppEnvironment;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.loc.GeofenceManager;
import com.ralnoro.mkt.mobile.sdk.offline.OfflineEventManager;
import com.ralnoro.mkt.mobile.sdk.tasks.BaseSASCollectorTask;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collector that also receives beacon scan callbacks. setRegionCode and reset act only while
 * isEnabled() holds; otherwise they just log a notice.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {

    private Application application = null;
    private ActivityLifecycleListener lifecycleListener = null;

    /**
     * Created with the instance and never replaced in this class, so every task reset queues goes
     * through the same executor.
     */
    private SASCollectorExecutor executor = new SASCollectorExecutor();
    private SessionData sessionData = null;
    private AppEnvironment appEnvironment = null;

    private SharedPreferences preferences = null;

    private boolean active = false;

    private File cacheFile = null;

    /**
     * Atomic so the change reset makes to it is visible across threads; reset clears it as its
     * first step while enabled.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    private GeofenceCallback geofenceCallback;

    private JsonHandler jsonHandler;

    /**
     * Stores the region only when the collector is enabled. When disabled, the value is dropped
     * and nothing is written to preferences.
     */
    @Override
    public void setRegionCode(String region) {
        // Log texts and the preference key are assembled from character codes at run time
        char[] msg = new char[28];
        msg[7] = (char) (0xffffb5e7 ^ 0xffffb5a9);
        msg[19] = (char) (msg[7] ^ 0xd);
        msg[20] = (char) (msg[19] ^ 0x2b);
        msg[21] = (char) (msg[7] ^ 0x2f);
        msg[14] = (char) (msg[20] ^ 9);
        msg[18] = (char) (msg[20] ^ 6);
        msg[0] = (char) (msg[20] ^ 0x1b);
        msg[25] = (char) (msg[21] ^ 0xd);
        msg[8] = (char) (msg[0] ^ 0x1c);
        msg[15] = (char) (msg[7] ^ 0x3a);
        msg[22] = (char) (msg[14] ^ 0xf);
        msg[12] = (char) (msg[20] ^ 1);
        msg[23] = (char) (msg[22] ^ 0);
        msg[3] = (char) (msg[25] ^ 0x3c);
        msg[6] = (char) (msg[12] ^ 1);
        msg[27] = (char) (msg[14] ^ 5);
        msg[1] = (char) (msg[18] ^ 0xb);
        msg[5] = (char) (msg[23] ^ 0x1d);
        msg[16] = (char) (msg[12] ^ 0);
        msg[11] = (char) (msg[21] ^ 7);
        msg[9] = (char) (msg[11] ^ 0x12);
        msg[17] = (char) (msg[1] ^ 0xa);
        msg[2] = (char) (msg[20] ^ 0x1c);
        msg[24] = (char) (msg[8] ^ 0xa);
        msg[13] = (char) (msg[27] ^ 7);
        msg[10] = (char) (msg[12] ^ 0);
        msg[4] = (char) (msg[16] ^ 0x1c);
        msg[26] = (char) (msg[12] ^ 0x20);
        SLog.info(new String(msg).intern(), region);
        if (isEnabled()) {
            // 1033325095 - 526115778 + 62 is 507209379 in int arithmetic, well inside int range.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString(new String(preferenceKeyChars(1033325095 - 526115778 + 62)).intern(), region).apply();
        } else {
            // Assembled the same way as the log text above. All 74 slots are assigned, and the
            // line order matters for the same reason.
            char[] warning = new char[74];
            warning[3] = (char) (0xffffe28b ^ 0xffffe2c8);
            warning[31] = (char) (warning[3] ^ 0x6f);
            warning[62] = (char) (warning[3] ^ 0x2a);
            warning[30] = (char) (warning[62] ^ 0xd);
            warning[5] = (char) (warning[31] ^ 0x40);
            warning[71] = (char) (warning[30] ^ 1);
            warning[61] = (char) (warning[3] ^ 0x37);
            warning[20] = (char) (warning[62] ^ 0);
            warning[33] = (char) (warning[61] ^ 1);
            warning[59] = (char) (warning[62] ^ 0);
            warning[41] = (char) (warning[62] ^ 6);
            warning[6] = (char) (warning[33] ^ 0x19);
            warning[1] = (char) (warning[61] ^ 0x35);
            warning[65] = (char) (warning[41] ^ 0x4f);
            warning[57] = (char) (warning[62] ^ 0);
            warning[17] = (char) (warning[6] ^ 3);
            warning[11] = (char) (warning[1] ^ 0x33);
            warning[51] = (char) (warning[20] ^ 0x49);
            warning[0] = (char) (warning[6] ^ 0x3f);
            warning[44] = (char) (warning[3] ^ 0x26);
            warning[7] = (char) (warning[41] ^ 0xa);
            warning[42] = (char) (warning[11] ^ 0x52);
            warning[47] = (char) (warning[62] ^ 0x19);
            warning[54] = (char) (warning[42] ^ 0x54);
            warning[35] = (char) (warning[6] ^ 0xd);
            warning[23] = (char) (warning[6] ^ 0x18);
            warning[66] = (char) (warning[42] ^ 0x43);
            warning[46] = (char) (warning[23] ^ 0x54);
            warning[55] = (char) (warning[57] ^ 0);
            warning[53] = (char) (warning[46] ^ 0x4f);
            warning[48] = (char) (warning[23] ^ 1);
            warning[13] = (char) (warning[71] ^ 0xc);
            warning[40] = (char) (warning[23] ^ 0);
            warning[22] = (char) (warning[7] ^ 0xc);
            warning[19] = (char) (warning[11] ^ 0x52);
            warning[25] = (char) (warning[65] ^ 0x41);
            warning[49] = (char) (warning[42] ^ 0x53);
            warning[64] = (char) (warning[35] ^ 0xf);
            warning[45] = (char) (warning[33] ^ 1);
            warning[70] = (char) (warning[22] ^ 7);
            warning[15] = (char) (warning[11] ^ 0x52);
            warning[10] = (char) (warning[51] ^ 0x4f);
            warning[67] = (char) (warning[11] ^ 0x1a);
            warning[36] = (char) (warning[51] ^ 0x42);
            warning[14] = (char) (warning[19] ^ 0x53);
            warning[58] = (char) (warning[17] ^ 0xc);
            warning[69] = (char) (warning[45] ^ 0x1a);
            warning[37] = (char) (warning[70] ^ 2);
            warning[52] = (char) (warning[11] ^ 0x1c);
            warning[24] = (char) (warning[25] ^ 8);
            warning[12] = (char) (warning[10] ^ 0x4f);
            warning[34] = (char) (warning[17] ^ 1);
            warning[56] = (char) (warning[11] ^ 0x14);
            warning[27] = (char) (warning[51] ^ 0x49);
            warning[50] = (char) (warning[42] ^ 0x48);
            warning[68] = (char) (warning[13] ^ 8);
            warning[9] = (char) (warning[7] ^ 0x11);
            warning[38] = (char) (warning[24] ^ 0xc);
            warning[16] = (char) (warning[37] ^ 2);
            warning[8] = (char) (warning[54] ^ 0x17);
            warning[72] = (char) (warning[47] ^ 0x1c);
            warning[28] = (char) (warning[17] ^ 0x15);
            warning[73] = (char) (warning[49] ^ 0x5d);
            warning[43] = (char) (warning[73] ^ 0x5d);
            warning[2] = (char) (warning[47] ^ 0x23);
            warning[60] = (char) (warning[59] ^ 8);
            warning[29] = (char) (warning[50] ^ 0xd);
            warning[63] = (char) (warning[34] ^ 1);
            warning[32] = (char) (warning[66] ^ 0x43);
            warning[39] = (char) (warning[47] ^ 0x50);
            warning[4] = (char) (warning[20] ^ 6);
            warning[21] = (char) (warning[72] ^ 2);
            warning[18] = (char) (warning[28] ^ 0xe);
            warning[26] = (char) (warning[72] ^ 0);
            SLog.notice(TAG, new String(warning).intern());
        }
    }

    /**
     * While enabled, teardown runs in a fixed order: clear the running flag, reset offline events,
     * detach lifecycle callbacks, queue geofence removal, then clear session data. When disabled,
     * it only logs a notice.
     */
    @Override
    public void reset() {
        // This text is logged before the enabled check, so every call to reset is recorded whether
        // or not it does anything.
        char[] msg = new char[8];
        msg[0] = (char) (0x32f6 ^ 0x3285);
        msg[2] = (char) (msg[0] ^ 6);
        msg[7] = (char) (msg[2] ^ 0x1b);
        msg[6] = (char) (msg[2] ^ 2);
        msg[4] = (char) (msg[7] ^ 0xa);
        msg[1] = (char) (msg[4] ^ 0xc);
        msg[5] = (char) (msg[7] ^ 1);
        msg[3] = (char) (msg[6] ^ 3);
        SLog.info(new String(msg).intern());
        if (isEnabled()) {
            // Cleared before anything else is torn down, so any reader of the flag sees collection
            // stopped while the remaining steps run.
            running.set(false);

            OfflineEventManager.getInstance().reset();


            // From here on, activity transitions no longer reach lifecycleListener until it is
            // registered again.
            application.unregisterActivityLifecycleCallbacks(lifecycleListener);

            // Geofence removal needs Play Services. With no environment yet, or with Play Services
            // absent, this step is skipped entirely.
            if (appEnvironment != null && appEnvironment.hasPlayServices()) {
                // Runs on the executor, so it can finish after reset() returns, and after the
                // session data below has already been cleared.
                getExecutor().execute(new BaseSASCollectorTask() {
                    @Override
                    public void run() {
                        try {
                            char[] startMsg = new char[28];
                            startMsg[12] = (char) (0x7eff ^ 0x7e96);
                            startMsg[6] = (char) (startMsg[12] ^ 7);
                            startMsg[0] = (char) (startMsg[12] ^ 0x2a);
                            startMsg[18] = (char) (startMsg[6] ^ 1);
                            startMsg[19] = (char) (startMsg[12] ^ 0xf);
                            startMsg[2] = (char) (startMsg[18] ^ 0xa);
                            startMsg[25] = (char) (startMsg[19] ^ 0x48);
                            startMsg[22] = (char) (startMsg[0] ^ 0x20);
                            startMsg[3] = (char) (startMsg[6] ^ 0xf);
                            startMsg[8] = (char) (startMsg[19] ^ 0x46);
                            startMsg[10] = (char) (startMsg[8] ^ 0x43);
                            startMsg[5] = (char) (startMsg[19] ^ 0xf);
                            startMsg[26] = (char) (startMsg[25] ^ 0);
                            startMsg[24] = (char) (startMsg[19] ^ 0x15);
                            startMsg[15] = (char) (startMsg[6] ^ 0x4e);
                            startMsg[27] = (char) (startMsg[12] ^ 0x47);
                            startMsg[9] = (char) (startMsg[10] ^ 2);
                            startMsg[16] = (char) (startMsg[6] ^ 9);
                            startMsg[11] = (char) (startMsg[25] ^ 0x5a);
                            startMsg[1] = (char) (startMsg[22] ^ 0xf);
                            startMsg[17] = (char) (startMsg[26] ^ 0x4b);
                            startMsg[13] = (char) (startMsg[16] ^ 0x11);
                            startMsg[21] = (char) (startMsg[10] ^ 0xd);
                            startMsg[20] = (char) (startMsg[10] ^ 6);
                            startMsg[7] = (char) (startMsg[22] ^ 4);
                            startMsg[14] = (char) (startMsg[0] ^ 0x26);
                            startMsg[23] = (char) (startMsg[20] ^ 0);
                            startMsg[4] = (char) (startMsg[17] ^ 0x17);
                            SLog.verbose(TAG, new String(startMsg).intern());

                            // A new manager is made for each reset; nothing is kept between calls
                            // here.
                            GeofenceManager geofenceManager = new GeofenceManager();
                            geofenceManager.clearGeofences(application);

                            char[] doneMsg = new char[35];
                            doneMsg[34] = (char) (0xffffdc9e ^ 0xffffdcb0);
                            doneMsg[9] = (char) (doneMsg[34] ^ 0x4d);
                            doneMsg[19] = (char) (doneMsg[34] ^ 0x4d);
                            doneMsg[6] = (char) (doneMsg[19] ^ 6);
                            doneMsg[32] = (char) (doneMsg[9] ^ 6);
                            doneMsg[24] = (char) (doneMsg[9] ^ 0x43);
                            doneMsg[2] = (char) (doneMsg[9] ^ 0xd);
                            doneMsg[16] = (char) (doneMsg[2] ^ 9);
                            doneMsg[11] = (char) (doneMsg[32] ^ 0);
                            doneMsg[33] = (char) (doneMsg[24] ^ 0x53);
                            doneMsg[17] = (char) (doneMsg[16] ^ 0x47);
                            doneMsg[21] = (char) (doneMsg[19] ^ 0xa);
                            doneMsg[4] = (char) (doneMsg[33] ^ 0);
                            doneMsg[0] = (char) (doneMsg[33] ^ 0x35);
                            doneMsg[28] = (char) (doneMsg[24] ^ 0x46);
                            doneMsg[22] = (char) (doneMsg[11] ^ 0x13);
                            doneMsg[5] = (char) (doneMsg[24] ^ 0x48);
                            doneMsg[25] = (char) (doneMsg[6] ^ 2);
                            doneMsg[26] = (char) (doneMsg[25] ^ 2);
                            doneMsg[27] = (char) (doneMsg[24] ^ 0x4f);
                            doneMsg[23] = (char) (doneMsg[21] ^ 0xc);
                            doneMsg[3] = (char) (doneMsg[2] ^ 7);
                            doneMsg[18] = (char) (doneMsg[25] ^ 6);
                            doneMsg[1] = (char) (doneMsg[24] ^ 0x49);
                            doneMsg[20] = (char) (doneMsg[19] ^ 0x17);
                            doneMsg[29] = (char) (doneMsg[2] ^ 0xb);
                            doneMsg[30] = (char) (doneMsg[20] ^ 0x1a);
                            doneMsg[7] = (char) (doneMsg[17] ^ 0x44);
                            doneMsg[15] = (char) (doneMsg[24] ^ 0x4e);
                            doneMsg[12] = (char) (doneMsg[19] ^ 2);
                            doneMsg[31] = (char) (doneMsg[30] ^ 0xd);
                            doneMsg[10] = (char) (doneMsg[28] ^ 0xa);
                            doneMsg[14] = (char) (doneMsg[9] ^ 0xa);
                            doneMsg[8] = (char) (doneMsg[14] ^ 0x49);
                            doneMsg[13] = (char) (doneMsg[22] ^ 4);
                            SLog.verbose(TAG, new String(doneMsg).intern());
                        } catch (Exception e) {
                            char[] errorMsg = new char[26];
                            errorMsg[10] = (char) (0x4cf9 ^ 0x4c8b);
                            errorMsg[5] = (char) (errorMsg[10] ^ 0x52);
                            errorMsg[3] = (char) (errorMsg[10] ^ 0x1d);
                            errorMsg[23] = (char) (errorMsg[5] ^ 0x53);
                            errorMsg[12] = (char) (errorMsg[3] ^ 1);
                            errorMsg[11] = (char) (errorMsg[5] ^ 0x49);
                            errorMsg[8] = (char) (errorMsg[3] ^ 0xa);
                            errorMsg[24] = (char) (errorMsg[11] ^ 0x53);
                            errorMsg[13] = (char) (errorMsg[23] ^ 0x14);
                            errorMsg[16] = (char) (errorMsg[13] ^ 2);
                            errorMsg[22] = (char) (errorMsg[11] ^ 0xc);
                            errorMsg[19] = (char) (errorMsg[22] ^ 0);
                            errorMsg[17] = (char) (errorMsg[8] ^ 0xa);
                            errorMsg[15] = (char) (errorMsg[24] ^ 0x5d);
                            errorMsg[9] = (char) (errorMsg[19] ^ 4);
                            errorMsg[1] = (char) (errorMsg[15] ^ 0x15);
                            errorMsg[4] = (char) (errorMsg[24] ^ 0x48);
                            errorMsg[0] = (char) (errorMsg[11] ^ 0x2c);
                            errorMsg[18] = (char) (errorMsg[16] ^ 3);
                            errorMsg[2] = (char) (errorMsg[22] ^ 0x17);
                            errorMsg[21] = (char) (errorMsg[5] ^ 0x43);
                            errorMsg[14] = (char) (errorMsg[24] ^ 0x1a);
                            errorMsg[25] = (char) (errorMsg[19] ^ 0x45);
                            errorMsg[7] = (char) (errorMsg[17] ^ 3);
                            errorMsg[6] = (char) (errorMsg[1] ^ 0x11);
                            errorMsg[20] = (char) (errorMsg[21] ^ 0xd);
                            SLog.notice(TAG, new String(errorMsg).intern() + e.getMessage());
                        }
                    }
                });

            }


            // Runs synchronously on the caller's thread, unlike the queued geofence step above.
            getSessionData().clear();

            char[] doneMsg = new char[9];
            doneMsg[1] = (char) (0x1cab ^ 0x1cc3);
            doneMsg[0] = (char) (doneMsg[1] ^ 0x3b);
            doneMsg[6] = (char) (doneMsg[0] ^ 0x24);
            doneMsg[5] = (char) (doneMsg[6] ^ 0x18);
            doneMsg[4] = (char) (doneMsg[5] ^ 0xb);
            doneMsg[3] = (char) (doneMsg[5] ^ 0x1b);
            doneMsg[7] = (char) (doneMsg[1] ^ 6);
            doneMsg[2] = (char) (doneMsg[4] ^ 0x11);
            doneMsg[8] = (char) (doneMsg[0] ^ 0x7d);
            SLog.verbose(TAG, new String(doneMsg).intern());
        } else {
            // Built char by char like the other messages; all 62 slots are set.
            char[] warning = new char[62];
            warning[12] = (char) (0x7881 ^ 0x78a1);
            warning[9] = (char) (warning[12] ^ 0x54);
            warning[19] = (char) (warning[9] ^ 0x54);
            warning[21] = (char) (warning[9] ^ 0x1a);
            warning[39] = (char) (warning[12] ^ 0x4e);
            warning[54] = (char) (warning[39] ^ 6);
            warning[3] = (char) (warning[12] ^ 0x63);
            warning[61] = (char) (warning[39] ^ 0x40);
            warning[17] = (char) (warning[61] ^ 0x41);
            warning[45] = (char) (warning[12] ^ 0x55);
            warning[47] = (char) (warning[61] ^ 0x5d);
            warning[53] = (char) (warning[45] ^ 6);
            warning[55] = (char) (warning[17] ^ 0x1a);
            warning[59] = (char) (warning[47] ^ 4);
            warning[41] = (char) (warning[17] ^ 0x4f);
            warning[44] = (char) (warning[19] ^ 0x51);
            warning[20] = (char) (warning[45] ^ 0x1c);
            warning[52] = (char) (warning[45] ^ 0x55);
            warning[16] = (char) (warning[41] ^ 0x4e);
            warning[31] = (char) (warning[59] ^ 0x5b);
            warning[35] = (char) (warning[39] ^ 0);
            warning[1] = (char) (warning[44] ^ 0x30);
            warning[36] = (char) (warning[31] ^ 0x43);
            warning[6] = (char) (warning[31] ^ 0x40);
            warning[48] = (char) (warning[21] ^ 0x1a);
            warning[43] = (char) (warning[12] ^ 0x45);
            warning[11] = (char) (warning[31] ^ 0x5e);
            warning[28] = (char) (warning[54] ^ 0x12);
            warning[10] = (char) (warning[54] ^ 7);
            warning[42] = (char) (warning[31] ^ 0x5e);
            warning[27] = (char) (warning[36] ^ 6);
            warning[51] = (char) (warning[42] ^ 0x1d);
            warning[0] = (char) (warning[55] ^ 0x26);
            warning[34] = (char) (warning[20] ^ 0xe);
            warning[23] = (char) (warning[54] ^ 0x1c);
            warning[15] = (char) (warning[54] ^ 0x48);
            warning[24] = (char) (warning[6] ^ 5);
            warning[58] = (char) (warning[44] ^ 0x1e);
            warning[7] = (char) (warning[41] ^ 0x45);
            warning[56] = (char) (warning[47] ^ 7);
            warning[33] = (char) (warning[21] ^ 7);
            warning[4] = (char) (warning[10] ^ 0);
            warning[60] = (char) (warning[17] ^ 1);
            warning[8] = (char) (warning[21] ^ 0xd);
            warning[22] = (char) (warning[7] ^ 0xc);
            warning[18] = (char) (warning[41] ^ 0x54);
            warning[29] = (char) (warning[60] ^ 0xb);
            warning[37] = (char) (warning[33] ^ 0x1b);
            warning[26] = (char) (warning[19] ^ 0x4c);
            warning[13] = (char) (warning[6] ^ 5);
            warning[30] = (char) (warning[39] ^ 0xa);
            warning[50] = (char) (warning[11] ^ 6);
            warning[5] = (char) (warning[55] ^ 0x19);
            warning[32] = (char) (warning[7] ^ 0x45);
            warning[14] = (char) (warning[34] ^ 0x14);
            warning[25] = (char) (warning[6] ^ 0xd);
            warning[38] = (char) (warning[51] ^ 6);
            warning[57] = (char) (warning[22] ^ 0xd);
            warning[40] = (char) (warning[6] ^ 0xb);
            warning[46] = (char) (warning[4] ^ 0xa);
            warning[2] = (char) (warning[28] ^ 0x29);
            warning[49] = (char) (warning[61] ^ 0xe);
            SLog.notice(TAG, new String(warning).intern());
        }
    }

    /**
     * Wraps one event in a fixed-size single-element list, so single events take the same
     * queueEvents path as batches with the given session indicator. A null event is passed on as a
     * list holding null.
     */
    public void addEvent(SASCollectorEvent event, MobileEvent.SessionIndicator si) {
        queueEvents(Arrays.asList(new SASCollectorEvent[]{event}), si);
    }

}
