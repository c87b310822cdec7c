/*
 * Gathers log events into a JSON body and tracks the ids of events taken and the ids in ackedIds.
 * appendEvents turns each LogEvent into a JSON object, records its id and stops once 300 ids are
 * held. toJson then wraps eventArray with a header of fixed values, config settings, the batch
 * nonce and the current time. The package-private fields complete, ackedIds, capacity and tag are
 * shared with other code in the package, and isComplete combines complete with the ack count.
 * resetBatch and clearAcks reset different halves of the state, so a full reset needs both.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.database.LogEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances can only be created inside this package, because the constructor is package-private.
 */
public final class EventBatch2 {


    /**
     * Never assigned in this class, so it stays false unless package code sets it; while it is
     * false, isComplete returns false whatever the ack count.
     */
    boolean complete;

    /**
     * resetBatch replaces this array rather than emptying it; hasEvents and toJson read whichever
     * array the field holds at call time.
     */
    JSONArray eventArray = new JSONArray();

    /**
     * Ids from LogEvent.getId() in the order appendEvents visits them; they persist across
     * appendEvents calls until resetBatch, and this list's size, not any array length, drives the
     * 300 cap.
     */
    final List<Long> eventIds = new ArrayList<>();

    /**
     * Emptied only by clearAcks; isComplete compares its size with capacity.
     */
    final List<Long> ackedIds = new ArrayList<>();

    /**
     * A 16-character string from RandomUtil's secure random generator, written into the header by
     * toJson and redrawn on each resetBatch so a reset batch does not reuse it.
     */
    String nonce = RandomUtil.getInstance().generateSecureRandomStr(16);

    /**
     * The exact count ackedIds must reach: isComplete tests equality, so more acks than capacity
     * also gives false.
     */
    int capacity;

    /**
     * clearAcks sets this to the empty string; nothing else in this class reads or writes it.
     */
    String tag;

    /**
     * Only capacity is set here; the nonce and the empty collections come from the field
     * initializers, and complete starts false.
     */
    EventBatch2(int capacity) {

        this.capacity = capacity;
    }

    /**
     * Leaves eventIds, eventArray and nonce untouched, so acks can be dropped without discarding
     * the prepared events.
     */
    public final void clearAcks() {
        ackedIds.clear();
        tag = "".intern();

    }

    /**
     * Leaves ackedIds, tag and complete unchanged; clearAcks handles the first two.
     */
    public final void resetBatch() {
        eventIds.clear();
        this.nonce = RandomUtil.getInstance().generateSecureRandomStr(16);
        this.eventArray = new JSONArray();
    }

    /**
     * Example: with capacity 3 and complete true, two acks give false and a third makes it true; a
     * fourth would make it false again.
     */
    public final boolean isComplete() {
        return complete && ackedIds.size() == this.capacity;
    }


    /**
     * Builds a new body on every call and changes no field of the batch, so two calls in a row
     * differ only in the send time.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jBody = new JSONObject();
        // The config is read once per call; only settings.primary and settings.secondary from it
        // reach the header.
        AppConfig config = AnalyticsInstance.getConfig();
        JSONObject jHeader = new JSONObject();
        // Keys and fixed values are assembled from XOR-masked characters.
        char[] firstKeyChars = new char[16];
        firstKeyChars[11] = (char) (0x4438 ^ 0x444a);
        firstKeyChars[14] = (char) (firstKeyChars[11] ^ 0x1d);
        firstKeyChars[13] = (char) (firstKeyChars[14] ^ 6);
        firstKeyChars[5] = (char) (firstKeyChars[13] ^ 0xa);
        firstKeyChars[7] = (char) (firstKeyChars[11] ^ 0x1e);
        firstKeyChars[4] = (char) (firstKeyChars[13] ^ 6);
        firstKeyChars[15] = (char) (firstKeyChars[5] ^ 0xd);
        firstKeyChars[10] = (char) (firstKeyChars[11] ^ 0x17);
        firstKeyChars[3] = (char) (firstKeyChars[5] ^ 0x17);
        firstKeyChars[6] = (char) (firstKeyChars[10] ^ 0xa);
        firstKeyChars[9] = (char) (firstKeyChars[5] ^ 0x15);
        firstKeyChars[2] = (char) (firstKeyChars[9] ^ 0x19);
        firstKeyChars[8] = (char) (firstKeyChars[3] ^ 0x2b);
        firstKeyChars[0] = (char) (firstKeyChars[8] ^ 0x2f);
        firstKeyChars[12] = (char) (firstKeyChars[0] ^ 3);
        firstKeyChars[1] = (char) (firstKeyChars[2] ^ 0x1d);
        String firstKey = new String(firstKeyChars).intern();
        // A single fixed character is the value stored under the key built just above.
        char[] firstValueChars = {(char) (0xffffbcbc ^ 0xffffbc8d)};
        jHeader.put(firstKey, new String(firstValueChars).intern());
        char[] primaryKeyChars = new char[9];
        primaryKeyChars[6] = (char) (0xffffb1be ^ 0xffffb1ca);
        primaryKeyChars[2] = (char) (primaryKeyChars[6] ^ 0x1b);
        primaryKeyChars[1] = (char) (primaryKeyChars[2] ^ 0x1d);
        primaryKeyChars[8] = (char) (primaryKeyChars[2] ^ 0xb);
        primaryKeyChars[3] = (char) (primaryKeyChars[2] ^ 0xb);
        primaryKeyChars[0] = (char) (primaryKeyChars[6] ^ 4);
        primaryKeyChars[4] = (char) (primaryKeyChars[6] ^ 1);
        primaryKeyChars[5] = (char) (primaryKeyChars[2] ^ 0xc);
        primaryKeyChars[7] = (char) (primaryKeyChars[0] ^ 0x19);
        // The value comes straight from config.settings.primary, whatever it holds at call time.
        jHeader.put(new String(primaryKeyChars).intern(), config.settings.primary);
        char[] emptyValueKeyChars = new char[6];
        emptyValueKeyChars[5] = (char) (0x2708 ^ 0x277a);
        emptyValueKeyChars[3] = (char) (emptyValueKeyChars[5] ^ 0x14);
        emptyValueKeyChars[2] = (char) (emptyValueKeyChars[3] ^ 0xf);
        emptyValueKeyChars[1] = (char) (emptyValueKeyChars[5] ^ 0x1a);
        emptyValueKeyChars[4] = (char) (emptyValueKeyChars[3] ^ 3);
        emptyValueKeyChars[0] = (char) (emptyValueKeyChars[5] ^ 0x11);
        String emptyValueKey = new String(emptyValueKeyChars).intern();
        // This header entry always carries an empty string as its value.
        jHeader.put(emptyValueKey, "".intern());
        char[] secondaryKeyChars = new char[5];
        secondaryKeyChars[0] = (char) (0x1c42 ^ 0x1c23);
        secondaryKeyChars[4] = (char) (secondaryKeyChars[0] ^ 5);
        secondaryKeyChars[1] = (char) (secondaryKeyChars[4] ^ 0x14);
        secondaryKeyChars[3] = (char) (secondaryKeyChars[1] ^ 0x19);
        secondaryKeyChars[2] = (char) (secondaryKeyChars[1] ^ 0);
        jHeader.put(new String(secondaryKeyChars).intern(), config.settings.secondary);
        char[] nonceKeyChars = new char[9];
        nonceKeyChars[6] = (char) (0xffffded1 ^ 0xffffdea5);
        nonceKeyChars[1] = (char) (nonceKeyChars[6] ^ 0x11);
        nonceKeyChars[8] = (char) (nonceKeyChars[1] ^ 1);
        nonceKeyChars[3] = (char) (nonceKeyChars[1] ^ 0x10);
        nonceKeyChars[5] = (char) (nonceKeyChars[3] ^ 6);
        nonceKeyChars[7] = (char) (nonceKeyChars[8] ^ 0xd);
        nonceKeyChars[0] = (char) (nonceKeyChars[5] ^ 1);
        nonceKeyChars[2] = (char) (nonceKeyChars[0] ^ 3);
        nonceKeyChars[4] = (char) (nonceKeyChars[8] ^ 1);
        // Ties the header to the batch's current nonce, so bodies built before and after
        // resetBatch carry different values here.
        jHeader.put(new String(nonceKeyChars).intern(), this.nonce);
        char[] secondKeyChars = new char[10];
        secondKeyChars[3] = (char) (0x1678 ^ 0x160e);
        secondKeyChars[2] = (char) (secondKeyChars[3] ^ 4);
        secondKeyChars[9] = (char) (secondKeyChars[2] ^ 0x15);
        secondKeyChars[1] = (char) (secondKeyChars[3] ^ 0x13);
        secondKeyChars[7] = (char) (secondKeyChars[2] ^ 6);
        secondKeyChars[0] = (char) (secondKeyChars[2] ^ 1);
        secondKeyChars[8] = (char) (secondKeyChars[7] ^ 0x15);
        secondKeyChars[6] = (char) (secondKeyChars[2] ^ 0x17);
        secondKeyChars[5] = (char) (secondKeyChars[9] ^ 4);
        secondKeyChars[4] = (char) (secondKeyChars[3] ^ 0x1f);
        String secondKey = new String(secondKeyChars).intern();
        char[] secondValueChars = new char[17];
        secondValueChars[8] = (char) (0xffff9759 ^ 0xffff972a);
        secondValueChars[1] = (char) (secondValueChars[8] ^ 0x1c);
        secondValueChars[7] = (char) (secondValueChars[1] ^ 0x1c);
        secondValueChars[2] = (char) (secondValueChars[7] ^ 3);
        secondValueChars[0] = (char) (secondValueChars[1] ^ 0x30);
        secondValueChars[14] = (char) (secondValueChars[8] ^ 7);
        secondValueChars[15] = (char) (secondValueChars[7] ^ 0x12);
        secondValueChars[5] = (char) (secondValueChars[2] ^ 0x1e);
        secondValueChars[13] = (char) (secondValueChars[7] ^ 0x2c);
        secondValueChars[6] = (char) (secondValueChars[0] ^ 0x3a);
        secondValueChars[3] = (char) (secondValueChars[15] ^ 4);
        secondValueChars[9] = (char) (secondValueChars[6] ^ 0x3a);
        secondValueChars[11] = (char) (secondValueChars[3] ^ 0xa);
        secondValueChars[4] = (char) (secondValueChars[7] ^ 0x1d);
        secondValueChars[16] = (char) (secondValueChars[5] ^ 9);
        secondValueChars[10] = (char) (secondValueChars[7] ^ 0x1f);
        secondValueChars[12] = (char) (secondValueChars[15] ^ 6);
        // The value for this key is a fixed 17-character string assembled the same way as the
        // keys.
        jHeader.put(secondKey, new String(secondValueChars).intern());
        char[] thirdKeyChars = new char[13];
        thirdKeyChars[12] = (char) (0xffffbe29 ^ 0xffffbe4c);
        thirdKeyChars[0] = (char) (thirdKeyChars[12] ^ 6);
        thirdKeyChars[8] = (char) (thirdKeyChars[0] ^ 0x3c);
        thirdKeyChars[2] = (char) (thirdKeyChars[0] ^ 0xe);
        thirdKeyChars[7] = (char) (thirdKeyChars[2] ^ 0x1e);
        thirdKeyChars[4] = (char) (thirdKeyChars[12] ^ 0x17);
        thirdKeyChars[11] = (char) (thirdKeyChars[7] ^ 0x17);
        thirdKeyChars[6] = (char) (thirdKeyChars[12] ^ 0x16);
        thirdKeyChars[3] = (char) (thirdKeyChars[8] ^ 0x2f);
        thirdKeyChars[5] = (char) (thirdKeyChars[0] ^ 6);
        thirdKeyChars[10] = (char) (thirdKeyChars[0] ^ 0xc);
        thirdKeyChars[9] = (char) (thirdKeyChars[6] ^ 0x1e);
        thirdKeyChars[1] = (char) (thirdKeyChars[9] ^ 2);
        String thirdKey = new String(thirdKeyChars).intern();
        char[] thirdValueChars = {(char) (0xffff8087 ^ 0xffff80b7)};
        jHeader.put(thirdKey, new String(thirdValueChars).intern());
        char[] fourthKeyChars = new char[9];
        fourthKeyChars[0] = (char) (0x4fc4 ^ 0x4fb7);
        fourthKeyChars[2] = (char) (fourthKeyChars[0] ^ 1);
        fourthKeyChars[8] = (char) (fourthKeyChars[2] ^ 0x16);
        fourthKeyChars[4] = (char) (fourthKeyChars[8] ^ 0xd);
        fourthKeyChars[1] = (char) (fourthKeyChars[0] ^ 0x16);
        fourthKeyChars[3] = (char) (fourthKeyChars[1] ^ 0x13);
        fourthKeyChars[7] = (char) (fourthKeyChars[8] ^ 0xd);
        fourthKeyChars[6] = (char) (fourthKeyChars[2] ^ 0x17);
        fourthKeyChars[5] = (char) (fourthKeyChars[8] ^ 7);
        String fourthKey = new String(fourthKeyChars).intern();
        char[] fourthValueChars = new char[13];
        fourthValueChars[2] = (char) (0x60f2 ^ 0x6081);
        fourthValueChars[5] = (char) (fourthValueChars[2] ^ 0x1e);
        fourthValueChars[10] = (char) (fourthValueChars[2] ^ 2);
        fourthValueChars[4] = (char) (fourthValueChars[10] ^ 0x18);
        fourthValueChars[11] = (char) (fourthValueChars[5] ^ 0x1f);
        fourthValueChars[6] = (char) (fourthValueChars[2] ^ 0x12);
        fourthValueChars[1] = (char) (fourthValueChars[10] ^ 0x1c);
        fourthValueChars[7] = (char) (fourthValueChars[2] ^ 0x1a);
        fourthValueChars[0] = (char) (fourthValueChars[5] ^ 5);
        fourthValueChars[9] = (char) (fourthValueChars[1] ^ 0x19);
        fourthValueChars[3] = (char) (fourthValueChars[9] ^ 0x1c);
        fourthValueChars[8] = (char) (fourthValueChars[0] ^ 6);
        fourthValueChars[12] = (char) (fourthValueChars[1] ^ 0x19);
        jHeader.put(fourthKey, new String(fourthValueChars).intern());
        // Taken at build time as epoch milliseconds in decimal text, so each call stamps the
        // moment toJson ran, not the moment events were added.
        String sendTime = String.valueOf(System.currentTimeMillis());
        char[] sendTimeKeyChars = new char[9];
        sendTimeKeyChars[8] = (char) (0x3556 ^ 0x3526);
        sendTimeKeyChars[5] = (char) (sendTimeKeyChars[8] ^ 4);
        sendTimeKeyChars[2] = (char) (sendTimeKeyChars[8] ^ 0x1d);
        sendTimeKeyChars[1] = (char) (sendTimeKeyChars[2] ^ 4);
        sendTimeKeyChars[0] = (char) (sendTimeKeyChars[2] ^ 0x19);
        sendTimeKeyChars[7] = (char) (sendTimeKeyChars[1] ^ 4);
        sendTimeKeyChars[6] = (char) (sendTimeKeyChars[8] ^ 0x11);
        sendTimeKeyChars[4] = (char) (sendTimeKeyChars[2] ^ 0x1e);
        sendTimeKeyChars[3] = (char) (sendTimeKeyChars[1] ^ 0xc);
        jHeader.put(new String(sendTimeKeyChars).intern(), sendTime);
        char[] headerKeyChars = new char[6];
        headerKeyChars[2] = (char) (0x627d ^ 0x621c);
        headerKeyChars[5] = (char) (headerKeyChars[2] ^ 0x13);
        headerKeyChars[0] = (char) (headerKeyChars[2] ^ 9);
        headerKeyChars[1] = (char) (headerKeyChars[5] ^ 0x17);
        headerKeyChars[3] = (char) (headerKeyChars[1] ^ 1);
        headerKeyChars[4] = (char) (headerKeyChars[2] ^ 4);
        // The finished header is stored in the body under its own key, beside the events entry
        // added next.
        jBody.put(new String(headerKeyChars).intern(), jHeader);
        char[] eventsKeyChars = new char[5];
        eventsKeyChars[2] = (char) (0xffffb309 ^ 0xffffb36c);
        eventsKeyChars[1] = (char) (eventsKeyChars[2] ^ 0x13);
        eventsKeyChars[4] = (char) (eventsKeyChars[1] ^ 2);
        eventsKeyChars[3] = (char) (eventsKeyChars[1] ^ 0x18);
        eventsKeyChars[0] = (char) (eventsKeyChars[4] ^ 0x11);
        // Holds the current eventArray field; a batch with no events still yields a body, with an
        // empty array here.
        jBody.put(new String(eventsKeyChars).intern(), this.eventArray);
        return jBody;
    }

    /**
     * Appends one JSON object per LogEvent to the array passed in, which need not be eventArray,
     * and returns how many events the loop visited. Example: with 298 ids already held and five
     * events passed, the first event brings eventIds to 299 and the second to 300. The second
     * object is put, the loop breaks and the method returns 2, leaving the last three events
     * unvisited.
     */
    final int appendEvents(JSONArray array, List<LogEvent> logEvents) throws JSONException {
        // A null or empty list is rejected with an IllegalArgumentException instead of returning
        // 0.
        if (logEvents == null || logEvents.size() == 0) {
            char[] messageChars = new char[19];
            messageChars[1] = (char) (0x772a ^ 0x7745);
            messageChars[17] = (char) (messageChars[1] ^ 0x1b);
            messageChars[12] = (char) (messageChars[17] ^ 7);
            messageChars[0] = (char) (messageChars[17] ^ 0x18);
            messageChars[9] = (char) (messageChars[0] ^ 0x1f);
            messageChars[7] = (char) (messageChars[9] ^ 0x1d);
            messageChars[13] = (char) (messageChars[1] ^ 0x4f);
            messageChars[6] = (char) (messageChars[0] ^ 9);
            messageChars[8] = (char) (messageChars[9] ^ 7);
            messageChars[2] = (char) (messageChars[12] ^ 0x14);
            messageChars[16] = (char) (messageChars[8] ^ 4);
            messageChars[10] = (char) (messageChars[6] ^ 0x45);
            messageChars[3] = (char) (messageChars[16] ^ 0x50);
            messageChars[14] = (char) (messageChars[0] ^ 9);
            messageChars[15] = (char) (messageChars[1] ^ 2);
            messageChars[4] = (char) (messageChars[3] ^ 0x45);
            messageChars[18] = (char) (messageChars[2] ^ 0x1e);
            messageChars[5] = (char) (messageChars[10] ^ 0x56);
            messageChars[11] = (char) (messageChars[1] ^ 6);
            throw new IllegalArgumentException(new String(messageChars).intern());
        }
        int appendEvents = 0;
        for (LogEvent logEvent : logEvents) {
            // The counter and eventIds grow before the content is parsed, so an event skipped by
            // the catch below still counts in the return value and in the id list.
            appendEvents++;
            this.eventIds.add(logEvent.getId());
            JSONObject eventObject = new JSONObject();
            char[] idKeyChars = new char[5];
            idKeyChars[1] = (char) (0x3c11 ^ 0x3c67);
            idKeyChars[2] = (char) (idKeyChars[1] ^ 0x13);
            idKeyChars[0] = (char) (idKeyChars[1] ^ 0x13);
            idKeyChars[3] = (char) (idKeyChars[2] ^ 0xb);
            idKeyChars[4] = (char) (idKeyChars[0] ^ 0x11);
            // The event id and the event time are copied from the LogEvent without any conversion
            // or checks.
            eventObject.put(new String(idKeyChars).intern(), logEvent.getEventId());
            char[] timeKeyChars = new char[9];
            timeKeyChars[1] = (char) (0x6e89 ^ 0x6eff);
            timeKeyChars[3] = (char) (timeKeyChars[1] ^ 0x18);
            timeKeyChars[7] = (char) (timeKeyChars[1] ^ 0x1b);
            timeKeyChars[6] = (char) (timeKeyChars[1] ^ 0x1f);
            timeKeyChars[0] = (char) (timeKeyChars[3] ^ 0xb);
            timeKeyChars[4] = (char) (timeKeyChars[1] ^ 2);
            timeKeyChars[5] = (char) (timeKeyChars[6] ^ 0x1d);
            timeKeyChars[2] = (char) (timeKeyChars[0] ^ 0);
            timeKeyChars[8] = (char) (timeKeyChars[1] ^ 0x13);
            eventObject.put(new String(timeKeyChars).intern(), logEvent.getEvtTime());
            try {
                char[] contentKeyChars = new char[10];
                contentKeyChars[8] = (char) (0x6cac ^ 0x6cc9);
                contentKeyChars[4] = (char) (contentKeyChars[8] ^ 0);
                contentKeyChars[0] = (char) (contentKeyChars[8] ^ 0x15);
                contentKeyChars[9] = (char) (contentKeyChars[8] ^ 0x16);
                contentKeyChars[1] = (char) (contentKeyChars[0] ^ 2);
                contentKeyChars[7] = (char) (contentKeyChars[1] ^ 0x1b);
                contentKeyChars[2] = (char) (contentKeyChars[8] ^ 0xa);
                contentKeyChars[3] = (char) (contentKeyChars[1] ^ 2);
                contentKeyChars[6] = (char) (contentKeyChars[3] ^ 4);
                contentKeyChars[5] = (char) (contentKeyChars[9] ^ 1);
                String contentKey = new String(contentKeyChars).intern();
                // getContent() must hold the text of a JSON object; otherwise the JSONObject
                // constructor throws JSONException and this event gets no entry in the array.
                eventObject.put(contentKey, new JSONObject(logEvent.getContent()));
            } catch (JSONException e) {
                // Skips both the put and the cap check for this event; the next event's check
                // still sees the id added above.
                continue;
            }
            array.put(eventObject);
            // Checked only after a successful put and against the running eventIds total across
            // calls, so the cap is 300 ids per batch until resetBatch clears them.
            if (this.eventIds.size() >= 300) {
                break;
            }
        }
        return appendEvents;
    }

    /**
     * Looks only at eventArray, not eventIds, so events that appendEvents put into another array
     * do not count; returns false right after construction or resetBatch.
     */
    public final boolean hasEvents() {
        return this.eventArray.length() != 0;
    }

}
