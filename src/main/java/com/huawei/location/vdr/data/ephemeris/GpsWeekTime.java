/*
 * Converts a Unix timestamp in milliseconds into GPS time fields. The constructor computes them
 * once, and after that they are only read through the getters. The conversion splits total GPS
 * seconds into a week count and a second within that week. It then folds the week count into a
 * 1024-week number plus a rollover count, and toString formats those three values.
 */
package com.huawei.location.vdr.data.ephemeris;

import java.util.Locale;

public class GpsWeekTime {
    private int rollovers;
    private int secondOfWeek;
    private long totalSeconds;
    private int weekNumber;

    public GpsWeekTime(long millis) {
        setTimestamp(millis);
    }

    private void setTimestamp(long millis) {
        // Unix milliseconds to GPS seconds: GPS epoch offset plus leap seconds
        long seconds = ((millis / 1000) - 315964800) + 18;
        this.totalSeconds = seconds;
        this.secondOfWeek = (int) (seconds % 604800);
        // i is the full week count since the epoch. For seconds = 1030 * 604800 + 5, i is 1030 and
        // secondOfWeek is 5, which then gives rollovers = 1 and weekNumber = 6.
        int i = (int) (seconds / 604800);
        this.weekNumber = i;
        // 10-bit GPS week number, rolling over every 1024 weeks
        this.rollovers = i / 1024;
        this.weekNumber = i % 1024;
    }

    public int getWeekNumber() {
        return this.weekNumber;
    }

    public int getRollovers() {
        return this.rollovers;
    }

    public long getTotalSeconds() {
        return this.totalSeconds;
    }

    public int getSecondOfWeek() {
        return this.secondOfWeek;
    }

    public int getDayStartSecond() {
        // Rounds secondOfWeek down to the start of its day: 90000 gives 86400, the first second of
        // the week's second day.
        return ((int) (((long) this.secondOfWeek) / 86400)) * 86400;
    }

    @Override
    public String toString() {
        // Builds the 44-character format pattern one char at a time. Each step reads a slot that
        // was already set, so the order of these assignments must be kept.
        char[] chars = new char[44];
        chars[16] = (char) (0xffffab5d ^ 0xffffab38);
        chars[42] = (char) (chars[16] ^ 0x40);
        chars[22] = (char) (chars[42] ^ 0x40);
        chars[24] = (char) (chars[22] ^ 0x45);
        chars[28] = (char) (chars[22] ^ 1);
        chars[20] = (char) (chars[28] ^ 9);
        chars[35] = (char) (chars[24] ^ 0x45);
        chars[32] = (char) (chars[22] ^ 0);
        chars[3] = (char) (chars[16] ^ 0xe);
        chars[31] = (char) (chars[22] ^ 0);
        chars[23] = (char) (chars[24] ^ 0x52);
        chars[7] = (char) (chars[42] ^ 0x4b);
        chars[34] = (char) (chars[42] ^ 0x76);
        chars[29] = (char) (chars[42] ^ 5);
        chars[5] = (char) (chars[34] ^ 0x3c);
        chars[0] = (char) (chars[5] ^ 0x18);
        chars[17] = (char) (chars[29] ^ 0x4b);
        chars[37] = (char) (chars[24] ^ 0x4f);
        chars[8] = (char) (chars[32] ^ 1);
        chars[15] = (char) (chars[29] ^ 0x45);
        chars[6] = (char) (chars[15] ^ 0x10);
        chars[25] = (char) (chars[8] ^ 0x59);
        chars[38] = (char) (chars[6] ^ 0x1b);
        chars[26] = (char) (chars[3] ^ 0x4b);
        chars[12] = (char) (chars[31] ^ 1);
        chars[14] = (char) (chars[3] ^ 0x1c);
        chars[18] = (char) (chars[15] ^ 0x2b);
        chars[13] = (char) (chars[8] ^ 0x44);
        chars[9] = (char) (chars[35] ^ 0x5f);
        chars[36] = (char) (chars[25] ^ 0x5e);
        chars[41] = (char) (chars[34] ^ 0x73);
        chars[27] = (char) (chars[37] ^ 0x4a);
        chars[40] = (char) (chars[24] ^ 0x1a);
        chars[30] = (char) (chars[17] ^ 0x1c);
        chars[21] = (char) (chars[20] ^ 0xf);
        chars[10] = (char) (chars[32] ^ 0x45);
        chars[19] = (char) (chars[14] ^ 2);
        chars[43] = (char) (chars[36] ^ 7);
        chars[4] = (char) (chars[34] ^ 1);
        chars[33] = (char) (chars[24] ^ 0x4b);
        chars[39] = (char) (chars[15] ^ 1);
        chars[1] = (char) (chars[33] ^ 0xe);
        chars[2] = (char) (chars[20] ^ 8);
        chars[11] = (char) (chars[39] ^ 0x41);
        // The three ints are passed in the order rollovers, week number, second of week.
        // Locale.ENGLISH keeps number formatting independent of the device locale.
        return String.format(Locale.ENGLISH, new String(chars).intern(), Integer.valueOf(this.rollovers), Integer.valueOf(this.weekNumber), Integer.valueOf(this.secondOfWeek));
    }
}
