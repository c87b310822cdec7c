/*
 * Converts byte arrays to and from two-characters-per-byte text and produces random bytes with
 * SecureRandom. randomHexString draws bytes and hands them to toHexString, which maps each
 * half-byte to a character through the hexDigits table. hexToBytes goes the other way, looking up
 * each character's position in the table built by hexValue. The class keeps no mutable state, so
 * its static methods can be called in any order.
 */
package com.huawei.hianalytics.crypto;

import android.text.TextUtils;

import com.huawei.hianalytics.core.common.logging.Logger;

import java.security.SecureRandom;
import java.util.Locale;

public abstract class HexUtils {
    private static final char[] hexDigits = {};

    /**
     * Builds a 16-character table on each call and returns the position of c in it, from 0 to 15;
     * a character not in the table yields -1 narrowed to a byte.
     */
    private static byte hexValue(char c) {
        char[] cArr = new char[16];
        cArr[9] = (char) (0xffffd865 ^ 0xffffd85c);
        cArr[8] = (char) (cArr[9] ^ 1);
        cArr[1] = (char) (cArr[9] ^ 8);
        cArr[11] = (char) (cArr[8] ^ 0x7a);
        cArr[7] = (char) (cArr[1] ^ 6);
        cArr[3] = (char) (cArr[9] ^ 0xa);
        cArr[6] = (char) (cArr[9] ^ 0xf);
        cArr[15] = (char) (cArr[8] ^ 0x7e);
        cArr[14] = (char) (cArr[15] ^ 3);
        cArr[10] = (char) (cArr[11] ^ 3);
        cArr[0] = (char) (cArr[3] ^ 3);
        cArr[2] = (char) (cArr[1] ^ 3);
        cArr[13] = (char) (cArr[1] ^ 0x75);
        cArr[12] = (char) (cArr[7] ^ 0x74);
        cArr[5] = (char) (cArr[1] ^ 4);
        cArr[4] = (char) (cArr[15] ^ 0x72);
        return (byte) new String(cArr).intern().indexOf(c);
    }

    /**
     * Produces 2*i characters from i random bytes; i of 0 takes toHexString's empty-input path,
     * and a negative i throws NegativeArraySizeException.
     */
    static String randomHexString(int i) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[i];
        secureRandom.nextBytes(bArr);
        return toHexString(bArr);
    }

    static String toHexString(byte[] bArr) {
        // Null or zero-length input is logged and answered with a zero-length string instead of
        // throwing.
        if (bArr == null || bArr.length == 0) {
            char[] cArr = new char[7];
            cArr[3] = (char) (0xffff8305 ^ 0xffff8350);
            cArr[0] = (char) (cArr[3] ^ 0x1d);
            cArr[6] = (char) (cArr[0] ^ 0x24);
            cArr[5] = (char) (cArr[6] ^ 5);
            cArr[2] = (char) (cArr[0] ^ 0x30);
            cArr[1] = (char) (cArr[0] ^ 0x2d);
            cArr[4] = (char) (cArr[1] ^ 0x11);
            String tag = new String(cArr).intern();
            char[] cArr1 = new char[18];
            cArr1[13] = (char) (0xffffa098 ^ 0xffffa0fd);
            cArr1[9] = (char) (cArr1[13] ^ 0x45);
            cArr1[3] = (char) (cArr1[9] ^ 0x45);
            cArr1[10] = (char) (cArr1[13] ^ 0xc);
            cArr1[6] = (char) (cArr1[10] ^ 0x1b);
            cArr1[2] = (char) (cArr1[10] ^ 0x1d);
            cArr1[7] = (char) (cArr1[10] ^ 8);
            cArr1[4] = (char) (cArr1[10] ^ 0x28);
            cArr1[15] = (char) (cArr1[4] ^ 0x31);
            cArr1[0] = (char) (cArr1[2] ^ 0x16);
            cArr1[14] = (char) (cArr1[15] ^ 0x1d);
            cArr1[12] = (char) (cArr1[3] ^ 0x45);
            cArr1[16] = (char) (cArr1[9] ^ 0x54);
            cArr1[11] = (char) (cArr1[14] ^ 0x1e);
            cArr1[8] = (char) (cArr1[15] ^ 9);
            cArr1[5] = (char) (cArr1[16] ^ 6);
            cArr1[1] = (char) (cArr1[7] ^ 0x18);
            cArr1[17] = (char) (cArr1[12] ^ 0x59);
            Logger.log(tag, new String(cArr1).intern());
            return new String(new char[0]).intern();
        }
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            char[] cArr2 = hexDigits;
            // Masking with 240 before shifting keeps the index in 0..15 despite the signed byte;
            // for 0xA7 this gives 10, then 7 for the low half.
            sb.append(cArr2[(b & 240) >> 4]);
            sb.append(cArr2[b & 15]);
        }
        return sb.toString();
    }

    /**
     * Always returns a fresh 16-byte array filled by a new SecureRandom.
     */
    static byte[] randomBytes() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[16];
        secureRandom.nextBytes(bArr);
        return bArr;
    }

    static byte[] hexToBytes(String str) {
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        // A fixed locale keeps case conversion independent of the device's default locale.
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        // Two characters per byte; a trailing odd character is ignored.
        int length = upperCase.length() / 2;
        char[] charArray = upperCase.toCharArray();
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            // Combines a pair as (high << 4) | low; positions 3 and 12 give 60.
            bArr[i] = (byte) ((hexValue(charArray[i2]) << 4) | hexValue(charArray[i2 + 1]));
        }
        return bArr;
    }
}
