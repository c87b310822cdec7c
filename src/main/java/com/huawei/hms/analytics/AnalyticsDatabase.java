/*
 * Keeps one process-wide database session for analytics events and API events, opened lazily by
 * the first successful getInstance call and held for the life of the process. The constructor
 * checks its inputs, opens a writable database through the DAO open helper and stores the
 * resulting session in a public field. Every other method goes through that field. The two load
 * methods read whole tables; if a stored row is too large to read, they wipe that table, report
 * the error and return an empty list instead of failing. The write methods insert lists of events,
 * delete by request id (optionally also by event type), or empty the event table and clear the
 * session.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.database.APIEvent;
import com.huawei.hms.analytics.database.DaoManager;
import com.huawei.hms.analytics.database.DaoSession;
import com.huawei.hms.analytics.database.EventDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so callers must use getInstance, and at most one object exists once
 * creation has succeeded.
 */
public final class AnalyticsDatabase {

    /**
     * Dao 异常
     */
    public static final class DaoInitException extends Exception {
        /**
         * Carries only a message string; no cause is attached.
         */
        public DaoInitException(String msg) {
            super(msg);
        }
    }

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check in getInstance also
     * sees the fully constructed object.
     */
    private static volatile AnalyticsDatabase instance;

    /**
     * Assigned once, in the constructor; because the constructor either assigns it or throws,
     * every instance reachable through getInstance has it set.
     */
    public DaoSession daoSession;

    private AnalyticsDatabase(Context context, String dbName) throws DaoInitException {
        // A null context or a null or empty name fails with an unchecked IllegalArgumentException,
        // not DaoInitException, so it escapes callers that catch only the checked type.
        if (context == null || TextUtils.isEmpty(dbName)) {
            // The message is built from a character array in which most entries are derived from
            // earlier ones, so the assignment order cannot be rearranged.
            char[] msgChars = new char[34];
            msgChars[32] = (char) (0x1771 ^ 0x1705);
            msgChars[0] = (char) (msgChars[32] ^ 0x17);
            msgChars[26] = (char) (msgChars[32] ^ 0x1d);
            msgChars[5] = (char) (msgChars[0] ^ 0x1b);
            msgChars[18] = (char) (msgChars[26] ^ 0x49);
            msgChars[23] = (char) (msgChars[32] ^ 0x19);
            msgChars[22] = (char) (msgChars[5] ^ 0x19);
            msgChars[29] = (char) (msgChars[26] ^ 0xc);
            msgChars[31] = (char) (msgChars[23] ^ 0x1d);
            msgChars[9] = (char) (msgChars[23] ^ 0x1e);
            msgChars[15] = (char) (msgChars[31] ^ 0x5c);
            msgChars[19] = (char) (msgChars[5] ^ 0x1c);
            msgChars[7] = (char) (msgChars[0] ^ 0x43);
            msgChars[8] = (char) (msgChars[19] ^ 0xd);
            msgChars[30] = (char) (msgChars[7] ^ 0x4d);
            msgChars[6] = (char) (msgChars[30] ^ 0x19);
            msgChars[17] = (char) (msgChars[30] ^ 0x1f);
            msgChars[25] = (char) (msgChars[23] ^ 0x4d);
            msgChars[20] = (char) (msgChars[31] ^ 0x12);
            msgChars[12] = (char) (msgChars[30] ^ 0x18);
            msgChars[2] = (char) (msgChars[18] ^ 0x4e);
            msgChars[27] = (char) (msgChars[30] ^ 0x1e);
            msgChars[3] = (char) (msgChars[30] ^ 0x19);
            msgChars[33] = (char) (msgChars[8] ^ 0x10);
            msgChars[14] = (char) (msgChars[7] ^ 0x4c);
            msgChars[10] = (char) (msgChars[8] ^ 0x49);
            msgChars[1] = (char) (msgChars[5] ^ 0x17);
            msgChars[24] = (char) (msgChars[18] ^ 0x45);
            msgChars[28] = (char) (msgChars[7] ^ 0);
            msgChars[13] = (char) (msgChars[33] ^ 0x15);
            msgChars[16] = (char) (msgChars[13] ^ 3);
            msgChars[21] = (char) (msgChars[17] ^ 0x3c);
            msgChars[11] = (char) (msgChars[25] ^ 0x4e);
            msgChars[4] = (char) (msgChars[25] ^ 0x45);
            throw new IllegalArgumentException(new String(msgChars).intern());
        }
        try {
            // Opening happens eagerly here, so database failures surface from getInstance rather
            // than on the first query.
            DaoManager.OpenHelper helper = new DaoManager.OpenHelper(context, dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoManager daoManager = new DaoManager(db);
            daoSession = daoManager.newSession();
        } catch (Exception e) {
            // Any exception, runtime ones included, becomes a DaoInitException carrying only its
            // message text; instance stays null, so a later getInstance call tries again.
            throw new DaoInitException(e.getMessage());
        }
    }

    /**
     * Fast path without a lock. The context is only used while no instance exists, so contexts
     * passed after the first successful creation are ignored.
     */
    public static AnalyticsDatabase getInstance(Context context) throws DaoInitException {
        if (instance == null) {
            initInstance(context);
        }
        return instance;
    }

    /**
     * The second null check under the class lock makes two threads that both passed the unlocked
     * check create only one instance.
     */
    private static synchronized void initInstance(Context context) throws DaoInitException {
        if (instance == null) {
            // The database name depends only on this constant seed; changing it makes the helper
            // open a differently named database, so data stored under the old name would no longer
            // be read.
            char[] nameChars = decodeChars(1640824445 - 312757922 - 84);
            instance = new AnalyticsDatabase(context, new String(nameChars).intern());
        }
    }

    /**
     * Only the low 16 bits of each XOR survive the char cast. Every entry is derived, directly or
     * through a chain, from chars[5], which is the only one that uses the seed.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[12];
        chars[5] = (char) (0xffffaff1 ^ seed);
        chars[1] = (char) (chars[5] ^ 5);
        chars[7] = (char) (chars[5] ^ 0x18);
        chars[9] = (char) (chars[5] ^ 0x58);
        chars[10] = (char) (chars[5] ^ 0x12);
        chars[11] = (char) (chars[1] ^ 0x11);
        chars[4] = (char) (chars[10] ^ 0x21);
        chars[2] = (char) (chars[11] ^ 7);
        chars[6] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[4] ^ 0x30);
        chars[8] = (char) (chars[6] ^ 0x11);
        chars[3] = (char) (chars[6] ^ 0x17);
        return chars;
    }

    /**
     * Load all API events on DB
     *
     * @return All API events
     */
    public List<APIEvent> loadAllApiEvents() {
        List<APIEvent> apiEvents;
        // Only SQLiteBlobTooBigException is handled; any other failure from the load propagates to
        // the caller.
        try {
            //query all events
            apiEvents = daoSession.getAPIEventDao().loadAll();
        } catch (SQLiteBlobTooBigException e) {
            // Builds the log tag from a character array, each entry derived from an earlier one.
            char[] tagChars = new char[11];
            tagChars[7] = (char) (0xffffca2e ^ 0xffffca40);
            tagChars[3] = (char) (tagChars[7] ^ 1);
            tagChars[2] = (char) (tagChars[7] ^ 0x2d);
            tagChars[5] = (char) (tagChars[3] ^ 2);
            tagChars[8] = (char) (tagChars[5] ^ 9);
            tagChars[1] = (char) (tagChars[8] ^ 0x26);
            tagChars[6] = (char) (tagChars[5] ^ 0xc);
            tagChars[9] = (char) (tagChars[7] ^ 0xb);
            tagChars[0] = (char) (tagChars[2] ^ 7);
            tagChars[10] = (char) (tagChars[8] ^ 0x16);
            tagChars[4] = (char) (tagChars[3] ^ 2);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[29];
            msgChars[5] = (char) (0x5184 ^ 0x51e1);
            msgChars[15] = (char) (msgChars[5] ^ 0x45);
            msgChars[4] = (char) (msgChars[15] ^ 0x54);
            msgChars[20] = (char) (msgChars[15] ^ 0x45);
            msgChars[11] = (char) (msgChars[4] ^ 0x54);
            msgChars[2] = (char) (msgChars[11] ^ 0x6c);
            msgChars[8] = (char) (msgChars[2] ^ 0x20);
            msgChars[25] = (char) (msgChars[11] ^ 0x54);
            msgChars[21] = (char) (msgChars[8] ^ 0x14);
            msgChars[14] = (char) (msgChars[20] ^ 0xa);
            msgChars[3] = (char) (msgChars[21] ^ 0x11);
            msgChars[24] = (char) (msgChars[11] ^ 0x50);
            msgChars[7] = (char) (msgChars[2] ^ 0x2e);
            msgChars[19] = (char) (msgChars[15] ^ 0);
            msgChars[12] = (char) (msgChars[20] ^ 0x11);
            msgChars[0] = (char) (msgChars[5] ^ 0x36);
            msgChars[10] = (char) (msgChars[0] ^ 0x31);
            msgChars[28] = (char) (msgChars[5] ^ 0xb);
            msgChars[26] = (char) (msgChars[8] ^ 5);
            msgChars[6] = (char) (msgChars[5] ^ 0x45);
            msgChars[9] = (char) (msgChars[20] ^ 0xa);
            msgChars[17] = (char) (msgChars[6] ^ 0x49);
            msgChars[22] = (char) (msgChars[24] ^ 0x13);
            msgChars[27] = (char) (msgChars[28] ^ 1);
            msgChars[1] = (char) (msgChars[7] ^ 0x33);
            msgChars[18] = (char) (msgChars[0] ^ 0x34);
            msgChars[13] = (char) (msgChars[8] ^ 3);
            msgChars[23] = (char) (msgChars[25] ^ 0x11);
            msgChars[16] = (char) (msgChars[6] ^ 0x42);
            HiLog.w(tag, new String(msgChars).intern());
            // Emptying the whole API event table also removes the row that could not be read, so
            // the next load does not hit it again. This runs before the crash report, so the table
            // is already emptied even if reporting fails.
            daoSession.getAPIEventDao().deleteAll();
            CrashReporter.reportThrowable(e);
            // On this path the caller gets a new, mutable, empty list.
            apiEvents = new ArrayList<>();
        }
        return apiEvents;
    }

    /**
     * Same recovery scheme as loadAllApiEvents, applied to the general event table: warn, delete
     * all events, report, return an empty list.
     */
    public List<Event> loadAllEvents() {
        List<Event> events;
        try {
            //query all events
            events = daoSession.getEventDao().loadAll();
        } catch (SQLiteBlobTooBigException e) {
            char[] tagChars = new char[11];
            tagChars[7] = (char) (0x3dea ^ 0x3d84);
            tagChars[6] = (char) (tagChars[7] ^ 0xf);
            tagChars[5] = (char) (tagChars[7] ^ 3);
            tagChars[4] = (char) (tagChars[7] ^ 3);
            tagChars[2] = (char) (tagChars[7] ^ 0x2d);
            tagChars[0] = (char) (tagChars[5] ^ 0x29);
            tagChars[3] = (char) (tagChars[2] ^ 0x2c);
            tagChars[1] = (char) (tagChars[7] ^ 0x2c);
            tagChars[10] = (char) (tagChars[2] ^ 0x31);
            tagChars[9] = (char) (tagChars[3] ^ 0xa);
            tagChars[8] = (char) (tagChars[10] ^ 0x16);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[29];
            msgChars[0] = (char) (0xffffdda6 ^ 0xffffddf5);
            msgChars[20] = (char) (msgChars[0] ^ 0x36);
            msgChars[1] = (char) (msgChars[20] ^ 0x34);
            msgChars[17] = (char) (msgChars[20] ^ 0xc);
            msgChars[26] = (char) (msgChars[0] ^ 0x3a);
            msgChars[18] = (char) (msgChars[17] ^ 0xe);
            msgChars[28] = (char) (msgChars[1] ^ 0x3f);
            msgChars[21] = (char) (msgChars[18] ^ 0x1f);
            msgChars[27] = (char) (msgChars[20] ^ 0xa);
            msgChars[25] = (char) (msgChars[20] ^ 0x11);
            msgChars[3] = (char) (msgChars[27] ^ 6);
            msgChars[24] = (char) (msgChars[20] ^ 0x15);
            msgChars[22] = (char) (msgChars[28] ^ 0xd);
            msgChars[5] = (char) (msgChars[20] ^ 0);
            msgChars[4] = (char) (msgChars[25] ^ 0);
            msgChars[19] = (char) (msgChars[26] ^ 0x49);
            msgChars[9] = (char) (msgChars[25] ^ 0x1b);
            msgChars[16] = (char) (msgChars[21] ^ 0x1a);
            msgChars[12] = (char) (msgChars[19] ^ 0x54);
            msgChars[8] = (char) (msgChars[25] ^ 0x18);
            msgChars[23] = (char) (msgChars[27] ^ 0xa);
            msgChars[10] = (char) (msgChars[5] ^ 7);
            msgChars[14] = (char) (msgChars[17] ^ 6);
            msgChars[13] = (char) (msgChars[17] ^ 6);
            msgChars[6] = (char) (msgChars[26] ^ 0x49);
            msgChars[15] = (char) (msgChars[8] ^ 0x4c);
            msgChars[2] = (char) (msgChars[4] ^ 0x38);
            msgChars[11] = (char) (msgChars[1] ^ 0x71);
            msgChars[7] = (char) (msgChars[6] ^ 0x42);
            HiLog.w(tag, new String(msgChars).intern());
            // Clears only the event table; the API event table is left as it is.
            daoSession.getEventDao().deleteAll();
            CrashReporter.reportThrowable(e);
            events = new ArrayList<>();
        }
        return events;
    }

    /**
     * Builds a query on the event DAO keyed on the RequestId property with the given id and
     * returns the resulting list; no oversized-row recovery is done here.
     */
    public List<Event> queryEvents(String requestId) {
        return daoSession.getEventDao().queryBuilder().m(EventDao.Properties.RequestId.a(requestId)).b().d().f();
    }

    /**
     * Delete all API events on DB
     */
    public void deleteAllApiEvents() {
        // Touches only the API event table; stored events are left in place.
        daoSession.getAPIEventDao().deleteAll();
    }

    public void clearAll() {
        // Tag and message are built from character arrays and logged at info level before anything
        // is deleted.
        char[] tagChars = new char[11];
        tagChars[4] = (char) (0xffffba80 ^ 0xffffbaed);
        tagChars[1] = (char) (tagChars[4] ^ 0x2f);
        tagChars[7] = (char) (tagChars[4] ^ 3);
        tagChars[8] = (char) (tagChars[1] ^ 0x26);
        tagChars[9] = (char) (tagChars[8] ^ 1);
        tagChars[2] = (char) (tagChars[9] ^ 0x26);
        tagChars[3] = (char) (tagChars[4] ^ 2);
        tagChars[10] = (char) (tagChars[8] ^ 0x16);
        tagChars[5] = (char) (tagChars[10] ^ 0x1f);
        tagChars[0] = (char) (tagChars[10] ^ 0x36);
        tagChars[6] = (char) (tagChars[9] ^ 4);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[10];
        msgChars[8] = (char) (0x63f0 ^ 0x639c);
        msgChars[6] = (char) (msgChars[8] ^ 0x4c);
        msgChars[4] = (char) (msgChars[6] ^ 0x54);
        msgChars[0] = (char) (msgChars[6] ^ 0x44);
        msgChars[3] = (char) (msgChars[6] ^ 0x45);
        msgChars[1] = (char) (msgChars[3] ^ 0);
        msgChars[2] = (char) (msgChars[6] ^ 0x4c);
        msgChars[9] = (char) (msgChars[0] ^ 8);
        msgChars[5] = (char) (msgChars[0] ^ 1);
        msgChars[7] = (char) (msgChars[8] ^ 0xd);
        HiLog.i(tag, new String(msgChars).intern());
        // Event rows are deleted before the session is cleared. API events are not removed here;
        // deleteAllApiEvents handles those.
        daoSession.getEventDao().deleteAll();
        daoSession.clear();
    }

    public void insertEvents(List<Event> events) {
        // The whole list is handed to the event DAO in one call.
        daoSession.getEventDao().insertInTx(events);
    }

    public void deleteEvents(String requestId) {
        // Uses the same RequestId condition as queryEvents, but the chain ends in a different pair
        // of calls instead of returning a list.
        daoSession.getEventDao().queryBuilder().m(EventDao.Properties.RequestId.a(requestId)).d().d();
    }

    public void deleteEventsByKeyAndType(String requestId, String eventType) {
        // Chains a second condition on the EventType property after the RequestId one, so the
        // deletion targets events matching both the request id and the event type.
        daoSession.getEventDao().queryBuilder().m(EventDao.Properties.RequestId.a(requestId)).m(EventDao.Properties.EventType.a(eventType)).d().d();
    }
}
