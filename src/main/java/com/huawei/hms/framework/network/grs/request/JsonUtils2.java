/*
 * Merges two JSON documents, each holding a string array under the same fixed key, into one
 * document whose array under that key is the union of both.
 */
package com.huawei.hms.framework.network.grs.request;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    public JsonUtils2() {
    }

    /**
     * Equal inputs are returned as they are, without parsing. Otherwise both are merged, and a
     * JSONException from malformed JSON or a missing key reaches the caller.
     */
    public static String mergeJsonArrays(String first, String second) throws JSONException {
        return !first.equals(second) ? mergeJsonArraysInternal(first, second) : first;
    }

    private static String mergeJsonArraysInternal(String first, String second) throws JSONException {
        // The HashSet removes duplicates but keeps no order. For example, ["a","b"] and ["b","c"]
        // give a, b and c once each, in an unspecified order.
        Set<String> merged = new HashSet<>();
        char[] keyChars = new char[8];
        keyChars[0] = (char) (0xffff9cff ^ 0xffff9c8c);
        keyChars[7] = (char) (keyChars[0] ^ 0);
        keyChars[4] = (char) (keyChars[7] ^ 0x1a);
        keyChars[6] = (char) (keyChars[0] ^ 0x16);
        keyChars[3] = (char) (keyChars[0] ^ 5);
        keyChars[2] = (char) (keyChars[0] ^ 1);
        keyChars[1] = (char) (keyChars[7] ^ 0x16);
        keyChars[5] = (char) (keyChars[3] ^ 0x15);
        String key = new String(keyChars).intern();
        JSONArray array;
        int index;
        // A null or empty side is skipped, so the other side's values alone make up the result.
        if (!TextUtils.isEmpty(first)) {
            array = new JSONObject(first).getJSONArray(key);

            for(index = 0; index < array.length(); ++index) {
                merged.add(array.getString(index));
            }
        }

        if (!TextUtils.isEmpty(second)) {
            array = new JSONObject(second).getJSONArray(key);

            for(index = 0; index < array.length(); ++index) {
                merged.add(array.getString(index));
            }
        }

        // Empty arrays on both sides, or both inputs empty, give an empty string rather than an
        // empty JSON object.
        if (merged.isEmpty()) {
            return "";
        } else {
            JSONObject result = new JSONObject();
            JSONArray resultArray = new JSONArray();

            for (String value : merged) {
                resultArray.put(value);
            }

            result.put(key, resultArray);
            return result.toString();
        }
    }
}
