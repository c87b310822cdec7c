/*
 * Records a batch of analytics events on a worker thread. An instance is built either from raw
 * JSON payloads, with a service tag, event type and timestamp, or from Event rows already stored,
 * and run() does all of the work. run first calls SyncManager.await on two keys with a 2000 ms
 * limit each, asks the optional ICallback about the service tag, and then turns each JSON payload
 * into an Event through a(List, JSONObject). Depending on the public flag a, the batch is either
 * handed to a k task or written through the per-tag IStorageHandler under IStoragePolicy checks.
 * After a normal insert, a report task h_2 may be scheduled, but only if 30 seconds have passed
 * since the time last recorded for the event type.
 */
package com.huawei.hms.analytics.framework.c;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.SyncManager;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.policy.IStoragePolicy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runnable that holds one batch of events; the fields are filled by one of the constructors and by
 * callers setting a and b_3 before run() executes.
 */
public final class d implements Runnable {
    /**
     * Service tag of the batch; it selects the session settings, time record, storage handler and
     * policy that the rest of the class uses.
     */
    private String c;

    /**
     * Event type, copied onto every Event built here and used as the key into the per-tag time
     * record when deciding whether to report.
     */
    private String d;

    /**
     * Event time in milliseconds, fixed once at construction, so every event built from the same
     * JSON batch carries the same time.
     */
    private long e;

    /**
     * Session name from the session lookup; it stays null when the type does not match or sessions
     * are disabled for the tag.
     */
    private String g;

    /**
     * Second value from the session lookup, written to each Event as text; it stays false when no
     * session lookup happens.
     */
    private boolean h;

    /**
     * Already stored events, set only by the List<Event> constructor; when present, run() rewrites
     * their content and stores them instead of building new events.
     */
    private List<Event> i;

    /**
     * When true, event content is kept as plain JSON text and run() passes the built batch to a k
     * task instead of local storage; callers must set it before run().
     */
    public boolean a;

    /**
     * Optional callback; run() consults it for the service tag, and it is passed on to the k and
     * h_2 tasks.
     */
    public ICallback b_3;

    /**
     * JSON payloads copied from the caller's list; it stays null when that list is null.
     */
    private List<JSONObject> f;

    /**
     * Passes a time of 0, which the main constructor replaces with the current clock time.
     */
    public d(String serviceTag, String eventType, List<JSONObject> list) {
        this(serviceTag, eventType, list, 0L);
    }

    /**
     * Captures the tag, type and time, then attaches session data only for one specific event type
     * whose sessions are enabled for this tag.
     */
    public d(String serviceTag, String eventType, List<JSONObject> list, long time) {
        this.c = serviceTag;
        // Zero is a sentinel for "now"; any other value, including negative ones, is used exactly
        // as given.
        this.e = time == 0L ? System.currentTimeMillis() : time;
        if (list != null) {
            // A new list is made so later changes to the caller's list do not affect this batch,
            // but the JSONObject elements themselves are shared and are changed later by a(List,
            // JSONObject).
            this.f = new ArrayList<>(list);
        }
        this.d = eventType;
        // Builds the event-type string that triggers session handling, assembling it character by
        // character.
        char[] typeChars = new char[4];
        typeChars[0] = (char) (0x914 ^ 0x97b);
        typeChars[1] = (char) (typeChars[0] ^ 0x1f);
        typeChars[3] = (char) (typeChars[1] ^ 2);
        typeChars[2] = (char) (typeChars[1] ^ 0x15);
        String sessionEventType = new String(typeChars).intern();
        // Both checks must pass: the type must equal the built string, and the tag's configuration
        // from b.b must enable sessions for that type.
        if (sessionEventType.equals(eventType) && com.huawei.hms.analytics.framework.b.b.a().a(serviceTag).isEnableSession(sessionEventType)) {
            // The session lookup receives the event time e, so it must run after e has been set
            // above.
            com.huawei.hms.analytics.framework.e.b session = com.huawei.hms.analytics.framework.e.a_2.a().a(serviceTag, this.e);
            this.g = session.a();
            this.h = session.b();
        }
    }

    public d(List<Event> list) {
        if (list != null && list.size() > 0) {
            this.i = new ArrayList<>(list);
            // Tag and type are taken from the first event only; the batch is assumed to share
            // them.
            this.c = this.i.get(0).getServiceTag();
            this.d = this.i.get(0).getEvtType();
        }
    }

    /**
     * Converts one JSON payload into an Event and appends it to list; it removes four keys from
     * the object first, so the stored content no longer holds them and the caller's JSONObject is
     * changed.
     */
    public final void a(List<Event> list, JSONObject object) {
        char[] idChars = new char[8];
        idChars[2] = (char) (0x5800 ^ 0x5876);
        idChars[1] = (char) (idChars[2] ^ 0x13);
        idChars[6] = (char) (idChars[2] ^ 0x3f);
        idChars[5] = (char) (idChars[6] ^ 0x3d);
        idChars[4] = (char) (idChars[1] ^ 0xb);
        idChars[7] = (char) (idChars[5] ^ 0x10);
        idChars[3] = (char) (idChars[4] ^ 0xb);
        idChars[0] = (char) (idChars[4] ^ 0x30);
        // JSONObject.remove returns the removed value, or null when the key is absent. The cast
        // needs that value to be a String or absent, otherwise it throws ClassCastException.
        String eventId = (String) object.remove(new String(idChars).intern());
        char[] associationChars = new char[3];
        associationChars[1] = (char) (0xffffcacd ^ 0xffffcaa4);
        associationChars[0] = (char) (associationChars[1] ^ 0x37);
        associationChars[2] = (char) (associationChars[0] ^ 0x3a);
        // Second removed key, read the same way and used as the association id.
        String associationId = (String) object.remove(new String(associationChars).intern());
        char[] pidChars = new char[4];
        pidChars[1] = (char) (0xffffceea ^ 0xffffce9a);
        pidChars[3] = (char) (pidChars[1] ^ 0x14);
        pidChars[0] = (char) (pidChars[3] ^ 0x3a);
        pidChars[2] = (char) (pidChars[3] ^ 0xd);
        // Third removed key, used as the pid.
        String pid = (String) object.remove(new String(pidChars).intern());
        char[] flagChars = {(char) (0xffffa913 ^ 0xffffa975)};
        // Fourth removed key; it is kept as an Object so that a missing value leaves the Event's
        // push flag untouched.
        Object pushFlag = object.remove(new String(flagChars).intern());
        Event event = new Event();
        event.setServiceTag(this.c);
        event.setEvtType(this.d);
        event.setEvtId(eventId);
        // The shared construction time is written as decimal text, for example 1700000000000L
        // becomes "1700000000000".
        event.setEvtTime(String.valueOf(this.e));
        // The boolean from the session lookup is stored as the text "true" or "false".
        event.setSessionid(String.valueOf(this.h));
        event.setSessionName(this.g);
        event.setAssociationid(associationId);
        event.setPid(pid);
        if (pushFlag != null) {
            // The value is cast only when present, so it must be a String; any other type throws
            // here.
            event.setPushEvtFlag((String) pushFlag);
        }
        // Content is taken only after the removals, so it holds the payload minus the four keys.
        String content = object.toString();
        if (!this.a) {
            // Content is passed through b.a only when a is false, which is the storage path; on
            // the k path it stays plain JSON text.
            content = b.a(content);
        }
        event.setContent(content);
        list.add(event);
    }

    @Override
    public final void run() {
        // Builds the log tag used throughout run(), assembling it character by character.
        char[] tagChars = new char[13];
        tagChars[5] = (char) (0xffffedf9 ^ 0xffffed9d);
        tagChars[3] = (char) (tagChars[5] ^ 0xb);
        tagChars[10] = (char) (tagChars[5] ^ 0xd);
        tagChars[0] = (char) (tagChars[3] ^ 0x3d);
        tagChars[12] = (char) (tagChars[5] ^ 0xa);
        tagChars[1] = (char) (tagChars[5] ^ 1);
        tagChars[7] = (char) (tagChars[0] ^ 0x3b);
        tagChars[6] = (char) (tagChars[1] ^ 0x28);
        tagChars[9] = (char) (tagChars[3] ^ 0x1c);
        tagChars[4] = (char) (tagChars[1] ^ 0x17);
        tagChars[11] = (char) (tagChars[6] ^ 0x22);
        tagChars[2] = (char) (tagChars[4] ^ 0x11);
        tagChars[8] = (char) (tagChars[7] ^ 0x1a);
        String tag = new String(tagChars).intern();
        try {
            SyncManager syncManager = SyncManager.getInstance();
            char[] firstKeyChars = new char[13];
            firstKeyChars[4] = (char) (0xffffb691 ^ 0xffffb6fe);
            firstKeyChars[12] = (char) (firstKeyChars[4] ^ 0xa);
            firstKeyChars[0] = (char) (firstKeyChars[4] ^ 0x1d);
            firstKeyChars[6] = (char) (firstKeyChars[12] ^ 0x3a);
            firstKeyChars[2] = (char) (firstKeyChars[4] ^ 8);
            firstKeyChars[5] = (char) (firstKeyChars[6] ^ 0x31);
            firstKeyChars[9] = (char) (firstKeyChars[4] ^ 0xe);
            firstKeyChars[1] = (char) (firstKeyChars[0] ^ 0x17);
            firstKeyChars[7] = (char) (firstKeyChars[12] ^ 6);
            firstKeyChars[3] = (char) (firstKeyChars[0] ^ 0x1b);
            firstKeyChars[11] = (char) (firstKeyChars[4] ^ 8);
            firstKeyChars[10] = (char) (firstKeyChars[11] ^ 9);
            firstKeyChars[8] = (char) (firstKeyChars[0] ^ 0x1a);
            // First await with a 2000 ms limit; the two calls run one after the other, so run()
            // can block for about 4 seconds before any event is handled.
            syncManager.await(new String(firstKeyChars).intern(), 2000L);
            SyncManager secondSyncManager = SyncManager.getInstance();
            char[] secondKeyChars = new char[9];
            secondKeyChars[1] = (char) (0x40fc ^ 0x409d);
            secondKeyChars[0] = (char) (secondKeyChars[1] ^ 0);
            secondKeyChars[5] = (char) (secondKeyChars[1] ^ 0x15);
            secondKeyChars[8] = (char) (secondKeyChars[5] ^ 0x1f);
            secondKeyChars[2] = (char) (secondKeyChars[0] ^ 8);
            secondKeyChars[6] = (char) (secondKeyChars[5] ^ 0x15);
            secondKeyChars[7] = (char) (secondKeyChars[5] ^ 7);
            secondKeyChars[4] = (char) (secondKeyChars[7] ^ 0x2c);
            secondKeyChars[3] = (char) (secondKeyChars[6] ^ 5);
            // Second await with its own 2000 ms limit, made only after the first returns.
            secondSyncManager.await(new String(secondKeyChars).intern(), 2000L);
        } catch (InterruptedException e) {
            char[] msgChars = new char[15];
            msgChars[5] = (char) (0x6945 ^ 0x6936);
            msgChars[10] = (char) (msgChars[5] ^ 0x16);
            msgChars[14] = (char) (msgChars[10] ^ 0x17);
            msgChars[1] = (char) (msgChars[10] ^ 4);
            msgChars[3] = (char) (msgChars[5] ^ 7);
            msgChars[6] = (char) (msgChars[10] ^ 0x1c);
            msgChars[11] = (char) (msgChars[6] ^ 0xb);
            msgChars[8] = (char) (msgChars[1] ^ 2);
            msgChars[9] = (char) (msgChars[1] ^ 0x41);
            msgChars[4] = (char) (msgChars[3] ^ 0x54);
            msgChars[2] = (char) (msgChars[10] ^ 0xc);
            msgChars[0] = (char) (msgChars[10] ^ 0x12);
            msgChars[13] = (char) (msgChars[9] ^ 0x4f);
            msgChars[12] = (char) (msgChars[4] ^ 0x52);
            msgChars[7] = (char) (msgChars[9] ^ 0x4e);
            // An interruption is only logged and processing goes on, so the batch is still
            // recorded even if the waits were cut short.
            HiLog.e(tag, new String(msgChars).intern());
        }
        ICallback callback = this.b_3;
        // The callback step is skipped entirely when no callback was set.
        if (callback != null) {
            String serviceTag = this.c;
            List<Event> storedEvents = this.i;
            char[] firstIdChars = new char[10];
            firstIdChars[1] = (char) (0xffffa18a ^ 0xffffa1c6);
            firstIdChars[9] = (char) (firstIdChars[1] ^ 0x3c);
            firstIdChars[6] = (char) (firstIdChars[1] ^ 0x24);
            firstIdChars[4] = (char) (firstIdChars[9] ^ 0x1e);
            firstIdChars[5] = (char) (firstIdChars[1] ^ 0x2f);
            firstIdChars[2] = (char) (firstIdChars[6] ^ 9);
            firstIdChars[0] = (char) (firstIdChars[2] ^ 0x45);
            firstIdChars[8] = (char) (firstIdChars[9] ^ 0);
            firstIdChars[3] = (char) (firstIdChars[5] ^ 0x16);
            firstIdChars[7] = (char) (firstIdChars[6] ^ 0x29);
            // First of two event ids compared against the batch, assembled character by character.
            String firstEventId = new String(firstIdChars).intern();
            boolean noMatchingEvent = false;
            char[] secondIdChars = new char[13];
            secondIdChars[12] = (char) (0xffffdc87 ^ 0xffffdce9);
            secondIdChars[5] = (char) (secondIdChars[12] ^ 7);
            secondIdChars[3] = (char) (secondIdChars[5] ^ 0x19);
            secondIdChars[6] = (char) (secondIdChars[3] ^ 2);
            secondIdChars[0] = (char) (secondIdChars[12] ^ 0x4a);
            secondIdChars[2] = (char) (secondIdChars[6] ^ 2);
            secondIdChars[7] = (char) (secondIdChars[0] ^ 0x57);
            secondIdChars[11] = (char) (secondIdChars[5] ^ 0xc);
            secondIdChars[4] = (char) (secondIdChars[12] ^ 0x28);
            secondIdChars[8] = (char) (secondIdChars[4] ^ 0x32);
            secondIdChars[9] = (char) (secondIdChars[3] ^ 0x3f);
            secondIdChars[1] = (char) (secondIdChars[5] ^ 0x28);
            secondIdChars[10] = (char) (secondIdChars[9] ^ 0x3f);
            // Second event id, compared together with the first in both loops below.
            String secondEventId = new String(secondIdChars).intern();
            // stays false as soon as one entry of the batch carries either event id
            check: {
                if (storedEvents != null) {
                    for (Event event : storedEvents) {
                        // Stored events are compared by getEvtId(); a null id would throw here, so
                        // stored events are expected to carry ids.
                        if (!event.getEvtId().equals(secondEventId) && !event.getEvtId().equals(firstEventId)) {
                            continue;
                        }
                        break check;
                    }
                }
                List<JSONObject> jsonList = this.f;
                if (jsonList != null) {
                    for (JSONObject object : jsonList) {
                        char[] keyChars = new char[8];
                        keyChars[2] = (char) (0xffffe6b7 ^ 0xffffe6c1);
                        keyChars[3] = (char) (keyChars[2] ^ 0x13);
                        keyChars[1] = (char) (keyChars[2] ^ 0x13);
                        keyChars[6] = (char) (keyChars[3] ^ 0x2c);
                        keyChars[4] = (char) (keyChars[3] ^ 0xb);
                        keyChars[0] = (char) (keyChars[1] ^ 0x3b);
                        keyChars[5] = (char) (keyChars[0] ^ 0x2a);
                        keyChars[7] = (char) (keyChars[0] ^ 0x3a);
                        // JSON payloads are compared by a key read with optString, which returns
                        // an empty string when the key is missing, so a missing key never matches.
                        String idKey = new String(keyChars).intern();
                        if (!secondEventId.equals(object.optString(idKey)) && !firstEventId.equals(object.optString(idKey))) {
                            continue;
                        }
                        break check;
                    }
                }
                // Reached only when neither list holds a matching id, including when both lists
                // are null; for example, a batch whose single payload carries the first id leaves
                // this false.
                noMatchingEvent = true;
            }
            // The answer only decides whether an info line is logged; processing continues the
            // same way either way.
            if (callback.isAAIDChanged(serviceTag, noMatchingEvent)) {
                char[] msgChars = new char[12];
                msgChars[4] = (char) (0x3b76 ^ 0x3b56);
                msgChars[6] = (char) (msgChars[4] ^ 0x48);
                msgChars[7] = (char) (msgChars[4] ^ 0x41);
                msgChars[3] = (char) (msgChars[4] ^ 0x44);
                msgChars[11] = (char) (msgChars[6] ^ 0xc);
                msgChars[2] = (char) (msgChars[7] ^ 8);
                msgChars[0] = (char) (msgChars[2] ^ 8);
                msgChars[5] = (char) (msgChars[3] ^ 7);
                msgChars[1] = (char) (msgChars[6] ^ 9);
                msgChars[9] = (char) (msgChars[6] ^ 0xf);
                msgChars[8] = (char) (msgChars[2] ^ 7);
                msgChars[10] = (char) (msgChars[2] ^ 0xc);
                HiLog.i(tag, new String(msgChars).intern());
            }
        }
        // The stored-events path returns early, so it never reaches the JSON branch; a single
        // instance only has one of the two lists set by its constructor.
        List<Event> events = this.i;
        if (events != null) {
            for (Event event : events) {
                // Each stored event's content is passed through b.a and written back in place
                // before the list goes to storage.
                event.setContent(b.a(event.getContent()));
            }
            a(events);
            return;
        }
        // Nothing is done when there are no JSON payloads.
        if (this.f == null) {
            return;
        }
        List<Event> list = new ArrayList<>();
        for (JSONObject object : this.f) {
            // Each payload produces exactly one Event, so list ends up the same size as f and is
            // empty only when f is empty.
            a(list, object);
        }
        if (list.size() == 0) {
            return;
        }
        // With a set, the events built above kept plain JSON content and are handed off as a k
        // task together with the tag, type and callback, bypassing local storage.
        if (this.a) {
            com.huawei.hms.analytics.framework.f.a_2.b().a(new k(this.c, this.d, list, this.b_3));
            return;
        }
        // Otherwise the batch, with content already passed through b.a, goes to storage.
        a(list);
    }

    /**
     * Decides whether to schedule a report for this tag and type, enforcing a gap of more than 30
     * seconds since the last recorded time.
     */
    private void a() {
        String serviceTag = this.c;
        // Per-tag time record from the b.b registry; it may be null, for example when no record
        // exists for the tag.
        com.huawei.hms.analytics.framework.b.c timeRecord = com.huawei.hms.analytics.framework.b.b.a().b(serviceTag);
        char[] tagChars = new char[13];
        tagChars[6] = (char) (0xffffd914 ^ 0xffffd959);
        tagChars[10] = (char) (tagChars[6] ^ 0x24);
        tagChars[7] = (char) (tagChars[6] ^ 0x24);
        tagChars[1] = (char) (tagChars[10] ^ 0xc);
        tagChars[2] = (char) (tagChars[1] ^ 6);
        tagChars[9] = (char) (tagChars[6] ^ 0x3e);
        tagChars[11] = (char) (tagChars[7] ^ 6);
        tagChars[5] = (char) (tagChars[2] ^ 7);
        tagChars[0] = (char) (tagChars[7] ^ 0x3b);
        tagChars[8] = (char) (tagChars[9] ^ 0);
        tagChars[3] = (char) (tagChars[7] ^ 6);
        tagChars[4] = (char) (tagChars[10] ^ 0x1b);
        tagChars[12] = (char) (tagChars[3] ^ 1);
        String tag = new String(tagChars).intern();
        // Without a time record no report can be scheduled, so it logs a warning and stops.
        if (timeRecord == null) {
            char[] msgChars = new char[31];
            msgChars[2] = (char) (0x2806 ^ 0x2872);
            msgChars[26] = (char) (msgChars[2] ^ 0x11);
            msgChars[17] = (char) (msgChars[26] ^ 3);
            msgChars[3] = (char) (msgChars[2] ^ 0x54);
            msgChars[28] = (char) (msgChars[3] ^ 0x52);
            msgChars[18] = (char) (msgChars[17] ^ 0xf);
            msgChars[24] = (char) (msgChars[28] ^ 0x1d);
            msgChars[23] = (char) (msgChars[28] ^ 0x14);
            msgChars[19] = (char) (msgChars[24] ^ 8);
            msgChars[9] = (char) (msgChars[24] ^ 0x18);
            msgChars[13] = (char) (msgChars[28] ^ 0x52);
            msgChars[14] = (char) (msgChars[13] ^ 0x43);
            msgChars[7] = (char) (msgChars[18] ^ 4);
            msgChars[10] = (char) (msgChars[9] ^ 0x18);
            msgChars[30] = (char) (msgChars[23] ^ 0x14);
            msgChars[8] = (char) (msgChars[19] ^ 2);
            msgChars[4] = (char) (msgChars[17] ^ 0);
            msgChars[29] = (char) (msgChars[24] ^ 0);
            msgChars[1] = (char) (msgChars[30] ^ 0x17);
            msgChars[5] = (char) (msgChars[14] ^ 0x11);
            msgChars[27] = (char) (msgChars[1] ^ 0x17);
            msgChars[11] = (char) (msgChars[9] ^ 5);
            msgChars[0] = (char) (msgChars[28] ^ 0x15);
            msgChars[25] = (char) (msgChars[2] ^ 0x54);
            msgChars[22] = (char) (msgChars[13] ^ 0x4e);
            msgChars[20] = (char) (msgChars[17] ^ 0x46);
            msgChars[21] = (char) (msgChars[18] ^ 0);
            msgChars[6] = (char) (msgChars[7] ^ 0xc);
            msgChars[16] = (char) (msgChars[22] ^ 0);
            msgChars[15] = (char) (msgChars[16] ^ 1);
            msgChars[12] = (char) (msgChars[15] ^ 4);
            HiLog.w(tag, new String(msgChars).intern());
            return;
        }
        // Last time recorded for this event type, in milliseconds, compared against the clock.
        long lastReportTime = timeRecord.a(this.d);
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must strictly exceed 30000 ms; for example, last 100000 and now 125000 gives
        // 25000, which is skipped, while now 131000 gives 31000, which schedules a report.
        if (currentTimeMillis - lastReportTime > 30000L) {
            char[] msgChars = new char[21];
            msgChars[9] = (char) (0x674d ^ 0x672c);
            msgChars[18] = (char) (msgChars[9] ^ 0x13);
            msgChars[13] = (char) (msgChars[18] ^ 0x52);
            msgChars[15] = (char) (msgChars[18] ^ 0x17);
            msgChars[5] = (char) (msgChars[18] ^ 0x52);
            msgChars[11] = (char) (msgChars[5] ^ 0x54);
            msgChars[6] = (char) (msgChars[11] ^ 0);
            msgChars[4] = (char) (msgChars[11] ^ 0x1a);
            msgChars[8] = (char) (msgChars[13] ^ 0);
            msgChars[12] = (char) (msgChars[8] ^ 0x4f);
            msgChars[14] = (char) (msgChars[18] ^ 0);
            msgChars[16] = (char) (msgChars[9] ^ 0x11);
            msgChars[1] = (char) (msgChars[13] ^ 0x45);
            msgChars[19] = (char) (msgChars[16] ^ 4);
            msgChars[7] = (char) (msgChars[16] ^ 0x1f);
            msgChars[0] = (char) (msgChars[5] ^ 0x42);
            msgChars[2] = (char) (msgChars[19] ^ 0x13);
            msgChars[17] = (char) (msgChars[15] ^ 0xa);
            msgChars[10] = (char) (msgChars[4] ^ 0x1b);
            msgChars[3] = (char) (msgChars[2] ^ 0xe);
            msgChars[20] = (char) (msgChars[7] ^ 0x4e);
            HiLog.d(tag, new String(msgChars).intern());
            // The new time is recorded before the task is submitted, so a later call within the
            // next 30 seconds falls into the warning branch instead of scheduling again.
            timeRecord.a(this.d, currentTimeMillis);
            // Hands an h_2 task with the tag, type and callback to f.a_2.b() for execution.
            com.huawei.hms.analytics.framework.f.a_2.b().a(new h_2(this.c, this.d, this.b_3));
            return;
        }
        char[] msgChars = new char[35];
        msgChars[30] = (char) (0xffff8fbe ^ 0xffff8f9e);
        msgChars[11] = (char) (msgChars[30] ^ 0x54);
        msgChars[21] = (char) (msgChars[30] ^ 0x4e);
        msgChars[34] = (char) (msgChars[21] ^ 0x4e);
        msgChars[10] = (char) (msgChars[21] ^ 0x4e);
        msgChars[15] = (char) (msgChars[21] ^ 1);
        msgChars[13] = (char) (msgChars[21] ^ 3);
        msgChars[28] = (char) (msgChars[21] ^ 0x4e);
        msgChars[26] = (char) (msgChars[34] ^ 0x41);
        msgChars[1] = (char) (msgChars[11] ^ 1);
        msgChars[23] = (char) (msgChars[34] ^ 0x45);
        msgChars[33] = (char) (msgChars[10] ^ 0x53);
        msgChars[14] = (char) (msgChars[34] ^ 0x45);
        msgChars[25] = (char) (msgChars[28] ^ 0x56);
        msgChars[9] = (char) (msgChars[23] ^ 0x11);
        msgChars[4] = (char) (msgChars[11] ^ 0x26);
        msgChars[0] = (char) (msgChars[15] ^ 0xe);
        msgChars[7] = (char) (msgChars[28] ^ 0x4f);
        msgChars[20] = (char) (msgChars[23] ^ 0xc);
        msgChars[22] = (char) (msgChars[9] ^ 0);
        msgChars[12] = (char) (msgChars[25] ^ 0x1f);
        msgChars[24] = (char) (msgChars[1] ^ 7);
        msgChars[2] = (char) (msgChars[20] ^ 0x1d);
        msgChars[8] = (char) (msgChars[11] ^ 6);
        msgChars[6] = (char) (msgChars[14] ^ 0x15);
        msgChars[16] = (char) (msgChars[15] ^ 0x1a);
        msgChars[32] = (char) (msgChars[16] ^ 0x45);
        msgChars[18] = (char) (msgChars[34] ^ 0xe);
        msgChars[27] = (char) (msgChars[21] ^ 2);
        msgChars[17] = (char) (msgChars[8] ^ 6);
        msgChars[19] = (char) (msgChars[2] ^ 0x54);
        msgChars[31] = (char) (msgChars[14] ^ 0x56);
        msgChars[5] = (char) (msgChars[23] ^ 0);
        msgChars[29] = (char) (msgChars[31] ^ 0xf);
        msgChars[3] = (char) (msgChars[8] ^ 0x1d);
        // Within the 30-second window only a warning is logged; the events stay stored for a later
        // report.
        HiLog.w(tag, new String(msgChars).intern());
    }

    /**
     * Writes a batch to this tag's storage, choosing among four cases from the policy and the
     * current row count, and may then trigger the report check.
     */
    private void a(List<Event> list) {
        // Storage handler and policy are both looked up by service tag; either may be null.
        IStorageHandler storageHandler = com.huawei.hms.analytics.framework.a.a_2.a(this.c);
        IStoragePolicy policy = com.huawei.hms.analytics.framework.a.a_2.b(this.c);
        char[] tagChars = new char[13];
        tagChars[10] = (char) (0x3d9c ^ 0x3df5);
        tagChars[0] = (char) (tagChars[10] ^ 0x3b);
        tagChars[12] = (char) (tagChars[10] ^ 7);
        tagChars[1] = (char) (tagChars[0] ^ 0x37);
        tagChars[11] = (char) (tagChars[0] ^ 0x3d);
        tagChars[7] = (char) (tagChars[1] ^ 0xc);
        tagChars[9] = (char) (tagChars[7] ^ 0x1a);
        tagChars[2] = (char) (tagChars[11] ^ 0xc);
        tagChars[6] = (char) (tagChars[0] ^ 0x1f);
        tagChars[3] = (char) (tagChars[2] ^ 0xc);
        tagChars[8] = (char) (tagChars[12] ^ 0x1d);
        tagChars[5] = (char) (tagChars[12] ^ 0xa);
        tagChars[4] = (char) (tagChars[1] ^ 0x17);
        String tag = new String(tagChars).intern();
        // If either lookup failed, the batch is only logged as an error and dropped.
        if (storageHandler == null || policy == null) {
            char[] msgChars = new char[23];
            msgChars[11] = (char) (0xffffea6a ^ 0xffffea06);
            msgChars[15] = (char) (msgChars[11] ^ 5);
            msgChars[9] = (char) (msgChars[11] ^ 2);
            msgChars[7] = (char) (msgChars[9] ^ 0x26);
            msgChars[20] = (char) (msgChars[15] ^ 5);
            msgChars[3] = (char) (msgChars[20] ^ 0x1e);
            msgChars[21] = (char) (msgChars[9] ^ 2);
            msgChars[5] = (char) (msgChars[20] ^ 0xb);
            msgChars[6] = (char) (msgChars[5] ^ 2);
            msgChars[10] = (char) (msgChars[11] ^ 8);
            msgChars[16] = (char) (msgChars[21] ^ 0x1f);
            msgChars[2] = (char) (msgChars[15] ^ 6);
            msgChars[4] = (char) (msgChars[3] ^ 0x13);
            msgChars[14] = (char) (msgChars[3] ^ 0x52);
            msgChars[13] = (char) (msgChars[20] ^ 0x1e);
            msgChars[1] = (char) (msgChars[13] ^ 6);
            msgChars[17] = (char) (msgChars[20] ^ 0x4c);
            msgChars[8] = (char) (msgChars[14] ^ 0x41);
            msgChars[12] = (char) (msgChars[1] ^ 0x11);
            msgChars[22] = (char) (msgChars[7] ^ 0x69);
            msgChars[18] = (char) (msgChars[5] ^ 9);
            msgChars[0] = (char) (msgChars[7] ^ 0x3b);
            msgChars[19] = (char) (msgChars[6] ^ 0x10);
            HiLog.e(tag, new String(msgChars).intern());
        } else if (policy.decide(IStoragePolicy.PolicyType.STORAGELENGTH, new String(a(1482116070 - 1275283851 + 41)).intern())) {
            char[] msgChars = new char[46];
            msgChars[8] = (char) (0x14cd ^ 0x14bf);
            msgChars[37] = (char) (msgChars[8] ^ 0);
            msgChars[34] = (char) (msgChars[37] ^ 0x1e);
            msgChars[14] = (char) (msgChars[8] ^ 0x1f);
            msgChars[10] = (char) (msgChars[8] ^ 0x13);
            msgChars[9] = (char) (msgChars[14] ^ 8);
            msgChars[24] = (char) (msgChars[9] ^ 1);
            msgChars[41] = (char) (msgChars[8] ^ 0x52);
            msgChars[16] = (char) (msgChars[24] ^ 0x1c);
            msgChars[26] = (char) (msgChars[37] ^ 0x1e);
            msgChars[28] = (char) (msgChars[24] ^ 0xa);
            msgChars[23] = (char) (msgChars[28] ^ 0xb);
            msgChars[1] = (char) (msgChars[23] ^ 7);
            msgChars[19] = (char) (msgChars[34] ^ 5);
            msgChars[36] = (char) (msgChars[16] ^ 0x19);
            msgChars[32] = (char) (msgChars[24] ^ 0x48);
            msgChars[2] = (char) (msgChars[10] ^ 0x41);
            msgChars[25] = (char) (msgChars[14] ^ 0x4d);
            msgChars[17] = (char) (msgChars[32] ^ 0xc);
            msgChars[44] = (char) (msgChars[36] ^ 0xd);
            msgChars[4] = (char) (msgChars[44] ^ 5);
            msgChars[7] = (char) (msgChars[17] ^ 0);
            msgChars[18] = (char) (msgChars[4] ^ 5);
            msgChars[3] = (char) (msgChars[2] ^ 0x46);
            msgChars[5] = (char) (msgChars[41] ^ 0x4c);
            msgChars[29] = (char) (msgChars[10] ^ 6);
            msgChars[20] = (char) (msgChars[8] ^ 0x1f);
            msgChars[6] = (char) (msgChars[2] ^ 0x45);
            msgChars[40] = (char) (msgChars[9] ^ 7);
            msgChars[30] = (char) (msgChars[32] ^ 0x58);
            msgChars[22] = (char) (msgChars[29] ^ 0x13);
            msgChars[45] = (char) (msgChars[9] ^ 0);
            msgChars[0] = (char) (msgChars[34] ^ 8);
            msgChars[15] = (char) (msgChars[22] ^ 0x15);
            msgChars[33] = (char) (msgChars[34] ^ 0xf);
            msgChars[21] = (char) (msgChars[0] ^ 0xd);
            msgChars[39] = (char) (msgChars[3] ^ 2);
            msgChars[43] = (char) (msgChars[16] ^ 0x11);
            msgChars[38] = (char) (msgChars[3] ^ 0x46);
            msgChars[13] = (char) (msgChars[17] ^ 0);
            msgChars[11] = (char) (msgChars[6] ^ 6);
            msgChars[12] = (char) (msgChars[7] ^ 0x48);
            msgChars[42] = (char) (msgChars[5] ^ 0xa);
            msgChars[27] = (char) (msgChars[12] ^ 0xd);
            msgChars[31] = (char) (msgChars[21] ^ 1);
            msgChars[35] = (char) (msgChars[17] ^ 0x45);
            HiLog.e(tag, new String(msgChars).intern());
            // deleteAll is called here, unlike the over-limit branch below, which deletes only by
            // this tag.
            storageHandler.deleteAll();
            storageHandler.insertEx(list);
        } else {
            // Row count for this tag alone, read before inserting, which decides which of the
            // three cases below applies.
            long count = storageHandler.count(this.c);
            if (count == 0L) {
                // A batch going into empty storage is inserted and only logged; this branch never
                // reaches the report check.
                storageHandler.insertEx(list);
                char[] msgChars = new char[20];
                msgChars[1] = (char) (0x5a26 ^ 0x5a43);
                msgChars[19] = (char) (msgChars[1] ^ 0x54);
                msgChars[17] = (char) (msgChars[1] ^ 0x5f);
                msgChars[8] = (char) (msgChars[1] ^ 0x13);
                msgChars[15] = (char) (msgChars[8] ^ 0xc);
                msgChars[2] = (char) (msgChars[15] ^ 0x19);
                msgChars[14] = (char) (msgChars[19] ^ 0x58);
                msgChars[18] = (char) (msgChars[17] ^ 0x1a);
                msgChars[13] = (char) (msgChars[19] ^ 0x42);
                msgChars[9] = (char) (msgChars[18] ^ 0x45);
                msgChars[12] = (char) (msgChars[19] ^ 0x11);
                msgChars[3] = (char) (msgChars[2] ^ 0xc);
                msgChars[4] = (char) (msgChars[17] ^ 0x48);
                msgChars[5] = (char) (msgChars[12] ^ 0x44);
                msgChars[6] = (char) (msgChars[13] ^ 0x53);
                msgChars[10] = (char) (msgChars[5] ^ 0xa);
                msgChars[0] = (char) (msgChars[8] ^ 4);
                msgChars[7] = (char) (msgChars[0] ^ 0x17);
                msgChars[11] = (char) (msgChars[1] ^ 0x11);
                msgChars[16] = (char) (msgChars[12] ^ 0x45);
                HiLog.d(tag, new String(msgChars).intern());
            } else if (count > 5000L) {
                char[] msgChars = new char[44];
                msgChars[0] = (char) (0x4178 ^ 0x411c);
                msgChars[6] = (char) (msgChars[0] ^ 1);
                msgChars[22] = (char) (msgChars[6] ^ 0x11);
                msgChars[30] = (char) (msgChars[0] ^ 0x48);
                msgChars[5] = (char) (msgChars[30] ^ 0x40);
                msgChars[29] = (char) (msgChars[5] ^ 9);
                msgChars[18] = (char) (msgChars[22] ^ 0x18);
                msgChars[36] = (char) (msgChars[0] ^ 0x44);
                msgChars[26] = (char) (msgChars[29] ^ 0x16);
                msgChars[32] = (char) (msgChars[0] ^ 8);
                msgChars[17] = (char) (msgChars[22] ^ 0x54);
                msgChars[12] = (char) (msgChars[36] ^ 0x48);
                msgChars[19] = (char) (msgChars[30] ^ 0x45);
                msgChars[24] = (char) (msgChars[32] ^ 8);
                msgChars[4] = (char) (msgChars[32] ^ 5);
                msgChars[37] = (char) (msgChars[0] ^ 0);
                msgChars[1] = (char) (msgChars[36] ^ 0x42);
                msgChars[21] = (char) (msgChars[30] ^ 0x45);
                msgChars[8] = (char) (msgChars[12] ^ 0x1a);
                msgChars[15] = (char) (msgChars[17] ^ 0x41);
                msgChars[42] = (char) (msgChars[24] ^ 8);
                msgChars[13] = (char) (msgChars[1] ^ 0x42);
                msgChars[9] = (char) (msgChars[21] ^ 0xc);
                msgChars[3] = (char) (msgChars[29] ^ 3);
                msgChars[40] = (char) (msgChars[42] ^ 0xa);
                msgChars[16] = (char) (msgChars[26] ^ 0xb);
                msgChars[27] = (char) (msgChars[32] ^ 5);
                msgChars[39] = (char) (msgChars[21] ^ 0x49);
                msgChars[38] = (char) (msgChars[40] ^ 4);
                msgChars[33] = (char) (msgChars[42] ^ 9);
                msgChars[14] = (char) (msgChars[12] ^ 5);
                msgChars[2] = (char) (msgChars[32] ^ 0x4c);
                msgChars[11] = (char) (msgChars[18] ^ 0xf);
                msgChars[41] = (char) (msgChars[2] ^ 0x49);
                msgChars[43] = (char) (msgChars[3] ^ 3);
                msgChars[23] = (char) (msgChars[0] ^ 1);
                msgChars[34] = (char) (msgChars[22] ^ 0x15);
                msgChars[31] = (char) (msgChars[41] ^ 0xa);
                msgChars[20] = (char) (msgChars[33] ^ 8);
                msgChars[28] = (char) (msgChars[3] ^ 0x1c);
                msgChars[35] = (char) (msgChars[28] ^ 8);
                msgChars[25] = (char) (msgChars[38] ^ 0x42);
                msgChars[10] = (char) (msgChars[17] ^ 0x41);
                msgChars[7] = (char) (msgChars[27] ^ 0x49);
                HiLog.e(tag, new String(msgChars).intern());
                storageHandler.deleteByTag(this.c);
                storageHandler.insertEx(list);
                return;
            } else {
                storageHandler.insertEx(list);
                // The count is read again after the insert, so the policy sees the total including
                // this batch; for example, 40 stored plus 10 new gives 50.
                long newCount = storageHandler.count(this.c);
                char[] msgChars = new char[18];
                msgChars[3] = (char) (0x405d ^ 0x4032);
                msgChars[1] = (char) (msgChars[3] ^ 0xa);
                msgChars[9] = (char) (msgChars[1] ^ 0x11);
                msgChars[7] = (char) (msgChars[3] ^ 0xa);
                msgChars[5] = (char) (msgChars[9] ^ 0x10);
                msgChars[6] = (char) (msgChars[3] ^ 0x4f);
                msgChars[12] = (char) (msgChars[5] ^ 0xd);
                msgChars[0] = (char) (msgChars[7] ^ 0x17);
                msgChars[2] = (char) (msgChars[5] ^ 7);
                msgChars[4] = (char) (msgChars[3] ^ 0x1d);
                msgChars[16] = (char) (msgChars[0] ^ 0x48);
                msgChars[8] = (char) (msgChars[7] ^ 0x13);
                msgChars[11] = (char) (msgChars[12] ^ 0x1a);
                msgChars[15] = (char) (msgChars[9] ^ 0x54);
                msgChars[13] = (char) (msgChars[5] ^ 0x1e);
                msgChars[10] = (char) (msgChars[8] ^ 0x56);
                msgChars[14] = (char) (msgChars[3] ^ 0xa);
                msgChars[17] = (char) (msgChars[8] ^ 0x56);
                // The new count is appended to the log message as a number.
                HiLog.i(tag, new String(msgChars).intern() + newCount);
                // Reporting needs two policy checks in order: STORAGESIZE with the new count, then
                // NETWORK; if either fails, the rows stay stored.
                if (policy.decide(IStoragePolicy.PolicyType.STORAGESIZE, newCount)) {
                    if (policy.decide(IStoragePolicy.PolicyType.NETWORK, new String(new char[0]).intern())) {
                        char[] sendChars = new char[21];
                        sendChars[9] = (char) (0x65c3 ^ 0x65a2);
                        sendChars[17] = (char) (sendChars[9] ^ 0xe);
                        sendChars[0] = (char) (sendChars[9] ^ 0x13);
                        sendChars[20] = (char) (sendChars[9] ^ 0x40);
                        sendChars[19] = (char) (sendChars[17] ^ 0x1b);
                        sendChars[15] = (char) (sendChars[20] ^ 0x44);
                        sendChars[6] = (char) (sendChars[9] ^ 0x15);
                        sendChars[2] = (char) (sendChars[19] ^ 0x15);
                        sendChars[5] = (char) (sendChars[17] ^ 0x4f);
                        sendChars[1] = (char) (sendChars[0] ^ 0x17);
                        sendChars[7] = (char) (sendChars[2] ^ 0xe);
                        sendChars[4] = (char) (sendChars[5] ^ 0x59);
                        sendChars[12] = (char) (sendChars[0] ^ 0x1d);
                        sendChars[10] = (char) (sendChars[9] ^ 0x14);
                        sendChars[3] = (char) (sendChars[7] ^ 0xb);
                        sendChars[8] = (char) (sendChars[20] ^ 1);
                        sendChars[13] = (char) (sendChars[19] ^ 0x54);
                        sendChars[11] = (char) (sendChars[20] ^ 0x55);
                        sendChars[16] = (char) (sendChars[1] ^ 0x15);
                        sendChars[14] = (char) (sendChars[8] ^ 0x52);
                        sendChars[18] = (char) (sendChars[17] ^ 0x1d);
                        HiLog.i(tag, new String(sendChars).intern());
                        // Passing both checks does not report at once; a() still applies the
                        // 30-second gap.
                        a();
                    }
                }
            }
        }
    }

    /**
     * Builds a 12-character array whose every character comes from x through a chain of XORs, so
     * the result depends only on the argument and the same x always gives the same string.
     */
    private char[] a(int x) {
        char[] chars = new char[12];
        chars[4] = (char) (x ^ 705);
        chars[8] = (char) (chars[4] ^ 49);
        chars[11] = (char) (chars[8] ^ 22);
        chars[7] = (char) (chars[4] ^ 43);
        chars[5] = (char) (chars[8] ^ 2);
        chars[6] = (char) (chars[7] ^ 11);
        chars[0] = (char) (chars[11] ^ 23);
        chars[9] = (char) (chars[0] ^ 91);
        chars[3] = (char) (chars[11] ^ 16);
        chars[1] = (char) (chars[4] ^ 54);
        chars[2] = (char) (chars[0] ^ 16);
        chars[10] = (char) (chars[9] ^ 74);
        return chars;
    }
}
