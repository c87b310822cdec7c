/*
 * Gives callers one shared entry point that turns event data into JSON objects and hands them to
 * the HaEventManager singleton. init must supply a Context; the first non-null context is kept and
 * used to initialise HaEventManager, and later calls change nothing. recordEvent and
 * recordEventWithTime convert a string map with toJson and then either queue the event or save it
 * with the current time, while recordEventValue wraps a single value under one key instead. The
 * reporting methods fetch HaEventManager on each call and keep no event state of their own.
 */
package com.huawei.hms.hatool;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {
    /**
     * Created lazily by getInstance and never reset, so every caller gets the same reporter.
     */
    private static EventReporter eventReporter;
    /**
     * Set by init and read only while lockObject is held.
     */
    private Context context;
    /**
     * Makes the check and set of context in init one step, so two concurrent calls with non-null
     * contexts cannot both run HaEventManager initialisation.
     */
    private final Object lockObject = new Object();

    private EventReporter() {
    }

    /**
     * Checks the field again while holding the class lock, so if two threads both saw null in
     * getInstance, only the first one creates the instance.
     */
    private static synchronized void createInstance() {
        if (eventReporter == null) {
            eventReporter = new EventReporter();
        }
    }

    public static EventReporter getInstance() {
        // Once the instance exists, this path takes no lock.
        if (eventReporter == null) {
            createInstance();
        }
        return eventReporter;
    }

    /**
     * Copies each map entry into a new JSONObject, and a null map yields an empty object. If a put
     * fails, the loop stops, a warning is logged and the object is returned holding only the
     * entries added before the failure, so callers always get a non-null result.
     */
    private JSONObject toJson(Map<String, String> map) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException ex) {
            // log tag and message are assembled at runtime
            char[] cs = new char[6];
            cs[0] = (char) (0x5d8f ^ 0x5de7);
            cs[3] = (char) (cs[0] ^ 0x3b);
            cs[5] = (char) (cs[3] ^ 0x38);
            cs[1] = (char) (cs[3] ^ 0x3e);
            cs[2] = (char) (cs[3] ^ 0x20);
            cs[4] = (char) (cs[5] ^ 0xf);
            String tag = new String(cs).intern();
            char[] cs1 = new char[50];
            cs1[35] = (char) (0x7461 ^ 0x7441);
            cs1[8] = (char) (cs1[35] ^ 0x4e);
            cs1[2] = (char) (cs1[35] ^ 0x43);
            cs1[28] = (char) (cs1[35] ^ 0x46);
            cs1[36] = (char) (cs1[2] ^ 1);
            cs1[31] = (char) (cs1[28] ^ 0x14);
            cs1[27] = (char) (cs1[35] ^ 0x53);
            cs1[34] = (char) (cs1[31] ^ 0x15);
            cs1[11] = (char) (cs1[8] ^ 0xd);
            cs1[23] = (char) (cs1[8] ^ 0x1a);
            cs1[6] = (char) (cs1[11] ^ 0xa);
            cs1[26] = (char) (cs1[27] ^ 0x1d);
            cs1[41] = (char) (cs1[2] ^ 6);
            cs1[9] = (char) (cs1[36] ^ 0x42);
            cs1[19] = (char) (cs1[27] ^ 0x1b);
            cs1[44] = (char) (cs1[11] ^ 0xc);
            cs1[48] = (char) (cs1[2] ^ 0xc);
            cs1[1] = (char) (cs1[19] ^ 0x10);
            cs1[39] = (char) (cs1[6] ^ 0xd);
            cs1[20] = (char) (cs1[23] ^ 0x11);
            cs1[3] = (char) (cs1[31] ^ 0x17);
            cs1[12] = (char) (cs1[3] ^ 6);
            cs1[24] = (char) (cs1[1] ^ 0xa);
            cs1[46] = (char) (cs1[12] ^ 9);
            cs1[29] = (char) (cs1[8] ^ 0xb);
            cs1[4] = (char) (cs1[28] ^ 0x16);
            cs1[15] = (char) (cs1[36] ^ 7);
            cs1[25] = (char) (cs1[20] ^ 4);
            cs1[18] = (char) (cs1[34] ^ 0x10);
            cs1[30] = (char) (cs1[8] ^ 0x1c);
            cs1[32] = (char) (cs1[34] ^ 0xe);
            cs1[33] = (char) (cs1[28] ^ 8);
            cs1[16] = (char) (cs1[4] ^ 0x14);
            cs1[43] = (char) (cs1[26] ^ 0x1a);
            cs1[7] = (char) (cs1[41] ^ 0xa);
            cs1[49] = (char) (cs1[1] ^ 0x16);
            cs1[47] = (char) (cs1[16] ^ 0x17);
            cs1[42] = (char) (cs1[23] ^ 0x54);
            cs1[22] = (char) (cs1[12] ^ 0x43);
            cs1[14] = (char) (cs1[1] ^ 0xa);
            cs1[0] = (char) (cs1[47] ^ 0x36);
            cs1[21] = (char) (cs1[34] ^ 9);
            cs1[40] = (char) (cs1[15] ^ 9);
            cs1[37] = (char) (cs1[11] ^ 0x16);
            cs1[17] = (char) (cs1[25] ^ 0x41);
            cs1[5] = (char) (cs1[12] ^ 0x17);
            cs1[38] = (char) (cs1[7] ^ 1);
            cs1[10] = (char) (cs1[32] ^ 6);
            cs1[13] = (char) (cs1[8] ^ 0x1b);
            cs1[45] = (char) (cs1[21] ^ 0x4e);
            // The failure is only logged, and execution continues to the return, so the caller
            // still sends the event with whatever entries were copied.
            HaLogger.warn(tag, new String(cs1).intern());
        }
        return jSONObject;
    }

    /**
     * Passes both arguments straight to HaEventManager.reportEvent and does nothing else.
     */
    public void clearEvents(String str, int i) {
        HaEventManager instance = HaEventManager.getInstance();
        instance.reportEvent(str, i);
    }

    /**
     * Only a call that finds no stored context takes effect. A null argument leaves the context
     * unset, but HaEventManager.init is still called with null, and a later call will run
     * initialisation again.
     */
    public void init(Context context2) {
        synchronized (lockObject) {
            if (this.context == null) {
                this.context = context2;
                HaEventManager instance = HaEventManager.getInstance();
                instance.init(this.context);
            }
        }
    }

    /**
     * The map's entries become the JSON payload, and the int is passed unchanged to queueEvent.
     */
    public void recordEvent(String str, int i, String str2, LinkedHashMap<String, String> linkedHashMap) {
        JSONObject json = toJson(linkedHashMap);
        HaEventManager instance = HaEventManager.getInstance();
        instance.queueEvent(str, i, str2, json);
    }

    /**
     * Builds a one-entry payload that holds str3 under a key assembled at runtime, then queues it
     * with 0 in the int position, where recordEvent passes the caller's value.
     */
    public void recordEventValue(String str, Context context2, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            // the key is assembled at runtime
            char[] cs = new char[10];
            cs[6] = (char) (0x252c ^ 0x254d);
            cs[1] = (char) (cs[6] ^ 2);
            cs[5] = (char) (cs[1] ^ 0x17);
            cs[7] = (char) (cs[1] ^ 0xd);
            cs[9] = (char) (cs[6] ^ 0x12);
            cs[8] = (char) (cs[5] ^ 0);
            cs[0] = (char) (cs[9] ^ 0x2c);
            cs[2] = (char) (cs[8] ^ 0x1b);
            cs[4] = (char) (cs[2] ^ 0x1c);
            cs[3] = (char) (cs[1] ^ 0xd);
            jSONObject.put(new String(cs).intern(), str3);
        } catch (JSONException ex) {
            // log tag and message are assembled at runtime
            char[] cs = new char[6];
            cs[3] = (char) (0xf5c ^ 0xf0f);
            cs[4] = (char) (cs[3] ^ 0x37);
            cs[5] = (char) (cs[4] ^ 0xf);
            cs[2] = (char) (cs[3] ^ 0x20);
            cs[1] = (char) (cs[2] ^ 0x1e);
            cs[0] = (char) (cs[3] ^ 0x3b);
            String tag = new String(cs).intern();
            char[] cs1 = new char[35];
            cs1[6] = (char) (0xffff8674 ^ 0xffff8600);
            cs1[1] = (char) (cs1[6] ^ 0x1a);
            cs1[0] = (char) (cs1[1] ^ 1);
            cs1[20] = (char) (cs1[1] ^ 0x1a);
            cs1[33] = (char) (cs1[20] ^ 0x1a);
            cs1[16] = (char) (cs1[20] ^ 0);
            cs1[3] = (char) (cs1[6] ^ 2);
            cs1[9] = (char) (cs1[0] ^ 0x55);
            cs1[22] = (char) (cs1[16] ^ 6);
            cs1[18] = (char) (cs1[16] ^ 1);
            cs1[30] = (char) (cs1[22] ^ 6);
            cs1[34] = (char) (cs1[20] ^ 0x55);
            cs1[12] = (char) (cs1[1] ^ 0x21);
            cs1[13] = (char) (cs1[33] ^ 0x20);
            cs1[25] = (char) (cs1[34] ^ 0x64);
            cs1[2] = (char) (cs1[16] ^ 0x31);
            cs1[19] = (char) (cs1[9] ^ 0x59);
            cs1[17] = (char) (cs1[9] ^ 0x48);
            cs1[27] = (char) (cs1[1] ^ 0xd);
            cs1[5] = (char) (cs1[9] ^ 0x54);
            cs1[23] = (char) (cs1[9] ^ 0x5f);
            cs1[4] = (char) (cs1[12] ^ 0x2a);
            cs1[15] = (char) (cs1[9] ^ 0x49);
            cs1[28] = (char) (cs1[33] ^ 0xb);
            cs1[26] = (char) (cs1[1] ^ 0x16);
            cs1[8] = (char) (cs1[12] ^ 0x66);
            cs1[24] = (char) (cs1[2] ^ 0x65);
            cs1[10] = (char) (cs1[8] ^ 0x63);
            cs1[7] = (char) (cs1[18] ^ 0x5d);
            cs1[29] = (char) (cs1[10] ^ 0x3a);
            cs1[21] = (char) (cs1[18] ^ 0);
            cs1[31] = (char) (cs1[1] ^ 7);
            cs1[14] = (char) (cs1[4] ^ 0x45);
            cs1[11] = (char) (cs1[13] ^ 0x1d);
            cs1[32] = (char) (cs1[29] ^ 0x1f);
            HaLogger.error(tag, new String(cs1).intern());
            // On failure nothing is queued: the event is dropped after the error is logged.
            return;
        }
        HaEventManager instance = HaEventManager.getInstance();
        instance.queueEvent(str, 0, str2, jSONObject);
    }

    public void recordEventWithTime(String str, int i, String str2, LinkedHashMap<String, String> linkedHashMap) {
        JSONObject json = toJson(linkedHashMap);
        // Stamps the event with the wall-clock time of this call, in milliseconds since the epoch,
        // not with the time the event is later handled.
        long currentTimeMillis = System.currentTimeMillis();
        HaEventManager instance = HaEventManager.getInstance();
        // Calls saveEvent rather than queueEvent, so this path differs from recordEvent only in
        // the manager method it uses and the added time.
        instance.saveEvent(str, i, str2, json, currentTimeMillis);
    }
}
