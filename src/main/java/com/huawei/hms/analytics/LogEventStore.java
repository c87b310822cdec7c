/*
 * Keeps one lazily created, process-wide store for log events and log config rows. getInstance
 * builds it on first use by opening a writable database with the analytics instance's context and
 * starting a DAO session, and any failure there becomes a DaoInitException. The instance methods
 * pass inserts, updates, deletes and counts straight to the session's two DAOs.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hms.analytics.database.LogConfig;
import com.huawei.hms.analytics.database.LogEvent;
import com.huawei.hms.analytics.database.LogEventDaoManager;

import java.util.List;

public final class LogEventStore {
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully built store once
     * createInstance publishes it.
     */
    private static volatile LogEventStore instance;
    public final LogDaoSession session;

    private LogEventStore() throws AnalyticsDatabase.DaoInitException {
        try {
            Context context = AnalyticsInstance.getInstance().config.context;
            // The database name comes from the interned ten-character array that unscrambleChars
            // builds.
            LogEventDaoManager.OpenHelper helper = new LogEventDaoManager.OpenHelper(context, new String(unscrambleChars((0x3aa7a9fb ^ 0x65b02410) + 114)).intern(), null);
            LogEventDaoManager logEventDaoManager = new LogEventDaoManager(helper.getWritableDatabase());
            session = logEventDaoManager.newSession();
        } catch (Exception e) {
            // Any failure while opening, including a bad context, is rethrown with only its
            // message kept.
            throw new AnalyticsDatabase.DaoInitException(e.getMessage());
        }
    }

    private static synchronized void createInstance() throws AnalyticsDatabase.DaoInitException {
        // Checked again under the class lock so that two threads that both pass the unlocked check
        // still build only one store.
        if (instance == null) {
            instance = new LogEventStore();
        }
    }

    // Rebuilds an obfuscated character array from the given seed.
    private static char[] unscrambleChars(int seed) {
        char[] chars = new char[10];
        // Only this entry uses the seed, and each later entry is XORed from one already set, so
        // the assignment order must stay.
        chars[4] = (char) (0xffff8e38 ^ seed);
        chars[2] = (char) (chars[4] ^ 58);
        chars[6] = (char) (chars[4] ^ 17);
        chars[3] = (char) (chars[2] ^ 51);
        chars[9] = (char) (chars[2] ^ 61);
        chars[7] = (char) (chars[9] ^ 76);
        chars[0] = (char) (chars[6] ^ 28);
        chars[5] = (char) (chars[9] ^ 20);
        chars[1] = (char) (chars[9] ^ 3);
        chars[8] = (char) (chars[7] ^ 74);
        return chars;
    }

    public static LogEventStore getInstance() throws AnalyticsDatabase.DaoInitException {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public final void insertEvent(LogEvent logEvent) {
        session.logEventDao.insert(logEvent);
    }

    public final void deleteEvents(List<Long> list) {
        // Rows are deleted by primary key in a single transaction.
        session.logEventDao.deleteByKeyInTx(list);
    }

    public final void updateConfig(LogConfig logConfig) {
        session.logConfigDao.update(logConfig);
    }

    public final long insertConfig(LogConfig logConfig) {
        return session.logConfigDao.insert(logConfig);
    }

    public final long count() {
        return session.logEventDao.count();
    }

    /**
     * Unlike clearAll, this also empties the event table.
     */
    public final void clearAllTables() {
        session.logEventDao.deleteAll();
        session.logConfigDao.deleteAll();
        session.clearIdentityScopes();
    }

    /**
     * Only config rows are removed, and stored events stay.
     */
    public final void clearAll() {
        session.logConfigDao.deleteAll();
        session.clearIdentityScopes();
    }
}
