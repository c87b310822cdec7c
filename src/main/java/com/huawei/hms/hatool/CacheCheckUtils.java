/*
 * Provides static checks that tell callers whether stored data needs attention: whether a saved
 * long value is more than twelve hours behind the clock, whether a permission is missing, whether
 * a file under the app's files directory exceeds a byte limit, and whether a numeric timestamp
 * string is older than a given span. Every preference key, file name part, log tag and message
 * here is built at runtime from a char array, where each element is the XOR of an earlier element
 * and a constant. The methods share no state. When a check fails, three of them report through
 * Logger before returning true.
 */
package com.huawei.hms.hatool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Has only static methods and no fields, so callers never need an instance.
 */
public class CacheCheckUtils {
    /**
     * Returns true when the current time minus the stored value is above twelve hours. The value
     * is read through PreferenceHelper.getLong with a default of -1L, so a missing entry gives now
     * + 1, which is far over the limit and reports stale. The string built second is passed before
     * the one built first, so swapping the two arguments would read a different entry.
     */
    public static boolean isCacheStale(Context context) {
        // Each element is XORed from an element assigned earlier, and only index 4 comes from a
        // constant pair. The assignments must keep this order, or some would read a still-zero
        // char and give different text.
        char[] charArray = new char[12];
        charArray[4] = (char) (0xffffedf3 ^ 0xffffed9b);
        charArray[6] = (char) (charArray[4] ^ 0xd);
        charArray[8] = (char) (charArray[4] ^ 0x3c);
        charArray[0] = (char) (charArray[6] ^ 3);
        charArray[1] = (char) (charArray[8] ^ 0x38);
        charArray[2] = (char) (charArray[1] ^ 0xd);
        charArray[5] = (char) (charArray[1] ^ 0x27);
        charArray[3] = (char) (charArray[1] ^ 0x1f);
        charArray[7] = (char) (charArray[5] ^ 0x32);
        charArray[9] = (char) (charArray[1] ^ 5);
        charArray[11] = (char) (charArray[5] ^ 0x2e);
        charArray[10] = (char) (charArray[0] ^ 0xb);
        String intern = new String(charArray).intern();
        // Builds a second, ten-char string the same way, seeded at index 0. Its assignment order
        // is just as fixed.
        char[] charArray2 = new char[10];
        charArray2[0] = (char) (0xffffe294 ^ 0xffffe2c4);
        charArray2[7] = (char) (charArray2[0] ^ 0xf);
        charArray2[1] = (char) (charArray2[0] ^ 0x22);
        charArray2[9] = (char) (charArray2[0] ^ 9);
        charArray2[3] = (char) (charArray2[7] ^ 0x29);
        charArray2[5] = (char) (charArray2[0] ^ 0x33);
        charArray2[4] = (char) (charArray2[7] ^ 0x3e);
        charArray2[6] = (char) (charArray2[4] ^ 0x18);
        charArray2[2] = (char) (charArray2[7] ^ 0x36);
        charArray2[8] = (char) (charArray2[5] ^ 0x2e);
        // 43200000 ms = 12 hours
        return System.currentTimeMillis() - PreferenceHelper.getLong(context, new String(charArray2).intern(), intern, -1L) > 43200000L;
    }

    /**
     * Returns false only when the permission is granted. A null context returns true without
     * logging, so callers treat "cannot check" the same as "not granted".
     * Context.checkSelfPermission is an API 23 method.
     */
    public static boolean lacksPermission(Context context, String str) {
        if (context == null) {
            return true;
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any non-zero result,
        // such as -1 for denied, is taken as missing. The log strings are built only on this path,
        // so the granted path does no extra work.
        if (context.checkSelfPermission(str) != 0) {
            char[] charArray = new char[6];
            charArray[2] = (char) (0xffff98af ^ 0xffff98dc);
            charArray[3] = (char) (charArray[2] ^ 0x20);
            charArray[5] = (char) (charArray[3] ^ 0x38);
            charArray[1] = (char) (charArray[2] ^ 0x1e);
            charArray[0] = (char) (charArray[5] ^ 3);
            charArray[4] = (char) (charArray[5] ^ 0xf);
            String intern = new String(charArray).intern();
            // Builds a 31-char message for the log call below. Like the other arrays, its elements
            // depend on earlier assignments, so the order of these lines matters.
            char[] charArray2 = new char[31];
            charArray2[20] = (char) (0x1bc9 ^ 0x1bb9);
            charArray2[8] = (char) (charArray2[20] ^ 0x50);
            charArray2[4] = (char) (charArray2[8] ^ 0x48);
            charArray2[27] = (char) (charArray2[4] ^ 1);
            charArray2[28] = (char) (charArray2[27] ^ 6);
            charArray2[1] = (char) (charArray2[8] ^ 0x4f);
            charArray2[12] = (char) (charArray2[8] ^ 0x44);
            charArray2[6] = (char) (charArray2[28] ^ 0x19);
            charArray2[30] = (char) (charArray2[1] ^ 0x4e);
            charArray2[23] = (char) (charArray2[30] ^ 0x4c);
            charArray2[5] = (char) (charArray2[8] ^ 0x41);
            charArray2[24] = (char) (charArray2[12] ^ 0xd);
            charArray2[0] = (char) (charArray2[30] ^ 0x4f);
            charArray2[10] = (char) (charArray2[23] ^ 8);
            charArray2[19] = (char) (charArray2[10] ^ 0x45);
            charArray2[21] = (char) (charArray2[5] ^ 4);
            charArray2[26] = (char) (charArray2[10] ^ 0x16);
            charArray2[18] = (char) (charArray2[8] ^ 0x45);
            charArray2[9] = (char) (charArray2[5] ^ 0x13);
            charArray2[11] = (char) (charArray2[4] ^ 9);
            charArray2[7] = (char) (charArray2[30] ^ 0x44);
            charArray2[14] = (char) (charArray2[26] ^ 3);
            charArray2[25] = (char) (charArray2[0] ^ 0x1d);
            charArray2[17] = (char) (charArray2[28] ^ 1);
            charArray2[15] = (char) (charArray2[28] ^ 7);
            charArray2[29] = (char) (charArray2[14] ^ 0x1e);
            charArray2[16] = (char) (charArray2[30] ^ 0x4e);
            charArray2[13] = (char) (charArray2[26] ^ 0x53);
            charArray2[22] = (char) (charArray2[23] ^ 0x1f);
            charArray2[2] = (char) (charArray2[14] ^ 4);
            charArray2[3] = (char) (charArray2[28] ^ 0x4f);
            // Logs the six-char string as the first argument and the 31-char message as the
            // second, then reports the permission as missing.
            Logger.f(intern, new String(charArray2).intern());
            return true;
        }
        return false;
    }

    /**
     * The DefaultLocale suppression covers the String.format call below, which uses no explicit
     * Locale. Returns true only when the file's length is strictly greater than i. The name is
     * PreferenceHelper.buildPrefsName(context, str) plus a four-char suffix, joined after a
     * sixteen-char prefix and resolved under context.getFilesDir().
     */
    @SuppressLint({"DefaultLocale"})
    public static boolean isFileOversized(Context context, String str, int i) {
        // The builder holds the name PreferenceHelper gives for str with a fixed suffix added. The
        // prefix is added only when the File is created, further down.
        StringBuilder sb = new StringBuilder();
        sb.append(PreferenceHelper.buildPrefsName(context, str));
        char[] charArray = new char[4];
        charArray[0] = (char) (0x938 ^ 0x916);
        charArray[3] = (char) (charArray[0] ^ 0x42);
        charArray[2] = (char) (charArray[3] ^ 1);
        charArray[1] = (char) (charArray[3] ^ 0x14);
        sb.append(new String(charArray).intern());
        String sb2 = sb.toString();
        // getFilesDir is the app's private files directory, so the path depends on the given
        // context's package.
        File filesDir = context.getFilesDir();
        char[] charArray2 = new char[16];
        charArray2[5] = (char) (0x4029 ^ 0x4048);
        charArray2[13] = (char) (charArray2[5] ^ 7);
        charArray2[10] = (char) (charArray2[5] ^ 0x11);
        charArray2[1] = (char) (charArray2[5] ^ 0x4f);
        charArray2[14] = (char) (charArray2[10] ^ 3);
        charArray2[2] = (char) (charArray2[13] ^ 0x49);
        charArray2[3] = (char) (charArray2[10] ^ 3);
        charArray2[8] = (char) (charArray2[3] ^ 0x17);
        charArray2[9] = (char) (charArray2[10] ^ 0x2f);
        charArray2[6] = (char) (charArray2[5] ^ 0x13);
        charArray2[7] = (char) (charArray2[14] ^ 0x16);
        charArray2[15] = (char) (charArray2[5] ^ 0x4e);
        charArray2[4] = (char) (charArray2[5] ^ 9);
        charArray2[0] = (char) (charArray2[8] ^ 0x4a);
        charArray2[12] = (char) (charArray2[13] ^ 3);
        charArray2[11] = (char) (charArray2[9] ^ 0x2d);
        // The prefix and name are joined with plain concatenation before being resolved against
        // filesDir. File.length() returns 0L for a file that does not exist, so a missing file is
        // never oversized unless i is negative.
        long length = new File(filesDir, new String(charArray2).intern() + sb2).length();
        // The limit is inclusive. With i = 1024, a length of 1024 returns false and a length of
        // 1025 returns true.
        if (length <= ((long) i)) {
            return false;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a 60-char format pattern. Its placeholders get the Long length first and the
        // Integer limit second. If they did not accept those types in that order, String.format
        // would throw IllegalFormatException. Lines that XOR with 0 just copy an earlier char.
        char[] charArray3 = new char[60];
        charArray3[26] = (char) (0xfffff77d ^ 0xfffff714);
        charArray3[48] = (char) (charArray3[26] ^ 0);
        charArray3[53] = (char) (charArray3[48] ^ 0);
        charArray3[29] = (char) (charArray3[26] ^ 0x49);
        charArray3[44] = (char) (charArray3[53] ^ 0x49);
        charArray3[47] = (char) (charArray3[53] ^ 4);
        charArray3[45] = (char) (charArray3[29] ^ 0x4c);
        charArray3[40] = (char) (charArray3[45] ^ 0x56);
        charArray3[55] = (char) (charArray3[44] ^ 0x45);
        charArray3[16] = (char) (charArray3[45] ^ 0x4c);
        charArray3[54] = (char) (charArray3[45] ^ 0x16);
        charArray3[58] = (char) (charArray3[53] ^ 0x4c);
        charArray3[50] = (char) (charArray3[26] ^ 0xc);
        charArray3[10] = (char) (charArray3[50] ^ 9);
        charArray3[36] = (char) (charArray3[16] ^ 0);
        charArray3[6] = (char) (charArray3[55] ^ 9);
        charArray3[41] = (char) (charArray3[47] ^ 0x4d);
        charArray3[33] = (char) (charArray3[48] ^ 0);
        charArray3[59] = (char) (charArray3[41] ^ 0x44);
        charArray3[52] = (char) (charArray3[33] ^ 0x3a);
        charArray3[38] = (char) (charArray3[48] ^ 0xc);
        charArray3[31] = (char) (charArray3[45] ^ 0x4c);
        charArray3[4] = (char) (charArray3[36] ^ 0x48);
        charArray3[5] = (char) (charArray3[53] ^ 0x49);
        charArray3[23] = (char) (charArray3[45] ^ 8);
        charArray3[57] = (char) (charArray3[45] ^ 0x4c);
        charArray3[20] = (char) (charArray3[6] ^ 5);
        charArray3[56] = (char) (charArray3[33] ^ 0x53);
        charArray3[49] = (char) (charArray3[40] ^ 0x4e);
        charArray3[3] = (char) (charArray3[47] ^ 0xe);
        charArray3[0] = (char) (charArray3[6] ^ 0x1e);
        charArray3[51] = (char) (charArray3[3] ^ 7);
        charArray3[18] = (char) (charArray3[23] ^ 0xd);
        charArray3[25] = (char) (charArray3[57] ^ 0x53);
        charArray3[42] = (char) (charArray3[48] ^ 0x4c);
        charArray3[2] = (char) (charArray3[45] ^ 0xd);
        charArray3[24] = (char) (charArray3[3] ^ 0x43);
        charArray3[39] = (char) (charArray3[41] ^ 0x4e);
        charArray3[35] = (char) (charArray3[24] ^ 0x45);
        charArray3[14] = (char) (charArray3[6] ^ 0);
        charArray3[22] = (char) (charArray3[49] ^ 0x11);
        charArray3[46] = (char) (charArray3[36] ^ 0x49);
        charArray3[30] = (char) (charArray3[54] ^ 0x57);
        charArray3[8] = (char) (charArray3[36] ^ 0x43);
        charArray3[11] = (char) (charArray3[54] ^ 0x5a);
        charArray3[43] = (char) (charArray3[24] ^ 0x44);
        charArray3[21] = (char) (charArray3[59] ^ 0x10);
        charArray3[15] = (char) (charArray3[45] ^ 9);
        charArray3[37] = (char) (charArray3[41] ^ 0x4c);
        charArray3[7] = (char) (charArray3[6] ^ 3);
        charArray3[9] = (char) (charArray3[24] ^ 0x41);
        charArray3[19] = (char) (charArray3[53] ^ 4);
        charArray3[27] = (char) (charArray3[39] ^ 0x14);
        charArray3[28] = (char) (charArray3[27] ^ 0x1f);
        charArray3[12] = (char) (charArray3[20] ^ 0xf);
        charArray3[1] = (char) (charArray3[25] ^ 0x16);
        charArray3[13] = (char) (charArray3[18] ^ 0);
        charArray3[34] = (char) (charArray3[45] ^ 0);
        charArray3[17] = (char) (charArray3[12] ^ 0xa);
        charArray3[32] = (char) (charArray3[41] ^ 0x46);
        // The boxed length and limit are passed in an explicit Object array. The formatting uses
        // the default locale, which is why the lint warning is suppressed.
        stringBuilder.append(String.format(new String(charArray3).intern(), new Object[]{Long.valueOf(length), Integer.valueOf(i)}));
        // Builds the six-char first argument for Logger.c. The message is the formatted size text
        // from the builder above.
        char[] charArray4 = new char[6];
        charArray4[1] = (char) (0xfffff5e5 ^ 0xfffff588);
        charArray4[5] = (char) (charArray4[1] ^ 6);
        charArray4[2] = (char) (charArray4[5] ^ 0x18);
        charArray4[4] = (char) (charArray4[2] ^ 0x17);
        charArray4[3] = (char) (charArray4[4] ^ 0x37);
        charArray4[0] = (char) (charArray4[3] ^ 0x3b);
        Logger.c(new String(charArray4).intern(), stringBuilder.toString());
        return true;
    }

    /**
     * Returns true when str is null or empty, when it is not a valid long, or when j minus its
     * value is greater than j2. j and str must use the same unit. For example, str "1000" with j =
     * 5000 and j2 = 3000 gives 4000 > 3000, so it returns true; with j2 = 4000 it returns false,
     * because the comparison is strict.
     */
    public static boolean isTimestampExpired(String str, long j, long j2) {
        // TextUtils.isEmpty is true for both null and "", so a missing value counts as expired
        // without logging.
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            // Long.parseLong accepts a leading '+' or '-', but surrounding whitespace or a decimal
            // point throws NumberFormatException and falls into the catch below.
            return j - Long.parseLong(str) > j2;
        } catch (NumberFormatException unused) {
            // An unparseable value is logged and then reported as expired, so a corrupt stored
            // value is treated the same as an old one.
            char[] charArray = new char[6];
            charArray[4] = (char) (0x6293 ^ 0x62f7);
            charArray[0] = (char) (charArray[4] ^ 0xc);
            charArray[2] = (char) (charArray[0] ^ 0x1b);
            charArray[3] = (char) (charArray[2] ^ 0x20);
            charArray[5] = (char) (charArray[3] ^ 0x38);
            charArray[1] = (char) (charArray[3] ^ 0x3e);
            String intern = new String(charArray).intern();
            // Builds the 61-char log message with the same chained-XOR scheme, seeded at index 3.
            // Its order must be kept.
            char[] charArray2 = new char[61];
            charArray2[3] = (char) (0x5f2a ^ 0x5f43);
            charArray2[37] = (char) (charArray2[3] ^ 0x49);
            charArray2[58] = (char) (charArray2[37] ^ 0x54);
            charArray2[31] = (char) (charArray2[37] ^ 0x45);
            charArray2[26] = (char) (charArray2[31] ^ 0x45);
            charArray2[33] = (char) (charArray2[31] ^ 0x16);
            charArray2[54] = (char) (charArray2[26] ^ 0x4f);
            charArray2[39] = (char) (charArray2[3] ^ 0x1b);
            charArray2[23] = (char) (charArray2[26] ^ 0x59);
            charArray2[27] = (char) (charArray2[54] ^ 0xc);
            charArray2[45] = (char) (charArray2[27] ^ 0x43);
            charArray2[5] = (char) (charArray2[37] ^ 0x45);
            charArray2[35] = (char) (charArray2[26] ^ 0x4f);
            charArray2[36] = (char) (charArray2[37] ^ 0x4e);
            charArray2[51] = (char) (charArray2[23] ^ 0xb);
            charArray2[49] = (char) (charArray2[26] ^ 0x42);
            charArray2[57] = (char) (charArray2[58] ^ 0x15);
            charArray2[32] = (char) (charArray2[58] ^ 6);
            charArray2[30] = (char) (charArray2[31] ^ 0x13);
            charArray2[48] = (char) (charArray2[30] ^ 0x1b);
            charArray2[12] = (char) (charArray2[3] ^ 0xd);
            charArray2[13] = (char) (charArray2[31] ^ 0x4d);
            charArray2[22] = (char) (charArray2[54] ^ 0x1b);
            charArray2[55] = (char) (charArray2[51] ^ 0);
            charArray2[47] = (char) (charArray2[12] ^ 0x11);
            charArray2[8] = (char) (charArray2[3] ^ 0x19);
            charArray2[15] = (char) (charArray2[39] ^ 0x48);
            charArray2[42] = (char) (charArray2[30] ^ 4);
            charArray2[29] = (char) (charArray2[58] ^ 0x1a);
            charArray2[16] = (char) (charArray2[26] ^ 0);
            charArray2[2] = (char) (charArray2[37] ^ 0x74);
            charArray2[24] = (char) (charArray2[49] ^ 0x12);
            charArray2[52] = (char) (charArray2[23] ^ 0x59);
            charArray2[9] = (char) (charArray2[8] ^ 0x19);
            charArray2[53] = (char) (charArray2[3] ^ 0xf);
            charArray2[46] = (char) (charArray2[22] ^ 0x1a);
            charArray2[44] = (char) (charArray2[37] ^ 0x1a);
            charArray2[1] = (char) (charArray2[16] ^ 0x53);
            charArray2[19] = (char) (charArray2[52] ^ 0x54);
            charArray2[34] = (char) (charArray2[36] ^ 7);
            charArray2[7] = (char) (charArray2[53] ^ 0x1e);
            charArray2[40] = (char) (charArray2[46] ^ 0x1c);
            charArray2[25] = (char) (charArray2[22] ^ 0x11);
            charArray2[50] = (char) (charArray2[44] ^ 0x5f);
            charArray2[17] = (char) (charArray2[44] ^ 0x7e);
            charArray2[38] = (char) (charArray2[19] ^ 0x11);
            charArray2[18] = (char) (charArray2[39] ^ 0x13);
            charArray2[6] = (char) (charArray2[42] ^ 0x37);
            charArray2[41] = (char) (charArray2[23] ^ 0x16);
            charArray2[59] = (char) (charArray2[25] ^ 0x45);
            charArray2[20] = (char) (charArray2[32] ^ 0x13);
            charArray2[14] = (char) (charArray2[26] ^ 9);
            charArray2[43] = (char) (charArray2[44] ^ 0x1a);
            charArray2[56] = (char) (charArray2[52] ^ 0x4d);
            charArray2[21] = (char) (charArray2[49] ^ 0x42);
            charArray2[28] = (char) (charArray2[9] ^ 6);
            charArray2[0] = (char) (charArray2[36] ^ 7);
            charArray2[10] = (char) (charArray2[54] ^ 0x1d);
            charArray2[60] = (char) (charArray2[5] ^ 0x44);
            charArray2[11] = (char) (charArray2[6] ^ 0x20);
            charArray2[4] = (char) (charArray2[35] ^ 2);
            // Logs with the six-char string first and the 61-char message second, then falls
            // through to the expired result.
            Logger.f(intern, new String(charArray2).intern());
            return true;
        }
    }
}
