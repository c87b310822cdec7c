/*
 * Tracks one session at a time: a start call records an activity's canonical name and task id, a
 * delayed save reports the change from the prior session to the new one, and an end call reports
 * how long the session lasted. startActivitySession posts saveSession to a main-thread Handler
 * after 100 ms, guarded by the sessionStarting flag. saveSession writes the old and new session
 * into the caller's Bundle, sends an event through reporter, then records values in sessionBundle
 * and replaces currentSession. endSession reads currentSession and sessionBundle back, computes a
 * capped duration, sends a second event and clears enabled. Log texts, bundle keys and event names
 * are assembled from XORed char arrays at runtime.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.analytics.core.log.HiLog;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager2 {

    /**
     * Mutable holder for one session. Its fields are public and are read directly by saveSession
     * and endSession, so a SessionInfo passed in can be changed by its owner after the fact.
     */
    public static final class SessionInfo {

        /**
         * In startActivitySession this is the activity's canonical class name. saveSession writes
         * it under the name keys of the event bundle.
         */
        public String sessionName;

        /**
         * Set to the same canonical name as sessionName by startActivitySession. It is the field
         * saveSession copies into several bundle keys and into sessionBundle.
         */
        public String sessionValue;

        /**
         * The activity's task id, turned into a decimal string; task 42 gives "42".
         */
        public String sessionTag;

        /**
         * Timestamp the session began. endSession treats 0 as a session that never started and
         * reports nothing for it.
         */
        public long startTime;

        /**
         * Assigns all four fields as given, with no checks; null names or tags are kept as null.
         */
        public SessionInfo(String name, String value, String tag, long startTime) {
            this.sessionName = name;
            this.sessionValue = value;
            this.sessionTag = tag;
            this.startTime = startTime;
        }

        /**
         * Returns the object to the same empty state the manager's constructor builds. After a
         * reset, startTime is 0, so endSession logs a warning and returns early if this is the
         * current session.
         */
        public final void reset() {
            // One interned empty instance is shared by all three string fields.
            String blankStr = new String(new char[0]).intern();
            sessionName = blankStr;
            sessionValue = blankStr;
            sessionTag = blankStr;
            startTime = 0;
        }
    }

    /**
     * Created eagerly when the class is loaded. The constructor stays public, so other instances
     * can still exist beside this one.
     */
    static SessionManager2 instance = new SessionManager2();

    /**
     * Bound to the main looper, so the delayed save posted by startActivitySession always runs on
     * the main thread, whatever thread started the session.
     */
    final Handler handler;

    /**
     * When non-null, saveSession reports this session instead of currentSession as the one being
     * left.
     */
    public SessionInfo pendingSession;

    /**
     * Emptied on every startActivitySession call; nothing in this class adds entries.
     */
    public final Map<String, SessionInfo> sessions = new HashMap<>();

    /**
     * Replaced with the new SessionInfo at the end of each successful saveSession. endSession
     * reads its name, value, tag and startTime.
     */
    public SessionInfo currentSession;

    /**
     * Set to null on every startActivitySession call.
     */
    public SessionInfo previousSession;

    /**
     * Carries values from saveSession to endSession: saveSession puts strings here, and endSession
     * reads them back with empty-string defaults.
     */
    public final Bundle sessionBundle;
    
    public final Bundle tempBundle;

    /**
     * Receives both events. It must be set before saveSession or endSession runs; if it is null,
     * the call on it throws, and the delayed save or DelayedSessionStart catches that.
     */
    public ReportHandler reporter;

    public long lastEventTime;

    /**
     * True from the moment a start posts its delayed save until a saveSession call gets past its
     * report; the posted runnable saves only while it is still true.
     */
    private boolean sessionStarting;

    /**
     * Package-private so DelayedSessionStart can read it. Within this class it is only ever
     * written false: in the constructor and at the end of endSession.
     */
    boolean enabled;

    /**
     * Returns the eagerly created instance; never null.
     */
    public static SessionManager2 getInstance() {
        return instance;
    }

    /**
     * Both sessions start with startTime 0, so an endSession before the first successful save
     * warns and returns without reporting.
     */
    public SessionManager2() {
        String str = new String(new char[0]).intern();
        currentSession = new SessionInfo(str, str, new String(new char[0]).intern(), 0L);
        String str2 = new String(new char[0]).intern();
        previousSession = new SessionInfo(str2, str2, new String(new char[0]).intern(), 0L);
        lastEventTime = 0L;
        sessionStarting = false;
        enabled = false;
        handler = new Handler(Looper.getMainLooper());
        sessionBundle = new Bundle();
        tempBundle = new Bundle();
    }

    /**
     * Starts a session for the given activity and defers saving it by 100 ms. The caller's bundle
     * is captured and filled in later on the main thread, so anything the caller adds to it in the
     * meantime also goes into the reported event.
     */
    public final void startActivitySession(Activity activity, Bundle bundle, long time) {
        // The debug message comes from startLogChars with a key computed at runtime, and the start
        // time is appended as decimal text.
        String message = new String(startLogChars(86 - 1860814115 ^ 0xe6b43d31)).intern().concat(String.valueOf(time));
        String logTag = new String(startTagChars((0x748e1058 ^ 0x3ecaec1) + 28)).intern();
        HiLog.d(logTag, message);
        // Checks the enabled flag of the manager held by AnalyticsInstance, not this object's own
        // field. When it is false, a warning is logged and neither the flag nor the maps change.
        if (!AnalyticsInstance.getInstance().sessionManager.enabled) {
            HiLog.w(logTag, new String(disabledWarningChars((0x26726c17 ^ 0x6487136) - 17)).intern());
            return;
        }
        // Class.getCanonicalName returns null for anonymous and local classes, in which case both
        // name and value of the new session are null.
        String canonicalName = activity.getClass().getCanonicalName();
        final SessionInfo sessionInfo = new SessionInfo(canonicalName, canonicalName, String.valueOf(activity.getTaskId()), time);
        // Set before posting, so the runnable sees true unless a saveSession call clears it in the
        // 100 ms window. With two starts inside that window, the first runnable to run saves its
        // session and clears the flag, so the later one saves nothing.
        sessionStarting = true;
        // Saves the new session shortly afterwards unless it was handled in the meantime
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The flag is read on the main thread when the runnable fires, not when it was
                // posted.
                if (sessionStarting) {
                    // Built like the other texts: one slot seeded from two constants, each
                    // remaining slot XORed from an earlier one.
                    char[] messageChars = new char[50];
                    messageChars[10] = (char)(0xffffd2b9 ^ 0xffffd2d8);
                    messageChars[40] = (char)(messageChars[10] ^ 0xf);
                    messageChars[47] = (char)(messageChars[10] ^ 0x4f);
                    messageChars[7] = (char)(messageChars[40] ^ 0x2a);
                    messageChars[36] = (char)(messageChars[47] ^ 0x4d);
                    messageChars[22] = (char)(messageChars[47] ^ 0xe);
                    messageChars[18] = (char)(messageChars[22] ^ 0x52);
                    messageChars[19] = (char)(messageChars[7] ^ 0x31);
                    messageChars[21] = (char)(messageChars[19] ^ 0x59);
                    messageChars[32] = (char)(messageChars[47] ^ 0x4a);
                    messageChars[29] = (char)(messageChars[18] ^ 0x0);
                    messageChars[13] = (char)(messageChars[32] ^ 0x0);
                    messageChars[45] = (char)(messageChars[21] ^ 0x42);
                    messageChars[37] = (char)(messageChars[36] ^ 0x11);
                    messageChars[31] = (char)(messageChars[18] ^ 0x1b);
                    messageChars[41] = (char)(messageChars[19] ^ 0x55);
                    messageChars[6] = (char)(messageChars[40] ^ 0x1c);
                    messageChars[17] = (char)(messageChars[40] ^ 0x1a);
                    messageChars[9] = (char)(messageChars[22] ^ 0x4c);
                    messageChars[35] = (char)(messageChars[36] ^ 0x10);
                    messageChars[46] = (char)(messageChars[40] ^ 0x1a);
                    messageChars[25] = (char)(messageChars[45] ^ 0x4e);
                    messageChars[43] = (char)(messageChars[35] ^ 0x5);
                    messageChars[33] = (char)(messageChars[18] ^ 0x17);
                    messageChars[34] = (char)(messageChars[37] ^ 0x52);
                    messageChars[44] = (char)(messageChars[13] ^ 0x1);
                    messageChars[27] = (char)(messageChars[17] ^ 0x2);
                    messageChars[48] = (char)(messageChars[33] ^ 0x4b);
                    messageChars[11] = (char)(messageChars[13] ^ 0x1d);
                    messageChars[1] = (char)(messageChars[19] ^ 0x6);
                    messageChars[24] = (char)(messageChars[7] ^ 0x2b);
                    messageChars[28] = (char)(messageChars[36] ^ 0x6);
                    messageChars[3] = (char)(messageChars[24] ^ 0x1);
                    messageChars[39] = (char)(messageChars[7] ^ 0x21);
                    messageChars[12] = (char)(messageChars[6] ^ 0x17);
                    messageChars[49] = (char)(messageChars[6] ^ 0x5c);
                    messageChars[14] = (char)(messageChars[3] ^ 0x4e);
                    messageChars[5] = (char)(messageChars[10] ^ 0x4);
                    messageChars[0] = (char)(messageChars[19] ^ 0x1c);
                    messageChars[26] = (char)(messageChars[43] ^ 0x19);
                    messageChars[2] = (char)(messageChars[28] ^ 0x20);
                    messageChars[20] = (char)(messageChars[29] ^ 0x17);
                    messageChars[8] = (char)(messageChars[41] ^ 0x45);
                    messageChars[15] = (char)(messageChars[25] ^ 0x1d);
                    messageChars[42] = (char)(messageChars[41] ^ 0x45);
                    messageChars[30] = (char)(messageChars[8] ^ 0x17);
                    messageChars[4] = (char)(messageChars[10] ^ 0x15);
                    messageChars[16] = (char)(messageChars[33] ^ 0x45);
                    messageChars[23] = (char)(messageChars[12] ^ 0xb);
                    messageChars[38] = (char)(messageChars[37] ^ 0x17);
                    String logMessage = new String(messageChars).intern();
                    
                    char[] tag = new char[21];
                    tag[8] = (char)(0xffffaf40 ^ 0xffffaf13);
                    tag[18] = (char)(tag[8] ^ 0x37);
                    tag[2] = (char)(tag[18] ^ 0x10);
                    tag[3] = (char)(tag[8] ^ 0x3a);
                    tag[16] = (char)(tag[3] ^ 0x8);
                    tag[7] = (char)(tag[16] ^ 0x18);
                    tag[15] = (char)(tag[8] ^ 0x3e);
                    tag[0] = (char)(tag[8] ^ 0x12);
                    tag[17] = (char)(tag[8] ^ 0x3d);
                    tag[19] = (char)(tag[16] ^ 0x4);
                    tag[14] = (char)(tag[0] ^ 0x2c);
                    tag[4] = (char)(tag[8] ^ 0x25);
                    tag[10] = (char)(tag[0] ^ 0x20);
                    tag[6] = (char)(tag[15] ^ 0x19);
                    tag[20] = (char)(tag[18] ^ 0x16);
                    tag[9] = (char)(tag[15] ^ 0x19);
                    tag[12] = (char)(tag[15] ^ 0x2e);
                    tag[13] = (char)(tag[4] ^ 0x19);
                    tag[1] = (char)(tag[6] ^ 0x17);
                    tag[5] = (char)(tag[16] ^ 0x8);
                    tag[11] = (char)(tag[14] ^ 0x19);
                    String runTag = new String(tag).intern();
                    
                    // Logged before the save, so the entry appears even if saveSession then
                    // throws.
                    HiLog.d(runTag, logMessage);
                    try {
                        // Uses the session, bundle and time captured from startActivitySession,
                        // not any values set on this manager since then.
                        saveSession(sessionInfo, bundle, time);
                    } catch (Throwable th) {
                        char[] errorChars = new char[21];
                        errorChars[18] = (char)(0x1b7a ^ 0x1b08);
                        errorChars[1] = (char)(errorChars[18] ^ 0x1c);
                        errorChars[9] = (char)(errorChars[1] ^ 0x0);
                        errorChars[8] = (char)(errorChars[9] ^ 0x2b);
                        errorChars[3] = (char)(errorChars[9] ^ 0xd);
                        errorChars[13] = (char)(errorChars[8] ^ 0x65);
                        errorChars[2] = (char)(errorChars[18] ^ 0x21);
                        errorChars[14] = (char)(errorChars[1] ^ 0xb);
                        errorChars[11] = (char)(errorChars[9] ^ 0xb);
                        errorChars[19] = (char)(errorChars[9] ^ 0x54);
                        errorChars[0] = (char)(errorChars[14] ^ 0xa);
                        errorChars[4] = (char)(errorChars[1] ^ 0x1c);
                        errorChars[12] = (char)(errorChars[11] ^ 0x17);
                        errorChars[17] = (char)(errorChars[3] ^ 0xc);
                        errorChars[5] = (char)(errorChars[17] ^ 0xa);
                        errorChars[6] = (char)(errorChars[11] ^ 0x0);
                        errorChars[15] = (char)(errorChars[5] ^ 0x17);
                        errorChars[7] = (char)(errorChars[0] ^ 0x1);
                        errorChars[10] = (char)(errorChars[3] ^ 0x17);
                        errorChars[16] = (char)(errorChars[4] ^ 0x0);
                        errorChars[20] = (char)(errorChars[15] ^ 0x52);
                        String exMsg = new String(errorChars).intern();
                        // A Throwable without a message leaves the text null after the prefix.
                        HiLog.w(runTag, new StringBuilder(exMsg).append(th.getMessage()).toString());
                        CrashReporter.reportThrowable(th);
                    }
                }
            }
        }, 100L);
        // Both steps run synchronously at start time, so by the time the delayed save runs,
        // sessions is already empty and previousSession is null.
        sessions.clear();
        previousSession = null;
    }

    /**
     * Reports a switch from the prior session to sessionInfo. The prior session is pendingSession
     * if set, otherwise currentSession. Its name, tag and value go into bundle under four keys;
     * the new session's name, value and tag go under four more. The bundle is then sent as one
     * event, and sessionBundle plus currentSession are updated. bundle and reporter must be
     * non-null.
     */
    public final void saveSession(SessionInfo sessionInfo, Bundle bundle, long time) {
        // Tag and message arrays are filled in a fixed order because each char is XORed from one
        // set earlier.
        char[] tagChars = new char[21];
        tagChars[7] = (char)(0x898 ^ 0x8e1);
        tagChars[19] = (char)(tagChars[7] ^ 0x1c);
        tagChars[20] = (char)(tagChars[19] ^ 0x17);
        tagChars[3] = (char)(tagChars[20] ^ 0x1b);
        tagChars[6] = (char)(tagChars[20] ^ 0x6);
        tagChars[17] = (char)(tagChars[6] ^ 0x1a);
        tagChars[1] = (char)(tagChars[6] ^ 0x17);
        tagChars[0] = (char)(tagChars[3] ^ 0x28);
        tagChars[16] = (char)(tagChars[17] ^ 0xf);
        tagChars[9] = (char)(tagChars[3] ^ 0x1d);
        tagChars[14] = (char)(tagChars[9] ^ 0x19);
        tagChars[10] = (char)(tagChars[3] ^ 0x8);
        tagChars[15] = (char)(tagChars[9] ^ 0x19);
        tagChars[8] = (char)(tagChars[17] ^ 0x3d);
        tagChars[12] = (char)(tagChars[16] ^ 0x22);
        tagChars[4] = (char)(tagChars[0] ^ 0x37);
        tagChars[11] = (char)(tagChars[3] ^ 0x1d);
        tagChars[13] = (char)(tagChars[16] ^ 0xe);
        tagChars[5] = (char)(tagChars[20] ^ 0x1b);
        tagChars[2] = (char)(tagChars[20] ^ 0x6);
        tagChars[18] = (char)(tagChars[3] ^ 0xd);
        String logTag = new String(tagChars).intern();
        char[] messageChars = new char[17];
        messageChars[6] = (char)(0xffffd60c ^ 0xffffd669);
        messageChars[16] = (char)(messageChars[6] ^ 0x1);
        messageChars[11] = (char)(messageChars[6] ^ 0x0);
        messageChars[10] = (char)(messageChars[16] ^ 0x10);
        messageChars[14] = (char)(messageChars[16] ^ 0x1);
        messageChars[1] = (char)(messageChars[10] ^ 0x1a);
        messageChars[0] = (char)(messageChars[10] ^ 0x1b);
        messageChars[13] = (char)(messageChars[10] ^ 0x27);
        messageChars[2] = (char)(messageChars[1] ^ 0x3d);
        messageChars[4] = (char)(messageChars[11] ^ 0x17);
        messageChars[7] = (char)(messageChars[6] ^ 0xb);
        messageChars[15] = (char)(messageChars[0] ^ 0x1);
        messageChars[9] = (char)(messageChars[15] ^ 0x0);
        messageChars[5] = (char)(messageChars[7] ^ 0xb);
        messageChars[3] = (char)(messageChars[11] ^ 0x6);
        messageChars[8] = (char)(messageChars[5] ^ 0x20);
        messageChars[12] = (char)(messageChars[8] ^ 0x37);
        HiLog.d(logTag, new String(messageChars).intern());
        // pendingSession is read once here, and the choice below between it and currentSession
        // depends on this snapshot.
        SessionInfo sessionInfo2 = pendingSession;
        
        // Four keys are built for the prior session: value, tag, name, and a stored-value key that
        // is also used in sessionBundle.
        char[] previousValueKeyChars = new char[10];
        previousValueKeyChars[5] = (char)(0xffffce7a ^ 0xffffce1b);
        previousValueKeyChars[4] = (char)(previousValueKeyChars[5] ^ 0x31);
        previousValueKeyChars[2] = (char)(previousValueKeyChars[5] ^ 0x13);
        previousValueKeyChars[6] = (char)(previousValueKeyChars[2] ^ 0x15);
        previousValueKeyChars[0] = (char)(previousValueKeyChars[5] ^ 0x45);
        previousValueKeyChars[1] = (char)(previousValueKeyChars[2] ^ 0x22);
        previousValueKeyChars[7] = (char)(previousValueKeyChars[0] ^ 0x41);
        previousValueKeyChars[8] = (char)(previousValueKeyChars[7] ^ 0x2c);
        previousValueKeyChars[9] = (char)(previousValueKeyChars[1] ^ 0x34);
        previousValueKeyChars[3] = (char)(previousValueKeyChars[1] ^ 0x35);
        String previousValueKey = new String(previousValueKeyChars).intern();
        
        char[] previousTagKeyChars = new char[15];
        previousTagKeyChars[0] = (char)(0xffff9e1e ^ 0xffff9e3a);
        previousTagKeyChars[3] = (char)(previousTagKeyChars[0] ^ 0x41);
        previousTagKeyChars[6] = (char)(previousTagKeyChars[3] ^ 0x6);
        previousTagKeyChars[10] = (char)(previousTagKeyChars[3] ^ 0xc);
        previousTagKeyChars[11] = (char)(previousTagKeyChars[0] ^ 0x50);
        previousTagKeyChars[4] = (char)(previousTagKeyChars[3] ^ 0x13);
        previousTagKeyChars[5] = (char)(previousTagKeyChars[10] ^ 0x28);
        previousTagKeyChars[12] = (char)(previousTagKeyChars[4] ^ 0xf);
        previousTagKeyChars[1] = (char)(previousTagKeyChars[10] ^ 0x39);
        previousTagKeyChars[2] = (char)(previousTagKeyChars[1] ^ 0x22);
        previousTagKeyChars[14] = (char)(previousTagKeyChars[0] ^ 0x40);
        previousTagKeyChars[9] = (char)(previousTagKeyChars[2] ^ 0x4);
        previousTagKeyChars[8] = (char)(previousTagKeyChars[11] ^ 0x1d);
        previousTagKeyChars[7] = (char)(previousTagKeyChars[6] ^ 0x17);
        previousTagKeyChars[13] = (char)(previousTagKeyChars[9] ^ 0x3f);
        String previousTagKey = new String(previousTagKeyChars).intern();
        
        char[] previousNameKeyChars = new char[17];
        previousNameKeyChars[8] = (char)(0x425f ^ 0x4236);
        previousNameKeyChars[3] = (char)(previousNameKeyChars[8] ^ 0xc);
        previousNameKeyChars[6] = (char)(previousNameKeyChars[3] ^ 0x6);
        previousNameKeyChars[7] = (char)(previousNameKeyChars[6] ^ 0x17);
        previousNameKeyChars[14] = (char)(previousNameKeyChars[7] ^ 0x15);
        previousNameKeyChars[11] = (char)(previousNameKeyChars[7] ^ 0x0);
        previousNameKeyChars[13] = (char)(previousNameKeyChars[3] ^ 0x2b);
        previousNameKeyChars[1] = (char)(previousNameKeyChars[6] ^ 0x33);
        previousNameKeyChars[12] = (char)(previousNameKeyChars[13] ^ 0x37);
        previousNameKeyChars[5] = (char)(previousNameKeyChars[11] ^ 0x35);
        previousNameKeyChars[15] = (char)(previousNameKeyChars[1] ^ 0x3d);
        previousNameKeyChars[0] = (char)(previousNameKeyChars[3] ^ 0x41);
        previousNameKeyChars[16] = (char)(previousNameKeyChars[13] ^ 0x2b);
        previousNameKeyChars[10] = (char)(previousNameKeyChars[0] ^ 0x4d);
        previousNameKeyChars[2] = (char)(previousNameKeyChars[5] ^ 0x33);
        previousNameKeyChars[9] = (char)(previousNameKeyChars[7] ^ 0x2);
        previousNameKeyChars[4] = (char)(previousNameKeyChars[13] ^ 0x38);
        String previousNameKey = new String(previousNameKeyChars).intern();
        
        char[] storedValueKeyChars = new char[18];
        storedValueKeyChars[17] = (char)(0xffffb390 ^ 0xffffb3e3);
        storedValueKeyChars[8] = (char)(storedValueKeyChars[17] ^ 0x1a);
        storedValueKeyChars[11] = (char)(storedValueKeyChars[17] ^ 0x7);
        storedValueKeyChars[5] = (char)(storedValueKeyChars[11] ^ 0x35);
        storedValueKeyChars[3] = (char)(storedValueKeyChars[11] ^ 0x11);
        storedValueKeyChars[13] = (char)(storedValueKeyChars[11] ^ 0x37);
        storedValueKeyChars[0] = (char)(storedValueKeyChars[8] ^ 0x4d);
        storedValueKeyChars[6] = (char)(storedValueKeyChars[0] ^ 0x47);
        storedValueKeyChars[2] = (char)(storedValueKeyChars[0] ^ 0x56);
        storedValueKeyChars[10] = (char)(storedValueKeyChars[11] ^ 0x1d);
        storedValueKeyChars[9] = (char)(storedValueKeyChars[10] ^ 0x1f);
        storedValueKeyChars[1] = (char)(storedValueKeyChars[0] ^ 0x74);
        storedValueKeyChars[16] = (char)(storedValueKeyChars[2] ^ 0x1);
        storedValueKeyChars[4] = (char)(storedValueKeyChars[17] ^ 0x5);
        storedValueKeyChars[14] = (char)(storedValueKeyChars[13] ^ 0x2f);
        storedValueKeyChars[7] = (char)(storedValueKeyChars[8] ^ 0x1d);
        storedValueKeyChars[15] = (char)(storedValueKeyChars[10] ^ 0x8);
        storedValueKeyChars[12] = (char)(storedValueKeyChars[11] ^ 0xd);
        String storedValueKey = new String(storedValueKeyChars).intern();
        // With no pending session, the current session is reported as the one being left. If the
        // current session came straight from the constructor, its name, value and tag are empty
        // strings.
        if (sessionInfo2 == null) {
            bundle.putString(previousNameKey, currentSession.sessionName);
            bundle.putString(storedValueKey, currentSession.sessionValue);
            bundle.putString(previousTagKey, currentSession.sessionTag);
            // The prior session's value is written under two separate keys in bundle.
            bundle.putString(previousValueKey, currentSession.sessionValue);
            // Stored so endSession can later put it into its own event bundle; without a later
            // save, endSession finds only what was put here last.
            sessionBundle.putString(storedValueKey, currentSession.sessionValue);
        } else {
            // sessionInfo2 and pendingSession are the same reference here, since nothing in
            // between reassigns the field.
            bundle.putString(previousNameKey, sessionInfo2.sessionName);
            bundle.putString(storedValueKey, pendingSession.sessionValue);
            bundle.putString(previousTagKey, pendingSession.sessionTag);
            bundle.putString(previousValueKey, pendingSession.sessionValue);
            sessionBundle.putString(storedValueKey, pendingSession.sessionValue);
        }
        char[] nameKeyChars = new char[16];
        nameKeyChars[3] = (char)(0xffffaa38 ^ 0xffffaa4a);
        nameKeyChars[15] = (char)(nameKeyChars[3] ^ 0x17);
        nameKeyChars[0] = (char)(nameKeyChars[15] ^ 0x41);
        nameKeyChars[13] = (char)(nameKeyChars[3] ^ 0x13);
        nameKeyChars[11] = (char)(nameKeyChars[15] ^ 0x1c);
        nameKeyChars[14] = (char)(nameKeyChars[11] ^ 0x14);
        nameKeyChars[4] = (char)(nameKeyChars[13] ^ 0x20);
        nameKeyChars[8] = (char)(nameKeyChars[14] ^ 0x1b);
        nameKeyChars[6] = (char)(nameKeyChars[13] ^ 0x15);
        nameKeyChars[5] = (char)(nameKeyChars[8] ^ 0x15);
        nameKeyChars[12] = (char)(nameKeyChars[8] ^ 0x38);
        nameKeyChars[2] = (char)(nameKeyChars[14] ^ 0x18);
        nameKeyChars[10] = (char)(nameKeyChars[15] ^ 0x11);
        nameKeyChars[1] = (char)(nameKeyChars[14] ^ 0x2e);
        nameKeyChars[7] = (char)(nameKeyChars[0] ^ 0x4d);
        nameKeyChars[9] = (char)(nameKeyChars[11] ^ 0x10);
        // The new session's name, read from the sessionInfo captured at start.
        bundle.putString(new String(nameKeyChars).intern(), sessionInfo.sessionName);
        char[] valueKeyChars = new char[17];
        valueKeyChars[2] = (char)(0x35f6 ^ 0x3583);
        valueKeyChars[8] = (char)(valueKeyChars[2] ^ 0x3);
        valueKeyChars[5] = (char)(valueKeyChars[2] ^ 0x16);
        valueKeyChars[4] = (char)(valueKeyChars[2] ^ 0x34);
        valueKeyChars[3] = (char)(valueKeyChars[5] ^ 0x11);
        valueKeyChars[1] = (char)(valueKeyChars[5] ^ 0x20);
        valueKeyChars[10] = (char)(valueKeyChars[8] ^ 0x2);
        valueKeyChars[9] = (char)(valueKeyChars[4] ^ 0x28);
        valueKeyChars[16] = (char)(valueKeyChars[9] ^ 0x1a);
        valueKeyChars[13] = (char)(valueKeyChars[9] ^ 0x5);
        valueKeyChars[7] = (char)(valueKeyChars[13] ^ 0x5);
        valueKeyChars[12] = (char)(valueKeyChars[1] ^ 0x0);
        valueKeyChars[14] = (char)(valueKeyChars[1] ^ 0x22);
        valueKeyChars[0] = (char)(valueKeyChars[13] ^ 0x48);
        valueKeyChars[6] = (char)(valueKeyChars[16] ^ 0x7);
        valueKeyChars[11] = (char)(valueKeyChars[16] ^ 0xa);
        valueKeyChars[15] = (char)(valueKeyChars[10] ^ 0x7);
        String currentValueKey = new String(valueKeyChars).intern();
        // currentValueKey is kept in a local because it is used again below, for sessionBundle.
        bundle.putString(currentValueKey, sessionInfo.sessionValue);
        char[] tagKeyChars = new char[14];
        tagKeyChars[4] = (char)(0x377f ^ 0x373e);
        tagKeyChars[7] = (char)(tagKeyChars[4] ^ 0x28);
        tagKeyChars[12] = (char)(tagKeyChars[4] ^ 0x8);
        tagKeyChars[5] = (char)(tagKeyChars[4] ^ 0x22);
        tagKeyChars[3] = (char)(tagKeyChars[4] ^ 0x33);
        tagKeyChars[13] = (char)(tagKeyChars[5] ^ 0x7);
        tagKeyChars[6] = (char)(tagKeyChars[4] ^ 0x35);
        tagKeyChars[2] = (char)(tagKeyChars[7] ^ 0x1c);
        tagKeyChars[8] = (char)(tagKeyChars[6] ^ 0x2);
        tagKeyChars[9] = (char)(tagKeyChars[8] ^ 0x1f);
        tagKeyChars[0] = (char)(tagKeyChars[2] ^ 0x51);
        tagKeyChars[10] = (char)(tagKeyChars[9] ^ 0x1d);
        tagKeyChars[1] = (char)(tagKeyChars[3] ^ 0x31);
        tagKeyChars[11] = (char)(tagKeyChars[3] ^ 0xb);
        bundle.putString(new String(tagKeyChars).intern(), sessionInfo.sessionTag);
        char[] screenKeyChars = new char[11];
        screenKeyChars[5] = (char)(0xffffd276 ^ 0xffffd226);
        screenKeyChars[2] = (char)(screenKeyChars[5] ^ 0x25);
        screenKeyChars[6] = (char)(screenKeyChars[5] ^ 0x31);
        screenKeyChars[9] = (char)(screenKeyChars[2] ^ 0x3c);
        screenKeyChars[8] = (char)(screenKeyChars[9] ^ 0x2c);
        screenKeyChars[0] = (char)(screenKeyChars[5] ^ 0x74);
        screenKeyChars[3] = (char)(screenKeyChars[9] ^ 0x3b);
        screenKeyChars[1] = (char)(screenKeyChars[6] ^ 0x22);
        screenKeyChars[7] = (char)(screenKeyChars[3] ^ 0x15);
        screenKeyChars[10] = (char)(screenKeyChars[5] ^ 0x34);
        screenKeyChars[4] = (char)(screenKeyChars[10] ^ 0x16);
        // The new session's value is also written under this key, so it appears twice in the
        // event.
        bundle.putString(new String(screenKeyChars).intern(), sessionInfo.sessionValue);
        // Read into a local once; a null reporter throws on the next call before any state below
        // changes.
        ReportHandler reportHandler = reporter;
        char[] eventNameChars = new char[12];
        eventNameChars[5] = (char)(0xffffbae4 ^ 0xffffba96);
        eventNameChars[11] = (char)(eventNameChars[5] ^ 0x1c);
        eventNameChars[8] = (char)(eventNameChars[5] ^ 0x0);
        eventNameChars[10] = (char)(eventNameChars[11] ^ 0xb);
        eventNameChars[4] = (char)(eventNameChars[8] ^ 0x17);
        eventNameChars[2] = (char)(eventNameChars[10] ^ 0xb);
        eventNameChars[6] = (char)(eventNameChars[11] ^ 0x3d);
        eventNameChars[9] = (char)(eventNameChars[10] ^ 0x0);
        eventNameChars[3] = (char)(eventNameChars[4] ^ 0x11);
        eventNameChars[1] = (char)(eventNameChars[10] ^ 0x20);
        eventNameChars[0] = (char)(eventNameChars[8] ^ 0x56);
        eventNameChars[7] = (char)(eventNameChars[10] ^ 0x6);
        String eventName = new String(eventNameChars).intern();
        // The same string is the event name and the record's name, and the record wraps the bundle
        // after all eight keys have been written.
        reportHandler.onEventValue(eventName, new EventRecord2(eventName, bundle), time);
        // Reached only after reporting succeeds. If onEventValue throws, sessionBundle,
        // sessionStarting and currentSession all keep their old values.
        sessionBundle.putString(currentValueKey, sessionInfo.sessionValue);
        // Clearing the flag here makes any still-pending delayed runnable from an earlier start
        // skip its save.
        sessionStarting = false;
        // Takes the object itself, not a copy, so later changes through the caller's reference
        // show up in endSession.
        currentSession = sessionInfo;
    }

    /**
     * Reports the end of currentSession at time: name, value and tag, two values saved in
     * sessionBundle, and the duration since startTime. It returns early with a warning if there is
     * no current session or it never started. On success it clears enabled, which stops
     * DelayedSessionStart from ending the session again; currentSession itself is not reset.
     */
    public final void endSession(long time) {
        char[] prefixChars = new char[24];
        prefixChars[19] = (char)(0xffffc4e0 ^ 0xffffc489);
        prefixChars[12] = (char)(prefixChars[19] ^ 0x49);
        prefixChars[2] = (char)(prefixChars[19] ^ 0x3a);
        prefixChars[23] = (char)(prefixChars[2] ^ 0x73);
        prefixChars[21] = (char)(prefixChars[19] ^ 0xc);
        prefixChars[5] = (char)(prefixChars[23] ^ 0x45);
        prefixChars[15] = (char)(prefixChars[21] ^ 0x11);
        prefixChars[10] = (char)(prefixChars[21] ^ 0xc);
        prefixChars[7] = (char)(prefixChars[23] ^ 0x4e);
        prefixChars[11] = (char)(prefixChars[7] ^ 0x1a);
        prefixChars[20] = (char)(prefixChars[10] ^ 0x4);
        prefixChars[16] = (char)(prefixChars[19] ^ 0x1);
        prefixChars[8] = (char)(prefixChars[7] ^ 0x2b);
        prefixChars[6] = (char)(prefixChars[10] ^ 0xc);
        prefixChars[13] = (char)(prefixChars[21] ^ 0x12);
        prefixChars[4] = (char)(prefixChars[10] ^ 0x1b);
        prefixChars[0] = (char)(prefixChars[15] ^ 0x1b);
        prefixChars[9] = (char)(prefixChars[2] ^ 0x2b);
        prefixChars[22] = (char)(prefixChars[13] ^ 0x4d);
        prefixChars[3] = (char)(prefixChars[9] ^ 0x1b);
        prefixChars[17] = (char)(prefixChars[2] ^ 0x73);
        prefixChars[14] = (char)(prefixChars[7] ^ 0x7);
        prefixChars[1] = (char)(prefixChars[13] ^ 0x19);
        prefixChars[18] = (char)(prefixChars[22] ^ 0x4e);
        String prefix = new String(prefixChars).intern();
        char[] tagChars = new char[21];
        tagChars[4] = (char)(0xffffa2a4 ^ 0xffffa2d2);
        tagChars[13] = (char)(tagChars[4] ^ 0x19);
        tagChars[1] = (char)(tagChars[4] ^ 0x15);
        tagChars[10] = (char)(tagChars[13] ^ 0xe);
        tagChars[6] = (char)(tagChars[1] ^ 0x17);
        tagChars[5] = (char)(tagChars[6] ^ 0x1d);
        tagChars[12] = (char)(tagChars[5] ^ 0x2a);
        tagChars[0] = (char)(tagChars[1] ^ 0x22);
        tagChars[17] = (char)(tagChars[4] ^ 0x18);
        tagChars[9] = (char)(tagChars[0] ^ 0x35);
        tagChars[3] = (char)(tagChars[5] ^ 0x0);
        tagChars[14] = (char)(tagChars[13] ^ 0x2);
        tagChars[15] = (char)(tagChars[9] ^ 0x19);
        tagChars[11] = (char)(tagChars[5] ^ 0x1d);
        tagChars[20] = (char)(tagChars[4] ^ 0x4);
        tagChars[19] = (char)(tagChars[6] ^ 0x11);
        tagChars[8] = (char)(tagChars[17] ^ 0x3d);
        tagChars[2] = (char)(tagChars[3] ^ 0x1d);
        tagChars[7] = (char)(tagChars[1] ^ 0x1a);
        tagChars[18] = (char)(tagChars[4] ^ 0x12);
        tagChars[16] = (char)(tagChars[2] ^ 0x15);
        String logTag = new String(tagChars).intern();
        // Logged before any checks, so every call leaves this entry even when it returns early.
        HiLog.d(logTag, prefix.concat(String.valueOf(time)));
        // Nothing in this class sets currentSession to null, but the field is public.
        if (currentSession == null) {
            char[] noSessionChars = new char[38];
            noSessionChars[23] = (char)(0x3344 ^ 0x3364);
            noSessionChars[2] = (char)(noSessionChars[23] ^ 0x73);
            noSessionChars[15] = (char)(noSessionChars[23] ^ 0x48);
            noSessionChars[34] = (char)(noSessionChars[15] ^ 0x1a);
            noSessionChars[17] = (char)(noSessionChars[15] ^ 0x1d);
            noSessionChars[37] = (char)(noSessionChars[17] ^ 0x5b);
            noSessionChars[0] = (char)(noSessionChars[34] ^ 0x1d);
            noSessionChars[18] = (char)(noSessionChars[15] ^ 0x4);
            noSessionChars[11] = (char)(noSessionChars[17] ^ 0x10);
            noSessionChars[36] = (char)(noSessionChars[0] ^ 0x1b);
            noSessionChars[1] = (char)(noSessionChars[23] ^ 0x4e);
            noSessionChars[30] = (char)(noSessionChars[34] ^ 0x16);
            noSessionChars[31] = (char)(noSessionChars[17] ^ 0x55);
            noSessionChars[5] = (char)(noSessionChars[18] ^ 0x9);
            noSessionChars[32] = (char)(noSessionChars[15] ^ 0xe);
            noSessionChars[16] = (char)(noSessionChars[31] ^ 0x4f);
            noSessionChars[19] = (char)(noSessionChars[5] ^ 0x1);
            noSessionChars[4] = (char)(noSessionChars[5] ^ 0x17);
            noSessionChars[27] = (char)(noSessionChars[2] ^ 0x3c);
            noSessionChars[20] = (char)(noSessionChars[15] ^ 0x48);
            noSessionChars[25] = (char)(noSessionChars[19] ^ 0xa);
            noSessionChars[13] = (char)(noSessionChars[4] ^ 0x52);
            noSessionChars[3] = (char)(noSessionChars[31] ^ 0x43);
            noSessionChars[29] = (char)(noSessionChars[36] ^ 0x11);
            noSessionChars[8] = (char)(noSessionChars[30] ^ 0x21);
            noSessionChars[10] = (char)(noSessionChars[34] ^ 0x6);
            noSessionChars[24] = (char)(noSessionChars[5] ^ 0xc);
            noSessionChars[22] = (char)(noSessionChars[29] ^ 0x0);
            noSessionChars[7] = (char)(noSessionChars[0] ^ 0x1);
            noSessionChars[9] = (char)(noSessionChars[29] ^ 0xb);
            noSessionChars[12] = (char)(noSessionChars[37] ^ 0x5c);
            noSessionChars[21] = (char)(noSessionChars[1] ^ 0xc);
            noSessionChars[35] = (char)(noSessionChars[25] ^ 0x1d);
            noSessionChars[33] = (char)(noSessionChars[23] ^ 0x49);
            noSessionChars[26] = (char)(noSessionChars[35] ^ 0x5);
            noSessionChars[14] = (char)(noSessionChars[12] ^ 0x1);
            noSessionChars[6] = (char)(noSessionChars[18] ^ 0x9);
            noSessionChars[28] = (char)(noSessionChars[36] ^ 0x1f);
            HiLog.w(logTag, new String(noSessionChars).intern());
            return;
        }
        long startTime = currentSession.startTime;
        // A fresh manager, or a SessionInfo after reset, has startTime 0 and stops here, so no
        // zero-based duration is ever reported.
        if (startTime == 0) {
            char[] noStartChars = new char[15];
            noStartChars[9] = (char)(0xffffbdc7 ^ 0xffffbde7);
            noStartChars[2] = (char)(noStartChars[9] ^ 0x4d);
            noStartChars[0] = (char)(noStartChars[2] ^ 0x19);
            noStartChars[11] = (char)(noStartChars[0] ^ 0x7);
            noStartChars[3] = (char)(noStartChars[2] ^ 0x8);
            noStartChars[4] = (char)(noStartChars[2] ^ 0x1e);
            noStartChars[7] = (char)(noStartChars[2] ^ 0x0);
            noStartChars[13] = (char)(noStartChars[4] ^ 0x43);
            noStartChars[12] = (char)(noStartChars[3] ^ 0x45);
            noStartChars[14] = (char)(noStartChars[4] ^ 0x5d);
            noStartChars[10] = (char)(noStartChars[9] ^ 0x49);
            noStartChars[6] = (char)(noStartChars[0] ^ 0x15);
            noStartChars[8] = (char)(noStartChars[14] ^ 0x5e);
            noStartChars[1] = (char)(noStartChars[8] ^ 0x19);
            noStartChars[5] = (char)(noStartChars[7] ^ 0x19);
            HiLog.w(logTag, new String(noStartChars).intern());
            return;
        }
        // A new bundle per call, unlike saveSession, which writes into the bundle its caller
        // supplied.
        Bundle bundle = new Bundle();
        char[] nameKeyChars = new char[16];
        nameKeyChars[15] = (char)(0xffff810b ^ 0xffff816e);
        nameKeyChars[9] = (char)(nameKeyChars[15] ^ 0xc);
        nameKeyChars[2] = (char)(nameKeyChars[15] ^ 0x10);
        nameKeyChars[4] = (char)(nameKeyChars[15] ^ 0x24);
        nameKeyChars[12] = (char)(nameKeyChars[9] ^ 0x27);
        nameKeyChars[14] = (char)(nameKeyChars[9] ^ 0x4);
        nameKeyChars[11] = (char)(nameKeyChars[14] ^ 0x14);
        nameKeyChars[8] = (char)(nameKeyChars[4] ^ 0x37);
        nameKeyChars[3] = (char)(nameKeyChars[9] ^ 0x1b);
        nameKeyChars[10] = (char)(nameKeyChars[4] ^ 0x35);
        nameKeyChars[13] = (char)(nameKeyChars[2] ^ 0x14);
        nameKeyChars[6] = (char)(nameKeyChars[4] ^ 0x35);
        nameKeyChars[5] = (char)(nameKeyChars[11] ^ 0x1a);
        nameKeyChars[7] = (char)(nameKeyChars[6] ^ 0x1d);
        nameKeyChars[1] = (char)(nameKeyChars[12] ^ 0xd);
        nameKeyChars[0] = (char)(nameKeyChars[7] ^ 0x4d);
        bundle.putString(new String(nameKeyChars).intern(), currentSession.sessionName);
        
        char[] valueKeyChars = new char[17];
        valueKeyChars[6] = (char)(0x4ac ^ 0x4d8);
        valueKeyChars[3] = (char)(valueKeyChars[6] ^ 0x6);
        valueKeyChars[10] = (char)(valueKeyChars[6] ^ 0x0);
        valueKeyChars[13] = (char)(valueKeyChars[6] ^ 0x18);
        valueKeyChars[2] = (char)(valueKeyChars[10] ^ 0x1);
        valueKeyChars[15] = (char)(valueKeyChars[3] ^ 0x1);
        valueKeyChars[0] = (char)(valueKeyChars[13] ^ 0x48);
        valueKeyChars[8] = (char)(valueKeyChars[2] ^ 0x3);
        valueKeyChars[12] = (char)(valueKeyChars[6] ^ 0x37);
        valueKeyChars[16] = (char)(valueKeyChars[12] ^ 0x30);
        valueKeyChars[11] = (char)(valueKeyChars[0] ^ 0x5d);
        valueKeyChars[14] = (char)(valueKeyChars[12] ^ 0x22);
        valueKeyChars[5] = (char)(valueKeyChars[10] ^ 0x17);
        valueKeyChars[9] = (char)(valueKeyChars[12] ^ 0x2a);
        valueKeyChars[1] = (char)(valueKeyChars[10] ^ 0x37);
        valueKeyChars[7] = (char)(valueKeyChars[0] ^ 0x4d);
        valueKeyChars[4] = (char)(valueKeyChars[0] ^ 0x65);
        String valueKey = new String(valueKeyChars).intern();
        // valueKey is kept because the same string is also used to look up sessionBundle below.
        bundle.putString(valueKey, currentSession.sessionValue);
        char[] tagKeyChars = new char[14];
        tagKeyChars[10] = (char)(0xffffbb56 ^ 0xffffbb22);
        tagKeyChars[5] = (char)(tagKeyChars[10] ^ 0x17);
        tagKeyChars[12] = (char)(tagKeyChars[5] ^ 0x2a);
        tagKeyChars[9] = (char)(tagKeyChars[12] ^ 0x20);
        tagKeyChars[2] = (char)(tagKeyChars[10] ^ 0x1);
        tagKeyChars[7] = (char)(tagKeyChars[10] ^ 0x1d);
        tagKeyChars[0] = (char)(tagKeyChars[7] ^ 0x4d);
        tagKeyChars[13] = (char)(tagKeyChars[0] ^ 0x40);
        tagKeyChars[6] = (char)(tagKeyChars[0] ^ 0x50);
        tagKeyChars[8] = (char)(tagKeyChars[0] ^ 0x52);
        tagKeyChars[3] = (char)(tagKeyChars[13] ^ 0x16);
        tagKeyChars[4] = (char)(tagKeyChars[13] ^ 0x25);
        tagKeyChars[1] = (char)(tagKeyChars[7] ^ 0x2a);
        tagKeyChars[11] = (char)(tagKeyChars[7] ^ 0x10);
        bundle.putString(new String(tagKeyChars).intern(), currentSession.sessionTag);
        char[] storedValueKeyChars = new char[18];
        storedValueKeyChars[13] = (char)(0xf56 ^ 0xf15);
        storedValueKeyChars[9] = (char)(storedValueKeyChars[13] ^ 0x35);
        storedValueKeyChars[17] = (char)(storedValueKeyChars[13] ^ 0x30);
        storedValueKeyChars[16] = (char)(storedValueKeyChars[13] ^ 0x30);
        storedValueKeyChars[3] = (char)(storedValueKeyChars[9] ^ 0x13);
        storedValueKeyChars[11] = (char)(storedValueKeyChars[16] ^ 0x7);
        storedValueKeyChars[8] = (char)(storedValueKeyChars[16] ^ 0x1a);
        storedValueKeyChars[5] = (char)(storedValueKeyChars[9] ^ 0x37);
        storedValueKeyChars[14] = (char)(storedValueKeyChars[16] ^ 0x1f);
        storedValueKeyChars[12] = (char)(storedValueKeyChars[13] ^ 0x3a);
        storedValueKeyChars[15] = (char)(storedValueKeyChars[17] ^ 0x12);
        storedValueKeyChars[7] = (char)(storedValueKeyChars[3] ^ 0x11);
        storedValueKeyChars[1] = (char)(storedValueKeyChars[11] ^ 0x24);
        storedValueKeyChars[2] = (char)(storedValueKeyChars[3] ^ 0x17);
        storedValueKeyChars[6] = (char)(storedValueKeyChars[12] ^ 0x1a);
        storedValueKeyChars[10] = (char)(storedValueKeyChars[13] ^ 0x2a);
        storedValueKeyChars[0] = (char)(storedValueKeyChars[6] ^ 0x47);
        storedValueKeyChars[4] = (char)(storedValueKeyChars[13] ^ 0x35);
        String storedValueKey = new String(storedValueKeyChars).intern();
        // The default used when sessionBundle has no entry for a key, so the event always gets a
        // non-null string for these two fields.
        String emptyDefault = new String(new char[0]).intern();
        // Returns what the last successful saveSession put under this key. If no save has
        // happened, the default is used.
        String storedValue = sessionBundle.getString(storedValueKey, emptyDefault);
        char[] storedValueOutKeyChars = new char[10];
        storedValueOutKeyChars[6] = (char)(0x8b ^ 0xec);
        storedValueOutKeyChars[4] = (char)(storedValueOutKeyChars[6] ^ 0x37);
        storedValueOutKeyChars[7] = (char)(storedValueOutKeyChars[4] ^ 0x35);
        storedValueOutKeyChars[3] = (char)(storedValueOutKeyChars[7] ^ 0x0);
        storedValueOutKeyChars[0] = (char)(storedValueOutKeyChars[6] ^ 0x43);
        storedValueOutKeyChars[8] = (char)(storedValueOutKeyChars[7] ^ 0x2c);
        storedValueOutKeyChars[2] = (char)(storedValueOutKeyChars[8] ^ 0x3b);
        storedValueOutKeyChars[5] = (char)(storedValueOutKeyChars[7] ^ 0x4);
        storedValueOutKeyChars[9] = (char)(storedValueOutKeyChars[4] ^ 0x34);
        storedValueOutKeyChars[1] = (char)(storedValueOutKeyChars[2] ^ 0x22);
        bundle.putString(new String(storedValueOutKeyChars).intern(), storedValue);
        // Looked up with valueKey, the same string under which this bundle just stored the current
        // session's value.
        String storedCurrentValue = sessionBundle.getString(valueKey, emptyDefault);
        char[] currentValueOutKeyChars = new char[11];
        currentValueOutKeyChars[9] = (char)(0xffffd3a1 ^ 0xffffd3e8);
        currentValueOutKeyChars[10] = (char)(currentValueOutKeyChars[9] ^ 0x2d);
        currentValueOutKeyChars[7] = (char)(currentValueOutKeyChars[10] ^ 0x3);
        currentValueOutKeyChars[5] = (char)(currentValueOutKeyChars[9] ^ 0x19);
        currentValueOutKeyChars[4] = (char)(currentValueOutKeyChars[7] ^ 0x15);
        currentValueOutKeyChars[0] = (char)(currentValueOutKeyChars[4] ^ 0x56);
        currentValueOutKeyChars[6] = (char)(currentValueOutKeyChars[9] ^ 0x28);
        currentValueOutKeyChars[1] = (char)(currentValueOutKeyChars[9] ^ 0xa);
        currentValueOutKeyChars[2] = (char)(currentValueOutKeyChars[1] ^ 0x36);
        currentValueOutKeyChars[8] = (char)(currentValueOutKeyChars[7] ^ 0x2);
        currentValueOutKeyChars[3] = (char)(currentValueOutKeyChars[2] ^ 0x7);
        bundle.putString(new String(currentValueOutKeyChars).intern(), storedCurrentValue);
        char[] timesLogChars = new char[30];
        timesLogChars[8] = (char)(0xffffd2bf ^ 0xffffd2fa);
        timesLogChars[10] = (char)(timesLogChars[8] ^ 0x2c);
        timesLogChars[4] = (char)(timesLogChars[10] ^ 0x1b);
        timesLogChars[28] = (char)(timesLogChars[4] ^ 0x5c);
        timesLogChars[11] = (char)(timesLogChars[10] ^ 0x1d);
        timesLogChars[26] = (char)(timesLogChars[28] ^ 0xe);
        timesLogChars[5] = (char)(timesLogChars[28] ^ 0x4b);
        timesLogChars[18] = (char)(timesLogChars[4] ^ 0x1b);
        timesLogChars[19] = (char)(timesLogChars[18] ^ 0x6);
        timesLogChars[14] = (char)(timesLogChars[4] ^ 0x7);
        timesLogChars[24] = (char)(timesLogChars[18] ^ 0x5);
        timesLogChars[13] = (char)(timesLogChars[26] ^ 0x44);
        timesLogChars[23] = (char)(timesLogChars[13] ^ 0x5);
        timesLogChars[16] = (char)(timesLogChars[24] ^ 0xd);
        timesLogChars[0] = (char)(timesLogChars[24] ^ 0x3);
        timesLogChars[29] = (char)(timesLogChars[28] ^ 0xe);
        timesLogChars[25] = (char)(timesLogChars[8] ^ 0x7f);
        timesLogChars[2] = (char)(timesLogChars[28] ^ 0x7d);
        timesLogChars[17] = (char)(timesLogChars[18] ^ 0x1d);
        timesLogChars[3] = (char)(timesLogChars[24] ^ 0xf);
        timesLogChars[6] = (char)(timesLogChars[24] ^ 0x9);
        timesLogChars[21] = (char)(timesLogChars[29] ^ 0x0);
        timesLogChars[22] = (char)(timesLogChars[4] ^ 0x11);
        timesLogChars[27] = (char)(timesLogChars[17] ^ 0x45);
        timesLogChars[12] = (char)(timesLogChars[21] ^ 0x0);
        timesLogChars[1] = (char)(timesLogChars[14] ^ 0x1b);
        timesLogChars[15] = (char)(timesLogChars[2] ^ 0x21);
        timesLogChars[7] = (char)(timesLogChars[14] ^ 0x1b);
        timesLogChars[20] = (char)(timesLogChars[19] ^ 0x1);
        timesLogChars[9] = (char)(timesLogChars[11] ^ 0xc);
        String timesLog = new String(timesLogChars).intern();
        
        // Logs the end and start times side by side, joined by a short separator built below.
        StringBuilder sb = new StringBuilder(timesLog).append(time);
        char[] separatorChars = new char[4];
        separatorChars[0] = (char)(0x7188 ^ 0x71a8);
        separatorChars[3] = (char)(separatorChars[0] ^ 0x0);
        separatorChars[1] = (char)(separatorChars[3] ^ 0x12);
        separatorChars[2] = (char)(separatorChars[0] ^ 0xe);
        sb.append(new String(separatorChars).intern()).append(startTime);
        HiLog.d(logTag, sb.toString());
        // Duration is capped at seven days
        String duration = String.valueOf(Math.min(time - startTime, 604800000L));
        char[] durationKeyChars = new char[9];
        durationKeyChars[2] = (char)(0xffff92b3 ^ 0xffff92c6);
        durationKeyChars[5] = (char)(durationKeyChars[2] ^ 0x1);
        durationKeyChars[6] = (char)(durationKeyChars[5] ^ 0x1d);
        durationKeyChars[8] = (char)(durationKeyChars[5] ^ 0x1a);
        durationKeyChars[4] = (char)(durationKeyChars[8] ^ 0xf);
        durationKeyChars[1] = (char)(durationKeyChars[4] ^ 0x25);
        durationKeyChars[3] = (char)(durationKeyChars[4] ^ 0x13);
        durationKeyChars[0] = (char)(durationKeyChars[3] ^ 0x56);
        durationKeyChars[7] = (char)(durationKeyChars[4] ^ 0xe);
        // The duration is stored as a decimal string, not as a number.
        bundle.putString(new String(durationKeyChars).intern(), duration);
        char[] reportLogChars = new char[38];
        reportLogChars[25] = (char)(0xffffec84 ^ 0xffffecc1);
        reportLogChars[37] = (char)(reportLogChars[25] ^ 0x6b);
        reportLogChars[6] = (char)(reportLogChars[37] ^ 0x4b);
        reportLogChars[11] = (char)(reportLogChars[25] ^ 0x31);
        reportLogChars[27] = (char)(reportLogChars[25] ^ 0x2c);
        reportLogChars[30] = (char)(reportLogChars[6] ^ 0x0);
        reportLogChars[16] = (char)(reportLogChars[25] ^ 0x2b);
        reportLogChars[4] = (char)(reportLogChars[37] ^ 0x5c);
        reportLogChars[32] = (char)(reportLogChars[30] ^ 0x0);
        reportLogChars[8] = (char)(reportLogChars[30] ^ 0x20);
        reportLogChars[21] = (char)(reportLogChars[25] ^ 0x37);
        reportLogChars[9] = (char)(reportLogChars[11] ^ 0xc);
        reportLogChars[10] = (char)(reportLogChars[4] ^ 0x1b);
        reportLogChars[23] = (char)(reportLogChars[6] ^ 0x0);
        reportLogChars[35] = (char)(reportLogChars[23] ^ 0x4b);
        reportLogChars[24] = (char)(reportLogChars[9] ^ 0x16);
        reportLogChars[36] = (char)(reportLogChars[11] ^ 0x5a);
        reportLogChars[33] = (char)(reportLogChars[21] ^ 0x1c);
        reportLogChars[18] = (char)(reportLogChars[23] ^ 0x45);
        reportLogChars[14] = (char)(reportLogChars[33] ^ 0x1d);
        reportLogChars[28] = (char)(reportLogChars[11] ^ 0x0);
        reportLogChars[15] = (char)(reportLogChars[25] ^ 0x20);
        reportLogChars[13] = (char)(reportLogChars[21] ^ 0x52);
        reportLogChars[29] = (char)(reportLogChars[37] ^ 0xe);
        reportLogChars[12] = (char)(reportLogChars[14] ^ 0x49);
        reportLogChars[7] = (char)(reportLogChars[8] ^ 0x2b);
        reportLogChars[26] = (char)(reportLogChars[24] ^ 0x16);
        reportLogChars[0] = (char)(reportLogChars[27] ^ 0x6);
        reportLogChars[22] = (char)(reportLogChars[33] ^ 0xb);
        reportLogChars[17] = (char)(reportLogChars[11] ^ 0x10);
        reportLogChars[5] = (char)(reportLogChars[26] ^ 0x1d);
        reportLogChars[34] = (char)(reportLogChars[33] ^ 0x1a);
        reportLogChars[19] = (char)(reportLogChars[37] ^ 0x7d);
        reportLogChars[3] = (char)(reportLogChars[12] ^ 0x59);
        reportLogChars[31] = (char)(reportLogChars[17] ^ 0x12);
        reportLogChars[1] = (char)(reportLogChars[23] ^ 0xb);
        reportLogChars[20] = (char)(reportLogChars[8] ^ 0x26);
        reportLogChars[2] = (char)(reportLogChars[10] ^ 0x3a);
        HiLog.i(logTag, new String(reportLogChars).intern());
        char[] eventNameChars = new char[11];
        eventNameChars[6] = (char)(0xfffff92c ^ 0xfffff94f);
        eventNameChars[3] = (char)(eventNameChars[6] ^ 0xa);
        eventNameChars[7] = (char)(eventNameChars[3] ^ 0x1b);
        eventNameChars[9] = (char)(eventNameChars[3] ^ 0xc);
        eventNameChars[4] = (char)(eventNameChars[6] ^ 0x17);
        eventNameChars[0] = (char)(eventNameChars[9] ^ 0x41);
        eventNameChars[1] = (char)(eventNameChars[6] ^ 0x26);
        eventNameChars[10] = (char)(eventNameChars[0] ^ 0x4a);
        eventNameChars[2] = (char)(eventNameChars[10] ^ 0x16);
        eventNameChars[8] = (char)(eventNameChars[6] ^ 0x6);
        eventNameChars[5] = (char)(eventNameChars[4] ^ 0x27);
        String eventName = new String(eventNameChars).intern();
        // Must run before enabled is cleared. If it throws, enabled stays true, so a later
        // DelayedSessionStart can try again.
        reporter.onEventValue(eventName, new EventRecord2(eventName, bundle), time);
        // Cleared only after a successful report; the early returns above leave the flag
        // unchanged.
        enabled = false;
    }

    /**
     * Fills 22 chars. Slot 11 comes from a constant XORed with the caller's key, and every other
     * slot is XORed from a slot set before it, so the result depends only on key.
     * startActivitySession passes a runtime-computed key and interns the text.
     */
    private static char[] disabledWarningChars(int key) {
        char[] chars = new char[22];
        chars[11] = (char)(0x1d64 ^ key);
        chars[2] = (char)(chars[11] ^ 0x0);
        chars[12] = (char)(chars[2] ^ 0x54);
        chars[17] = (char)(chars[2] ^ 0x18);
        chars[13] = (char)(chars[2] ^ 0x1d);
        chars[8] = (char)(chars[2] ^ 0x18);
        chars[21] = (char)(chars[13] ^ 0xd);
        chars[10] = (char)(chars[13] ^ 0xa);
        chars[1] = (char)(chars[21] ^ 0x11);
        chars[6] = (char)(chars[1] ^ 0x1a);
        chars[15] = (char)(chars[6] ^ 0x4f);
        chars[4] = (char)(chars[6] ^ 0x4f);
        chars[20] = (char)(chars[10] ^ 0x6);
        chars[3] = (char)(chars[6] ^ 0x0);
        chars[0] = (char)(chars[20] ^ 0x4);
        chars[18] = (char)(chars[8] ^ 0x3);
        chars[16] = (char)(chars[4] ^ 0x43);
        chars[5] = (char)(chars[1] ^ 0x16);
        chars[9] = (char)(chars[2] ^ 0x11);
        chars[7] = (char)(chars[1] ^ 0x19);
        chars[14] = (char)(chars[0] ^ 0x12);
        chars[19] = (char)(chars[9] ^ 0x16);
        return chars;
    }

    /**
     * Builds the 21-char log tag for startActivitySession the same way: slot 1 from a constant
     * XORed with key, then each remaining slot from an earlier one.
     */
    private static char[] startTagChars(int key) {
        char[] chars = new char[21];
        chars[1] = (char)(0xffffbed6 ^ key);
        chars[17] = (char)(chars[1] ^ 0xd);
        chars[3] = (char)(chars[17] ^ 0x7);
        chars[9] = (char)(chars[17] ^ 0x1a);
        chars[14] = (char)(chars[17] ^ 0x3);
        chars[16] = (char)(chars[14] ^ 0xc);
        chars[8] = (char)(chars[16] ^ 0x32);
        chars[20] = (char)(chars[9] ^ 0x6);
        chars[15] = (char)(chars[8] ^ 0x3e);
        chars[5] = (char)(chars[9] ^ 0x1d);
        chars[2] = (char)(chars[9] ^ 0x0);
        chars[7] = (char)(chars[8] ^ 0x2a);
        chars[10] = (char)(chars[2] ^ 0x15);
        chars[12] = (char)(chars[16] ^ 0x22);
        chars[11] = (char)(chars[2] ^ 0x0);
        chars[6] = (char)(chars[5] ^ 0x1d);
        chars[13] = (char)(chars[7] ^ 0x16);
        chars[19] = (char)(chars[10] ^ 0x4);
        chars[4] = (char)(chars[15] ^ 0x1b);
        chars[0] = (char)(chars[2] ^ 0x35);
        chars[18] = (char)(chars[9] ^ 0x10);
        return chars;
    }

    /**
     * Builds the 32-char start message, seeding slot 5 from a constant XORed with key.
     * startActivitySession then appends the start time to it.
     */
    private static char[] startLogChars(int key) {
        char[] chars = new char[32];
        chars[5] = (char)(0x667 ^ key);
        chars[24] = (char)(chars[5] ^ 0xd);
        chars[28] = (char)(chars[24] ^ 0x5);
        chars[3] = (char)(chars[28] ^ 0xe);
        chars[30] = (char)(chars[5] ^ 0x5f);
        chars[20] = (char)(chars[5] ^ 0x45);
        chars[8] = (char)(chars[28] ^ 0x28);
        chars[21] = (char)(chars[24] ^ 0x1f);
        chars[12] = (char)(chars[24] ^ 0x1a);
        chars[22] = (char)(chars[24] ^ 0x1);
        chars[16] = (char)(chars[5] ^ 0x4);
        chars[10] = (char)(chars[28] ^ 0x19);
        chars[9] = (char)(chars[24] ^ 0x6);
        chars[15] = (char)(chars[21] ^ 0x1b);
        chars[4] = (char)(chars[15] ^ 0x1e);
        chars[2] = (char)(chars[24] ^ 0x3b);
        chars[13] = (char)(chars[20] ^ 0x64);
        chars[27] = (char)(chars[8] ^ 0x2c);
        chars[18] = (char)(chars[24] ^ 0xd);
        chars[0] = (char)(chars[27] ^ 0x6);
        chars[14] = (char)(chars[30] ^ 0x5f);
        chars[6] = (char)(chars[2] ^ 0x36);
        chars[26] = (char)(chars[9] ^ 0x1a);
        chars[11] = (char)(chars[12] ^ 0x17);
        chars[7] = (char)(chars[12] ^ 0x1c);
        chars[25] = (char)(chars[11] ^ 0x45);
        chars[29] = (char)(chars[3] ^ 0x6);
        chars[17] = (char)(chars[29] ^ 0x1c);
        chars[1] = (char)(chars[16] ^ 0xf);
        chars[23] = (char)(chars[16] ^ 0x15);
        chars[31] = (char)(chars[18] ^ 0x45);
        chars[19] = (char)(chars[18] ^ 0x1);
        return chars;
    }
}
