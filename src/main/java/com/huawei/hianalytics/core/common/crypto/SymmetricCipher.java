/*
 * Encrypts text under a hex-encoded key and returns one string that starts with the hex IV and
 * continues with the hex ciphertext. It also decrypts such a string back to text. On the encrypt
 * side, encrypt turns the text into bytes, encryptWithDefaultIv supplies an IV, and
 * encryptAndEncode checks its inputs. encryptBytes then runs a javax.crypto Cipher, and prependHex
 * joins the two hex parts. On the decrypt side, decrypt checks its inputs, splitIvAndData
 * separates IV from data, and decryptWithKeyAndIv runs the Cipher and decodes the text with the
 * shared static CHARSET. Failures are logged through Logger2 and come back as an empty string or
 * empty array, not as exceptions.
 */
package com.huawei.hianalytics.core.common.crypto;

import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hianalytics.core.common.logging.Logger2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher whose encoded output is the hex IV followed by the hex ciphertext.
 */
public class SymmetricCipher implements CipherService {
    /**
     * Charset that decryptWithKeyAndIv uses to turn decrypted bytes into a String; it is resolved
     * once, when the class initialises, and never reassigned.
     */
    private static final Charset CHARSET;
    static {
        // The charset name is assembled one character at a time into this array and only becomes a
        // String when passed to Charset.forName below.
        char[] cArr = new char[5];
        // Every later slot is computed by XOR from a slot already filled, so the statements must
        // stay in this order; moving one line changes every character derived from it.
        cArr[3] = (char) (56850 ^ 56895);
        cArr[2] = (char) (cArr[3] ^ 107);
        cArr[0] = (char) (cArr[2] ^ '\u0013');
        cArr[4] = (char) (cArr[3] ^ '\u0015');
        cArr[1] = (char) (cArr[2] ^ 18);
        // Charset.forName throws for an unknown or malformed name, and because this runs in a
        // static initialiser such a failure would stop the class from loading at all.
        CHARSET = Charset.forName(new String(cArr).intern());
    }

    /**
     * Cuts an encoded ciphertext string into its IV part and its data part, matching the layout
     * prependHex writes: IV hex first, ciphertext hex after.
     */
    private Pair<byte[], byte[]> splitIvAndData(String str) {
        // A null, empty or too-short string cannot hold a full IV, so a pair of empty arrays is
        // returned instead of throwing; decryptWithKeyAndIv then sees the zero lengths, logs the
        // problem and returns an empty string.
        if (TextUtils.isEmpty(str) || str.length() < 32) {
            return new Pair<>(new byte[0], new byte[0]);
        }
        // The first 32 characters are taken as the IV; this fixed width only lines up with what
        // encryptAndEncode produced if the IV hex it prefixed was also exactly 32 characters long.
        String substring = str.substring(0, 32);
        // Everything after the IV is the ciphertext hex; an input of exactly 32 characters leaves
        // this substring empty, and the data-length check in decryptWithKeyAndIv is what catches
        // that case.
        String substring2 = str.substring(32);
        byte[] hexToBytes = HexUtils.hexToBytes(substring);
        byte[] hexToBytes2 = HexUtils.hexToBytes(substring2);
        // first holds the IV bytes and second the ciphertext bytes; decrypt reads them back in
        // that order.
        return new Pair<>(hexToBytes, hexToBytes2);
    }

    /**
     * Encrypts plaintext str2 under the hex key str with a newly obtained IV. The text is encoded
     * to bytes with a charset name built in the try block, while decryption decodes with CHARSET,
     * so a round trip depends on both naming the same charset.
     */
    @Override
    public String encrypt(String str, String str2) {
        try {
            // Charset name for String.getBytes, built character by character; getBytes(String)
            // throws UnsupportedEncodingException when the name is not supported, which sends
            // control to the catch below.
            char[] cArr = new char[5];
            cArr[2] = (char) (17872 ^ 17814);
            cArr[4] = (char) (cArr[2] ^ '~');
            cArr[0] = (char) (cArr[4] ^ 'm');
            cArr[1] = (char) (cArr[2] ^ 18);
            cArr[3] = (char) (cArr[4] ^ 21);
            // The key stays as hex text here; it is decoded only inside encryptBytes, after the IV
            // has been chosen.
            return encryptWithDefaultIv(str, str2.getBytes(new String(cArr).intern()));
        } catch (UnsupportedEncodingException unused) {
            // Short log tag assembled at runtime, used only for the warning below.
            char[] cArr2 = new char[3];
            cArr2[1] = (char) (58220 ^ 58121);
            cArr2[2] = (char) (cArr2[1] ^ 22);
            cArr2[0] = (char) (cArr2[2] ^ '2');
            String intern = new String(cArr2).intern();
            // Warning text for the unsupported-charset case, built the same slot-by-slot way; its
            // characters depend on each other, so the order of assignments matters.
            char[] cArr3 = new char[38];
            cArr3[29] = (char) (12574 ^ 12656);
            cArr3[34] = (char) (cArr3[29] ^ 26);
            cArr3[7] = (char) (cArr3[29] ^ 28);
            cArr3[21] = (char) (cArr3[7] ^ 55);
            cArr3[36] = (char) (cArr3[34] ^ 'Y');
            cArr3[20] = (char) (cArr3[21] ^ 101);
            cArr3[25] = (char) (cArr3[29] ^ 30);
            cArr3[0] = (char) (cArr3[7] ^ '\'');
            cArr3[28] = (char) (cArr3[0] ^ ':');
            cArr3[10] = (char) (cArr3[25] ^ 20);
            cArr3[31] = (char) (cArr3[7] ^ 'H');
            cArr3[27] = (char) (cArr3[29] ^ 7);
            cArr3[2] = (char) (cArr3[10] ^ 23);
            cArr3[32] = (char) (cArr3[0] ^ 'u');
            cArr3[6] = (char) (cArr3[31] ^ 85);
            cArr3[37] = (char) (cArr3[7] ^ 'J');
            cArr3[22] = (char) (cArr3[31] ^ 'B');
            cArr3[3] = (char) (cArr3[28] ^ 26);
            cArr3[12] = (char) (cArr3[6] ^ 42);
            cArr3[15] = (char) (cArr3[37] ^ 'W');
            cArr3[33] = (char) (cArr3[21] ^ '0');
            cArr3[9] = (char) (cArr3[25] ^ 21);
            cArr3[11] = (char) (cArr3[36] ^ 13);
            cArr3[26] = (char) (cArr3[20] ^ 'T');
            cArr3[4] = (char) (cArr3[27] ^ 25);
            cArr3[19] = (char) (cArr3[33] ^ 18);
            cArr3[30] = (char) (cArr3[31] ^ 26);
            cArr3[1] = (char) (cArr3[19] ^ 9);
            cArr3[16] = (char) (cArr3[10] ^ 0);
            cArr3[17] = (char) (cArr3[31] ^ 'S');
            cArr3[14] = (char) (cArr3[33] ^ 22);
            cArr3[13] = (char) (cArr3[36] ^ 'C');
            cArr3[23] = (char) (cArr3[28] ^ 12);
            cArr3[24] = (char) (cArr3[22] ^ 29);
            cArr3[18] = (char) (cArr3[16] ^ 10);
            cArr3[5] = (char) (cArr3[33] ^ 5);
            cArr3[8] = (char) (cArr3[17] ^ 29);
            cArr3[35] = (char) (cArr3[33] ^ 19);
            // This path logs at warn level, whereas every failure in encryptBytes and the decrypt
            // methods logs at error level.
            Logger2.warn(intern, new String(cArr3).intern());
            // The empty string is the failure result, the same value the other entry points
            // return, so callers only need to test for an empty result.
            return new String(new char[0]).intern();
        }
    }

    /**
     * Runs the raw cipher step: decodes hex key str, sets the Cipher up for encryption with IV
     * bArr, and encrypts plaintext bArr2. Returns the ciphertext bytes, or an empty array after
     * logging if anything fails.
     */
    private byte[] encryptBytes(String str, byte[] bArr, byte[] bArr2) {
        // Log tag shared by every error logged from this method.
        char[] cArr = new char[3];
        cArr[1] = (char) (17154 ^ 17255);
        cArr[0] = (char) (cArr[1] ^ '$');
        cArr[2] = (char) (cArr[0] ^ '2');
        String intern = new String(cArr).intern();
        // An empty key or a missing or empty IV returns an empty array without logging; the
        // plaintext array is not checked here because encryptAndEncode has already rejected a null
        // one.
        if (TextUtils.isEmpty(str) || bArr == null || bArr.length == 0) {
            return new byte[0];
        }
        // Receives the message text from whichever catch block runs; only a failure path reaches
        // the log call after the try.
        String str2 = null;
        try {
            // Transformation string for Cipher.getInstance, built at runtime; decryptWithKeyAndIv
            // builds its own, and a ciphertext can only be read back if both produce the same
            // transformation.
            char[] cArr2 = new char[20];
            cArr2[2] = (char) (52525 ^ 52606);
            cArr2[3] = (char) (cArr2[2] ^ '|');
            cArr2[19] = (char) (cArr2[3] ^ 'H');
            cArr2[16] = (char) (cArr2[19] ^ 3);
            cArr2[13] = (char) (cArr2[2] ^ 3);
            cArr2[7] = (char) (cArr2[16] ^ 75);
            cArr2[6] = (char) (cArr2[19] ^ '$');
            cArr2[12] = (char) (cArr2[7] ^ 26);
            cArr2[4] = (char) (cArr2[13] ^ 19);
            cArr2[10] = (char) (cArr2[19] ^ '$');
            cArr2[9] = (char) (cArr2[3] ^ 100);
            cArr2[14] = (char) (cArr2[3] ^ 'N');
            cArr2[5] = (char) (cArr2[13] ^ 18);
            cArr2[17] = (char) (cArr2[14] ^ 8);
            cArr2[11] = (char) (cArr2[4] ^ 16);
            cArr2[15] = (char) (cArr2[6] ^ 39);
            cArr2[0] = (char) (cArr2[11] ^ 18);
            cArr2[18] = (char) (cArr2[5] ^ ',');
            cArr2[8] = (char) (cArr2[14] ^ 49);
            cArr2[1] = (char) (cArr2[15] ^ '!');
            // getInstance throws NoSuchAlgorithmException or NoSuchPaddingException when the
            // transformation is not available; each has its own catch below.
            Cipher instance = Cipher.getInstance(new String(cArr2).intern());
            // The hex key is decoded to raw bytes here; a key of a length the cipher does not
            // accept surfaces later as InvalidKeyException from init.
            byte[] hexToBytes = HexUtils.hexToBytes(str);
            // Algorithm name given to SecretKeySpec, also built at runtime.
            char[] cArr3 = new char[3];
            cArr3[2] = (char) (60646 ^ 60597);
            cArr3[1] = (char) (cArr3[2] ^ 22);
            cArr3[0] = (char) (cArr3[2] ^ 18);
            // Mode 1 is Cipher.ENCRYPT_MODE. The same IV array is prefixed to the output by the
            // caller, so it must not be altered between here and prependHex. A wrongly sized IV
            // raises InvalidAlgorithmParameterException.
            instance.init(1, new SecretKeySpec(hexToBytes, new String(cArr3).intern()), new IvParameterSpec(bArr));
            // doFinal encrypts the whole plaintext in one call; it can throw
            // IllegalBlockSizeException or BadPaddingException, which are handled by the last two
            // catches.
            return instance.doFinal(bArr2);
        } catch (NoSuchAlgorithmException unused) {
            // Message for a missing algorithm, built slot by slot; like every catch in this method
            // it only sets str2 and lets the shared log call after the try do the reporting.
            char[] cArr4 = new char[60];
            cArr4[29] = (char) (57211 ^ 57108);
            cArr4[15] = (char) (cArr4[29] ^ 10);
            cArr4[18] = (char) (cArr4[15] ^ 11);
            cArr4[55] = (char) (cArr4[29] ^ 14);
            cArr4[35] = (char) (cArr4[29] ^ 79);
            cArr4[37] = (char) (cArr4[18] ^ 2);
            cArr4[46] = (char) (cArr4[35] ^ 84);
            cArr4[21] = (char) (cArr4[15] ^ 4);
            cArr4[2] = (char) (cArr4[46] ^ 7);
            cArr4[22] = (char) (cArr4[21] ^ 15);
            cArr4[9] = (char) (cArr4[2] ^ 7);
            cArr4[57] = (char) (cArr4[55] ^ '\b');
            cArr4[34] = (char) (cArr4[29] ^ 7);
            cArr4[6] = (char) (cArr4[18] ^ 28);
            cArr4[7] = (char) (cArr4[2] ^ 10);
            cArr4[40] = (char) (cArr4[34] ^ 26);
            cArr4[56] = (char) (cArr4[6] ^ 6);
            cArr4[44] = (char) (cArr4[21] ^ 12);
            cArr4[45] = (char) (cArr4[21] ^ 'M');
            cArr4[52] = (char) (cArr4[45] ^ 'C');
            cArr4[59] = (char) (cArr4[52] ^ 1);
            cArr4[27] = (char) (cArr4[29] ^ 'O');
            cArr4[19] = (char) (cArr4[59] ^ 29);
            cArr4[31] = (char) (cArr4[19] ^ 0);
            cArr4[49] = (char) (cArr4[35] ^ 'N');
            cArr4[1] = (char) (cArr4[44] ^ '\b');
            cArr4[10] = (char) (cArr4[9] ^ '\\');
            cArr4[58] = (char) (cArr4[31] ^ 28);
            cArr4[39] = (char) (cArr4[27] ^ 'O');
            cArr4[42] = (char) (cArr4[34] ^ 28);
            cArr4[3] = (char) (cArr4[2] ^ '6');
            cArr4[41] = (char) (cArr4[6] ^ 27);
            cArr4[50] = (char) (cArr4[40] ^ 1);
            cArr4[38] = (char) (cArr4[44] ^ 10);
            cArr4[24] = (char) (cArr4[56] ^ 17);
            cArr4[30] = (char) (cArr4[29] ^ 'O');
            cArr4[16] = (char) (cArr4[3] ^ 49);
            cArr4[32] = (char) (cArr4[52] ^ 26);
            cArr4[20] = (char) (cArr4[42] ^ 0);
            cArr4[0] = (char) (cArr4[39] ^ 14);
            cArr4[14] = (char) (cArr4[10] ^ 79);
            cArr4[51] = (char) (cArr4[49] ^ '\b');
            cArr4[17] = (char) (cArr4[35] ^ 'i');
            cArr4[33] = (char) (cArr4[9] ^ 23);
            cArr4[23] = (char) (cArr4[14] ^ 4);
            cArr4[11] = (char) (cArr4[34] ^ 65);
            cArr4[36] = (char) (cArr4[7] ^ 24);
            cArr4[12] = (char) (cArr4[33] ^ 'Y');
            cArr4[4] = (char) (cArr4[1] ^ 11);
            cArr4[8] = (char) (cArr4[23] ^ 19);
            cArr4[13] = (char) (cArr4[57] ^ 'I');
            cArr4[26] = (char) (cArr4[11] ^ 4);
            cArr4[43] = (char) (cArr4[46] ^ 28);
            cArr4[25] = (char) (cArr4[27] ^ 0);
            cArr4[53] = (char) (cArr4[38] ^ 21);
            cArr4[47] = (char) (cArr4[22] ^ 28);
            cArr4[48] = (char) (cArr4[37] ^ 13);
            cArr4[54] = (char) (cArr4[32] ^ 24);
            cArr4[5] = (char) (cArr4[58] ^ 12);
            cArr4[28] = (char) (cArr4[18] ^ ' ');
            str2 = new String(cArr4).intern();
        } catch (InvalidKeyException unused2) {
            // Message for a key the cipher rejects, assembled the same way and logged after the
            // try.
            char[] cArr5 = new char[33];
            cArr5[30] = (char) (47346 ^ 47255);
            cArr5[15] = (char) (cArr5[30] ^ 11);
            cArr5[29] = (char) (cArr5[15] ^ 5);
            cArr5[21] = (char) (cArr5[30] ^ 44);
            cArr5[20] = (char) (cArr5[15] ^ 'N');
            cArr5[12] = (char) (cArr5[29] ^ 'Q');
            cArr5[11] = (char) (cArr5[15] ^ 'G');
            cArr5[2] = (char) (cArr5[29] ^ 24);
            cArr5[8] = (char) (cArr5[30] ^ 21);
            cArr5[24] = (char) (cArr5[30] ^ 4);
            cArr5[23] = (char) (cArr5[30] ^ 19);
            cArr5[7] = (char) (cArr5[15] ^ 23);
            cArr5[9] = (char) (cArr5[7] ^ '\r');
            cArr5[27] = (char) (cArr5[9] ^ 16);
            cArr5[17] = (char) (cArr5[11] ^ ']');
            cArr5[3] = (char) (cArr5[17] ^ 49);
            cArr5[16] = (char) (cArr5[20] ^ 'I');
            cArr5[26] = (char) (cArr5[2] ^ 26);
            cArr5[6] = (char) (cArr5[27] ^ 22);
            cArr5[0] = (char) (cArr5[20] ^ 'A');
            cArr5[25] = (char) (cArr5[21] ^ '%');
            cArr5[14] = (char) (cArr5[3] ^ 44);
            cArr5[32] = (char) (cArr5[30] ^ 68);
            cArr5[31] = (char) (cArr5[29] ^ 18);
            cArr5[22] = (char) (cArr5[8] ^ 30);
            cArr5[1] = (char) (cArr5[14] ^ '\f');
            cArr5[10] = (char) (cArr5[27] ^ 76);
            cArr5[19] = (char) (cArr5[24] ^ 76);
            cArr5[18] = (char) (cArr5[8] ^ 80);
            cArr5[4] = (char) (cArr5[17] ^ 26);
            cArr5[28] = (char) (cArr5[10] ^ 8);
            cArr5[13] = (char) (cArr5[26] ^ 'I');
            cArr5[5] = (char) (cArr5[31] ^ 26);
            str2 = new String(cArr5).intern();
        } catch (InvalidAlgorithmParameterException unused3) {
            // Message for an IV or other parameter the cipher rejects at init time.
            char[] cArr6 = new char[51];
            cArr6[28] = (char) (32523 ^ 32555);
            cArr6[18] = (char) (cArr6[28] ^ 0);
            cArr6[34] = (char) (cArr6[18] ^ 'I');
            cArr6[47] = (char) (cArr6[28] ^ 82);
            cArr6[29] = (char) (cArr6[47] ^ 19);
            cArr6[46] = (char) (cArr6[29] ^ 4);
            cArr6[16] = (char) (cArr6[28] ^ 'I');
            cArr6[25] = (char) (cArr6[18] ^ 'L');
            cArr6[9] = (char) (cArr6[28] ^ 'T');
            cArr6[44] = (char) (cArr6[25] ^ 9);
            cArr6[36] = (char) (cArr6[44] ^ 13);
            cArr6[27] = (char) (cArr6[16] ^ 13);
            cArr6[23] = (char) (cArr6[36] ^ 30);
            cArr6[7] = (char) (cArr6[16] ^ 16);
            cArr6[26] = (char) (cArr6[44] ^ 12);
            cArr6[13] = (char) (cArr6[16] ^ 'I');
            cArr6[41] = (char) (cArr6[27] ^ 22);
            cArr6[33] = (char) (cArr6[28] ^ 82);
            cArr6[30] = (char) (cArr6[9] ^ 24);
            cArr6[3] = (char) (cArr6[34] ^ 44);
            cArr6[31] = (char) (cArr6[33] ^ 21);
            cArr6[48] = (char) (cArr6[16] ^ 26);
            cArr6[38] = (char) (cArr6[46] ^ 'E');
            cArr6[2] = (char) (cArr6[3] ^ '6');
            cArr6[24] = (char) (cArr6[26] ^ 8);
            cArr6[21] = (char) (cArr6[18] ^ 'i');
            cArr6[15] = (char) (cArr6[38] ^ 'N');
            cArr6[39] = (char) (cArr6[2] ^ 3);
            cArr6[35] = (char) (cArr6[38] ^ 'T');
            cArr6[37] = (char) (cArr6[3] ^ '(');
            cArr6[22] = (char) (cArr6[37] ^ 3);
            cArr6[5] = (char) (cArr6[24] ^ 2);
            cArr6[14] = (char) (cArr6[15] ^ 7);
            cArr6[19] = (char) (cArr6[14] ^ 'D');
            cArr6[43] = (char) (cArr6[31] ^ 10);
            cArr6[45] = (char) (cArr6[14] ^ 29);
            cArr6[49] = (char) (cArr6[22] ^ 'N');
            cArr6[50] = (char) (cArr6[47] ^ 'S');
            cArr6[0] = (char) (cArr6[49] ^ 'A');
            cArr6[17] = (char) (cArr6[33] ^ 6);
            cArr6[10] = (char) (cArr6[33] ^ 90);
            cArr6[11] = (char) (cArr6[41] ^ '[');
            cArr6[12] = (char) (cArr6[39] ^ 'J');
            cArr6[4] = (char) (cArr6[13] ^ 78);
            cArr6[8] = (char) (cArr6[13] ^ 'P');
            cArr6[32] = (char) (cArr6[28] ^ 'O');
            cArr6[1] = (char) (cArr6[11] ^ 'L');
            cArr6[42] = (char) (cArr6[29] ^ 0);
            cArr6[6] = (char) (cArr6[15] ^ 28);
            cArr6[40] = (char) (cArr6[24] ^ 0);
            cArr6[20] = (char) (cArr6[37] ^ 'M');
            str2 = new String(cArr6).intern();
        } catch (NoSuchPaddingException unused4) {
            // Message for a padding scheme that is not available, raised by getInstance.
            char[] cArr7 = new char[41];
            cArr7[38] = (char) (6672 ^ 6754);
            cArr7[28] = (char) (cArr7[38] ^ 21);
            cArr7[2] = (char) (cArr7[38] ^ 1);
            cArr7[35] = (char) (cArr7[2] ^ 22);
            cArr7[40] = (char) (cArr7[28] ^ 'G');
            cArr7[36] = (char) (cArr7[35] ^ 17);
            cArr7[21] = (char) (cArr7[36] ^ 84);
            cArr7[9] = (char) (cArr7[35] ^ 17);
            cArr7[31] = (char) (cArr7[40] ^ 'A');
            cArr7[17] = (char) (cArr7[28] ^ 20);
            cArr7[22] = (char) (cArr7[9] ^ 18);
            cArr7[24] = (char) (cArr7[28] ^ 11);
            cArr7[19] = (char) (cArr7[9] ^ 23);
            cArr7[5] = (char) (cArr7[17] ^ 16);
            cArr7[4] = (char) (cArr7[28] ^ '\t');
            cArr7[30] = (char) (cArr7[40] ^ 'P');
            cArr7[20] = (char) (cArr7[22] ^ 14);
            cArr7[6] = (char) (cArr7[9] ^ 6);
            cArr7[33] = (char) (cArr7[19] ^ 2);
            cArr7[1] = (char) (cArr7[36] ^ 17);
            cArr7[25] = (char) (cArr7[22] ^ 10);
            cArr7[10] = (char) (cArr7[30] ^ 'X');
            cArr7[26] = (char) (cArr7[28] ^ 14);
            cArr7[0] = (char) (cArr7[21] ^ 'A');
            cArr7[37] = (char) (cArr7[26] ^ '\f');
            cArr7[29] = (char) (cArr7[24] ^ 'L');
            cArr7[14] = (char) (cArr7[30] ^ '>');
            cArr7[15] = (char) (cArr7[30] ^ 31);
            cArr7[18] = (char) (cArr7[28] ^ 18);
            cArr7[3] = (char) (cArr7[15] ^ '*');
            cArr7[13] = (char) (cArr7[26] ^ 'I');
            cArr7[16] = (char) (cArr7[36] ^ 'T');
            cArr7[8] = (char) (cArr7[18] ^ 5);
            cArr7[27] = (char) (cArr7[21] ^ 'N');
            cArr7[39] = (char) (cArr7[28] ^ 20);
            cArr7[32] = (char) (cArr7[26] ^ 27);
            cArr7[11] = (char) (cArr7[28] ^ 'N');
            cArr7[12] = (char) (cArr7[22] ^ '\\');
            cArr7[34] = (char) (cArr7[3] ^ '(');
            cArr7[23] = (char) (cArr7[11] ^ '@');
            cArr7[7] = (char) (cArr7[29] ^ 'Y');
            str2 = new String(cArr7).intern();
        } catch (BadPaddingException unused5) {
            // Message for a padding failure during doFinal.
            char[] cArr8 = new char[39];
            cArr8[12] = (char) (12878 ^ 12916);
            cArr8[33] = (char) (cArr8[12] ^ '_');
            cArr8[34] = (char) (cArr8[12] ^ 'N');
            cArr8[0] = (char) (cArr8[12] ^ '[');
            cArr8[16] = (char) (cArr8[34] ^ 24);
            cArr8[7] = (char) (cArr8[34] ^ 13);
            cArr8[3] = (char) (cArr8[7] ^ '<');
            cArr8[6] = (char) (cArr8[12] ^ 'H');
            cArr8[17] = (char) (cArr8[34] ^ 7);
            cArr8[1] = (char) (cArr8[12] ^ '_');
            cArr8[5] = (char) (cArr8[34] ^ 23);
            cArr8[8] = (char) (cArr8[17] ^ 3);
            cArr8[9] = (char) (cArr8[8] ^ 4);
            cArr8[10] = (char) (cArr8[17] ^ '[');
            cArr8[36] = (char) (cArr8[12] ^ 'H');
            cArr8[26] = (char) (cArr8[10] ^ 'O');
            cArr8[37] = (char) (cArr8[8] ^ 3);
            cArr8[30] = (char) (cArr8[10] ^ 'Z');
            cArr8[28] = (char) (cArr8[37] ^ 3);
            cArr8[11] = (char) (cArr8[36] ^ '[');
            cArr8[23] = (char) (cArr8[34] ^ 24);
            cArr8[4] = (char) (cArr8[0] ^ 15);
            cArr8[2] = (char) (cArr8[9] ^ 7);
            cArr8[38] = (char) (cArr8[8] ^ 'Q');
            cArr8[29] = (char) (cArr8[23] ^ 13);
            cArr8[35] = (char) (cArr8[23] ^ 9);
            cArr8[18] = (char) (cArr8[11] ^ 'L');
            cArr8[25] = (char) (cArr8[16] ^ 2);
            cArr8[13] = (char) (cArr8[10] ^ '\b');
            cArr8[21] = (char) (cArr8[18] ^ '\f');
            cArr8[32] = (char) (cArr8[34] ^ 25);
            cArr8[31] = (char) (cArr8[11] ^ 'H');
            cArr8[22] = (char) (cArr8[34] ^ 24);
            cArr8[19] = (char) (cArr8[5] ^ 'C');
            cArr8[20] = (char) (cArr8[6] ^ 20);
            cArr8[24] = (char) (cArr8[3] ^ ',');
            cArr8[14] = (char) (cArr8[36] ^ '4');
            cArr8[15] = (char) (cArr8[17] ^ 18);
            cArr8[27] = (char) (cArr8[18] ^ 'E');
            str2 = new String(cArr8).intern();
        } catch (IllegalBlockSizeException unused6) {
            // Message for input whose size does not fit the cipher's block rules during doFinal.
            char[] cArr9 = new char[61];
            cArr9[30] = (char) (6850 ^ 6829);
            cArr9[50] = (char) (cArr9[30] ^ 9);
            cArr9[58] = (char) (cArr9[30] ^ 6);
            cArr9[8] = (char) (cArr9[50] ^ 22);
            cArr9[5] = (char) (cArr9[8] ^ 19);
            cArr9[27] = (char) (cArr9[58] ^ 'I');
            cArr9[53] = (char) (cArr9[30] ^ 3);
            cArr9[4] = (char) (cArr9[27] ^ 'N');
            cArr9[24] = (char) (cArr9[53] ^ '8');
            cArr9[54] = (char) (cArr9[30] ^ 10);
            cArr9[34] = (char) (cArr9[4] ^ 11);
            cArr9[51] = (char) (cArr9[34] ^ '\f');
            cArr9[32] = (char) (cArr9[54] ^ '\f');
            cArr9[60] = (char) (cArr9[8] ^ 24);
            cArr9[26] = (char) (cArr9[24] ^ '1');
            cArr9[12] = (char) (cArr9[27] ^ 26);
            cArr9[23] = (char) (cArr9[26] ^ 'E');
            cArr9[2] = (char) (cArr9[30] ^ 28);
            cArr9[15] = (char) (cArr9[51] ^ 6);
            cArr9[9] = (char) (cArr9[27] ^ 'T');
            cArr9[18] = (char) (cArr9[26] ^ 11);
            cArr9[13] = (char) (cArr9[51] ^ 'I');
            cArr9[43] = (char) (cArr9[9] ^ 29);
            cArr9[25] = (char) (cArr9[30] ^ 7);
            cArr9[37] = (char) (cArr9[5] ^ 1);
            cArr9[56] = (char) (cArr9[50] ^ 'F');
            cArr9[6] = (char) (cArr9[37] ^ 16);
            cArr9[11] = (char) (cArr9[2] ^ 'Z');
            cArr9[47] = (char) (cArr9[37] ^ 13);
            cArr9[59] = (char) (cArr9[11] ^ 93);
            cArr9[31] = (char) (cArr9[5] ^ 21);
            cArr9[49] = (char) (cArr9[18] ^ 'N');
            cArr9[33] = (char) (cArr9[51] ^ 13);
            cArr9[45] = (char) (cArr9[58] ^ 'I');
            cArr9[42] = (char) (cArr9[58] ^ 'I');
            cArr9[55] = (char) (cArr9[34] ^ 1);
            cArr9[14] = (char) (cArr9[32] ^ 13);
            cArr9[1] = (char) (cArr9[5] ^ 6);
            cArr9[0] = (char) (cArr9[13] ^ 'A');
            cArr9[57] = (char) (cArr9[31] ^ 1);
            cArr9[48] = (char) (cArr9[49] ^ 'T');
            cArr9[52] = (char) (cArr9[15] ^ 3);
            cArr9[22] = (char) (cArr9[14] ^ 'I');
            cArr9[38] = (char) (cArr9[24] ^ '8');
            cArr9[19] = (char) (cArr9[8] ^ 17);
            cArr9[21] = (char) (cArr9[25] ^ 'H');
            cArr9[10] = (char) (cArr9[12] ^ 18);
            cArr9[28] = (char) (cArr9[32] ^ 25);
            cArr9[7] = (char) (cArr9[18] ^ 23);
            cArr9[46] = (char) (cArr9[47] ^ 1);
            cArr9[29] = (char) (cArr9[6] ^ 0);
            cArr9[3] = (char) (cArr9[29] ^ '7');
            cArr9[39] = (char) (cArr9[14] ^ 11);
            cArr9[16] = (char) (cArr9[31] ^ '0');
            cArr9[20] = (char) (cArr9[31] ^ 26);
            cArr9[17] = (char) (cArr9[30] ^ 6);
            cArr9[41] = (char) (cArr9[55] ^ 15);
            cArr9[36] = (char) (cArr9[57] ^ 'W');
            cArr9[44] = (char) (cArr9[17] ^ 26);
            cArr9[40] = (char) (cArr9[23] ^ 'C');
            cArr9[35] = (char) (cArr9[15] ^ 11);
            str2 = new String(cArr9).intern();
        }
        // One log call serves all six exception types; str2 always holds text here, because every
        // catch assigns it and the success path returns before this point.
        Logger2.error(intern, str2);
        // The failure is returned as an empty array, not null; encryptAndEncode still hex-encodes
        // it and puts the IV in front, so the caller gets the IV prefix followed by whatever
        // toHexString makes of an empty array.
        return new byte[0];
    }

    /**
     * Decrypts str2, a string laid out as IV hex then ciphertext hex, using hex key str, and
     * returns the plaintext. Returns an empty string after logging if an input is empty or the
     * cipher step fails.
     */
    @Override
    public String decrypt(String str, String str2) {
        // Both arguments must be non-empty; TextUtils.isEmpty is true for null as well as for the
        // empty string, so null inputs also end here.
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            // Log tag for this input check, built at runtime.
            char[] cArr = new char[3];
            cArr[2] = (char) (390 ^ 501);
            cArr[0] = (char) (cArr[2] ^ '2');
            cArr[1] = (char) (cArr[0] ^ '$');
            String intern = new String(cArr).intern();
            // Error message for empty input, built slot by slot; the order of assignments matters
            // because each slot depends on earlier ones.
            char[] cArr2 = new char[32];
            cArr2[4] = (char) (44403 ^ 44298);
            cArr2[2] = (char) (cArr2[4] ^ 26);
            cArr2[7] = (char) (cArr2[2] ^ 'Y');
            cArr2[5] = (char) (cArr2[4] ^ 9);
            cArr2[3] = (char) (cArr2[2] ^ 17);
            cArr2[24] = (char) (cArr2[4] ^ 16);
            cArr2[17] = (char) (cArr2[7] ^ 'U');
            cArr2[13] = (char) (cArr2[3] ^ 23);
            cArr2[11] = (char) (cArr2[24] ^ 7);
            cArr2[25] = (char) (cArr2[24] ^ 26);
            cArr2[9] = (char) (cArr2[24] ^ 10);
            cArr2[29] = (char) (cArr2[9] ^ 19);
            cArr2[28] = (char) (cArr2[9] ^ 14);
            cArr2[19] = (char) (cArr2[9] ^ 'C');
            cArr2[14] = (char) (cArr2[9] ^ '\r');
            cArr2[20] = (char) (cArr2[3] ^ 25);
            cArr2[16] = (char) (cArr2[5] ^ 80);
            cArr2[12] = (char) (cArr2[25] ^ 7);
            cArr2[22] = (char) (cArr2[11] ^ 23);
            cArr2[18] = (char) (cArr2[20] ^ 25);
            cArr2[15] = (char) (cArr2[28] ^ 25);
            cArr2[23] = (char) (cArr2[4] ^ 'Y');
            cArr2[10] = (char) (cArr2[4] ^ 22);
            cArr2[6] = (char) (cArr2[4] ^ '\r');
            cArr2[31] = (char) (cArr2[29] ^ 9);
            cArr2[1] = (char) (cArr2[17] ^ 10);
            cArr2[0] = (char) (cArr2[22] ^ 29);
            cArr2[30] = (char) (cArr2[17] ^ 27);
            cArr2[27] = (char) (cArr2[16] ^ 'E');
            cArr2[8] = (char) (cArr2[5] ^ 'P');
            cArr2[26] = (char) (cArr2[13] ^ 'E');
            cArr2[21] = (char) (cArr2[28] ^ 8);
            Logger2.error(intern, new String(cArr2).intern());
            // Same empty-string failure result that decryptWithKeyAndIv uses.
            return new String(new char[0]).intern();
        }
        // The key is decoded before the split; decryptWithKeyAndIv rejects an empty key array.
        byte[] hexToBytes = HexUtils.hexToBytes(str);
        // A too-short str2 gives empty IV and data arrays here, so the failure is logged one level
        // down, not in this method.
        Pair splitIvAndData = splitIvAndData(str2);
        // The Pair is declared without type arguments, so both halves must be cast back to byte[];
        // first is the IV and second the ciphertext.
        return decryptWithKeyAndIv(hexToBytes, (byte[]) splitIvAndData.first, (byte[]) splitIvAndData.second);
    }

    /**
     * Public entry point for plaintext that is already bytes. The IV comes from
     * HexUtils.randomBytes() on each call and is written into the output, so decrypt recovers it
     * from the string and never needs it passed separately.
     */
    @Override
    public String encryptWithDefaultIv(String str, byte[] bArr) {
        return encryptAndEncode(str, HexUtils.randomBytes(), bArr);
    }

    /**
     * Checks inputs, encrypts, hex-encodes the ciphertext and puts the hex IV in front; str is the
     * hex key, bArr the IV and bArr2 the plaintext.
     */
    private String encryptAndEncode(String str, byte[] bArr, byte[] bArr2) {
        // A null key, null plaintext, or null or empty IV gives an empty string with no log. An
        // empty but non-null key passes here and is rejected inside encryptBytes instead.
        if (bArr2 == null || str == null || bArr == null || bArr.length == 0) {
            return new String(new char[0]).intern();
        }
        // Order matters: encrypt first, hex-encode the ciphertext second, then prefix the IV hex,
        // giving the layout splitIvAndData expects when decrypting.
        return prependHex(bArr, HexUtils.toHexString(encryptBytes(str, bArr, bArr2)));
    }

    /**
     * Joins the hex of IV bArr in front of ciphertext hex str.
     */
    private String prependHex(byte[] bArr, String str) {
        // With no IV there is nothing to prefix, so the ciphertext hex is returned unchanged, even
        // if it is null.
        if (bArr == null || bArr.length == 0) {
            return str;
        }
        // A null ciphertext string is treated as empty, so the result is then just the IV hex, not
        // an exception from concat.
        if (str == null) {
            str = new String(new char[0]).intern();
        }
        // For example, if toHexString writes two characters per byte, a 16-byte IV becomes 32
        // characters. Followed by 16 ciphertext bytes (another 32), the result is 64 characters.
        // splitIvAndData then takes the first 32 as IV and the last 32 as data.
        return HexUtils.toHexString(bArr).concat(str);
    }

    /**
     * Decrypts ciphertext bArr3 with raw key bArr and IV bArr2, then decodes the result with
     * CHARSET. Any empty input or cipher failure is logged and gives an empty string.
     */
    private String decryptWithKeyAndIv(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        // The key length is read before the combined emptiness check below.
        int length = bArr.length;
        // Single failure value, returned by both the input check and the shared exception path.
        String intern = new String(new char[0]).intern();
        // Log tag for every error logged in this method.
        char[] cArr = new char[3];
        cArr[2] = (char) (3625 ^ 3674);
        cArr[1] = (char) (cArr[2] ^ 22);
        cArr[0] = (char) (cArr[1] ^ '$');
        String intern2 = new String(cArr).intern();
        // Zero-length key, IV or data cannot be decrypted; this also catches the empty arrays
        // splitIvAndData returns for short input.
        if (length == 0 || bArr2.length == 0 || bArr3.length == 0) {
            // Error message for the empty-input case, built slot by slot.
            char[] cArr2 = new char[28];
            cArr2[9] = (char) (46567 ^ 46487);
            cArr2[16] = (char) (cArr2[9] ^ 21);
            cArr2[25] = (char) (cArr2[16] ^ 12);
            cArr2[20] = (char) (cArr2[9] ^ 8);
            cArr2[26] = (char) (cArr2[25] ^ 6);
            cArr2[11] = (char) (cArr2[20] ^ 10);
            cArr2[5] = (char) (cArr2[11] ^ 2);
            cArr2[17] = (char) (cArr2[20] ^ 10);
            cArr2[19] = (char) (cArr2[16] ^ 0);
            cArr2[0] = (char) (cArr2[9] ^ 20);
            cArr2[6] = (char) (cArr2[0] ^ 16);
            cArr2[3] = (char) (cArr2[20] ^ 10);
            cArr2[12] = (char) (cArr2[19] ^ 4);
            cArr2[27] = (char) (cArr2[25] ^ 7);
            cArr2[1] = (char) (cArr2[25] ^ 12);
            cArr2[8] = (char) (cArr2[26] ^ 'O');
            cArr2[21] = (char) (cArr2[20] ^ 27);
            cArr2[10] = (char) (cArr2[16] ^ 4);
            cArr2[14] = (char) (cArr2[1] ^ 0);
            cArr2[4] = (char) (cArr2[10] ^ 24);
            cArr2[15] = (char) (cArr2[16] ^ 17);
            cArr2[22] = (char) (cArr2[27] ^ 11);
            cArr2[24] = (char) (cArr2[27] ^ 26);
            cArr2[2] = (char) (cArr2[10] ^ 2);
            cArr2[18] = (char) (cArr2[11] ^ 'R');
            cArr2[7] = (char) (cArr2[9] ^ 'J');
            cArr2[13] = (char) (cArr2[5] ^ 29);
            cArr2[23] = (char) (cArr2[21] ^ 19);
            Logger2.error(intern2, new String(cArr2).intern());
            // Returns the empty string prepared above.
            return intern;
        }
        // Set by whichever catch runs; only the shared log call after the try reads it.
        String str2;
        try {
            // Transformation name for the decrypting Cipher, built at runtime; it has to describe
            // the same transformation encryptBytes uses, or ciphertext produced there will fail
            // here.
            char[] cArr3 = new char[20];
            cArr3[14] = (char) (19639 ^ 19670);
            cArr3[17] = (char) (cArr3[14] ^ 8);
            cArr3[5] = (char) (cArr3[14] ^ 35);
            cArr3[16] = (char) (cArr3[5] ^ 38);
            cArr3[3] = (char) (cArr3[14] ^ 'N');
            cArr3[12] = (char) (cArr3[5] ^ 'w');
            cArr3[4] = (char) (cArr3[17] ^ 42);
            cArr3[11] = (char) (cArr3[3] ^ '|');
            cArr3[6] = (char) (cArr3[4] ^ 0);
            cArr3[7] = (char) (cArr3[16] ^ 'K');
            cArr3[9] = (char) (cArr3[4] ^ 8);
            cArr3[2] = (char) (cArr3[7] ^ '|');
            cArr3[8] = (char) (cArr3[17] ^ '9');
            cArr3[1] = (char) (cArr3[17] ^ ',');
            cArr3[0] = (char) (cArr3[7] ^ 'n');
            cArr3[19] = (char) (cArr3[14] ^ 6);
            cArr3[15] = (char) (cArr3[12] ^ 'Q');
            cArr3[18] = (char) (cArr3[14] ^ 15);
            cArr3[13] = (char) (cArr3[19] ^ '7');
            cArr3[10] = (char) (cArr3[4] ^ 0);
            // Can throw NoSuchAlgorithmException or NoSuchPaddingException, each caught below.
            Cipher instance = Cipher.getInstance(new String(cArr3).intern());
            // Algorithm name for SecretKeySpec, built at runtime; it has to match the one used
            // when encrypting.
            char[] cArr4 = new char[3];
            cArr4[1] = (char) (51336 ^ 51405);
            cArr4[0] = (char) (cArr4[1] ^ 4);
            cArr4[2] = (char) (cArr4[1] ^ 22);
            // Mode 2 is Cipher.DECRYPT_MODE. The IV here is the one recovered from the string
            // prefix, so a prefix that was cut or changed gives wrong output or an exception.
            instance.init(2, new SecretKeySpec(bArr, new String(cArr4).intern()), new IvParameterSpec(bArr2));
            // doFinal processes the whole ciphertext at once; padding and block-size problems
            // raise the last two exception types.
            byte[] doFinal = instance.doFinal(bArr3);
            Charset charset = CHARSET;
            // Bytes become text with the shared CHARSET, the counterpart of the getBytes call in
            // encrypt.
            return new String(doFinal, charset);
        } catch (NoSuchAlgorithmException unused) {
            // Message for a missing algorithm; like each catch here it only fills str2 for the log
            // call after the try.
            char[] cArr5 = new char[60];
            cArr5[58] = (char) (1068 ^ 1091);
            cArr5[56] = (char) (cArr5[58] ^ 27);
            cArr5[14] = (char) (cArr5[56] ^ 19);
            cArr5[5] = (char) (cArr5[14] ^ 4);
            cArr5[33] = (char) (cArr5[56] ^ 23);
            cArr5[12] = (char) (cArr5[58] ^ 85);
            cArr5[30] = (char) (cArr5[56] ^ 84);
            cArr5[21] = (char) (cArr5[12] ^ 91);
            cArr5[10] = (char) (cArr5[33] ^ 75);
            cArr5[32] = (char) (cArr5[33] ^ 22);
            cArr5[59] = (char) (cArr5[58] ^ 1);
            cArr5[25] = (char) (cArr5[33] ^ 'C');
            cArr5[1] = (char) (cArr5[14] ^ 2);
            cArr5[11] = (char) (cArr5[25] ^ '\t');
            cArr5[31] = (char) (cArr5[5] ^ 16);
            cArr5[39] = (char) (cArr5[33] ^ '\f');
            cArr5[46] = (char) (cArr5[56] ^ 0);
            cArr5[53] = (char) (cArr5[10] ^ 'Z');
            cArr5[15] = (char) (cArr5[11] ^ 'L');
            cArr5[37] = (char) (cArr5[5] ^ 15);
            cArr5[34] = (char) (cArr5[14] ^ 15);
            cArr5[19] = (char) (cArr5[5] ^ 16);
            cArr5[22] = (char) (cArr5[39] ^ 1);
            cArr5[29] = (char) (cArr5[14] ^ 8);
            cArr5[28] = (char) (cArr5[56] ^ ':');
            cArr5[8] = (char) (cArr5[59] ^ 30);
            cArr5[50] = (char) (cArr5[5] ^ 16);
            cArr5[6] = (char) (cArr5[12] ^ 'H');
            cArr5[4] = (char) (cArr5[11] ^ 'L');
            cArr5[45] = (char) (cArr5[46] ^ 'X');
            cArr5[54] = (char) (cArr5[33] ^ 14);
            cArr5[20] = (char) (cArr5[46] ^ 0);
            cArr5[55] = (char) (cArr5[32] ^ 20);
            cArr5[40] = (char) (cArr5[32] ^ 7);
            cArr5[51] = (char) (cArr5[54] ^ 11);
            cArr5[23] = (char) (cArr5[25] ^ 'C');
            cArr5[41] = (char) (cArr5[25] ^ 'I');
            cArr5[13] = (char) (cArr5[53] ^ 'R');
            cArr5[57] = (char) (cArr5[1] ^ 12);
            cArr5[0] = (char) (cArr5[28] ^ '/');
            cArr5[38] = (char) (cArr5[5] ^ 4);
            cArr5[49] = (char) (cArr5[4] ^ 11);
            cArr5[7] = (char) (cArr5[32] ^ 12);
            cArr5[35] = (char) (cArr5[37] ^ 'L');
            cArr5[44] = (char) (cArr5[31] ^ 30);
            cArr5[42] = (char) (cArr5[46] ^ 0);
            cArr5[18] = (char) (cArr5[53] ^ 28);
            cArr5[16] = (char) (cArr5[11] ^ ']');
            cArr5[2] = (char) (cArr5[11] ^ 90);
            cArr5[17] = (char) (cArr5[39] ^ 38);
            cArr5[24] = (char) (cArr5[4] ^ 0);
            cArr5[36] = (char) (cArr5[38] ^ 6);
            cArr5[47] = (char) (cArr5[51] ^ 20);
            cArr5[26] = (char) (cArr5[46] ^ 'Y');
            cArr5[9] = (char) (cArr5[5] ^ 23);
            cArr5[48] = (char) (cArr5[30] ^ 'A');
            cArr5[43] = (char) (cArr5[38] ^ 15);
            cArr5[52] = (char) (cArr5[37] ^ 3);
            cArr5[27] = (char) (cArr5[54] ^ 'M');
            cArr5[3] = (char) (cArr5[35] ^ 'd');
            str2 = new String(cArr5).intern();
        } catch (InvalidKeyException unused2) {
            // Message for a key the cipher refuses, for example a decoded key whose length the
            // algorithm does not accept.
            char[] cArr6 = new char[33];
            cArr6[24] = (char) (1505 ^ 1408);
            cArr6[8] = (char) (cArr6[24] ^ 17);
            cArr6[15] = (char) (cArr6[8] ^ 30);
            cArr6[17] = (char) (cArr6[8] ^ 4);
            cArr6[1] = (char) (cArr6[8] ^ 21);
            cArr6[25] = (char) (cArr6[15] ^ 2);
            cArr6[14] = (char) (cArr6[8] ^ 25);
            cArr6[7] = (char) (cArr6[25] ^ 21);
            cArr6[23] = (char) (cArr6[8] ^ 6);
            cArr6[16] = (char) (cArr6[15] ^ 7);
            cArr6[21] = (char) (cArr6[1] ^ 44);
            cArr6[30] = (char) (cArr6[14] ^ 12);
            cArr6[29] = (char) (cArr6[25] ^ 7);
            cArr6[5] = (char) (cArr6[1] ^ 6);
            cArr6[11] = (char) (cArr6[5] ^ 74);
            cArr6[31] = (char) (cArr6[7] ^ 0);
            cArr6[26] = (char) (cArr6[24] ^ 8);
            cArr6[20] = (char) (cArr6[8] ^ 80);
            cArr6[19] = (char) (cArr6[26] ^ 'D');
            cArr6[32] = (char) (cArr6[15] ^ 'O');
            cArr6[12] = (char) (cArr6[21] ^ 's');
            cArr6[0] = (char) (cArr6[14] ^ 8);
            cArr6[9] = (char) (cArr6[11] ^ ']');
            cArr6[18] = (char) (cArr6[29] ^ 'K');
            cArr6[28] = (char) (cArr6[30] ^ 'E');
            cArr6[10] = (char) (cArr6[26] ^ 'A');
            cArr6[22] = (char) (cArr6[31] ^ 23);
            cArr6[2] = (char) (cArr6[31] ^ 10);
            cArr6[4] = (char) (cArr6[2] ^ 22);
            cArr6[27] = (char) (cArr6[11] ^ 'M');
            cArr6[3] = (char) (cArr6[29] ^ '/');
            cArr6[13] = (char) (cArr6[20] ^ 0);
            cArr6[6] = (char) (cArr6[3] ^ 54);
            str2 = new String(cArr6).intern();
        } catch (InvalidAlgorithmParameterException unused3) {
            // Message for an IV the cipher refuses at init time, such as one recovered with the
            // wrong length.
            char[] cArr7 = new char[51];
            cArr7[46] = (char) (58892 ^ 58985);
            cArr7[22] = (char) (cArr7[46] ^ 11);
            cArr7[4] = (char) (cArr7[46] ^ 0);
            cArr7[20] = (char) (cArr7[4] ^ 'E');
            cArr7[14] = (char) (cArr7[46] ^ 12);
            cArr7[24] = (char) (cArr7[46] ^ 4);
            cArr7[7] = (char) (cArr7[14] ^ '\020');
            cArr7[39] = (char) (cArr7[22] ^ 30);
            cArr7[16] = (char) (cArr7[39] ^ 25);
            cArr7[12] = (char) (cArr7[39] ^ 'J');
            cArr7[44] = (char) (cArr7[12] ^ '_');
            cArr7[10] = (char) (cArr7[16] ^ 'A');
            cArr7[13] = (char) (cArr7[16] ^ 'I');
            cArr7[25] = (char) (cArr7[44] ^ 9);
            cArr7[49] = (char) (cArr7[44] ^ 'E');
            cArr7[41] = (char) (cArr7[7] ^ 11);
            cArr7[23] = (char) (cArr7[49] ^ 'V');
            cArr7[29] = (char) (cArr7[44] ^ 4);
            cArr7[11] = (char) (cArr7[7] ^ 'P');
            cArr7[18] = (char) (cArr7[13] ^ 0);
            cArr7[27] = (char) (cArr7[10] ^ 'L');
            cArr7[32] = (char) (cArr7[46] ^ 10);
            cArr7[30] = (char) (cArr7[22] ^ 2);
            cArr7[17] = (char) (cArr7[32] ^ 27);
            cArr7[2] = (char) (cArr7[25] ^ 31);
            cArr7[48] = (char) (cArr7[24] ^ 18);
            cArr7[33] = (char) (cArr7[16] ^ 27);
            cArr7[0] = (char) (cArr7[25] ^ '\r');
            cArr7[37] = (char) (cArr7[16] ^ 4);
            cArr7[50] = (char) (cArr7[49] ^ 1);
            cArr7[3] = (char) (cArr7[13] ^ 'd');
            cArr7[35] = (char) (cArr7[48] ^ 7);
            cArr7[5] = (char) (cArr7[41] ^ 17);
            cArr7[26] = (char) (cArr7[44] ^ 12);
            cArr7[34] = (char) (cArr7[23] ^ 31);
            cArr7[1] = (char) (cArr7[26] ^ 12);
            cArr7[43] = (char) (cArr7[16] ^ 4);
            cArr7[45] = (char) (cArr7[33] ^ 6);
            cArr7[19] = (char) (cArr7[7] ^ 'T');
            cArr7[38] = (char) (cArr7[3] ^ 'd');
            cArr7[21] = (char) (cArr7[24] ^ '(');
            cArr7[40] = (char) (cArr7[5] ^ 2);
            cArr7[15] = (char) (cArr7[37] ^ 3);
            cArr7[31] = (char) (cArr7[12] ^ ']');
            cArr7[36] = (char) (cArr7[0] ^ '\t');
            cArr7[9] = (char) (cArr7[44] ^ 17);
            cArr7[8] = (char) (cArr7[13] ^ 'P');
            cArr7[47] = (char) (cArr7[2] ^ 1);
            cArr7[42] = (char) (cArr7[33] ^ 19);
            cArr7[28] = (char) (cArr7[14] ^ 'I');
            cArr7[6] = (char) (cArr7[11] ^ '[');
            str2 = new String(cArr7).intern();
        } catch (NoSuchPaddingException unused4) {
            // Message for a padding scheme that getInstance cannot supply.
            char[] cArr8 = new char[42];
            cArr8[29] = (char) (61621 ^ 61650);
            cArr8[8] = (char) (cArr8[29] ^ 23);
            cArr8[27] = (char) (cArr8[29] ^ 14);
            cArr8[38] = (char) (cArr8[27] ^ '\f');
            cArr8[20] = (char) (cArr8[8] ^ 19);
            cArr8[6] = (char) (cArr8[27] ^ 27);
            cArr8[41] = (char) (cArr8[6] ^ 'R');
            cArr8[3] = (char) (cArr8[8] ^ 52);
            cArr8[33] = (char) (cArr8[27] ^ 27);
            cArr8[31] = (char) (cArr8[27] ^ 25);
            cArr8[17] = (char) (cArr8[38] ^ 'E');
            cArr8[21] = (char) (cArr8[20] ^ 11);
            cArr8[12] = (char) (cArr8[27] ^ 'S');
            cArr8[37] = (char) (cArr8[21] ^ 28);
            cArr8[32] = (char) (cArr8[8] ^ 17);
            cArr8[2] = (char) (cArr8[8] ^ 3);
            cArr8[23] = (char) (cArr8[20] ^ 5);
            cArr8[34] = (char) (cArr8[6] ^ 19);
            cArr8[4] = (char) (cArr8[41] ^ 'E');
            cArr8[10] = (char) (cArr8[34] ^ 'I');
            cArr8[0] = (char) (cArr8[4] ^ 4);
            cArr8[30] = (char) (cArr8[17] ^ 0);
            cArr8[15] = (char) (cArr8[23] ^ '(');
            cArr8[5] = (char) (cArr8[0] ^ 2);
            cArr8[14] = (char) (cArr8[21] ^ 'H');
            cArr8[39] = (char) (cArr8[14] ^ 'R');
            cArr8[9] = (char) (cArr8[12] ^ 'N');
            cArr8[28] = (char) (cArr8[0] ^ 15);
            cArr8[25] = (char) (cArr8[17] ^ 'L');
            cArr8[19] = (char) (cArr8[21] ^ 29);
            cArr8[7] = (char) (cArr8[38] ^ 28);
            cArr8[16] = (char) (cArr8[21] ^ 7);
            cArr8[22] = (char) (cArr8[10] ^ 8);
            cArr8[18] = (char) (cArr8[32] ^ 18);
            cArr8[13] = (char) (cArr8[23] ^ 'F');
            cArr8[1] = (char) (cArr8[28] ^ 11);
            cArr8[26] = (char) (cArr8[19] ^ 25);
            cArr8[24] = (char) (cArr8[14] ^ 'I');
            cArr8[36] = (char) (cArr8[5] ^ 6);
            cArr8[11] = (char) (cArr8[24] ^ '@');
            cArr8[35] = (char) (cArr8[22] ^ 'M');
            cArr8[40] = (char) (cArr8[6] ^ 1);
            str2 = new String(cArr8).intern();
        } catch (BadPaddingException unused5) {
            // Message for a padding check that fails in doFinal.
            char[] cArr9 = new char[39];
            cArr9[36] = (char) (24893 ^ 24911);
            cArr9[37] = (char) (cArr9[36] ^ 1);
            cArr9[10] = (char) (cArr9[36] ^ 'Z');
            cArr9[21] = (char) (cArr9[10] ^ 'A');
            cArr9[14] = (char) (cArr9[36] ^ '4');
            cArr9[32] = (char) (cArr9[14] ^ '+');
            cArr9[20] = (char) (cArr9[37] ^ 21);
            cArr9[24] = (char) (cArr9[20] ^ 15);
            cArr9[16] = (char) (cArr9[10] ^ 'D');
            cArr9[5] = (char) (cArr9[20] ^ 5);
            cArr9[31] = (char) (cArr9[32] ^ 12);
            cArr9[3] = (char) (cArr9[5] ^ '\'');
            cArr9[34] = (char) (cArr9[16] ^ 24);
            cArr9[30] = (char) (cArr9[10] ^ 'Z');
            cArr9[13] = (char) (cArr9[30] ^ 'R');
            cArr9[38] = (char) (cArr9[24] ^ 'H');
            cArr9[11] = (char) (cArr9[24] ^ '@');
            cArr9[2] = (char) (cArr9[36] ^ 1);
            cArr9[7] = (char) (cArr9[10] ^ 'Q');
            cArr9[23] = (char) (cArr9[30] ^ 30);
            cArr9[26] = (char) (cArr9[31] ^ 6);
            cArr9[4] = (char) (cArr9[2] ^ 22);
            cArr9[8] = (char) (cArr9[23] ^ 28);
            cArr9[18] = (char) (cArr9[11] ^ 'L');
            cArr9[33] = (char) (cArr9[7] ^ 28);
            cArr9[12] = (char) (cArr9[32] ^ 'W');
            cArr9[15] = (char) (cArr9[4] ^ 4);
            cArr9[27] = (char) (cArr9[37] ^ 'S');
            cArr9[0] = (char) (cArr9[23] ^ 13);
            cArr9[28] = (char) (cArr9[3] ^ '4');
            cArr9[35] = (char) (cArr9[30] ^ 23);
            cArr9[19] = (char) (cArr9[21] ^ 'I');
            cArr9[17] = (char) (cArr9[36] ^ 1);
            cArr9[1] = (char) (cArr9[12] ^ '_');
            cArr9[9] = (char) (cArr9[38] ^ 'U');
            cArr9[6] = (char) (cArr9[13] ^ 'R');
            cArr9[22] = (char) (cArr9[8] ^ 28);
            cArr9[25] = (char) (cArr9[10] ^ 'F');
            cArr9[29] = (char) (cArr9[13] ^ 'A');
            str2 = new String(cArr9).intern();
        } catch (IllegalBlockSizeException unused6) {
            // Message for ciphertext whose length does not fit the cipher's block rules.
            char[] cArr10 = new char[61];
            cArr10[37] = (char) (20957 ^ 20927);
            cArr10[36] = (char) (cArr10[37] ^ 'B');
            cArr10[7] = (char) (cArr10[37] ^ 27);
            cArr10[43] = (char) (cArr10[36] ^ 'I');
            cArr10[57] = (char) (cArr10[43] ^ 30);
            cArr10[18] = (char) (cArr10[7] ^ 23);
            cArr10[2] = (char) (cArr10[37] ^ 17);
            cArr10[28] = (char) (cArr10[57] ^ 7);
            cArr10[34] = (char) (cArr10[43] ^ '\f');
            cArr10[16] = (char) (cArr10[43] ^ '/');
            cArr10[39] = (char) (cArr10[18] ^ 1);
            cArr10[60] = (char) (cArr10[34] ^ '\r');
            cArr10[50] = (char) (cArr10[43] ^ 15);
            cArr10[51] = (char) (cArr10[50] ^ 15);
            cArr10[33] = (char) (cArr10[51] ^ '\r');
            cArr10[54] = (char) (cArr10[43] ^ '\f');
            cArr10[49] = (char) (cArr10[60] ^ 'H');
            cArr10[31] = (char) (cArr10[57] ^ 1);
            cArr10[1] = (char) (cArr10[57] ^ 18);
            cArr10[20] = (char) (cArr10[60] ^ 4);
            cArr10[35] = (char) (cArr10[49] ^ 'D');
            cArr10[5] = (char) (cArr10[28] ^ 19);
            cArr10[41] = (char) (cArr10[57] ^ 28);
            cArr10[10] = (char) (cArr10[39] ^ 'G');
            cArr10[55] = (char) (cArr10[7] ^ 29);
            cArr10[26] = (char) (cArr10[5] ^ 6);
            cArr10[59] = (char) (cArr10[51] ^ 29);
            cArr10[45] = (char) (cArr10[35] ^ 'D');
            cArr10[25] = (char) (cArr10[34] ^ '\r');
            cArr10[3] = (char) (cArr10[2] ^ '7');
            cArr10[47] = (char) (cArr10[39] ^ 0);
            cArr10[15] = (char) (cArr10[39] ^ 0);
            cArr10[19] = (char) (cArr10[39] ^ 14);
            cArr10[22] = (char) (cArr10[1] ^ 'H');
            cArr10[0] = (char) (cArr10[3] ^ '%');
            cArr10[29] = (char) (cArr10[2] ^ 1);
            cArr10[46] = (char) (cArr10[50] ^ 8);
            cArr10[53] = (char) (cArr10[25] ^ 4);
            cArr10[42] = (char) (cArr10[51] ^ 'I');
            cArr10[4] = (char) (cArr10[15] ^ '\n');
            cArr10[12] = (char) (cArr10[57] ^ 'M');
            cArr10[30] = (char) (cArr10[50] ^ 9);
            cArr10[40] = (char) (cArr10[2] ^ 16);
            cArr10[56] = (char) (cArr10[25] ^ 'H');
            cArr10[58] = (char) (cArr10[26] ^ '\f');
            cArr10[32] = (char) (cArr10[51] ^ 0);
            cArr10[23] = (char) (cArr10[18] ^ 'N');
            cArr10[17] = (char) (cArr10[31] ^ 31);
            cArr10[8] = (char) (cArr10[57] ^ 7);
            cArr10[44] = (char) (cArr10[31] ^ 5);
            cArr10[52] = (char) (cArr10[30] ^ 3);
            cArr10[13] = (char) (cArr10[19] ^ 'A');
            cArr10[48] = (char) (cArr10[7] ^ '\r');
            cArr10[21] = (char) (cArr10[13] ^ 0);
            cArr10[6] = (char) (cArr10[31] ^ 4);
            cArr10[11] = (char) (cArr10[51] ^ '@');
            cArr10[27] = (char) (cArr10[18] ^ 'N');
            cArr10[38] = (char) (cArr10[11] ^ 'E');
            cArr10[9] = (char) (cArr10[40] ^ 23);
            cArr10[14] = (char) (cArr10[28] ^ 20);
            cArr10[24] = (char) (cArr10[56] ^ 't');
            str2 = new String(cArr10).intern();
        }
        // One error log covers all six exception types; str2 is always assigned by then, because
        // each catch sets it.
        Logger2.error(intern2, str2);
        // Decryption failures give the empty string, not null, the same as the input checks above.
        return intern;
    }
}
