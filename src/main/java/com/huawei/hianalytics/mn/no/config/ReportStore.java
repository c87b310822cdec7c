/*
 * Keeps one shared key in memory and in shared preferences, where it is stored AES-encrypted.
 * getKey loads the key lazily: it reads the stored text through PreferenceHelper and decrypts it
 * with the key from KeyManager3. setKey writes through: it replaces the in-memory value, then
 * encrypts it and writes it back. Both paths hold one lock, so a load and a store never interleave
 * on the cached field.
 */
package com.huawei.hianalytics.mn.no.config;

import android.content.Context;
import android.text.TextUtils;
import com.huawei.hianalytics.core.common.ContextHolder2;
import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.storage.KeyManager3;

public class ReportStore {

    /**
     * Created eagerly when the class loads, so every caller of getInstance shares the same cached
     * key and lock.
     */
    private static ReportStore instance = new ReportStore();

    private final Object lock = new Object();

    /**
     * Cached plaintext key; null or empty means it has not been loaded yet, or loading produced
     * nothing.
     */
    private String key;

    public static ReportStore getInstance() {
        return instance;
    }

    /**
     * Called only from getKey while the lock is held; the KeyManager3 key serves as the cipher key
     * and the preference value is the ciphertext.
     */
    private String loadKey() {
        String k = KeyManager3.getInstance().getKey();
        Context context = ContextHolder2.getContext();

        char[] deg = new char[11];
        deg[8] = (char) (0xffffbec8 ^ 0xffffbeba);
        deg[6] = (char) (deg[8] ^ 0x2d);
        deg[1] = (char) (deg[8] ^ 0x1d);
        deg[7] = (char) (deg[6] ^ 0x2f);
        deg[5] = (char) (deg[1] ^ 1);
        deg[3] = (char) (deg[7] ^ 0x1d);
        deg[9] = (char) (deg[3] ^ 2);
        deg[10] = (char) (deg[5] ^ 0x1e);
        deg[0] = (char) (deg[3] ^ 0xe);
        deg[4] = (char) (deg[1] ^ 0);
        deg[2] = (char) (deg[3] ^ 0);
        String kn = new String(deg).intern();

        String defVal = new String(new char[0]).intern();
        char[] deg2 = new char[9];
        deg2[7] = (char) (0xffffebab ^ 0xffffebdd);
        deg2[3] = (char) (deg2[7] ^ 0x14);
        deg2[0] = (char) (deg2[3] ^ 5);
        deg2[5] = (char) (deg2[3] ^ 0xe);
        deg2[4] = (char) (deg2[0] ^ 6);
        deg2[8] = (char) (deg2[7] ^ 0x44);
        deg2[2] = (char) (deg2[3] ^ 0xd);
        deg2[6] = (char) (deg2[4] ^ 0x3e);
        deg2[1] = (char) (deg2[8] ^ 0x5e);
        String spName = new String(deg2).intern();

        // The default is returned when no entry exists, and it is passed on to decrypt unchanged.
        String encryptKey = PreferenceHelper.getString(context, spName, kn, defVal);
        return CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.AES).decrypt(k, encryptKey);
    }

    /**
     * Reads the key field, so it must run after that field is assigned; setKey does so under the
     * lock.
     */
    private void saveKey() {
        String k = KeyManager3.getInstance().getKey();
        String encryptKey = CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.AES).encrypt(k, key);
        Context context = ContextHolder2.getContext();

        char[] deg2 = new char[9];
        deg2[2] = (char) (0x47da ^ 0x47b5);
        deg2[0] = (char) (deg2[2] ^ 8);
        deg2[8] = (char) (deg2[2] ^ 0x5d);
        deg2[4] = (char) (deg2[2] ^ 0xe);
        deg2[1] = (char) (deg2[4] ^ 0xd);
        deg2[6] = (char) (deg2[1] ^ 0x33);
        deg2[7] = (char) (deg2[2] ^ 0x19);
        deg2[5] = (char) (deg2[1] ^ 0);
        deg2[3] = (char) (deg2[5] ^ 0xe);
        String spName = new String(deg2).intern();

        char[] deg = new char[11];
        deg[4] = (char) (0x56a5 ^ 0x56ca);
        deg[8] = (char) (deg[4] ^ 0x1d);
        deg[2] = (char) (deg[8] ^ 0x1f);
        deg[6] = (char) (deg[8] ^ 0x2d);
        deg[1] = (char) (deg[4] ^ 0);
        deg[7] = (char) (deg[1] ^ 0x1f);
        deg[10] = (char) (deg[6] ^ 0x2f);
        deg[5] = (char) (deg[1] ^ 1);
        deg[0] = (char) (deg[2] ^ 0xe);
        deg[9] = (char) (deg[2] ^ 2);
        deg[3] = (char) (deg[2] ^ 0);
        String keyName = new String(deg).intern();
        PreferenceHelper.putString(context, spName, keyName, encryptKey);
    }

    /**
     * An empty load result is not kept as loaded, so each later call retries loadKey until a
     * non-empty value appears.
     */
    public String getKey() {
        synchronized (lock) {
            if (TextUtils.isEmpty(key)) {
                key = loadKey();
            }
            return key;
        }
    }

    /**
     * The value is kept in memory even if persisting it fails, and a following getKey returns it
     * without reading preferences.
     */
    public void setKey(String key) {
        synchronized (lock) {
            this.key = key;
            saveKey();
        }
    }
}
