/*
 * Converts a batch of collector events into mobile events and hands them to the offline event
 * manager in one call when the task runs. The constructor fixes the timestamp and session
 * indicator shared by the whole batch. run drives toMobileEvent for each event. toMobileEvent
 * copies the event's name and properties, flattens each map in the event's entry list into a
 * numbered string attribute, and stamps device and app ids. Events that cannot be converted yield
 * null and are skipped. Any exception during the batch is logged rather than thrown to the
 * executor.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.SASCollectorEvent;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.offline.OfflineEventManager;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueueEventTask extends BaseSASCollectorTask {

    /**
     * Log tag shared by every log call in this task.
     */
    private final String tag = QueueEventTask.class.getSimpleName();

    /**
     * Set once in the constructor, so every event in the batch carries the time the task was
     * created, not the time it ran.
     */
    private Date eventDateTime = null;
    /**
     * Held by reference and only read in run; a null list makes the loop throw inside run's try,
     * so it ends in the catch block.
     */
    private List<SASCollectorEvent> events = null;
    /**
     * Replaced by the constructor argument and applied unchanged to every event built from this
     * batch.
     */
    private MobileEvent.SessionIndicator sessionIndicator = MobileEvent.SessionIndicator.NONE;

    public QueueEventTask(List<SASCollectorEvent> events, MobileEvent.SessionIndicator sessionIndicator) {
        super();
        this.eventDateTime = new Date();
        this.events = events;
        this.sessionIndicator = sessionIndicator;
    }

    /**
     * Returns null when the SDK config is not valid, otherwise a fully populated event; the caller
     * must treat null as skip, not as failure.
     */
    protected MobileEvent toMobileEvent(SASCollectorEvent sasCollectorEvent) {
        // Checked for each event, so a config that becomes valid partway through a batch lets
        // later events through.
        if (!InternalSingleton.getInternalInstance().hasValidConfig()) {
            // Builds the error text one character at a time, logs it, and returns null so run
            // drops this event.
            char[] chars = new char[51];
            chars[37] = (char) (0x6ab3 ^ 0x6a93);
            chars[47] = (char) (chars[37] ^ 0x45);
            chars[32] = (char) (chars[47] ^ 9);
            chars[20] = (char) (chars[32] ^ 0x4c);
            chars[46] = (char) (chars[20] ^ 0x56);
            chars[7] = (char) (chars[46] ^ 4);
            chars[43] = (char) (chars[20] ^ 0x45);
            chars[11] = (char) (chars[20] ^ 0x4f);
            chars[38] = (char) (chars[46] ^ 0x15);
            chars[24] = (char) (chars[20] ^ 0x49);
            chars[10] = (char) (chars[43] ^ 0xc);
            chars[44] = (char) (chars[20] ^ 0);
            chars[8] = (char) (chars[46] ^ 0x17);
            chars[31] = (char) (chars[37] ^ 0x42);
            chars[4] = (char) (chars[38] ^ 0xa);
            chars[23] = (char) (chars[7] ^ 0x1e);
            chars[18] = (char) (chars[11] ^ 0);
            chars[0] = (char) (chars[23] ^ 0x2f);
            chars[13] = (char) (chars[37] ^ 0);
            chars[27] = (char) (chars[38] ^ 0x43);
            chars[34] = (char) (chars[27] ^ 0);
            chars[29] = (char) (chars[23] ^ 2);
            chars[42] = (char) (chars[10] ^ 0x1d);
            chars[16] = (char) (chars[8] ^ 0x41);
            chars[49] = (char) (chars[10] ^ 0x1d);
            chars[36] = (char) (chars[43] ^ 0xa);
            chars[1] = (char) (chars[38] ^ 0xc);
            chars[12] = (char) (chars[18] ^ 1);
            chars[26] = (char) (chars[37] ^ 0x1b);
            chars[15] = (char) (chars[16] ^ 0x53);
            chars[35] = (char) (chars[10] ^ 0x1d);
            chars[41] = (char) (chars[44] ^ 0x41);
            chars[28] = (char) (chars[7] ^ 7);
            chars[19] = (char) (chars[13] ^ 0x54);
            chars[3] = (char) (chars[37] ^ 0x46);
            chars[14] = (char) (chars[43] ^ 0xc);
            chars[22] = (char) (chars[15] ^ 0x12);
            chars[40] = (char) (chars[18] ^ 0xa);
            chars[48] = (char) (chars[15] ^ 0x1d);
            chars[5] = (char) (chars[19] ^ 0x13);
            chars[6] = (char) (chars[35] ^ 1);
            chars[2] = (char) (chars[11] ^ 1);
            chars[33] = (char) (chars[43] ^ 0);
            chars[21] = (char) (chars[46] ^ 0);
            chars[39] = (char) (chars[11] ^ 0x1d);
            chars[9] = (char) (chars[26] ^ 0x4f);
            chars[45] = (char) (chars[0] ^ 0x26);
            chars[25] = (char) (chars[22] ^ 5);
            chars[50] = (char) (chars[34] ^ 0xe);
            chars[17] = (char) (chars[43] ^ 0xb);
            chars[30] = (char) (chars[28] ^ 0x14);
            SLog.error(tag, new String(chars).intern(), new Object[0]);
            return null;
        }

        // Create a new MobileEvent
        MobileEvent mobileEvent = new MobileEvent();
        mobileEvent.setEventType(sasCollectorEvent.getName());

        // Move the SASCollectorEvent general data elements to MobileEvent
        Map<String, String> attrs = sasCollectorEvent.getProperties();
        // A missing property map is replaced with an empty one, so the count and numbered
        // attributes still have somewhere to go.
        if (attrs == null) attrs = new HashMap<String, String>();

        // Flatten each map of the event's map list into a numbered attribute
        List<Map<String, String>> elements = sasCollectorEvent.getEntries();
        // With no entries, no count key and no numbered keys are added; the event keeps only its
        // own properties.
        if (elements.size() > 0) {
            // Builds the key under which the entry count is stored as a decimal string, e.g. three
            // maps store "3".
            char[] countKey = new char[14];
            countKey[12] = (char) (0xffffbc2f ^ 0xffffbc42);
            countKey[13] = (char) (countKey[12] ^ 0x1e);
            countKey[0] = (char) (countKey[12] ^ 0x19);
            countKey[10] = (char) (countKey[0] ^ 0);
            countKey[9] = (char) (countKey[13] ^ 0x3a);
            countKey[4] = (char) (countKey[13] ^ 0x1f);
            countKey[11] = (char) (countKey[0] ^ 0x11);
            countKey[6] = (char) (countKey[0] ^ 0x15);
            countKey[3] = (char) (countKey[11] ^ 4);
            countKey[5] = (char) (countKey[4] ^ 0x2f);
            countKey[1] = (char) (countKey[10] ^ 0x1b);
            countKey[2] = (char) (countKey[6] ^ 0x15);
            countKey[8] = (char) (countKey[10] ^ 0);
            countKey[7] = (char) (countKey[6] ^ 0x13);
            attrs.put(new String(countKey).intern(), Integer.toString(elements.size()));

            // Numbering starts at 1, so n maps produce suffixes 1 through n, matching the stored
            // count.
            int dataIdx = 1;
            for (Map<String, String> mapElement : elements) {
                StringBuilder threeTupleBuilder = new StringBuilder();
                // Empty before the first pair so the result has no leading delimiter; it becomes a
                // one-character delimiter after each pair.
                String delimiter = "";
                for (String key : mapElement.keySet()) {
                    String val = mapElement.get(key);
                    // Single character placed between a key and its value, e.g. map {a=1, b=2}
                    // yields a, separator, 1, delimiter, b, separator, 2, in the map's own key
                    // order.
                    char[] separator = {(char) (0xffffd3b0 ^ 0xffffd38d)};
                    threeTupleBuilder.append(delimiter).append(key).append(new String(separator).intern()).append(val);
                    char[] nextDelimiter = {(char) (0xfffff1c4 ^ 0xfffff1e2)};
                    delimiter = new String(nextDelimiter).intern();
                }
                char[] entryKey = new char[9];
                entryKey[2] = (char) (0xffffbcc3 ^ 0xffffbcb1);
                entryKey[1] = (char) (entryKey[2] ^ 0x13);
                entryKey[0] = (char) (entryKey[1] ^ 2);
                entryKey[6] = (char) (entryKey[0] ^ 6);
                entryKey[3] = (char) (entryKey[0] ^ 0x17);
                entryKey[7] = (char) (entryKey[1] ^ 0xc);
                entryKey[5] = (char) (entryKey[0] ^ 0x17);
                entryKey[8] = (char) (entryKey[1] ^ 0x4f);
                entryKey[4] = (char) (entryKey[6] ^ 0xc);
                // The attribute name is a fixed prefix plus the index, so the second map goes
                // under the prefix followed by 2; any property already stored under that name is
                // overwritten.
                attrs.put(new String(entryKey).intern() + dataIdx, threeTupleBuilder.toString());
                dataIdx++;
            }
        }

        mobileEvent.setEventAttributes(attrs);
        mobileEvent.setSessionIndicator(sessionIndicator);
        mobileEvent.setEventDateTime(eventDateTime);
        // Device and app ids are read from the collector singleton at conversion time, not when
        // the task was created.
        mobileEvent.setDeviceId(SASCollector.getInstance().getDeviceId());
        mobileEvent.setAppId(SASCollector.getInstance().getAppId());
        return mobileEvent;
    }

    @Override
    public void run() {
        try {
            ArrayList<MobileEvent> evts = new ArrayList<MobileEvent>();
            for (SASCollectorEvent sasCollectorEvent : events) {
                MobileEvent mobileEvent = toMobileEvent(sasCollectorEvent);
                // Null results, such as those from an invalid config, are left out without
                // stopping the loop.
                if (mobileEvent != null) {
                    evts.add(mobileEvent);
                    char[] chars = new char[17];
                    chars[14] = (char) (0x62f ^ 0x60f);
                    chars[1] = (char) (chars[14] ^ 0x55);
                    chars[13] = (char) (chars[14] ^ 0x1a);
                    chars[2] = (char) (chars[14] ^ 0x45);
                    chars[4] = (char) (chars[1] ^ 0x1c);
                    chars[6] = (char) (chars[4] ^ 0xe);
                    chars[3] = (char) (chars[4] ^ 0x1c);
                    chars[16] = (char) (chars[3] ^ 6);
                    chars[11] = (char) (chars[13] ^ 0x54);
                    chars[10] = (char) (chars[16] ^ 0x16);
                    chars[8] = (char) (chars[1] ^ 0x10);
                    chars[15] = (char) (chars[14] ^ 5);
                    chars[0] = (char) (chars[3] ^ 0x24);
                    chars[5] = (char) (chars[0] ^ 0x3f);
                    chars[7] = (char) (chars[0] ^ 0x71);
                    chars[9] = (char) (chars[7] ^ 0x56);
                    chars[12] = (char) (chars[4] ^ 0x1d);
                    // Logged per converted event, with the event name as the argument.
                    SLog.verbose(tag, new String(chars).intern(), sasCollectorEvent.getName());
                }
            }

            // An empty list, whether from an empty batch or because every event converted to null,
            // is not enqueued; a notice is logged instead.
            if (evts.size() > 0) {
                OfflineEventManager.getInstance().enqueueEvents(evts);
                char[] chars = new char[23];
                chars[20] = (char) (0xffffa868 ^ 0xffffa81d);
                chars[7] = (char) (chars[20] ^ 0x10);
                chars[18] = (char) (chars[7] ^ 0x10);
                chars[16] = (char) (chars[18] ^ 0x55);
                chars[11] = (char) (chars[7] ^ 0x16);
                chars[15] = (char) (chars[16] ^ 0x4f);
                chars[9] = (char) (chars[15] ^ 0x1b);
                chars[5] = (char) (chars[7] ^ 0);
                chars[0] = (char) (chars[15] ^ 0x1f);
                chars[21] = (char) (chars[16] ^ 0x45);
                chars[6] = (char) (chars[15] ^ 0x19);
                chars[10] = (char) (chars[20] ^ 0x5d);
                chars[17] = (char) (chars[11] ^ 2);
                chars[4] = (char) (chars[7] ^ 0x45);
                chars[13] = (char) (chars[17] ^ 0x51);
                chars[12] = (char) (chars[18] ^ 0x5c);
                chars[8] = (char) (chars[5] ^ 0xb);
                chars[3] = (char) (chars[10] ^ 0x40);
                chars[14] = (char) (chars[21] ^ 0x11);
                chars[1] = (char) (chars[10] ^ 0x5d);
                chars[22] = (char) (chars[7] ^ 0x4b);
                chars[2] = (char) (chars[21] ^ 0x16);
                chars[19] = (char) (chars[22] ^ 0x4b);
                SLog.verbose(tag, new String(chars).intern());
            } else {
                char[] chars = new char[25];
                chars[23] = (char) (0xffffa388 ^ 0xffffa3ed);
                chars[13] = (char) (chars[23] ^ 0x11);
                chars[9] = (char) (chars[23] ^ 0);
                chars[12] = (char) (chars[13] ^ 0x1a);
                chars[19] = (char) (chars[13] ^ 5);
                chars[3] = (char) (chars[9] ^ 0x13);
                chars[2] = (char) (chars[13] ^ 0x54);
                chars[4] = (char) (chars[9] ^ 4);
                chars[21] = (char) (chars[9] ^ 0);
                chars[22] = (char) (chars[13] ^ 1);
                chars[11] = (char) (chars[22] ^ 0x10);
                chars[7] = (char) (chars[22] ^ 0x11);
                chars[5] = (char) (chars[22] ^ 0x19);
                chars[14] = (char) (chars[3] ^ 5);
                chars[16] = (char) (chars[4] ^ 0x15);
                chars[20] = (char) (chars[9] ^ 0x10);
                chars[10] = (char) (chars[12] ^ 0x18);
                chars[8] = (char) (chars[22] ^ 0x55);
                chars[6] = (char) (chars[10] ^ 0x1f);
                chars[0] = (char) (chars[11] ^ 0x2b);
                chars[18] = (char) (chars[11] ^ 0x45);
                chars[1] = (char) (chars[6] ^ 6);
                chars[24] = (char) (chars[12] ^ 0x40);
                chars[15] = (char) (chars[12] ^ 0x4e);
                chars[17] = (char) (chars[14] ^ 0x1c);
                SLog.notice(tag, new String(chars).intern());
            }
        } catch (Exception e) {
            // Catches any exception from conversion or enqueueing; since enqueueing follows the
            // loop, a failure during conversion drops the events converted so far.
            char[] chars = new char[23];
            chars[2] = (char) (0x4a ^ 0x38);
            chars[11] = (char) (chars[2] ^ 0x1c);
            chars[9] = (char) (chars[2] ^ 7);
            chars[18] = (char) (chars[2] ^ 6);
            chars[20] = (char) (chars[2] ^ 0x52);
            chars[19] = (char) (chars[2] ^ 0x48);
            chars[3] = (char) (chars[19] ^ 0x55);
            chars[22] = (char) (chars[9] ^ 6);
            chars[17] = (char) (chars[20] ^ 0x4e);
            chars[5] = (char) (chars[22] ^ 0x53);
            chars[21] = (char) (chars[17] ^ 0x4b);
            chars[10] = (char) (chars[17] ^ 7);
            chars[0] = (char) (chars[2] ^ 0x37);
            chars[7] = (char) (chars[0] ^ 0x30);
            chars[12] = (char) (chars[18] ^ 0x13);
            chars[1] = (char) (chars[2] ^ 0);
            chars[8] = (char) (chars[18] ^ 0x11);
            chars[4] = (char) (chars[19] ^ 0x48);
            chars[14] = (char) (chars[9] ^ 0x10);
            chars[6] = (char) (chars[19] ^ 0x4b);
            chars[16] = (char) (chars[19] ^ 0x5f);
            chars[13] = (char) (chars[22] ^ 0x53);
            chars[15] = (char) (chars[18] ^ 2);
            // The message alone goes to the error log; logFailure then receives the exception
            // itself.
            SLog.error(tag, new String(chars).intern(), e.getMessage());

            char[] failureChars = new char[14];
            failureChars[9] = (char) (0x36ff ^ 0x368b);
            failureChars[6] = (char) (failureChars[9] ^ 2);
            failureChars[13] = (char) (failureChars[6] ^ 0x1d);
            failureChars[10] = (char) (failureChars[9] ^ 0x20);
            failureChars[11] = (char) (failureChars[10] ^ 0x35);
            failureChars[4] = (char) (failureChars[10] ^ 0x31);
            failureChars[2] = (char) (failureChars[9] ^ 0x11);
            failureChars[7] = (char) (failureChars[2] ^ 0);
            failureChars[5] = (char) (failureChars[4] ^ 0x20);
            failureChars[3] = (char) (failureChars[9] ^ 1);
            failureChars[12] = (char) (failureChars[2] ^ 0x16);
            failureChars[0] = (char) (failureChars[3] ^ 0x24);
            failureChars[8] = (char) (failureChars[5] ^ 0x2b);
            failureChars[1] = (char) (failureChars[10] ^ 0x21);
            SLog.logFailure(tag, new String(failureChars).intern(), e);
        }
    }
}
