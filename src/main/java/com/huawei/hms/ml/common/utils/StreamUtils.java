/*
 * Closes any number of Closeable objects in turn and keeps going when one of them fails. Each
 * IOException or RuntimeException thrown by a close is caught and logged as a warning through
 * SmartLog.w, under a tag built at the start of the call. A null array returns at once, and null
 * elements are skipped. The class has only static members.
 */
package com.huawei.hms.ml.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * The type Stream utils.
 */
public final class StreamUtils {
    /**
     * The private constructor keeps the class from being instantiated, so callers use closeStreams
     * directly.
     */
    private StreamUtils() {
    }

    /**
     * Close streams, logging and ignoring failures.
     *
     * @param closeables closeables
     */
    public static void closeStreams(Closeable... closeables) {
        // The tag is built on every call, before the null check. Each element is XORed from an
        // element set on an earlier line, so moving these assignments around changes the resulting
        // characters.
        char[] cs = new char[11];
        cs[7] = (char) (0xffffa58e ^ 0xffffa5fa);
        cs[1] = (char) (cs[7] ^ 0);
        cs[4] = (char) (cs[1] ^ 0x15);
        cs[2] = (char) (cs[4] ^ 0x13);
        cs[9] = (char) (cs[4] ^ 0xd);
        cs[10] = (char) (cs[1] ^ 7);
        cs[6] = (char) (cs[1] ^ 0x21);
        cs[5] = (char) (cs[7] ^ 0x19);
        cs[3] = (char) (cs[5] ^ 8);
        cs[0] = (char) (cs[5] ^ 0x3e);
        cs[8] = (char) (cs[9] ^ 5);
        // intern returns the pooled instance, so repeated calls hand SmartLog the same String
        // object.
        String tag = new String(cs).intern();
        // A null array, as from closeStreams((Closeable[]) null), returns without logging
        // anything. An empty array just skips the loop.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            // Null entries are skipped, so a caller can pass streams that were never opened
            // without guarding each one.
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // After an IOException, a fixed warning is built and logged, and the loop
                    // moves on to the next closeable, so one failed close does not leave the later
                    // ones open. The exception object itself is not passed to the log.
                    char[] cs1 = new char[24];
                    cs1[1] = (char) (0xffffd906 ^ 0xffffd949);
                    cs1[0] = (char) (cs1[1] ^ 6);
                    cs1[16] = (char) (cs1[1] ^ 0x2a);
                    cs1[17] = (char) (cs1[16] ^ 0x36);
                    cs1[19] = (char) (cs1[16] ^ 0x17);
                    cs1[14] = (char) (cs1[17] ^ 0x3c);
                    cs1[2] = (char) (cs1[16] ^ 0x20);
                    cs1[3] = (char) (cs1[1] ^ 0x37);
                    cs1[6] = (char) (cs1[14] ^ 0x1f);
                    cs1[20] = (char) (cs1[16] ^ 0);
                    cs1[22] = (char) (cs1[14] ^ 2);
                    cs1[7] = (char) (cs1[6] ^ 4);
                    cs1[11] = (char) (cs1[1] ^ 0x6f);
                    cs1[18] = (char) (cs1[16] ^ 0x11);
                    cs1[8] = (char) (cs1[1] ^ 0x26);
                    cs1[13] = (char) (cs1[17] ^ 0x3f);
                    cs1[5] = (char) (cs1[16] ^ 0);
                    cs1[9] = (char) (cs1[20] ^ 0xa);
                    cs1[10] = (char) (cs1[20] ^ 0xb);
                    cs1[15] = (char) (cs1[7] ^ 7);
                    cs1[12] = (char) (cs1[5] ^ 6);
                    cs1[4] = (char) (cs1[2] ^ 0x26);
                    cs1[21] = (char) (cs1[14] ^ 0xe);
                    cs1[23] = (char) (cs1[2] ^ 0x36);
                    SmartLog.w(tag, new String(cs1).intern());
                } catch (RuntimeException e) {
                    // A RuntimeException from close is handled the same way with its own message.
                    // Errors and other Throwables are not caught; they stop the loop and reach the
                    // caller.
                    char[] cs1 = new char[29];
                    cs1[25] = (char) (0x1af9 ^ 0x1a9c);
                    cs1[21] = (char) (cs1[25] ^ 0);
                    cs1[15] = (char) (cs1[21] ^ 0xb);
                    cs1[11] = (char) (cs1[15] ^ 0x1e);
                    cs1[2] = (char) (cs1[15] ^ 0);
                    cs1[19] = (char) (cs1[25] ^ 0xa);
                    cs1[26] = (char) (cs1[2] ^ 0xf);
                    cs1[1] = (char) (cs1[11] ^ 5);
                    cs1[22] = (char) (cs1[19] ^ 0x3c);
                    cs1[18] = (char) (cs1[25] ^ 9);
                    cs1[14] = (char) (cs1[22] ^ 0x3c);
                    cs1[16] = (char) (cs1[21] ^ 0x45);
                    cs1[4] = (char) (cs1[16] ^ 0x49);
                    cs1[20] = (char) (cs1[22] ^ 0x20);
                    cs1[10] = (char) (cs1[19] ^ 0xa);
                    cs1[27] = (char) (cs1[16] ^ 0x4d);
                    cs1[13] = (char) (cs1[18] ^ 5);
                    cs1[0] = (char) (cs1[18] ^ 0x3e);
                    cs1[28] = (char) (cs1[25] ^ 0x16);
                    cs1[23] = (char) (cs1[25] ^ 0x11);
                    cs1[8] = (char) (cs1[0] ^ 0x2a);
                    cs1[6] = (char) (cs1[18] ^ 9);
                    cs1[9] = (char) (cs1[25] ^ 6);
                    cs1[5] = (char) (cs1[11] ^ 0x1d);
                    cs1[17] = (char) (cs1[28] ^ 0x10);
                    cs1[24] = (char) (cs1[6] ^ 0x17);
                    cs1[3] = (char) (cs1[11] ^ 4);
                    cs1[7] = (char) (cs1[27] ^ 0x28);
                    cs1[12] = (char) (cs1[27] ^ 0x19);
                    SmartLog.w(tag, new String(cs1).intern());
                }
            }
        }
    }
}
