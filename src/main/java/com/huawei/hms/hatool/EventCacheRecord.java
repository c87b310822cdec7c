/*
 * Holds one cached event as six string fields and converts it to and from org.json objects.
 * toJsonObject writes five fields under keys assembled at run time from XOR'd character arrays,
 * then parses the plain content as JSON and nests it. toEncryptedJsonObject starts from that
 * result and adds the content encrypted with the key from SecureKeyStore. fromJsonObject goes the
 * other way: it reads each field back and decrypts the content with a key fetched from the same
 * store. Callers fill a record through the setters or fromJsonObject before serializing it.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存事件
 */
public class EventCacheRecord implements JsonConvertible {
    /**
     * Every field is a plain string. No setter or read step validates or trims values, so whatever
     * is set is exactly what toJsonObject writes out.
     */
    private String sessionId;
    private String tag;
    /**
     * Holds plain text that must parse as a JSON object, because toJsonObject feeds it to new
     * JSONObject. fromJsonObject stores the decrypted form here, not the encrypted one.
     */
    private String content;//内容
    private String category;
    private String timestamp;//时间戳
    private String value;

    /**
     * Each key comes from a char array. One element is the XOR of two constants and each other
     * element is the XOR of an element set earlier, so the order of assignments only needs every
     * element read to be set already. Five entries are put before content is checked. When content
     * is null or empty the method still returns null, discarding those entries. Content that is
     * not a valid JSON object throws JSONException.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject info = new JSONObject();
        char[] sessionIdKey = new char[4];
        // The 0xffff high halves of the two operands cancel under XOR, and the cast to char keeps
        // only the low 16 bits. Each seed char therefore depends only on the low halves of the
        // constants.
        sessionIdKey[2] = (char) (0xffffaad4 ^ 0xffffaaa4);
        sessionIdKey[1] = (char) (sessionIdKey[2] ^ 9);
        sessionIdKey[0] = (char) (sessionIdKey[2] ^ 4);
        sessionIdKey[3] = (char) (sessionIdKey[0] ^ 0x11);
        // intern() returns the pooled instance, so equal keys built on different calls resolve to
        // one shared String object instead of a fresh copy per record.
        info.put(new String(sessionIdKey).intern(), this.sessionId);
        char[] categoryKey = new char[9];
        categoryKey[4] = (char) (0xffff8f18 ^ 0xffff8f6c);
        categoryKey[6] = (char) (categoryKey[4] ^ 0x1d);
        categoryKey[5] = (char) (categoryKey[4] ^ 0);
        categoryKey[2] = (char) (categoryKey[5] ^ 0x11);
        categoryKey[8] = (char) (categoryKey[2] ^ 0);
        categoryKey[0] = (char) (categoryKey[8] ^ 0);
        categoryKey[7] = (char) (categoryKey[6] ^ 4);
        categoryKey[3] = (char) (categoryKey[0] ^ 0xb);
        categoryKey[1] = (char) (categoryKey[0] ^ 0x13);
        info.put(new String(categoryKey).intern(), this.category);
        char[] tagKey = new char[5];
        tagKey[0] = (char) (0x406d ^ 0x4008);
        tagKey[4] = (char) (tagKey[0] ^ 0x11);
        tagKey[2] = (char) (tagKey[4] ^ 0x11);
        tagKey[3] = (char) (tagKey[2] ^ 0xb);
        tagKey[1] = (char) (tagKey[3] ^ 0x18);
        info.put(new String(tagKey).intern(), this.tag);
        char[] timestampKey = new char[18];
        timestampKey[10] = (char) (0x73c0 ^ 0x73a9);
        timestampKey[3] = (char) (timestampKey[10] ^ 7);
        timestampKey[12] = (char) (timestampKey[10] ^ 7);
        timestampKey[5] = (char) (timestampKey[12] ^ 0x31);
        timestampKey[13] = (char) (timestampKey[12] ^ 0x31);
        timestampKey[16] = (char) (timestampKey[13] ^ 0x32);
        timestampKey[8] = (char) (timestampKey[12] ^ 0x1d);
        timestampKey[14] = (char) (timestampKey[8] ^ 0x1d);
        timestampKey[6] = (char) (timestampKey[10] ^ 0x1a);
        timestampKey[7] = (char) (timestampKey[8] ^ 0x16);
        timestampKey[4] = (char) (timestampKey[6] ^ 7);
        timestampKey[17] = (char) (timestampKey[6] ^ 0x16);
        timestampKey[0] = (char) (timestampKey[5] ^ 0x3a);
        timestampKey[11] = (char) (timestampKey[6] ^ 0x1c);
        timestampKey[1] = (char) (timestampKey[10] ^ 0x1f);
        timestampKey[9] = (char) (timestampKey[17] ^ 0x16);
        timestampKey[2] = (char) (timestampKey[17] ^ 0);
        timestampKey[15] = (char) (timestampKey[13] ^ 0x3e);
        info.put(new String(timestampKey).intern(), this.timestamp);
        char[] valueKey = new char[19];
        valueKey[12] = (char) (0xffffc4f3 ^ 0xffffc49d);
        valueKey[10] = (char) (valueKey[12] ^ 7);
        valueKey[7] = (char) (valueKey[10] ^ 0xc);
        valueKey[3] = (char) (valueKey[7] ^ 0x16);
        valueKey[13] = (char) (valueKey[7] ^ 0x3a);
        valueKey[2] = (char) (valueKey[10] ^ 0x1b);
        valueKey[18] = (char) (valueKey[12] ^ 0x1a);
        valueKey[9] = (char) (valueKey[7] ^ 0x16);
        valueKey[15] = (char) (valueKey[12] ^ 0x18);
        valueKey[17] = (char) (valueKey[7] ^ 0xb);
        valueKey[11] = (char) (valueKey[9] ^ 0x1c);
        valueKey[6] = (char) (valueKey[18] ^ 7);
        valueKey[1] = (char) (valueKey[18] ^ 0x1d);
        valueKey[8] = (char) (valueKey[12] ^ 0x1d);
        valueKey[16] = (char) (valueKey[15] ^ 0x13);
        valueKey[4] = (char) (valueKey[1] ^ 0x1d);
        valueKey[5] = (char) (valueKey[16] ^ 0x3a);
        valueKey[14] = (char) (valueKey[18] ^ 0x11);
        valueKey[0] = (char) (valueKey[11] ^ 9);
        info.put(new String(valueKey).intern(), this.value);

        // TextUtils.isEmpty counts both null and a zero-length string as empty, so a record
        // without content yields no object at all, not a partial one.
        if (TextUtils.isEmpty(this.content)) {
            return null;
        }
        // Nested as a JSONObject rather than a string, so the plain output carries content as
        // structured JSON. Text that is not a JSON object throws JSONException out of this method.
        JSONObject contentJson = new JSONObject(this.content);
        char[] contentKey = new char[10];
        contentKey[8] = (char) (0xffffa520 ^ 0xffffa545);
        contentKey[9] = (char) (contentKey[8] ^ 0x16);
        contentKey[7] = (char) (contentKey[8] ^ 0xc);
        contentKey[1] = (char) (contentKey[9] ^ 1);
        contentKey[5] = (char) (contentKey[8] ^ 0x17);
        contentKey[2] = (char) (contentKey[8] ^ 0xa);
        contentKey[0] = (char) (contentKey[8] ^ 0x15);
        contentKey[3] = (char) (contentKey[2] ^ 0x1f);
        contentKey[4] = (char) (contentKey[3] ^ 0x15);
        contentKey[6] = (char) (contentKey[4] ^ 0x11);
        info.put(new String(contentKey).intern(), contentJson);
        return info;
    }

    public String getCategory() {
        return category;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Builds on the plain map, so it inherits both the null result for empty content and the
     * JSONException for unparseable content. Because parsing happens first, only text that parsed
     * as a JSON object ever reaches encryption.
     */
    public JSONObject toEncryptedJsonObject() throws JSONException {
        JSONObject info = toJsonObject();
        if (info == null) {
            return null;
        }
        // Asks the SecureKeyStore singleton for the key on every call; fromJsonObject fetches its
        // decryption key the same way rather than caching one.
        String key = SecureKeyStore.getInstance().getKey();
        String encryptedContent = CipherUtil.encrypt(content, key);//加密
        char[] contentKey = new char[10];
        contentKey[9] = (char) (0xffff8b18 ^ 0xffff8b6b);
        contentKey[1] = (char) (contentKey[9] ^ 1);
        contentKey[5] = (char) (contentKey[9] ^ 1);
        contentKey[0] = (char) (contentKey[1] ^ 2);
        contentKey[4] = (char) (contentKey[1] ^ 0x17);
        contentKey[6] = (char) (contentKey[0] ^ 4);
        contentKey[2] = (char) (contentKey[1] ^ 0x1d);
        contentKey[8] = (char) (contentKey[9] ^ 0x16);
        contentKey[7] = (char) (contentKey[6] ^ 0x1d);
        contentKey[3] = (char) (contentKey[1] ^ 2);
        // JSONObject.put replaces any existing value under an equal key, so the encrypted string
        // is the final value stored under this key in the returned object.
        info.put(new String(contentKey).intern(), encryptedContent);

        return info;
    }

    /**
     * Setters store the value exactly as given. Nothing is checked or encoded until toJsonObject
     * or toEncryptedJsonObject runs.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A null argument leaves every field unchanged. Otherwise all six fields are overwritten in
     * turn. optString returns an empty string for a missing key, so an absent entry clears its
     * field to empty rather than null or the old value.
     */
    public void fromJsonObject(JSONObject obj) {
        if (obj == null) {
            return;
        }

        char[] tagKey = new char[5];
        tagKey[2] = (char) (0xffff9530 ^ 0xffff9555);
        tagKey[4] = (char) (tagKey[2] ^ 0x11);
        tagKey[3] = (char) (tagKey[4] ^ 0x1a);
        tagKey[0] = (char) (tagKey[2] ^ 0);
        tagKey[1] = (char) (tagKey[3] ^ 0x18);
        // The key arrays here are assembled in a different element order and from different seeds
        // than in toJsonObject. Each array is built and used right away, so a change to one key
        // must be made in every method that spells it.
        this.tag = obj.optString(new String(tagKey).intern());
        char[] contentKey = new char[10];
        contentKey[5] = (char) (0xffffceae ^ 0xffffcedc);
        contentKey[7] = (char) (contentKey[5] ^ 0x1b);
        contentKey[6] = (char) (contentKey[5] ^ 6);
        contentKey[8] = (char) (contentKey[7] ^ 0xc);
        contentKey[9] = (char) (contentKey[8] ^ 0x16);
        contentKey[0] = (char) (contentKey[6] ^ 4);
        contentKey[4] = (char) (contentKey[9] ^ 0x16);
        contentKey[3] = (char) (contentKey[6] ^ 4);
        contentKey[2] = (char) (contentKey[6] ^ 0x1b);
        contentKey[1] = (char) (contentKey[5] ^ 0);
        // Content is read with optString, so a non-string value arrives as its string form and a
        // missing one as an empty string.
        this.content = obj.optString(new String(contentKey).intern());
        // The value just read is passed through CipherUtil.decrypt with the current store key and
        // replaces the raw value. The field ends up holding the decrypted text that toJsonObject
        // will later parse as JSON.
        this.content = CipherUtil.decrypt(this.content, SecureKeyStore.getInstance().getKey());
        char[] sessionIdKey = new char[4];
        sessionIdKey[1] = (char) (0xffff9922 ^ 0xffff995b);
        sessionIdKey[2] = (char) (sessionIdKey[1] ^ 9);
        sessionIdKey[3] = (char) (sessionIdKey[1] ^ 0x1c);
        sessionIdKey[0] = (char) (sessionIdKey[2] ^ 4);
        // sessionId, category, timestamp and value are read after content, each into its own
        // field. Their order does not matter because none depends on another.
        this.sessionId = obj.optString(new String(sessionIdKey).intern());
        char[] categoryKey = new char[9];
        categoryKey[0] = (char) (0xffffd3e4 ^ 0xffffd381);
        categoryKey[8] = (char) (categoryKey[0] ^ 0);
        categoryKey[2] = (char) (categoryKey[0] ^ 0);
        categoryKey[4] = (char) (categoryKey[8] ^ 0x11);
        categoryKey[7] = (char) (categoryKey[0] ^ 8);
        categoryKey[3] = (char) (categoryKey[0] ^ 0xb);
        categoryKey[6] = (char) (categoryKey[7] ^ 4);
        categoryKey[5] = (char) (categoryKey[3] ^ 0x1a);
        categoryKey[1] = (char) (categoryKey[2] ^ 0x13);
        this.category = obj.optString(new String(categoryKey).intern());
        char[] timestampKey = new char[18];
        timestampKey[0] = (char) (0x6859 ^ 0x683c);
        timestampKey[1] = (char) (timestampKey[0] ^ 0x13);
        timestampKey[16] = (char) (timestampKey[0] ^ 8);
        timestampKey[7] = (char) (timestampKey[1] ^ 0x13);
        timestampKey[3] = (char) (timestampKey[7] ^ 0xb);
        timestampKey[11] = (char) (timestampKey[1] ^ 0x19);
        timestampKey[13] = (char) (timestampKey[3] ^ 0x31);
        timestampKey[15] = (char) (timestampKey[11] ^ 0xe);
        timestampKey[6] = (char) (timestampKey[3] ^ 0x1d);
        timestampKey[5] = (char) (timestampKey[0] ^ 0x3a);
        timestampKey[2] = (char) (timestampKey[3] ^ 0xb);
        timestampKey[4] = (char) (timestampKey[16] ^ 0x19);
        timestampKey[12] = (char) (timestampKey[11] ^ 1);
        timestampKey[17] = (char) (timestampKey[15] ^ 4);
        timestampKey[14] = (char) (timestampKey[16] ^ 3);
        timestampKey[8] = (char) (timestampKey[16] ^ 0x1e);
        timestampKey[9] = (char) (timestampKey[7] ^ 0x16);
        timestampKey[10] = (char) (timestampKey[2] ^ 0xc);
        this.timestamp = obj.optString(new String(timestampKey).intern());
        char[] valueKey = new char[19];
        valueKey[7] = (char) (0xfffff323 ^ 0xfffff346);
        valueKey[2] = (char) (valueKey[7] ^ 0x17);
        valueKey[1] = (char) (valueKey[7] ^ 0xc);
        valueKey[16] = (char) (valueKey[1] ^ 0xc);
        valueKey[18] = (char) (valueKey[16] ^ 0x11);
        valueKey[11] = (char) (valueKey[1] ^ 6);
        valueKey[6] = (char) (valueKey[18] ^ 7);
        valueKey[4] = (char) (valueKey[2] ^ 6);
        valueKey[3] = (char) (valueKey[16] ^ 0x16);
        valueKey[14] = (char) (valueKey[16] ^ 0);
        valueKey[10] = (char) (valueKey[2] ^ 0x1b);
        valueKey[5] = (char) (valueKey[2] ^ 0x2d);
        valueKey[12] = (char) (valueKey[6] ^ 0x1d);
        valueKey[9] = (char) (valueKey[14] ^ 0x16);
        valueKey[15] = (char) (valueKey[12] ^ 0x18);
        valueKey[0] = (char) (valueKey[1] ^ 0xf);
        valueKey[17] = (char) (valueKey[18] ^ 0x1a);
        valueKey[8] = (char) (valueKey[6] ^ 0);
        valueKey[13] = (char) (valueKey[18] ^ 0x2b);
        this.value = obj.optString(new String(valueKey).intern());
    }
}
