package com.huawei.hianalytics.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;

import java.io.File;

public class DataChecker {
    public static boolean isReportOverdue(Context context) {
        char[] chars2 = new char[12];
        chars2[3] = (char) (26488 ^ 26379);
        chars2[4] = (char) (chars2[3] ^ '\u001b');
        chars2[1] = (char) (chars2[3] ^ '\u001f');
        chars2[10] = (char) (chars2[1] ^ 1);
        chars2[7] = (char) (chars2[3] ^ '\n');
        chars2[11] = (char) (chars2[1] ^ '\t');
        chars2[9] = (char) (chars2[1] ^ 5);
        chars2[5] = (char) (chars2[10] ^ '&');
        chars2[6] = (char) (chars2[1] ^ '\t');
        chars2[2] = (char) (chars2[4] ^ '\t');
        chars2[8] = (char) (chars2[11] ^ '1');
        chars2[0] = (char) (chars2[6] ^ 3);
        String key = new String(chars2).intern();

        char[] chars3 = new char[10];
        chars3[6] = (char) (26145 ^ 26200);
        chars3[2] = (char) (chars3[6] ^ 16);
        chars3[7] = (char) (chars3[6] ^ '&');
        chars3[4] = (char) (chars3[6] ^ 24);
        chars3[8] = (char) (chars3[7] ^ 18);
        chars3[9] = (char) (chars3[2] ^ '0');
        chars3[3] = (char) (chars3[6] ^ 15);
        chars3[5] = (char) (chars3[6] ^ 26);
        chars3[1] = (char) (chars3[7] ^ 45);
        chars3[0] = (char) (chars3[4] ^ '1');
        long lastReportTime = PreferenceHelper.getLong(context, new String(chars3).intern(), key, -1);
        // 12 hours
        return System.currentTimeMillis() - lastReportTime > 43200000;
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        if (context == null) {
            return true;
        }
        if (context.checkSelfPermission(permission) != 0) {
            char[] chars = new char[6];
            chars[5] = (char) (14226 ^ 14329);
            chars[1] = (char) (chars[5] ^ 6);
            chars[2] = (char) (chars[1] ^ 30);
            chars[3] = (char) (chars[1] ^ 62);
            chars[4] = (char) (chars[3] ^ '7');
            chars[0] = (char) (chars[5] ^ 3);
            String tag = new String(chars).intern();
            char[] chars2 = new char[31];
            chars2[3] = (char) (20030 ^ 19998);
            chars2[16] = (char) (chars2[3] ^ 79);
            chars2[29] = (char) (chars2[3] ^ 78);
            chars2[25] = (char) (chars2[3] ^ 83);
            chars2[23] = (char) (chars2[16] ^ 2);
            chars2[11] = (char) (chars2[23] ^ '\f');
            chars2[6] = (char) (chars2[29] ^ 24);
            chars2[1] = (char) (chars2[25] ^ 28);
            chars2[8] = (char) (chars2[23] ^ 'M');
            chars2[7] = (char) (chars2[25] ^ 22);
            chars2[5] = (char) (chars2[25] ^ 18);
            chars2[24] = (char) (chars2[7] ^ '\f');
            chars2[17] = (char) (chars2[11] ^ 15);
            chars2[30] = (char) (chars2[23] ^ 76);
            chars2[15] = (char) (chars2[7] ^ '\r');
            chars2[12] = (char) (chars2[11] ^ 5);
            chars2[21] = (char) (chars2[6] ^ 19);
            chars2[10] = (char) (chars2[12] ^ 1);
            chars2[26] = (char) (chars2[29] ^ 29);
            chars2[0] = (char) (chars2[10] ^ 11);
            chars2[13] = (char) (chars2[30] ^ 1);
            chars2[28] = (char) (chars2[8] ^ 79);
            chars2[20] = (char) (chars2[5] ^ 17);
            chars2[19] = (char) (chars2[24] ^ 73);
            chars2[2] = (char) (chars2[16] ^ 27);
            chars2[18] = (char) (chars2[23] ^ 8);
            chars2[9] = (char) (chars2[30] ^ 83);
            chars2[14] = (char) (chars2[0] ^ 30);
            chars2[4] = (char) (chars2[23] ^ 5);
            chars2[27] = (char) (chars2[2] ^ 29);
            chars2[22] = (char) (chars2[11] ^ 19);
            Logger2.warn(tag, new String(chars2).intern());
            return true;
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    public static boolean isFileOversized(Context context, String spName, int maxSize) {
        StringBuilder sb = new StringBuilder();
        sb.append(PreferenceHelper.buildSpName(context, spName));
        char[] chars = new char[4];
        chars[2] = (char) (11314 ^ 11359);
        chars[3] = (char) (chars[2] ^ 1);
        chars[0] = (char) (chars[3] ^ 66);
        chars[1] = (char) (chars[2] ^ 21);
        sb.append(new String(chars).intern());
        String sb2 = sb.toString();
        File file = context.getFilesDir();

        StringBuilder sb3 = new StringBuilder();
        char[] chars2 = new char[16];
        chars2[15] = (char) (37492 ^ 37467);
        chars2[3] = (char) (chars2[15] ^ '\\');
        chars2[9] = (char) (chars2[15] ^ 'p');
        chars2[10] = (char) (chars2[15] ^ '_');
        chars2[2] = (char) (chars2[15] ^ 0);
        chars2[1] = (char) (chars2[9] ^ 'q');
        chars2[12] = (char) (chars2[9] ^ 58);
        chars2[8] = (char) (chars2[3] ^ 23);
        chars2[11] = (char) (chars2[12] ^ 23);
        chars2[5] = (char) (chars2[12] ^ 4);
        chars2[14] = (char) (chars2[12] ^ 22);
        chars2[7] = (char) (chars2[8] ^ 1);
        chars2[6] = (char) (chars2[15] ^ ']');
        chars2[0] = (char) (chars2[6] ^ '\\');
        chars2[4] = (char) (chars2[0] ^ 'F');
        chars2[13] = (char) (chars2[0] ^ 'H');
        sb3.append(new String(chars2).intern());
        sb3.append(sb2);
        File file2 = new File(file, sb3.toString());
        long length = file2.length();
        if (length <= maxSize) {
            return false;
        }

        Object[] objArr = {Long.valueOf(length), Integer.valueOf(maxSize)};
        char[] chars4 = new char[60];
        chars4[26] = (char) (15207 ^ 15118);
        chars4[23] = (char) (chars4[26] ^ 13);
        chars4[46] = (char) (chars4[23] ^ 13);
        chars4[20] = (char) (chars4[23] ^ 13);
        chars4[44] = (char) (chars4[26] ^ 'I');
        chars4[19] = (char) (chars4[20] ^ 4);
        chars4[13] = (char) (chars4[46] ^ 0);
        chars4[41] = (char) (chars4[46] ^ 'I');
        chars4[49] = (char) (chars4[44] ^ 'T');
        chars4[52] = (char) (chars4[19] ^ '>');
        chars4[0] = (char) (chars4[23] ^ 22);
        chars4[35] = (char) (chars4[44] ^ 'E');
        chars4[21] = (char) (chars4[52] ^ '\'');
        chars4[11] = (char) (chars4[41] ^ 0);
        chars4[22] = (char) (chars4[46] ^ '\f');
        chars4[55] = (char) (chars4[46] ^ '\f');
        chars4[29] = (char) (chars4[21] ^ 'T');
        chars4[58] = (char) (chars4[13] ^ 'L');
        chars4[39] = (char) (chars4[20] ^ 7);
        chars4[30] = (char) (chars4[39] ^ 'C');
        chars4[36] = (char) (chars4[49] ^ 'T');
        chars4[34] = (char) (chars4[35] ^ '\t');
        chars4[18] = (char) (chars4[41] ^ 'I');
        chars4[4] = (char) (chars4[19] ^ '\u0005');
        chars4[31] = (char) (chars4[39] ^ 'N');
        chars4[10] = (char) (chars4[13] ^ '\u0005');
        chars4[57] = (char) (chars4[13] ^ 'I');
        chars4[25] = (char) (chars4[11] ^ 'S');
        chars4[5] = (char) (chars4[19] ^ 'M');
        chars4[45] = (char) (chars4[11] ^ 'L');
        chars4[27] = (char) (chars4[41] ^ 'Z');
        chars4[42] = (char) (chars4[45] ^ 'I');
        chars4[53] = (char) (chars4[34] ^ '\u0005');
        chars4[9] = (char) (chars4[39] ^ '\u000f');
        chars4[37] = (char) (chars4[52] ^ '?');
        chars4[51] = (char) (chars4[9] ^ '\u0005');
        chars4[1] = (char) (chars4[21] ^ 17);
        chars4[3] = (char) (chars4[10] ^ 15);
        chars4[16] = (char) (chars4[55] ^ 'E');
        chars4[17] = (char) (chars4[57] ^ 'L');
        chars4[6] = (char) (chars4[27] ^ 22);
        chars4[7] = (char) (chars4[18] ^ 6);
        chars4[32] = (char) (chars4[51] ^ 2);
        chars4[40] = (char) (chars4[57] ^ 26);
        chars4[38] = (char) (chars4[45] ^ 9);
        chars4[8] = (char) (chars4[16] ^ 'C');
        chars4[59] = (char) (chars4[32] ^ 2);
        chars4[2] = (char) (chars4[51] ^ '\u0005');
        chars4[14] = (char) (chars4[29] ^ 'L');
        chars4[48] = (char) (chars4[58] ^ 'L');
        chars4[15] = (char) (chars4[34] ^ '\t');
        chars4[54] = (char) (chars4[10] ^ 22);
        chars4[24] = (char) (chars4[1] ^ 'E');
        chars4[56] = (char) (chars4[23] ^ '^');
        chars4[12] = (char) (chars4[55] ^ 3);
        chars4[50] = (char) (chars4[18] ^ '\f');
        chars4[47] = (char) (chars4[38] ^ 8);
        chars4[43] = (char) (chars4[14] ^ 8);
        chars4[33] = (char) (chars4[58] ^ 'L');
        chars4[28] = (char) (chars4[39] ^ '\u000b');
        String message = String.format(new String(chars4).intern(), objArr);
        char[] chars5 = new char[6];
        chars5[2] = (char) (31573 ^ 31526);
        chars5[1] = (char) (chars5[2] ^ 30);
        chars5[3] = (char) (chars5[2] ^ 32);
        chars5[0] = (char) (chars5[2] ^ 27);
        chars5[5] = (char) (chars5[1] ^ 6);
        chars5[4] = (char) (chars5[0] ^ 12);
        Logger2.error(new String(chars5).intern(), message);
        return true;
    }

    public static boolean isExpired(String value, long now, long threshold) {
        long parseLong;
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            parseLong = Long.parseLong(value);
        } catch (NumberFormatException e) {
            char[] chars2 = new char[13];
            chars2[12] = (char) (38665 ^ 38781);
            chars2[7] = (char) (chars2[12] ^ 29);
            chars2[10] = (char) (chars2[12] ^ 21);
            chars2[6] = (char) (chars2[10] ^ 18);
            chars2[3] = (char) (chars2[10] ^ 10);
            chars2[4] = (char) (chars2[6] ^ '2');
            chars2[2] = (char) (chars2[4] ^ '2');
            chars2[8] = (char) (chars2[10] ^ 18);
            chars2[5] = (char) (chars2[10] ^ 18);
            chars2[0] = (char) (chars2[7] ^ '=');
            chars2[11] = (char) (chars2[2] ^ 29);
            chars2[1] = (char) (chars2[4] ^ ' ');
            chars2[9] = (char) (chars2[2] ^ 7);
            String tag = new String(chars2).intern();
            char[] chars3 = new char[61];
            chars3[30] = (char) (63628 ^ 63738);
            chars3[14] = (char) (chars3[30] ^ 95);
            chars3[22] = (char) (chars3[30] ^ 2);
            chars3[5] = (char) (chars3[30] ^ 19);
            chars3[16] = (char) (chars3[5] ^ 69);
            chars3[25] = (char) (chars3[5] ^ 0);
            chars3[55] = (char) (chars3[16] ^ 82);
            chars3[58] = (char) (chars3[5] ^ 17);
            chars3[52] = (char) (chars3[25] ^ 69);
            chars3[8] = (char) (chars3[16] ^ 80);
            chars3[24] = (char) (chars3[30] ^ 6);
            chars3[10] = (char) (chars3[24] ^ 2);
            chars3[29] = (char) (chars3[30] ^ 24);
            chars3[3] = (char) (chars3[16] ^ 73);
            chars3[41] = (char) (chars3[55] ^ 29);
            chars3[43] = (char) (chars3[5] ^ 69);
            chars3[50] = (char) (chars3[16] ^ 69);
            chars3[23] = (char) (chars3[25] ^ 28);
            chars3[7] = (char) (chars3[3] ^ 17);
            chars3[27] = (char) (chars3[58] ^ 23);
            chars3[46] = (char) (chars3[50] ^ 11);
            chars3[11] = (char) (chars3[43] ^ 69);
            chars3[44] = (char) (chars3[24] ^ 74);
            chars3[40] = (char) (chars3[11] ^ 23);
            chars3[2] = (char) (chars3[29] ^ 58);
            chars3[45] = (char) (chars3[30] ^ 86);
            chars3[20] = (char) (chars3[40] ^ 19);
            chars3[31] = (char) (chars3[29] ^ 11);
            chars3[32] = (char) (chars3[16] ^ 82);
            chars3[9] = (char) (chars3[44] ^ 83);
            chars3[19] = (char) (chars3[45] ^ 84);
            chars3[39] = (char) (chars3[27] ^ 17);
            chars3[37] = (char) (chars3[39] ^ 82);
            chars3[48] = (char) (chars3[45] ^ 77);
            chars3[15] = (char) (chars3[7] ^ 66);
            chars3[12] = (char) (chars3[10] ^ 22);
            chars3[47] = (char) (chars3[22] ^ 1);
            chars3[42] = (char) (chars3[47] ^ 7);
            chars3[4] = (char) (chars3[39] ^ 31);
            chars3[18] = (char) (chars3[9] ^ 8);
            chars3[57] = (char) (chars3[29] ^ 15);
            chars3[28] = (char) (chars3[20] ^ 14);
            chars3[26] = (char) (chars3[32] ^ 82);
            chars3[49] = (char) (chars3[45] ^ 66);
            chars3[54] = (char) (chars3[50] ^ 10);
            chars3[35] = (char) (chars3[46] ^ 1);
            chars3[56] = (char) (chars3[2] ^ 57);
            chars3[34] = (char) (chars3[32] ^ 27);
            chars3[38] = (char) (chars3[40] ^ 23);
            chars3[21] = (char) (chars3[39] ^ 82);
            chars3[51] = (char) (chars3[12] ^ 22);
            chars3[53] = (char) (chars3[47] ^ 19);
            chars3[59] = (char) (chars3[12] ^ 68);
            chars3[6] = (char) (chars3[21] ^ 101);
            chars3[60] = (char) (chars3[15] ^ 27);
            chars3[17] = (char) (chars3[43] ^ 100);
            chars3[0] = (char) (chars3[55] ^ 27);
            chars3[36] = (char) (chars3[6] ^ 43);
            chars3[13] = (char) (chars3[9] ^ 65);
            chars3[1] = (char) (chars3[36] ^ 29);
            chars3[33] = (char) (chars3[58] ^ 7);
            Logger2.warn(tag, new String(chars3).intern());
            return true;
        }
        if (now - parseLong > threshold) {
            return true;
        }
        return false;
    }
}
