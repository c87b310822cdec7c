/*
 * Holds report metadata as public fields and turns it into a JSONObject for the request. toJson
 * first puts one shared constant value under two keys, then puts each field under its own key. Key
 * names are assembled from char arrays at run time. Null fields drop out of the object, and a
 * JSONException makes toJson return null.
 */
package com.huawei.hms.analytics.framework.report.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBody {

    /**
     * Like the other fields, this is public, mutable and not validated; toJson reads it as it is
     * at call time.
     */
    public String appId;

    public String eventType;

    public String packageName;

    public String sdkVersion;

    /**
     * Written as a plain string value, so JSON text stored here ends up escaped inside a string
     * rather than nested as an object.
     */
    public String serviceConfig;

    /**
     * If this is null, toJson leaves the key out entirely rather than writing a JSON null.
     */
    public String aaid;

    /**
     * Reads the fields once, so later changes to the fields do not affect a returned object. The
     * same instance can be serialized again after its fields change.
     */
    public JSONObject toJson() {
        // A single one-character value is built at run time and reused for the first two keys.
        // Both entries therefore always carry the same value, independent of any field.
        char[] valueChars = {(char) (0xfffffc03 ^ 0xfffffc32)};
        String sharedValue = new String(valueChars).intern();
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key below is assembled from its own char array and interned before use. Only
            // the char arithmetic defines a key, so changing one line there changes the key sent.
            char[] firstKeyChars = new char[16];
            firstKeyChars[4] = (char) (0xffff8226 ^ 0xffff8249);
            firstKeyChars[7] = (char) (firstKeyChars[4] ^ 3);
            firstKeyChars[1] = (char) (firstKeyChars[4] ^ 0x1d);
            firstKeyChars[13] = (char) (firstKeyChars[1] ^ 0x1b);
            firstKeyChars[3] = (char) (firstKeyChars[13] ^ 0x1d);
            firstKeyChars[6] = (char) (firstKeyChars[4] ^ 0);
            firstKeyChars[8] = (char) (firstKeyChars[1] ^ 0x2d);
            firstKeyChars[2] = (char) (firstKeyChars[3] ^ 0x1b);
            firstKeyChars[12] = (char) (firstKeyChars[1] ^ 1);
            firstKeyChars[0] = (char) (firstKeyChars[4] ^ 0x1f);
            firstKeyChars[14] = (char) (firstKeyChars[12] ^ 0x1c);
            firstKeyChars[11] = (char) (firstKeyChars[6] ^ 0x1d);
            firstKeyChars[10] = (char) (firstKeyChars[7] ^ 9);
            firstKeyChars[5] = (char) (firstKeyChars[8] ^ 0x3c);
            firstKeyChars[15] = (char) (firstKeyChars[6] ^ 1);
            firstKeyChars[9] = (char) (firstKeyChars[4] ^ 0x19);
            // This is the first of the two entries that do not depend on any field of this object.
            jsonObject.put(new String(firstKeyChars).intern(), sharedValue);
            char[] secondKeyChars = new char[13];
            secondKeyChars[3] = (char) (0xffff9fe1 ^ 0xffff9f91);
            secondKeyChars[12] = (char) (secondKeyChars[3] ^ 0x15);
            secondKeyChars[8] = (char) (secondKeyChars[12] ^ 0x3a);
            secondKeyChars[9] = (char) (secondKeyChars[8] ^ 0x32);
            secondKeyChars[1] = (char) (secondKeyChars[3] ^ 0x1f);
            secondKeyChars[11] = (char) (secondKeyChars[3] ^ 0x14);
            secondKeyChars[4] = (char) (secondKeyChars[11] ^ 0x16);
            secondKeyChars[2] = (char) (secondKeyChars[3] ^ 0x1d);
            secondKeyChars[10] = (char) (secondKeyChars[12] ^ 0xa);
            secondKeyChars[7] = (char) (secondKeyChars[1] ^ 0x1c);
            secondKeyChars[6] = (char) (secondKeyChars[8] ^ 0x2c);
            secondKeyChars[5] = (char) (secondKeyChars[11] ^ 1);
            secondKeyChars[0] = (char) (secondKeyChars[11] ^ 7);
            // This is the second constant entry. It uses the same sharedValue string as the first.
            jsonObject.put(new String(secondKeyChars).intern(), sharedValue);

            // The first field-backed key follows. With Android's org.json, put with a null value
            // removes the mapping, so an unset aaid is absent from the output.
            char[] aaidKeyChars = new char[9];
            aaidKeyChars[3] = (char) (0x5d4a ^ 0x5d3c);
            aaidKeyChars[1] = (char) (aaidKeyChars[3] ^ 0x13);
            aaidKeyChars[6] = (char) (aaidKeyChars[3] ^ 0x13);
            aaidKeyChars[2] = (char) (aaidKeyChars[6] ^ 0x17);
            aaidKeyChars[7] = (char) (aaidKeyChars[1] ^ 0xc);
            aaidKeyChars[0] = (char) (aaidKeyChars[1] ^ 0x16);
            aaidKeyChars[4] = (char) (aaidKeyChars[7] ^ 0);
            aaidKeyChars[8] = (char) (aaidKeyChars[7] ^ 0xd);
            aaidKeyChars[5] = (char) (aaidKeyChars[6] ^ 6);
            jsonObject.put(new String(aaidKeyChars).intern(), aaid);
            char[] eventTypeKeyChars = new char[5];
            eventTypeKeyChars[1] = (char) (0x25ab ^ 0x25db);
            eventTypeKeyChars[2] = (char) (eventTypeKeyChars[1] ^ 0);
            eventTypeKeyChars[0] = (char) (eventTypeKeyChars[2] ^ 0x11);
            eventTypeKeyChars[4] = (char) (eventTypeKeyChars[0] ^ 5);
            eventTypeKeyChars[3] = (char) (eventTypeKeyChars[0] ^ 8);
            // eventType follows the same rule as aaid: a null value means no key appears in the
            // object.
            jsonObject.put(new String(eventTypeKeyChars).intern(), eventType);
            char[] appIdKeyChars = new char[6];
            appIdKeyChars[3] = (char) (0xffffb482 ^ 0xffffb4e4);
            appIdKeyChars[2] = (char) (appIdKeyChars[3] ^ 0xf);
            appIdKeyChars[4] = (char) (appIdKeyChars[2] ^ 0xc);
            appIdKeyChars[5] = (char) (appIdKeyChars[4] ^ 0x17);
            appIdKeyChars[0] = (char) (appIdKeyChars[2] ^ 0xa);
            appIdKeyChars[1] = (char) (appIdKeyChars[5] ^ 0x1a);
            // appId is stored as given. Empty strings are kept, because only null values are
            // dropped by put.
            jsonObject.put(new String(appIdKeyChars).intern(), appId);
            char[] sdkVersionKeyChars = new char[9];
            sdkVersionKeyChars[0] = (char) (0xffff9062 ^ 0xffff9016);
            sdkVersionKeyChars[2] = (char) (sdkVersionKeyChars[0] ^ 0x19);
            sdkVersionKeyChars[6] = (char) (sdkVersionKeyChars[0] ^ 0x15);
            sdkVersionKeyChars[3] = (char) (sdkVersionKeyChars[6] ^ 4);
            sdkVersionKeyChars[5] = (char) (sdkVersionKeyChars[0] ^ 0);
            sdkVersionKeyChars[4] = (char) (sdkVersionKeyChars[2] ^ 0x1e);
            sdkVersionKeyChars[8] = (char) (sdkVersionKeyChars[0] ^ 4);
            sdkVersionKeyChars[1] = (char) (sdkVersionKeyChars[6] ^ 8);
            sdkVersionKeyChars[7] = (char) (sdkVersionKeyChars[6] ^ 0xc);
            // sdkVersion goes in unchanged, with no formatting or check applied here.
            jsonObject.put(new String(sdkVersionKeyChars).intern(), sdkVersion);
            char[] packageNameKeyChars = new char[10];
            packageNameKeyChars[0] = (char) (0x43ec ^ 0x439f);
            packageNameKeyChars[2] = (char) (packageNameKeyChars[0] ^ 1);
            packageNameKeyChars[6] = (char) (packageNameKeyChars[0] ^ 0x16);
            packageNameKeyChars[9] = (char) (packageNameKeyChars[0] ^ 0x14);
            packageNameKeyChars[8] = (char) (packageNameKeyChars[6] ^ 4);
            packageNameKeyChars[5] = (char) (packageNameKeyChars[8] ^ 2);
            packageNameKeyChars[4] = (char) (packageNameKeyChars[5] ^ 0xa);
            packageNameKeyChars[7] = (char) (packageNameKeyChars[6] ^ 0x11);
            packageNameKeyChars[1] = (char) (packageNameKeyChars[9] ^ 2);
            packageNameKeyChars[3] = (char) (packageNameKeyChars[2] ^ 4);
            // packageName goes in unchanged. Null drops the key, as with the other fields.
            jsonObject.put(new String(packageNameKeyChars).intern(), packageName);
            char[] serviceConfigKeyChars = new char[9];
            serviceConfigKeyChars[8] = (char) (0xffffb072 ^ 0xffffb016);
            serviceConfigKeyChars[0] = (char) (serviceConfigKeyChars[8] ^ 0x16);
            serviceConfigKeyChars[2] = (char) (serviceConfigKeyChars[8] ^ 0x15);
            serviceConfigKeyChars[4] = (char) (serviceConfigKeyChars[8] ^ 1);
            serviceConfigKeyChars[3] = (char) (serviceConfigKeyChars[4] ^ 0x10);
            serviceConfigKeyChars[5] = (char) (serviceConfigKeyChars[3] ^ 6);
            serviceConfigKeyChars[7] = (char) (serviceConfigKeyChars[4] ^ 0xc);
            serviceConfigKeyChars[1] = (char) (serviceConfigKeyChars[7] ^ 0xc);
            serviceConfigKeyChars[6] = (char) (serviceConfigKeyChars[7] ^ 0x1d);
            // serviceConfig is the last key written. Since each put uses a different key, no field
            // overwrites another.
            jsonObject.put(new String(serviceConfigKeyChars).intern(), this.serviceConfig);
        } catch (JSONException e) {
            // Any JSONException throws away the partly filled object. Callers get null instead of
            // a partial body and must check for it.
            return null;
        }
        // A successful result holds the two constant entries plus one entry for each non-null
        // field, at most eight keys in all.
        return jsonObject;
    }
}
