/*
 * Assembles one upload report as a JSON object. The app section is stored as plain JSON. The
 * analytics section (with device info and an extra value nested inside) and the cached events are
 * serialized, compressed and passed with the key to CipherUtil.decrypt, and the string it returns
 * is stored in the same object. Callers build the object with the key, then call the setters, then
 * call toJson. The setters only store references, so nothing is checked until toJson runs. Each
 * JSON key and log message is assembled at runtime from a char array through chained XOR steps.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds everything toJson needs as mutable fields. Nothing is validated on set, so a report is
 * only known to be complete once toJson returns non-null.
 */
public class ReportJsonBuilder implements JsonConvertible {
    /**
     * Device section; toJson nests its JSON inside the analytics section rather than at the top
     * level.
     */
    private ReportRecord deviceInfo;
    /**
     * Events to upload; toJson returns null when this is null or empty.
     */
    private List<EventCacheRecord> events;
    /**
     * Passed unchanged as the second argument of CipherUtil.decrypt; it is not read anywhere else.
     */
    private String key;
    /**
     * App section; it is the only part written to the returned object without being compressed or
     * passed through CipherUtil.
     */
    private EventRecord2 appInfo = null;
    /**
     * Typed as JsonConvertible, but only setAnalyticsInfo writes it, with an EventRecord.
     */
    private JsonConvertible analyticsInfo = null;
    /**
     * Starts as an empty string and stays non-null because setExtra ignores null. toJson can
     * therefore always attempt to parse it.
     */
    private String extra = "";

    /**
     * Only the key is required here. Every other part arrives through a setter before toJson.
     */
    public ReportJsonBuilder(String str) {
        this.key = str;
    }

    public void setDeviceInfo(ReportRecord reportRecord) {
        this.deviceInfo = reportRecord;
    }

    public void setAppInfo(EventRecord2 eventRecord2) {
        this.appInfo = eventRecord2;
    }

    public void setAnalyticsInfo(EventRecord eventRecord) {
        this.analyticsInfo = eventRecord;
    }

    public void setEvents(List<EventCacheRecord> list) {
        this.events = list;
    }

    public void setExtra(String str) {
        // A null argument leaves the previous value in place, so calling with null does not clear
        // an earlier extra.
        if (str != null) {
            this.extra = str;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        String decrypt;
        char[] cs = new char[24];
        cs[16] = (char) (0x1c9d ^ 0x1cf2);
        cs[14] = (char) (cs[16] ^ 0x1f);
        cs[1] = (char) (cs[16] ^ 0x19);
        cs[4] = (char) (cs[1] ^ 2);
        cs[2] = (char) (cs[16] ^ 0xa);
        cs[13] = (char) (cs[4] ^ 0x2b);
        cs[17] = (char) (cs[1] ^ 6);
        cs[3] = (char) (cs[13] ^ 0x31);
        cs[20] = (char) (cs[14] ^ 4);
        cs[6] = (char) (cs[17] ^ 0x2f);
        cs[5] = (char) (cs[13] ^ 0x2c);
        cs[15] = (char) (cs[5] ^ 1);
        cs[9] = (char) (cs[13] ^ 0x30);
        cs[12] = (char) (cs[9] ^ 3);
        cs[0] = (char) (cs[2] ^ 0);
        cs[23] = (char) (cs[3] ^ 0x1d);
        cs[11] = (char) (cs[1] ^ 0x17);
        cs[7] = (char) (cs[16] ^ 8);
        cs[8] = (char) (cs[11] ^ 0xd);
        cs[10] = (char) (cs[1] ^ 0x14);
        cs[18] = (char) (cs[6] ^ 0x3a);
        cs[22] = (char) (cs[7] ^ 2);
        cs[21] = (char) (cs[5] ^ 0x1a);
        cs[19] = (char) (cs[15] ^ 0);
        // m1 is the key under which the extra value is stored in the analytics object.
        String m1 = new String(cs).intern();
        char[] cs1 = new char[6];
        cs1[4] = (char) (0xffffd55c ^ 0xffffd538);
        cs1[3] = (char) (cs1[4] ^ 0x37);
        cs1[0] = (char) (cs1[3] ^ 0x3b);
        cs1[5] = (char) (cs1[4] ^ 0xf);
        cs1[2] = (char) (cs1[4] ^ 0x17);
        cs1[1] = (char) (cs1[2] ^ 0x1e);
        // m2 is the first argument of every Logger3.e call in this method.
        String m2 = new String(cs1).intern();
        List<EventCacheRecord> list = this.events;
        // Events are checked before the three info sections, so an empty list is reported even
        // when the sections are also missing.
        if (list == null || list.size() == 0) {
            char[] cs2 = new char[28];
            cs2[12] = (char) (0xffffdcb2 ^ 0xffffdcdb);
            cs2[25] = (char) (cs2[12] ^ 0xc);
            cs2[7] = (char) (cs2[12] ^ 0xc);
            cs2[9] = (char) (cs2[7] ^ 4);
            cs2[3] = (char) (cs2[9] ^ 0x41);
            cs2[22] = (char) (cs2[25] ^ 0xa);
            cs2[4] = (char) (cs2[22] ^ 7);
            cs2[18] = (char) (cs2[12] ^ 7);
            cs2[16] = (char) (cs2[9] ^ 0x17);
            cs2[24] = (char) (cs2[18] ^ 0x1d);
            cs2[26] = (char) (cs2[25] ^ 0xb);
            cs2[23] = (char) (cs2[25] ^ 0x45);
            cs2[13] = (char) (cs2[7] ^ 0xa);
            cs2[14] = (char) (cs2[18] ^ 0);
            cs2[6] = (char) (cs2[13] ^ 0x19);
            cs2[2] = (char) (cs2[23] ^ 0x54);
            cs2[17] = (char) (cs2[4] ^ 0xd);
            cs2[5] = (char) (cs2[16] ^ 0x17);
            cs2[1] = (char) (cs2[7] ^ 0xa);
            cs2[11] = (char) (cs2[18] ^ 0x1a);
            cs2[19] = (char) (cs2[26] ^ 0x1a);
            cs2[27] = (char) (cs2[1] ^ 0xb);
            cs2[21] = (char) (cs2[9] ^ 0x15);
            cs2[10] = (char) (cs2[22] ^ 0xc);
            cs2[8] = (char) (cs2[19] ^ 0x54);
            cs2[0] = (char) (cs2[7] ^ 0x2b);
            cs2[15] = (char) (cs2[23] ^ 0x65);
            cs2[20] = (char) (cs2[10] ^ 0x43);
            Logger3.e(m2, new String(cs2).intern());
            return null;
        } else if (this.appInfo == null || this.deviceInfo == null || this.analyticsInfo == null) {
            char[] cs2 = new char[21];
            cs2[2] = (char) (0x1854 ^ 0x1830);
            cs2[7] = (char) (cs2[2] ^ 0xa);
            cs2[1] = (char) (cs2[2] ^ 0xb);
            cs2[20] = (char) (cs2[1] ^ 0x1b);
            cs2[9] = (char) (cs2[20] ^ 3);
            cs2[0] = (char) (cs2[9] ^ 0x1a);
            cs2[16] = (char) (cs2[0] ^ 2);
            cs2[11] = (char) (cs2[20] ^ 0x1b);
            cs2[18] = (char) (cs2[2] ^ 9);
            cs2[12] = (char) (cs2[9] ^ 0x19);
            cs2[10] = (char) (cs2[2] ^ 0x16);
            cs2[6] = (char) (cs2[0] ^ 4);
            cs2[8] = (char) (cs2[9] ^ 0x57);
            cs2[3] = (char) (cs2[1] ^ 0xa);
            cs2[13] = (char) (cs2[0] ^ 0xa);
            cs2[14] = (char) (cs2[6] ^ 0x49);
            cs2[17] = (char) (cs2[16] ^ 0x1d);
            cs2[4] = (char) (cs2[17] ^ 0x1e);
            cs2[5] = (char) (cs2[7] ^ 0x4e);
            cs2[19] = (char) (cs2[1] ^ 0xe);
            cs2[15] = (char) (cs2[16] ^ 9);
            Logger3.e(m2, new String(cs2).intern());
            return null;
        } else {
            // The outer object is the one returned; it receives the app section now and the
            // encoded payload last.
            JSONObject jSONObject = new JSONObject();
            JSONObject appJson = this.appInfo.toJson();
            char[] cs2 = new char[6];
            cs2[1] = (char) (0x7514 ^ 0x7571);
            cs2[3] = (char) (cs2[1] ^ 1);
            cs2[0] = (char) (cs2[1] ^ 0xd);
            cs2[4] = (char) (cs2[1] ^ 0);
            cs2[2] = (char) (cs2[4] ^ 4);
            cs2[5] = (char) (cs2[2] ^ 0x13);
            jSONObject.put(new String(cs2).intern(), appJson);
            JSONObject jSONObject2 = new JSONObject();
            // Both parts are serialized before anything is nested, and the device JSON is then put
            // into the analytics JSON.
            JSONObject analyticsJson = this.analyticsInfo.toJson();
            JSONObject deviceJson = this.deviceInfo.toJson();
            char[] cs3 = new char[10];
            cs3[4] = (char) (0x2873 ^ 0x2816);
            cs3[1] = (char) (cs3[4] ^ 0x17);
            cs3[5] = (char) (cs3[1] ^ 0);
            cs3[7] = (char) (cs3[5] ^ 0x1b);
            cs3[0] = (char) (cs3[5] ^ 2);
            cs3[9] = (char) (cs3[5] ^ 1);
            cs3[8] = (char) (cs3[9] ^ 0x16);
            cs3[2] = (char) (cs3[9] ^ 0x1c);
            cs3[3] = (char) (cs3[5] ^ 2);
            cs3[6] = (char) (cs3[3] ^ 4);
            analyticsJson.put(new String(cs3).intern(), deviceJson);
            // Extra is first tried as a JSON object text. For example, "{\"a\":1}" is nested as an
            // object, while "abc", or the default empty string, fails to parse and is stored as
            // that raw string instead.
            try {
                analyticsJson.put(m1, new JSONObject(this.extra));
            } catch (JSONException e) {
                analyticsJson.put(m1, this.extra);
            }
            char[] cs4 = new char[13];
            cs4[12] = (char) (0x682 ^ 0x6ec);
            cs4[5] = (char) (cs4[12] ^ 0x1d);
            cs4[0] = (char) (cs4[5] ^ 0x16);
            cs4[2] = (char) (cs4[5] ^ 0x16);
            cs4[7] = (char) (cs4[12] ^ 0xd);
            cs4[10] = (char) (cs4[12] ^ 3);
            cs4[1] = (char) (cs4[2] ^ 0x13);
            cs4[9] = (char) (cs4[0] ^ 8);
            cs4[3] = (char) (cs4[1] ^ 0x18);
            cs4[8] = (char) (cs4[7] ^ 0xc);
            cs4[11] = (char) (cs4[10] ^ 2);
            cs4[4] = (char) (cs4[10] ^ 0x19);
            cs4[6] = (char) (cs4[0] ^ 0x3a);
            // The inner object gets the analytics section, which now holds the device JSON and the
            // extra value.
            jSONObject2.put(new String(cs4).intern(), analyticsJson);
            JSONArray jSONArray = new JSONArray();
            // Each event converts itself; a null result is logged and skipped, so the array can
            // end up shorter than the list, or even empty, while the report is still built.
            for (EventCacheRecord eventCacheRecord : this.events) {
                JSONObject jsonObject = eventCacheRecord.toJsonObject();
                if (jsonObject != null) {
                    jSONArray.put(jsonObject);
                } else {
                    char[] cs5 = new char[39];
                    cs5[15] = (char) (0x60b2 ^ 0x6092);
                    cs5[37] = (char) (cs5[15] ^ 0x4e);
                    cs5[36] = (char) (cs5[15] ^ 0x45);
                    cs5[20] = (char) (cs5[15] ^ 0x59);
                    cs5[2] = (char) (cs5[20] ^ 0xa);
                    cs5[38] = (char) (cs5[36] ^ 0x11);
                    cs5[9] = (char) (cs5[37] ^ 0xb);
                    cs5[25] = (char) (cs5[2] ^ 0x16);
                    cs5[27] = (char) (cs5[36] ^ 0);
                    cs5[11] = (char) (cs5[15] ^ 0x54);
                    cs5[26] = (char) (cs5[36] ^ 0x11);
                    cs5[5] = (char) (cs5[20] ^ 0x14);
                    cs5[24] = (char) (cs5[36] ^ 9);
                    cs5[8] = (char) (cs5[11] ^ 2);
                    cs5[19] = (char) (cs5[27] ^ 0x11);
                    cs5[34] = (char) (cs5[5] ^ 8);
                    cs5[33] = (char) (cs5[19] ^ 0x54);
                    cs5[16] = (char) (cs5[8] ^ 0x13);
                    cs5[35] = (char) (cs5[2] ^ 5);
                    cs5[3] = (char) (cs5[24] ^ 0x18);
                    cs5[6] = (char) (cs5[2] ^ 0x53);
                    cs5[21] = (char) (cs5[19] ^ 0x58);
                    cs5[10] = (char) (cs5[8] ^ 0x18);
                    cs5[31] = (char) (cs5[33] ^ 0x49);
                    cs5[29] = (char) (cs5[16] ^ 0x11);
                    cs5[23] = (char) (cs5[11] ^ 0x11);
                    cs5[28] = (char) (cs5[19] ^ 0x54);
                    cs5[12] = (char) (cs5[15] ^ 0);
                    cs5[1] = (char) (cs5[10] ^ 0x1b);
                    cs5[0] = (char) (cs5[10] ^ 0xd);
                    cs5[22] = (char) (cs5[21] ^ 0x48);
                    cs5[4] = (char) (cs5[23] ^ 0xa);
                    cs5[30] = (char) (cs5[26] ^ 0x1c);
                    cs5[18] = (char) (cs5[20] ^ 9);
                    cs5[17] = (char) (cs5[37] ^ 3);
                    cs5[13] = (char) (cs5[28] ^ 0x49);
                    cs5[14] = (char) (cs5[2] ^ 0);
                    cs5[32] = (char) (cs5[35] ^ 5);
                    cs5[7] = (char) (cs5[13] ^ 0xc);
                    Logger3.e(m2, new String(cs5).intern());
                }
            }
            char[] cs5 = new char[6];
            cs5[5] = (char) (0xffffbb68 ^ 0xffffbb1b);
            cs5[2] = (char) (cs5[5] ^ 0x16);
            cs5[0] = (char) (cs5[2] ^ 0);
            cs5[3] = (char) (cs5[0] ^ 0xb);
            cs5[1] = (char) (cs5[5] ^ 5);
            cs5[4] = (char) (cs5[1] ^ 2);
            // The event array completes the inner object. Its string form, and not the JSONObject,
            // is what gets encoded.
            jSONObject2.put(new String(cs5).intern(), jSONArray);
            String jSONObject3 = jSONObject2.toString();
            try {
                char[] cs6 = new char[5];
                cs6[2] = (char) (0x237f ^ 0x2339);
                cs6[1] = (char) (cs6[2] ^ 0x12);
                cs6[3] = (char) (cs6[1] ^ 0x79);
                cs6[4] = (char) (cs6[2] ^ 0x7e);
                cs6[0] = (char) (cs6[2] ^ 0x13);
                // Encodes the string with a charset name that is built at runtime, compresses the
                // bytes with IoUtils2.compress, then hands them with the key to
                // CipherUtil.decrypt. Only an unsupported charset name is caught here.
                decrypt = CipherUtil.decrypt(IoUtils2.compress(jSONObject3.getBytes(new String(cs6).intern())), this.key);
            } catch (UnsupportedEncodingException e2) {
                char[] cs6 = new char[39];
                cs6[10] = (char) (0x25b3 ^ 0x259a);
                cs6[34] = (char) (cs6[10] ^ 0x5c);
                cs6[11] = (char) (cs6[10] ^ 0x13);
                cs6[15] = (char) (cs6[11] ^ 0x49);
                cs6[33] = (char) (cs6[34] ^ 0x55);
                cs6[30] = (char) (cs6[11] ^ 0x5d);
                cs6[6] = (char) (cs6[15] ^ 0x29);
                cs6[12] = (char) (cs6[10] ^ 9);
                cs6[27] = (char) (cs6[34] ^ 0x11);
                cs6[22] = (char) (cs6[33] ^ 0x45);
                cs6[9] = (char) (cs6[34] ^ 0x5d);
                cs6[0] = (char) (cs6[33] ^ 0x47);
                cs6[38] = (char) (cs6[10] ^ 0x11);
                cs6[18] = (char) (cs6[10] ^ 0x59);
                cs6[4] = (char) (cs6[34] ^ 0x1c);
                cs6[21] = (char) (cs6[33] ^ 0x54);
                cs6[20] = (char) (cs6[30] ^ 0x15);
                cs6[7] = (char) (cs6[6] ^ 0x33);
                cs6[37] = (char) (cs6[4] ^ 0x44);
                cs6[16] = (char) (cs6[20] ^ 7);
                cs6[36] = (char) (cs6[16] ^ 0x13);
                cs6[28] = (char) (cs6[22] ^ 0xc);
                cs6[25] = (char) (cs6[12] ^ 0x43);
                cs6[31] = (char) (cs6[0] ^ 0x47);
                cs6[5] = (char) (cs6[28] ^ 0x1d);
                cs6[32] = (char) (cs6[4] ^ 0x53);
                cs6[17] = (char) (cs6[6] ^ 0x2a);
                cs6[24] = (char) (cs6[31] ^ 0);
                cs6[3] = (char) (cs6[6] ^ 0x18);
                cs6[26] = (char) (cs6[30] ^ 8);
                cs6[1] = (char) (cs6[3] ^ 0x27);
                cs6[14] = (char) (cs6[17] ^ 0x1e);
                cs6[2] = (char) (cs6[27] ^ 0x10);
                cs6[13] = (char) (cs6[16] ^ 0x20);
                cs6[29] = (char) (cs6[26] ^ 1);
                cs6[35] = (char) (cs6[24] ^ 0x54);
                cs6[23] = (char) (cs6[27] ^ 0);
                cs6[8] = (char) (cs6[37] ^ 0x5d);
                cs6[19] = (char) (cs6[11] ^ 0x55);
                Logger3.e(m2, new String(cs6).intern());
                return null;
            }
            // TextUtils.isEmpty treats both null and "" as failure, so a cipher step that yields
            // nothing makes the report null instead of carrying an empty payload.
            if (TextUtils.isEmpty(decrypt)) {
                char[] cs7 = new char[37];
                cs7[34] = (char) (0xffff89f8 ^ 0xffff899d);
                cs7[4] = (char) (cs7[34] ^ 0x11);
                cs7[13] = (char) (cs7[4] ^ 6);
                cs7[35] = (char) (cs7[13] ^ 0);
                cs7[0] = (char) (cs7[35] ^ 0x17);
                cs7[28] = (char) (cs7[4] ^ 0x1b);
                cs7[9] = (char) (cs7[4] ^ 0x54);
                cs7[27] = (char) (cs7[28] ^ 0x1f);
                cs7[11] = (char) (cs7[4] ^ 0x1a);
                cs7[23] = (char) (cs7[34] ^ 1);
                cs7[30] = (char) (cs7[28] ^ 0x1b);
                cs7[21] = (char) (cs7[28] ^ 3);
                cs7[2] = (char) (cs7[11] ^ 0xb);
                cs7[12] = (char) (cs7[4] ^ 0x17);
                cs7[26] = (char) (cs7[27] ^ 0x15);
                cs7[14] = (char) (cs7[12] ^ 0x1a);
                cs7[15] = (char) (cs7[26] ^ 0x15);
                cs7[7] = (char) (cs7[15] ^ 0x16);
                cs7[19] = (char) (cs7[34] ^ 4);
                cs7[22] = (char) (cs7[7] ^ 3);
                cs7[24] = (char) (cs7[0] ^ 0x49);
                cs7[1] = (char) (cs7[7] ^ 0x10);
                cs7[17] = (char) (cs7[7] ^ 0x46);
                cs7[29] = (char) (cs7[13] ^ 0);
                cs7[6] = (char) (cs7[34] ^ 0xb);
                cs7[5] = (char) (cs7[30] ^ 0x3d);
                cs7[36] = (char) (cs7[0] ^ 0x44);
                cs7[32] = (char) (cs7[9] ^ 0x4f);
                cs7[18] = (char) (cs7[11] ^ 8);
                cs7[3] = (char) (cs7[5] ^ 0x27);
                cs7[8] = (char) (cs7[4] ^ 0x1b);
                cs7[31] = (char) (cs7[17] ^ 0);
                cs7[33] = (char) (cs7[18] ^ 0x10);
                cs7[16] = (char) (cs7[24] ^ 0x58);
                cs7[25] = (char) (cs7[4] ^ 6);
                cs7[20] = (char) (cs7[15] ^ 0x19);
                cs7[10] = (char) (cs7[8] ^ 0xa);
                Logger3.e(m2, new String(cs7).intern());
                return null;
            }
            char[] cs7 = new char[5];
            cs7[3] = (char) (0xffffa9b8 ^ 0xffffa9d6);
            cs7[4] = (char) (cs7[3] ^ 0x1a);
            cs7[2] = (char) (cs7[3] ^ 0xb);
            cs7[1] = (char) (cs7[4] ^ 2);
            cs7[0] = (char) (cs7[2] ^ 0);
            // Only the CipherUtil result is placed next to the app section; the uncompressed inner
            // object is discarded.
            jSONObject.put(new String(cs7).intern(), decrypt);
            return jSONObject;
        }
    }
}
