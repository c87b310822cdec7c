/*
 * Holds one application-wide key string. getKey returns a cached plaintext copy; on first use,
 * loadOrCreateKey reads an encrypted copy from a preference store and either decrypts it or
 * creates and stores a new value. Values are stored through encryptValue, which uses AesGcmKS
 * under an alias while isGcmEnabled is true and otherwise uses CipherUtil with a key from
 * SecureKeyManager. When the GCM read fails, decryptStoredKey tries that fallback key, stores the
 * result again and clears SecureKeyManager's cache files. saveKey writes the encrypted value plus
 * a timestamp, and refreshKey swaps the cached key only when that write succeeds.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.secure.android.common.encrypt.keystore.aes.AesGcmKS;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

public class SecureKeyStore {
    /**
     * Lazily created shared instance. getInstance checks it without a lock, and createInstance
     * checks again under the class lock before assigning it.
     */
    private static SecureKeyStore instance = null;
    /**
     * Plaintext key returned by getKey. Null or empty means it must still be loaded, and
     * refreshKey replaces it only after a successful save.
     */
    private String cachedKey = null;
    /**
     * Key for the CipherUtil path. It is computed by SecureKeyManager.deriveHashKey when first
     * needed and reused once non-empty.
     */
    private String fallbackKey = null;

    private String encryptValue(String value) {
        // isGcmEnabled returns true as written, so values go to AesGcmKS.g with the alias
        // assembled below. The other branch encrypts with CipherUtil and the derived fallback key.
        if (isGcmEnabled()) {
            char[] chars = new char[18];
            chars[13] = (char) (33345 ^ 33330);
            chars[9] = (char) (chars[13] ^ ',');
            chars[0] = (char) (chars[9] ^ '>');
            chars[1] = (char) (chars[9] ^ '1');
            chars[10] = (char) (chars[1] ^ 5);
            chars[16] = (char) (chars[13] ^ 1);
            chars[17] = (char) (chars[9] ^ ':');
            chars[7] = (char) (chars[1] ^ 13);
            chars[2] = (char) (chars[7] ^ 2);
            chars[5] = (char) (chars[17] ^ 17);
            chars[3] = (char) (chars[9] ^ '3');
            chars[4] = (char) (chars[13] ^ 10);
            chars[11] = (char) (chars[3] ^ 9);
            chars[8] = (char) (chars[17] ^ 22);
            chars[14] = (char) (chars[17] ^ 17);
            chars[12] = (char) (chars[14] ^ 13);
            chars[6] = (char) (chars[11] ^ 12);
            chars[15] = (char) (chars[7] ^ 12);
            return AesGcmKS.g(new String(chars).intern(), value);
        }
        return CipherUtil.encrypt(value, getFallbackKey());
    }

    private String loadOrCreateKey() {
        Context context = SettingsStore.getContext();
        // Builds the preference entry name. saveKey builds its own copy, and a saved value is only
        // found here on the next load if both spell the same name.
        char[] keyChars = new char[11];
        keyChars[3] = (char) (10412 ^ 10458);
        keyChars[6] = (char) (keyChars[3] ^ 15);
        keyChars[10] = (char) (keyChars[6] ^ 24);
        keyChars[7] = (char) (keyChars[3] ^ 50);
        keyChars[9] = (char) (keyChars[10] ^ 21);
        keyChars[8] = (char) (keyChars[10] ^ 0);
        keyChars[1] = (char) (keyChars[8] ^ '\u0013');
        keyChars[2] = (char) (keyChars[8] ^ '\b');
        keyChars[0] = (char) (keyChars[6] ^ ')');
        keyChars[4] = (char) (keyChars[0] ^ '1');
        keyChars[5] = (char) (keyChars[0] ^ '3');
        String keyName = new String(keyChars).intern();
        char[] emptyChars = new char[0];
        String defaultValue = new String(emptyChars).intern();
        // Builds the store name for PreferenceHelper; the same pairing rule with saveKey applies.
        char[] storeChars = new char[10];
        storeChars[0] = (char) (63000 ^ 63048);
        storeChars[1] = (char) (storeChars[0] ^ '\"');
        storeChars[9] = (char) (storeChars[0] ^ '\t');
        storeChars[8] = (char) (storeChars[9] ^ 20);
        storeChars[2] = (char) (storeChars[0] ^ '9');
        storeChars[5] = (char) (storeChars[1] ^ 17);
        storeChars[4] = (char) (storeChars[9] ^ '8');
        storeChars[6] = (char) (storeChars[4] ^ 24);
        storeChars[7] = (char) (storeChars[1] ^ '-');
        storeChars[3] = (char) (storeChars[7] ^ ')');
        String storeName = new String(storeChars).intern();
        String stored = PreferenceHelper.getString(context, storeName, keyName, defaultValue);
        // No stored value (null or empty) means nothing was saved before. A new value from
        // EncryptUtil.e(16) is encrypted and saved, and the plaintext is returned for getKey to
        // cache. The result of saveKey is not read, so the value is returned even if nothing was
        // written.
        if (TextUtils.isEmpty(stored)) {
            String randomHex = EncryptUtil.e(16);
            saveKey(encryptValue(randomHex));
            return randomHex;
        }
        // A stored value exists, so it goes to decryptStoredKey, which may itself replace the key
        // if no decryption works.
        return decryptStoredKey(stored);
    }

    /**
     * @return the shared instance, created on first use
     */
    public static SecureKeyStore getInstance() {
        // Fast path without locking; the synchronized createInstance checks again before
        // constructing.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private String getFallbackKey() {
        // TextUtils.isEmpty treats null and empty alike, so an empty result from deriveHashKey is
        // computed again on the next call rather than kept.
        if (TextUtils.isEmpty(fallbackKey)) {
            fallbackKey = new SecureKeyManager().deriveHashKey();
        }
        return fallbackKey;
    }

    private boolean isGcmEnabled() {
        // Every choice between the GCM path and the CipherUtil path in this class reads this
        // method, so its result switches encryption, decryption and the recovery returns together.
        return true;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new SecureKeyStore();
        }
    }

    /**
     * Returns the cached key, loading or creating it on first use.
     */
    public synchronized String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = loadOrCreateKey();
        }
        return cachedKey;
    }

    private String decryptStoredKey(String encrypted) {
        String key;
        // Uses an alias built separately from the one in encryptValue. AesGcmKS.d can only read
        // back what encryptValue wrote if the two spell the same alias.
        if (isGcmEnabled()) {
            char[] chars = new char[18];
            chars[17] = (char) (54698 ^ 54735);
            chars[1] = (char) (chars[17] ^ 11);
            chars[10] = (char) (chars[17] ^ 14);
            chars[16] = (char) (chars[17] ^ 23);
            chars[8] = (char) (chars[1] ^ 29);
            chars[4] = (char) (chars[8] ^ 10);
            chars[14] = (char) (chars[4] ^ 13);
            chars[6] = (char) (chars[14] ^ 29);
            chars[15] = (char) (chars[17] ^ 10);
            chars[11] = (char) (chars[8] ^ 22);
            chars[12] = (char) (chars[17] ^ 28);
            chars[3] = (char) (chars[16] ^ 30);
            chars[5] = (char) (chars[8] ^ 7);
            chars[9] = (char) (chars[16] ^ 45);
            chars[13] = (char) (chars[11] ^ 22);
            chars[7] = (char) (chars[3] ^ 15);
            chars[0] = (char) (chars[6] ^ '\b');
            chars[2] = (char) (chars[8] ^ 18);
            key = AesGcmKS.d(new String(chars).intern(), encrypted);
        } else {
            // With the GCM path off, the key starts empty, which sends control into the recovery
            // branch below.
            char[] emptyChars = new char[0];
            key = new String(emptyChars).intern();
        }
        // An empty result counts as a failed read. The code logs it and then tries CipherUtil with
        // the fallback key.
        if (TextUtils.isEmpty(key)) {
            char[] tagChars = new char[6];
            tagChars[5] = (char) (44067 ^ 44104);
            tagChars[3] = (char) (tagChars[5] ^ '8');
            tagChars[2] = (char) (tagChars[5] ^ 24);
            tagChars[4] = (char) (tagChars[3] ^ '7');
            tagChars[0] = (char) (tagChars[4] ^ '\f');
            tagChars[1] = (char) (tagChars[2] ^ 30);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[22];
            msgChars[2] = (char) (36763 ^ 36824);
            msgChars[4] = (char) (msgChars[2] ^ 58);
            msgChars[11] = (char) (msgChars[2] ^ '(');
            msgChars[8] = (char) (msgChars[4] ^ 14);
            msgChars[10] = (char) (msgChars[8] ^ 5);
            msgChars[12] = (char) (msgChars[11] ^ 'K');
            msgChars[16] = (char) (msgChars[12] ^ 0);
            msgChars[5] = (char) (msgChars[4] ^ '\t');
            msgChars[14] = (char) (msgChars[4] ^ 28);
            msgChars[21] = (char) (msgChars[8] ^ 3);
            msgChars[0] = (char) (msgChars[10] ^ 22);
            msgChars[15] = (char) (msgChars[11] ^ 18);
            msgChars[20] = (char) (msgChars[12] ^ 'S');
            msgChars[17] = (char) (msgChars[16] ^ 'F');
            msgChars[7] = (char) (msgChars[15] ^ 'Y');
            msgChars[18] = (char) (msgChars[4] ^ 16);
            msgChars[9] = (char) (msgChars[2] ^ ',');
            msgChars[6] = (char) (msgChars[11] ^ 31);
            msgChars[3] = (char) (msgChars[2] ^ 49);
            msgChars[1] = (char) (msgChars[18] ^ 12);
            msgChars[19] = (char) (msgChars[8] ^ 5);
            msgChars[13] = (char) (msgChars[0] ^ 15);
            Logger3.info(tag, new String(msgChars).intern());
            // GCM decryption gave nothing: try the fallback key and store the result again
            String decrypted = CipherUtil.decrypt(encrypted, getFallbackKey());
            // Neither path produced a key, so a new value from EncryptUtil.e(16) is encrypted and
            // saved. With GCM off, it is returned before the cache files are cleared.
            if (TextUtils.isEmpty(decrypted)) {
                decrypted = EncryptUtil.e(16);
                saveKey(encryptValue(decrypted));
                if (!isGcmEnabled()) {
                    return decrypted;
                }
            } else if (!isGcmEnabled()) {
                return decrypted;
            } else {
                saveKey(encryptValue(decrypted));
            }
            // Reached only on the GCM recovery paths, after the value has been stored again, and
            // never when the first AesGcmKS.d call succeeds.
            SecureKeyManager.clearCacheFiles();
            return decrypted;
        }
        return key;
    }

    private boolean saveKey(String encrypted) {
        // Builds a message and tag and logs them on every call, before the input is checked.
        char[] chars = new char[18];
        chars[15] = (char) (44368 ^ 44347);
        chars[2] = (char) (chars[15] ^ '\r');
        chars[4] = (char) (chars[15] ^ 14);
        chars[12] = (char) (chars[2] ^ 3);
        chars[7] = (char) (chars[15] ^ 'K');
        chars[16] = (char) (chars[12] ^ 0);
        chars[17] = (char) (chars[4] ^ 28);
        chars[14] = (char) (chars[15] ^ 'K');
        chars[11] = (char) (chars[14] ^ 'A');
        chars[13] = (char) (chars[4] ^ 22);
        chars[1] = (char) (chars[13] ^ 22);
        chars[9] = (char) (chars[16] ^ 21);
        chars[0] = (char) (chars[7] ^ 'R');
        chars[8] = (char) (chars[14] ^ 'S');
        chars[10] = (char) (chars[9] ^ 'P');
        chars[5] = (char) (chars[9] ^ 3);
        chars[6] = (char) (chars[4] ^ '\r');
        chars[3] = (char) (chars[9] ^ 2);
        String message = new String(chars).intern();
        char[] tagChars = new char[6];
        tagChars[3] = (char) (42771 ^ 42816);
        tagChars[4] = (char) (tagChars[3] ^ '7');
        tagChars[0] = (char) (tagChars[3] ^ ';');
        tagChars[5] = (char) (tagChars[4] ^ 15);
        tagChars[1] = (char) (tagChars[4] ^ '\t');
        tagChars[2] = (char) (tagChars[3] ^ ' ');
        String tag = new String(tagChars).intern();
        Logger3.info(tag, message);
        // An empty value is not written. The method logs and returns false, leaving any previously
        // stored value and timestamp in place.
        if (TextUtils.isEmpty(encrypted)) {
            char[] msgChars = new char[41];
            msgChars[37] = (char) (42280 ^ 42309);
            msgChars[22] = (char) (msgChars[37] ^ 31);
            msgChars[28] = (char) (msgChars[37] ^ 'M');
            msgChars[5] = (char) (msgChars[22] ^ 1);
            msgChars[6] = (char) (msgChars[22] ^ 26);
            msgChars[10] = (char) (msgChars[5] ^ 18);
            msgChars[30] = (char) (msgChars[37] ^ '\b');
            msgChars[1] = (char) (msgChars[10] ^ 4);
            msgChars[17] = (char) (msgChars[30] ^ '_');
            msgChars[13] = (char) (msgChars[28] ^ 'E');
            msgChars[36] = (char) (msgChars[30] ^ 0);
            msgChars[27] = (char) (msgChars[5] ^ 23);
            msgChars[29] = (char) (msgChars[28] ^ 'K');
            msgChars[18] = (char) (msgChars[13] ^ 'E');
            msgChars[2] = (char) (msgChars[17] ^ '\\');
            msgChars[33] = (char) (msgChars[6] ^ 1);
            msgChars[40] = (char) (msgChars[28] ^ 'Y');
            msgChars[23] = (char) (msgChars[37] ^ 20);
            msgChars[3] = (char) (msgChars[18] ^ 'R');
            msgChars[7] = (char) (msgChars[23] ^ 53);
            msgChars[20] = (char) (msgChars[1] ^ 11);
            msgChars[16] = (char) (msgChars[6] ^ 'A');
            msgChars[9] = (char) (msgChars[16] ^ 'J');
            msgChars[12] = (char) (msgChars[40] ^ '2');
            msgChars[11] = (char) (msgChars[9] ^ 15);
            msgChars[31] = (char) (msgChars[12] ^ '2');
            msgChars[14] = (char) (msgChars[5] ^ 10);
            msgChars[15] = (char) (msgChars[17] ^ 18);
            msgChars[24] = (char) (msgChars[31] ^ 9);
            msgChars[38] = (char) (msgChars[36] ^ 21);
            msgChars[26] = (char) (msgChars[9] ^ 6);
            msgChars[4] = (char) (msgChars[24] ^ 21);
            msgChars[25] = (char) (msgChars[2] ^ 18);
            msgChars[34] = (char) (msgChars[15] ^ '[');
            msgChars[32] = (char) (msgChars[7] ^ 'l');
            msgChars[8] = (char) (msgChars[17] ^ 'U');
            msgChars[19] = (char) (msgChars[33] ^ '\f');
            msgChars[21] = (char) (msgChars[27] ^ 7);
            msgChars[39] = (char) (msgChars[14] ^ 13);
            msgChars[0] = (char) (msgChars[1] ^ 23);
            msgChars[35] = (char) (msgChars[20] ^ 'N');
            Logger3.info(tag, new String(msgChars).intern());
            return false;
        }
        Context context = SettingsStore.getContext();
        // The entry name and store name are rebuilt here rather than shared with loadOrCreateKey,
        // so a change to either spelling must be made in both places.
        char[] keyChars = new char[11];
        keyChars[1] = (char) (61899 ^ 61881);
        keyChars[10] = (char) (keyChars[1] ^ 19);
        keyChars[3] = (char) (keyChars[10] ^ 23);
        keyChars[8] = (char) (keyChars[10] ^ 0);
        keyChars[0] = (char) (keyChars[10] ^ 49);
        keyChars[7] = (char) (keyChars[8] ^ '%');
        keyChars[9] = (char) (keyChars[8] ^ 21);
        keyChars[5] = (char) (keyChars[8] ^ 2);
        keyChars[4] = (char) (keyChars[1] ^ 19);
        keyChars[6] = (char) (keyChars[9] ^ '\r');
        keyChars[2] = (char) (keyChars[5] ^ '\n');
        String keyName = new String(keyChars).intern();
        char[] storeChars = new char[10];
        storeChars[6] = (char) (7387 ^ 7330);
        storeChars[1] = (char) (storeChars[6] ^ 11);
        storeChars[3] = (char) (storeChars[1] ^ 4);
        storeChars[2] = (char) (storeChars[6] ^ 16);
        storeChars[8] = (char) (storeChars[3] ^ ';');
        storeChars[4] = (char) (storeChars[3] ^ 23);
        storeChars[9] = (char) (storeChars[1] ^ '+');
        storeChars[0] = (char) (storeChars[3] ^ '&');
        storeChars[7] = (char) (storeChars[1] ^ '-');
        storeChars[5] = (char) (storeChars[2] ^ '\n');
        String storeName = new String(storeChars).intern();
        // The encrypted value is written first and the save time second, in the same store under
        // different entry names. True is returned after both calls without reading any result from
        // them.
        PreferenceHelper.putString(context, storeName, keyName, encrypted);
        Context context2 = SettingsStore.getContext();
        // Milliseconds since the epoch, taken at the moment of the save.
        long currentTimeMillis = System.currentTimeMillis();
        char[] timeKeyChars = new char[12];
        timeKeyChars[6] = (char) (16317 ^ 16344);
        timeKeyChars[8] = (char) (timeKeyChars[6] ^ '1');
        timeKeyChars[9] = (char) (timeKeyChars[8] ^ 61);
        timeKeyChars[0] = (char) (timeKeyChars[8] ^ '2');
        timeKeyChars[5] = (char) (timeKeyChars[8] ^ 31);
        timeKeyChars[3] = (char) (timeKeyChars[5] ^ '8');
        timeKeyChars[2] = (char) (timeKeyChars[0] ^ 7);
        timeKeyChars[4] = (char) (timeKeyChars[2] ^ '\t');
        timeKeyChars[1] = (char) (timeKeyChars[3] ^ 31);
        timeKeyChars[11] = (char) (timeKeyChars[9] ^ '\f');
        timeKeyChars[10] = (char) (timeKeyChars[8] ^ '9');
        timeKeyChars[7] = (char) (timeKeyChars[8] ^ '-');
        PreferenceHelper.putLong(context2, storeName, new String(timeKeyChars).intern(), currentTimeMillis);
        return true;
    }

    /**
     * Creates a replacement from EncryptUtil.e(16) and stores its encrypted form. cachedKey
     * changes only if saveKey returns true, so after a rejected save, getKey keeps returning the
     * old key, which still matches the stored copy.
     */
    public void refreshKey() {
        String randomHex = EncryptUtil.e(16);
        if (saveKey(encryptValue(randomHex))) {
            cachedKey = randomHex;
        }
    }
}
