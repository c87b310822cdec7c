/*
 * Holds one shared registry of key records and fills a record for a given tag. populateKeyInfo
 * reads the RSA public key and its version for the tag from the global mandatory parameters. It
 * makes a 16-character secure random string and encrypts it with that key. It then writes the key,
 * version, random string, its encrypted form and the current time into the caller's record. keyMap
 * is a public mutable map that callers reach through getInstance.
 */
package com.huawei.hms.analytics.framework.manager;

import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.core.crypto.RsaCipher;

import java.util.HashMap;
import java.util.Map;

public final class KeyRegistry {

    /**
     * Built eagerly when the class loads and never reassigned here, so getInstance never returns
     * null.
     */
    private static KeyRegistry instance = new KeyRegistry();

    /**
     * A plain HashMap with no locking, so threads that share it through the singleton must
     * coordinate access themselves.
     */
    public final Map<String, KeyInfo2> keyMap = new HashMap<>();

    public static KeyRegistry getInstance() {
        return instance;
    }

    public static String getPubKeyVersion(String str) {
        return AnalyticsConfigManager.getInstance().parameters.getPubKeyVersion(str);
    }

    /**
     * Every field of the record is written only after the key check, the encryption and the
     * version lookup have all run. A missing key therefore throws IllegalArgumentException and
     * leaves the record untouched.
     */
    public static void populateKeyInfo(KeyInfo2 keyInfo2, String str) {
        byte[] rsaPublicKey = AnalyticsConfigManager.getInstance().parameters.getRsaPublicKey(str);
        // A null key and a zero-length key are both rejected; the exception text is assembled
        // character by character just below.
        if (rsaPublicKey == null || rsaPublicKey.length == 0) {
            char[] cArr = new char[16];
            cArr[13] = (char) (0xffffc346 ^ 0xffffc334);
            cArr[5] = (char) (cArr[13] ^ 23);
            cArr[12] = (char) (cArr[13] ^ 0);
            cArr[1] = (char) (cArr[5] ^ 16);
            cArr[10] = (char) (cArr[1] ^ 85);
            cArr[14] = (char) (cArr[1] ^ 26);
            cArr[4] = (char) (cArr[1] ^ 30);
            cArr[9] = (char) (cArr[12] ^ 1);
            cArr[7] = (char) (cArr[10] ^ 0);
            cArr[3] = (char) (cArr[10] ^ 0);
            cArr[15] = (char) (cArr[1] ^ 7);
            cArr[6] = (char) (cArr[9] ^ 10);
            cArr[11] = (char) (cArr[3] ^ 69);
            cArr[2] = (char) (cArr[15] ^ 16);
            cArr[0] = (char) (cArr[4] ^ 27);
            cArr[8] = (char) (cArr[9] ^ 26);
            String intern = new String(cArr).intern();
            throw new IllegalArgumentException(intern);
        }
        // The record keeps both the plain random string and its RSA-encrypted form.
        String generateSecureRandomStr = RandomUtil.getInstance().generateSecureRandomStr(16);
        String encrypt = RsaCipher.encrypt(rsaPublicKey, generateSecureRandomStr);
        String pubKeyVersion = getPubKeyVersion(str);
        // The timestamp is read after encryption, so it marks when the record was filled.
        long currentTimeMillis = System.currentTimeMillis();
        keyInfo2.pubKeyVersion = pubKeyVersion;
        keyInfo2.setPublicKey(rsaPublicKey);
        keyInfo2.encryptedRandomStr = encrypt;
        keyInfo2.randomStr = generateSecureRandomStr;
        keyInfo2.timestamp = currentTimeMillis;
    }
}
