package com.huawei.hms.mlkit.common.analytics;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Log facade whose methods only build the message and do not output it.
 */
final class SafeLogger {
    /**
     * Compiled once during class initialization. An invalid expression would make class loading
     * fail with ExceptionInInitializerError, so every method here would become unusable. No method
     * in this class reads it.
     */
    private static final Pattern pattern;

    static {
        char[] cs = new char[22];
        cs[11] = (char) (0xffffd1ea ^ 0xffffd1ab);
        cs[8] = (char) (cs[11] ^ 0x6c);
        cs[4] = (char) (cs[8] ^ 0x70);
        cs[15] = (char) (cs[4] ^ 0x77);
        cs[3] = (char) (cs[11] ^ 0x78);
        cs[6] = (char) (cs[4] ^ 6);
        cs[20] = (char) (cs[15] ^ 0x77);
        cs[12] = (char) (cs[6] ^ 0x76);
        cs[21] = (char) (cs[11] ^ 0x6b);
        cs[17] = (char) (cs[20] ^ 0x4e5d);
        cs[18] = (char) (cs[11] ^ 0x6c);
        cs[1] = (char) (cs[6] ^ 0x6b);
        cs[9] = (char) (cs[18] ^ 0x57);
        cs[14] = (char) (cs[1] ^ 0x6d);
        cs[10] = (char) (cs[6] ^ 0x27);
        cs[19] = (char) (cs[8] ^ 0xffff9f88);
        cs[5] = (char) (cs[3] ^ 0x13);
        cs[2] = (char) (cs[4] ^ 0x70);
        cs[7] = (char) (cs[5] ^ 0x4b);
        cs[16] = (char) (cs[5] ^ 0x71);
        cs[0] = (char) (cs[4] ^ 6);
        cs[13] = (char) (cs[21] ^ 0x70);
        pattern = Pattern.compile(new String(cs).intern());
    }

    /**
     * Copies the message into a new string; empty messages give an empty string.
     */
    private static String buildMessage(String msg) {
        // 512 is only the starting capacity; longer messages grow the builder.
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(msg)) {
            builder.append(msg);
        }
        return builder.toString();
    }

    /**
     * Builds an info message without outputting it.
     *
     * @param tag     param log tag
     * @param message param log message
     */
    public static void logInfo(String tag, String message) {
        // The tag is never read. A null or empty message does nothing, and the built string is
        // dropped, so nothing is written anywhere.
        if (!TextUtils.isEmpty(message)) {
            buildMessage(message);
        }
    }

    /**
     * Builds a debug message without outputting it.
     *
     * @param tag     param log tag
     * @param message param log message
     */
    public static void logDebug(String tag, String message) {
        if (!TextUtils.isEmpty(message)) {
            buildMessage(message);
        }
    }

    /**
     * Builds an error message without outputting it.
     *
     * @param tag     param log tag
     * @param message param log message
     */
    public static void logError(String tag, String message) {
        if (!TextUtils.isEmpty(message)) {
            buildMessage(message);
        }
    }
}
