/*
 * Produces a text value from a compile-time switch. Since enabled is false, getText always takes
 * the second branch and returns an interned zero-length string; the other branch would assemble
 * four characters by chained XOR.
 */
package com.huawei.hianalytics.text;

public class TextConstants {
    public static final Boolean enabled = false;

    public static String getText() {
        if (enabled) {
            char[] subChars = new char[4];
            subChars[2] = (char) (0xffffc5b4 ^ 0xffffc5d1);
            subChars[1] = (char) (subChars[2] ^ 0x00000001);
            subChars[0] = (char) (subChars[1] ^ 0x00000049);
            subChars[3] = (char) (subChars[1] ^ 0x00000012);
            return new String(subChars).intern();
        } else {
            char[] subChars = new char[0];
            return new String(subChars).intern();
        }
    }
}
