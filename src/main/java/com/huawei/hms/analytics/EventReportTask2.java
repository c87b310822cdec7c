/*
 * Runs one analytics start-up pass for the app id held by the base task. onConfigLoaded rejects a
 * configuration that has neither a region nor an entry under its own key. run() initializes base
 * and site state and marks the app id's flag true. When the handler is an AnalyticsSettings, it
 * may queue a network report and may record an event carrying the configured region and package
 * name. On any Throwable it logs the error, reports a result code through the callback if one is
 * set, and marks the flag false. A stored value and a sync countdown follow on every path.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.SyncManager;

public final class EventReportTask2 extends BaseAnalyticsTask {
    /**
     * Hands the context and the three strings unchanged to the base task; their meaning is set
     * there, not here.
     */
    public EventReportTask2(Context context, String first, String second, String third) {
        super(context, first, second, third);
    }

    /**
     * Throws only when both conditions hold: the inherited region is empty and the config's
     * entries map has no value under the config's own key. A non-empty region, or a present key,
     * makes the method return without doing anything.
     */
    @Override
    public final void onConfigLoaded(AnalyticsConfig2 analyticsConfig2) {
        if (TextUtils.isEmpty(region) && !analyticsConfig2.entries.containsKey(analyticsConfig2.key)) {
            // The message is built one character at a time. Only index 21 gets a literal value,
            // and every other slot is an XOR of a slot that is already filled. Reordering these
            // lines would make some step read a still-zero char and give a different message.
            char[] messageChars = new char[25];
            messageChars[21] = 105;
            messageChars[7] = (char) (messageChars[21] ^ 73);
            messageChars[12] = (char) (messageChars[7] ^ 0);
            messageChars[3] = (char) (messageChars[12] ^ 76);
            messageChars[22] = (char) (messageChars[21] ^ 5);
            messageChars[10] = (char) (messageChars[22] ^ 0);
            messageChars[0] = (char) (messageChars[22] ^ 15);
            messageChars[5] = (char) (messageChars[22] ^ 15);
            messageChars[16] = (char) (messageChars[10] ^ 15);
            messageChars[4] = (char) (messageChars[10] ^ 9);
            messageChars[19] = (char) (messageChars[10] ^ 10);
            messageChars[11] = (char) (messageChars[3] ^ 31);
            messageChars[1] = (char) (messageChars[7] ^ 79);
            messageChars[8] = (char) (messageChars[21] ^ 28);
            messageChars[18] = (char) (messageChars[3] ^ 76);
            messageChars[17] = (char) (messageChars[19] ^ 13);
            messageChars[14] = (char) (messageChars[1] ^ 7);
            messageChars[6] = (char) (messageChars[18] ^ 84);
            messageChars[20] = (char) (messageChars[12] ^ 65);
            messageChars[9] = (char) (messageChars[11] ^ 1);
            messageChars[13] = (char) (messageChars[11] ^ 16);
            messageChars[2] = (char) (messageChars[20] ^ 13);
            messageChars[24] = (char) (messageChars[16] ^ 7);
            messageChars[23] = (char) (messageChars[5] ^ 6);
            messageChars[15] = (char) (messageChars[19] ^ 3);
            // The exception goes to whoever delivered the config, so the caller must be ready for
            // an IllegalArgumentException.
            throw new IllegalArgumentException(new String(messageChars).intern());
        }
    }

    @Override
    public final void run() {
        // Holds 1 or 0 and is used only as a yes/no choice at the report check below.
        int reportNeeded;
        // Built once, before the try, because the same string is both the event id and the
        // ReportValue name in the region-change branch.
        char[] eventNameChars = new char[10];
        eventNameChars[9] = 112;
        eventNameChars[8] = (char) (eventNameChars[9] ^ 0);
        eventNameChars[7] = (char) (eventNameChars[8] ^ 49);
        eventNameChars[3] = (char) (eventNameChars[8] ^ 20);
        eventNameChars[0] = (char) (eventNameChars[7] ^ 101);
        eventNameChars[1] = (char) (eventNameChars[9] ^ 37);
        eventNameChars[5] = (char) (eventNameChars[0] ^ 80);
        eventNameChars[2] = (char) (eventNameChars[9] ^ 0);
        eventNameChars[4] = (char) (eventNameChars[9] ^ 17);
        eventNameChars[6] = (char) (eventNameChars[4] ^ 4);
        String eventName = new String(eventNameChars).intern();
        // The seed is plain int arithmetic: 420636335 + 709361305 + 33 = 1129997673. That is below
        // Integer.MAX_VALUE, so nothing overflows. charsFromSeed then keeps only the low 16 bits
        // after its XOR.
        char[] storedValueChars = charsFromSeed(420636335 - -709361305 + 33);
        // Computed before the try so the finally block can write it whatever happens inside.
        String storedValue = new String(storedValueChars).intern();
        char[] storageKeyChars = new char[7];
        storageKeyChars[3] = 95;
        storageKeyChars[4] = (char) (storageKeyChars[3] ^ 41);
        storageKeyChars[5] = (char) (storageKeyChars[4] ^ 19);
        storageKeyChars[2] = (char) (storageKeyChars[4] ^ 20);
        storageKeyChars[0] = (char) (storageKeyChars[2] ^ 14);
        storageKeyChars[6] = (char) (storageKeyChars[3] ^ 45);
        storageKeyChars[1] = (char) (storageKeyChars[2] ^ 11);
        // The key under which the finally block stores storedValue.
        String storageKey = new String(storageKeyChars).intern();
        char[] storageFileChars = new char[9];
        storageFileChars[6] = 95;
        storageFileChars[3] = (char) (storageFileChars[6] ^ 61);
        storageFileChars[5] = (char) (storageFileChars[6] ^ 51);
        storageFileChars[1] = (char) (storageFileChars[3] ^ 14);
        storageFileChars[4] = (char) (storageFileChars[1] ^ 13);
        storageFileChars[7] = (char) (storageFileChars[4] ^ 23);
        storageFileChars[0] = (char) (storageFileChars[7] ^ 17);
        storageFileChars[8] = (char) (storageFileChars[7] ^ 68);
        storageFileChars[2] = (char) (storageFileChars[1] ^ 3);
        // The same storage file is read for the flag at the report check and written in the
        // finally block.
        String storageFile = new String(storageFileChars).intern();
        char[] startMessageChars = new char[12];
        startMessageChars[11] = 103;
        startMessageChars[7] = (char) (startMessageChars[11] ^ 9);
        startMessageChars[3] = (char) (startMessageChars[7] ^ 26);
        startMessageChars[2] = (char) (startMessageChars[7] ^ 7);
        startMessageChars[9] = (char) (startMessageChars[11] ^ 14);
        startMessageChars[8] = (char) (startMessageChars[7] ^ 0);
        startMessageChars[4] = (char) (startMessageChars[2] ^ 73);
        startMessageChars[6] = (char) (startMessageChars[9] ^ 28);
        startMessageChars[1] = (char) (startMessageChars[11] ^ 9);
        startMessageChars[5] = (char) (startMessageChars[6] ^ 7);
        startMessageChars[0] = (char) (startMessageChars[4] ^ 73);
        startMessageChars[10] = (char) (startMessageChars[2] ^ 7);
        String startMessage = new String(startMessageChars).intern();
        // This tag is shared by the start debug line and the error log in the catch block, so it
        // must be built before the try.
        char[] logTagChars = new char[16];
        logTagChars[14] = 115;
        logTagChars[3] = (char) (logTagChars[14] ^ 29);
        logTagChars[2] = (char) (logTagChars[3] ^ 11);
        logTagChars[13] = (char) (logTagChars[14] ^ 18);
        logTagChars[9] = (char) (logTagChars[2] ^ 11);
        logTagChars[8] = (char) (logTagChars[9] ^ 39);
        logTagChars[12] = (char) (logTagChars[3] ^ 58);
        logTagChars[5] = (char) (logTagChars[3] ^ 11);
        logTagChars[15] = (char) (logTagChars[9] ^ 5);
        logTagChars[1] = (char) (logTagChars[14] ^ 3);
        logTagChars[4] = (char) (logTagChars[9] ^ 0);
        logTagChars[10] = (char) (logTagChars[4] ^ 7);
        logTagChars[6] = (char) (logTagChars[15] ^ 24);
        logTagChars[7] = (char) (logTagChars[15] ^ 24);
        logTagChars[11] = (char) (logTagChars[13] ^ 21);
        logTagChars[0] = (char) (logTagChars[10] ^ 38);
        String logTag = new String(logTagChars).intern();
        // Logged before any work, so it appears even when the try fails on its first call.
        HiLog.d(logTag, startMessage);
        // Catching Throwable means Errors as well as exceptions land in the catch block. A failure
        // anywhere below, including initialize() or SiteConfigLoader, takes the error path.
        try {
            // Both initializers run before the flag is set true. If either throws, the flag is
            // never set true here, and the catch block then sets it false.
            initialize();
            SiteConfigLoader.initialize(region);
            // Set true before any reporting work. The catch block resets it to false, so after
            // run() it stays true only when nothing from here to the end of the try threw.
            FlagRegistry.putFlag(appId, true);
            // A missing handler or reportHandler skips all reporting and the region event. No
            // error is raised, and the finally block still runs.
            if (!(handler == null || handler.reportHandler == null)) {
                ReportHandler reportHandler = handler.reportHandler;
                // Only an AnalyticsSettings reportHandler goes on. Any other ReportHandler type
                // skips both the network report and the event.
                if (reportHandler instanceof AnalyticsSettings) {
                    AnalyticsSettings analyticsSettings = (AnalyticsSettings) reportHandler;
                    Context settingsContext = analyticsSettings.context;
                    char[] flagKeyChars = new char[10];
                    flagKeyChars[5] = 115;
                    flagKeyChars[4] = (char) (flagKeyChars[5] ^ 1);
                    flagKeyChars[2] = (char) (flagKeyChars[5] ^ 53);
                    flagKeyChars[6] = (char) (flagKeyChars[4] ^ 6);
                    flagKeyChars[9] = (char) (flagKeyChars[2] ^ 40);
                    flagKeyChars[8] = (char) (flagKeyChars[4] ^ 7);
                    flagKeyChars[3] = (char) (flagKeyChars[4] ^ 27);
                    flagKeyChars[7] = (char) (flagKeyChars[8] ^ 39);
                    flagKeyChars[0] = (char) (flagKeyChars[8] ^ 28);
                    flagKeyChars[1] = (char) (flagKeyChars[3] ^ 26);
                    String flagKey = new String(flagKeyChars).intern();
                    // The default false means an absent entry counts as not stored, which forces a
                    // report on that first pass.
                    boolean storedFlag = StorageUtils.getBoolean(settingsContext, storageFile, flagKey, false);
                    boolean logIfSamePackage = DeviceInfo2.logIfSamePackage(analyticsSettings.context);
                    // Report when logIfSamePackage is true or the stored flag is false. Example:
                    // logIfSamePackage false with storedFlag true gives 0 and no report.
                    // logIfSamePackage false with storedFlag false gives 1. logIfSamePackage true
                    // gives 1 whatever was stored.
                    reportNeeded = logIfSamePackage || !storedFlag ? 1 : 0;
                    char[] infoTagChars = new char[12];
                    // A second tag, used by both info logs below.
                    infoTagChars[6] = 99;
                    infoTagChars[2] = (char) (infoTagChars[6] ^ 16);
                    infoTagChars[7] = (char) (infoTagChars[2] ^ 22);
                    infoTagChars[4] = (char) (infoTagChars[2] ^ 18);
                    infoTagChars[9] = (char) (infoTagChars[2] ^ 30);
                    infoTagChars[10] = (char) (infoTagChars[7] ^ 21);
                    infoTagChars[1] = (char) (infoTagChars[4] ^ 15);
                    infoTagChars[0] = (char) (infoTagChars[10] ^ 25);
                    infoTagChars[8] = (char) (infoTagChars[10] ^ 25);
                    infoTagChars[11] = (char) (infoTagChars[4] ^ 13);
                    infoTagChars[3] = (char) (infoTagChars[10] ^ 4);
                    infoTagChars[5] = (char) (infoTagChars[7] ^ 11);
                    String infoTag = new String(infoTagChars).intern();
                    // The ReportCommand is handed to the network pool and runs on another thread,
                    // and run() does not wait for it. The finally block's countdown can therefore
                    // fire before the report finishes.
                    if (reportNeeded != 0) {
                        char[] reportMessageChars = new char[24];
                        reportMessageChars[0] = 115;
                        reportMessageChars[18] = (char) (reportMessageChars[0] ^ 21);
                        reportMessageChars[14] = (char) (reportMessageChars[0] ^ 7);
                        reportMessageChars[23] = (char) (reportMessageChars[14] ^ 6);
                        reportMessageChars[13] = (char) (reportMessageChars[18] ^ 20);
                        reportMessageChars[9] = (char) (reportMessageChars[0] ^ 1);
                        reportMessageChars[19] = (char) (reportMessageChars[13] ^ 23);
                        reportMessageChars[5] = (char) (reportMessageChars[14] ^ 84);
                        reportMessageChars[11] = (char) (reportMessageChars[0] ^ 3);
                        reportMessageChars[1] = (char) (reportMessageChars[11] ^ 4);
                        reportMessageChars[10] = (char) (reportMessageChars[11] ^ 21);
                        reportMessageChars[6] = (char) (reportMessageChars[23] ^ 6);
                        reportMessageChars[8] = (char) (reportMessageChars[1] ^ 84);
                        reportMessageChars[15] = (char) (reportMessageChars[0] ^ 83);
                        reportMessageChars[22] = (char) (reportMessageChars[13] ^ 23);
                        reportMessageChars[20] = (char) (reportMessageChars[22] ^ 23);
                        reportMessageChars[16] = (char) (reportMessageChars[13] ^ 0);
                        reportMessageChars[7] = (char) (reportMessageChars[18] ^ 9);
                        reportMessageChars[2] = (char) (reportMessageChars[9] ^ 19);
                        reportMessageChars[17] = (char) (reportMessageChars[15] ^ 69);
                        reportMessageChars[4] = (char) (reportMessageChars[8] ^ 84);
                        reportMessageChars[3] = (char) (reportMessageChars[2] ^ 19);
                        reportMessageChars[21] = (char) (reportMessageChars[4] ^ 6);
                        reportMessageChars[12] = (char) (reportMessageChars[10] ^ 10);
                        HiLog.i(infoTag, new String(reportMessageChars).intern());
                        TaskExecutor.getNetworkPool().execute(new ReportCommand(analyticsSettings.context, analyticsSettings));
                    }
                    // A separate gate from reportNeeded: the event below depends only on the app
                    // config's collecting switch, not on whether a report was queued.
                    if (AnalyticsInstance.getSettings().appConfig.collecting) {
                        AppConfig appConfig = AnalyticsInstance.getSettings().appConfig;
                        String packageName = appConfig.packageName;
                        String configRegion = appConfig.region;
                        // The event is recorded only when the config region is non-empty and
                        // differs from the package name. Example: an empty region skips it, and a
                        // region equal to the package name also skips it.
                        if (!TextUtils.isEmpty(configRegion) && !packageName.equals(configRegion)) {
                            char[] changeMessageChars = new char[19];
                            changeMessageChars[16] = 103;
                            changeMessageChars[18] = (char) (changeMessageChars[16] ^ 3);
                            changeMessageChars[13] = (char) (changeMessageChars[18] ^ 12);
                            changeMessageChars[6] = (char) (changeMessageChars[16] ^ 21);
                            changeMessageChars[10] = (char) (changeMessageChars[18] ^ 10);
                            changeMessageChars[9] = (char) (changeMessageChars[10] ^ 1);
                            changeMessageChars[0] = (char) (changeMessageChars[16] ^ 6);
                            changeMessageChars[11] = (char) (changeMessageChars[6] ^ 82);
                            changeMessageChars[17] = (char) (changeMessageChars[18] ^ 1);
                            changeMessageChars[2] = (char) (changeMessageChars[10] ^ 30);
                            changeMessageChars[12] = (char) (changeMessageChars[16] ^ 4);
                            changeMessageChars[8] = (char) (changeMessageChars[17] ^ 12);
                            changeMessageChars[3] = (char) (changeMessageChars[12] ^ 67);
                            changeMessageChars[7] = (char) (changeMessageChars[11] ^ 83);
                            changeMessageChars[5] = (char) (changeMessageChars[18] ^ 1);
                            changeMessageChars[4] = (char) (changeMessageChars[16] ^ 17);
                            changeMessageChars[14] = (char) (changeMessageChars[4] ^ 23);
                            changeMessageChars[15] = (char) (changeMessageChars[4] ^ 24);
                            changeMessageChars[1] = (char) (changeMessageChars[0] ^ 17);
                            HiLog.i(infoTag, new String(changeMessageChars).intern());
                            // The bundle carries exactly two strings: the config region under one
                            // key and the package name under another.
                            Bundle bundle = new Bundle();
                            char[] regionKeyChars = new char[12];
                            regionKeyChars[8] = 115;
                            regionKeyChars[0] = (char) (regionKeyChars[8] ^ 87);
                            regionKeyChars[5] = (char) (regionKeyChars[8] ^ 37);
                            regionKeyChars[7] = (char) (regionKeyChars[0] ^ 86);
                            regionKeyChars[1] = (char) (regionKeyChars[8] ^ 35);
                            regionKeyChars[11] = (char) (regionKeyChars[0] ^ 74);
                            regionKeyChars[6] = (char) (regionKeyChars[5] ^ 51);
                            regionKeyChars[4] = (char) (regionKeyChars[11] ^ 24);
                            regionKeyChars[10] = (char) (regionKeyChars[0] ^ 75);
                            regionKeyChars[2] = (char) (regionKeyChars[6] ^ 23);
                            regionKeyChars[9] = (char) (regionKeyChars[11] ^ 7);
                            regionKeyChars[3] = (char) (regionKeyChars[11] ^ 11);
                            bundle.putString(new String(regionKeyChars).intern(), configRegion);
                            char[] packageKeyChars = new char[12];
                            packageKeyChars[9] = 105;
                            packageKeyChars[4] = (char) (packageKeyChars[9] ^ 27);
                            packageKeyChars[2] = (char) (packageKeyChars[9] ^ 28);
                            packageKeyChars[7] = (char) (packageKeyChars[2] ^ 7);
                            packageKeyChars[3] = (char) (packageKeyChars[9] ^ 27);
                            packageKeyChars[5] = (char) (packageKeyChars[2] ^ 35);
                            packageKeyChars[11] = (char) (packageKeyChars[9] ^ 7);
                            packageKeyChars[6] = (char) (packageKeyChars[3] ^ 23);
                            packageKeyChars[1] = (char) (packageKeyChars[3] ^ 49);
                            packageKeyChars[8] = (char) (packageKeyChars[1] ^ 48);
                            packageKeyChars[10] = (char) (packageKeyChars[5] ^ 57);
                            packageKeyChars[0] = (char) (packageKeyChars[11] ^ 74);
                            bundle.putString(new String(packageKeyChars).intern(), packageName);
                            // Stamped with the wall-clock time in milliseconds at this call. It is
                            // delivered through the same AnalyticsSettings that received the
                            // report command above.
                            analyticsSettings.onEventValue(eventName, new ReportValue(eventName, bundle), System.currentTimeMillis());
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // Error path: builds a label and a message, then logs the app id, a fixed separator
            // text and the throwable's message joined together.
            char[] errorLabelChars = new char[6];
            errorLabelChars[3] = 48;
            errorLabelChars[2] = (char) (errorLabelChars[3] ^ 29);
            errorLabelChars[1] = (char) (errorLabelChars[3] ^ 117);
            errorLabelChars[5] = (char) (errorLabelChars[1] ^ 116);
            errorLabelChars[4] = (char) (errorLabelChars[1] ^ 117);
            errorLabelChars[0] = (char) (errorLabelChars[1] ^ 22);
            String errorLabel = new String(errorLabelChars).intern();
            // Read into a local before concatenation. If getMessage() returns null, Java string
            // concatenation appends the text "null" rather than throwing.
            String taskAppId = appId;
            char[] errorMessageChars = new char[30];
            errorMessageChars[9] = 32;
            errorMessageChars[2] = (char) (errorMessageChars[9] ^ 78);
            errorMessageChars[4] = (char) (errorMessageChars[2] ^ 26);
            errorMessageChars[11] = (char) (errorMessageChars[4] ^ 27);
            errorMessageChars[18] = (char) (errorMessageChars[2] ^ 0);
            errorMessageChars[21] = (char) (errorMessageChars[11] ^ 79);
            errorMessageChars[12] = (char) (errorMessageChars[2] ^ 0);
            errorMessageChars[15] = (char) (errorMessageChars[11] ^ 8);
            errorMessageChars[23] = (char) (errorMessageChars[15] ^ 6);
            errorMessageChars[22] = (char) (errorMessageChars[9] ^ 70);
            errorMessageChars[3] = (char) (errorMessageChars[23] ^ 18);
            errorMessageChars[28] = (char) (errorMessageChars[12] ^ 79);
            errorMessageChars[19] = (char) (errorMessageChars[21] ^ 73);
            errorMessageChars[27] = (char) (errorMessageChars[19] ^ 13);
            errorMessageChars[1] = (char) (errorMessageChars[9] ^ 73);
            errorMessageChars[6] = (char) (errorMessageChars[22] ^ 8);
            errorMessageChars[20] = (char) (errorMessageChars[6] ^ 26);
            errorMessageChars[7] = (char) (errorMessageChars[3] ^ 16);
            errorMessageChars[14] = (char) (errorMessageChars[23] ^ 8);
            errorMessageChars[10] = (char) (errorMessageChars[15] ^ 4);
            errorMessageChars[13] = (char) (errorMessageChars[7] ^ 5);
            errorMessageChars[26] = (char) (errorMessageChars[4] ^ 17);
            errorMessageChars[5] = (char) (errorMessageChars[15] ^ 6);
            errorMessageChars[25] = (char) (errorMessageChars[12] ^ 2);
            errorMessageChars[0] = (char) (errorMessageChars[13] ^ 70);
            errorMessageChars[24] = (char) (errorMessageChars[15] ^ 14);
            errorMessageChars[29] = (char) (errorMessageChars[4] ^ 84);
            errorMessageChars[8] = (char) (errorMessageChars[22] ^ 3);
            errorMessageChars[16] = (char) (errorMessageChars[25] ^ 76);
            errorMessageChars[17] = (char) (errorMessageChars[3] ^ 26);
            HiLog.e(logTag, errorLabel, taskAppId + new String(errorMessageChars).intern() + error.getMessage());
            // With no callback, the failure is only logged and the flag cleared; nothing else is
            // told about it.
            if (callback != null) {
                ReportState reportState = callback;
                // A fixed result code, built the same way as the other strings, so every failure
                // reports the same code whatever the Throwable was.
                char[] resultCodeChars = new char[10];
                resultCodeChars[8] = 48;
                resultCodeChars[7] = (char) (resultCodeChars[8] ^ 0);
                resultCodeChars[3] = (char) (resultCodeChars[7] ^ 0);
                resultCodeChars[0] = (char) (resultCodeChars[8] ^ 99);
                resultCodeChars[1] = (char) (resultCodeChars[0] ^ 22);
                resultCodeChars[9] = (char) (resultCodeChars[0] ^ 98);
                resultCodeChars[6] = (char) (resultCodeChars[1] ^ 127);
                resultCodeChars[5] = (char) (resultCodeChars[1] ^ 116);
                resultCodeChars[4] = (char) (resultCodeChars[3] ^ 0);
                resultCodeChars[2] = (char) (resultCodeChars[8] ^ 29);
                reportState.resultCode = new String(resultCodeChars).intern();
                // The code is set on the callback object before it is reported, so reportEvent
                // sees it.
                ApiEventReporter.reportEvent(reportState);
            }
            // Undoes the true set at the start of the try, so a failed run leaves the app id's
            // flag false.
            FlagRegistry.putFlag(appId, false);
        } finally {
            // Runs after success, after the error path, and after the early skips. The stored
            // value is written first, and then the sync key is counted down. Anything released by
            // that countdown therefore runs after the write was issued, and a failing run cannot
            // leave a waiter blocked.
            StorageUtils.putString(context, storageFile, storageKey, storedValue);
            SyncManager.getInstance().countDown(syncKey);
        }
    }

    // Builds a 9-char array whose characters are derived from the given seed.
    private char[] charsFromSeed(int seed) {
        // Only slot 1 depends on the seed. Every other slot is an XOR chain from slot 1 with fixed
        // constants, so the whole array is fixed by the seed's low 16 bits.
        char[] seedChars = new char[9];
        // The XOR is done as int, and the cast to char drops the high 16 bits. Seeds that differ
        // only above bit 15 give the same array.
        seedChars[1] = (char) (25927 ^ seed);
        seedChars[4] = (char) (seedChars[1] ^ 30);
        seedChars[3] = (char) (seedChars[1] ^ 0);
        seedChars[8] = (char) (seedChars[4] ^ 1);
        seedChars[7] = (char) (seedChars[1] ^ 30);
        seedChars[5] = (char) (seedChars[8] ^ 31);
        seedChars[2] = (char) (seedChars[4] ^ 9);
        seedChars[0] = (char) (seedChars[5] ^ 24);
        seedChars[6] = (char) (seedChars[2] ^ 10);
        return seedChars;
    }
}
