/*
 * Persists one batch of CacheEvent objects into a preferences store when run executes. run first
 * checks that store's size against a megabyte limit from SdkCore, then loads any events already
 * saved under the same appId and key and merges them into the batch. It serializes every event to
 * encrypted JSON and saves the whole array under that key, but only if the text fits a second
 * megabyte limit. After a successful save, scheduleUpload removes one related entry from a
 * different preferences store. Each stopping path writes a log line under a shared tag, including
 * the null or empty batch case.
 */
package com.huawei.hms.hatool;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * All work happens in run; the constructor only records its arguments, so a task does nothing
 * until it is executed.
 */
public class EventUploadTask2 implements ReportTask {

    /**
     * Joined with key to form the storage entry name, and joined with key and tag to form the
     * entry that scheduleUpload removes.
     */
    private String appId;
    /**
     * Appended to the log messages and included in the removal key, but not in the storage entry
     * name, so batches that differ only in tag share one stored array.
     */
    private String tag;
    private String key;
    /**
     * Stored by reference, so the addAll in run grows the caller's own list; run sets this field
     * to null when the serialized batch is too large.
     */
    private List<CacheEvent> events;

    public EventUploadTask2(List<CacheEvent> events, String appId, String tag, String key) {
        this.appId = appId;
        this.tag = tag;
        this.key = key;
        this.events = events;
    }

    /**
     * Removes a single entry from a second preferences store whose 12-char name is built below;
     * run calls this only after the merged batch has been written.
     */
    private void scheduleUpload() {
        // Wrapped in a one-element array because removeKeys takes an array of keys; unlike the
        // storage key, this one includes tag.
        String[] keys = {HaUtil.joinWithSeparator(this.appId, this.key, this.tag)};
        Context context = SdkCore.getContext();
        // Chars are derived by XOR from earlier chars, so this assignment order must be kept for
        // the store name to come out the same.
        char[] spNameChars = new char[12];
        spNameChars[10] = (char) (0xffffdac3 ^ 0xffffdaad);
        spNameChars[6] = (char) (spNameChars[10] ^ 0x31);
        spNameChars[3] = (char) (spNameChars[6] ^ 0x34);
        spNameChars[4] = (char) (spNameChars[6] ^ 0x2a);
        spNameChars[2] = (char) (spNameChars[10] ^ 0xd);
        spNameChars[8] = (char) (spNameChars[2] ^ 0x15);
        spNameChars[7] = (char) (spNameChars[3] ^ 0xe);
        spNameChars[9] = (char) (spNameChars[4] ^ 0x10);
        spNameChars[11] = (char) (spNameChars[10] ^ 0x1a);
        spNameChars[5] = (char) (spNameChars[10] ^ 0x1e);
        spNameChars[0] = (char) (spNameChars[2] ^ 1);
        spNameChars[1] = (char) (spNameChars[7] ^ 4);
        PreferenceHelper.removeKeys(context, new String(spNameChars).intern(), keys);
    }

    @Override
    public void run() {
        // This local is used only for the null/empty test; everything after it reads this.events
        // directly.
        List<CacheEvent> list = this.events;
        // The tag is built before the branch because every exit path, including the empty-batch
        // one, logs under it.
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0x529b ^ 0x52e8);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        tagChars[3] = (char) (tagChars[2] ^ 0x20);
        tagChars[4] = (char) (tagChars[1] ^ 9);
        tagChars[0] = (char) (tagChars[4] ^ 0xc);
        String logTag = new String(tagChars).intern();
        // A null or empty batch skips storage entirely and falls through to the debug log at the
        // end of the method.
        if (list != null && list.size() != 0) {
            int maxCacheSizeMb = SdkCore.getMaxCacheSizeMb();
            Context context = SdkCore.getContext();
            // Converts megabytes to bytes; for example, 5 gives 5 * 1048576 = 5242880. The
            // multiplication is done in int, so a setting of 2048 or more wraps the product.
            int maxCacheSize = maxCacheSizeMb * 1048576;
            // Name of the preferences store that holds the cached arrays; the same name is used
            // for the size check, the load and the write below.
            char[] spNameChars = new char[11];
            spNameChars[10] = (char) (0xffffafcd ^ 0xffffaffc);
            spNameChars[1] = (char) (spNameChars[10] ^ 0x50);
            spNameChars[7] = (char) (spNameChars[10] ^ 0x47);
            spNameChars[6] = (char) (spNameChars[7] ^ 0x29);
            spNameChars[2] = (char) (spNameChars[10] ^ 0x52);
            spNameChars[5] = (char) (spNameChars[10] ^ 0x55);
            spNameChars[9] = (char) (spNameChars[2] ^ 0x3c);
            spNameChars[8] = (char) (spNameChars[1] ^ 0x53);
            spNameChars[0] = (char) (spNameChars[7] ^ 0x15);
            spNameChars[3] = (char) (spNameChars[9] ^ 0x37);
            spNameChars[4] = (char) (spNameChars[6] ^ 0x3a);
            String spName = new String(spNameChars).intern();
            // When the store is already over the limit, the method logs an error with the tag and
            // returns, and neither this batch nor the cached events are written.
            if (ExpiryChecker.isFileOversized(context, spName, maxCacheSize)) {
                char[] oversizedChars = new char[50];
                oversizedChars[0] = (char) (0x3109 ^ 0x315d);
                oversizedChars[22] = (char) (oversizedChars[0] ^ 0x17);
                oversizedChars[23] = (char) (oversizedChars[22] ^ 0x22);
                oversizedChars[43] = (char) (oversizedChars[23] ^ 0x41);
                oversizedChars[8] = (char) (oversizedChars[43] ^ 0x45);
                oversizedChars[15] = (char) (oversizedChars[8] ^ 0x16);
                oversizedChars[46] = (char) (oversizedChars[22] ^ 0x32);
                oversizedChars[47] = (char) (oversizedChars[23] ^ 0x28);
                oversizedChars[11] = (char) (oversizedChars[46] ^ 0x1d);
                oversizedChars[29] = (char) (oversizedChars[46] ^ 0x51);
                oversizedChars[21] = (char) (oversizedChars[23] ^ 0x4d);
                oversizedChars[17] = (char) (oversizedChars[0] ^ 0x32);
                oversizedChars[1] = (char) (oversizedChars[8] ^ 0xd);
                oversizedChars[42] = (char) (oversizedChars[1] ^ 0x49);
                oversizedChars[28] = (char) (oversizedChars[21] ^ 0x58);
                oversizedChars[44] = (char) (oversizedChars[47] ^ 0x3b);
                oversizedChars[3] = (char) (oversizedChars[0] ^ 0x74);
                oversizedChars[49] = (char) (oversizedChars[42] ^ 0x1b);
                oversizedChars[19] = (char) (oversizedChars[28] ^ 0x18);
                oversizedChars[45] = (char) (oversizedChars[43] ^ 0x45);
                oversizedChars[32] = (char) (oversizedChars[15] ^ 0x1a);
                oversizedChars[34] = (char) (oversizedChars[45] ^ 0xc);
                oversizedChars[10] = (char) (oversizedChars[44] ^ 0x1b);
                oversizedChars[35] = (char) (oversizedChars[11] ^ 2);
                oversizedChars[20] = (char) (oversizedChars[21] ^ 0x40);
                oversizedChars[6] = (char) (oversizedChars[47] ^ 0x2a);
                oversizedChars[38] = (char) (oversizedChars[32] ^ 0xd);
                oversizedChars[14] = (char) (oversizedChars[43] ^ 0x49);
                oversizedChars[25] = (char) (oversizedChars[20] ^ 0x4c);
                oversizedChars[18] = (char) (oversizedChars[44] ^ 7);
                oversizedChars[31] = (char) (oversizedChars[35] ^ 0x1c);
                oversizedChars[26] = (char) (oversizedChars[6] ^ 0xd);
                oversizedChars[27] = (char) (oversizedChars[1] ^ 7);
                oversizedChars[48] = (char) (oversizedChars[14] ^ 0x2d);
                oversizedChars[5] = (char) (oversizedChars[10] ^ 8);
                oversizedChars[36] = (char) (oversizedChars[22] ^ 0x24);
                oversizedChars[41] = (char) (oversizedChars[10] ^ 8);
                oversizedChars[13] = (char) (oversizedChars[32] ^ 0x49);
                oversizedChars[39] = (char) (oversizedChars[0] ^ 0x35);
                oversizedChars[12] = (char) (oversizedChars[20] ^ 9);
                oversizedChars[9] = (char) (oversizedChars[48] ^ 2);
                oversizedChars[16] = (char) (oversizedChars[21] ^ 0xc);
                oversizedChars[7] = (char) (oversizedChars[20] ^ 4);
                oversizedChars[2] = (char) (oversizedChars[10] ^ 0xc);
                oversizedChars[40] = (char) (oversizedChars[23] ^ 0x15);
                oversizedChars[33] = (char) (oversizedChars[43] ^ 0x54);
                oversizedChars[30] = (char) (oversizedChars[32] ^ 0x1e);
                oversizedChars[37] = (char) (oversizedChars[19] ^ 0x4c);
                oversizedChars[4] = (char) (oversizedChars[17] ^ 5);
                oversizedChars[24] = (char) (oversizedChars[40] ^ 0x1a);
                Logger.e(logTag, new String(oversizedChars).intern() + this.tag);
                return;
            }
            // The storage entry name leaves out tag. For example, two tasks with the same appId
            // and key but different tags read and overwrite the same entry.
            String cacheKey = HaUtil.joinWithSeparator(this.appId, this.key);
            // loadFromStorage yields a map and get returns the list saved under cacheKey, or null
            // when nothing is stored there; the raw List cast is unchecked.
            List<CacheEvent> cachedEvents = (List) EventCacheLoader.loadFromStorage(SdkCore.getContext(), spName, cacheKey).get(cacheKey);
            if (cachedEvents != null && cachedEvents.size() != 0) {
                // Cached events are appended after the new ones, so the array written below keeps
                // the new batch first and the older entries after it.
                this.events.addAll(cachedEvents);
            }
            JSONArray jsonArray = new JSONArray();
            // An event whose encrypted JSON fails is logged and left out, while the loop
            // continues; the write below then replaces the stored entry without it.
            for (CacheEvent event : this.events) {
                try {
                    jsonArray.put(event.toEncryptedJsonObject());
                } catch (JSONException e) {
                    char[] jsonErrorChars = new char[19];
                    jsonErrorChars[3] = (char) (0x6061 ^ 0x600f);
                    jsonErrorChars[8] = (char) (jsonErrorChars[3] ^ 0x4e);
                    jsonErrorChars[5] = (char) (jsonErrorChars[3] ^ 0x4e);
                    jsonErrorChars[14] = (char) (jsonErrorChars[3] ^ 0xb);
                    jsonErrorChars[7] = (char) (jsonErrorChars[5] ^ 0x4f);
                    jsonErrorChars[1] = (char) (jsonErrorChars[3] ^ 0x18);
                    jsonErrorChars[11] = (char) (jsonErrorChars[7] ^ 0);
                    jsonErrorChars[16] = (char) (jsonErrorChars[1] ^ 4);
                    jsonErrorChars[0] = (char) (jsonErrorChars[16] ^ 0x17);
                    jsonErrorChars[4] = (char) (jsonErrorChars[14] ^ 0x11);
                    jsonErrorChars[9] = (char) (jsonErrorChars[8] ^ 0x4a);
                    jsonErrorChars[18] = (char) (jsonErrorChars[16] ^ 0);
                    jsonErrorChars[2] = (char) (jsonErrorChars[3] ^ 0xb);
                    jsonErrorChars[13] = (char) (jsonErrorChars[11] ^ 0x4f);
                    jsonErrorChars[17] = (char) (jsonErrorChars[18] ^ 0x1d);
                    jsonErrorChars[10] = (char) (jsonErrorChars[7] ^ 0x1c);
                    jsonErrorChars[12] = (char) (jsonErrorChars[17] ^ 1);
                    jsonErrorChars[15] = (char) (jsonErrorChars[4] ^ 6);
                    jsonErrorChars[6] = (char) (jsonErrorChars[0] ^ 0x11);
                    Logger.e(logTag, new String(jsonErrorChars).intern());
                }
            }
            // This text is what gets stored, so the size limit below applies to the merged and
            // serialized array.
            String eventsJson = jsonArray.toString();
            int maxDataSizeMb = SdkCore.getMaxDataSizeMb();
            // length() counts UTF-16 chars, not bytes. For example, a limit of 2 means up to 2 *
            // 1048576 = 2097152 chars pass, and anything longer is rejected; this int product can
            // also wrap for large settings.
            if (eventsJson.length() > maxDataSizeMb * 1048576) {
                char[] tooLargeChars = new char[47];
                tooLargeChars[25] = (char) (0xffffa94e ^ 0xffffa921);
                tooLargeChars[21] = (char) (tooLargeChars[25] ^ 0);
                tooLargeChars[20] = (char) (tooLargeChars[21] ^ 0x1b);
                tooLargeChars[32] = (char) (tooLargeChars[20] ^ 0x54);
                tooLargeChars[11] = (char) (tooLargeChars[25] ^ 0x4f);
                tooLargeChars[29] = (char) (tooLargeChars[21] ^ 0xc);
                tooLargeChars[37] = (char) (tooLargeChars[20] ^ 3);
                tooLargeChars[5] = (char) (tooLargeChars[37] ^ 0x11);
                tooLargeChars[28] = (char) (tooLargeChars[21] ^ 0x43);
                tooLargeChars[4] = (char) (tooLargeChars[37] ^ 0x57);
                tooLargeChars[13] = (char) (tooLargeChars[25] ^ 0xe);
                tooLargeChars[44] = (char) (tooLargeChars[11] ^ 0);
                tooLargeChars[7] = (char) (tooLargeChars[29] ^ 0xa);
                tooLargeChars[6] = (char) (tooLargeChars[4] ^ 0x41);
                tooLargeChars[14] = (char) (tooLargeChars[6] ^ 0x15);
                tooLargeChars[23] = (char) (tooLargeChars[14] ^ 0x54);
                tooLargeChars[10] = (char) (tooLargeChars[5] ^ 2);
                tooLargeChars[15] = (char) (tooLargeChars[29] ^ 2);
                tooLargeChars[22] = (char) (tooLargeChars[32] ^ 0x4f);
                tooLargeChars[35] = (char) (tooLargeChars[5] ^ 0x12);
                tooLargeChars[42] = (char) (tooLargeChars[37] ^ 0x19);
                tooLargeChars[34] = (char) (tooLargeChars[23] ^ 0x4f);
                tooLargeChars[38] = (char) (tooLargeChars[5] ^ 0x14);
                tooLargeChars[31] = (char) (tooLargeChars[22] ^ 1);
                tooLargeChars[2] = (char) (tooLargeChars[20] ^ 0x1d);
                tooLargeChars[24] = (char) (tooLargeChars[35] ^ 0x18);
                tooLargeChars[27] = (char) (tooLargeChars[6] ^ 6);
                tooLargeChars[40] = (char) (tooLargeChars[11] ^ 0x54);
                tooLargeChars[43] = (char) (tooLargeChars[37] ^ 0x10);
                tooLargeChars[3] = (char) (tooLargeChars[5] ^ 0x15);
                tooLargeChars[16] = (char) (tooLargeChars[35] ^ 0x54);
                tooLargeChars[36] = (char) (tooLargeChars[23] ^ 0);
                tooLargeChars[30] = (char) (tooLargeChars[35] ^ 0x15);
                tooLargeChars[17] = (char) (tooLargeChars[10] ^ 0xd);
                tooLargeChars[18] = (char) (tooLargeChars[23] ^ 0x53);
                tooLargeChars[19] = (char) (tooLargeChars[38] ^ 0x52);
                tooLargeChars[8] = (char) (tooLargeChars[13] ^ 0xd);
                tooLargeChars[26] = (char) (tooLargeChars[31] ^ 0);
                tooLargeChars[41] = (char) (tooLargeChars[5] ^ 0xf);
                tooLargeChars[33] = (char) (tooLargeChars[36] ^ 0x4e);
                tooLargeChars[45] = (char) (tooLargeChars[36] ^ 0x49);
                tooLargeChars[46] = (char) (tooLargeChars[6] ^ 0x15);
                tooLargeChars[39] = (char) (tooLargeChars[22] ^ 6);
                tooLargeChars[12] = (char) (tooLargeChars[24] ^ 8);
                tooLargeChars[0] = (char) (tooLargeChars[38] ^ 6);
                tooLargeChars[1] = (char) (tooLargeChars[39] ^ 1);
                tooLargeChars[9] = (char) (tooLargeChars[7] ^ 0xc);
                Logger.e(logTag, new String(tooLargeChars).intern());
                // Clears the batch so the task holds no events; if run is called again, the null
                // check sends it to the empty-batch log.
                this.events = null;
                return;
            }
            // Debug message prefix for a successful save; the tag is appended when it is logged.
            char[] savedChars = new char[46];
            savedChars[7] = (char) (0xffffabb4 ^ 0xffffabda);
            savedChars[2] = (char) (savedChars[7] ^ 0x1a);
            savedChars[34] = (char) (savedChars[2] ^ 0x1d);
            savedChars[8] = (char) (savedChars[34] ^ 0xd);
            savedChars[29] = (char) (savedChars[34] ^ 0xa);
            savedChars[31] = (char) (savedChars[29] ^ 6);
            savedChars[10] = (char) (savedChars[2] ^ 0x12);
            savedChars[41] = (char) (savedChars[29] ^ 6);
            savedChars[24] = (char) (savedChars[8] ^ 0x10);
            savedChars[20] = (char) (savedChars[2] ^ 0x1d);
            savedChars[44] = (char) (savedChars[8] ^ 0x20);
            savedChars[45] = (char) (savedChars[41] ^ 0x5f);
            savedChars[28] = (char) (savedChars[7] ^ 0xf);
            savedChars[1] = (char) (savedChars[10] ^ 7);
            savedChars[33] = (char) (savedChars[24] ^ 0x12);
            savedChars[15] = (char) (savedChars[8] ^ 0);
            savedChars[16] = (char) (savedChars[24] ^ 0x58);
            savedChars[12] = (char) (savedChars[28] ^ 8);
            savedChars[13] = (char) (savedChars[33] ^ 0xa);
            savedChars[42] = (char) (savedChars[12] ^ 0x18);
            savedChars[22] = (char) (savedChars[10] ^ 3);
            savedChars[37] = (char) (savedChars[16] ^ 2);
            savedChars[9] = (char) (savedChars[44] ^ 0x64);
            savedChars[6] = (char) (savedChars[28] ^ 4);
            savedChars[36] = (char) (savedChars[9] ^ 0x45);
            savedChars[39] = (char) (savedChars[15] ^ 0x4a);
            savedChars[3] = (char) (savedChars[6] ^ 4);
            savedChars[5] = (char) (savedChars[16] ^ 0x5f);
            savedChars[30] = (char) (savedChars[1] ^ 9);
            savedChars[14] = (char) (savedChars[15] ^ 1);
            savedChars[17] = (char) (savedChars[36] ^ 0x45);
            savedChars[38] = (char) (savedChars[44] ^ 0x6a);
            savedChars[21] = (char) (savedChars[42] ^ 5);
            savedChars[11] = (char) (savedChars[10] ^ 7);
            savedChars[32] = (char) (savedChars[24] ^ 0x54);
            savedChars[25] = (char) (savedChars[7] ^ 1);
            savedChars[43] = (char) (savedChars[12] ^ 0x20);
            savedChars[27] = (char) (savedChars[15] ^ 7);
            savedChars[19] = (char) (savedChars[27] ^ 0x11);
            savedChars[18] = (char) (savedChars[13] ^ 0x1b);
            savedChars[35] = (char) (savedChars[21] ^ 0x18);
            savedChars[4] = (char) (savedChars[29] ^ 0x43);
            savedChars[23] = (char) (savedChars[31] ^ 0x45);
            savedChars[40] = (char) (savedChars[32] ^ 0x52);
            savedChars[26] = (char) (savedChars[25] ^ 0x4f);
            savedChars[0] = (char) (savedChars[37] ^ 0x4a);
            Logger.d(logTag, new String(savedChars).intern() + this.tag);
            // Overwrites the entry under cacheKey with the merged array, which is why the cached
            // events were loaded and merged first: writing only the new batch would drop them.
            PreferenceHelper.putString(SdkCore.getContext(), spName, cacheKey, eventsJson);
            // Runs only after the write above, so the related entry in the second store is removed
            // only once the batch is saved.
            scheduleUpload();
            return;
        }
        // Reached only when the batch was null or empty; the method just logs and nothing is read
        // or written.
        char[] emptyChars = new char[22];
        emptyChars[12] = (char) (0xffffa96c ^ 0xffffa91f);
        emptyChars[13] = (char) (emptyChars[12] ^ 0x53);
        emptyChars[17] = (char) (emptyChars[12] ^ 0x16);
        emptyChars[2] = (char) (emptyChars[17] ^ 0xc);
        emptyChars[6] = (char) (emptyChars[13] ^ 0);
        emptyChars[15] = (char) (emptyChars[2] ^ 0x1a);
        emptyChars[8] = (char) (emptyChars[17] ^ 0x13);
        emptyChars[3] = (char) (emptyChars[17] ^ 9);
        emptyChars[18] = (char) (emptyChars[13] ^ 0x4d);
        emptyChars[20] = (char) (emptyChars[3] ^ 0x18);
        emptyChars[9] = (char) (emptyChars[15] ^ 0x16);
        emptyChars[5] = (char) (emptyChars[2] ^ 0xd);
        emptyChars[10] = (char) (emptyChars[20] ^ 0x1a);
        emptyChars[16] = (char) (emptyChars[2] ^ 0x49);
        emptyChars[4] = (char) (emptyChars[13] ^ 0x45);
        emptyChars[11] = (char) (emptyChars[4] ^ 0x11);
        emptyChars[19] = (char) (emptyChars[8] ^ 6);
        emptyChars[1] = (char) (emptyChars[12] ^ 0x12);
        emptyChars[21] = (char) (emptyChars[11] ^ 0xd);
        emptyChars[0] = (char) (emptyChars[2] ^ 0xf);
        emptyChars[14] = (char) (emptyChars[11] ^ 0x1d);
        emptyChars[7] = (char) (emptyChars[4] ^ 0);
        Logger.d(logTag, new String(emptyChars).intern());
    }
}
