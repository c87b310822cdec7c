/*
 * Fills an HmsScan.EventTime from a text value by testing it against four precompiled regular
 * expressions in a fixed order, stopping at the first that matches the whole string. The first two
 * patterns supply a date and a time of day from capture groups 1 to 6. The last two supply a date
 * from groups 1 to 3. Only a match on the first pattern marks the result as UTC. The patterns are
 * built once in the static initializer and shared by every call; each call makes its own Matcher
 * objects, so no matcher state is kept between calls.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.util.ScanLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless helper with static members only; parseEventTime is its single entry point, and the two
 * setters only copy parsed numbers into the caller's EventTime.
 */
final class EventTimeParser {
    /**
     * Tried first, so a string it matches is treated as UTC even if a later pattern would also
     * match it; groups 1 to 6 must each hold the digits of a number.
     */
    private static final Pattern utcDateTimePattern;
    private static final Pattern dateTimePattern;
    private static final Pattern dateOnlyPattern;
    /**
     * Tried last; like the date-only pattern, it leaves the time-of-day fields of EventTime
     * untouched.
     */
    private static final Pattern compactDatePattern;

    // Pattern sources are assembled character by character from XOR-encoded values.
    static {
        // Each array length equals the length of the pattern source it holds. Every assignment
        // after the first reads only elements assigned above it, so reordering these lines would
        // read an unset zero character and change the compiled pattern.
        char[] cs = new char[44];
        cs[9] = (char) (0xffffad6e ^ 0xffffad0a);
        cs[39] = (char) (cs[9] ^ 0x1f);
        cs[33] = (char) (cs[39] ^ 0x49);
        cs[34] = (char) (cs[9] ^ 0x19);
        cs[3] = (char) (cs[9] ^ 0x1f);
        cs[5] = (char) (cs[39] ^ 6);
        cs[31] = (char) (cs[3] ^ 0x1f);
        cs[37] = (char) (cs[5] ^ 0x21);
        cs[18] = (char) (cs[5] ^ 0x4f);
        cs[11] = (char) (cs[5] ^ 0x4f);
        cs[25] = (char) (cs[18] ^ 0x49);
        cs[30] = (char) (cs[3] ^ 0x27);
        cs[13] = (char) (cs[30] ^ 0x75);
        cs[43] = (char) (cs[11] ^ 0x68);
        cs[19] = (char) (cs[18] ^ 0x4f);
        cs[42] = (char) (cs[19] ^ 0x54);
        cs[29] = (char) (cs[39] ^ 0x53);
        cs[38] = (char) (cs[13] ^ 0x4d);
        cs[14] = (char) (cs[31] ^ 0x4c);
        cs[23] = (char) (cs[42] ^ 0x75);
        cs[27] = (char) (cs[14] ^ 0x55);
        cs[1] = (char) (cs[25] ^ 0x27);
        cs[40] = (char) (cs[18] ^ 0);
        cs[17] = (char) (cs[13] ^ 0x52);
        cs[26] = (char) (cs[23] ^ 0x6e);
        cs[6] = (char) (cs[5] ^ 0x54);
        cs[28] = (char) (cs[18] ^ 0x1b);
        cs[15] = (char) (cs[27] ^ 0x21);
        cs[22] = (char) (cs[1] ^ 0x74);
        cs[32] = (char) (cs[15] ^ 0x27);
        cs[0] = (char) (cs[18] ^ 0x1a);
        cs[7] = (char) (cs[11] ^ 0x1a);
        cs[21] = (char) (cs[32] ^ 0x2f);
        cs[24] = (char) (cs[11] ^ 0x56);
        cs[16] = (char) (cs[3] ^ 0x1f);
        cs[10] = (char) (cs[1] ^ 0x27);
        cs[12] = (char) (cs[30] ^ 0x21);
        cs[2] = (char) (cs[11] ^ 0x56);
        cs[20] = (char) (cs[7] ^ 1);
        cs[36] = (char) (cs[16] ^ 0x4c);
        cs[4] = (char) (cs[30] ^ 0x68);
        cs[8] = (char) (cs[37] ^ 0);
        cs[35] = (char) (cs[38] ^ 0x4d);
        cs[41] = (char) (cs[25] ^ 6);
        // Compiling here, while the class initializes, means an invalid source fails once, before
        // any call, rather than on each parse.
        utcDateTimePattern = Pattern.compile(new String(cs).intern());
        // The three blocks below use the same scheme as the first, each with its own length and
        // starting value.
        char[] cs1 = new char[43];
        cs1[15] = (char) (0x4937 ^ 0x496b);
        cs1[33] = (char) (cs1[15] ^ 0x6e);
        cs1[16] = (char) (cs1[15] ^ 0x38);
        cs1[42] = (char) (cs1[16] ^ 0x4d);
        cs1[38] = (char) (cs1[42] ^ 0x4d);
        cs1[40] = (char) (cs1[42] ^ 0x1b);
        cs1[34] = (char) (cs1[33] ^ 0x4f);
        cs1[3] = (char) (cs1[15] ^ 0x27);
        cs1[18] = (char) (cs1[38] ^ 0x56);
        cs1[29] = (char) (cs1[38] ^ 0x4c);
        cs1[11] = (char) (cs1[42] ^ 0x1b);
        cs1[26] = (char) (cs1[18] ^ 0);
        cs1[41] = (char) (cs1[33] ^ 0x4f);
        cs1[4] = (char) (cs1[29] ^ 0x1c);
        cs1[0] = (char) (cs1[34] ^ 0x55);
        cs1[24] = (char) (cs1[38] ^ 0);
        cs1[21] = (char) (cs1[33] ^ 0x66);
        cs1[25] = (char) (cs1[3] ^ 0);
        cs1[30] = (char) (cs1[38] ^ 0x38);
        cs1[12] = (char) (cs1[40] ^ 0x4f);
        cs1[10] = (char) (cs1[18] ^ 0x49);
        cs1[31] = (char) (cs1[3] ^ 0x1f);
        cs1[14] = (char) (cs1[11] ^ 0x1a);
        cs1[36] = (char) (cs1[33] ^ 0x1a);
        cs1[1] = (char) (cs1[11] ^ 0x6e);
        cs1[20] = (char) (cs1[36] ^ 1);
        cs1[19] = (char) (cs1[30] ^ 0x21);
        cs1[35] = (char) (cs1[40] ^ 0x1b);
        cs1[23] = (char) (cs1[0] ^ 0x74);
        cs1[39] = (char) (cs1[38] ^ 0x1f);
        cs1[5] = (char) (cs1[14] ^ 0x55);
        cs1[6] = (char) (cs1[5] ^ 0x54);
        cs1[27] = (char) (cs1[19] ^ 0);
        cs1[9] = (char) (cs1[15] ^ 0x38);
        cs1[28] = (char) (cs1[9] ^ 0x4d);
        cs1[32] = (char) (cs1[38] ^ 0x1f);
        cs1[17] = (char) (cs1[26] ^ 0x49);
        cs1[37] = (char) (cs1[33] ^ 0x6e);
        cs1[2] = (char) (cs1[29] ^ 0x4c);
        cs1[22] = (char) (cs1[33] ^ 0x1a);
        cs1[13] = (char) (cs1[15] ^ 0x75);
        cs1[8] = (char) (cs1[39] ^ 0x27);
        cs1[7] = (char) (cs1[34] ^ 0x55);
        dateTimePattern = Pattern.compile(new String(cs1).intern());
        char[] cs2 = new char[21];
        cs2[11] = (char) (0xffff8c6c ^ 0xffff8c5e);
        cs2[19] = (char) (cs2[11] ^ 0x4f);
        cs2[2] = (char) (cs2[11] ^ 0x56);
        cs2[0] = (char) (cs2[2] ^ 0x4c);
        cs2[6] = (char) (cs2[0] ^ 1);
        cs2[13] = (char) (cs2[0] ^ 1);
        cs2[8] = (char) (cs2[0] ^ 0x74);
        cs2[10] = (char) (cs2[2] ^ 0x1f);
        cs2[12] = (char) (cs2[2] ^ 0x19);
        cs2[1] = (char) (cs2[11] ^ 0x6e);
        cs2[17] = (char) (cs2[1] ^ 0x27);
        cs2[7] = (char) (cs2[17] ^ 0x53);
        cs2[3] = (char) (cs2[10] ^ 0);
        cs2[14] = (char) (cs2[12] ^ 0x55);
        cs2[9] = (char) (cs2[8] ^ 0x38);
        cs2[20] = (char) (cs2[1] ^ 0x75);
        cs2[4] = (char) (cs2[11] ^ 6);
        cs2[15] = (char) (cs2[1] ^ 0);
        cs2[5] = (char) (cs2[8] ^ 0x21);
        cs2[16] = (char) (cs2[3] ^ 0x1f);
        cs2[18] = (char) (cs2[11] ^ 0);
        dateOnlyPattern = Pattern.compile(new String(cs2).intern());
        char[] cs3 = new char[27];
        cs3[5] = (char) (0x6f42 ^ 0x6f3f);
        cs3[19] = (char) (cs3[5] ^ 0);
        cs3[8] = (char) (cs3[19] ^ 0x21);
        cs3[16] = (char) (cs3[19] ^ 0x19);
        cs3[23] = (char) (cs3[19] ^ 6);
        cs3[20] = (char) (cs3[23] ^ 0x52);
        cs3[18] = (char) (cs3[16] ^ 0x56);
        cs3[22] = (char) (cs3[5] ^ 0x19);
        cs3[13] = (char) (cs3[16] ^ 0x4d);
        cs3[17] = (char) (cs3[19] ^ 6);
        cs3[11] = (char) (cs3[18] ^ 0);
        cs3[4] = (char) (cs3[22] ^ 0x50);
        cs3[21] = (char) (cs3[8] ^ 0);
        cs3[24] = (char) (cs3[19] ^ 0x4b);
        cs3[10] = (char) (cs3[8] ^ 0x27);
        cs3[9] = (char) (cs3[18] ^ 0x56);
        cs3[26] = (char) (cs3[24] ^ 0x6c);
        cs3[6] = (char) (cs3[24] ^ 0x1f);
        cs3[12] = (char) (cs3[5] ^ 0);
        cs3[15] = (char) (cs3[11] ^ 0x6e);
        cs3[14] = (char) (cs3[11] ^ 0x1a);
        cs3[2] = (char) (cs3[4] ^ 0x50);
        cs3[7] = (char) (cs3[26] ^ 0x72);
        cs3[1] = (char) (cs3[9] ^ 0x38);
        cs3[0] = (char) (cs3[2] ^ 0x4c);
        cs3[25] = (char) (cs3[8] ^ 0x21);
        cs3[3] = (char) (cs3[2] ^ 0x1f);
        compactDatePattern = Pattern.compile(new String(cs3).intern());
    }

    /**
     * Writes into the caller-supplied eventTime rather than returning a value. If no pattern
     * matches, eventTime is left exactly as it was, including originalValue, so callers can tell a
     * recognized value by originalValue being set. Pattern.matcher is called before the try block,
     * so a null originalValue throws a NullPointerException that reaches the caller.
     */
    static void parseEventTime(String originalValue, HmsScan.EventTime eventTime) {
        Matcher utcDateTimeMatcher = utcDateTimePattern.matcher(originalValue);
        Matcher dateTimeMatcher = dateTimePattern.matcher(originalValue);
        Matcher dateOnlyMatcher = dateOnlyPattern.matcher(originalValue);
        Matcher compactDateMatcher = compactDatePattern.matcher(originalValue);
        // Only NullPointerException is caught here, which the setters throw when eventTime is
        // null. A NumberFormatException from Integer.parseInt, for example when a group did not
        // take part in the match and is null, is not caught and propagates.
        try {
            // matches() tests the whole input, not a substring, and the chain stops at the first
            // success, so the order of these branches decides which fields are filled.
            if (utcDateTimeMatcher.matches()) {
                // Integer.parseInt accepts leading zeros, so a group holding "07" becomes month 7;
                // no range check follows, so a parsed value such as 13 is stored as it is.
                setDate(eventTime, Integer.parseInt(utcDateTimeMatcher.group(1)), Integer.parseInt(utcDateTimeMatcher.group(2)), Integer.parseInt(utcDateTimeMatcher.group(3)));
                setTimeOfDay(eventTime, Integer.parseInt(utcDateTimeMatcher.group(4)), Integer.parseInt(utcDateTimeMatcher.group(5)), Integer.parseInt(utcDateTimeMatcher.group(6)));
                // Set only in this branch. The other branches never reset it, so a reused
                // EventTime keeps any earlier true value.
                eventTime.isUTCTime = true;
                // originalValue is assigned last in every branch, so it is set only when all the
                // numeric fields of that branch were stored without an exception.
                eventTime.originalValue = originalValue;
            } else if (dateTimeMatcher.matches()) {
                setDate(eventTime, Integer.parseInt(dateTimeMatcher.group(1)), Integer.parseInt(dateTimeMatcher.group(2)), Integer.parseInt(dateTimeMatcher.group(3)));
                setTimeOfDay(eventTime, Integer.parseInt(dateTimeMatcher.group(4)), Integer.parseInt(dateTimeMatcher.group(5)), Integer.parseInt(dateTimeMatcher.group(6)));
                eventTime.originalValue = originalValue;
            } else if (dateOnlyMatcher.matches()) {
                setDate(eventTime, Integer.parseInt(dateOnlyMatcher.group(1)), Integer.parseInt(dateOnlyMatcher.group(2)), Integer.parseInt(dateOnlyMatcher.group(3)));
                eventTime.originalValue = originalValue;
            } else if (compactDateMatcher.matches()) {
                setDate(eventTime, Integer.parseInt(compactDateMatcher.group(1)), Integer.parseInt(compactDateMatcher.group(2)), Integer.parseInt(compactDateMatcher.group(3)));
                eventTime.originalValue = originalValue;
            }
        } catch (NullPointerException e) {
            // The handler builds two strings with the same character scheme as the static
            // initializer and passes them as the two arguments of ScanLogger.error, so the failure
            // is logged and the method returns normally.
            char[] cs = new char[9];
            cs[2] = (char) (0x3fce ^ 0x3fad);
            cs[4] = (char) (cs[2] ^ 0x13);
            cs[1] = (char) (cs[2] ^ 0x1b);
            cs[0] = (char) (cs[2] ^ 6);
            cs[7] = (char) (cs[0] ^ 0xa);
            cs[8] = (char) (cs[4] ^ 0x1e);
            cs[6] = (char) (cs[4] ^ 0x19);
            cs[3] = (char) (cs[7] ^ 0xa);
            cs[5] = (char) (cs[7] ^ 0x1b);
            String s = new String(cs).intern();
            char[] cs1 = new char[20];
            cs1[8] = (char) (0xffff8efd ^ 0xffff8e89);
            cs1[10] = (char) (cs1[8] ^ 6);
            cs1[2] = (char) (cs1[10] ^ 0x1e);
            cs1[1] = (char) (cs1[8] ^ 1);
            cs1[14] = (char) (cs1[8] ^ 0x11);
            cs1[9] = (char) (cs1[2] ^ 9);
            cs1[11] = (char) (cs1[10] ^ 0x37);
            cs1[0] = (char) (cs1[10] ^ 0x3c);
            cs1[12] = (char) (cs1[0] ^ 0x36);
            cs1[17] = (char) (cs1[2] ^ 5);
            cs1[18] = (char) (cs1[2] ^ 3);
            cs1[7] = (char) (cs1[18] ^ 1);
            cs1[15] = (char) (cs1[11] ^ 0x35);
            cs1[13] = (char) (cs1[15] ^ 0x13);
            cs1[4] = (char) (cs1[1] ^ 0x25);
            cs1[5] = (char) (cs1[14] ^ 0xa);
            cs1[6] = (char) (cs1[11] ^ 0x2c);
            cs1[19] = (char) (cs1[15] ^ 0x1e);
            cs1[3] = (char) (cs1[7] ^ 2);
            cs1[16] = (char) (cs1[9] ^ 0x11);
            ScanLogger.error(s, new String(cs1).intern());
        }
    }

    /**
     * Copies the three values with no validation; callers pass numbers straight from the regex
     * groups.
     */
    private static void setTimeOfDay(HmsScan.EventTime eventTime, int hours, int minutes, int seconds) {
        eventTime.hours = hours;
        eventTime.minutes = minutes;
        eventTime.seconds = seconds;
    }

    /**
     * Copies year, month and day unchanged. A null eventTime throws NullPointerException here,
     * which parseEventTime catches and logs.
     */
    private static void setDate(HmsScan.EventTime eventTime, int year, int month, int day) {
        eventTime.year = year;
        eventTime.month = month;
        eventTime.day = day;
    }
}
