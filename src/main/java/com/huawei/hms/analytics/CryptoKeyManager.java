/*
 * Keeps the app's data encryption key and the key material that protects it at rest. getKey
 * returns a cached key, or loads its encrypted form through StorageUtils and decrypts it with
 * AesCipher under a keystore alias. If that fails it tries AES-CBC under the key from
 * getDerivedKey, and if that also fails it creates a new random key. getDerivedKey XORs three
 * random hex parts kept by KeyFileManager with a built-in hex root, then stretches the result with
 * PBKDF2 over a stored salt. refreshKey swaps in a new key, persists it through saveKey and passes
 * it to each non-null KeyChangeListener; lock guards encryptionKey and initLock guards derivedKey.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.crypto.AesCipher;
import com.huawei.hms.analytics.core.crypto.HAHexUtil;
import com.huawei.hms.analytics.core.crypto.PBKDF2encrypt;
import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.core.log.HiLog;

import java.util.List;

/**
 * Process-wide singleton reached through getInstance. Its two lazily filled strings live only in
 * memory, so each new process rebuilds them from storage on first use.
 */
public final class CryptoKeyManager {

    /**
     * Set once by createInstance and never cleared, so every caller shares one object and one
     * cached key.
     */
    private static CryptoKeyManager instance;

    /**
     * Public and possibly null; refreshKey reads it under lock but nothing here adds to it, so
     * callers fill it directly. Null entries are skipped when notifying.
     */
    public List<KeyChangeListener> listeners;
    /**
     * Monitor for building derivedKey in getDerivedKey. It is static and separate from lock, so
     * deriving the fallback key does not contend with unrelated getKey callers on other instances'
     * state.
     */
    private static final Object initLock = new Object();

    /**
     * Monitor for reading and replacing encryptionKey in getKey and refreshKey, so a refresh
     * cannot interleave with a first load.
     */
    private static final Object lock = new Object();

    /**
     * Plain key returned by getKey; empty until the first getKey or refreshKey fills it, then
     * reused without touching storage again.
     */
    private String encryptionKey;

    /**
     * Hex string produced by PBKDF2 in getDerivedKey, cached after the first successful derivation
     * and used as the AES-CBC key for the fallback encrypt and decrypt paths.
     */
    private String derivedKey;

    /**
     * Returns a constant true, so every check of it in this class passes and the keystore-alias
     * paths of getKey and encryptKey are the ones taken.
     */
    private static boolean isEnabled() {
        return true;
    }

    /**
     * Lazily derives the fallback AES key. It decides whether to regenerate or reload four stored
     * values, combines three of them with a fixed root by XOR, and runs PBKDF2 with the fourth as
     * salt. Only getKey's fallback decrypt and encryptKey's non-keystore branch call it.
     */
    private String getDerivedKey() {
        // First empty check without the monitor lets callers skip locking once the key is cached;
        // the repeat check inside initLock stops two threads that both saw it empty from deriving
        // it twice.
        if (TextUtils.isEmpty(derivedKey)) {
            synchronized (initLock) {
                // Second check under initLock; a thread that waited for the monitor finds the
                // value already set by the first thread and returns it.
                if (TextUtils.isEmpty(derivedKey)) {
                    // KeyFileManager supplies both the context used for the timestamp and the
                    // storage for the key parts and salt.
                    KeyFileManager km = new KeyFileManager();
                    // Fixed hex root that is mixed into every derivation; unlike the other three
                    // parts it is not stored, so it is the same on every install.
                    String rootPart = new String(buildCharsM((-103 - 1848465083) ^ 0xecbea61c)).intern();
                    // Reads the time the key parts were last written; each of the three strings
                    // comes from a seeded builder below, so altering any builder's constants
                    // changes the name and the stored time is no longer found.
                    long timestamp = StorageUtils.getLong(km.context, new String(buildCharsJ((0x6addbd31 ^ 0x4134464c) + 32)).intern(), new String(buildCharsP((0x6ad33370 ^ 0xfc20318) - 13)).intern());
                    boolean regenerate = false;
                    // A value of -1 is treated as "no time recorded" (first run or cleared
                    // storage), which forces fresh parts rather than reading possibly absent ones.
                    if (-1L == timestamp) {
                        String tag = new String(buildCharsF(1467225945 - 441196980 + 17)).intern();
                        HiLog.i(tag, new String(buildCharsO((0x26435269 ^ 0x153130e) + 11)).intern());
                        regenerate = true;
                    } else {
                        // The stored key parts are renewed once they are older than a year
                        regenerate = System.currentTimeMillis() - timestamp > 31536000000L;
                    }
                    String keyPart1;
                    String keyPart2;
                    String saltHex;
                    String keyPart3;
                    // Regenerating writes new values for all three parts and the salt before
                    // recording the time, so a crash midway leaves the old or missing time and the
                    // next call regenerates again.
                    if (regenerate) {
                        String tag = new String(buildCharsI((-86 - 440369712) ^ 0xf4c9cba2)).intern();
                        HiLog.i(tag, new String(buildCharsN((-89 - 1811984448) ^ 0xa4b26c48)).intern());
                        // Each part and the salt is a separate secure random string of length
                        // parameter 128, stored right after it is made so the value used below
                        // matches what is persisted.
                        keyPart1 = RandomUtil.getInstance().generateSecureRandomStr(128);
                        km.storeKey(new String(buildCharsD((0x377044bc ^ 0x508922e) - 113)).intern(), keyPart1);
                        keyPart2 = RandomUtil.getInstance().generateSecureRandomStr(128);
                        km.storeKey(new String(buildCharsC((19 - 340585016) ^ 0xfe7c8294)).intern(), keyPart2);
                        keyPart3 = RandomUtil.getInstance().generateSecureRandomStr(128);
                        km.storeKey(new String(buildCharsB((0x3dfa34fc ^ 0x2a722a27) + 51)).intern(), keyPart3);
                        saltHex = RandomUtil.getInstance().generateSecureRandomStr(128);
                        km.storeKey(new String(buildCharsQ((14 - 334863758) ^ 0xac63f6e3)).intern(), saltHex);
                        // Recording the current time restarts the 365-day window checked above; it
                        // is written only after all four values were stored.
                        StorageUtils.putLong(km.context, new String(buildCharsE(357132014 - -446949944 + 57)).intern(), new String(buildCharsH(178333671 - -1425300997 + 67)).intern(), System.currentTimeMillis());
                    } else {
                        // Reload path: each part and the salt is read by name through
                        // KeyFileManager.loadOrCreateKey, and the names again come from seeded
                        // builders.
                        keyPart1 = km.loadOrCreateKey(new String(buildCharsA(1443490675 - 442904773 - 96)).intern());
                        keyPart2 = km.loadOrCreateKey(new String(buildCharsG((0x145f6ea5 ^ 0x3422e32c) + 34)).intern());
                        keyPart3 = km.loadOrCreateKey(new String(buildCharsK(1113348893 + 458684178 + 72)).intern());
                        saltHex = km.loadOrCreateKey(new String(buildCharsL(385670527 - -1067066394 + 31)).intern());
                    }
                    // All four strings are turned from hex into bytes before mixing; the root is
                    // treated the same way as the random parts.
                    byte[] temp0 = HAHexUtil.hexString2ByteArray(keyPart1);
                    byte[] temp1 = HAHexUtil.hexString2ByteArray(keyPart2);
                    byte[] temp2 = HAHexUtil.hexString2ByteArray(keyPart3);
                    byte[] temp3 = HAHexUtil.hexString2ByteArray(rootPart);
                    // The mix length is the shortest of the four arrays, so no index runs past any
                    // of them; for lengths 64, 64, 64 and 128 the result has 64 entries and the
                    // tail of the longer array is ignored.
                    int sumlen = temp0.length;
                    if (temp1.length < sumlen) {
                        sumlen = temp1.length;
                    }
                    if (temp2.length < sumlen) {
                        sumlen = temp2.length;
                    }
                    if (temp3.length < sumlen) {
                        sumlen = temp3.length;
                    }
                    // XOR the key parts together and stretch the result with PBKDF2
                    char[] sumByte = new char[sumlen];
                    // Each byte is sign-extended to int before the XOR, so a negative result
                    // becomes a high char: bytes 0x80, 0x01, 0x00, 0x00 give -128 ^ 1 = -127, cast
                    // to char 0xFF81, not 0x81.
                    for (int i = 0; i < sumlen; i++) {
                        sumByte[i] = (char) (temp0[i] ^ temp1[i] ^ temp2[i] ^ temp3[i]);
                    }
                    // PBKDF2 runs 10000 iterations over the mixed chars with the stored salt and a
                    // length argument of 128, and the output is kept as hex because encryptCbc and
                    // decryptCbc take the key as a string.
                    this.derivedKey = HAHexUtil.byteArray2HexString(PBKDF2encrypt.pbkdf2(sumByte, HAHexUtil.hexString2ByteArray(saltHex), 10000, 128));
                }
            }
        }
        // Returns the cached value; once set it is not recomputed in this process even if the
        // 365-day window passes later.
        return this.derivedKey;
    }

    /**
     * Synchronized on the class so two threads that both saw instance as null create only one
     * object.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new CryptoKeyManager();
        }
    }

    /**
     * Unsynchronized fast check first; only when instance is still null does the caller enter the
     * synchronized createInstance, which checks again.
     */
    public static CryptoKeyManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Reports whether the key timestamp read from storage is more than 365 days old. It reads only
     * storage and does not touch the cached key.
     */
    public static boolean isKeyExpired() {
        // Depends on AppConfigHolder already holding an appConfig with a context; the method does
        // not check for null.
        Context context = AppConfigHolder.getInstance().appConfig.context;
        // The store name is built by XOR chains: one slot is set from a constant, and each
        // following slot is XORed from a slot already filled, so the line order matters.
        char[] storeChars = new char[10];
        storeChars[5] = (char) (0x60dc ^ 0x60bf);
        storeChars[7] = (char) (storeChars[5] ^ 0x3c);
        storeChars[6] = (char) (storeChars[7] ^ 0x26);
        storeChars[0] = (char) (storeChars[6] ^ 0x29);
        storeChars[2] = (char) (storeChars[0] ^ 0x39);
        storeChars[3] = (char) (storeChars[2] ^ 0x1f);
        storeChars[4] = (char) (storeChars[5] ^ 2);
        storeChars[1] = (char) (storeChars[5] ^ 0x11);
        storeChars[8] = (char) (storeChars[6] ^ 0x34);
        storeChars[9] = (char) (storeChars[3] ^ 0x2f);
        // Interned so repeated calls reuse one String; any change to the XOR constants above gives
        // a different store name and earlier data becomes unreachable.
        String storeName = new String(storeChars).intern();
        // Same chained scheme for the entry name inside that store.
        char[] keyChars = new char[12];
        keyChars[4] = (char) (0x3618 ^ 0x3670);
        keyChars[9] = (char) (keyChars[4] ^ 1);
        keyChars[11] = (char) (keyChars[4] ^ 0xd);
        keyChars[6] = (char) (keyChars[9] ^ 0xc);
        keyChars[5] = (char) (keyChars[9] ^ 0x22);
        keyChars[2] = (char) (keyChars[6] ^ 4);
        keyChars[1] = (char) (keyChars[2] ^ 0xd);
        keyChars[8] = (char) (keyChars[2] ^ 0x35);
        keyChars[7] = (char) (keyChars[11] ^ 0x1c);
        keyChars[3] = (char) (keyChars[5] ^ 0x38);
        keyChars[10] = (char) (keyChars[7] ^ 0x14);
        keyChars[0] = (char) (keyChars[9] ^ 0xf);
        // A missing entry is expected to come back as -1, which the next line treats as not
        // expired.
        long timestamp = StorageUtils.getLong(context, storeName, new String(keyChars).intern());
        // 31536000000 ms is 365 × 86400000 ms, that is 365 days; a timestamp of -1 returns false,
        // so a never-written key counts as fresh.
        return timestamp != -1L && System.currentTimeMillis() - timestamp > 31536000000L;
    }

    /**
     * Returns the data encryption key, creating or recovering it on first use. Callers get the
     * same string until refreshKey replaces it. The whole load runs under lock, so concurrent
     * first calls do storage and crypto work only once.
     */
    public final String getKey() {
        // Holding lock across the load makes the read of encryptionKey and its later assignment
        // one step relative to refreshKey.
        synchronized (lock) {
            if (TextUtils.isEmpty(this.encryptionKey) && TextUtils.isEmpty(this.encryptionKey)) {
                // Needs AppConfigHolder's appConfig to be set before the first call, as in
                // isKeyExpired.
                Context context = AppConfigHolder.getInstance().appConfig.context;
                // Store name built by the same chained XOR scheme, slot by slot in dependency
                // order.
                char[] storeChars = new char[10];
                storeChars[6] = (char) (0x17b8 ^ 0x17c1);
                storeChars[8] = (char) (storeChars[6] ^ 0x34);
                storeChars[0] = (char) (storeChars[8] ^ 0x1d);
                storeChars[2] = (char) (storeChars[6] ^ 0x10);
                storeChars[7] = (char) (storeChars[8] ^ 0x12);
                storeChars[4] = (char) (storeChars[7] ^ 0x3e);
                storeChars[1] = (char) (storeChars[7] ^ 0x2d);
                storeChars[9] = (char) (storeChars[1] ^ 0x2b);
                storeChars[5] = (char) (storeChars[2] ^ 0xa);
                storeChars[3] = (char) (storeChars[6] ^ 0xf);
                String storeName = new String(storeChars).intern();
                // Entry name for the encrypted key, built the same way.
                char[] keyChars = new char[11];
                keyChars[5] = (char) (0xffffe007 ^ 0xffffe064);
                keyChars[1] = (char) (keyChars[5] ^ 0x11);
                keyChars[9] = (char) (keyChars[1] ^ 6);
                keyChars[7] = (char) (keyChars[1] ^ 0x36);
                keyChars[2] = (char) (keyChars[7] ^ 0x2d);
                keyChars[6] = (char) (keyChars[9] ^ 0xd);
                keyChars[10] = (char) (keyChars[1] ^ 0x13);
                keyChars[8] = (char) (keyChars[5] ^ 2);
                keyChars[4] = (char) (keyChars[2] ^ 8);
                keyChars[3] = (char) (keyChars[5] ^ 0x15);
                keyChars[0] = (char) (keyChars[9] ^ 0x24);
                String keyName = new String(keyChars).intern();
                // An empty default means "nothing stored", which the next check turns into a new
                // key.
                String storedKey = StorageUtils.getString(context, storeName, keyName, new String(new char[0]).intern());
                String key;
                // First-run case: no stored ciphertext, so a new key is made and its encrypted
                // form is persisted before being cached.
                if (TextUtils.isEmpty(storedKey)) {
                    // Random string with length parameter 16; saveKey also records the current
                    // time alongside it.
                    key = RandomUtil.getInstance().generateSecureRandomStr(16);
                    saveKey(encryptKey(key));
                } else {
                    // Starts empty so that if the keystore branch is skipped, the fallback below
                    // runs.
                    key = new String(new char[0]).intern();
                    if (isEnabled()) {
                        // Keystore alias name, built by the same chained XOR scheme; encryptKey
                        // builds its alias with its own chain, and both are used with AesCipher's
                        // keystore calls.
                        char[] aliasChars = new char[18];
                        aliasChars[15] = (char) (0x6f6 ^ 0x699);
                        aliasChars[12] = (char) (aliasChars[15] ^ 0x16);
                        aliasChars[17] = (char) (aliasChars[12] ^ 0x1c);
                        aliasChars[4] = (char) (aliasChars[15] ^ 0x16);
                        aliasChars[9] = (char) (aliasChars[12] ^ 0x26);
                        aliasChars[13] = (char) (aliasChars[4] ^ 0xa);
                        aliasChars[14] = (char) (aliasChars[17] ^ 0x11);
                        aliasChars[7] = (char) (aliasChars[9] ^ 0x3c);
                        aliasChars[0] = (char) (aliasChars[13] ^ 0x12);
                        aliasChars[8] = (char) (aliasChars[4] ^ 0xa);
                        aliasChars[16] = (char) (aliasChars[8] ^ 1);
                        aliasChars[11] = (char) (aliasChars[9] ^ 0x3a);
                        aliasChars[5] = (char) (aliasChars[8] ^ 7);
                        aliasChars[10] = (char) (aliasChars[16] ^ 0x19);
                        aliasChars[3] = (char) (aliasChars[12] ^ 0x15);
                        aliasChars[1] = (char) (aliasChars[9] ^ 0x31);
                        aliasChars[2] = (char) (aliasChars[1] ^ 0xf);
                        aliasChars[6] = (char) (aliasChars[11] ^ 0xc);
                        // Primary path: decrypts the stored value with the keystore key under the
                        // alias; an empty result sends control to the derived-key fallback.
                        key = AesCipher.aesKsDecrypt(new String(aliasChars).intern(), storedKey);
                    }
                    // Keystore decrypt gave nothing, so the stored value is tried as AES-CBC
                    // ciphertext under the PBKDF2-derived key.
                    if (TextUtils.isEmpty(key)) {
                        // Log tag and message below are built by chained XOR slot fills; neither
                        // affects the key.
                        char[] tagChars = new char[16];
                        tagChars[10] = (char) (0xffffcc81 ^ 0xffffccec);
                        tagChars[11] = (char) (tagChars[10] ^ 0xc);
                        tagChars[14] = (char) (tagChars[11] ^ 4);
                        tagChars[9] = (char) (tagChars[11] ^ 0xc);
                        tagChars[3] = (char) (tagChars[11] ^ 0x15);
                        tagChars[2] = (char) (tagChars[9] ^ 2);
                        tagChars[7] = (char) (tagChars[9] ^ 0x2e);
                        tagChars[15] = (char) (tagChars[3] ^ 6);
                        tagChars[4] = (char) (tagChars[9] ^ 0x26);
                        tagChars[8] = (char) (tagChars[3] ^ 0x1b);
                        tagChars[0] = (char) (tagChars[3] ^ 0x26);
                        tagChars[12] = (char) (tagChars[0] ^ 0x3c);
                        tagChars[6] = (char) (tagChars[2] ^ 0x16);
                        tagChars[1] = (char) (tagChars[4] ^ 0x24);
                        tagChars[13] = (char) (tagChars[0] ^ 0x36);
                        tagChars[5] = (char) (tagChars[2] ^ 0xa);
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[22];
                        messageChars[13] = (char) (0xa57 ^ 0xa3c);
                        messageChars[19] = (char) (messageChars[13] ^ 0x19);
                        messageChars[8] = (char) (messageChars[19] ^ 5);
                        messageChars[1] = (char) (messageChars[8] ^ 0x12);
                        messageChars[12] = (char) (messageChars[1] ^ 0x45);
                        messageChars[4] = (char) (messageChars[1] ^ 0x1c);
                        messageChars[10] = (char) (messageChars[19] ^ 0);
                        messageChars[15] = (char) (messageChars[10] ^ 0xb);
                        messageChars[14] = (char) (messageChars[10] ^ 0x17);
                        messageChars[20] = (char) (messageChars[19] ^ 1);
                        messageChars[9] = (char) (messageChars[4] ^ 0x16);
                        messageChars[11] = (char) (messageChars[4] ^ 0x12);
                        messageChars[17] = (char) (messageChars[4] ^ 0x1f);
                        messageChars[2] = (char) (messageChars[15] ^ 0x3a);
                        messageChars[18] = (char) (messageChars[17] ^ 0xf);
                        messageChars[0] = (char) (messageChars[8] ^ 0x13);
                        messageChars[21] = (char) (messageChars[20] ^ 7);
                        messageChars[3] = (char) (messageChars[19] ^ 0);
                        messageChars[5] = (char) (messageChars[8] ^ 7);
                        messageChars[16] = (char) (messageChars[2] ^ 0x63);
                        messageChars[7] = (char) (messageChars[11] ^ 0x4b);
                        messageChars[6] = (char) (messageChars[17] ^ 0x12);
                        HiLog.i(tag, new String(messageChars).intern());
                        // This call may trigger the whole derivation in getDerivedKey, including
                        // regenerating the key parts if their timestamp is missing or older than
                        // 365 days.
                        key = AesCipher.decryptCbc(storedKey, getDerivedKey());
                        // Both decrypts failed, so the stored data cannot be recovered; a new key
                        // replaces it and any data encrypted under the old key is lost.
                        if (TextUtils.isEmpty(key)) {
                            key = RandomUtil.getInstance().generateSecureRandomStr(16);
                            saveKey(encryptKey(key));
                            if (isEnabled()) {
                                // Called only after saveKey has stored the new ciphertext, so the
                                // key in preferences is written before KeyFileManager.clearDataDir
                                // runs.
                                KeyFileManager.clearDataDir();
                            }
                        } else if (isEnabled()) {
                            // Recovered via the derived key: it is re-encrypted through
                            // encryptKey's keystore branch and saved, so the next process's getKey
                            // succeeds on the primary path, then clearDataDir runs.
                            saveKey(encryptKey(key));
                            KeyFileManager.clearDataDir();
                        }
                    }
                }
                // Cached even when it came from a fresh random key, so later calls skip storage
                // until refreshKey changes it.
                this.encryptionKey = key;
            }
        }
        // Read after leaving lock; it holds whatever was set by this call or an earlier one.
        return this.encryptionKey;
    }

    /**
     * Replaces the data key with a new random one. The new key is adopted only if it could be
     * encrypted; on failure the old key, its stored form and the listeners stay untouched.
     */
    public final void refreshKey() {
        synchronized (lock) {
            // Made and encrypted before any state changes, so a failure leaves encryptionKey as it
            // was.
            String newKey = RandomUtil.getInstance().generateSecureRandomStr(16);
            String encryptedEncKey = encryptKey(newKey);
            // Empty ciphertext means encryptKey failed; only an error is logged, built from
            // chained XOR slot fills like the other log strings.
            if (TextUtils.isEmpty(encryptedEncKey)) {
                char[] tagChars = new char[16];
                tagChars[2] = (char) (0xffffd23f ^ 0xffffd250);
                tagChars[6] = (char) (tagChars[2] ^ 0x16);
                tagChars[3] = (char) (tagChars[6] ^ 0xd);
                tagChars[14] = (char) (tagChars[2] ^ 0xa);
                tagChars[15] = (char) (tagChars[3] ^ 6);
                tagChars[12] = (char) (tagChars[14] ^ 0xb);
                tagChars[9] = (char) (tagChars[15] ^ 0x1f);
                tagChars[11] = (char) (tagChars[14] ^ 4);
                tagChars[10] = (char) (tagChars[3] ^ 0x19);
                tagChars[13] = (char) (tagChars[11] ^ 5);
                tagChars[5] = (char) (tagChars[10] ^ 8);
                tagChars[0] = (char) (tagChars[3] ^ 0x26);
                tagChars[7] = (char) (tagChars[5] ^ 0x26);
                tagChars[4] = (char) (tagChars[13] ^ 0x2f);
                tagChars[1] = (char) (tagChars[14] ^ 0xa);
                tagChars[8] = (char) (tagChars[11] ^ 0xe);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[40];
                messageChars[0] = (char) (0x799b ^ 0x79d5);
                messageChars[11] = (char) (messageChars[0] ^ 0x6e);
                messageChars[18] = (char) (messageChars[11] ^ 0);
                messageChars[27] = (char) (messageChars[0] ^ 0x37);
                messageChars[12] = (char) (messageChars[27] ^ 0xa);
                messageChars[22] = (char) (messageChars[12] ^ 0x53);
                messageChars[3] = (char) (messageChars[11] ^ 0);
                messageChars[10] = (char) (messageChars[11] ^ 0x47);
                messageChars[26] = (char) (messageChars[11] ^ 0x52);
                messageChars[16] = (char) (messageChars[12] ^ 0x16);
                messageChars[32] = (char) (messageChars[0] ^ 0x20);
                messageChars[8] = (char) (messageChars[18] ^ 0x49);
                messageChars[39] = (char) (messageChars[10] ^ 3);
                messageChars[6] = (char) (messageChars[22] ^ 0x52);
                messageChars[21] = (char) (messageChars[6] ^ 0xb);
                messageChars[34] = (char) (messageChars[39] ^ 2);
                messageChars[33] = (char) (messageChars[32] ^ 0x4e);
                messageChars[19] = (char) (messageChars[16] ^ 0xe);
                messageChars[17] = (char) (messageChars[10] ^ 0x13);
                messageChars[28] = (char) (messageChars[17] ^ 4);
                messageChars[37] = (char) (messageChars[3] ^ 0x4c);
                messageChars[7] = (char) (messageChars[6] ^ 0x19);
                messageChars[20] = (char) (messageChars[0] ^ 0x2b);
                messageChars[23] = (char) (messageChars[39] ^ 1);
                messageChars[36] = (char) (messageChars[21] ^ 0x10);
                messageChars[38] = (char) (messageChars[23] ^ 0);
                messageChars[2] = (char) (messageChars[27] ^ 0xe);
                messageChars[13] = (char) (messageChars[7] ^ 0xe);
                messageChars[31] = (char) (messageChars[26] ^ 0x1d);
                messageChars[29] = (char) (messageChars[12] ^ 7);
                messageChars[30] = (char) (messageChars[16] ^ 0xc);
                messageChars[9] = (char) (messageChars[22] ^ 0x4e);
                messageChars[1] = (char) (messageChars[26] ^ 0x17);
                messageChars[35] = (char) (messageChars[9] ^ 0xf);
                messageChars[5] = (char) (messageChars[12] ^ 0x1c);
                messageChars[25] = (char) (messageChars[39] ^ 7);
                messageChars[15] = (char) (messageChars[16] ^ 0x17);
                messageChars[14] = (char) (messageChars[23] ^ 6);
                messageChars[4] = (char) (messageChars[27] ^ 0xe);
                messageChars[24] = (char) (messageChars[0] ^ 0x20);
                HiLog.e(tag, new String(messageChars).intern());
            } else {
                // Cache first, then persist, then notify, all under lock, so a getKey on another
                // thread waits and sees the new key and never a half-updated state.
                this.encryptionKey = newKey;
                saveKey(encryptedEncKey);
                // Local copy of the public field so the loop uses one list even if the field is
                // reassigned meanwhile; listeners run while lock is held.
                List<KeyChangeListener> listeners = this.listeners;
                if (listeners != null) {
                    // Each listener receives the plain new key; a listener that throws stops the
                    // loop and the exception leaves refreshKey after the key was already saved.
                    for (KeyChangeListener keyChangeListener : listeners) {
                        if (keyChangeListener != null) {
                            keyChangeListener.onKeyChanged(newKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for refreshKey; the argument is the new plain key string.
     */
    public interface KeyChangeListener {
        void onKeyChanged(String str);
    }

    /**
     * Encrypts a plain key for storage. Because isEnabled returns true, the keystore branch with
     * AesCipher.aesKsEncrypt runs; getKey's decrypt chooses between the same two schemes.
     */
    private String encryptKey(String encKey) {
        if (isEnabled()) {
            // Log tag and message for the encryption step, each built by chained XOR slot fills.
            char[] tagChars = new char[16];
            tagChars[7] = (char) (0x53f4 ^ 0x53b7);
            tagChars[8] = (char) (tagChars[7] ^ 0x2c);
            tagChars[14] = (char) (tagChars[7] ^ 0x26);
            tagChars[11] = (char) (tagChars[8] ^ 0xe);
            tagChars[0] = (char) (tagChars[7] ^ 0x11);
            tagChars[10] = (char) (tagChars[11] ^ 0xc);
            tagChars[2] = (char) (tagChars[11] ^ 0xe);
            tagChars[9] = (char) (tagChars[11] ^ 0xc);
            tagChars[15] = (char) (tagChars[8] ^ 0x1d);
            tagChars[6] = (char) (tagChars[15] ^ 0xb);
            tagChars[13] = (char) (tagChars[15] ^ 0x16);
            tagChars[5] = (char) (tagChars[14] ^ 0);
            tagChars[3] = (char) (tagChars[5] ^ 0x11);
            tagChars[12] = (char) (tagChars[10] ^ 3);
            tagChars[1] = (char) (tagChars[5] ^ 0xa);
            tagChars[4] = (char) (tagChars[9] ^ 0x26);
            String str = new String(tagChars).intern();
            char[] messageChars = new char[31];
            messageChars[3] = (char) (0x6acb ^ 0x6aaf);
            messageChars[8] = (char) (messageChars[3] ^ 0xf);
            messageChars[7] = (char) (messageChars[3] ^ 0x16);
            messageChars[19] = (char) (messageChars[7] ^ 2);
            messageChars[14] = (char) (messageChars[3] ^ 1);
            messageChars[11] = (char) (messageChars[7] ^ 0x17);
            messageChars[25] = (char) (messageChars[7] ^ 0x15);
            messageChars[17] = (char) (messageChars[3] ^ 0x16);
            messageChars[9] = (char) (messageChars[7] ^ 0x52);
            messageChars[28] = (char) (messageChars[11] ^ 0x45);
            messageChars[13] = (char) (messageChars[28] ^ 0);
            messageChars[20] = (char) (messageChars[8] ^ 0x1f);
            messageChars[24] = (char) (messageChars[28] ^ 0);
            messageChars[12] = (char) (messageChars[24] ^ 0x59);
            messageChars[16] = (char) (messageChars[11] ^ 6);
            messageChars[23] = (char) (messageChars[14] ^ 0x16);
            messageChars[10] = (char) (messageChars[24] ^ 0x4b);
            messageChars[30] = (char) (messageChars[13] ^ 0x53);
            messageChars[29] = (char) (messageChars[3] ^ 0xf);
            messageChars[15] = (char) (messageChars[10] ^ 5);
            messageChars[26] = (char) (messageChars[19] ^ 0x13);
            messageChars[6] = (char) (messageChars[3] ^ 0xb);
            messageChars[0] = (char) (messageChars[16] ^ 0xf);
            messageChars[4] = (char) (messageChars[25] ^ 0x47);
            messageChars[22] = (char) (messageChars[16] ^ 0xa);
            messageChars[2] = (char) (messageChars[0] ^ 0xd);
            messageChars[18] = (char) (messageChars[24] ^ 0x59);
            messageChars[27] = (char) (messageChars[30] ^ 0x1e);
            messageChars[21] = (char) (messageChars[18] ^ 0x59);
            messageChars[5] = (char) (messageChars[23] ^ 4);
            messageChars[1] = (char) (messageChars[30] ^ 0x1c);
            HiLog.i(str, new String(messageChars).intern());
            // Keystore alias used for encryption, built by its own chain of XORs from a single
            // seeded slot.
            char[] aliasChars = new char[18];
            aliasChars[4] = (char) (0x7cdb ^ 0x7ca2);
            aliasChars[13] = (char) (aliasChars[4] ^ 0xa);
            aliasChars[11] = (char) (aliasChars[4] ^ 0x1c);
            aliasChars[9] = (char) (aliasChars[11] ^ 0x3a);
            aliasChars[6] = (char) (aliasChars[11] ^ 0xc);
            aliasChars[2] = (char) (aliasChars[6] ^ 8);
            aliasChars[10] = (char) (aliasChars[2] ^ 0xa);
            aliasChars[8] = (char) (aliasChars[11] ^ 0x16);
            aliasChars[16] = (char) (aliasChars[6] ^ 0x1b);
            aliasChars[0] = (char) (aliasChars[9] ^ 0x3e);
            aliasChars[12] = (char) (aliasChars[10] ^ 0x12);
            aliasChars[17] = (char) (aliasChars[13] ^ 0x16);
            aliasChars[15] = (char) (aliasChars[16] ^ 0x1d);
            aliasChars[7] = (char) (aliasChars[11] ^ 6);
            aliasChars[5] = (char) (aliasChars[16] ^ 6);
            aliasChars[1] = (char) (aliasChars[9] ^ 0x31);
            aliasChars[3] = (char) (aliasChars[5] ^ 0x18);
            aliasChars[14] = (char) (aliasChars[11] ^ 0x11);
            // An empty result signals failure, which refreshKey checks; getKey passes the result
            // to saveKey without checking.
            return AesCipher.aesKsEncrypt(new String(aliasChars).intern(), encKey);
        }
        // Fallback branch: AES-CBC under the PBKDF2 key from getDerivedKey, the counterpart of
        // getKey's decryptCbc call.
        return AesCipher.encryptCbc(encKey, getDerivedKey());
    }

    /**
     * Persists the encrypted key and the time it was written. It is static and takes no lock
     * itself; both callers hold lock. Both writes use the same store name built here.
     */
    private static void saveKey(String encKey) {
        AppConfig appConfig = AppConfigHolder.getInstance().appConfig;
        Context context = appConfig.context;
        // Entry name for the ciphertext, built by chained XOR slot fills.
        char[] keyChars = new char[11];
        keyChars[4] = (char) (0xffff9f5f ^ 0xffff9f3e);
        keyChars[10] = (char) (keyChars[4] ^ 0);
        keyChars[0] = (char) (keyChars[10] ^ 0x31);
        keyChars[2] = (char) (keyChars[4] ^ 8);
        keyChars[9] = (char) (keyChars[0] ^ 0x24);
        keyChars[7] = (char) (keyChars[2] ^ 0x2d);
        keyChars[3] = (char) (keyChars[2] ^ 0x1f);
        keyChars[6] = (char) (keyChars[3] ^ 0xf);
        keyChars[1] = (char) (keyChars[10] ^ 0x13);
        keyChars[8] = (char) (keyChars[2] ^ 8);
        keyChars[5] = (char) (keyChars[7] ^ 0x27);
        String keyName = new String(keyChars).intern();
        // Store name, built the same way; it must produce the same characters getKey reads from,
        // or the saved key is not found on the next load.
        char[] storeChars = new char[10];
        storeChars[7] = (char) (0xf21 ^ 0xf7e);
        storeChars[4] = (char) (storeChars[7] ^ 0x3e);
        storeChars[5] = (char) (storeChars[4] ^ 2);
        storeChars[3] = (char) (storeChars[5] ^ 0x15);
        storeChars[1] = (char) (storeChars[7] ^ 0x2d);
        storeChars[6] = (char) (storeChars[5] ^ 0x1a);
        storeChars[9] = (char) (storeChars[7] ^ 6);
        storeChars[8] = (char) (storeChars[7] ^ 0x12);
        storeChars[0] = (char) (storeChars[5] ^ 0x33);
        storeChars[2] = (char) (storeChars[6] ^ 0x10);
        String storeName = new String(storeChars).intern();
        // The key is written before its timestamp; if the process dies in between, the key is
        // saved with the previous time.
        StorageUtils.putString(context, storeName, keyName, encKey);
        Context timeContext = appConfig.context;
        // Entry name for the write time, from its own XOR chain.
        char[] timeKeyChars = new char[12];
        timeKeyChars[11] = (char) (0xffffe717 ^ 0xffffe772);
        timeKeyChars[7] = (char) (timeKeyChars[11] ^ 0x1c);
        timeKeyChars[4] = (char) (timeKeyChars[7] ^ 0x11);
        timeKeyChars[3] = (char) (timeKeyChars[7] ^ 0xa);
        timeKeyChars[10] = (char) (timeKeyChars[3] ^ 0x1e);
        timeKeyChars[6] = (char) (timeKeyChars[7] ^ 0x1c);
        timeKeyChars[0] = (char) (timeKeyChars[7] ^ 0x1f);
        timeKeyChars[5] = (char) (timeKeyChars[10] ^ 0x26);
        timeKeyChars[8] = (char) (timeKeyChars[4] ^ 0x3c);
        timeKeyChars[9] = (char) (timeKeyChars[8] ^ 0x3d);
        timeKeyChars[2] = (char) (timeKeyChars[9] ^ 8);
        timeKeyChars[1] = (char) (timeKeyChars[10] ^ 1);
        // Current time in ms; isKeyExpired compares a stored time against 365 days.
        StorageUtils.putLong(timeContext, storeName, new String(timeKeyChars).intern(), System.currentTimeMillis());
    }

    /**
     * Builds a 6-char array from one seeded slot; the (char) cast keeps only the low 16 bits, so
     * the 0xffff high half of the constant never affects the result. Slots 1 and 5 end up equal
     * because of the XOR by 0.
     */
    private static char[] buildCharsA(int seed) {
        char[] buffer = new char[6];
        buffer[3] = (char) (0xffffba3e ^ seed);
        buffer[2] = (char) (buffer[3] ^ 2);
        buffer[0] = (char) (buffer[3] ^ 17);
        buffer[5] = (char) (buffer[0] ^ 17);
        buffer[4] = (char) (buffer[2] ^ 19);
        buffer[1] = (char) (buffer[5] ^ 0);
        return buffer;
    }

    private static char[] buildCharsB(int seed) {
        char[] buffer = new char[6];
        buffer[1] = (char) (0x1f6f ^ seed);
        buffer[5] = (char) (buffer[1] ^ 13);
        buffer[2] = (char) (buffer[5] ^ 30);
        buffer[3] = (char) (buffer[5] ^ 10);
        buffer[0] = (char) (buffer[2] ^ 31);
        buffer[4] = (char) (buffer[2] ^ 27);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 0; the seed comes from a constant int expression at the call
     * site, evaluated with 32-bit wraparound.
     */
    private static char[] buildCharsC(int seed) {
        char[] buffer = new char[6];
        buffer[0] = (char) (0xffff9729 ^ seed);
        buffer[3] = (char) (buffer[0] ^ 2);
        buffer[5] = (char) (buffer[0] ^ 5);
        buffer[4] = (char) (buffer[5] ^ 12);
        buffer[1] = (char) (buffer[4] ^ 10);
        buffer[2] = (char) (buffer[1] ^ 7);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 2; slots 0 and 4 are both slot 2 XOR 19 and so are equal, and
     * slots 1 and 5 match through the XOR by 0.
     */
    private static char[] buildCharsD(int seed) {
        char[] buffer = new char[6];
        buffer[2] = (char) (0xffffd653 ^ seed);
        buffer[5] = (char) (buffer[2] ^ 2);
        buffer[0] = (char) (buffer[2] ^ 19);
        buffer[4] = (char) (buffer[2] ^ 19);
        buffer[3] = (char) (buffer[4] ^ 17);
        buffer[1] = (char) (buffer[5] ^ 0);
        return buffer;
    }

    /**
     * 10-char builder seeded at slot 0; slots 4 and 7 feed several others, so a change to their
     * constants changes most of the output.
     */
    private static char[] buildCharsE(int seed) {
        char[] buffer = new char[10];
        buffer[0] = (char) (0x510f ^ seed);
        buffer[9] = (char) (buffer[0] ^ 9);
        buffer[8] = (char) (buffer[9] ^ 20);
        buffer[4] = (char) (buffer[8] ^ 44);
        buffer[7] = (char) (buffer[4] ^ 62);
        buffer[1] = (char) (buffer[4] ^ 19);
        buffer[6] = (char) (buffer[9] ^ 32);
        buffer[2] = (char) (buffer[7] ^ 54);
        buffer[5] = (char) (buffer[7] ^ 60);
        buffer[3] = (char) (buffer[9] ^ 47);
        return buffer;
    }

    /**
     * 18-char builder seeded at slot 13; slots 4 and 10 are both slot 13 XOR 14 and therefore
     * equal.
     */
    private static char[] buildCharsF(int seed) {
        char[] buffer = new char[18];
        buffer[13] = (char) (0xfffff5d7 ^ seed);
        buffer[6] = (char) (buffer[13] ^ 4);
        buffer[17] = (char) (buffer[6] ^ 23);
        buffer[4] = (char) (buffer[13] ^ 14);
        buffer[5] = (char) (buffer[4] ^ 1);
        buffer[15] = (char) (buffer[13] ^ 5);
        buffer[11] = (char) (buffer[15] ^ 9);
        buffer[16] = (char) (buffer[5] ^ 11);
        buffer[2] = (char) (buffer[15] ^ 9);
        buffer[3] = (char) (buffer[4] ^ 31);
        buffer[7] = (char) (buffer[13] ^ 15);
        buffer[8] = (char) (buffer[7] ^ 26);
        buffer[14] = (char) (buffer[11] ^ 3);
        buffer[0] = (char) (buffer[16] ^ 38);
        buffer[10] = (char) (buffer[13] ^ 14);
        buffer[1] = (char) (buffer[14] ^ 1);
        buffer[12] = (char) (buffer[3] ^ 29);
        buffer[9] = (char) (buffer[10] ^ 44);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 2, with each later slot derived from one already set.
     */
    private static char[] buildCharsG(int seed) {
        char[] buffer = new char[6];
        buffer[2] = (char) (0xffff8dc9 ^ seed);
        buffer[4] = (char) (buffer[2] ^ 13);
        buffer[3] = (char) (buffer[2] ^ 6);
        buffer[5] = (char) (buffer[3] ^ 7);
        buffer[0] = (char) (buffer[5] ^ 5);
        buffer[1] = (char) (buffer[3] ^ 1);
        return buffer;
    }

    /**
     * 13-char builder seeded at slot 2; slot 5 is the hub from which slots 7, 12 and 6 are
     * derived.
     */
    private static char[] buildCharsH(int seed) {
        char[] buffer = new char[13];
        buffer[2] = (char) (0xffff865c ^ seed);
        buffer[9] = (char) (buffer[2] ^ 31);
        buffer[5] = (char) (buffer[9] ^ 14);
        buffer[7] = (char) (buffer[5] ^ 27);
        buffer[12] = (char) (buffer[5] ^ 10);
        buffer[10] = (char) (buffer[7] ^ 24);
        buffer[0] = (char) (buffer[12] ^ 9);
        buffer[6] = (char) (buffer[5] ^ 14);
        buffer[11] = (char) (buffer[6] ^ 31);
        buffer[8] = (char) (buffer[11] ^ 53);
        buffer[3] = (char) (buffer[10] ^ 4);
        buffer[4] = (char) (buffer[12] ^ 5);
        buffer[1] = (char) (buffer[3] ^ 22);
        return buffer;
    }

    /**
     * 18-char builder seeded at slot 0; slots 16 and 4 copy slots 6 and 1 through XOR by 0, and
     * slots 7 and 14 are equal.
     */
    private static char[] buildCharsI(int seed) {
        char[] buffer = new char[18];
        buffer[0] = (char) (0xffffb69b ^ seed);
        buffer[17] = (char) (buffer[0] ^ 49);
        buffer[10] = (char) (buffer[17] ^ 29);
        buffer[12] = (char) (buffer[17] ^ 31);
        buffer[6] = (char) (buffer[12] ^ 8);
        buffer[2] = (char) (buffer[10] ^ 2);
        buffer[15] = (char) (buffer[2] ^ 9);
        buffer[1] = (char) (buffer[2] ^ 2);
        buffer[13] = (char) (buffer[12] ^ 12);
        buffer[5] = (char) (buffer[15] ^ 10);
        buffer[8] = (char) (buffer[0] ^ 55);
        buffer[16] = (char) (buffer[6] ^ 0);
        buffer[3] = (char) (buffer[15] ^ 20);
        buffer[11] = (char) (buffer[15] ^ 9);
        buffer[7] = (char) (buffer[15] ^ 10);
        buffer[9] = (char) (buffer[8] ^ 55);
        buffer[14] = (char) (buffer[15] ^ 10);
        buffer[4] = (char) (buffer[1] ^ 0);
        return buffer;
    }

    /**
     * 10-char builder seeded at slot 2; most slots derive directly from slot 3.
     */
    private static char[] buildCharsJ(int seed) {
        char[] buffer = new char[10];
        buffer[2] = (char) (0xfffffbf4 ^ seed);
        buffer[3] = (char) (buffer[2] ^ 31);
        buffer[6] = (char) (buffer[2] ^ 16);
        buffer[7] = (char) (buffer[3] ^ 41);
        buffer[1] = (char) (buffer[6] ^ 11);
        buffer[8] = (char) (buffer[3] ^ 59);
        buffer[9] = (char) (buffer[3] ^ 47);
        buffer[0] = (char) (buffer[3] ^ 38);
        buffer[5] = (char) (buffer[7] ^ 60);
        buffer[4] = (char) (buffer[3] ^ 23);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 2; the cast keeps the low 16 bits of constant XOR seed.
     */
    private static char[] buildCharsK(int seed) {
        char[] buffer = new char[6];
        buffer[2] = (char) (0x5205 ^ seed);
        buffer[4] = (char) (buffer[2] ^ 27);
        buffer[3] = (char) (buffer[4] ^ 15);
        buffer[5] = (char) (buffer[2] ^ 30);
        buffer[0] = (char) (buffer[2] ^ 31);
        buffer[1] = (char) (buffer[0] ^ 12);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 3.
     */
    private static char[] buildCharsL(int seed) {
        char[] buffer = new char[6];
        buffer[3] = (char) (0x1cf ^ seed);
        buffer[5] = (char) (buffer[3] ^ 29);
        buffer[4] = (char) (buffer[3] ^ 25);
        buffer[2] = (char) (buffer[4] ^ 23);
        buffer[0] = (char) (buffer[5] ^ 7);
        buffer[1] = (char) (buffer[2] ^ 24);
        return buffer;
    }

    private static char[] buildCharsM(int seed) {
        char[] buffer = new char[256];
        buffer[55] = (char) (0xef5 ^ seed);
        buffer[110] = (char) (buffer[55] ^ 5);
        buffer[32] = (char) (buffer[55] ^ 82);
        buffer[1] = (char) (buffer[32] ^ 83);
        buffer[56] = (char) (buffer[32] ^ 86);
        buffer[127] = (char) (buffer[32] ^ 87);
        buffer[227] = (char) (buffer[55] ^ 3);
        buffer[111] = (char) (buffer[56] ^ 85);
        buffer[195] = (char) (buffer[56] ^ 11);
        buffer[65] = (char) (buffer[1] ^ 3);
        buffer[14] = (char) (buffer[1] ^ 85);
        buffer[216] = (char) (buffer[111] ^ 5);
        buffer[192] = (char) (buffer[32] ^ 87);
        buffer[128] = (char) (buffer[55] ^ 81);
        buffer[160] = (char) (buffer[1] ^ 5);
        buffer[210] = (char) (buffer[192] ^ 84);
        buffer[50] = (char) (buffer[111] ^ 94);
        buffer[16] = (char) (buffer[50] ^ 10);
        buffer[20] = (char) (buffer[210] ^ 0);
        buffer[200] = (char) (buffer[110] ^ 0);
        buffer[94] = (char) (buffer[14] ^ 86);
        buffer[161] = (char) (buffer[216] ^ 90);
        buffer[206] = (char) (buffer[127] ^ 7);
        buffer[177] = (char) (buffer[65] ^ 86);
        buffer[78] = (char) (buffer[200] ^ 7);
        buffer[158] = (char) (buffer[161] ^ 88);
        buffer[150] = (char) (buffer[158] ^ 83);
        buffer[95] = (char) (buffer[161] ^ 95);
        buffer[174] = (char) (buffer[20] ^ 83);
        buffer[249] = (char) (buffer[78] ^ 5);
        buffer[136] = (char) (buffer[206] ^ 0);
        buffer[162] = (char) (buffer[110] ^ 2);
        buffer[80] = (char) (buffer[150] ^ 3);
        buffer[241] = (char) (buffer[78] ^ 83);
        buffer[234] = (char) (buffer[110] ^ 81);
        buffer[170] = (char) (buffer[78] ^ 84);
        buffer[194] = (char) (buffer[150] ^ 2);
        buffer[225] = (char) (buffer[50] ^ 1);
        buffer[74] = (char) (buffer[200] ^ 0);
        buffer[144] = (char) (buffer[50] ^ 9);
        buffer[171] = (char) (buffer[194] ^ 8);
        buffer[7] = (char) (buffer[95] ^ 3);
        buffer[62] = (char) (buffer[206] ^ 86);
        buffer[101] = (char) (buffer[177] ^ 1);
        buffer[218] = (char) (buffer[150] ^ 87);
        buffer[214] = (char) (buffer[225] ^ 14);
        buffer[211] = (char) (buffer[32] ^ 3);
        buffer[13] = (char) (buffer[170] ^ 4);
        buffer[164] = (char) (buffer[101] ^ 86);
        buffer[235] = (char) (buffer[164] ^ 80);
        buffer[146] = (char) (buffer[65] ^ 87);
        buffer[57] = (char) (buffer[111] ^ 94);
        buffer[85] = (char) (buffer[146] ^ 0);
        buffer[229] = (char) (buffer[225] ^ 90);
        buffer[83] = (char) (buffer[150] ^ 1);
        buffer[72] = (char) (buffer[32] ^ 82);
        buffer[25] = (char) (buffer[160] ^ 0);
        buffer[67] = (char) (buffer[110] ^ 10);
        buffer[99] = (char) (buffer[234] ^ 82);
        buffer[48] = (char) (buffer[161] ^ 91);
        buffer[122] = (char) (buffer[234] ^ 85);
        buffer[37] = (char) (buffer[80] ^ 4);
        buffer[198] = (char) (buffer[127] ^ 83);
        buffer[36] = (char) (buffer[146] ^ 82);
        buffer[224] = (char) (buffer[234] ^ 87);
        buffer[89] = (char) (buffer[85] ^ 83);
        buffer[187] = (char) (buffer[83] ^ 80);
        buffer[2] = (char) (buffer[174] ^ 5);
        buffer[88] = (char) (buffer[99] ^ 87);
        buffer[247] = (char) (buffer[55] ^ 7);
        buffer[183] = (char) (buffer[194] ^ 2);
        buffer[151] = (char) (buffer[128] ^ 82);
        buffer[197] = (char) (buffer[214] ^ 82);
        buffer[143] = (char) (buffer[74] ^ 1);
        buffer[132] = (char) (buffer[62] ^ 5);
        buffer[182] = (char) (buffer[198] ^ 3);
        buffer[29] = (char) (buffer[161] ^ 12);
        buffer[84] = (char) (buffer[227] ^ 13);
        buffer[92] = (char) (buffer[50] ^ 91);
        buffer[135] = (char) (buffer[101] ^ 7);
        buffer[87] = (char) (buffer[110] ^ 86);
        buffer[221] = (char) (buffer[247] ^ 0);
        buffer[156] = (char) (buffer[161] ^ 14);
        buffer[106] = (char) (buffer[177] ^ 87);
        buffer[217] = (char) (buffer[101] ^ 91);
        buffer[117] = (char) (buffer[135] ^ 1);
        buffer[169] = (char) (buffer[72] ^ 0);
        buffer[47] = (char) (buffer[16] ^ 6);
        buffer[163] = (char) (buffer[50] ^ 1);
        buffer[75] = (char) (buffer[72] ^ 83);
        buffer[21] = (char) (buffer[50] ^ 12);
        buffer[79] = (char) (buffer[50] ^ 91);
        buffer[153] = (char) (buffer[200] ^ 7);
        buffer[186] = (char) (buffer[101] ^ 87);
        buffer[112] = (char) (buffer[106] ^ 82);
        buffer[90] = (char) (buffer[84] ^ 93);
        buffer[157] = (char) (buffer[87] ^ 5);
        buffer[6] = (char) (buffer[249] ^ 0);
        buffer[108] = (char) (buffer[151] ^ 13);
        buffer[39] = (char) (buffer[170] ^ 84);
        buffer[105] = (char) (buffer[156] ^ 81);
        buffer[209] = (char) (buffer[75] ^ 0);
        buffer[254] = (char) (buffer[101] ^ 1);
        buffer[154] = (char) (buffer[67] ^ 93);
        buffer[114] = (char) (buffer[2] ^ 84);
        buffer[148] = (char) (buffer[7] ^ 7);
        buffer[43] = (char) (buffer[144] ^ 8);
        buffer[130] = (char) (buffer[183] ^ 0);
        buffer[63] = (char) (buffer[224] ^ 82);
        buffer[19] = (char) (buffer[101] ^ 1);
        buffer[96] = (char) (buffer[74] ^ 86);
        buffer[46] = (char) (buffer[128] ^ 95);
        buffer[188] = (char) (buffer[153] ^ 7);
        buffer[44] = (char) (buffer[56] ^ 85);
        buffer[133] = (char) (buffer[78] ^ 86);
        buffer[159] = (char) (buffer[195] ^ 13);
        buffer[33] = (char) (buffer[39] ^ 12);
        buffer[41] = (char) (buffer[96] ^ 85);
        buffer[27] = (char) (buffer[75] ^ 82);
        buffer[15] = (char) (buffer[132] ^ 85);
        buffer[86] = (char) (buffer[20] ^ 86);
        buffer[199] = (char) (buffer[36] ^ 0);
        buffer[64] = (char) (buffer[83] ^ 10);
        buffer[61] = (char) (buffer[41] ^ 3);
        buffer[138] = (char) (buffer[46] ^ 90);
        buffer[73] = (char) (buffer[150] ^ 86);
        buffer[82] = (char) (buffer[148] ^ 82);
        buffer[202] = (char) (buffer[151] ^ 4);
        buffer[149] = (char) (buffer[83] ^ 2);
        buffer[252] = (char) (buffer[164] ^ 13);
        buffer[213] = (char) (buffer[56] ^ 85);
        buffer[35] = (char) (buffer[187] ^ 90);
        buffer[223] = (char) (buffer[249] ^ 0);
        buffer[239] = (char) (buffer[7] ^ 81);
        buffer[34] = (char) (buffer[221] ^ 2);
        buffer[124] = (char) (buffer[132] ^ 87);
        buffer[81] = (char) (buffer[197] ^ 3);
        buffer[68] = (char) (buffer[182] ^ 81);
        buffer[196] = (char) (buffer[177] ^ 1);
        buffer[12] = (char) (buffer[83] ^ 82);
        buffer[204] = (char) (buffer[254] ^ 80);
        buffer[215] = (char) (buffer[78] ^ 7);
        buffer[103] = (char) (buffer[128] ^ 0);
        buffer[98] = (char) (buffer[61] ^ 4);
        buffer[231] = (char) (buffer[144] ^ 6);
        buffer[107] = (char) (buffer[63] ^ 83);
        buffer[38] = (char) (buffer[249] ^ 1);
        buffer[172] = (char) (buffer[95] ^ 5);
        buffer[155] = (char) (buffer[50] ^ 14);
        buffer[243] = (char) (buffer[98] ^ 82);
        buffer[232] = (char) (buffer[164] ^ 2);
        buffer[184] = (char) (buffer[216] ^ 7);
        buffer[242] = (char) (buffer[36] ^ 8);
        buffer[255] = (char) (buffer[14] ^ 0);
        buffer[22] = (char) (buffer[80] ^ 5);
        buffer[119] = (char) (buffer[132] ^ 4);
        buffer[49] = (char) (buffer[84] ^ 11);
        buffer[173] = (char) (buffer[198] ^ 3);
        buffer[201] = (char) (buffer[209] ^ 6);
        buffer[52] = (char) (buffer[1] ^ 84);
        buffer[179] = (char) (buffer[198] ^ 81);
        buffer[139] = (char) (buffer[138] ^ 83);
        buffer[31] = (char) (buffer[130] ^ 6);
        buffer[228] = (char) (buffer[255] ^ 86);
        buffer[152] = (char) (buffer[254] ^ 90);
        buffer[134] = (char) (buffer[20] ^ 7);
        buffer[69] = (char) (buffer[161] ^ 91);
        buffer[245] = (char) (buffer[14] ^ 84);
        buffer[91] = (char) (buffer[223] ^ 83);
        buffer[140] = (char) (buffer[206] ^ 7);
        buffer[123] = (char) (buffer[63] ^ 86);
        buffer[190] = (char) (buffer[13] ^ 83);
        buffer[207] = (char) (buffer[29] ^ 81);
        buffer[97] = (char) (buffer[103] ^ 7);
        buffer[129] = (char) (buffer[217] ^ 92);
        buffer[77] = (char) (buffer[106] ^ 7);
        buffer[42] = (char) (buffer[7] ^ 83);
        buffer[9] = (char) (buffer[195] ^ 8);
        buffer[176] = (char) (buffer[157] ^ 83);
        buffer[5] = (char) (buffer[158] ^ 5);
        buffer[26] = (char) (buffer[69] ^ 85);
        buffer[76] = (char) (buffer[13] ^ 87);
        buffer[113] = (char) (buffer[56] ^ 11);
        buffer[126] = (char) (buffer[140] ^ 11);
        buffer[141] = (char) (buffer[62] ^ 91);
        buffer[120] = (char) (buffer[201] ^ 85);
        buffer[121] = (char) (buffer[202] ^ 82);
        buffer[45] = (char) (buffer[79] ^ 85);
        buffer[193] = (char) (buffer[231] ^ 1);
        buffer[147] = (char) (buffer[127] ^ 1);
        buffer[185] = (char) (buffer[103] ^ 0);
        buffer[23] = (char) (buffer[148] ^ 90);
        buffer[244] = (char) (buffer[38] ^ 4);
        buffer[8] = (char) (buffer[216] ^ 91);
        buffer[18] = (char) (buffer[90] ^ 1);
        buffer[3] = (char) (buffer[172] ^ 87);
        buffer[142] = (char) (buffer[2] ^ 86);
        buffer[233] = (char) (buffer[200] ^ 2);
        buffer[24] = (char) (buffer[255] ^ 81);
        buffer[40] = (char) (buffer[254] ^ 91);
        buffer[208] = (char) (buffer[224] ^ 0);
        buffer[246] = (char) (buffer[228] ^ 83);
        buffer[60] = (char) (buffer[170] ^ 82);
        buffer[219] = (char) (buffer[141] ^ 11);
        buffer[167] = (char) (buffer[106] ^ 13);
        buffer[236] = (char) (buffer[254] ^ 80);
        buffer[104] = (char) (buffer[214] ^ 0);
        buffer[203] = (char) (buffer[87] ^ 7);
        buffer[248] = (char) (buffer[140] ^ 87);
        buffer[181] = (char) (buffer[112] ^ 86);
        buffer[222] = (char) (buffer[24] ^ 6);
        buffer[0] = (char) (buffer[229] ^ 5);
        buffer[71] = (char) (buffer[57] ^ 93);
        buffer[17] = (char) (buffer[12] ^ 84);
        buffer[30] = (char) (buffer[50] ^ 12);
        buffer[93] = (char) (buffer[103] ^ 7);
        buffer[165] = (char) (buffer[224] ^ 6);
        buffer[238] = (char) (buffer[157] ^ 81);
        buffer[253] = (char) (buffer[140] ^ 1);
        buffer[58] = (char) (buffer[231] ^ 15);
        buffer[116] = (char) (buffer[117] ^ 84);
        buffer[178] = (char) (buffer[239] ^ 12);
        buffer[226] = (char) (buffer[200] ^ 83);
        buffer[131] = (char) (buffer[76] ^ 11);
        buffer[191] = (char) (buffer[165] ^ 0);
        buffer[109] = (char) (buffer[91] ^ 5);
        buffer[59] = (char) (buffer[138] ^ 85);
        buffer[51] = (char) (buffer[24] ^ 0);
        buffer[180] = (char) (buffer[8] ^ 11);
        buffer[212] = (char) (buffer[15] ^ 0);
        buffer[100] = (char) (buffer[74] ^ 11);
        buffer[230] = (char) (buffer[144] ^ 1);
        buffer[175] = (char) (buffer[191] ^ 5);
        buffer[70] = (char) (buffer[57] ^ 89);
        buffer[102] = (char) (buffer[13] ^ 83);
        buffer[54] = (char) (buffer[207] ^ 85);
        buffer[66] = (char) (buffer[96] ^ 5);
        buffer[4] = (char) (buffer[85] ^ 82);
        buffer[145] = (char) (buffer[54] ^ 8);
        buffer[168] = (char) (buffer[169] ^ 14);
        buffer[189] = (char) (buffer[223] ^ 82);
        buffer[11] = (char) (buffer[33] ^ 88);
        buffer[237] = (char) (buffer[136] ^ 3);
        buffer[250] = (char) (buffer[163] ^ 90);
        buffer[220] = (char) (buffer[75] ^ 86);
        buffer[118] = (char) (buffer[54] ^ 85);
        buffer[137] = (char) (buffer[230] ^ 8);
        buffer[53] = (char) (buffer[212] ^ 85);
        buffer[125] = (char) (buffer[29] ^ 0);
        buffer[240] = (char) (buffer[229] ^ 2);
        buffer[28] = (char) (buffer[77] ^ 6);
        buffer[251] = (char) (buffer[233] ^ 6);
        buffer[166] = (char) (buffer[132] ^ 7);
        buffer[10] = (char) (buffer[159] ^ 2);
        buffer[205] = (char) (buffer[190] ^ 83);
        buffer[115] = (char) (buffer[208] ^ 3);
        return buffer;
    }

    /**
     * 18-char builder seeded at slot 14; slots 0 and 3 are equal and slot 4 copies slot 14.
     */
    private static char[] buildCharsN(int seed) {
        char[] buffer = new char[18];
        buffer[14] = (char) (0x234a ^ seed);
        buffer[0] = (char) (buffer[14] ^ 23);
        buffer[3] = (char) (buffer[14] ^ 23);
        buffer[4] = (char) (buffer[14] ^ 0);
        buffer[7] = (char) (buffer[4] ^ 69);
        buffer[8] = (char) (buffer[7] ^ 67);
        buffer[10] = (char) (buffer[7] ^ 77);
        buffer[1] = (char) (buffer[8] ^ 6);
        buffer[6] = (char) (buffer[4] ^ 13);
        buffer[12] = (char) (buffer[8] ^ 12);
        buffer[5] = (char) (buffer[6] ^ 27);
        buffer[11] = (char) (buffer[4] ^ 21);
        buffer[16] = (char) (buffer[8] ^ 23);
        buffer[9] = (char) (buffer[8] ^ 12);
        buffer[15] = (char) (buffer[12] ^ 1);
        buffer[2] = (char) (buffer[1] ^ 3);
        buffer[13] = (char) (buffer[8] ^ 13);
        buffer[17] = (char) (buffer[15] ^ 29);
        return buffer;
    }

    /**
     * 21-char builder seeded at slot 1; each following line reads only slots already filled.
     */
    private static char[] buildCharsO(int seed) {
        char[] buffer = new char[21];
        buffer[1] = (char) (0x411b ^ seed);
        buffer[17] = (char) (buffer[1] ^ 12);
        buffer[14] = (char) (buffer[17] ^ 21);
        buffer[9] = (char) (buffer[14] ^ 4);
        buffer[12] = (char) (buffer[14] ^ 31);
        buffer[5] = (char) (buffer[17] ^ 69);
        buffer[16] = (char) (buffer[14] ^ 30);
        buffer[19] = (char) (buffer[16] ^ 26);
        buffer[10] = (char) (buffer[14] ^ 80);
        buffer[15] = (char) (buffer[19] ^ 27);
        buffer[4] = (char) (buffer[17] ^ 17);
        buffer[6] = (char) (buffer[19] ^ 29);
        buffer[11] = (char) (buffer[10] ^ 67);
        buffer[2] = (char) (buffer[1] ^ 27);
        buffer[7] = (char) (buffer[9] ^ 26);
        buffer[3] = (char) (buffer[9] ^ 7);
        buffer[18] = (char) (buffer[5] ^ 78);
        buffer[20] = (char) (buffer[4] ^ 7);
        buffer[13] = (char) (buffer[6] ^ 4);
        buffer[8] = (char) (buffer[5] ^ 73);
        buffer[0] = (char) (buffer[6] ^ 47);
        return buffer;
    }

    /**
     * 13-char builder seeded at slot 7; slots 11, 1 and 2 are equal through matching XORs, as are
     * slots 10 and 0.
     */
    private static char[] buildCharsP(int seed) {
        char[] buffer = new char[13];
        buffer[7] = (char) (0x3022 ^ seed);
        buffer[9] = (char) (buffer[7] ^ 21);
        buffer[12] = (char) (buffer[9] ^ 4);
        buffer[11] = (char) (buffer[7] ^ 10);
        buffer[10] = (char) (buffer[9] ^ 13);
        buffer[3] = (char) (buffer[11] ^ 22);
        buffer[6] = (char) (buffer[11] ^ 31);
        buffer[1] = (char) (buffer[11] ^ 0);
        buffer[2] = (char) (buffer[7] ^ 10);
        buffer[0] = (char) (buffer[9] ^ 13);
        buffer[5] = (char) (buffer[3] ^ 7);
        buffer[8] = (char) (buffer[1] ^ 53);
        buffer[4] = (char) (buffer[8] ^ 43);
        return buffer;
    }

    /**
     * 6-char builder seeded at slot 2, used for the salt's name when the key parts are
     * regenerated.
     */
    private static char[] buildCharsQ(int seed) {
        char[] buffer = new char[6];
        buffer[2] = (char) (0xffff941a ^ seed);
        buffer[0] = (char) (buffer[2] ^ 20);
        buffer[3] = (char) (buffer[0] ^ 26);
        buffer[1] = (char) (buffer[2] ^ 24);
        buffer[5] = (char) (buffer[1] ^ 11);
        buffer[4] = (char) (buffer[0] ^ 3);
        return buffer;
    }
}
