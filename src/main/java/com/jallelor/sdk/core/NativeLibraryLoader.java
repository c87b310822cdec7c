/*
 * Tries once, when the class is first initialized, to load a native library whose name is
 * assembled from a char array, and records the outcome in the static flag loaded. If linking
 * fails, it logs a warning whose tag and text are built the same way and carries on with loaded
 * left false. The two native methods work only after a successful load; calling either while
 * loaded is false throws UnsatisfiedLinkError.
 */
package com.jallelor.sdk.core;

import com.jallelor.sdk.logging.IPLog;

class NativeLibraryLoader {
    /**
     * Set only by the static block; check it before calling performance or suNativeCheck.
     */
    static boolean loaded;

    public native int performance();

    public native int suNativeCheck(String[] args);

    static {
        // Cleared first so that any exit from the try other than a completed loadLibrary leaves it
        // false.
        loaded = false;
        try {
            // The library name is assembled from XOR-encoded characters at runtime.
            char[] libraryName = new char[0xa];
            // Every character after the first is derived from one already set, so the assignment
            // order must stay as written.
            libraryName[0x1] = (char) (0xffff83af ^ 0xffff83ce);
            libraryName[0x9] = (char) (libraryName[0x1] ^ 0x3);
            libraryName[0x3] = (char) (libraryName[0x1] ^ 0x8);
            libraryName[0x6] = (char) (libraryName[0x3] ^ 0x44);
            libraryName[0x8] = (char) (libraryName[0x9] ^ 0xb);
            libraryName[0x5] = (char) (libraryName[0x8] ^ 0xc);
            libraryName[0x7] = (char) (libraryName[0x8] ^ 0x5);
            libraryName[0x2] = (char) (libraryName[0x7] ^ 0x18);
            libraryName[0x4] = (char) (libraryName[0x8] ^ 0x1f);
            libraryName[0x0] = (char) (libraryName[0x3] ^ 0x7);
            System.loadLibrary(new String(libraryName).intern());
            // Reached only when loadLibrary returned without throwing.
            loaded = true;
        } catch (UnsatisfiedLinkError unused) {
            char[] tagChars = new char[0x9];
            tagChars[0x8] = (char) (0xffffb5f1 ^ 0xffffb593);
            tagChars[0x3] = (char) (tagChars[0x8] ^ 0xb);
            tagChars[0x4] = (char) (tagChars[0x3] ^ 0x1f);
            tagChars[0x5] = (char) (tagChars[0x4] ^ 0x13);
            tagChars[0x7] = (char) (tagChars[0x3] ^ 0);
            tagChars[0x0] = (char) (tagChars[0x8] ^ 0x2c);
            tagChars[0x6] = (char) (tagChars[0x5] ^ 0x29);
            tagChars[0x2] = (char) (tagChars[0x4] ^ 0x2);
            tagChars[0x1] = (char) (tagChars[0x8] ^ 0x3);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[0xa];
            messageChars[0x3] = (char) (0x4f1f ^ 0x4f3f);
            messageChars[0x9] = (char) (messageChars[0x3] ^ 0x44);
            messageChars[0x1] = (char) (messageChars[0x9] ^ 0xb);
            messageChars[0x2] = (char) (messageChars[0x1] ^ 0x1b);
            messageChars[0x6] = (char) (messageChars[0x9] ^ 0x5);
            messageChars[0x0] = (char) (messageChars[0x2] ^ 0x3a);
            messageChars[0x8] = (char) (messageChars[0x9] ^ 1);
            messageChars[0x7] = (char) (messageChars[0x9] ^ 0);
            messageChars[0x4] = (char) (messageChars[0x6] ^ 0xd);
            messageChars[0x5] = (char) (messageChars[0x0] ^ 0x21);
            IPLog.w(tag, new String(messageChars).intern());
        }
    }
}
