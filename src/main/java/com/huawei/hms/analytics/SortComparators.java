/*
 * Three comparators for sorting. The outer class orders PendingEntry objects by their key field,
 * RegionComparator orders LogConfig objects by region, and TimestampComparator orders JSON objects
 * by a numeric field stored as a string. All three implement the raw Comparator type and cast
 * their arguments, so passing any other type throws ClassCastException.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.database.LogConfig;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONObject;

public final class SortComparators implements Serializable, Comparator {

    /**
     * 按key排序
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((PendingEntry) obj).key.compareTo(((PendingEntry) obj2).key);
    }


    public static final class RegionComparator implements Serializable, Comparator {

        /**
         * 按region升序排序
         */
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((LogConfig) obj).getRegion().compareTo(((LogConfig) obj2).getRegion());
        }
    }

    public static final class TimestampComparator implements Serializable, Comparator {

        /**
         * 按数值字段升序排序
         */
        @Override
        public final int compare(Object obj, Object obj2) {

            char[] keyChars = new char[1];
            keyChars[0] = (char) ((-29404) ^ (-29360));
            char[] defaultChars = new char[1];
            defaultChars[0] = (char) ((27835) ^ (27787));
            // A missing field falls back to the one-char default built above, and the value is
            // then parsed as a long. A present but non-numeric value makes Long.parseLong throw
            // NumberFormatException, which aborts the sort.
            long parseLong = Long.parseLong(((JSONObject) obj).optString(new String(keyChars).intern(), new String(defaultChars).intern()));
            long parseLong2 = Long.parseLong(((JSONObject) obj2).optString(new String(keyChars).intern(), new String(defaultChars).intern()));
            // Comparing explicitly instead of returning the difference avoids overflow. For
            // example, Long.MAX_VALUE minus -1 would wrap to a negative number and report the
            // wrong order.
            return parseLong > parseLong2 ? 1 : parseLong == parseLong2 ? 0 : -1;
        }
    }
}
