/*
 * Reads and writes long and string values in SharedPreferences files whose names are built from a
 * caller-given name, the app package name and a value returned by c.n. Each accessor first checks
 * its context, file name and key. When a check fails, it builds a fixed tag and message from char
 * arrays, passes them to z.f or z.e, and then returns the default or does nothing. Valid calls
 * reach the file through getPreferences, which names it with buildPrefsName, so a read and a write
 * with the same name hit the same file as long as c.n returns the same value. Writes use commit,
 * so they finish before the method returns.
 */
package com.huawei.hms.hatool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 * Silences the lint warning about calling commit instead of apply, since every write path here
 * calls commit and waits for it.
 */
@SuppressLint({"ApplySharedPref"})
public class PreferenceHelper {
    // Returns the long stored under key in the file derived from name, or defVal if the key is
    // absent. TextUtils.isEmpty treats both null and "" as empty, so getLong(ctx, "", "k", 5)
    // skips the file and returns 5.
    public static long getLong(Context context, String name, String key, long defVal) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            // Builds the six-char tag by chained XOR from one seed constant. Each entry uses only
            // entries already assigned above it, so the order of these assignments must be kept.
            char[] cArr = new char[6];
            cArr[2] = (char) (19195 ^ 19080);
            cArr[0] = (char) (cArr[2] ^ 27);
            cArr[1] = (char) (cArr[0] ^ 5);
            cArr[3] = (char) (cArr[2] ^ 32);
            cArr[5] = (char) (cArr[2] ^ 24);
            cArr[4] = (char) (cArr[3] ^ 55);
            String tag = new String(cArr).intern();
            // Builds the 49-char message with the same chained XOR scheme. intern returns the
            // pooled instance, so repeated failures share one String.
            char[] cArr2 = new char[49];
            cArr2[14] = (char) (18524 ^ 18480);
            cArr2[47] = (char) (cArr2[14] ^ 24);
            cArr2[12] = (char) (cArr2[47] ^ 1);
            cArr2[36] = (char) (cArr2[12] ^ 5);
            cArr2[48] = (char) (cArr2[12] ^ 12);
            cArr2[42] = (char) (cArr2[14] ^ 31);
            cArr2[25] = (char) (cArr2[47] ^ 84);
            cArr2[8] = (char) (cArr2[14] ^ 5);
            cArr2[20] = (char) (cArr2[47] ^ 4);
            cArr2[31] = (char) (cArr2[42] ^ 83);
            cArr2[38] = (char) (cArr2[8] ^ 12);
            cArr2[9] = (char) (cArr2[38] ^ 22);
            cArr2[41] = (char) (cArr2[14] ^ 5);
            cArr2[11] = (char) (cArr2[41] ^ 7);
            cArr2[46] = (char) (cArr2[8] ^ 25);
            cArr2[26] = (char) (cArr2[25] ^ 69);
            cArr2[10] = (char) (cArr2[8] ^ 73);
            cArr2[44] = (char) (cArr2[48] ^ 28);
            cArr2[21] = (char) (cArr2[31] ^ 110);
            cArr2[4] = (char) (cArr2[9] ^ 22);
            cArr2[45] = (char) (cArr2[25] ^ 77);
            cArr2[39] = (char) (cArr2[8] ^ 16);
            cArr2[16] = (char) (cArr2[11] ^ 1);
            cArr2[40] = (char) (cArr2[42] ^ 83);
            cArr2[35] = (char) (cArr2[25] ^ 83);
            cArr2[28] = (char) (cArr2[45] ^ 29);
            cArr2[34] = (char) (cArr2[40] ^ 0);
            cArr2[5] = (char) (cArr2[41] ^ 17);
            cArr2[30] = (char) (cArr2[25] ^ 89);
            cArr2[7] = (char) (cArr2[46] ^ 80);
            cArr2[17] = (char) (cArr2[38] ^ 23);
            cArr2[15] = (char) (cArr2[25] ^ 0);
            cArr2[22] = (char) (cArr2[4] ^ 4);
            cArr2[37] = (char) (cArr2[35] ^ 24);
            cArr2[2] = (char) (cArr2[28] ^ 30);
            cArr2[3] = (char) (cArr2[7] ^ 84);
            cArr2[23] = (char) (cArr2[39] ^ 20);
            cArr2[32] = (char) (cArr2[39] ^ 22);
            cArr2[19] = (char) (cArr2[35] ^ 0);
            cArr2[27] = (char) (cArr2[21] ^ 35);
            cArr2[43] = (char) (cArr2[34] ^ 0);
            cArr2[18] = (char) (cArr2[23] ^ 77);
            cArr2[24] = (char) (cArr2[3] ^ 17);
            cArr2[13] = (char) (cArr2[38] ^ 9);
            cArr2[33] = (char) (cArr2[47] ^ 6);
            cArr2[29] = (char) (cArr2[46] ^ 4);
            cArr2[0] = (char) (cArr2[8] ^ 10);
            cArr2[6] = (char) (cArr2[32] ^ 27);
            cArr2[1] = (char) (cArr2[6] ^ 27);
            // Passes the tag and message to z.f and returns defVal, so invalid arguments never
            // throw to the caller.
            z.f(tag, new String(cArr2).intern());
            return defVal;
        }
        SharedPreferences sp = getPreferences(context, name);
        // Falls back to defVal if no preferences object was returned. Android's getLong throws
        // ClassCastException if the value stored under key is not a long.
        return sp != null ? sp.getLong(key, defVal) : defVal;
    }

    // Resolves the file by its derived name in mode 0, which is Context.MODE_PRIVATE. It
    // dereferences context directly, so callers must pass a non-null one.
    private static SharedPreferences getPreferences(Context context, String bizTag) {
        return context.getSharedPreferences(buildPrefsName(context, bizTag), 0);
    }

    // Derives the file name as prefix + bizTag + separator + packageName, with a further separator
    // + appId when c.n returns a non-empty value. It is public, so other code can compute the same
    // file name that the accessors use.
    public static String buildPrefsName(Context context, String bizTag) {
        String packageName = context.getPackageName();
        // Builds the first argument for c.n with the same chained XOR scheme as the tags.
        char[] cArr = new char[15];
        cArr[0] = (char) (-6718 ^ -6755);
        cArr[2] = (char) (cArr[0] ^ 50);
        cArr[6] = (char) (cArr[2] ^ 2);
        cArr[7] = (char) (cArr[6] ^ 1);
        cArr[14] = (char) (cArr[7] ^ 9);
        cArr[8] = (char) (cArr[2] ^ 11);
        cArr[10] = (char) (cArr[0] ^ 56);
        cArr[12] = (char) (cArr[0] ^ 43);
        cArr[11] = (char) (cArr[14] ^ 56);
        cArr[9] = (char) (cArr[14] ^ 14);
        cArr[3] = (char) (cArr[8] ^ 21);
        cArr[4] = (char) (cArr[10] ^ 56);
        cArr[13] = (char) (cArr[8] ^ 7);
        cArr[5] = (char) (cArr[8] ^ 5);
        cArr[1] = (char) (cArr[12] ^ 28);
        String configTag = new String(cArr).intern();
        // Builds the four-char second argument for c.n.
        char[] cArr2 = new char[4];
        cArr2[0] = (char) (-6911 ^ -6802);
        cArr2[3] = (char) (cArr2[0] ^ 29);
        cArr2[1] = (char) (cArr2[3] ^ 2);
        cArr2[2] = (char) (cArr2[1] ^ 21);
        // The value returned here decides which of the two name layouts below is used.
        String appId = c.n(configTag, new String(cArr2).intern());
        char[] cArr3 = new char[4];
        cArr3[3] = (char) (18025 ^ 17974);
        cArr3[2] = (char) (cArr3[3] ^ 44);
        cArr3[0] = (char) (cArr3[2] ^ 27);
        cArr3[1] = (char) (cArr3[3] ^ 50);
        // Fixed four-char prefix that starts every file name this method returns.
        String prefix = new String(cArr3).intern();
        char[] cArr4 = new char[1];
        cArr4[0] = (char) (8504 ^ 8551);
        // Single-char separator placed between bizTag and the package name, and again before
        // appId.
        String shareFileSplit = new String(cArr4).intern();
        // A null or "" appId gives the shorter three-segment name. For example, bizTag "stat" and
        // package "com.example.app" give prefix+"stat"+sep+"com.example.app". A value "42" instead
        // gives that same string followed by sep+"42".
        if (TextUtils.isEmpty(appId)) {
            StringBuilder builder = new StringBuilder();
            return builder.append(prefix).append(bizTag).append(shareFileSplit).append(packageName).toString();
        }
        StringBuilder builder = new StringBuilder();
        return builder.append(prefix).append(bizTag).append(shareFileSplit).append(packageName).append(shareFileSplit).append(appId).toString();
    }

    // Works like getLong but reads a String. defVal is returned unchanged, null included, both on
    // invalid arguments and when the key is absent.
    public static String getString(Context context, String name, String key, String defVal) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            // Builds the six-char tag used by this method's failure path.
            char[] cArr = new char[6];
            cArr[1] = (char) (9411 ^ 9390);
            cArr[2] = (char) (cArr[1] ^ 30);
            cArr[5] = (char) (cArr[1] ^ 6);
            cArr[3] = (char) (cArr[2] ^ 32);
            cArr[4] = (char) (cArr[2] ^ 23);
            cArr[0] = (char) (cArr[4] ^ 12);
            String tag = new String(cArr).intern();
            // Builds the 49-char message for the failure path with chained XOR. Assignment order
            // matters because later entries read earlier ones.
            char[] cArr2 = new char[49];
            cArr2[34] = (char) (26727 ^ 26695);
            cArr2[23] = (char) (cArr2[34] ^ 77);
            cArr2[32] = (char) (cArr2[23] ^ 2);
            cArr2[15] = (char) (cArr2[32] ^ 79);
            cArr2[42] = (char) (cArr2[15] ^ 83);
            cArr2[24] = (char) (cArr2[23] ^ 8);
            cArr2[13] = (char) (cArr2[34] ^ 76);
            cArr2[17] = (char) (cArr2[15] ^ 82);
            cArr2[2] = (char) (cArr2[15] ^ 78);
            cArr2[44] = (char) (cArr2[24] ^ 0);
            cArr2[19] = (char) (cArr2[13] ^ 31);
            cArr2[43] = (char) (cArr2[23] ^ 77);
            cArr2[10] = (char) (cArr2[15] ^ 0);
            cArr2[31] = (char) (cArr2[24] ^ 69);
            cArr2[3] = (char) (cArr2[32] ^ 27);
            cArr2[39] = (char) (cArr2[13] ^ 21);
            cArr2[18] = (char) (cArr2[32] ^ 79);
            cArr2[4] = (char) (cArr2[19] ^ 22);
            cArr2[46] = (char) (cArr2[2] ^ 30);
            cArr2[7] = (char) (cArr2[34] ^ 0);
            cArr2[47] = (char) (cArr2[31] ^ 84);
            cArr2[11] = (char) (cArr2[39] ^ 23);
            cArr2[22] = (char) (cArr2[13] ^ 13);
            cArr2[16] = (char) (cArr2[22] ^ 14);
            cArr2[25] = (char) (cArr2[44] ^ 69);
            cArr2[40] = (char) (cArr2[34] ^ 0);
            cArr2[30] = (char) (cArr2[15] ^ 89);
            cArr2[36] = (char) (cArr2[30] ^ 9);
            cArr2[28] = (char) (cArr2[18] ^ 80);
            cArr2[48] = (char) (cArr2[19] ^ 10);
            cArr2[8] = (char) (cArr2[46] ^ 25);
            cArr2[21] = (char) (cArr2[44] ^ 43);
            cArr2[38] = (char) (cArr2[16] ^ 10);
            cArr2[9] = (char) (cArr2[28] ^ 3);
            cArr2[41] = (char) (cArr2[31] ^ 73);
            cArr2[27] = (char) (cArr2[44] ^ 8);
            cArr2[0] = (char) (cArr2[31] ^ 67);
            cArr2[26] = (char) (cArr2[30] ^ 28);
            cArr2[14] = (char) (cArr2[42] ^ 31);
            cArr2[33] = (char) (cArr2[7] ^ 82);
            cArr2[20] = (char) (cArr2[23] ^ 29);
            cArr2[12] = (char) (cArr2[34] ^ 85);
            cArr2[5] = (char) (cArr2[2] ^ 22);
            cArr2[29] = (char) (cArr2[26] ^ 17);
            cArr2[37] = (char) (cArr2[42] ^ 24);
            cArr2[6] = (char) (cArr2[38] ^ 17);
            cArr2[35] = (char) (cArr2[7] ^ 83);
            cArr2[45] = (char) (cArr2[9] ^ 30);
            cArr2[1] = (char) (cArr2[4] ^ 10);
            // Passes the tag and message to z.f before returning the default.
            z.f(tag, new String(cArr2).intern());
            return defVal;
        }
        SharedPreferences sp = getPreferences(context, name);
        // Android's getString throws ClassCastException if the stored value under key is not a
        // String.
        return sp != null ? sp.getString(key, defVal) : defVal;
    }

    // Stores value under key in the derived file. On a null context or an empty name or key it
    // hands a message to z.f and writes nothing.
    public static void putLong(Context context, String name, String key, long value) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            // Builds the six-char tag for the failure path by chained XOR.
            char[] cArr = new char[6];
            cArr[5] = (char) (28306 ^ 28409);
            cArr[1] = (char) (cArr[5] ^ 6);
            cArr[3] = (char) (cArr[5] ^ 56);
            cArr[4] = (char) (cArr[1] ^ 9);
            cArr[0] = (char) (cArr[1] ^ 5);
            cArr[2] = (char) (cArr[1] ^ 30);
            String tag = new String(cArr).intern();
            // Builds the 49-char failure message with the same scheme.
            char[] cArr2 = new char[49];
            cArr2[5] = (char) (28529 ^ 28425);
            cArr2[9] = (char) (cArr2[5] ^ 11);
            cArr2[33] = (char) (cArr2[5] ^ 10);
            cArr2[40] = (char) (cArr2[33] ^ 82);
            cArr2[44] = (char) (cArr2[5] ^ 29);
            cArr2[46] = (char) (cArr2[40] ^ 80);
            cArr2[32] = (char) (cArr2[40] ^ 79);
            cArr2[48] = (char) (cArr2[5] ^ 1);
            cArr2[28] = (char) (cArr2[46] ^ 0);
            cArr2[27] = (char) (cArr2[9] ^ 30);
            cArr2[14] = (char) (cArr2[28] ^ 28);
            cArr2[8] = (char) (cArr2[46] ^ 25);
            cArr2[35] = (char) (cArr2[28] ^ 3);
            cArr2[24] = (char) (cArr2[8] ^ 12);
            cArr2[25] = (char) (cArr2[27] ^ 77);
            cArr2[34] = (char) (cArr2[33] ^ 82);
            cArr2[12] = (char) (cArr2[27] ^ 24);
            cArr2[43] = (char) (cArr2[5] ^ 88);
            cArr2[42] = (char) (cArr2[14] ^ 31);
            cArr2[38] = (char) (cArr2[48] ^ 28);
            cArr2[7] = (char) (cArr2[5] ^ 88);
            cArr2[10] = (char) (cArr2[32] ^ 79);
            cArr2[26] = (char) (cArr2[14] ^ 9);
            cArr2[39] = (char) (cArr2[24] ^ 28);
            cArr2[23] = (char) (cArr2[40] ^ 77);
            cArr2[37] = (char) (cArr2[42] ^ 24);
            cArr2[41] = (char) (cArr2[25] ^ 73);
            cArr2[11] = (char) (cArr2[32] ^ 1);
            cArr2[16] = (char) (cArr2[5] ^ 23);
            cArr2[47] = (char) (cArr2[25] ^ 84);
            cArr2[18] = (char) (cArr2[39] ^ 89);
            cArr2[20] = (char) (cArr2[33] ^ 2);
            cArr2[17] = (char) (cArr2[26] ^ 23);
            cArr2[13] = (char) (cArr2[38] ^ 9);
            cArr2[1] = (char) (cArr2[23] ^ 2);
            cArr2[4] = (char) (cArr2[7] ^ 69);
            cArr2[6] = (char) (cArr2[9] ^ 7);
            cArr2[21] = (char) (cArr2[46] ^ 62);
            cArr2[29] = (char) (cArr2[9] ^ 7);
            cArr2[31] = (char) (cArr2[9] ^ 83);
            cArr2[22] = (char) (cArr2[47] ^ 21);
            cArr2[30] = (char) (cArr2[41] ^ 16);
            cArr2[15] = (char) (cArr2[32] ^ 79);
            cArr2[2] = (char) (cArr2[4] ^ 11);
            cArr2[3] = (char) (cArr2[12] ^ 1);
            cArr2[36] = (char) (cArr2[24] ^ 21);
            cArr2[0] = (char) (cArr2[20] ^ 19);
            cArr2[19] = (char) (cArr2[40] ^ 83);
            cArr2[45] = (char) (cArr2[35] ^ 30);
            z.f(tag, new String(cArr2).intern());
            return;
        }
        // The null check skips the write entirely, with no message, if no preferences object came
        // back.
        SharedPreferences sp = getPreferences(context, name);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            // commit writes to disk before returning and reports success as a boolean. That result
            // is ignored here, so a failed write goes unnoticed by callers.
            editor.commit();
        }
    }

    // Returns a map of every entry in the derived file. Unlike the other public accessors, it
    // resolves the file without checking context or name first.
    public static Map<String, ?> getAllPreferences(Context context, String name) {
        return getPreferences(context, name).getAll();
    }

    // Stores value under key in the derived file after the same argument checks as putLong.
    public static void putString(Context context, String name, String key, String value) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            // Builds the six-char tag for the failure path by chained XOR from one seed.
            char[] cArr = new char[6];
            cArr[5] = (char) (-1491 ^ -1466);
            cArr[4] = (char) (cArr[5] ^ 15);
            cArr[1] = (char) (cArr[5] ^ 6);
            cArr[0] = (char) (cArr[5] ^ 3);
            cArr[2] = (char) (cArr[1] ^ 30);
            cArr[3] = (char) (cArr[5] ^ 56);
            String tag = new String(cArr).intern();
            // Builds the 49-char failure message. Each entry depends on entries assigned before
            // it.
            char[] cArr2 = new char[49];
            cArr2[30] = (char) (-9511 ^ -9568);
            cArr2[16] = (char) (cArr2[30] ^ 22);
            cArr2[27] = (char) (cArr2[16] ^ 2);
            cArr2[22] = (char) (cArr2[30] ^ 24);
            cArr2[14] = (char) (cArr2[16] ^ 3);
            cArr2[36] = (char) (cArr2[22] ^ 17);
            cArr2[19] = (char) (cArr2[22] ^ 18);
            cArr2[10] = (char) (cArr2[27] ^ 77);
            cArr2[17] = (char) (cArr2[19] ^ 1);
            cArr2[4] = (char) (cArr2[16] ^ 10);
            cArr2[41] = (char) (cArr2[10] ^ 73);
            cArr2[1] = (char) (cArr2[17] ^ 29);
            cArr2[37] = (char) (cArr2[19] ^ 24);
            cArr2[25] = (char) (cArr2[36] ^ 80);
            cArr2[0] = (char) (cArr2[1] ^ 12);
            cArr2[39] = (char) (cArr2[25] ^ 89);
            cArr2[13] = (char) (cArr2[19] ^ 31);
            cArr2[33] = (char) (cArr2[1] ^ 29);
            cArr2[38] = (char) (cArr2[25] ^ 69);
            cArr2[34] = (char) (cArr2[25] ^ 0);
            cArr2[42] = (char) (cArr2[14] ^ 31);
            cArr2[48] = (char) (cArr2[16] ^ 22);
            cArr2[32] = (char) (cArr2[42] ^ 28);
            cArr2[8] = (char) (cArr2[38] ^ 12);
            cArr2[26] = (char) (cArr2[27] ^ 8);
            cArr2[6] = (char) (cArr2[30] ^ 13);
            cArr2[12] = (char) (cArr2[39] ^ 12);
            cArr2[44] = (char) (cArr2[0] ^ 6);
            cArr2[28] = (char) (cArr2[14] ^ 28);
            cArr2[47] = (char) (cArr2[14] ^ 24);
            cArr2[45] = (char) (cArr2[41] ^ 4);
            cArr2[3] = (char) (cArr2[33] ^ 6);
            cArr2[35] = (char) (cArr2[1] ^ 28);
            cArr2[24] = (char) (cArr2[28] ^ 21);
            cArr2[43] = (char) (cArr2[30] ^ 89);
            cArr2[29] = (char) (cArr2[16] ^ 27);
            cArr2[7] = (char) (cArr2[19] ^ 83);
            cArr2[5] = (char) (cArr2[12] ^ 13);
            cArr2[23] = (char) (cArr2[12] ^ 24);
            cArr2[20] = (char) (cArr2[24] ^ 21);
            cArr2[40] = (char) (cArr2[42] ^ 83);
            cArr2[21] = (char) (cArr2[48] ^ 55);
            cArr2[2] = (char) (cArr2[22] ^ 15);
            cArr2[18] = (char) (cArr2[10] ^ 0);
            cArr2[9] = (char) (cArr2[17] ^ 1);
            cArr2[15] = (char) (cArr2[45] ^ 77);
            cArr2[46] = (char) (cArr2[15] ^ 80);
            cArr2[31] = (char) (cArr2[32] ^ 79);
            cArr2[11] = (char) (cArr2[37] ^ 5);
            // This failure path passes its tag and message to z.e, while the other checks in this
            // class use z.f.
            z.e(tag, new String(cArr2).intern());
            return;
        }
        SharedPreferences sp = getPreferences(context, name);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            // Synchronous commit; its boolean result is discarded, as in putLong.
            editor.commit();
        }
    }

    // Removes keys from the derived file. Only context and name are checked, not the keys
    // themselves. A null array stops with a message, a zero-length array clears the whole file,
    // and otherwise each listed key that exists is removed.
    public static void removeKeys(Context context, String name, String... keys) {
        // The tag is built before the checks because both failure branches below use it.
        char[] cArr = new char[6];
        cArr[1] = (char) (179 ^ 222);
        cArr[0] = (char) (cArr[1] ^ 5);
        cArr[5] = (char) (cArr[0] ^ 3);
        cArr[2] = (char) (cArr[5] ^ 24);
        cArr[3] = (char) (cArr[5] ^ 56);
        cArr[4] = (char) (cArr[1] ^ 9);
        String tag = new String(cArr).intern();
        if (context == null || TextUtils.isEmpty(name)) {
            // Builds the 43-char message for an invalid context or name.
            char[] cArr2 = new char[43];
            cArr2[5] = (char) (17745 ^ 17685);
            cArr2[41] = (char) (cArr2[5] ^ 41);
            cArr2[26] = (char) (cArr2[41] ^ 2);
            cArr2[42] = (char) (cArr2[41] ^ 8);
            cArr2[17] = (char) (cArr2[42] ^ 8);
            cArr2[34] = (char) (cArr2[42] ^ 29);
            cArr2[30] = (char) (cArr2[5] ^ 43);
            cArr2[6] = (char) (cArr2[5] ^ 37);
            cArr2[15] = (char) (cArr2[17] ^ 31);
            cArr2[23] = (char) (cArr2[41] ^ 8);
            cArr2[35] = (char) (cArr2[41] ^ 25);
            cArr2[33] = (char) (cArr2[41] ^ 8);
            cArr2[29] = (char) (cArr2[41] ^ 14);
            cArr2[8] = (char) (cArr2[30] ^ 14);
            cArr2[0] = (char) (cArr2[30] ^ 12);
            cArr2[39] = (char) (cArr2[6] ^ 15);
            cArr2[31] = (char) (cArr2[35] ^ 26);
            cArr2[18] = (char) (cArr2[26] ^ 10);
            cArr2[40] = (char) (cArr2[42] ^ 4);
            cArr2[16] = (char) (cArr2[33] ^ 4);
            cArr2[25] = (char) (cArr2[16] ^ 19);
            cArr2[28] = (char) (cArr2[40] ^ 79);
            cArr2[14] = (char) (cArr2[35] ^ 21);
            cArr2[12] = (char) (cArr2[33] ^ 69);
            cArr2[27] = (char) (cArr2[8] ^ 19);
            cArr2[11] = (char) (cArr2[39] ^ 84);
            cArr2[9] = (char) (cArr2[17] ^ 69);
            cArr2[37] = (char) (cArr2[15] ^ 1);
            cArr2[10] = (char) (cArr2[18] ^ 76);
            cArr2[21] = (char) (cArr2[39] ^ 28);
            cArr2[22] = (char) (cArr2[35] ^ 84);
            cArr2[2] = (char) (cArr2[35] ^ 17);
            cArr2[13] = (char) (cArr2[35] ^ 4);
            cArr2[4] = (char) (cArr2[22] ^ 82);
            cArr2[38] = (char) (cArr2[15] ^ 2);
            cArr2[19] = (char) (cArr2[29] ^ 23);
            cArr2[20] = (char) (cArr2[34] ^ 29);
            cArr2[1] = (char) (cArr2[0] ^ 15);
            cArr2[7] = (char) (cArr2[37] ^ 7);
            cArr2[36] = (char) (cArr2[4] ^ 94);
            cArr2[24] = (char) (cArr2[42] ^ 23);
            cArr2[3] = (char) (cArr2[33] ^ 4);
            cArr2[32] = (char) (cArr2[38] ^ 4);
            String message = new String(cArr2).intern();
            z.f(tag, message);
            return;
        }
        // Varargs called with no arguments yields an empty array, not null. So this branch runs
        // only when a caller passes an explicit null array.
        if (keys == null) {
            // Builds the 52-char message for a null keys array by chained XOR.
            char[] cArr3 = new char[52];
            cArr3[30] = (char) (-5169 ^ -5206);
            cArr3[10] = (char) (cArr3[30] ^ 76);
            cArr3[48] = (char) (cArr3[30] ^ 11);
            cArr3[50] = (char) (cArr3[10] ^ 69);
            cArr3[43] = (char) (cArr3[48] ^ 29);
            cArr3[8] = (char) (cArr3[48] ^ 15);
            cArr3[19] = (char) (cArr3[48] ^ 15);
            cArr3[34] = (char) (cArr3[19] ^ 13);
            cArr3[49] = (char) (cArr3[48] ^ 27);
            cArr3[27] = (char) (cArr3[8] ^ 14);
            cArr3[1] = (char) (cArr3[10] ^ 69);
            cArr3[25] = (char) (cArr3[27] ^ 79);
            cArr3[7] = (char) (cArr3[8] ^ 21);
            cArr3[41] = (char) (cArr3[27] ^ 10);
            cArr3[36] = (char) (cArr3[27] ^ 27);
            cArr3[35] = (char) (cArr3[10] ^ 76);
            cArr3[13] = (char) (cArr3[36] ^ 58);
            cArr3[12] = (char) (cArr3[13] ^ 110);
            cArr3[51] = (char) (cArr3[36] ^ 24);
            cArr3[6] = (char) (cArr3[48] ^ 15);
            cArr3[16] = (char) (cArr3[19] ^ 5);
            cArr3[15] = (char) (cArr3[30] ^ 69);
            cArr3[11] = (char) (cArr3[8] ^ 91);
            cArr3[9] = (char) (cArr3[41] ^ 77);
            cArr3[28] = (char) (cArr3[34] ^ 76);
            cArr3[29] = (char) (cArr3[43] ^ 17);
            cArr3[46] = (char) (cArr3[19] ^ 18);
            cArr3[38] = (char) (cArr3[8] ^ 5);
            cArr3[47] = (char) (cArr3[15] ^ 0);
            cArr3[20] = (char) (cArr3[48] ^ 78);
            cArr3[45] = (char) (cArr3[10] ^ 64);
            cArr3[26] = (char) (cArr3[15] ^ 84);
            cArr3[31] = (char) (cArr3[11] ^ 26);
            cArr3[21] = (char) (cArr3[28] ^ 78);
            cArr3[3] = (char) (cArr3[51] ^ 13);
            cArr3[32] = (char) (cArr3[13] ^ 42);
            cArr3[44] = (char) (cArr3[48] ^ 78);
            cArr3[0] = (char) (cArr3[21] ^ 13);
            cArr3[18] = (char) (cArr3[27] ^ 27);
            cArr3[37] = (char) (cArr3[0] ^ 6);
            cArr3[39] = (char) (cArr3[46] ^ 95);
            cArr3[33] = (char) (cArr3[20] ^ 69);
            cArr3[14] = (char) (cArr3[27] ^ 0);
            cArr3[22] = (char) (cArr3[28] ^ 69);
            cArr3[42] = (char) (cArr3[27] ^ 22);
            cArr3[4] = (char) (cArr3[26] ^ 6);
            cArr3[23] = (char) (cArr3[18] ^ 17);
            cArr3[17] = (char) (cArr3[51] ^ 13);
            cArr3[40] = (char) (cArr3[1] ^ 7);
            cArr3[2] = (char) (cArr3[39] ^ 73);
            cArr3[5] = (char) (cArr3[38] ^ 32);
            cArr3[24] = (char) (cArr3[51] ^ 8);
            String message = new String(cArr3).intern();
            z.f(tag, message);
            return;
        }
        // As in the writers, a null preferences object ends the call silently.
        SharedPreferences sp = getPreferences(context, name);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // An empty keys array clears every entry in the file. For example, removeKeys(ctx,
            // "stat") wipes the whole "stat" file, so callers must not pass an empty list when
            // they mean "remove nothing".
            if (keys.length == 0) {
                editor.clear();
                editor.commit();
                return;
            }
            String[] strArr = keys;
            int length = strArr.length;
            // Commits once for each key that is removed. Keys not in the file cause no write, so
            // keys {"a","b"} with only "a" stored give one commit. Because commit updates the
            // in-memory state before the next contains check, a repeated key is removed only once.
            for (int i = 0; i < length; i++) {
                String key = strArr[i];
                if (sp.contains(key)) {
                    editor.remove(key);
                    editor.commit();
                }
            }
        }
    }
}
