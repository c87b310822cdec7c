/*
 * Parses a JSON configuration text into five string settings plus the original text. It can
 * re-emit those five settings as a compact JSON object, under keys that differ from the ones it
 * reads. Both reading and writing build each key character by character at call time. token and
 * rawJson have package access, so EventPayload, in the same package, can copy them into each
 * payload it creates.
 */
package com.huawei.hms.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceConfig {
    private String appId;

    private String appVersion;

    private String channel;

    private String region;

    String token;

    String rawJson;

    public ServiceConfig(String rawJson) throws JSONException {
        // Malformed text makes the constructor throw JSONException here, before any field is set.
        JSONObject obj = new JSONObject(rawJson);
        // Keys are assembled at runtime from XOR-encoded characters.
        char[] appIdKey = new char[10];
        appIdKey[3] = (char) (0xffffc18c ^ 0xffffc1e5);
        appIdKey[7] = (char) (appIdKey[3] ^ 0x10);
        appIdKey[1] = (char) (appIdKey[7] ^ 0x1a);
        appIdKey[9] = (char) (appIdKey[7] ^ 0x1d);
        appIdKey[8] = (char) (appIdKey[3] ^ 0x20);
        appIdKey[6] = (char) (appIdKey[9] ^ 0x10);
        appIdKey[4] = (char) (appIdKey[1] ^ 0x15);
        appIdKey[5] = (char) (appIdKey[4] ^ 0x1f);
        appIdKey[0] = (char) (appIdKey[5] ^ 8);
        appIdKey[2] = (char) (appIdKey[0] ^ 0x15);
        // For an absent key, optString returns an empty string rather than null, so each of these
        // four settings is non-null after construction.
        this.appId = obj.optString(new String(appIdKey).intern());
        char[] appVersionKey = new char[6];
        appVersionKey[3] = (char) (0x223e ^ 0x225b);
        appVersionKey[4] = (char) (appVersionKey[3] ^ 0x2c);
        appVersionKey[2] = (char) (appVersionKey[3] ^ 1);
        appVersionKey[1] = (char) (appVersionKey[3] ^ 0xa);
        appVersionKey[0] = (char) (appVersionKey[4] ^ 0x27);
        appVersionKey[5] = (char) (appVersionKey[3] ^ 1);
        this.appVersion = obj.optString(new String(appVersionKey).intern());
        char[] channelKey = new char[6];
        channelKey[2] = (char) (0x76a ^ 0x71f);
        channelKey[4] = (char) (channelKey[2] ^ 0x16);
        channelKey[1] = (char) (channelKey[2] ^ 0x1a);
        channelKey[5] = (char) (channelKey[1] ^ 0xa);
        channelKey[3] = (char) (channelKey[1] ^ 0x1d);
        channelKey[0] = (char) (channelKey[2] ^ 6);
        this.channel = obj.optString(new String(channelKey).intern());
        char[] regionKey = new char[6];
        regionKey[2] = (char) (0xffffaf77 ^ 0xffffaf13);
        regionKey[4] = (char) (regionKey[2] ^ 0x11);
        regionKey[0] = (char) (regionKey[2] ^ 9);
        regionKey[5] = (char) (regionKey[0] ^ 0);
        regionKey[1] = (char) (regionKey[2] ^ 1);
        regionKey[3] = (char) (regionKey[2] ^ 0xd);
        this.region = obj.optString(new String(regionKey).intern());
        char[] tokenKey = new char[7];
        tokenKey[3] = (char) (0x5e72 ^ 0x5e26);
        tokenKey[5] = (char) (tokenKey[3] ^ 0x39);
        tokenKey[0] = (char) (tokenKey[5] ^ 8);
        tokenKey[6] = (char) (tokenKey[3] ^ 0x31);
        tokenKey[4] = (char) (tokenKey[5] ^ 4);
        tokenKey[1] = (char) (tokenKey[3] ^ 0x3a);
        tokenKey[2] = (char) (tokenKey[0] ^ 1);
        String tokenName = new String(tokenKey).intern();
        char[] tokenDefault = {(char) (0x4f4d ^ 0x4f7d)};
        // Unlike the other four settings, a missing token falls back to a one-character default
        // rather than an empty string.
        this.token = obj.optString(tokenName, new String(tokenDefault).intern());
        // The unparsed text is kept exactly as given, so EventPayload can forward it unchanged.
        this.rawJson = rawJson;
    }

    public final JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            char[] appIdKey = new char[3];
            appIdKey[2] = (char) (0x1170 ^ 0x1114);
            appIdKey[1] = (char) (appIdKey[2] ^ 0xd);
            appIdKey[0] = (char) (appIdKey[2] ^ 5);
            // putOpt writes nothing for a null value. The private fields are assigned only in the
            // constructor, where optString makes them non-null, so their entries are always
            // written, empty strings included.
            obj.putOpt(new String(appIdKey).intern(), this.appId);
            char[] appVersionKey = new char[3];
            appVersionKey[2] = (char) (0xffffb9a1 ^ 0xffffb9c5);
            appVersionKey[0] = (char) (appVersionKey[2] ^ 0xa);
            appVersionKey[1] = (char) (appVersionKey[0] ^ 7);
            obj.putOpt(new String(appVersionKey).intern(), this.appVersion);
            char[] channelKey = {(char) (0x50e2 ^ 0x5091)};
            obj.putOpt(new String(channelKey).intern(), this.channel);
            char[] regionKey = {(char) (0x1822 ^ 0x184f)};
            obj.putOpt(new String(regionKey).intern(), this.region);
            char[] tokenKey = {(char) (0xffffb475 ^ 0xffffb401)};
            obj.putOpt(new String(tokenKey).intern(), this.token);
        } catch (JSONException e) {
            // ignore
        }
        // A JSONException is swallowed, so the caller gets whatever entries were added before it
        // and never null, unlike EventPayload.toJsonObject.
        return obj;
    }
}
