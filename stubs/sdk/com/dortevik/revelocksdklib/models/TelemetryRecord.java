/*
 * Stand-in for TelemetryRecord of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One batch sent to the collection server: the identities and every pending section in extras.
 */
public class TelemetryRecord implements JsonConvertible {
    public int id;
    public String label;
    public String value;
    public String name;
    public String details;
    public long timestamp;
    public int count;
    public String token;
    public JSONObject extras;

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("session", label)
                .put("user", value)
                .put("device", name)
                .put("androidId", details)
                .put("tst", timestamp)
                .put("count", count)
                .put("type", token)
                .put("data", extras);
    }
}
