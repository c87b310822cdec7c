/*
 * Static helpers that convert data between org.json arrays and objects, Android Bundles and string
 * maps. They share no mutable state: the only static data is a one-element name list, built once
 * when the class loads from a character table and then frozen. Each converter works alone and
 * returns a new container, except the array limiter, which can hand back its input unchanged.
 * Parse and put failures are never thrown to the caller; the affected element is skipped or a
 * default is kept, and a warning is written through HiLog.w with a tag and message that are also
 * built from character tables.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class dm {
    /**
     * Backing array for klm; it holds exactly one string, filled in by the static initializer
     * below.
     */
    private static final String[] lmn;
    /**
     * Read-only view over lmn, passed to dl.lmn when lmn(JSONObject) filters keys; callers cannot
     * add to it or remove from it.
     */
    private static final List<String> klm;

    static {
        // Each char comes from XOR against an earlier entry, so the assignments must run in this
        // order; the index order in the array is what gives the final text.
        String[] names = new String[1];
        char[] chars = new char[14];
        chars[12] = (char) (0x2f2e ^ 0x2f48);
        chars[0] = (char) (chars[12] ^ 0x39);
        chars[10] = (char) (chars[0] ^ 0x36);
        chars[8] = (char) (chars[12] ^ 8);
        chars[6] = (char) (chars[12] ^ 0xf);
        chars[13] = (char) (chars[6] ^ 6);
        chars[2] = (char) (chars[12] ^ 7);
        chars[5] = (char) (chars[6] ^ 8);
        chars[3] = (char) (chars[2] ^ 0xc);
        chars[9] = (char) (chars[13] ^ 0x30);
        chars[1] = (char) (chars[10] ^ 0xa);
        chars[7] = (char) (chars[8] ^ 9);
        chars[4] = (char) (chars[3] ^ 0x1d);
        chars[11] = (char) (chars[10] ^ 7);
        names[0] = new String(chars).intern();
        lmn = names;
        // Arrays.asList keeps lmn as its backing store, and the unmodifiable wrapper blocks writes
        // through the list itself.
        klm = Collections.unmodifiableList(Arrays.asList(lmn));
    }

    /**
     * Collects the elements of the array that are JSON objects, in their original order. Any
     * element that getJSONObject rejects, such as a number or a string, is logged and left out, so
     * the result can be shorter than the input. For example, [{"a":1}, 5, {"b":2}] gives a
     * two-element list. The array must not be null, because length() is called on it before
     * anything else.
     */
    public static List<JSONObject> klm(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(array.getJSONObject(i));
            } catch (JSONException e) {
                // The tag and message are rebuilt on every failure, so a long array of bad
                // elements writes one warning per element.
                char[] tagChars = new char[13];
                tagChars[3] = (char) (0x5153 ^ 0x5125);
                tagChars[1] = (char) (tagChars[3] ^ 0x19);
                tagChars[0] = (char) (tagChars[1] ^ 0x2c);
                tagChars[11] = (char) (tagChars[1] ^ 0);
                tagChars[6] = (char) (tagChars[3] ^ 2);
                tagChars[12] = (char) (tagChars[11] ^ 0xb);
                tagChars[8] = (char) (tagChars[6] ^ 0x11);
                tagChars[7] = (char) (tagChars[12] ^ 0x29);
                tagChars[9] = (char) (tagChars[3] ^ 2);
                tagChars[5] = (char) (tagChars[11] ^ 0x1d);
                tagChars[4] = (char) (tagChars[1] ^ 0xa);
                tagChars[2] = (char) (tagChars[1] ^ 1);
                tagChars[10] = (char) (tagChars[0] ^ 0x2b);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[33];
                messageChars[7] = (char) (0x6a8a ^ 0x6af8);
                messageChars[30] = (char) (messageChars[7] ^ 0x17);
                messageChars[9] = (char) (messageChars[7] ^ 0xb);
                messageChars[1] = (char) (messageChars[9] ^ 0xa);
                messageChars[21] = (char) (messageChars[30] ^ 0x11);
                messageChars[31] = (char) (messageChars[1] ^ 0x10);
                messageChars[25] = (char) (messageChars[7] ^ 0x1d);
                messageChars[19] = (char) (messageChars[21] ^ 0x1a);
                messageChars[8] = (char) (messageChars[9] ^ 0x18);
                messageChars[18] = (char) (messageChars[21] ^ 0x54);
                messageChars[26] = (char) (messageChars[30] ^ 0xb);
                messageChars[20] = (char) (messageChars[31] ^ 0xc);
                messageChars[27] = (char) (messageChars[8] ^ 0x2e);
                messageChars[6] = (char) (messageChars[21] ^ 6);
                messageChars[28] = (char) (messageChars[6] ^ 0x10);
                messageChars[22] = (char) (messageChars[1] ^ 0x53);
                messageChars[13] = (char) (messageChars[19] ^ 0xb);
                messageChars[5] = (char) (messageChars[27] ^ 0x2e);
                messageChars[14] = (char) (messageChars[8] ^ 0xc);
                messageChars[3] = (char) (messageChars[30] ^ 0xb);
                messageChars[15] = (char) (messageChars[8] ^ 0x41);
                messageChars[12] = (char) (messageChars[13] ^ 0x11);
                messageChars[2] = (char) (messageChars[25] ^ 0);
                messageChars[17] = (char) (messageChars[1] ^ 0);
                messageChars[32] = (char) (messageChars[9] ^ 0xd);
                messageChars[10] = (char) (messageChars[8] ^ 0x41);
                messageChars[0] = (char) (messageChars[26] ^ 4);
                messageChars[11] = (char) (messageChars[2] ^ 6);
                messageChars[16] = (char) (messageChars[27] ^ 0x26);
                messageChars[23] = (char) (messageChars[17] ^ 0x19);
                messageChars[4] = (char) (messageChars[32] ^ 0x54);
                messageChars[29] = (char) (messageChars[2] ^ 5);
                messageChars[24] = (char) (messageChars[18] ^ 0x53);
                HiLog.w(tag, new String(messageChars).intern());
            }
        }
        // Never null; an empty array or one with no object elements gives an empty, mutable
        // ArrayList.
        return list;
    }

    /**
     * Returns null for null input and otherwise a new Bundle from clone(), so adding or removing
     * keys on the result does not change the caller's Bundle.
     */
    public static Bundle lmn(Bundle bundle) {
        return bundle == null ? null : (Bundle) bundle.clone();
    }

    /**
     * Turns every value into text with String.valueOf, so a null value becomes the string "null"
     * and an Integer 7 becomes "7". A null or empty input gives an empty HashMap, never null.
     */
    public static Map<String, String> klm(Map<String, Object> map) {
        Map<String, String> result = new HashMap<>();
        if (map != null && map.size() != 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Keys are copied as they are; a null key, if the source map allows one, carries
                // over to the HashMap.
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Reads one top-level field of a JSON text. It parses the whole text on every call, so looking
     * up several keys this way parses the same text several times.
     */
    public static String lmn(String json, String key) {
        boolean jsonEmpty = TextUtils.isEmpty(json);
        // This zero-length string is the fallback result, kept when either argument is empty or
        // when parsing or the lookup fails.
        String value = new String(new char[0]).intern();
        // TextUtils.isEmpty treats both null and zero length as empty, so neither argument needs
        // its own null check.
        if (!jsonEmpty && !TextUtils.isEmpty(key)) {
            try {
                // getString throws JSONException both for malformed JSON and for a missing key, so
                // both cases fall through to the warning below. Values that are not strings, such
                // as numbers, are turned into text instead of failing.
                value = new JSONObject(json).getString(key);
            } catch (JSONException e) {
                // After the warning, value still holds the fallback, so callers cannot tell a
                // failed parse from a field that is missing.
                char[] tagChars = new char[13];
                tagChars[11] = (char) (0xffff8861 ^ 0xffff880e);
                tagChars[3] = (char) (tagChars[11] ^ 0x19);
                tagChars[6] = (char) (tagChars[3] ^ 2);
                tagChars[10] = (char) (tagChars[11] ^ 7);
                tagChars[5] = (char) (tagChars[11] ^ 0x1d);
                tagChars[7] = (char) (tagChars[11] ^ 0x22);
                tagChars[9] = (char) (tagChars[11] ^ 0x1b);
                tagChars[8] = (char) (tagChars[9] ^ 0x11);
                tagChars[4] = (char) (tagChars[5] ^ 0x17);
                tagChars[2] = (char) (tagChars[3] ^ 0x18);
                tagChars[12] = (char) (tagChars[6] ^ 0x10);
                tagChars[0] = (char) (tagChars[11] ^ 0x2c);
                tagChars[1] = (char) (tagChars[3] ^ 0x19);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[53];
                messageChars[20] = (char) (0xffffaadf ^ 0xffffaabb);
                messageChars[9] = (char) (messageChars[20] ^ 0x10);
                messageChars[7] = (char) (messageChars[9] ^ 0x11);
                messageChars[52] = (char) (messageChars[9] ^ 0x5a);
                messageChars[37] = (char) (messageChars[20] ^ 1);
                messageChars[43] = (char) (messageChars[7] ^ 8);
                messageChars[6] = (char) (messageChars[9] ^ 0x17);
                messageChars[23] = (char) (messageChars[9] ^ 0x1b);
                messageChars[42] = (char) (messageChars[23] ^ 0);
                messageChars[26] = (char) (messageChars[37] ^ 7);
                messageChars[10] = (char) (messageChars[9] ^ 0x1d);
                messageChars[48] = (char) (messageChars[6] ^ 0xd);
                messageChars[18] = (char) (messageChars[43] ^ 1);
                messageChars[36] = (char) (messageChars[23] ^ 4);
                messageChars[50] = (char) (messageChars[52] ^ 0x5a);
                messageChars[0] = (char) (messageChars[36] ^ 0x21);
                messageChars[13] = (char) (messageChars[43] ^ 0x57);
                messageChars[38] = (char) (messageChars[23] ^ 0x16);
                messageChars[45] = (char) (messageChars[9] ^ 0x1e);
                messageChars[32] = (char) (messageChars[23] ^ 0x1b);
                messageChars[15] = (char) (messageChars[36] ^ 0x2d);
                messageChars[22] = (char) (messageChars[50] ^ 0);
                messageChars[40] = (char) (messageChars[32] ^ 0x12);
                messageChars[35] = (char) (messageChars[10] ^ 0x49);
                messageChars[3] = (char) (messageChars[35] ^ 0x6e);
                messageChars[16] = (char) (messageChars[18] ^ 0xd);
                messageChars[44] = (char) (messageChars[3] ^ 0x6e);
                messageChars[41] = (char) (messageChars[23] ^ 0x1d);
                messageChars[39] = (char) (messageChars[44] ^ 0);
                messageChars[14] = (char) (messageChars[10] ^ 0x49);
                messageChars[21] = (char) (messageChars[0] ^ 0x6a);
                messageChars[19] = (char) (messageChars[42] ^ 0xa);
                messageChars[25] = (char) (messageChars[38] ^ 0x16);
                messageChars[1] = (char) (messageChars[19] ^ 0x36);
                messageChars[51] = (char) (messageChars[7] ^ 0x17);
                messageChars[5] = (char) (messageChars[13] ^ 0x42);
                messageChars[34] = (char) (messageChars[43] ^ 8);
                messageChars[12] = (char) (messageChars[38] ^ 0x17);
                messageChars[28] = (char) (messageChars[38] ^ 0x18);
                messageChars[8] = (char) (messageChars[19] ^ 0x15);
                messageChars[47] = (char) (messageChars[14] ^ 0x4f);
                messageChars[33] = (char) (messageChars[50] ^ 0x1c);
                messageChars[46] = (char) (messageChars[39] ^ 0x53);
                messageChars[24] = (char) (messageChars[33] ^ 0x48);
                messageChars[29] = (char) (messageChars[47] ^ 6);
                messageChars[30] = (char) (messageChars[32] ^ 0x1a);
                messageChars[27] = (char) (messageChars[25] ^ 0x1b);
                messageChars[17] = (char) (messageChars[13] ^ 0x53);
                messageChars[11] = (char) (messageChars[28] ^ 0xe);
                messageChars[31] = (char) (messageChars[28] ^ 0x41);
                messageChars[4] = (char) (messageChars[5] ^ 0x3d);
                messageChars[2] = (char) (messageChars[18] ^ 0x23);
                messageChars[49] = (char) (messageChars[7] ^ 0x36);
                HiLog.w(tag, new String(messageChars).intern());
            }
        }
        // Never null: the result is either the looked-up text or the fallback.
        return value;
    }

    /**
     * Copies a JSON object into a string map while treating one key specially and leaving some
     * keys out. A key that matches the string built below gets its value from av.lmn().lmn.def
     * instead of from the object. Every other key goes through dl.lmn(key, klm), and when that
     * returns true the key is skipped. A null or empty object gives an empty map.
     */
    public static Map<String, String> lmn(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null && object.length() != 0) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The comparison string is rebuilt from its char table on every pass of the loop;
                // its text does not depend on the key.
                char[] chars = new char[19];
                chars[12] = (char) (0x6137 ^ 0x6168);
                chars[11] = (char) (chars[12] ^ 0x31);
                chars[0] = (char) (chars[11] ^ 0x31);
                chars[9] = (char) (chars[11] ^ 7);
                chars[16] = (char) (chars[11] ^ 0x1c);
                chars[17] = (char) (chars[11] ^ 0xb);
                chars[4] = (char) (chars[12] ^ 0x2b);
                chars[5] = (char) (chars[11] ^ 0x1c);
                chars[2] = (char) (chars[12] ^ 0x3a);
                chars[7] = (char) (chars[12] ^ 0x3c);
                chars[13] = (char) (chars[4] ^ 7);
                chars[8] = (char) (chars[0] ^ 0x2b);
                chars[6] = (char) (chars[7] ^ 0xa);
                chars[15] = (char) (chars[13] ^ 0x12);
                chars[3] = (char) (chars[0] ^ 0x2c);
                chars[1] = (char) (chars[15] ^ 0x13);
                chars[14] = (char) (chars[12] ^ 0x37);
                chars[18] = (char) (chars[7] ^ 7);
                chars[10] = (char) (chars[13] ^ 0x1c);
                String value;
                // The equality check runs before the dl.lmn filter, so the special key is always
                // kept, even if the filter would reject it.
                if (new String(chars).intern().equals(key)) {
                    // Concatenating with "" turns the def field into a string whatever its type;
                    // the object's own value for this key is ignored.
                    value = "" + av.lmn().lmn.def;
                } else {
                    if (dl.lmn(key, klm)) {
                        continue;
                    }
                    // optString returns a fallback instead of throwing, and values that are not
                    // strings, such as numbers or nested objects, come back as their JSON text.
                    value = object.optString(key);
                }
                // Each key comes once from keys(), so no entry overwrites another.
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Inverse of klm(JSONArray): puts each object into a new JSONArray in list order. The list
     * must not be null, because it is iterated directly.
     */
    public static JSONArray lmn(List<JSONObject> list) {
        JSONArray array = new JSONArray();
        for (JSONObject object : list) {
            array.put(object);
        }
        return array;
    }

    // Returns the array itself when it has at most 1000 elements, otherwise a copy of its first 1000.
    public static JSONArray lmn(JSONArray array) {
        // A null array becomes a new empty array, so callers always get a non-null result.
        if (array == null) {
            return new JSONArray();
        }
        // When length is 1000 or less, the same instance is returned, so later changes by the
        // caller show up in both. For example, 1000 elements return the input itself, while 1500
        // elements produce a new array built from indices 0 to 999.
        if (1000 >= array.length()) {
            return array;
        }
        // Only the first 1000 indices are copied; the elements past index 999 are dropped without
        // any warning.
        JSONArray limited = new JSONArray();
        for (int i = 0; i < 1000; i++) {
            try {
                // When get fails for an index, that element is logged and left out rather than
                // replaced, so the copy can hold fewer than 1000 elements and later elements move
                // down one place.
                limited.put(array.get(i));
            } catch (JSONException e) {
                char[] tagChars = new char[13];
                tagChars[8] = (char) (0xffffd204 ^ 0xffffd261);
                tagChars[0] = (char) (tagChars[8] ^ 0x26);
                tagChars[1] = (char) (tagChars[8] ^ 0xa);
                tagChars[12] = (char) (tagChars[1] ^ 0xb);
                tagChars[9] = (char) (tagChars[0] ^ 0x37);
                tagChars[11] = (char) (tagChars[8] ^ 0xa);
                tagChars[2] = (char) (tagChars[11] ^ 1);
                tagChars[3] = (char) (tagChars[0] ^ 0x35);
                tagChars[6] = (char) (tagChars[3] ^ 2);
                tagChars[4] = (char) (tagChars[3] ^ 0x13);
                tagChars[10] = (char) (tagChars[3] ^ 0x1e);
                tagChars[7] = (char) (tagChars[2] ^ 0x23);
                tagChars[5] = (char) (tagChars[11] ^ 0x1d);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[24];
                messageChars[20] = (char) (0xffffecca ^ 0xffffecb8);
                messageChars[14] = (char) (messageChars[20] ^ 0);
                messageChars[10] = (char) (messageChars[20] ^ 0x21);
                messageChars[2] = (char) (messageChars[14] ^ 7);
                messageChars[4] = (char) (messageChars[2] ^ 0x16);
                messageChars[6] = (char) (messageChars[14] ^ 6);
                messageChars[16] = (char) (messageChars[14] ^ 0x13);
                messageChars[3] = (char) (messageChars[2] ^ 0x1b);
                messageChars[7] = (char) (messageChars[2] ^ 0x10);
                messageChars[12] = (char) (messageChars[16] ^ 0x2f);
                messageChars[9] = (char) (messageChars[20] ^ 0x38);
                messageChars[17] = (char) (messageChars[14] ^ 0xb);
                messageChars[22] = (char) (messageChars[16] ^ 0xe);
                messageChars[21] = (char) (messageChars[3] ^ 0x1c);
                messageChars[15] = (char) (messageChars[3] ^ 0x1c);
                messageChars[8] = (char) (messageChars[15] ^ 0x52);
                messageChars[13] = (char) (messageChars[12] ^ 0xf);
                messageChars[19] = (char) (messageChars[8] ^ 0x45);
                messageChars[1] = (char) (messageChars[17] ^ 0xb);
                messageChars[11] = (char) (messageChars[9] ^ 5);
                messageChars[0] = (char) (messageChars[16] ^ 0x15);
                messageChars[5] = (char) (messageChars[20] ^ 0x13);
                messageChars[18] = (char) (messageChars[10] ^ 0x73);
                messageChars[23] = (char) (messageChars[5] ^ 0x13);
                HiLog.w(tag, new String(messageChars).intern());
            }
        }
        // Only reached when the input had more than 1000 elements, so this is always a new array
        // and never the input itself.
        return limited;
    }

    /**
     * Builds a JSONObject from string pairs. Unlike klm(Map), a null or empty map gives null here
     * rather than an empty container, so callers must check the result for null.
     */
    public static JSONObject lmn(Map<String, String> map) {
        if (map != null && map.size() != 0) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    // An entry whose put throws JSONException is logged and skipped, and the
                    // remaining entries are still added.
                    object.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    // One warning is written for each failing entry, and the partly filled object
                    // is still returned below.
                    char[] tagChars = new char[13];
                    tagChars[12] = (char) (0xffffc4b7 ^ 0xffffc4d3);
                    tagChars[10] = (char) (tagChars[12] ^ 0xc);
                    tagChars[11] = (char) (tagChars[10] ^ 7);
                    tagChars[4] = (char) (tagChars[10] ^ 0xd);
                    tagChars[5] = (char) (tagChars[4] ^ 0x17);
                    tagChars[8] = (char) (tagChars[4] ^ 0);
                    tagChars[9] = (char) (tagChars[12] ^ 0x10);
                    tagChars[7] = (char) (tagChars[5] ^ 0x3f);
                    tagChars[6] = (char) (tagChars[12] ^ 0x10);
                    tagChars[3] = (char) (tagChars[4] ^ 0x13);
                    tagChars[2] = (char) (tagChars[9] ^ 0x1a);
                    tagChars[0] = (char) (tagChars[11] ^ 0x2c);
                    tagChars[1] = (char) (tagChars[7] ^ 0x22);
                    String tag = new String(tagChars).intern();
                    char[] messageChars = new char[21];
                    messageChars[9] = (char) (0xffff890e ^ 0xffff8961);
                    messageChars[13] = (char) (messageChars[9] ^ 0x17);
                    messageChars[16] = (char) (messageChars[13] ^ 8);
                    messageChars[4] = (char) (messageChars[16] ^ 4);
                    messageChars[15] = (char) (messageChars[4] ^ 0x11);
                    messageChars[1] = (char) (messageChars[4] ^ 0x15);
                    messageChars[20] = (char) (messageChars[9] ^ 1);
                    messageChars[17] = (char) (messageChars[9] ^ 0x1b);
                    messageChars[10] = (char) (messageChars[1] ^ 0xf);
                    messageChars[14] = (char) (messageChars[17] ^ 0x17);
                    messageChars[5] = (char) (messageChars[15] ^ 0xa);
                    messageChars[6] = (char) (messageChars[20] ^ 0x4e);
                    messageChars[19] = (char) (messageChars[5] ^ 0);
                    messageChars[12] = (char) (messageChars[10] ^ 0xb);
                    messageChars[11] = (char) (messageChars[5] ^ 0x4f);
                    messageChars[8] = (char) (messageChars[4] ^ 7);
                    messageChars[18] = (char) (messageChars[20] ^ 7);
                    messageChars[3] = (char) (messageChars[9] ^ 0x4f);
                    messageChars[7] = (char) (messageChars[20] ^ 4);
                    messageChars[2] = (char) (messageChars[1] ^ 0x11);
                    messageChars[0] = (char) (messageChars[2] ^ 0x1d);
                    HiLog.w(tag, new String(messageChars).intern());
                }
            }
            return object;
        }
        // Reached for both a null map and a map with zero entries.
        return null;
    }
}
