/*
 * Stand-in for JsonUtils2 of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import org.json.JSONObject;

/**
 * Null-safe reads from the remote configuration.
 */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static String getString(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    public static Integer getInteger(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optInt(key) : null;
    }
}
