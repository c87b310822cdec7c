/*
 * Stand-in for TimestampedTable of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section whose rows are sent together under one flush time.
 */
public class TimestampedTable extends SensorPayload {
    private long timestamp;

    public TimestampedTable(String section, String... names) {
        super(section, names);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("timestamp", timestamp);
    }
}
