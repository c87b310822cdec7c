package com.huawei.hianalytics.report;

import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.report.config.RequestConfig;
import com.huawei.hianalytics.core.common.logging.Logger;

public class Router {

    private String tag;

    /**
     * Logs a fixed message with this.tag, then stores str as the app id of the RequestConfig found
     * for index i. Nothing is stored when no config is found for i. A value that fails the 4096
     * length check is stored as an empty string rather than rejected.
     */
    public void saveSetting(int i, String str) {
        char[] cArr = new char[55];
        cArr[37] = (char) (0xffffab61 ^ 0xffffab08);
        cArr[2] = (char) (cArr[37] ^ '(');
        cArr[4] = (char) (cArr[2] ^ 0x20);
        cArr[25] = (char) (cArr[4] ^ 4);
        cArr[46] = (char) (cArr[25] ^ 0);
        cArr[6] = (char) (cArr[4] ^ 24);
        cArr[35] = (char) (cArr[46] ^ 'L');
        cArr[13] = (char) (cArr[46] ^ 22);
        cArr[51] = (char) (cArr[35] ^ 'n');
        cArr[33] = (char) (cArr[2] ^ 5);
        cArr[45] = (char) (cArr[46] ^ 17);
        cArr[53] = (char) (cArr[37] ^ 'S');
        cArr[17] = (char) (cArr[6] ^ 26);
        cArr[52] = (char) (cArr[2] ^ 'a');
        cArr[23] = (char) (cArr[25] ^ 'K');
        cArr[39] = (char) (cArr[4] ^ 'A');
        cArr[15] = (char) (cArr[37] ^ 8);
        cArr[50] = (char) (cArr[6] ^ '8');
        cArr[34] = (char) (cArr[6] ^ 'Q');
        cArr[19] = (char) (cArr[13] ^ 0x3a);
        cArr[54] = (char) (cArr[33] ^ 'd');
        cArr[0] = (char) (cArr[45] ^ '<');
        cArr[49] = (char) (cArr[34] ^ '|');
        cArr[16] = (char) (cArr[13] ^ 29);
        cArr[47] = (char) (cArr[54] ^ 'D');
        cArr[31] = (char) (cArr[47] ^ '%');
        cArr[3] = (char) (cArr[16] ^ 0);
        cArr[14] = (char) (cArr[53] ^ 'N');
        cArr[24] = (char) (cArr[23] ^ ']');
        cArr[40] = (char) (cArr[24] ^ 22);
        cArr[22] = (char) (cArr[40] ^ 9);
        cArr[1] = (char) (cArr[19] ^ 0x20);
        cArr[42] = (char) (cArr[33] ^ '!');
        cArr[28] = (char) (cArr[50] ^ '5');
        cArr[38] = (char) (cArr[33] ^ '7');
        cArr[7] = (char) (cArr[23] ^ 90);
        cArr[32] = (char) (cArr[3] ^ '\'');
        cArr[27] = (char) (cArr[39] ^ 's');
        cArr[41] = (char) (cArr[34] ^ 'P');
        cArr[36] = (char) (cArr[40] ^ 'E');
        cArr[48] = (char) (cArr[36] ^ 14);
        cArr[43] = (char) (cArr[41] ^ 27);
        cArr[30] = (char) (cArr[28] ^ ';');
        cArr[26] = (char) (cArr[3] ^ 26);
        cArr[9] = (char) (cArr[6] ^ 26);
        cArr[12] = (char) (cArr[16] ^ 0);
        cArr[8] = (char) (cArr[31] ^ '(');
        cArr[21] = (char) (cArr[7] ^ 4);
        cArr[5] = (char) (cArr[50] ^ '-');
        cArr[44] = (char) (cArr[50] ^ '4');
        cArr[11] = (char) (cArr[16] ^ '\'');
        cArr[10] = (char) (cArr[17] ^ 0x10);
        cArr[29] = (char) (cArr[32] ^ ';');
        cArr[18] = (char) (cArr[21] ^ 21);
        cArr[20] = (char) (cArr[54] ^ 'M');
        // StringBuilder.append writes the text "null" when tag is null, so the log line is still
        // built.
        String message = new StringBuilder(new String(cArr).intern()).append(this.tag).toString();
        char[] cArr2 = new char[6];
        cArr2[3] = (char) (0x3e81 ^ 0x3ed2);
        cArr2[0] = (char) (cArr2[3] ^ ';');
        cArr2[1] = (char) (cArr2[0] ^ 5);
        cArr2[4] = (char) (cArr2[0] ^ 12);
        cArr2[5] = (char) (cArr2[0] ^ 3);
        cArr2[2] = (char) (cArr2[3] ^ ' ');
        // The same tag is used for the info line and the warning below, so both entries from this
        // call can be filtered together.
        String logTag = new String(cArr2).intern();
        Logger.info(logTag, message);
        RequestConfig selectOperation = selectOperation(i);
        // A null lookup result ends the call here. The warning carries the index in decimal (for
        // example, i = 7 adds "7"), and no setter is reached.
        if (selectOperation == null) {
            char[] cArr3 = new char[42];
            cArr3[0] = (char) (0x68d9 ^ 0x68aa);
            cArr3[24] = (char) (cArr3[0] ^ 29);
            cArr3[2] = (char) (cArr3[24] ^ 26);
            cArr3[25] = (char) (cArr3[0] ^ 21);
            cArr3[18] = (char) (cArr3[0] ^ 7);
            cArr3[29] = (char) (cArr3[25] ^ 0);
            cArr3[31] = (char) (cArr3[25] ^ 19);
            cArr3[11] = (char) (cArr3[25] ^ '(');
            cArr3[7] = (char) (cArr3[0] ^ '[');
            cArr3[8] = (char) (cArr3[24] ^ 'G');
            cArr3[40] = (char) (cArr3[29] ^ '\\');
            cArr3[6] = (char) (cArr3[7] ^ 'l');
            cArr3[32] = (char) (cArr3[8] ^ 'G');
            cArr3[34] = (char) (cArr3[7] ^ 6);
            cArr3[22] = (char) (cArr3[0] ^ 16);
            cArr3[20] = (char) (cArr3[25] ^ 2);
            cArr3[28] = (char) (cArr3[2] ^ 'T');
            cArr3[13] = (char) (cArr3[28] ^ 0);
            cArr3[19] = (char) (cArr3[7] ^ 'M');
            cArr3[38] = (char) (cArr3[40] ^ '_');
            cArr3[15] = (char) (cArr3[0] ^ 0x16);
            cArr3[36] = (char) (cArr3[24] ^ 23);
            cArr3[10] = (char) (cArr3[19] ^ 'E');
            cArr3[9] = (char) (cArr3[38] ^ '_');
            cArr3[37] = (char) (cArr3[19] ^ 21);
            cArr3[23] = (char) (cArr3[7] ^ 'G');
            cArr3[27] = (char) (cArr3[36] ^ 30);
            cArr3[12] = (char) (cArr3[2] ^ 27);
            cArr3[21] = (char) (cArr3[25] ^ 'F');
            cArr3[4] = (char) (cArr3[0] ^ '2');
            cArr3[14] = (char) (cArr3[18] ^ 6);
            cArr3[30] = (char) (cArr3[23] ^ 0);
            cArr3[16] = (char) (cArr3[6] ^ '(');
            cArr3[39] = (char) (cArr3[13] ^ 0);
            cArr3[1] = (char) (cArr3[15] ^ 0);
            cArr3[33] = (char) (cArr3[38] ^ 1);
            cArr3[41] = (char) (cArr3[9] ^ 26);
            cArr3[35] = (char) (cArr3[38] ^ 17);
            cArr3[26] = (char) (cArr3[41] ^ 'I');
            cArr3[17] = (char) (cArr3[20] ^ 5);
            cArr3[5] = (char) (cArr3[7] ^ 'a');
            cArr3[3] = (char) (cArr3[27] ^ '(');
            Logger.warn(logTag, new String(cArr3).intern().concat(String.valueOf(i)));
            return;
        }
        // This four-character label is the first argument of the length check, next to the value
        // and its 4096 limit.
        char[] cArr4 = new char[4];
        cArr4[3] = (char) (0xffff9484 ^ 0xffff94e0);
        cArr4[2] = (char) (cArr4[3] ^ 13);
        cArr4[0] = (char) (cArr4[2] ^ 6);
        cArr4[1] = (char) (cArr4[2] ^ 8);
        // Values failing the length check are replaced by an empty string.
        if (!ParamChecker.checkLength(new String(cArr4).intern(), str, 4096)) {
            // A zero-length array gives the empty string, so a failed check clears the stored id
            // instead of keeping an over-long value.
            char[] cArr5 = new char[0];
            str = new String(cArr5).intern();
        }
        // Reached only with a non-null config, and with either the original str or the empty
        // string.
        selectOperation.setAppId(str);
    }

    /**
     * Same flow as saveSetting, but the stored field is the user id. The log message, tag
     * characters and check label are built from their own arrays.
     */
    public void saveCache(int i, String str) {
        char[] cArr = new char[52];
        cArr[2] = (char) (0xffffab7b ^ 0xffffab3a);
        cArr[27] = (char) (cArr[2] ^ 20);
        cArr[50] = (char) (cArr[2] ^ '{');
        cArr[20] = (char) (cArr[27] ^ '8');
        cArr[26] = (char) (cArr[20] ^ 25);
        cArr[44] = (char) (cArr[26] ^ 16);
        cArr[31] = (char) (cArr[2] ^ 'i');
        cArr[41] = (char) (cArr[26] ^ 1);
        cArr[34] = (char) (cArr[20] ^ 4);
        cArr[14] = (char) (cArr[41] ^ 1);
        cArr[9] = (char) (cArr[2] ^ '\"');
        cArr[17] = (char) (cArr[14] ^ 23);
        cArr[6] = (char) (cArr[9] ^ 26);
        cArr[18] = (char) (cArr[50] ^ '_');
        cArr[19] = (char) (cArr[9] ^ '*');
        cArr[46] = (char) (cArr[31] ^ '|');
        cArr[24] = (char) (cArr[31] ^ '[');
        cArr[10] = (char) (cArr[34] ^ 26);
        cArr[8] = (char) (cArr[6] ^ 16);
        cArr[43] = (char) (cArr[50] ^ '_');
        cArr[36] = (char) (cArr[27] ^ 'u');
        cArr[29] = (char) (cArr[26] ^ 29);
        cArr[21] = (char) (cArr[10] ^ 3);
        cArr[45] = (char) (cArr[29] ^ 'G');
        cArr[16] = (char) (cArr[19] ^ '\'');
        cArr[32] = (char) (cArr[43] ^ 'L');
        cArr[23] = (char) (cArr[36] ^ 14);
        cArr[12] = (char) (cArr[2] ^ '/');
        cArr[37] = (char) (cArr[44] ^ 1);
        cArr[39] = (char) (cArr[10] ^ 22);
        cArr[33] = (char) (cArr[8] ^ 'I');
        cArr[3] = (char) (cArr[43] ^ 11);
        cArr[30] = (char) (cArr[41] ^ 17);
        cArr[25] = (char) (cArr[6] ^ 28);
        cArr[38] = (char) (cArr[39] ^ 29);
        cArr[22] = (char) (cArr[27] ^ '9');
        cArr[13] = (char) (cArr[25] ^ 22);
        cArr[48] = (char) (cArr[2] ^ 6);
        cArr[4] = (char) (cArr[34] ^ 8);
        cArr[11] = (char) (cArr[43] ^ ',');
        cArr[15] = (char) (cArr[11] ^ '(');
        cArr[42] = (char) (cArr[30] ^ 16);
        cArr[7] = (char) (cArr[23] ^ 90);
        cArr[49] = (char) (cArr[50] ^ 26);
        cArr[47] = (char) (cArr[39] ^ '$');
        cArr[5] = (char) (cArr[49] ^ 'L');
        cArr[51] = (char) (cArr[36] ^ 0);
        cArr[0] = (char) (cArr[47] ^ '\t');
        cArr[1] = (char) (cArr[17] ^ '\n');
        cArr[40] = (char) (cArr[30] ^ 7);
        cArr[28] = (char) (cArr[11] ^ '9');
        cArr[35] = (char) (cArr[8] ^ 26);
        // As in saveSetting, a null tag is appended as the text "null".
        String message = new StringBuilder(new String(cArr).intern()).append(this.tag).toString();
        char[] cArr2 = new char[6];
        cArr2[3] = (char) (0xffff82f9 ^ 0xffff82aa);
        cArr2[2] = (char) (cArr2[3] ^ ' ');
        cArr2[4] = (char) (cArr2[3] ^ '7');
        cArr2[5] = (char) (cArr2[4] ^ 15);
        cArr2[0] = (char) (cArr2[4] ^ '\f');
        cArr2[1] = (char) (cArr2[2] ^ 0x1e);
        String logTag = new String(cArr2).intern();
        Logger.info(logTag, message);
        // The lookup by index comes after the info log, so the call is logged even when i matches
        // no config.
        RequestConfig selectOperation = selectOperation(i);
        // No config for i: log the index and return, leaving every field untouched.
        if (selectOperation == null) {
            char[] cArr3 = new char[42];
            cArr3[19] = (char) (0xfffff377 ^ 0xfffff312);
            cArr3[20] = (char) (cArr3[19] ^ 1);
            cArr3[30] = (char) (cArr3[20] ^ 11);
            cArr3[1] = (char) (cArr3[30] ^ '\n');
            cArr3[16] = (char) (cArr3[30] ^ 3);
            cArr3[14] = (char) (cArr3[20] ^ 22);
            cArr3[39] = (char) (cArr3[16] ^ 76);
            cArr3[15] = (char) (cArr3[39] ^ 'E');
            cArr3[2] = (char) (cArr3[39] ^ 'T');
            cArr3[4] = (char) (cArr3[30] ^ 0x1f);
            cArr3[13] = (char) (cArr3[2] ^ 84);
            cArr3[7] = (char) (cArr3[15] ^ 77);
            cArr3[10] = (char) (cArr3[1] ^ 69);
            cArr3[34] = (char) (cArr3[7] ^ 6);
            cArr3[24] = (char) (cArr3[20] ^ '\n');
            cArr3[11] = (char) (cArr3[10] ^ 110);
            cArr3[0] = (char) (cArr3[30] ^ 0x1c);
            cArr3[25] = (char) (cArr3[16] ^ '\n');
            cArr3[18] = (char) (cArr3[20] ^ 16);
            cArr3[9] = (char) (cArr3[10] ^ 26);
            cArr3[41] = (char) (cArr3[25] ^ 'F');
            cArr3[31] = (char) (cArr3[16] ^ 25);
            cArr3[23] = (char) (cArr3[11] ^ '!');
            cArr3[27] = (char) (cArr3[20] ^ 3);
            cArr3[21] = (char) (cArr3[18] ^ 'T');
            cArr3[36] = (char) (cArr3[24] ^ 23);
            cArr3[35] = (char) (cArr3[7] ^ '\\');
            cArr3[6] = (char) (cArr3[16] ^ '\b');
            cArr3[40] = (char) (cArr3[13] ^ 26);
            cArr3[29] = (char) (cArr3[39] ^ 'F');
            cArr3[37] = (char) (cArr3[30] ^ 0x1f);
            cArr3[33] = (char) (cArr3[31] ^ 17);
            cArr3[28] = (char) (cArr3[30] ^ 0x4f);
            cArr3[26] = (char) (cArr3[13] ^ 73);
            cArr3[5] = (char) (cArr3[15] ^ '\f');
            cArr3[12] = (char) (cArr3[23] ^ 0);
            cArr3[8] = (char) (cArr3[10] ^ '\t');
            cArr3[17] = (char) (cArr3[28] ^ 'A');
            cArr3[3] = (char) (cArr3[6] ^ 0x31);
            cArr3[38] = (char) (cArr3[9] ^ 95);
            cArr3[22] = (char) (cArr3[3] ^ 54);
            cArr3[32] = (char) (cArr3[0] ^ 0x1d);
            Logger.warn(logTag, new String(cArr3).intern().concat(String.valueOf(i)));
            return;
        }
        // Only the label and the setter differ from saveSetting. The 4096 limit and the
        // empty-string fallback are identical.
        char[] cArr4 = new char[4];
        cArr4[2] = (char) (0x19c6 ^ 0x19af);
        cArr4[1] = (char) (cArr4[2] ^ 25);
        cArr4[3] = (char) (cArr4[1] ^ 20);
        cArr4[0] = (char) (cArr4[3] ^ 17);
        // Values failing the length check are replaced by an empty string.
        if (!ParamChecker.checkLength(new String(cArr4).intern(), str, 4096)) {
            char[] cArr5 = new char[0];
            str = new String(cArr5).intern();
        }
        // Reached only with a non-null config, storing either the original str or the empty
        // string.
        selectOperation.setUserId(str);
    }
}
