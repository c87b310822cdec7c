/*
 * Holds one named section of collected data as a table, with column names fixed at construction
 * and a growing list of rows, each row being the value list of one ParamBuilder. A parallel counts
 * list stores a byte size for each row, so the total size is the header length plus the sum of the
 * row sizes. Sections with the same name can be merged, renumbered with a running index in the
 * first column, trimmed to their newest rows and serialised to JSON. When serialising, the API
 * level from the held BuildInfo decides how the rows are converted.
 */
package com.dortevik.revelocksdklib.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorPayload implements JsonConvertible {

    /**
     * Public section names; none of them is read inside this class.
     */
    public static final String TOUCHES_KEY = "mobileTouches";
    public static final String SLIDES_KEY = "mobileSlides";
    public static final String MB_ENV_KEY = "mbEnv";
    public static final String APPS_KEY = "mobileApps";
    public static final String LOCATION_APPS_KEY = "mobileLocationApps";
    public static final String KEYSTROKES_LOGIN_KEY = "mobileKeystrokesLogin";
    public static final String KEYSTROKES_KEY = "mobileKeystrokes";
    public static final String BIOMETRICS_LOGIN_KEY = "mobileBiometricsLogin";
    public static final String TELEPHONY_KEY = "mobileTelephony";
    public static final String ACCELEROMETER_KEY = "mobileAccelerometer";
    public static final String GYROSCOPE_KEY = "mobileGyroscope";
    public static final String LIGHT_KEY = "mobileLight";
    public static final String PROXIMITY_KEY = "mobileProximity";
    public static final String SCREEN_ORIENTATION_KEY = "mobileScreenOrientation";
    public static final String ORIENTATION_KEY = "mobileOrientation";
    public static final String NETWORK_KEY = "mobileNetwork";
    public static final String NETWORK_STATUS_KEY = "mobileNetworkStatus";
    public static final String BATTERY_KEY = "mobileBattery";
    public static final String CLIPBOARD_KEY = "mobileClipboard";
    public static final String CUSTOMER_APP_KEY = "mobileCustomerApp";
    public static final String DEVICE_CONFIG_KEY = "mobileDeviceConfig";
    public static final String DEVICE_STATUS_KEY = "mobileDeviceStatus";
    public static final String DEVICE_SPECS_KEY = "mobileDeviceSpecs";
    public static final String TELEPHONY_GSM_KEY = "mobileTelephonyGsm";
    public static final String INTEGRITY_KEY = "mobileIntegrity";
    public static final String KEEP_ALIVE_KEY = "keepAlive";

    protected BuildInfo sysInfo;

    /**
     * records and counts stay the same length because addEntry, merge and trimTo change them
     * together, and trimTo depends on that when it cuts both lists by the same max.
     */
    private final List<String> names;
    private List<List<Object>> records;
    protected List<Integer> counts;
    protected String name;
    /**
     * Sum of the character lengths of all column names, computed once in the constructor.
     */
    protected int headerLength;

    public SensorPayload(String section, String ... names) {
        sysInfo = new BuildInfo();
        counts = new ArrayList<>();
        headerLength = 0;

        this.names = new ArrayList<>();
        records = new ArrayList<>();
        name = section;
        // The varargs array is copied into a new list, so later changes to the caller's array do
        // not alter the columns.
        this.names.addAll(Arrays.asList(names));
        // A null column name throws NullPointerException here.
        for (String s : names) {
            headerLength += s.length();
        }
    }

    public void addEntry(ParamBuilder values) {
        // A null builder is ignored and adds neither a row nor a count.
        if (values == null) {
            return;
        }
        records.add(values.getValues());
        counts.add(values.getByteSize());
    }

    public int getHeaderLength() {
        return headerLength;
    }

    /**
     * Adds up the per-row byte sizes: counts 12, 8 and 20 give 40, and no rows give 0.
     */
    public int getCountTotal() {
        int x = 0;
        for (Integer i : counts) {
            x += i;
        }
        return x;
    }

    /**
     * For example, a header length of 30 and a counts total of 40 give 70.
     */
    public int getTotalLength() {
        return getHeaderLength() + getCountTotal();
    }

    public BuildInfo getSysInfo() {
        return sysInfo;
    }

    // Matches a section name given as a String.
    @Override
    public boolean equals(Object other) {
        // Under this test a SensorPayload never equals another SensorPayload, only a String equal
        // to its name.
        if (other instanceof String) {
            return other.equals(name);
        }
        return false;
    }

    public List<List<Object>> getRecords() {
        return records;
    }

    public List<String> getNames() {
        return names;
    }

    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {

            // A JSONException is swallowed, and a zero-length string is returned instead of
            // throwing.
            return new String(new char[0]).intern();
        }
    }

    public void merge(SensorPayload other) {
        // A null other, or a section with a different name, leaves this one unchanged.
        if (other == null || !name.equals(other.getName())) {
            return;
        }
        // The other section's row lists are added as the same objects, so later edits made through
        // either section show in both.
        records.addAll(other.getRecords());
        counts.addAll(other.counts);
    }

    // Overwrites the first value of each record with a running index.
    public int renumber(int offset) {
        for (List l : records) {
            // For offset 10 and three rows, the first values become 10, 11 and 12, and 13 is
            // returned so the next section can continue the numbering.
            l.set(0, offset++);
        }
        return offset;
    }

    /**
     * Wraps each row in a JSONArray and converts it element by element through convertArray.
     */
    private JSONArray toNestedJson(List<List<Object>> input) {
        JSONArray result = new JSONArray();
        for (List record : input) {
            result.put(convertArray(new JSONArray(record)));
        }
        return result;
    }

    private JSONArray convertArray(JSONArray input) {
        try {
            JSONArray newArray = new JSONArray();
            for (int i = 0; i < input.length(); i++) {
                // null entries stay null in the output.
                if (input.isNull(i)) {
                    newArray.put(null);
                } else if (input.get(i) instanceof Double[]) {
                    Double[] array = ((Double[]) input.get(i));
                    JSONArray jsonArray = new JSONArray();
                    for (int j = 0; j <= array.length - 1; j++) {
                        jsonArray.put(array[j]);
                    }
                    newArray.put(jsonArray);
                } else {
                    // Nested Lists are converted recursively, and any other value is put
                    // unchanged.
                    newArray.put(input.get(i) instanceof List ? convertArray(new JSONArray((List) input.get(i))) : input.get(i));
                }
            }
            return newArray;
        } catch (JSONException ignored) {

        }
        // If a lookup throws, the partly built array is discarded and an empty JSONArray is
        // returned, so one bad row becomes an empty entry rather than an exception.
        return new JSONArray();
    }

    /**
     * Keeps the newest max records, which are the ones at the end of the list. counts is cut the
     * same way so the two lists stay aligned. For example, 5 records with max 2 keep the last two,
     * and max 0 clears both lists. The results are new lists holding copies of the kept entries. A
     * negative max throws IndexOutOfBoundsException.
     */
    public void trimTo(int max) {
        if (records.size() > max) {
            records = new ArrayList<>(records.subList(records.size() - max, records.size()));
            counts = new ArrayList<>(counts.subList(counts.size() - max, counts.size()));
        }
    }

    public void setSysInfo(BuildInfo sysInfo) {
        this.sysInfo = sysInfo;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // sysInfo is created in the constructor and can be replaced through setSysInfo; it must be
        // non-null here.
        int level = sysInfo.getSdkInt();
        // Both JSON keys are built from a seed character and XOR steps, and each slot reads one
        // set before it, so the order of these statements matters.
        char[] chars = new char[4];
        chars[1] = (char) (0xffffc16a ^ 0xffffc10b);
        chars[3] = (char) (chars[1] ^ 0);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[0] = (char) (chars[3] ^ 5);
        String recordsKey = new String(chars).intern();
        chars = new char[4];
        chars[2] = (char) (0xffffb1e7 ^ 0xffffb194);
        chars[3] = (char) (chars[2] ^ 0x10);
        chars[0] = (char) (chars[3] ^ 7);
        chars[1] = (char) (chars[3] ^ 6);
        String namesKey = new String(chars).intern();
        JSONObject json;
        // At level 19 and above, JSONArray receives the row lists directly.
        if (level >= 19) {
            json = new JSONObject()
                    .put(namesKey, new JSONArray(names))
                    .put(recordsKey, new JSONArray(records));
        } else {
            // Below level 19 nested values are converted element by element.
            json = new JSONObject()
                    .put(namesKey, new JSONArray(names))
                    .put(recordsKey, toNestedJson(records));
        }
        return json;
    }

}
