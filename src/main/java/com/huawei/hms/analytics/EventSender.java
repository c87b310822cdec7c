/*
 * Reads and writes app-local key-value preferences through the Android SharedPreferences API, and
 * deletes or measures files kept in the app's private files directory. Every preferences call goes
 * through getPrefs, which derives the real store name with buildPrefsName by combining a fixed
 * prefix, the caller's store name, a separator and the package name. Callers therefore pass the
 * same short store name to any getter, setter, removeKeys, contains or getAll and reach the same
 * backing store. Most entry points check the context and names first; on bad input they log a
 * warning or error and return a neutral value instead of throwing. Writes use commit, so each one
 * finishes before the method returns.
 */
package com.huawei.hms.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.io.File;
import java.util.Map;

/**
 * The annotation silences the Android lint check that prefers apply over commit, because every
 * write path in this class calls commit on purpose to get synchronous persistence. The class holds
 * no state; it is a set of static helpers, and each call opens its store again by name.
 */
@SuppressLint("ApplySharedPref")
public final class EventSender {
    /**
     * Shared entry point for every preferences method below. The caller's short store name is
     * never used directly: it is first expanded by buildPrefsName, so two apps or two store names
     * cannot collide. For example, prefsName "cfg" and package "com.example.app" open the store
     * named prefix + "cfg" + separator + "com.example.app". The context must not be null, because
     * buildPrefsName calls getPackageName on it.
     */
    private static SharedPreferences getPrefs(Context context, String prefsName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the store that this
        // returns.
        return context.getSharedPreferences(buildPrefsName(context, prefsName), 0);
    }

    /**
     * Deletes a file from the app's private files directory whose on-disk name wraps fileName in a
     * fixed prefix and suffix. It returns true only when the file existed and the delete
     * succeeded. It returns false for a null context, a null or empty fileName, a missing file, or
     * a failed delete.
     */
    public static boolean deleteStoredFile(Context context, String fileName) {
        // TextUtils.isEmpty treats both null and "" as empty, so a single test covers both cases
        // before fileName is used to build a path.
        if (context == null || TextUtils.isEmpty(fileName)) {
            // Builds the 17-character log tag one char at a time. Only one slot starts from a
            // constant; each other slot is computed by XOR from a slot set earlier, so the order
            // of these assignments matters. Moving a line above the line that fills its source
            // slot would read a zero char and change the text.
            char[] cArr = new char[17];
            cArr[9] = (char) (0xffffeb81 ^ 0xffffebd5);
            cArr[7] = (char) (cArr[9] ^ 0x26);
            cArr[1] = (char) (cArr[7] ^ 0x1a);
            cArr[14] = (char) (cArr[7] ^ 0x39);
            cArr[2] = (char) (cArr[14] ^ 0x2a);
            cArr[4] = (char) (cArr[2] ^ 4);
            cArr[5] = (char) (cArr[9] ^ 0x30);
            cArr[0] = (char) (cArr[2] ^ 0x32);
            cArr[16] = (char) (cArr[9] ^ 0x20);
            cArr[10] = (char) (cArr[14] ^ 0x24);
            cArr[6] = (char) (cArr[4] ^ 0x35);
            cArr[8] = (char) (cArr[0] ^ 0x36);
            cArr[3] = (char) (cArr[10] ^ 0x1d);
            cArr[12] = (char) (cArr[2] ^ 0xd);
            cArr[11] = (char) (cArr[8] ^ 0xa);
            cArr[15] = (char) (cArr[12] ^ 5);
            cArr[13] = (char) (cArr[4] ^ 0x16);
            // intern returns the pooled copy of the string, so repeated calls on this error path
            // share one String instance for the tag.
            String tag = new String(cArr).intern();
            // The 50-character warning message is built the same way, starting from one constant
            // slot and deriving each other slot by XOR from one filled earlier.
            char[] cArr2 = new char[50];
            cArr2[4] = (char) (0xffff954e ^ 0xffff953a);
            cArr2[20] = (char) (cArr2[4] ^ 0x19);
            cArr2[6] = (char) (cArr2[20] ^ 0x3e);
            cArr2[37] = (char) (cArr2[20] ^ 3);
            cArr2[9] = (char) (cArr2[20] ^ 4);
            cArr2[42] = (char) (cArr2[9] ^ 0x49);
            cArr2[24] = (char) (cArr2[37] ^ 0x1d);
            cArr2[46] = (char) (cArr2[24] ^ 0x1d);
            cArr2[11] = (char) (cArr2[6] ^ 0x36);
            cArr2[47] = (char) (cArr2[37] ^ 0x1b);
            cArr2[17] = (char) (cArr2[6] ^ 0x23);
            cArr2[28] = (char) (cArr2[47] ^ 5);
            cArr2[27] = (char) (cArr2[11] ^ 8);
            cArr2[15] = (char) (cArr2[28] ^ 0x50);
            cArr2[41] = (char) (cArr2[15] ^ 0x54);
            cArr2[19] = (char) (cArr2[15] ^ 0x41);
            cArr2[43] = (char) (cArr2[42] ^ 0x49);
            cArr2[1] = (char) (cArr2[43] ^ 0xc);
            cArr2[0] = (char) (cArr2[1] ^ 1);
            cArr2[10] = (char) (cArr2[17] ^ 0x1c);
            cArr2[31] = (char) (cArr2[37] ^ 0x42);
            cArr2[16] = (char) (cArr2[31] ^ 0x5f);
            cArr2[48] = (char) (cArr2[42] ^ 0x4c);
            cArr2[22] = (char) (cArr2[9] ^ 0x49);
            cArr2[21] = (char) (cArr2[31] ^ 0x49);
            cArr2[23] = (char) (cArr2[20] ^ 4);
            cArr2[32] = (char) (cArr2[1] ^ 0xa);
            cArr2[8] = (char) (cArr2[28] ^ 0x36);
            cArr2[34] = (char) (cArr2[4] ^ 0x54);
            cArr2[26] = (char) (cArr2[6] ^ 0x36);
            cArr2[5] = (char) (cArr2[34] ^ 0x45);
            cArr2[14] = (char) (cArr2[0] ^ 0x5e);
            cArr2[45] = (char) (cArr2[11] ^ 0x45);
            cArr2[13] = (char) (cArr2[23] ^ 0x40);
            cArr2[35] = (char) (cArr2[16] ^ 0x10);
            cArr2[33] = (char) (cArr2[43] ^ 0x1b);
            cArr2[12] = (char) (cArr2[1] ^ 0x4d);
            cArr2[18] = (char) (cArr2[42] ^ 0x6e);
            cArr2[2] = (char) (cArr2[22] ^ 0x4c);
            cArr2[44] = (char) (cArr2[18] ^ 0x3d);
            cArr2[38] = (char) (cArr2[34] ^ 0x54);
            cArr2[39] = (char) (cArr2[22] ^ 0x45);
            cArr2[3] = (char) (cArr2[47] ^ 0x10);
            cArr2[25] = (char) (cArr2[38] ^ 0x54);
            cArr2[36] = (char) (cArr2[11] ^ 0xa);
            cArr2[49] = (char) (cArr2[23] ^ 5);
            cArr2[30] = (char) (cArr2[16] ^ 0xa);
            cArr2[40] = (char) (cArr2[10] ^ 0x14);
            cArr2[29] = (char) (cArr2[2] ^ 0x18);
            cArr2[7] = (char) (cArr2[8] ^ 0x16);
            // Logs at warning level and reports failure to the caller without touching the file
            // system.
            HiLog.w(tag, new String(cArr2).intern());
            return false;
        }
        // getFilesDir is the app-private internal directory; the target file is looked up directly
        // inside it.
        File dataDir = context.getFilesDir();
        // Builds the 16-character file-name prefix placed before fileName. It uses the same
        // chained-XOR scheme, so each slot depends on a slot assigned before it.
        char[] cArr2 = new char[16];
        cArr2[14] = (char) (0xffffe4dd ^ 0xffffe4ae);
        cArr2[8] = (char) (cArr2[14] ^ 0x17);
        cArr2[0] = (char) (cArr2[8] ^ 0x4a);
        cArr2[1] = (char) (cArr2[8] ^ 0x4a);
        cArr2[12] = (char) (cArr2[1] ^ 0x4b);
        cArr2[11] = (char) (cArr2[0] ^ 0x5c);
        cArr2[6] = (char) (cArr2[8] ^ 0x16);
        cArr2[9] = (char) (cArr2[1] ^ 0x71);
        cArr2[7] = (char) (cArr2[8] ^ 1);
        cArr2[5] = (char) (cArr2[1] ^ 0x4f);
        cArr2[13] = (char) (cArr2[0] ^ 0x48);
        cArr2[15] = (char) (cArr2[14] ^ 0x5c);
        cArr2[4] = (char) (cArr2[6] ^ 0x1a);
        cArr2[10] = (char) (cArr2[12] ^ 0x15);
        cArr2[2] = (char) (cArr2[8] ^ 0x4b);
        cArr2[3] = (char) (cArr2[6] ^ 1);
        // Builds the 4-character suffix appended after fileName.
        char[] cArr3 = new char[4];
        cArr3[2] = (char) (0xb9 ^ 0xd4);
        cArr3[1] = (char) (cArr3[2] ^ 0x15);
        cArr3[0] = (char) (cArr3[2] ^ 0x43);
        cArr3[3] = (char) (cArr3[2] ^ 1);
        // The final name is prefix + fileName + suffix, resolved against the files directory. For
        // example, fileName "abc" gives filesDir/<prefix>abc<suffix>. getFileLength builds its
        // path with the same shape, prefix + fileName + suffix under getFilesDir.
        File file = new File(dataDir, new StringBuilder(new String(cArr2).intern()).append(fileName).append(new String(cArr3).intern()).toString());
        // The && short-circuits, so delete is attempted only when exists reports true. A missing
        // file gives false without a delete call, and a delete that fails also gives false.
        return file.exists() && file.delete();
    }

    /**
     * Returns the size in bytes of the file in the app's files directory named prefix + fileName +
     * suffix, or -1 when the arguments are unusable.
     */
    public static long getFileLength(Context context, String fileName) {
        // Same null/empty guard as deleteStoredFile, but the failure value here is -1L, not false.
        if (context == null || TextUtils.isEmpty(fileName)) {
            // Builds the 17-character log tag by chained XOR. Each slot except the first one set
            // derives from a slot filled earlier.
            char[] cArr = new char[17];
            cArr[8] = (char) (0xfffff6ac ^ 0xfffff6c9);
            cArr[11] = (char) (cArr[8] ^ 0xa);
            cArr[9] = (char) (cArr[11] ^ 0x3b);
            cArr[14] = (char) (cArr[8] ^ 0x2e);
            cArr[7] = (char) (cArr[8] ^ 0x17);
            cArr[5] = (char) (cArr[14] ^ 0x2f);
            cArr[6] = (char) (cArr[11] ^ 0x3f);
            cArr[12] = (char) (cArr[9] ^ 0x38);
            cArr[15] = (char) (cArr[6] ^ 0x39);
            cArr[10] = (char) (cArr[9] ^ 0x3b);
            cArr[0] = (char) (cArr[15] ^ 0x3a);
            cArr[13] = (char) (cArr[0] ^ 0x20);
            cArr[1] = (char) (cArr[12] ^ 4);
            cArr[3] = (char) (cArr[0] ^ 0x21);
            cArr[16] = (char) (cArr[12] ^ 0x18);
            cArr[4] = (char) (cArr[14] ^ 0x2e);
            cArr[2] = (char) (cArr[11] ^ 0xe);
            String tag = new String(cArr).intern();
            // Builds the 50-character warning message with the same chained XOR.
            char[] cArr2 = new char[50];
            cArr2[24] = (char) (0xffff910b ^ 0xffff9178);
            cArr2[7] = (char) (cArr2[24] ^ 0x23);
            cArr2[37] = (char) (cArr2[24] ^ 0x1d);
            cArr2[29] = (char) (cArr2[24] ^ 7);
            cArr2[22] = (char) (cArr2[7] ^ 0x70);
            cArr2[34] = (char) (cArr2[7] ^ 0x70);
            cArr2[4] = (char) (cArr2[7] ^ 0x24);
            cArr2[41] = (char) (cArr2[34] ^ 0x54);
            cArr2[15] = (char) (cArr2[22] ^ 0);
            cArr2[12] = (char) (cArr2[41] ^ 0x5c);
            cArr2[1] = (char) (cArr2[7] ^ 0x35);
            cArr2[0] = (char) (cArr2[15] ^ 0x44);
            cArr2[43] = (char) (cArr2[4] ^ 0x1d);
            cArr2[45] = (char) (cArr2[0] ^ 0x44);
            cArr2[17] = (char) (cArr2[4] ^ 4);
            cArr2[9] = (char) (cArr2[15] ^ 0x49);
            cArr2[33] = (char) (cArr2[43] ^ 0x1b);
            cArr2[11] = (char) (cArr2[24] ^ 0x16);
            cArr2[48] = (char) (cArr2[45] ^ 0x4c);
            cArr2[13] = (char) (cArr2[45] ^ 9);
            cArr2[18] = (char) (cArr2[45] ^ 0x6e);
            cArr2[23] = (char) (cArr2[45] ^ 0x49);
            cArr2[6] = (char) (cArr2[41] ^ 0x27);
            cArr2[39] = (char) (cArr2[43] ^ 0xc);
            cArr2[49] = (char) (cArr2[7] ^ 0x3c);
            cArr2[14] = (char) (cArr2[41] ^ 0x4e);
            cArr2[26] = (char) (cArr2[45] ^ 0x45);
            cArr2[21] = (char) (cArr2[29] ^ 0x11);
            cArr2[35] = (char) (cArr2[33] ^ 0x11);
            cArr2[28] = (char) (cArr2[35] ^ 0x13);
            cArr2[27] = (char) (cArr2[9] ^ 4);
            cArr2[16] = (char) (cArr2[14] ^ 0x49);
            cArr2[47] = (char) (cArr2[14] ^ 0x4f);
            cArr2[20] = (char) (cArr2[29] ^ 0x19);
            cArr2[36] = (char) (cArr2[16] ^ 0x1c);
            cArr2[30] = (char) (cArr2[18] ^ 0x37);
            cArr2[32] = (char) (cArr2[22] ^ 0x4f);
            cArr2[2] = (char) (cArr2[17] ^ 0x1c);
            cArr2[40] = (char) (cArr2[12] ^ 0x50);
            cArr2[44] = (char) (cArr2[11] ^ 0x16);
            cArr2[38] = (char) (cArr2[34] ^ 0x54);
            cArr2[42] = (char) (cArr2[35] ^ 0x43);
            cArr2[5] = (char) (cArr2[33] ^ 0x17);
            cArr2[10] = (char) (cArr2[14] ^ 0x56);
            cArr2[19] = (char) (cArr2[47] ^ 0x14);
            cArr2[25] = (char) (cArr2[24] ^ 0x53);
            cArr2[31] = (char) (cArr2[24] ^ 0x5f);
            cArr2[46] = (char) (cArr2[13] ^ 0x47);
            cArr2[8] = (char) (cArr2[9] ^ 0x2f);
            cArr2[3] = (char) (cArr2[10] ^ 9);
            HiLog.w(tag, new String(cArr2).intern());
            // -1 is never a real file length, so callers can tell "bad arguments" apart from any
            // real size, including 0.
            return -1L;
        }
        // The same base directory as deleteStoredFile uses.
        File filesDir = context.getFilesDir();
        // Builds the 16-character prefix that precedes fileName in the file name.
        char[] cArr2 = new char[16];
        cArr2[8] = (char) (0xffff84c2 ^ 0xffff84a6);
        cArr2[1] = (char) (cArr2[8] ^ 0x4a);
        cArr2[14] = (char) (cArr2[1] ^ 0x5d);
        cArr2[4] = (char) (cArr2[1] ^ 0x46);
        cArr2[13] = (char) (cArr2[4] ^ 0xe);
        cArr2[5] = (char) (cArr2[4] ^ 9);
        cArr2[0] = (char) (cArr2[4] ^ 0x46);
        cArr2[2] = (char) (cArr2[14] ^ 0x5c);
        cArr2[15] = (char) (cArr2[13] ^ 0x49);
        cArr2[11] = (char) (cArr2[4] ^ 0x1a);
        cArr2[10] = (char) (cArr2[8] ^ 0x14);
        cArr2[9] = (char) (cArr2[8] ^ 0x3b);
        cArr2[3] = (char) (cArr2[13] ^ 0x15);
        cArr2[12] = (char) (cArr2[2] ^ 0x4a);
        cArr2[7] = (char) (cArr2[5] ^ 4);
        cArr2[6] = (char) (cArr2[9] ^ 0x2d);
        // Builds the 4-character suffix that follows fileName.
        char[] cArr3 = new char[4];
        cArr3[3] = (char) (0x463b ^ 0x4657);
        cArr3[1] = (char) (cArr3[3] ^ 0x14);
        cArr3[0] = (char) (cArr3[3] ^ 0x42);
        cArr3[2] = (char) (cArr3[1] ^ 0x15);
        // java.io.File.length returns 0 when the file does not exist. A missing file and an empty
        // file both give 0 here, and only the guard above gives -1.
        return new File(filesDir, new StringBuilder(new String(cArr2).intern()).append(fileName).append(new String(cArr3).intern()).toString()).length();
    }

    /**
     * Reads an int from the named store. defaultValue is returned when the arguments are unusable,
     * when no preferences object comes back, or when the key is absent, which
     * SharedPreferences.getInt handles itself.
     */
    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        // All three inputs must be present. An empty store name or key is rejected here rather
        // than being turned into a store name by buildPrefsName.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 17-character warning tag by chained XOR.
            char[] cArr = new char[17];
            cArr[2] = (char) (0xffffc8c9 ^ 0xffffc8a8);
            cArr[16] = (char) (cArr[2] ^ 0x15);
            cArr[3] = (char) (cArr[2] ^ 0x13);
            cArr[13] = (char) (cArr[3] ^ 1);
            cArr[7] = (char) (cArr[3] ^ 0);
            cArr[8] = (char) (cArr[7] ^ 0x17);
            cArr[1] = (char) (cArr[13] ^ 0x1b);
            cArr[4] = (char) (cArr[2] ^ 4);
            cArr[9] = (char) (cArr[4] ^ 0x31);
            cArr[14] = (char) (cArr[13] ^ 0x38);
            cArr[11] = (char) (cArr[2] ^ 0xe);
            cArr[6] = (char) (cArr[9] ^ 4);
            cArr[10] = (char) (cArr[4] ^ 0xa);
            cArr[12] = (char) (cArr[7] ^ 0x1e);
            cArr[15] = (char) (cArr[1] ^ 1);
            cArr[5] = (char) (cArr[12] ^ 8);
            cArr[0] = (char) (cArr[2] ^ 0x32);
            String tag = new String(cArr).intern();
            // Builds the 49-character warning message by the same chained XOR.
            char[] cArr2 = new char[49];
            cArr2[12] = (char) (0x31b2 ^ 0x31c7);
            cArr2[11] = (char) (cArr2[12] ^ 0x1b);
            cArr2[31] = (char) (cArr2[12] ^ 0x55);
            cArr2[6] = (char) (cArr2[11] ^ 0x1a);
            cArr2[21] = (char) (cArr2[11] ^ 0x20);
            cArr2[45] = (char) (cArr2[12] ^ 0x18);
            cArr2[5] = (char) (cArr2[31] ^ 0x58);
            cArr2[24] = (char) (cArr2[21] ^ 0x2b);
            cArr2[27] = (char) (cArr2[5] ^ 0x15);
            cArr2[37] = (char) (cArr2[5] ^ 0x13);
            cArr2[39] = (char) (cArr2[27] ^ 0x14);
            cArr2[32] = (char) (cArr2[5] ^ 0x17);
            cArr2[34] = (char) (cArr2[39] ^ 0x59);
            cArr2[35] = (char) (cArr2[11] ^ 0x1d);
            cArr2[4] = (char) (cArr2[21] ^ 0x2b);
            cArr2[13] = (char) (cArr2[24] ^ 9);
            cArr2[10] = (char) (cArr2[21] ^ 0x6e);
            cArr2[30] = (char) (cArr2[11] ^ 0x17);
            cArr2[43] = (char) (cArr2[27] ^ 0x4d);
            cArr2[2] = (char) (cArr2[13] ^ 2);
            cArr2[16] = (char) (cArr2[43] ^ 0x4f);
            cArr2[1] = (char) (cArr2[27] ^ 2);
            cArr2[38] = (char) (cArr2[21] ^ 0x2b);
            cArr2[8] = (char) (cArr2[24] ^ 0xc);
            cArr2[20] = (char) (cArr2[1] ^ 0x1f);
            cArr2[42] = (char) (cArr2[21] ^ 0x3d);
            cArr2[15] = (char) (cArr2[42] ^ 0x53);
            cArr2[41] = (char) (cArr2[31] ^ 0x49);
            cArr2[46] = (char) (cArr2[37] ^ 0x1b);
            cArr2[25] = (char) (cArr2[11] ^ 0x4e);
            cArr2[48] = (char) (cArr2[46] ^ 9);
            cArr2[7] = (char) (cArr2[2] ^ 0x4e);
            cArr2[47] = (char) (cArr2[16] ^ 0x1b);
            cArr2[17] = (char) (cArr2[31] ^ 0x52);
            cArr2[9] = (char) (cArr2[21] ^ 0x3d);
            cArr2[29] = (char) (cArr2[12] ^ 1);
            cArr2[44] = (char) (cArr2[47] ^ 0x11);
            cArr2[19] = (char) (cArr2[11] ^ 0x1d);
            cArr2[0] = (char) (cArr2[32] ^ 0xc);
            cArr2[18] = (char) (cArr2[17] ^ 0x52);
            cArr2[40] = (char) (cArr2[29] ^ 0x54);
            cArr2[33] = (char) (cArr2[19] ^ 1);
            cArr2[26] = (char) (cArr2[9] ^ 0x16);
            cArr2[3] = (char) (cArr2[27] ^ 0x19);
            cArr2[22] = (char) (cArr2[31] ^ 0x41);
            cArr2[23] = (char) (cArr2[20] ^ 0x1d);
            cArr2[28] = (char) (cArr2[47] ^ 4);
            cArr2[36] = (char) (cArr2[27] ^ 0x1d);
            cArr2[14] = (char) (cArr2[13] ^ 0);
            HiLog.w(tag, new String(cArr2).intern());
            // On bad input the caller gets back its own fallback, so a caller cannot tell bad
            // arguments from a missing key.
            return defaultValue;
        }
        // Opens the expanded store name; see getPrefs for how the real name is formed.
        SharedPreferences preferences = getPrefs(context, prefsName);
        // The null check keeps the fallback path when no preferences object is returned. A value
        // stored under key with a different type makes SharedPreferences.getInt throw
        // ClassCastException, and that is not caught here.
        return preferences != null ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    /**
     * Maps a caller's short store name to the real SharedPreferences file name: fixed 9-character
     * prefix, then prefsName, then a one-character separator, then the package name. For prefsName
     * "cfg" in package "com.example.app", the result is <prefix>cfg<separator>com.example.app. It
     * does no validation, so a null prefsName is appended by StringBuilder as the text "null".
     */
    public static String buildPrefsName(Context context, String prefsName) {
        // A null context throws NullPointerException here. This method has no guard of its own, so
        // the callers' guards are what keep it safe.
        String packageName = context.getPackageName();
        // Builds the 9-character prefix by chained XOR, starting from slot 0 and deriving the rest
        // from slots set earlier.
        char[] cArr = new char[9];
        cArr[0] = (char) (0xffffec76 ^ 0xffffec19);
        cArr[3] = (char) (cArr[0] ^ 1);
        cArr[2] = (char) (cArr[0] ^ 0xa);
        cArr[1] = (char) (cArr[2] ^ 0x15);
        cArr[7] = (char) (cArr[2] ^ 0x16);
        cArr[6] = (char) (cArr[1] ^ 3);
        cArr[5] = (char) (cArr[1] ^ 0x15);
        cArr[8] = (char) (cArr[5] ^ 0x3a);
        cArr[4] = (char) (cArr[0] ^ 1);
        // The StringBuilder starts with the prefix so that prefsName follows it directly with
        // nothing between them.
        StringBuilder append = new StringBuilder(new String(cArr).intern()).append(prefsName);
        // A single-character separator that sits between the caller's name and the package name.
        char[] cArr2 = {(char) (0xffffbac9 ^ 0xffffba96)};
        // Appending the package name last makes the full name specific to the running app.
        return append.append(new String(cArr2).intern()).append(packageName).toString();
    }

    /**
     * Reads a long from the named store. Unlike the other getters it takes no default: -1 comes
     * back for bad arguments, for no preferences object, and for a missing key. A stored value of
     * -1 therefore cannot be told apart from any of those cases.
     */
    public static long getLong(Context context, String prefsName, String key) {
        // Same three-part guard as the other accessors.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds a 6-character string that is passed to HiLog.e as the middle argument,
            // between the tag and the message.
            char[] cArr = new char[6];
            cArr[0] = (char) (0xffffda69 ^ 0xffffda39);
            cArr[4] = (char) (cArr[0] ^ 0x60);
            cArr[5] = (char) (cArr[0] ^ 0x61);
            cArr[3] = (char) (cArr[4] ^ 0);
            cArr[1] = (char) (cArr[3] ^ 0x75);
            cArr[2] = (char) (cArr[0] ^ 0x7d);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[41] = (char) (0x5315 ^ 0x537c);
            cArr2[26] = (char) (cArr2[41] ^ 0xc);
            cArr2[37] = (char) (cArr2[26] ^ 0xe);
            cArr2[35] = (char) (cArr2[26] ^ 0x16);
            cArr2[30] = (char) (cArr2[41] ^ 0x10);
            cArr2[13] = (char) (cArr2[41] ^ 5);
            cArr2[24] = (char) (cArr2[35] ^ 0x16);
            cArr2[40] = (char) (cArr2[30] ^ 0x59);
            cArr2[43] = (char) (cArr2[26] ^ 0x45);
            cArr2[7] = (char) (cArr2[35] ^ 0x53);
            cArr2[27] = (char) (cArr2[13] ^ 1);
            cArr2[8] = (char) (cArr2[26] ^ 0xc);
            cArr2[22] = (char) (cArr2[8] ^ 8);
            cArr2[0] = (char) (cArr2[7] ^ 0x43);
            cArr2[28] = (char) (cArr2[24] ^ 0x15);
            cArr2[9] = (char) (cArr2[26] ^ 0x16);
            cArr2[38] = (char) (cArr2[40] ^ 0x45);
            cArr2[48] = (char) (cArr2[27] ^ 0x14);
            cArr2[16] = (char) (cArr2[0] ^ 0xc);
            cArr2[6] = (char) (cArr2[43] ^ 0x54);
            cArr2[45] = (char) (cArr2[16] ^ 2);
            cArr2[47] = (char) (cArr2[30] ^ 0xd);
            cArr2[25] = (char) (cArr2[38] ^ 0x45);
            cArr2[29] = (char) (cArr2[28] ^ 4);
            cArr2[42] = (char) (cArr2[48] ^ 0xa);
            cArr2[39] = (char) (cArr2[41] ^ 0x10);
            cArr2[4] = (char) (cArr2[41] ^ 0xc);
            cArr2[21] = (char) (cArr2[37] ^ 0x25);
            cArr2[18] = (char) (cArr2[13] ^ 0x4c);
            cArr2[14] = (char) (cArr2[37] ^ 7);
            cArr2[32] = (char) (cArr2[39] ^ 0x16);
            cArr2[31] = (char) (cArr2[32] ^ 0x4f);
            cArr2[2] = (char) (cArr2[14] ^ 2);
            cArr2[12] = (char) (cArr2[0] ^ 0x16);
            cArr2[46] = (char) (cArr2[13] ^ 0x1c);
            cArr2[11] = (char) (cArr2[26] ^ 0xb);
            cArr2[3] = (char) (cArr2[30] ^ 0xd);
            cArr2[1] = (char) (cArr2[27] ^ 2);
            cArr2[17] = (char) (cArr2[38] ^ 0x17);
            cArr2[36] = (char) (cArr2[18] ^ 0x50);
            cArr2[44] = (char) (cArr2[17] ^ 0x17);
            cArr2[34] = (char) (cArr2[18] ^ 0);
            cArr2[5] = (char) (cArr2[45] ^ 0x15);
            cArr2[23] = (char) (cArr2[30] ^ 0x14);
            cArr2[10] = (char) (cArr2[40] ^ 0);
            cArr2[15] = (char) (cArr2[1] ^ 0x4f);
            cArr2[33] = (char) (cArr2[3] ^ 6);
            cArr2[20] = (char) (cArr2[0] ^ 0x13);
            cArr2[19] = (char) (cArr2[34] ^ 0x53);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag, which is passed as the first argument to HiLog.e. This
            // path logs at error level, not at the warning level used by getInt.
            char[] cArr3 = new char[17];
            cArr3[12] = (char) (0x43f1 ^ 0x439d);
            cArr3[15] = (char) (cArr3[12] ^ 5);
            cArr3[11] = (char) (cArr3[12] ^ 3);
            cArr3[13] = (char) (cArr3[12] ^ 0x1f);
            cArr3[3] = (char) (cArr3[11] ^ 0x1d);
            cArr3[2] = (char) (cArr3[12] ^ 0xd);
            cArr3[4] = (char) (cArr3[13] ^ 0x16);
            cArr3[16] = (char) (cArr3[4] ^ 0x11);
            cArr3[14] = (char) (cArr3[3] ^ 0x39);
            cArr3[8] = (char) (cArr3[2] ^ 4);
            cArr3[5] = (char) (cArr3[13] ^ 0x17);
            cArr3[1] = (char) (cArr3[16] ^ 0x1c);
            cArr3[7] = (char) (cArr3[15] ^ 0x1b);
            cArr3[6] = (char) (cArr3[11] ^ 0x3f);
            cArr3[9] = (char) (cArr3[4] ^ 0x31);
            cArr3[10] = (char) (cArr3[4] ^ 0xa);
            cArr3[0] = (char) (cArr3[8] ^ 0x36);
            // The three-argument HiLog.e call takes the tag built last, then the 6-character
            // string, then the message, in that order.
            HiLog.e(new String(cArr3).intern(), str, message);
            // Matches the fallback used by the read below, so every failure path of getLong gives
            // the same -1.
            return -1L;
        }
        SharedPreferences preferences = getPrefs(context, prefsName);
        // getLong is called with -1 as its own default, so an absent key and the guard path both
        // give -1.
        return preferences != null ? preferences.getLong(key, -1L) : -1L;
    }

    /**
     * Stores an int under key in the named store and writes it through synchronously. Bad
     * arguments only log a warning; nothing is thrown and nothing is stored.
     */
    public static void putInt(Context context, String prefsName, String key, int value) {
        // Requires a context, a store name and a key. An empty key would otherwise become a real
        // entry named "".
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 17-character warning tag by chained XOR.
            char[] cArr = new char[17];
            cArr[11] = (char) (0xffffe0ec ^ 0xffffe083);
            cArr[10] = (char) (cArr[11] ^ 0);
            cArr[5] = (char) (cArr[10] ^ 0xb);
            cArr[7] = (char) (cArr[11] ^ 0x1d);
            cArr[12] = (char) (cArr[5] ^ 8);
            cArr[4] = (char) (cArr[5] ^ 1);
            cArr[1] = (char) (cArr[10] ^ 7);
            cArr[6] = (char) (cArr[7] ^ 0x22);
            cArr[16] = (char) (cArr[4] ^ 0x11);
            cArr[2] = (char) (cArr[10] ^ 0xe);
            cArr[15] = (char) (cArr[5] ^ 0xd);
            cArr[3] = (char) (cArr[15] ^ 0x1b);
            cArr[0] = (char) (cArr[3] ^ 0x21);
            cArr[13] = (char) (cArr[7] ^ 1);
            cArr[14] = (char) (cArr[10] ^ 0x24);
            cArr[9] = (char) (cArr[13] ^ 0x27);
            cArr[8] = (char) (cArr[16] ^ 0x11);
            String tag = new String(cArr).intern();
            // Builds the 49-character warning message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[44] = (char) (0xffffe090 ^ 0xffffe0f5);
            cArr2[15] = (char) (cArr2[44] ^ 0x45);
            cArr2[38] = (char) (cArr2[15] ^ 0x45);
            cArr2[27] = (char) (cArr2[15] ^ 0x4d);
            cArr2[16] = (char) (cArr2[44] ^ 0xa);
            cArr2[12] = (char) (cArr2[15] ^ 0x55);
            cArr2[14] = (char) (cArr2[15] ^ 0x4c);
            cArr2[24] = (char) (cArr2[38] ^ 0);
            cArr2[47] = (char) (cArr2[24] ^ 0x11);
            cArr2[11] = (char) (cArr2[15] ^ 0x4e);
            cArr2[9] = (char) (cArr2[11] ^ 0x1d);
            cArr2[28] = (char) (cArr2[12] ^ 5);
            cArr2[22] = (char) (cArr2[15] ^ 0x41);
            cArr2[1] = (char) (cArr2[22] ^ 0xe);
            cArr2[29] = (char) (cArr2[12] ^ 1);
            cArr2[40] = (char) (cArr2[16] ^ 0x4f);
            cArr2[41] = (char) (cArr2[27] ^ 4);
            cArr2[30] = (char) (cArr2[40] ^ 0x59);
            cArr2[10] = (char) (cArr2[22] ^ 0x41);
            cArr2[20] = (char) (cArr2[15] ^ 0x50);
            cArr2[48] = (char) (cArr2[27] ^ 0x14);
            cArr2[35] = (char) (cArr2[38] ^ 0x16);
            cArr2[39] = (char) (cArr2[22] ^ 0x18);
            cArr2[43] = (char) (cArr2[11] ^ 0x4e);
            cArr2[42] = (char) (cArr2[48] ^ 0xa);
            cArr2[6] = (char) (cArr2[42] ^ 7);
            cArr2[36] = (char) (cArr2[10] ^ 0x50);
            cArr2[4] = (char) (cArr2[24] ^ 0);
            cArr2[32] = (char) (cArr2[10] ^ 0x4f);
            cArr2[26] = (char) (cArr2[24] ^ 0);
            cArr2[5] = (char) (cArr2[27] ^ 0x15);
            cArr2[0] = (char) (cArr2[5] ^ 0x1b);
            cArr2[37] = (char) (cArr2[36] ^ 0x1b);
            cArr2[33] = (char) (cArr2[42] ^ 1);
            cArr2[17] = (char) (cArr2[1] ^ 0x1d);
            cArr2[23] = (char) (cArr2[1] ^ 2);
            cArr2[45] = (char) (cArr2[37] ^ 6);
            cArr2[25] = (char) (cArr2[32] ^ 0x4f);
            cArr2[13] = (char) (cArr2[33] ^ 0x1e);
            cArr2[2] = (char) (cArr2[48] ^ 0x17);
            cArr2[21] = (char) (cArr2[27] ^ 0x23);
            cArr2[7] = (char) (cArr2[40] ^ 0);
            cArr2[18] = (char) (cArr2[33] ^ 0x52);
            cArr2[34] = (char) (cArr2[36] ^ 0x50);
            cArr2[19] = (char) (cArr2[13] ^ 0x1f);
            cArr2[46] = (char) (cArr2[25] ^ 0x50);
            cArr2[31] = (char) (cArr2[7] ^ 0);
            cArr2[8] = (char) (cArr2[9] ^ 0x1a);
            cArr2[3] = (char) (cArr2[41] ^ 0x1d);
            HiLog.w(tag, new String(cArr2).intern());
            // Returns after logging, so no editor is opened for bad input.
            return;
        }
        // getPrefs expands prefsName exactly as the getters do, so getInt with the same prefsName
        // and key reads this value back.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            // Each call opens a new Editor. Changes made on it stay pending until commit.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(key, value);
            // commit writes to disk before returning, so a later read in another process or after
            // a restart sees the value. Its boolean result is ignored, so a failed write is not
            // reported.
            edit.commit();
        }
    }

    /**
     * Reads a String from the named store. defaultValue is returned on bad arguments, when no
     * preferences object comes back, or when the key is absent.
     */
    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        // Same three-part guard. This path logs at error level through the three-argument HiLog.e.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[1] = (char) (0xffffd9c0 ^ 0xffffd985);
            cArr[3] = (char) (cArr[1] ^ 0x75);
            cArr[4] = (char) (cArr[3] ^ 0);
            cArr[5] = (char) (cArr[1] ^ 0x74);
            cArr[0] = (char) (cArr[1] ^ 0x15);
            cArr[2] = (char) (cArr[4] ^ 0x1d);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[41] = (char) (0xfffff94d ^ 0xfffff924);
            cArr2[11] = (char) (cArr2[41] ^ 7);
            cArr2[6] = (char) (cArr2[41] ^ 0x1d);
            cArr2[22] = (char) (cArr2[41] ^ 8);
            cArr2[35] = (char) (cArr2[22] ^ 0x12);
            cArr2[30] = (char) (cArr2[6] ^ 0xd);
            cArr2[45] = (char) (cArr2[30] ^ 0x14);
            cArr2[40] = (char) (cArr2[11] ^ 0x4e);
            cArr2[29] = (char) (cArr2[22] ^ 0x15);
            cArr2[14] = (char) (cArr2[45] ^ 1);
            cArr2[0] = (char) (cArr2[22] ^ 2);
            cArr2[34] = (char) (cArr2[22] ^ 0x41);
            cArr2[10] = (char) (cArr2[30] ^ 0x59);
            cArr2[42] = (char) (cArr2[22] ^ 0x12);
            cArr2[24] = (char) (cArr2[22] ^ 4);
            cArr2[39] = (char) (cArr2[34] ^ 0x59);
            cArr2[5] = (char) (cArr2[42] ^ 0xb);
            cArr2[46] = (char) (cArr2[35] ^ 3);
            cArr2[12] = (char) (cArr2[41] ^ 0x1c);
            cArr2[13] = (char) (cArr2[12] ^ 0x19);
            cArr2[19] = (char) (cArr2[14] ^ 0x1f);
            cArr2[27] = (char) (cArr2[6] ^ 0x19);
            cArr2[16] = (char) (cArr2[19] ^ 0x1c);
            cArr2[28] = (char) (cArr2[14] ^ 0x1c);
            cArr2[38] = (char) (cArr2[11] ^ 0xb);
            cArr2[21] = (char) (cArr2[12] ^ 0x3b);
            cArr2[43] = (char) (cArr2[41] ^ 0x49);
            cArr2[7] = (char) (cArr2[41] ^ 0x49);
            cArr2[9] = (char) (cArr2[16] ^ 0x1c);
            cArr2[32] = (char) (cArr2[11] ^ 1);
            cArr2[2] = (char) (cArr2[22] ^ 0xf);
            cArr2[17] = (char) (cArr2[34] ^ 0x52);
            cArr2[44] = (char) (cArr2[14] ^ 9);
            cArr2[3] = (char) (cArr2[2] ^ 0x1a);
            cArr2[18] = (char) (cArr2[29] ^ 0x54);
            cArr2[47] = (char) (cArr2[24] ^ 0x11);
            cArr2[23] = (char) (cArr2[44] ^ 8);
            cArr2[48] = (char) (cArr2[18] ^ 0x59);
            cArr2[15] = (char) (cArr2[12] ^ 0x55);
            cArr2[31] = (char) (cArr2[41] ^ 0x49);
            cArr2[37] = (char) (cArr2[29] ^ 0x1f);
            cArr2[26] = (char) (cArr2[22] ^ 4);
            cArr2[8] = (char) (cArr2[19] ^ 0x1a);
            cArr2[33] = (char) (cArr2[16] ^ 0x1d);
            cArr2[36] = (char) (cArr2[31] ^ 0x50);
            cArr2[25] = (char) (cArr2[40] ^ 0);
            cArr2[4] = (char) (cArr2[42] ^ 0x16);
            cArr2[1] = (char) (cArr2[46] ^ 0x1f);
            cArr2[20] = (char) (cArr2[25] ^ 0x50);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[10] = (char) (0xffffc3db ^ 0xffffc3b4);
            cArr3[7] = (char) (cArr3[10] ^ 0x1d);
            cArr3[6] = (char) (cArr3[7] ^ 0x22);
            cArr3[8] = (char) (cArr3[7] ^ 0x17);
            cArr3[1] = (char) (cArr3[10] ^ 7);
            cArr3[16] = (char) (cArr3[6] ^ 0x24);
            cArr3[14] = (char) (cArr3[6] ^ 0x1b);
            cArr3[3] = (char) (cArr3[1] ^ 0x1a);
            cArr3[9] = (char) (cArr3[10] ^ 0x3b);
            cArr3[12] = (char) (cArr3[8] ^ 9);
            cArr3[13] = (char) (cArr3[14] ^ 0x38);
            cArr3[5] = (char) (cArr3[7] ^ 0x16);
            cArr3[4] = (char) (cArr3[5] ^ 1);
            cArr3[2] = (char) (cArr3[4] ^ 4);
            cArr3[0] = (char) (cArr3[12] ^ 0x3f);
            cArr3[15] = (char) (cArr3[0] ^ 0x3a);
            cArr3[11] = (char) (cArr3[7] ^ 0x1d);
            HiLog.e(new String(cArr3).intern(), str, message);
            // Gives back the caller's fallback unchanged. defaultValue may itself be null.
            return defaultValue;
        }
        SharedPreferences preferences = getPrefs(context, prefsName);
        // SharedPreferences.getString returns defaultValue when the key is missing. A non-String
        // value stored under key makes it throw ClassCastException, which is not caught here.
        return preferences != null ? preferences.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Stores a long under key and commits it synchronously. getLong reads it back using the same
     * prefsName.
     */
    public static void putLong(Context context, String prefsName, String key, long value) {
        // Guard identical to the other setters. Failure logs at error level and writes nothing.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[5] = (char) (0x7996 ^ 0x79a7);
            cArr[4] = (char) (cArr[5] ^ 1);
            cArr[3] = (char) (cArr[5] ^ 1);
            cArr[0] = (char) (cArr[3] ^ 0x60);
            cArr[1] = (char) (cArr[5] ^ 0x74);
            cArr[2] = (char) (cArr[0] ^ 0x7d);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[48] = (char) (0x49d2 ^ 0x49ab);
            cArr2[9] = (char) (cArr2[48] ^ 0xa);
            cArr2[6] = (char) (cArr2[48] ^ 0xd);
            cArr2[29] = (char) (cArr2[9] ^ 7);
            cArr2[31] = (char) (cArr2[29] ^ 0x54);
            cArr2[15] = (char) (cArr2[48] ^ 0x59);
            cArr2[4] = (char) (cArr2[9] ^ 0x16);
            cArr2[35] = (char) (cArr2[31] ^ 0x53);
            cArr2[8] = (char) (cArr2[4] ^ 0xc);
            cArr2[25] = (char) (cArr2[8] ^ 0x49);
            cArr2[38] = (char) (cArr2[31] ^ 0x45);
            cArr2[28] = (char) (cArr2[6] ^ 4);
            cArr2[16] = (char) (cArr2[31] ^ 0x4f);
            cArr2[23] = (char) (cArr2[9] ^ 0x1e);
            cArr2[7] = (char) (cArr2[16] ^ 0x4f);
            cArr2[0] = (char) (cArr2[4] ^ 6);
            cArr2[39] = (char) (cArr2[25] ^ 0x59);
            cArr2[40] = (char) (cArr2[4] ^ 0x45);
            cArr2[3] = (char) (cArr2[9] ^ 7);
            cArr2[11] = (char) (cArr2[16] ^ 1);
            cArr2[14] = (char) (cArr2[29] ^ 0x18);
            cArr2[33] = (char) (cArr2[16] ^ 0x1d);
            cArr2[5] = (char) (cArr2[39] ^ 1);
            cArr2[18] = (char) (cArr2[40] ^ 0);
            cArr2[36] = (char) (cArr2[35] ^ 3);
            cArr2[45] = (char) (cArr2[7] ^ 0x4d);
            cArr2[30] = (char) (cArr2[7] ^ 0x59);
            cArr2[27] = (char) (cArr2[9] ^ 0x1e);
            cArr2[17] = (char) (cArr2[16] ^ 0x1d);
            cArr2[19] = (char) (cArr2[28] ^ 3);
            cArr2[46] = (char) (cArr2[25] ^ 0x50);
            cArr2[43] = (char) (cArr2[17] ^ 0x52);
            cArr2[41] = (char) (cArr2[4] ^ 0xc);
            cArr2[10] = (char) (cArr2[35] ^ 0x53);
            cArr2[42] = (char) (cArr2[27] ^ 0x1e);
            cArr2[34] = (char) (cArr2[45] ^ 0x4d);
            cArr2[44] = (char) (cArr2[10] ^ 0x45);
            cArr2[21] = (char) (cArr2[15] ^ 0x6e);
            cArr2[1] = (char) (cArr2[27] ^ 2);
            cArr2[24] = (char) (cArr2[9] ^ 0x16);
            cArr2[20] = (char) (cArr2[45] ^ 0x1d);
            cArr2[12] = (char) (cArr2[25] ^ 0x55);
            cArr2[47] = (char) (cArr2[18] ^ 0x54);
            cArr2[37] = (char) (cArr2[14] ^ 7);
            cArr2[22] = (char) (cArr2[19] ^ 0x12);
            cArr2[32] = (char) (cArr2[29] ^ 0x1b);
            cArr2[13] = (char) (cArr2[32] ^ 3);
            cArr2[2] = (char) (cArr2[31] ^ 0x4e);
            cArr2[26] = (char) (cArr2[10] ^ 0x45);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[8] = (char) (0x3e20 ^ 0x3e45);
            cArr3[0] = (char) (cArr3[8] ^ 0x36);
            cArr3[6] = (char) (cArr3[8] ^ 0x35);
            cArr3[13] = (char) (cArr3[0] ^ 0x20);
            cArr3[15] = (char) (cArr3[13] ^ 0x1a);
            cArr3[1] = (char) (cArr3[15] ^ 1);
            cArr3[14] = (char) (cArr3[15] ^ 0x22);
            cArr3[2] = (char) (cArr3[13] ^ 0x12);
            cArr3[9] = (char) (cArr3[1] ^ 0x3c);
            cArr3[5] = (char) (cArr3[13] ^ 0x17);
            cArr3[3] = (char) (cArr3[1] ^ 0x1a);
            cArr3[12] = (char) (cArr3[6] ^ 0x3c);
            cArr3[10] = (char) (cArr3[9] ^ 0x3b);
            cArr3[4] = (char) (cArr3[10] ^ 0xa);
            cArr3[7] = (char) (cArr3[8] ^ 0x17);
            cArr3[16] = (char) (cArr3[3] ^ 6);
            cArr3[11] = (char) (cArr3[12] ^ 3);
            HiLog.e(new String(cArr3).intern(), str, message);
            return;
        }
        // Opens the store through the same name expansion as every other accessor.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(key, value);
            // Synchronous write with the result ignored, as in putInt.
            edit.commit();
        }
    }

    /**
     * Returns every entry of the named store as a map from key to stored value. Unlike the other
     * accessors it has no guard: a null context makes buildPrefsName throw NullPointerException,
     * and a null or empty prefsName is expanded as is. It also has no null check on the
     * preferences object.
     */
    public static Map<String, ?> getAll(Context context, String prefsName) {
        return getPrefs(context, prefsName).getAll();
    }

    /**
     * Stores a String under key and commits it synchronously. Only context, prefsName and key are
     * checked; value is passed through unchecked.
     */
    public static void putString(Context context, String prefsName, String key, String value) {
        // Same three-part guard. Failure logs at error level.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[3] = (char) (0xffff8ad5 ^ 0xffff8ae5);
            cArr[4] = (char) (cArr[3] ^ 0);
            cArr[2] = (char) (cArr[3] ^ 0x1d);
            cArr[1] = (char) (cArr[2] ^ 0x68);
            cArr[0] = (char) (cArr[3] ^ 0x60);
            cArr[5] = (char) (cArr[1] ^ 0x74);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[32] = (char) (0xffff8e12 ^ 0xffff8e7d);
            cArr2[26] = (char) (cArr2[32] ^ 0xa);
            cArr2[29] = (char) (cArr2[32] ^ 0x1b);
            cArr2[39] = (char) (cArr2[29] ^ 0xd);
            cArr2[20] = (char) (cArr2[29] ^ 4);
            cArr2[21] = (char) (cArr2[29] ^ 0x3a);
            cArr2[28] = (char) (cArr2[20] ^ 0);
            cArr2[31] = (char) (cArr2[39] ^ 0x59);
            cArr2[45] = (char) (cArr2[21] ^ 0x23);
            cArr2[19] = (char) (cArr2[26] ^ 0x16);
            cArr2[38] = (char) (cArr2[32] ^ 0xa);
            cArr2[44] = (char) (cArr2[28] ^ 0x15);
            cArr2[42] = (char) (cArr2[29] ^ 7);
            cArr2[11] = (char) (cArr2[28] ^ 0x1e);
            cArr2[34] = (char) (cArr2[29] ^ 0x54);
            cArr2[22] = (char) (cArr2[38] ^ 4);
            cArr2[12] = (char) (cArr2[38] ^ 0x10);
            cArr2[37] = (char) (cArr2[45] ^ 6);
            cArr2[41] = (char) (cArr2[45] ^ 4);
            cArr2[10] = (char) (cArr2[42] ^ 0x53);
            cArr2[46] = (char) (cArr2[21] ^ 0x3e);
            cArr2[0] = (char) (cArr2[32] ^ 0xc);
            cArr2[40] = (char) (cArr2[28] ^ 0x50);
            cArr2[9] = (char) (cArr2[0] ^ 0x10);
            cArr2[17] = (char) (cArr2[20] ^ 2);
            cArr2[7] = (char) (cArr2[17] ^ 0x52);
            cArr2[27] = (char) (cArr2[31] ^ 0x4d);
            cArr2[2] = (char) (cArr2[32] ^ 1);
            cArr2[36] = (char) (cArr2[0] ^ 0x13);
            cArr2[3] = (char) (cArr2[19] ^ 7);
            cArr2[4] = (char) (cArr2[46] ^ 0x15);
            cArr2[14] = (char) (cArr2[20] ^ 0x1c);
            cArr2[47] = (char) (cArr2[12] ^ 1);
            cArr2[18] = (char) (cArr2[26] ^ 0x45);
            cArr2[35] = (char) (cArr2[29] ^ 7);
            cArr2[13] = (char) (cArr2[44] ^ 9);
            cArr2[23] = (char) (cArr2[18] ^ 0x4d);
            cArr2[6] = (char) (cArr2[14] ^ 0x18);
            cArr2[25] = (char) (cArr2[37] ^ 0x4b);
            cArr2[43] = (char) (cArr2[7] ^ 0);
            cArr2[33] = (char) (cArr2[17] ^ 0);
            cArr2[5] = (char) (cArr2[19] ^ 0xb);
            cArr2[1] = (char) (cArr2[39] ^ 0x16);
            cArr2[30] = (char) (cArr2[41] ^ 0x10);
            cArr2[16] = (char) (cArr2[19] ^ 0x1c);
            cArr2[8] = (char) (cArr2[42] ^ 0x1a);
            cArr2[15] = (char) (cArr2[30] ^ 0x59);
            cArr2[24] = (char) (cArr2[16] ^ 0xa);
            cArr2[48] = (char) (cArr2[12] ^ 0xc);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[16] = (char) (0xffff98e7 ^ 0xffff9893);
            cArr3[9] = (char) (cArr3[16] ^ 0x20);
            cArr3[0] = (char) (cArr3[16] ^ 0x27);
            cArr3[2] = (char) (cArr3[9] ^ 0x35);
            cArr3[13] = (char) (cArr3[16] ^ 7);
            cArr3[8] = (char) (cArr3[16] ^ 0x11);
            cArr3[3] = (char) (cArr3[13] ^ 1);
            cArr3[7] = (char) (cArr3[16] ^ 6);
            cArr3[4] = (char) (cArr3[3] ^ 0x17);
            cArr3[6] = (char) (cArr3[3] ^ 0x22);
            cArr3[14] = (char) (cArr3[3] ^ 0x39);
            cArr3[10] = (char) (cArr3[7] ^ 0x1d);
            cArr3[11] = (char) (cArr3[3] ^ 0x1d);
            cArr3[1] = (char) (cArr3[13] ^ 0x1b);
            cArr3[5] = (char) (cArr3[0] ^ 0x37);
            cArr3[15] = (char) (cArr3[14] ^ 0x22);
            cArr3[12] = (char) (cArr3[2] ^ 0xd);
            HiLog.e(new String(cArr3).intern(), str, message);
            return;
        }
        // Expanding the name here matches getString, so the value is read back with the same
        // prefsName and key.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            // commit blocks until the write finishes. Its return value is ignored.
            edit.commit();
        }
    }

    /**
     * Reads a boolean from the named store. defaultValue is returned on bad arguments, when no
     * preferences object comes back, or when the key is absent.
     */
    public static boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
        // Same three-part guard. Failure logs at error level.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[4] = (char) (0x659e ^ 0x65ae);
            cArr[1] = (char) (cArr[4] ^ 0x75);
            cArr[2] = (char) (cArr[1] ^ 0x68);
            cArr[3] = (char) (cArr[2] ^ 0x1d);
            cArr[0] = (char) (cArr[1] ^ 0x15);
            cArr[5] = (char) (cArr[1] ^ 0x74);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[21] = (char) (0x73e2 ^ 0x73ac);
            cArr2[2] = (char) (cArr2[21] ^ 0x20);
            cArr2[32] = (char) (cArr2[21] ^ 0x21);
            cArr2[35] = (char) (cArr2[21] ^ 0x3d);
            cArr2[37] = (char) (cArr2[21] ^ 0x25);
            cArr2[10] = (char) (cArr2[21] ^ 0x6e);
            cArr2[36] = (char) (cArr2[32] ^ 0x1f);
            cArr2[20] = (char) (cArr2[36] ^ 0);
            cArr2[29] = (char) (cArr2[32] ^ 0x1b);
            cArr2[26] = (char) (cArr2[36] ^ 0x15);
            cArr2[16] = (char) (cArr2[21] ^ 0x21);
            cArr2[12] = (char) (cArr2[20] ^ 5);
            cArr2[40] = (char) (cArr2[37] ^ 0x4b);
            cArr2[34] = (char) (cArr2[21] ^ 0x6e);
            cArr2[39] = (char) (cArr2[35] ^ 0xa);
            cArr2[48] = (char) (cArr2[26] ^ 0x1c);
            cArr2[42] = (char) (cArr2[16] ^ 0x1c);
            cArr2[31] = (char) (cArr2[37] ^ 0x4b);
            cArr2[23] = (char) (cArr2[37] ^ 6);
            cArr2[27] = (char) (cArr2[16] ^ 2);
            cArr2[38] = (char) (cArr2[23] ^ 8);
            cArr2[18] = (char) (cArr2[31] ^ 0);
            cArr2[28] = (char) (cArr2[27] ^ 0x1d);
            cArr2[47] = (char) (cArr2[38] ^ 0x11);
            cArr2[41] = (char) (cArr2[10] ^ 0x49);
            cArr2[5] = (char) (cArr2[38] ^ 0x1d);
            cArr2[22] = (char) (cArr2[18] ^ 0x41);
            cArr2[24] = (char) (cArr2[48] ^ 0x1c);
            cArr2[4] = (char) (cArr2[27] ^ 8);
            cArr2[14] = (char) (cArr2[5] ^ 0x14);
            cArr2[17] = (char) (cArr2[27] ^ 0x1f);
            cArr2[3] = (char) (cArr2[38] ^ 0x11);
            cArr2[43] = (char) (cArr2[41] ^ 0x49);
            cArr2[19] = (char) (cArr2[39] ^ 0xa);
            cArr2[15] = (char) (cArr2[19] ^ 0x53);
            cArr2[33] = (char) (cArr2[4] ^ 0x17);
            cArr2[25] = (char) (cArr2[39] ^ 0x59);
            cArr2[0] = (char) (cArr2[18] ^ 0x43);
            cArr2[11] = (char) (cArr2[27] ^ 3);
            cArr2[30] = (char) (cArr2[35] ^ 0xa);
            cArr2[8] = (char) (cArr2[5] ^ 0x11);
            cArr2[46] = (char) (cArr2[26] ^ 0x15);
            cArr2[1] = (char) (cArr2[5] ^ 0x17);
            cArr2[45] = (char) (cArr2[8] ^ 4);
            cArr2[7] = (char) (cArr2[4] ^ 0x45);
            cArr2[6] = (char) (cArr2[17] ^ 6);
            cArr2[44] = (char) (cArr2[45] ^ 8);
            cArr2[13] = (char) (cArr2[5] ^ 0x14);
            cArr2[9] = (char) (cArr2[1] ^ 0x1c);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[14] = (char) (0xffffa94c ^ 0xffffa907);
            cArr3[12] = (char) (cArr3[14] ^ 0x27);
            cArr3[5] = (char) (cArr3[12] ^ 8);
            cArr3[15] = (char) (cArr3[14] ^ 0x22);
            cArr3[2] = (char) (cArr3[14] ^ 0x2a);
            cArr3[7] = (char) (cArr3[12] ^ 0x1e);
            cArr3[3] = (char) (cArr3[7] ^ 0);
            cArr3[0] = (char) (cArr3[2] ^ 0x32);
            cArr3[4] = (char) (cArr3[14] ^ 0x2e);
            cArr3[6] = (char) (cArr3[2] ^ 0x31);
            cArr3[9] = (char) (cArr3[5] ^ 0x30);
            cArr3[10] = (char) (cArr3[14] ^ 0x24);
            cArr3[16] = (char) (cArr3[0] ^ 0x27);
            cArr3[8] = (char) (cArr3[16] ^ 0x11);
            cArr3[13] = (char) (cArr3[8] ^ 0x16);
            cArr3[1] = (char) (cArr3[4] ^ 0xd);
            cArr3[11] = (char) (cArr3[12] ^ 3);
            HiLog.e(new String(cArr3).intern(), str, message);
            return defaultValue;
        }
        SharedPreferences preferences = getPrefs(context, prefsName);
        // A value of another type stored under key makes SharedPreferences.getBoolean throw
        // ClassCastException, which is not caught here.
        return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Stores a boolean under key and commits it synchronously, matching getBoolean.
     */
    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        // Same three-part guard. Failure logs at error level and writes nothing.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[2] = (char) (0xffffae32 ^ 0xffffae1f);
            cArr[3] = (char) (cArr[2] ^ 0x1d);
            cArr[1] = (char) (cArr[2] ^ 0x68);
            cArr[0] = (char) (cArr[3] ^ 0x60);
            cArr[5] = (char) (cArr[1] ^ 0x74);
            cArr[4] = (char) (cArr[1] ^ 0x75);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[4] = (char) (0xffffc0a9 ^ 0xffffc0cc);
            cArr2[14] = (char) (cArr2[4] ^ 9);
            cArr2[30] = (char) (cArr2[4] ^ 0x1c);
            cArr2[22] = (char) (cArr2[30] ^ 0x18);
            cArr2[38] = (char) (cArr2[14] ^ 9);
            cArr2[16] = (char) (cArr2[38] ^ 0xa);
            cArr2[44] = (char) (cArr2[14] ^ 9);
            cArr2[5] = (char) (cArr2[22] ^ 0x19);
            cArr2[20] = (char) (cArr2[4] ^ 0x15);
            cArr2[42] = (char) (cArr2[20] ^ 3);
            cArr2[46] = (char) (cArr2[38] ^ 0x15);
            cArr2[45] = (char) (cArr2[44] ^ 8);
            cArr2[29] = (char) (cArr2[46] ^ 4);
            cArr2[12] = (char) (cArr2[22] ^ 0x14);
            cArr2[47] = (char) (cArr2[4] ^ 0x11);
            cArr2[31] = (char) (cArr2[30] ^ 0x59);
            cArr2[7] = (char) (cArr2[16] ^ 0x4f);
            cArr2[0] = (char) (cArr2[30] ^ 0x1a);
            cArr2[6] = (char) (cArr2[45] ^ 0x19);
            cArr2[36] = (char) (cArr2[29] ^ 4);
            cArr2[23] = (char) (cArr2[22] ^ 0xc);
            cArr2[28] = (char) (cArr2[36] ^ 0);
            cArr2[11] = (char) (cArr2[30] ^ 0x17);
            cArr2[26] = (char) (cArr2[23] ^ 8);
            cArr2[19] = (char) (cArr2[26] ^ 0x16);
            cArr2[24] = (char) (cArr2[45] ^ 8);
            cArr2[32] = (char) (cArr2[36] ^ 0x1f);
            cArr2[40] = (char) (cArr2[6] ^ 0x54);
            cArr2[27] = (char) (cArr2[31] ^ 0x4d);
            cArr2[39] = (char) (cArr2[16] ^ 0x16);
            cArr2[17] = (char) (cArr2[6] ^ 6);
            cArr2[3] = (char) (cArr2[19] ^ 7);
            cArr2[1] = (char) (cArr2[36] ^ 0x1f);
            cArr2[18] = (char) (cArr2[11] ^ 0x4e);
            cArr2[25] = (char) (cArr2[20] ^ 0x50);
            cArr2[13] = (char) (cArr2[40] ^ 0x4c);
            cArr2[43] = (char) (cArr2[25] ^ 0);
            cArr2[37] = (char) (cArr2[47] ^ 0x1f);
            cArr2[9] = (char) (cArr2[3] ^ 7);
            cArr2[34] = (char) (cArr2[1] ^ 0x4f);
            cArr2[33] = (char) (cArr2[3] ^ 6);
            cArr2[2] = (char) (cArr2[43] ^ 0x4e);
            cArr2[41] = (char) (cArr2[7] ^ 0x49);
            cArr2[35] = (char) (cArr2[27] ^ 0x1e);
            cArr2[10] = (char) (cArr2[36] ^ 0x50);
            cArr2[8] = (char) (cArr2[47] ^ 0x1d);
            cArr2[21] = (char) (cArr2[47] ^ 0x3a);
            cArr2[48] = (char) (cArr2[16] ^ 0x16);
            cArr2[15] = (char) (cArr2[11] ^ 0x4e);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[14] = (char) (0xffff93b3 ^ 0xffff93f8);
            cArr3[9] = (char) (cArr3[14] ^ 0x1f);
            cArr3[1] = (char) (cArr3[9] ^ 0x3c);
            cArr3[0] = (char) (cArr3[9] ^ 7);
            cArr3[2] = (char) (cArr3[14] ^ 0x2a);
            cArr3[16] = (char) (cArr3[14] ^ 0x3f);
            cArr3[10] = (char) (cArr3[2] ^ 0xe);
            cArr3[3] = (char) (cArr3[16] ^ 6);
            cArr3[15] = (char) (cArr3[14] ^ 0x22);
            cArr3[7] = (char) (cArr3[2] ^ 0x13);
            cArr3[8] = (char) (cArr3[1] ^ 0xd);
            cArr3[12] = (char) (cArr3[9] ^ 0x38);
            cArr3[6] = (char) (cArr3[7] ^ 0x22);
            cArr3[5] = (char) (cArr3[10] ^ 0xb);
            cArr3[11] = (char) (cArr3[8] ^ 0xa);
            cArr3[13] = (char) (cArr3[14] ^ 0x38);
            cArr3[4] = (char) (cArr3[6] ^ 0x35);
            HiLog.e(new String(cArr3).intern(), str, message);
            return;
        }
        // Opens the store through the same name expansion as every other accessor.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(key, value);
            // As with the other setters, the write is synchronous and its success is not checked.
            edit.commit();
        }
    }

    // keysValues holds alternating key/value pairs; pairs whose key is not a String are skipped.
    public static void putValues(Context context, String prefsName, Object... keysValues) {
        // The tag is built before any check because both log paths at the end of the method use
        // it. Only the successful write returns before the log call.
        char[] cArr = new char[17];
        cArr[2] = (char) (0x55ce ^ 0x55af);
        cArr[0] = (char) (cArr[2] ^ 0x32);
        cArr[1] = (char) (cArr[0] ^ 0x3b);
        cArr[16] = (char) (cArr[0] ^ 0x27);
        cArr[8] = (char) (cArr[2] ^ 4);
        cArr[12] = (char) (cArr[1] ^ 4);
        cArr[13] = (char) (cArr[0] ^ 0x20);
        cArr[5] = (char) (cArr[0] ^ 0x37);
        cArr[10] = (char) (cArr[16] ^ 0x1b);
        cArr[3] = (char) (cArr[12] ^ 0x1e);
        cArr[4] = (char) (cArr[2] ^ 4);
        cArr[6] = (char) (cArr[13] ^ 0x23);
        cArr[15] = (char) (cArr[0] ^ 0x3a);
        cArr[7] = (char) (cArr[0] ^ 0x21);
        cArr[11] = (char) (cArr[13] ^ 0x1c);
        cArr[14] = (char) (cArr[4] ^ 0x2e);
        cArr[9] = (char) (cArr[15] ^ 0x3d);
        String tag = new String(cArr).intern();
        // Holds whichever warning message the branches below choose. It is logged once at the end.
        String string;
        // Unlike the single-value setters, no key is checked here, because the keys arrive inside
        // keysValues.
        if (context == null || TextUtils.isEmpty(prefsName)) {
            // Builds the 31-character message used when the context or store name is missing.
            char[] cArr2 = new char[31];
            cArr2[14] = (char) (0x6a7d ^ 0x6a11);
            cArr2[12] = (char) (cArr2[14] ^ 0x19);
            cArr2[28] = (char) (cArr2[14] ^ 0x1c);
            cArr2[2] = (char) (cArr2[28] ^ 0x1e);
            cArr2[0] = (char) (cArr2[28] ^ 0x13);
            cArr2[6] = (char) (cArr2[14] ^ 0x18);
            cArr2[8] = (char) (cArr2[14] ^ 5);
            cArr2[26] = (char) (cArr2[6] ^ 0x11);
            cArr2[10] = (char) (cArr2[28] ^ 0x50);
            cArr2[7] = (char) (cArr2[0] ^ 0x43);
            cArr2[21] = (char) (cArr2[0] ^ 0x2d);
            cArr2[3] = (char) (cArr2[26] ^ 0x11);
            cArr2[13] = (char) (cArr2[7] ^ 0x4c);
            cArr2[27] = (char) (cArr2[7] ^ 0x4d);
            cArr2[19] = (char) (cArr2[12] ^ 6);
            cArr2[18] = (char) (cArr2[7] ^ 0);
            cArr2[4] = (char) (cArr2[0] ^ 6);
            cArr2[25] = (char) (cArr2[3] ^ 0x54);
            cArr2[9] = (char) (cArr2[26] ^ 0x16);
            cArr2[16] = (char) (cArr2[6] ^ 0x1b);
            cArr2[24] = (char) (cArr2[26] ^ 0);
            cArr2[20] = (char) (cArr2[19] ^ 3);
            cArr2[5] = (char) (cArr2[7] ^ 0x58);
            cArr2[30] = (char) (cArr2[19] ^ 0xa);
            cArr2[11] = (char) (cArr2[19] ^ 0x1d);
            cArr2[29] = (char) (cArr2[4] ^ 0x11);
            cArr2[15] = (char) (cArr2[4] ^ 0x45);
            cArr2[22] = (char) (cArr2[24] ^ 4);
            cArr2[17] = (char) (cArr2[3] ^ 6);
            cArr2[1] = (char) (cArr2[16] ^ 0);
            cArr2[23] = (char) (cArr2[8] ^ 4);
            string = new String(cArr2).intern();
        } else {
            // An empty array falls through to the second warning below instead of opening the
            // store.
            if (keysValues.length != 0) {
                // An odd length means the last key has no value, so the whole call is rejected and
                // nothing is written. For example, ("a", 1, "b") has length 3 and only logs; ("a",
                // 1, "b", true) has length 4 and is written.
                if (keysValues.length % 2 != 1) {
                    // The store is opened only after the array has been checked.
                    SharedPreferences pref = getPrefs(context, prefsName);
                    if (pref != null) {
                        // One editor collects every pair, so all accepted pairs are saved by the
                        // single commit below. If the same key appears twice, the later pair wins.
                        SharedPreferences.Editor editor = pref.edit();
                        // i is increased twice per pass, once here and once in the body. Keys are
                        // read at even indexes and values at odd ones.
                        for (int i = 0; i < keysValues.length; i++) {
                            Object key = keysValues[i];
                            // The key test is made before i moves on, so it looks at the even
                            // slot.
                            boolean isKey = key instanceof String;
                            // Moves i to the value slot. Because the length is even, this index is
                            // always inside the array.
                            i++;
                            if (isKey) {
                                // Read only for a String key. A pair with a non-String key is
                                // skipped whole, and the loop's own i++ then moves to the next
                                // key.
                                Object value = keysValues[i];
                                // Only String, Integer, Long and Boolean values are stored. Any
                                // other type, or null, fails every instanceof test and the pair is
                                // dropped without a log. For example, ("a", 1, 2, "x", "b", true)
                                // stores a as int 1 and b as true; the pair with key 2 is skipped.
                                if (value instanceof String) {
                                    editor.putString((String) key, (String) value);
                                } else if (value instanceof Integer) {
                                    // Auto-unboxing turns the Integer into an int for putInt.
                                    // Integer and Long are told apart by runtime type, so 1 and 1L
                                    // go to different put methods.
                                    editor.putInt((String) key, (Integer) value);
                                } else if (value instanceof Long) {
                                    editor.putLong((String) key, (Long) value);
                                } else if (value instanceof Boolean) {
                                    editor.putBoolean((String) key, (Boolean) value);
                                }
                            }
                        }
                        // The commit runs even when every pair was skipped. The editor then has
                        // nothing pending.
                        editor.commit();
                    }
                    // Successful writes return here and skip the final log. This return is also
                    // taken when no preferences object came back, and then nothing is logged.
                    return;
                }
            }
            // Reached for an empty or odd-length array. It builds the 33-character warning for
            // that case.
            char[] cArr3 = new char[33];
            cArr3[24] = (char) (0xffffae23 ^ 0xffffae57);
            cArr3[12] = (char) (cArr3[24] ^ 0x1e);
            cArr3[17] = (char) (cArr3[24] ^ 0x54);
            cArr3[13] = (char) (cArr3[12] ^ 0xf);
            cArr3[26] = (char) (cArr3[24] ^ 6);
            cArr3[29] = (char) (cArr3[26] ^ 0);
            cArr3[7] = (char) (cArr3[17] ^ 0x53);
            cArr3[27] = (char) (cArr3[26] ^ 0x52);
            cArr3[11] = (char) (cArr3[17] ^ 0x42);
            cArr3[0] = (char) (cArr3[13] ^ 0x15);
            cArr3[25] = (char) (cArr3[0] ^ 0x15);
            cArr3[8] = (char) (cArr3[11] ^ 0x58);
            cArr3[28] = (char) (cArr3[13] ^ 0);
            cArr3[18] = (char) (cArr3[7] ^ 3);
            cArr3[16] = (char) (cArr3[0] ^ 3);
            cArr3[32] = (char) (cArr3[7] ^ 1);
            cArr3[9] = (char) (cArr3[26] ^ 0x52);
            cArr3[23] = (char) (cArr3[29] ^ 0x17);
            cArr3[3] = (char) (cArr3[8] ^ 0x73);
            cArr3[22] = (char) (cArr3[13] ^ 8);
            cArr3[10] = (char) (cArr3[18] ^ 0x1f);
            cArr3[31] = (char) (cArr3[22] ^ 2);
            cArr3[19] = (char) (cArr3[27] ^ 0x41);
            cArr3[1] = (char) (cArr3[26] ^ 7);
            cArr3[4] = (char) (cArr3[25] ^ 0xb);
            cArr3[21] = (char) (cArr3[23] ^ 4);
            cArr3[20] = (char) (cArr3[12] ^ 0x18);
            cArr3[2] = (char) (cArr3[19] ^ 0x15);
            cArr3[30] = (char) (cArr3[2] ^ 6);
            cArr3[5] = (char) (cArr3[31] ^ 9);
            cArr3[15] = (char) (cArr3[30] ^ 6);
            cArr3[6] = (char) (cArr3[13] ^ 0xa);
            cArr3[14] = (char) (cArr3[15] ^ 0x17);
            string = new String(cArr3).intern();
        }
        // A single warning call serves both failure branches, using the tag built at the top and
        // the message chosen above.
        HiLog.w(tag, string);
    }

    /**
     * Removes keys from the named store. When no keys are given it empties the whole store
     * instead.
     */
    public static void removeKeys(Context context, String prefsName, String... keys) {
        // Only the context and store name are checked. The keys are not checked for null or empty.
        if (context == null || TextUtils.isEmpty(prefsName)) {
            // Builds the 17-character warning tag by chained XOR.
            char[] cArr = new char[17];
            cArr[1] = (char) (0xffffcf04 ^ 0xffffcf6c);
            cArr[3] = (char) (cArr[1] ^ 0x1a);
            cArr[2] = (char) (cArr[1] ^ 9);
            cArr[5] = (char) (cArr[3] ^ 0x16);
            cArr[9] = (char) (cArr[3] ^ 0x26);
            cArr[4] = (char) (cArr[3] ^ 0x17);
            cArr[6] = (char) (cArr[9] ^ 4);
            cArr[13] = (char) (cArr[6] ^ 0x23);
            cArr[0] = (char) (cArr[9] ^ 7);
            cArr[7] = (char) (cArr[5] ^ 0x16);
            cArr[10] = (char) (cArr[6] ^ 0x3f);
            cArr[16] = (char) (cArr[0] ^ 0x27);
            cArr[8] = (char) (cArr[1] ^ 0xd);
            cArr[11] = (char) (cArr[5] ^ 0xb);
            cArr[15] = (char) (cArr[6] ^ 0x39);
            cArr[14] = (char) (cArr[15] ^ 0x22);
            cArr[12] = (char) (cArr[8] ^ 9);
            String tag = new String(cArr).intern();
            // Builds the 43-character warning message by chained XOR.
            char[] cArr2 = new char[43];
            cArr2[21] = (char) (0x617e ^ 0x610c);
            cArr2[34] = (char) (cArr2[21] ^ 0xa);
            cArr2[41] = (char) (cArr2[21] ^ 0x1f);
            cArr2[10] = (char) (cArr2[34] ^ 0x51);
            cArr2[33] = (char) (cArr2[34] ^ 0x1d);
            cArr2[20] = (char) (cArr2[34] ^ 0x1d);
            cArr2[12] = (char) (cArr2[34] ^ 0x58);
            cArr2[31] = (char) (cArr2[12] ^ 0x4e);
            cArr2[36] = (char) (cArr2[41] ^ 0x41);
            cArr2[32] = (char) (cArr2[21] ^ 6);
            cArr2[30] = (char) (cArr2[34] ^ 0x17);
            cArr2[42] = (char) (cArr2[20] ^ 0);
            cArr2[3] = (char) (cArr2[21] ^ 0x13);
            cArr2[23] = (char) (cArr2[36] ^ 0x49);
            cArr2[35] = (char) (cArr2[23] ^ 0x11);
            cArr2[29] = (char) (cArr2[20] ^ 6);
            cArr2[19] = (char) (cArr2[29] ^ 0x17);
            cArr2[13] = (char) (cArr2[19] ^ 4);
            cArr2[24] = (char) (cArr2[34] ^ 0xa);
            cArr2[22] = (char) (cArr2[41] ^ 0x4d);
            cArr2[5] = (char) (cArr2[34] ^ 0x3c);
            cArr2[37] = (char) (cArr2[12] ^ 0x53);
            cArr2[15] = (char) (cArr2[32] ^ 6);
            cArr2[7] = (char) (cArr2[21] ^ 6);
            cArr2[27] = (char) (cArr2[41] ^ 0x1f);
            cArr2[11] = (char) (cArr2[27] ^ 0x48);
            cArr2[16] = (char) (cArr2[15] ^ 0x13);
            cArr2[6] = (char) (cArr2[24] ^ 0x13);
            cArr2[39] = (char) (cArr2[24] ^ 0x1c);
            cArr2[25] = (char) (cArr2[35] ^ 6);
            cArr2[0] = (char) (cArr2[31] ^ 0xd);
            cArr2[4] = (char) (cArr2[7] ^ 6);
            cArr2[8] = (char) (cArr2[13] ^ 0x11);
            cArr2[28] = (char) (cArr2[36] ^ 2);
            cArr2[18] = (char) (cArr2[27] ^ 0x17);
            cArr2[38] = (char) (cArr2[34] ^ 8);
            cArr2[26] = (char) (cArr2[39] ^ 1);
            cArr2[9] = (char) (cArr2[26] ^ 0x47);
            cArr2[14] = (char) (cArr2[19] ^ 0x15);
            cArr2[1] = (char) (cArr2[35] ^ 0x18);
            cArr2[40] = (char) (cArr2[3] ^ 0);
            cArr2[2] = (char) (cArr2[33] ^ 0);
            cArr2[17] = (char) (cArr2[26] ^ 2);
            HiLog.w(tag, new String(cArr2).intern());
            return;
        }
        // Opens the store through the same name expansion as the other accessors.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            // A call with no key arguments means remove everything. clear followed by commit
            // deletes every entry in this store at once, then the method returns.
            if (keys.length == 0) {
                edit.clear();
                edit.commit();
                return;
            }
            // Tracks whether any edit is pending so that an unneeded commit is avoided.
            boolean isRemove = false;
            for (String key : keys) {
                // Keys that are not in the store are skipped. For ("a", "b") with only "a" stored,
                // only "a" is removed and isRemove becomes true.
                if (preferences.contains(key)) {
                    edit.remove(key);
                    isRemove = true;
                }
            }
            // Commit runs only when at least one key was present. If none of the given keys exist,
            // nothing is written to disk.
            if (isRemove) {
                edit.commit();
            }
        }
    }

    /**
     * Reports whether key exists in the named store, whatever its type. It returns false on bad
     * arguments or when no preferences object comes back.
     */
    public static boolean contains(Context context, String prefsName, String key) {
        // Same three-part guard. Failure logs at error level and returns false, the same value as
        // a missing key.
        if (context == null || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            // Builds the 6-character middle argument for HiLog.e.
            char[] cArr = new char[6];
            cArr[1] = (char) (0xffffc7bf ^ 0xffffc7fa);
            cArr[5] = (char) (cArr[1] ^ 0x74);
            cArr[3] = (char) (cArr[5] ^ 1);
            cArr[0] = (char) (cArr[5] ^ 0x61);
            cArr[4] = (char) (cArr[3] ^ 0);
            cArr[2] = (char) (cArr[3] ^ 0x1d);
            String str = new String(cArr).intern();
            // Builds the 49-character error message by chained XOR.
            char[] cArr2 = new char[49];
            cArr2[38] = (char) (0xffffc5ab ^ 0xffffc5ce);
            cArr2[42] = (char) (cArr2[38] ^ 0x16);
            cArr2[9] = (char) (cArr2[42] ^ 0);
            cArr2[7] = (char) (cArr2[9] ^ 0x53);
            cArr2[2] = (char) (cArr2[42] ^ 0x1d);
            cArr2[23] = (char) (cArr2[7] ^ 0x4d);
            cArr2[6] = (char) (cArr2[9] ^ 7);
            cArr2[39] = (char) (cArr2[9] ^ 0xa);
            cArr2[5] = (char) (cArr2[42] ^ 0xb);
            cArr2[22] = (char) (cArr2[6] ^ 0x15);
            cArr2[11] = (char) (cArr2[38] ^ 0xb);
            cArr2[16] = (char) (cArr2[38] ^ 0xa);
            cArr2[32] = (char) (cArr2[16] ^ 0);
            cArr2[1] = (char) (cArr2[2] ^ 1);
            cArr2[30] = (char) (cArr2[32] ^ 0x16);
            cArr2[47] = (char) (cArr2[6] ^ 0);
            cArr2[17] = (char) (cArr2[2] ^ 0x1c);
            cArr2[20] = (char) (cArr2[5] ^ 8);
            cArr2[34] = (char) (cArr2[1] ^ 0x4f);
            cArr2[24] = (char) (cArr2[16] ^ 0xa);
            cArr2[13] = (char) (cArr2[39] ^ 0x15);
            cArr2[8] = (char) (cArr2[47] ^ 0x1d);
            cArr2[45] = (char) (cArr2[38] ^ 8);
            cArr2[37] = (char) (cArr2[2] ^ 5);
            cArr2[3] = (char) (cArr2[11] ^ 0x1a);
            cArr2[15] = (char) (cArr2[11] ^ 0x4e);
            cArr2[27] = (char) (cArr2[15] ^ 0x4d);
            cArr2[14] = (char) (cArr2[47] ^ 0x18);
            cArr2[0] = (char) (cArr2[9] ^ 0x10);
            cArr2[44] = (char) (cArr2[11] ^ 0xb);
            cArr2[46] = (char) (cArr2[11] ^ 0x1e);
            cArr2[10] = (char) (cArr2[14] ^ 0x4c);
            cArr2[43] = (char) (cArr2[45] ^ 0x4d);
            cArr2[25] = (char) (cArr2[0] ^ 0x43);
            cArr2[28] = (char) (cArr2[9] ^ 3);
            cArr2[4] = (char) (cArr2[39] ^ 0x1c);
            cArr2[33] = (char) (cArr2[32] ^ 0x1d);
            cArr2[40] = (char) (cArr2[46] ^ 0x50);
            cArr2[19] = (char) (cArr2[10] ^ 0x53);
            cArr2[12] = (char) (cArr2[10] ^ 0x55);
            cArr2[29] = (char) (cArr2[15] ^ 0x54);
            cArr2[21] = (char) (cArr2[5] ^ 0x36);
            cArr2[18] = (char) (cArr2[16] ^ 0x4f);
            cArr2[35] = (char) (cArr2[19] ^ 0);
            cArr2[48] = (char) (cArr2[9] ^ 0xa);
            cArr2[36] = (char) (cArr2[11] ^ 0x1e);
            cArr2[41] = (char) (cArr2[44] ^ 0xc);
            cArr2[26] = (char) (cArr2[42] ^ 0x16);
            cArr2[31] = (char) (cArr2[43] ^ 0);
            String message = new String(cArr2).intern();
            // Builds the 17-character tag by chained XOR.
            char[] cArr3 = new char[17];
            cArr3[7] = (char) (0xffffedf7 ^ 0xffffed85);
            cArr3[4] = (char) (cArr3[7] ^ 0x17);
            cArr3[2] = (char) (cArr3[4] ^ 4);
            cArr3[0] = (char) (cArr3[2] ^ 0x32);
            cArr3[13] = (char) (cArr3[0] ^ 0x20);
            cArr3[5] = (char) (cArr3[13] ^ 0x17);
            cArr3[9] = (char) (cArr3[2] ^ 0x35);
            cArr3[12] = (char) (cArr3[5] ^ 8);
            cArr3[10] = (char) (cArr3[12] ^ 3);
            cArr3[1] = (char) (cArr3[12] ^ 4);
            cArr3[3] = (char) (cArr3[7] ^ 0);
            cArr3[11] = (char) (cArr3[13] ^ 0x1c);
            cArr3[6] = (char) (cArr3[11] ^ 0x3f);
            cArr3[14] = (char) (cArr3[12] ^ 0x27);
            cArr3[8] = (char) (cArr3[4] ^ 0);
            cArr3[15] = (char) (cArr3[9] ^ 0x3d);
            cArr3[16] = (char) (cArr3[10] ^ 0x1b);
            HiLog.e(new String(cArr3).intern(), str, message);
            return false;
        }
        // Opens the store through the same name expansion that the setters use, so this checks the
        // same store they write to.
        SharedPreferences preferences = getPrefs(context, prefsName);
        if (preferences != null) {
            return preferences.contains(key);
        }
        // Also reached when no preferences object comes back, so that case reads as "key absent".
        return false;
    }
}
