/*
 * Holds a fixed, read-only table from integer status codes to message strings and looks messages
 * up by code. The static block builds each message from a char array and stores the interned
 * string. In each array, one slot comes from XORing two constants and every other slot is an XOR
 * step from a slot already set. Codes 24 and 25 share one string, as do 26 and 27, so the map has
 * seven keys, 24 through 30.
 */
package com.huawei.location.sdm.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * response code based on status code
 *
 */
public class StatusMessages {
    // 创建私有静态Map对象
    private static final Map<Integer, String> messages;

    static {
        // 创建Map对象
        Map<Integer, String> statusMap = new HashMap<>();

        // 添加键值对到Map
        char[] chars29 = new char[9];
        // Every other slot in this array derives from slot 5, so it is assigned first. The two
        // operands share their upper bits, which cancel in the XOR.
        chars29[5] = (char) (0xffffa12a ^ 0xffffa143);
        chars29[3] = (char) (chars29[5] ^ 0x1b);
        chars29[6] = (char) (chars29[5] ^ 0xd);
        chars29[7] = (char) (chars29[5] ^ 0x58);
        chars29[1] = (char) (chars29[5] ^ 7);
        chars29[4] = (char) (chars29[6] ^ 0xb);
        chars29[2] = (char) (chars29[7] ^ 0x55);
        chars29[8] = (char) (chars29[3] ^ 0x42);
        chars29[0] = (char) (chars29[7] ^ 0x70);
        statusMap.put(29, new String(chars29).intern());

        char[] chars30 = new char[9];
        // Same pattern for code 30, seeded from slot 7; each later line reads only slots assigned
        // above it.
        chars30[7] = (char) (0xffffcc5d ^ 0xffffcc6c);
        chars30[0] = (char) (chars30[7] ^ 0x70);
        chars30[2] = (char) (chars30[0] ^ 0x25);
        chars30[4] = (char) (chars30[2] ^ 0xb);
        chars30[1] = (char) (chars30[2] ^ 0xa);
        chars30[6] = (char) (chars30[7] ^ 0x55);
        chars30[3] = (char) (chars30[7] ^ 0x43);
        chars30[8] = (char) (chars30[1] ^ 0x5f);
        chars30[5] = (char) (chars30[7] ^ 0x58);
        statusMap.put(30, new String(chars30).intern());

        char[] chars28 = new char[8];
        chars28[5] = (char) (0x7366 ^ 0x730f);
        chars28[1] = (char) (chars28[5] ^ 7);
        chars28[2] = (char) (chars28[5] ^ 0xd);
        chars28[4] = (char) (chars28[1] ^ 1);
        chars28[7] = (char) (chars28[4] ^ 0x56);
        chars28[0] = (char) (chars28[7] ^ 0x78);
        chars28[3] = (char) (chars28[4] ^ 0x1d);
        chars28[6] = (char) (chars28[3] ^ 0x16);
        statusMap.put(28, new String(chars28).intern());

        char[] chars26 = new char[8];
        chars26[5] = (char) (0x1200 ^ 0x1269);
        chars26[0] = (char) (chars26[5] ^ 0x28);
        chars26[1] = (char) (chars26[0] ^ 0x2f);
        chars26[4] = (char) (chars26[1] ^ 1);
        chars26[2] = (char) (chars26[4] ^ 0xb);
        chars26[7] = (char) (chars26[1] ^ 0x56);
        chars26[3] = (char) (chars26[7] ^ 0x4a);
        chars26[6] = (char) (chars26[4] ^ 0xb);
        // One string object serves both codes, so 26 and 27 return the same message, as 24 and 25
        // do below.
        String messageForCodes26And27 = new String(chars26).intern();
        statusMap.put(26, messageForCodes26And27);
        statusMap.put(27, messageForCodes26And27);

        char[] chars24 = new char[8];
        chars24[1] = (char) (0xffffdc55 ^ 0xffffdc3b);
        chars24[5] = (char) (chars24[1] ^ 7);
        chars24[2] = (char) (chars24[5] ^ 0xd);
        chars24[6] = (char) (chars24[5] ^ 0xd);
        chars24[0] = (char) (chars24[2] ^ 0x25);
        chars24[7] = (char) (chars24[2] ^ 0x53);
        chars24[3] = (char) (chars24[6] ^ 0x16);
        chars24[4] = (char) (chars24[5] ^ 6);
        String messageForCodes24And25 = new String(chars24).intern();
        statusMap.put(24, messageForCodes24And25);
        statusMap.put(25, messageForCodes24And25);

        // 将Map对象转为不可变Map
        messages = Collections.unmodifiableMap(statusMap);
    }

    // 提供静态方法获取响应信息
    public static String getMessage(int status) {
        // Returns null for any code outside 24 to 30, since the map has no default; the int is
        // boxed to an Integer key for the lookup.
        return messages.get(status);
    }
}
