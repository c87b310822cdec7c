/*
 * Tracks a session for each call of a(long): it creates a session on the first call, then on each
 * later call either keeps it or replaces it. The session is stored in the single inner a_2 object
 * held by c, and it is only ever created by a(long). a() returns the current session id and b()
 * says whether the last update started a new session. A session is replaced after 1,800,000 ms (30
 * minutes) without activity, when the calendar day changes, or when the volatile flag b forces it.
 * Calling a() or b() before any a(long) logs through z.f and returns a default.
 */
package com.huawei.hms.hatool;

import java.util.Calendar;
import java.util.UUID;

public class g0 {

    /**
     * Idle timeout in milliseconds, 1,800,000 ms being 30 minutes. It is compared against the gap
     * between two timestamps, so it resets with every update rather than counting from when the
     * session started.
     */
    private long a = 1800000;

    /**
     * Forces a renewal on the next update when it is true. It is volatile so that a write from one
     * thread is seen by the thread calling a(long). The inner class clears it both when it creates
     * a session and when it uses it.
     */
    private volatile boolean b = false;

    /**
     * Stays null until the first a(long). The read-only methods a() and b() copy it into a local,
     * so a null check and the dereference that follows it see the same object.
     */
    private a_2 c = null;

    /**
     * Holds the session state. The field a is the id, c is the timestamp of the last activity, and
     * b is true only when the most recent update started a new session.
     */
    private class a_2 {

        String a;

        private long c;

        boolean b;

        a_2(long time) {
            // The id is a random UUID with every occurrence of one character removed, then one
            // separator character, then the start time. For example, at time 1000 it ends with the
            // separator followed by 1000.
            this.a = UUID.randomUUID().toString().replace(new String(new char[]{(char) (0x2967 ^ 0x294a)}).intern(), new String(new char[0]).intern()) + new String(new char[]{(char) (0xffffa679 ^ 0xffffa626)}).intern() + time;
            this.c = time;
            this.b = true;
            // Creating a session counts as a renewal, so any pending forced restart on the outer
            // class is cancelled here. Otherwise the next update would replace this new session at
            // once.
            g0.this.b = false;
        }

        /**
         * Starts a new session in place of the old one. It builds two strings from XOR-derived
         * chars and passes them to z.c, then rebuilds the id in the same format as the constructor
         * and marks the session as new.
         */
        private void b(long time) {
            char[] cs = new char[6];
            cs[3] = (char) (0xffffe277 ^ 0xffffe224);
            cs[1] = (char) (cs[3] ^ 0x3e);
            cs[2] = (char) (cs[1] ^ 0x1e);
            cs[4] = (char) (cs[1] ^ 9);
            cs[0] = (char) (cs[4] ^ 0xc);
            cs[5] = (char) (cs[3] ^ 0x38);
            String s = new String(cs).intern();
            char[] cs1 = new char[33];
            cs1[5] = (char) (0x3e4f ^ 0x3e38);
            cs1[11] = (char) (cs1[5] ^ 0x18);
            cs1[31] = (char) (cs1[11] ^ 7);
            cs1[2] = (char) (cs1[11] ^ 0x1b);
            cs1[3] = (char) (cs1[5] ^ 0x39);
            cs1[25] = (char) (cs1[2] ^ 7);
            cs1[16] = (char) (cs1[3] ^ 0x3d);
            cs1[17] = (char) (cs1[11] ^ 0xa);
            cs1[6] = (char) (cs1[3] ^ 0x1d);
            cs1[12] = (char) (cs1[2] ^ 0x1a);
            cs1[30] = (char) (cs1[12] ^ 0x1d);
            cs1[21] = (char) (cs1[12] ^ 1);
            cs1[20] = (char) (cs1[3] ^ 0x27);
            cs1[19] = (char) (cs1[31] ^ 0x1b);
            cs1[22] = (char) (cs1[19] ^ 0x1d);
            cs1[0] = (char) (cs1[11] ^ 8);
            cs1[29] = (char) (cs1[0] ^ 0x12);
            cs1[1] = (char) (cs1[22] ^ 0xb);
            cs1[10] = (char) (cs1[12] ^ 7);
            cs1[24] = (char) (cs1[29] ^ 0x1c);
            cs1[26] = (char) (cs1[30] ^ 0x53);
            cs1[27] = (char) (cs1[19] ^ 0x15);
            cs1[23] = (char) (cs1[27] ^ 0x46);
            cs1[14] = (char) (cs1[24] ^ 0x40);
            cs1[28] = (char) (cs1[23] ^ 0x4c);
            cs1[18] = (char) (cs1[1] ^ 0x16);
            cs1[7] = (char) (cs1[12] ^ 0xb);
            cs1[32] = (char) (cs1[27] ^ 0x47);
            cs1[15] = (char) (cs1[6] ^ 0x73);
            cs1[13] = (char) (cs1[23] ^ 8);
            cs1[8] = (char) (cs1[3] ^ 0x3d);
            cs1[9] = (char) (cs1[5] ^ 4);
            cs1[4] = (char) (cs1[32] ^ 0x44);
            z.c(s, new String(cs1).intern());
            this.a = UUID.randomUUID().toString().replace(new String(new char[]{(char) (0xffff84a8 ^ 0xffff8485)}).intern(), new String(new char[0]).intern()) + new String(new char[]{(char) (0x875 ^ 0x82a)}).intern() + time;
            this.c = time;
            // Setting the flag to true lets callers of g0.b() tell that this update opened a
            // session. The next update that keeps the session sets it back to false.
            this.b = true;
        }

        /**
         * True when the gap is at least the timeout. For example, last=0 and now=1,800,000 gives
         * exactly 1,800,000, which is not below the limit, so the session renews. now=1,799,999
         * keeps the session.
         */
        private boolean b(long last, long now) {
            return now - last >= g0.this.a;
        }

        // true when both timestamps fall on different calendar days
        private boolean a(long last, long now) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(last);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(now);
            // Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR. Comparing both makes the same
            // day-of-year in two different years count as a different day. Both instances use the
            // default time zone.
            return calendar.get(1) != calendar2.get(1) || calendar.get(6) != calendar2.get(6);
        }

        /**
         * The update rule. For example, with the last activity at 10:00, an update at 10:20 on the
         * same day keeps the id and moves c to 10:20. An update at 10:51 then renews, because 31
         * minutes have passed since 10:20. An update at 00:05 after a last activity at 23:50 also
         * renews, because the day changed even though only 15 minutes passed.
         */
        void a(long time) {
            // A forced renewal takes priority and ignores the time checks. The flag is cleared
            // before renewing so that it fires only once.
            if (g0.this.b) {
                g0.this.b = false;
                b(time);
            } else {
                if (b(this.c, time) || a(this.c, time)) {
                    b(time);
                    return;
                }
                // Moving c on every kept update makes the timeout measure idle time since the last
                // activity, not the age of the session.
                this.c = time;
                this.b = false;
            }
        }
    }

    /**
     * Returns the current session id, or an empty string when no session exists yet. It reads the
     * session without creating or updating one.
     */
    public String a() {
        a_2 current = this.c;
        if (current == null) {
            char[] cs = new char[6];
            cs[5] = (char) (0xffffc60f ^ 0xffffc664);
            cs[1] = (char) (cs[5] ^ 6);
            cs[3] = (char) (cs[1] ^ 0x3e);
            cs[2] = (char) (cs[1] ^ 0x1e);
            cs[4] = (char) (cs[2] ^ 0x17);
            cs[0] = (char) (cs[4] ^ 0xc);
            String s = new String(cs).intern();
            char[] cs1 = new char[71];
            cs1[7] = (char) (0xffff8ec4 ^ 0xffff8ead);
            cs1[35] = (char) (cs1[7] ^ 0x1b);
            cs1[13] = (char) (cs1[7] ^ 0xc);
            cs1[21] = (char) (cs1[35] ^ 1);
            cs1[41] = (char) (cs1[13] ^ 0xb);
            cs1[26] = (char) (cs1[13] ^ 0xb);
            cs1[55] = (char) (cs1[7] ^ 0xb);
            cs1[1] = (char) (cs1[55] ^ 7);
            cs1[34] = (char) (cs1[21] ^ 0x12);
            cs1[57] = (char) (cs1[41] ^ 0x4e);
            cs1[59] = (char) (cs1[57] ^ 0x41);
            cs1[17] = (char) (cs1[1] ^ 0x45);
            cs1[64] = (char) (cs1[59] ^ 0x41);
            cs1[61] = (char) (cs1[55] ^ 0xe);
            cs1[29] = (char) (cs1[7] ^ 0x49);
            cs1[70] = (char) (cs1[64] ^ 0xe);
            cs1[0] = (char) (cs1[70] ^ 0x49);
            cs1[66] = (char) (cs1[59] ^ 8);
            cs1[49] = (char) (cs1[66] ^ 0x49);
            cs1[16] = (char) (cs1[7] ^ 0x53);
            cs1[32] = (char) (cs1[1] ^ 0);
            cs1[25] = (char) (cs1[26] ^ 0x4e);
            cs1[62] = (char) (cs1[35] ^ 0x17);
            cs1[28] = (char) (cs1[25] ^ 0x54);
            cs1[22] = (char) (cs1[17] ^ 0x49);
            cs1[47] = (char) (cs1[1] ^ 0x4d);
            cs1[19] = (char) (cs1[0] ^ 2);
            cs1[2] = (char) (cs1[22] ^ 0x1d);
            cs1[67] = (char) (cs1[13] ^ 0x17);
            cs1[65] = (char) (cs1[35] ^ 0x14);
            cs1[38] = (char) (cs1[34] ^ 0x4f);
            cs1[11] = (char) (cs1[47] ^ 0x49);
            cs1[48] = (char) (cs1[66] ^ 0x40);
            cs1[42] = (char) (cs1[13] ^ 0x20);
            cs1[3] = (char) (cs1[48] ^ 0x7a);
            cs1[8] = (char) (cs1[17] ^ 0x4f);
            cs1[46] = (char) (cs1[49] ^ 0x54);
            cs1[60] = (char) (cs1[16] ^ 0x56);
            cs1[33] = (char) (cs1[60] ^ 0x1c);
            cs1[68] = (char) (cs1[49] ^ 0x53);
            cs1[27] = (char) (cs1[0] ^ 8);
            cs1[58] = (char) (cs1[38] ^ 0x4d);
            cs1[10] = (char) (cs1[70] ^ 0x60);
            cs1[37] = (char) (cs1[58] ^ 7);
            cs1[23] = (char) (cs1[22] ^ 6);
            cs1[31] = (char) (cs1[16] ^ 0x48);
            cs1[18] = (char) (cs1[8] ^ 0x1c);
            cs1[20] = (char) (cs1[61] ^ 0x1f);
            cs1[51] = (char) (cs1[19] ^ 0x10);
            cs1[6] = (char) (cs1[20] ^ 0);
            cs1[52] = (char) (cs1[19] ^ 0x16);
            cs1[45] = (char) (cs1[19] ^ 0xb);
            cs1[54] = (char) (cs1[8] ^ 0x4f);
            cs1[50] = (char) (cs1[3] ^ 0x3e);
            cs1[56] = (char) (cs1[0] ^ 2);
            cs1[9] = (char) (cs1[29] ^ 0x4e);
            cs1[4] = (char) (cs1[16] ^ 0x5f);
            cs1[63] = (char) (cs1[66] ^ 0xd);
            cs1[15] = (char) (cs1[59] ^ 0x48);
            cs1[39] = (char) (cs1[17] ^ 0);
            cs1[40] = (char) (cs1[26] ^ 1);
            cs1[24] = (char) (cs1[70] ^ 0x40);
            cs1[69] = (char) (cs1[40] ^ 0x1b);
            cs1[12] = (char) (cs1[70] ^ 0x43);
            cs1[30] = (char) (cs1[12] ^ 0x1d);
            cs1[5] = (char) (cs1[18] ^ 0);
            cs1[36] = (char) (cs1[28] ^ 0x11);
            cs1[14] = (char) (cs1[23] ^ 0x47);
            cs1[43] = (char) (cs1[67] ^ 4);
            cs1[53] = (char) (cs1[27] ^ 0x1b);
            cs1[44] = (char) (cs1[13] ^ 0);
            z.f(s, new String(cs1).intern());
            // When no session exists, it only logs through z.f and does not create a session.
            // Callers get an empty string until a(long) has run once.
            return new String(new char[0]).intern();
        }
        return current.a;
    }

    /**
     * Reports whether the last update started a session. It returns false, after logging through
     * z.f, when no session exists yet.
     */
    public boolean b() {
        a_2 current = this.c;
        if (current == null) {
            char[] cs = new char[6];
            cs[4] = (char) (0xffffc100 ^ 0xffffc164);
            cs[3] = (char) (cs[4] ^ 0x37);
            cs[0] = (char) (cs[4] ^ 0xc);
            cs[1] = (char) (cs[0] ^ 5);
            cs[2] = (char) (cs[3] ^ 0x20);
            cs[5] = (char) (cs[3] ^ 0x38);
            String s = new String(cs).intern();
            char[] cs1 = new char[69];
            cs1[60] = (char) (0xffffdf61 ^ 0xffffdf04);
            cs1[0] = (char) (cs1[60] ^ 0xc);
            cs1[62] = (char) (cs1[60] ^ 0x45);
            cs1[66] = (char) (cs1[0] ^ 0x1a);
            cs1[26] = (char) (cs1[62] ^ 0x54);
            cs1[39] = (char) (cs1[66] ^ 0x1d);
            cs1[11] = (char) (cs1[62] ^ 0x54);
            cs1[21] = (char) (cs1[0] ^ 6);
            cs1[54] = (char) (cs1[39] ^ 0xb);
            cs1[64] = (char) (cs1[0] ^ 0);
            cs1[5] = (char) (cs1[0] ^ 0x1a);
            cs1[32] = (char) (cs1[64] ^ 8);
            cs1[63] = (char) (cs1[11] ^ 0x12);
            cs1[67] = (char) (cs1[32] ^ 0x15);
            cs1[42] = (char) (cs1[64] ^ 0xc);
            cs1[57] = (char) (cs1[32] ^ 0);
            cs1[37] = (char) (cs1[67] ^ 0x54);
            cs1[50] = (char) (cs1[32] ^ 0x12);
            cs1[2] = (char) (cs1[60] ^ 0x23);
            cs1[3] = (char) (cs1[5] ^ 0x1a);
            cs1[25] = (char) (cs1[63] ^ 9);
            cs1[10] = (char) (cs1[0] ^ 7);
            cs1[12] = (char) (cs1[60] ^ 0x4d);
            cs1[61] = (char) (cs1[67] ^ 0x10);
            cs1[41] = (char) (cs1[50] ^ 5);
            cs1[46] = (char) (cs1[5] ^ 0x5a);
            cs1[22] = (char) (cs1[64] ^ 7);
            cs1[49] = (char) (cs1[62] ^ 0x55);
            cs1[8] = (char) (cs1[57] ^ 0x17);
            cs1[15] = (char) (cs1[3] ^ 0x49);
            cs1[51] = (char) (cs1[22] ^ 0x1a);
            cs1[38] = (char) (cs1[21] ^ 0);
            cs1[52] = (char) (cs1[54] ^ 0x45);
            cs1[44] = (char) (cs1[54] ^ 0x11);
            cs1[55] = (char) (cs1[5] ^ 0x53);
            cs1[68] = (char) (cs1[67] ^ 0x5a);
            cs1[17] = (char) (cs1[2] ^ 0x23);
            cs1[40] = (char) (cs1[26] ^ 0x31);
            cs1[7] = (char) (cs1[3] ^ 0x2c);
            cs1[18] = (char) (cs1[50] ^ 0);
            cs1[13] = (char) (cs1[41] ^ 0x5f);
            cs1[53] = (char) (cs1[0] ^ 0xb);
            cs1[58] = (char) (cs1[40] ^ 0x29);
            cs1[14] = (char) (cs1[58] ^ 0x56);
            cs1[16] = (char) (cs1[26] ^ 7);
            cs1[36] = (char) (cs1[32] ^ 0x4f);
            cs1[6] = (char) (cs1[53] ^ 0x16);
            cs1[4] = (char) (cs1[64] ^ 0x1b);
            cs1[34] = (char) (cs1[13] ^ 0x4c);
            cs1[19] = (char) (cs1[34] ^ 0x16);
            cs1[20] = (char) (cs1[14] ^ 0x53);
            cs1[9] = (char) (cs1[52] ^ 0x45);
            cs1[45] = (char) (cs1[44] ^ 0x5c);
            cs1[59] = (char) (cs1[37] ^ 0x4c);
            cs1[24] = (char) (cs1[2] ^ 0x28);
            cs1[47] = (char) (cs1[10] ^ 0x4e);
            cs1[65] = (char) (cs1[63] ^ 0x14);
            cs1[48] = (char) (cs1[57] ^ 0xc);
            cs1[35] = (char) (cs1[57] ^ 5);
            cs1[1] = (char) (cs1[20] ^ 0x1a);
            cs1[28] = (char) (cs1[59] ^ 0x1c);
            cs1[23] = (char) (cs1[57] ^ 0x41);
            cs1[33] = (char) (cs1[57] ^ 0x13);
            cs1[43] = (char) (cs1[34] ^ 0xb);
            cs1[27] = (char) (cs1[42] ^ 0x45);
            cs1[31] = (char) (cs1[20] ^ 0x19);
            cs1[29] = (char) (cs1[39] ^ 0x1c);
            cs1[56] = (char) (cs1[23] ^ 0x43);
            cs1[30] = (char) (cs1[22] ^ 0xb);
            z.f(s, new String(cs1).intern());
            return false;
        }
        return current.b;
    }

    /**
     * Entry point for activity at the given timestamp in milliseconds. The first call creates the
     * session and later calls delegate to the session's update rule.
     */
    void a(long time) {
        a_2 current = this.c;
        if (current == null) {
            char[] cs = new char[6];
            cs[3] = (char) (0xffffa38c ^ 0xffffa3df);
            cs[0] = (char) (cs[3] ^ 0x3b);
            cs[1] = (char) (cs[0] ^ 5);
            cs[2] = (char) (cs[0] ^ 0x1b);
            cs[4] = (char) (cs[0] ^ 0xc);
            cs[5] = (char) (cs[4] ^ 0xf);
            String s = new String(cs).intern();
            char[] cs1 = new char[22];
            cs1[11] = (char) (0x40a0 ^ 0x40c6);
            cs1[3] = (char) (cs1[11] ^ 0x15);
            cs1[8] = (char) (cs1[3] ^ 0x1a);
            cs1[18] = (char) (cs1[8] ^ 5);
            cs1[17] = (char) (cs1[18] ^ 0xa);
            cs1[7] = (char) (cs1[8] ^ 0x49);
            cs1[15] = (char) (cs1[11] ^ 0x12);
            cs1[4] = (char) (cs1[8] ^ 0);
            cs1[9] = (char) (cs1[15] ^ 7);
            cs1[14] = (char) (cs1[15] ^ 7);
            cs1[19] = (char) (cs1[18] ^ 0x19);
            cs1[20] = (char) (cs1[8] ^ 0x1a);
            cs1[5] = (char) (cs1[19] ^ 0x1a);
            cs1[21] = (char) (cs1[8] ^ 1);
            cs1[2] = (char) (cs1[9] ^ 0);
            cs1[16] = (char) (cs1[15] ^ 0x54);
            cs1[13] = (char) (cs1[15] ^ 6);
            cs1[0] = (char) (cs1[2] ^ 0x20);
            cs1[6] = (char) (cs1[0] ^ 0x3d);
            cs1[10] = (char) (cs1[6] ^ 0x4e);
            cs1[1] = (char) (cs1[20] ^ 0x16);
            cs1[12] = (char) (cs1[20] ^ 0x1a);
            // Before the session is created, two XOR-built strings are passed to z.c. A newly
            // created session is already marked as new, so b() returns true after this first call.
            z.c(s, new String(cs1).intern());
            this.c = new a_2(time);
        } else {
            // With an existing session, the timeout, the day change and the forced flag decide
            // whether the id is kept or replaced.
            current.a(time);
        }
    }
}
