/*
 * Provides authenticated encryption with a GCM parameter spec and a 128-bit tag, in two layers:
 * string methods that take or return hex text, and byte-array methods that do the Cipher work.
 * encryptString decodes a hex key and hands off to encryptWithKey, which draws a 12-byte IV from
 * EncryptUtil, encrypts through encryptStringWithIv and encryptBytesWithIv, and returns the IV's
 * hex followed by the cipher bytes' hex. decryptString and decryptWithKey reverse this by cutting
 * the first 24 hex characters off as the IV, and decryptBytesWithKey does the same split on raw
 * bytes, 12 IV bytes first, before decryptBytes. The public methods check their inputs in a fixed
 * order and, on each failure they detect, log through LogUtil2 and return an empty string or
 * zero-length array. No state is held between calls; log tags, messages and algorithm names are
 * assembled from char arrays inside each method on every call.
 */
package com.huawei.secure.android.common.encrypt.aes;

import android.text.TextUtils;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.encrypt.utils.HexUtil;
import com.huawei.secure.android.common.encrypt.utils.LogUtil2;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static methods and has no fields, so the class itself keeps no state between calls;
 * each call builds its own Cipher, key spec, tag and message strings.
 */
public final class AesGcm {

    /**
     * The private constructor keeps the class from being instantiated; all use goes through the
     * static methods.
     */
    private AesGcm() {
    }

    // Everything after the 24 hex characters of the IV is the cipher text.
    private static String getCipherPart(String encryptedData) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so null input
        // falls through to the empty result instead of throwing. With a 30-character input the
        // result is its last 6 characters; with exactly 24 characters the result is empty, which
        // decryptWithKey then rejects as a missing cipher part.
        if (!TextUtils.isEmpty(encryptedData) && encryptedData.length() >= 24) {
            return encryptedData.substring(24);
        }
        // The fallback is an interned empty string built from a zero-length char array. Nothing is
        // logged here; when this part comes back empty, decryptWithKey reports it after its own
        // check.
        char[] emptyChars = new char[0];
        return new String(emptyChars).intern();
    }

    /**
     * Bridges encryptWithKey's string input to encryptBytesWithIv. It rejects an empty text, a
     * null or under-16-byte key, a null or under-12-byte IV and an unavailable GCM path, in that
     * order, then encodes the text with a charset whose name is built at run time and encrypts the
     * resulting bytes. Each rejection logs one message under the same tag and returns a
     * zero-length array, which encryptWithKey turns into an empty string.
     */
    private static byte[] encryptStringWithIv(String srcData, byte[] keyBytes, byte[] iv) {
        // The emptiness test is taken before the tag is built but acted on only afterwards, so the
        // tag exists for every log call below.
        boolean empty = TextUtils.isEmpty(srcData);
        // The three-character log tag is computed by XOR on each call; tagChars[2] must be set
        // first because slot 0 is derived from it and slot 1 from slot 0.
        char[] tagChars = new char[3];
        tagChars[2] = (char) (0xffffb21b ^ 0xffffb256);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        tagChars[1] = (char) (tagChars[0] ^ 4);
        String tag = new String(tagChars).intern();
        // Empty or null text stops here; no key or IV check is reached, so a call with empty text
        // and a null key logs only this one message.
        if (empty) {
            // In this block the message is assembled slot by slot, each slot after the first
            // derived by XOR from a slot filled earlier in the sequence, so moving an assignment
            // above the one it reads would change the text.
            char[] msg = new char[25];
            msg[4] = (char) (0xffffb6b7 ^ 0xffffb6ce);
            msg[19] = (char) (msg[4] ^ 0xa);
            msg[20] = (char) (msg[19] ^ 0x53);
            msg[11] = (char) (msg[19] ^ 0x1c);
            msg[16] = (char) (msg[20] ^ 0x54);
            msg[0] = (char) (msg[16] ^ 0x11);
            msg[22] = (char) (msg[4] ^ 0xc);
            msg[8] = (char) (msg[4] ^ 0x4c);
            msg[7] = (char) (msg[11] ^ 0x4f);
            msg[13] = (char) (msg[20] ^ 0x54);
            msg[10] = (char) (msg[8] ^ 0x56);
            msg[23] = (char) (msg[10] ^ 0xf);
            msg[3] = (char) (msg[4] ^ 0xb);
            msg[24] = (char) (msg[19] ^ 0x1f);
            msg[6] = (char) (msg[22] ^ 1);
            msg[9] = (char) (msg[19] ^ 0x53);
            msg[2] = (char) (msg[22] ^ 0x16);
            msg[17] = (char) (msg[24] ^ 0x4c);
            msg[1] = (char) (msg[7] ^ 0x4e);
            msg[5] = (char) (msg[4] ^ 9);
            msg[18] = (char) (msg[19] ^ 0x1a);
            msg[15] = (char) (msg[20] ^ 0x4e);
            msg[21] = (char) (msg[3] ^ 0x1c);
            msg[12] = (char) (msg[23] ^ 2);
            msg[14] = (char) (msg[12] ^ 0xb);
            LogUtil2.error(tag, new String(msg).intern());
            // A fresh zero-length array, not null, signals failure; encryptWithKey tests the
            // length to detect it.
            return new byte[0];
        }
        // The null test has to come before keyBytes.length is read in the next check, or a null
        // key would throw NullPointerException instead of being logged.
        if (keyBytes == null) {
            char[] msg = new char[21];
            msg[2] = (char) (0xffff96fd ^ 0xffff969e);
            msg[9] = (char) (msg[2] ^ 0x43);
            msg[18] = (char) (msg[2] ^ 0x16);
            msg[14] = (char) (msg[9] ^ 0x49);
            msg[20] = (char) (msg[2] ^ 0xf);
            msg[12] = (char) (msg[14] ^ 0x10);
            msg[3] = (char) (msg[2] ^ 0x11);
            msg[7] = (char) (msg[14] ^ 0x49);
            msg[5] = (char) (msg[14] ^ 0x19);
            msg[15] = (char) (msg[2] ^ 0x10);
            msg[4] = (char) (msg[3] ^ 0xb);
            msg[6] = (char) (msg[15] ^ 7);
            msg[17] = (char) (msg[2] ^ 0xd);
            msg[10] = (char) (msg[6] ^ 0x1f);
            msg[8] = (char) (msg[10] ^ 0x5e);
            msg[11] = (char) (msg[2] ^ 6);
            msg[16] = (char) (msg[10] ^ 0x4b);
            msg[13] = (char) (msg[12] ^ 0x59);
            msg[0] = (char) (msg[3] ^ 0x17);
            msg[19] = (char) (msg[7] ^ 0x4c);
            msg[1] = (char) (msg[16] ^ 0x4e);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Only a lower bound is enforced: a key of 16 bytes or more passes, so a 20-byte key gets
        // through here, and any length the cipher itself refuses surfaces later from cipher.init
        // as a GeneralSecurityException caught in encryptBytesWithIv.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[51] = (char) (0xffffd004 ^ 0xffffd077);
            msg[43] = (char) (msg[51] ^ 0x53);
            msg[22] = (char) (msg[51] ^ 0x53);
            msg[12] = (char) (msg[51] ^ 0xa);
            msg[4] = (char) (msg[12] ^ 0);
            msg[41] = (char) (msg[22] ^ 0x41);
            msg[21] = (char) (msg[41] ^ 0x54);
            msg[32] = (char) (msg[4] ^ 0x11);
            msg[8] = (char) (msg[32] ^ 0x5d);
            msg[1] = (char) (msg[8] ^ 0x5b);
            msg[7] = (char) (msg[51] ^ 0x53);
            msg[46] = (char) (msg[7] ^ 0);
            msg[20] = (char) (msg[4] ^ 0x59);
            msg[52] = (char) (msg[21] ^ 0x1b);
            msg[10] = (char) (msg[20] ^ 0x4b);
            msg[47] = (char) (msg[1] ^ 0xc);
            msg[36] = (char) (msg[10] ^ 0x18);
            msg[27] = (char) (msg[32] ^ 4);
            msg[14] = (char) (msg[7] ^ 0x45);
            msg[26] = (char) (msg[22] ^ 0);
            msg[29] = (char) (msg[26] ^ 0x4e);
            msg[3] = (char) (msg[46] ^ 0x52);
            msg[40] = (char) (msg[43] ^ 0x48);
            msg[31] = (char) (msg[43] ^ 0x54);
            msg[23] = (char) (msg[43] ^ 0x4b);
            msg[2] = (char) (msg[7] ^ 0x43);
            msg[11] = (char) (msg[4] ^ 0x1c);
            msg[33] = (char) (msg[36] ^ 0x53);
            msg[28] = (char) (msg[41] ^ 4);
            msg[0] = (char) (msg[12] ^ 0x1c);
            msg[49] = (char) (msg[31] ^ 0);
            msg[17] = (char) (msg[2] ^ 0xc);
            msg[5] = (char) (msg[12] ^ 9);
            msg[30] = (char) (msg[3] ^ 0x15);
            msg[38] = (char) (msg[7] ^ 0);
            msg[19] = (char) (msg[41] ^ 0x5b);
            msg[34] = (char) (msg[28] ^ 9);
            msg[18] = (char) (msg[43] ^ 0x52);
            msg[50] = (char) (msg[2] ^ 6);
            msg[42] = (char) (msg[30] ^ 9);
            msg[37] = (char) (msg[10] ^ 0x18);
            msg[48] = (char) (msg[52] ^ 0x57);
            msg[25] = (char) (msg[50] ^ 0x1c);
            msg[39] = (char) (msg[47] ^ 0x16);
            msg[35] = (char) (msg[49] ^ 0x11);
            msg[6] = (char) (msg[36] ^ 7);
            msg[44] = (char) (msg[11] ^ 0x54);
            msg[45] = (char) (msg[6] ^ 0x42);
            msg[13] = (char) (msg[11] ^ 0x45);
            msg[24] = (char) (msg[32] ^ 0xd);
            msg[15] = (char) (msg[44] ^ 0x43);
            msg[9] = (char) (msg[13] ^ 0);
            msg[16] = (char) (msg[40] ^ 0x1a);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // A null IV is rejected before iv.length is read by the next check, for the same reason as
        // the key.
        if (iv == null) {
            char[] msg = new char[20];
            msg[13] = (char) (0xfffff4de ^ 0xfffff4b7);
            msg[14] = (char) (msg[13] ^ 0x1a);
            msg[10] = (char) (msg[14] ^ 0x1a);
            msg[18] = (char) (msg[10] ^ 5);
            msg[7] = (char) (msg[10] ^ 0x49);
            msg[17] = (char) (msg[18] ^ 0x19);
            msg[12] = (char) (msg[13] ^ 0x49);
            msg[19] = (char) (msg[12] ^ 0x4c);
            msg[16] = (char) (msg[14] ^ 0x1d);
            msg[2] = (char) (msg[19] ^ 0xf);
            msg[4] = (char) (msg[12] ^ 0x59);
            msg[8] = (char) (msg[17] ^ 0x40);
            msg[11] = (char) (msg[7] ^ 0x56);
            msg[9] = (char) (msg[14] ^ 0x53);
            msg[0] = (char) (msg[16] ^ 0xb);
            msg[3] = (char) (msg[19] ^ 0x1e);
            msg[1] = (char) (msg[4] ^ 0x17);
            msg[15] = (char) (msg[12] ^ 0);
            msg[6] = (char) (msg[14] ^ 7);
            msg[5] = (char) (msg[14] ^ 3);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Twelve bytes is the smallest IV accepted and longer ones pass whole into
        // GCMParameterSpec. encryptWithKey asks EncryptUtil for 12 bytes, and decryptWithKey takes
        // exactly 24 hex characters as the IV, so only a 12-byte IV round-trips through the string
        // format.
        if (iv.length < 12) {
            char[] msg = new char[51];
            msg[14] = (char) (0xffffd427 ^ 0xffffd455);
            msg[4] = (char) (msg[14] ^ 0xb);
            msg[5] = (char) (msg[4] ^ 9);
            msg[36] = (char) (msg[14] ^ 0x52);
            msg[16] = (char) (msg[36] ^ 0x4f);
            msg[13] = (char) (msg[36] ^ 0x45);
            msg[31] = (char) (msg[16] ^ 0x4f);
            msg[50] = (char) (msg[4] ^ 0x57);
            msg[42] = (char) (msg[5] ^ 0x41);
            msg[48] = (char) (msg[5] ^ 0x15);
            msg[30] = (char) (msg[16] ^ 7);
            msg[32] = (char) (msg[4] ^ 0x15);
            msg[17] = (char) (msg[14] ^ 0);
            msg[47] = (char) (msg[13] ^ 0x11);
            msg[24] = (char) (msg[50] ^ 0xe);
            msg[28] = (char) (msg[24] ^ 0x47);
            msg[40] = (char) (msg[30] ^ 6);
            msg[43] = (char) (msg[47] ^ 0x42);
            msg[2] = (char) (msg[42] ^ 0x52);
            msg[41] = (char) (msg[36] ^ 0);
            msg[0] = (char) (msg[28] ^ 2);
            msg[25] = (char) (msg[5] ^ 0x1c);
            msg[18] = (char) (msg[25] ^ 0x56);
            msg[3] = (char) (msg[30] ^ 0x1a);
            msg[49] = (char) (msg[36] ^ 0x53);
            msg[12] = (char) (msg[13] ^ 0x45);
            msg[44] = (char) (msg[17] ^ 0x52);
            msg[34] = (char) (msg[4] ^ 0xa);
            msg[22] = (char) (msg[28] ^ 0xe);
            msg[21] = (char) (msg[14] ^ 0x52);
            msg[33] = (char) (msg[3] ^ 0x17);
            msg[39] = (char) (msg[43] ^ 0x57);
            msg[7] = (char) (msg[40] ^ 0x4e);
            msg[37] = (char) (msg[0] ^ 0x11);
            msg[27] = (char) (msg[3] ^ 0x1c);
            msg[1] = (char) (msg[4] ^ 0x17);
            msg[10] = (char) (msg[34] ^ 0x1a);
            msg[35] = (char) (msg[50] ^ 0x5d);
            msg[6] = (char) (msg[48] ^ 0x11);
            msg[19] = (char) (msg[2] ^ 0x43);
            msg[45] = (char) (msg[39] ^ 3);
            msg[11] = (char) (msg[19] ^ 0x56);
            msg[9] = (char) (msg[22] ^ 0x49);
            msg[8] = (char) (msg[24] ^ 0x15);
            msg[29] = (char) (msg[48] ^ 0x11);
            msg[38] = (char) (msg[16] ^ 7);
            msg[23] = (char) (msg[4] ^ 0xf);
            msg[46] = (char) (msg[6] ^ 0xd);
            msg[26] = (char) (msg[1] ^ 0xb);
            msg[15] = (char) (msg[37] ^ 6);
            msg[20] = (char) (msg[9] ^ 0x15);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Availability is consulted only after all argument checks pass, so a bad argument is
        // reported in preference to an unavailable GCM path.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[25] = (char) (0x8b9 ^ 0x8d6);
            msg[36] = (char) (msg[25] ^ 7);
            msg[39] = (char) (msg[36] ^ 0x48);
            msg[20] = (char) (msg[36] ^ 1);
            msg[11] = (char) (msg[25] ^ 0x1a);
            msg[8] = (char) (msg[25] ^ 0x5a);
            msg[16] = (char) (msg[8] ^ 0x43);
            msg[4] = (char) (msg[8] ^ 0x4c);
            msg[38] = (char) (msg[36] ^ 6);
            msg[21] = (char) (msg[38] ^ 1);
            msg[13] = (char) (msg[36] ^ 4);
            msg[28] = (char) (msg[25] ^ 7);
            msg[30] = (char) (msg[8] ^ 0x52);
            msg[31] = (char) (msg[8] ^ 0x5d);
            msg[35] = (char) (msg[36] ^ 0x1c);
            msg[10] = (char) (msg[36] ^ 0xa);
            msg[9] = (char) (msg[13] ^ 0x4c);
            msg[19] = (char) (msg[38] ^ 0x1d);
            msg[2] = (char) (msg[30] ^ 4);
            msg[17] = (char) (msg[20] ^ 0xc);
            msg[3] = (char) (msg[16] ^ 4);
            msg[6] = (char) (msg[39] ^ 0x54);
            msg[33] = (char) (msg[8] ^ 0x47);
            msg[12] = (char) (msg[36] ^ 1);
            msg[29] = (char) (msg[17] ^ 0xc);
            msg[1] = (char) (msg[30] ^ 9);
            msg[14] = (char) (msg[38] ^ 0xa);
            msg[5] = (char) (msg[38] ^ 0x1e);
            msg[37] = (char) (msg[8] ^ 0x54);
            msg[32] = (char) (msg[19] ^ 0x16);
            msg[18] = (char) (msg[8] ^ 0x47);
            msg[27] = (char) (msg[39] ^ 0);
            msg[22] = (char) (msg[20] ^ 7);
            msg[15] = (char) (msg[30] ^ 0x47);
            msg[41] = (char) (msg[21] ^ 0x56);
            msg[40] = (char) (msg[3] ^ 0x43);
            msg[26] = (char) (msg[40] ^ 0x45);
            msg[7] = (char) (msg[17] ^ 0x45);
            msg[24] = (char) (msg[32] ^ 0xb);
            msg[34] = (char) (msg[17] ^ 0x45);
            msg[0] = (char) (msg[36] ^ 0xd);
            msg[23] = (char) (msg[37] ^ 0x41);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Only UnsupportedEncodingException is caught here; failures inside encryptBytesWithIv are
        // already converted to a zero-length array there, so its return value is passed straight
        // back.
        try {
            // The charset name is built into a five-character array at run time and passed by name
            // to String.getBytes, which is what can raise UnsupportedEncodingException.
            // decryptWithKey decodes with a charset name built the same way, and the two must name
            // the same charset for text to come back unchanged.
            char[] charsetChars = new char[5];
            charsetChars[4] = (char) (0x42 ^ 0x7a);
            charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
            charsetChars[0] = (char) (charsetChars[4] ^ 0x6d);
            charsetChars[3] = (char) (charsetChars[4] ^ 0x15);
            charsetChars[1] = (char) (charsetChars[3] ^ 0x79);
            // The bytes handed on hold the text in that charset, so their count, not the String's
            // length, decides the size of the cipher output.
            return encryptBytesWithIv(srcData.getBytes(new String(charsetChars).intern()), keyBytes, iv);
        } catch (UnsupportedEncodingException e) {
            char[] msg = new char[22];
            msg[19] = (char) (0x54e4 ^ 0x5496);
            msg[4] = (char) (msg[19] ^ 0x17);
            msg[8] = (char) (msg[4] ^ 0x1c);
            msg[10] = (char) (msg[19] ^ 6);
            msg[18] = (char) (msg[10] ^ 6);
            msg[11] = (char) (msg[4] ^ 0x45);
            msg[0] = (char) (msg[10] ^ 0x33);
            msg[12] = (char) (msg[18] ^ 0x16);
            msg[6] = (char) (msg[11] ^ 0x43);
            msg[16] = (char) (msg[10] ^ 0x54);
            msg[14] = (char) (msg[4] ^ 0x11);
            msg[1] = (char) (msg[10] ^ 0x37);
            msg[7] = (char) (msg[19] ^ 0);
            msg[13] = (char) (msg[11] ^ 0x41);
            msg[5] = (char) (msg[1] ^ 0x2d);
            msg[2] = (char) (msg[16] ^ 0x6d);
            msg[3] = (char) (msg[10] ^ 0x54);
            msg[9] = (char) (msg[14] ^ 4);
            msg[20] = (char) (msg[19] ^ 0x1d);
            msg[21] = (char) (msg[11] ^ 0x52);
            msg[17] = (char) (msg[4] ^ 0);
            msg[15] = (char) (msg[2] ^ 0x2c);
            // Prefix text plus the exception message is logged, and the zero-length array that
            // follows lets encryptWithKey report this failure the same way as the others.
            LogUtil2.error(tag, new String(msg).intern() + e.getMessage());
            return new byte[0];
        }
    }

    // The first 24 hex characters hold the 12-byte IV.
    private static String getIvPart(String encryptedData) {
        // Same length rule as getCipherPart: null, empty or anything shorter than 24 characters
        // cannot hold the IV part. A 40-character input yields its first 24 characters here and
        // its last 16 from getCipherPart.
        if (!TextUtils.isEmpty(encryptedData) && encryptedData.length() >= 24) {
            return encryptedData.substring(0, 24);
        }
        // On the failure path a separate three-character tag is computed for the log line; unlike
        // getCipherPart, this helper logs before returning empty.
        char[] tagChars = new char[3];
        tagChars[2] = (char) (0xffffcdb0 ^ 0xffffcdfd);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        tagChars[1] = (char) (tagChars[0] ^ 4);
        String tag = new String(tagChars).intern();
        char[] msg = new char[14];
        msg[0] = (char) (0xfffff2e0 ^ 0xfffff2a9);
        msg[4] = (char) (msg[0] ^ 0x3a);
        msg[9] = (char) (msg[0] ^ 0x28);
        msg[3] = (char) (msg[4] ^ 0x1a);
        msg[11] = (char) (msg[4] ^ 0x1a);
        msg[5] = (char) (msg[9] ^ 0x41);
        msg[7] = (char) (msg[3] ^ 7);
        msg[2] = (char) (msg[3] ^ 0x49);
        msg[12] = (char) (msg[9] ^ 5);
        msg[6] = (char) (msg[3] ^ 0);
        msg[8] = (char) (msg[3] ^ 0x1f);
        msg[13] = (char) (msg[5] ^ 0xe);
        msg[1] = (char) (msg[6] ^ 0x3f);
        msg[10] = (char) (msg[6] ^ 5);
        // decryptWithKey logs again when it sees the empty IV part, so one short input produces
        // two log lines, this one and the caller's.
        LogUtil2.error(tag, new String(msg).intern());
        // The interned empty string returned here is what decryptWithKey tests with
        // TextUtils.isEmpty to stop before any hex decoding.
        char[] emptyChars = new char[0];
        return new String(emptyChars).intern();
    }

    /**
     * Returns everything after the first 12 bytes as a new array, leaving the caller's array
     * untouched.
     */
    private static byte[] getCipherBytes(byte[] encryptedBytes) {
        // The caller must ensure at least 12 bytes: with 11 the size would be -1 and array
        // creation would throw NegativeArraySizeException. A 40-byte input gives 28 bytes; exactly
        // 12 gives an empty array.
        byte[] cipherBytes = new byte[encryptedBytes.length - 12];
        System.arraycopy(encryptedBytes, 12, cipherBytes, 0, encryptedBytes.length - 12);
        return cipherBytes;
    }

    // The first 12 bytes hold the IV.
    private static byte[] getIvBytes(byte[] encryptedBytes) {
        // Copies bytes 0 to 11 into a new 12-byte array; System.arraycopy throws
        // IndexOutOfBoundsException on a shorter source, which decryptBytesWithKey's length guard
        // prevents.
        byte[] ivBytes = new byte[12];
        System.arraycopy(encryptedBytes, 0, ivBytes, 0, 12);
        return ivBytes;
    }

    /**
     * Hex-key entry point for decryption: it validates the data string and the key string, decodes
     * the key with HexUtil, checks the decoded length and passes both to decryptWithKey, which
     * does the splitting and Cipher work. A wrong key, altered data and malformed input all give
     * the same empty string; only the log tells them apart.
     */
    public static String decryptString(String encryptedData, String keyHex) {
        boolean empty = TextUtils.isEmpty(encryptedData);
        // The empty result is prepared once up front and returned from every failure branch below.
        char[] emptyChars = new char[0];
        String emptyResult = new String(emptyChars).intern();
        // Tag slot 0 comes from the constant, then slot 2 from slot 0 and slot 1 from slot 2, so
        // this order of assignments is required.
        char[] tagChars = new char[3];
        tagChars[0] = (char) (0xffffce4f ^ 0xffffce08);
        tagChars[2] = (char) (tagChars[0] ^ 0xa);
        tagChars[1] = (char) (tagChars[2] ^ 0xe);
        String tag = new String(tagChars).intern();
        // Null counts as empty through TextUtils.isEmpty; the key string is not examined when
        // there is no data.
        if (empty) {
            char[] msg = new char[25];
            msg[18] = (char) (0x6cee ^ 0x6c87);
            msg[8] = (char) (msg[18] ^ 0x58);
            msg[0] = (char) (msg[8] ^ 0x55);
            msg[16] = (char) (msg[8] ^ 0x45);
            msg[11] = (char) (msg[0] ^ 0xb);
            msg[19] = (char) (msg[16] ^ 7);
            msg[5] = (char) (msg[18] ^ 0x19);
            msg[10] = (char) (msg[16] ^ 0x17);
            msg[2] = (char) (msg[16] ^ 0x17);
            msg[23] = (char) (msg[8] ^ 0x5d);
            msg[1] = (char) (msg[11] ^ 0xa);
            msg[7] = (char) (msg[2] ^ 0x43);
            msg[14] = (char) (msg[18] ^ 0xc);
            msg[6] = (char) (msg[10] ^ 0x17);
            msg[15] = (char) (msg[7] ^ 0x4e);
            msg[9] = (char) (msg[1] ^ 0x45);
            msg[17] = (char) (msg[0] ^ 0x44);
            msg[22] = (char) (msg[0] ^ 0x11);
            msg[12] = (char) (msg[15] ^ 0);
            msg[4] = (char) (msg[23] ^ 0x15);
            msg[24] = (char) (msg[14] ^ 9);
            msg[3] = (char) (msg[23] ^ 0x1e);
            msg[13] = (char) (msg[7] ^ 0x54);
            msg[21] = (char) (msg[8] ^ 0x5f);
            msg[20] = (char) (msg[6] ^ 0x54);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // A null or empty key string is rejected before hex decoding, so HexUtil never receives
        // either.
        if (TextUtils.isEmpty(keyHex)) {
            char[] msg = new char[21];
            msg[0] = (char) (0x30c1 ^ 0x30a5);
            msg[14] = (char) (msg[0] ^ 0xd);
            msg[9] = (char) (msg[14] ^ 0x49);
            msg[12] = (char) (msg[14] ^ 0x10);
            msg[18] = (char) (msg[12] ^ 0xc);
            msg[5] = (char) (msg[12] ^ 9);
            msg[19] = (char) (msg[18] ^ 0x19);
            msg[8] = (char) (msg[5] ^ 0x41);
            msg[17] = (char) (msg[19] ^ 2);
            msg[1] = (char) (msg[19] ^ 9);
            msg[4] = (char) (msg[12] ^ 0);
            msg[2] = (char) (msg[8] ^ 0x52);
            msg[11] = (char) (msg[18] ^ 0x10);
            msg[7] = (char) (msg[8] ^ 0x11);
            msg[20] = (char) (msg[4] ^ 0x15);
            msg[15] = (char) (msg[5] ^ 3);
            msg[16] = (char) (msg[19] ^ 0x4c);
            msg[3] = (char) (msg[20] ^ 0x1e);
            msg[6] = (char) (msg[11] ^ 0x11);
            msg[13] = (char) (msg[7] ^ 0);
            msg[10] = (char) (msg[2] ^ 8);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // The availability check comes before key decoding, so no hex work is done when the GCM
        // path is reported unavailable.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[17] = (char) (0xffffe4fa ^ 0xffffe49f);
            msg[22] = (char) (msg[17] ^ 0xb);
            msg[27] = (char) (msg[22] ^ 0x4e);
            msg[26] = (char) (msg[17] ^ 0x11);
            msg[13] = (char) (msg[26] ^ 0x18);
            msg[2] = (char) (msg[13] ^ 0xf);
            msg[39] = (char) (msg[26] ^ 0x54);
            msg[31] = (char) (msg[2] ^ 0xb);
            msg[21] = (char) (msg[39] ^ 0x4f);
            msg[37] = (char) (msg[17] ^ 4);
            msg[8] = (char) (msg[27] ^ 0x11);
            msg[32] = (char) (msg[17] ^ 0);
            msg[25] = (char) (msg[39] ^ 0x4f);
            msg[0] = (char) (msg[13] ^ 8);
            msg[19] = (char) (msg[25] ^ 0x1c);
            msg[20] = (char) (msg[13] ^ 5);
            msg[6] = (char) (msg[2] ^ 0x17);
            msg[3] = (char) (msg[26] ^ 6);
            msg[38] = (char) (msg[27] ^ 0x4e);
            msg[5] = (char) (msg[13] ^ 0x1c);
            msg[35] = (char) (msg[3] ^ 6);
            msg[41] = (char) (msg[3] ^ 0x4b);
            msg[15] = (char) (msg[6] ^ 0x54);
            msg[9] = (char) (msg[8] ^ 0x11);
            msg[33] = (char) (msg[0] ^ 0x16);
            msg[7] = (char) (msg[20] ^ 0x49);
            msg[1] = (char) (msg[13] ^ 9);
            msg[12] = (char) (msg[1] ^ 0xc);
            msg[16] = (char) (msg[26] ^ 2);
            msg[14] = (char) (msg[15] ^ 0x44);
            msg[29] = (char) (msg[35] ^ 0x1d);
            msg[10] = (char) (msg[15] ^ 0x42);
            msg[4] = (char) (msg[2] ^ 0x1a);
            msg[36] = (char) (msg[33] ^ 0x1a);
            msg[30] = (char) (msg[26] ^ 0x13);
            msg[40] = (char) (msg[33] ^ 0x43);
            msg[28] = (char) (msg[4] ^ 0x11);
            msg[34] = (char) (msg[13] ^ 0x4c);
            msg[11] = (char) (msg[31] ^ 0x1d);
            msg[24] = (char) (msg[2] ^ 0xd);
            msg[18] = (char) (msg[20] ^ 0x1b);
            msg[23] = (char) (msg[26] ^ 0x54);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // The key arrives as hex text and is converted to raw bytes here; the check that follows
        // measures the decoded bytes, not the string.
        byte[] keyBytes = HexUtil.hexStr2ByteArray(keyHex);
        // Fewer than 16 decoded bytes is refused. At two hex characters per byte, a 30-character
        // key string gives 15 bytes and stops here, while a 32-character one gives 16 and
        // continues.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[4] = (char) (0xffff86fe ^ 0xffff8687);
            msg[13] = (char) (msg[4] ^ 0x59);
            msg[15] = (char) (msg[13] ^ 0x52);
            msg[23] = (char) (msg[13] ^ 0x4b);
            msg[44] = (char) (msg[13] ^ 0x11);
            msg[52] = (char) (msg[23] ^ 0x45);
            msg[19] = (char) (msg[23] ^ 0x51);
            msg[47] = (char) (msg[13] ^ 0x42);
            msg[0] = (char) (msg[52] ^ 0x4a);
            msg[21] = (char) (msg[0] ^ 0x55);
            msg[14] = (char) (msg[52] ^ 0x4b);
            msg[6] = (char) (msg[44] ^ 0x45);
            msg[36] = (char) (msg[23] ^ 0x18);
            msg[11] = (char) (msg[47] ^ 7);
            msg[34] = (char) (msg[0] ^ 8);
            msg[45] = (char) (msg[6] ^ 0x42);
            msg[17] = (char) (msg[14] ^ 0xa);
            msg[49] = (char) (msg[23] ^ 0x1f);
            msg[51] = (char) (msg[13] ^ 0x53);
            msg[10] = (char) (msg[6] ^ 0x1f);
            msg[32] = (char) (msg[10] ^ 3);
            msg[31] = (char) (msg[34] ^ 0x18);
            msg[43] = (char) (msg[21] ^ 0x11);
            msg[26] = (char) (msg[31] ^ 0x54);
            msg[42] = (char) (msg[6] ^ 0x1a);
            msg[22] = (char) (msg[34] ^ 0x4c);
            msg[28] = (char) (msg[43] ^ 0x45);
            msg[37] = (char) (msg[10] ^ 0x18);
            msg[12] = (char) (msg[52] ^ 0x57);
            msg[25] = (char) (msg[42] ^ 0x17);
            msg[46] = (char) (msg[13] ^ 0);
            msg[16] = (char) (msg[11] ^ 0x17);
            msg[50] = (char) (msg[15] ^ 0x17);
            msg[3] = (char) (msg[10] ^ 0x19);
            msg[38] = (char) (msg[50] ^ 0x45);
            msg[29] = (char) (msg[25] ^ 0x17);
            msg[41] = (char) (msg[26] ^ 0x41);
            msg[27] = (char) (msg[50] ^ 9);
            msg[2] = (char) (msg[0] ^ 7);
            msg[40] = (char) (msg[37] ^ 0x1b);
            msg[33] = (char) (msg[16] ^ 0x52);
            msg[5] = (char) (msg[47] ^ 0x12);
            msg[35] = (char) (msg[51] ^ 0x16);
            msg[1] = (char) (msg[29] ^ 0xb);
            msg[20] = (char) (msg[52] ^ 0xe);
            msg[7] = (char) (msg[12] ^ 0x59);
            msg[24] = (char) (msg[14] ^ 0);
            msg[8] = (char) (msg[2] ^ 0x52);
            msg[39] = (char) (msg[3] ^ 6);
            msg[30] = (char) (msg[42] ^ 9);
            msg[18] = (char) (msg[25] ^ 0xb);
            msg[48] = (char) (msg[8] ^ 0x48);
            msg[9] = (char) (msg[21] ^ 0x11);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // decryptWithKey repeats the empty-data, key and availability checks on the decoded bytes
        // before decrypting, so those tests run twice on this path.
        return decryptWithKey(encryptedData, keyBytes);
    }

    /**
     * Decrypts the string layout produced by encryptWithKey: the first 24 characters are decoded
     * from hex into the IV, the rest into the cipher bytes, and the Cipher runs in decrypt mode
     * with a 128-bit-tag GCM spec. The plaintext bytes become a String through a charset named at
     * run time. Crypto exceptions, charset errors and NullPointerException are all caught, logged
     * with their message and mapped to the empty string.
     */
    public static String decryptWithKey(String encryptedData, byte[] keyBytes) {
        boolean empty = TextUtils.isEmpty(encryptedData);
        char[] emptyChars = new char[0];
        String emptyResult = new String(emptyChars).intern();
        char[] tagChars = new char[3];
        tagChars[1] = (char) (0x7e8a ^ 0x7ec9);
        tagChars[0] = (char) (tagChars[1] ^ 4);
        tagChars[2] = (char) (tagChars[0] ^ 0xa);
        String tag = new String(tagChars).intern();
        // Missing data is checked before the key, so this path never touches keyBytes when there
        // is nothing to decrypt.
        if (empty) {
            char[] msg = new char[25];
            msg[11] = (char) (0xffff929c ^ 0xffff92f3);
            msg[19] = (char) (msg[11] ^ 0x1c);
            msg[6] = (char) (msg[11] ^ 0x1b);
            msg[16] = (char) (msg[19] ^ 7);
            msg[12] = (char) (msg[19] ^ 0x1d);
            msg[7] = (char) (msg[6] ^ 0x54);
            msg[23] = (char) (msg[11] ^ 3);
            msg[18] = (char) (msg[7] ^ 0x49);
            msg[20] = (char) (msg[16] ^ 0x54);
            msg[22] = (char) (msg[12] ^ 0x1b);
            msg[8] = (char) (msg[11] ^ 0x5d);
            msg[1] = (char) (msg[11] ^ 0xa);
            msg[24] = (char) (msg[18] ^ 5);
            msg[3] = (char) (msg[19] ^ 1);
            msg[15] = (char) (msg[19] ^ 0x1d);
            msg[9] = (char) (msg[24] ^ 0x4c);
            msg[13] = (char) (msg[20] ^ 0x54);
            msg[14] = (char) (msg[12] ^ 0xb);
            msg[0] = (char) (msg[19] ^ 0x17);
            msg[10] = (char) (msg[1] ^ 6);
            msg[4] = (char) (msg[13] ^ 0xd);
            msg[21] = (char) (msg[3] ^ 0x1c);
            msg[2] = (char) (msg[4] ^ 0x1a);
            msg[5] = (char) (msg[19] ^ 3);
            msg[17] = (char) (msg[12] ^ 0x4e);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Must precede the length test below, which dereferences keyBytes.
        if (keyBytes == null) {
            char[] msg = new char[21];
            msg[17] = (char) (0xffffcb73 ^ 0xffffcb1d);
            msg[15] = (char) (msg[17] ^ 0x1d);
            msg[4] = (char) (msg[15] ^ 0xa);
            msg[1] = (char) (msg[4] ^ 0x1c);
            msg[14] = (char) (msg[15] ^ 0x1a);
            msg[2] = (char) (msg[15] ^ 0x10);
            msg[12] = (char) (msg[17] ^ 0x17);
            msg[19] = (char) (msg[15] ^ 0x1f);
            msg[6] = (char) (msg[15] ^ 7);
            msg[0] = (char) (msg[19] ^ 8);
            msg[5] = (char) (msg[1] ^ 0x15);
            msg[10] = (char) (msg[19] ^ 7);
            msg[8] = (char) (msg[4] ^ 0x4b);
            msg[9] = (char) (msg[5] ^ 0x50);
            msg[7] = (char) (msg[5] ^ 0x50);
            msg[3] = (char) (msg[14] ^ 0x1b);
            msg[20] = (char) (msg[0] ^ 8);
            msg[16] = (char) (msg[12] ^ 0x59);
            msg[11] = (char) (msg[17] ^ 0xb);
            msg[13] = (char) (msg[17] ^ 0x4e);
            msg[18] = (char) (msg[10] ^ 0x1e);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Same 16-byte floor as the encrypt side; a key that passes here but has a length the
        // cipher refuses fails in cipher.init and ends in the catch block.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[48] = (char) (0xffffcba0 ^ 0xffffcbd9);
            msg[51] = (char) (msg[48] ^ 0xa);
            msg[33] = (char) (msg[48] ^ 0x59);
            msg[19] = (char) (msg[48] ^ 0x43);
            msg[27] = (char) (msg[19] ^ 0x56);
            msg[3] = (char) (msg[33] ^ 0x52);
            msg[28] = (char) (msg[33] ^ 0x45);
            msg[41] = (char) (msg[27] ^ 0xd);
            msg[16] = (char) (msg[19] ^ 0x48);
            msg[2] = (char) (msg[51] ^ 0x10);
            msg[22] = (char) (msg[16] ^ 0x52);
            msg[44] = (char) (msg[51] ^ 0x42);
            msg[46] = (char) (msg[19] ^ 0x1a);
            msg[25] = (char) (msg[16] ^ 0xb);
            msg[1] = (char) (msg[33] ^ 0x45);
            msg[23] = (char) (msg[25] ^ 0x12);
            msg[18] = (char) (msg[3] ^ 0);
            msg[40] = (char) (msg[44] ^ 0x59);
            msg[11] = (char) (msg[27] ^ 9);
            msg[17] = (char) (msg[16] ^ 0x1d);
            msg[14] = (char) (msg[18] ^ 0x17);
            msg[6] = (char) (msg[44] ^ 0x45);
            msg[7] = (char) (msg[44] ^ 0x11);
            msg[42] = (char) (msg[6] ^ 0x1a);
            msg[47] = (char) (msg[1] ^ 7);
            msg[8] = (char) (msg[44] ^ 3);
            msg[9] = (char) (msg[28] ^ 0x45);
            msg[26] = (char) (msg[47] ^ 0x42);
            msg[38] = (char) (msg[40] ^ 0x48);
            msg[29] = (char) (msg[44] ^ 0x5f);
            msg[0] = (char) (msg[17] ^ 0xb);
            msg[49] = (char) (msg[14] ^ 0x11);
            msg[43] = (char) (msg[23] ^ 0x4b);
            msg[12] = (char) (msg[43] ^ 0x59);
            msg[20] = (char) (msg[41] ^ 0x41);
            msg[52] = (char) (msg[22] ^ 0xe);
            msg[39] = (char) (msg[33] ^ 0x54);
            msg[36] = (char) (msg[11] ^ 0x16);
            msg[5] = (char) (msg[26] ^ 0x50);
            msg[30] = (char) (msg[38] ^ 0x47);
            msg[21] = (char) (msg[42] ^ 0x5c);
            msg[45] = (char) (msg[33] ^ 0x16);
            msg[50] = (char) (msg[29] ^ 0xb);
            msg[15] = (char) (msg[25] ^ 0xb);
            msg[35] = (char) (msg[23] ^ 0xe);
            msg[37] = (char) (msg[5] ^ 3);
            msg[32] = (char) (msg[38] ^ 0x48);
            msg[31] = (char) (msg[23] ^ 0x1f);
            msg[34] = (char) (msg[1] ^ 9);
            msg[10] = (char) (msg[6] ^ 0x1f);
            msg[24] = (char) (msg[16] ^ 0x17);
            msg[4] = (char) (msg[47] ^ 0x1b);
            msg[13] = (char) (msg[15] ^ 0x52);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Availability is checked after all key checks, so a bad key is reported first.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[22] = (char) (0x6cdb ^ 0x6cb5);
            msg[5] = (char) (msg[22] ^ 0x1e);
            msg[15] = (char) (msg[5] ^ 0x50);
            msg[13] = (char) (msg[15] ^ 0x4c);
            msg[10] = (char) (msg[13] ^ 0xe);
            msg[2] = (char) (msg[5] ^ 0x13);
            msg[6] = (char) (msg[22] ^ 0x1a);
            msg[4] = (char) (msg[2] ^ 0x1a);
            msg[20] = (char) (msg[6] ^ 0x1d);
            msg[40] = (char) (msg[13] ^ 0x5d);
            msg[31] = (char) (msg[10] ^ 0xa);
            msg[9] = (char) (msg[20] ^ 0x49);
            msg[3] = (char) (msg[40] ^ 0x43);
            msg[7] = (char) (msg[22] ^ 0x4e);
            msg[29] = (char) (msg[22] ^ 7);
            msg[34] = (char) (msg[40] ^ 0x11);
            msg[27] = (char) (msg[10] ^ 0x42);
            msg[23] = (char) (msg[31] ^ 0x48);
            msg[41] = (char) (msg[15] ^ 0x19);
            msg[16] = (char) (msg[27] ^ 0x56);
            msg[30] = (char) (msg[2] ^ 4);
            msg[26] = (char) (msg[23] ^ 0x54);
            msg[18] = (char) (msg[22] ^ 0x1c);
            msg[14] = (char) (msg[22] ^ 0xa);
            msg[17] = (char) (msg[27] ^ 0x45);
            msg[25] = (char) (msg[17] ^ 0xa);
            msg[38] = (char) (msg[5] ^ 0x1e);
            msg[28] = (char) (msg[9] ^ 0x48);
            msg[35] = (char) (msg[14] ^ 0x10);
            msg[32] = (char) (msg[4] ^ 0x1c);
            msg[11] = (char) (msg[35] ^ 1);
            msg[8] = (char) (msg[40] ^ 3);
            msg[37] = (char) (msg[9] ^ 0x41);
            msg[12] = (char) (msg[8] ^ 0x5b);
            msg[0] = (char) (msg[31] ^ 0xc);
            msg[24] = (char) (msg[14] ^ 0xa);
            msg[33] = (char) (msg[37] ^ 0x13);
            msg[1] = (char) (msg[2] ^ 6);
            msg[39] = (char) (msg[41] ^ 0x19);
            msg[19] = (char) (msg[17] ^ 0x16);
            msg[36] = (char) (msg[33] ^ 0x1a);
            msg[21] = (char) (msg[30] ^ 8);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Every step that can throw a crypto or encoding exception sits in this one try block; a
        // failure at any step leaves through the shared catch.
        try {
            // The key algorithm name is a three-character string built at run time; it is the name
            // SecretKeySpec records for the raw key bytes.
            char[] algorithmChars = new char[3];
            algorithmChars[2] = (char) (0x2e15 ^ 0x2e46);
            algorithmChars[0] = (char) (algorithmChars[2] ^ 0x12);
            algorithmChars[1] = (char) (algorithmChars[0] ^ 4);
            String algorithm = new String(algorithmChars).intern();
            // keyBytes is wrapped as given; validation beyond the 16-byte floor is left to
            // cipher.init.
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            // The seventeen-character transformation name for Cipher.getInstance is built on each
            // call as well; an unknown name makes getInstance throw NoSuchAlgorithmException or
            // NoSuchPaddingException, both GeneralSecurityExceptions caught below.
            char[] transformationChars = new char[17];
            transformationChars[5] = (char) (0x541f ^ 0x545c);
            transformationChars[6] = (char) (transformationChars[5] ^ 0xe);
            transformationChars[9] = (char) (transformationChars[6] ^ 0x22);
            transformationChars[15] = (char) (transformationChars[6] ^ 0x23);
            transformationChars[3] = (char) (transformationChars[5] ^ 0x6c);
            transformationChars[8] = (char) (transformationChars[9] ^ 0x21);
            transformationChars[2] = (char) (transformationChars[6] ^ 0x1e);
            transformationChars[11] = (char) (transformationChars[3] ^ 0x4e);
            transformationChars[14] = (char) (transformationChars[9] ^ 6);
            transformationChars[0] = (char) (transformationChars[2] ^ 0x12);
            transformationChars[10] = (char) (transformationChars[15] ^ 0x3e);
            transformationChars[13] = (char) (transformationChars[3] ^ 0x4b);
            transformationChars[16] = (char) (transformationChars[11] ^ 6);
            transformationChars[12] = (char) (transformationChars[0] ^ 0x25);
            transformationChars[4] = (char) (transformationChars[5] ^ 4);
            transformationChars[1] = (char) (transformationChars[12] ^ 0x21);
            transformationChars[7] = (char) (transformationChars[4] ^ 0x68);
            // The Cipher is obtained before the input is split, so getInstance runs even for input
            // that is then rejected as too short.
            Cipher cipher = Cipher.getInstance(new String(transformationChars).intern());
            // Both parts come from the same string: for a 90-character input, ivHex gets
            // characters 0 to 23 and cipherHex the remaining 66.
            String ivHex = getIvPart(encryptedData);
            String cipherHex = getCipherPart(encryptedData);
            // An empty IV part means the input was shorter than 24 characters; getIvPart has
            // already logged, and this branch logs its own message before returning.
            if (TextUtils.isEmpty(ivHex)) {
                char[] msg = new char[20];
                msg[16] = (char) (0x6740 ^ 0x672e);
                msg[7] = (char) (msg[16] ^ 0x4e);
                msg[14] = (char) (msg[7] ^ 0x53);
                msg[9] = (char) (msg[7] ^ 0);
                msg[1] = (char) (msg[9] ^ 0x45);
                msg[5] = (char) (msg[16] ^ 0x1e);
                msg[4] = (char) (msg[1] ^ 0x1c);
                msg[12] = (char) (msg[1] ^ 0x45);
                msg[0] = (char) (msg[4] ^ 0x1d);
                msg[15] = (char) (msg[1] ^ 0x45);
                msg[2] = (char) (msg[7] ^ 0x43);
                msg[19] = (char) (msg[12] ^ 0x4c);
                msg[10] = (char) (msg[14] ^ 0x1a);
                msg[18] = (char) (msg[12] ^ 0x4c);
                msg[11] = (char) (msg[9] ^ 0x56);
                msg[17] = (char) (msg[10] ^ 0x1c);
                msg[8] = (char) (msg[15] ^ 0x12);
                msg[3] = (char) (msg[4] ^ 0xb);
                msg[6] = (char) (msg[15] ^ 0x54);
                msg[13] = (char) (msg[4] ^ 0x10);
                LogUtil2.error(tag, new String(msg).intern());
                return emptyResult;
            }
            // Reached when the input is exactly 24 characters, an IV part with nothing after it;
            // anything shorter has already returned at the IV check above.
            if (TextUtils.isEmpty(cipherHex)) {
                char[] msg = new char[33];
                msg[32] = (char) (0xffff8e91 ^ 0xffff8efd);
                msg[2] = (char) (msg[32] ^ 0xf);
                msg[1] = (char) (msg[32] ^ 9);
                msg[25] = (char) (msg[1] ^ 0x45);
                msg[12] = (char) (msg[32] ^ 0xf);
                msg[15] = (char) (msg[32] ^ 0x1c);
                msg[28] = (char) (msg[15] ^ 0x50);
                msg[31] = (char) (msg[2] ^ 0xf);
                msg[11] = (char) (msg[1] ^ 0xb);
                msg[24] = (char) (msg[1] ^ 0x11);
                msg[18] = (char) (msg[28] ^ 0x43);
                msg[4] = (char) (msg[31] ^ 0x15);
                msg[6] = (char) (msg[28] ^ 0x54);
                msg[10] = (char) (msg[11] ^ 0xb);
                msg[0] = (char) (msg[18] ^ 7);
                msg[19] = (char) (msg[10] ^ 0xa);
                msg[29] = (char) (msg[0] ^ 0xa);
                msg[13] = (char) (msg[24] ^ 6);
                msg[5] = (char) (msg[32] ^ 0x1c);
                msg[22] = (char) (msg[24] ^ 0x11);
                msg[3] = (char) (msg[31] ^ 0x1e);
                msg[7] = (char) (msg[31] ^ 0x4c);
                msg[20] = (char) (msg[4] ^ 0x17);
                msg[14] = (char) (msg[5] ^ 9);
                msg[9] = (char) (msg[20] ^ 0x4e);
                msg[27] = (char) (msg[32] ^ 0x1f);
                msg[21] = (char) (msg[2] ^ 0x17);
                msg[26] = (char) (msg[21] ^ 0x1d);
                msg[30] = (char) (msg[26] ^ 0x1c);
                msg[17] = (char) (msg[10] ^ 0x45);
                msg[8] = (char) (msg[5] ^ 0x42);
                msg[23] = (char) (msg[2] ^ 0xd);
                msg[16] = (char) (msg[29] ^ 0x1a);
                LogUtil2.error(tag, new String(msg).intern());
                return emptyResult;
            }
            // The IV hex is decoded and wrapped by getGcmParameterSpec; key and IV must equal
            // those used to encrypt, or doFinal below fails authentication.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, getGcmParameterSpec(HexUtil.hexStr2ByteArray(ivHex)));
            // doFinal verifies the tag at the end of the cipher bytes before releasing output; a
            // wrong key, wrong IV or altered data raises AEADBadTagException, a
            // GeneralSecurityException, so no partial plaintext is returned.
            byte[] plainBytes = cipher.doFinal(HexUtil.hexStr2ByteArray(cipherHex));
            // The charset name for decoding the plaintext is built in its own five-character
            // array; it must name the same charset encryptStringWithIv encodes with, or the
            // returned text will differ from the original.
            char[] charsetChars = new char[5];
            charsetChars[2] = (char) (0x5f22 ^ 0x5f64);
            charsetChars[0] = (char) (charsetChars[2] ^ 0x13);
            charsetChars[4] = (char) (charsetChars[2] ^ 0x7e);
            charsetChars[1] = (char) (charsetChars[4] ^ 0x6c);
            charsetChars[3] = (char) (charsetChars[2] ^ 0x6b);
            String charsetName = new String(charsetChars).intern();
            // new String(byte[], String) throws UnsupportedEncodingException for an unknown
            // charset name, which is why that exception is in the catch list.
            return new String(plainBytes, charsetName);
        } catch (NullPointerException | GeneralSecurityException | UnsupportedEncodingException e) {
            char[] msg = new char[28];
            msg[15] = (char) (0x6944 ^ 0x6925);
            msg[17] = (char) (msg[15] ^ 4);
            msg[20] = (char) (msg[15] ^ 4);
            msg[9] = (char) (msg[20] ^ 0x15);
            msg[21] = (char) (msg[17] ^ 0x15);
            msg[27] = (char) (msg[21] ^ 0x50);
            msg[2] = (char) (msg[17] ^ 0x28);
            msg[4] = (char) (msg[15] ^ 5);
            msg[6] = (char) (msg[27] ^ 0x43);
            msg[16] = (char) (msg[21] ^ 0x50);
            msg[7] = (char) (msg[17] ^ 0x17);
            msg[18] = (char) (msg[7] ^ 0xa);
            msg[22] = (char) (msg[7] ^ 6);
            msg[26] = (char) (msg[4] ^ 0x5e);
            msg[3] = (char) (msg[7] ^ 0x52);
            msg[12] = (char) (msg[18] ^ 0x1c);
            msg[25] = (char) (msg[15] ^ 0xf);
            msg[5] = (char) (msg[6] ^ 6);
            msg[13] = (char) (msg[20] ^ 4);
            msg[14] = (char) (msg[25] ^ 0x1a);
            msg[11] = (char) (msg[27] ^ 0);
            msg[1] = (char) (msg[11] ^ 0x63);
            msg[19] = (char) (msg[9] ^ 0x13);
            msg[24] = (char) (msg[12] ^ 0xb);
            msg[0] = (char) (msg[9] ^ 0x37);
            msg[10] = (char) (msg[13] ^ 0x15);
            msg[23] = (char) (msg[24] ^ 6);
            msg[8] = (char) (msg[15] ^ 0x18);
            // The exception's message is concatenated onto the logged text; a null message shows
            // up as the word null through string concatenation.
            LogUtil2.error(tag, new String(msg).intern() + e.getMessage());
            return emptyResult;
        }
    }

    /**
     * Splits input laid out as the 12 IV bytes followed by the cipher output, and hands both
     * pieces to decryptBytes; it is the byte-array counterpart of decryptWithKey.
     */
    public static byte[] decryptBytesWithKey(byte[] encryptedBytes, byte[] keyBytes) {
        // Null or fewer than 12 bytes cannot be split, and this guard must come before getIvBytes
        // and getCipherBytes, which would throw on a short array. Exactly 12 bytes passes and
        // yields an empty cipher array, which decryptBytes then rejects.
        if (encryptedBytes == null || encryptedBytes.length < 12) {
            // Too short to hold the IV: decryptBytes logs the missing input and returns an empty array.
            return decryptBytes(null, keyBytes, null);
        }
        // Both helpers copy into new arrays, so the caller's encryptedBytes is never modified.
        byte[] iv = getIvBytes(encryptedBytes);
        // For a 40-byte input, decryptBytes receives 28 cipher bytes and the 12-byte IV.
        return decryptBytes(getCipherBytes(encryptedBytes), keyBytes, iv);
    }

    /**
     * Decrypts raw cipher bytes with a raw key and IV. It checks the cipher bytes, key and IV for
     * null and minimum size in that order, then runs the Cipher in decrypt mode with a 128-bit-tag
     * GCM spec and returns the plaintext bytes. Each rejection and each GeneralSecurityException
     * is logged under one tag and returns a zero-length array; only GeneralSecurityException is
     * caught.
     */
    public static byte[] decryptBytes(byte[] src, byte[] keyBytes, byte[] iv) {
        char[] tagChars = new char[3];
        tagChars[1] = (char) (0x48a8 ^ 0x48eb);
        tagChars[2] = (char) (tagChars[1] ^ 0xe);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        // The tag is rebuilt on each call from slot 1 outward: slot 2 from slot 1, then slot 0
        // from slot 2.
        String tag = new String(tagChars).intern();
        // decryptBytesWithKey routes input too short for an IV here with src set to null, so this
        // message also covers that case.
        if (src == null) {
            char[] msg = new char[25];
            msg[4] = (char) (0x2b81 ^ 0x2bf8);
            msg[22] = (char) (msg[4] ^ 0xc);
            msg[12] = (char) (msg[4] ^ 0x17);
            msg[5] = (char) (msg[12] ^ 0x1e);
            msg[3] = (char) (msg[12] ^ 0x1c);
            msg[1] = (char) (msg[5] ^ 0x15);
            msg[13] = (char) (msg[4] ^ 0xd);
            msg[9] = (char) (msg[1] ^ 0x45);
            msg[20] = (char) (msg[3] ^ 0x52);
            msg[11] = (char) (msg[20] ^ 0x4f);
            msg[17] = (char) (msg[22] ^ 0x55);
            msg[8] = (char) (msg[12] ^ 0x58);
            msg[15] = (char) (msg[3] ^ 0x1c);
            msg[10] = (char) (msg[22] ^ 0x16);
            msg[2] = (char) (msg[8] ^ 0x55);
            msg[7] = (char) (msg[1] ^ 0x45);
            msg[23] = (char) (msg[4] ^ 0x15);
            msg[19] = (char) (msg[15] ^ 0x1d);
            msg[16] = (char) (msg[2] ^ 0x17);
            msg[18] = (char) (msg[2] ^ 0xa);
            msg[14] = (char) (msg[1] ^ 0);
            msg[0] = (char) (msg[11] ^ 0xb);
            msg[24] = (char) (msg[7] ^ 0x4c);
            msg[6] = (char) (msg[4] ^ 0xd);
            msg[21] = (char) (msg[7] ^ 0x4e);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // A zero-length src is refused separately from null; it is what an input of exactly 12
        // bytes to decryptBytesWithKey becomes once the IV is stripped.
        if (src.length == 0) {
            char[] msg = new char[29];
            msg[21] = (char) (0xffffc209 ^ 0xffffc26e);
            msg[10] = (char) (msg[21] ^ 4);
            msg[1] = (char) (msg[10] ^ 6);
            msg[14] = (char) (msg[10] ^ 6);
            msg[24] = (char) (msg[21] ^ 0x47);
            msg[19] = (char) (msg[1] ^ 0);
            msg[22] = (char) (msg[19] ^ 0x11);
            msg[15] = (char) (msg[24] ^ 0x4e);
            msg[28] = (char) (msg[14] ^ 0x55);
            msg[0] = (char) (msg[19] ^ 1);
            msg[20] = (char) (msg[10] ^ 0xd);
            msg[11] = (char) (msg[0] ^ 0xb);
            msg[5] = (char) (msg[10] ^ 0x13);
            msg[18] = (char) (msg[0] ^ 8);
            msg[2] = (char) (msg[22] ^ 0x17);
            msg[26] = (char) (msg[5] ^ 3);
            msg[3] = (char) (msg[18] ^ 0x1e);
            msg[9] = (char) (msg[28] ^ 0x10);
            msg[6] = (char) (msg[1] ^ 0x11);
            msg[17] = (char) (msg[28] ^ 0x10);
            msg[7] = (char) (msg[0] ^ 0x44);
            msg[12] = (char) (msg[1] ^ 0xb);
            msg[8] = (char) (msg[12] ^ 0x58);
            msg[23] = (char) (msg[17] ^ 0x48);
            msg[27] = (char) (msg[6] ^ 0x54);
            msg[25] = (char) (msg[1] ^ 0xc);
            msg[4] = (char) (msg[14] ^ 0x1c);
            msg[13] = (char) (msg[11] ^ 0x1b);
            msg[16] = (char) (msg[27] ^ 0x54);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // A null key is rejected before keyBytes.length is read in the next check.
        if (keyBytes == null) {
            char[] msg = new char[21];
            msg[12] = (char) (0x733a ^ 0x7343);
            msg[5] = (char) (msg[12] ^ 9);
            msg[3] = (char) (msg[5] ^ 2);
            msg[19] = (char) (msg[3] ^ 0x1e);
            msg[1] = (char) (msg[3] ^ 0x17);
            msg[9] = (char) (msg[19] ^ 0x4c);
            msg[8] = (char) (msg[19] ^ 0x5a);
            msg[11] = (char) (msg[3] ^ 0x17);
            msg[13] = (char) (msg[1] ^ 0x45);
            msg[14] = (char) (msg[19] ^ 5);
            msg[18] = (char) (msg[19] ^ 0x19);
            msg[2] = (char) (msg[3] ^ 0x11);
            msg[15] = (char) (msg[1] ^ 0x16);
            msg[20] = (char) (msg[11] ^ 9);
            msg[7] = (char) (msg[11] ^ 0x45);
            msg[0] = (char) (msg[11] ^ 1);
            msg[6] = (char) (msg[0] ^ 0x10);
            msg[16] = (char) (msg[20] ^ 0x4c);
            msg[17] = (char) (msg[20] ^ 2);
            msg[4] = (char) (msg[18] ^ 0xc);
            msg[10] = (char) (msg[13] ^ 0x4b);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Same 16-byte floor as the other entry points; longer keys pass and are judged by
        // cipher.init.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[14] = (char) (0xffffa702 ^ 0xffffa767);
            msg[37] = (char) (msg[14] ^ 0x16);
            msg[39] = (char) (msg[37] ^ 7);
            msg[43] = (char) (msg[14] ^ 0x45);
            msg[33] = (char) (msg[37] ^ 0x53);
            msg[27] = (char) (msg[43] ^ 0x4c);
            msg[36] = (char) (msg[33] ^ 0x53);
            msg[1] = (char) (msg[14] ^ 0);
            msg[26] = (char) (msg[33] ^ 0);
            msg[47] = (char) (msg[14] ^ 7);
            msg[42] = (char) (msg[1] ^ 0xb);
            msg[34] = (char) (msg[42] ^ 2);
            msg[51] = (char) (msg[1] ^ 0x16);
            msg[3] = (char) (msg[51] ^ 1);
            msg[16] = (char) (msg[47] ^ 0x10);
            msg[22] = (char) (msg[33] ^ 0);
            msg[41] = (char) (msg[16] ^ 0x13);
            msg[48] = (char) (msg[14] ^ 0x1c);
            msg[10] = (char) (msg[37] ^ 0x18);
            msg[18] = (char) (msg[1] ^ 0x17);
            msg[50] = (char) (msg[37] ^ 0x16);
            msg[25] = (char) (msg[22] ^ 0x59);
            msg[7] = (char) (msg[36] ^ 0x53);
            msg[17] = (char) (msg[50] ^ 0xa);
            msg[11] = (char) (msg[47] ^ 7);
            msg[44] = (char) (msg[25] ^ 0x48);
            msg[5] = (char) (msg[10] ^ 0x1b);
            msg[29] = (char) (msg[10] ^ 5);
            msg[46] = (char) (msg[10] ^ 0x4b);
            msg[30] = (char) (msg[1] ^ 2);
            msg[21] = (char) (msg[33] ^ 0x16);
            msg[45] = (char) (msg[18] ^ 0x44);
            msg[49] = (char) (msg[29] ^ 0x1a);
            msg[13] = (char) (msg[17] ^ 0x4f);
            msg[28] = (char) (msg[18] ^ 0x17);
            msg[0] = (char) (msg[28] ^ 1);
            msg[32] = (char) (msg[34] ^ 4);
            msg[15] = (char) (msg[14] ^ 0x17);
            msg[20] = (char) (msg[18] ^ 0x52);
            msg[31] = (char) (msg[25] ^ 0xd);
            msg[23] = (char) (msg[16] ^ 0x19);
            msg[2] = (char) (msg[33] ^ 0x43);
            msg[4] = (char) (msg[47] ^ 0x1b);
            msg[6] = (char) (msg[31] ^ 0);
            msg[24] = (char) (msg[1] ^ 0);
            msg[8] = (char) (msg[16] ^ 0x44);
            msg[12] = (char) (msg[47] ^ 0x1b);
            msg[19] = (char) (msg[17] ^ 0x55);
            msg[40] = (char) (msg[22] ^ 0x48);
            msg[38] = (char) (msg[20] ^ 0);
            msg[52] = (char) (msg[37] ^ 0x5d);
            msg[9] = (char) (msg[11] ^ 0x45);
            msg[35] = (char) (msg[16] ^ 0x17);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // The IV null and length checks here mirror those in encryptBytesWithIv, so an IV accepted
        // for encryption is also accepted for decryption.
        if (iv == null) {
            char[] msg = new char[20];
            msg[7] = (char) (0xffffd1d6 ^ 0xffffd1f6);
            msg[16] = (char) (msg[7] ^ 0x4e);
            msg[4] = (char) (msg[16] ^ 0x17);
            msg[14] = (char) (msg[7] ^ 0x53);
            msg[1] = (char) (msg[7] ^ 0x45);
            msg[18] = (char) (msg[4] ^ 0x15);
            msg[6] = (char) (msg[18] ^ 0x18);
            msg[8] = (char) (msg[1] ^ 0x53);
            msg[2] = (char) (msg[8] ^ 0x55);
            msg[9] = (char) (msg[16] ^ 0x4e);
            msg[12] = (char) (msg[18] ^ 0x4c);
            msg[0] = (char) (msg[8] ^ 0x52);
            msg[17] = (char) (msg[12] ^ 0x55);
            msg[13] = (char) (msg[0] ^ 0xd);
            msg[19] = (char) (msg[4] ^ 0x15);
            msg[10] = (char) (msg[2] ^ 0xa);
            msg[5] = (char) (msg[4] ^ 9);
            msg[11] = (char) (msg[16] ^ 0x18);
            msg[15] = (char) (msg[14] ^ 0x53);
            msg[3] = (char) (msg[5] ^ 2);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        if (iv.length < 12) {
            char[] msg = new char[51];
            msg[50] = (char) (0x431b ^ 0x4335);
            msg[15] = (char) (msg[50] ^ 0x5c);
            msg[44] = (char) (msg[15] ^ 0x52);
            msg[38] = (char) (msg[15] ^ 0x1a);
            msg[20] = (char) (msg[38] ^ 0x5e);
            msg[26] = (char) (msg[44] ^ 0x45);
            msg[39] = (char) (msg[50] ^ 0x4f);
            msg[30] = (char) (msg[50] ^ 0x46);
            msg[49] = (char) (msg[20] ^ 0x45);
            msg[4] = (char) (msg[50] ^ 0x57);
            msg[9] = (char) (msg[44] ^ 0);
            msg[18] = (char) (msg[9] ^ 0x1a);
            msg[12] = (char) (msg[30] ^ 0x48);
            msg[16] = (char) (msg[15] ^ 0x1d);
            msg[0] = (char) (msg[44] ^ 0x44);
            msg[10] = (char) (msg[39] ^ 8);
            msg[37] = (char) (msg[39] ^ 0x15);
            msg[41] = (char) (msg[49] ^ 0x53);
            msg[1] = (char) (msg[44] ^ 0x45);
            msg[5] = (char) (msg[0] ^ 0x14);
            msg[45] = (char) (msg[0] ^ 6);
            msg[47] = (char) (msg[41] ^ 0x54);
            msg[19] = (char) (msg[5] ^ 0x50);
            msg[23] = (char) (msg[38] ^ 0x1e);
            msg[35] = (char) (msg[37] ^ 7);
            msg[32] = (char) (msg[10] ^ 5);
            msg[34] = (char) (msg[4] ^ 0xa);
            msg[3] = (char) (msg[47] ^ 6);
            msg[21] = (char) (msg[50] ^ 0xe);
            msg[29] = (char) (msg[30] ^ 0x1c);
            msg[17] = (char) (msg[45] ^ 0x10);
            msg[11] = (char) (msg[1] ^ 0x13);
            msg[36] = (char) (msg[50] ^ 0xe);
            msg[40] = (char) (msg[12] ^ 0x4e);
            msg[8] = (char) (msg[18] ^ 0xc);
            msg[48] = (char) (msg[5] ^ 0x15);
            msg[6] = (char) (msg[9] ^ 0x54);
            msg[14] = (char) (msg[6] ^ 6);
            msg[28] = (char) (msg[26] ^ 2);
            msg[43] = (char) (msg[34] ^ 0x45);
            msg[25] = (char) (msg[50] ^ 0x42);
            msg[46] = (char) (msg[11] ^ 0xf);
            msg[13] = (char) (msg[29] ^ 0x11);
            msg[31] = (char) (msg[14] ^ 0x52);
            msg[42] = (char) (msg[38] ^ 0x59);
            msg[2] = (char) (msg[8] ^ 0x55);
            msg[22] = (char) (msg[37] ^ 0x1d);
            msg[7] = (char) (msg[46] ^ 0x59);
            msg[33] = (char) (msg[36] ^ 0x45);
            msg[27] = (char) (msg[14] ^ 0x1c);
            msg[24] = (char) (msg[50] ^ 0xe);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Checked only after every argument test passes, as in the other methods.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[8] = (char) (0xffff9d70 ^ 0xffff9d46);
            msg[38] = (char) (msg[8] ^ 0x58);
            msg[25] = (char) (msg[38] ^ 1);
            msg[24] = (char) (msg[38] ^ 0);
            msg[12] = (char) (msg[24] ^ 7);
            msg[15] = (char) (msg[24] ^ 0x4e);
            msg[36] = (char) (msg[25] ^ 7);
            msg[20] = (char) (msg[38] ^ 7);
            msg[26] = (char) (msg[12] ^ 0x1d);
            msg[6] = (char) (msg[26] ^ 0);
            msg[27] = (char) (msg[12] ^ 0x49);
            msg[31] = (char) (msg[38] ^ 6);
            msg[4] = (char) (msg[36] ^ 0x11);
            msg[41] = (char) (msg[38] ^ 0x57);
            msg[28] = (char) (msg[38] ^ 6);
            msg[29] = (char) (msg[36] ^ 1);
            msg[16] = (char) (msg[6] ^ 2);
            msg[9] = (char) (msg[38] ^ 0x4e);
            msg[0] = (char) (msg[41] ^ 0x5d);
            msg[22] = (char) (msg[31] ^ 6);
            msg[34] = (char) (msg[22] ^ 0x4e);
            msg[2] = (char) (msg[24] ^ 0xd);
            msg[7] = (char) (msg[8] ^ 0x16);
            msg[17] = (char) (msg[24] ^ 0xb);
            msg[23] = (char) (msg[28] ^ 0x48);
            msg[32] = (char) (msg[16] ^ 0x13);
            msg[21] = (char) (msg[2] ^ 0xc);
            msg[39] = (char) (msg[17] ^ 0x45);
            msg[10] = (char) (msg[31] ^ 0xa);
            msg[40] = (char) (msg[28] ^ 0x59);
            msg[11] = (char) (msg[0] ^ 0x11);
            msg[14] = (char) (msg[0] ^ 0);
            msg[3] = (char) (msg[16] ^ 4);
            msg[19] = (char) (msg[29] ^ 0x1a);
            msg[1] = (char) (msg[31] ^ 0xd);
            msg[33] = (char) (msg[36] ^ 0x1a);
            msg[35] = (char) (msg[14] ^ 0x10);
            msg[5] = (char) (msg[20] ^ 0x19);
            msg[30] = (char) (msg[38] ^ 9);
            msg[18] = (char) (msg[27] ^ 0x52);
            msg[37] = (char) (msg[36] ^ 9);
            msg[13] = (char) (msg[14] ^ 8);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Key spec, transformation lookup, init and doFinal all run inside one try; the first
        // GeneralSecurityException from any of them ends the method with a logged zero-length
        // array.
        try {
            // The key algorithm name is assembled from a three-character array here too, with slot
            // 0 set from the constant and slots 1 and 2 from slot 0.
            char[] algorithmChars = new char[3];
            algorithmChars[0] = (char) (0x6243 ^ 0x6202);
            algorithmChars[1] = (char) (algorithmChars[0] ^ 4);
            algorithmChars[2] = (char) (algorithmChars[0] ^ 0x12);
            String algorithm = new String(algorithmChars).intern();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            char[] transformationChars = new char[17];
            transformationChars[5] = (char) (0xffffecc1 ^ 0xffffec82);
            transformationChars[0] = (char) (transformationChars[5] ^ 2);
            transformationChars[4] = (char) (transformationChars[5] ^ 4);
            transformationChars[15] = (char) (transformationChars[0] ^ 0x2f);
            transformationChars[9] = (char) (transformationChars[5] ^ 0x2c);
            transformationChars[7] = (char) (transformationChars[0] ^ 0x6e);
            transformationChars[3] = (char) (transformationChars[15] ^ 0x41);
            transformationChars[10] = (char) (transformationChars[9] ^ 0x3f);
            transformationChars[12] = (char) (transformationChars[3] ^ 0x4b);
            transformationChars[11] = (char) (transformationChars[4] ^ 0x26);
            transformationChars[16] = (char) (transformationChars[9] ^ 8);
            transformationChars[6] = (char) (transformationChars[9] ^ 0x22);
            transformationChars[1] = (char) (transformationChars[3] ^ 0x6a);
            transformationChars[13] = (char) (transformationChars[3] ^ 0x4b);
            transformationChars[14] = (char) (transformationChars[6] ^ 0x24);
            transformationChars[2] = (char) (transformationChars[7] ^ 0x7c);
            transformationChars[8] = (char) (transformationChars[0] ^ 0xf);
            // A new Cipher is looked up on every call and never shared, so no cipher state carries
            // over between calls.
            Cipher cipher = Cipher.getInstance(new String(transformationChars).intern());
            // The null and length checks above guarantee iv is non-null and at least 12 bytes when
            // it reaches getGcmParameterSpec.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, getGcmParameterSpec(iv));
            // The plaintext is returned only after the tag at the end of src verifies; with a
            // 128-bit tag, n bytes of src give n - 16 plaintext bytes, for example 26 in and 10
            // out.
            return cipher.doFinal(src);
        } catch (GeneralSecurityException e) {
            char[] msg = new char[28];
            msg[7] = (char) (0x40f4 ^ 0x4086);
            msg[10] = (char) (msg[7] ^ 6);
            msg[9] = (char) (msg[7] ^ 2);
            msg[3] = (char) (msg[10] ^ 0x54);
            msg[4] = (char) (msg[9] ^ 0x14);
            msg[22] = (char) (msg[10] ^ 0);
            msg[0] = (char) (msg[10] ^ 0x33);
            msg[24] = (char) (msg[3] ^ 0x4f);
            msg[23] = (char) (msg[7] ^ 0x1b);
            msg[1] = (char) (msg[22] ^ 0x37);
            msg[25] = (char) (msg[9] ^ 0x1e);
            msg[5] = (char) (msg[1] ^ 0x26);
            msg[21] = (char) (msg[22] ^ 4);
            msg[8] = (char) (msg[9] ^ 9);
            msg[19] = (char) (msg[7] ^ 0x11);
            msg[2] = (char) (msg[19] ^ 0x2e);
            msg[14] = (char) (msg[0] ^ 0x33);
            msg[11] = (char) (msg[23] ^ 0x49);
            msg[6] = (char) (msg[24] ^ 0xc);
            msg[15] = (char) (msg[6] ^ 2);
            msg[26] = (char) (msg[5] ^ 0x5f);
            msg[20] = (char) (msg[11] ^ 0x45);
            msg[16] = (char) (msg[5] ^ 0x45);
            msg[27] = (char) (msg[24] ^ 0x4f);
            msg[12] = (char) (msg[8] ^ 0x1d);
            msg[17] = (char) (msg[0] ^ 0x22);
            msg[18] = (char) (msg[9] ^ 8);
            msg[13] = (char) (msg[14] ^ 0x15);
            LogUtil2.error(tag, new String(msg).intern() + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Hex-key entry point for encryption: it checks the text and key string, decodes the key with
     * HexUtil, enforces the 16-byte minimum on the decoded bytes and delegates to encryptWithKey.
     * The result is a hex string that decryptString accepts with the same key string, or the empty
     * string on any rejection.
     */
    public static String encryptString(String srcData, String keyHex) {
        boolean empty = TextUtils.isEmpty(srcData);
        char[] emptyChars = new char[0];
        String emptyResult = new String(emptyChars).intern();
        char[] tagChars = new char[3];
        tagChars[2] = (char) (0xffffad97 ^ 0xffffadda);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        tagChars[1] = (char) (tagChars[2] ^ 0xe);
        // Slot 2 of the tag is set from the constant first, because slots 0 and 1 are both derived
        // from it.
        String tag = new String(tagChars).intern();
        // Null or empty text is rejected first, and every encrypt path in this class rejects empty
        // input, so data this class encrypted never decrypts to an empty string; an empty result
        // from decryption means failure.
        if (empty) {
            char[] msg = new char[25];
            msg[0] = (char) (0x689c ^ 0x68f9);
            msg[2] = (char) (msg[0] ^ 6);
            msg[23] = (char) (msg[2] ^ 0xf);
            msg[9] = (char) (msg[23] ^ 0x4c);
            msg[4] = (char) (msg[9] ^ 0x59);
            msg[13] = (char) (msg[4] ^ 0xd);
            msg[15] = (char) (msg[23] ^ 2);
            msg[21] = (char) (msg[23] ^ 2);
            msg[5] = (char) (msg[2] ^ 0x13);
            msg[3] = (char) (msg[9] ^ 0x52);
            msg[20] = (char) (msg[0] ^ 0x45);
            msg[6] = (char) (msg[5] ^ 4);
            msg[7] = (char) (msg[21] ^ 0x4e);
            msg[22] = (char) (msg[4] ^ 0xc);
            msg[8] = (char) (msg[7] ^ 0x11);
            msg[18] = (char) (msg[21] ^ 7);
            msg[24] = (char) (msg[6] ^ 0x18);
            msg[16] = (char) (msg[4] ^ 0xd);
            msg[1] = (char) (msg[24] ^ 2);
            msg[14] = (char) (msg[1] ^ 0xb);
            msg[10] = (char) (msg[5] ^ 0x13);
            msg[12] = (char) (msg[4] ^ 0x17);
            msg[19] = (char) (msg[15] ^ 0x1d);
            msg[11] = (char) (msg[9] ^ 0x4f);
            msg[17] = (char) (msg[20] ^ 0);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // A null or empty key string is refused before any decoding is attempted.
        if (TextUtils.isEmpty(keyHex)) {
            char[] msg = new char[21];
            msg[14] = (char) (0x3c65 ^ 0x3c0c);
            msg[12] = (char) (msg[14] ^ 0x10);
            msg[19] = (char) (msg[12] ^ 0x15);
            msg[0] = (char) (msg[12] ^ 0x1c);
            msg[6] = (char) (msg[12] ^ 0xd);
            msg[11] = (char) (msg[19] ^ 9);
            msg[4] = (char) (msg[0] ^ 0x1c);
            msg[5] = (char) (msg[19] ^ 0x1c);
            msg[15] = (char) (msg[14] ^ 0x1a);
            msg[10] = (char) (msg[5] ^ 0x1b);
            msg[9] = (char) (msg[15] ^ 0x53);
            msg[17] = (char) (msg[19] ^ 2);
            msg[16] = (char) (msg[15] ^ 0x53);
            msg[1] = (char) (msg[12] ^ 0x17);
            msg[20] = (char) (msg[0] ^ 9);
            msg[2] = (char) (msg[12] ^ 0x1a);
            msg[8] = (char) (msg[20] ^ 0x5d);
            msg[3] = (char) (msg[0] ^ 0x17);
            msg[13] = (char) (msg[9] ^ 0);
            msg[7] = (char) (msg[11] ^ 0x45);
            msg[18] = (char) (msg[9] ^ 0x55);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Availability is tested before the key is decoded, matching the order in decryptString.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[12] = (char) (0x3d26 ^ 0x3d4f);
            msg[33] = (char) (msg[12] ^ 0x1b);
            msg[40] = (char) (msg[12] ^ 0x58);
            msg[6] = (char) (msg[12] ^ 0x1d);
            msg[21] = (char) (msg[40] ^ 0x5e);
            msg[0] = (char) (msg[21] ^ 0xa);
            msg[3] = (char) (msg[33] ^ 0);
            msg[14] = (char) (msg[40] ^ 0x55);
            msg[15] = (char) (msg[33] ^ 0x52);
            msg[35] = (char) (msg[21] ^ 0x1b);
            msg[20] = (char) (msg[0] ^ 0xc);
            msg[17] = (char) (msg[35] ^ 0x11);
            msg[38] = (char) (msg[0] ^ 0xb);
            msg[30] = (char) (msg[38] ^ 9);
            msg[5] = (char) (msg[15] ^ 0x50);
            msg[16] = (char) (msg[40] ^ 0x47);
            msg[26] = (char) (msg[6] ^ 0);
            msg[25] = (char) (msg[40] ^ 0x5e);
            msg[28] = (char) (msg[5] ^ 0x18);
            msg[37] = (char) (msg[3] ^ 0x13);
            msg[36] = (char) (msg[38] ^ 6);
            msg[10] = (char) (msg[28] ^ 0xa);
            msg[34] = (char) (msg[20] ^ 0x49);
            msg[11] = (char) (msg[28] ^ 0x1d);
            msg[24] = (char) (msg[26] ^ 0x1a);
            msg[13] = (char) (msg[12] ^ 5);
            msg[18] = (char) (msg[10] ^ 0x10);
            msg[7] = (char) (msg[17] ^ 0x45);
            msg[29] = (char) (msg[37] ^ 8);
            msg[27] = (char) (msg[18] ^ 0x52);
            msg[41] = (char) (msg[33] ^ 0x4b);
            msg[23] = (char) (msg[25] ^ 0x4f);
            msg[32] = (char) (msg[24] ^ 0xb);
            msg[1] = (char) (msg[6] ^ 0x1a);
            msg[22] = (char) (msg[23] ^ 0x4e);
            msg[9] = (char) (msg[21] ^ 0x4f);
            msg[2] = (char) (msg[6] ^ 0x17);
            msg[8] = (char) (msg[25] ^ 0x5e);
            msg[4] = (char) (msg[30] ^ 0x1e);
            msg[39] = (char) (msg[32] ^ 0x45);
            msg[31] = (char) (msg[33] ^ 0x1a);
            msg[19] = (char) (msg[8] ^ 0x42);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Decoding happens only after the cheaper checks pass; the length test that follows
        // measures the decoded bytes.
        byte[] keyBytes = HexUtil.hexStr2ByteArray(keyHex);
        // The same 16-byte floor as decryptString, so a key string accepted here is also accepted
        // there.
        if (keyBytes.length < 16) {
            char[] msg = new char[49];
            msg[45] = (char) (0x7adb ^ 0x7aaf);
            msg[29] = (char) (msg[45] ^ 0x54);
            msg[7] = (char) (msg[45] ^ 0x54);
            msg[35] = (char) (msg[29] ^ 0x54);
            msg[0] = (char) (msg[7] ^ 0x45);
            msg[17] = (char) (msg[0] ^ 0x5f);
            msg[3] = (char) (msg[7] ^ 0x52);
            msg[5] = (char) (msg[0] ^ 0x15);
            msg[24] = (char) (msg[35] ^ 0x11);
            msg[44] = (char) (msg[29] ^ 0x59);
            msg[16] = (char) (msg[45] ^ 6);
            msg[11] = (char) (msg[16] ^ 0x52);
            msg[8] = (char) (msg[24] ^ 0xe);
            msg[21] = (char) (msg[44] ^ 0);
            msg[42] = (char) (msg[3] ^ 0x52);
            msg[37] = (char) (msg[8] ^ 0xa);
            msg[31] = (char) (msg[5] ^ 0x15);
            msg[25] = (char) (msg[45] ^ 0x1a);
            msg[12] = (char) (msg[8] ^ 0xe);
            msg[47] = (char) (msg[16] ^ 1);
            msg[19] = (char) (msg[29] ^ 0x4b);
            msg[26] = (char) (msg[3] ^ 0x15);
            msg[32] = (char) (msg[45] ^ 7);
            msg[22] = (char) (msg[8] ^ 0x4b);
            msg[1] = (char) (msg[5] ^ 0x1e);
            msg[10] = (char) (msg[25] ^ 0x17);
            msg[34] = (char) (msg[0] ^ 0x45);
            msg[46] = (char) (msg[5] ^ 0x15);
            msg[33] = (char) (msg[26] ^ 0x14);
            msg[14] = (char) (msg[46] ^ 0x17);
            msg[43] = (char) (msg[34] ^ 0x42);
            msg[28] = (char) (msg[43] ^ 0xa);
            msg[9] = (char) (msg[10] ^ 0x1c);
            msg[48] = (char) (msg[1] ^ 0x40);
            msg[18] = (char) (msg[45] ^ 0x54);
            msg[27] = (char) (msg[43] ^ 0x16);
            msg[23] = (char) (msg[12] ^ 9);
            msg[40] = (char) (msg[17] ^ 0xb);
            msg[39] = (char) (msg[5] ^ 0x50);
            msg[30] = (char) (msg[31] ^ 9);
            msg[41] = (char) (msg[28] ^ 0x5e);
            msg[13] = (char) (msg[16] ^ 0);
            msg[20] = (char) (msg[37] ^ 4);
            msg[2] = (char) (msg[17] ^ 0x59);
            msg[36] = (char) (msg[3] ^ 0x1a);
            msg[15] = (char) (msg[36] ^ 7);
            msg[38] = (char) (msg[17] ^ 0x54);
            msg[6] = (char) (msg[13] ^ 6);
            msg[4] = (char) (msg[28] ^ 0x11);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // encryptWithKey re-checks the text and key bytes, draws the random IV and builds the hex
        // output.
        return encryptWithKey(srcData, keyBytes);
    }

    /**
     * Produces the string layout decryptWithKey reads: a fresh 12-byte IV from EncryptUtil, the
     * text encrypted through encryptStringWithIv, and the hex of the IV followed directly by the
     * hex of the cipher bytes, with no separator. Because a new IV is drawn on every call,
     * encrypting the same text twice with one key gives two different strings, both of which
     * decrypt to that text.
     */
    public static String encryptWithKey(String srcData, byte[] keyBytes) {
        boolean empty = TextUtils.isEmpty(srcData);
        char[] tagChars = new char[3];
        tagChars[2] = (char) (0x753 ^ 0x71e);
        tagChars[1] = (char) (tagChars[2] ^ 0xe);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        String tag = new String(tagChars).intern();
        char[] emptyChars = new char[0];
        String emptyResult = new String(emptyChars).intern();
        // Empty text is refused before any IV is drawn, so rejected calls request no random bytes.
        if (empty) {
            char[] msg = new char[25];
            msg[13] = (char) (0xffffb329 ^ 0xffffb35d);
            msg[22] = (char) (msg[13] ^ 1);
            msg[16] = (char) (msg[13] ^ 0);
            msg[11] = (char) (msg[13] ^ 0x1b);
            msg[18] = (char) (msg[13] ^ 0x1d);
            msg[10] = (char) (msg[11] ^ 0xc);
            msg[23] = (char) (msg[10] ^ 0xf);
            msg[20] = (char) (msg[11] ^ 0x4f);
            msg[9] = (char) (msg[11] ^ 0x4f);
            msg[5] = (char) (msg[9] ^ 0x50);
            msg[2] = (char) (msg[9] ^ 0x43);
            msg[15] = (char) (msg[13] ^ 0x1a);
            msg[0] = (char) (msg[22] ^ 0x10);
            msg[1] = (char) (msg[13] ^ 0x1a);
            msg[17] = (char) (msg[2] ^ 0x43);
            msg[24] = (char) (msg[9] ^ 0x4c);
            msg[6] = (char) (msg[11] ^ 0x1b);
            msg[4] = (char) (msg[18] ^ 0x10);
            msg[8] = (char) (msg[2] ^ 0x51);
            msg[14] = (char) (msg[18] ^ 0xc);
            msg[7] = (char) (msg[4] ^ 0x59);
            msg[19] = (char) (msg[13] ^ 7);
            msg[21] = (char) (msg[20] ^ 0x4e);
            msg[3] = (char) (msg[23] ^ 0x1e);
            msg[12] = (char) (msg[3] ^ 0x1c);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // The key is checked here and again in encryptStringWithIv and encryptBytesWithIv; the
        // first level that fails logs and returns, so a null key produces one log line, from this
        // method.
        if (keyBytes == null) {
            char[] msg = new char[21];
            msg[11] = (char) (0xffff8c3d ^ 0xffff8c58);
            msg[9] = (char) (msg[11] ^ 0x45);
            msg[8] = (char) (msg[11] ^ 0x57);
            msg[19] = (char) (msg[11] ^ 9);
            msg[12] = (char) (msg[9] ^ 0x59);
            msg[1] = (char) (msg[9] ^ 0x4e);
            msg[18] = (char) (msg[9] ^ 0x55);
            msg[3] = (char) (msg[12] ^ 0xb);
            msg[16] = (char) (msg[9] ^ 0);
            msg[15] = (char) (msg[11] ^ 0x16);
            msg[13] = (char) (msg[16] ^ 0);
            msg[7] = (char) (msg[18] ^ 0x55);
            msg[14] = (char) (msg[1] ^ 7);
            msg[20] = (char) (msg[18] ^ 0x19);
            msg[4] = (char) (msg[11] ^ 0x1c);
            msg[5] = (char) (msg[15] ^ 3);
            msg[0] = (char) (msg[19] ^ 9);
            msg[2] = (char) (msg[12] ^ 0x1a);
            msg[6] = (char) (msg[20] ^ 0x18);
            msg[10] = (char) (msg[5] ^ 0x1b);
            msg[17] = (char) (msg[5] ^ 0x1e);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Keys under 16 bytes stop here before the IV is generated; longer keys continue and are
        // judged finally by cipher.init.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[2] = (char) (0x7bca ^ 0x7ba9);
            msg[36] = (char) (msg[2] ^ 0x10);
            msg[3] = (char) (msg[2] ^ 0x11);
            msg[40] = (char) (msg[3] ^ 0x1a);
            msg[34] = (char) (msg[36] ^ 0x1f);
            msg[31] = (char) (msg[3] ^ 6);
            msg[41] = (char) (msg[36] ^ 0x12);
            msg[49] = (char) (msg[36] ^ 7);
            msg[25] = (char) (msg[34] ^ 0x15);
            msg[1] = (char) (msg[3] ^ 0x1c);
            msg[8] = (char) (msg[1] ^ 0x5c);
            msg[9] = (char) (msg[1] ^ 0x4e);
            msg[6] = (char) (msg[41] ^ 0x15);
            msg[50] = (char) (msg[3] ^ 0x17);
            msg[42] = (char) (msg[25] ^ 0x17);
            msg[5] = (char) (msg[1] ^ 0x1e);
            msg[30] = (char) (msg[40] ^ 0xf);
            msg[10] = (char) (msg[30] ^ 0xc);
            msg[13] = (char) (msg[42] ^ 0x4e);
            msg[29] = (char) (msg[3] ^ 0x1c);
            msg[44] = (char) (msg[41] ^ 0x50);
            msg[12] = (char) (msg[30] ^ 0x1e);
            msg[26] = (char) (msg[36] ^ 0x53);
            msg[17] = (char) (msg[36] ^ 0x1c);
            msg[48] = (char) (msg[42] ^ 0x17);
            msg[4] = (char) (msg[36] ^ 0xa);
            msg[51] = (char) (msg[17] ^ 0x1c);
            msg[28] = (char) (msg[42] ^ 0xb);
            msg[18] = (char) (msg[30] ^ 0x15);
            msg[19] = (char) (msg[40] ^ 0x52);
            msg[27] = (char) (msg[25] ^ 0x15);
            msg[43] = (char) (msg[42] ^ 0x4e);
            msg[46] = (char) (msg[10] ^ 0x4b);
            msg[15] = (char) (msg[46] ^ 0x52);
            msg[21] = (char) (msg[28] ^ 0x57);
            msg[38] = (char) (msg[5] ^ 0x50);
            msg[0] = (char) (msg[42] ^ 0xb);
            msg[22] = (char) (msg[18] ^ 0x52);
            msg[11] = (char) (msg[17] ^ 0xa);
            msg[24] = (char) (msg[6] ^ 0x11);
            msg[39] = (char) (msg[44] ^ 0x45);
            msg[32] = (char) (msg[3] ^ 0x1a);
            msg[33] = (char) (msg[30] ^ 0x47);
            msg[52] = (char) (msg[38] ^ 0xe);
            msg[45] = (char) (msg[28] ^ 0x53);
            msg[16] = (char) (msg[9] ^ 0x52);
            msg[47] = (char) (msg[51] ^ 0x11);
            msg[35] = (char) (msg[31] ^ 0x11);
            msg[7] = (char) (msg[9] ^ 0);
            msg[14] = (char) (msg[30] ^ 2);
            msg[20] = (char) (msg[1] ^ 0x4e);
            msg[23] = (char) (msg[51] ^ 0x18);
            msg[37] = (char) (msg[38] ^ 0x53);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // As elsewhere, this test follows all key checks, so key problems are reported first.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[0] = (char) (0xffff9afb ^ 0xffff9a9e);
            msg[33] = (char) (msg[0] ^ 0x17);
            msg[25] = (char) (msg[0] ^ 0xa);
            msg[7] = (char) (msg[33] ^ 0x52);
            msg[3] = (char) (msg[0] ^ 0x17);
            msg[39] = (char) (msg[7] ^ 0);
            msg[19] = (char) (msg[39] ^ 0x53);
            msg[29] = (char) (msg[3] ^ 0x1b);
            msg[37] = (char) (msg[3] ^ 0x13);
            msg[40] = (char) (msg[29] ^ 0x58);
            msg[22] = (char) (msg[39] ^ 0x4e);
            msg[11] = (char) (msg[37] ^ 0x14);
            msg[41] = (char) (msg[11] ^ 0x4c);
            msg[2] = (char) (msg[33] ^ 0x11);
            msg[28] = (char) (msg[22] ^ 6);
            msg[24] = (char) (msg[19] ^ 0x1d);
            msg[8] = (char) (msg[0] ^ 0x57);
            msg[12] = (char) (msg[2] ^ 0xa);
            msg[4] = (char) (msg[39] ^ 0x59);
            msg[1] = (char) (msg[3] ^ 0x1c);
            msg[18] = (char) (msg[4] ^ 0xb);
            msg[38] = (char) (msg[4] ^ 0x17);
            msg[26] = (char) (msg[18] ^ 6);
            msg[17] = (char) (msg[33] ^ 0x17);
            msg[16] = (char) (msg[4] ^ 0xf);
            msg[13] = (char) (msg[25] ^ 3);
            msg[27] = (char) (msg[11] ^ 0x55);
            msg[36] = (char) (msg[22] ^ 6);
            msg[14] = (char) (msg[8] ^ 0x56);
            msg[31] = (char) (msg[7] ^ 0x48);
            msg[20] = (char) (msg[4] ^ 0x10);
            msg[9] = (char) (msg[33] ^ 0x52);
            msg[6] = (char) (msg[40] ^ 0x45);
            msg[32] = (char) (msg[4] ^ 0x1c);
            msg[5] = (char) (msg[20] ^ 0x19);
            msg[15] = (char) (msg[36] ^ 0x48);
            msg[35] = (char) (msg[37] ^ 0x15);
            msg[23] = (char) (msg[29] ^ 0x49);
            msg[10] = (char) (msg[16] ^ 0x14);
            msg[21] = (char) (msg[26] ^ 0x1b);
            msg[34] = (char) (msg[15] ^ 0);
            msg[30] = (char) (msg[23] ^ 0x47);
            LogUtil2.error(tag, new String(msg).intern());
            return emptyResult;
        }
        // Twelve bytes are requested for the IV; this count must stay in step with getIvPart's 24
        // characters and the 12-byte IV minimum, or decryptWithKey will split the string at the
        // wrong place.
        byte[] iv = EncryptUtil.generateSecureRandom(12);
        // encryptStringWithIv checks the arguments again, encodes the text and returns either
        // cipher output or a zero-length array on failure.
        byte[] encryptedBytes = encryptStringWithIv(srcData, keyBytes, iv);
        // A zero-length result is the failure signal from the lower methods; successful output is
        // never empty, because GCM appends a 16-byte tag even to one byte of data.
        if (encryptedBytes != null && encryptedBytes.length != 0) {
            // Worked size: if the text encodes to 10 bytes, doFinal returns 26 (10 plus the
            // 16-byte tag), giving 52 hex characters after the IV's 24, a 76-character result at
            // two hex characters per byte.
            return HexUtil.byteArray2HexStr(iv) + HexUtil.byteArray2HexStr(encryptedBytes);
        }
        // Failure is reported to the caller only as the empty string; the specific cause was
        // already logged by the lower method.
        return emptyResult;
    }

    /**
     * Encrypts raw bytes with a raw key and a caller-supplied IV and returns the cipher output
     * with its tag appended, or a zero-length array. It applies the same null, empty and
     * minimum-size checks as decryptBytes, in the same order, then runs the Cipher in encrypt mode
     * with the 128-bit-tag GCM spec. The IV is entirely the caller's choice; this method does not
     * generate one.
     */
    public static byte[] encryptBytesWithIv(byte[] srcBytes, byte[] keyBytes, byte[] iv) {
        // The error prefix is built before any check even though only the two catch blocks use it;
        // both prepend it to the exception's message.
        char[] errorPrefixChars = new char[22];
        errorPrefixChars[17] = (char) (0xfffff110 ^ 0xfffff175);
        errorPrefixChars[3] = (char) (errorPrefixChars[17] ^ 0x45);
        errorPrefixChars[1] = (char) (errorPrefixChars[3] ^ 0x63);
        errorPrefixChars[11] = (char) (errorPrefixChars[1] ^ 0x63);
        errorPrefixChars[8] = (char) (errorPrefixChars[17] ^ 0x1c);
        errorPrefixChars[0] = (char) (errorPrefixChars[3] ^ 0x67);
        errorPrefixChars[13] = (char) (errorPrefixChars[3] ^ 0x41);
        errorPrefixChars[6] = (char) (errorPrefixChars[1] ^ 0x20);
        errorPrefixChars[5] = (char) (errorPrefixChars[8] ^ 0x17);
        errorPrefixChars[20] = (char) (errorPrefixChars[13] ^ 0xe);
        errorPrefixChars[15] = (char) (errorPrefixChars[1] ^ 0x22);
        errorPrefixChars[14] = (char) (errorPrefixChars[3] ^ 0x54);
        errorPrefixChars[19] = (char) (errorPrefixChars[14] ^ 6);
        errorPrefixChars[2] = (char) (errorPrefixChars[15] ^ 0x2c);
        errorPrefixChars[18] = (char) (errorPrefixChars[20] ^ 0x1d);
        errorPrefixChars[4] = (char) (errorPrefixChars[15] ^ 4);
        errorPrefixChars[12] = (char) (errorPrefixChars[19] ^ 0x16);
        errorPrefixChars[16] = (char) (errorPrefixChars[12] ^ 0x44);
        errorPrefixChars[10] = (char) (errorPrefixChars[14] ^ 0);
        errorPrefixChars[9] = (char) (errorPrefixChars[5] ^ 0x1e);
        errorPrefixChars[7] = (char) (errorPrefixChars[1] ^ 0x31);
        errorPrefixChars[21] = (char) (errorPrefixChars[9] ^ 2);
        String errorPrefix = new String(errorPrefixChars).intern();
        // The tag is derived from slot 2 first, then slot 0 from slot 2 and slot 1 from slot 0.
        char[] tagChars = new char[3];
        tagChars[2] = (char) (0xffffb81a ^ 0xffffb857);
        tagChars[0] = (char) (tagChars[2] ^ 0xa);
        tagChars[1] = (char) (tagChars[0] ^ 4);
        String tag = new String(tagChars).intern();
        // A null srcBytes and an empty one are told apart, so the log says which; both return a
        // zero-length array.
        if (srcBytes == null) {
            char[] msg = new char[25];
            msg[18] = (char) (0xffff869a ^ 0xffff86f3);
            msg[17] = (char) (msg[18] ^ 0x49);
            msg[1] = (char) (msg[17] ^ 0x4e);
            msg[4] = (char) (msg[17] ^ 0x59);
            msg[6] = (char) (msg[18] ^ 0x1d);
            msg[14] = (char) (msg[18] ^ 0xc);
            msg[16] = (char) (msg[18] ^ 0x1d);
            msg[0] = (char) (msg[18] ^ 0xc);
            msg[12] = (char) (msg[4] ^ 0x17);
            msg[9] = (char) (msg[0] ^ 0x45);
            msg[15] = (char) (msg[17] ^ 0x4e);
            msg[20] = (char) (msg[12] ^ 0x4e);
            msg[24] = (char) (msg[17] ^ 0x4c);
            msg[19] = (char) (msg[1] ^ 0x1d);
            msg[3] = (char) (msg[1] ^ 0x1c);
            msg[2] = (char) (msg[15] ^ 0xd);
            msg[5] = (char) (msg[16] ^ 4);
            msg[10] = (char) (msg[5] ^ 0x13);
            msg[13] = (char) (msg[15] ^ 0x1a);
            msg[21] = (char) (msg[13] ^ 0x1a);
            msg[8] = (char) (msg[16] ^ 0x42);
            msg[23] = (char) (msg[20] ^ 0x4c);
            msg[7] = (char) (msg[23] ^ 0x4c);
            msg[22] = (char) (msg[18] ^ 0x1c);
            msg[11] = (char) (msg[23] ^ 3);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Zero-length input is refused, so the cipher is never asked to produce a tag over no
        // data.
        if (srcBytes.length == 0) {
            char[] msg = new char[29];
            msg[21] = (char) (0xffffd315 ^ 0xffffd372);
            msg[24] = (char) (msg[21] ^ 0x47);
            msg[15] = (char) (msg[21] ^ 9);
            msg[17] = (char) (msg[24] ^ 0);
            msg[2] = (char) (msg[15] ^ 0xd);
            msg[0] = (char) (msg[24] ^ 0x45);
            msg[6] = (char) (msg[2] ^ 0x17);
            msg[5] = (char) (msg[24] ^ 0x50);
            msg[11] = (char) (msg[5] ^ 0x1f);
            msg[14] = (char) (msg[0] ^ 0);
            msg[16] = (char) (msg[17] ^ 0x54);
            msg[19] = (char) (msg[11] ^ 0xa);
            msg[18] = (char) (msg[15] ^ 2);
            msg[27] = (char) (msg[6] ^ 0x54);
            msg[26] = (char) (msg[21] ^ 0x14);
            msg[7] = (char) (msg[15] ^ 0x4e);
            msg[8] = (char) (msg[2] ^ 0x55);
            msg[3] = (char) (msg[0] ^ 0x17);
            msg[23] = (char) (msg[16] ^ 0x1c);
            msg[20] = (char) (msg[8] ^ 0x58);
            msg[1] = (char) (msg[17] ^ 0x4e);
            msg[22] = (char) (msg[17] ^ 0x54);
            msg[10] = (char) (msg[3] ^ 0x11);
            msg[28] = (char) (msg[5] ^ 0x40);
            msg[13] = (char) (msg[11] ^ 0x1b);
            msg[9] = (char) (msg[19] ^ 0x45);
            msg[12] = (char) (msg[0] ^ 0xb);
            msg[25] = (char) (msg[13] ^ 0x1d);
            msg[4] = (char) (msg[5] ^ 9);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // A null key is rejected before its length is read below.
        if (keyBytes == null) {
            char[] msg = new char[21];
            msg[20] = (char) (0x41ab ^ 0x41c7);
            msg[17] = (char) (msg[20] ^ 2);
            msg[6] = (char) (msg[20] ^ 0x18);
            msg[3] = (char) (msg[17] ^ 0x1c);
            msg[8] = (char) (msg[3] ^ 0x44);
            msg[14] = (char) (msg[17] ^ 7);
            msg[19] = (char) (msg[20] ^ 0);
            msg[0] = (char) (msg[3] ^ 0x17);
            msg[11] = (char) (msg[17] ^ 0xb);
            msg[12] = (char) (msg[20] ^ 0x15);
            msg[2] = (char) (msg[19] ^ 0xf);
            msg[4] = (char) (msg[19] ^ 0x15);
            msg[15] = (char) (msg[8] ^ 0x45);
            msg[16] = (char) (msg[20] ^ 0x4c);
            msg[10] = (char) (msg[4] ^ 0x12);
            msg[5] = (char) (msg[14] ^ 0x19);
            msg[9] = (char) (msg[10] ^ 0x4b);
            msg[7] = (char) (msg[14] ^ 0x49);
            msg[1] = (char) (msg[19] ^ 2);
            msg[13] = (char) (msg[12] ^ 0x59);
            msg[18] = (char) (msg[15] ^ 6);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Keys under 16 bytes are refused; longer ones pass and are judged by cipher.init.
        if (keyBytes.length < 16) {
            char[] msg = new char[53];
            msg[26] = (char) (0xffffe9db ^ 0xffffe9fb);
            msg[47] = (char) (msg[26] ^ 0x42);
            msg[42] = (char) (msg[47] ^ 0xc);
            msg[20] = (char) (msg[26] ^ 0);
            msg[5] = (char) (msg[47] ^ 0x12);
            msg[1] = (char) (msg[42] ^ 0);
            msg[18] = (char) (msg[47] ^ 0x10);
            msg[46] = (char) (msg[26] ^ 0);
            msg[14] = (char) (msg[20] ^ 0x45);
            msg[0] = (char) (msg[46] ^ 0x45);
            msg[49] = (char) (msg[26] ^ 0x54);
            msg[38] = (char) (msg[46] ^ 0);
            msg[15] = (char) (msg[18] ^ 0);
            msg[35] = (char) (msg[5] ^ 0x15);
            msg[28] = (char) (msg[35] ^ 0);
            msg[30] = (char) (msg[38] ^ 0x47);
            msg[45] = (char) (msg[30] ^ 0x51);
            msg[12] = (char) (msg[1] ^ 0x17);
            msg[29] = (char) (msg[46] ^ 0x4e);
            msg[8] = (char) (msg[38] ^ 0x16);
            msg[4] = (char) (msg[8] ^ 0x4f);
            msg[33] = (char) (msg[47] ^ 0x42);
            msg[37] = (char) (msg[38] ^ 0x53);
            msg[10] = (char) (msg[30] ^ 0xc);
            msg[6] = (char) (msg[4] ^ 0xd);
            msg[2] = (char) (msg[30] ^ 4);
            msg[11] = (char) (msg[29] ^ 0xb);
            msg[27] = (char) (msg[49] ^ 0x18);
            msg[41] = (char) (msg[38] ^ 0x41);
            msg[40] = (char) (msg[49] ^ 0x1c);
            msg[16] = (char) (msg[28] ^ 0x17);
            msg[51] = (char) (msg[8] ^ 0x45);
            msg[17] = (char) (msg[33] ^ 0x4f);
            msg[31] = (char) (msg[11] ^ 0x11);
            msg[13] = (char) (msg[46] ^ 0);
            msg[34] = (char) (msg[38] ^ 0x4c);
            msg[23] = (char) (msg[14] ^ 0xe);
            msg[52] = (char) (msg[16] ^ 0x5c);
            msg[3] = (char) (msg[10] ^ 0x19);
            msg[39] = (char) (msg[30] ^ 0x13);
            msg[36] = (char) (msg[0] ^ 0x16);
            msg[32] = (char) (msg[14] ^ 0xd);
            msg[44] = (char) (msg[0] ^ 0x54);
            msg[25] = (char) (msg[5] ^ 9);
            msg[19] = (char) (msg[2] ^ 0x59);
            msg[7] = (char) (msg[49] ^ 0x54);
            msg[21] = (char) (msg[13] ^ 0x16);
            msg[50] = (char) (msg[15] ^ 0x17);
            msg[9] = (char) (msg[4] ^ 0x59);
            msg[22] = (char) (msg[2] ^ 0x43);
            msg[48] = (char) (msg[6] ^ 0xd);
            msg[24] = (char) (msg[9] ^ 0x45);
            msg[43] = (char) (msg[19] ^ 0x1a);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // A null IV is rejected before iv.length is read in the next check.
        if (iv == null) {
            char[] msg = new char[20];
            msg[17] = (char) (0xfffff933 ^ 0xfffff946);
            msg[6] = (char) (msg[17] ^ 1);
            msg[0] = (char) (msg[17] ^ 0x10);
            msg[10] = (char) (msg[0] ^ 0xc);
            msg[19] = (char) (msg[17] ^ 0x19);
            msg[14] = (char) (msg[10] ^ 0x1a);
            msg[18] = (char) (msg[17] ^ 0x19);
            msg[1] = (char) (msg[0] ^ 0xb);
            msg[4] = (char) (msg[14] ^ 0xa);
            msg[2] = (char) (msg[10] ^ 0xa);
            msg[3] = (char) (msg[4] ^ 0xb);
            msg[13] = (char) (msg[4] ^ 0x10);
            msg[12] = (char) (msg[10] ^ 0x49);
            msg[7] = (char) (msg[1] ^ 0x4e);
            msg[15] = (char) (msg[12] ^ 0);
            msg[8] = (char) (msg[7] ^ 0x16);
            msg[11] = (char) (msg[19] ^ 0x1a);
            msg[16] = (char) (msg[4] ^ 0x17);
            msg[5] = (char) (msg[3] ^ 2);
            msg[9] = (char) (msg[19] ^ 0x4c);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Twelve bytes is the smallest IV accepted, the same minimum decryptBytes applies.
        if (iv.length < 12) {
            char[] msg = new char[51];
            msg[43] = (char) (0x5609 ^ 0x563f);
            msg[12] = (char) (msg[43] ^ 0x16);
            msg[39] = (char) (msg[12] ^ 0x41);
            msg[25] = (char) (msg[39] ^ 0xd);
            msg[6] = (char) (msg[39] ^ 0x15);
            msg[32] = (char) (msg[43] ^ 0x5a);
            msg[23] = (char) (msg[43] ^ 0x40);
            msg[33] = (char) (msg[23] ^ 0x13);
            msg[37] = (char) (msg[6] ^ 0);
            msg[22] = (char) (msg[33] ^ 0xc);
            msg[46] = (char) (msg[37] ^ 0xd);
            msg[14] = (char) (msg[22] ^ 0x1b);
            msg[48] = (char) (msg[46] ^ 0x1c);
            msg[7] = (char) (msg[37] ^ 0x54);
            msg[26] = (char) (msg[6] ^ 0x11);
            msg[4] = (char) (msg[6] ^ 0xd);
            msg[21] = (char) (msg[33] ^ 0x45);
            msg[28] = (char) (msg[39] ^ 6);
            msg[13] = (char) (msg[28] ^ 2);
            msg[18] = (char) (msg[22] ^ 0x53);
            msg[38] = (char) (msg[33] ^ 0xd);
            msg[36] = (char) (msg[14] ^ 0x52);
            msg[34] = (char) (msg[39] ^ 0x12);
            msg[20] = (char) (msg[21] ^ 0x16);
            msg[11] = (char) (msg[20] ^ 0x40);
            msg[45] = (char) (msg[43] ^ 0x54);
            msg[8] = (char) (msg[26] ^ 0x53);
            msg[1] = (char) (msg[48] ^ 0xb);
            msg[17] = (char) (msg[18] ^ 0x48);
            msg[3] = (char) (msg[18] ^ 0x48);
            msg[31] = (char) (msg[3] ^ 0x52);
            msg[42] = (char) (msg[39] ^ 0x50);
            msg[16] = (char) (msg[17] ^ 0x1d);
            msg[47] = (char) (msg[6] ^ 0);
            msg[29] = (char) (msg[7] ^ 0x54);
            msg[0] = (char) (msg[23] ^ 0x13);
            msg[49] = (char) (msg[25] ^ 0x1f);
            msg[5] = (char) (msg[39] ^ 0x11);
            msg[15] = (char) (msg[33] ^ 0x17);
            msg[41] = (char) (msg[33] ^ 0x45);
            msg[2] = (char) (msg[37] ^ 0x17);
            msg[19] = (char) (msg[33] ^ 0x45);
            msg[40] = (char) (msg[20] ^ 0x58);
            msg[27] = (char) (msg[40] ^ 0);
            msg[10] = (char) (msg[19] ^ 0x49);
            msg[24] = (char) (msg[11] ^ 0x56);
            msg[35] = (char) (msg[4] ^ 0xa);
            msg[44] = (char) (msg[21] ^ 0);
            msg[30] = (char) (msg[17] ^ 0x1a);
            msg[50] = (char) (msg[25] ^ 0x42);
            msg[9] = (char) (msg[39] ^ 0x41);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Consulted only after all argument tests pass.
        if (!isGcmAvailable()) {
            char[] msg = new char[42];
            msg[22] = (char) (0xffffaa56 ^ 0xffffaa38);
            msg[24] = (char) (msg[22] ^ 0);
            msg[6] = (char) (msg[22] ^ 0x1a);
            msg[31] = (char) (msg[22] ^ 6);
            msg[30] = (char) (msg[6] ^ 0x13);
            msg[29] = (char) (msg[22] ^ 7);
            msg[39] = (char) (msg[31] ^ 0x48);
            msg[34] = (char) (msg[6] ^ 0x54);
            msg[5] = (char) (msg[6] ^ 4);
            msg[37] = (char) (msg[34] ^ 0x41);
            msg[25] = (char) (msg[5] ^ 0x1f);
            msg[0] = (char) (msg[24] ^ 0xb);
            msg[20] = (char) (msg[31] ^ 1);
            msg[12] = (char) (msg[31] ^ 1);
            msg[40] = (char) (msg[25] ^ 0x5e);
            msg[17] = (char) (msg[30] ^ 2);
            msg[35] = (char) (msg[17] ^ 0x11);
            msg[9] = (char) (msg[24] ^ 0x4e);
            msg[10] = (char) (msg[40] ^ 0x53);
            msg[32] = (char) (msg[24] ^ 0xb);
            msg[13] = (char) (msg[34] ^ 0x4c);
            msg[41] = (char) (msg[9] ^ 0x19);
            msg[7] = (char) (msg[10] ^ 0x42);
            msg[2] = (char) (msg[37] ^ 2);
            msg[19] = (char) (msg[31] ^ 0x1b);
            msg[38] = (char) (msg[20] ^ 7);
            msg[26] = (char) (msg[19] ^ 7);
            msg[4] = (char) (msg[12] ^ 0x10);
            msg[11] = (char) (msg[38] ^ 0x1b);
            msg[21] = (char) (msg[40] ^ 0x5e);
            msg[15] = (char) (msg[5] ^ 0x50);
            msg[36] = (char) (msg[15] ^ 0x48);
            msg[3] = (char) (msg[5] ^ 2);
            msg[23] = (char) (msg[24] ^ 0x4e);
            msg[1] = (char) (msg[39] ^ 0x4e);
            msg[33] = (char) (msg[10] ^ 0x10);
            msg[27] = (char) (msg[2] ^ 0x43);
            msg[16] = (char) (msg[4] ^ 0xf);
            msg[8] = (char) (msg[12] ^ 0x5f);
            msg[18] = (char) (msg[31] ^ 0x1a);
            msg[28] = (char) (msg[5] ^ 0x18);
            msg[14] = (char) (msg[11] ^ 0x11);
            LogUtil2.error(tag, new String(msg).intern());
            return new byte[0];
        }
        // Only the exceptions named in the two catch blocks become a zero-length array; any other
        // runtime exception propagates to the caller.
        try {
            char[] algorithmChars = new char[3];
            algorithmChars[0] = (char) (0xffffce3d ^ 0xffffce7c);
            algorithmChars[1] = (char) (algorithmChars[0] ^ 4);
            algorithmChars[2] = (char) (algorithmChars[0] ^ 0x12);
            String algorithm = new String(algorithmChars).intern();
            // The key spec gets keyBytes as passed; the 16-byte minimum above keeps it from being
            // empty, which SecretKeySpec would refuse with IllegalArgumentException.
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            char[] transformationChars = new char[17];
            transformationChars[1] = (char) (0xffffb2f2 ^ 0xffffb2b7);
            transformationChars[4] = (char) (transformationChars[1] ^ 2);
            transformationChars[12] = (char) (transformationChars[4] ^ 0x23);
            transformationChars[8] = (char) (transformationChars[4] ^ 9);
            transformationChars[6] = (char) (transformationChars[8] ^ 3);
            transformationChars[10] = (char) (transformationChars[12] ^ 0x34);
            transformationChars[13] = (char) (transformationChars[10] ^ 0x34);
            transformationChars[2] = (char) (transformationChars[8] ^ 0x1d);
            transformationChars[3] = (char) (transformationChars[1] ^ 0x6a);
            transformationChars[14] = (char) (transformationChars[10] ^ 0x39);
            transformationChars[5] = (char) (transformationChars[13] ^ 0x27);
            transformationChars[15] = (char) (transformationChars[14] ^ 7);
            transformationChars[0] = (char) (transformationChars[10] ^ 0x11);
            transformationChars[16] = (char) (transformationChars[3] ^ 0x48);
            transformationChars[9] = (char) (transformationChars[10] ^ 0x3f);
            transformationChars[7] = (char) (transformationChars[13] ^ 0x4b);
            transformationChars[11] = (char) (transformationChars[10] ^ 0x31);
            // A new Cipher is obtained on every call from a seventeen-character transformation
            // name built just above.
            Cipher cipher = Cipher.getInstance(new String(transformationChars).intern());
            // Encrypt mode with the caller's IV, wrapped by getGcmParameterSpec so the tag length
            // matches the decrypt side.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, getGcmParameterSpec(iv));
            // doFinal returns the cipher bytes followed by the 16-byte tag, so n input bytes give
            // n + 16 output bytes, for example 10 in and 26 out.
            return cipher.doFinal(srcBytes);
        } catch (GeneralSecurityException e) {
            LogUtil2.error(tag, errorPrefix + e.getMessage());
        } catch (NullPointerException e) {
            LogUtil2.error(tag, errorPrefix + e.getMessage());
        }
        // Reached only after one of the catch blocks, since the try returns directly on success.
        return new byte[0];
    }

    /**
     * Wraps the IV in a GCMParameterSpec for both encryption and decryption, so the tag length is
     * set in one place; changing it alters every cipher output size, and data encrypted with one
     * tag length fails to decrypt with another. GCMParameterSpec throws IllegalArgumentException
     * for a null IV, which is why every caller checks the IV first.
     */
    public static AlgorithmParameterSpec getGcmParameterSpec(byte[] iv) {
        // 128-bit authentication tag
        return new GCMParameterSpec(128, iv);
    }

    /**
     * Consulted by the string entry points, encryptStringWithIv, encryptBytesWithIv and
     * decryptBytes after their argument checks; a false result makes each of them log and return
     * its empty result without reaching Cipher.
     */
    public static boolean isGcmAvailable() {
        return true;
    }
}
