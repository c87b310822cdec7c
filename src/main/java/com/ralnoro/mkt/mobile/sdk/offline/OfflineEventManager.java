/*
 * Holds events in memory, stamps each one with session, load and timing data taken from the shared
 * SessionData, and sends them to the server from a background loop, storing them locally when the
 * server cannot be reached. One shared instance from getInstance is run as a Runnable: run enables
 * it and calls flushEvents in a loop, pausing 500 ms per round and waiting on the pending list
 * while it is empty. enqueueEvents prepares each event through prepareEvent, queues it and wakes
 * that loop. flushEvents drains the queue, checks reachability, then hands events to
 * PostEventsTask or PersistEventsTask. Post results come back through onEventsPosted and
 * onEventsPostFailed, and the flushing flag decides whether stored events are read again.
 */
package com.ralnoro.mkt.mobile.sdk.offline;

import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import com.ralnoro.mkt.mobile.sdk.DeviceAndApplicationInfoHelper;
import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.database.EventsDataSource;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;
import com.ralnoro.mkt.mobile.sdk.tasks.PersistEventsTask;
import com.ralnoro.mkt.mobile.sdk.tasks.PostEventsTask;
import com.ralnoro.mkt.mobile.sdk.util.AndroidXorIdProvider;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the body of the background sending thread (Runnable) and as the result handler passed to
 * each PostEventsTask, so post outcomes come back to the same object that queued the events.
 */
public class OfflineEventManager implements Runnable, PostEventsTask.ResultHandler {
    /**
     * Log tag for every message this class writes; it is the simple class name.
     */
    private final String tag = OfflineEventManager.class.getSimpleName();

    /**
     * Built once in the static initializer as the fully qualified class name followed by a
     * four-character suffix; it is final and set before any instance exists.
     */
    private static final String qualifiedTag;
    /**
     * The one registered manager. getInstance creates it lazily, the constructor replaces it, and
     * run sets it back to null when its loop ends so that a later getInstance builds a fresh one.
     */
    private static OfflineEventManager instance;
    /**
     * 5 * 1000 evaluates to 5000 milliseconds.
     */
    private static long timeoutMs = 5 * 1000;
    /**
     * Controls the run loop. It is an AtomicBoolean so that setEnabled or reset, called from
     * another thread, is seen by the looping thread at its next isEnabled check. It starts false,
     * and within this class only run sets it true.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Set true once flushEvents has read and deleted the stored events. It is set back to false in
     * onEventsPostFailed, on an SQLiteException while reading the store, when queued events are
     * persisted because the server was unreachable, and in reset. While it is true, flushEvents
     * skips reading the store but still sends newly queued events.
     */
    private boolean flushing = false;
    /**
     * Supplies a new load identifier each time prepareEvent starts a load. It is created in the
     * constructor, so every instance has its own provider.
     */
    private AndroidXorIdProvider idProvider = null;

    /**
     * Events prepared by enqueueEvents and not yet taken by flushEvents. The Vector is also the
     * monitor: enqueueEvents notifies on it and run waits on it. Both of them, and the snapshot
     * step in flushEvents, synchronize on it, so a batch is added or drained as a unit.
     */
    private List<MobileEvent> pendingEvents = new Vector<MobileEvent>();

    static {
        // Computes the four suffix characters by constant XOR steps, each one from an earlier
        // character, and appends them to the class name. intern makes the suffix share one String
        // instance with any equal string in the pool.
        String name = OfflineEventManager.class.getName();
        char[] chars = new char[4];
        chars[2] = (char) (0xffffadf4 ^ 0xffffad87);
        chars[3] = (char) (chars[2] ^ 0x1a);
        chars[1] = (char) (chars[2] ^ 0x10);
        chars[0] = (char) (chars[2] ^ 0x5d);
        qualifiedTag = name + new String(chars).intern();
    }

    /**
     * Private, so instances come only through getInstance. The constructor registers itself as the
     * shared instance and creates its own id provider. An instance that was registered before is
     * logged about and disabled first, so only one run loop keeps going.
     */
    private OfflineEventManager() {
        // When an older instance is still registered, a notice is logged with text assembled by
        // the XOR steps below. The older one is then switched off so that its loop stops at its
        // next enabled check.
        if (instance != null) {
            char[] chars = new char[39];
            chars[17] = (char) (0x5941 ^ 0x5904);
            chars[5] = (char) (chars[17] ^ 0x26);
            chars[36] = (char) (chars[17] ^ 0x20);
            chars[2] = (char) (chars[17] ^ 0x35);
            chars[26] = (char) (chars[17] ^ 0x22);
            chars[31] = (char) (chars[26] ^ 2);
            chars[15] = (char) (chars[5] ^ 0xd);
            chars[35] = (char) (chars[31] ^ 0x11);
            chars[38] = (char) (chars[15] ^ 0x40);
            chars[21] = (char) (chars[15] ^ 0x1a);
            chars[33] = (char) (chars[15] ^ 0xb);
            chars[3] = (char) (chars[35] ^ 0x18);
            chars[28] = (char) (chars[21] ^ 6);
            chars[23] = (char) (chars[31] ^ 4);
            chars[18] = (char) (chars[35] ^ 2);
            chars[13] = (char) (chars[23] ^ 0xd);
            chars[0] = (char) (chars[13] ^ 0x28);
            chars[37] = (char) (chars[18] ^ 0x12);
            chars[9] = (char) (chars[35] ^ 0x54);
            chars[29] = (char) (chars[26] ^ 0x47);
            chars[7] = (char) (chars[28] ^ 6);
            chars[12] = (char) (chars[28] ^ 0x14);
            chars[19] = (char) (chars[5] ^ 6);
            chars[20] = (char) (chars[33] ^ 0xb);
            chars[22] = (char) (chars[29] ^ 0x6d);
            chars[30] = (char) (chars[15] ^ 0xa);
            chars[27] = (char) (chars[19] ^ 0);
            chars[8] = (char) (chars[29] ^ 0x45);
            chars[25] = (char) (chars[35] ^ 0x15);
            chars[34] = (char) (chars[7] ^ 0x17);
            chars[4] = (char) (chars[13] ^ 5);
            chars[10] = (char) (chars[27] ^ 0x2a);
            chars[1] = (char) (chars[0] ^ 0x31);
            chars[16] = (char) (chars[17] ^ 0x20);
            chars[24] = (char) (chars[34] ^ 0xd);
            chars[32] = (char) (chars[1] ^ 1);
            chars[14] = (char) (chars[2] ^ 0x19);
            chars[11] = (char) (chars[30] ^ 2);
            chars[6] = (char) (chars[13] ^ 0xd);
            SLog.notice(tag, new String(chars).intern());

            // Disable the previous instance
            instance.setEnabled(false);
        }

        // Registration happens inside the constructor, so the static field already points at this
        // object before getInstance assigns the same reference again.
        instance = this;
        // One provider per instance; a replacement instance starts with a new provider.
        idProvider = new AndroidXorIdProvider();
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * managers. It returns the existing instance, including one that reset has disabled. It builds
     * a new one only on the first call or after run has cleared the field.
     */
    public static synchronized OfflineEventManager getInstance() {
        if (instance == null) {
            instance = new OfflineEventManager();
        }

        return instance;
    }

    /**
     * Fills in the session id, load id, csi and extra attributes of one event from the shared
     * SessionData, and moves that session state forward. The session indicator chooses one of
     * three paths: keep the current session without touching session state, continue the current
     * session, or start a new one. A load is then started when needed, and a detail string of
     * markers is written back under the first key. For every indicator other than NO_NEW_SESSION,
     * the event time becomes the last-event time. It is called only from enqueueEvents under the
     * pending-list lock, so calls run one at a time.
     */
    private void prepareEvent(MobileEvent event) {
        // SessionData is shared state: the reads and writes here carry over to the next event
        // prepared. The order in which events are prepared therefore decides how they are split
        // into sessions and loads.
        SessionData sessionData = InternalSingleton.getInternalInstance().getSessionData();
        // Event time in epoch milliseconds. It drives the timeout check, the gaps written to the
        // new-session log, and the stored last-event and last-new-session times.
        long eventTimestamp = event.getEventDateTime().getTime();
        boolean newSession = false;
        // The key is built from a fixed five-character array. The same key is used to read the
        // incoming detail value here and to write the final value back at the end.
        char[] chars = eventDetailKeyChars(1964073453 - 1904304143 + 40);
        String key = new String(chars).intern();
        // May be null; in that case a later marker becomes the whole value instead of being
        // appended after a separator.
        String uri = event.getEventDetail(key);

        // The timeout check is given the event's own timestamp, not the current clock.
        boolean timeout = sessionData.isSessionTimeout(eventTimestamp);

        if (timeout) {
            char[] chars2 = timeoutLogChars(-117 - 1442895781 ^ 0x88cd477a);
            SLog.verbose(tag, new String(chars2).intern());
        }

        // A null indicator makes the name() call below throw. enqueueEvents catches and logs that
        // exception, and the event is still queued.
        MobileEvent.SessionIndicator indicator = event.getSessionIndicator();

        char[] chars1 = indicatorLogChars((0x277ccc9a ^ 0xba519bf) - 86);
        SLog.verbose(tag,  new String(chars1).intern() + indicator.name());

        // emptyChars ignores its argument and returns a zero-length array. The String built from
        // it is used below as the replacement text in the device-id fallback and as the last
        // fallback for the load value.
        char[] chars3 = emptyChars(619750130 + 522086143 + 122);
        String emptyStr = new String(chars3).intern();

        // Path one: the event joins the current session, or takes a session id derived from the
        // device id when no current one exists. The CSI, last device, load and last-event time in
        // SessionData are left as they are, and the load block below is skipped for this
        // indicator.
        if (indicator == MobileEvent.SessionIndicator.NO_NEW_SESSION) {
            // Reuses the current session id when one exists. It is null, for example, right after
            // the new-session path below, which clears it.
            if (sessionData.getCurrentSessionId() != null) {
                event.setSessionId(sessionData.getCurrentSessionId());
            } else {
                // Both the one-character target and the replacement text come from the builders;
                // no SessionData value is changed here.
                char[] chars9 = replaceTargetChars(-116 - 1403283830 ^ 0xbe57b2b8);
                // Without a current session, the device id serves as the session id, with every
                // occurrence of the one-character target replaced by the string built above. A
                // null device id throws here, and the exception reaches enqueueEvents.
                event.setSessionId(event.getDeviceId().replace(new String(chars9).intern(), emptyStr));
            }
            char[] chars6 = attributeKeyChars(-33 - 986025578 ^ 0xe86abaa0);
            char[] chars7 = attributeValueChars(-77 - 121030221 ^ 0x95a6426c);
            // Adds one fixed key/value attribute pair, both parts built from short char arrays.
            // This happens only on this path, and put overwrites any existing value under that
            // key.
            event.getEventAttributes().put(new String(chars6).intern(), new String(chars7).intern());

            char[] chars8 = noNewSessionLogChars(-28 - 1308399623 ^ 0x8752cbda);
            SLog.verbose(tag, new String(chars8).intern());
        } else if (indicator != MobileEvent.SessionIndicator.FORCE_NEW_SESSION && !timeout && event.getDeviceId().equals(sessionData.getLastDeviceId())) {
            // Builds the fixed event type that selects the richer continuing-session branch.
            char[] chars7 = eventTypeChars(811589644 + 1296083144 + 36);
            // Only events whose type equals this fixed eight-character type get device and
            // application details merged in; other continuing events get only the session id. The
            // comparison starts from the fixed string, so a null event type yields false and does
            // not throw.
            if (new String(chars7).intern().equals(event.getEventType())) {
                // putAll overwrites any existing attribute of the same name with the collected
                // device-information value.
                event.getEventAttributes().putAll(DeviceAndApplicationInfoHelper.collectDeviceInfo(InternalSingleton.getInternalInstance().getApplication2()));
                event.setSessionId(sessionData.getCurrentSessionId());

                char[] chars6 = matchedTypeLogChars((0x3980c6d7 ^ 0x6ca596bb) - 127);
                // The current session id is passed to the log as a format argument; the event was
                // given the same id just above.
                SLog.verbose(tag, new String(chars6).intern(), sessionData.getCurrentSessionId());
            } else {
                char[] chars6 = sameSessionLogChars(8 - 910553313 ^ 0xfbf893e3);
                SLog.verbose(tag, new String(chars6).intern(), sessionData.getCurrentSessionId());
                // Same assignment as in the matched-type branch; only the log text and the
                // device-info merge differ.
                event.setSessionId(sessionData.getCurrentSessionId());
            }
        } else {
            // Start a new session
            Object[] args = new Object[] {(eventTimestamp - sessionData.getLastEvent()), (eventTimestamp - sessionData.getLastNewSession()), SessionData.sessionTimeout, SessionData.sessionMax, InternalSingleton.getInternalInstance().getSessionData().getLastDeviceId(), event.getDeviceId()};
            // The log arguments are, in order: the gap since the last event, the gap since the
            // last new session, the session timeout, the session maximum, the previous device id
            // and the new device id. For example, an event at 10,000 ms after a last event at
            // 4,000 ms gives a first gap of 6,000.
            char[] chars6 = newSessionLogChars(-39 - 841003491 ^ 0x81226583);
            SLog.verbose(tag, new String(chars6).intern(), args);

            // The CSI comes from the wall clock at preparation time, not from the event time. A
            // batch of old events that starts a new session therefore still gets a current
            // timestamp.
            sessionData.setCurrentCSI(System.currentTimeMillis());
            // Recorded from the event time; the second gap in the next new-session log is measured
            // from this value.
            sessionData.setLastNewSession(eventTimestamp);
            // Later events must match this device id to stay on path two. Unless marked
            // NO_NEW_SESSION, an event with any other device id starts another session.
            sessionData.setLastDeviceId(event.getDeviceId());
            // The session id is cleared here, not generated. This event keeps whatever session id
            // it already had, and path one falls back to the device id while the current id stays
            // null.
            sessionData.setCurrentSessionId(null);

            // Every new session carries the device and application details, whatever the event
            // type.
            event.getEventAttributes().putAll(DeviceAndApplicationInfoHelper.collectDeviceInfo(InternalSingleton.getInternalInstance().getApplication2()));

            // Two-character marker appended to the detail value to flag that this event opened a
            // session.
            char[] chars10 = newSessionDetailChars(446578538 - -1127632746 - 110);
            String newSession1 = new String(chars10).intern();
            // Joining rule: a null value becomes the marker alone. Otherwise the marker is
            // appended after a '|' so earlier parts are kept; for example, a value X becomes X|m.
            if (null == uri) {
                uri = newSession1;
            } else {
                uri += '|' + newSession1;
            }

            // Tells the load logic below that a new session began. This forces a new load even for
            // event types that would otherwise continue the current load.
            newSession = true;
        }

        // A new load starts when there is no load yet, for the matching event type, or with a new session
        boolean newLoad = true;
        // Worked cases: with no current load id, newLoad stays true. With a load id and the
        // matching load event type, it stays true. With a load id and any other type, it copies
        // newSession, so it is true only when path three ran.
        if (sessionData.getCurrentLoadId() != null) {
            char[] chars11 = loadEventTypeChars(1640059983 - 31396680 + 110);
            // The fixed string is the receiver of equals, so a null event type compares false
            // without throwing.
            if (!new String(chars11).intern().equals(event.getEventType())) {
                newLoad = newSession;
            }
        }
        // NO_NEW_SESSION events never start a load, even when no load exists yet.
        if (indicator != MobileEvent.SessionIndicator.NO_NEW_SESSION && newLoad) {
            // The new load id is stored in the shared SessionData. Every following
            // non-NO_NEW_SESSION event gets it through setLoadId until the next load begins.
            sessionData.setCurrentLoadId(idProvider.generateId());

            // Three-character key, used both to read the incoming load detail and to store the
            // formatted load value as an attribute.
            char[] chars12 = loadKeyChars(1461415723 - 739731682 + 49);
            String key1 = new String(chars12).intern();

            // The event's own value under this key, or null when it has none.
            String mobuuid = event.getEventDetail(key1);
            // When the event brings no value under the key, the value remembered from an earlier
            // load is reused. When none was ever remembered, the string built from emptyChars is
            // used.
            if (mobuuid == null) {
                String lastLoadUri = sessionData.getLastLoadUri();
                if (lastLoadUri != null) {
                    mobuuid = lastLoadUri;
                } else {
                    mobuuid = emptyStr;
                }
            } else {
                // A value supplied by the event replaces the remembered one, so later loads
                // without their own value reuse it.
                sessionData.setLastLoadUri(mobuuid);
            }

            // Format arguments: the collector singleton's current session id first, then the
            // chosen load value.
            Object[] args = new Object[] {SASCollector.getInstance().getSessionId(), mobuuid};
            char[] chars7 = loadFormatChars((0x7bd14657 ^ 0x264db64c) + 125);
            String format = new String(chars7).intern();
            // Uses String.format with the default format locale and the five-character format
            // string from loadFormatChars.
            String mobileUUID = String.format(format, args);

            // Stores the combined value as an attribute, under the same key used to read the
            // detail above.
            event.getEventAttributes().put(key1, mobileUUID);
            char[] chars6 = newLoadDetailChars(1725877264 - 464909829 + 77);
            String newLoad1 = new String(chars6).intern();
            // Same joining rule as for the session marker. When both markers are added to a null
            // value, the result is the session marker, a '|', then the load marker.
            if (null == uri) {
                uri = newLoad1;
            } else {
                uri += '|' + newLoad1;
            }
        }

        // The detail value is written only when at least one part exists: an incoming value, a
        // session marker or a load marker.
        if (uri != null) {
            event.getEventAttributes().put(key, uri);
        }

        // Only events that are not NO_NEW_SESSION get the load id and move lastEvent;
        // NO_NEW_SESSION events leave both untouched.
        if (indicator != MobileEvent.SessionIndicator.NO_NEW_SESSION) {
            // Read after any new load was created above, so the event that started a load already
            // carries the new id.
            event.setLoadId(sessionData.getCurrentLoadId());
            // lastEvent is the base of the first gap reported in the next new-session log.
            sessionData.setLastEvent(event.getEventDateTime().getTime());
        }

        // Every event, on any path, gets the session's current CSI; on path three this is the
        // timestamp just set.
        event.setcsi(sessionData.getCurrentCSI());

        char[] chars7 = preparedLogChars(642948765 - 617170738 + 88);
        SLog.verbose(tag, new String(chars7).intern(), event.getEventType());
    }

    /**
     * Called with the events that a PostEventsTask sent successfully. It does nothing unless the
     * collector singleton reports enabled. It then logs the count and, when both an application
     * and an event callback are registered, reports each event type to the callback in list order.
     * It leaves the flushing flag unchanged.
     */
    @Override
    public void onEventsPosted(List<MobileEvent> posted) {
        // Checked on each call, so results that arrive while the collector is disabled produce
        // neither a log line nor notifications.
        if (SASCollector.getInstance().isEnabled()) {
            // Builds a 28-character log suffix by XOR steps; the count of posted events is placed
            // in front of it.
            char[] chars6 = new char[28];
            chars6[6] = (char) (0xffffd8d7 ^ 0xffffd8a4);
            chars6[23] = (char) (chars6[6] ^ 0);
            chars6[2] = (char) (chars6[23] ^ 5);
            chars6[12] = (char) (chars6[6] ^ 0x16);
            chars6[9] = (char) (chars6[12] ^ 0x10);
            chars6[18] = (char) (chars6[9] ^ 0x19);
            chars6[5] = (char) (chars6[6] ^ 7);
            chars6[15] = (char) (chars6[9] ^ 0x13);
            chars6[7] = (char) (chars6[9] ^ 0x55);
            chars6[24] = (char) (chars6[7] ^ 0x54);
            chars6[1] = (char) (chars6[7] ^ 0x65);
            chars6[14] = (char) (chars6[18] ^ 0x1f);
            chars6[0] = (char) (chars6[24] ^ 0x54);
            chars6[8] = (char) (chars6[14] ^ 0);
            chars6[25] = (char) (chars6[5] ^ 0x11);
            chars6[20] = (char) (chars6[2] ^ 0x56);
            chars6[22] = (char) (chars6[1] ^ 0x2a);
            chars6[26] = (char) (chars6[2] ^ 0x12);
            chars6[10] = (char) (chars6[12] ^ 6);
            chars6[21] = (char) (chars6[2] ^ 6);
            chars6[11] = (char) (chars6[25] ^ 6);
            chars6[3] = (char) (chars6[18] ^ 9);
            chars6[13] = (char) (chars6[2] ^ 5);
            chars6[4] = (char) (chars6[0] ^ 0x4e);
            chars6[17] = (char) (chars6[13] ^ 0x1f);
            chars6[16] = (char) (chars6[1] ^ 0x30);
            chars6[19] = (char) (chars6[3] ^ 0x1c);
            chars6[27] = (char) (chars6[7] ^ 0xe);
            // Number first, then the fixed text.
            SLog.verbose(tag, posted.size() + new String(chars6).intern());

            // Both checks run once before the loop, so a missing application or callback skips
            // every notification rather than failing per event.
            if (null != InternalSingleton.getInternalInstance().getApplication2() && null != InternalSingleton.getInternalInstance().getEventCallback()) {
                for (MobileEvent event : posted) {
                    // One callback per event, so a list holding the same type twice produces two
                    // calls.
                    InternalSingleton.getInternalInstance().getEventCallback().onEvent(event.getEventType());
                }
            }
        }
    }

    @Override
    public void onEventsPostFailed(List<MobileEvent> failedEvents, Exception ex) {
        char[] chars7 = new char[41];
        chars7[3] = (char) (0xfffffeee ^ 0xfffffe82);
        chars7[22] = (char) (chars7[3] ^ 0x18);
        chars7[30] = (char) (chars7[3] ^ 0x1e);
        chars7[9] = (char) (chars7[22] ^ 0x54);
        chars7[14] = (char) (chars7[30] ^ 0x52);
        chars7[23] = (char) (chars7[3] ^ 3);
        chars7[37] = (char) (chars7[22] ^ 0x1d);
        chars7[1] = (char) (chars7[14] ^ 0x41);
        chars7[32] = (char) (chars7[30] ^ 0x52);
        chars7[0] = (char) (chars7[22] ^ 0x32);
        chars7[7] = (char) (chars7[3] ^ 0x18);
        chars7[18] = (char) (chars7[37] ^ 7);
        chars7[34] = (char) (chars7[37] ^ 0x1d);
        chars7[33] = (char) (chars7[3] ^ 0x1f);
        chars7[2] = (char) (chars7[18] ^ 7);
        chars7[26] = (char) (chars7[23] ^ 0xa);
        chars7[35] = (char) (chars7[37] ^ 6);
        chars7[5] = (char) (chars7[30] ^ 0x16);
        chars7[4] = (char) (chars7[9] ^ 0x45);
        chars7[21] = (char) (chars7[9] ^ 0);
        chars7[31] = (char) (chars7[5] ^ 0x48);
        chars7[29] = (char) (chars7[7] ^ 0x11);
        chars7[27] = (char) (chars7[9] ^ 0x52);
        chars7[39] = (char) (chars7[4] ^ 2);
        chars7[8] = (char) (chars7[22] ^ 0x1b);
        chars7[13] = (char) (chars7[9] ^ 0x54);
        chars7[12] = (char) (chars7[14] ^ 0x53);
        chars7[24] = (char) (chars7[2] ^ 0x49);
        chars7[10] = (char) (chars7[34] ^ 4);
        chars7[19] = (char) (chars7[4] ^ 0x11);
        chars7[17] = (char) (chars7[27] ^ 0x17);
        chars7[38] = (char) (chars7[2] ^ 7);
        chars7[28] = (char) (chars7[21] ^ 0x56);
        chars7[40] = (char) (chars7[5] ^ 0x44);
        chars7[36] = (char) (chars7[34] ^ 6);
        chars7[11] = (char) (chars7[38] ^ 1);
        chars7[20] = (char) (chars7[22] ^ 7);
        chars7[25] = (char) (chars7[8] ^ 0x1c);
        chars7[6] = (char) (chars7[28] ^ 0x56);
        chars7[15] = (char) (chars7[40] ^ 0x45);
        chars7[16] = (char) (chars7[20] ^ 5);
        String prefix = new String(chars7).intern();
        int size = failedEvents.size();
        char[] chars8 = new char[10];
        chars8[4] = (char) (0xffffeb76 ^ 0xffffeb18);
        chars8[1] = (char) (chars8[4] ^ 0xb);
        chars8[6] = (char) (chars8[1] ^ 0x16);
        chars8[8] = (char) (chars8[4] ^ 0x4e);
        chars8[9] = (char) (chars8[1] ^ 0x4d);
        chars8[3] = (char) (chars8[6] ^ 0x16);
        chars8[0] = (char) (chars8[9] ^ 8);
        chars8[7] = (char) (chars8[4] ^ 0x40);
        chars8[5] = (char) (chars8[9] ^ 0x5c);
        chars8[2] = (char) (chars8[4] ^ 0x18);
        String infix = new String(chars8).intern();
        // Only the message text is logged, not the stack trace. A null message is printed as null
        // by string concatenation.
        String localizedMessage = ex.getLocalizedMessage();
        char[] chars9 = {(char) (0x3af2 ^ 0x3adb)};
        SLog.notice(tag, prefix + size + infix + localizedMessage + new String(chars9).intern());

        // Persist the failed events
        InternalSingleton.getInternalInstance().getExecutor().execute(new PersistEventsTask(failedEvents));

        // Clearing the flag lets the next reachable round read and repost whatever the store then
        // holds.
        flushing = false;
    }

    /**
     * Lock-free read, used by the run loop before each step.
     */
    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * Prepares and queues a batch under the pending-list lock, then wakes the run loop. An
     * exception from prepareEvent is logged with its cause and does not stop the batch: the event
     * is still added, possibly only partly prepared. The method returns true whenever it does not
     * throw.
     */
    public boolean enqueueEvents(List<MobileEvent> events) {
        // Holding the lock for the whole batch keeps flushEvents from taking a half-added batch.
        // It also keeps prepareEvent calls, which share SessionData, from interleaving across
        // concurrent enqueueEvents calls.
        synchronized (pendingEvents) {
            for (MobileEvent event : events) {
                try {
                    // Called per event, so a failure on one event leaves the others in the batch
                    // unaffected.
                    prepareEvent(event);
                } catch (Exception ex) {
                    char[] chars2 = new char[49];
                    chars2[36] = (char) (0xffffb3a2 ^ 0xffffb3c7);
                    chars2[41] = (char) (chars2[36] ^ 0x1d);
                    chars2[11] = (char) (chars2[36] ^ 0x11);
                    chars2[35] = (char) (chars2[11] ^ 1);
                    chars2[17] = (char) (chars2[41] ^ 0x1d);
                    chars2[44] = (char) (chars2[17] ^ 0x15);
                    chars2[8] = (char) (chars2[35] ^ 3);
                    chars2[29] = (char) (chars2[8] ^ 2);
                    chars2[27] = (char) (chars2[17] ^ 0);
                    chars2[34] = (char) (chars2[44] ^ 1);
                    chars2[22] = (char) (chars2[8] ^ 5);
                    chars2[31] = (char) (chars2[44] ^ 4);
                    chars2[39] = (char) (chars2[35] ^ 0x55);
                    chars2[20] = (char) (chars2[11] ^ 4);
                    chars2[46] = (char) (chars2[41] ^ 0x11);
                    chars2[33] = (char) (chars2[29] ^ 0x54);
                    chars2[16] = (char) (chars2[8] ^ 0x11);
                    chars2[3] = (char) (chars2[31] ^ 0x18);
                    chars2[47] = (char) (chars2[41] ^ 0x17);
                    chars2[10] = (char) (chars2[31] ^ 0x1a);
                    chars2[24] = (char) (chars2[11] ^ 0x54);
                    chars2[12] = (char) (chars2[35] ^ 0x38);
                    chars2[6] = (char) (chars2[31] ^ 0x11);
                    chars2[38] = (char) (chars2[3] ^ 9);
                    chars2[42] = (char) (chars2[27] ^ 6);
                    chars2[2] = (char) (chars2[38] ^ 3);
                    chars2[25] = (char) (chars2[34] ^ 0x14);
                    chars2[18] = (char) (chars2[3] ^ 0x1e);
                    chars2[32] = (char) (chars2[34] ^ 0x1e);
                    chars2[0] = (char) (chars2[42] ^ 0x2c);
                    chars2[43] = (char) (chars2[35] ^ 0x10);
                    chars2[45] = (char) (chars2[20] ^ 4);
                    chars2[13] = (char) (chars2[44] ^ 0x11);
                    chars2[4] = (char) (chars2[32] ^ 6);
                    chars2[30] = (char) (chars2[8] ^ 0x56);
                    chars2[7] = (char) (chars2[13] ^ 0x24);
                    chars2[21] = (char) (chars2[8] ^ 3);
                    chars2[28] = (char) (chars2[18] ^ 0x1c);
                    chars2[23] = (char) (chars2[20] ^ 0x18);
                    chars2[19] = (char) (chars2[7] ^ 0x65);
                    chars2[15] = (char) (chars2[36] ^ 4);
                    chars2[48] = (char) (chars2[36] ^ 0xb);
                    chars2[26] = (char) (chars2[35] ^ 3);
                    chars2[14] = (char) (chars2[29] ^ 0x1a);
                    chars2[37] = (char) (chars2[11] ^ 1);
                    chars2[40] = (char) (chars2[41] ^ 0x1d);
                    chars2[5] = (char) (chars2[8] ^ 0x18);
                    chars2[1] = (char) (chars2[10] ^ 8);
                    chars2[9] = (char) (chars2[44] ^ 0x15);
                    // Logs the failure with the exception attached, using a fixed 49-character
                    // message.
                    SLog.logFailure(tag, new String(chars2).intern(), ex);
                }
                char[] chars1 = new char[28];
                chars1[12] = (char) (0x78c8 ^ 0x78e8);
                chars1[13] = (char) (chars1[12] ^ 8);
                chars1[16] = (char) (chars1[12] ^ 9);
                chars1[25] = (char) (chars1[12] ^ 0x45);
                chars1[22] = (char) (chars1[12] ^ 0x55);
                chars1[19] = (char) (chars1[25] ^ 0xa);
                chars1[5] = (char) (chars1[25] ^ 2);
                chars1[14] = (char) (chars1[22] ^ 0x50);
                chars1[24] = (char) (chars1[5] ^ 1);
                chars1[18] = (char) (chars1[5] ^ 0x13);
                chars1[26] = (char) (chars1[18] ^ 6);
                chars1[21] = (char) (chars1[16] ^ 0x4b);
                chars1[8] = (char) (chars1[25] ^ 0x13);
                chars1[9] = (char) (chars1[14] ^ 0x40);
                chars1[23] = (char) (chars1[9] ^ 3);
                chars1[4] = (char) (chars1[18] ^ 0x1a);
                chars1[20] = (char) (chars1[21] ^ 0x42);
                chars1[2] = (char) (chars1[8] ^ 0x12);
                chars1[6] = (char) (chars1[20] ^ 0);
                chars1[27] = (char) (chars1[25] ^ 0x4b);
                chars1[1] = (char) (chars1[5] ^ 3);
                chars1[17] = (char) (chars1[18] ^ 0x54);
                chars1[11] = (char) (chars1[6] ^ 0x54);
                chars1[3] = (char) (chars1[20] ^ 0x49);
                chars1[7] = (char) (chars1[24] ^ 3);
                chars1[10] = (char) (chars1[20] ^ 0x4e);
                chars1[15] = (char) (chars1[9] ^ 0x16);
                chars1[0] = (char) (chars1[2] ^ 0x25);
                SLog.verbose(tag, new String(chars1).intern(), event.getEventType());
                // Placed after the try/catch, so it runs whether or not preparation succeeded.
                pendingEvents.add(event);
            }

            // One notify per batch, after all events are in. It wakes the run loop if that loop is
            // waiting in pendingEvents.wait, and has no effect otherwise.
            pendingEvents.notify();
        }

        return true;
    }

    /**
     * One sending round. It snapshots and clears the queued events, asks the midtier whether the
     * server is reachable, and then either posts events or persists the queued ones. It returns
     * false only when the server is reachable, no flush is in progress, and
     * EventsDataSource.getInstance returns null; every other path returns true. The run loop stops
     * on false.
     */
    public boolean flushEvents() {
        // Get all previous events
        List<MobileEvent> previousEvents = new ArrayList<MobileEvent>();
        synchronized (pendingEvents) {
            // Copying and clearing under the same lock means an event enqueued during this round
            // lands in the next round, instead of being lost or sent twice.
            previousEvents.addAll(pendingEvents);
            // Empty the current events
            pendingEvents.clear();
        }

        // A new MidtierServices is created on every round.
        MidtierServices midtierServices = MidtierServicesFactory.create();
        boolean isServerReachable = false;
        try {
            // A MidtierServicesException is logged with its message and leaves isServerReachable
            // false, so the queued events take the persist path below.
            isServerReachable = midtierServices.isServerReachable();
        } catch (MidtierServicesException ex) {
            char[] chars4 = new char[34];
            chars4[26] = (char) (0x67ff ^ 0x679a);
            chars4[20] = (char) (chars4[26] ^ 0x17);
            chars4[19] = (char) (chars4[26] ^ 0);
            chars4[31] = (char) (chars4[26] ^ 0xb);
            chars4[6] = (char) (chars4[31] ^ 0xd);
            chars4[7] = (char) (chars4[26] ^ 0xd);
            chars4[32] = (char) (chars4[6] ^ 0x59);
            chars4[17] = (char) (chars4[26] ^ 0x17);
            chars4[11] = (char) (chars4[32] ^ 0x53);
            chars4[0] = (char) (chars4[6] ^ 0x26);
            chars4[15] = (char) (chars4[6] ^ 0x10);
            chars4[2] = (char) (chars4[32] ^ 0x48);
            chars4[27] = (char) (chars4[20] ^ 0x11);
            chars4[18] = (char) (chars4[7] ^ 0x1e);
            chars4[3] = (char) (chars4[20] ^ 0x1d);
            chars4[14] = (char) (chars4[20] ^ 0x52);
            chars4[23] = (char) (chars4[6] ^ 0xc);
            chars4[22] = (char) (chars4[11] ^ 0xa);
            chars4[24] = (char) (chars4[15] ^ 0x1d);
            chars4[9] = (char) (chars4[26] ^ 6);
            chars4[1] = (char) (chars4[17] ^ 0);
            chars4[5] = (char) (chars4[2] ^ 0x52);
            chars4[10] = (char) (chars4[24] ^ 5);
            chars4[33] = (char) (chars4[26] ^ 0x45);
            chars4[30] = (char) (chars4[22] ^ 0xc);
            chars4[29] = (char) (chars4[30] ^ 6);
            chars4[13] = (char) (chars4[20] ^ 0x15);
            chars4[21] = (char) (chars4[15] ^ 0x53);
            chars4[16] = (char) (chars4[29] ^ 0xc);
            chars4[28] = (char) (chars4[2] ^ 6);
            chars4[8] = (char) (chars4[16] ^ 0);
            chars4[4] = (char) (chars4[28] ^ 6);
            chars4[25] = (char) (chars4[29] ^ 7);
            chars4[12] = (char) (chars4[28] ^ 0x1a);
            // Logged at error level with the exception's localized message appended.
            SLog.error(tag, new String(chars4).intern() + ex.getLocalizedMessage());
        }

        // Reachable path: stored events may be read and posted first, then the queued ones are
        // posted as a separate task.
        if (isServerReachable) {
            char[] chars5 = new char[20];
            chars5[2] = (char) (0x2617 ^ 0x2665);
            chars5[15] = (char) (chars5[2] ^ 0x13);
            chars5[17] = (char) (chars5[2] ^ 0x1e);
            chars5[10] = (char) (chars5[17] ^ 0xd);
            chars5[13] = (char) (chars5[17] ^ 5);
            chars5[1] = (char) (chars5[15] ^ 4);
            chars5[6] = (char) (chars5[17] ^ 0x4c);
            chars5[19] = (char) (chars5[1] ^ 0x4b);
            chars5[18] = (char) (chars5[13] ^ 0xc);
            chars5[4] = (char) (chars5[18] ^ 0);
            chars5[0] = (char) (chars5[10] ^ 0x32);
            chars5[12] = (char) (chars5[10] ^ 0);
            chars5[14] = (char) (chars5[10] ^ 0xd);
            chars5[9] = (char) (chars5[4] ^ 0x45);
            chars5[3] = (char) (chars5[18] ^ 0x13);
            chars5[5] = (char) (chars5[2] ^ 0);
            chars5[8] = (char) (chars5[4] ^ 0x16);
            chars5[7] = (char) (chars5[14] ^ 5);
            chars5[16] = (char) (chars5[13] ^ 0xb);
            chars5[11] = (char) (chars5[3] ^ 0);
            SLog.verbose(tag, new String(chars5).intern());

            // Starts empty so that the count log and size check below see zero when the store read
            // fails.
            List<MobileEvent> events = new ArrayList<MobileEvent>(0);

            // Only flush stored events when no flush is in progress.
            if (!flushing) {
                // May return null. That case is handled by the else branch, which posts only the
                // queued events and ends the loop.
                EventsDataSource eventsDataSource = EventsDataSource.getInstance();

                // The null check keeps the lock and open calls below from being made on a null
                // reference.
                if (null != eventsDataSource) {
                    // Synchronizing on the data source keeps the open, read, delete and close
                    // sequence from interleaving with other code that locks the same object.
                    synchronized (eventsDataSource) {
                        try {
                            // The inner try/finally closes the source after a successful open,
                            // even if reading or deleting throws; if open itself throws, close is
                            // not reached.
                            eventsDataSource.open();

                            try {
                                // Reading and deleting run back to back inside one lock, so no
                                // other holder of that lock can add rows between the two steps.
                                events = eventsDataSource.getRecentEvents();
                                // Delete regardless of post status
                                eventsDataSource.deleteAll();

                                // Set only after both steps succeed, and set even when the store
                                // returned no events.
                                flushing = true;
                            } finally {
                                // Runs whatever happens in the read or delete, so a successfully
                                // opened source is not left open.
                                eventsDataSource.close();
                            }
                        } catch (SQLiteException ex) {
                            char[] chars3 = new char[37];
                            chars3[3] = (char) (0x1286 ^ 0x12e9);
                            chars3[2] = (char) (chars3[3] ^ 0x1d);
                            chars3[18] = (char) (chars3[2] ^ 0x14);
                            chars3[15] = (char) (chars3[2] ^ 0x52);
                            chars3[30] = (char) (chars3[2] ^ 0x5b);
                            chars3[8] = (char) (chars3[15] ^ 0x43);
                            chars3[29] = (char) (chars3[3] ^ 0x1c);
                            chars3[13] = (char) (chars3[18] ^ 8);
                            chars3[33] = (char) (chars3[8] ^ 0x18);
                            chars3[32] = (char) (chars3[3] ^ 0x4f);
                            chars3[24] = (char) (chars3[33] ^ 0x3f);
                            chars3[27] = (char) (chars3[32] ^ 8);
                            chars3[11] = (char) (chars3[15] ^ 0x53);
                            chars3[17] = (char) (chars3[2] ^ 0x14);
                            chars3[12] = (char) (chars3[24] ^ 0x2d);
                            chars3[23] = (char) (chars3[13] ^ 0x4e);
                            chars3[6] = (char) (chars3[13] ^ 0xf);
                            chars3[34] = (char) (chars3[12] ^ 0x4c);
                            chars3[26] = (char) (chars3[2] ^ 0x52);
                            chars3[7] = (char) (chars3[32] ^ 0x43);
                            chars3[35] = (char) (chars3[32] ^ 0x53);
                            chars3[31] = (char) (chars3[29] ^ 0x49);
                            chars3[9] = (char) (chars3[12] ^ 0xc);
                            chars3[22] = (char) (chars3[17] ^ 3);
                            chars3[10] = (char) (chars3[30] ^ 0x5a);
                            chars3[0] = (char) (chars3[23] ^ 0x65);
                            chars3[28] = (char) (chars3[7] ^ 0x46);
                            chars3[4] = (char) (chars3[10] ^ 1);
                            chars3[19] = (char) (chars3[15] ^ 0x4c);
                            chars3[25] = (char) (chars3[15] ^ 0x62);
                            chars3[16] = (char) (chars3[30] ^ 0x46);
                            chars3[21] = (char) (chars3[15] ^ 0x4e);
                            chars3[36] = (char) (chars3[23] ^ 0x5d);
                            chars3[1] = (char) (chars3[23] ^ 0x52);
                            chars3[5] = (char) (chars3[9] ^ 0x45);
                            chars3[20] = (char) (chars3[19] ^ 5);
                            chars3[14] = (char) (chars3[1] ^ 0x15);
                            // Logs the exception's simple class name and message as format
                            // arguments.
                            SLog.error(tag, new String(chars3).intern(), ex.getClass().getSimpleName(), ex.getMessage());
                            // Anything read before the failure is discarded, so nothing from the
                            // store is posted this round.
                            events = new ArrayList<MobileEvent>(0);

                            // Clearing the flag makes the next reachable round try the store
                            // again.
                            flushing = false;
                        }
                    }

                    // Builds the 17-character format that receives the stored-event count.
                    char[] chars2 = new char[17];
                    chars2[15] = (char) (0x6470 ^ 0x6434);
                    chars2[2] = (char) (chars2[15] ^ 0x28);
                    chars2[16] = (char) (chars2[15] ^ 6);
                    chars2[9] = (char) (chars2[16] ^ 0x62);
                    chars2[6] = (char) (chars2[9] ^ 0);
                    chars2[0] = (char) (chars2[9] ^ 0x70);
                    chars2[10] = (char) (chars2[6] ^ 0x46);
                    chars2[12] = (char) (chars2[10] ^ 9);
                    chars2[5] = (char) (chars2[0] ^ 0x34);
                    chars2[3] = (char) (chars2[5] ^ 8);
                    chars2[4] = (char) (chars2[9] ^ 0x45);
                    chars2[8] = (char) (chars2[4] ^ 1);
                    chars2[1] = (char) (chars2[16] ^ 0x37);
                    chars2[14] = (char) (chars2[1] ^ 0x55);
                    chars2[11] = (char) (chars2[4] ^ 0x17);
                    chars2[13] = (char) (chars2[16] ^ 0x2f);
                    chars2[7] = (char) (chars2[15] ^ 0x61);
                    // Logs how many stored events were read, formatted with the device's default
                    // locale.
                    SLog.verbose(tag, String.format(Locale.getDefault(), new String(chars2).intern(), events.size()));

                    // An empty store produces no task.
                    if (events.size() > 0) {
                        // Posts the stored events as their own task, with this manager as result
                        // handler, separately from the queued batch posted later in the method.
                        InternalSingleton.executeTask(new PostEventsTask(this, events));
                    }
                } else {
                    // No data source: the queued events are posted, then false is returned.
                    char[] chars4 = new char[45];
                    chars4[17] = (char) (0xffff9df0 ^ 0xffff9d82);
                    chars4[23] = (char) (chars4[17] ^ 0x1c);
                    chars4[42] = (char) (chars4[23] ^ 0x1c);
                    chars4[26] = (char) (chars4[42] ^ 0x1b);
                    chars4[41] = (char) (chars4[42] ^ 7);
                    chars4[6] = (char) (chars4[41] ^ 0x10);
                    chars4[34] = (char) (chars4[42] ^ 0x1d);
                    chars4[21] = (char) (chars4[23] ^ 0x4e);
                    chars4[40] = (char) (chars4[17] ^ 0x1e);
                    chars4[28] = (char) (chars4[34] ^ 3);
                    chars4[38] = (char) (chars4[28] ^ 0xd);
                    chars4[32] = (char) (chars4[34] ^ 0x1b);
                    chars4[33] = (char) (chars4[28] ^ 5);
                    chars4[7] = (char) (chars4[26] ^ 0x49);
                    chars4[3] = (char) (chars4[17] ^ 0x1e);
                    chars4[10] = (char) (chars4[41] ^ 0x10);
                    chars4[35] = (char) (chars4[3] ^ 2);
                    chars4[44] = (char) (chars4[28] ^ 0x42);
                    chars4[20] = (char) (chars4[44] ^ 0x4b);
                    chars4[18] = (char) (chars4[32] ^ 0x15);
                    chars4[31] = (char) (chars4[23] ^ 0xf);
                    chars4[5] = (char) (chars4[26] ^ 7);
                    chars4[14] = (char) (chars4[32] ^ 7);
                    chars4[30] = (char) (chars4[33] ^ 0x13);
                    chars4[9] = (char) (chars4[44] ^ 0x58);
                    chars4[11] = (char) (chars4[44] ^ 0x40);
                    chars4[13] = (char) (chars4[18] ^ 0x41);
                    chars4[19] = (char) (chars4[41] ^ 0x12);
                    chars4[22] = (char) (chars4[32] ^ 0x1d);
                    chars4[25] = (char) (chars4[11] ^ 0x1a);
                    chars4[0] = (char) (chars4[30] ^ 0x35);
                    chars4[39] = (char) (chars4[9] ^ 0x1f);
                    chars4[16] = (char) (chars4[14] ^ 0x1c);
                    chars4[29] = (char) (chars4[44] ^ 0x47);
                    chars4[15] = (char) (chars4[31] ^ 0x15);
                    chars4[8] = (char) (chars4[17] ^ 0x17);
                    chars4[43] = (char) (chars4[5] ^ 0xb);
                    chars4[24] = (char) (chars4[11] ^ 7);
                    chars4[4] = (char) (chars4[32] ^ 0x1d);
                    chars4[12] = (char) (chars4[38] ^ 0x15);
                    chars4[37] = (char) (chars4[17] ^ 0x14);
                    chars4[1] = (char) (chars4[7] ^ 0x46);
                    chars4[27] = (char) (chars4[39] ^ 8);
                    chars4[36] = (char) (chars4[21] ^ 0);
                    chars4[2] = (char) (chars4[31] ^ 7);
                    // Logs a fixed notice before the queued events are sent and the loop is told
                    // to stop.
                    SLog.notice(tag, new String(chars4).intern());

                    // Queued events are posted here because the return just below skips the common
                    // posting step further down; without this step they would be dropped from
                    // memory.
                    if (previousEvents.size() > 0) {
                        InternalSingleton.executeTask(new PostEventsTask(this, previousEvents));
                    }

                    // Looks like we don't have Events Datasource available
                    return false;
                }
            } else {
                char[] chars3 = new char[12];
                chars3[8] = (char) (0x29df ^ 0x29ba);
                chars3[0] = (char) (chars3[8] ^ 0x21);
                chars3[4] = (char) (chars3[0] ^ 0x37);
                chars3[6] = (char) (chars3[0] ^ 0x27);
                chars3[1] = (char) (chars3[6] ^ 0x21);
                chars3[3] = (char) (chars3[4] ^ 0x1a);
                chars3[10] = (char) (chars3[0] ^ 0x2a);
                chars3[9] = (char) (chars3[10] ^ 0xf);
                chars3[2] = (char) (chars3[10] ^ 0x4e);
                chars3[5] = (char) (chars3[2] ^ 0);
                chars3[11] = (char) (chars3[10] ^ 0x40);
                chars3[7] = (char) (chars3[2] ^ 0x4c);
                // A flush is already in progress, so the store is not read this round; only the
                // queued events are sent.
                SLog.verbose(tag, new String(chars3).intern());
            }

            // Send previous events
            if (previousEvents.size() > 0) {
                // Builds the prefix and suffix placed around the event count in the send log.
                char[] chars3 = new char[9];
                chars3[0] = (char) (0xfffff9d7 ^ 0xfffff991);
                chars3[3] = (char) (chars3[0] ^ 0x35);
                chars3[4] = (char) (chars3[3] ^ 0x1b);
                chars3[7] = (char) (chars3[3] ^ 0x14);
                chars3[8] = (char) (chars3[7] ^ 0x47);
                chars3[6] = (char) (chars3[0] ^ 0x28);
                chars3[5] = (char) (chars3[4] ^ 1);
                chars3[2] = (char) (chars3[7] ^ 0x12);
                chars3[1] = (char) (chars3[6] ^ 2);
                String prefix = new String(chars3).intern();
                int size = previousEvents.size();
                char[] chars4 = new char[17];
                chars4[10] = (char) (0x3297 ^ 0x32f2);
                chars4[5] = (char) (chars4[10] ^ 0);
                chars4[1] = (char) (chars4[5] ^ 7);
                chars4[16] = (char) (chars4[10] ^ 0x4b);
                chars4[14] = (char) (chars4[16] ^ 0x5a);
                chars4[4] = (char) (chars4[10] ^ 3);
                chars4[9] = (char) (chars4[14] ^ 0x54);
                chars4[2] = (char) (chars4[10] ^ 0x10);
                chars4[6] = (char) (chars4[9] ^ 0x52);
                chars4[15] = (char) (chars4[5] ^ 0x16);
                chars4[7] = (char) (chars4[6] ^ 0x17);
                chars4[8] = (char) (chars4[2] ^ 0x11);
                chars4[3] = (char) (chars4[5] ^ 3);
                chars4[12] = (char) (chars4[3] ^ 3);
                chars4[0] = (char) (chars4[8] ^ 0x44);
                chars4[13] = (char) (chars4[0] ^ 0x4e);
                chars4[11] = (char) (chars4[6] ^ 4);
                SLog.verbose(tag, prefix + size + new String(chars4).intern());

                // Queued events go out as a separate task with this manager as result handler;
                // onEventsPostFailed persists whatever it is told failed.
                InternalSingleton.executeTask(new PostEventsTask(this, previousEvents));
            } else {
                char[] chars3 = new char[17];
                chars3[15] = (char) (0x7ca0 ^ 0x7cd9);
                chars3[16] = (char) (chars3[15] ^ 0x57);
                chars3[7] = (char) (chars3[15] ^ 0xe);
                chars3[13] = (char) (chars3[7] ^ 7);
                chars3[5] = (char) (chars3[16] ^ 0x5c);
                chars3[6] = (char) (chars3[5] ^ 0x52);
                chars3[12] = (char) (chars3[7] ^ 0x1a);
                chars3[9] = (char) (chars3[6] ^ 0x53);
                chars3[11] = (char) (chars3[9] ^ 0x16);
                chars3[8] = (char) (chars3[12] ^ 0xc);
                chars3[14] = (char) (chars3[8] ^ 0x15);
                chars3[1] = (char) (chars3[8] ^ 0x14);
                chars3[10] = (char) (chars3[8] ^ 0x41);
                chars3[3] = (char) (chars3[8] ^ 7);
                chars3[0] = (char) (chars3[6] ^ 0x62);
                chars3[2] = (char) (chars3[6] ^ 0x46);
                chars3[4] = (char) (chars3[12] ^ 8);
                // Nothing was queued this round, so only a log line is written.
                SLog.verbose(tag, new String(chars3).intern());
            }
        } else {
            char[] chars4 = new char[22];
            chars4[20] = (char) (0x3bcf ^ 0x3baa);
            chars4[17] = (char) (chars4[20] ^ 4);
            chars4[2] = (char) (chars4[17] ^ 0x13);
            chars4[1] = (char) (chars4[17] ^ 4);
            chars4[14] = (char) (chars4[17] ^ 0);
            chars4[16] = (char) (chars4[2] ^ 0x1e);
            chars4[21] = (char) (chars4[14] ^ 0x4f);
            chars4[18] = (char) (chars4[1] ^ 7);
            chars4[5] = (char) (chars4[20] ^ 0x17);
            chars4[10] = (char) (chars4[14] ^ 0x14);
            chars4[0] = (char) (chars4[18] ^ 0x31);
            chars4[19] = (char) (chars4[21] ^ 0x42);
            chars4[9] = (char) (chars4[18] ^ 0x42);
            chars4[8] = (char) (chars4[5] ^ 1);
            chars4[3] = (char) (chars4[16] ^ 0x1a);
            chars4[13] = (char) (chars4[0] ^ 0x25);
            chars4[12] = (char) (chars4[21] ^ 0x4f);
            chars4[7] = (char) (chars4[17] ^ 8);
            chars4[11] = (char) (chars4[14] ^ 0xf);
            chars4[6] = (char) (chars4[10] ^ 0x55);
            chars4[4] = (char) (chars4[1] ^ 0);
            chars4[15] = (char) (chars4[19] ^ 5);
            // Unreachable path: the state is logged, and any queued events are persisted instead
            // of posted.
            SLog.verbose(tag, new String(chars4).intern());

            // Persist previous events while the server cannot be reached
            if (previousEvents.size() > 0) {
                char[] chars5 = new char[11];
                chars5[9] = (char) (0x5692 ^ 0x56f5);
                chars5[3] = (char) (chars5[9] ^ 0x14);
                chars5[7] = (char) (chars5[3] ^ 0x1a);
                chars5[6] = (char) (chars5[7] ^ 0x1d);
                chars5[2] = (char) (chars5[7] ^ 0x1b);
                chars5[8] = (char) (chars5[6] ^ 0x1a);
                chars5[10] = (char) (chars5[3] ^ 0x53);
                chars5[0] = (char) (chars5[9] ^ 0x37);
                chars5[1] = (char) (chars5[3] ^ 0x16);
                chars5[5] = (char) (chars5[10] ^ 0x53);
                chars5[4] = (char) (chars5[2] ^ 0x1b);
                String prefix = new String(chars5).intern();
                int size = previousEvents.size();
                char[] chars6 = new char[7];
                chars6[6] = (char) (0xffffa858 ^ 0xffffa82b);
                chars6[1] = (char) (chars6[6] ^ 0x16);
                chars6[3] = (char) (chars6[6] ^ 0x16);
                chars6[0] = (char) (chars6[6] ^ 0x53);
                chars6[2] = (char) (chars6[1] ^ 0x13);
                chars6[5] = (char) (chars6[1] ^ 0x11);
                chars6[4] = (char) (chars6[0] ^ 0x4e);
                SLog.verbose(tag, prefix + size + new String(chars6).intern());

                // Persisted through the shared executor, the same route onEventsPostFailed uses,
                // rather than InternalSingleton.executeTask as used for posting.
                InternalSingleton.getInternalInstance().getExecutor().execute(new PersistEventsTask(previousEvents));

                // Clears flushing only when something was persisted; with an empty queue the flag
                // keeps its value.
                flushing = false;
            }
        }

        // Reached by every path except the missing-data-source one, so the run loop keeps going.
        return true;
    }

    /*
     * --------------------------------------------------------
     * Runnable
     * --------------------------------------------------------
     */

    @Override
    public void run() {
        // Enabling here means calling run again also re-enables a manager that reset had disabled.
        setEnabled(true);

        char[] chars2 = new char[25];
        chars2[4] = (char) (0xffffe313 ^ 0xffffe367);
        chars2[15] = (char) (chars2[4] ^ 7);
        chars2[19] = (char) (chars2[15] ^ 0x1d);
        chars2[1] = (char) (chars2[15] ^ 5);
        chars2[13] = (char) (chars2[4] ^ 0x54);
        chars2[0] = (char) (chars2[4] ^ 0x31);
        chars2[3] = (char) (chars2[13] ^ 0x4e);
        chars2[20] = (char) (chars2[0] ^ 0x2b);
        chars2[18] = (char) (chars2[0] ^ 0x30);
        chars2[23] = (char) (chars2[3] ^ 9);
        chars2[16] = (char) (chars2[18] ^ 0x55);
        chars2[24] = (char) (chars2[0] ^ 0x6b);
        chars2[10] = (char) (chars2[20] ^ 9);
        chars2[9] = (char) (chars2[13] ^ 0x41);
        chars2[8] = (char) (chars2[13] ^ 0x4e);
        chars2[22] = (char) (chars2[13] ^ 0x4e);
        chars2[17] = (char) (chars2[19] ^ 0x1c);
        chars2[6] = (char) (chars2[17] ^ 0x3f);
        chars2[21] = (char) (chars2[3] ^ 7);
        chars2[11] = (char) (chars2[1] ^ 0x13);
        chars2[12] = (char) (chars2[3] ^ 0x1c);
        chars2[2] = (char) (chars2[6] ^ 0x28);
        chars2[14] = (char) (chars2[22] ^ 7);
        chars2[7] = (char) (chars2[23] ^ 6);
        chars2[5] = (char) (chars2[18] ^ 0x55);
        SLog.verbose(tag, new String(chars2).intern());

        // Each pass flushes, pauses, then blocks while the queue is empty, re-checking enabled
        // before each step. setEnabled(false) or reset ends the loop at the next check. A thread
        // already blocked in wait stays there until it is notified or interrupted.
        while (isEnabled()) {
            // Stop when the event database is not available
            if (!flushEvents()) {
                // False comes only from the missing-data-source case, which ends the loop and
                // clears the instance.
                break;
            }

            if (isEnabled()) {
                // SystemClock.sleep waits 500 ms and does not throw InterruptedException. Events
                // that arrive during the pause make the size check below non-zero, so the next
                // round flushes them without waiting.
                SystemClock.sleep(500);
            }

            // The unsynchronized size check is a cheap first test; it is repeated inside the lock
            // before waiting.
            if (isEnabled() && pendingEvents.size() == 0) {
                synchronized (pendingEvents) {
                    try {
                        char[] chars5 = new char[44];
                        chars5[13] = (char) (0x404c ^ 0x403f);
                        chars5[23] = (char) (chars5[13] ^ 0x53);
                        chars5[17] = (char) (chars5[13] ^ 0x53);
                        chars5[27] = (char) (chars5[23] ^ 0x45);
                        chars5[11] = (char) (chars5[13] ^ 0x1d);
                        chars5[5] = (char) (chars5[11] ^ 0x1c);
                        chars5[37] = (char) (chars5[17] ^ 0);
                        chars5[20] = (char) (chars5[27] ^ 0xb);
                        chars5[10] = (char) (chars5[11] ^ 0xb);
                        chars5[24] = (char) (chars5[37] ^ 0x45);
                        chars5[18] = (char) (chars5[11] ^ 0x1d);
                        chars5[30] = (char) (chars5[23] ^ 0x4e);
                        chars5[1] = (char) (chars5[24] ^ 0xa);
                        chars5[3] = (char) (chars5[10] ^ 8);
                        chars5[21] = (char) (chars5[24] ^ 1);
                        chars5[41] = (char) (chars5[13] ^ 0x16);
                        chars5[16] = (char) (chars5[23] ^ 0x4f);
                        chars5[31] = (char) (chars5[27] ^ 2);
                        chars5[19] = (char) (chars5[23] ^ 0x45);
                        chars5[15] = (char) (chars5[41] ^ 0x11);
                        chars5[14] = (char) (chars5[41] ^ 0x45);
                        chars5[28] = (char) (chars5[18] ^ 1);
                        chars5[39] = (char) (chars5[13] ^ 0x1f);
                        chars5[7] = (char) (chars5[18] ^ 0x53);
                        chars5[0] = (char) (chars5[21] ^ 0x2a);
                        chars5[9] = (char) (chars5[10] ^ 0x13);
                        chars5[35] = (char) (chars5[15] ^ 0x11);
                        chars5[25] = (char) (chars5[27] ^ 0xb);
                        chars5[40] = (char) (chars5[25] ^ 0xb);
                        chars5[33] = (char) (chars5[40] ^ 1);
                        chars5[34] = (char) (chars5[33] ^ 1);
                        chars5[36] = (char) (chars5[5] ^ 2);
                        chars5[42] = (char) (chars5[11] ^ 0x1e);
                        chars5[2] = (char) (chars5[0] ^ 0x6e);
                        chars5[8] = (char) (chars5[41] ^ 0);
                        chars5[4] = (char) (chars5[15] ^ 0x1b);
                        chars5[38] = (char) (chars5[19] ^ 0x16);
                        chars5[32] = (char) (chars5[39] ^ 0x4c);
                        chars5[26] = (char) (chars5[33] ^ 0x10);
                        chars5[43] = (char) (chars5[13] ^ 0x5d);
                        chars5[29] = (char) (chars5[41] ^ 0xc);
                        chars5[12] = (char) (chars5[37] ^ 0x54);
                        chars5[22] = (char) (chars5[33] ^ 0x48);
                        chars5[6] = (char) (chars5[16] ^ 0xa);
                        SLog.verbose(tag, new String(chars5).intern());
                        // Re-checked while holding the lock. An enqueueEvents call that ran
                        // between the outer check and taking the lock has already added events and
                        // notified, so waiting now would miss that notify.
                        if (pendingEvents.size() == 0) {
                            // Releases the lock while waiting and reacquires it when enqueueEvents
                            // calls notify; the loop then goes straight to the next flush.
                            pendingEvents.wait();
                        }

                        char[] chars6 = new char[24];
                        chars6[1] = (char) (0xffffda90 ^ 0xffffdaff);
                        chars6[0] = (char) (chars6[1] ^ 0x38);
                        chars6[17] = (char) (chars6[0] ^ 0x77);
                        chars6[12] = (char) (chars6[1] ^ 0x4f);
                        chars6[3] = (char) (chars6[17] ^ 0x45);
                        chars6[19] = (char) (chars6[0] ^ 0x3b);
                        chars6[6] = (char) (chars6[0] ^ 0x27);
                        chars6[21] = (char) (chars6[12] ^ 0x45);
                        chars6[20] = (char) (chars6[6] ^ 0x15);
                        chars6[9] = (char) (chars6[6] ^ 2);
                        chars6[18] = (char) (chars6[20] ^ 0x16);
                        chars6[10] = (char) (chars6[17] ^ 0x4f);
                        chars6[22] = (char) (chars6[18] ^ 3);
                        chars6[2] = (char) (chars6[0] ^ 0x3c);
                        chars6[5] = (char) (chars6[12] ^ 0x55);
                        chars6[13] = (char) (chars6[6] ^ 0x14);
                        chars6[16] = (char) (chars6[3] ^ 0x15);
                        chars6[7] = (char) (chars6[2] ^ 0x4b);
                        chars6[14] = (char) (chars6[18] ^ 0x16);
                        chars6[8] = (char) (chars6[5] ^ 0x13);
                        chars6[23] = (char) (chars6[6] ^ 0x5e);
                        chars6[15] = (char) (chars6[18] ^ 0x16);
                        chars6[11] = (char) (chars6[16] ^ 0x1d);
                        chars6[4] = (char) (chars6[3] ^ 0x45);
                        SLog.verbose(tag, new String(chars6).intern());
                    } catch (InterruptedException ex) {
                        char[] chars3 = new char[31];
                        chars3[26] = (char) (0x5a55 ^ 0x5a30);
                        chars3[17] = (char) (chars3[26] ^ 2);
                        chars3[24] = (char) (chars3[17] ^ 0x14);
                        chars3[7] = (char) (chars3[17] ^ 0x17);
                        chars3[0] = (char) (chars3[17] ^ 0x2e);
                        chars3[15] = (char) (chars3[17] ^ 0xe);
                        chars3[13] = (char) (chars3[26] ^ 0x10);
                        chars3[16] = (char) (chars3[26] ^ 0xb);
                        chars3[1] = (char) (chars3[7] ^ 0x1e);
                        chars3[5] = (char) (chars3[15] ^ 0x1b);
                        chars3[22] = (char) (chars3[0] ^ 0x39);
                        chars3[6] = (char) (chars3[13] ^ 0);
                        chars3[3] = (char) (chars3[6] ^ 0x10);
                        chars3[29] = (char) (chars3[22] ^ 0x4a);
                        chars3[4] = (char) (chars3[17] ^ 0x15);
                        chars3[2] = (char) (chars3[24] ^ 7);
                        chars3[14] = (char) (chars3[3] ^ 0x17);
                        chars3[23] = (char) (chars3[0] ^ 0x69);
                        chars3[12] = (char) (chars3[14] ^ 0x16);
                        chars3[28] = (char) (chars3[16] ^ 0x1e);
                        chars3[9] = (char) (chars3[14] ^ 0x17);
                        chars3[10] = (char) (chars3[2] ^ 0x10);
                        chars3[18] = (char) (chars3[13] ^ 0x55);
                        chars3[8] = (char) (chars3[29] ^ 0x4e);
                        chars3[30] = (char) (chars3[10] ^ 0x44);
                        chars3[20] = (char) (chars3[17] ^ 2);
                        chars3[11] = (char) (chars3[16] ^ 0x4e);
                        chars3[19] = (char) (chars3[2] ^ 0x10);
                        chars3[21] = (char) (chars3[19] ^ 1);
                        chars3[25] = (char) (chars3[16] ^ 2);
                        chars3[27] = (char) (chars3[6] ^ 0x10);
                        // An interrupt while waiting is logged with its message, and the loop
                        // continues with its next enabled check.
                        SLog.notice(tag, new String(chars3).intern() + ex.getLocalizedMessage());
                    }
                }
            }
        }

        // Runs after the loop ends for either reason and leaves this manager disabled.
        setEnabled(false);
        // Clearing the static field is what lets getInstance build a fresh manager once this loop
        // has ended.
        instance = null;

        char[] chars = new char[8];
        chars[5] = (char) (0x388c ^ 0x38e9);
        chars[4] = (char) (chars[5] ^ 0x15);
        chars[1] = (char) (chars[4] ^ 4);
        chars[6] = (char) (chars[1] ^ 0x10);
        chars[2] = (char) (chars[6] ^ 0xb);
        chars[7] = (char) (chars[5] ^ 0x4b);
        chars[3] = (char) (chars[7] ^ 0x5e);
        chars[0] = (char) (chars[5] ^ 0x36);
        SLog.verbose(tag, new String(chars).intern());
    }

    /**
     * Only writes the flag; it does not wake a thread waiting on the pending list.
     */
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    /**
     * Disables the manager, drops every queued event without sending or storing it, and clears
     * flushing. The shared instance stays registered, so getInstance keeps returning this object,
     * and run must be called again to resume sending.
     */
    public void reset() {
        char[] chars = new char[9];
        chars[5] = (char) (0xffffc1f9 ^ 0xffffc190);
        chars[2] = (char) (chars[5] ^ 6);
        chars[6] = (char) (chars[5] ^ 7);
        chars[8] = (char) (chars[5] ^ 0x47);
        chars[0] = (char) (chars[2] ^ 0x3c);
        chars[7] = (char) (chars[5] ^ 0xe);
        chars[1] = (char) (chars[2] ^ 0x1b);
        chars[3] = (char) (chars[0] ^ 0x23);
        chars[4] = (char) (chars[3] ^ 0);
        SLog.verbose(tag, new String(chars).intern(), new Object[0]);

        // Disabling before clearing means the loop stops at its next check instead of starting
        // another round.
        setEnabled(false);
        // Vector.clear synchronizes on the Vector itself, the same monitor enqueueEvents and
        // flushEvents lock, so it does not interleave with their batch operations.
        pendingEvents.clear();

        // Clearing flushing makes the store readable again on the first reachable round after run
        // is restarted.
        flushing = false;
    }

    /**
     * Builds the 16-character attribute key used on the NO_NEW_SESSION path. The argument is XORed
     * with a constant to seed one position, and every other character is derived from one already
     * set, so the result depends wholly on the argument; the caller passes a constant expression.
     */
    private char[] attributeKeyChars(int i) {
        char[] chars = new char[16];
        // The cast to char keeps only the low 16 bits of the int, so the high bits of the constant
        // and of the argument do not affect the character.
        chars[12] = (char) (0xffffcba7 ^ i);
        chars[10] = (char) (chars[12] ^ 0x25);
        chars[7] = (char) (chars[10] ^ 0x3e);
        chars[3] = (char) (chars[10] ^ 0x3a);
        chars[2] = (char) (chars[3] ^ 2);
        chars[9] = (char) (chars[2] ^ 0xa);
        chars[8] = (char) (chars[10] ^ 0x3b);
        chars[13] = (char) (chars[3] ^ 6);
        chars[6] = (char) (chars[12] ^ 0x10);
        chars[14] = (char) (chars[6] ^ 7);
        chars[5] = (char) (chars[13] ^ 4);
        chars[11] = (char) (chars[10] ^ 0x38);
        chars[15] = (char) (chars[10] ^ 0x25);
        chars[0] = (char) (chars[10] ^ 0x11);
        chars[4] = (char) (chars[2] ^ 0x22);
        chars[1] = (char) (chars[7] ^ 0x1b);
        return chars;
    }

    /**
     * Builds the 21-character log prefix to which prepareEvent appends the indicator name; it is
     * seeded from its argument like the other builders.
     */
    private char[] indicatorLogChars(int i) {
        char[] chars = new char[21];
        chars[4] = (char) (0xffffd4a6 ^ i);
        chars[19] = (char) (chars[4] ^ 0x1a);
        chars[12] = (char) (chars[19] ^ 0x10);
        chars[20] = (char) (chars[12] ^ 0x43);
        chars[7] = (char) (chars[12] ^ 0x43);
        chars[13] = (char) (chars[19] ^ 0x12);
        chars[3] = (char) (chars[7] ^ 0x53);
        chars[0] = (char) (chars[20] ^ 0x73);
        chars[18] = (char) (chars[13] ^ 8);
        chars[16] = (char) (chars[20] ^ 0x52);
        chars[17] = (char) (chars[3] ^ 0x53);
        chars[5] = (char) (chars[20] ^ 0x4f);
        chars[11] = (char) (chars[7] ^ 0x49);
        chars[9] = (char) (chars[7] ^ 0x4e);
        chars[10] = (char) (chars[7] ^ 0x44);
        chars[14] = (char) (chars[18] ^ 0x1d);
        chars[2] = (char) (chars[3] ^ 0);
        chars[15] = (char) (chars[9] ^ 1);
        chars[8] = (char) (chars[12] ^ 0xa);
        chars[6] = (char) (chars[20] ^ 0x4e);
        chars[1] = (char) (chars[3] ^ 0x16);
        return chars;
    }

    /**
     * Builds the three-character key for reading the load detail and storing the formatted load
     * attribute.
     */
    private char[] loadKeyChars(int i) {
        char[] chars = new char[3];
        chars[1] = (char) (0x608 ^ i);
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[0] = (char) (chars[2] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 29-character log text written at the end of the NO_NEW_SESSION path.
     */
    private char[] noNewSessionLogChars(int i) {
        char[] chars = new char[29];
        chars[23] = (char) (0xffffac62 ^ i);
        chars[28] = (char) (chars[23] ^ 0xb);
        chars[4] = (char) (chars[28] ^ 0x1c);
        chars[16] = (char) (chars[23] ^ 0xa);
        chars[10] = (char) (chars[16] ^ 0xa);
        chars[6] = (char) (chars[28] ^ 0x1a);
        chars[9] = (char) (chars[6] ^ 2);
        chars[11] = (char) (chars[10] ^ 0xb);
        chars[2] = (char) (chars[6] ^ 0x17);
        chars[24] = (char) (chars[23] ^ 0x16);
        chars[26] = (char) (chars[9] ^ 0x1f);
        chars[17] = (char) (chars[4] ^ 0x52);
        chars[20] = (char) (chars[9] ^ 1);
        chars[15] = (char) (chars[10] ^ 0x2b);
        chars[18] = (char) (chars[24] ^ 0x3d);
        chars[22] = (char) (chars[15] ^ 0x1d);
        chars[8] = (char) (chars[18] ^ 0xb);
        chars[12] = (char) (chars[6] ^ 0);
        chars[25] = (char) (chars[17] ^ 0x53);
        chars[3] = (char) (chars[24] ^ 0x1c);
        chars[27] = (char) (chars[26] ^ 6);
        chars[14] = (char) (chars[24] ^ 0x53);
        chars[5] = (char) (chars[18] ^ 0x2f);
        chars[21] = (char) (chars[10] ^ 0x45);
        chars[7] = (char) (chars[8] ^ 0x20);
        chars[13] = (char) (chars[25] ^ 0x49);
        chars[1] = (char) (chars[2] ^ 6);
        chars[0] = (char) (chars[22] ^ 0x37);
        chars[19] = (char) (chars[26] ^ 0xc);
        return chars;
    }

    /**
     * Builds the three-character value paired with the attributeKeyChars key on the NO_NEW_SESSION
     * path.
     */
    private char[] attributeValueChars(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0x7b79 ^ i);
        chars[0] = (char) (chars[2] ^ 0xa);
        chars[1] = (char) (chars[0] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the single character that the NO_NEW_SESSION fallback replaces in the device id.
     */
    private char[] replaceTargetChars(int i) {
        return new char[]{(char) (0x2483 ^ i)};
    }

    /**
     * Builds the 18-character log text written when the timeout check is true.
     */
    private char[] timeoutLogChars(int i) {
        char[] chars = new char[18];
        chars[10] = (char) (0x60f1 ^ i);
        chars[9] = (char) (chars[10] ^ 4);
        chars[14] = (char) (chars[10] ^ 2);
        chars[6] = (char) (chars[14] ^ 1);
        chars[4] = (char) (chars[10] ^ 4);
        chars[1] = (char) (chars[14] ^ 0xa);
        chars[15] = (char) (chars[4] ^ 0x1c);
        chars[7] = (char) (chars[14] ^ 0x4f);
        chars[3] = (char) (chars[14] ^ 0x1c);
        chars[0] = (char) (chars[6] ^ 0x3d);
        chars[8] = (char) (chars[4] ^ 0x1d);
        chars[16] = (char) (chars[8] ^ 0);
        chars[13] = (char) (chars[15] ^ 0x55);
        chars[11] = (char) (chars[14] ^ 0xa);
        chars[2] = (char) (chars[0] ^ 0x20);
        chars[12] = (char) (chars[8] ^ 0x10);
        chars[5] = (char) (chars[12] ^ 0xb);
        chars[17] = (char) (chars[16] ^ 0x5a);
        return chars;
    }

    /**
     * Builds the eight-character event type that selects the device-info merge on the
     * continuing-session path.
     */
    private char[] eventTypeChars(int i) {
        char[] chars = new char[8];
        chars[4] = (char) (0xffff888c ^ i);
        chars[3] = (char) (chars[4] ^ 0x1a);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[6] = (char) (chars[1] ^ 0x10);
        chars[2] = (char) (chars[6] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 0x1d);
        chars[7] = (char) (chars[2] ^ 0x1c);
        chars[5] = (char) (chars[3] ^ 7);
        return chars;
    }

    /**
     * Builds the 55-character log format for a continuing event whose type does not match; the
     * current session id is its argument.
     */
    private char[] sameSessionLogChars(int i) {
        char[] chars = new char[55];
        chars[26] = (char) (0xffff9caa ^ i);
        chars[12] = (char) (chars[26] ^ 0x1a);
        chars[41] = (char) (chars[26] ^ 0x4e);
        chars[34] = (char) (chars[26] ^ 1);
        chars[17] = (char) (chars[41] ^ 0x4e);
        chars[7] = (char) (chars[34] ^ 0xa);
        chars[46] = (char) (chars[26] ^ 7);
        chars[31] = (char) (chars[17] ^ 0x1d);
        chars[1] = (char) (chars[7] ^ 0);
        chars[5] = (char) (chars[12] ^ 0x15);
        chars[25] = (char) (chars[12] ^ 0x1d);
        chars[33] = (char) (chars[34] ^ 6);
        chars[36] = (char) (chars[46] ^ 0x49);
        chars[23] = (char) (chars[26] ^ 0x1d);
        chars[19] = (char) (chars[23] ^ 0x53);
        chars[2] = (char) (chars[26] ^ 0xd);
        chars[16] = (char) (chars[41] ^ 0x49);
        chars[37] = (char) (chars[34] ^ 0x18);
        chars[21] = (char) (chars[36] ^ 0x58);
        chars[20] = (char) (chars[21] ^ 0x1d);
        chars[22] = (char) (chars[41] ^ 0x49);
        chars[40] = (char) (chars[26] ^ 6);
        chars[42] = (char) (chars[7] ^ 0x16);
        chars[4] = (char) (chars[17] ^ 0x1c);
        chars[52] = (char) (chars[42] ^ 0x53);
        chars[30] = (char) (chars[17] ^ 0xb);
        chars[35] = (char) (chars[5] ^ 0xf);
        chars[27] = (char) (chars[7] ^ 2);
        chars[28] = (char) (chars[40] ^ 0x48);
        chars[47] = (char) (chars[16] ^ 6);
        chars[0] = (char) (chars[31] ^ 0x17);
        chars[6] = (char) (chars[17] ^ 0x1a);
        chars[51] = (char) (chars[42] ^ 0x17);
        chars[53] = (char) (chars[37] ^ 0x52);
        chars[54] = (char) (chars[40] ^ 0x1b);
        chars[49] = (char) (chars[36] ^ 0);
        chars[32] = (char) (chars[37] ^ 4);
        chars[15] = (char) (chars[25] ^ 0x1a);
        chars[14] = (char) (chars[46] ^ 0x1c);
        chars[9] = (char) (chars[7] ^ 0x13);
        chars[13] = (char) (chars[27] ^ 0x47);
        chars[29] = (char) (chars[9] ^ 5);
        chars[38] = (char) (chars[4] ^ 0x1b);
        chars[18] = (char) (chars[27] ^ 0);
        chars[43] = (char) (chars[17] ^ 0xb);
        chars[50] = (char) (chars[17] ^ 0x27);
        chars[10] = (char) (chars[22] ^ 0xc);
        chars[39] = (char) (chars[32] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[8] = (char) (chars[18] ^ 0x22);
        chars[48] = (char) (chars[25] ^ 7);
        chars[44] = (char) (chars[4] ^ 1);
        chars[45] = (char) (chars[19] ^ 0x53);
        chars[24] = (char) (chars[44] ^ 7);
        chars[11] = (char) (chars[39] ^ 0x1a);
        return chars;
    }

    /**
     * Builds the five-character format string that combines the collector session id and the load
     * value.
     */
    private char[] loadFormatChars(int i) {
        char[] chars = new char[5];
        chars[4] = (char) (0xfffff0eb ^ i);
        chars[2] = (char) (chars[4] ^ 0x5c);
        chars[1] = (char) (chars[2] ^ 0x5c);
        chars[0] = (char) (chars[2] ^ 0xa);
        chars[3] = (char) (chars[4] ^ 0x56);
        return chars;
    }

    /**
     * Builds the 39-character log format that receives the six new-session arguments.
     */
    private char[] newSessionLogChars(int i) {
        char[] chars = new char[39];
        chars[3] = (char) (0x2807 ^ i);
        chars[23] = (char) (chars[3] ^ 0x16);
        chars[15] = (char) (chars[23] ^ 0x17);
        chars[22] = (char) (chars[15] ^ 0x56);
        chars[16] = (char) (chars[22] ^ 0x56);
        chars[26] = (char) (chars[3] ^ 0x16);
        chars[1] = (char) (chars[3] ^ 6);
        chars[17] = (char) (chars[16] ^ 0x1a);
        chars[18] = (char) (chars[16] ^ 0x1c);
        chars[33] = (char) (chars[1] ^ 0x54);
        chars[11] = (char) (chars[18] ^ 0x18);
        chars[20] = (char) (chars[33] ^ 0xe);
        chars[10] = (char) (chars[15] ^ 0x16);
        chars[7] = (char) (chars[15] ^ 0x14);
        chars[32] = (char) (chars[18] ^ 0xb);
        chars[30] = (char) (chars[33] ^ 0);
        chars[31] = (char) (chars[16] ^ 0x56);
        chars[4] = (char) (chars[15] ^ 7);
        chars[6] = (char) (chars[20] ^ 0x40);
        chars[19] = (char) (chars[18] ^ 1);
        chars[29] = (char) (chars[1] ^ 0x10);
        chars[2] = (char) (chars[6] ^ 0xf);
        chars[12] = (char) (chars[10] ^ 0x45);
        chars[13] = (char) (chars[11] ^ 4);
        chars[25] = (char) (chars[2] ^ 0x44);
        chars[36] = (char) (chars[25] ^ 5);
        chars[37] = (char) (chars[33] ^ 5);
        chars[35] = (char) (chars[15] ^ 0);
        chars[38] = (char) (chars[36] ^ 0x53);
        chars[21] = (char) (chars[25] ^ 5);
        chars[34] = (char) (chars[18] ^ 0x4a);
        chars[0] = (char) (chars[32] ^ 0x37);
        chars[27] = (char) (chars[13] ^ 0x53);
        chars[28] = (char) (chars[3] ^ 0x57);
        chars[5] = (char) (chars[23] ^ 0xd);
        chars[9] = (char) (chars[27] ^ 0x4e);
        chars[8] = (char) (chars[12] ^ 0);
        chars[14] = (char) (chars[7] ^ 2);
        chars[24] = (char) (chars[1] ^ 0x54);
        return chars;
    }

    /**
     * Builds the four-character event type that always starts a new load when a load already
     * exists.
     */
    private char[] loadEventTypeChars(int i) {
        char[] chars = new char[4];
        chars[3] = (char) (0x4111 ^ i);
        chars[1] = (char) (chars[3] ^ 0xb);
        chars[0] = (char) (chars[1] ^ 3);
        chars[2] = (char) (chars[3] ^ 5);
        return chars;
    }

    /**
     * Builds the five-character key of the detail value that collects the session and load
     * markers.
     */
    private char[] eventDetailKeyChars(int i) {
        char[] chars = new char[5];
        chars[2] = (char) (0x267 ^ i);
        chars[0] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[2] ^ 6);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[1] = (char) (chars[0] ^ 0xa);
        return chars;
    }

    /**
     * Builds the 34-character log format written after each event is prepared, with the event type
     * as argument.
     */
    private char[] preparedLogChars(int i) {
        char[] chars = new char[34];
        chars[31] = (char) (0x57e3 ^ i);
        chars[19] = (char) (chars[31] ^ 0x48);
        chars[12] = (char) (chars[19] ^ 0x1c);
        chars[1] = (char) (chars[19] ^ 0xd);
        chars[33] = (char) (chars[1] ^ 0x16);
        chars[7] = (char) (chars[12] ^ 0x11);
        chars[10] = (char) (chars[7] ^ 0);
        chars[15] = (char) (chars[10] ^ 0xc);
        chars[16] = (char) (chars[33] ^ 0x1d);
        chars[20] = (char) (chars[31] ^ 0x45);
        chars[27] = (char) (chars[16] ^ 0x18);
        chars[17] = (char) (chars[10] ^ 0xc);
        chars[5] = (char) (chars[16] ^ 0xf);
        chars[6] = (char) (chars[27] ^ 2);
        chars[2] = (char) (chars[7] ^ 6);
        chars[13] = (char) (chars[7] ^ 0x45);
        chars[11] = (char) (chars[16] ^ 0);
        chars[9] = (char) (chars[6] ^ 2);
        chars[26] = (char) (chars[5] ^ 4);
        chars[25] = (char) (chars[17] ^ 0x49);
        chars[14] = (char) (chars[2] ^ 5);
        chars[28] = (char) (chars[6] ^ 0x11);
        chars[29] = (char) (chars[6] ^ 0x1a);
        chars[32] = (char) (chars[16] ^ 0x4b);
        chars[0] = (char) (chars[1] ^ 1);
        chars[4] = (char) (chars[13] ^ 0x52);
        chars[23] = (char) (chars[13] ^ 0x4f);
        chars[3] = (char) (chars[28] ^ 0xa);
        chars[22] = (char) (chars[16] ^ 0x4e);
        chars[8] = (char) (chars[9] ^ 0x33);
        chars[24] = (char) (chars[5] ^ 0xf);
        chars[21] = (char) (chars[20] ^ 1);
        chars[30] = (char) (chars[9] ^ 2);
        chars[18] = (char) (chars[25] ^ 0x53);
        return chars;
    }

    /**
     * Builds the two-character marker appended when a new load starts.
     */
    private char[] newLoadDetailChars(int i) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffffd636 ^ i);
        chars[1] = (char) (chars[0] ^ 2);
        return chars;
    }

    /**
     * Builds the two-character marker appended when a new session starts.
     */
    private char[] newSessionDetailChars(int i) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff8e08 ^ i);
        chars[1] = (char) (chars[0] ^ 0x1d);
        return chars;
    }

    /**
     * Builds the 60-character log format for a continuing event of the matched type, with the
     * current session id as argument.
     */
    private char[] matchedTypeLogChars(int i) {
        char[] chars = new char[60];
        chars[10] = (char) (0x4f88 ^ i);
        chars[32] = (char) (chars[10] ^ 0x45);
        chars[30] = (char) (chars[10] ^ 0x11);
        chars[16] = (char) (chars[32] ^ 0);
        chars[6] = (char) (chars[32] ^ 0x54);
        chars[5] = (char) (chars[6] ^ 0x15);
        chars[4] = (char) (chars[32] ^ 0x52);
        chars[20] = (char) (chars[6] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 0x17);
        chars[36] = (char) (chars[5] ^ 0xf);
        chars[1] = (char) (chars[16] ^ 0x45);
        chars[35] = (char) (chars[20] ^ 7);
        chars[27] = (char) (chars[35] ^ 0x1f);
        chars[31] = (char) (chars[2] ^ 0x4f);
        chars[40] = (char) (chars[10] ^ 0x10);
        chars[26] = (char) (chars[5] ^ 4);
        chars[18] = (char) (chars[16] ^ 0x44);
        chars[0] = (char) (chars[20] ^ 0xa);
        chars[46] = (char) (chars[32] ^ 0);
        chars[47] = (char) (chars[0] ^ 0x17);
        chars[52] = (char) (chars[20] ^ 1);
        chars[28] = (char) (chars[4] ^ 0x17);
        chars[41] = (char) (chars[46] ^ 0x52);
        chars[15] = (char) (chars[30] ^ 0x1a);
        chars[13] = (char) (chars[27] ^ 0x56);
        chars[9] = (char) (chars[46] ^ 0x56);
        chars[24] = (char) (chars[47] ^ 0xa);
        chars[43] = (char) (chars[13] ^ 0x45);
        chars[29] = (char) (chars[35] ^ 7);
        chars[58] = (char) (chars[15] ^ 0x4b);
        chars[22] = (char) (chars[10] ^ 0xc);
        chars[55] = (char) (chars[10] ^ 0x2c);
        chars[7] = (char) (chars[26] ^ 0);
        chars[51] = (char) (chars[55] ^ 0x20);
        chars[56] = (char) (chars[52] ^ 0xb);
        chars[53] = (char) (chars[56] ^ 0xa);
        chars[33] = (char) (chars[51] ^ 0x1c);
        chars[19] = (char) (chars[0] ^ 1);
        chars[8] = (char) (chars[27] ^ 0x33);
        chars[34] = (char) (chars[6] ^ 7);
        chars[21] = (char) (chars[0] ^ 0x10);
        chars[49] = (char) (chars[0] ^ 0x17);
        chars[39] = (char) (chars[24] ^ 0x1a);
        chars[45] = (char) (chars[43] ^ 0x11);
        chars[48] = (char) (chars[45] ^ 0x11);
        chars[17] = (char) (chars[31] ^ 0x45);
        chars[44] = (char) (chars[17] ^ 7);
        chars[54] = (char) (chars[24] ^ 0x59);
        chars[37] = (char) (chars[34] ^ 0x14);
        chars[23] = (char) (chars[43] ^ 0x11);
        chars[3] = (char) (chars[22] ^ 6);
        chars[38] = (char) (chars[13] ^ 0);
        chars[11] = (char) (chars[8] ^ 0x2b);
        chars[42] = (char) (chars[10] ^ 0x17);
        chars[59] = (char) (chars[58] ^ 0x56);
        chars[14] = (char) (chars[21] ^ 0x1b);
        chars[50] = (char) (chars[24] ^ 0xa);
        chars[25] = (char) (chars[39] ^ 0x43);
        chars[57] = (char) (chars[9] ^ 0x56);
        chars[12] = (char) (chars[37] ^ 0x13);
        return chars;
    }

    /**
     * Ignores its argument and always returns a new zero-length array.
     */
    private char[] emptyChars(int i) {
        return new char[0];
    }
}
