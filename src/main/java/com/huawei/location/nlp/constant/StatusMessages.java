/*
 * Maps integer status codes to message strings and answers lookups from a read-only map built once
 * when the class loads. The static block builds each message by filling a char array through a
 * chain of XOR steps, interns the result and stores it under its code. getMessage returns the
 * stored text for a known code. For any other code it builds a prefix the same way and appends the
 * code in decimal, so the caller always gets a string.
 */
package com.huawei.location.nlp.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Status messages by code.
 *
 */
public class StatusMessages {
    /**
     * Filled only in the static block and then wrapped as unmodifiable, so lookups need no locking
     * after class initialisation. Any later put on it throws UnsupportedOperationException.
     */
    private static final Map<Integer, String> messages;

    static {
        // Mutable staging map that only the static block can see; it is published solely through
        // the unmodifiable wrapper assigned at the end.
        Map<Integer, String> map = new HashMap<>();
        // Every element after the seed is derived from an element already written, so the seed
        // assignment must come first. Reordering these lines would XOR against a zero char and
        // yield different text.
        char[] messageChars0 = new char[7];
        messageChars0[1] = (char) (0x4a51 ^ 0x4a04);
        messageChars0[0] = (char) (messageChars0[1] ^ 6);
        messageChars0[2] = (char) (messageChars0[1] ^ 0x16);
        messageChars0[3] = (char) (messageChars0[1] ^ 0x16);
        messageChars0[5] = (char) (messageChars0[3] ^ 0x10);
        messageChars0[4] = (char) (messageChars0[1] ^ 0x10);
        messageChars0[6] = (char) (messageChars0[1] ^ 6);
        // Interning returns the canonical pooled instance, so equal strings built elsewhere share
        // this object.
        map.put(0, new String(messageChars0).intern());
        char[] messageChars10000 = new char[14];
        messageChars10000[0] = (char) (0xffffe132 ^ 0xffffe17b);
        messageChars10000[4] = (char) (messageChars10000[0] ^ 0x1b);
        messageChars10000[2] = (char) (messageChars10000[4] ^ 6);
        messageChars10000[12] = (char) (messageChars10000[2] ^ 0x1b);
        messageChars10000[5] = (char) (messageChars10000[12] ^ 1);
        messageChars10000[10] = (char) (messageChars10000[4] ^ 0);
        messageChars10000[13] = (char) (messageChars10000[12] ^ 0x1d);
        messageChars10000[3] = (char) (messageChars10000[5] ^ 0xb);
        messageChars10000[6] = (char) (messageChars10000[13] ^ 0x13);
        messageChars10000[11] = (char) (messageChars10000[0] ^ 0x1b);
        messageChars10000[8] = (char) (messageChars10000[11] ^ 0xd);
        messageChars10000[7] = (char) (messageChars10000[12] ^ 3);
        messageChars10000[1] = (char) (messageChars10000[13] ^ 0x1c);
        messageChars10000[9] = (char) (messageChars10000[0] ^ 0xc);
        // Keys are spaced apart (0, 10000, 10100, 11000); any code between them falls through to
        // the fallback text in getMessage.
        map.put(10000, new String(messageChars10000).intern());
        char[] messageChars10100 = new char[17];
        messageChars10100[13] = (char) (0xfffff763 ^ 0xfffff731);
        messageChars10100[6] = (char) (messageChars10100[13] ^ 0x17);
        messageChars10100[2] = (char) (messageChars10100[6] ^ 4);
        messageChars10100[7] = (char) (messageChars10100[2] ^ 0x12);
        messageChars10100[3] = (char) (messageChars10100[6] ^ 0xb);
        messageChars10100[15] = (char) (messageChars10100[7] ^ 0x1c);
        messageChars10100[14] = (char) (messageChars10100[15] ^ 0x1d);
        messageChars10100[4] = (char) (messageChars10100[2] ^ 0x1e);
        messageChars10100[8] = (char) (messageChars10100[14] ^ 7);
        messageChars10100[5] = (char) (messageChars10100[3] ^ 0x1c);
        messageChars10100[0] = (char) (messageChars10100[5] ^ 1);
        messageChars10100[11] = (char) (messageChars10100[13] ^ 0xd);
        messageChars10100[1] = (char) (messageChars10100[6] ^ 6);
        messageChars10100[10] = (char) (messageChars10100[14] ^ 6);
        messageChars10100[12] = (char) (messageChars10100[14] ^ 0x17);
        messageChars10100[16] = (char) (messageChars10100[13] ^ 0);
        messageChars10100[9] = (char) (messageChars10100[7] ^ 0x1f);
        map.put(10100, new String(messageChars10100).intern());
        char[] messageChars11000 = new char[20];
        messageChars11000[3] = (char) (0xffffb3b9 ^ 0xffffb3f8);
        messageChars11000[17] = (char) (messageChars11000[3] ^ 0x13);
        messageChars11000[14] = (char) (messageChars11000[3] ^ 0x1e);
        messageChars11000[11] = (char) (messageChars11000[14] ^ 0x10);
        messageChars11000[16] = (char) (messageChars11000[11] ^ 0x1d);
        messageChars11000[19] = (char) (messageChars11000[11] ^ 0x1d);
        messageChars11000[1] = (char) (messageChars11000[11] ^ 0);
        messageChars11000[7] = (char) (messageChars11000[17] ^ 0x1c);
        messageChars11000[5] = (char) (messageChars11000[7] ^ 7);
        messageChars11000[15] = (char) (messageChars11000[7] ^ 0xb);
        messageChars11000[13] = (char) (messageChars11000[1] ^ 0xb);
        messageChars11000[8] = (char) (messageChars11000[14] ^ 0);
        messageChars11000[10] = (char) (messageChars11000[16] ^ 0x1e);
        messageChars11000[2] = (char) (messageChars11000[8] ^ 0x1c);
        messageChars11000[0] = (char) (messageChars11000[15] ^ 9);
        messageChars11000[4] = (char) (messageChars11000[16] ^ 6);
        messageChars11000[6] = (char) (messageChars11000[4] ^ 0x1b);
        messageChars11000[9] = (char) (messageChars11000[11] ^ 0xc);
        messageChars11000[12] = (char) (messageChars11000[15] ^ 0x10);
        messageChars11000[18] = (char) (messageChars11000[1] ^ 0);
        map.put(11000, new String(messageChars11000).intern());
        // Wrapping happens only after all puts, so the published view never changes afterwards.
        messages = Collections.unmodifiableMap(map);
    }

    /**
     * Get message string.
     *
     * @param code the code
     *
     * @return the string
     */
    public static String getMessage(int code) {
        // The int is boxed to Integer for the lookup, and a code with no entry returns null, which
        // selects the fallback branch.
        String message = messages.get(code);
        if (null == message) {
            // The fallback prefix is rebuilt on every call with an unknown code rather than
            // cached, using the same dependency-ordered XOR fill.
            char[] prefixChars = new char[19];
            prefixChars[0] = (char) (0x1021 ^ 0x1054);
            prefixChars[14] = (char) (prefixChars[0] ^ 0x16);
            prefixChars[3] = (char) (prefixChars[0] ^ 0x1b);
            prefixChars[12] = (char) (prefixChars[3] ^ 0x1c);
            prefixChars[18] = (char) (prefixChars[0] ^ 0x4f);
            prefixChars[4] = (char) (prefixChars[3] ^ 1);
            prefixChars[16] = (char) (prefixChars[4] ^ 0xb);
            prefixChars[11] = (char) (prefixChars[3] ^ 1);
            prefixChars[13] = (char) (prefixChars[4] ^ 0x4f);
            prefixChars[15] = (char) (prefixChars[13] ^ 0x4f);
            prefixChars[17] = (char) (prefixChars[14] ^ 6);
            prefixChars[5] = (char) (prefixChars[13] ^ 0x57);
            prefixChars[1] = (char) (prefixChars[18] ^ 0x54);
            prefixChars[10] = (char) (prefixChars[5] ^ 5);
            prefixChars[7] = (char) (prefixChars[3] ^ 0x4e);
            prefixChars[8] = (char) (prefixChars[14] ^ 6);
            prefixChars[6] = (char) (prefixChars[15] ^ 1);
            prefixChars[2] = (char) (prefixChars[18] ^ 0x51);
            prefixChars[9] = (char) (prefixChars[11] ^ 0x1d);
            // The decimal form of the code is appended as is. For example, 42 gives the prefix
            // followed by "42", and -5 keeps its sign and gives the prefix followed by "-5".
            message = new String(prefixChars).intern() + code;
        }
        // Either the mapped text or the composed fallback is returned, so the result is never
        // null.
        return message;
    }
}
