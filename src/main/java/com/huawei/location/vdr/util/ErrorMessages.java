/*
 * Maps the integer codes 24 through 30 to message strings. The static initializer builds them
 * once, and they are then exposed read-only through getMessage. Codes 24 and 25 share one string
 * and codes 26 and 27 share another, while 28, 29 and 30 each get their own.
 */
package com.huawei.location.vdr.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    /**
     * Assigned once during class initialization and never replaced.
     */
    private static final Map<Integer, String> messages;

    static {
        Map<Integer, String> map = new HashMap<>();
        // Each message comes from a char array whose first char is a constant XOR result. Every
        // later char is XORed from one already set, so the assignments depend on this order.
        char[] chars29 = new char[9];
        chars29[0] = (char) (0xffffb8e4 ^ 0xffffb8a5);
        chars29[8] = (char) (chars29[0] ^ 0x71);
        chars29[4] = (char) (chars29[0] ^ 0x2e);
        chars29[1] = (char) (chars29[4] ^ 1);
        chars29[5] = (char) (chars29[1] ^ 7);
        chars29[6] = (char) (chars29[8] ^ 0x54);
        chars29[3] = (char) (chars29[6] ^ 0x16);
        chars29[7] = (char) (chars29[5] ^ 0x58);
        chars29[2] = (char) (chars29[7] ^ 0x55);
        map.put(29, new String(chars29).intern());
        char[] chars30 = new char[9];
        chars30[5] = (char) (0x353e ^ 0x3557);
        chars30[0] = (char) (chars30[5] ^ 0x28);
        chars30[1] = (char) (chars30[0] ^ 0x2f);
        chars30[6] = (char) (chars30[5] ^ 0xd);
        chars30[4] = (char) (chars30[1] ^ 1);
        chars30[8] = (char) (chars30[4] ^ 0x5e);
        chars30[2] = (char) (chars30[6] ^ 0);
        chars30[7] = (char) (chars30[8] ^ 0);
        chars30[3] = (char) (chars30[6] ^ 0x16);
        map.put(30, new String(chars30).intern());
        char[] chars28 = new char[8];
        chars28[5] = (char) (0xffffc2ce ^ 0xffffc2a7);
        chars28[4] = (char) (chars28[5] ^ 6);
        chars28[3] = (char) (chars28[4] ^ 0x1d);
        chars28[1] = (char) (chars28[4] ^ 1);
        chars28[0] = (char) (chars28[3] ^ 0x33);
        chars28[6] = (char) (chars28[5] ^ 0xd);
        chars28[7] = (char) (chars28[6] ^ 0x5d);
        chars28[2] = (char) (chars28[3] ^ 0x16);
        map.put(28, new String(chars28).intern());
        char[] chars26 = new char[8];
        chars26[5] = (char) (0xffffc7e9 ^ 0xffffc780);
        chars26[1] = (char) (chars26[5] ^ 7);
        chars26[3] = (char) (chars26[5] ^ 0x1b);
        chars26[6] = (char) (chars26[1] ^ 0xa);
        chars26[7] = (char) (chars26[6] ^ 0x5c);
        chars26[2] = (char) (chars26[3] ^ 0x16);
        chars26[0] = (char) (chars26[7] ^ 0x79);
        chars26[4] = (char) (chars26[2] ^ 0xb);
        // The same interned instance is stored under both 26 and 27, so the two codes return the
        // identical reference; 24 and 25 work the same way below.
        String value26 = new String(chars26).intern();
        map.put(26, value26);
        map.put(27, value26);
        char[] chars24 = new char[8];
        chars24[4] = (char) (0xffffda60 ^ 0xffffda0f);
        chars24[2] = (char) (chars24[4] ^ 0xb);
        chars24[7] = (char) (chars24[2] ^ 0x53);
        chars24[0] = (char) (chars24[2] ^ 0x25);
        chars24[3] = (char) (chars24[4] ^ 0x1d);
        chars24[5] = (char) (chars24[7] ^ 0x5e);
        chars24[1] = (char) (chars24[4] ^ 1);
        chars24[6] = (char) (chars24[2] ^ 0);
        String value24 = new String(chars24).intern();
        map.put(24, value24);
        map.put(25, value24);
        // Wrapping only after every put means callers see the complete map, and any write through
        // it throws UnsupportedOperationException.
        messages = Collections.unmodifiableMap(map);
    }

    /**
     * Autoboxes the code and returns null for any code outside 24 to 30, so callers must handle a
     * missing message.
     */
    public static String getMessage(int i) {
        return messages.get(i);
    }
}
