/*
 * Writes a batch of mobile events to the local events store when the task runs. The constructor
 * only keeps the list. run fetches the shared EventsDataSource, and if there is none it logs a
 * notice and stores nothing. Otherwise it holds the data source's monitor while it opens the
 * store, inserts the whole list and closes it, so other code that locks the same instance cannot
 * interleave its own open or close. Failures from open, insert and close are logged rather than
 * thrown to whoever calls run, and the events are not retried here.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import android.database.sqlite.SQLiteException;

import com.ralnoro.mkt.mobile.sdk.database.EventsDataSource;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.List;

/**
 * Task for posting the mobile events to the persistent store.
 *
 */
public class PersistEventsTask extends BaseSASCollectorTask {

    // attributes **************************************************************

    /** the class name for logging */
    private static final String TAG = PersistEventsTask.class.getSimpleName();

    /** the list of mobile events to be persisted */
    private List<MobileEvent> events;

    //***************************************
    // constructors
    //***************************************

    /**
     * Initialize a new instance of the task. 
     *
     * @param events the list of events to be persisted.
     */
    public PersistEventsTask(List<MobileEvent> events) {
        // The list is kept by reference, not copied, so any changes the caller makes before run
        // executes are what get inserted.
        this.events = events;
    }

    //***************************************
    // Runnable methods
    //***************************************

    /**
     * Attempts to save the mobile events.
     */
    @Override
    public void run() {
        // The data source comes from a static accessor and can be null, which the check below
        // handles.
        EventsDataSource dataSource = EventsDataSource.getInstance();

        // With no data source the events are dropped. Nothing is queued or retried, and only a
        // notice is logged.
        if (dataSource == null) {
            // log message text is assembled from encoded characters at runtime
            char[] chars = new char[45];
            // The text is built one char at a time. The first entry is the XOR of two constants
            // and every later entry is XORed from an entry already set, so the assignments must
            // stay in this order; moving one above the entry it reads would read a zero char.
            chars[32] = (char) (0xffffbbc8 ^ 0xffffbbbc);
            chars[2] = (char) (chars[32] ^ 0x12);
            chars[27] = (char) (chars[32] ^ 0x15);
            chars[19] = (char) (chars[27] ^ 6);
            chars[9] = (char) (chars[27] ^ 0x17);
            chars[31] = (char) (chars[2] ^ 7);
            chars[30] = (char) (chars[32] ^ 0xe);
            chars[29] = (char) (chars[31] ^ 8);
            chars[44] = (char) (chars[27] ^ 0x4f);
            chars[34] = (char) (chars[2] ^ 9);
            chars[28] = (char) (chars[32] ^ 0x18);
            chars[43] = (char) (chars[19] ^ 2);
            chars[20] = (char) (chars[44] ^ 0x4b);
            chars[3] = (char) (chars[30] ^ 0x16);
            chars[24] = (char) (chars[20] ^ 0xc);
            chars[6] = (char) (chars[2] ^ 3);
            chars[14] = (char) (chars[34] ^ 0x1c);
            chars[18] = (char) (chars[28] ^ 0xd);
            chars[10] = (char) (chars[20] ^ 0);
            chars[42] = (char) (chars[34] ^ 0x1d);
            chars[25] = (char) (chars[14] ^ 7);
            chars[0] = (char) (chars[9] ^ 0x39);
            chars[5] = (char) (chars[3] ^ 2);
            chars[22] = (char) (chars[44] ^ 0x47);
            chars[36] = (char) (chars[32] ^ 0x54);
            chars[41] = (char) (chars[43] ^ 0x10);
            chars[35] = (char) (chars[0] ^ 0x21);
            chars[38] = (char) (chars[24] ^ 8);
            chars[33] = (char) (chars[43] ^ 0xc);
            chars[8] = (char) (chars[5] ^ 0xb);
            chars[15] = (char) (chars[14] ^ 7);
            chars[40] = (char) (chars[28] ^ 0);
            chars[26] = (char) (chars[32] ^ 0x1d);
            chars[7] = (char) (chars[15] ^ 0x54);
            chars[13] = (char) (chars[43] ^ 0x45);
            chars[37] = (char) (chars[27] ^ 7);
            chars[1] = (char) (chars[34] ^ 9);
            chars[16] = (char) (chars[30] ^ 0x15);
            chars[17] = (char) (chars[16] ^ 0x1d);
            chars[39] = (char) (chars[38] ^ 8);
            chars[12] = (char) (chars[35] ^ 0x1a);
            chars[11] = (char) (chars[42] ^ 0x1c);
            chars[23] = (char) (chars[7] ^ 0x4e);
            chars[21] = (char) (chars[2] ^ 0x46);
            chars[4] = (char) (chars[25] ^ 0x1d);
            // intern returns the pooled copy of the rebuilt string, so repeated runs share one
            // String instance for this text.
            SLog.notice(TAG, new String(chars).intern());
        } else {
            // Locking on the data source itself makes any other code synchronized on the same
            // instance wait until this open-insert-close sequence has finished.
            synchronized (dataSource) {
                // This try spans open, insert and close, so the two catch clauses below handle a
                // failure from any of the three.
                try {
                    // open must precede insertEvents; close runs once open has succeeded, whether
                    // or not the insert throws.
                    dataSource.open();
                    try {
                        // The whole list goes in with one call. An exception here passes through
                        // the finally, which closes the store, and then reaches the catch clauses
                        // below.
                        dataSource.insertEvents(events);
                    } finally {
                        // If close itself throws, that exception replaces any exception thrown by
                        // insertEvents, and it is the one the catches below see.
                        dataSource.close();
                    }
                } catch (SQLiteException ex) {
                    // SQLite errors get their own log entry here. Java requires this narrower
                    // clause to come before the Throwable clause, otherwise it would not compile.
                    char[] chars = new char[43];
                    // The text is seeded from two XORed constants and each other entry is derived
                    // from an earlier one, so the order of these assignments matters.
                    chars[13] = (char) (0xffffab07 ^ 0xffffab27);
                    chars[41] = (char) (chars[13] ^ 5);
                    chars[29] = (char) (chars[13] ^ 0x4e);
                    chars[7] = (char) (chars[41] ^ 0x57);
                    chars[19] = (char) (chars[41] ^ 0x56);
                    chars[12] = (char) (chars[19] ^ 0x14);
                    chars[25] = (char) (chars[29] ^ 8);
                    chars[27] = (char) (chars[7] ^ 0x1e);
                    chars[2] = (char) (chars[41] ^ 0x57);
                    chars[30] = (char) (chars[29] ^ 0xb);
                    chars[11] = (char) (chars[25] ^ 8);
                    chars[14] = (char) (chars[41] ^ 0x40);
                    chars[42] = (char) (chars[14] ^ 0x16);
                    chars[32] = (char) (chars[30] ^ 0x21);
                    chars[18] = (char) (chars[32] ^ 0x30);
                    chars[6] = (char) (chars[25] ^ 0x11);
                    chars[26] = (char) (chars[18] ^ 0x12);
                    chars[36] = (char) (chars[27] ^ 0x49);
                    chars[37] = (char) (chars[13] ^ 0x53);
                    chars[5] = (char) (chars[42] ^ 0x53);
                    chars[20] = (char) (chars[5] ^ 0);
                    chars[8] = (char) (chars[20] ^ 0x49);
                    chars[34] = (char) (chars[8] ^ 0x49);
                    chars[33] = (char) (chars[11] ^ 0x2c);
                    chars[38] = (char) (chars[27] ^ 0x45);
                    chars[22] = (char) (chars[37] ^ 0x1c);
                    chars[23] = (char) (chars[22] ^ 0x4f);
                    chars[40] = (char) (chars[38] ^ 9);
                    chars[1] = (char) (chars[23] ^ 0x52);
                    chars[17] = (char) (chars[7] ^ 0x1c);
                    chars[9] = (char) (chars[8] ^ 0x1d);
                    chars[16] = (char) (chars[34] ^ 0x45);
                    chars[24] = (char) (chars[36] ^ 0x4a);
                    chars[4] = (char) (chars[2] ^ 0);
                    chars[3] = (char) (chars[38] ^ 0x46);
                    chars[35] = (char) (chars[27] ^ 0x44);
                    chars[28] = (char) (chars[9] ^ 0x1d);
                    chars[10] = (char) (chars[24] ^ 6);
                    chars[0] = (char) (chars[1] ^ 0x37);
                    chars[31] = (char) (chars[20] ^ 0);
                    chars[21] = (char) (chars[14] ^ 0x11);
                    chars[39] = (char) (chars[8] ^ 0x53);
                    chars[15] = (char) (chars[34] ^ 0x56);
                    // The exception's simple class name and message are passed as separate
                    // arguments next to the rebuilt text rather than concatenated into it.
                    SLog.error(TAG, new String(chars).intern(),
                               ex.getClass().getSimpleName(),
                               ex.getMessage());
                } catch (Throwable th) {
                    // Any other failure ends here, including runtime exceptions and errors, so the
                    // store work does not let it out of run.
                    char[] chars = new char[32];
                    chars[9] = (char) (0x22d1 ^ 0x22a2);
                    chars[11] = (char) (chars[9] ^ 0);
                    chars[21] = (char) (chars[9] ^ 0x1a);
                    chars[27] = (char) (chars[11] ^ 0x16);
                    chars[22] = (char) (chars[27] ^ 0xb);
                    chars[17] = (char) (chars[21] ^ 6);
                    chars[10] = (char) (chars[21] ^ 0);
                    chars[16] = (char) (chars[17] ^ 0x4f);
                    chars[7] = (char) (chars[17] ^ 0xa);
                    chars[1] = (char) (chars[21] ^ 0x1b);
                    chars[19] = (char) (chars[11] ^ 0x15);
                    chars[28] = (char) (chars[10] ^ 7);
                    chars[25] = (char) (chars[19] ^ 3);
                    chars[5] = (char) (chars[25] ^ 0x45);
                    chars[3] = (char) (chars[7] ^ 0xa);
                    chars[20] = (char) (chars[22] ^ 2);
                    chars[2] = (char) (chars[11] ^ 1);
                    chars[0] = (char) (chars[27] ^ 0x20);
                    chars[12] = (char) (chars[19] ^ 0x12);
                    chars[15] = (char) (chars[16] ^ 0x47);
                    chars[24] = (char) (chars[5] ^ 0);
                    chars[8] = (char) (chars[7] ^ 0x17);
                    chars[13] = (char) (chars[10] ^ 0);
                    chars[30] = (char) (chars[2] ^ 1);
                    chars[4] = (char) (chars[5] ^ 0x52);
                    chars[6] = (char) (chars[2] ^ 2);
                    chars[31] = (char) (chars[30] ^ 0x5d);
                    chars[26] = (char) (chars[0] ^ 0x33);
                    chars[29] = (char) (chars[17] ^ 0x1b);
                    chars[18] = (char) (chars[30] ^ 0x15);
                    chars[23] = (char) (chars[15] ^ 2);
                    chars[14] = (char) (chars[30] ^ 0x1d);
                    // errorWithCause receives the throwable itself, plus the text with the
                    // localized message appended. A null localized message is appended as the word
                    // null by string concatenation.
                    SLog.errorWithCause(th, TAG, new String(chars).intern() + th.getLocalizedMessage());
                }
            }
        }
    }

}
