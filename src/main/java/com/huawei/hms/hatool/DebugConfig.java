/*
 * Holds a fixed debug switch and derives a log tag from it: while DEBUG stays false, getTag
 * returns an empty interned string; otherwise it builds a four-character tag.
 */
package com.huawei.hms.hatool;

public class DebugConfig {

    public static final Boolean DEBUG;

    static {
        DEBUG = Boolean.valueOf(false);
    }

    public static String getTag() {
        if (!DEBUG.booleanValue()) {
            return new String(new char[0]).intern();
        }
        char[] tagChars = new char[4];
        tagChars[3] = (char) (0x67b9 ^ 0x67cf);
        tagChars[0] = (char) (tagChars[3] ^ 0x5b);
        tagChars[1] = (char) (tagChars[3] ^ 0x12);
        tagChars[2] = (char) (tagChars[0] ^ 0x48);
        return new String(tagChars).intern();
    }
}
