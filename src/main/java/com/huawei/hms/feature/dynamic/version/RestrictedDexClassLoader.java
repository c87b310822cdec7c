/*
 * Loads classes from dex files with this loader's own path searched first for most names.
 * loadClass sends names that start with either of two fixed prefixes straight to the inherited
 * lookup, and tries findClass on its own path for every other name. A name not found locally falls
 * through to the same inherited lookup, so a class is missing only if neither source has it.
 */
package com.huawei.hms.feature.dynamic.version;

import dalvik.system.DexClassLoader;

/**
 * Final and without instance fields; construction only passes its arguments on to DexClassLoader.
 */
public final class RestrictedDexClassLoader extends DexClassLoader {
    public static final String TAG = "b";

    /**
     * dexPath, optimizedDirectory, librarySearchPath and parent go to DexClassLoader unchanged.
     */
    public RestrictedDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    @Override
    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // The first prefix is rebuilt on each call from XOR chains; entries read earlier ones, so
        // their order matters.
        char[] firstPrefix = new char[5];
        firstPrefix[4] = (char) (0xffffe03f ^ 0xffffe011);
        firstPrefix[3] = (char) (firstPrefix[4] ^ 0x4f);
        firstPrefix[0] = (char) (firstPrefix[3] ^ 0xb);
        firstPrefix[2] = (char) (firstPrefix[4] ^ 0x58);
        firstPrefix[1] = (char) (firstPrefix[4] ^ 0x4f);
        // Names outside the two parent-first prefixes are looked up in this loader's own path first
        if (!className.startsWith(new String(firstPrefix).intern())) {
            // The second, eight-character prefix is built the same way and checked only when the
            // first prefix did not match.
            char[] secondPrefix = new char[8];
            secondPrefix[5] = (char) (0xffffc3fb ^ 0xffffc392);
            secondPrefix[7] = (char) (secondPrefix[5] ^ 0x47);
            secondPrefix[2] = (char) (secondPrefix[7] ^ 0x4a);
            secondPrefix[1] = (char) (secondPrefix[5] ^ 7);
            secondPrefix[3] = (char) (secondPrefix[5] ^ 0x1b);
            secondPrefix[0] = (char) (secondPrefix[7] ^ 0x4f);
            secondPrefix[6] = (char) (secondPrefix[5] ^ 0xd);
            secondPrefix[4] = (char) (secondPrefix[0] ^ 0xe);
            if (!className.startsWith(new String(secondPrefix).intern())) {
                try {
                    // findClass searches only this loader's own dex path, so a class present both
                    // here and in the parent is taken from here.
                    return findClass(className);
                } catch (ClassNotFoundException unused) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char[] messageChars = new char[22];
                    messageChars[8] = (char) (0x6fe4 ^ 0x6f8d);
                    messageChars[12] = (char) (messageChars[8] ^ 0x3d);
                    messageChars[17] = (char) (messageChars[12] ^ 0x38);
                    messageChars[18] = (char) (messageChars[12] ^ 0x35);
                    messageChars[9] = (char) (messageChars[18] ^ 0xf);
                    messageChars[1] = (char) (messageChars[18] ^ 0);
                    messageChars[0] = (char) (messageChars[17] ^ 0x2f);
                    messageChars[5] = (char) (messageChars[18] ^ 0x15);
                    messageChars[11] = (char) (messageChars[0] ^ 0x63);
                    messageChars[21] = (char) (messageChars[12] ^ 0x6e);
                    messageChars[7] = (char) (messageChars[8] ^ 0xf);
                    messageChars[16] = (char) (messageChars[18] ^ 2);
                    messageChars[6] = (char) (messageChars[0] ^ 0x63);
                    messageChars[10] = (char) (messageChars[0] ^ 0x27);
                    messageChars[20] = (char) (messageChars[1] ^ 0x12);
                    messageChars[3] = (char) (messageChars[0] ^ 0x2d);
                    messageChars[14] = (char) (messageChars[10] ^ 1);
                    messageChars[13] = (char) (messageChars[12] ^ 0x3c);
                    messageChars[4] = (char) (messageChars[17] ^ 3);
                    messageChars[2] = (char) (messageChars[10] ^ 0xa);
                    messageChars[19] = (char) (messageChars[18] ^ 0x12);
                    messageChars[15] = (char) (messageChars[10] ^ 0x44);
                    stringBuilder.append(new String(messageChars).intern()).append(className);
                }
            }
        }
        // Reached for prefixed names and for names findClass could not find; the inherited
        // loadClass checks already-loaded classes, then the parent, then this loader's path, and
        // throws ClassNotFoundException if all of them miss.
        return super.loadClass(className, resolve);
    }
}
