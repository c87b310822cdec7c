/*
 * Serializes one analytics event into a JSON object for reporting. Callers fill the event-specific
 * fields through the setters, or directly from within the package, along with the fields inherited
 * from ReportRecord. They then call toJson, which copies those fields into a new JSONObject
 * together with the device model and two constant entries. toJson reads the fields without
 * changing them, so it can be called again after further setter calls and will reflect the current
 * values; decodeChars supplies one of the constant values from a single int argument.
 */
package com.huawei.hms.hatool;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent extends ReportRecord {
    /**
     * Package-private, so classes in the same package may assign it without setAppVersion. toJson
     * reads it as it is, and a null value leaves its entry out, because org.json's put removes a
     * key whose value is null.
     */
    String appVersion;

    /**
     * Same access and null handling as appVersion, set through setSdkVersion or directly within
     * the package.
     */
    String sdkVersion;

    /**
     * Private and written only by setEventId, so it stays null, and its entry is absent, until
     * that setter runs.
     */
    private String eventId;

    @Override
    public JSONObject toJson() throws JSONException {
        // A fresh object is built on each call, so the result shares nothing with earlier calls
        // and callers may modify it freely.
        JSONObject reportRecord = new JSONObject();
        // keys and fixed values are assembled from XOR-derived characters at runtime
        char[] eventIdKey = new char[8];
        eventIdKey[1] = (char) (0xffffcf8f ^ 0xffffcffd);
        eventIdKey[0] = (char) (eventIdKey[1] ^ 0x2d);
        eventIdKey[4] = (char) (eventIdKey[1] ^ 0x2d);
        eventIdKey[3] = (char) (eventIdKey[0] ^ 0x32);
        eventIdKey[2] = (char) (eventIdKey[3] ^ 2);
        eventIdKey[7] = (char) (eventIdKey[4] ^ 0x2d);
        eventIdKey[5] = (char) (eventIdKey[7] ^ 4);
        eventIdKey[6] = (char) (eventIdKey[5] ^ 0x13);
        // intern returns the pooled instance, so repeated calls keep one shared String per key
        // rather than a new copy each time.
        reportRecord.put(new String(eventIdKey).intern(), this.eventId);
        char[] sessionIdKey = new char[9];
        sessionIdKey[8] = (char) (0x5b0d ^ 0x5b7f);
        sessionIdKey[1] = (char) (sessionIdKey[8] ^ 0x17);
        sessionIdKey[4] = (char) (sessionIdKey[8] ^ 0x1b);
        sessionIdKey[7] = (char) (sessionIdKey[1] ^ 0);
        sessionIdKey[5] = (char) (sessionIdKey[4] ^ 0x36);
        sessionIdKey[6] = (char) (sessionIdKey[1] ^ 0x13);
        sessionIdKey[0] = (char) (sessionIdKey[1] ^ 0x3a);
        sessionIdKey[3] = (char) (sessionIdKey[5] ^ 0x2a);
        sessionIdKey[2] = (char) (sessionIdKey[8] ^ 0x1f);
        // sessionId is not declared in this class, so it is the inherited field; like the other
        // field-backed entries it is copied at call time.
        reportRecord.put(new String(sessionIdKey).intern(), this.sessionId);
        char[] modelKey = new char[6];
        modelKey[1] = (char) (0xffffa809 ^ 0xffffa864);
        modelKey[0] = (char) (modelKey[1] ^ 0x32);
        modelKey[4] = (char) (modelKey[0] ^ 0x3a);
        modelKey[3] = (char) (modelKey[1] ^ 9);
        modelKey[5] = (char) (modelKey[0] ^ 0x33);
        modelKey[2] = (char) (modelKey[0] ^ 0x30);
        // The device model is read from Build.MODEL on every call rather than being stored in the
        // event.
        reportRecord.put(new String(modelKey).intern(), Build.MODEL);
        char[] appVersionKey = new char[4];
        appVersionKey[1] = (char) (0xffffa735 ^ 0xffffa758);
        appVersionKey[0] = (char) (appVersionKey[1] ^ 0x32);
        appVersionKey[3] = (char) (appVersionKey[1] ^ 0xe);
        appVersionKey[2] = (char) (appVersionKey[1] ^ 0xe);
        reportRecord.put(new String(appVersionKey).intern(), this.appVersion);
        char[] sdkVersionKey = new char[4];
        sdkVersionKey[3] = (char) (0xffffd22c ^ 0xffffd24f);
        sdkVersionKey[0] = (char) (sdkVersionKey[3] ^ 0x3c);
        sdkVersionKey[1] = (char) (sdkVersionKey[3] ^ 0xe);
        sdkVersionKey[2] = (char) (sdkVersionKey[0] ^ 0x31);
        reportRecord.put(new String(sdkVersionKey).intern(), this.sdkVersion);
        char[] userIdKey = new char[13];
        userIdKey[1] = (char) (0x1c32 ^ 0x1c42);
        userIdKey[3] = (char) (userIdKey[1] ^ 0x13);
        userIdKey[12] = (char) (userIdKey[3] ^ 6);
        userIdKey[8] = (char) (userIdKey[12] ^ 0x3a);
        userIdKey[7] = (char) (userIdKey[8] ^ 0x3a);
        userIdKey[2] = (char) (userIdKey[1] ^ 0x11);
        userIdKey[9] = (char) (userIdKey[2] ^ 0xf);
        userIdKey[0] = (char) (userIdKey[2] ^ 0x3e);
        userIdKey[6] = (char) (userIdKey[0] ^ 0x38);
        userIdKey[10] = (char) (userIdKey[0] ^ 0x3e);
        userIdKey[11] = (char) (userIdKey[2] ^ 0xc);
        userIdKey[5] = (char) (userIdKey[3] ^ 2);
        userIdKey[4] = (char) (userIdKey[1] ^ 0x1b);
        // userId, packageName, appId and channel are inherited fields as well, each put under its
        // own key built in the same way.
        reportRecord.put(new String(userIdKey).intern(), this.userId);
        char[] packageNameKey = new char[8];
        packageNameKey[3] = (char) (0xffff8077 ^ 0xffff8007);
        packageNameKey[1] = (char) (packageNameKey[3] ^ 0x11);
        packageNameKey[6] = (char) (packageNameKey[3] ^ 0x15);
        packageNameKey[2] = (char) (packageNameKey[1] ^ 0x11);
        packageNameKey[5] = (char) (packageNameKey[2] ^ 6);
        packageNameKey[4] = (char) (packageNameKey[6] ^ 0x3a);
        packageNameKey[0] = (char) (packageNameKey[1] ^ 0x3e);
        packageNameKey[7] = (char) (packageNameKey[2] ^ 2);
        reportRecord.put(new String(packageNameKey).intern(), this.packageName);
        char[] extraKey = new char[8];
        extraKey[0] = (char) (0xffffb5d2 ^ 0xffffb58d);
        extraKey[5] = (char) (extraKey[0] ^ 0x29);
        extraKey[2] = (char) (extraKey[0] ^ 0x36);
        extraKey[6] = (char) (extraKey[0] ^ 0x3a);
        extraKey[4] = (char) (extraKey[2] ^ 0x36);
        extraKey[1] = (char) (extraKey[5] ^ 0x1a);
        extraKey[3] = (char) (extraKey[2] ^ 0xb);
        extraKey[7] = (char) (extraKey[0] ^ 0x2d);
        String extraKeyString = new String(extraKey).intern();
        // The argument is a constant expression that the compiler folds into a single int.
        // decodeChars keeps only its low 16 bits, so the value placed under this key is the same
        // on every call.
        char[] extraValue = decodeChars(1728406528 - 894057205 - 51);
        reportRecord.put(extraKeyString, new String(extraValue).intern());
        char[] appIdKey = new char[8];
        appIdKey[6] = (char) (0xffffebd3 ^ 0xffffebb6);
        appIdKey[1] = (char) (appIdKey[6] ^ 6);
        appIdKey[7] = (char) (appIdKey[1] ^ 0xf);
        appIdKey[5] = (char) (appIdKey[1] ^ 0xd);
        appIdKey[4] = (char) (appIdKey[7] ^ 2);
        appIdKey[0] = (char) (appIdKey[6] ^ 0x3a);
        appIdKey[3] = (char) (appIdKey[1] ^ 2);
        appIdKey[2] = (char) (appIdKey[5] ^ 6);
        reportRecord.put(new String(appIdKey).intern(), this.appId);
        char[] fixedKey = new char[9];
        fixedKey[4] = (char) (0x3d ^ 0x62);
        fixedKey[6] = (char) (fixedKey[4] ^ 0x3e);
        fixedKey[1] = (char) (fixedKey[6] ^ 0xd);
        fixedKey[7] = (char) (fixedKey[4] ^ 0x32);
        fixedKey[8] = (char) (fixedKey[4] ^ 0x3a);
        fixedKey[3] = (char) (fixedKey[8] ^ 7);
        fixedKey[0] = (char) (fixedKey[6] ^ 0x3e);
        fixedKey[5] = (char) (fixedKey[6] ^ 0xf);
        fixedKey[2] = (char) (fixedKey[1] ^ 5);
        String fixedKeyString = new String(fixedKey).intern();
        // Unlike the field-backed entries, this value never depends on the event, so every
        // serialized event carries the same pair.
        char[] fixedValue = new char[11];
        fixedValue[5] = (char) (0xffffbe58 ^ 0xffffbe34);
        fixedValue[4] = (char) (fixedValue[5] ^ 0xd);
        fixedValue[10] = (char) (fixedValue[4] ^ 0x12);
        fixedValue[2] = (char) (fixedValue[10] ^ 0x12);
        fixedValue[1] = (char) (fixedValue[5] ^ 5);
        fixedValue[7] = (char) (fixedValue[5] ^ 0x18);
        fixedValue[9] = (char) (fixedValue[1] ^ 0xa);
        fixedValue[6] = (char) (fixedValue[5] ^ 0x15);
        fixedValue[0] = (char) (fixedValue[10] ^ 0x1b);
        fixedValue[8] = (char) (fixedValue[4] ^ 8);
        fixedValue[3] = (char) (fixedValue[10] ^ 0x1d);
        reportRecord.put(fixedKeyString, new String(fixedValue).intern());
        char[] channelKey = new char[19];
        channelKey[9] = (char) (0x2730 ^ 0x2753);
        channelKey[7] = (char) (channelKey[9] ^ 0x11);
        channelKey[12] = (char) (channelKey[7] ^ 0x1c);
        channelKey[6] = (char) (channelKey[9] ^ 0x17);
        channelKey[8] = (char) (channelKey[12] ^ 0xf);
        channelKey[0] = (char) (channelKey[8] ^ 0x3e);
        channelKey[3] = (char) (channelKey[9] ^ 0xa);
        channelKey[1] = (char) (channelKey[9] ^ 0xc);
        channelKey[17] = (char) (channelKey[8] ^ 0);
        channelKey[10] = (char) (channelKey[3] ^ 2);
        channelKey[11] = (char) (channelKey[6] ^ 0x1d);
        channelKey[15] = (char) (channelKey[9] ^ 5);
        channelKey[13] = (char) (channelKey[1] ^ 8);
        channelKey[4] = (char) (channelKey[12] ^ 0xa);
        channelKey[14] = (char) (channelKey[6] ^ 0x2b);
        channelKey[2] = (char) (channelKey[11] ^ 8);
        channelKey[5] = (char) (channelKey[14] ^ 0);
        channelKey[16] = (char) (channelKey[1] ^ 3);
        channelKey[18] = (char) (channelKey[10] ^ 0xc);
        reportRecord.put(new String(channelKey).intern(), this.channel);
        // Every value put is a String or null, so put's checks on numeric values never apply here;
        // the declared JSONException comes from put's signature.
        return reportRecord;
    }

    /**
     * Stores the reference as given with no validation; null is accepted and later omits the
     * entry.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The only writer of eventId; toJson uses whatever value was stored last.
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Builds a nine-character array from one int. Slot 8 is 0x28eb XOR the argument, truncated to
     * 16 bits by the char cast, and each other slot is a fixed XOR of a slot set before it. The
     * argument alone therefore fixes the whole result, and arguments that are equal in their low
     * 16 bits give identical output.
     */
    private char[] decodeChars(int i) {
        char[] chars = new char[9];
        chars[8] = (char) (0x28eb ^ i);
        chars[6] = (char) (chars[8] ^ 0);
        chars[1] = (char) (chars[8] ^ 0x1d);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[7] = (char) (chars[1] ^ 0x1f);
        chars[5] = (char) (chars[8] ^ 0x1d);
        chars[0] = (char) (chars[6] ^ 1);
        chars[4] = (char) (chars[6] ^ 3);
        chars[2] = (char) (chars[7] ^ 3);
        return chars;
    }
}
