/*
 * Holds one event's app id, channel, event id, content and timestamp, and mn() copies them into a
 * single event record. When the channel equals a name built at run time and a check on the app id
 * passes, session values from the session lookup are added to the record. The record is wrapped in
 * a one-element list and passed, together with a random UUID string from which one run-time-built
 * character is removed, to a new op instance whose mn() is then called.
 */
package com.huawei.hianalytics.mn.no.pq;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.huawei.hianalytics.report.json.pq;

public class rs {
    private String mn_3;
    private String no;
    private String op;
    private String pq;
    /**
     * The timestamp is written into the record as decimal text and is also the time given to the
     * session lookup.
     */
    private long qr;

    /**
     * Only stores the five values; nothing is checked here, and all of them are read later in
     * mn().
     */
    public rs(String appId, String channel, String eventId, String eventContent, long timestamp) {
        this.mn_3 = appId;
        this.no = channel;
        this.op = eventId;
        this.pq = eventContent;
        this.qr = timestamp;
    }

    /**
     * Each call builds a new record and a new UUID, so calling it twice submits two separate
     * events.
     */
    public void mn() {
        char[] tagChars = new char[18];
        tagChars[7] = (char) (0xffffef22 ^ 0xffffef54);
        tagChars[9] = (char) (tagChars[7] ^ 0x18);
        tagChars[0] = (char) (tagChars[9] ^ 0x3d);
        tagChars[13] = (char) (tagChars[0] ^ 0x3d);
        tagChars[16] = (char) (tagChars[0] ^ 0x36);
        tagChars[10] = (char) (tagChars[7] ^ 2);
        tagChars[1] = (char) (tagChars[7] ^ 2);
        tagChars[4] = (char) (tagChars[1] ^ 0x15);
        tagChars[12] = (char) (tagChars[13] ^ 0xf);
        tagChars[2] = (char) (tagChars[10] ^ 6);
        tagChars[17] = (char) (tagChars[4] ^ 0x13);
        tagChars[5] = (char) (tagChars[16] ^ 8);
        tagChars[8] = (char) (tagChars[16] ^ 0);
        tagChars[11] = (char) (tagChars[7] ^ 0x3e);
        tagChars[3] = (char) (tagChars[9] ^ 0xb);
        tagChars[14] = (char) (tagChars[17] ^ 0x16);
        tagChars[15] = (char) (tagChars[10] ^ 0x18);
        tagChars[6] = (char) (tagChars[9] ^ 0x2b);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[32];
        msgChars[4] = (char) (0x3e4d ^ 0x3e23);
        msgChars[26] = (char) (msgChars[4] ^ 0);
        msgChars[3] = (char) (msgChars[26] ^ 7);
        msgChars[9] = (char) (msgChars[3] ^ 1);
        msgChars[29] = (char) (msgChars[4] ^ 0x40);
        msgChars[14] = (char) (msgChars[9] ^ 0xd);
        msgChars[27] = (char) (msgChars[9] ^ 0x1c);
        msgChars[2] = (char) (msgChars[29] ^ 0x49);
        msgChars[17] = (char) (msgChars[3] ^ 0x1d);
        msgChars[6] = (char) (msgChars[17] ^ 0);
        msgChars[11] = (char) (msgChars[29] ^ 0x40);
        msgChars[23] = (char) (msgChars[3] ^ 0xc);
        msgChars[25] = (char) (msgChars[3] ^ 0xc);
        msgChars[15] = (char) (msgChars[2] ^ 0x47);
        msgChars[28] = (char) (msgChars[29] ^ 0x5d);
        msgChars[20] = (char) (msgChars[25] ^ 4);
        msgChars[10] = (char) (msgChars[17] ^ 0x15);
        msgChars[24] = (char) (msgChars[11] ^ 0x18);
        msgChars[21] = (char) (msgChars[4] ^ 3);
        msgChars[18] = (char) (msgChars[24] ^ 4);
        msgChars[1] = (char) (msgChars[27] ^ 0x11);
        msgChars[7] = (char) (msgChars[23] ^ 0xa);
        msgChars[8] = (char) (msgChars[4] ^ 0x4e);
        msgChars[13] = (char) (msgChars[3] ^ 5);
        msgChars[22] = (char) (msgChars[7] ^ 0x4f);
        msgChars[31] = (char) (msgChars[20] ^ 0x4f);
        msgChars[5] = (char) (msgChars[8] ^ 0);
        msgChars[16] = (char) (msgChars[23] ^ 0x16);
        msgChars[30] = (char) (msgChars[8] ^ 0xe);
        msgChars[12] = (char) (msgChars[2] ^ 3);
        msgChars[0] = (char) (msgChars[9] ^ 0x2a);
        msgChars[19] = (char) (msgChars[10] ^ 4);
        // The built tag and message are handed to qr.mn.no before the record is filled.
        com.huawei.hianalytics.mn.no.qr.mn.no(tag, new String(msgChars).intern());
        pq eventRecord = new pq();
        eventRecord.no(this.op);
        eventRecord.mn(this.no);
        eventRecord.op(this.pq);
        // String.valueOf turns the long into plain decimal text, for example 1234 becomes "1234".
        eventRecord.pq(String.valueOf(this.qr));
        String channel = this.no;
        // A four-character channel name is built at run time; only events on this channel can
        // receive session data.
        char[] channelChars = new char[4];
        channelChars[2] = (char) (0xfffff7dc ^ 0xfffff7b9);
        channelChars[0] = (char) (channelChars[2] ^ 0xa);
        channelChars[3] = (char) (channelChars[0] ^ 0x1d);
        channelChars[1] = (char) (channelChars[3] ^ 2);
        String targetChannel = new String(channelChars).intern();
        // Both conditions must hold; because equals is called on the built name, a null channel
        // fails the check without an exception.
        if (targetChannel.equals(channel) && com.huawei.hianalytics.mn.mn.mn.qr(this.mn_3, targetChannel)) {
            // The session lookup runs only in this case; on other channels the record's qr and rs
            // fields are never set.
            com.huawei.hianalytics.mn.no.tu.no_2 session = com.huawei.hianalytics.mn.no.tu.mn.mn().mn(this.mn_3, this.qr);
            String sessionValue = session.mn();
            Boolean sessionFlag = session.no();
            eventRecord.qr(sessionValue);
            // The Boolean goes through String.valueOf(Object), so a null flag becomes the text
            // "null".
            eventRecord.rs(String.valueOf(sessionFlag));
        }
        String uuid = UUID.randomUUID().toString();
        char[] removedChars = {(char) (0xffffe981 ^ 0xffffe9ac)};
        String toRemove = new String(removedChars).intern();
        char[] emptyChars = new char[0];
        // replace removes every occurrence of the character, not just the first.
        String compactId = uuid.replace(toRemove, new String(emptyChars).intern());
        List<pq> events = new ArrayList<>();
        events.add(eventRecord);
        // The shared value from no_2.rs() is read on each call and passed as the third argument,
        // between the channel and the event list.
        new op(this.mn_3, this.no, com.huawei.hianalytics.mn.mn.no_2.rs(), events, compactId).mn();
    }
}
