/*
 * Keeps eight string settings and moves them between three forms: an Android Parcel, a JSON text
 * and a one-line summary. The JSON constructor reads a text whose top level holds two nested
 * objects. Seven settings come from the first object and the session id from the second, and
 * toJson writes the same two-object layout back. writeToParcel and the private Parcel constructor
 * must agree on field order. Each JSON key is rebuilt on every call from a char array filled by
 * XOR chains, so both directions must derive identical keys for a round trip to work.
 */
package com.evdenor.manager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

final class PIOConfiguration implements Parcelable {
    /**
     * Android calls createFromParcel when it rebuilds an instance on the receiving side; it hands
     * the Parcel to the private constructor, which reads fields in the order writeToParcel wrote
     * them. newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<PIOConfiguration> CREATOR = new Parcelable.Creator<PIOConfiguration>() {
        @Override // android.os.Parcelable.Creator
        public PIOConfiguration createFromParcel(Parcel source) {
            return new PIOConfiguration(source);
        }

        @Override // android.os.Parcelable.Creator
        public PIOConfiguration[] newArray(int size) {
            return new PIOConfiguration[size];
        }
    };
    /**
     * With the public constructor all eight fields start as null and stay null until a setter, the
     * JSON constructor or the Parcel constructor fills them; nothing here checks for empty
     * strings.
     */
    private String apiKey;
    private String appName;
    private String baseUrl;
    private String deviceId;
    private String pushToken;
    private String region;
    private String sessionId;
    private String userName;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which fits because every field
        // is a String.
        return 0;
    }

    String getApiKey() {
        return this.apiKey;
    }

    String getAppName() {
        return this.appName;
    }

    String getBaseUrl() {
        return this.baseUrl;
    }

    String getDeviceId() {
        return this.deviceId;
    }

    String getRegion() {
        return this.region;
    }

    String getSessionId() {
        return this.sessionId;
    }

    String getUserName() {
        return this.userName;
    }

    String getPushToken() {
        return this.pushToken;
    }

    void setAppName(String appName) {
        this.appName = appName;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setRegion(String region) {
        this.region = region;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    @NonNull
    public String toString() {
        // A null base URL or API key shows up as the text null, since string concatenation
        // converts null that way.
        String baseUrl = getBaseUrl();
        char[] separator = new char[3];
        separator[1] = (char) (0xffffa79c ^ 0xffffa7e0);
        separator[2] = (char) (separator[1] ^ 0x5c);
        separator[0] = (char) (separator[2] ^ 0);
        return baseUrl + new String(separator).intern() + getApiKey();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is apiKey, userName, baseUrl, appName, deviceId, pushToken, sessionId,
        // region, and the private constructor reads in exactly this order. A Parcel carries no
        // field names, so changing one side alone would swap values silently rather than fail.
        // writeString accepts null and readString gives it back as null.
        parcel.writeString(this.apiKey);
        parcel.writeString(this.userName);
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.appName);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.pushToken);
        parcel.writeString(this.sessionId);
        parcel.writeString(this.region);
    }

    /**
     * Reads the eight strings in the order writeToParcel wrote them; within this class only
     * CREATOR calls it.
     */
    private PIOConfiguration(Parcel in) {
        this.apiKey = in.readString();
        this.userName = in.readString();
        this.baseUrl = in.readString();
        this.appName = in.readString();
        this.deviceId = in.readString();
        this.pushToken = in.readString();
        this.sessionId = in.readString();
        this.region = in.readString();
    }

    /**
     * Leaves every field null; the package-private setters fill the settings before the object is
     * parceled or toJson is called.
     */
    public PIOConfiguration() {
    }

    /**
     * Throws JSONException when the text does not parse, when either nested object is missing, or
     * when the API key or session id is absent, because those four reads use getJSONObject and
     * getString. The other six settings go through JsonUtils.optString. If the constructor throws,
     * the settings it has already set are lost with the object.
     */
    PIOConfiguration(@NonNull String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // JSON keys are assembled from XOR-encoded characters at runtime.
        char[] keyPioSettings = new char[6];
        // Each key array starts from one XOR of two constants and derives every other character
        // from one already set, so the assignment order inside a block must stay as written;
        // intern returns the pooled copy of the finished key.
        keyPioSettings[4] = (char) (0xffff8426 ^ 0xffff844f);
        keyPioSettings[1] = (char) (keyPioSettings[4] ^ 0x1c);
        keyPioSettings[0] = (char) (keyPioSettings[1] ^ 5);
        keyPioSettings[5] = (char) (keyPioSettings[4] ^ 6);
        keyPioSettings[2] = (char) (keyPioSettings[1] ^ 6);
        keyPioSettings[3] = (char) (keyPioSettings[2] ^ 0x1b);
        // The first nested object supplies the API key and the six optional settings.
        JSONObject pioSettings = jsonObject.getJSONObject(new String(keyPioSettings).intern());
        char[] keyUserData = new char[6];
        keyUserData[2] = (char) (0x2147 ^ 0x2128);
        keyUserData[3] = (char) (keyUserData[2] ^ 8);
        keyUserData[1] = (char) (keyUserData[3] ^ 8);
        keyUserData[4] = (char) (keyUserData[3] ^ 0xb);
        keyUserData[0] = (char) (keyUserData[2] ^ 8);
        keyUserData[5] = (char) (keyUserData[2] ^ 0xa);
        // The second nested object supplies only the session id.
        JSONObject userData = jsonObject.getJSONObject(new String(keyUserData).intern());
        char[] keyApiKey = new char[6];
        keyApiKey[0] = (char) (0xffffc13f ^ 0xffffc15e);
        keyApiKey[5] = (char) (keyApiKey[0] ^ 0x18);
        keyApiKey[1] = (char) (keyApiKey[0] ^ 0x11);
        keyApiKey[4] = (char) (keyApiKey[1] ^ 0x15);
        keyApiKey[3] = (char) (keyApiKey[1] ^ 0x3b);
        keyApiKey[2] = (char) (keyApiKey[0] ^ 8);
        // getString makes the API key mandatory; a missing key aborts construction with
        // JSONException.
        setApiKey(pioSettings.getString(new String(keyApiKey).intern()));
        char[] keyBaseUrl = new char[12];
        keyBaseUrl[0] = (char) (0x5564 ^ 0x5505);
        keyBaseUrl[1] = (char) (keyBaseUrl[0] ^ 2);
        keyBaseUrl[7] = (char) (keyBaseUrl[1] ^ 0x37);
        keyBaseUrl[8] = (char) (keyBaseUrl[1] ^ 0xc);
        keyBaseUrl[9] = (char) (keyBaseUrl[0] ^ 0xa);
        keyBaseUrl[6] = (char) (keyBaseUrl[0] ^ 0x15);
        keyBaseUrl[2] = (char) (keyBaseUrl[6] ^ 0x17);
        keyBaseUrl[11] = (char) (keyBaseUrl[7] ^ 0x3a);
        keyBaseUrl[5] = (char) (keyBaseUrl[2] ^ 0xd);
        keyBaseUrl[3] = (char) (keyBaseUrl[8] ^ 0);
        keyBaseUrl[10] = (char) (keyBaseUrl[3] ^ 0xa);
        keyBaseUrl[4] = (char) (keyBaseUrl[7] ^ 0x21);
        // From here on, apart from the session id, values are read with JsonUtils.optString
        // instead of getString, so a missing key is handled by that helper and not thrown here.
        setBaseUrl(JsonUtils.optString(pioSettings, new String(keyBaseUrl).intern()));
        char[] keySessionId = new char[9];
        keySessionId[5] = (char) (0x26fe ^ 0x269d);
        keySessionId[2] = (char) (keySessionId[5] ^ 0xc);
        keySessionId[7] = (char) (keySessionId[2] ^ 0x26);
        keySessionId[6] = (char) (keySessionId[5] ^ 0x17);
        keySessionId[0] = (char) (keySessionId[5] ^ 0x13);
        keySessionId[4] = (char) (keySessionId[5] ^ 6);
        keySessionId[3] = (char) (keySessionId[7] ^ 0x23);
        keySessionId[8] = (char) (keySessionId[5] ^ 7);
        keySessionId[1] = (char) (keySessionId[7] ^ 0x3b);
        // The session id is the other mandatory value, and it is read from the second nested
        // object, not the first.
        setSessionId(userData.getString(new String(keySessionId).intern()));
        char[] keyDeviceId = new char[13];
        keyDeviceId[10] = (char) (0x3de1 ^ 0x3db4);
        keyDeviceId[11] = (char) (keyDeviceId[10] ^ 0x27);
        keyDeviceId[8] = (char) (keyDeviceId[10] ^ 0x3a);
        keyDeviceId[6] = (char) (keyDeviceId[10] ^ 0x26);
        keyDeviceId[9] = (char) (keyDeviceId[6] ^ 0x1d);
        keyDeviceId[2] = (char) (keyDeviceId[9] ^ 0);
        keyDeviceId[4] = (char) (keyDeviceId[2] ^ 0xb);
        keyDeviceId[3] = (char) (keyDeviceId[4] ^ 0x13);
        keyDeviceId[5] = (char) (keyDeviceId[10] ^ 0x27);
        keyDeviceId[12] = (char) (keyDeviceId[4] ^ 9);
        keyDeviceId[7] = (char) (keyDeviceId[9] ^ 7);
        keyDeviceId[1] = (char) (keyDeviceId[9] ^ 1);
        keyDeviceId[0] = (char) (keyDeviceId[5] ^ 0x11);
        setDeviceId(JsonUtils.optString(pioSettings, new String(keyDeviceId).intern()));
        char[] keyPushToken = new char[7];
        keyPushToken[0] = (char) (0xffff8088 ^ 0xffff80fa);
        keyPushToken[1] = (char) (keyPushToken[0] ^ 0x1b);
        keyPushToken[6] = (char) (keyPushToken[0] ^ 0x16);
        keyPushToken[5] = (char) (keyPushToken[0] ^ 0x3b);
        keyPushToken[2] = (char) (keyPushToken[5] ^ 8);
        keyPushToken[3] = (char) (keyPushToken[2] ^ 0x31);
        keyPushToken[4] = (char) (keyPushToken[1] ^ 0x19);
        setPushToken(JsonUtils.optString(pioSettings, new String(keyPushToken).intern()));
        char[] keyAppName = new char[7];
        keyAppName[0] = (char) (0xffff8ca7 ^ 0xffff8cc6);
        keyAppName[3] = (char) (keyAppName[0] ^ 0xe);
        keyAppName[4] = (char) (keyAppName[0] ^ 0x14);
        keyAppName[5] = (char) (keyAppName[0] ^ 0xf);
        keyAppName[6] = (char) (keyAppName[0] ^ 0x15);
        keyAppName[2] = (char) (keyAppName[4] ^ 0x16);
        keyAppName[1] = (char) (keyAppName[2] ^ 0);
        setAppName(JsonUtils.optString(pioSettings, new String(keyAppName).intern()));
        char[] keyUserName = new char[7];
        keyUserName[1] = (char) (0x4d3f ^ 0x4d4f);
        keyUserName[0] = (char) (keyUserName[1] ^ 0x11);
        keyUserName[2] = (char) (keyUserName[1] ^ 0x19);
        keyUserName[3] = (char) (keyUserName[0] ^ 0x29);
        keyUserName[5] = (char) (keyUserName[0] ^ 0x12);
        keyUserName[4] = (char) (keyUserName[1] ^ 0x1f);
        keyUserName[6] = (char) (keyUserName[2] ^ 0x1d);
        setUserName(JsonUtils.optString(pioSettings, new String(keyUserName).intern()));
        // The region key is the longest at sixteen characters; like every other key, its text must
        // match the one toJson builds for the same setting.
        char[] keyRegion = new char[16];
        keyRegion[11] = (char) (0x2224 ^ 0x224a);
        keyRegion[14] = (char) (keyRegion[11] ^ 0x1c);
        keyRegion[7] = (char) (keyRegion[11] ^ 1);
        keyRegion[8] = (char) (keyRegion[11] ^ 0x1b);
        keyRegion[3] = (char) (keyRegion[8] ^ 0x17);
        keyRegion[4] = (char) (keyRegion[14] ^ 0x13);
        keyRegion[0] = (char) (keyRegion[11] ^ 9);
        keyRegion[12] = (char) (keyRegion[4] ^ 6);
        keyRegion[13] = (char) (keyRegion[12] ^ 0x32);
        keyRegion[2] = (char) (keyRegion[8] ^ 0x1a);
        keyRegion[1] = (char) (keyRegion[4] ^ 0xd);
        keyRegion[15] = (char) (keyRegion[13] ^ 0x39);
        keyRegion[10] = (char) (keyRegion[13] ^ 0x3c);
        keyRegion[5] = (char) (keyRegion[12] ^ 0xb);
        keyRegion[9] = (char) (keyRegion[11] ^ 0x1a);
        keyRegion[6] = (char) (keyRegion[10] ^ 0x3b);
        setRegion(JsonUtils.optString(pioSettings, new String(keyRegion).intern()));
    }

    /**
     * Builds the two-level layout the JSON constructor reads and returns it as text, or returns
     * null if any step throws. putOpt skips a null value, so unset settings are simply absent from
     * the output. The JSON constructor demands the API key and session id, so output made while
     * either is null cannot be read back by it.
     */
    String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject pioSettings = new JSONObject();
            JSONObject userData = new JSONObject();
            // JSON keys are assembled from XOR-encoded characters at runtime.
            char[] keyApiKey = new char[6];
            keyApiKey[3] = (char) (0x6236 ^ 0x627d);
            keyApiKey[5] = (char) (keyApiKey[3] ^ 0x32);
            keyApiKey[2] = (char) (keyApiKey[3] ^ 0x22);
            keyApiKey[4] = (char) (keyApiKey[3] ^ 0x2e);
            keyApiKey[1] = (char) (keyApiKey[5] ^ 9);
            keyApiKey[0] = (char) (keyApiKey[1] ^ 0x11);
            // API key, base URL, device id, push token, app name, user name and region all go into
            // the first nested object, mirroring the constructor.
            pioSettings.putOpt(new String(keyApiKey).intern(), getApiKey());
            char[] keyBaseUrl = new char[12];
            keyBaseUrl[10] = (char) (0xffffdb9e ^ 0xffffdbfb);
            keyBaseUrl[7] = (char) (keyBaseUrl[10] ^ 0x31);
            keyBaseUrl[8] = (char) (keyBaseUrl[10] ^ 0xa);
            keyBaseUrl[2] = (char) (keyBaseUrl[8] ^ 0xc);
            keyBaseUrl[0] = (char) (keyBaseUrl[10] ^ 4);
            keyBaseUrl[1] = (char) (keyBaseUrl[0] ^ 2);
            keyBaseUrl[9] = (char) (keyBaseUrl[7] ^ 0x3f);
            keyBaseUrl[6] = (char) (keyBaseUrl[9] ^ 0x1f);
            keyBaseUrl[3] = (char) (keyBaseUrl[8] ^ 0);
            keyBaseUrl[4] = (char) (keyBaseUrl[1] ^ 0x16);
            keyBaseUrl[11] = (char) (keyBaseUrl[6] ^ 0x1a);
            keyBaseUrl[5] = (char) (keyBaseUrl[3] ^ 1);
            pioSettings.putOpt(new String(keyBaseUrl).intern(), getBaseUrl());
            char[] keyDeviceId = new char[13];
            keyDeviceId[7] = (char) (0xffffaf2c ^ 0xffffaf45);
            keyDeviceId[6] = (char) (keyDeviceId[7] ^ 0x1a);
            keyDeviceId[4] = (char) (keyDeviceId[6] ^ 0x16);
            keyDeviceId[10] = (char) (keyDeviceId[4] ^ 0x30);
            keyDeviceId[3] = (char) (keyDeviceId[6] ^ 5);
            keyDeviceId[0] = (char) (keyDeviceId[6] ^ 0x10);
            keyDeviceId[2] = (char) (keyDeviceId[10] ^ 0x3b);
            keyDeviceId[8] = (char) (keyDeviceId[2] ^ 1);
            keyDeviceId[1] = (char) (keyDeviceId[3] ^ 0x19);
            keyDeviceId[11] = (char) (keyDeviceId[4] ^ 0x17);
            keyDeviceId[9] = (char) (keyDeviceId[1] ^ 1);
            keyDeviceId[12] = (char) (keyDeviceId[0] ^ 0xf);
            keyDeviceId[5] = (char) (keyDeviceId[2] ^ 0x1c);
            pioSettings.putOpt(new String(keyDeviceId).intern(), getDeviceId());
            char[] keyPushToken = new char[7];
            keyPushToken[1] = (char) (0xfffffe9a ^ 0xfffffef3);
            keyPushToken[4] = (char) (keyPushToken[1] ^ 0x19);
            keyPushToken[3] = (char) (keyPushToken[4] ^ 0);
            keyPushToken[2] = (char) (keyPushToken[4] ^ 0x31);
            keyPushToken[0] = (char) (keyPushToken[1] ^ 0x1b);
            keyPushToken[5] = (char) (keyPushToken[3] ^ 0x39);
            keyPushToken[6] = (char) (keyPushToken[1] ^ 0xd);
            pioSettings.putOpt(new String(keyPushToken).intern(), getPushToken());
            char[] keyAppName = new char[7];
            keyAppName[1] = (char) (0x1c0b ^ 0x1c68);
            keyAppName[0] = (char) (keyAppName[1] ^ 2);
            keyAppName[2] = (char) (keyAppName[0] ^ 2);
            keyAppName[4] = (char) (keyAppName[2] ^ 0x16);
            keyAppName[6] = (char) (keyAppName[1] ^ 0x17);
            keyAppName[3] = (char) (keyAppName[0] ^ 0xe);
            keyAppName[5] = (char) (keyAppName[0] ^ 0xf);
            pioSettings.putOpt(new String(keyAppName).intern(), getAppName());
            char[] keyUserName = new char[7];
            keyUserName[5] = (char) (0x6e8f ^ 0x6efc);
            keyUserName[6] = (char) (keyUserName[5] ^ 7);
            keyUserName[3] = (char) (keyUserName[6] ^ 0x3c);
            keyUserName[4] = (char) (keyUserName[5] ^ 0x1c);
            keyUserName[0] = (char) (keyUserName[6] ^ 0x15);
            keyUserName[2] = (char) (keyUserName[3] ^ 0x21);
            keyUserName[1] = (char) (keyUserName[4] ^ 0x1f);
            pioSettings.putOpt(new String(keyUserName).intern(), getUserName());
            char[] keyRegion = new char[16];
            keyRegion[6] = (char) (0xffffec68 ^ 0xffffec3a);
            keyRegion[13] = (char) (keyRegion[6] ^ 7);
            keyRegion[4] = (char) (keyRegion[13] ^ 0x34);
            keyRegion[3] = (char) (keyRegion[13] ^ 0x37);
            keyRegion[2] = (char) (keyRegion[13] ^ 0x3a);
            keyRegion[9] = (char) (keyRegion[3] ^ 0x16);
            keyRegion[0] = (char) (keyRegion[13] ^ 0x32);
            keyRegion[11] = (char) (keyRegion[2] ^ 1);
            keyRegion[14] = (char) (keyRegion[13] ^ 0x27);
            keyRegion[8] = (char) (keyRegion[0] ^ 0x12);
            keyRegion[1] = (char) (keyRegion[9] ^ 0x18);
            keyRegion[10] = (char) (keyRegion[11] ^ 7);
            keyRegion[7] = (char) (keyRegion[10] ^ 6);
            keyRegion[12] = (char) (keyRegion[6] ^ 0x35);
            keyRegion[15] = (char) (keyRegion[9] ^ 0x18);
            keyRegion[5] = (char) (keyRegion[11] ^ 2);
            pioSettings.putOpt(new String(keyRegion).intern(), getRegion());
            char[] keySessionId = new char[9];
            keySessionId[1] = (char) (0xfffff649 ^ 0xfffff63b);
            keySessionId[4] = (char) (keySessionId[1] ^ 0x17);
            keySessionId[5] = (char) (keySessionId[4] ^ 6);
            keySessionId[3] = (char) (keySessionId[4] ^ 0xf);
            keySessionId[7] = (char) (keySessionId[4] ^ 0x2c);
            keySessionId[2] = (char) (keySessionId[3] ^ 5);
            keySessionId[6] = (char) (keySessionId[7] ^ 0x3d);
            keySessionId[0] = (char) (keySessionId[5] ^ 0x13);
            keySessionId[8] = (char) (keySessionId[1] ^ 0x16);
            // The session id alone goes into the second nested object.
            userData.putOpt(new String(keySessionId).intern(), getSessionId());
            char[] keyPioSettings = new char[6];
            keyPioSettings[3] = (char) (0xffffa71f ^ 0xffffa777);
            keyPioSettings[1] = (char) (keyPioSettings[3] ^ 0x1d);
            keyPioSettings[2] = (char) (keyPioSettings[1] ^ 6);
            keyPioSettings[4] = (char) (keyPioSettings[3] ^ 1);
            keyPioSettings[0] = (char) (keyPioSettings[3] ^ 0x18);
            keyPioSettings[5] = (char) (keyPioSettings[0] ^ 0x1f);
            // Unlike putOpt, put stores a non-null value even when the nested object is empty, so
            // both nested objects appear in every successful result.
            jsonObject.put(new String(keyPioSettings).intern(), pioSettings);
            char[] keyUserData = new char[6];
            keyUserData[5] = (char) (0xffffb147 ^ 0xffffb122);
            keyUserData[0] = (char) (keyUserData[5] ^ 2);
            keyUserData[1] = (char) (keyUserData[0] ^ 8);
            keyUserData[4] = (char) (keyUserData[0] ^ 0xb);
            keyUserData[3] = (char) (keyUserData[4] ^ 0xb);
            keyUserData[2] = (char) (keyUserData[3] ^ 8);
            jsonObject.put(new String(keyUserData).intern(), userData);
            return jsonObject.toString();
        } catch (Exception e) {
            // Logger.error receives an array whose single element is a prefix built from chars
            // followed by the exception message; a null message appends the text null.
            Object[] logArgs = new Object[1];
            char[] errorPrefix = new char[12];
            errorPrefix[8] = (char) (0xfd8 ^ 0xfb9);
            errorPrefix[2] = (char) (errorPrefix[8] ^ 0x2e);
            errorPrefix[6] = (char) (errorPrefix[2] ^ 0x29);
            errorPrefix[7] = (char) (errorPrefix[2] ^ 0x6f);
            errorPrefix[3] = (char) (errorPrefix[8] ^ 0x22);
            errorPrefix[5] = (char) (errorPrefix[6] ^ 8);
            errorPrefix[10] = (char) (errorPrefix[5] ^ 0x3d);
            errorPrefix[1] = (char) (errorPrefix[10] ^ 0x1a);
            errorPrefix[0] = (char) (errorPrefix[8] ^ 0x31);
            errorPrefix[9] = (char) (errorPrefix[2] ^ 5);
            errorPrefix[4] = (char) (errorPrefix[10] ^ 0x3c);
            errorPrefix[11] = (char) (errorPrefix[1] ^ 0x69);
            logArgs[0] = new String(errorPrefix).intern() + e.getMessage();
            Logger.error(logArgs);
            return null;
        }
    }
}
