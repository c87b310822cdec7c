/*
 * Encrypts and decrypts strings through two static native methods, after loading a native library
 * whose name is rebuilt at runtime from character arithmetic. encrypt2 and decrypt follow the same
 * pattern. Each loads the library, builds a log tag, checks its inputs in a fixed order, and
 * returns an empty string with a logged message at the first failed check. encrypt2 returns a
 * 24-character IV string, a one-character separator and the cipher hex. decrypt splits that layout
 * back apart. It takes the last 32 characters of the cipher part as a separate fourth argument for
 * the native call. The class holds no fields, so calls share no Java state, only the loaded
 * library.
 */
package com.huawei.location.lite.common.security;

import android.text.TextUtils;

import com.huawei.hms.framework.common.StringUtils;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.LoadSoUtil;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.encrypt.utils.HexUtil;

import java.nio.charset.StandardCharsets;

/**
 * Stateless implementation of SecurityCipher. Its only dependencies are the native library loaded
 * on each call and the helper classes for hex, IV generation and logging.
 */
public class OpensslSm4Security implements SecurityCipher {
    /**
     * Produces "iv + separator + cipherHex" or an empty string. For example, a 32-character key, a
     * 24-character IV and 64 characters of cipher hex give an 89-character result (24 + 1 + 64).
     * Checks run in this order: library loaded, data non-empty, key length, IV length, cipher
     * length. Only the first failing check logs, and nothing after it runs.
     */
    @Override
    public String encrypt2(String data, String key) {
        // The seed is an int sum that stays below Integer.MAX_VALUE, so it does not overflow.
        // Every character of the library name derives from it, so any change to these constants
        // changes the name that is loaded.
        char[] soNameChars = encryptSoName(689831269 + 1223902332 + 48);
        // The library is loaded before any input check, so a missing library is reported even when
        // data or key is also invalid. The native encrypt call further down relies on this load
        // having succeeded.
        boolean soLoaded = LoadSoUtil.loadSo(new String(soNameChars).intern());
        // Each entry is derived by XOR from a starting constant or from entries set on earlier
        // lines. The assignment order matters: moving a line above the entry it reads would read a
        // zero char instead.
        char[] tagChars = new char[18];
        tagChars[15] = (char) (0xffffe7ff ^ 0xffffe796);
        tagChars[8] = (char) (tagChars[15] ^ 4);
        tagChars[5] = (char) (tagChars[15] ^ 0x1a);
        tagChars[9] = (char) (tagChars[8] ^ 0x59);
        tagChars[12] = (char) (tagChars[9] ^ 0x57);
        tagChars[16] = (char) (tagChars[12] ^ 0x17);
        tagChars[11] = (char) (tagChars[15] ^ 0xc);
        tagChars[1] = (char) (tagChars[8] ^ 0x1d);
        tagChars[6] = (char) (tagChars[5] ^ 0x1f);
        tagChars[10] = (char) (tagChars[15] ^ 0x3a);
        tagChars[14] = (char) (tagChars[11] ^ 0x17);
        tagChars[2] = (char) (tagChars[12] ^ 6);
        tagChars[0] = (char) (tagChars[2] ^ 0x2a);
        tagChars[13] = (char) (tagChars[15] ^ 0x1c);
        tagChars[3] = (char) (tagChars[11] ^ 0xb);
        tagChars[7] = (char) (tagChars[13] ^ 0x26);
        tagChars[17] = (char) (tagChars[9] ^ 0x4d);
        tagChars[4] = (char) (tagChars[7] ^ 0x20);
        // The tag is passed to every log call in this method, so it is built once before the
        // checks.
        String tag = new String(tagChars).intern();
        char[] emptyChars = new char[0];
        // A zero-length char array yields an empty string. Every failure path returns this value
        // instead of null, so callers must treat an empty result as failure.
        String emptyResult = new String(emptyChars).intern();
        // A failed load is logged at warn level, unlike the input failures below, and returns
        // before the native method can be reached.
        if (!soLoaded) {
            char[] message = new char[28];
            message[15] = (char) (0x52c7 ^ 0x52f3);
            message[13] = (char) (message[15] ^ 0x47);
            message[14] = (char) (message[13] ^ 0x1e);
            message[12] = (char) (message[13] ^ 0x53);
            message[11] = (char) (message[15] ^ 0x58);
            message[3] = (char) (message[13] ^ 0x17);
            message[8] = (char) (message[14] ^ 3);
            message[4] = (char) (message[13] ^ 0x53);
            message[0] = (char) (message[12] ^ 0x4c);
            message[25] = (char) (message[0] ^ 0xd);
            message[19] = (char) (message[4] ^ 0x55);
            message[21] = (char) (message[0] ^ 5);
            message[24] = (char) (message[14] ^ 0xb);
            message[22] = (char) (message[21] ^ 7);
            message[2] = (char) (message[21] ^ 8);
            message[26] = (char) (message[22] ^ 7);
            message[27] = (char) (message[8] ^ 2);
            message[17] = (char) (message[2] ^ 0x11);
            message[7] = (char) (message[11] ^ 9);
            message[10] = (char) (message[14] ^ 0x1e);
            message[1] = (char) (message[15] ^ 0x5b);
            message[6] = (char) (message[10] ^ 3);
            message[5] = (char) (message[15] ^ 0x5b);
            message[18] = (char) (message[5] ^ 3);
            message[23] = (char) (message[4] ^ 0);
            message[9] = (char) (message[14] ^ 0x1e);
            message[16] = (char) (message[0] ^ 0x4c);
            message[20] = (char) (message[7] ^ 2);
            LogLocation.warn(tag, new String(message).intern());
            return emptyResult;
        }
        // TextUtils.isEmpty is true for both null and zero-length data, so both end here.
        if (TextUtils.isEmpty(data)) {
            char[] message = new char[30];
            message[25] = (char) (0x5777 ^ 0x5705);
            message[1] = (char) (message[25] ^ 0x11);
            message[4] = (char) (message[1] ^ 6);
            message[18] = (char) (message[4] ^ 0xc);
            message[8] = (char) (message[1] ^ 0x1a);
            message[26] = (char) (message[25] ^ 0x1b);
            message[15] = (char) (message[26] ^ 8);
            message[7] = (char) (message[26] ^ 0x1b);
            message[22] = (char) (message[1] ^ 0xc);
            message[17] = (char) (message[18] ^ 0x49);
            message[24] = (char) (message[8] ^ 0x59);
            message[13] = (char) (message[1] ^ 2);
            message[29] = (char) (message[26] ^ 0x1d);
            message[0] = (char) (message[8] ^ 0x1e);
            message[9] = (char) (message[24] ^ 0x50);
            message[21] = (char) (message[7] ^ 0x1c);
            message[16] = (char) (message[29] ^ 0x19);
            message[12] = (char) (message[18] ^ 0x19);
            message[28] = (char) (message[0] ^ 0xf);
            message[3] = (char) (message[7] ^ 0x52);
            message[6] = (char) (message[9] ^ 0x13);
            message[20] = (char) (message[26] ^ 0x49);
            message[23] = (char) (message[9] ^ 4);
            message[27] = (char) (message[25] ^ 0x15);
            message[14] = (char) (message[1] ^ 0x11);
            message[2] = (char) (message[9] ^ 0x1d);
            message[10] = (char) (message[1] ^ 0x17);
            message[5] = (char) (message[1] ^ 0xd);
            message[19] = (char) (message[23] ^ 7);
            message[11] = (char) (message[29] ^ 0x54);
            LogLocation.error(tag, new String(message).intern());
            return emptyResult;
        }
        // The && short-circuit keeps key.length() from running on a null key. Any key that is not
        // exactly 32 characters falls through to the error at the end of the method.
        if (!TextUtils.isEmpty(key) && key.length() == 32) {
            // A fresh IV is requested on every call. It is included in the output so decrypt can
            // recover it from the string alone.
            String iv = EncryptUtil.e(12);
            // The check requires 24 characters, twice the 12 passed to EncryptUtil.e. Any other
            // length is rejected before the native call.
            if (!TextUtils.isEmpty(iv) && iv.length() == 24) {
                // The data bytes, the key converted by HexUtil.b and the IV converted by HexUtil.b
                // go to the native encrypt, and HexUtil.a turns the returned bytes back into a
                // string. decrypt reverses this with HexUtil.b on each hex part.
                String cipherHex = HexUtil.a(encrypt(StringUtils.getBytes(data), HexUtil.b(key), HexUtil.b(iv)));
                // Requiring more than 32 characters matches decrypt. decrypt needs its payload
                // longer than 32 so that something remains after the 32-character suffix is
                // removed.
                if (!TextUtils.isEmpty(cipherHex) && cipherHex.length() > 32) {
                    // result is the IV hex, a separator and the cipher hex
                    char[] separatorChars = {(char) (0x21ff ^ 0x21c5)};
                    // The IV length is fixed at 24, so decrypt can check the first split part
                    // against that length.
                    return iv + new String(separatorChars).intern() + cipherHex;
                }
                // Reached when the cipher hex is empty or has at most 32 characters. The IV was
                // valid, so this message is specific to the encryption result.
                char[] message = new char[31];
                message[11] = (char) (0xffff9765 ^ 0xffff9745);
                message[5] = (char) (message[11] ^ 0x4e);
                message[28] = (char) (message[5] ^ 9);
                message[21] = (char) (message[28] ^ 0x47);
                message[1] = (char) (message[28] ^ 4);
                message[15] = (char) (message[1] ^ 0x16);
                message[12] = (char) (message[21] ^ 0x52);
                message[30] = (char) (message[21] ^ 0x54);
                message[9] = (char) (message[15] ^ 5);
                message[10] = (char) (message[12] ^ 6);
                message[23] = (char) (message[21] ^ 0x4f);
                message[24] = (char) (message[1] ^ 0x17);
                message[19] = (char) (message[1] ^ 0xa);
                message[13] = (char) (message[30] ^ 0x11);
                message[20] = (char) (message[9] ^ 3);
                message[7] = (char) (message[30] ^ 6);
                message[3] = (char) (message[23] ^ 0x4f);
                message[2] = (char) (message[9] ^ 0x1d);
                message[26] = (char) (message[13] ^ 0x17);
                message[27] = (char) (message[23] ^ 6);
                message[17] = (char) (message[7] ^ 6);
                message[4] = (char) (message[17] ^ 0x11);
                message[25] = (char) (message[23] ^ 0x4f);
                message[29] = (char) (message[24] ^ 0x1c);
                message[14] = (char) (message[30] ^ 7);
                message[22] = (char) (message[9] ^ 0x1e);
                message[18] = (char) (message[14] ^ 0x53);
                message[6] = (char) (message[10] ^ 0x17);
                message[0] = (char) (message[15] ^ 0x12);
                message[16] = (char) (message[7] ^ 0x1e);
                message[8] = (char) (message[22] ^ 0x17);
                LogLocation.error(tag, new String(message).intern());
                return emptyResult;
            }
            // Reached when the generated IV is empty or not 24 characters long. No encryption has
            // been attempted yet.
            char[] message = new char[27];
            message[10] = (char) (0xffff9bf3 ^ 0xffff9b87);
            message[11] = (char) (message[10] ^ 0x54);
            message[6] = (char) (message[10] ^ 0x17);
            message[1] = (char) (message[10] ^ 0x17);
            message[18] = (char) (message[1] ^ 0xd);
            message[21] = (char) (message[11] ^ 0);
            message[2] = (char) (message[6] ^ 0xe);
            message[0] = (char) (message[18] ^ 9);
            message[19] = (char) (message[11] ^ 0x4f);
            message[26] = (char) (message[0] ^ 0x13);
            message[5] = (char) (message[21] ^ 0x4e);
            message[15] = (char) (message[5] ^ 7);
            message[9] = (char) (message[2] ^ 0x1d);
            message[20] = (char) (message[11] ^ 0x54);
            message[12] = (char) (message[9] ^ 0x19);
            message[24] = (char) (message[1] ^ 4);
            message[3] = (char) (message[9] ^ 0x50);
            message[16] = (char) (message[9] ^ 3);
            message[13] = (char) (message[1] ^ 0x15);
            message[8] = (char) (message[20] ^ 0xd);
            message[7] = (char) (message[5] ^ 0x1c);
            message[4] = (char) (message[12] ^ 0xc);
            message[22] = (char) (message[13] ^ 4);
            message[14] = (char) (message[8] ^ 0x59);
            message[17] = (char) (message[13] ^ 0x56);
            message[23] = (char) (message[26] ^ 0x1d);
            message[25] = (char) (message[17] ^ 0x48);
            LogLocation.error(tag, new String(message).intern());
            return emptyResult;
        }
        // Reached when the key is null, empty or not exactly 32 characters. Data was already known
        // to be non-empty.
        char[] message = new char[28];
        message[10] = (char) (0x6f20 ^ 0x6f54);
        message[17] = (char) (message[10] ^ 7);
        message[16] = (char) (message[17] ^ 0x1a);
        message[4] = (char) (message[17] ^ 0x16);
        message[22] = (char) (message[10] ^ 0x54);
        message[6] = (char) (message[17] ^ 0x10);
        message[25] = (char) (message[22] ^ 0x47);
        message[5] = (char) (message[4] ^ 0xb);
        message[1] = (char) (message[6] ^ 0);
        message[24] = (char) (message[16] ^ 0);
        message[26] = (char) (message[16] ^ 1);
        message[13] = (char) (message[17] ^ 0x16);
        message[3] = (char) (message[22] ^ 0);
        message[12] = (char) (message[25] ^ 0xc);
        message[15] = (char) (message[16] ^ 0x49);
        message[20] = (char) (message[24] ^ 6);
        message[0] = (char) (message[24] ^ 0xe);
        message[27] = (char) (message[3] ^ 0x54);
        message[11] = (char) (message[27] ^ 0x54);
        message[23] = (char) (message[15] ^ 0x52);
        message[9] = (char) (message[0] ^ 0x17);
        message[14] = (char) (message[24] ^ 0x10);
        message[7] = (char) (message[0] ^ 0x15);
        message[8] = (char) (message[23] ^ 0xb);
        message[19] = (char) (message[17] ^ 0x1d);
        message[21] = (char) (message[15] ^ 0x54);
        message[2] = (char) (message[20] ^ 2);
        message[18] = (char) (message[26] ^ 0x48);
        LogLocation.error(tag, new String(message).intern());
        return emptyResult;
    }

    /**
     * Reverses encrypt2's layout. The input splits on the separator into an IV part and a payload
     * part. The payload's last 32 characters become a fourth native argument, and the remaining
     * characters are the cipher hex. For example, an 89-character input gives a 24-character IV, a
     * 64-character payload, 32 characters of cipher hex and a 32-character suffix. Every failure
     * returns an empty string after one error log.
     */
    @Override
    public String decrypt(String data, String key) {
        // The seed comes from an XOR of two constants plus 109, computed in int arithmetic.
        // decryptSoName derives every name character from it, so the constants must stay as they
        // are.
        char[] soNameChars = decryptSoName((0x403ad5f7 ^ 0x7726dcc3) + 109);
        // As in encrypt2, the library is loaded before the inputs are checked. The static native
        // decrypt below requires this load.
        boolean soLoaded = LoadSoUtil.loadSo(new String(soNameChars).intern());
        // Same derivation pattern as the tag in encrypt2. Each entry depends on entries assigned
        // above it, so the line order cannot be rearranged.
        char[] tagChars = new char[18];
        tagChars[9] = (char) (0xffffb072 ^ 0xffffb046);
        tagChars[8] = (char) (tagChars[9] ^ 0x59);
        tagChars[3] = (char) (tagChars[9] ^ 0x5a);
        tagChars[5] = (char) (tagChars[8] ^ 0x1e);
        tagChars[16] = (char) (tagChars[5] ^ 7);
        tagChars[2] = (char) (tagChars[3] ^ 0xb);
        tagChars[12] = (char) (tagChars[8] ^ 0xe);
        tagChars[11] = (char) (tagChars[8] ^ 8);
        tagChars[4] = (char) (tagChars[9] ^ 0x47);
        tagChars[0] = (char) (tagChars[8] ^ 0x22);
        tagChars[14] = (char) (tagChars[9] ^ 0x46);
        tagChars[10] = (char) (tagChars[12] ^ 0x30);
        tagChars[6] = (char) (tagChars[0] ^ 0x23);
        tagChars[7] = (char) (tagChars[12] ^ 0x30);
        tagChars[17] = (char) (tagChars[9] ^ 0x4d);
        tagChars[13] = (char) (tagChars[6] ^ 0x19);
        tagChars[15] = (char) (tagChars[17] ^ 0x10);
        tagChars[1] = (char) (tagChars[7] ^ 0x23);
        String tag = new String(tagChars).intern();
        char[] emptyChars = new char[0];
        // Empty string returned on every failure path of this method.
        String emptyResult = new String(emptyChars).intern();
        // A missing library is logged at warn level and returns before any parsing of data.
        if (!soLoaded) {
            char[] message = new char[28];
            message[27] = (char) (0x58e3 ^ 0x588f);
            message[14] = (char) (message[27] ^ 1);
            message[20] = (char) (message[27] ^ 0xb);
            message[26] = (char) (message[27] ^ 5);
            message[2] = (char) (message[20] ^ 6);
            message[23] = (char) (message[26] ^ 0x49);
            message[13] = (char) (message[14] ^ 0x1e);
            message[7] = (char) (message[14] ^ 8);
            message[10] = (char) (message[20] ^ 0x14);
            message[15] = (char) (message[13] ^ 0x47);
            message[21] = (char) (message[2] ^ 8);
            message[25] = (char) (message[13] ^ 0x12);
            message[0] = (char) (message[7] ^ 9);
            message[11] = (char) (message[23] ^ 0x4c);
            message[17] = (char) (message[14] ^ 0x1d);
            message[1] = (char) (message[26] ^ 6);
            message[18] = (char) (message[10] ^ 0x1f);
            message[19] = (char) (message[13] ^ 6);
            message[3] = (char) (message[19] ^ 0x11);
            message[8] = (char) (message[10] ^ 0x1d);
            message[16] = (char) (message[14] ^ 0x4d);
            message[12] = (char) (message[14] ^ 0x4d);
            message[4] = (char) (message[12] ^ 0);
            message[24] = (char) (message[16] ^ 0x46);
            message[22] = (char) (message[10] ^ 0x1d);
            message[5] = (char) (message[7] ^ 0xa);
            message[6] = (char) (message[22] ^ 0x1e);
            message[9] = (char) (message[5] ^ 0x1c);
            LogLocation.warn(tag, new String(message).intern());
            return emptyResult;
        }
        // Null or zero-length data is rejected before split is called, which would otherwise throw
        // on null.
        if (TextUtils.isEmpty(data)) {
            char[] message = new char[30];
            message[21] = (char) (0xffffde13 ^ 0xffffde7d);
            message[22] = (char) (message[21] ^ 1);
            message[14] = (char) (message[22] ^ 0x1d);
            message[5] = (char) (message[22] ^ 0xa);
            message[23] = (char) (message[22] ^ 0x1b);
            message[4] = (char) (message[5] ^ 1);
            message[18] = (char) (message[4] ^ 0xd);
            message[20] = (char) (message[14] ^ 0x52);
            message[1] = (char) (message[18] ^ 0xa);
            message[8] = (char) (message[5] ^ 0x1c);
            message[10] = (char) (message[21] ^ 0x1a);
            message[3] = (char) (message[5] ^ 0x45);
            message[26] = (char) (message[10] ^ 0x1d);
            message[13] = (char) (message[14] ^ 0x13);
            message[11] = (char) (message[18] ^ 0x49);
            message[9] = (char) (message[22] ^ 0x1f);
            message[16] = (char) (message[13] ^ 0xc);
            message[12] = (char) (message[3] ^ 0x50);
            message[28] = (char) (message[14] ^ 0x1a);
            message[17] = (char) (message[16] ^ 0x4d);
            message[29] = (char) (message[26] ^ 0x1d);
            message[24] = (char) (message[12] ^ 0x50);
            message[27] = (char) (message[20] ^ 0x47);
            message[2] = (char) (message[18] ^ 4);
            message[0] = (char) (message[5] ^ 2);
            message[19] = (char) (message[17] ^ 0x53);
            message[6] = (char) (message[5] ^ 6);
            message[15] = (char) (message[3] ^ 0x41);
            message[25] = (char) (message[15] ^ 0x13);
            message[7] = (char) (message[5] ^ 0x17);
            LogLocation.error(tag, new String(message).intern());
            return emptyResult;
        }
        // Captured before the key message is built so the length check below can short-circuit on
        // a null key.
        boolean keyEmpty = TextUtils.isEmpty(key);
        // This message is built before the key check because it is logged in two places: when the
        // split yields fewer than two parts and when the key is invalid.
        char[] invalidKeyChars = new char[28];
        invalidKeyChars[8] = (char) (0xffffeb5d ^ 0xffffeb24);
        invalidKeyChars[19] = (char) (invalidKeyChars[8] ^ 0x17);
        invalidKeyChars[26] = (char) (invalidKeyChars[19] ^ 6);
        invalidKeyChars[4] = (char) (invalidKeyChars[26] ^ 0xc);
        invalidKeyChars[0] = (char) (invalidKeyChars[19] ^ 9);
        invalidKeyChars[13] = (char) (invalidKeyChars[4] ^ 1);
        invalidKeyChars[7] = (char) (invalidKeyChars[0] ^ 0x15);
        invalidKeyChars[5] = (char) (invalidKeyChars[26] ^ 0xd);
        invalidKeyChars[25] = (char) (invalidKeyChars[8] ^ 0x1e);
        invalidKeyChars[9] = (char) (invalidKeyChars[5] ^ 0x15);
        invalidKeyChars[1] = (char) (invalidKeyChars[9] ^ 0x13);
        invalidKeyChars[22] = (char) (invalidKeyChars[0] ^ 0x47);
        invalidKeyChars[17] = (char) (invalidKeyChars[19] ^ 0x1d);
        invalidKeyChars[16] = (char) (invalidKeyChars[26] ^ 1);
        invalidKeyChars[27] = (char) (invalidKeyChars[9] ^ 4);
        invalidKeyChars[11] = (char) (invalidKeyChars[25] ^ 0x47);
        invalidKeyChars[2] = (char) (invalidKeyChars[19] ^ 3);
        invalidKeyChars[14] = (char) (invalidKeyChars[4] ^ 0x1d);
        invalidKeyChars[10] = (char) (invalidKeyChars[27] ^ 0);
        invalidKeyChars[23] = (char) (invalidKeyChars[9] ^ 2);
        invalidKeyChars[18] = (char) (invalidKeyChars[4] ^ 0x44);
        invalidKeyChars[3] = (char) (invalidKeyChars[11] ^ 0);
        invalidKeyChars[12] = (char) (invalidKeyChars[14] ^ 0x12);
        invalidKeyChars[24] = (char) (invalidKeyChars[8] ^ 0x10);
        invalidKeyChars[6] = (char) (invalidKeyChars[19] ^ 0xd);
        invalidKeyChars[21] = (char) (invalidKeyChars[6] ^ 0x17);
        invalidKeyChars[15] = (char) (invalidKeyChars[17] ^ 0x53);
        invalidKeyChars[20] = (char) (invalidKeyChars[19] ^ 1);
        String invalidKeyMessage = new String(invalidKeyChars).intern();
        // Same 32-character key rule as encrypt2. A key of any other length skips all parsing and
        // goes to the final error.
        if (!keyEmpty && key.length() == 32) {
            // Single-character separator matching the one encrypt2 places between the IV and the
            // cipher hex.
            char[] separatorChars = {(char) (0xffffaaf7 ^ 0xffffaacd)};
            // String.split takes a regular expression and drops trailing empty strings. Any parts
            // after index 1 are ignored here.
            String[] parts = data.split(new String(separatorChars).intern());
            // With no separator present, split returns the whole string as one element, so the
            // input is rejected here.
            if (parts.length < 2) {
                LogLocation.error(tag, invalidKeyMessage);
            } else {
                // The first part must be the 24-character IV that encrypt2 wrote first.
                String ivHex = parts[0];
                String errorMessage;
                // Each nested check assigns errorMessage in its own else branch. When the
                // plaintext comes back non-empty the method returns early and skips the shared log
                // below.
                if (!TextUtils.isEmpty(ivHex) && ivHex.length() == 24) {
                    String payload = parts[1];
                    // The payload must exceed 32 characters so that at least one character of
                    // cipher hex remains before the suffix. A payload of exactly 32 characters is
                    // rejected here.
                    if (!TextUtils.isEmpty(payload) && payload.length() > 32) {
                        // payload is the cipher hex followed by a 32-char hex suffix
                        String cipherHex = payload.substring(0, payload.length() - 32);
                        // Assigned inside the condition below, so it holds a value only when the
                        // preceding checks in that condition pass.
                        String suffixHex;
                        // The payload is already longer than 32, so the suffix is always exactly
                        // 32 characters and the cipher hex has at least one character. In practice
                        // this condition fails only on odd length. For example, a 97-character
                        // payload leaves 65 cipher characters and takes the else branch, while a
                        // 96-character payload leaves 64 and continues.
                        if (!TextUtils.isEmpty(cipherHex) && cipherHex.length() % 2 == 0
                                && !TextUtils.isEmpty(suffixHex = payload.substring(payload.length() - 32)) && suffixHex.length() == 32) {
                            // All four strings are converted with HexUtil.b: cipher, key, IV and
                            // suffix, in the parameter order of the native decrypt.
                            byte[] plainBytes = decrypt(HexUtil.b(cipherHex), HexUtil.b(key), HexUtil.b(ivHex), HexUtil.b(suffixHex));
                            // The native result is decoded as UTF-8, and an empty decoded string
                            // is treated as failure.
                            String plainText = new String(plainBytes, StandardCharsets.UTF_8);
                            // Only this path returns data. Every other path in the parsing block
                            // ends at the shared error log.
                            if (!TextUtils.isEmpty(plainText)) {
                                return plainText;
                            }
                            // Reached when decryption produced no text. The message is stored in
                            // errorMessage and logged after the if/else chain.
                            char[] message = new char[31];
                            message[21] = (char) (0x2f6d ^ 0x2f4d);
                            message[4] = (char) (message[21] ^ 0x44);
                            message[26] = (char) (message[21] ^ 0x52);
                            message[7] = (char) (message[26] ^ 0);
                            message[27] = (char) (message[7] ^ 0x1b);
                            message[30] = (char) (message[27] ^ 0x1d);
                            message[24] = (char) (message[4] ^ 0x10);
                            message[18] = (char) (message[30] ^ 0x54);
                            message[14] = (char) (message[21] ^ 0x53);
                            message[29] = (char) (message[7] ^ 0x1a);
                            message[16] = (char) (message[21] ^ 0x4c);
                            message[5] = (char) (message[18] ^ 0x45);
                            message[9] = (char) (message[24] ^ 4);
                            message[19] = (char) (message[30] ^ 0x1d);
                            message[13] = (char) (message[14] ^ 0x16);
                            message[22] = (char) (message[19] ^ 7);
                            message[17] = (char) (message[27] ^ 0x1d);
                            message[20] = (char) (message[4] ^ 0x17);
                            message[6] = (char) (message[20] ^ 0x10);
                            message[0] = (char) (message[18] ^ 0x47);
                            message[28] = (char) (message[4] ^ 3);
                            message[25] = (char) (message[24] ^ 0x54);
                            message[15] = (char) (message[24] ^ 1);
                            message[10] = (char) (message[5] ^ 0x11);
                            message[3] = (char) (message[9] ^ 0x50);
                            message[23] = (char) (message[18] ^ 0x4f);
                            message[8] = (char) (message[17] ^ 0xd);
                            message[2] = (char) (message[7] ^ 0x1f);
                            message[11] = (char) (message[19] ^ 0x49);
                            message[12] = (char) (message[9] ^ 2);
                            message[1] = (char) (message[27] ^ 0xa);
                            errorMessage = new String(message).intern();
                        } else {
                            // Reached when the cipher hex part fails its length checks, which
                            // after the payload test above means an odd length.
                            char[] message = new char[28];
                            message[15] = (char) (0x624 ^ 0x604);
                            message[22] = (char) (message[15] ^ 0);
                            message[19] = (char) (message[22] ^ 0x4e);
                            message[2] = (char) (message[22] ^ 0x4d);
                            message[20] = (char) (message[2] ^ 2);
                            message[21] = (char) (message[15] ^ 0x54);
                            message[0] = (char) (message[20] ^ 8);
                            message[3] = (char) (message[15] ^ 0);
                            message[5] = (char) (message[22] ^ 0x45);
                            message[11] = (char) (message[21] ^ 0x54);
                            message[16] = (char) (message[5] ^ 0xc);
                            message[6] = (char) (message[20] ^ 0xc);
                            message[13] = (char) (message[2] ^ 0xc);
                            message[26] = (char) (message[20] ^ 7);
                            message[1] = (char) (message[16] ^ 0xa);
                            message[17] = (char) (message[2] ^ 0x1e);
                            message[24] = (char) (message[15] ^ 0x49);
                            message[14] = (char) (message[16] ^ 0xe);
                            message[25] = (char) (message[6] ^ 4);
                            message[10] = (char) (message[5] ^ 0x11);
                            message[8] = (char) (message[1] ^ 0x1a);
                            message[9] = (char) (message[26] ^ 0x18);
                            message[23] = (char) (message[17] ^ 1);
                            message[7] = (char) (message[5] ^ 0x17);
                            message[27] = (char) (message[7] ^ 6);
                            message[18] = (char) (message[0] ^ 0x47);
                            message[12] = (char) (message[10] ^ 0);
                            message[4] = (char) (message[2] ^ 9);
                            errorMessage = new String(message).intern();
                        }
                    } else {
                        // Reached when the payload after the separator is empty or has 32
                        // characters or fewer, too short to hold both cipher hex and suffix.
                        char[] message = new char[36];
                        message[10] = (char) (0xfffff6ba ^ 0xfffff6fb);
                        message[19] = (char) (message[10] ^ 0x2f);
                        message[25] = (char) (message[10] ^ 0x32);
                        message[7] = (char) (message[10] ^ 0x29);
                        message[12] = (char) (message[25] ^ 0x17);
                        message[24] = (char) (message[10] ^ 0x28);
                        message[27] = (char) (message[25] ^ 0x1d);
                        message[9] = (char) (message[25] ^ 1);
                        message[18] = (char) (message[9] ^ 0x17);
                        message[20] = (char) (message[12] ^ 3);
                        message[31] = (char) (message[10] ^ 0x33);
                        message[29] = (char) (message[20] ^ 0x13);
                        message[33] = (char) (message[31] ^ 0x15);
                        message[17] = (char) (message[18] ^ 9);
                        message[0] = (char) (message[31] ^ 0x15);
                        message[22] = (char) (message[19] ^ 6);
                        message[13] = (char) (message[22] ^ 0x3c);
                        message[23] = (char) (message[7] ^ 0x48);
                        message[5] = (char) (message[20] ^ 0xe);
                        message[15] = (char) (message[19] ^ 9);
                        message[2] = (char) (message[20] ^ 0xa);
                        message[34] = (char) (message[22] ^ 0);
                        message[8] = (char) (message[18] ^ 0);
                        message[21] = (char) (message[0] ^ 0x13);
                        message[26] = (char) (message[13] ^ 0x74);
                        message[28] = (char) (message[21] ^ 0x1b);
                        message[14] = (char) (message[28] ^ 0xe);
                        message[35] = (char) (message[21] ^ 0);
                        message[4] = (char) (message[22] ^ 0xb);
                        message[32] = (char) (message[33] ^ 0xe);
                        message[3] = (char) (message[7] ^ 0x48);
                        message[30] = (char) (message[8] ^ 0x45);
                        message[16] = (char) (message[26] ^ 0);
                        message[1] = (char) (message[26] ^ 0x43);
                        message[11] = (char) (message[8] ^ 0xb);
                        message[6] = (char) (message[13] ^ 0x24);
                        errorMessage = new String(message).intern();
                    }
                } else {
                    // Reached when the IV part before the separator is empty or not exactly 24
                    // characters.
                    char[] message = new char[27];
                    message[25] = (char) (0xfffff899 ^ 0xfffff8f1);
                    message[7] = (char) (message[25] ^ 0x1a);
                    message[4] = (char) (message[25] ^ 0xc);
                    message[10] = (char) (message[7] ^ 6);
                    message[11] = (char) (message[25] ^ 0x48);
                    message[8] = (char) (message[25] ^ 0x11);
                    message[23] = (char) (message[8] ^ 0x10);
                    message[19] = (char) (message[11] ^ 0x4f);
                    message[26] = (char) (message[4] ^ 0x10);
                    message[1] = (char) (message[10] ^ 0x17);
                    message[13] = (char) (message[23] ^ 0x1f);
                    message[16] = (char) (message[1] ^ 0x10);
                    message[0] = (char) (message[10] ^ 0x13);
                    message[22] = (char) (message[4] ^ 0x16);
                    message[18] = (char) (message[8] ^ 0x17);
                    message[9] = (char) (message[19] ^ 0x1f);
                    message[5] = (char) (message[16] ^ 0x16);
                    message[15] = (char) (message[10] ^ 0x1d);
                    message[21] = (char) (message[8] ^ 0x59);
                    message[24] = (char) (message[0] ^ 0);
                    message[17] = (char) (message[23] ^ 0x49);
                    message[3] = (char) (message[18] ^ 0x4e);
                    message[20] = (char) (message[8] ^ 0xd);
                    message[14] = (char) (message[22] ^ 0x52);
                    message[2] = (char) (message[16] ^ 0x1e);
                    message[6] = (char) (message[26] ^ 0x17);
                    message[12] = (char) (message[26] ^ 0x1d);
                    errorMessage = new String(message).intern();
                }
                // Single log point for the four parsing failures above. Each branch sets
                // errorMessage before reaching this line.
                LogLocation.error(tag, errorMessage);
            }
            // Reached after any parsing failure, including the split-count case, always with an
            // empty result.
            return emptyResult;
        }
        // Key null, empty or not 32 characters. data is never split in this case.
        LogLocation.error(tag, invalidKeyMessage);
        return emptyResult;
    }

    /**
     * Builds the 24-character library name for encrypt2. The seed is XORed into one starting
     * entry, and every other entry is XORed from entries already set, so the result depends
     * entirely on the seed value.
     */
    private char[] encryptSoName(int seed) {
        char[] chars = new char[24];
        // The (char) cast keeps only the low 16 bits of the int XOR, so the upper bits of the seed
        // do not affect the characters.
        chars[4] = (char) (0x4261 ^ seed);
        chars[17] = (char) (chars[4] ^ 2);
        chars[2] = (char) (chars[17] ^ 0x10);
        chars[21] = (char) (chars[2] ^ 0x4c);
        chars[16] = (char) (chars[2] ^ 0x17);
        chars[19] = (char) (chars[17] ^ 6);
        chars[22] = (char) (chars[4] ^ 3);
        chars[12] = (char) (chars[16] ^ 0x41);
        chars[0] = (char) (chars[4] ^ 0x1c);
        chars[11] = (char) (chars[12] ^ 0x59);
        chars[13] = (char) (chars[4] ^ 0x23);
        chars[15] = (char) (chars[12] ^ 0x57);
        chars[9] = (char) (chars[12] ^ 0x58);
        chars[23] = (char) (chars[22] ^ 0x1c);
        chars[5] = (char) (chars[9] ^ 9);
        chars[7] = (char) (chars[9] ^ 0x1f);
        chars[1] = (char) (chars[13] ^ 0x3a);
        chars[18] = (char) (chars[23] ^ 6);
        chars[14] = (char) (chars[18] ^ 0xc);
        chars[10] = (char) (chars[17] ^ 0x21);
        chars[6] = (char) (chars[13] ^ 0x3d);
        chars[8] = (char) (chars[13] ^ 0x20);
        chars[20] = (char) (chars[12] ^ 0x4d);
        chars[3] = (char) (chars[15] ^ 0x2c);
        return chars;
    }

    /**
     * Builds the 24-character library name for decrypt. It uses the same chained-XOR scheme as
     * encryptSoName, with its own starting constant and seed.
     */
    private char[] decryptSoName(int seed) {
        char[] chars = new char[24];
        // Only the low 16 bits of this XOR survive the char cast, and every later entry inherits
        // from this one.
        chars[10] = (char) (0x9f2 ^ seed);
        chars[4] = (char) (chars[10] ^ 0x23);
        chars[20] = (char) (chars[4] ^ 9);
        chars[11] = (char) (chars[10] ^ 0x3e);
        chars[23] = (char) (chars[11] ^ 2);
        chars[13] = (char) (chars[23] ^ 0x3c);
        chars[3] = (char) (chars[11] ^ 0x22);
        chars[17] = (char) (chars[20] ^ 0xb);
        chars[15] = (char) (chars[10] ^ 0x30);
        chars[0] = (char) (chars[10] ^ 0x3f);
        chars[8] = (char) (chars[17] ^ 1);
        chars[18] = (char) (chars[0] ^ 5);
        chars[9] = (char) (chars[17] ^ 0x1e);
        chars[12] = (char) (chars[17] ^ 0x46);
        chars[6] = (char) (chars[18] ^ 7);
        chars[22] = (char) (chars[13] ^ 0x20);
        chars[16] = (char) (chars[23] ^ 0x1a);
        chars[5] = (char) (chars[3] ^ 0x2a);
        chars[14] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[10] ^ 0x20);
        chars[21] = (char) (chars[15] ^ 0x4d);
        chars[1] = (char) (chars[20] ^ 0x10);
        chars[19] = (char) (chars[15] ^ 0x17);
        chars[2] = (char) (chars[17] ^ 0x10);
        return chars;
    }

    /**
     * Takes the cipher bytes, key bytes, IV bytes and the 32-hex-character suffix bytes split off
     * in decrypt. It can only be called after the library load in decrypt succeeds.
     */
    public static native byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4);

    /**
     * Takes the data bytes, key bytes and IV bytes. encrypt2 hex-encodes its result and appends it
     * after the IV and separator.
     */
    public static native byte[] encrypt(byte[] bArr, byte[] bArr2, byte[] bArr3);
}
