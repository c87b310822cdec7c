/*
 * Computes two file locations once, when the class is first initialized, from the device files
 * path of the current context. dirPath is that directory with a trailing separator; filePath is an
 * entry inside it whose name is built at run time by decodeDirName.
 */
package com.huawei.location.sdm.constant;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.util.LocationUtil;

import java.io.File;

/**
 * file storage path
 *
 */
public class StoragePaths {
    public static final String dirPath =
            LocationUtil.getDeviceFilesPath(ContextUtil.getContext()) + File.separator;

    /**
     * No separator follows the built name, so filePath names a single entry rather than a
     * directory ending in a separator.
     */
    public static final String filePath =
            LocationUtil.getDeviceFilesPath(ContextUtil.getContext()) + (File.separator + new String(decodeDirName(1076528701 - 768605767 + 102)).intern());

    /**
     * Builds the 9-char name: slot 2 is seeded from h XOR 0xFFFF883E, and each other slot follows
     * by XOR from one set before it.
     */
    private static char[] decodeDirName(int h) {
        char[] chars = new char[9];
        chars[2] = (char) (h ^ 0xFFFF883E);
        chars[8] = (char) (chars[2] ^ ((char) 13));
        chars[4] = (char) (chars[2] ^ ((char) 6));
        chars[0] = (char) (chars[2] ^ ((char) 14));
        chars[6] = (char) (chars[0] ^ ((char) 66));
        chars[7] = (char) (chars[0] ^ ((char) 31));
        chars[5] = (char) (chars[4] ^ ((char) 9));
        chars[1] = (char) (chars[0] ^ ((char) 5));
        chars[3] = (char) (chars[2] ^ ((char) 49));
        return chars;
    }
}
