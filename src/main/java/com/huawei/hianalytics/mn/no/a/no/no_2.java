/*
 * Records one analytics event in a local cache and asks for a report once enough has built up. The
 * constructor captures the event and its time. When the tag passes a check against a fixed key
 * string, it also gets a session id and a new-session flag for that tag and time. run() first
 * checks the size of a named store against a limit in megabytes and drops the event if the store
 * is too big. Otherwise it turns the event into JSON, appends it to the array stored under a key
 * built from tag and type, and writes the array back. If the array's text then passes a limit in
 * kilobytes, it triggers a report for that tag and type.
 */
package com.huawei.hianalytics.mn.no.a.no;

import android.content.Context;

import com.huawei.hianalytics.check.qr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one event, and its work is done in run(), which the interface declares.
 */
public class no_2 implements com.huawei.hianalytics.mn.no.a.op.mn {

    /**
     * Drives the session check, the per-tag upload limit, the storage key and the report call.
     */
    private String tag;

    /**
     * Kept as the decimal text of the constructor's long time, so it can be stored as a string
     * field.
     */
    private String eventTime;

    /**
     * Set only when the tag check in the constructor passes; otherwise it stays null and the
     * record gets a null session id.
     */
    private String sessionId;

    private String type;

    private String eventId;

    /**
     * Fetched once per instance from a static accessor when the object is built. The same context
     * is used for the size check, the read and the write.
     */
    private Context context = com.huawei.hianalytics.mn.mn.no_2.a();

    /**
     * Read only in run() through toString(), so it must be non-null by then.
     */
    private JSONObject eventData;

    /**
     * Boxed so that null can mean no session data, as distinct from true or false. The null case
     * is handled where the record is filled.
     */
    private Boolean newSession;

    public no_2(String eventId, JSONObject eventData, String tag, String type, long time) {
        this.eventId = eventId;
        this.eventData = eventData;
        this.tag = tag;
        this.type = type;
        this.eventTime = String.valueOf(time);
        // Builds the key string at runtime from a small char array. The tag is compared with this
        // key to decide whether session data applies.
        char[] keyText = new char[4];
        keyText[1] = (char) (0x1c58 ^ 0x1c28);
        keyText[2] = (char) (keyText[1] ^ 0x15);
        keyText[3] = (char) (keyText[2] ^ 0x17);
        keyText[0] = (char) (keyText[3] ^ 0x1d);
        if (com.huawei.hianalytics.mn.mn.mn.qr(tag, new String(keyText).intern())) {
            // Asks the session provider for a session for this tag at the event time. Both values
            // are copied out at once, so later changes in the provider do not affect this event.
            com.huawei.hianalytics.mn.no.tu.no_2 session = com.huawei.hianalytics.mn.no.tu.mn.mn().mn(tag, time);
            this.sessionId = session.mn();
            this.newSession = session.no();
        }
    }

    @Override
    public void run() {
        // Builds the message logged when the task starts, one char at a time. The log tag built
        // below is reused for the error logs later in run().
        char[] runText = new char[31];
        runText[26] = (char) (0xffffd5ca ^ 0xffffd5b9);
        runText[0] = (char) (runText[26] ^ 0x31);
        runText[4] = (char) (runText[26] ^ 0x1d);
        runText[19] = (char) (runText[4] ^ 0xb);
        runText[9] = (char) (runText[19] ^ 0x17);
        runText[11] = (char) (runText[4] ^ 0);
        runText[6] = (char) (runText[0] ^ 0x36);
        runText[25] = (char) (runText[9] ^ 0x13);
        runText[3] = (char) (runText[4] ^ 7);
        runText[14] = (char) (runText[6] ^ 2);
        runText[5] = (char) (runText[9] ^ 0x52);
        runText[28] = (char) (runText[0] ^ 0x6c);
        runText[21] = (char) (runText[11] ^ 1);
        runText[12] = (char) (runText[0] ^ 0x62);
        runText[24] = (char) (runText[25] ^ 0x35);
        runText[2] = (char) (runText[11] ^ 9);
        runText[23] = (char) (runText[3] ^ 0xd);
        runText[10] = (char) (runText[14] ^ 3);
        runText[27] = (char) (runText[12] ^ 0x4b);
        runText[30] = (char) (runText[11] ^ 0x40);
        runText[13] = (char) (runText[25] ^ 0x24);
        runText[1] = (char) (runText[12] ^ 0x45);
        runText[16] = (char) (runText[27] ^ 5);
        runText[18] = (char) (runText[4] ^ 0x3c);
        runText[17] = (char) (runText[2] ^ 0x13);
        runText[15] = (char) (runText[2] ^ 2);
        runText[7] = (char) (runText[16] ^ 1);
        runText[20] = (char) (runText[9] ^ 0x11);
        runText[22] = (char) (runText[28] ^ 0x5c);
        runText[29] = (char) (runText[13] ^ 0x6b);
        runText[8] = (char) (runText[1] ^ 0x45);
        String runMessage = new String(runText).intern();
        char[] tagText = new char[15];
        tagText[4] = (char) (0x1d29 ^ 0x1d5d);
        tagText[1] = (char) (tagText[4] ^ 2);
        tagText[5] = (char) (tagText[4] ^ 0x26);
        tagText[3] = (char) (tagText[1] ^ 0x18);
        tagText[10] = (char) (tagText[5] ^ 0x36);
        tagText[2] = (char) (tagText[4] ^ 0x11);
        tagText[6] = (char) (tagText[2] ^ 0);
        tagText[0] = (char) (tagText[10] ^ 0x21);
        tagText[12] = (char) (tagText[6] ^ 4);
        tagText[13] = (char) (tagText[10] ^ 0x17);
        tagText[8] = (char) (tagText[6] ^ 0xa);
        tagText[7] = (char) (tagText[13] ^ 0x10);
        tagText[14] = (char) (tagText[7] ^ 8);
        tagText[11] = (char) (tagText[1] ^ 0x22);
        tagText[9] = (char) (tagText[1] ^ 4);
        String logTag = new String(tagText).intern();
        com.huawei.hianalytics.mn.no.qr.mn.no(logTag, runMessage);
        // The cache size limit in megabytes; it is turned into bytes when the store is checked.
        int cacheLimitMb = com.huawei.hianalytics.mn.mn.no_2.tu();
        // The upload threshold in kilobytes, looked up for this tag and type. It is used only
        // after the new event has been appended.
        int uploadLimitKb = com.huawei.hianalytics.mn.mn.op.tu(this.tag, this.type);
        char[] storeText = new char[9];
        storeText[7] = (char) (0xffffea9f ^ 0xffffeac0);
        storeText[3] = (char) (storeText[7] ^ 0x2b);
        storeText[6] = (char) (storeText[3] ^ 0x46);
        storeText[2] = (char) (storeText[3] ^ 0x15);
        storeText[4] = (char) (storeText[7] ^ 0);
        storeText[0] = (char) (storeText[7] ^ 0x2c);
        storeText[8] = (char) (storeText[3] ^ 0x45);
        storeText[1] = (char) (storeText[8] ^ 0x45);
        storeText[5] = (char) (storeText[7] ^ 0x29);
        // The same store name is used for the size check, the read and the write. The size limit
        // therefore applies to the place where records actually go.
        String storeName = new String(storeText).intern();
        // Converts megabytes to bytes before the check: with a limit of 5, the store is checked
        // against 5 × 1048576 = 5242880.
        boolean overLimit = com.huawei.hianalytics.mn.no.b.no_2.mn(this.context, storeName, cacheLimitMb * 1048576);
        char[] emptyText = new char[0];
        // Built from a zero-length array. It serves as the default value for the cache read and as
        // the first argument to the reporter.
        String emptyValue = new String(emptyText).intern();
        // The cache is over its size limit: the event is not stored.
        if (overLimit) {
            // The drop path logs under its own tag and message, not the tag used for the rest of
            // run().
            char[] dropTagText = new char[6];
            dropTagText[2] = (char) (0xffff84d1 ^ 0xffff84a2);
            dropTagText[0] = (char) (dropTagText[2] ^ 0x1b);
            dropTagText[3] = (char) (dropTagText[0] ^ 0x3b);
            dropTagText[5] = (char) (dropTagText[2] ^ 0x18);
            dropTagText[4] = (char) (dropTagText[3] ^ 0x37);
            dropTagText[1] = (char) (dropTagText[2] ^ 0x1e);
            String dropTag = new String(dropTagText).intern();
            char[] dropText = new char[54];
            dropText[46] = (char) (0x4605 ^ 0x4660);
            dropText[4] = (char) (dropText[46] ^ 0x45);
            dropText[49] = (char) (dropText[4] ^ 0x45);
            dropText[50] = (char) (dropText[46] ^ 0x13);
            dropText[0] = (char) (dropText[49] ^ 0x16);
            dropText[13] = (char) (dropText[0] ^ 1);
            dropText[53] = (char) (dropText[0] ^ 7);
            dropText[40] = (char) (dropText[49] ^ 6);
            dropText[34] = (char) (dropText[50] ^ 0x13);
            dropText[20] = (char) (dropText[50] ^ 0x17);
            dropText[52] = (char) (dropText[50] ^ 0x18);
            dropText[15] = (char) (dropText[40] ^ 2);
            dropText[28] = (char) (dropText[49] ^ 0);
            dropText[8] = (char) (dropText[0] ^ 0x15);
            dropText[9] = (char) (dropText[20] ^ 8);
            dropText[30] = (char) (dropText[28] ^ 0x45);
            dropText[37] = (char) (dropText[53] ^ 0x10);
            dropText[12] = (char) (dropText[40] ^ 0x43);
            dropText[48] = (char) (dropText[40] ^ 0x43);
            dropText[47] = (char) (dropText[4] ^ 0x57);
            dropText[18] = (char) (dropText[12] ^ 0);
            dropText[17] = (char) (dropText[8] ^ 0xe);
            dropText[25] = (char) (dropText[30] ^ 0x4d);
            dropText[16] = (char) (dropText[9] ^ 0xa);
            dropText[1] = (char) (dropText[47] ^ 3);
            dropText[43] = (char) (dropText[53] ^ 0x10);
            dropText[5] = (char) (dropText[40] ^ 0x10);
            dropText[10] = (char) (dropText[13] ^ 0x1e);
            dropText[23] = (char) (dropText[50] ^ 0x1a);
            dropText[21] = (char) (dropText[13] ^ 0xa);
            dropText[33] = (char) (dropText[23] ^ 0x16);
            dropText[35] = (char) (dropText[15] ^ 0x4d);
            dropText[19] = (char) (dropText[5] ^ 0x1e);
            dropText[29] = (char) (dropText[28] ^ 1);
            dropText[11] = (char) (dropText[48] ^ 0x45);
            dropText[14] = (char) (dropText[49] ^ 0);
            dropText[44] = (char) (dropText[13] ^ 0x52);
            dropText[24] = (char) (dropText[52] ^ 7);
            dropText[22] = (char) (dropText[5] ^ 0x53);
            dropText[45] = (char) (dropText[16] ^ 0xd);
            dropText[51] = (char) (dropText[5] ^ 0x16);
            dropText[41] = (char) (dropText[43] ^ 5);
            dropText[27] = (char) (dropText[23] ^ 0x18);
            dropText[7] = (char) (dropText[15] ^ 0x41);
            dropText[42] = (char) (dropText[8] ^ 0x14);
            dropText[6] = (char) (dropText[37] ^ 0x14);
            dropText[3] = (char) (dropText[50] ^ 2);
            dropText[32] = (char) (dropText[13] ^ 0x1b);
            dropText[2] = (char) (dropText[9] ^ 8);
            dropText[36] = (char) (dropText[12] ^ 0);
            dropText[39] = (char) (dropText[52] ^ 0x1d);
            dropText[26] = (char) (dropText[13] ^ 0x1b);
            dropText[31] = (char) (dropText[16] ^ 0x10);
            dropText[38] = (char) (dropText[11] ^ 0xc);
            com.huawei.hianalytics.mn.no.qr.mn.no(dropTag, new String(dropText).intern());
            // When the store is full, the reporter singleton is called with the empty value and a
            // built string. The method then returns, so the event is never converted or stored.
            com.huawei.hianalytics.mn.no.a.mn.mn reporter = com.huawei.hianalytics.mn.no.a.mn.mn.mn();
            char[] reportText = new char[7];
            reportText[5] = (char) (0xffffcd71 ^ 0xffffcd01);
            reportText[1] = (char) (reportText[5] ^ 0x1c);
            reportText[3] = (char) (reportText[1] ^ 0x18);
            reportText[2] = (char) (reportText[3] ^ 0x18);
            reportText[0] = (char) (reportText[5] ^ 0x11);
            reportText[6] = (char) (reportText[2] ^ 9);
            reportText[4] = (char) (reportText[0] ^ 0x18);
            reporter.mn(emptyValue, new String(reportText).intern());
            return;
        }
        // Copies the event id, serialized data, type, time text and session id into a record
        // object. The record produces the JSON that is stored.
        com.huawei.hianalytics.mn.no.op.no.pq record = new com.huawei.hianalytics.mn.no.op.no.pq();
        record.no(this.eventId);
        record.op(this.eventData.toString());
        record.mn(this.type);
        record.pq(this.eventTime);
        record.qr(this.sessionId);
        Boolean newSessionFlag = this.newSession;
        // The explicit null check keeps a missing flag as null. String.valueOf on a null Boolean
        // would store the text "null" instead.
        record.rs(newSessionFlag == null ? null : String.valueOf(newSessionFlag));
        JSONObject eventJson;
        try {
            // If the record cannot be turned into JSON, the failure is logged through a separate
            // log method, op rather than no. The method returns without touching the stored array.
            eventJson = record.pq();
        } catch (JSONException e) {
            char[] jsonErrorText = new char[44];
            jsonErrorText[8] = (char) (0xffffc616 ^ 0xffffc679);
            jsonErrorText[30] = (char) (jsonErrorText[8] ^ 0x1d);
            jsonErrorText[4] = (char) (jsonErrorText[30] ^ 6);
            jsonErrorText[1] = (char) (jsonErrorText[8] ^ 0x19);
            jsonErrorText[26] = (char) (jsonErrorText[30] ^ 0x26);
            jsonErrorText[0] = (char) (jsonErrorText[4] ^ 0x11);
            jsonErrorText[7] = (char) (jsonErrorText[8] ^ 0xc);
            jsonErrorText[22] = (char) (jsonErrorText[8] ^ 0);
            jsonErrorText[24] = (char) (jsonErrorText[8] ^ 0x4e);
            jsonErrorText[41] = (char) (jsonErrorText[26] ^ 0x31);
            jsonErrorText[39] = (char) (jsonErrorText[22] ^ 6);
            jsonErrorText[13] = (char) (jsonErrorText[24] ^ 0x4e);
            jsonErrorText[34] = (char) (jsonErrorText[0] ^ 0x17);
            jsonErrorText[37] = (char) (jsonErrorText[7] ^ 5);
            jsonErrorText[19] = (char) (jsonErrorText[26] ^ 0x31);
            jsonErrorText[17] = (char) (jsonErrorText[39] ^ 7);
            jsonErrorText[11] = (char) (jsonErrorText[34] ^ 0x52);
            jsonErrorText[3] = (char) (jsonErrorText[13] ^ 1);
            jsonErrorText[9] = (char) (jsonErrorText[0] ^ 0x17);
            jsonErrorText[28] = (char) (jsonErrorText[39] ^ 0xc);
            jsonErrorText[2] = (char) (jsonErrorText[19] ^ 0);
            jsonErrorText[33] = (char) (jsonErrorText[19] ^ 0xa);
            jsonErrorText[10] = (char) (jsonErrorText[22] ^ 0xb);
            jsonErrorText[42] = (char) (jsonErrorText[8] ^ 0xb);
            jsonErrorText[43] = (char) (jsonErrorText[22] ^ 0x41);
            jsonErrorText[36] = (char) (jsonErrorText[42] ^ 0x44);
            jsonErrorText[16] = (char) (jsonErrorText[39] ^ 6);
            jsonErrorText[23] = (char) (jsonErrorText[33] ^ 0x1d);
            jsonErrorText[31] = (char) (jsonErrorText[24] ^ 0x44);
            jsonErrorText[5] = (char) (jsonErrorText[0] ^ 0x37);
            jsonErrorText[35] = (char) (jsonErrorText[41] ^ 1);
            jsonErrorText[38] = (char) (jsonErrorText[19] ^ 4);
            jsonErrorText[40] = (char) (jsonErrorText[34] ^ 0x1e);
            jsonErrorText[6] = (char) (jsonErrorText[26] ^ 0x31);
            jsonErrorText[15] = (char) (jsonErrorText[26] ^ 0x27);
            jsonErrorText[32] = (char) (jsonErrorText[35] ^ 7);
            jsonErrorText[25] = (char) (jsonErrorText[6] ^ 0x45);
            jsonErrorText[12] = (char) (jsonErrorText[33] ^ 0x1b);
            jsonErrorText[21] = (char) (jsonErrorText[0] ^ 0x17);
            jsonErrorText[29] = (char) (jsonErrorText[26] ^ 0x74);
            jsonErrorText[20] = (char) (jsonErrorText[12] ^ 6);
            jsonErrorText[18] = (char) (jsonErrorText[25] ^ 0);
            jsonErrorText[14] = (char) (jsonErrorText[38] ^ 0x2b);
            jsonErrorText[27] = (char) (jsonErrorText[19] ^ 0xd);
            com.huawei.hianalytics.mn.no.qr.mn.op(logTag, new String(jsonErrorText).intern());
            return;
        }
        // Append the record to the cached array and trigger a report once it grows past the limit.
        String storageKey = qr.mn(this.tag, this.type);
        // Reads the current array text and falls back to the empty value when nothing is stored
        // under the key.
        String storedRecords = com.huawei.hianalytics.mn.no.uv.mn.no(this.context, storeName, storageKey, emptyValue);
        JSONArray records;
        try {
            // Stored text that cannot be parsed as a JSON array goes to the catch branch.
            records = new JSONArray(storedRecords);
        } catch (JSONException e) {
            char[] resetText = new char[32];
            resetText[13] = (char) (0xfffff394 ^ 0xfffff3fb);
            resetText[11] = (char) (resetText[13] ^ 0x4f);
            resetText[22] = (char) (resetText[11] ^ 0);
            resetText[30] = (char) (resetText[13] ^ 0x30);
            resetText[31] = (char) (resetText[22] ^ 0x11);
            resetText[27] = (char) (resetText[31] ^ 0x6e);
            resetText[29] = (char) (resetText[27] ^ 0x6d);
            resetText[25] = (char) (resetText[11] ^ 0x41);
            resetText[20] = (char) (resetText[25] ^ 5);
            resetText[9] = (char) (resetText[30] ^ 0x2b);
            resetText[0] = (char) (resetText[27] ^ 0x1c);
            resetText[28] = (char) (resetText[27] ^ 0x29);
            resetText[3] = (char) (resetText[0] ^ 0x2b);
            resetText[2] = (char) (resetText[13] ^ 0xc);
            resetText[1] = (char) (resetText[28] ^ 0x17);
            resetText[12] = (char) (resetText[22] ^ 0x43);
            resetText[7] = (char) (resetText[0] ^ 0x27);
            resetText[15] = (char) (resetText[3] ^ 0x1a);
            resetText[26] = (char) (resetText[9] ^ 0);
            resetText[16] = (char) (resetText[31] ^ 0x44);
            resetText[19] = (char) (resetText[15] ^ 0x17);
            resetText[14] = (char) (resetText[20] ^ 0x16);
            resetText[4] = (char) (resetText[15] ^ 0x17);
            resetText[8] = (char) (resetText[1] ^ 0);
            resetText[17] = (char) (resetText[16] ^ 5);
            resetText[21] = (char) (resetText[16] ^ 0x4f);
            resetText[6] = (char) (resetText[0] ^ 0x63);
            resetText[24] = (char) (resetText[0] ^ 0x37);
            resetText[5] = (char) (resetText[1] ^ 5);
            resetText[23] = (char) (resetText[20] ^ 0x17);
            resetText[10] = (char) (resetText[8] ^ 0);
            resetText[18] = (char) (resetText[24] ^ 0);
            com.huawei.hianalytics.mn.no.qr.mn.no(logTag, new String(resetText).intern());
            // Starting from an empty array means the new event is still stored. The unreadable
            // content is overwritten by the write that follows.
            records = new JSONArray();
        }
        // The new event goes at the end, so the array keeps records in the order their tasks ran.
        records.put(eventJson);
        // The whole array is written back under the same key, which replaces the earlier value.
        // The new event is stored before any report is triggered.
        com.huawei.hianalytics.mn.no.uv.mn.mn(this.context, storeName, storageKey, records.toString());
        // The threshold counts characters of the serialized array, not bytes. With a limit of 10,
        // 10 × 1024 = 10240; a 10241-character array triggers a report, and one of exactly 10240
        // does not.
        if (records.toString().length() > uploadLimitKb * 1024) {
            // Asks the reporter singleton to report this tag and type. Nothing here clears the
            // stored array; it stays as written.
            com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(this.tag, this.type);
        }
    }

}
