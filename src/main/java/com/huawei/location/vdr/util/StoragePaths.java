/*
 * Builds two storage paths under the device files directory once, when the class loads: the
 * directory itself with a trailing separator, and a fixed file name inside it.
 */
package com.huawei.location.vdr.util;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.util.LocationUtil;

import java.io.File;

public class StoragePaths {

    public static final String directory = LocationUtil.getDeviceFilesPath(ContextUtil.getContext()) + File.separator;

    /**
     * The file name is the nine chars made by buildChars from the summed key. Both fields need
     * ContextUtil.getContext() to be usable when the class first loads.
     */
    public static final String filePath = LocationUtil.getDeviceFilesPath(ContextUtil.getContext()) + File.separator + new String(buildChars(55491975 + 744693693 + 7)).intern();

    private static char[] buildChars(int key) {
        char[] chars = new char[9];
        // Only this first char depends on the key, and the char cast keeps the low 16 bits of the
        // XOR. Each later char is derived from one set before it.
        chars[5] = (char) (0xffffdd39 ^ key);
        chars[3] = (char) (chars[5] ^ 0x24);
        chars[6] = (char) (chars[5] ^ 0x5c);
        chars[1] = (char) (chars[6] ^ 0x47);
        chars[2] = (char) (chars[1] ^ 0xb);
        chars[7] = (char) (chars[1] ^ 0x1a);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[4] = (char) (chars[7] ^ 0x17);
        chars[8] = (char) (chars[2] ^ 0xd);
        return chars;
    }
}
