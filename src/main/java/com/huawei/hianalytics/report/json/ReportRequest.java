/*
 * Assembles one report request as a JSON object from pieces set one by one: base info, common
 * info, extra info, free-form extra data and a list of event records. Callers create it with a
 * key, call the setters, then call toJson. toJson puts the base info into the outer object as it
 * is. It nests the extra info and the extra data inside the common info, then puts the common info
 * and the serialized events together into a body. The body is turned into text, compressed,
 * encrypted with the key, and the resulting string becomes the outer object's second member. Every
 * JSON key, charset name and log message here is assembled character by character at runtime
 * instead of being written as a literal.
 */
package com.huawei.hianalytics.report.json;

import android.text.TextUtils;

import com.huawei.hianalytics.check.IoUtils2;
import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.reportinfo.BaseReportInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only holds the pieces until toJson runs. No setter checks its argument except setExtraData,
 * which ignores null. A missing piece therefore shows up only as a null result from toJson,
 * together with a log line.
 */
public class ReportRequest implements JsonSerializable {

    /**
     * Serialized and nested inside the common info JSON, not placed directly in the body or the
     * outer request.
     */
    private ExtraInfo extraInfo;

    /**
     * Declared as the interface type, while setCommonInfo takes a BaseReportInfo, so
     * BaseReportInfo must implement JsonSerializable for the assignment to compile. Its JSON
     * receives the extra info and the extra data before it goes into the body.
     */
    private JsonSerializable commonInfo;

    /**
     * Passed unchanged to the AES cipher's encrypt call. It is set only in the constructor and
     * never checked in this class.
     */
    private String key;

    /**
     * Never null: it starts as an empty string, and setExtraData skips null arguments.
     */
    private String extraData;

    /**
     * The only piece whose JSON stays unencrypted in the outer request object.
     */
    private BaseInfo baseInfo;

    /**
     * Kept by reference, so changes the caller makes to the list after setItems show up in the
     * next toJson call.
     */
    private List<EventRecord> items;

    /**
     * The key is fixed for the life of the object. Every other piece must be supplied through a
     * setter before toJson can succeed.
     */
    public ReportRequest(String key) {
        // Gives extraData a non-null starting value, so toJson can put it into the common info
        // even when setExtraData was never called.
        this.extraData = new String(new char[0]).intern();
        this.key = key;
    }

    /**
     * Passing null here, or never calling this, makes toJson take its missing-pieces branch and
     * return null.
     */
    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    // Builds the request; the event body is compressed and encrypted with the key. Returns null on failure.
    @Override
    public JSONObject toJson() throws JSONException {
        // Builds the JSON key under which extraData is stored in the common info. Each char comes
        // from a constant or from a char set earlier, by XOR. The statements must therefore stay
        // in this order: moving one above the char it reads would make it read the array's default
        // zero char and yield a different key.
        char[] extraDataKeyChars = new char[24];
        extraDataKeyChars[8] = (char) (34852 ^ 34888);
        extraDataKeyChars[9] = (char) (extraDataKeyChars[8] ^ 3);
        extraDataKeyChars[6] = (char) (extraDataKeyChars[8] ^ 51);
        extraDataKeyChars[3] = (char) (extraDataKeyChars[9] ^ 1);
        extraDataKeyChars[22] = (char) (extraDataKeyChars[3] ^ 11);
        extraDataKeyChars[4] = (char) (extraDataKeyChars[22] ^ 17);
        extraDataKeyChars[18] = (char) (extraDataKeyChars[4] ^ 17);
        extraDataKeyChars[1] = (char) (extraDataKeyChars[4] ^ 2);
        extraDataKeyChars[11] = (char) (extraDataKeyChars[18] ^ 4);
        extraDataKeyChars[15] = (char) (extraDataKeyChars[18] ^ 23);
        extraDataKeyChars[13] = (char) (extraDataKeyChars[22] ^ 58);
        extraDataKeyChars[7] = (char) (extraDataKeyChars[8] ^ 11);
        extraDataKeyChars[17] = (char) (extraDataKeyChars[4] ^ 4);
        extraDataKeyChars[23] = (char) (extraDataKeyChars[15] ^ 1);
        extraDataKeyChars[2] = (char) (extraDataKeyChars[17] ^ 21);
        extraDataKeyChars[12] = (char) (extraDataKeyChars[15] ^ 30);
        extraDataKeyChars[10] = (char) (extraDataKeyChars[2] ^ 7);
        extraDataKeyChars[16] = (char) (extraDataKeyChars[2] ^ 10);
        extraDataKeyChars[19] = (char) (extraDataKeyChars[9] ^ 29);
        extraDataKeyChars[0] = (char) (extraDataKeyChars[16] ^ 10);
        extraDataKeyChars[20] = (char) (extraDataKeyChars[12] ^ 24);
        extraDataKeyChars[21] = (char) (extraDataKeyChars[3] ^ 7);
        extraDataKeyChars[5] = (char) (extraDataKeyChars[9] ^ 28);
        extraDataKeyChars[14] = (char) (extraDataKeyChars[0] ^ 21);
        String extraDataKey = new String(extraDataKeyChars).intern();
        // Log tag shared by every Logger2.log call in this method. It is built before the guards
        // because every branch, including the early returns, may log.
        char[] tagChars = new char[16];
        tagChars[5] = (char) (7747 ^ 7702);
        tagChars[9] = (char) (tagChars[5] ^ 52);
        tagChars[2] = (char) (tagChars[9] ^ 4);
        tagChars[8] = (char) (tagChars[2] ^ 10);
        tagChars[15] = (char) (tagChars[9] ^ 13);
        tagChars[12] = (char) (tagChars[2] ^ 10);
        tagChars[10] = (char) (tagChars[15] ^ 8);
        tagChars[3] = (char) (tagChars[9] ^ 15);
        tagChars[0] = (char) (tagChars[12] ^ 42);
        tagChars[14] = (char) (tagChars[10] ^ 1);
        tagChars[1] = (char) (tagChars[9] ^ 23);
        tagChars[13] = (char) (tagChars[0] ^ 33);
        tagChars[6] = (char) (tagChars[10] ^ 20);
        tagChars[11] = (char) (tagChars[13] ^ 41);
        tagChars[7] = (char) (tagChars[12] ^ 3);
        tagChars[4] = (char) (tagChars[8] ^ 27);
        String tag = new String(tagChars).intern();
        // First guard: with no events there is nothing to send. It is checked before the other
        // pieces, so a null or empty list logs this message and returns null even when base, extra
        // or common info are also missing.
        if (items == null || items.size() == 0) {
            char[] messageChars = new char[28];
            messageChars[17] = (char) (554 ^ 591);
            messageChars[0] = (char) (messageChars[17] ^ 43);
            messageChars[25] = (char) (messageChars[0] ^ 43);
            messageChars[15] = (char) (messageChars[17] ^ 32);
            messageChars[16] = (char) (messageChars[25] ^ 19);
            messageChars[1] = (char) (messageChars[25] ^ 10);
            messageChars[23] = (char) (messageChars[1] ^ 79);
            messageChars[12] = (char) (messageChars[17] ^ 12);
            messageChars[5] = (char) (messageChars[1] ^ 14);
            messageChars[20] = (char) (messageChars[1] ^ 79);
            messageChars[26] = (char) (messageChars[15] ^ 43);
            messageChars[13] = (char) (messageChars[12] ^ 6);
            messageChars[19] = (char) (messageChars[20] ^ 84);
            messageChars[6] = (char) (messageChars[20] ^ 86);
            messageChars[7] = (char) (messageChars[5] ^ 4);
            messageChars[27] = (char) (messageChars[26] ^ 10);
            messageChars[24] = (char) (messageChars[0] ^ 61);
            messageChars[21] = (char) (messageChars[25] ^ 17);
            messageChars[18] = (char) (messageChars[1] ^ 1);
            messageChars[14] = (char) (messageChars[23] ^ 78);
            messageChars[2] = (char) (messageChars[19] ^ 0);
            messageChars[9] = (char) (messageChars[2] ^ 21);
            messageChars[8] = (char) (messageChars[19] ^ 84);
            messageChars[3] = (char) (messageChars[14] ^ 78);
            messageChars[4] = (char) (messageChars[1] ^ 7);
            messageChars[11] = (char) (messageChars[5] ^ 21);
            messageChars[22] = (char) (messageChars[17] ^ 10);
            messageChars[10] = (char) (messageChars[7] ^ 6);
            Logger2.log(tag, new String(messageChars).intern());
            return null;
        } else if (baseInfo == null || extraInfo == null || commonInfo == null) {
            char[] messageChars = new char[21];
            messageChars[3] = (char) (15732 ^ 15633);
            messageChars[13] = (char) (messageChars[3] ^ 2);
            messageChars[11] = (char) (messageChars[13] ^ 8);
            messageChars[10] = (char) (messageChars[11] ^ 29);
            messageChars[1] = (char) (messageChars[3] ^ 10);
            messageChars[17] = (char) (messageChars[1] ^ 29);
            messageChars[19] = (char) (messageChars[17] ^ 19);
            messageChars[9] = (char) (messageChars[1] ^ 24);
            messageChars[0] = (char) (messageChars[9] ^ 26);
            messageChars[15] = (char) (messageChars[11] ^ 9);
            messageChars[14] = (char) (messageChars[3] ^ 69);
            messageChars[18] = (char) (messageChars[0] ^ 0);
            messageChars[7] = (char) (messageChars[1] ^ 1);
            messageChars[2] = (char) (messageChars[11] ^ 11);
            messageChars[8] = (char) (messageChars[19] ^ 65);
            messageChars[20] = (char) (messageChars[13] ^ 19);
            messageChars[4] = (char) (messageChars[19] ^ 13);
            messageChars[6] = (char) (messageChars[13] ^ 14);
            messageChars[5] = (char) (messageChars[7] ^ 78);
            messageChars[16] = (char) (messageChars[15] ^ 9);
            messageChars[12] = (char) (messageChars[3] ^ 11);
            Logger2.log(tag, new String(messageChars).intern());
            return null;
        } else {
            // Outer object that is returned. It gets the base JSON now but the payload only after
            // encryption succeeds, and every failure path below returns null, so callers never
            // receive a half-filled request.
            JSONObject request = new JSONObject();
            // A JSONException thrown by any piece's toJson is not caught in this method and
            // reaches the caller through the throws clause.
            JSONObject baseJson = baseInfo.toJson();
            char[] baseKeyChars = new char[6];
            baseKeyChars[3] = (char) (14662 ^ 14626);
            baseKeyChars[0] = (char) (baseKeyChars[3] ^ 12);
            baseKeyChars[4] = (char) (baseKeyChars[3] ^ 1);
            baseKeyChars[5] = (char) (baseKeyChars[0] ^ 26);
            baseKeyChars[2] = (char) (baseKeyChars[4] ^ 4);
            baseKeyChars[1] = (char) (baseKeyChars[5] ^ 23);
            // The base info is put into the outer request as it is, not inside the body that gets
            // encrypted.
            request.put(new String(baseKeyChars).intern(), baseJson);
            JSONObject body = new JSONObject();
            // Extra info and extra data are added into this object itself, so in the body they
            // appear nested under the common info key rather than beside it.
            JSONObject commonJson = commonInfo.toJson();
            JSONObject extraJson = extraInfo.toJson();
            char[] extraKeyChars = new char[10];
            extraKeyChars[9] = (char) (2550 ^ 2437);
            extraKeyChars[1] = (char) (extraKeyChars[9] ^ 1);
            extraKeyChars[4] = (char) (extraKeyChars[9] ^ 22);
            extraKeyChars[5] = (char) (extraKeyChars[4] ^ 23);
            extraKeyChars[3] = (char) (extraKeyChars[4] ^ 21);
            extraKeyChars[8] = (char) (extraKeyChars[4] ^ 0);
            extraKeyChars[2] = (char) (extraKeyChars[3] ^ 31);
            extraKeyChars[0] = (char) (extraKeyChars[2] ^ 31);
            extraKeyChars[6] = (char) (extraKeyChars[1] ^ 6);
            extraKeyChars[7] = (char) (extraKeyChars[5] ^ 27);
            // JSONObject.put replaces an existing member with the same name, so a same-named field
            // already in the common info JSON is overwritten by the extra info.
            commonJson.put(new String(extraKeyChars).intern(), extraJson);
            // Extra data is stored as a JSON object when it parses as one, otherwise as plain text.
            try {
                // A text such as {"a":1} is stored as a nested object with member a equal to 1.
                commonJson.put(extraDataKey, new JSONObject(extraData));
            } catch (JSONException e) {
                // Reached only when parsing fails. Text such as abc makes the JSONObject
                // constructor throw, so it is stored as the plain string abc.
                commonJson.put(extraDataKey, extraData);
            }

            char[] commonKeyChars = new char[13];
            commonKeyChars[10] = (char) (3576 ^ 3477);
            commonKeyChars[0] = (char) (commonKeyChars[10] ^ 8);
            commonKeyChars[3] = (char) (commonKeyChars[0] ^ 11);
            commonKeyChars[4] = (char) (commonKeyChars[10] ^ 25);
            commonKeyChars[7] = (char) (commonKeyChars[0] ^ 6);
            commonKeyChars[9] = (char) (commonKeyChars[7] ^ 14);
            commonKeyChars[5] = (char) (commonKeyChars[4] ^ 7);
            commonKeyChars[11] = (char) (commonKeyChars[9] ^ 2);
            commonKeyChars[1] = (char) (commonKeyChars[5] ^ 5);
            commonKeyChars[12] = (char) (commonKeyChars[7] ^ 13);
            commonKeyChars[2] = (char) (commonKeyChars[9] ^ 8);
            commonKeyChars[6] = (char) (commonKeyChars[5] ^ 44);
            commonKeyChars[8] = (char) (commonKeyChars[11] ^ 0);
            // The body ends up with exactly two members: the common info built above and the
            // events array added after the loop.
            body.put(new String(commonKeyChars).intern(), commonJson);
            JSONArray events = new JSONArray();

            // Records are serialized in list order. A record whose toJson returns null is logged
            // and skipped rather than failing the whole request. For example, three records where
            // the second yields null produce a two-element array, and the request is still built.
            for (EventRecord item : items) {
                JSONObject itemJson = item.toJson();
                if (itemJson != null) {
                    events.put(itemJson);
                } else {
                    char[] messageChars = new char[39];
                    messageChars[16] = (char) (6271 ^ 6170);
                    messageChars[18] = (char) (messageChars[16] ^ 21);
                    messageChars[27] = (char) (messageChars[16] ^ 0);
                    messageChars[14] = (char) (messageChars[18] ^ 3);
                    messageChars[8] = (char) (messageChars[14] ^ 5);
                    messageChars[32] = (char) (messageChars[18] ^ 3);
                    messageChars[17] = (char) (messageChars[16] ^ 8);
                    messageChars[1] = (char) (messageChars[16] ^ 16);
                    messageChars[25] = (char) (messageChars[8] ^ 19);
                    messageChars[26] = (char) (messageChars[27] ^ 17);
                    messageChars[13] = (char) (messageChars[17] ^ 4);
                    messageChars[15] = (char) (messageChars[17] ^ 77);
                    messageChars[20] = (char) (messageChars[15] ^ 89);
                    messageChars[24] = (char) (messageChars[18] ^ 28);
                    messageChars[21] = (char) (messageChars[8] ^ 90);
                    messageChars[30] = (char) (messageChars[16] ^ 13);
                    messageChars[31] = (char) (messageChars[13] ^ 0);
                    messageChars[19] = (char) (messageChars[30] ^ 28);
                    messageChars[9] = (char) (messageChars[13] ^ 12);
                    messageChars[2] = (char) (messageChars[20] ^ 10);
                    messageChars[6] = (char) (messageChars[32] ^ 83);
                    messageChars[36] = (char) (messageChars[15] ^ 69);
                    messageChars[0] = (char) (messageChars[6] ^ 67);
                    messageChars[3] = (char) (messageChars[17] ^ 25);
                    messageChars[5] = (char) (messageChars[17] ^ 0);
                    messageChars[11] = (char) (messageChars[19] ^ 0);
                    messageChars[28] = (char) (messageChars[27] ^ 69);
                    messageChars[34] = (char) (messageChars[13] ^ 12);
                    messageChars[35] = (char) (messageChars[34] ^ 19);
                    messageChars[4] = (char) (messageChars[0] ^ 12);
                    messageChars[29] = (char) (messageChars[36] ^ 17);
                    messageChars[12] = (char) (messageChars[17] ^ 77);
                    messageChars[23] = (char) (messageChars[1] ^ 16);
                    messageChars[22] = (char) (messageChars[6] ^ 68);
                    messageChars[33] = (char) (messageChars[3] ^ 84);
                    messageChars[7] = (char) (messageChars[25] ^ 0);
                    messageChars[38] = (char) (messageChars[16] ^ 17);
                    messageChars[37] = (char) (messageChars[34] ^ 11);
                    messageChars[10] = (char) (messageChars[7] ^ 11);
                    Logger2.log(tag, new String(messageChars).intern());
                }
            }

            // Key for the events array in the body. It is put even if every record was skipped, in
            // which case the array is empty.
            char[] eventsKeyChars = new char[6];
            eventsKeyChars[4] = (char) (41122 ^ 41174);
            eventsKeyChars[1] = (char) (eventsKeyChars[4] ^ 2);
            eventsKeyChars[5] = (char) (eventsKeyChars[4] ^ 7);
            eventsKeyChars[0] = (char) (eventsKeyChars[1] ^ 19);
            eventsKeyChars[3] = (char) (eventsKeyChars[4] ^ 26);
            eventsKeyChars[2] = (char) (eventsKeyChars[4] ^ 17);
            body.put(new String(eventsKeyChars).intern(), events);
            // This text is the only form in which the body leaves the method, and only after
            // compression and encryption, so the returned request never carries the common info or
            // the events unencrypted.
            String bodyText = body.toString();

            try {
                // Charset name for the getBytes call, assembled at runtime like the keys. If the
                // platform does not support that name, getBytes throws
                // UnsupportedEncodingException and the catch below handles it.
                char[] charsetChars = new char[5];
                charsetChars[4] = (char) (62331 ^ 62275);
                charsetChars[2] = (char) (charsetChars[4] ^ 126);
                charsetChars[3] = (char) (charsetChars[2] ^ 107);
                charsetChars[0] = (char) (charsetChars[2] ^ 19);
                charsetChars[1] = (char) (charsetChars[0] ^ 1);
                // getBytes(String) is the only call in this try that declares
                // UnsupportedEncodingException. The compressed bytes, not the text, are what the
                // cipher receives.
                byte[] compressed = IoUtils2.compress(bodyText.getBytes(new String(charsetChars).intern()));
                // A cipher is requested from the CryptoManager singleton on every call and
                // encrypts the compressed bytes with the constructor's key, returning a string.
                // Any unchecked exception from compress or encrypt is not caught here and leaves
                // the method.
                String encrypted = CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.AES).encrypt(key, compressed);
                // TextUtils.isEmpty is true for both null and a zero-length string, so either
                // result counts as an encryption failure.
                if (TextUtils.isEmpty(encrypted)) {
                    char[] messageChars = new char[37];
                    messageChars[29] = (char) (9385 ^ 9435);
                    messageChars[3] = (char) (messageChars[29] ^ 28);
                    messageChars[19] = (char) (messageChars[29] ^ 19);
                    messageChars[2] = (char) (messageChars[19] ^ 4);
                    messageChars[33] = (char) (messageChars[2] ^ 19);
                    messageChars[20] = (char) (messageChars[2] ^ 12);
                    messageChars[17] = (char) (messageChars[2] ^ 69);
                    messageChars[24] = (char) (messageChars[2] ^ 73);
                    messageChars[12] = (char) (messageChars[2] ^ 6);
                    messageChars[26] = (char) (messageChars[12] ^ 6);
                    messageChars[11] = (char) (messageChars[24] ^ 66);
                    messageChars[5] = (char) (messageChars[2] ^ 44);
                    messageChars[21] = (char) (messageChars[17] ^ 76);
                    messageChars[16] = (char) (messageChars[26] ^ 17);
                    messageChars[30] = (char) (messageChars[29] ^ 6);
                    messageChars[14] = (char) (messageChars[26] ^ 28);
                    messageChars[31] = (char) (messageChars[17] ^ 0);
                    messageChars[15] = (char) (messageChars[20] ^ 25);
                    messageChars[6] = (char) (messageChars[12] ^ 13);
                    messageChars[1] = (char) (messageChars[15] ^ 6);
                    messageChars[10] = (char) (messageChars[6] ^ 11);
                    messageChars[13] = (char) (messageChars[26] ^ 23);
                    messageChars[28] = (char) (messageChars[5] ^ 38);
                    messageChars[34] = (char) (messageChars[12] ^ 6);
                    messageChars[27] = (char) (messageChars[19] ^ 17);
                    messageChars[7] = (char) (messageChars[5] ^ 47);
                    messageChars[35] = (char) (messageChars[13] ^ 0);
                    messageChars[18] = (char) (messageChars[3] ^ 8);
                    messageChars[4] = (char) (messageChars[28] ^ 27);
                    messageChars[25] = (char) (messageChars[24] ^ 94);
                    messageChars[0] = (char) (messageChars[18] ^ 3);
                    messageChars[22] = (char) (messageChars[15] ^ 21);
                    messageChars[8] = (char) (messageChars[22] ^ 10);
                    messageChars[23] = (char) (messageChars[24] ^ 72);
                    messageChars[36] = (char) (messageChars[21] ^ 77);
                    messageChars[9] = (char) (messageChars[22] ^ 69);
                    messageChars[32] = (char) (messageChars[35] ^ 29);
                    Logger2.log(tag, new String(messageChars).intern());
                    return null;
                } else {
                    // Key for the encrypted body in the outer request. After this put the request
                    // holds exactly two members: the base info and this payload.
                    char[] payloadKeyChars = new char[5];
                    payloadKeyChars[2] = (char) (58048 ^ 58021);
                    payloadKeyChars[3] = (char) (payloadKeyChars[2] ^ 11);
                    payloadKeyChars[4] = (char) (payloadKeyChars[2] ^ 17);
                    payloadKeyChars[0] = (char) (payloadKeyChars[4] ^ 17);
                    payloadKeyChars[1] = (char) (payloadKeyChars[4] ^ 2);
                    request.put(new String(payloadKeyChars).intern(), encrypted);
                    // The same request object is not kept in a field, so each toJson call builds
                    // and encrypts a fresh request from the current pieces.
                    return request;
                }
            } catch (UnsupportedEncodingException e) {
                // Logs the encoding failure and returns null, matching the other failure paths.
                // Only the checked encoding exception is handled here.
                char[] messageChars = new char[39];
                messageChars[35] = (char) (55253 ^ 55201);
                messageChars[6] = (char) (messageChars[35] ^ 46);
                messageChars[21] = (char) (messageChars[6] ^ 46);
                messageChars[13] = (char) (messageChars[6] ^ 15);
                messageChars[7] = (char) (messageChars[13] ^ 60);
                messageChars[8] = (char) (messageChars[13] ^ 37);
                messageChars[1] = (char) (messageChars[35] ^ 17);
                messageChars[23] = (char) (messageChars[21] ^ 16);
                messageChars[29] = (char) (messageChars[21] ^ 26);
                messageChars[12] = (char) (messageChars[29] ^ 78);
                messageChars[34] = (char) (messageChars[29] ^ 27);
                messageChars[30] = (char) (messageChars[21] ^ 19);
                messageChars[27] = (char) (messageChars[13] ^ 49);
                messageChars[14] = (char) (messageChars[13] ^ 59);
                messageChars[17] = (char) (messageChars[12] ^ 80);
                messageChars[5] = (char) (messageChars[8] ^ 4);
                messageChars[3] = (char) (messageChars[1] ^ 39);
                messageChars[25] = (char) (messageChars[6] ^ 57);
                messageChars[15] = (char) (messageChars[25] ^ 16);
                messageChars[4] = (char) (messageChars[7] ^ 0);
                messageChars[20] = (char) (messageChars[29] ^ 28);
                messageChars[28] = (char) (messageChars[12] ^ 73);
                messageChars[10] = (char) (messageChars[4] ^ 64);
                messageChars[2] = (char) (messageChars[34] ^ 1);
                messageChars[33] = (char) (messageChars[6] ^ 122);
                messageChars[22] = (char) (messageChars[15] ^ 22);
                messageChars[19] = (char) (messageChars[5] ^ 27);
                messageChars[18] = (char) (messageChars[22] ^ 21);
                messageChars[31] = (char) (messageChars[25] ^ 67);
                messageChars[36] = (char) (messageChars[29] ^ 8);
                messageChars[32] = (char) (messageChars[19] ^ 85);
                messageChars[24] = (char) (messageChars[18] ^ 80);
                messageChars[26] = (char) (messageChars[35] ^ 27);
                messageChars[11] = (char) (messageChars[20] ^ 72);
                messageChars[38] = (char) (messageChars[27] ^ 92);
                messageChars[0] = (char) (messageChars[35] ^ 19);
                messageChars[9] = (char) (messageChars[29] ^ 70);
                messageChars[16] = (char) (messageChars[14] ^ 27);
                messageChars[37] = (char) (messageChars[9] ^ 5);
                Logger2.log(tag, new String(messageChars).intern());
                return null;
            }
        }
    }

    /**
     * Passing null makes toJson return null through the missing-pieces branch.
     */
    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Passing null makes toJson return null through the missing-pieces branch. The value is stored
     * under the interface type and used only through toJson.
     */
    public void setCommonInfo(BaseReportInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * A null argument is ignored and the previous value stays, whether the initial empty string or
     * the last non-null text set. Any non-null text is accepted, and toJson decides whether to
     * store it as an object or as a string.
     */
    public void setExtraData(String extraData) {
        if (extraData != null) {
            this.extraData = extraData;
        }
    }

    /**
     * A null or empty list makes toJson log and return null before any other piece is checked.
     */
    public void setItems(List<EventRecord> items) {
        this.items = items;
    }
}
