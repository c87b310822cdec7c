/*
 * Converts one event between its own fields and org.json objects. toJson writes the event id,
 * time, type, source tag and extra info under keys built at run time from char arrays, then parses
 * the payload string as JSON and nests it; an empty payload makes it return null instead.
 * toEncryptedJson takes that result, removes the nested payload and adds an AES-encrypted copy of
 * the payload string, using the key from KeyManager3 and a cipher from CryptoManager. fromJson
 * goes the other way: it reads fields with optString and decrypts the payload with the same key
 * source and cipher type.
 */
package com.huawei.hianalytics.report.json;

import android.text.TextUtils;

import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.storage.KeyManager3;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord implements JsonSerializable {
    /**
     * This and the next four string fields stay null until set, either through their setters or by
     * fromJson.
     */
    private String eventId;

    private String eventTime;

    private String eventType;

    private String sourceTag;

    private String extraInfo;

    /**
     * Read as JSON text: toJson parses it with new JSONObject and toEncryptedJson encrypts it,
     * while fromJson stores the decrypted value here.
     */
    private String encryptedPayload;

    public String getEventId() {
        return this.eventId;
    }

    public String getEventTime() {
        return this.eventTime;
    }

    /**
     * Builds the object top-down: the five plain fields first, then the payload check, so an empty
     * or null payload throws away the fields already put and returns null. org.json's put with a
     * null value removes the key instead of storing null, so fields that were never set are left
     * out of the output. A payload that is not valid JSON makes new JSONObject throw
     * JSONException, which reaches the caller.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject eventJson = new JSONObject();
        // Every slot of each key array is an XOR of a constant or of an earlier slot, so the
        // assignments depend on their order; the result is interned before it is used as the key.
        char[] charArray = new char[4];
        charArray[1] = (char) (35030 ^ 34991);
        charArray[2] = (char) (charArray[1] ^ 9);
        charArray[0] = (char) (charArray[1] ^ 13);
        charArray[3] = (char) (charArray[0] ^ 17);
        eventJson.put(new String(charArray).intern(), this.eventId);
        char[] charArray1 = new char[9];
        charArray1[6] = (char) (26533 ^ 26572);
        charArray1[4] = (char) (charArray1[6] ^ 29);
        charArray1[7] = (char) (charArray1[4] ^ 25);
        charArray1[3] = (char) (charArray1[6] ^ 7);
        charArray1[8] = (char) (charArray1[7] ^ 8);
        charArray1[1] = (char) (charArray1[7] ^ 27);
        charArray1[0] = (char) (charArray1[1] ^ 19);
        charArray1[2] = (char) (charArray1[1] ^ 19);
        charArray1[5] = (char) (charArray1[0] ^ 17);
        eventJson.put(new String(charArray1).intern(), this.eventTime);
        char[] charArray2 = new char[5];
        charArray2[4] = (char) (39455 ^ 39531);
        charArray2[1] = (char) (charArray2[4] ^ 2);
        charArray2[3] = (char) (charArray2[4] ^ 26);
        charArray2[2] = (char) (charArray2[1] ^ 19);
        charArray2[0] = (char) (charArray2[1] ^ 19);
        eventJson.put(new String(charArray2).intern(), this.eventType);
        char[] charArray3 = new char[18];
        charArray3[4] = (char) (32605 ^ 32553);
        charArray3[1] = (char) (charArray3[4] ^ 2);
        charArray3[8] = (char) (charArray3[1] ^ 5);
        charArray3[0] = (char) (charArray3[8] ^ 22);
        charArray3[14] = (char) (charArray3[8] ^ 29);
        charArray3[15] = (char) (charArray3[4] ^ 21);
        charArray3[11] = (char) (charArray3[8] ^ 28);
        charArray3[17] = (char) (charArray3[8] ^ 22);
        charArray3[13] = (char) (charArray3[8] ^ 44);
        charArray3[16] = (char) (charArray3[13] ^ 50);
        charArray3[2] = (char) (charArray3[0] ^ 0);
        charArray3[10] = (char) (charArray3[17] ^ 12);
        charArray3[7] = (char) (charArray3[10] ^ 12);
        charArray3[5] = (char) (charArray3[17] ^ 58);
        charArray3[9] = (char) (charArray3[7] ^ 22);
        charArray3[3] = (char) (charArray3[11] ^ 1);
        charArray3[6] = (char) (charArray3[10] ^ 26);
        charArray3[12] = (char) (charArray3[17] ^ 11);
        eventJson.put(new String(charArray3).intern(), this.sourceTag);
        char[] charArray4 = new char[19];
        charArray4[10] = (char) (24517 ^ 24492);
        charArray4[11] = (char) (charArray4[10] ^ 6);
        charArray4[12] = (char) (charArray4[11] ^ 1);
        charArray4[1] = (char) (charArray4[11] ^ 6);
        charArray4[9] = (char) (charArray4[1] ^ 26);
        charArray4[0] = (char) (charArray4[10] ^ 15);
        charArray4[16] = (char) (charArray4[0] ^ 3);
        charArray4[6] = (char) (charArray4[11] ^ 28);
        charArray4[17] = (char) (charArray4[11] ^ 1);
        charArray4[15] = (char) (charArray4[9] ^ 5);
        charArray4[18] = (char) (charArray4[6] ^ 7);
        charArray4[3] = (char) (charArray4[16] ^ 22);
        charArray4[7] = (char) (charArray4[15] ^ 19);
        charArray4[8] = (char) (charArray4[11] ^ 28);
        charArray4[13] = (char) (charArray4[3] ^ 44);
        charArray4[14] = (char) (charArray4[6] ^ 22);
        charArray4[2] = (char) (charArray4[9] ^ 1);
        charArray4[5] = (char) (charArray4[0] ^ 57);
        charArray4[4] = (char) (charArray4[17] ^ 26);
        eventJson.put(new String(charArray4).intern(), this.extraInfo);

        // TextUtils.isEmpty covers both null and "", so a record without a payload never produces
        // JSON.
        if (TextUtils.isEmpty(this.encryptedPayload)) {
            return null;
        }

        // The payload string becomes a nested object, so the output carries it as structured JSON
        // rather than as a string.
        JSONObject payloadJson = new JSONObject(this.encryptedPayload);
        char[] charArray5 = new char[10];
        charArray5[3] = (char) (888 ^ 776);
        charArray5[2] = (char) (charArray5[3] ^ 31);
        charArray5[0] = (char) (charArray5[3] ^ 0);
        charArray5[8] = (char) (charArray5[0] ^ 21);
        charArray5[4] = (char) (charArray5[8] ^ 0);
        charArray5[7] = (char) (charArray5[4] ^ 12);
        charArray5[5] = (char) (charArray5[7] ^ 27);
        charArray5[1] = (char) (charArray5[5] ^ 0);
        charArray5[9] = (char) (charArray5[1] ^ 1);
        charArray5[6] = (char) (charArray5[3] ^ 4);
        // toEncryptedJson later removes this entry; both methods build its key from the same
        // constant and the same XOR steps.
        eventJson.put(new String(charArray5).intern(), payloadJson);

        return eventJson;
    }

    /**
     * Returns the toJson result with the payload added in AES-encrypted form under one more
     * key, or null when toJson returns null. The nested plain payload from toJson is removed.
     */
    public JSONObject toEncryptedJson() throws JSONException {
        // Reuses toJson, so all of its rules carry over: an empty payload gives null here too, and
        // invalid JSON throws before any encryption happens.
        JSONObject encryptedJson = toJson();
        if (encryptedJson == null) {
            return null;
        }
        // Rebuilds the nested-payload key with exactly the steps used in toJson, so that remove
        // hits the entry toJson has just added and the result keeps only the encrypted form.
        char[] charArray2 = new char[10];
        charArray2[3] = (char) (888 ^ 776);
        charArray2[2] = (char) (charArray2[3] ^ 31);
        charArray2[0] = (char) (charArray2[3] ^ 0);
        charArray2[8] = (char) (charArray2[0] ^ 21);
        charArray2[4] = (char) (charArray2[8] ^ 0);
        charArray2[7] = (char) (charArray2[4] ^ 12);
        charArray2[5] = (char) (charArray2[7] ^ 27);
        charArray2[1] = (char) (charArray2[5] ^ 0);
        charArray2[9] = (char) (charArray2[1] ^ 1);
        charArray2[6] = (char) (charArray2[3] ^ 4);
        encryptedJson.remove(new String(charArray2).intern());
        // adds the payload in AES-encrypted form
        String aesKey = KeyManager3.getInstance().getKey();
        // Encrypts the raw payload string, not the parsed object, so the ciphertext covers exactly
        // the text held in the field.
        String encryptedData = CryptoManager.getInstance()
                .createCipher(CryptoManager.Algorithm.AES).encrypt(aesKey, this.encryptedPayload);
        char[] charArray1 = new char[10];
        charArray1[9] = (char) (41677 ^ 41662);
        charArray1[2] = (char) (charArray1[9] ^ 28);
        charArray1[4] = (char) (charArray1[2] ^ 10);
        charArray1[0] = (char) (charArray1[2] ^ 31);
        charArray1[6] = (char) (charArray1[2] ^ 27);
        charArray1[3] = (char) (charArray1[0] ^ 0);
        charArray1[5] = (char) (charArray1[4] ^ 23);
        charArray1[8] = (char) (charArray1[2] ^ 10);
        charArray1[7] = (char) (charArray1[5] ^ 27);
        charArray1[1] = (char) (charArray1[9] ^ 1);
        // Stores the ciphertext under a separately built 10-char key and returns the same object
        // that toJson created.
        encryptedJson.put(new String(charArray1).intern(), encryptedData);
        return encryptedJson;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEncryptedPayload(String encryptedPayload) {
        this.encryptedPayload = encryptedPayload;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * A null argument leaves every field untouched. optString returns "" for a missing key, so
     * absent fields become "" rather than null. The payload is read and decrypted second, before
     * the id, time, source tag and extra info. So if the key lookup or the decryption throws,
     * those four fields keep their old values while eventType has already been overwritten.
     */
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        char[] charArray1 = new char[5];
        charArray1[3] = (char) (64164 ^ 64202);
        charArray1[1] = (char) (charArray1[3] ^ 24);
        charArray1[0] = (char) (charArray1[1] ^ 19);
        charArray1[4] = (char) (charArray1[3] ^ 26);
        charArray1[2] = (char) (charArray1[3] ^ 11);
        // Overwrites eventType first; a failure in the later steps does not undo this change.
        this.eventType = json.optString(new String(charArray1).intern());
        char[] charArray2 = new char[10];
        charArray2[1] = (char) (36990 ^ 36876);
        charArray2[0] = (char) (charArray2[1] ^ 2);
        charArray2[6] = (char) (charArray2[0] ^ 4);
        charArray2[3] = (char) (charArray2[6] ^ 4);
        charArray2[5] = (char) (charArray2[3] ^ 2);
        charArray2[7] = (char) (charArray2[6] ^ 29);
        charArray2[8] = (char) (charArray2[1] ^ 23);
        charArray2[9] = (char) (charArray2[8] ^ 22);
        charArray2[4] = (char) (charArray2[0] ^ 21);
        charArray2[2] = (char) (charArray2[9] ^ 28);
        // Holds the raw value only until the next statement replaces it with the decrypted text.
        this.encryptedPayload = json.optString(new String(charArray2).intern());
        // the stored payload is AES-encrypted; keep the decrypted form
        String aesKey = KeyManager3.getInstance().getKey();
        // Decrypts with the AES cipher and the KeyManager3 key, the same cipher type and key
        // source toEncryptedJson uses to encrypt.
        this.encryptedPayload = CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.AES)
                .decrypt(aesKey, this.encryptedPayload);
        char[] charArray3 = new char[4];
        charArray3[1] = (char) (64347 ^ 64290);
        charArray3[2] = (char) (charArray3[1] ^ 9);
        charArray3[3] = (char) (charArray3[2] ^ 21);
        charArray3[0] = (char) (charArray3[3] ^ 17);
        this.eventId = json.optString(new String(charArray3).intern());
        char[] charArray4 = new char[9];
        charArray4[6] = (char) (6360 ^ 6321);
        charArray4[0] = (char) (charArray4[6] ^ 12);
        charArray4[4] = (char) (charArray4[6] ^ 29);
        charArray4[7] = (char) (charArray4[4] ^ 25);
        charArray4[5] = (char) (charArray4[0] ^ 17);
        charArray4[3] = (char) (charArray4[4] ^ 26);
        charArray4[1] = (char) (charArray4[0] ^ 19);
        charArray4[2] = (char) (charArray4[6] ^ 12);
        charArray4[8] = (char) (charArray4[4] ^ 17);
        this.eventTime = json.optString(new String(charArray4).intern());
        char[] charArray5 = new char[18];
        charArray5[7] = (char) (59055 ^ 59082);
        charArray5[17] = (char) (charArray5[7] ^ 0);
        charArray5[14] = (char) (charArray5[17] ^ 11);
        charArray5[8] = (char) (charArray5[14] ^ 29);
        charArray5[12] = (char) (charArray5[17] ^ 11);
        charArray5[1] = (char) (charArray5[17] ^ 19);
        charArray5[16] = (char) (charArray5[7] ^ 8);
        charArray5[0] = (char) (charArray5[16] ^ 8);
        charArray5[10] = (char) (charArray5[8] ^ 26);
        charArray5[6] = (char) (charArray5[17] ^ 22);
        charArray5[13] = (char) (charArray5[17] ^ 58);
        charArray5[11] = (char) (charArray5[8] ^ 28);
        charArray5[2] = (char) (charArray5[17] ^ 0);
        charArray5[5] = (char) (charArray5[6] ^ 44);
        charArray5[4] = (char) (charArray5[2] ^ 17);
        charArray5[9] = (char) (charArray5[14] ^ 29);
        charArray5[15] = (char) (charArray5[6] ^ 18);
        charArray5[3] = (char) (charArray5[5] ^ 49);
        this.sourceTag = json.optString(new String(charArray5).intern());
        char[] charArray6 = new char[19];
        charArray6[4] = (char) (30752 ^ 30804);
        charArray6[12] = (char) (charArray6[4] ^ 26);
        charArray6[5] = (char) (charArray6[4] ^ 43);
        charArray6[8] = (char) (charArray6[12] ^ 29);
        charArray6[11] = (char) (charArray6[8] ^ 28);
        charArray6[1] = (char) (charArray6[11] ^ 6);
        charArray6[18] = (char) (charArray6[8] ^ 7);
        charArray6[9] = (char) (charArray6[4] ^ 7);
        charArray6[10] = (char) (charArray6[12] ^ 7);
        charArray6[13] = (char) (charArray6[18] ^ 43);
        charArray6[14] = (char) (charArray6[12] ^ 11);
        charArray6[0] = (char) (charArray6[5] ^ 57);
        charArray6[15] = (char) (charArray6[11] ^ 25);
        charArray6[16] = (char) (charArray6[1] ^ 12);
        charArray6[7] = (char) (charArray6[9] ^ 22);
        charArray6[2] = (char) (charArray6[12] ^ 28);
        charArray6[6] = (char) (charArray6[4] ^ 7);
        charArray6[17] = (char) (charArray6[16] ^ 11);
        charArray6[3] = (char) (charArray6[8] ^ 0);
        // Last field read; extraInfo becomes "" when its key is absent.
        this.extraInfo = json.optString(new String(charArray6).intern());
    }
}
