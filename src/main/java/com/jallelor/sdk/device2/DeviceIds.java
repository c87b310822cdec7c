/*
 * Produces a hex string derived from a device secure setting. getHashedAndroidId enters dispatch,
 * which runs readAndroidId; that reads a Settings.Secure value, appends a fixed suffix and passes
 * the text to hashString, which re-enters dispatch to reach hexDigest for MessageDigest hex
 * encoding. Both workers take inputs as an Object array and update the static counters mask and
 * index.
 */
package com.jallelor.sdk.device2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIds {
    /**
     * Nothing in this class writes mask, so it stays 1 and every index value below is computed
     * from 1.
     */
    private static int mask = 1;
    private static int index;

    private static Object readAndroidId(Object[] args) {
        Object result;
        ContentResolver resolver = ((Context) args[0]).getContentResolver();
        char[] chars = new char[10];
        chars[7] = (char) (0x12b5 ^ 0x12ea);
        chars[5] = (char) (chars[7] ^ 54);
        chars[2] = (char) (chars[5] ^ '\r');
        chars[4] = (char) (chars[5] ^ 6);
        chars[8] = (char) (chars[2] ^ '\r');
        chars[1] = (char) (chars[4] ^ 1);
        chars[6] = (char) (chars[7] ^ ';');
        chars[9] = (char) (chars[5] ^ '\r');
        chars[0] = (char) (chars[4] ^ 14);
        chars[3] = (char) (chars[0] ^ 19);
        // The key is built from XORed character constants at run time. Settings.Secure.getString
        // returns null for an absent key, and StringBuilder.append then writes "null", so hashing
        // still proceeds.
        String name = Settings.Secure.getString(resolver, new String(chars).intern());
        try {
            StringBuilder sb = new StringBuilder().append(name);
            char[] chars2 = new char[6];
            chars2[5] = (char) (0xffff95e8 ^ 0xffff959e);
            chars2[4] = (char) (chars2[5] ^ 25);
            chars2[1] = (char) (chars2[4] ^ '?');
            chars2[2] = (char) (chars2[4] ^ 29);
            chars2[3] = (char) (chars2[1] ^ '?');
            chars2[0] = (char) (chars2[4] ^ 6);
            // The fixed suffix is appended before hashing, so the result differs from a plain
            // digest of the setting.
            result = hashString(sb.append(new String(chars2).intern()).toString());
        } catch (NoSuchAlgorithmException exception) {
            // An unavailable algorithm makes getHashedAndroidId return null instead of throwing.
            return null;
        }
        int value = mask;
        int mix = value & 65;
        int rest = (value | 65) & ~mix;
        int doubled = mix << 1;
        // Adds through xor plus shifted carries, so sum is mask + 65; with mask 1, index becomes
        // 66.
        int sum = (rest ^ doubled) + ((rest & doubled) << 1);
        index = sum % 128;
        // Deliberate fault when the counter ends up odd.
        if (sum % 2 != 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    private static Object hexDigest(Object[] args) {
        try {
            String digest = (String) args[0];
            char[] chars = new char[7];
            chars[4] = (char) (0xffffaf2a ^ 0xffffaf18);
            chars[1] = (char) (chars[4] ^ 0x7a);
            chars[0] = (char) (chars[1] ^ 27);
            chars[3] = (char) (chars[4] ^ 31);
            chars[5] = (char) (chars[3] ^ 24);
            chars[2] = (char) (chars[3] ^ 'l');
            chars[6] = (char) (chars[4] ^ 4);
            // The algorithm name is built from XORed constants; an unknown name throws
            // NoSuchAlgorithmException, which the catch rethrows unchanged.
            MessageDigest messageDigest = MessageDigest.getInstance(new String(chars).intern());
            // getBytes uses the platform default charset, so the digest depends on that default.
            messageDigest.update(digest.getBytes());
            byte[] digestBytes = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            int length = digestBytes.length;
            int start = mask + 68;
            index = (~start + ((start & ~0) << 1)) % 128;
            int i = 0;
            while (i < length) {
                int value = mask;
                int mix = value & 19;
                int rest = (value | 19) & ~mix;
                int doubled = -(-(mix << 1));
                index = ((rest & doubled) + (rest | doubled)) % 128;
                // Masking with 255 maps the signed byte to 0..255: byte -1 gives "ff", byte 10
                // gives "a".
                String hexByte = Integer.toHexString(digestBytes[i] & 255);
                int value2 = mask;
                int mix2 = value2 & 109;
                int high = ((value2 ^ 109) | mix2) << 1;
                int low = -((value2 | 109) & ~mix2);
                index = ((high & low) + (low | high)) % 128;
                // Left-pad single hex digits.
                while (hexByte.length() < 2) {
                    int value3 = mask;
                    int padded = (value3 & 39) + (value3 | 39);
                    index = padded % 128;
                    char[] chars2 = {(char) (0xffffe24e ^ 0xffffe27e)};
                    // Prepends one fixed character until the byte text has two characters, so the
                    // output is twice the digest length.
                    hexByte = new String(chars2).intern().concat(hexByte);
                    // Deliberate fault when the counter ends up odd.
                    if (padded % 2 != 0) {
                        int trap = 46 / 0;
                    }
                }
                hexString.append(hexByte);
                int lowBit = i & 1;
                int twice = ((i ^ 1) | lowBit) << 1;
                int negated = -((i | 1) & ~lowBit);
                // Computes 2·(i|1) − (i^1), which is i + 1: for i = 0, 2 − 1 = 1; for i = 1, 2 − 0
                // = 2.
                i = ((negated & twice) << 1) + (twice ^ negated);
                int value4 = mask;
                index = ((value4 & ~113 | ~value4 & 113) + ((value4 & 113) << 1)) % 128;
            }
            String result = hexString.toString();
            int value5 = mask;
            int combined = value5 | 13;
            int shifted = combined << 1;
            int negated = -(~(value5 & 13) & combined);
            int sum = ((shifted | negated) << 1) - (negated ^ shifted);
            index = sum % 128;
            // Deliberate fault when the counter ends up odd.
            if (sum % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getHashedAndroidId(Context context) {
        // 414218125 + (−414218124) = 1, which selects readAndroidId; the time value fills only the
        // action argument, which the selection ignores.
        return (String) dispatch(new Object[]{context}, 414218125, -414218124, (int) System.currentTimeMillis());
    }

    // Routes to the implementation selected by the encoded key.
    public static Object dispatch(Object[] args, int selector, int mode, int action) {
        int value = ~selector;
        int both = ~(~action | value);
        // The bitwise terms reduce to 338·(selector − mode), so the whole sum is selector + mode
        // and action drops out; 1 runs readAndroidId, any other value runs hexDigest.
        return selector * -337 + mode * 339 + (~(~mode | selector) | both | ~(selector | action)) * -338 + ~(value | mode) * 338 + (~(selector | mode | action) | both) * 338 == 1 ? readAndroidId(args) : hexDigest(args);
    }

    private static String hashString(String str) throws NoSuchAlgorithmException {
        // −150618290 + 150618290 = 0, which selects hexDigest.
        return (String) dispatch(new Object[]{str}, -150618290, 150618290, (int) System.currentTimeMillis());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
