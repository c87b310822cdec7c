/*
 * Builds a public key from encoded key bytes and turns a text argument into a string of the result
 * bytes. The character set used for the text and the key algorithm name are both built from char
 * arithmetic at run time, the set once at class load and the name on each call. encrypt returns a
 * zero-length string, not null, on bad input or key failures, and logs the cause under one tag.
 * The class has no instance state, so the static charset set at class load is the only shared
 * value and is read by every call.
 */
package com.huawei.hms.analytics.core.crypto;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.secure.android.common.encrypt.rsa.RSAEncrypt;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class RsaCipher {

    /**
     * Set once by the static block at class load and only read afterwards, so every call to
     * encrypt converts text to bytes with the same character set.
     */
    private static final Charset charset;

    static {
        // charset name is assembled at runtime
        char[] cArr = new char[5];
        cArr[3] = (char) ((7612 ^ 7569) ^ cArr[3]);
        cArr[4] = (char) (cArr[3] ^ 21);
        cArr[2] = (char) (cArr[4] ^ 126);
        cArr[1] = (char) (cArr[3] ^ 121);
        cArr[0] = (char) (cArr[4] ^ 109);
        // Charset.forName throws an unchecked exception for an unknown or illegal name, which
        // would fail class initialisation and make every later use of the class fail.
        charset = Charset.forName(new String(cArr).intern());
    }

    /**
     * Takes encoded public key bytes and a text value, and returns the hex string made from the
     * bytes RSAEncrypt.a yields for that key and text. Caller errors and key failures give back a
     * zero-length string rather than null or an exception, so a caller cannot tell them apart from
     * the return value alone.
     */
    public static String encrypt(byte[] bArr, String str) {
        // The string built from a zero-length char array is the value returned on every failure
        // path below.
        String str2 = new String(new char[0]).intern();
        char[] cArr = new char[18];
        cArr[12] = (char) ((37951 ^ 37970) ^ cArr[12]);
        cArr[13] = (char) (cArr[12] ^ 12);
        cArr[5] = (char) (cArr[12] ^ 29);
        cArr[10] = (char) (cArr[12] ^ 2);
        cArr[4] = (char) (cArr[13] ^ 8);
        cArr[6] = (char) (cArr[13] ^ 9);
        cArr[15] = (char) (cArr[4] ^ 13);
        cArr[17] = (char) (cArr[6] ^ 26);
        cArr[7] = (char) (cArr[15] ^ 1);
        cArr[1] = (char) (cArr[10] ^ 28);
        cArr[3] = (char) (cArr[7] ^ 38);
        cArr[16] = (char) (cArr[13] ^ 4);
        cArr[11] = (char) (cArr[7] ^ 8);
        cArr[2] = (char) (cArr[7] ^ 4);
        cArr[9] = (char) (cArr[12] ^ 46);
        cArr[14] = (char) (cArr[12] ^ 3);
        cArr[8] = (char) (cArr[6] ^ 26);
        cArr[0] = (char) (cArr[8] ^ 32);
        // Built on every call, even on success, because it is the log tag shared by all three
        // failure branches.
        String intern = new String(cArr).intern();
        // Rejects a null key array and a null or empty text before any key work; a non-null but
        // zero-length key array passes this check and is left to the key factory to refuse.
        if (bArr == null || str == null || str.length() == 0) {
            char[] cArr2 = new char[29];
            cArr2[8] = (char) ((58460 ^ 58419) ^ cArr2[8]);
            cArr2[9] = (char) (cArr2[8] ^ 29);
            cArr2[1] = (char) (cArr2[8] ^ 0);
            cArr2[11] = (char) (cArr2[1] ^ 31);
            cArr2[3] = (char) (cArr2[9] ^ 6);
            cArr2[6] = (char) (cArr2[8] ^ 27);
            cArr2[10] = (char) (cArr2[6] ^ 84);
            cArr2[17] = (char) (cArr2[6] ^ 84);
            cArr2[2] = (char) (cArr2[10] ^ 78);
            cArr2[21] = (char) (cArr2[17] ^ 0);
            cArr2[12] = (char) (cArr2[11] ^ 5);
            cArr2[20] = (char) (cArr2[21] ^ 89);
            cArr2[18] = (char) (cArr2[8] ^ 4);
            cArr2[28] = (char) (cArr2[10] ^ 76);
            cArr2[14] = (char) (cArr2[8] ^ 3);
            cArr2[0] = (char) (cArr2[20] ^ 26);
            cArr2[27] = (char) (cArr2[0] ^ 15);
            cArr2[23] = (char) (cArr2[12] ^ 6);
            cArr2[25] = (char) (cArr2[2] ^ 0);
            cArr2[22] = (char) (cArr2[2] ^ 7);
            cArr2[4] = (char) (cArr2[2] ^ 11);
            cArr2[5] = (char) (cArr2[20] ^ 23);
            cArr2[13] = (char) (cArr2[5] ^ 12);
            cArr2[7] = (char) (cArr2[22] ^ 73);
            cArr2[16] = (char) (cArr2[22] ^ 10);
            cArr2[24] = (char) (cArr2[0] ^ 67);
            cArr2[26] = (char) (cArr2[11] ^ 5);
            cArr2[15] = (char) (cArr2[25] ^ 7);
            cArr2[19] = (char) (cArr2[0] ^ 6);
            // Bad arguments are logged at error level, while the two key failures below use
            // warning level.
            HiLog.e(intern, new String(cArr2).intern());
            return str2;
        }
        try {
            // Treats the bytes as an X.509 SubjectPublicKeyInfo encoding, so raw modulus/exponent
            // bytes or other formats will not parse.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bArr);
            // key algorithm name is assembled at runtime
            char[] cArr2 = new char[3];
            cArr2[1] = (char) (28109 ^ 28062);
            cArr2[2] = (char) (cArr2[1] ^ 18);
            cArr2[0] = (char) (cArr2[2] ^ 19);
            // A new KeyFactory is looked up on every call; nothing is cached between calls.
            PublicKey publicKey = KeyFactory.getInstance(new String(cArr2).intern()).generatePublic(x509EncodedKeySpec);
            // The text is encoded with the class-wide charset before being handed over, then the
            // returned bytes go through HAHexUtil.byteArray2HexString and that string is the
            // result.
            return HAHexUtil.byteArray2HexString(RSAEncrypt.a(str.getBytes(charset), publicKey));
        } catch (NoSuchAlgorithmException unused) {
            char[] cArr4 = new char[60];
            cArr4[2] = (char) ((44969 ^ 45000) ^ cArr4[2]);
            cArr4[57] = (char) (cArr4[2] ^ 8);
            cArr4[5] = (char) (cArr4[57] ^ 10);
            cArr4[51] = (char) (cArr4[57] ^ 15);
            cArr4[41] = (char) (cArr4[57] ^ 0);
            cArr4[45] = (char) (cArr4[2] ^ 77);
            cArr4[36] = (char) (cArr4[41] ^ 8);
            cArr4[37] = (char) (cArr4[45] ^ 64);
            cArr4[39] = (char) (cArr4[36] ^ 14);
            cArr4[16] = (char) (cArr4[57] ^ 29);
            cArr4[12] = (char) (cArr4[51] ^ 92);
            cArr4[50] = (char) (cArr4[36] ^ 18);
            cArr4[22] = (char) (cArr4[41] ^ 7);
            cArr4[34] = (char) (cArr4[16] ^ 28);
            cArr4[15] = (char) (cArr4[12] ^ 95);
            cArr4[38] = (char) (cArr4[22] ^ 9);
            cArr4[1] = (char) (cArr4[57] ^ 26);
            cArr4[3] = (char) (cArr4[41] ^ 44);
            cArr4[17] = (char) (cArr4[41] ^ 32);
            cArr4[33] = (char) (cArr4[16] ^ 23);
            cArr4[21] = (char) (cArr4[22] ^ 15);
            cArr4[48] = (char) (cArr4[34] ^ 9);
            cArr4[58] = (char) (cArr4[45] ^ 67);
            cArr4[9] = (char) (cArr4[5] ^ 23);
            cArr4[0] = (char) (cArr4[1] ^ 1);
            cArr4[30] = (char) (cArr4[50] ^ 83);
            cArr4[56] = (char) (cArr4[58] ^ 27);
            cArr4[13] = (char) (cArr4[16] ^ 84);
            cArr4[4] = (char) (cArr4[41] ^ 7);
            cArr4[10] = (char) (cArr4[1] ^ 91);
            cArr4[19] = (char) (cArr4[58] ^ 28);
            cArr4[43] = (char) (cArr4[30] ^ 72);
            cArr4[18] = (char) (cArr4[19] ^ 29);
            cArr4[6] = (char) (cArr4[37] ^ 30);
            cArr4[29] = (char) (cArr4[10] ^ 71);
            cArr4[49] = (char) (cArr4[56] ^ 26);
            cArr4[54] = (char) (cArr4[19] ^ 30);
            cArr4[55] = (char) (cArr4[18] ^ 15);
            cArr4[31] = (char) (cArr4[13] ^ 83);
            cArr4[32] = (char) (cArr4[45] ^ 89);
            cArr4[25] = (char) (cArr4[45] ^ 12);
            cArr4[53] = (char) (cArr4[54] ^ 31);
            cArr4[44] = (char) (cArr4[0] ^ 31);
            cArr4[27] = (char) (cArr4[41] ^ 73);
            cArr4[40] = (char) (cArr4[9] ^ 6);
            cArr4[47] = (char) (cArr4[3] ^ 55);
            cArr4[52] = (char) (cArr4[51] ^ 9);
            cArr4[35] = (char) (cArr4[12] ^ 26);
            cArr4[8] = (char) (cArr4[39] ^ 31);
            cArr4[20] = (char) (cArr4[52] ^ 27);
            cArr4[7] = (char) (cArr4[2] ^ 24);
            cArr4[11] = (char) (cArr4[38] ^ 78);
            cArr4[24] = (char) (cArr4[58] ^ 10);
            cArr4[59] = (char) (cArr4[45] ^ 66);
            cArr4[26] = (char) (cArr4[1] ^ 94);
            cArr4[46] = (char) (cArr4[47] ^ 6);
            cArr4[14] = (char) (cArr4[12] ^ 93);
            cArr4[42] = (char) (cArr4[33] ^ 23);
            cArr4[28] = (char) (cArr4[12] ^ 116);
            cArr4[23] = (char) (cArr4[52] ^ 12);
            HiLog.w(intern, new String(cArr4).intern());
            return str2;
        } catch (InvalidKeySpecException unused2) {
            char[] cArr5 = new char[37];
            cArr5[32] = (char) ((3961 ^ 3849) ^ cArr5[32]);
            cArr5[35] = (char) (cArr5[32] ^ 31);
            cArr5[18] = (char) (cArr5[32] ^ 28);
            cArr5[22] = (char) (cArr5[18] ^ 9);
            cArr5[31] = (char) (cArr5[22] ^ 0);
            cArr5[4] = (char) (cArr5[31] ^ 11);
            cArr5[2] = (char) (cArr5[18] ^ 13);
            cArr5[20] = (char) (cArr5[22] ^ 1);
            cArr5[24] = (char) (cArr5[2] ^ 50);
            cArr5[28] = (char) (cArr5[2] ^ 36);
            cArr5[15] = (char) (cArr5[18] ^ 2);
            cArr5[13] = (char) (cArr5[35] ^ 79);
            cArr5[0] = (char) (cArr5[15] ^ 28);
            cArr5[5] = (char) (cArr5[4] ^ 13);
            cArr5[16] = (char) (cArr5[15] ^ 24);
            cArr5[8] = (char) (cArr5[5] ^ 19);
            cArr5[30] = (char) (cArr5[8] ^ 19);
            cArr5[25] = (char) (cArr5[0] ^ 2);
            cArr5[17] = (char) (cArr5[32] ^ 17);
            cArr5[7] = (char) (cArr5[28] ^ 60);
            cArr5[34] = (char) (cArr5[35] ^ 6);
            cArr5[29] = (char) (cArr5[35] ^ 23);
            cArr5[11] = (char) (cArr5[4] ^ 71);
            cArr5[26] = (char) (cArr5[8] ^ 21);
            cArr5[36] = (char) (cArr5[22] ^ 11);
            cArr5[19] = (char) (cArr5[16] ^ 31);
            cArr5[33] = (char) (cArr5[7] ^ 13);
            cArr5[14] = (char) (cArr5[29] ^ 49);
            cArr5[3] = (char) (cArr5[14] ^ 12);
            cArr5[6] = (char) (cArr5[2] ^ 19);
            cArr5[27] = (char) (cArr5[20] ^ 7);
            cArr5[1] = (char) (cArr5[14] ^ 58);
            cArr5[9] = (char) (cArr5[32] ^ 4);
            cArr5[23] = (char) (cArr5[26] ^ 28);
            cArr5[21] = (char) (cArr5[22] ^ 46);
            cArr5[10] = (char) (cArr5[3] ^ 109);
            cArr5[12] = (char) (cArr5[32] ^ 74);
            HiLog.w(intern, new String(cArr5).intern());
            return str2;
        }
    }
}
