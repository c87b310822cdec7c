/*
 * Static string helpers for an analytics "check" package: truncating a timestamp to a date
 * pattern, splitting and joining strings on a one-character separator, mapping small indexes to
 * names, composing event identifiers, expanding a key set with suffixes, and filling a JSON
 * object. Each literal these helpers need is assembled at run time from a char array and interned
 * before use. The methods share no state and need no call order, so each can be used on its own.
 * Failures in time parsing and JSON writing are logged through LogUtil rather than thrown, and
 * each of those methods still returns a value.
 */
package com.huawei.hianalytics.check;

import android.util.Pair;

import com.huawei.hianalytics.core.common.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract with only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class StringUtils2 {

    /**
     * Returns v rounded down to the precision the pattern keeps. It does this by formatting the
     * millisecond value with the pattern in the default locale and parsing the text back. For
     * example, a pattern holding only year, month and day turns any instant of a day into that
     * day's local midnight. It returns 0 when parsing fails.
     */
    public static long formatAndParseTime(String pattern, long v) {
        long result = 0;
        try {
            // An invalid pattern makes this constructor throw IllegalArgumentException, which the
            // catch below does not handle, so it reaches the caller.
            SimpleDateFormat formater = new SimpleDateFormat(pattern, Locale.getDefault());
            String timestamp = formater.format(v);
            // Parsing the formatted text is what drops every field the pattern does not print. The
            // result depends on the default time zone as well as the locale.
            Date date = formater.parse(timestamp);
            result = date.getTime();
        } catch (ParseException e) {
            // Each character after the first is XORed from one already stored, so these
            // assignments must keep their order. Changing one constant changes every character
            // derived from it.
            char[] cArr = new char[17];
            // fill array
            cArr[16] = (char) (0x2502 ^ 0x256e);
            cArr[8] = (char) (cArr[16] ^ 24);
            cArr[7] = (char) (cArr[16] ^ 31);
            cArr[14] = (char) (cArr[16] ^ 24);
            cArr[12] = (char) (cArr[7] ^ 20);
            cArr[2] = (char) (cArr[7] ^ 0);
            cArr[1] = (char) (cArr[16] ^ 1);
            cArr[4] = (char) (cArr[7] ^ 23);
            cArr[11] = (char) (cArr[7] ^ 29);
            cArr[6] = (char) (cArr[12] ^ 72);
            cArr[10] = (char) (cArr[8] ^ 29);
            cArr[5] = (char) (cArr[14] ^ 31);
            cArr[13] = (char) (cArr[5] ^ 62);
            cArr[9] = (char) (cArr[16] ^ 30);
            cArr[0] = (char) (cArr[8] ^ 28);
            cArr[15] = (char) (cArr[16] ^ 5);
            cArr[3] = (char) (cArr[5] ^ 56);
            // build result and make sure string get interned
            String TAG = new String(cArr).intern();
            // The log message is built with the same chained-XOR scheme, which again depends on
            // the order of the assignments.
            char[] cArr2 = new char[46];
            // fill array
            cArr2[28] = (char) (0x56c3 ^ 0x56a6);
            cArr2[1] = (char) (cArr2[28] ^ 0);
            cArr2[25] = (char) (cArr2[1] ^ 10);
            cArr2[29] = (char) (cArr2[28] ^ 23);
            cArr2[12] = (char) (cArr2[28] ^ 4);
            cArr2[31] = (char) (cArr2[29] ^ 27);
            cArr2[35] = (char) (cArr2[1] ^ 32);
            cArr2[42] = (char) (cArr2[35] ^ 42);
            cArr2[16] = (char) (cArr2[12] ^ 72);
            cArr2[20] = (char) (cArr2[31] ^ 0);
            cArr2[10] = (char) (cArr2[28] ^ 3);
            cArr2[26] = (char) (cArr2[35] ^ 43);
            cArr2[45] = (char) (cArr2[29] ^ 83);
            cArr2[36] = (char) (cArr2[12] ^ 25);
            cArr2[39] = (char) (cArr2[25] ^ 31);
            cArr2[22] = (char) (cArr2[25] ^ 10);
            cArr2[30] = (char) (cArr2[42] ^ 28);
            cArr2[9] = (char) (cArr2[42] ^ 32);
            cArr2[34] = (char) (cArr2[31] ^ 73);
            cArr2[8] = (char) (cArr2[1] ^ 22);
            cArr2[2] = (char) (cArr2[31] ^ 29);
            cArr2[6] = (char) (cArr2[1] ^ 9);
            cArr2[13] = (char) (cArr2[45] ^ 85);
            cArr2[38] = (char) (cArr2[20] ^ 12);
            cArr2[44] = (char) (cArr2[35] ^ 101);
            cArr2[17] = (char) (cArr2[25] ^ 85);
            cArr2[3] = (char) (cArr2[20] ^ 36);
            cArr2[5] = (char) (cArr2[42] ^ 3);
            cArr2[37] = (char) (cArr2[5] ^ 15);
            cArr2[4] = (char) (cArr2[6] ^ 5);
            cArr2[15] = (char) (cArr2[36] ^ 80);
            cArr2[14] = (char) (cArr2[25] ^ 10);
            cArr2[41] = (char) (cArr2[34] ^ 73);
            cArr2[11] = (char) (cArr2[1] ^ 33);
            cArr2[27] = (char) (cArr2[28] ^ 19);
            cArr2[33] = (char) (cArr2[16] ^ 71);
            cArr2[21] = (char) (cArr2[30] ^ 30);
            cArr2[32] = (char) (cArr2[35] ^ 42);
            cArr2[0] = (char) (cArr2[17] ^ 93);
            cArr2[43] = (char) (cArr2[21] ^ 3);
            cArr2[24] = (char) (cArr2[26] ^ 13);
            cArr2[18] = (char) (cArr2[30] ^ 83);
            cArr2[19] = (char) (cArr2[20] ^ 61);
            cArr2[40] = (char) (cArr2[34] ^ 84);
            cArr2[23] = (char) (cArr2[5] ^ 76);
            cArr2[7] = (char) (cArr2[6] ^ 5);
            LogUtil.log(TAG, new String(cArr2).intern());
        }
        // Stays 0 when the ParseException branch ran, so callers cannot tell a failure from the
        // epoch.
        return result;
    }

    /**
     * Splits tmp into a front and back part at the last occurrence of a one-character separator.
     * tmp must not be null unless it equals the built constant, because split is otherwise called
     * on it.
     */
    public static Pair<String, String> splitPair(String tmp) {
        char[] cArr = new char[19];
        // fill array
        cArr[11] = (char) (0x1d86 ^ 0x1de8);
        cArr[6] = (char) (cArr[11] ^ 2);
        cArr[15] = (char) (cArr[11] ^ 49);
        cArr[9] = (char) (cArr[6] ^ 15);
        cArr[7] = (char) (cArr[15] ^ 43);
        cArr[10] = (char) (cArr[11] ^ 1);
        cArr[0] = (char) (cArr[7] ^ 43);
        cArr[4] = (char) (cArr[15] ^ 62);
        cArr[18] = (char) (cArr[10] ^ 8);
        cArr[2] = (char) (cArr[18] ^ 2);
        cArr[14] = (char) (cArr[2] ^ 2);
        cArr[1] = (char) (cArr[18] ^ 3);
        cArr[8] = (char) (cArr[1] ^ 59);
        cArr[5] = (char) (cArr[8] ^ 42);
        cArr[3] = (char) (cArr[8] ^ 57);
        cArr[16] = (char) (cArr[14] ^ 19);
        cArr[12] = (char) (cArr[7] ^ 18);
        cArr[17] = (char) (cArr[2] ^ 4);
        cArr[13] = (char) (cArr[12] ^ 15);
        // build result and make sure string get interned
        String unsplitValue = new String(cArr).intern();
        if (unsplitValue.equals(tmp)) {
            char[] cArr2 = new char[0];
            String back = new String(cArr2).intern();
            return new Pair<>(tmp, back);
        }

        char[] cArr3 = new char[1];
        // fill array
        cArr3[0] = (char) (0xd9 ^ 0xf4);
        // The separator is a single character. Because split treats it as a regular expression, a
        // change to a regex metacharacter would change how tmp is split.
        String separator = new String(cArr3).intern();
        // String.split takes a regular expression. The negative limit keeps trailing empty parts,
        // so a separator at the very end of tmp produces an empty back part.
        String[] fore = tmp.split(separator, -1);
        String front, back;
        // when there are more than two parts, only the last part is split off
        if (fore.length > 2) {
            back = fore[fore.length - 1];
            int pos = back.length();
            int maxPos = tmp.length();
            // Rebuilds the front from tmp instead of joining fore, so earlier separators inside it
            // are kept. Writing S for the separator, tmp aSbSc gives fore of length 3, back "c",
            // pos 1 and maxPos 5, so front is substring(0, 3), which is aSb.
            front = tmp.substring(0, maxPos - pos - 1);
        } else {
            // Without a separator, fore has a single element and tmp is returned whole with an
            // empty back part.
            front = fore[0];
            // With exactly one separator, aSb gives front a and back b. A trailing separator, as
            // in aS, gives back "".
            back = fore.length > 1 ? fore[1] : "";
        }
        return new Pair<>(front, back);
    }

    /**
     * Maps an index to a fixed name, with four named cases for 0 to 3. Every other value, negative
     * ones included, falls to the default name.
     */
    public static String nameForIndex(int index) {
        String result;
        // Each case rebuilds its string on every call. Interning means repeated calls with the
        // same index return the same String instance, so the result may be compared by reference
        // as well as by equals.
        switch (index) {
            case 0:
                char[] cArr = new char[4];
                // fill array
                cArr[3] = (char) (0x30f7 ^ 0x3085);
                cArr[0] = (char) (cArr[3] ^ 29);
                cArr[1] = (char) (cArr[3] ^ 2);
                cArr[2] = (char) (cArr[3] ^ 23);
                // build result and make sure string get interned
                result = new String(cArr).intern();
                break;
            case 1:
                char[] cArr2 = new char[5];
                // fill array
                cArr2[4] = (char) (0xffff8958 ^ 0xffff892c);
                cArr2[2] = (char) (cArr2[4] ^ 29);
                cArr2[1] = (char) (cArr2[2] ^ 8);
                cArr2[3] = (char) (cArr2[2] ^ 7);
                cArr2[0] = (char) (cArr2[3] ^ 3);
                // build result and make sure string get interned
                result = new String(cArr2).intern();
                break;
            case 2:
                char[] cArr3 = new char[6];
                // fill array
                cArr3[2] = (char) (0x238b ^ 0x23ee);
                cArr3[4] = (char) (cArr3[2] ^ 11);
                cArr3[3] = (char) (cArr3[2] ^ 12);
                cArr3[0] = (char) (cArr3[3] ^ 25);
                cArr3[5] = (char) (cArr3[2] ^ 22);
                cArr3[1] = (char) (cArr3[2] ^ 23);
                // build result and make sure string get interned
                result = new String(cArr3).intern();
                break;
            case 3:
                char[] cArr4 = new char[11];
                // fill array
                cArr4[9] = (char) (0x3981 ^ 0x39e2);
                cArr4[8] = (char) (cArr4[9] ^ 2);
                cArr4[6] = (char) (cArr4[9] ^ 10);
                cArr4[4] = (char) (cArr4[6] ^ 25);
                cArr4[5] = (char) (cArr4[8] ^ 19);
                cArr4[10] = (char) (cArr4[8] ^ 24);
                cArr4[3] = (char) (cArr4[6] ^ 15);
                cArr4[7] = (char) (cArr4[8] ^ 23);
                cArr4[0] = (char) (cArr4[10] ^ 29);
                cArr4[1] = (char) (cArr4[10] ^ 16);
                cArr4[2] = (char) (cArr4[10] ^ 31);
                // build result and make sure string get interned
                result = new String(cArr4).intern();
                break;
            default:
                char[] cArr5 = new char[7];
                // fill array
                cArr5[5] = (char) (0x377b ^ 0x370b);
                cArr5[6] = (char) (cArr5[5] ^ 21);
                cArr5[2] = (char) (cArr5[5] ^ 28);
                cArr5[0] = (char) (cArr5[5] ^ 17);
                cArr5[3] = (char) (cArr5[0] ^ 21);
                cArr5[1] = (char) (cArr5[3] ^ 24);
                cArr5[4] = (char) (cArr5[3] ^ 13);
                // build result and make sure string get interned
                result = new String(cArr5).intern();
                break;
        }

        return result;
    }

    /**
     * Returns first, the separator and second joined in that order, except when first equals the
     * built constant, where first is returned alone and second is ignored.
     */
    public static String joinWithSeparator(String first, String second) {
        char[] cArr = new char[19];
        // fill array
        cArr[12] = (char) (0xfffff4ff ^ 0xfffff499);
        cArr[16] = (char) (cArr[12] ^ 18);
        cArr[2] = (char) (cArr[12] ^ 3);
        cArr[0] = (char) (cArr[16] ^ 43);
        cArr[13] = (char) (cArr[12] ^ 15);
        cArr[14] = (char) (cArr[13] ^ 14);
        cArr[7] = (char) (cArr[0] ^ 43);
        cArr[18] = (char) (cArr[16] ^ 19);
        cArr[9] = (char) (cArr[14] ^ 4);
        cArr[5] = (char) (cArr[12] ^ 19);
        cArr[11] = (char) (cArr[9] ^ 13);
        cArr[10] = (char) (cArr[16] ^ 27);
        cArr[3] = (char) (cArr[16] ^ 18);
        cArr[1] = (char) (cArr[5] ^ 17);
        cArr[8] = (char) (cArr[5] ^ 42);
        cArr[17] = (char) (cArr[7] ^ 21);
        cArr[4] = (char) (cArr[13] ^ 8);
        cArr[6] = (char) (cArr[18] ^ 11);
        cArr[15] = (char) (cArr[12] ^ 57);
        // build result and make sure string get interned
        String unjoinedValue = new String(cArr).intern();
        // A null first never matches here, because equals on the constant returns false for null.
        if (unjoinedValue.equals(first)) {
            return first;
        }

        char[] cArr2 = new char[1];
        // fill array
        cArr2[0] = (char) (0xfc2 ^ 0xfef);
        String separator = new String(cArr2).intern();
        // StringBuilder appends a null first or second as the text "null". For example, first "a"
        // and second null gives a, the separator, then "null".
        StringBuilder joinBuilder = new StringBuilder();
        joinBuilder.append(first);
        joinBuilder.append(separator);
        joinBuilder.append(second);
        return joinBuilder.toString();
    }

    /**
     * Composes an identifier from source, eventId and actualEid. One source value switches the
     * method to a prefix-only form.
     */
    public static String buildQualifiedName(String source, String eventId, String actualEid) {
        char[] cArr = new char[19];
        // fill array
        cArr[17] = (char) (0x13b7 ^ 0x13d6);
        cArr[6] = (char) (cArr[17] ^ 13);
        cArr[10] = (char) (cArr[17] ^ 14);
        cArr[12] = (char) (cArr[10] ^ 9);
        cArr[3] = (char) (cArr[10] ^ 9);
        cArr[9] = (char) (cArr[3] ^ 5);
        cArr[14] = (char) (cArr[12] ^ 1);
        cArr[0] = (char) (cArr[3] ^ 57);
        cArr[13] = (char) (cArr[3] ^ 15);
        cArr[8] = (char) (cArr[9] ^ 60);
        cArr[18] = (char) (cArr[3] ^ 1);
        cArr[15] = (char) (cArr[9] ^ 60);
        cArr[11] = (char) (cArr[13] ^ 7);
        cArr[1] = (char) (cArr[18] ^ 3);
        cArr[16] = (char) (cArr[0] ^ 43);
        cArr[5] = (char) (cArr[11] ^ 27);
        cArr[7] = (char) (cArr[14] ^ 19);
        cArr[2] = (char) (cArr[5] ^ 16);
        cArr[4] = (char) (cArr[9] ^ 2);
        // build result and make sure string get interned
        String specialSource = new String(cArr).intern();
        // For this source the eventId is dropped completely, so two calls that differ only in
        // eventId give the same result.
        if (specialSource.equals(source)) {

            char[] cArr2 = new char[20];
            // fill array
            cArr2[12] = (char) (0xffffc765 ^ 0xffffc703);
            cArr2[11] = (char) (cArr2[12] ^ 8);
            cArr2[4] = (char) (cArr2[12] ^ 7);
            cArr2[8] = (char) (cArr2[11] ^ 49);
            cArr2[5] = (char) (cArr2[8] ^ 42);
            cArr2[18] = (char) (cArr2[8] ^ 56);
            cArr2[3] = (char) (cArr2[4] ^ 7);
            cArr2[1] = (char) (cArr2[8] ^ 59);
            cArr2[13] = (char) (cArr2[5] ^ 28);
            cArr2[14] = (char) (cArr2[3] ^ 1);
            cArr2[0] = (char) (cArr2[14] ^ 56);
            cArr2[17] = (char) (cArr2[5] ^ 20);
            cArr2[2] = (char) (cArr2[4] ^ 4);
            cArr2[19] = (char) (cArr2[0] ^ 124);
            cArr2[9] = (char) (cArr2[11] ^ 13);
            cArr2[10] = (char) (cArr2[5] ^ 26);
            cArr2[15] = (char) (cArr2[1] ^ 59);
            cArr2[16] = (char) (cArr2[13] ^ 29);
            cArr2[7] = (char) (cArr2[14] ^ 19);
            cArr2[6] = (char) (cArr2[13] ^ 5);
            // build result and make sure string get interned
            String specialPrefix = new String(cArr2).intern();
            // String.valueOf turns a null actualEid into "null" instead of failing, so the result
            // is the prefix followed by "null".
            return specialPrefix.concat(String.valueOf(actualEid));
        }

        // The two separators are single characters built separately, and the first goes between
        // source and eventId and the second between eventId and actualEid. Writing F and G for
        // them, source s, eventId e and actualEid a give sFeGa.
        char[] cArr3 = new char[1];
        // fill array
        cArr3[0] = (char) (0xeb9 ^ 0xe94);
        String firstSeparator = new String(cArr3).intern();
        char[] cArr4 = new char[1];
        // fill array
        cArr4[0] = (char) (0xffff8c10 ^ 0xffff8c33);
        String secondSeparator = new String(cArr4).intern();
        StringBuilder sb = new StringBuilder();
        // Any null argument is appended as "null" by StringBuilder.
        sb.append(source).append(firstSeparator).append(eventId).append(secondSeparator).append(actualEid);
        return sb.toString();
    }

    /**
     * Returns a new set and never changes keys. Null or empty input gives an empty HashSet.
     */
    public static Set<String> expandWithSuffixes(Set<String> keys) {
        if (keys == null || keys.size() == 0) {
            return new HashSet<String>();
        }

        HashSet<String> outSet = new HashSet<String>();
        // The constants are rebuilt and interned on each pass of the loop, so their cost grows
        // with the size of keys.
        for (String item : keys) {
            char[] cArr = new char[19];
            // fill array
            cArr[4] = (char) (0x3419 ^ 0x3478);
            cArr[13] = (char) (cArr[4] ^ 8);
            cArr[7] = (char) (cArr[13] ^ 29);
            cArr[8] = (char) (cArr[13] ^ 54);
            cArr[12] = (char) (cArr[8] ^ 57);
            cArr[14] = (char) (cArr[4] ^ 6);
            cArr[11] = (char) (cArr[14] ^ 9);
            cArr[9] = (char) (cArr[11] ^ 13);
            cArr[0] = (char) (cArr[12] ^ 57);
            cArr[18] = (char) (cArr[11] ^ 9);
            cArr[16] = (char) (cArr[18] ^ 19);
            cArr[15] = (char) (cArr[11] ^ 49);
            cArr[10] = (char) (cArr[16] ^ 27);
            cArr[5] = (char) (cArr[16] ^ 1);
            cArr[17] = (char) (cArr[10] ^ 14);
            cArr[6] = (char) (cArr[12] ^ 10);
            cArr[2] = (char) (cArr[10] ^ 10);
            cArr[3] = (char) (cArr[6] ^ 10);
            cArr[1] = (char) (cArr[12] ^ 2);
            // build result and make sure string get interned
            String keptValue = new String(cArr).intern();
            // An item equal to this constant is copied through once, with no suffixes. Each other
            // item, including null, yields three entries. For example, {x} gives x plus each of
            // the three suffixes, so three elements.
            if (keptValue.equals(item)) {
                outSet.add(keptValue);
            } else {

                char[] cArr2 = new char[5];
                // fill array
                cArr2[0] = (char) (0x414f ^ 0x4162);
                cArr2[4] = (char) (cArr2[0] ^ 95);
                cArr2[2] = (char) (cArr2[0] ^ 93);
                cArr2[3] = (char) (cArr2[2] ^ 21);
                cArr2[1] = (char) (cArr2[0] ^ 66);
                // build result and make sure string get interned
                String firstSuffix = new String(cArr2).intern();
                // Because the output is a HashSet, entries that collide, such as an item that
                // already ends in a suffix combining with another item, are stored once. The
                // result can therefore hold fewer than three entries per item.
                outSet.add(new StringBuilder().append(item).append(firstSuffix).toString());
                char[] cArr3 = new char[6];
                // fill array
                cArr3[1] = (char) (0xffffc786 ^ 0xffffc7eb);
                cArr3[5] = (char) (cArr3[1] ^ 25);
                cArr3[3] = (char) (cArr3[5] ^ 29);
                cArr3[4] = (char) (cArr3[5] ^ 26);
                cArr3[2] = (char) (cArr3[3] ^ 8);
                cArr3[0] = (char) (cArr3[2] ^ 76);
                // build result and make sure string get interned
                String secondSuffix = new String(cArr3).intern();
                // The second suffix is built by the same chained-XOR steps, so its assignments
                // must also keep their order.
                outSet.add(new StringBuilder().append(item).append(secondSuffix).toString());
                char[] cArr4 = new char[12];
                // fill array
                cArr4[1] = (char) (0xa0f ^ 0xa6b);
                cArr4[6] = (char) (cArr4[1] ^ 22);
                cArr4[10] = (char) (cArr4[1] ^ 7);
                cArr4[4] = (char) (cArr4[1] ^ 2);
                cArr4[3] = (char) (cArr4[4] ^ 0);
                cArr4[7] = (char) (cArr4[6] ^ 27);
                cArr4[11] = (char) (cArr4[1] ^ 29);
                cArr4[9] = (char) (cArr4[3] ^ 7);
                cArr4[0] = (char) (cArr4[7] ^ 68);
                cArr4[5] = (char) (cArr4[3] ^ 22);
                cArr4[8] = (char) (cArr4[6] ^ 4);
                cArr4[2] = (char) (cArr4[11] ^ 16);
                // build result and make sure string get interned
                String thirdSuffix = new String(cArr4).intern();
                // After this add, each non-matching item has its three suffixed forms in outSet.
                outSet.add(new StringBuilder().append(item).append(thirdSuffix).toString());
            }
        }

        return outSet;
    }

    /**
     * Writes value under a fixed main key and, only when type equals a built constant, writes
     * extraValue under a second fixed key. It writes into obj when given and returns that same
     * object, so the caller's object is changed in place.
     */
    public static JSONObject putJsonFields(JSONObject obj, String value, String extraValue, String type) {
        JSONObject js = obj;
        // A null obj is replaced by a new empty JSONObject, so the method never returns null.
        if (js == null) {
            js = new JSONObject();
        }

        try {
            char[] cArr = new char[7];
            // fill array
            cArr[2] = (char) (0x15e ^ 0x10e);
            cArr[5] = (char) (cArr[2] ^ 35);
            cArr[3] = (char) (cArr[2] ^ 49);
            cArr[6] = (char) (cArr[2] ^ 53);
            cArr[4] = (char) (cArr[2] ^ 37);
            cArr[0] = (char) (cArr[3] ^ 46);
            cArr[1] = (char) (cArr[6] ^ 11);
            // build result and make sure string get interned
            String extraType = new String(cArr).intern();
            // The extra key is written before the main key. A JSONException here skips the main
            // key too, because both puts share one try block.
            if (extraType.equals(type)) {

                char[] cArr2 = new char[15];
                // fill array
                cArr2[14] = (char) (0xffffb1b5 ^ 0xffffb1db);
                cArr2[10] = (char) (cArr2[14] ^ 15);
                cArr2[12] = (char) (cArr2[10] ^ 8);
                cArr2[5] = (char) (cArr2[14] ^ 26);
                cArr2[4] = (char) (cArr2[12] ^ 7);
                cArr2[6] = (char) (cArr2[10] ^ 62);
                cArr2[2] = (char) (cArr2[5] ^ 2);
                cArr2[11] = (char) (cArr2[14] ^ 26);
                cArr2[13] = (char) (cArr2[14] ^ 1);
                cArr2[9] = (char) (cArr2[12] ^ 27);
                cArr2[0] = (char) (cArr2[10] ^ 62);
                cArr2[8] = (char) (cArr2[5] ^ 1);
                cArr2[7] = (char) (cArr2[11] ^ 16);
                cArr2[1] = (char) (cArr2[8] ^ 16);
                cArr2[3] = (char) (cArr2[8] ^ 16);
                // build result and make sure string get interned
                String extraKey = new String(cArr2).intern();
                // On Android, putting a null value removes any mapping already held under that key
                // rather than storing null.
                js.put(extraKey, extraValue);
            }

            char[] cArr3 = new char[14];
            // fill array
            cArr3[7] = (char) (0x4797 ^ 0x47e3);
            cArr3[4] = (char) (cArr3[7] ^ 29);
            cArr3[10] = (char) (cArr3[4] ^ 7);
            cArr3[5] = (char) (cArr3[7] ^ 2);
            cArr3[9] = (char) (cArr3[10] ^ 49);
            cArr3[13] = (char) (cArr3[7] ^ 17);
            cArr3[11] = (char) (cArr3[5] ^ 23);
            cArr3[2] = (char) (cArr3[9] ^ 60);
            cArr3[12] = (char) (cArr3[9] ^ 50);
            cArr3[0] = (char) (cArr3[13] ^ 58);
            cArr3[6] = (char) (cArr3[2] ^ 10);
            cArr3[1] = (char) (cArr3[4] ^ 8);
            cArr3[3] = (char) (cArr3[12] ^ 25);
            cArr3[8] = (char) (cArr3[11] ^ 24);
            // build result and make sure string get interned
            String mainKey = new String(cArr3).intern();
            // Runs for every type, matching or not. A later call on the same object overwrites the
            // earlier main value.
            js.put(mainKey, value);
        } catch (JSONException e) {
            // On JSONException the error is only logged, and js is returned holding whatever puts
            // succeeded before the failure.
            char[] cArr4 = new char[17];
            // fill array
            cArr4[9] = (char) (0x267a ^ 0x2608);
            cArr4[11] = (char) (cArr4[9] ^ 28);
            cArr4[5] = (char) (cArr4[11] ^ 5);
            cArr4[6] = (char) (cArr4[5] ^ 68);
            cArr4[14] = (char) (cArr4[11] ^ 26);
            cArr4[13] = (char) (cArr4[11] ^ 59);
            cArr4[1] = (char) (cArr4[11] ^ 3);
            cArr4[10] = (char) (cArr4[6] ^ 70);
            cArr4[7] = (char) (cArr4[11] ^ 29);
            cArr4[16] = (char) (cArr4[5] ^ 7);
            cArr4[4] = (char) (cArr4[10] ^ 13);
            cArr4[0] = (char) (cArr4[1] ^ 5);
            cArr4[15] = (char) (cArr4[1] ^ 4);
            cArr4[3] = (char) (cArr4[1] ^ 62);
            cArr4[2] = (char) (cArr4[7] ^ 0);
            cArr4[8] = (char) (cArr4[14] ^ 0);
            cArr4[12] = (char) (cArr4[15] ^ 14);
            // build result and make sure string get interned
            String TAG_LOG = new String(cArr4).intern();
            char[] cArr5 = new char[32];
            // fill array
            cArr5[11] = (char) (0x455f ^ 0x452b);
            cArr5[24] = (char) (cArr5[11] ^ 12);
            cArr5[1] = (char) (cArr5[24] ^ 29);
            cArr5[4] = (char) (cArr5[24] ^ 14);
            cArr5[3] = (char) (cArr5[1] ^ 32);
            cArr5[15] = (char) (cArr5[4] ^ 94);
            cArr5[2] = (char) (cArr5[15] ^ 92);
            cArr5[8] = (char) (cArr5[11] ^ 55);
            cArr5[28] = (char) (cArr5[2] ^ 0);
            cArr5[26] = (char) (cArr5[8] ^ 38);
            cArr5[13] = (char) (cArr5[15] ^ 70);
            cArr5[29] = (char) (cArr5[8] ^ 42);
            cArr5[14] = (char) (cArr5[3] ^ 49);
            cArr5[30] = (char) (cArr5[8] ^ 44);
            cArr5[16] = (char) (cArr5[26] ^ 76);
            cArr5[5] = (char) (cArr5[30] ^ 10);
            cArr5[0] = (char) (cArr5[2] ^ 19);
            cArr5[31] = (char) (cArr5[29] ^ 7);
            cArr5[22] = (char) (cArr5[4] ^ 56);
            cArr5[10] = (char) (cArr5[11] ^ 26);
            cArr5[9] = (char) (cArr5[1] ^ 10);
            cArr5[21] = (char) (cArr5[1] ^ 42);
            cArr5[27] = (char) (cArr5[14] ^ 4);
            cArr5[23] = (char) (cArr5[28] ^ 49);
            cArr5[18] = (char) (cArr5[16] ^ 9);
            cArr5[6] = (char) (cArr5[23] ^ 43);
            cArr5[12] = (char) (cArr5[24] ^ 29);
            cArr5[25] = (char) (cArr5[1] ^ 6);
            cArr5[20] = (char) (cArr5[14] ^ 39);
            cArr5[19] = (char) (cArr5[13] ^ 36);
            cArr5[17] = (char) (cArr5[26] ^ 95);
            cArr5[7] = (char) (cArr5[21] ^ 59);
            LogUtil.log(TAG_LOG, new String(cArr5).intern());
        }

        // The same object that was filled above is returned, either the caller's obj or the new
        // one made for a null obj.
        return js;
    }

}
