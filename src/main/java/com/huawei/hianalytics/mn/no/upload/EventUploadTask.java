/*
 * Persists a batch of analytics events: run() merges the batch with records already saved in
 * preferences for the same app and tag. It turns every record into JSON through
 * EventRecord.toEncryptedJson and writes the resulting array back to that same entry when it fits
 * the size limits. Three guards end a run early, each with a log line: a null or empty batch, a
 * store already over the batch-size limit, and a serialized array over the payload limit. After a
 * successful write, recordFailure() removes one entry from a second preferences store. Settings
 * and the Context come from ContextHolder2.
 */
package com.huawei.hianalytics.mn.no.upload;

import android.content.Context;

import com.huawei.hianalytics.core.base.ContextHolder2;
import com.huawei.hianalytics.check.DataChecker;
import com.huawei.hianalytics.check.StringUtils2;
import com.huawei.hianalytics.mn.no.config.ReportCacheLoader;
import com.huawei.hianalytics.core.impl.logging.Logger2;
import com.huawei.hianalytics.report.json.EventRecord;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.mn.no.executor.ReportJob;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Scheduled as a ReportJob. The only state run() changes is the events field; the three
 * identifiers are read-only and select which entries are merged, written and removed.
 */
public class EventUploadTask implements ReportJob {
    /**
     * First part of the join key that selects the persisted entry, and of the qualified name that
     * recordFailure() removes.
     */
    private String appId;

    /**
     * Second part of both the join key and the qualified name.
     */
    private String tag;

    /**
     * Used only in the qualified name and appended to the oversized-store and success log
     * messages; it plays no part in the merge key.
     */
    private String key;

    /**
     * Held by reference: run() appends persisted records to this list and sets the field to null
     * when the payload is too large, so the caller's list may change.
     */
    private List<EventRecord> events;

    /**
     * Stores the arguments unchecked. A null or empty list is accepted and makes run() return at
     * once. A non-empty list must support addAll, because run() appends to it in place.
     */
    public EventUploadTask(List<EventRecord> events, String appId, String key, String tag) {
        this.appId = appId;
        this.key = key;
        this.tag = tag;
        this.events = events;
    }

    /**
     * Builds the qualified name from appId, tag and key, then deletes that one key from the store
     * named by storeChars. run() reaches this only after putString has written the merged array.
     */
    private void recordFailure() {
        String qualifiedName = StringUtils2.buildQualifiedName(this.appId, this.tag, this.key);
        // The 12-character store name is produced at runtime from one seed and XOR steps. Each
        // slot is derived from a slot assigned earlier, so the order of these assignments must be
        // kept when editing.
        char[] storeChars = new char[12];
        storeChars[8] = (char) (0xffffe151 ^ 0xffffe127);
        storeChars[11] = (char) (storeChars[8] ^ 2);
        storeChars[3] = (char) (storeChars[8] ^ 0x1d);
        storeChars[4] = (char) (storeChars[8] ^ 3);
        storeChars[0] = (char) (storeChars[4] ^ 0x17);
        storeChars[7] = (char) (storeChars[8] ^ 0x13);
        storeChars[6] = (char) (storeChars[7] ^ 0x3a);
        storeChars[9] = (char) (storeChars[0] ^ 7);
        storeChars[1] = (char) (storeChars[4] ^ 0x14);
        storeChars[10] = (char) (storeChars[6] ^ 0x31);
        storeChars[2] = (char) (storeChars[4] ^ 0x16);
        storeChars[5] = (char) (storeChars[6] ^ 0x2f);
        // removeKeys takes an array, but only the single qualified name is passed, so other
        // entries in that store are left alone.
        PreferenceHelper.removeKeys(ContextHolder2.getContext(), new String(storeChars).intern(), new String[]{qualifiedName});
    }

    @Override
    public void run() {
        // The 22-character log tag is assembled the same way as the other strings in this file.
        // Every log call in run() uses this one tag, so it is built before any guard.
        char[] tagChars = new char[22];
        tagChars[4] = (char) (0xffffcbee ^ 0xffffcb8b);
        tagChars[12] = (char) (tagChars[4] ^ 4);
        tagChars[9] = (char) (tagChars[12] ^ 0xf);
        tagChars[2] = (char) (tagChars[9] ^ 7);
        tagChars[18] = (char) (tagChars[9] ^ 0x3a);
        tagChars[0] = (char) (tagChars[9] ^ 0x28);
        tagChars[8] = (char) (tagChars[9] ^ 0xb);
        tagChars[16] = (char) (tagChars[0] ^ 0x23);
        tagChars[11] = (char) (tagChars[2] ^ 0x21);
        tagChars[6] = (char) (tagChars[4] ^ 0x20);
        tagChars[17] = (char) (tagChars[4] ^ 0x17);
        tagChars[14] = (char) (tagChars[0] ^ 0x22);
        tagChars[7] = (char) (tagChars[9] ^ 0x18);
        tagChars[10] = (char) (tagChars[17] ^ 6);
        tagChars[13] = (char) (tagChars[7] ^ 0x18);
        tagChars[5] = (char) (tagChars[7] ^ 0x12);
        tagChars[21] = (char) (tagChars[9] ^ 5);
        tagChars[20] = (char) (tagChars[10] ^ 7);
        tagChars[19] = (char) (tagChars[12] ^ 0);
        tagChars[15] = (char) (tagChars[17] ^ 0x1e);
        tagChars[1] = (char) (tagChars[8] ^ 4);
        tagChars[3] = (char) (tagChars[7] ^ 0x1a);
        String logTag = new String(tagChars).intern();
        // Both null and empty end the run here, before any preference read or write. This also
        // keeps the later addAll from ever running on a null field, for example after an earlier
        // oversized run nulled it.
        if (this.events == null || this.events.size() == 0) {
            // The info message is built only on this path, so non-empty runs never pay for it.
            char[] emptyChars = new char[22];
            emptyChars[5] = (char) (0xffffe222 ^ 0xffffe246);
            emptyChars[21] = (char) (emptyChars[5] ^ 0x1d);
            emptyChars[20] = (char) (emptyChars[5] ^ 0x10);
            emptyChars[10] = (char) (emptyChars[20] ^ 0x1a);
            emptyChars[18] = (char) (emptyChars[21] ^ 0x14);
            emptyChars[14] = (char) (emptyChars[20] ^ 0x1d);
            emptyChars[17] = (char) (emptyChars[14] ^ 0xc);
            emptyChars[16] = (char) (emptyChars[21] ^ 0x59);
            emptyChars[3] = (char) (emptyChars[21] ^ 0x15);
            emptyChars[11] = (char) (emptyChars[21] ^ 0xd);
            emptyChars[8] = (char) (emptyChars[10] ^ 0x18);
            emptyChars[13] = (char) (emptyChars[17] ^ 0x45);
            emptyChars[9] = (char) (emptyChars[21] ^ 0x1c);
            emptyChars[15] = (char) (emptyChars[13] ^ 0x53);
            emptyChars[6] = (char) (emptyChars[10] ^ 0x4e);
            emptyChars[2] = (char) (emptyChars[5] ^ 0xd);
            emptyChars[19] = (char) (emptyChars[17] ^ 0x15);
            emptyChars[7] = (char) (emptyChars[5] ^ 1);
            emptyChars[1] = (char) (emptyChars[7] ^ 4);
            emptyChars[12] = (char) (emptyChars[3] ^ 0x1f);
            emptyChars[4] = (char) (emptyChars[3] ^ 9);
            emptyChars[0] = (char) (emptyChars[19] ^ 0x16);
            Logger2.info(logTag, new String(emptyChars).intern());
            return;
        }
        // The configured megabyte count is scaled to bytes; a setting of 5 gives 5 * 1024 * 1024 =
        // 5242880 bytes as the limit passed to isFileOversized.
        int maxPayloadByteSize = ContextHolder2.getBatchSizeMb() * 1024 * 1024;
        Context context = ContextHolder2.getContext();
        // The 11-character name assembled here serves three calls: the size check, the load and
        // the final putString. All three therefore act on the same store.
        char[] fileChars = new char[11];
        fileChars[8] = (char) (0x4715 ^ 0x4727);
        fileChars[5] = (char) (fileChars[8] ^ 0x56);
        fileChars[0] = (char) (fileChars[5] ^ 7);
        fileChars[1] = (char) (fileChars[0] ^ 2);
        fileChars[4] = (char) (fileChars[1] ^ 4);
        fileChars[9] = (char) (fileChars[1] ^ 0x3e);
        fileChars[2] = (char) (fileChars[8] ^ 0x51);
        fileChars[3] = (char) (fileChars[8] ^ 0x5a);
        fileChars[6] = (char) (fileChars[8] ^ 0x6d);
        fileChars[7] = (char) (fileChars[0] ^ 0x15);
        fileChars[10] = (char) (fileChars[4] ^ 0x54);
        String filePath = new String(fileChars).intern();
        // When the existing store is already over the limit, the run stops before merging. Neither
        // the store nor the events list changes, and the error message ends with this task's key.
        if (DataChecker.isFileOversized(context, filePath, maxPayloadByteSize)) {
            char[] sizeLimitChars = new char[50];
            sizeLimitChars[17] = (char) (0x5d52 ^ 0x5d34);
            sizeLimitChars[15] = (char) (sizeLimitChars[17] ^ 0x15);
            sizeLimitChars[4] = (char) (sizeLimitChars[17] ^ 5);
            sizeLimitChars[35] = (char) (sizeLimitChars[17] ^ 8);
            sizeLimitChars[20] = (char) (sizeLimitChars[4] ^ 0xf);
            sizeLimitChars[13] = (char) (sizeLimitChars[20] ^ 0x4c);
            sizeLimitChars[14] = (char) (sizeLimitChars[13] ^ 0x49);
            sizeLimitChars[32] = (char) (sizeLimitChars[14] ^ 0);
            sizeLimitChars[16] = (char) (sizeLimitChars[13] ^ 0);
            sizeLimitChars[45] = (char) (sizeLimitChars[13] ^ 0x45);
            sizeLimitChars[29] = (char) (sizeLimitChars[15] ^ 0x53);
            sizeLimitChars[44] = (char) (sizeLimitChars[45] ^ 0x17);
            sizeLimitChars[48] = (char) (sizeLimitChars[16] ^ 0x64);
            sizeLimitChars[27] = (char) (sizeLimitChars[17] ^ 9);
            sizeLimitChars[2] = (char) (sizeLimitChars[4] ^ 6);
            sizeLimitChars[10] = (char) (sizeLimitChars[29] ^ 0x49);
            sizeLimitChars[8] = (char) (sizeLimitChars[32] ^ 0xc);
            sizeLimitChars[23] = (char) (sizeLimitChars[16] ^ 0x41);
            sizeLimitChars[31] = (char) (sizeLimitChars[4] ^ 0x11);
            sizeLimitChars[49] = (char) (sizeLimitChars[14] ^ 0x53);
            sizeLimitChars[19] = (char) (sizeLimitChars[16] ^ 0x4c);
            sizeLimitChars[7] = (char) (sizeLimitChars[14] ^ 1);
            sizeLimitChars[26] = (char) (sizeLimitChars[17] ^ 8);
            sizeLimitChars[37] = (char) (sizeLimitChars[20] ^ 0x4c);
            sizeLimitChars[0] = (char) (sizeLimitChars[19] ^ 0x38);
            sizeLimitChars[3] = (char) (sizeLimitChars[8] ^ 0x45);
            sizeLimitChars[33] = (char) (sizeLimitChars[19] ^ 0x18);
            sizeLimitChars[38] = (char) (sizeLimitChars[23] ^ 5);
            sizeLimitChars[6] = (char) (sizeLimitChars[49] ^ 0x59);
            sizeLimitChars[9] = (char) (sizeLimitChars[3] ^ 0x66);
            sizeLimitChars[21] = (char) (sizeLimitChars[38] ^ 0x48);
            sizeLimitChars[46] = (char) (sizeLimitChars[9] ^ 0x37);
            sizeLimitChars[30] = (char) (sizeLimitChars[14] ^ 0x1e);
            sizeLimitChars[1] = (char) (sizeLimitChars[23] ^ 9);
            sizeLimitChars[34] = (char) (sizeLimitChars[17] ^ 0xf);
            sizeLimitChars[28] = (char) (sizeLimitChars[0] ^ 0x20);
            sizeLimitChars[43] = (char) (sizeLimitChars[10] ^ 0x49);
            sizeLimitChars[47] = (char) (sizeLimitChars[3] ^ 0x69);
            sizeLimitChars[11] = (char) (sizeLimitChars[34] ^ 5);
            sizeLimitChars[12] = (char) (sizeLimitChars[0] ^ 0x31);
            sizeLimitChars[39] = (char) (sizeLimitChars[1] ^ 9);
            sizeLimitChars[42] = (char) (sizeLimitChars[23] ^ 0x40);
            sizeLimitChars[5] = (char) (sizeLimitChars[37] ^ 0x41);
            sizeLimitChars[24] = (char) (sizeLimitChars[45] ^ 0xb);
            sizeLimitChars[40] = (char) (sizeLimitChars[43] ^ 0x54);
            sizeLimitChars[25] = (char) (sizeLimitChars[4] ^ 0x43);
            sizeLimitChars[36] = (char) (sizeLimitChars[47] ^ 0x2e);
            sizeLimitChars[22] = (char) (sizeLimitChars[39] ^ 0x22);
            sizeLimitChars[41] = (char) (sizeLimitChars[0] ^ 0x35);
            sizeLimitChars[18] = (char) (sizeLimitChars[45] ^ 0x10);
            Logger2.error(logTag, new String(sizeLimitChars).intern() + this.key);
            return;
        }
        // One join key is used for both the read and the write, so the merged array replaces the
        // same entry it was read from.
        String appTagKey = StringUtils2.joinWithSeparator(this.appId, this.tag);
        // The returned map is dereferenced without a null check on the next line, so loadTagged
        // must return a map even when nothing is stored.
        Map<String, List<EventRecord>> persistedMap = ReportCacheLoader.loadTagged(
                ContextHolder2.getContext(), filePath, appTagKey);
        List<EventRecord> persistedList = persistedMap.get(appTagKey);
        // A missing or empty persisted list leaves only the new batch to serialize.
        if (persistedList != null && persistedList.size() != 0) {
            // Persisted records go after the new ones. With 3 new and 2 persisted records, the
            // list holds 5 items, the new ones first, and this is the caller's list.
            this.events.addAll(persistedList);
        }
        // This array becomes the full value written back, so it must hold every record to keep,
        // including those re-read from the store.
        JSONArray uploadArray = new JSONArray();
        for (EventRecord record : this.events) {
            try {
                // Each record is encrypted and serialized on its own, so one bad record does not
                // affect the rest.
                uploadArray.put(record.toEncryptedJson());
            } catch (JSONException ex) {
                char[] putErrorChars = new char[19];
                putErrorChars[10] = (char) (0x5ffa ^ 0x5f89);
                putErrorChars[16] = (char) (putErrorChars[10] ^ 1);
                putErrorChars[3] = (char) (putErrorChars[16] ^ 0x1c);
                putErrorChars[9] = (char) (putErrorChars[16] ^ 0x18);
                putErrorChars[2] = (char) (putErrorChars[9] ^ 0xf);
                putErrorChars[4] = (char) (putErrorChars[9] ^ 0x1e);
                putErrorChars[13] = (char) (putErrorChars[3] ^ 0x4e);
                putErrorChars[1] = (char) (putErrorChars[10] ^ 5);
                putErrorChars[15] = (char) (putErrorChars[10] ^ 1);
                putErrorChars[17] = (char) (putErrorChars[10] ^ 0x1c);
                putErrorChars[0] = (char) (putErrorChars[1] ^ 0x13);
                putErrorChars[8] = (char) (putErrorChars[2] ^ 0x45);
                putErrorChars[14] = (char) (putErrorChars[3] ^ 0xb);
                putErrorChars[6] = (char) (putErrorChars[17] ^ 0x1b);
                putErrorChars[12] = (char) (putErrorChars[3] ^ 0);
                putErrorChars[11] = (char) (putErrorChars[0] ^ 0xa);
                putErrorChars[7] = (char) (putErrorChars[8] ^ 0x4f);
                putErrorChars[18] = (char) (putErrorChars[12] ^ 0x1c);
                putErrorChars[5] = (char) (putErrorChars[11] ^ 0x4f);
                Logger2.error(logTag, new String(putErrorChars).intern());
            }
        }
        // The whole merged array becomes one string, so its size grows with everything already
        // persisted for this app and tag.
        String jsonPayload = uploadArray.toString();
        // Same scaling as above: a setting of 2 gives 2097152.
        int maxUploadByteSize = ContextHolder2.getMaxPayloadMb() * 1024 * 1024;
        // The check compares String.length(), a count of UTF-16 chars, with the limit. It is a
        // strict greater-than, so a payload exactly 2097152 chars long still passes when the
        // setting is 2.
        if (jsonPayload.length() > maxUploadByteSize) {
            char[] overSizeChars = new char[47];
            overSizeChars[25] = (char) (0xffffe038 ^ 0xffffe057);
            overSizeChars[7] = (char) (overSizeChars[25] ^ 6);
            overSizeChars[5] = (char) (overSizeChars[7] ^ 0xf);
            overSizeChars[30] = (char) (overSizeChars[7] ^ 8);
            overSizeChars[45] = (char) (overSizeChars[5] ^ 0xf);
            overSizeChars[38] = (char) (overSizeChars[45] ^ 0x1b);
            overSizeChars[17] = (char) (overSizeChars[30] ^ 8);
            overSizeChars[42] = (char) (overSizeChars[7] ^ 7);
            overSizeChars[44] = (char) (overSizeChars[7] ^ 0x49);
            overSizeChars[28] = (char) (overSizeChars[17] ^ 0x45);
            overSizeChars[6] = (char) (overSizeChars[17] ^ 8);
            overSizeChars[10] = (char) (overSizeChars[38] ^ 0x16);
            overSizeChars[41] = (char) (overSizeChars[7] ^ 0);
            overSizeChars[26] = (char) (overSizeChars[7] ^ 7);
            overSizeChars[31] = (char) (overSizeChars[45] ^ 7);
            overSizeChars[29] = (char) (overSizeChars[30] ^ 2);
            overSizeChars[24] = (char) (overSizeChars[17] ^ 5);
            overSizeChars[1] = (char) (overSizeChars[7] ^ 1);
            overSizeChars[43] = (char) (overSizeChars[29] ^ 4);
            overSizeChars[32] = (char) (overSizeChars[5] ^ 0x46);
            overSizeChars[4] = (char) (overSizeChars[10] ^ 0x44);
            overSizeChars[2] = (char) (overSizeChars[25] ^ 6);
            overSizeChars[0] = (char) (overSizeChars[28] ^ 0x58);
            overSizeChars[39] = (char) (overSizeChars[2] ^ 0);
            overSizeChars[3] = (char) (overSizeChars[5] ^ 0x15);
            overSizeChars[13] = (char) (overSizeChars[4] ^ 0x41);
            overSizeChars[11] = (char) (overSizeChars[39] ^ 0x49);
            overSizeChars[15] = (char) (overSizeChars[30] ^ 0);
            overSizeChars[19] = (char) (overSizeChars[41] ^ 0x49);
            overSizeChars[14] = (char) (overSizeChars[24] ^ 0x18);
            overSizeChars[35] = (char) (overSizeChars[11] ^ 0x54);
            overSizeChars[21] = (char) (overSizeChars[3] ^ 0x1c);
            overSizeChars[46] = (char) (overSizeChars[3] ^ 7);
            overSizeChars[22] = (char) (overSizeChars[35] ^ 0x1b);
            overSizeChars[40] = (char) (overSizeChars[5] ^ 0x12);
            overSizeChars[18] = (char) (overSizeChars[35] ^ 7);
            overSizeChars[9] = (char) (overSizeChars[3] ^ 0x16);
            overSizeChars[33] = (char) (overSizeChars[29] ^ 0xd);
            overSizeChars[20] = (char) (overSizeChars[43] ^ 0x13);
            overSizeChars[8] = (char) (overSizeChars[35] ^ 0x18);
            overSizeChars[36] = (char) (overSizeChars[8] ^ 0x4c);
            overSizeChars[23] = (char) (overSizeChars[39] ^ 0x49);
            overSizeChars[37] = (char) (overSizeChars[43] ^ 0x10);
            overSizeChars[16] = (char) (overSizeChars[17] ^ 0x49);
            overSizeChars[34] = (char) (overSizeChars[25] ^ 0);
            overSizeChars[12] = (char) (overSizeChars[3] ^ 0x17);
            overSizeChars[27] = (char) (overSizeChars[35] ^ 0x13);
            Logger2.error(logTag, new String(overSizeChars).intern());
            // Nothing has been written at this point, so the persisted entry is unchanged. Nulling
            // the field makes any later run on this task take the empty-batch path.
            this.events = null;
            return;
        }
        // The success message is assembled only after all guards pass, and the key is appended to
        // it.
        char[] proceedChars = new char[46];
        proceedChars[4] = (char) (0x3f07 ^ 0x3f27);
        proceedChars[10] = (char) (proceedChars[4] ^ 0x46);
        proceedChars[27] = (char) (proceedChars[4] ^ 0x43);
        proceedChars[15] = (char) (proceedChars[10] ^ 2);
        proceedChars[32] = (char) (proceedChars[4] ^ 0);
        proceedChars[12] = (char) (proceedChars[27] ^ 0xa);
        proceedChars[41] = (char) (proceedChars[15] ^ 1);
        proceedChars[1] = (char) (proceedChars[4] ^ 0x41);
        proceedChars[34] = (char) (proceedChars[27] ^ 0xa);
        proceedChars[39] = (char) (proceedChars[15] ^ 0x4a);
        proceedChars[37] = (char) (proceedChars[27] ^ 0x4d);
        proceedChars[31] = (char) (proceedChars[32] ^ 0x45);
        proceedChars[45] = (char) (proceedChars[4] ^ 0x1a);
        proceedChars[0] = (char) (proceedChars[27] ^ 7);
        proceedChars[3] = (char) (proceedChars[1] ^ 0);
        proceedChars[33] = (char) (proceedChars[12] ^ 0xf);
        proceedChars[6] = (char) (proceedChars[0] ^ 1);
        proceedChars[36] = (char) (proceedChars[31] ^ 0);
        proceedChars[42] = (char) (proceedChars[15] ^ 0x15);
        proceedChars[19] = (char) (proceedChars[34] ^ 0x1b);
        proceedChars[43] = (char) (proceedChars[32] ^ 0x69);
        proceedChars[20] = (char) (proceedChars[33] ^ 0xf);
        proceedChars[17] = (char) (proceedChars[12] ^ 0x49);
        proceedChars[40] = (char) (proceedChars[4] ^ 0x52);
        proceedChars[22] = (char) (proceedChars[31] ^ 0);
        proceedChars[23] = (char) (proceedChars[12] ^ 0x49);
        proceedChars[24] = (char) (proceedChars[32] ^ 0x54);
        proceedChars[29] = (char) (proceedChars[4] ^ 0x43);
        proceedChars[2] = (char) (proceedChars[23] ^ 0x54);
        proceedChars[35] = (char) (proceedChars[1] ^ 0xd);
        proceedChars[8] = (char) (proceedChars[42] ^ 0x15);
        proceedChars[18] = (char) (proceedChars[6] ^ 0x12);
        proceedChars[44] = (char) (proceedChars[32] ^ 0x64);
        proceedChars[9] = (char) (proceedChars[0] ^ 0x44);
        proceedChars[13] = (char) (proceedChars[10] ^ 0xa);
        proceedChars[26] = (char) (proceedChars[12] ^ 0x49);
        proceedChars[25] = (char) (proceedChars[9] ^ 0x4f);
        proceedChars[7] = (char) (proceedChars[26] ^ 0x4e);
        proceedChars[38] = (char) (proceedChars[23] ^ 0xe);
        proceedChars[11] = (char) (proceedChars[12] ^ 8);
        proceedChars[21] = (char) (proceedChars[44] ^ 0x30);
        proceedChars[28] = (char) (proceedChars[38] ^ 0x4f);
        proceedChars[5] = (char) (proceedChars[22] ^ 0x16);
        proceedChars[30] = (char) (proceedChars[8] ^ 0xc);
        proceedChars[14] = (char) (proceedChars[15] ^ 1);
        proceedChars[16] = (char) (proceedChars[28] ^ 0x4d);
        Logger2.info(logTag, new String(proceedChars).intern() + this.key);
        // Writes the merged array under the same store name and join key that loadTagged read,
        // which is why the persisted records were merged in first.
        PreferenceHelper.putString(ContextHolder2.getContext(), filePath, appTagKey, jsonPayload);
        // The removal runs only after the write call returns. If putString throws, the
        // qualified-name entry stays in place.
        recordFailure();
    }
}
