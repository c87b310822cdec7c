/*
 * Maps integer error codes to fixed message text that is built once when the class loads and then
 * served read-only through getMessage. The static initializer builds each message from a char
 * array whose entries are computed by chains of XOR operations off one seed value. It turns each
 * array into an interned String with decode and stores it in a temporary HashMap, which is then
 * wrapped as unmodifiable. getMessage reads only that map and, for a code with no entry, builds a
 * fallback text the same way with the code appended.
 */
package com.huawei.location.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Error Codes
 */
public class ErrorCodeMessages {
    /**
     * Filled once in the static initializer and never changed afterwards. It holds eight keys: 0,
     * 10000, 10100, 10101, 10102, 10104, 10105 and 10803. Every value comes from decode, which
     * always returns a String, so a null from get can only mean the key is absent.
     */
    private static final Map<Integer, String> messages;

    static {
        // This is a mutable staging map that becomes visible only after it is wrapped at the end
        // of this block, so no other code can add or remove codes.
        HashMap<Integer, String> hashMap = new HashMap<>();
        char[] chars0 = new char[7];
        // Each array is filled in a fixed order. One element is seeded from the XOR of two int
        // constants; their high bits cancel, so the (char) cast keeps just the low 16 bits. Each
        // following statement XORs an element that is already set with a small constant, so
        // reordering these statements would change the resulting text.
        chars0[4] = (char) (0xffff97fc ^ 0xffff97b9);
        chars0[0] = (char) (chars0[4] ^ 0x16);
        chars0[2] = (char) (chars0[0] ^ 0x10);
        chars0[5] = (char) (chars0[4] ^ 0x16);
        chars0[1] = (char) (chars0[5] ^ 6);
        chars0[6] = (char) (chars0[5] ^ 0);
        chars0[3] = (char) (chars0[4] ^ 6);
        // decode copies the array into a new String, so the array plays no further part once the
        // message is stored.
        hashMap.put(0, decode(chars0));
        char[] chars10000 = new char[14];
        chars10000[8] = (char) (0xffffbd91 ^ 0xffffbdce);
        chars10000[1] = (char) (chars10000[8] ^ 0x11);
        chars10000[3] = (char) (chars10000[1] ^ 0xb);
        chars10000[10] = (char) (chars10000[1] ^ 0x1c);
        chars10000[12] = (char) (chars10000[10] ^ 0x1d);
        chars10000[0] = (char) (chars10000[8] ^ 0x16);
        chars10000[4] = (char) (chars10000[8] ^ 0xd);
        chars10000[5] = (char) (chars10000[0] ^ 7);
        chars10000[6] = (char) (chars10000[12] ^ 0xe);
        chars10000[9] = (char) (chars10000[1] ^ 0xb);
        chars10000[7] = (char) (chars10000[5] ^ 2);
        chars10000[2] = (char) (chars10000[0] ^ 0x1d);
        chars10000[13] = (char) (chars10000[2] ^ 6);
        chars10000[11] = (char) (chars10000[2] ^ 6);
        hashMap.put(10000, decode(chars10000));
        char[] chars10100 = new char[15];
        chars10100[12] = (char) (0x387f ^ 0x382f);
        chars10100[1] = (char) (chars10100[12] ^ 2);
        chars10100[14] = (char) (chars10100[12] ^ 9);
        chars10100[5] = (char) (chars10100[1] ^ 0x17);
        chars10100[4] = (char) (chars10100[12] ^ 0x1d);
        chars10100[8] = (char) (chars10100[4] ^ 0x1e);
        chars10100[10] = (char) (chars10100[4] ^ 8);
        chars10100[7] = (char) (chars10100[1] ^ 6);
        chars10100[6] = (char) (chars10100[7] ^ 0x1a);
        chars10100[0] = (char) (chars10100[1] ^ 0x13);
        chars10100[13] = (char) (chars10100[12] ^ 4);
        chars10100[11] = (char) (chars10100[6] ^ 3);
        chars10100[3] = (char) (chars10100[6] ^ 0x1b);
        chars10100[2] = (char) (chars10100[4] ^ 0xa);
        chars10100[9] = (char) (chars10100[0] ^ 0x1e);
        hashMap.put(10100, decode(chars10100));
        char[] chars10101 = new char[17];
        chars10101[7] = (char) (0x2eea ^ 0x2ebe);
        chars10101[14] = (char) (chars10101[7] ^ 0x18);
        chars10101[10] = (char) (chars10101[7] ^ 0x1d);
        chars10101[13] = (char) (chars10101[10] ^ 8);
        chars10101[1] = (char) (chars10101[10] ^ 0x1b);
        chars10101[16] = (char) (chars10101[10] ^ 0xd);
        chars10101[4] = (char) (chars10101[16] ^ 9);
        chars10101[8] = (char) (chars10101[7] ^ 7);
        chars10101[15] = (char) (chars10101[4] ^ 4);
        chars10101[11] = (char) (chars10101[7] ^ 0x1a);
        chars10101[2] = (char) (chars10101[1] ^ 0x15);
        chars10101[9] = (char) (chars10101[13] ^ 0x1e);
        chars10101[12] = (char) (chars10101[8] ^ 5);
        chars10101[3] = (char) (chars10101[15] ^ 0x1c);
        chars10101[6] = (char) (chars10101[8] ^ 0x1d);
        chars10101[0] = (char) (chars10101[2] ^ 6);
        chars10101[5] = (char) (chars10101[1] ^ 0x17);
        hashMap.put(10101, decode(chars10101));
        char[] chars10102 = new char[17];
        chars10102[5] = (char) (0x692 ^ 0x6c1);
        chars10102[6] = (char) (chars10102[5] ^ 0);
        chars10102[2] = (char) (chars10102[6] ^ 1);
        chars10102[10] = (char) (chars10102[2] ^ 0xd);
        chars10102[16] = (char) (chars10102[2] ^ 0x16);
        chars10102[12] = (char) (chars10102[10] ^ 0x1a);
        chars10102[3] = (char) (chars10102[10] ^ 0x12);
        chars10102[4] = (char) (chars10102[5] ^ 0x1a);
        chars10102[15] = (char) (chars10102[16] ^ 1);
        chars10102[13] = (char) (chars10102[16] ^ 0xa);
        chars10102[1] = (char) (chars10102[15] ^ 0);
        chars10102[11] = (char) (chars10102[1] ^ 1);
        chars10102[7] = (char) (chars10102[6] ^ 0x1a);
        chars10102[0] = (char) (chars10102[13] ^ 0x1e);
        chars10102[14] = (char) (chars10102[11] ^ 0xd);
        chars10102[8] = (char) (chars10102[1] ^ 0xa);
        chars10102[9] = (char) (chars10102[2] ^ 0x1c);
        // shared by codes 10102 and 10803
        String sharedMessage = decode(chars10102);
        hashMap.put(10102, sharedMessage);
        char[] chars10104 = new char[19];
        chars10104[8] = (char) (0xb8f ^ 0xbca);
        chars10104[6] = (char) (chars10104[8] ^ 6);
        chars10104[13] = (char) (chars10104[8] ^ 9);
        chars10104[18] = (char) (chars10104[6] ^ 8);
        chars10104[10] = (char) (chars10104[13] ^ 0x13);
        chars10104[4] = (char) (chars10104[10] ^ 0x1e);
        chars10104[7] = (char) (chars10104[6] ^ 0xb);
        chars10104[16] = (char) (chars10104[6] ^ 2);
        chars10104[0] = (char) (chars10104[4] ^ 0xf);
        chars10104[17] = (char) (chars10104[10] ^ 0x1c);
        chars10104[11] = (char) (chars10104[0] ^ 0xd);
        chars10104[12] = (char) (chars10104[18] ^ 0xa);
        chars10104[14] = (char) (chars10104[8] ^ 9);
        chars10104[15] = (char) (chars10104[17] ^ 1);
        chars10104[9] = (char) (chars10104[17] ^ 7);
        chars10104[3] = (char) (chars10104[12] ^ 0xc);
        chars10104[5] = (char) (chars10104[17] ^ 0x17);
        chars10104[2] = (char) (chars10104[9] ^ 0x1b);
        chars10104[1] = (char) (chars10104[8] ^ 0xa);
        hashMap.put(10104, decode(chars10104));
        char[] chars10105 = new char[34];
        chars10105[20] = (char) (0xffffa62d ^ 0xffffa67b);
        chars10105[31] = (char) (chars10105[20] ^ 0x1a);
        chars10105[16] = (char) (chars10105[20] ^ 9);
        chars10105[22] = (char) (chars10105[20] ^ 0x15);
        chars10105[3] = (char) (chars10105[31] ^ 0x1b);
        chars10105[6] = (char) (chars10105[31] ^ 7);
        chars10105[24] = (char) (chars10105[20] ^ 5);
        chars10105[11] = (char) (chars10105[22] ^ 2);
        chars10105[33] = (char) (chars10105[31] ^ 8);
        chars10105[1] = (char) (chars10105[11] ^ 4);
        chars10105[17] = (char) (chars10105[6] ^ 0x18);
        chars10105[10] = (char) (chars10105[33] ^ 7);
        chars10105[26] = (char) (chars10105[16] ^ 0x1b);
        chars10105[30] = (char) (chars10105[17] ^ 0x11);
        chars10105[9] = (char) (chars10105[1] ^ 0xa);
        chars10105[5] = (char) (chars10105[16] ^ 0xd);
        chars10105[32] = (char) (chars10105[17] ^ 0x16);
        chars10105[18] = (char) (chars10105[31] ^ 9);
        chars10105[13] = (char) (chars10105[1] ^ 0xc);
        chars10105[27] = (char) (chars10105[5] ^ 0x1b);
        chars10105[23] = (char) (chars10105[1] ^ 0);
        chars10105[15] = (char) (chars10105[11] ^ 0xf);
        chars10105[14] = (char) (chars10105[13] ^ 6);
        chars10105[12] = (char) (chars10105[6] ^ 0x1f);
        chars10105[29] = (char) (chars10105[18] ^ 4);
        chars10105[0] = (char) (chars10105[3] ^ 0x19);
        chars10105[2] = (char) (chars10105[5] ^ 6);
        chars10105[19] = (char) (chars10105[6] ^ 0x19);
        chars10105[25] = (char) (chars10105[10] ^ 0x1c);
        chars10105[21] = (char) (chars10105[15] ^ 7);
        chars10105[4] = (char) (chars10105[5] ^ 0x1d);
        chars10105[28] = (char) (chars10105[17] ^ 0);
        chars10105[8] = (char) (chars10105[3] ^ 0x1b);
        chars10105[7] = (char) (chars10105[12] ^ 0xb);
        hashMap.put(10105, decode(chars10105));
        // This reuses the instance already decoded for 10102 instead of building a second array.
        // Giving 10803 different text would mean building and decoding its own array here.
        hashMap.put(10803, sharedMessage);
        // Wrapping happens only after all eight puts. Any put or remove on this view throws
        // UnsupportedOperationException, which keeps the table fixed for the life of the class.
        messages = Collections.unmodifiableMap(hashMap);
    }

    /**
     * getMessage
     *
     * @param errorCode errorCode
     * @return String
     */
    public static String getMessage(int errorCode) {
        // For example, getMessage(10102) and getMessage(10803) return the same String. A code such
        // as 12345 has no entry, gets null here and falls through to the fallback below.
        String message = messages.get(errorCode);
        if (message == null) {
            // The fallback prefix is rebuilt on every miss rather than cached. It uses the same
            // seeded XOR chain as the table and is 19 characters long.
            char[] chars = new char[19];
            chars[18] = (char) (0x5f5b ^ 0x5f61);
            chars[3] = (char) (chars[18] ^ 0x54);
            chars[10] = (char) (chars[18] ^ 0x48);
            chars[11] = (char) (chars[10] ^ 0x1d);
            chars[13] = (char) (chars[18] ^ 0x1a);
            chars[0] = (char) (chars[10] ^ 7);
            chars[12] = (char) (chars[10] ^ 0);
            chars[8] = (char) (chars[10] ^ 0x17);
            chars[15] = (char) (chars[11] ^ 0);
            chars[2] = (char) (chars[18] ^ 0x51);
            chars[16] = (char) (chars[11] ^ 0xb);
            chars[1] = (char) (chars[0] ^ 0x1b);
            chars[5] = (char) (chars[15] ^ 0x18);
            chars[7] = (char) (chars[1] ^ 0x4e);
            chars[17] = (char) (chars[12] ^ 0x17);
            chars[6] = (char) (chars[11] ^ 1);
            chars[9] = (char) (chars[10] ^ 0);
            chars[14] = (char) (chars[15] ^ 0xc);
            chars[4] = (char) (chars[18] ^ 0x55);
            // String concatenation appends the code in decimal. For 12345 the result is the
            // 19-character prefix followed by "12345", 24 characters in all, and a negative code
            // keeps its minus sign.
            message = decode(chars) + errorCode;
        }
        return message;
    }

    /**
     * Interns the text so that equal strings built anywhere in the process resolve to one
     * canonical instance.
     */
    private static String decode(char[] cArr) {
        return new String(cArr).intern();
    }
}
