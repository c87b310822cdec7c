/*
 * Keeps a key-value cache in memory and persists it encrypted, building on CacheBase with a
 * decoded store name and key name. Construction runs initCache, which loads the stored string,
 * decrypts it with the key from CryptoKeyManager and hands the parsed JSON to loadJson. On empty
 * storage or any failure it falls back to an empty ConcurrentHashMap. Each putValue changes the
 * in-memory map, then serializes the whole cache, re-encrypts it and writes it back whenever the
 * serialization yields text. Storage therefore holds full snapshots, not single entries.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.crypto.AesCipher;
import com.huawei.hms.analytics.core.log.HiLog;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureCache extends CacheBase {

    /**
     * initCache runs after super so the base already has its store and key names when loading
     * starts.
     */
    public SecureCache(Context context) {
        super(context, cacheFileName(), cacheKeyName());
        initCache();
    }

    // Decodes the first argument passed to the base constructor.
    private static String cacheFileName() {
        char[] cArr = new char[9];
        cArr[1] = (char) (-31626 ^ -31718);
        cArr[5] = (char) (cArr[1] ^ 0);
        cArr[6] = (char) (cArr[5] ^ 51);
        cArr[7] = (char) (cArr[5] ^ 26);
        cArr[8] = (char) (cArr[6] ^ 109);
        cArr[3] = (char) (cArr[1] ^ 14);
        cArr[0] = (char) (cArr[1] ^ 11);
        cArr[4] = (char) (cArr[0] ^ 6);
        cArr[2] = (char) (cArr[4] ^ 14);
        return new String(cArr).intern();
    }

    // Decodes the second argument passed to the base constructor.
    private static String cacheKeyName() {
        char[] cArr = new char[11];
        cArr[10] = (char) (19184 ^ 19072);
        cArr[3] = (char) (cArr[10] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 14);
        cArr[6] = (char) (cArr[0] ^ 60);
        cArr[1] = (char) (cArr[10] ^ 31);
        cArr[2] = (char) (cArr[10] ^ 29);
        cArr[4] = (char) (cArr[10] ^ 31);
        cArr[9] = (char) (cArr[4] ^ 0);
        cArr[8] = (char) (cArr[4] ^ 29);
        cArr[7] = (char) (cArr[4] ^ 31);
        cArr[5] = (char) (cArr[8] ^ 28);
        return new String(cArr).intern();
    }

    /**
     * Has three exits. Empty storage logs and leaves memoryCache unset without marking a failure.
     * An undecryptable value or malformed JSON logs and calls markLoadFailed. Only the success
     * path reaches loadJson.
     */
    private void loadFromStorage() {
        String s = readRaw();
        boolean empty = TextUtils.isEmpty(s);
        char[] cArr = new char[7];
        cArr[4] = (char) (-26186 ^ -26138);
        cArr[2] = (char) (cArr[4] ^ 53);
        cArr[6] = (char) (cArr[4] ^ 63);
        cArr[5] = (char) (cArr[6] ^ 29);
        cArr[1] = (char) (cArr[6] ^ 28);
        cArr[0] = (char) (cArr[1] ^ 6);
        cArr[3] = (char) (cArr[0] ^ 7);
        String tag = new String(cArr).intern();
        if (empty) {
            char[] cArr2 = new char[19];
            cArr2[3] = (char) (2109 ^ 2128);
            cArr2[15] = (char) (cArr2[3] ^ 0);
            cArr2[4] = (char) (cArr2[3] ^ 2);
            cArr2[17] = (char) (cArr2[15] ^ 25);
            cArr2[5] = (char) (cArr2[15] ^ 3);
            cArr2[10] = (char) (cArr2[17] ^ 84);
            cArr2[0] = (char) (cArr2[10] ^ 67);
            cArr2[2] = (char) (cArr2[17] ^ 25);
            cArr2[7] = (char) (cArr2[4] ^ 29);
            cArr2[6] = (char) (cArr2[10] ^ 80);
            cArr2[18] = (char) (cArr2[0] ^ 26);
            cArr2[12] = (char) (cArr2[0] ^ 16);
            cArr2[8] = (char) (cArr2[15] ^ 2);
            cArr2[11] = (char) (cArr2[7] ^ 27);
            cArr2[1] = (char) (cArr2[17] ^ 27);
            cArr2[16] = (char) (cArr2[17] ^ 4);
            cArr2[9] = (char) (cArr2[10] ^ 80);
            cArr2[13] = (char) (cArr2[6] ^ 80);
            cArr2[14] = (char) (cArr2[3] ^ 8);
            HiLog.i(tag, new String(cArr2).intern());
            return;
        }
        // On failure decryptValue returns an empty string, which is what the check below tests.
        String jsonStr = decryptValue(CryptoKeyManager.getInstance().getKey(), s);
        if (TextUtils.isEmpty(jsonStr)) {
            char[] cArr2 = new char[21];
            cArr2[13] = (char) (-16553 ^ -16578);
            cArr2[7] = (char) (cArr2[13] ^ 8);
            cArr2[10] = (char) (cArr2[13] ^ 4);
            cArr2[12] = (char) (cArr2[13] ^ 73);
            cArr2[14] = (char) (cArr2[7] ^ 18);
            cArr2[18] = (char) (cArr2[7] ^ 19);
            cArr2[19] = (char) (cArr2[10] ^ 2);
            cArr2[8] = (char) (cArr2[10] ^ 31);
            cArr2[4] = (char) (cArr2[12] ^ 79);
            cArr2[2] = (char) (cArr2[13] ^ 26);
            cArr2[3] = (char) (cArr2[10] ^ 25);
            cArr2[16] = (char) (cArr2[12] ^ 69);
            cArr2[11] = (char) (cArr2[3] ^ 7);
            cArr2[0] = (char) (cArr2[13] ^ 10);
            cArr2[15] = (char) (cArr2[11] ^ 83);
            cArr2[20] = (char) (cArr2[16] ^ 23);
            cArr2[6] = (char) (cArr2[18] ^ 34);
            cArr2[9] = (char) (cArr2[16] ^ 4);
            cArr2[5] = (char) (cArr2[10] ^ 0);
            cArr2[1] = (char) (cArr2[20] ^ 7);
            cArr2[17] = (char) (cArr2[19] ^ 29);
            HiLog.i(tag, new String(cArr2).intern());
            markLoadFailed();
            return;
        }
        try {
            loadJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            char[] cArr2 = new char[32];
            cArr2[23] = (char) (5132 ^ 5247);
            cArr2[9] = (char) (cArr2[23] ^ 1);
            cArr2[0] = (char) (cArr2[23] ^ 16);
            cArr2[10] = (char) (cArr2[0] ^ 67);
            cArr2[11] = (char) (cArr2[23] ^ 3);
            cArr2[30] = (char) (cArr2[9] ^ 29);
            cArr2[31] = (char) (cArr2[30] ^ 1);
            cArr2[6] = (char) (cArr2[30] ^ 26);
            cArr2[19] = (char) (cArr2[10] ^ 69);
            cArr2[2] = (char) (cArr2[11] ^ 19);
            cArr2[21] = (char) (cArr2[19] ^ 69);
            cArr2[15] = (char) (cArr2[21] ^ 69);
            cArr2[14] = (char) (cArr2[0] ^ 19);
            cArr2[25] = (char) (cArr2[15] ^ 11);
            cArr2[12] = (char) (cArr2[30] ^ 29);
            cArr2[16] = (char) (cArr2[19] ^ 23);
            cArr2[26] = (char) (cArr2[30] ^ 0);
            cArr2[17] = (char) (cArr2[0] ^ 23);
            cArr2[24] = (char) (cArr2[23] ^ 83);
            cArr2[22] = (char) (cArr2[30] ^ 6);
            cArr2[5] = (char) (cArr2[12] ^ 82);
            cArr2[1] = (char) (cArr2[9] ^ 19);
            cArr2[8] = (char) (cArr2[2] ^ 6);
            cArr2[29] = (char) (cArr2[8] ^ 22);
            cArr2[28] = (char) (cArr2[22] ^ 3);
            cArr2[27] = (char) (cArr2[0] ^ 67);
            cArr2[13] = (char) (cArr2[10] ^ 79);
            cArr2[20] = (char) (cArr2[19] ^ 22);
            cArr2[7] = (char) (cArr2[23] ^ 0);
            cArr2[18] = (char) (cArr2[8] ^ 12);
            cArr2[3] = (char) (cArr2[12] ^ 26);
            cArr2[4] = (char) (cArr2[22] ^ 12);
            HiLog.i(tag, new String(cArr2).intern());
            markLoadFailed();
        }
    }

    /**
     * Tries readFromPrefs first, and falls back to AES-CBC decryption only when that yields
     * nothing. A CBC success is re-encrypted with encryptValue and written back, replacing the
     * stored value with encryptValue's form. A CBC failure returns an empty string and leaves
     * storage unchanged.
     */
    private String decryptValue(String key, String target) {
        String result = CacheBase.readFromPrefs(key, target);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        String decrypted = AesCipher.decryptCbc(target, key);
        if (TextUtils.isEmpty(decrypted)) {
            return new String(new char[0]).intern();
        }
        writeToStorage(CacheBase.encryptValue(key, decrypted));
        return decrypted;
    }

    @Override
    final void initCache() {
        // Loads only once; a cache that is already present is kept as is.
        if (this.memoryCache == null) {
            loadFromStorage();
        }
        // Covers every load path that leaves the map unset, so memoryCache is non-null once
        // initCache returns.
        if (this.memoryCache == null) {
            this.memoryCache = new ConcurrentHashMap();
        }
    }

    @Override
    public final void saveBundle(Bundle bundle) {
    }

    @Override
    public final void putValue(String key, Object value) {
        if (this.memoryCache == null) {
            this.memoryCache = new ConcurrentHashMap();
        }
        int s = this.memoryCache.size();
        // Removing from an empty map would change nothing, so the method returns before any
        // storage write. Example: with an empty cache, putValue(k, null) writes nothing.
        if (s == 0 && value == null) {
            return;
        }
        if (value == null) {
            this.memoryCache.remove(key);
        } else if (isEnabled(25)) {
            this.memoryCache.put(key, value);
        }
        // The full cache is serialized and encrypted with the current key. An empty serialization
        // skips the write, leaving the previously stored value in place.
        String json = readSerialized();
        if (!TextUtils.isEmpty(json)) {
            writeToStorage(CacheBase.encryptValue(CryptoKeyManager.getInstance().getKey(), json));
        }
    }
}
