/*
 * Caches one analytics event in a JSON array kept in preferences under a per-appId-and-tag key. It
 * asks the shared session manager to refresh when that array grows past a size limit, or when the
 * backing store is already over its byte cap. The constructor captures the event. When a
 * configuration check for the appId passes, it also captures the current session id and
 * new-session flag from the registry's per-appId manager. run later encrypts these values into one
 * record, appends it to the stored array, and writes the whole array back. The preference store is
 * the only state that outlives the task, and each run reads, changes and rewrites that array in
 * full.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask implements ReportTask {

    private String eventType;
    private JSONObject eventContent;
    /**
     * Taken from SettingsStore when the task is built, not when run executes, so a task holds
     * whatever context was set at construction time.
     */
    private Context context = SettingsStore.getContext();
    private String appId;
    private String tag;
    private String timestamp;
    private String sessionId;
    /**
     * A Boolean rather than a boolean, so that null can mean no session data was gathered; run
     * then stores a null value instead of "false".
     */
    private Boolean reportFlag;

    public EventReportTask(String eventType, JSONObject eventContent, String appId, String tag, long time) {
        this.eventType = eventType;
        this.eventContent = eventContent;
        this.appId = appId;
        this.tag = tag;
        // Kept as text because the record setters in run take strings.
        this.timestamp = String.valueOf(time);
        // Builds, from character arithmetic, the configuration key passed to the check below.
        char[] keyChars = new char[4];
        keyChars[1] = (char) (0xffffd95f ^ 0xffffd92f);
        keyChars[3] = (char) (keyChars[1] ^ 2);
        keyChars[2] = (char) (keyChars[1] ^ 0x15);
        keyChars[0] = (char) (keyChars[3] ^ 0x1d);
        // Only when this check passes are sessionId and reportFlag filled; otherwise both stay
        // null for the life of the task. getOrCreate receives the event time along with the appId.
        if (CacheValueReader.isConfigured(appId, new String(keyChars).intern())) {
            SessionManager2 manager = CounterRegistry.getInstance().getOrCreate(appId, time);
            this.sessionId = manager.getSessionId();
            this.reportFlag = manager.isNewSession();
        }
    }

    @Override
    public void run() {
        // Builds the log tag used by every log call in run.
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0xffffb8ee ^ 0xffffb88a);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        tagChars[5] = (char) (tagChars[1] ^ 6);
        tagChars[0] = (char) (tagChars[1] ^ 5);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[2] = (char) (tagChars[1] ^ 0x1e);
        String TAG = new String(tagChars).intern();
        // Assembles the info message logged at the start of each run, in the same way.
        char[] logChars = new char[31];
        logChars[15] = (char) (0xffffb358 ^ 0xffffb33d);
        logChars[12] = (char) (logChars[15] ^ 0x45);
        logChars[25] = (char) (logChars[12] ^ 0x41);
        logChars[23] = (char) (logChars[25] ^ 5);
        logChars[30] = (char) (logChars[15] ^ 0x4b);
        logChars[27] = (char) (logChars[23] ^ 0xf);
        logChars[17] = (char) (logChars[12] ^ 0x54);
        logChars[18] = (char) (logChars[17] ^ 0x26);
        logChars[4] = (char) (logChars[27] ^ 5);
        logChars[7] = (char) (logChars[15] ^ 0xa);
        logChars[11] = (char) (logChars[27] ^ 5);
        logChars[0] = (char) (logChars[4] ^ 0x2c);
        logChars[10] = (char) (logChars[25] ^ 0x14);
        logChars[2] = (char) (logChars[10] ^ 0x12);
        logChars[26] = (char) (logChars[4] ^ 0x1d);
        logChars[20] = (char) (logChars[7] ^ 0xc);
        logChars[8] = (char) (logChars[7] ^ 0x4f);
        logChars[5] = (char) (logChars[25] ^ 0x41);
        logChars[13] = (char) (logChars[10] ^ 0x30);
        logChars[14] = (char) (logChars[17] ^ 2);
        logChars[24] = (char) (logChars[30] ^ 0x7a);
        logChars[16] = (char) (logChars[24] ^ 0x3a);
        logChars[1] = (char) (logChars[0] ^ 0x27);
        logChars[28] = (char) (logChars[13] ^ 0x6b);
        logChars[9] = (char) (logChars[16] ^ 0x1c);
        logChars[29] = (char) (logChars[12] ^ 0xe);
        logChars[6] = (char) (logChars[12] ^ 0x54);
        logChars[21] = (char) (logChars[16] ^ 1);
        logChars[3] = (char) (logChars[24] ^ 0x3d);
        logChars[22] = (char) (logChars[24] ^ 0x26);
        logChars[19] = (char) (logChars[28] ^ 0x4b);
        Logger3.logInfo(TAG, new String(logChars).intern());
        // Store byte cap, read fresh on each run and converted below; a value of 2 gives 2 *
        // 1048576 = 2097152 bytes.
        int maxCacheSize = SettingsStore.getSampleRate();
        // Per-appId-and-tag limit in kilobytes, compared below against the stored array's length
        // after this event has been appended.
        int maxCacheSizeForSpecialType = RuleAccessor.getPriority(appId, tag);
        // Builds the preference store name; the same name is used for the size check, the read and
        // the write, so all three act on one file.
        char[] nameChars = new char[9];
        nameChars[5] = (char) (0x7eaf ^ 0x7ed9);
        nameChars[8] = (char) (nameChars[5] ^ 0x47);
        nameChars[6] = (char) (nameChars[5] ^ 0x44);
        nameChars[1] = (char) (nameChars[5] ^ 2);
        nameChars[0] = (char) (nameChars[8] ^ 0x42);
        nameChars[2] = (char) (nameChars[0] ^ 0x12);
        nameChars[4] = (char) (nameChars[6] ^ 0x6d);
        nameChars[7] = (char) (nameChars[8] ^ 0x6e);
        nameChars[3] = (char) (nameChars[8] ^ 0x45);
        String name = new String(nameChars).intern();
        // maxCacheSize is given in MB
        if (!(CacheCheckUtils.isFileOversized(context, name, maxCacheSize * 1048576))) {
            // Reached only while the store is under its byte cap; only this branch records the
            // event.
            EventCacheRecord eventCacheRecord = new EventCacheRecord();
            eventCacheRecord.setTag(eventType);
            eventCacheRecord.setContent(eventContent.toString());
            // Values go to the setters in the order written: tag into setSessionId, timestamp into
            // setCategory and sessionId into setTimestamp. Changing this order changes which
            // stored field holds which value.
            eventCacheRecord.setSessionId(tag);
            eventCacheRecord.setCategory(timestamp);
            eventCacheRecord.setTimestamp(sessionId);
            // A missing flag stays null rather than becoming the string "null"; otherwise "true"
            // or "false" is stored.
            eventCacheRecord.setValue(reportFlag == null ? null : String.valueOf(reportFlag));

            JSONObject json;
            try {
                // If encryption fails, the run ends after an error log: nothing is appended,
                // written or refreshed.
                json = eventCacheRecord.toEncryptedJsonObject();
            } catch (JSONException e) {
                // Builds that error message.
                char[] errorChars = new char[44];
                errorChars[22] = (char) (0xffffcbd8 ^ 0xffffcbb7);
                errorChars[8] = (char) (errorChars[22] ^ 0);
                errorChars[39] = (char) (errorChars[22] ^ 6);
                errorChars[5] = (char) (errorChars[8] ^ 0x3d);
                errorChars[38] = (char) (errorChars[22] ^ 0xe);
                errorChars[42] = (char) (errorChars[8] ^ 0xb);
                errorChars[19] = (char) (errorChars[42] ^ 1);
                errorChars[21] = (char) (errorChars[42] ^ 0x16);
                errorChars[17] = (char) (errorChars[39] ^ 7);
                errorChars[32] = (char) (errorChars[19] ^ 6);
                errorChars[20] = (char) (errorChars[21] ^ 0);
                errorChars[24] = (char) (errorChars[38] ^ 0x40);
                errorChars[13] = (char) (errorChars[22] ^ 0);
                errorChars[31] = (char) (errorChars[24] ^ 0x44);
                errorChars[26] = (char) (errorChars[32] ^ 0x37);
                errorChars[43] = (char) (errorChars[38] ^ 0x4f);
                errorChars[1] = (char) (errorChars[17] ^ 0x18);
                errorChars[30] = (char) (errorChars[21] ^ 0);
                errorChars[11] = (char) (errorChars[5] ^ 0x72);
                errorChars[3] = (char) (errorChars[26] ^ 0x3a);
                errorChars[0] = (char) (errorChars[42] ^ 1);
                errorChars[15] = (char) (errorChars[31] ^ 0x16);
                errorChars[2] = (char) (errorChars[38] ^ 4);
                errorChars[9] = (char) (errorChars[32] ^ 0x11);
                errorChars[6] = (char) (errorChars[26] ^ 0x31);
                errorChars[34] = (char) (errorChars[17] ^ 0x1c);
                errorChars[27] = (char) (errorChars[20] ^ 0x1a);
                errorChars[29] = (char) (errorChars[0] ^ 0x45);
                errorChars[33] = (char) (errorChars[2] ^ 0xa);
                errorChars[10] = (char) (errorChars[31] ^ 1);
                errorChars[14] = (char) (errorChars[38] ^ 0x2b);
                errorChars[37] = (char) (errorChars[2] ^ 3);
                errorChars[18] = (char) (errorChars[1] ^ 0x56);
                errorChars[35] = (char) (errorChars[13] ^ 0xb);
                errorChars[7] = (char) (errorChars[13] ^ 0xc);
                errorChars[41] = (char) (errorChars[21] ^ 0x17);
                errorChars[4] = (char) (errorChars[29] ^ 0x54);
                errorChars[40] = (char) (errorChars[2] ^ 9);
                errorChars[28] = (char) (errorChars[41] ^ 0);
                errorChars[36] = (char) (errorChars[38] ^ 0x41);
                errorChars[25] = (char) (errorChars[26] ^ 0x74);
                errorChars[16] = (char) (errorChars[31] ^ 0xa);
                errorChars[23] = (char) (errorChars[29] ^ 0x52);
                errorChars[12] = (char) (errorChars[14] ^ 0x3e);
                Logger3.logError(TAG, new String(errorChars).intern());
                return;
            }
            // The key combines appId and tag, so each pair keeps its own array inside the one
            // shared store.
            String cacheArrayKey = HaUtil.appendSegment(appId, tag);
            JSONArray cacheArray;
            try {
                // A missing key returns the "" default, which the branch below turns into a fresh
                // empty array.
                String cache = PreferenceHelper.getString(context, name, cacheArrayKey, "");
                if (TextUtils.isEmpty(cache)) {
                    cacheArray = new JSONArray();
                } else {
                    cacheArray = new JSONArray(cache);
                }
            } catch (JSONException e) {
                // Builds the warning message.
                char[] warnChars = new char[32];
                warnChars[28] = (char) (0xffff8c2b ^ 0xffff8c5d);
                warnChars[8] = (char) (warnChars[28] ^ 0x17);
                warnChars[11] = (char) (warnChars[8] ^ 0x41);
                warnChars[17] = (char) (warnChars[11] ^ 0x50);
                warnChars[2] = (char) (warnChars[8] ^ 2);
                warnChars[31] = (char) (warnChars[28] ^ 0x47);
                warnChars[19] = (char) (warnChars[17] ^ 0x15);
                warnChars[15] = (char) (warnChars[19] ^ 0x17);
                warnChars[16] = (char) (warnChars[28] ^ 3);
                warnChars[20] = (char) (warnChars[31] ^ 0x55);
                warnChars[3] = (char) (warnChars[8] ^ 9);
                warnChars[6] = (char) (warnChars[16] ^ 0x55);
                warnChars[27] = (char) (warnChars[16] ^ 0x2a);
                warnChars[4] = (char) (warnChars[17] ^ 0x15);
                warnChars[21] = (char) (warnChars[2] ^ 0x59);
                warnChars[29] = (char) (warnChars[17] ^ 0x42);
                warnChars[23] = (char) (warnChars[15] ^ 1);
                warnChars[18] = (char) (warnChars[31] ^ 0x45);
                warnChars[22] = (char) (warnChars[28] ^ 0x56);
                warnChars[0] = (char) (warnChars[3] ^ 0x2b);
                warnChars[12] = (char) (warnChars[15] ^ 0x11);
                warnChars[25] = (char) (warnChars[23] ^ 0x12);
                warnChars[24] = (char) (warnChars[18] ^ 0);
                warnChars[14] = (char) (warnChars[21] ^ 0x48);
                warnChars[7] = (char) (warnChars[0] ^ 0x27);
                warnChars[1] = (char) (warnChars[17] ^ 0x11);
                warnChars[13] = (char) (warnChars[28] ^ 0x19);
                warnChars[26] = (char) (warnChars[22] ^ 0x54);
                warnChars[9] = (char) (warnChars[12] ^ 0x17);
                warnChars[5] = (char) (warnChars[24] ^ 0x10);
                warnChars[10] = (char) (warnChars[5] ^ 5);
                warnChars[30] = (char) (warnChars[10] ^ 0x3e);
                Logger3.logWarn(TAG, new String(warnChars).intern());
                cacheArray = new JSONArray();
            }
            // The record is appended after the read, so entries stay in arrival order with the
            // newest last.
            cacheArray.put(json);
            // The whole array is serialized and written back each time, so the cost of each write
            // grows with the number of cached events.
            PreferenceHelper.putString(context, name, cacheArrayKey, cacheArray.toString());
            // maxCacheSizeForSpecialType is given in KB
            if (cacheArray.toString().length() > maxCacheSizeForSpecialType * 1024) {
                // The length counts characters of the JSON text, including the event just added. A
                // limit of 10 gives 10 * 1024 = 10240, so an array of 10241 characters triggers a
                // refresh for this appId and tag, while one of exactly 10240 does not.
                AnalyticsManager2.getInstance().refreshSession(appId, tag);
            }
        } else {
            // The store is already over its byte cap: this event is dropped without being cached,
            // and only an info message is logged.
            char[] fullChars = new char[54];
            fullChars[46] = (char) (0xffffbaba ^ 0xffffbadf);
            fullChars[16] = (char) (fullChars[46] ^ 6);
            fullChars[9] = (char) (fullChars[46] ^ 0xc);
            fullChars[7] = (char) (fullChars[16] ^ 0x43);
            fullChars[18] = (char) (fullChars[16] ^ 0x43);
            fullChars[12] = (char) (fullChars[46] ^ 0x45);
            fullChars[14] = (char) (fullChars[12] ^ 0x45);
            fullChars[23] = (char) (fullChars[12] ^ 0x4c);
            fullChars[42] = (char) (fullChars[9] ^ 0x1b);
            fullChars[13] = (char) (fullChars[18] ^ 0x52);
            fullChars[4] = (char) (fullChars[18] ^ 0);
            fullChars[3] = (char) (fullChars[7] ^ 0x54);
            fullChars[41] = (char) (fullChars[12] ^ 0x41);
            fullChars[24] = (char) (fullChars[12] ^ 0x49);
            fullChars[11] = (char) (fullChars[4] ^ 0x45);
            fullChars[47] = (char) (fullChars[41] ^ 0x16);
            fullChars[8] = (char) (fullChars[7] ^ 0x46);
            fullChars[45] = (char) (fullChars[11] ^ 0xb);
            fullChars[50] = (char) (fullChars[13] ^ 4);
            fullChars[38] = (char) (fullChars[9] ^ 0);
            fullChars[44] = (char) (fullChars[11] ^ 0x45);
            fullChars[32] = (char) (fullChars[11] ^ 0xc);
            fullChars[48] = (char) (fullChars[44] ^ 0);
            fullChars[52] = (char) (fullChars[12] ^ 0x4e);
            fullChars[6] = (char) (fullChars[12] ^ 0x50);
            fullChars[28] = (char) (fullChars[47] ^ 0x12);
            fullChars[1] = (char) (fullChars[6] ^ 4);
            fullChars[15] = (char) (fullChars[7] ^ 0x41);
            fullChars[36] = (char) (fullChars[8] ^ 0x46);
            fullChars[25] = (char) (fullChars[15] ^ 0xc);
            fullChars[51] = (char) (fullChars[25] ^ 8);
            fullChars[27] = (char) (fullChars[9] ^ 0x1d);
            fullChars[39] = (char) (fullChars[11] ^ 0x16);
            fullChars[21] = (char) (fullChars[51] ^ 0x1d);
            fullChars[37] = (char) (fullChars[23] ^ 8);
            fullChars[26] = (char) (fullChars[4] ^ 0x49);
            fullChars[29] = (char) (fullChars[4] ^ 0x44);
            fullChars[30] = (char) (fullChars[8] ^ 0x46);
            fullChars[19] = (char) (fullChars[12] ^ 0x4d);
            fullChars[33] = (char) (fullChars[13] ^ 8);
            fullChars[35] = (char) (fullChars[37] ^ 0x48);
            fullChars[17] = (char) (fullChars[15] ^ 9);
            fullChars[31] = (char) (fullChars[47] ^ 4);
            fullChars[5] = (char) (fullChars[7] ^ 0x53);
            fullChars[53] = (char) (fullChars[17] ^ 0x1c);
            fullChars[43] = (char) (fullChars[28] ^ 1);
            fullChars[2] = (char) (fullChars[53] ^ 0x15);
            fullChars[49] = (char) (fullChars[48] ^ 0x45);
            fullChars[20] = (char) (fullChars[48] ^ 0x41);
            fullChars[10] = (char) (fullChars[41] ^ 0xd);
            fullChars[22] = (char) (fullChars[28] ^ 0x45);
            fullChars[40] = (char) (fullChars[39] ^ 0x10);
            fullChars[34] = (char) (fullChars[5] ^ 0x16);
            fullChars[0] = (char) (fullChars[35] ^ 0x5f);
            Logger3.logInfo(TAG, new String(fullChars).intern());
            // The refresh here passes an empty appId and a tag built from characters below, not
            // this task's own appId and tag.
            AnalyticsManager2 manager = AnalyticsManager2.getInstance();
            char[] refreshTagChars = new char[7];
            refreshTagChars[6] = (char) (0x2f46 ^ 0x2f23);
            refreshTagChars[0] = (char) (refreshTagChars[6] ^ 4);
            refreshTagChars[1] = (char) (refreshTagChars[6] ^ 9);
            refreshTagChars[5] = (char) (refreshTagChars[6] ^ 0x15);
            refreshTagChars[2] = (char) (refreshTagChars[0] ^ 0xd);
            refreshTagChars[3] = (char) (refreshTagChars[6] ^ 0x11);
            refreshTagChars[4] = (char) (refreshTagChars[3] ^ 0xd);
            manager.refreshSession("", new String(refreshTagChars).intern());
        }
    }
}
