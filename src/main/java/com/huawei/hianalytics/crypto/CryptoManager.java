/*
 * Singleton facade over crypto helpers: it exposes a class-wide charset, forwards hex conversion,
 * key derivation, digesting and random hex generation to HexUtils and CryptoHelper, and builds
 * cipher objects. createCipher runs under the instance lock, stores the new cipher in a shared
 * field and returns that field, so each supported request replaces the cipher later calls see.
 */
package com.huawei.hianalytics.crypto;

import com.huawei.hianalytics.core.common.logging.Logger2;
import java.nio.charset.Charset;

public final class CryptoManager {
    private static CryptoManager instance;
    /**
     * Set once by the static block at class load; if Charset.forName rejects the assembled name,
     * class initialization fails and every later use of CryptoManager throws.
     */
    public static final Charset CHARSET;
    /**
     * Last cipher built by createCipher; null until a supported algorithm is requested.
     */
    private CipherService cipher;

    static {
        // Charset name is assembled from obfuscated characters at runtime
        char[] cs = new char[5];
        cs[2] = (char) (0x5e52 ^ 0x5e14);
        cs[4] = (char) (cs[2] ^ 0x7e);
        cs[3] = (char) (cs[2] ^ 0x6b);
        cs[0] = (char) (cs[3] ^ 0x78);
        cs[1] = (char) (cs[4] ^ 0x6c);
        CHARSET = Charset.forName(new String(cs).intern());
    }

    /**
     * Each constant's size is read by getKeySizeString; OTHER carries 0 and selects no cipher.
     */
    public enum Algorithm {
        AES(16),
        RSA(128),
        HMCSHA256(16),
        OTHER(0);

        private int keySize;

        Algorithm(int keySize) {
            this.keySize = keySize;
        }

        public final int getKeySize() {
            return this.keySize;
        }
    }

    /**
     * Checks the field before and after taking the class lock so concurrent first calls create one
     * instance, while later calls skip the lock.
     */
    public static CryptoManager getInstance() {
        if (instance == null) {
            synchronized (CryptoManager.class) {
                if (instance == null) {
                    instance = new CryptoManager();
                }
            }
        }
        return instance;
    }

    private CryptoManager() {}

    public final byte[] toBytes(String str) {
        return HexUtils.hexToBytes(str);
    }

    /**
     * Despite the method name, the result comes straight from CryptoHelper.deriveKey with the same
     * two arguments.
     */
    public final String decryptToString(char[] cArr, byte[] bArr) {
        return CryptoHelper.deriveKey(cArr, bArr);
    }

    public final String encryptString(String str) {
        return CryptoHelper.digest(str);
    }

    /**
     * Passes the constant's size to HexUtils.randomHexString, e.g. 16 for AES or HMCSHA256 and 128
     * for RSA.
     */
    public final String getKeySizeString(Algorithm algorithm) {
        return HexUtils.randomHexString(algorithm.getKeySize());
    }

    public final synchronized CipherService createCipher(Algorithm algorithm) {
        switch (algorithm) {
            case AES:
                this.cipher = new AesCipher2();
                break;
            case RSA:
                this.cipher = new RsaEncryptor();
                break;
            case HMCSHA256:
                this.cipher = new HmacEncoder();
                break;
            // Reached for OTHER; only a warning is logged and the cipher field keeps its old
            // value.
            default: {
                // Log tag and message are assembled from obfuscated characters at runtime
                char[] cs = new char[12];
                cs[11] = (char) (0xffff9704 ^ 0xffff977d);
                cs[6] = (char) (cs[11] ^ 0x18);
                cs[4] = (char) (cs[6] ^ 0x15);
                cs[0] = (char) (cs[6] ^ 0x22);
                cs[2] = (char) (cs[6] ^ 0x18);
                cs[3] = (char) (cs[11] ^ 9);
                cs[8] = (char) (cs[6] ^ 0x15);
                cs[5] = (char) (cs[0] ^ 5);
                cs[10] = (char) (cs[6] ^ 0x13);
                cs[9] = (char) (cs[0] ^ 0x2c);
                cs[1] = (char) (cs[3] ^ 2);
                cs[7] = (char) (cs[8] ^ 0x17);
                String tag = new String(cs).intern();
                char[] cs1 = new char[19];
                cs1[1] = (char) (0xffffe366 ^ 0xffffe314);
                cs1[9] = (char) (cs1[1] ^ 0x17);
                cs1[13] = (char) (cs1[1] ^ 0x52);
                cs1[4] = (char) (cs1[1] ^ 6);
                cs1[15] = (char) (cs1[13] ^ 0x54);
                cs1[14] = (char) (cs1[13] ^ 0x4f);
                cs1[0] = (char) (cs1[4] ^ 0x17);
                cs1[6] = (char) (cs1[14] ^ 0x1b);
                cs1[16] = (char) (cs1[9] ^ 0xd);
                cs1[5] = (char) (cs1[4] ^ 0x54);
                cs1[7] = (char) (cs1[6] ^ 0xd);
                cs1[12] = (char) (cs1[7] ^ 0xa);
                cs1[3] = (char) (cs1[14] ^ 0x1f);
                cs1[17] = (char) (cs1[12] ^ 0x16);
                cs1[2] = (char) (cs1[1] ^ 0xb);
                cs1[8] = (char) (cs1[17] ^ 0x15);
                cs1[10] = (char) (cs1[12] ^ 0x53);
                cs1[18] = (char) (cs1[14] ^ 0x1d);
                cs1[11] = (char) (cs1[0] ^ 0xa);
                Logger2.warn(tag, new String(cs1).intern());
                break;
            }
        }
        // For OTHER this returns the previously built cipher, or null if none exists, so the
        // result need not match the requested algorithm.
        return this.cipher;
    }
}
