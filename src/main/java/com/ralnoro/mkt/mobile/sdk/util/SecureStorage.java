/*
 * Encrypts string values with a key derived from a password and keeps them in private
 * SharedPreferences, decrypting them again on read. deriveKey must run first: it loads a persisted
 * random 20-byte salt, or creates one, then runs password-based derivation through PBEKeySpec. It
 * holds the resulting key in the secretKey field, which createCipher uses for every encrypt and
 * decrypt. putSecureString stores Base64 of a fresh 16-byte IV followed by the ciphertext, and
 * getSecureString splits that layout apart again. Crypto failures are caught and logged through
 * SLog, so callers get null, a default, or an unchanged store rather than exceptions.
 */
package com.ralnoro.mkt.mobile.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for encrypting and storing data in the shared preferences.
 */
public class SecureStorage {

    /**
     * Log tag passed to every SLog.error call in this class.
     */
    public static final String TAG = "SecureStorage";

    /**
     * Created lazily by getInstance, so callers that go through getInstance share one object and
     * the key derived on it.
     */
    private static SecureStorage instance;

    /**
     * Set by deriveKey and read by createCipher. It stays null until deriveKey succeeds, and a
     * later failed deriveKey leaves the previous key in place. While it is null, cipher init fails
     * and the read and write paths fall back to a default or skip the write.
     */
    private SecretKey secretKey;

    /**
     * Private, so instances come only from getInstance.
     */
    private SecureStorage() {}

    /**
     * Derives the secret key from the password and a randomly generated 20 byte salt.
     * The salt is created once and kept in the shared preferences.
     *
     * @param password base password
     */
    public void deriveKey(String password) {
        // Preference key under which the Base64 salt is stored, built at call time by saltKeyChars
        // from a computed int.
        final String KEY_PASSWORD_SALT = new String(saltKeyChars(97 - 824822825 ^ 0xcad93c6b)).intern();
        // These feed PBEKeySpec as 65536 iterations and a 256-bit key, so the derived key is 32
        // bytes. Changing any of them, or the salt, yields a different key, and values stored
        // earlier will no longer decrypt.
        final int KEY_ITERATION_COUNT = 65536;
        final int KEY_LENGTH = 256;
        final int SALT_LENGTH = 20;

        try {
            // The preferences come from the application context held by InternalSingleton, not
            // from a caller-supplied context. The file name is built by deriveStoreNameChars.
            Context context = InternalSingleton.getInternalInstance().getApplication2();
            SharedPreferences prefs
                = context.getSharedPreferences(new String(deriveStoreNameChars((0x4254a0ad ^ 0x1d873cb5) - 14)).intern(), Context.MODE_PRIVATE);

            byte[] salt;
            // A missing salt entry means first use. Otherwise the stored salt must be reused so
            // that the same password gives the same key on every launch.
            String saltString = prefs.getString(KEY_PASSWORD_SALT, null);

            // Generate and persist a random salt on first use
            if (saltString == null) {
                salt = generateRandomBytes(SALT_LENGTH);
                String saltEncoded = Base64.encodeToString(salt, Base64.NO_WRAP);
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // later read in this process sees the salt. NO_WRAP keeps the encoding on one line
                // and matches the NO_WRAP decode below.
                prefs.edit().putString(KEY_PASSWORD_SALT, saltEncoded).apply();
            } else {
                // A stored value that is not valid Base64 makes decode throw
                // IllegalArgumentException, which the catch below logs while secretKey keeps its
                // old value.
                salt = Base64.decode(saltString, Base64.NO_WRAP);
            }

            // Builds the algorithm name for SecretKeyFactory.getInstance in a 20-char array, each
            // entry derived by XOR from an entry set before it.
            char[] factoryAlgorithm = new char[20];
            factoryAlgorithm[2] = (char) (0x4bfe ^ 0x4bb5);
            factoryAlgorithm[15] = (char) (factoryAlgorithm[2] ^ 3);
            factoryAlgorithm[19] = (char) (factoryAlgorithm[2] ^ 0x7d);
            factoryAlgorithm[16] = (char) (factoryAlgorithm[15] ^ 9);
            factoryAlgorithm[4] = (char) (factoryAlgorithm[16] ^ 7);
            factoryAlgorithm[9] = (char) (factoryAlgorithm[16] ^ 0x29);
            factoryAlgorithm[17] = (char) (factoryAlgorithm[2] ^ 0x79);
            factoryAlgorithm[13] = (char) (factoryAlgorithm[15] ^ 0x2b);
            factoryAlgorithm[12] = (char) (factoryAlgorithm[16] ^ 0x20);
            factoryAlgorithm[11] = (char) (factoryAlgorithm[17] ^ 0x5f);
            factoryAlgorithm[18] = (char) (factoryAlgorithm[17] ^ 7);
            factoryAlgorithm[7] = (char) (factoryAlgorithm[18] ^ 0x5c);
            factoryAlgorithm[3] = (char) (factoryAlgorithm[11] ^ 0x29);
            factoryAlgorithm[6] = (char) (factoryAlgorithm[12] ^ 0x36);
            factoryAlgorithm[14] = (char) (factoryAlgorithm[6] ^ 4);
            factoryAlgorithm[10] = (char) (factoryAlgorithm[13] ^ 0x2b);
            factoryAlgorithm[5] = (char) (factoryAlgorithm[10] ^ 0x7a);
            factoryAlgorithm[1] = (char) (factoryAlgorithm[5] ^ 0x70);
            factoryAlgorithm[8] = (char) (factoryAlgorithm[17] ^ 0x46);
            factoryAlgorithm[0] = (char) (factoryAlgorithm[5] ^ 0x62);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(new String(factoryAlgorithm).intern());
            // A null password throws at toCharArray, and the catch below handles it.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, KEY_ITERATION_COUNT, KEY_LENGTH);
            // getEncoded yields the raw derived bytes, which are wrapped below as a SecretKeySpec
            // whose algorithm name is built in a 3-char array.
            byte[] derived = factory.generateSecret(spec).getEncoded();
            char[] keyAlgorithm = new char[3];
            keyAlgorithm[1] = (char) (0xffffeed4 ^ 0xffffee91);
            keyAlgorithm[2] = (char) (keyAlgorithm[1] ^ 0x16);
            keyAlgorithm[0] = (char) (keyAlgorithm[1] ^ 4);
            // Reached only when every step above succeeded, so a failure never leaves a partly
            // built key.
            secretKey = new SecretKeySpec(derived, new String(keyAlgorithm).intern());
        } catch (Exception e) {
            // Builds the fixed log text to which the exception message is appended. Any exception
            // from salt handling, the factory lookup or derivation lands here.
            char[] message = new char[31];
            message[21] = (char) (0xffffe7b6 ^ 0xffffe7d5);
            message[29] = (char) (message[21] ^ 0x59);
            message[8] = (char) (message[29] ^ 0x53);
            message[18] = (char) (message[21] ^ 0x43);
            message[2] = (char) (message[8] ^ 0x1b);
            message[28] = (char) (message[2] ^ 0x1c);
            message[14] = (char) (message[18] ^ 0x5a);
            message[10] = (char) (message[29] ^ 0x53);
            message[1] = (char) (message[14] ^ 8);
            message[25] = (char) (message[2] ^ 6);
            message[13] = (char) (message[2] ^ 0x1b);
            message[24] = (char) (message[14] ^ 0xa);
            message[7] = (char) (message[28] ^ 0);
            message[26] = (char) (message[25] ^ 0x1d);
            message[30] = (char) (message[13] ^ 0x49);
            message[19] = (char) (message[13] ^ 0xc);
            message[4] = (char) (message[10] ^ 0x1b);
            message[23] = (char) (message[29] ^ 0x43);
            message[0] = (char) (message[13] ^ 0x2c);
            message[20] = (char) (message[28] ^ 0);
            message[5] = (char) (message[26] ^ 0x49);
            message[12] = (char) (message[2] ^ 0x1e);
            message[22] = (char) (message[13] ^ 0x1b);
            message[9] = (char) (message[30] ^ 0x54);
            message[3] = (char) (message[25] ^ 0x1b);
            message[6] = (char) (message[3] ^ 6);
            message[11] = (char) (message[24] ^ 0x11);
            message[27] = (char) (message[0] ^ 0x2a);
            message[16] = (char) (message[20] ^ 0);
            message[15] = (char) (message[8] ^ 0);
            message[17] = (char) (message[9] ^ 0x13);
            SLog.error(TAG, new String(message).intern() + e.getMessage(), e);
        }
    }

    /**
     * Gets a secure value from storage.
     *
     * @param context context
     * @param key key
     * @param defaultValue default value
     * @return decrypted value, default or null
     */
    public String getSecureString(Context context, String key, String defaultValue) {
        // Store name built by readStoreNameChars; the file is opened with the caller's context.
        String storeName = new String(readStoreNameChars(-26 - 1857989985 ^ 0x9aaa202c)).intern();
        SharedPreferences prefs
            = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        String encryptedValue = prefs.getString(key, null);

        // An absent key returns defaultValue without touching the cipher.
        if (encryptedValue == null) {
            return defaultValue;
        }

        // decryptValue also returns defaultValue on any failure, so this method gives null only
        // when defaultValue is null.
        return decryptValue(encryptedValue, defaultValue);
    }

    /**
     * Gets an instance of {@link SecureStorage}
     *
     * @return the instance of SecureStorage
     */
    public static SecureStorage getInstance() {
        // The object is created on the first call, and later calls return the same object along
        // with its key.
        if (instance == null) {
            instance = new SecureStorage();
        }

        return instance;
    }

    /**
     * Decrypts a base64 string value.
     *
     * @param value encrypted value
     * @return plain string value
     */
    private String decryptValue(String value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Expects the layout encryptValue writes: the first 16 bytes are the IV and the rest
            // is ciphertext. For example, 48 decoded bytes give a 16-byte IV and 32 bytes of
            // ciphertext. DEFAULT decoding accepts the line terminators that DEFAULT encoding
            // inserts.
            byte[] requestBytes = Base64.decode(value, Base64.DEFAULT);
            byte [] iv = new byte[16];
            // Input shorter than 16 bytes makes arraycopy throw, which is caught below and mapped
            // to defaultValue.
            System.arraycopy(requestBytes, 0, iv, 0, iv.length);
            // Decryption starts at offset 16 so the IV is not fed into the cipher. The plaintext
            // comes back only if secretKey matches the key used at write time. Any exception from
            // createCipher or doFinal goes to the catch below.
            byte[] data = createCipher(Cipher.DECRYPT_MODE, iv)
                .doFinal(requestBytes, 16, requestBytes.length - 16);

            // UTF-8, matching the encoding used in encryptValue.
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Builds the fixed log text to which the exception message is appended. After logging,
            // the method returns defaultValue.
            char[] message = new char[31];
            message[13] = (char) (0x545f ^ 0x547f);
            message[3] = (char) (message[13] ^ 0x4f);
            message[30] = (char) (message[3] ^ 0x4f);
            message[26] = (char) (message[30] ^ 0x49);
            message[29] = (char) (message[13] ^ 0x1a);
            message[19] = (char) (message[29] ^ 0x5f);
            message[15] = (char) (message[19] ^ 0x17);
            message[5] = (char) (message[3] ^ 0x4f);
            message[18] = (char) (message[13] ^ 0);
            message[4] = (char) (message[26] ^ 0x1b);
            message[28] = (char) (message[18] ^ 0x4e);
            message[9] = (char) (message[28] ^ 0xa);
            message[1] = (char) (message[9] ^ 0x16);
            message[2] = (char) (message[19] ^ 0x17);
            message[6] = (char) (message[29] ^ 0x48);
            message[12] = (char) (message[9] ^ 3);
            message[0] = (char) (message[5] ^ 0x65);
            message[24] = (char) (message[0] ^ 0x35);
            message[25] = (char) (message[0] ^ 0x31);
            message[17] = (char) (message[9] ^ 9);
            message[20] = (char) (message[24] ^ 0x1e);
            message[21] = (char) (message[12] ^ 4);
            message[11] = (char) (message[19] ^ 0xb);
            message[23] = (char) (message[6] ^ 0xb);
            message[22] = (char) (message[29] ^ 0x48);
            message[16] = (char) (message[25] ^ 0x1b);
            message[7] = (char) (message[21] ^ 6);
            message[10] = (char) (message[30] ^ 0x49);
            message[27] = (char) (message[30] ^ 0x4f);
            message[8] = (char) (message[1] ^ 0x13);
            message[14] = (char) (message[16] ^ 9);
            SLog.error(TAG, new String(message).intern() + e.getMessage(), e);

            return defaultValue;
        }
    }

    /**
     * Removes value from storage.
     *
     * @param context context
     * @param key key
     */
    public void removeValue(Context context, String key) {
        // Store name from removeStoreNameChars, opened with the caller's context.
        SharedPreferences prefs
            = context.getSharedPreferences(new String(removeStoreNameChars((0x6d771c21 ^ 0x431d736f) - 62)).intern(), Context.MODE_PRIVATE);
        // Edits only when the key exists, so a missing key does nothing. apply() removes the entry
        // in memory at once and writes to disk later.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Stores a value in the shared preferences.
     *
     * @param context context
     * @param key key
     * @param value value
     */
    public void putSecureString(Context context, String key, String value) {
        // Store name from writeStoreNameChars, opened with the caller's context.
        String storeName = new String(writeStoreNameChars(1864565828 - 734184452 + 33)).intern();
        SharedPreferences prefs
            = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

        // encryptValue returns null for a null value or for any crypto failure, including the case
        // where deriveKey has not set a key.
        String encryptedValue = encryptValue(value);
        if (encryptedValue == null) {
            // Builds the log text for a failed encryption. On this path nothing is written, so any
            // earlier value under the key stays as it was.
            char[] message = new char[26];
            message[3] = (char) (0xffff9dd6 ^ 0xffff9db4);
            message[10] = (char) (message[3] ^ 7);
            message[15] = (char) (message[10] ^ 0x15);
            message[11] = (char) (message[15] ^ 0x1e);
            message[17] = (char) (message[15] ^ 0x50);
            message[0] = (char) (message[10] ^ 0x30);
            message[22] = (char) (message[3] ^ 7);
            message[24] = (char) (message[11] ^ 0x1a);
            message[6] = (char) (message[0] ^ 0x75);
            message[25] = (char) (message[11] ^ 0x40);
            message[7] = (char) (message[10] ^ 0x11);
            message[9] = (char) (message[15] ^ 0x50);
            message[23] = (char) (message[17] ^ 0x4e);
            message[19] = (char) (message[6] ^ 0x4f);
            message[20] = (char) (message[0] ^ 0x3b);
            message[8] = (char) (message[22] ^ 0xa);
            message[18] = (char) (message[23] ^ 0xd);
            message[12] = (char) (message[19] ^ 0xc);
            message[1] = (char) (message[12] ^ 0xd);
            message[2] = (char) (message[19] ^ 0xe);
            message[14] = (char) (message[2] ^ 0x18);
            message[21] = (char) (message[10] ^ 0x11);
            message[13] = (char) (message[14] ^ 0xb);
            message[16] = (char) (message[0] ^ 0x21);
            message[4] = (char) (message[24] ^ 0x18);
            message[5] = (char) (message[18] ^ 6);
            SLog.error(TAG, new String(message).intern());

            return;
        }

        // Overwrites any existing entry for the key; apply() persists it asynchronously.
        prefs.edit().putString(key, encryptedValue).apply();
    }

    /**
     * Encrypts a string value using the secret key.
     *
     * @param value value to encrypt
     * @return string version of an encrypted value
     */
    private String encryptValue(String value) {
        // A null value yields null here, which putSecureString logs before skipping the write.
        if (value == null) {
            return null;
        }

        try {
            // A fresh random IV on each call makes the same value encrypt differently each time.
            // The IV is stored with the ciphertext because decryptValue needs it.
            byte[] iv = generateIv();
            byte[] data = createCipher(Cipher.ENCRYPT_MODE, iv)
                .doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV followed by the ciphertext. For example, a 16-byte IV plus 32
            // bytes of ciphertext gives 48 bytes, which Base64 turns into 64 characters plus the
            // line terminators that DEFAULT inserts.
            byte[] encrypted = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, encrypted, 0, iv.length);
            System.arraycopy(data, 0, encrypted, iv.length, data.length);

            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            // Builds the fixed log text to which the exception message is appended. Control then
            // falls through to return null.
            char[] message = new char[29];
            message[1] = (char) (0x7845 ^ 0x7837);
            message[13] = (char) (message[1] ^ 0x52);
            message[10] = (char) (message[1] ^ 0x1b);
            message[17] = (char) (message[10] ^ 0xc);
            message[25] = (char) (message[17] ^ 0xa);
            message[23] = (char) (message[13] ^ 0x54);
            message[0] = (char) (message[17] ^ 0x20);
            message[18] = (char) (message[0] ^ 0x2b);
            message[5] = (char) (message[17] ^ 0x45);
            message[26] = (char) (message[10] ^ 7);
            message[16] = (char) (message[18] ^ 0x4e);
            message[28] = (char) (message[18] ^ 0x4e);
            message[20] = (char) (message[28] ^ 0x52);
            message[2] = (char) (message[16] ^ 0x52);
            message[11] = (char) (message[0] ^ 0x2b);
            message[22] = (char) (message[17] ^ 0x15);
            message[19] = (char) (message[2] ^ 0x11);
            message[7] = (char) (message[0] ^ 0x37);
            message[24] = (char) (message[19] ^ 0xa);
            message[3] = (char) (message[28] ^ 0x4f);
            message[9] = (char) (message[26] ^ 0x1a);
            message[4] = (char) (message[1] ^ 0);
            message[8] = (char) (message[9] ^ 0x1d);
            message[12] = (char) (message[7] ^ 0x15);
            message[27] = (char) (message[16] ^ 0x1a);
            message[14] = (char) (message[26] ^ 0x1a);
            message[6] = (char) (message[25] ^ 0x18);
            message[15] = (char) (message[18] ^ 1);
            message[21] = (char) (message[7] ^ 0xb);
            SLog.error(TAG, new String(message).intern() + e.getMessage(), e);
        }

        // Reached only after a caught exception.
        return null;
    }

    /**
     * Generates a random initial vector.
     *
     */
    private byte[] generateIv() {
        // 16 bytes, the fixed offset at which decryptValue splits stored data. Changing it makes
        // existing values unreadable.
        int SALT_LENGTH = 16;
        byte[] iv = new byte[SALT_LENGTH];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Generates random bytes (used to generate the salt).
     *
     */
    private byte[] generateRandomBytes(int length) {
        // A negative length falls back to 20, and zero yields an empty array.
        final int DEFAULT_LENGTH = 20;
        if (length < 0) {
            length = DEFAULT_LENGTH;
        }

        byte[] bytes = new byte[length];
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Creates a cipher in the specified mode.
     *
     * @param mode mode
     * @param iv initial vector
     * @return cipher instance
     * @throws NoSuchPaddingException no such padding
     * @throws NoSuchAlgorithmException no such algorithm
     * @throws InvalidAlgorithmParameterException invalid algorithm parameter
     * @throws InvalidKeyException invalid key
     */
    private Cipher createCipher(int mode, byte[] iv)
        throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // Builds the Cipher transformation string in a 20-char array. Encryption and decryption
        // both obtain their cipher here, so they always use the same transformation.
        char[] transformation = new char[20];
        transformation[1] = (char) (0xffff943f ^ 0xffff947a);
        transformation[4] = (char) (transformation[1] ^ 6);
        transformation[5] = (char) (transformation[1] ^ 7);
        transformation[7] = (char) (transformation[5] ^ 0x6d);
        transformation[3] = (char) (transformation[4] ^ 0x6c);
        transformation[13] = (char) (transformation[3] ^ 0x7f);
        transformation[10] = (char) (transformation[5] ^ 1);
        transformation[9] = (char) (transformation[10] ^ 8);
        transformation[12] = (char) (transformation[9] ^ 0x7e);
        transformation[15] = (char) (transformation[13] ^ 0x34);
        transformation[11] = (char) (transformation[4] ^ 0x10);
        transformation[0] = (char) (transformation[13] ^ 0x11);
        transformation[8] = (char) (transformation[7] ^ 0x7f);
        transformation[16] = (char) (transformation[1] ^ 0x21);
        transformation[14] = (char) (transformation[8] ^ 0x31);
        transformation[18] = (char) (transformation[11] ^ 0x3d);
        transformation[2] = (char) (transformation[0] ^ 0x12);
        transformation[19] = (char) (transformation[12] ^ 0x52);
        transformation[17] = (char) (transformation[15] ^ 0xd);
        transformation[6] = (char) (transformation[2] ^ 0x10);
        Cipher cipher = Cipher.getInstance(new String(transformation).intern());
        // Uses the key from deriveKey. A null secretKey makes init throw, and every caller of this
        // method catches that.
        cipher.init(mode, secretKey, new IvParameterSpec(iv));

        return cipher;
    }

    /**
     * Returns a 35-char array built by XOR from the seed x, which getSecureString turns into the
     * preferences file name. The result depends only on x.
     */
    private char[] readStoreNameChars(int x){
        char y[] = new char[35];
        y[32] = (char)(x ^ 0x72dd);
        y[30] = (char)(y[32] ^ 0x11);
        y[8] = (char)(y[32] ^ 0x19);
        y[16] = (char)(y[32] ^ 0x18);
        y[14] = (char)(y[30] ^ 0x7);
        y[5] = (char)(y[16] ^ 0xd);
        y[20] = (char)(y[30] ^ 0x1);
        y[19] = (char)(y[20] ^ 0x17);
        y[4] = (char)(y[19] ^ 0x0);
        y[3] = (char)(y[32] ^ 0x5a);
        y[21] = (char)(y[3] ^ 0x45);
        y[17] = (char)(y[5] ^ 0x4);
        y[15] = (char)(y[4] ^ 0x1a);
        y[6] = (char)(y[14] ^ 0x11);
        y[7] = (char)(y[17] ^ 0x4b);
        y[18] = (char)(y[19] ^ 0x5d);
        y[22] = (char)(y[32] ^ 0x5a);
        y[34] = (char)(y[6] ^ 0x1);
        y[33] = (char)(y[34] ^ 0x1d);
        y[0] = (char)(y[33] ^ 0xc);
        y[25] = (char)(y[6] ^ 0x20);
        y[27] = (char)(y[7] ^ 0x41);
        y[26] = (char)(y[32] ^ 0x37);
        y[12] = (char)(y[20] ^ 0x9);
        y[9] = (char)(y[3] ^ 0x45);
        y[24] = (char)(y[25] ^ 0x12);
        y[28] = (char)(y[8] ^ 0x1);
        y[1] = (char)(y[17] ^ 0xa);
        y[31] = (char)(y[32] ^ 0x17);
        y[13] = (char)(y[5] ^ 0xe);
        y[23] = (char)(y[32] ^ 0x27);
        y[29] = (char)(y[32] ^ 0x18);
        y[11] = (char)(y[6] ^ 0x5d);
        y[10] = (char)(y[34] ^ 0x6);
        y[2] = (char)(y[18] ^ 0x43);
        return y;
    }

    /**
     * Returns an 11-char array built from x, which deriveKey uses as the preference key for the
     * salt.
     */
    private char[] saltKeyChars(int x){
        char y[] = new char[11];
        y[2] = (char)(x ^ 0x83d);
        y[7] = (char)(y[2] ^ 0x1d);
        y[6] = (char)(y[2] ^ 0x40);
        y[8] = (char)(y[6] ^ 0x4f);
        y[1] = (char)(y[8] ^ 0x0);
        y[9] = (char)(y[1] ^ 0xd);
        y[3] = (char)(y[1] ^ 0x5);
        y[10] = (char)(y[1] ^ 0x15);
        y[5] = (char)(y[6] ^ 0x43);
        y[4] = (char)(y[9] ^ 0x3);
        y[0] = (char)(y[1] ^ 0x13);
        return y;
    }

    /**
     * Returns a 35-char array built from x, which deriveKey uses as the name of the preferences
     * file that holds the salt.
     */
    private char[] deriveStoreNameChars(int x){
        char y[] = new char[35];
        y[31] = (char)(x ^ 0xffff9c69);
        y[9] = (char)(y[31] ^ 0x8);
        y[22] = (char)(y[31] ^ 0x4d);
        y[11] = (char)(y[9] ^ 0x45);
        y[27] = (char)(y[31] ^ 0xc);
        y[32] = (char)(y[11] ^ 0x5a);
        y[34] = (char)(y[27] ^ 0x1d);
        y[21] = (char)(y[9] ^ 0x0);
        y[12] = (char)(y[32] ^ 0x19);
        y[1] = (char)(y[27] ^ 0x0);
        y[20] = (char)(y[1] ^ 0xb);
        y[30] = (char)(y[32] ^ 0x11);
        y[17] = (char)(y[20] ^ 0x1);
        y[18] = (char)(y[12] ^ 0x43);
        y[15] = (char)(y[17] ^ 0xc);
        y[8] = (char)(y[11] ^ 0x43);
        y[5] = (char)(y[18] ^ 0x4f);
        y[26] = (char)(y[20] ^ 0x27);
        y[10] = (char)(y[22] ^ 0x5a);
        y[23] = (char)(y[15] ^ 0x3a);
        y[13] = (char)(y[22] ^ 0x41);
        y[19] = (char)(y[30] ^ 0x16);
        y[25] = (char)(y[12] ^ 0x3e);
        y[4] = (char)(y[23] ^ 0x20);
        y[29] = (char)(y[4] ^ 0x1f);
        y[7] = (char)(y[27] ^ 0x41);
        y[16] = (char)(y[17] ^ 0x9);
        y[0] = (char)(y[20] ^ 0x7);
        y[2] = (char)(y[10] ^ 0x19);
        y[28] = (char)(y[29] ^ 0x0);
        y[6] = (char)(y[25] ^ 0x20);
        y[14] = (char)(y[13] ^ 0xd);
        y[33] = (char)(y[29] ^ 0x3);
        y[3] = (char)(y[31] ^ 0x4d);
        y[24] = (char)(y[18] ^ 0x6f);
        return y;
    }

    /**
     * Returns a 35-char array built from x, which putSecureString uses as the preferences file
     * name.
     */
    private char[] writeStoreNameChars(int x){
        char y[] = new char[35];
        y[20] = (char)(x ^ 0x4005);
        y[24] = (char)(y[20] ^ 0x25);
        y[5] = (char)(y[20] ^ 0x5);
        y[18] = (char)(y[5] ^ 0x4f);
        y[0] = (char)(y[5] ^ 0x2);
        y[22] = (char)(y[20] ^ 0x4a);
        y[32] = (char)(y[5] ^ 0x15);
        y[12] = (char)(y[22] ^ 0x43);
        y[26] = (char)(y[18] ^ 0x6d);
        y[3] = (char)(y[0] ^ 0x4d);
        y[2] = (char)(y[24] ^ 0x2c);
        y[13] = (char)(y[24] ^ 0x2e);
        y[33] = (char)(y[5] ^ 0xe);
        y[19] = (char)(y[18] ^ 0x5d);
        y[11] = (char)(y[5] ^ 0x4f);
        y[16] = (char)(y[0] ^ 0xf);
        y[31] = (char)(y[5] ^ 0x2);
        y[7] = (char)(y[33] ^ 0x41);
        y[14] = (char)(y[2] ^ 0xf);
        y[29] = (char)(y[2] ^ 0x1);
        y[25] = (char)(y[0] ^ 0x30);
        y[15] = (char)(y[19] ^ 0x1a);
        y[1] = (char)(y[13] ^ 0x0);
        y[28] = (char)(y[2] ^ 0x1);
        y[27] = (char)(y[16] ^ 0x3);
        y[21] = (char)(y[3] ^ 0x45);
        y[10] = (char)(y[5] ^ 0x15);
        y[23] = (char)(y[27] ^ 0x3c);
        y[6] = (char)(y[19] ^ 0x0);
        y[8] = (char)(y[28] ^ 0x1);
        y[4] = (char)(y[0] ^ 0x10);
        y[17] = (char)(y[13] ^ 0xa);
        y[34] = (char)(y[25] ^ 0x21);
        y[30] = (char)(y[2] ^ 0x8);
        y[9] = (char)(y[0] ^ 0x8);
        return y;
    }

    /**
     * Returns a 35-char array built from x, which removeValue uses as the preferences file name.
     */
    private char[] removeStoreNameChars(int x){
        char y[] = new char[35];
        y[27] = (char)(0x6f7f ^ x);
        y[22] = (char)(y[27] ^ 0x41);
        y[10] = (char)(y[27] ^ 0x1b);
        y[13] = (char)(y[27] ^ 0x0);
        y[24] = (char)(y[10] ^ 0x35);
        y[6] = (char)(y[27] ^ 0x1c);
        y[28] = (char)(y[6] ^ 0x1f);
        y[16] = (char)(y[28] ^ 0x0);
        y[17] = (char)(y[24] ^ 0x24);
        y[18] = (char)(y[28] ^ 0x42);
        y[25] = (char)(y[27] ^ 0x3c);
        y[32] = (char)(y[27] ^ 0x1b);
        y[30] = (char)(y[10] ^ 0x11);
        y[8] = (char)(y[18] ^ 0x43);
        y[31] = (char)(y[28] ^ 0xf);
        y[1] = (char)(y[22] ^ 0x41);
        y[11] = (char)(y[8] ^ 0x43);
        y[0] = (char)(y[6] ^ 0x10);
        y[20] = (char)(y[18] ^ 0x4a);
        y[19] = (char)(y[17] ^ 0x16);
        y[15] = (char)(y[25] ^ 0x3a);
        y[33] = (char)(y[1] ^ 0x0);
        y[12] = (char)(y[16] ^ 0x1);
        y[23] = (char)(y[19] ^ 0x20);
        y[34] = (char)(y[6] ^ 0x1);
        y[3] = (char)(y[19] ^ 0x5d);
        y[5] = (char)(y[31] ^ 0x2);
        y[26] = (char)(y[11] ^ 0x6d);
        y[29] = (char)(y[25] ^ 0x3f);
        y[9] = (char)(y[5] ^ 0xa);
        y[21] = (char)(y[29] ^ 0x7);
        y[7] = (char)(y[18] ^ 0x0);
        y[2] = (char)(y[26] ^ 0x2e);
        y[14] = (char)(y[13] ^ 0xd);
        y[4] = (char)(y[26] ^ 0x30);
        return y;
    }
}
