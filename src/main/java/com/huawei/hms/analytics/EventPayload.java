/*
 * Packages one event as a flat JSON object. The constructor captures the event's name, type and
 * detail, copies the token and raw JSON text out of a ServiceConfig, and draws a random nonce.
 * toJsonObject later writes those six values under keys that it builds character by character on
 * every call. All fields are final, so each instance describes one event, and serialising it
 * repeatedly gives the same content.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.core.crypto.RandomUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {

    private final String name;

    private final String type;

    private final String detail;

    private final String sourceToken;

    private final String sourceJson;

    private final String nonce;

    public EventPayload(String name, String type, String detail, ServiceConfig sourceConfig) {
        // This zero-length string replaces each null argument, so the serialised object holds a
        // string for name, type, detail and the raw JSON.
        String defaultValue = new String(new char[0]).intern();
        this.name = name == null ? defaultValue : name;
        this.type = type == null ? defaultValue : type;
        this.detail = detail == null ? defaultValue : detail;
        // sourceConfig must be non-null, or this line throws NullPointerException. The token is
        // copied without a null check; ServiceConfig's constructor gives it a fallback value when
        // its key is absent.
        this.sourceToken = sourceConfig.token;
        this.sourceJson = sourceConfig.rawJson == null ? defaultValue : sourceConfig.rawJson;
        // A fresh random string is requested for each instance with argument 16, so two payloads
        // for the same event still differ in this field.
        this.nonce = RandomUtil.getInstance().generateSecureRandomStr(16);
    }

    public final JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            // Keys are assembled at runtime from XOR-encoded characters.
            char[] nameKey = new char[10];
            // Only index 1 is seeded from constants. Every other slot is XORed from a slot already
            // filled, so these assignments must keep their order: reading an unset slot would give
            // the char zero. The two operands share their high bits, which cancel, and the cast
            // keeps the low 16 bits.
            nameKey[1] = (char) (0xffff91ad ^ 0xffff91fd);
            nameKey[0] = (char) (nameKey[1] ^ 0x74);
            nameKey[6] = (char) (nameKey[0] ^ 0x57);
            nameKey[7] = (char) (nameKey[6] ^ 0x14);
            nameKey[5] = (char) (nameKey[6] ^ 0x3e);
            nameKey[3] = (char) (nameKey[7] ^ 0x14);
            nameKey[4] = (char) (nameKey[1] ^ 0x38);
            nameKey[8] = (char) (nameKey[7] ^ 0x2e);
            nameKey[2] = (char) (nameKey[7] ^ 0x12);
            nameKey[9] = (char) (nameKey[2] ^ 0x11);
            obj.put(new String(nameKey).intern(), this.name);
            char[] typeKey = new char[12];
            typeKey[3] = (char) (0x379f ^ 0x37ec);
            typeKey[5] = (char) (typeKey[3] ^ 0x30);
            typeKey[9] = (char) (typeKey[3] ^ 0xa);
            typeKey[4] = (char) (typeKey[9] ^ 0x11);
            typeKey[7] = (char) (typeKey[3] ^ 0x17);
            typeKey[11] = (char) (typeKey[9] ^ 0x1c);
            typeKey[6] = (char) (typeKey[9] ^ 0x14);
            typeKey[8] = (char) (typeKey[7] ^ 0x30);
            typeKey[10] = (char) (typeKey[6] ^ 0x1d);
            typeKey[2] = (char) (typeKey[4] ^ 0x1d);
            typeKey[1] = (char) (typeKey[4] ^ 0x38);
            typeKey[0] = (char) (typeKey[9] ^ 0x5d);
            obj.put(new String(typeKey).intern(), this.type);
            char[] detailKey = new char[13];
            // This follows the same scheme as the keys above: one seed from a constant pair, with
            // the other twelve slots derived in dependency order.
            detailKey[0] = (char) (0xffffd451 ^ 0xffffd475);
            detailKey[2] = (char) (detailKey[0] ^ 0x51);
            detailKey[5] = (char) (detailKey[0] ^ 0x6a);
            detailKey[1] = (char) (detailKey[5] ^ 0x1e);
            detailKey[11] = (char) (detailKey[0] ^ 0x6d);
            detailKey[12] = (char) (detailKey[11] ^ 0x2d);
            detailKey[6] = (char) (detailKey[12] ^ 0xb);
            detailKey[8] = (char) (detailKey[6] ^ 6);
            detailKey[10] = (char) (detailKey[12] ^ 0x1d);
            detailKey[4] = (char) (detailKey[6] ^ 7);
            detailKey[3] = (char) (detailKey[1] ^ 0x23);
            detailKey[9] = (char) (detailKey[2] ^ 0x13);
            detailKey[7] = (char) (detailKey[0] ^ 0x50);
            obj.put(new String(detailKey).intern(), this.detail);
            char[] sourceJsonKey = new char[17];
            sourceJsonKey[4] = (char) (0x1f74 ^ 0x1f04);
            sourceJsonKey[14] = (char) (sourceJsonKey[4] ^ 0x1e);
            sourceJsonKey[9] = (char) (sourceJsonKey[4] ^ 0x20);
            sourceJsonKey[2] = (char) (sourceJsonKey[14] ^ 0xf);
            sourceJsonKey[8] = (char) (sourceJsonKey[9] ^ 0x3e);
            sourceJsonKey[3] = (char) (sourceJsonKey[9] ^ 0x3d);
            sourceJsonKey[6] = (char) (sourceJsonKey[3] ^ 4);
            sourceJsonKey[12] = (char) (sourceJsonKey[3] ^ 5);
            sourceJsonKey[16] = (char) (sourceJsonKey[6] ^ 6);
            sourceJsonKey[11] = (char) (sourceJsonKey[4] ^ 3);
            sourceJsonKey[7] = (char) (sourceJsonKey[11] ^ 0x14);
            sourceJsonKey[10] = (char) (sourceJsonKey[11] ^ 6);
            sourceJsonKey[1] = (char) (sourceJsonKey[7] ^ 0x24);
            sourceJsonKey[5] = (char) (sourceJsonKey[9] ^ 0x31);
            sourceJsonKey[13] = (char) (sourceJsonKey[9] ^ 0x19);
            sourceJsonKey[0] = (char) (sourceJsonKey[1] ^ 0x67);
            sourceJsonKey[15] = (char) (sourceJsonKey[14] ^ 8);
            obj.put(new String(sourceJsonKey).intern(), this.sourceJson);
            // A one-character key needs no chain, because its single char comes straight from the
            // XOR of two constants.
            char[] sourceTokenKey = {(char) (0x746e ^ 0x741a)};
            obj.put(new String(sourceTokenKey).intern(), this.sourceToken);
            char[] nonceKey = {(char) (0x5421 ^ 0x5447)};
            obj.put(new String(nonceKey).intern(), this.nonce);
        } catch (JSONException e) {
            // A JSONException discards the partly filled object and returns null, so callers must
            // check for null before using the result.
            return null;
        }
        return obj;
    }
}
