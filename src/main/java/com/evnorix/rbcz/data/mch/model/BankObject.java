/*
 * Models a map location that is either a branch or one of two kinds of ATM record, and derives
 * display text, ids and opening-hour state from it. Gson fills the public and annotated fields,
 * and the type string selects which of branch, atm or atmNonRb the getAddress, getId and getName
 * accessors read. Opening hours nest as OpeningDays, which hold branch and cash-desk
 * OpeningDaysBranch schedules; each schedule lists OpeningDay entries, and each entry holds
 * OpeningTimes intervals. getTodayCode provides the current day code that getToday and
 * OpeningDay.isOpenNow match against. computeOpenUntil hands the branch schedule's closing time to
 * the branch through setOpenUntil, and generatePoiMarkerData later reads branch.getOpenUntil for
 * the marker.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.util.MoneyParser;
import com.evnorix.rbcz.util.TimeUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

import com.google.gson.annotations.SerializedName;

public class BankObject implements Serializable {

    public static final String SECTION_ATM = "section_atm";
    public static final String SECTION_BRANCH = "section_branch";

    public static final String TYPE_ATM = "atm";
    public static final String TYPE_ATM_NON_RB = "atmNonRb";
    public static final String TYPE_BRANCH = "branch";

    public static final String CODE_PERSONAL_FINANCE = "PERSONALFINANCE";

    public static final String CODE_SMALL_ENTERPRISE = "SMALLENTERPRISE";

    public static final String CODE_MIDDLECOMPANY = "MIDDLECOMPANY";
    /**
     * Joins the two business codes with a comma, giving the single value
     * SMALLENTERPRISE,MIDDLECOMPANY rather than a separate code of its own.
     */
    public static final String CODE_BUSINESS =
            CODE_SMALL_ENTERPRISE + "," + CODE_MIDDLECOMPANY;
    public static final String CODE_CORPORATE = "LARGECORPORATION";
    public static final String CODE_MORTGAGE = "MORTGAGE";

    /**
     * One schedule entry: a day or day-group code in openingDays plus the time intervals that
     * apply to it.
     */
    public static class OpeningDay implements Serializable {

        public static final String WEEK = "WK";

        public static final String WEEKDAY = "WD";

        public static final String WEEKEND = "WE";

        public static final String MONDAY = "D1";

        public static final String TUESDAY = "D2";

        public static final String WEDNESDAY = "D3";

        public static final String THURSDAY = "D4";

        public static final String FRIDAY = "D5";

        public static final String SATURDAY = "D6";

        public static final String SUNDAY = "D7";

        /**
         * Day or group code. isGrouped, getGroupedDays and isOpenNow all call methods on it
         * directly, so a null value throws NullPointerException in each of them.
         */
        public String openingDays;

        /**
         * Intervals for this entry. getFormattedOpeningTime sorts this array in place, so anyone
         * holding the same array sees the new order afterwards.
         */
        @SerializedName("OpeningTimes")
        public OpeningTimes[] openingTimes;

        /**
         * Returns all intervals as one line, ordered by start, with a separator only between
         * entries; an empty array yields an empty string and a null array throws from Arrays.sort.
         */
        public String getFormattedOpeningTime() {
            final StringBuilder openingTimes = new StringBuilder();
            // Two Calendar instances are reused for every interval, so each pass overwrites them
            // through setTimeInMillis rather than allocating new ones; they use the default time
            // zone.
            final Calendar from = Calendar.getInstance();
            final Calendar to = Calendar.getInstance();
            // Sorting compares the raw start strings lexicographically, so the result matches
            // chronological order only when all strings share one fixed-width form; a null
            // openingTimeFrom throws here.
            Arrays.sort(this.openingTimes, new Comparator<OpeningTimes>() {
                @Override
                public int compare(OpeningTimes ot1, OpeningTimes ot2) {
                    return ot1.openingTimeFrom.compareTo(ot2.openingTimeFrom);
                }
            });
            for (OpeningTimes times : this.openingTimes) {
                long timeFrom = TimeUtils.toMillis(times.getOpeningTimeFrom());
                long timeTo = TimeUtils.toMillis(times.getOpeningTimeTo());
                from.setTimeInMillis(timeFrom);
                to.setTimeInMillis(timeTo);
                // The builder is empty only before the first interval, so with two intervals the
                // first is appended bare and the second is preceded by the three-character
                // separator.
                if (openingTimes.length() != 0) {
                    char[] separator = new char[3];
                    separator[1] = (char) (0xffffa26d ^ 0xffffa24d);
                    separator[0] = (char) (separator[1] ^ 0);
                    separator[2] = (char) (separator[0] ^ 0);
                    openingTimes.append(new String(separator).intern());
                }
                // Hour and minute of the start, then hour and minute of the end, taken from the
                // Calendars after TimeUtils.toMillis has set them.
                Object[] args = {from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE),
                        to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE)};
                // The format pattern is assembled character by character at runtime; each slot is
                // derived by XOR from an earlier slot, so changing one value also changes every
                // slot built from it.
                char[] format = new char[21];
                format[14] = (char) (0x23b9 ^ 0x238b);
                format[20] = (char) (format[14] ^ 0x56);
                format[5] = (char) (format[14] ^ 0x17);
                format[16] = (char) (format[14] ^ 8);
                format[1] = (char) (format[16] ^ 0xa);
                format[8] = (char) (format[16] ^ 0x5e);
                format[17] = (char) (format[20] ^ 0x41);
                format[3] = (char) (format[16] ^ 0x5e);
                format[7] = (char) (format[3] ^ 0x56);
                format[18] = (char) (format[8] ^ 0x54);
                format[2] = (char) (format[14] ^ 0);
                format[12] = (char) (format[20] ^ 0x41);
                format[0] = (char) (format[17] ^ 0);
                format[13] = (char) (format[3] ^ 0x54);
                format[6] = (char) (format[17] ^ 0x15);
                format[4] = (char) (format[6] ^ 0xa);
                format[11] = (char) (format[12] ^ 5);
                format[19] = (char) (format[7] ^ 0);
                format[15] = (char) (format[11] ^ 0x44);
                format[9] = (char) (format[20] ^ 0x44);
                format[10] = (char) (format[4] ^ 0x17);
                // The four values in args fill the runtime-built pattern, and the result is
                // appended after any separator added above.
                openingTimes.append(String.format(new String(format).intern(), args));
            }
            return openingTimes.toString();
        }

        /**
         * Find out what weekday(s) belong to this OpeningDay member.
         * @return Array of days
         */
        public String[] getGroupedDays() {
            // Looks up which group this code belongs to. The hash comparison is only a quick
            // filter, and each bucket is then confirmed with equals against a two-character string
            // built at runtime.
            String day = this.openingDays;
            int hashCode = day.hashCode();
            int groupIndex;
            // The three hash buckets map to group indexes 1, 2 and 3 after the equals check. Any
            // code outside them, or a hash collision that fails equals, gets -1.
            if (hashCode != 2765) {
                if (hashCode != 2766) {
                    if (hashCode == 2772) {
                        char[] chars = new char[2];
                        chars[0] = (char) (0x6692 ^ 0x66c5);
                        chars[1] = (char) (chars[0] ^ 0x1c);
                        if (day.equals(new String(chars).intern())) {
                            groupIndex = 3;
                        } else {
                            groupIndex = -1;
                        }
                    } else {
                        groupIndex = -1;
                    }
                } else {
                    char[] chars = new char[2];
                    chars[0] = (char) (0xffff87a0 ^ 0xffff87f7);
                    chars[1] = (char) (chars[0] ^ 0x12);
                    if (day.equals(new String(chars).intern())) {
                        groupIndex = 2;
                    } else {
                        groupIndex = -1;
                    }
                }
            } else {
                char[] chars = new char[2];
                chars[1] = (char) (0x634b ^ 0x630f);
                chars[0] = (char) (chars[1] ^ 0x13);
                if (day.equals(new String(chars).intern())) {
                    groupIndex = 1;
                } else {
                    groupIndex = -1;
                }
            }
            // Index 2 returns two codes and index 3 returns seven; every other index, including 1
            // and the unmatched -1, falls through to the five-code array. A non-grouped code
            // therefore still yields five entries, so callers test isGrouped first, as getToday
            // does.
            if (groupIndex != 2) {
                if (groupIndex != 3) {
                    // The five-entry result: the codes for slots 3 and 4 are built first and
                    // stored in place only after slots 0 to 2 are filled.
                    String[] days = new String[5];
                    char[] chars = new char[2];
                    chars[0] = (char) (0xffffebb6 ^ 0xffffebf2);
                    chars[1] = (char) (chars[0] ^ 0x70);
                    String fourthDay = new String(chars).intern();
                    char[] chars1 = new char[2];
                    chars1[0] = (char) (0xffffc92c ^ 0xffffc968);
                    chars1[1] = (char) (chars1[0] ^ 0x71);
                    String fifthDay = new String(chars1).intern();
                    char[] chars2 = new char[2];
                    chars2[1] = (char) (0xffffe97a ^ 0xffffe94b);
                    chars2[0] = (char) (chars2[1] ^ 0x75);
                    days[0] = new String(chars2).intern();
                    char[] chars3 = new char[2];
                    chars3[0] = (char) (0x4006 ^ 0x4042);
                    chars3[1] = (char) (chars3[0] ^ 0x76);
                    days[1] = new String(chars3).intern();
                    char[] chars4 = new char[2];
                    chars4[0] = (char) (0xffff9089 ^ 0xffff90cd);
                    chars4[1] = (char) (chars4[0] ^ 0x77);
                    days[2] = new String(chars4).intern();
                    days[3] = fourthDay;
                    days[4] = fifthDay;
                    return days;
                }
                // The seven-entry result, each slot a two-character code built at runtime.
                String[] days = new String[7];
                char[] chars = new char[2];
                chars[1] = (char) (0x5e6c ^ 0x5e5d);
                chars[0] = (char) (chars[1] ^ 0x75);
                days[0] = new String(chars).intern();
                char[] chars1 = new char[2];
                chars1[0] = (char) (0xffff9773 ^ 0xffff9737);
                chars1[1] = (char) (chars1[0] ^ 0x76);
                days[1] = new String(chars1).intern();
                char[] chars2 = new char[2];
                chars2[1] = (char) (0x6bd5 ^ 0x6be6);
                chars2[0] = (char) (chars2[1] ^ 0x77);
                days[2] = new String(chars2).intern();
                char[] chars3 = new char[2];
                chars3[1] = (char) (0xffffed14 ^ 0xffffed20);
                chars3[0] = (char) (chars3[1] ^ 0x70);
                days[3] = new String(chars3).intern();
                char[] chars4 = new char[2];
                chars4[0] = (char) (0x28d ^ 0x2c9);
                chars4[1] = (char) (chars4[0] ^ 0x71);
                days[4] = new String(chars4).intern();
                char[] chars5 = new char[2];
                chars5[0] = (char) (0xffffe0ae ^ 0xffffe0ea);
                chars5[1] = (char) (chars5[0] ^ 0x72);
                days[5] = new String(chars5).intern();
                char[] chars6 = new char[2];
                chars6[0] = (char) (0xfffff551 ^ 0xfffff515);
                chars6[1] = (char) (chars6[0] ^ 0x73);
                days[6] = new String(chars6).intern();
                return days;
            }
            // The two-entry result, built the same way.
            String[] days = new String[2];
            char[] chars = new char[2];
            chars[1] = (char) (0xcd0 ^ 0xce6);
            chars[0] = (char) (chars[1] ^ 0x72);
            days[0] = new String(chars).intern();
            char[] chars1 = new char[2];
            chars1[1] = (char) (0xffff8e2b ^ 0xffff8e1c);
            chars1[0] = (char) (chars1[1] ^ 0x73);
            days[1] = new String(chars1).intern();
            return days;
        }

        public String getOpeningDays() {
            return openingDays;
        }

        public OpeningTimes[] getOpeningTimes() {
            return openingTimes;
        }

        /**
         * True when openingDays equals any of three two-character strings built at runtime,
         * checked one after another; any other value, including an empty string, returns false.
         */
        public boolean isGrouped() {
            char[] chars = new char[2];
            chars[1] = (char) (0xffff900e ^ 0xffff904a);
            chars[0] = (char) (chars[1] ^ 0x13);
            if (!openingDays.equals(new String(chars).intern())) {
                char[] chars1 = new char[2];
                chars1[0] = (char) (0x64b3 ^ 0x64e4);
                chars1[1] = (char) (chars1[0] ^ 0x12);
                if (!openingDays.equals(new String(chars1).intern())) {
                    char[] chars2 = new char[2];
                    chars2[1] = (char) (0x6d7b ^ 0x6d30);
                    chars2[0] = (char) (chars2[1] ^ 0x1c);
                    if (!openingDays.equals(new String(chars2).intern())) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Tests whether this entry is in effect right now. The gate passes for the entry whose
         * code equals today's code, and for any grouped entry without checking whether today is
         * one of its days.
         */
        public boolean isOpenNow() {
            String currentWeekday = getTodayCode();
            if (openingDays.equals(currentWeekday) || isGrouped()) {
                // One clock reading is used for every interval, so all comparisons in the loop
                // refer to the same instant.
                long now = System.currentTimeMillis();
                boolean openNow = false;
                for (OpeningTimes openingTimes : this.openingTimes) {
                    long timeFrom = TimeUtils.toMillis(openingTimes.getOpeningTimeFrom());
                    long timeTo = TimeUtils.toMillis(openingTimes.getOpeningTimeTo());
                    // Both bounds are inclusive, so a now equal to timeTo still counts as open.
                    // The first matching interval ends the loop.
                    if (now >= timeFrom && now <= timeTo) {
                        openNow = true;
                        break;
                    }
                }
                return openNow;
            }
            return false;
        }

        /**
         * Builds a readable dump: a runtime-built prefix, the raw day code in quotes, a second
         * runtime-built label, then the intervals formatted by Arrays.toString.
         */
        @Override
        public String toString() {
            char[] chars = new char[24];
            chars[12] = (char) (0x3f78 ^ 0x3f08);
            chars[22] = (char) (chars[12] ^ 0x4d);
            chars[21] = (char) (chars[22] ^ 0x4e);
            chars[16] = (char) (chars[21] ^ 0x1d);
            chars[19] = (char) (chars[21] ^ 0x12);
            chars[17] = (char) (chars[19] ^ 6);
            chars[23] = (char) (chars[19] ^ 0x46);
            chars[4] = (char) (chars[19] ^ 8);
            chars[18] = (char) (chars[19] ^ 0x25);
            chars[20] = (char) (chars[18] ^ 0x3d);
            chars[9] = (char) (chars[19] ^ 0x18);
            chars[3] = (char) (chars[9] ^ 0x17);
            chars[13] = (char) (chars[21] ^ 0x16);
            chars[6] = (char) (chars[3] ^ 9);
            chars[0] = (char) (chars[22] ^ 0x72);
            chars[10] = (char) (chars[4] ^ 0x12);
            chars[5] = (char) (chars[13] ^ 0xb);
            chars[11] = (char) (chars[23] ^ 0x48);
            chars[15] = (char) (chars[9] ^ 0x10);
            chars[1] = (char) (chars[22] ^ 0x4d);
            chars[14] = (char) (chars[3] ^ 0);
            chars[8] = (char) (chars[10] ^ 0x1a);
            chars[2] = (char) (chars[6] ^ 2);
            chars[7] = (char) (chars[9] ^ 0x3d);
            String prefix = new String(chars).intern();
            char[] chars1 = new char[15];
            chars1[8] = (char) (0x3f27 ^ 0x3f40);
            chars1[9] = (char) (chars1[8] ^ 0x33);
            chars1[3] = (char) (chars1[8] ^ 0x17);
            chars1[2] = (char) (chars1[9] ^ 0x3b);
            chars1[1] = (char) (chars1[8] ^ 0x47);
            chars1[6] = (char) (chars1[2] ^ 6);
            chars1[5] = (char) (chars1[8] ^ 9);
            chars1[13] = (char) (chars1[5] ^ 0x1d);
            chars1[4] = (char) (chars1[8] ^ 2);
            chars1[7] = (char) (chars1[9] ^ 0x3a);
            chars1[10] = (char) (chars1[6] ^ 0);
            chars1[0] = (char) (chars1[4] ^ 0x49);
            chars1[11] = (char) (chars1[9] ^ 0x39);
            chars1[12] = (char) (chars1[2] ^ 0xa);
            chars1[14] = (char) (chars1[10] ^ 0x54);
            return prefix + openingDays + "'" + new String(chars1).intern() + Arrays.toString
                    (openingTimes) + "}";
        }
    }

    /**
     * A schedule: an ordered list of OpeningDay entries that getToday searches and getOpenUntil
     * uses.
     */
    public static class OpeningDaysBranch implements Serializable {

        @SerializedName("OpeningDaysList")
        public OpeningDay[] openingDaysList;

        /**
         * Plain flag returned by isOpenNow. It is separate from OpeningDay.isOpenNow, which checks
         * the clock; no method in this class assigns it.
         */
        private boolean openNow;

        /**
         * Returns today's closing time as hour and minute text, or null when no entry matches
         * today or when now lies outside every interval of that entry.
         */
        @Nullable
        public String getOpenUntil() {
            OpeningDay today = getToday();
            if (today == null) {
                return null;
            }
            long now = System.currentTimeMillis();
            OpeningTimes[] openingTimes = today.getOpeningTimes();
            // -1 means that no interval has been found yet. It stays -1 if the loop finds nothing,
            // which makes the method return null.
            long closeTime = -1;
            // Takes the end time of the first interval that contains now. With intervals listed in
            // input order, an earlier overlapping interval wins over a later one.
            for (OpeningTimes openingTimes1 : openingTimes) {
                long timeFrom = TimeUtils.toMillis(openingTimes1.getOpeningTimeFrom());
                long timeTo = TimeUtils.toMillis(openingTimes1.getOpeningTimeTo());
                if (now >= timeFrom && now <= timeTo) {
                    closeTime = timeTo;
                    break;
                }
            }
            if (closeTime == -1) {
                return null;
            }
            Calendar close = Calendar.getInstance();
            close.setTimeInMillis(closeTime);
            Object[] args = {close.get(Calendar.HOUR_OF_DAY), close.get(Calendar.MINUTE)};
            // The two-value pattern for hour and minute comes from buildChars, fed by a fixed key
            // expression; it is rebuilt on every call.
            char[] format = buildChars(-14 - 1190470051 ^ 0x8eb7aa0c);
            return String.format(new String(format).intern(), args);
        }

        public OpeningDay[] getOpeningDaysList() {
            return openingDaysList;
        }

        /**
         * Returns the first entry in list order that covers today's code, or null. A null
         * openingDaysList throws when iterated.
         */
        public OpeningDay getToday() {
            String today = getTodayCode();
            for (OpeningDay day : openingDaysList) {
                // A grouped entry is matched through the codes from getGroupedDays. If that fails,
                // the code falls through to the direct equality check below, so a grouped entry
                // can still match on its own code.
                if (day.isGrouped()) {
                    String[] days = day.getGroupedDays();
                    for (String sd : days) {
                        if (today.equals(sd)) {
                            return day;
                        }
                    }
                }
                if (today.equals(day.getOpeningDays())) {
                    return day;
                }
            }
            return null;
        }

        public boolean isOpenNow() {
            return openNow;
        }

        /**
         * Dump text made of a runtime-built prefix, the entries as formatted by Arrays.toString,
         * and a closing brace.
         */
        @Override
        public String toString() {
            char[] chars = new char[34];
            chars[11] = (char) (0xffffbd0f ^ 0xffffbd4d);
            chars[32] = (char) (chars[11] ^ 0x36);
            chars[23] = (char) (chars[11] ^ 0x2c);
            chars[5] = (char) (chars[11] ^ 0x2c);
            chars[7] = (char) (chars[23] ^ 0x2a);
            chars[22] = (char) (chars[7] ^ 0x2d);
            chars[31] = (char) (chars[11] ^ 0x31);
            chars[6] = (char) (chars[5] ^ 9);
            chars[24] = (char) (chars[31] ^ 0x14);
            chars[14] = (char) (chars[11] ^ 0x2c);
            chars[20] = (char) (chars[31] ^ 0x16);
            chars[30] = (char) (chars[20] ^ 0xc);
            chars[33] = (char) (chars[30] ^ 0x54);
            chars[8] = (char) (chars[11] ^ 0x23);
            chars[27] = (char) (chars[8] ^ 0x18);
            chars[1] = (char) (chars[23] ^ 0x1e);
            chars[3] = (char) (chars[32] ^ 0x1a);
            chars[2] = (char) (chars[1] ^ 0x15);
            chars[19] = (char) (chars[6] ^ 0x17);
            chars[29] = (char) (chars[14] ^ 0x22);
            chars[12] = (char) (chars[19] ^ 2);
            chars[4] = (char) (chars[1] ^ 0x19);
            chars[18] = (char) (chars[31] ^ 0x1c);
            chars[0] = (char) (chars[24] ^ 0x28);
            chars[28] = (char) (chars[22] ^ 0x1a);
            chars[10] = (char) (chars[22] ^ 0x1a);
            chars[21] = (char) (chars[4] ^ 7);
            chars[13] = (char) (chars[31] ^ 0x12);
            chars[9] = (char) (chars[31] ^ 0xa);
            chars[15] = (char) (chars[6] ^ 4);
            chars[16] = (char) (chars[23] ^ 6);
            chars[26] = (char) (chars[7] ^ 0x25);
            chars[25] = (char) (chars[12] ^ 0x36);
            chars[17] = (char) (chars[19] ^ 0xb);
            return new String(chars).intern() + Arrays.toString(openingDaysList) + "}";
        }

        // Builds the obfuscated format string for the closing time from the given key
        private static char[] buildChars(int key) {
            // Only chars[1] uses the key directly. Every other slot is chained by XOR from slots
            // already filled, so the key alone decides the whole string.
            char[] chars = new char[9];
            chars[1] = (char) (0x7473 ^ key);
            chars[4] = (char) (chars[1] ^ 0xa);
            chars[3] = (char) (chars[4] ^ 0x5e);
            chars[5] = (char) (chars[4] ^ 0x1f);
            chars[0] = (char) (chars[4] ^ 0x1f);
            chars[8] = (char) (chars[1] ^ 0x54);
            chars[7] = (char) (chars[8] ^ 0x56);
            chars[6] = (char) (chars[0] ^ 0x15);
            chars[2] = (char) (chars[3] ^ 0x56);
            return chars;
        }
    }

    /**
     * Holds the two schedules a location may publish, one for the branch and one for the cash
     * desk.
     */
    public static class OpeningDays implements Serializable {

        @SerializedName("OpeningDaysBranch")
        public OpeningDaysBranch openingDaysBranch;

        /**
         * Private unlike the branch schedule, but still filled by Gson through its annotated key;
         * it is read through getOpeningDaysCashdesk.
         */
        @SerializedName("OpeningDaysCashDesk")
        private OpeningDaysBranch openingDaysCashdesk;

        public OpeningDaysBranch getOpeningDaysBranch() {
            return openingDaysBranch;
        }

        public OpeningDaysBranch getOpeningDaysCashdesk() {
            return openingDaysCashdesk;
        }

        /**
         * Returns false on a null schedule, a null list or an empty list, so true guarantees at
         * least one entry for getToday to search.
         */
        public boolean hasBranchOpeningDays() {
            return openingDaysBranch != null && openingDaysBranch.openingDaysList != null && openingDaysBranch
                    .openingDaysList.length > 0;
        }

        /**
         * Same null and empty checks as hasBranchOpeningDays, applied to the cash-desk schedule.
         */
        public boolean hasCashdeskOpeningDays() {
            return openingDaysCashdesk != null && openingDaysCashdesk.openingDaysList != null &&
                    openingDaysCashdesk.openingDaysList.length > 0;
        }

        /**
         * The dump includes only the branch schedule; the cash-desk schedule does not appear in
         * this text.
         */
        @Override
        public String toString() {
            char[] chars = new char[30];
            chars[6] = (char) (0xffffb363 ^ 0xffffb304);
            chars[16] = (char) (chars[6] ^ 0xe);
            chars[20] = (char) (chars[6] ^ 6);
            chars[21] = (char) (chars[16] ^ 0x10);
            chars[14] = (char) (chars[20] ^ 4);
            chars[28] = (char) (chars[14] ^ 0xd);
            chars[9] = (char) (chars[20] ^ 0x18);
            chars[11] = (char) (chars[16] ^ 0x12);
            chars[7] = (char) (chars[16] ^ 0x2d);
            chars[27] = (char) (chars[11] ^ 0x18);
            chars[2] = (char) (chars[7] ^ 0x21);
            chars[5] = (char) (chars[14] ^ 0xb);
            chars[25] = (char) (chars[21] ^ 0x18);
            chars[26] = (char) (chars[25] ^ 0xf);
            chars[3] = (char) (chars[21] ^ 0x17);
            chars[23] = (char) (chars[27] ^ 0x21);
            chars[10] = (char) (chars[11] ^ 8);
            chars[22] = (char) (chars[20] ^ 0x12);
            chars[17] = (char) (chars[23] ^ 0x2c);
            chars[19] = (char) (chars[14] ^ 0x21);
            chars[0] = (char) (chars[25] ^ 0x2e);
            chars[12] = (char) (chars[9] ^ 0x16);
            chars[13] = (char) (chars[25] ^ 0x11);
            chars[8] = (char) (chars[21] ^ 0x18);
            chars[24] = (char) (chars[12] ^ 0x1d);
            chars[29] = (char) (chars[24] ^ 0x4f);
            chars[1] = (char) (chars[8] ^ 0x11);
            chars[4] = (char) (chars[5] ^ 7);
            chars[15] = (char) (chars[20] ^ 0xf);
            chars[18] = (char) (chars[1] ^ 0x17);
            return new String(chars).intern() + openingDaysBranch + "}";
        }
    }

    /**
     * One interval whose bounds stay as strings until TimeUtils.toMillis converts them during
     * formatting and open checks.
     */
    public static class OpeningTimes implements Serializable {
        public String openingTimeFrom;
        public String openingTimeTo;

        public String getOpeningTimeFrom() {
            return openingTimeFrom;
        }

        public String getOpeningTimeTo() {
            return openingTimeTo;
        }

        /**
         * Dump text: a runtime-built prefix, the quoted start, a second runtime-built label, then
         * the quoted end.
         */
        @Override
        public String toString() {
            char[] chars = new char[30];
            chars[23] = (char) (0xffff9262 ^ 0xffff9207);
            chars[11] = (char) (chars[23] ^ 0x16);
            chars[19] = (char) (chars[11] ^ 0x14);
            chars[7] = (char) (chars[23] ^ 0x31);
            chars[22] = (char) (chars[11] ^ 0x1e);
            chars[15] = (char) (chars[11] ^ 0x16);
            chars[6] = (char) (chars[11] ^ 0x14);
            chars[10] = (char) (chars[6] ^ 2);
            chars[9] = (char) (chars[7] ^ 0x39);
            chars[3] = (char) (chars[15] ^ 0xb);
            chars[12] = (char) (chars[19] ^ 0x1c);
            chars[25] = (char) (chars[12] ^ 9);
            chars[0] = (char) (chars[11] ^ 0x3c);
            chars[2] = (char) (chars[9] ^ 8);
            chars[27] = (char) (chars[0] ^ 0x22);
            chars[17] = (char) (chars[7] ^ 0x3d);
            chars[5] = (char) (chars[17] ^ 7);
            chars[1] = (char) (chars[27] ^ 0x1d);
            chars[20] = (char) (chars[0] ^ 0x1b);
            chars[29] = (char) (chars[17] ^ 0x4e);
            chars[4] = (char) (chars[9] ^ 4);
            chars[21] = (char) (chars[10] ^ 0xc);
            chars[24] = (char) (chars[7] ^ 0x12);
            chars[16] = (char) (chars[27] ^ 3);
            chars[13] = (char) (chars[6] ^ 8);
            chars[18] = (char) (chars[3] ^ 0);
            chars[14] = (char) (chars[10] ^ 0x15);
            chars[26] = (char) (chars[0] ^ 0x20);
            chars[28] = (char) (chars[25] ^ 0x4f);
            chars[8] = (char) (chars[26] ^ 6);
            String prefix = new String(chars).intern();
            char[] chars1 = new char[17];
            chars1[13] = (char) (0xffff87dc ^ 0xffff8788);
            chars1[5] = (char) (chars1[13] ^ 0x3a);
            chars1[3] = (char) (chars1[13] ^ 0x24);
            chars1[8] = (char) (chars1[13] ^ 0x33);
            chars1[2] = (char) (chars1[3] ^ 0x1f);
            chars1[9] = (char) (chars1[3] ^ 0x24);
            chars1[0] = (char) (chars1[5] ^ 0x42);
            chars1[7] = (char) (chars1[9] ^ 0x3a);
            chars1[1] = (char) (chars1[13] ^ 0x74);
            chars1[10] = (char) (chars1[0] ^ 0x45);
            chars1[4] = (char) (chars1[13] ^ 0x31);
            chars1[14] = (char) (chars1[10] ^ 6);
            chars1[12] = (char) (chars1[3] ^ 0x15);
            chars1[11] = (char) (chars1[12] ^ 8);
            chars1[6] = (char) (chars1[14] ^ 6);
            chars1[15] = (char) (chars1[12] ^ 0x58);
            chars1[16] = (char) (chars1[6] ^ 0x4e);
            return prefix + openingTimeFrom + "'" + new String(chars1).intern() +
                    openingTimeTo + "'}";
        }
    }

    /**
     * Postal address of a location, mapped from the City, StreetAndNumber and ZIPCode keys.
     */
    public static class Address implements Serializable {

        @SerializedName("City")
        public String city;

        @SerializedName("StreetAndNumber")
        public String streetAndNumber;

        @SerializedName("ZIPCode")
        public String zipCode;

        public String getCity() {
            return city;
        }

        /**
         * Produces the street, then a separator, then the city, then an optional zip suffix. Java
         * string concatenation prints a null street or city as the text null.
         */
        public String getFormattedAddress() {
            String zip;
            // TextUtils.isEmpty is true for both null and "", so a missing zip adds nothing.
            // Otherwise the zip goes through a four-character pattern built at runtime.
            if (TextUtils.isEmpty(zipCode)) {
                char[] chars = new char[0];
                zip = new String(chars).intern();
            } else {
                Object[] args = {zipCode};
                char[] format = new char[4];
                format[1] = (char) (0x4665 ^ 0x4645);
                format[2] = (char) (format[1] ^ 5);
                format[3] = (char) (format[1] ^ 0x53);
                format[0] = (char) (format[2] ^ 9);
                zip = String.format(new String(format).intern(), args);
            }
            // A two-character separator placed between street and city, built at runtime.
            char[] separator = new char[2];
            separator[1] = (char) (0xffffd32a ^ 0xffffd30a);
            separator[0] = (char) (separator[1] ^ 0xc);
            return streetAndNumber + new String(separator).intern() + city + zip;
        }

        public String getStreetAndNumber() {
            return streetAndNumber;
        }

        @Nullable
        public String getZipCode() {
            return zipCode;
        }

        /**
         * Wraps the formatted address in a runtime-built prefix and a closing brace, so its output
         * depends on getFormattedAddress.
         */
        @Override
        public String toString() {
            char[] chars = new char[8];
            chars[6] = (char) (0xfffffeca ^ 0xfffffeb9);
            chars[4] = (char) (chars[6] ^ 0x16);
            chars[3] = (char) (chars[4] ^ 0x17);
            chars[2] = (char) (chars[4] ^ 1);
            chars[7] = (char) (chars[6] ^ 8);
            chars[0] = (char) (chars[6] ^ 0x32);
            chars[5] = (char) (chars[0] ^ 0x32);
            chars[1] = (char) (chars[0] ^ 0x25);
            return new String(chars).intern() + getFormattedAddress() + "}";
        }
    }

    /**
     * branch, atm and atmNonRb are alternatives: the type value decides which one getAddress,
     * getId and getName read, and they dereference that one without a null check.
     */
    @Nullable
    public BranchPoi branch;

    @Nullable
    private AtmPoi atm;

    @Nullable
    private AtmPoi atmNonRb;

    public String type;

    /**
     * Null until setDistance is called; generatePoiMarkerData passes it as-is to
     * MoneyParser.formatDistance.
     */
    private Double distance;

    /**
     * Written into the toString output; getOpenUntil on the branch is the value used for markers.
     */
    @Nullable
    private String openUntil;

    /**
     * Formats a day number in the range 1 to 7 into a day code. A one-character prefix built at
     * runtime and the number go through a four-character pattern, also built at runtime.
     */
    private static String getCodeByDay(int day) {
        Object[] args = new Object[2];
        char[] prefix = {(char) (0xffffab96 ^ 0xffffabd2)};
        args[0] = new String(prefix).intern();
        args[1] = day;
        char[] format = new char[4];
        format[1] = (char) (0xffffafe4 ^ 0xffffaf97);
        format[3] = (char) (format[1] ^ 0x17);
        format[2] = (char) (format[1] ^ 0x56);
        format[0] = (char) (format[2] ^ 0);
        return String.format(new String(format).intern(), args);
    }

    /**
     * Converts Calendar numbering, where Sunday is 1 and Saturday is 7, to numbering that starts
     * on Monday: Sunday 1 becomes 7, Monday 2 becomes 1 and Saturday 7 becomes 6. It uses the
     * default time zone.
     */
    private static int getDayOfWeekIndex() {
        int i = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return i != 1 ? i - 1 : 7;
    }

    /**
     * The code for the current day. getToday and OpeningDay.isOpenNow compare it against schedule
     * codes.
     */
    public static String getTodayCode() {
        return getCodeByDay(getDayOfWeekIndex());
    }

    /**
     * For a location whose type equals a six-character string built at runtime, this stores the
     * branch schedule's current closing time on the branch; other types are left untouched.
     */
    public void computeOpenUntil() {
        try {
            char[] chars = new char[6];
            chars[4] = (char) (0xffffa1c8 ^ 0xffffa1ab);
            chars[3] = (char) (chars[4] ^ 0xd);
            chars[2] = (char) (chars[4] ^ 2);
            chars[1] = (char) (chars[4] ^ 0x11);
            chars[0] = (char) (chars[3] ^ 0xc);
            chars[5] = (char) (chars[0] ^ 0xa);
            if (type.equals(new String(chars).intern())) {
                // Each link of the chain is checked before use, because a branch may lack opening
                // days or a branch schedule. A null result from getOpenUntil is still passed on to
                // setOpenUntil.
                if (branch != null && branch.getOpeningDays() != null && branch.getOpeningDays()
                        .getOpeningDaysBranch() != null) {
                    branch.setOpenUntil(branch.getOpeningDays().getOpeningDaysBranch().getOpenUntil());
                }
            }
        } catch (Exception e) {
            char[] tag = new char[13];
            tag[8] = (char) (0x3ce6 ^ 0x3c83);
            tag[1] = (char) (tag[8] ^ 4);
            tag[12] = (char) (tag[8] ^ 0x17);
            tag[3] = (char) (tag[1] ^ 0x12);
            tag[2] = (char) (tag[3] ^ 1);
            tag[4] = (char) (tag[3] ^ 0x1a);
            tag[6] = (char) (tag[2] ^ 0x15);
            tag[11] = (char) (tag[8] ^ 0xa);
            tag[5] = (char) (tag[12] ^ 0x1c);
            tag[0] = (char) (tag[12] ^ 0x22);
            tag[10] = (char) (tag[12] ^ 0);
            tag[9] = (char) (tag[5] ^ 0x1c);
            tag[7] = (char) (tag[4] ^ 0x49);
            Logger.logError(new String(tag).intern(), e);
        }
    }

    /**
     * Builds the map marker data. For the matching type, the open flag is Boolean.TRUE and the
     * closing time comes from the branch; for every other type, both are null.
     */
    public PoiMarkerData generatePoiMarkerData(int id) {
        char[] chars = new char[6];
        chars[5] = (char) (0x49f2 ^ 0x499a);
        chars[1] = (char) (chars[5] ^ 0x1a);
        chars[4] = (char) (chars[1] ^ 0x11);
        chars[2] = (char) (chars[4] ^ 2);
        chars[3] = (char) (chars[4] ^ 0xd);
        chars[0] = (char) (chars[3] ^ 0xc);
        boolean typeMatches = type.equals(new String(chars).intern());
        // A three-state value: TRUE is set only for the matching type and does not depend on the
        // current time; null marks that it does not apply.
        Boolean isBranchOpen = typeMatches ? Boolean.TRUE : null;
        // For the matching type, branch is dereferenced without a null check, so a missing branch
        // throws here.
        String openUntil = typeMatches ? branch.getOpenUntil() : null;
        // Address, name and distance go through the type dispatch in getAddress and getName, so
        // they come from the same record that type selects.
        String address = getAddress().getFormattedAddress();
        return new PoiMarkerData(getName(), id, address, MoneyParser.formatDistance(getDistance()),
                isBranchOpen, openUntil);
    }

    public Address getAddress() {
        // The type hash picks one of three buckets, and an equals check against a string built at
        // runtime then confirms it, giving index 0, 1 or 3; anything else gets -1.
        int hashCode = type.hashCode();
        int typeIndex;
        if (hashCode != -1381030494) {
            if (hashCode != 96922) {
                if (hashCode == 321149795) {
                    char[] chars = new char[8];
                    chars[0] = (char) (0xa5a ^ 0xa3b);
                    chars[1] = (char) (chars[0] ^ 0x15);
                    chars[4] = (char) (chars[0] ^ 0xe);
                    chars[2] = (char) (chars[4] ^ 2);
                    chars[5] = (char) (chars[4] ^ 1);
                    chars[6] = (char) (chars[4] ^ 0x3d);
                    chars[3] = (char) (chars[2] ^ 0x23);
                    chars[7] = (char) (chars[0] ^ 3);
                    if (type.equals(new String(chars).intern())) {
                        typeIndex = 3;
                    } else {
                        typeIndex = -1;
                    }
                } else {
                    typeIndex = -1;
                }
            } else {
                char[] chars = new char[3];
                chars[0] = (char) (0x3ffc ^ 0x3f9d);
                chars[2] = (char) (chars[0] ^ 0xc);
                chars[1] = (char) (chars[0] ^ 0x15);
                if (type.equals(new String(chars).intern())) {
                    typeIndex = 0;
                } else {
                    typeIndex = -1;
                }
            }
        } else {
            char[] chars = new char[6];
            chars[2] = (char) (0xffffa8bf ^ 0xffffa8de);
            chars[4] = (char) (chars[2] ^ 2);
            chars[1] = (char) (chars[2] ^ 0x13);
            chars[3] = (char) (chars[4] ^ 0xd);
            chars[0] = (char) (chars[3] ^ 0xc);
            chars[5] = (char) (chars[4] ^ 0xb);
            if (type.equals(new String(chars).intern())) {
                typeIndex = 1;
            } else {
                typeIndex = -1;
            }
        }
        // Index 0 reads atm and index 1 reads branch. Index 3 and the unmatched -1 both fall to
        // atmNonRb, so an unknown type reads atmNonRb and throws if it is null.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                return atmNonRb.getAddress();
            }
            return branch.getAddress();
        }
        return atm.getAddress();
    }

    @Nullable
    public AtmPoi getAtm() {
        return atm;
    }

    @Nullable
    public AtmPoi getAtmNonRb() {
        return atmNonRb;
    }

    @Nullable
    public BranchPoi getBranch() {
        return branch;
    }

    public Double getDistance() {
        return distance;
    }

    public long getId() {
        // Uses the same hash-then-equals dispatch as getAddress, with strings built separately.
        // The id comes from whichever record the index selects, and indexes 3 and -1 again go to
        // atmNonRb.
        int hashCode = type.hashCode();
        int typeIndex;
        if (hashCode != -1381030494) {
            if (hashCode != 96922) {
                if (hashCode == 321149795) {
                    char[] chars = new char[8];
                    chars[7] = (char) (0xffffc109 ^ 0xffffc16b);
                    chars[6] = (char) (chars[7] ^ 0x30);
                    chars[0] = (char) (chars[6] ^ 0x33);
                    chars[2] = (char) (chars[7] ^ 0xf);
                    chars[3] = (char) (chars[2] ^ 0x23);
                    chars[4] = (char) (chars[3] ^ 0x21);
                    chars[1] = (char) (chars[3] ^ 0x3a);
                    chars[5] = (char) (chars[6] ^ 0x3c);
                    if (type.equals(new String(chars).intern())) {
                        typeIndex = 3;
                    } else {
                        typeIndex = -1;
                    }
                } else {
                    typeIndex = -1;
                }
            } else {
                char[] chars = new char[3];
                chars[0] = (char) (0xffffd6af ^ 0xffffd6ce);
                chars[1] = (char) (chars[0] ^ 0x15);
                chars[2] = (char) (chars[1] ^ 0x19);
                if (type.equals(new String(chars).intern())) {
                    typeIndex = 0;
                } else {
                    typeIndex = -1;
                }
            }
        } else {
            char[] chars = new char[6];
            chars[2] = (char) (0xffffe3d6 ^ 0xffffe3b7);
            chars[3] = (char) (chars[2] ^ 0xf);
            chars[1] = (char) (chars[3] ^ 0x1c);
            chars[0] = (char) (chars[3] ^ 0xc);
            chars[4] = (char) (chars[2] ^ 2);
            chars[5] = (char) (chars[2] ^ 9);
            if (type.equals(new String(chars).intern())) {
                typeIndex = 1;
            } else {
                typeIndex = -1;
            }
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                return atmNonRb.getId();
            }
            return branch.getId();
        }
        return atm.getId();
    }

    public String getName() {
        // Uses the same dispatch as getAddress. The two ATM records supply getOwnerName and the
        // branch supplies getLogicalName.
        int hashCode = type.hashCode();
        int typeIndex;
        if (hashCode != -1381030494) {
            if (hashCode != 96922) {
                if (hashCode == 321149795) {
                    char[] chars = new char[8];
                    chars[1] = (char) (0xffff9ead ^ 0xffff9ed9);
                    chars[2] = (char) (chars[1] ^ 0x19);
                    chars[4] = (char) (chars[1] ^ 0x1b);
                    chars[5] = (char) (chars[2] ^ 3);
                    chars[7] = (char) (chars[1] ^ 0x16);
                    chars[0] = (char) (chars[7] ^ 3);
                    chars[3] = (char) (chars[1] ^ 0x3a);
                    chars[6] = (char) (chars[1] ^ 0x26);
                    if (type.equals(new String(chars).intern())) {
                        typeIndex = 3;
                    } else {
                        typeIndex = -1;
                    }
                } else {
                    typeIndex = -1;
                }
            } else {
                char[] chars = new char[3];
                chars[2] = (char) (0x33 ^ 0x5e);
                chars[0] = (char) (chars[2] ^ 0xc);
                chars[1] = (char) (chars[2] ^ 0x19);
                if (type.equals(new String(chars).intern())) {
                    typeIndex = 0;
                } else {
                    typeIndex = -1;
                }
            }
        } else {
            char[] chars = new char[6];
            chars[5] = (char) (0x1567 ^ 0x150f);
            chars[2] = (char) (chars[5] ^ 9);
            chars[4] = (char) (chars[5] ^ 0xb);
            chars[0] = (char) (chars[5] ^ 0xa);
            chars[3] = (char) (chars[4] ^ 0xd);
            chars[1] = (char) (chars[3] ^ 0x1c);
            if (type.equals(new String(chars).intern())) {
                typeIndex = 1;
            } else {
                typeIndex = -1;
            }
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                return atmNonRb.getOwnerName();
            }
            return branch.getLogicalName();
        }
        return atm.getOwnerName();
    }

    public String getType() {
        return type;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Dump text built from runtime-built labels around type, the branch, openUntil and distance.
     */
    @Override
    public String toString() {
        char[] chars = new char[17];
        chars[4] = (char) (0xffffefa5 ^ 0xffffefea);
        chars[8] = (char) (chars[4] ^ 0x2c);
        chars[14] = (char) (chars[8] ^ 6);
        chars[12] = (char) (chars[4] ^ 0x36);
        chars[0] = (char) (chars[8] ^ 0x21);
        chars[2] = (char) (chars[4] ^ 0x21);
        chars[9] = (char) (chars[12] ^ 0xd);
        chars[3] = (char) (chars[8] ^ 8);
        chars[13] = (char) (chars[2] ^ 0x1e);
        chars[16] = (char) (chars[3] ^ 0x4c);
        chars[11] = (char) (chars[14] ^ 0x11);
        chars[10] = (char) (chars[16] ^ 0x5c);
        chars[5] = (char) (chars[11] ^ 0x16);
        chars[6] = (char) (chars[12] ^ 0x13);
        chars[1] = (char) (chars[4] ^ 0x2e);
        chars[7] = (char) (chars[3] ^ 0xe);
        chars[15] = (char) (chars[6] ^ 0x57);
        String prefix = new String(chars).intern();
        char[] chars1 = new char[9];
        chars1[6] = (char) (0x51f5 ^ 0x5196);
        chars1[5] = (char) (chars1[6] ^ 0xd);
        chars1[8] = (char) (chars1[5] ^ 0x53);
        chars1[4] = (char) (chars1[8] ^ 0x5c);
        chars1[3] = (char) (chars1[5] ^ 0x1c);
        chars1[7] = (char) (chars1[3] ^ 0x1a);
        chars1[1] = (char) (chars1[3] ^ 0x52);
        chars1[0] = (char) (chars1[6] ^ 0x4f);
        chars1[2] = (char) (chars1[6] ^ 1);
        String label1 = new String(chars1).intern();
        // String.valueOf turns a null branch into the text null instead of throwing.
        String branchText = String.valueOf(branch);
        char[] chars2 = new char[13];
        chars2[8] = (char) (0xffffcf4e ^ 0xffffcf3a);
        chars2[5] = (char) (chars2[8] ^ 0x1a);
        chars2[3] = (char) (chars2[5] ^ 0x1e);
        chars2[7] = (char) (chars2[3] ^ 0x1e);
        chars2[1] = (char) (chars2[7] ^ 0x4e);
        chars2[12] = (char) (chars2[3] ^ 0x57);
        chars2[0] = (char) (chars2[5] ^ 0x42);
        chars2[4] = (char) (chars2[1] ^ 0x45);
        chars2[9] = (char) (chars2[1] ^ 0x49);
        chars2[6] = (char) (chars2[4] ^ 0x30);
        chars2[10] = (char) (chars2[1] ^ 0x4c);
        chars2[11] = (char) (chars2[8] ^ 0x49);
        chars2[2] = (char) (chars2[0] ^ 0x43);
        String label2 = new String(chars2).intern();
        char[] chars3 = new char[11];
        chars3[0] = (char) (0x7fdd ^ 0x7ff1);
        chars3[9] = (char) (chars3[0] ^ 0x49);
        chars3[2] = (char) (chars3[0] ^ 0x48);
        chars3[1] = (char) (chars3[0] ^ 0xc);
        chars3[4] = (char) (chars3[9] ^ 0x16);
        chars3[7] = (char) (chars3[9] ^ 0xb);
        chars3[6] = (char) (chars3[4] ^ 0x12);
        chars3[5] = (char) (chars3[7] ^ 0x1a);
        chars3[8] = (char) (chars3[5] ^ 0x17);
        chars3[10] = (char) (chars3[0] ^ 0x11);
        chars3[3] = (char) (chars3[6] ^ 8);
        return prefix + type + "'" + label1 + branchText + label2 + openUntil + "'" +
                new String(chars3).intern() + distance + "}";
    }

}
