/*
 * Loads classes from a dex path with this loader's own entries searched first for most names.
 * loadClass sends names that start with either of two fixed prefixes straight to the inherited
 * lookup and tries findClass on its own path for all others. A local miss falls through to the
 * same inherited lookup, so loading fails only when neither this path nor the parent has the
 * class.
 */
package com.huawei.hms.feature.dynamic.version;

import dalvik.system.PathClassLoader;

/**
 * Final and without instance fields; it differs from PathClassLoader only in the lookup order
 * applied by loadClass.
 */
public final class RestrictedPathClassLoader extends PathClassLoader {
    public static final String TAG = "a";

    /**
     * dexPath and parent go to PathClassLoader unchanged.
     */
    public RestrictedPathClassLoader(String dexPath, ClassLoader parent) {
        super(dexPath, parent);
    }

    @Override
    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // The first prefix is rebuilt on each call from XOR chains; each entry depends on one set
        // earlier, so the statement order must be kept.
        char[] firstPrefix = new char[5];
        firstPrefix[2] = (char) (0xffffcca9 ^ 0xffffccdf);
        firstPrefix[1] = (char) (firstPrefix[2] ^ 0x17);
        firstPrefix[4] = (char) (firstPrefix[1] ^ 0x4f);
        firstPrefix[3] = (char) (firstPrefix[4] ^ 0x4f);
        firstPrefix[0] = (char) (firstPrefix[2] ^ 0x1c);
        // Names outside the two parent-first prefixes are looked up in this loader's own path first
        if (!className.startsWith(new String(firstPrefix).intern())) {
            // The second, eight-character prefix is built the same way and checked only when the
            // first did not match.
            char[] secondPrefix = new char[8];
            secondPrefix[0] = (char) (0x6f3e ^ 0x6f5f);
            secondPrefix[5] = (char) (secondPrefix[0] ^ 8);
            secondPrefix[6] = (char) (secondPrefix[0] ^ 5);
            secondPrefix[1] = (char) (secondPrefix[5] ^ 7);
            secondPrefix[3] = (char) (secondPrefix[1] ^ 0x1c);
            secondPrefix[2] = (char) (secondPrefix[0] ^ 5);
            secondPrefix[7] = (char) (secondPrefix[5] ^ 0x47);
            secondPrefix[4] = (char) (secondPrefix[0] ^ 0xe);
            if (!className.startsWith(new String(secondPrefix).intern())) {
                try {
                    // findClass looks only in this loader's dex path, so a class present both here
                    // and in the parent comes from here.
                    return findClass(className);
                } catch (ClassNotFoundException unused) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char[] messageChars = new char[22];
                    messageChars[14] = (char) (0xffff8fa1 ^ 0xffff8fc4);
                    messageChars[3] = (char) (messageChars[14] ^ 0xb);
                    messageChars[2] = (char) (messageChars[3] ^ 0);
                    messageChars[9] = (char) (messageChars[2] ^ 0);
                    messageChars[0] = (char) (messageChars[14] ^ 0x26);
                    messageChars[19] = (char) (messageChars[0] ^ 0x30);
                    messageChars[20] = (char) (messageChars[19] ^ 0);
                    messageChars[10] = (char) (messageChars[20] ^ 0x17);
                    messageChars[17] = (char) (messageChars[9] ^ 2);
                    messageChars[7] = (char) (messageChars[3] ^ 8);
                    messageChars[21] = (char) (messageChars[19] ^ 0x49);
                    messageChars[18] = (char) (messageChars[10] ^ 5);
                    messageChars[11] = (char) (messageChars[0] ^ 0x63);
                    messageChars[13] = (char) (messageChars[7] ^ 0xe);
                    messageChars[16] = (char) (messageChars[21] ^ 0x59);
                    messageChars[15] = (char) (messageChars[9] ^ 0x4e);
                    messageChars[4] = (char) (messageChars[14] ^ 0xa);
                    messageChars[6] = (char) (messageChars[16] ^ 0x43);
                    messageChars[5] = (char) (messageChars[9] ^ 0x1a);
                    messageChars[12] = (char) (messageChars[5] ^ 0x20);
                    messageChars[8] = (char) (messageChars[7] ^ 0xf);
                    messageChars[1] = (char) (messageChars[18] ^ 0);
                    stringBuilder.append(new String(messageChars).intern()).append(className);
                }
            }
        }
        // Handles prefixed names and local misses: the inherited loadClass checks already-loaded
        // classes, then the parent, then this path, and throws ClassNotFoundException if none has
        // the class.
        return super.loadClass(className, resolve);
    }
}
