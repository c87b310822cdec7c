/*
 * Converts a wall-clock time in milliseconds into GPS time fields and exposes them through getters
 * and a formatted string. The constructor runs update once, which derives total GPS seconds and
 * then splits them into the second within the week, the week number modulo 1024 and the count of
 * 1024-week rollovers. The fields are never changed afterwards, so each instance is a fixed
 * snapshot of one instant.
 */
package com.huawei.location.ephemeris;

import java.util.Locale;

public class GpsTime {
    /**
     * Number of whole 1024-week rollovers, taken from the full week count before weekNumber is
     * reduced.
     */
    private int weekCycles;
    private int weekNumber;
    private int secondOfWeek;
    private long gpsSeconds;

    public GpsTime(long timeMillis) {
        update(timeMillis);
    }

    // Converts UTC milliseconds to GPS seconds (GPS epoch offset plus 18 leap seconds).
    private void update(long time) {
        // Integer division drops the milliseconds first; for example 1000000000000 ms gives
        // 1000000000 - 315964800 + 18 = 684035218 GPS seconds. Times before the epoch give
        // negative values, and Java's truncating % and / then make secondOfWeek and weekNumber
        // negative too.
        this.gpsSeconds = ((time / 1000) - 315964800L) + 18;
        // 684035218 % 604800 = 6418 and 684035218 / 604800 = 1131 for the example above.
        this.secondOfWeek = (int) (this.gpsSeconds % 604800);
        this.weekNumber = (int) (this.gpsSeconds / 604800);
        // Must run before the next line reduces weekNumber; in the example 1131 / 1024 = 1 cycle,
        // then 1131 % 1024 = 107 weeks.
        this.weekCycles = this.weekNumber / 1024;
        this.weekNumber %= 1024;
    }

    public int getWeekNumber() {
        return this.weekNumber;
    }

    public int getWeekCycles() {
        return this.weekCycles;
    }

    public long getGpsSeconds() {
        return this.gpsSeconds;
    }

    public int getSecondOfWeek() {
        return this.secondOfWeek;
    }

    public int getDayStartSeconds() {
        // Truncates to the start of the current day within the week, such as 6418 giving 0 or
        // 90000 giving 86400.
        return 86400 * (this.secondOfWeek / 86400);
    }

    @Override
    public String toString() {
        // Boxes the three fields in the order cycles, week and second-of-week to fill the format
        // pattern's placeholders.
        Object[] args = new Object[3];
        args[0] = Integer.valueOf(this.weekCycles);
        args[1] = Integer.valueOf(this.weekNumber);
        args[2] = Integer.valueOf(this.secondOfWeek);
        // The 44-character pattern is assembled by XOR steps in which most characters depend on
        // ones set earlier, so the order of these assignments matters.
        char[] chars = new char[44];
        chars[23] = (char) (0xffffc7c5 ^ 0xffffc7b7);
        chars[21] = (char) (chars[23] ^ 0x10);
        chars[38] = (char) (chars[23] ^ 0x1c);
        chars[35] = (char) (chars[38] ^ 0xb);
        chars[25] = (char) (chars[21] ^ 0x5f);
        chars[15] = (char) (chars[35] ^ 0);
        chars[22] = (char) (chars[23] ^ 0x17);
        chars[31] = (char) (chars[21] ^ 7);
        chars[7] = (char) (chars[35] ^ 0xb);
        chars[32] = (char) (chars[38] ^ 0xb);
        chars[43] = (char) (chars[7] ^ 0xa);
        chars[18] = (char) (chars[22] ^ 0x2b);
        chars[36] = (char) (chars[43] ^ 7);
        chars[14] = (char) (chars[15] ^ 0x12);
        chars[0] = (char) (chars[21] ^ 0x15);
        chars[1] = (char) (chars[23] ^ 0x17);
        chars[13] = (char) (chars[43] ^ 0x44);
        chars[24] = (char) (chars[36] ^ 0x43);
        chars[3] = (char) (chars[15] ^ 0xe);
        chars[27] = (char) (chars[31] ^ 0x40);
        chars[19] = (char) (chars[1] ^ 0x10);
        chars[29] = (char) (chars[13] ^ 0);
        chars[30] = (char) (chars[23] ^ 5);
        chars[2] = (char) (chars[13] ^ 0x45);
        chars[11] = (char) (chars[1] ^ 0x40);
        chars[42] = (char) (chars[23] ^ 0x57);
        chars[28] = (char) (chars[13] ^ 0x44);
        chars[26] = (char) (chars[27] ^ 5);
        chars[6] = (char) (chars[23] ^ 7);
        chars[5] = (char) (chars[14] ^ 0x18);
        chars[10] = (char) (chars[15] ^ 0x45);
        chars[9] = (char) (chars[5] ^ 0x55);
        chars[40] = (char) (chars[23] ^ 0x48);
        chars[17] = (char) (chars[18] ^ 0x25);
        chars[20] = (char) (chars[10] ^ 0x4d);
        chars[16] = (char) (chars[9] ^ 0x5f);
        chars[8] = (char) (chars[19] ^ 0x11);
        chars[4] = (char) (chars[15] ^ 0x37);
        chars[12] = (char) (chars[38] ^ 0xa);
        chars[34] = (char) (chars[12] ^ 0x37);
        chars[33] = (char) (chars[29] ^ 0x4b);
        chars[37] = (char) (chars[15] ^ 0xa);
        chars[39] = (char) (chars[20] ^ 9);
        chars[41] = (char) (chars[38] ^ 0x4e);
        // Locale.ENGLISH keeps the number formatting the same whatever the device's default locale
        // is.
        return String.format(Locale.ENGLISH, new String(chars).intern(), args);
    }
}
