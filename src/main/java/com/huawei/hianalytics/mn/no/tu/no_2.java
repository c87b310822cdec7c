/*
 * Tracks one analytics session per instance, identified by a random UUID-based string with the
 * creation timestamp appended. onActivity is the entry point: the first call creates the inner
 * session object, and later calls pass the time to its refresh. refresh either keeps the current
 * session or replaces its id, based on the idle timeout and the calendar day. getSessionId and
 * isNewSession read that object, and both fall back to a default value when no session exists yet.
 * reset drops the session, so the next onActivity starts over from creation.
 */
package com.huawei.hianalytics.mn.no.tu;

import java.util.Calendar;
import java.util.UUID;

/**
 * 管理用户session。
 * 
 */
public class no_2 {

    /**
     * Non-static inner class, so it reads and writes the enclosing instance's pendingNewSession
     * and sessionTimeoutMillis directly. One instance is kept in session and its fields are
     * overwritten in place when a new session begins.
     */
    class mn {
        /**
         * Time in milliseconds of the last activity seen. refresh compares it with the new time to
         * detect timeout or day change, then overwrites it.
         */
        private long lastActiveTime;
        /**
         * True right after a session id is generated, and set to false by the first refresh that
         * continues the same session; isNewSession returns this flag.
         */
        boolean active;
        /**
         * Session identifier: a UUID with one character removed, then a one-character separator,
         * then the creation time in milliseconds.
         */
        String sessionId;

        /**
         * Starts the first session at time now. It produces the same id format as createSession,
         * but makes no call to mn.no.
         */
        mn(long now) {
            // Single-character string whose every occurrence is stripped from the UUID text by
            // replacing it with the zero-length string built on the next line.
            char[] chars = {(char)(0x66a6 ^ 0x668b)};
            char[] chars2 = {};
            sessionId = UUID.randomUUID().toString().replace(new String(chars).intern(), new String(chars2).intern());
            char[] chars3 = {(char)(0xffffa2c2 ^ 0xffffa29d)};
            // Appending the creation millis keeps ids distinct even if two UUID strings matched,
            // and records when the session began.
            sessionId = sessionId + new String(chars3).intern() + now;
            
            lastActiveTime = now;
            active = true;
            
            // Clears the enclosing object's request for a new session, since a fresh one has just
            // been made.
            pendingNewSession = false;
        }
        
        /**
         * Replaces the id of this same object with a new one, stamped with now, and marks it
         * active. Before that it hands two strings built at runtime to mn.no. It does not clear
         * pendingNewSession; refresh does that before calling it when that path is taken.
         */
        private void createSession(long now) {
            char[] chars = new char[14];
            chars[12] = (char)(0x200e ^ 0x206b);
            chars[10] = (char)(chars[12] ^ 0x15);
            chars[2] = (char)(chars[12] ^ 0x16);
            chars[7] = (char)(chars[10] ^ 0x27);
            chars[3] = (char)(chars[7] ^ 0x24);
            chars[5] = (char)(chars[3] ^ 0x1c);
            chars[8] = (char)(chars[5] ^ 0x1d);
            chars[0] = (char)(chars[7] ^ 4);
            chars[11] = (char)(chars[10] ^ 0);
            chars[13] = (char)(chars[8] ^ 0);
            chars[9] = (char)(chars[2] ^ 0x12);
            chars[1] = (char)(chars[2] ^ 0x16);
            chars[6] = (char)(chars[8] ^ 0x1c);
            chars[4] = (char)(chars[5] ^ 6);
            String string = new String(chars).intern();

            char[] chars2 = new char[33];
            chars2[22] = (char)(0xdf ^ 0xb1);
            chars2[31] = (char)(chars2[22] ^ 6);
            chars2[7] = (char)(chars2[31] ^ 0xd);
            chars2[11] = (char)(chars2[7] ^ 0xa);
            chars2[14] = (char)(chars2[11] ^ 0x46);
            chars2[16] = (char)(chars2[11] ^ 0x1c);
            chars2[20] = (char)(chars2[22] ^ 7);
            chars2[32] = (char)(chars2[16] ^ 0x52);
            chars2[3] = (char)(chars2[20] ^ 0x27);
            chars2[9] = (char)(chars2[32] ^ 0x52);
            chars2[29] = (char)(chars2[7] ^ 0x10);
            chars2[6] = (char)(chars2[14] ^ 0x7a);
            chars2[28] = (char)(chars2[20] ^ 5);
            chars2[13] = (char)(chars2[3] ^ 0x66);
            chars2[25] = (char)(chars2[32] ^ 0x52);
            chars2[8] = (char)(chars2[7] ^ 0x16);
            chars2[10] = (char)(chars2[7] ^ 0xc);
            chars2[12] = (char)(chars2[3] ^ 0x20);
            chars2[15] = (char)(chars2[31] ^ 0x48);
            chars2[0] = (char)(chars2[11] ^ 8);
            chars2[2] = (char)(chars2[11] ^ 0x1b);
            chars2[5] = (char)(chars2[0] ^ 0x10);
            chars2[17] = (char)(chars2[10] ^ 0xc);
            chars2[24] = (char)(chars2[10] ^ 0);
            chars2[27] = (char)(chars2[17] ^ 3);
            chars2[1] = (char)(chars2[29] ^ 0x10);
            chars2[26] = (char)(chars2[11] ^ 0x4f);
            chars2[21] = (char)(chars2[13] ^ 0x47);
            chars2[18] = (char)(chars2[28] ^ 0x1f);
            chars2[19] = (char)(chars2[28] ^ 0x1f);
            chars2[23] = (char)(chars2[13] ^ 8);
            chars2[4] = (char)(chars2[1] ^ 0);
            chars2[30] = (char)(chars2[13] ^ 0x5b);
            String string2 = new String(chars2).intern();

            // Called before the new id is generated, so it runs once for each session replacement.
            com.huawei.hianalytics.mn.no.qr.mn.no(string, string2);
            char[] chars3 = {(char)(0xffffe509 ^ 0xffffe524)};
            char[] chars4 = {};
            sessionId = UUID.randomUUID().toString().replace(new String(chars3).intern(), new String(chars4).intern());
            char[] chars5 = {(char)(0x74d6 ^ 0x7489)};
            sessionId = sessionId + new String(chars5).intern() + now;

            // Resetting lastActiveTime here means the next timeout is measured from the start of
            // this new session.
            lastActiveTime = now;
            active = true;
        }

        /**
         * Decides, for activity at time now, whether to keep the session or start a new one. A
         * pending request wins first. Otherwise a new id is made when the idle gap reaches the
         * timeout or the calendar day changed. For example, last activity at 10:00 and now at
         * 10:20 on the same day continues the session, sets lastActiveTime to 10:20 and clears
         * active.
         */
        void refresh(long now) {
            // The flag is cleared before createSession runs, so one request produces exactly one
            // new session. The early return skips the timeout and day checks.
            if (pendingNewSession) {
                pendingNewSession = false;
                createSession(now);
                return;
            }
            
            // Either condition alone forces a new session. Activity at 23:59 followed by activity
            // at 00:01 the next day is only two minutes idle, yet still starts a new session
            // because the day differs.
            if (isTimedOut(lastActiveTime, now) // timeout?
                || isDifferentDay(lastActiveTime, now)) {
                createSession(now);
            } else {
                // Only a continued session moves lastActiveTime forward, so each activity inside
                // the timeout extends the session by another full timeout window.
                this.lastActiveTime = now;
                // After this, isNewSession reports false until the next session is created.
                active = false;
            }
        }

        /**
         * Compares calendar dates, not 24-hour spans. Calendar.getInstance() uses the default time
         * zone and locale, so the day boundary is local midnight.
         */
        private boolean isDifferentDay(long a, long b) {
            Calendar datea = Calendar.getInstance();
            datea.setTimeInMillis(a);
            Calendar dateb = Calendar.getInstance();
            dateb.setTimeInMillis(b);

            // The year check is needed because day-of-year repeats across years. For example, day
            // 60 of one year and day 60 of the next would otherwise look like the same day.
            return datea.get(Calendar.YEAR) != dateb.get(Calendar.YEAR)
                    || datea.get(Calendar.DAY_OF_YEAR) != dateb.get(Calendar.DAY_OF_YEAR);
        }

        /**
         * Inclusive boundary: with the 1800000 ms timeout, a gap of exactly 1800000 ms already
         * counts as timed out. A clock that moves backwards gives a negative gap and never times
         * out.
         */
        private boolean isTimedOut(long lastActiveTime, long now) {
            return now - lastActiveTime >= sessionTimeoutMillis;
        }

    }

    private long sessionTimeoutMillis = 1800000; // set it to 30 minutes
    private long heartbeatMillis = 30000;// 30 seconds

    /**
     * Volatile so a write from one thread is visible to others. When set, the next refresh starts
     * a new session regardless of the timeout, and the mn constructor and reset both clear it.
     */
    private volatile boolean pendingNewSession = false;
    /**
     * Only written by reset in this class.
     */
    private volatile long lastEventTime = 0;
    /**
     * Null until the first onActivity and again after reset. Every public reader checks for null
     * before using it.
     */
    private mn session = null;
    
    /**
     * Returns the current session id. Before any activity it does not create a session; it calls
     * mn.op with two runtime-built strings and returns a zero-length string.
     */
    public String getSessionId() {
        if (session == null) {
            char[] chars = new char[14];
            chars[4] = (char)(0x64c8 ^ 0x64a1);
            chars[8] = (char)(chars[4] ^ 27);
            chars[3] = (char)(chars[8] ^ 1);
            chars[6] = (char)(chars[8] ^ 28);
            chars[9] = (char)(chars[8] ^ 19);
            chars[5] = (char)(chars[6] ^ 1);
            chars[11] = (char)(chars[9] ^ 17);
            chars[1] = (char)(chars[3] ^ 22);
            chars[0] = (char)(chars[11] ^ 35);
            chars[12] = (char)(chars[5] ^ 10);
            chars[10] = (char)(chars[5] ^ 31);
            chars[2] = (char)(chars[6] ^ 29);
            chars[13] = (char)(chars[4] ^ 27);
            chars[7] = (char)(chars[1] ^ 50);
            String string = new String(chars).intern();
            
            char[] chars2 = new char[71];
            chars2[62] = (char)(0x34a6 ^ 0x34c3);
            chars2[57] = (char)(chars2[62] ^ 69);
            chars2[8] = (char)(chars2[62] ^ 10);
            chars2[49] = (char)(chars2[62] ^ 69);
            chars2[20] = (char)(chars2[49] ^ 83);
            chars2[59] = (char)(chars2[8] ^ 14);
            chars2[3] = (char)(chars2[49] ^ 115);
            chars2[55] = (char)(chars2[59] ^ 3);
            chars2[61] = (char)(chars2[3] ^ 63);
            chars2[46] = (char)(chars2[20] ^ 7);
            chars2[10] = (char)(chars2[61] ^ 34);
            chars2[2] = (char)(chars2[46] ^ 0);
            chars2[28] = (char)(chars2[49] ^ 84);
            chars2[30] = (char)(chars2[10] ^ 62);
            chars2[42] = (char)(chars2[46] ^ 49);
            chars2[5] = (char)(chars2[3] ^ 32);
            chars2[58] = (char)(chars2[3] ^ 48);
            chars2[12] = (char)(chars2[57] ^ 77);
            chars2[53] = (char)(chars2[61] ^ 24);
            chars2[38] = (char)(chars2[3] ^ 125);
            chars2[0] = (char)(chars2[38] ^ 73);
            chars2[1] = (char)(chars2[20] ^ 22);
            chars2[43] = (char)(chars2[61] ^ 26);
            chars2[48] = (char)(chars2[38] ^ 7);
            chars2[36] = (char)(chars2[42] ^ 32);
            chars2[41] = (char)(chars2[0] ^ 9);
            chars2[44] = (char)(chars2[2] ^ 17);
            chars2[63] = (char)(chars2[61] ^ 8);
            chars2[69] = (char)(chars2[59] ^ 21);
            chars2[4] = (char)(chars2[48] ^ 76);
            chars2[54] = (char)(chars2[42] ^ 101);
            chars2[66] = (char)(chars2[12] ^ 4);
            chars2[29] = (char)(chars2[3] ^ 115);
            chars2[39] = (char)(chars2[3] ^ 115);
            chars2[70] = (char)(chars2[1] ^ 75);
            chars2[37] = (char)(chars2[29] ^ 68);
            chars2[22] = (char)(chars2[4] ^ 12);
            chars2[17] = (char)(chars2[41] ^ 78);
            chars2[56] = (char)(chars2[44] ^ 0);
            chars2[19] = (char)(chars2[46] ^ 17);
            chars2[21] = (char)(chars2[0] ^ 20);
            chars2[35] = (char)(chars2[56] ^ 23);
            chars2[6] = (char)(chars2[43] ^ 5);
            chars2[32] = (char)(chars2[59] ^ 4);
            chars2[45] = (char)(chars2[55] ^ 12);
            chars2[34] = (char)(chars2[17] ^ 65);
            chars2[68] = (char)(chars2[55] ^ 17);
            chars2[24] = (char)(chars2[2] ^ 26);
            chars2[40] = (char)(chars2[48] ^ 70);
            chars2[15] = (char)(chars2[0] ^ 78);
            chars2[25] = (char)(chars2[10] ^ 110);
            chars2[11] = (char)(chars2[62] ^ 4);
            chars2[7] = (char)(chars2[57] ^ 73);
            chars2[60] = (char)(chars2[63] ^ 8);
            chars2[13] = (char)(chars2[48] ^ 76);
            chars2[51] = (char)(chars2[32] ^ 16);
            chars2[33] = (char)(chars2[32] ^ 21);
            chars2[14] = (char)(chars2[59] ^ 73);
            chars2[67] = (char)(chars2[34] ^ 19);
            chars2[18] = (char)(chars2[43] ^ 5);
            chars2[9] = (char)(chars2[10] ^ 32);
            chars2[16] = (char)(chars2[4] ^ 95);
            chars2[31] = (char)(chars2[58] ^ 17);
            chars2[50] = (char)(chars2[31] ^ 31);
            chars2[23] = (char)(chars2[32] ^ 10);
            chars2[64] = (char)(chars2[39] ^ 0);
            chars2[26] = (char)(chars2[68] ^ 29);
            chars2[27] = (char)(chars2[57] ^ 79);
            chars2[47] = (char)(chars2[68] ^ 91);
            chars2[52] = (char)(chars2[49] ^ 83);
            chars2[65] = (char)(chars2[10] ^ 40);
            String string2 = new String(chars2).intern();
            
            // Runs on every call made while no session exists, not only the first one.
            com.huawei.hianalytics.mn.no.qr.mn.op(string, string2);
            char[] chars3 = {};
            // Empty char array, so the caller gets a zero-length string rather than null.
            return new String(chars3).intern();           
        }

        // The value changes in place whenever refresh replaces the session, so callers that cache
        // it can hold a stale id.
        return session.sessionId;
    }

    /**
     * Returns to the initial state. The next onActivity takes the creation path again, including
     * its mn.no call.
     */
    public void reset() {
        session = null;
        lastEventTime = 0L;
        // Cleared so a request made before reset does not force an immediate extra replacement
        // after the new session is created.
        pendingNewSession = false;
    }

    /**
     * 记录心跳
     * 
     * @param now 当前时间（毫秒）
     */
    void onActivity(long now) {
        // On first activity the session is created directly, so refresh and its timeout and day
        // checks are not applied to that call.
        if (session == null) {
            // create a new session
            char[] chars = new char[14];
            chars[13] = (char)(32088 ^ 32042);
            chars[8] = (char)(chars[13] ^ 0);
            chars[10] = (char)(chars[13] ^ 2);
            chars[12] = (char)(chars[8] ^ 23);
            chars[6] = (char)(chars[10] ^ 30);
            chars[2] = (char)(chars[10] ^ 3);
            chars[0] = (char)(chars[2] ^ 32);
            chars[4] = (char)(chars[8] ^ 27);
            chars[1] = (char)(chars[6] ^ 11);
            chars[7] = (char)(chars[10] ^ 39);
            chars[3] = (char)(chars[1] ^ 22);
            chars[11] = (char)(chars[7] ^ 39);
            chars[5] = (char)(chars[11] ^ 31);
            chars[9] = (char)(chars[7] ^ 54);
            String string = new String(chars).intern();
            
            char[] chars2 = new char[22];
            chars2[9] = (char)(0x4a3f ^ 0x4a4c);
            chars2[17] = (char)(chars2[9] ^ 21);
            chars2[8] = (char)(chars2[9] ^ 26);
            chars2[20] = (char)(chars2[8] ^ 26);
            chars2[12] = (char)(chars2[9] ^ 26);
            chars2[11] = (char)(chars2[9] ^ 21);
            chars2[5] = (char)(chars2[11] ^ 9);
            chars2[2] = (char)(chars2[11] ^ 21);
            chars2[13] = (char)(chars2[17] ^ 20);
            chars2[6] = (char)(chars2[12] ^ 7);
            chars2[1] = (char)(chars2[20] ^ 22);
            chars2[14] = (char)(chars2[20] ^ 0);
            chars2[4] = (char)(chars2[2] ^ 26);
            chars2[10] = (char)(chars2[8] ^ 73);
            chars2[16] = (char)(chars2[9] ^ 83);
            chars2[3] = (char)(chars2[13] ^ 1);
            chars2[7] = (char)(chars2[4] ^ 73);
            chars2[18] = (char)(chars2[2] ^ 31);
            chars2[19] = (char)(chars2[4] ^ 28);
            chars2[21] = (char)(chars2[11] ^ 14);
            chars2[0] = (char)(chars2[8] ^ 58);
            chars2[15] = (char)(chars2[12] ^ 29);
            String string2 = new String(chars2).intern();
           
            // Called before the session object exists, so during this call getSessionId still
            // returns the zero-length string.
            com.huawei.hianalytics.mn.no.qr.mn.no(string, string2);
            // The constructor sets active to true, so isNewSession returns true until a later
            // activity continues this session.
            session = new mn(now);
        } else {
            // refresh session
            session.refresh(now);
        }
    }

    /**
     * 判断当前session是否为新创建的。
     * 
     * @return {@code true} if it's a new session.
     */
    public boolean isNewSession() {
        // With no session, it calls mn.op with two runtime-built strings and reports false rather
        // than true.
        if (session == null) {
            char[] chars = new char[14];
            chars[4] = (char)(0x64cd ^ 0x64a4);
            chars[5] = (char)(chars[4] ^ 6);
            chars[13] = (char)(chars[4] ^ 27);
            chars[0] = (char)(chars[5] ^ 60);
            chars[10] = (char)(chars[4] ^ 25);
            chars[12] = (char)(chars[5] ^ 10);
            chars[8] = (char)(chars[12] ^ 23);
            chars[9] = (char)(chars[12] ^ 4);
            chars[2] = (char)(chars[12] ^ 22);
            chars[6] = (char)(chars[12] ^ 11);
            chars[11] = (char)(chars[4] ^ 25);
            chars[7] = (char)(chars[2] ^ 36);
            chars[1] = (char)(chars[10] ^ 21);
            chars[3] = (char)(chars[8] ^ 1);
            String string = new String(chars).intern();
            
            char[] chars2 = new char[69];
            chars2[8] = (char)(0xffff9526 ^ 0xffff9550);
            chars2[38] = (char)(chars2[8] ^ 25);
            chars2[51] = (char)(chars2[8] ^ 2);
            chars2[17] = (char)(chars2[51] ^ 17);
            chars2[22] = (char)(chars2[8] ^ 24);
            chars2[15] = (char)(chars2[51] ^ 84);
            chars2[68] = (char)(chars2[15] ^ 14);
            chars2[3] = (char)(chars2[51] ^ 29);
            chars2[31] = (char)(chars2[17] ^ 21);
            chars2[62] = (char)(chars2[17] ^ 69);
            chars2[56] = (char)(chars2[38] ^ 12);
            chars2[29] = (char)(chars2[8] ^ 4);
            chars2[12] = (char)(chars2[38] ^ 71);
            chars2[32] = (char)(chars2[31] ^ 17);
            chars2[61] = (char)(chars2[51] ^ 16);
            chars2[52] = (char)(chars2[29] ^ 82);
            chars2[40] = (char)(chars2[3] ^ 44);
            chars2[33] = (char)(chars2[29] ^ 0);
            chars2[64] = (char)(chars2[8] ^ 31);
            chars2[37] = (char)(chars2[64] ^ 73);
            chars2[1] = (char)(chars2[38] ^ 28);
            chars2[63] = (char)(chars2[61] ^ 2);
            chars2[66] = (char)(chars2[38] ^ 28);
            chars2[13] = (char)(chars2[3] ^ 64);
            chars2[19] = (char)(chars2[12] ^ 91);
            chars2[55] = (char)(chars2[64] ^ 73);
            chars2[43] = (char)(chars2[29] ^ 28);
            chars2[14] = (char)(chars2[15] ^ 26);
            chars2[65] = (char)(chars2[37] ^ 82);
            chars2[60] = (char)(chars2[63] ^ 3);
            chars2[30] = (char)(chars2[19] ^ 22);
            chars2[50] = (char)(chars2[15] ^ 83);
            chars2[5] = (char)(chars2[38] ^ 28);
            chars2[4] = (char)(chars2[62] ^ 82);
            chars2[36] = (char)(chars2[43] ^ 64);
            chars2[67] = (char)(chars2[22] ^ 26);
            chars2[7] = (char)(chars2[63] ^ 35);
            chars2[35] = (char)(chars2[12] ^ 76);
            chars2[21] = (char)(chars2[33] ^ 29);
            chars2[11] = (char)(chars2[4] ^ 6);
            chars2[54] = (char)(chars2[15] ^ 69);
            chars2[9] = (char)(chars2[51] ^ 17);
            chars2[46] = (char)(chars2[64] ^ 64);
            chars2[34] = (char)(chars2[33] ^ 23);
            chars2[2] = (char)(chars2[11] ^ 50);
            chars2[47] = (char)(chars2[30] ^ 69);
            chars2[44] = (char)(chars2[50] ^ 7);
            chars2[49] = (char)(chars2[7] ^ 48);
            chars2[45] = (char)(chars2[34] ^ 77);
            chars2[26] = (char)(chars2[15] ^ 84);
            chars2[57] = (char)(chars2[43] ^ 15);
            chars2[39] = (char)(chars2[7] ^ 43);
            chars2[24] = (char)(chars2[37] ^ 78);
            chars2[10] = (char)(chars2[21] ^ 1);
            chars2[6] = (char)(chars2[8] ^ 2);
            chars2[27] = (char)(chars2[4] ^ 82);
            chars2[42] = (char)(chars2[8] ^ 19);
            chars2[59] = (char)(chars2[49] ^ 25);
            chars2[20] = (char)(chars2[60] ^ 12);
            chars2[23] = (char)(chars2[19] ^ 83);
            chars2[41] = (char)(chars2[29] ^ 4);
            chars2[48] = (char)(chars2[34] ^ 8);
            chars2[28] = (char)(chars2[20] ^ 25);
            chars2[58] = (char)(chars2[51] ^ 24);
            chars2[0] = (char)(chars2[50] ^ 26);
            chars2[25] = (char)(chars2[5] ^ 28);
            chars2[53] = (char)(chars2[35] ^ 6);
            chars2[16] = (char)(chars2[59] ^ 31);
            chars2[18] = (char)(chars2[61] ^ 23);
            String string2 = new String(chars2).intern();
            
            com.huawei.hianalytics.mn.no.qr.mn.op(string, string2);
            return false;
        }

        // True only between a session's creation or replacement and the next onActivity call that
        // continues it.
        return session.active;
    }

}
