/*
 * Uploads cached analytics event records for one app and service type as a background job. run
 * logs a start message and checks once whether reporting is overdue; if so, it replaces the
 * service type with a fallback value built at runtime. It then loads the cached records grouped by
 * key and hands each group to runTask, which builds and executes one ReportTask. Next it removes
 * entries from two preference stores, using either an empty key array or the joined app/service
 * key. On the overdue path it finally refreshes the key through KeyManager3 and writes the current
 * public key back into ReportStore.
 */
package com.huawei.hianalytics.mn.no.upload;

import android.content.Context;
import android.util.Pair;

import com.huawei.hianalytics.core.common.ContextHolder2;
import com.huawei.hianalytics.mn.no.config.ReportCacheLoader;
import com.huawei.hianalytics.mn.no.config.ReportStore;
import com.huawei.hianalytics.mn.no.config.ReportTask;
import com.huawei.hianalytics.core.service.logging.Logger2;
import com.huawei.hianalytics.report.json.EventRecord;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.storage.KeyManager3;
import com.huawei.hianalytics.mn.no.executor.ReportJob;
import com.huawei.hianalytics.check.DataChecker;
import com.huawei.hianalytics.check.StringUtils2;

import java.util.List;
import java.util.Map;

/**
 * One-shot upload job. Its state lives in instance fields, and run can overwrite serviceType, so
 * running the same instance again keeps any fallback chosen in an earlier run.
 */
public class ReportOperation implements ReportJob {

    /**
     * Used twice: to select cached records in ReportCacheLoader.loadAll, and to build the
     * preference key removed on the non-fallback path.
     */
    private String appId;

    /**
     * Not final: run replaces it with the fallback service type when reporting is overdue, and
     * later logic compares it against that fallback.
     */
    private String serviceType;

    /**
     * Passed unchanged to every ReportTask that runTask creates.
     */
    private String authToken;

    /**
     * Captured once when the object is created. The overdue check, the cache load and the
     * preference removal all use it.
     */
    private Context context = ContextHolder2.getContext();

    /**
     * Stores the three arguments as given, with no null or empty checks; a null serviceType would
     * only fail later in calls that need a value.
     */
    public ReportOperation(String appId, String serviceType, String authToken) {
        this.appId = appId;
        this.serviceType = serviceType;
        this.authToken = authToken;
    }

    /**
     * The map key packs two values into one string. StringUtils2.splitPair separates them, with
     * the first part used as the route and the second as the country. Each call creates and
     * executes exactly one ReportTask for one group of records.
     */
    private void runTask(String key, List<EventRecord> value) {
        Pair<String, String> routeCountry = StringUtils2.splitPair(key);
        String route = routeCountry.first;
        String country = routeCountry.second;
        ReportTask task = new ReportTask(value, route, country, authToken);
        task.execute();
    }

    @Override
    public void run() {
        // The start message is assembled one char at a time. Each char is derived by XOR from a
        // char set earlier, so reordering these statements would change the text.
        char[] messageChars = new char[26];
        messageChars[2] = (char) (0x231a ^ 0x237f);
        messageChars[8] = (char) (messageChars[2] ^ 0xa);
        messageChars[1] = (char) (messageChars[8] ^ 0x19);
        messageChars[20] = (char) (messageChars[1] ^ 3);
        messageChars[6] = (char) (messageChars[8] ^ 0xa);
        messageChars[4] = (char) (messageChars[6] ^ 0x11);
        messageChars[17] = (char) (messageChars[1] ^ 5);
        messageChars[22] = (char) (messageChars[17] ^ 0x1d);
        messageChars[11] = (char) (messageChars[2] ^ 0x31);
        messageChars[7] = (char) (messageChars[1] ^ 6);
        messageChars[18] = (char) (messageChars[7] ^ 0x50);
        messageChars[16] = (char) (messageChars[4] ^ 0x1d);
        messageChars[19] = (char) (messageChars[8] ^ 0x1d);
        messageChars[24] = (char) (messageChars[11] ^ 0x3a);
        messageChars[23] = (char) (messageChars[16] ^ 0);
        messageChars[21] = (char) (messageChars[22] ^ 0);
        messageChars[25] = (char) (messageChars[11] ^ 0x33);
        messageChars[9] = (char) (messageChars[24] ^ 0x1c);
        messageChars[0] = (char) (messageChars[25] ^ 2);
        messageChars[3] = (char) (messageChars[17] ^ 0x1d);
        messageChars[12] = (char) (messageChars[25] ^ 6);
        messageChars[15] = (char) (messageChars[18] ^ 0);
        messageChars[13] = (char) (messageChars[3] ^ 0x1d);
        messageChars[5] = (char) (messageChars[23] ^ 0x3b);
        messageChars[10] = (char) (messageChars[19] ^ 6);
        messageChars[14] = (char) (messageChars[19] ^ 0x19);
        String message = new String(messageChars).intern();
        // The tag is built the same way and reused for every log call in this method.
        char[] tagChars = new char[15];
        tagChars[6] = (char) (0x450 ^ 0x435);
        tagChars[8] = (char) (tagChars[6] ^ 0xa);
        tagChars[5] = (char) (tagChars[8] ^ 0x3d);
        tagChars[0] = (char) (tagChars[8] ^ 0x2a);
        tagChars[13] = (char) (tagChars[0] ^ 0x36);
        tagChars[14] = (char) (tagChars[8] ^ 4);
        tagChars[7] = (char) (tagChars[8] ^ 0x1f);
        tagChars[10] = (char) (tagChars[13] ^ 7);
        tagChars[1] = (char) (tagChars[13] ^ 5);
        tagChars[2] = (char) (tagChars[14] ^ 0xe);
        tagChars[11] = (char) (tagChars[6] ^ 0x31);
        tagChars[12] = (char) (tagChars[13] ^ 0x12);
        tagChars[9] = (char) (tagChars[12] ^ 0x13);
        tagChars[4] = (char) (tagChars[0] ^ 0x31);
        tagChars[3] = (char) (tagChars[8] ^ 1);
        final String tag = new String(tagChars).intern();
        Logger2.log(tag, message);
        // Read once and stored. Both the service type switch and the later key refresh test this
        // same value, even though serviceType may change in between.
        boolean reportOverdue = DataChecker.isReportOverdue(context);
        // Built on every run, not only when overdue, because the comparison after the upload loop
        // also needs it.
        char[] fallbackChars = new char[7];
        fallbackChars[2] = (char) (0xffff8baa ^ 0xffff8bc6);
        fallbackChars[4] = (char) (fallbackChars[2] ^ 0x15);
        fallbackChars[3] = (char) (fallbackChars[4] ^ 0xd);
        fallbackChars[5] = (char) (fallbackChars[3] ^ 4);
        fallbackChars[0] = (char) (fallbackChars[3] ^ 0x15);
        fallbackChars[1] = (char) (fallbackChars[0] ^ 0xd);
        fallbackChars[6] = (char) (fallbackChars[5] ^ 0x15);
        String fallbackServiceType = new String(fallbackChars).intern();
        // In the checked state, reports are read under the fallback service type and the key is refreshed afterwards
        if (reportOverdue) {
            // Builds the message logged when switching to the fallback service type; the XOR chain
            // depends on statement order just like the others.
            char[] switchChars = new char[40];
            switchChars[27] = (char) (0xffff98f5 ^ 0xffff9885);
            switchChars[13] = (char) (switchChars[27] ^ 0x16);
            switchChars[33] = (char) (switchChars[27] ^ 0x1c);
            switchChars[5] = (char) (switchChars[27] ^ 0x15);
            switchChars[12] = (char) (switchChars[5] ^ 0);
            switchChars[23] = (char) (switchChars[33] ^ 2);
            switchChars[34] = (char) (switchChars[27] ^ 0x1c);
            switchChars[39] = (char) (switchChars[5] ^ 4);
            switchChars[31] = (char) (switchChars[27] ^ 0x50);
            switchChars[16] = (char) (switchChars[12] ^ 0x16);
            switchChars[22] = (char) (switchChars[23] ^ 7);
            switchChars[20] = (char) (switchChars[27] ^ 0x15);
            switchChars[15] = (char) (switchChars[39] ^ 4);
            switchChars[28] = (char) (switchChars[33] ^ 3);
            switchChars[32] = (char) (switchChars[23] ^ 0xf);
            switchChars[38] = (char) (switchChars[33] ^ 0x18);
            switchChars[6] = (char) (switchChars[15] ^ 0x1c);
            switchChars[4] = (char) (switchChars[5] ^ 0x2e);
            switchChars[9] = (char) (switchChars[16] ^ 0);
            switchChars[11] = (char) (switchChars[27] ^ 2);
            switchChars[7] = (char) (switchChars[5] ^ 0x45);
            switchChars[35] = (char) (switchChars[5] ^ 0x45);
            switchChars[24] = (char) (switchChars[35] ^ 0);
            switchChars[3] = (char) (switchChars[39] ^ 0xa);
            switchChars[10] = (char) (switchChars[5] ^ 0x45);
            switchChars[18] = (char) (switchChars[24] ^ 0xc);
            switchChars[36] = (char) (switchChars[38] ^ 0x10);
            switchChars[19] = (char) (switchChars[20] ^ 7);
            switchChars[21] = (char) (switchChars[15] ^ 2);
            switchChars[26] = (char) (switchChars[13] ^ 3);
            switchChars[1] = (char) (switchChars[27] ^ 0x1f);
            switchChars[17] = (char) (switchChars[34] ^ 4);
            switchChars[14] = (char) (switchChars[5] ^ 0x17);
            switchChars[8] = (char) (switchChars[18] ^ 0x45);
            switchChars[37] = (char) (switchChars[3] ^ 0xa);
            switchChars[30] = (char) (switchChars[28] ^ 0x1b);
            switchChars[0] = (char) (switchChars[30] ^ 3);
            switchChars[29] = (char) (switchChars[5] ^ 0x17);
            switchChars[25] = (char) (switchChars[1] ^ 0x1d);
            switchChars[2] = (char) (switchChars[21] ^ 0x15);
            Logger2.log(tag, new String(switchChars).intern());
            // Overwrites the field itself, not a local copy, so the load, the fallback comparison
            // and the removal key below all see the fallback value.
            serviceType = fallbackServiceType;
        }
        // Returns records grouped by a combined key string that runTask later splits. This method
        // only checks the map's size; it never tests it for null.
        Map<String, List<EventRecord>> datasetStore = ReportCacheLoader.loadAll(context,
                appId, serviceType);
        // With nothing cached, the method logs appId and the current serviceType as format
        // arguments and returns early. That skips both preference removals and, on the overdue
        // path, the key refresh as well.
        if (datasetStore.size() == 0) {
            char[] emptyChars = new char[42];
            emptyChars[4] = (char) (0xdb5 ^ 0xdd4);
            emptyChars[31] = (char) (emptyChars[4] ^ 0x12);
            emptyChars[28] = (char) (emptyChars[4] ^ 6);
            emptyChars[23] = (char) (emptyChars[28] ^ 0x13);
            emptyChars[1] = (char) (emptyChars[31] ^ 0x1c);
            emptyChars[35] = (char) (emptyChars[23] ^ 0);
            emptyChars[39] = (char) (emptyChars[31] ^ 0x49);
            emptyChars[18] = (char) (emptyChars[1] ^ 0x1d);
            emptyChars[41] = (char) (emptyChars[39] ^ 0x49);
            emptyChars[38] = (char) (emptyChars[18] ^ 0x17);
            emptyChars[40] = (char) (emptyChars[4] ^ 0x44);
            emptyChars[22] = (char) (emptyChars[40] ^ 0x57);
            emptyChars[37] = (char) (emptyChars[23] ^ 4);
            emptyChars[8] = (char) (emptyChars[35] ^ 0x11);
            emptyChars[20] = (char) (emptyChars[18] ^ 2);
            emptyChars[3] = (char) (emptyChars[40] ^ 0x4d);
            emptyChars[15] = (char) (emptyChars[20] ^ 4);
            emptyChars[26] = (char) (emptyChars[31] ^ 7);
            emptyChars[34] = (char) (emptyChars[4] ^ 0x41);
            emptyChars[30] = (char) (emptyChars[18] ^ 0x57);
            emptyChars[5] = (char) (emptyChars[23] ^ 2);
            emptyChars[0] = (char) (emptyChars[39] ^ 0x54);
            emptyChars[7] = (char) (emptyChars[37] ^ 0x50);
            emptyChars[10] = (char) (emptyChars[15] ^ 0x11);
            emptyChars[32] = (char) (emptyChars[39] ^ 0x1a);
            emptyChars[13] = (char) (emptyChars[41] ^ 0);
            emptyChars[27] = (char) (emptyChars[23] ^ 0x15);
            emptyChars[19] = (char) (emptyChars[3] ^ 0xd);
            emptyChars[24] = (char) (emptyChars[7] ^ 0x1a);
            emptyChars[9] = (char) (emptyChars[30] ^ 0x53);
            emptyChars[17] = (char) (emptyChars[10] ^ 0x45);
            emptyChars[25] = (char) (emptyChars[8] ^ 0x45);
            emptyChars[12] = (char) (emptyChars[26] ^ 0);
            emptyChars[36] = (char) (emptyChars[37] ^ 9);
            emptyChars[16] = (char) (emptyChars[18] ^ 0x1d);
            emptyChars[29] = (char) (emptyChars[17] ^ 0x1a);
            emptyChars[21] = (char) (emptyChars[39] ^ 0x55);
            emptyChars[14] = (char) (emptyChars[31] ^ 0x53);
            emptyChars[2] = (char) (emptyChars[38] ^ 0x45);
            emptyChars[33] = (char) (emptyChars[13] ^ 0x49);
            emptyChars[6] = (char) (emptyChars[19] ^ 0);
            emptyChars[11] = (char) (emptyChars[0] ^ 0);
            Logger2.logFormat(tag, new String(emptyChars).intern(), new Object[]{appId, serviceType});
            return;
        }
        // One ReportTask is started per map entry. For example, a map with three keys produces
        // three tasks, each with its own route and country and the same authToken.
        for (Map.Entry<String, List<EventRecord>> entry : datasetStore.entrySet()) {
            runTask(entry.getKey(), entry.getValue());
        }
        // True after an overdue switch, but also when the constructor received the fallback value
        // or an earlier run on this instance switched the field.
        boolean usesFallback = fallbackServiceType.equals(serviceType);
        // Name of the first preference store cleared after upload, built by the same XOR scheme.
        char[] dataChars = new char[11];
        dataChars[7] = (char) (0xfffff981 ^ 0xfffff9f7);
        dataChars[5] = (char) (dataChars[7] ^ 0x12);
        dataChars[3] = (char) (dataChars[5] ^ 0xc);
        dataChars[9] = (char) (dataChars[7] ^ 0x29);
        dataChars[6] = (char) (dataChars[3] ^ 0x37);
        dataChars[2] = (char) (dataChars[7] ^ 0x15);
        dataChars[1] = (char) (dataChars[9] ^ 0x3e);
        dataChars[4] = (char) (dataChars[6] ^ 0x3a);
        dataChars[10] = (char) (dataChars[1] ^ 0x50);
        dataChars[0] = (char) (dataChars[5] ^ 7);
        dataChars[8] = (char) (dataChars[5] ^ 0x56);
        String reportCacheData = new String(dataChars).intern();
        // Name of the second preference store cleared after upload.
        char[] configChars = new char[9];
        configChars[2] = (char) (0xffffd333 ^ 0xffffd352);
        configChars[6] = (char) (configChars[2] ^ 0x53);
        configChars[5] = (char) (configChars[6] ^ 0x44);
        configChars[8] = (char) (configChars[6] ^ 3);
        configChars[4] = (char) (configChars[5] ^ 0x29);
        configChars[7] = (char) (configChars[5] ^ 0x29);
        configChars[0] = (char) (configChars[7] ^ 0x2c);
        configChars[3] = (char) (configChars[5] ^ 2);
        configChars[1] = (char) (configChars[3] ^ 0);
        String reportCacheConfig = new String(configChars).intern();
        // On the fallback path both stores get an empty key array. Otherwise they get a single key
        // identifying this app and service type.
        if (usesFallback) {
            PreferenceHelper.removeKeys(context, reportCacheConfig, new String[0]);
            PreferenceHelper.removeKeys(context, reportCacheData, new String[0]);
        } else {
            // Joins appId and the current serviceType with StringUtils2's separator. The same key
            // is passed to both removeKeys calls below.
            String appServiceKey = StringUtils2.joinWithSeparator(appId, serviceType);
            PreferenceHelper.removeKeys(context, reportCacheConfig, new String[]{appServiceKey});
            PreferenceHelper.removeKeys(context, reportCacheData, new String[]{appServiceKey});
        }

        // Runs only after upload and clearing have finished, and only when the overdue flag read
        // at the start was set.
        if (reportOverdue) {
            char[] refreshChars = new char[17];
            refreshChars[4] = (char) (0xffffcb1b ^ 0xffffcb7e);
            refreshChars[3] = (char) (refreshChars[4] ^ 0x17);
            refreshChars[2] = (char) (refreshChars[3] ^ 0x14);
            refreshChars[16] = (char) (refreshChars[3] ^ 0xb);
            refreshChars[11] = (char) (refreshChars[2] ^ 7);
            refreshChars[8] = (char) (refreshChars[3] ^ 0x1e);
            refreshChars[5] = (char) (refreshChars[16] ^ 0xa);
            refreshChars[0] = (char) (refreshChars[8] ^ 0x1e);
            refreshChars[1] = (char) (refreshChars[11] ^ 4);
            refreshChars[7] = (char) (refreshChars[1] ^ 0x45);
            refreshChars[13] = (char) (refreshChars[11] ^ 0x41);
            refreshChars[15] = (char) (refreshChars[7] ^ 0x45);
            refreshChars[6] = (char) (refreshChars[11] ^ 9);
            refreshChars[12] = (char) (refreshChars[8] ^ 0);
            refreshChars[10] = (char) (refreshChars[12] ^ 0xf);
            refreshChars[14] = (char) (refreshChars[0] ^ 0x19);
            refreshChars[9] = (char) (refreshChars[1] ^ 0xa);
            Logger2.log(tag, new String(refreshChars).intern());
            KeyManager3 keyManager = KeyManager3.getInstance();
            // The key refresh happens before the public key is read back from ReportStore.
            keyManager.refreshKey();
            // Reads the public key from the ReportStore singleton and passes the same value
            // straight to its setter.
            String publicKey = ReportStore.getInstance().getPublicKey();
            ReportStore.getInstance().setPublicKey(publicKey);
        }
    }
}
