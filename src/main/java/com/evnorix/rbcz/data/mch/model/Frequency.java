/*
 * Holds a payment frequency whose period arrives either as a PeriodType enum or, inside the nested
 * Old object, as a legacy string. getPeriodType uses the enum field when it is set. Only when that
 * field is null and Old is present does it convert the legacy string, and it throws for a string
 * it does not recognise. PeriodType ties each constant to a number from 1 to 7. Gson uses that
 * number through SerializedName, and getPeriodTypeNumber reads it from a map. OrderType and
 * OtherType are plain enums held by Old.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Frequency {

    /**
     * Legacy form of the frequency, consulted by getPeriodType only when periodType is null.
     */
    private Old old;
    /**
     * Enum period; when it is null, getPeriodType derives the value from old instead.
     */
    private PeriodType periodType;

    public Old getOld() {
        return old;
    }

    /**
     * Resolves the period in two steps: a set enum field wins, otherwise the legacy string in old
     * is matched and mapped. When both periodType and old are null the result is null.
     */
    public PeriodType getPeriodType() {
        PeriodType periodType = this.periodType;
        // falls back to the legacy string period type when no enum value is present
        if (periodType == null && old != null) {
            // The legacy string must be non-null here, because its hashCode is taken directly
            // below.
            String oldPeriodType = old.periodType;
            // Stays -1 unless a case below matches both the hash and the equals check; -1 reaches
            // the default branch of the second switch, which throws.
            int index = -1;
            // The hashCode switch narrows the value to one candidate, and each case then confirms
            // it with equals, because different strings can share a hash code.
            switch (oldPeriodType.hashCode()) {
                case 67452: {
                    // Each case builds its expected string from a char array and compares it with
                    // equals; a hash match without an equal string leaves index at -1.
                    char[] cs = new char[3];
                    cs[0] = (char) (0xffffc3d4 ^ 0xffffc390);
                    cs[2] = (char) (cs[0] ^ 0x1d);
                    cs[1] = (char) (cs[0] ^ 5);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 0;
                    }
                    break;
                }
                case 2660340: {
                    char[] cs = new char[4];
                    cs[2] = (char) (0x4e93 ^ 0x4ed6);
                    cs[0] = (char) (cs[2] ^ 0x12);
                    cs[1] = (char) (cs[2] ^ 0);
                    cs[3] = (char) (cs[1] ^ 0xe);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 1;
                    }
                    break;
                }
                case 2719805: {
                    char[] cs = new char[4];
                    cs[0] = (char) (0xffffc261 ^ 0xffffc238);
                    cs[1] = (char) (cs[0] ^ 0x1c);
                    cs[3] = (char) (cs[1] ^ 0x17);
                    cs[2] = (char) (cs[0] ^ 0x18);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 2;
                    }
                    break;
                }
                case 73542240: {
                    char[] cs = new char[5];
                    cs[1] = (char) (0xffffdb3d ^ 0xffffdb72);
                    cs[0] = (char) (cs[1] ^ 2);
                    cs[2] = (char) (cs[0] ^ 3);
                    cs[3] = (char) (cs[1] ^ 0x1b);
                    cs[4] = (char) (cs[0] ^ 5);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 3;
                    }
                    break;
                }
                case 729671408: {
                    char[] cs = new char[8];
                    cs[4] = (char) (0xffff8156 ^ 0xffff810f);
                    cs[1] = (char) (cs[4] ^ 0x18);
                    cs[2] = (char) (cs[4] ^ 0x15);
                    cs[0] = (char) (cs[2] ^ 4);
                    cs[7] = (char) (cs[2] ^ 0x1e);
                    cs[6] = (char) (cs[0] ^ 9);
                    cs[3] = (char) (cs[1] ^ 7);
                    cs[5] = (char) (cs[0] ^ 0xd);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 4;
                    }
                    break;
                }
                case 1369386506: {
                    char[] cs = new char[7];
                    cs[6] = (char) (0xffffc4cf ^ 0xffffc483);
                    cs[2] = (char) (cs[6] ^ 0xd);
                    cs[3] = (char) (cs[2] ^ 0x13);
                    cs[0] = (char) (cs[2] ^ 0x10);
                    cs[4] = (char) (cs[0] ^ 5);
                    cs[5] = (char) (cs[3] ^ 0x13);
                    cs[1] = (char) (cs[2] ^ 0x14);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 5;
                    }
                    break;
                }
                case 2012565856: {
                    char[] cs = new char[6];
                    cs[3] = (char) (0xffffe40c ^ 0xffffe44d);
                    cs[2] = (char) (cs[3] ^ 2);
                    cs[4] = (char) (cs[2] ^ 7);
                    cs[5] = (char) (cs[2] ^ 6);
                    cs[1] = (char) (cs[5] ^ 0);
                    cs[0] = (char) (cs[5] ^ 1);
                    if (oldPeriodType.equals(new String(cs).intern())) {
                        index = 6;
                    }
                    break;
                }
                default:
                    break;
            }
            // Maps the matched index to a constant. Index 0 assigns the local and reaches the
            // final return, while indices 1 to 6 return at once, so both paths yield a constant.
            switch (index) {
                case 0:
                    periodType = PeriodType.DAY;
                    break;
                case 1:
                    return PeriodType.WEEK;
                case 2:
                    return PeriodType.YEAR;
                case 3:
                    return PeriodType.MONTH;
                case 4:
                    return PeriodType.HALFYEAR;
                case 5:
                    return PeriodType.QUARTAL;
                case 6:
                    return PeriodType.DECADE;
                // No candidate matched, so an IllegalStateException is thrown whose message ends
                // with the unmatched legacy value; an unknown string fails here instead of
                // returning null.
                default: {
                    char[] cs = new char[24];
                    cs[11] = (char) (0xffff8bde ^ 0xffff8bfe);
                    cs[1] = (char) (cs[11] ^ 0x4e);
                    cs[9] = (char) (cs[11] ^ 0x45);
                    cs[22] = (char) (cs[11] ^ 0x45);
                    cs[3] = (char) (cs[11] ^ 0x55);
                    cs[17] = (char) (cs[22] ^ 1);
                    cs[12] = (char) (cs[11] ^ 0x50);
                    cs[15] = (char) (cs[3] ^ 0x1c);
                    cs[19] = (char) (cs[9] ^ 0x11);
                    cs[8] = (char) (cs[12] ^ 4);
                    cs[4] = (char) (cs[1] ^ 0x1e);
                    cs[0] = (char) (cs[11] ^ 0x55);
                    cs[10] = (char) (cs[0] ^ 0x11);
                    cs[21] = (char) (cs[12] ^ 0);
                    cs[5] = (char) (cs[17] ^ 0x14);
                    cs[20] = (char) (cs[11] ^ 0x59);
                    cs[18] = (char) (cs[17] ^ 0x44);
                    cs[2] = (char) (cs[15] ^ 0x1a);
                    cs[23] = (char) (cs[21] ^ 0x4a);
                    cs[16] = (char) (cs[0] ^ 0x1a);
                    cs[13] = (char) (cs[4] ^ 0x15);
                    cs[14] = (char) (cs[13] ^ 0x17);
                    cs[6] = (char) (cs[5] ^ 0x1f);
                    cs[7] = (char) (cs[4] ^ 2);
                    throw new IllegalStateException(new String(cs).intern() + oldPeriodType);
                }
            }
        }
        // Either the enum field, DAY from index 0, or null when both the field and old are null.
        return periodType;
    }

    /**
     * Checks only the enum field, so it can be false while getPeriodType still returns a value
     * derived from old.
     */
    public boolean hasPeriodType() {
        return periodType != null;
    }


    /**
     * SerializedName ties each constant to a numeric JSON value for Gson, so the JSON value 4
     * deserialises to MONTH; the periodTypes map stores the same numbers.
     */
    public enum PeriodType {
        @SerializedName("1") DAY,
        @SerializedName("2") WEEK,
        @SerializedName("3") DECADE,
        @SerializedName("4") MONTH,
        @SerializedName("5") QUARTAL,
        @SerializedName("6") HALFYEAR,
        @SerializedName("7") YEAR;

        /**
         * Lookup from constant to number, filled once by the static block below and read by
         * getPeriodTypeNumber; its initial capacity is 7, one per constant.
         */
        @NonNull
        private static Map<PeriodType, Integer> periodTypes = new HashMap<>(7);
        private static final int DAY_NUMBER = 1, WEEK_NUMBER = 2, DECADE_NUMBER = 3, MONTH_NUMBER = 4, QUARTAL_NUMBER = 5, HALFYEAR_NUMBER = 6, YEAR_NUMBER = 7;
        /**
         * Five of the seven constants, leaving out DAY and DECADE.
         */
        @NonNull
        private static PeriodType[] newlyAllowedPeriodTypes = new PeriodType[]{PeriodType.WEEK, PeriodType.MONTH, PeriodType.QUARTAL, PeriodType.HALFYEAR, PeriodType.YEAR};

        static {
            periodTypes.put(DAY, DAY_NUMBER);
            periodTypes.put(WEEK, WEEK_NUMBER);
            periodTypes.put(DECADE, DECADE_NUMBER);
            periodTypes.put(MONTH, MONTH_NUMBER);
            periodTypes.put(QUARTAL, QUARTAL_NUMBER);
            periodTypes.put(HALFYEAR, HALFYEAR_NUMBER);
            periodTypes.put(YEAR, YEAR_NUMBER);
        }

        /**
         * @return Types that have newly been allowed; it is not intended for this method to return all allowed types.
         */
        @NonNull
        public static PeriodType[] getNewlyAllowedPeriodTypes() {
            // Returns the static array itself, so any element a caller changes is seen by every
            // later caller.
            return newlyAllowedPeriodTypes;
        }

        /**
         * Returns the registered number, for example 6 for HALFYEAR. The Integer from the map is
         * unboxed, so the argument must be one of the constants and not null.
         */
        public static int getPeriodTypeNumber(PeriodType periodType) {
            return periodTypes.get(periodType);
        }

    }

    public enum OrderType {
        DAY, WEEKDAY, WEEKENDDAY, FRIDAY, MONDAY, SATURDAY, SUNDAY, THURSDAY, TUESDAY , WEDNESDAY
    }

    public enum OtherType {
        FIRST, SECOND, THIRD, FOURTH, LAST
    }

    /**
     * Legacy frequency data; its periodType string is what Frequency.getPeriodType converts when
     * the enum field is missing.
     */
    public static class Old {

        public static final String DAY = "DAY";
        public static final String WEEK = "WEEK";
        public static final String MONTH = "MONTH";
        public static final String QUARTAL = "QUARTAL";
        public static final String YEAR = "YEAR";
        public static final String DECADE = "DECADE";
        public static final String HALFYEAR = "HALFYEAR";


        private int dayInMonth;
        private String[] dayInWeeks;
        private String month;
        private OrderType orderType;
        private OtherType otherType;
        private String periodType;
        /**
         * Boxed so it can be null when no unit is present, unlike the primitive dayInMonth, which
         * defaults to 0.
         */
        private Integer periodUnit;

        public int getDayInMonth() {
            return dayInMonth;
        }

        public String[] getDayInWeeks() {
            return dayInWeeks;
        }

        public String getMonth() {
            return month;
        }

        public OrderType getOrderType() {
            return orderType;
        }

        public OtherType getOtherType() {
            return otherType;
        }

        public String getPeriodType() {
            return periodType;
        }

        public Integer getPeriodUnit() {
            return periodUnit;
        }
    }
}
