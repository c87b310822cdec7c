package com.huawei.hianalytics.report;
import android.text.TextUtils;

import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.core.common.logging.Logger2;

import java.util.LinkedHashMap;

/**
 * Checks a custom event's id and parameter map before handing it to AnalyticsReporter under this
 * instance's tag. Each outcome is logged under the same log tag.
 */
public class Router {

    /**
     * tag is read, never written, in this method. It labels both the log lines and the forwarded
     * event.
     */
    private String tag;

    // Validates the event id and forwards the event; an invalid map is dropped, an invalid id rejects the event.
    public void reportCustom(String str, LinkedHashMap<String, String> map) {
        char[] charArray = new char[58];
        charArray[24] = (char) (0x656f ^ 0x651a);
        charArray[57] = (char) (charArray[24] ^ 0x55);
        charArray[34] = (char) (charArray[57] ^ 0x4d);
        charArray[8] = (char) (charArray[57] ^ 0x49);
        charArray[39] = (char) (charArray[8] ^ 0x19);
        charArray[4] = (char) (charArray[24] ^ 0x14);
        charArray[35] = (char) (charArray[4] ^ 4);
        charArray[15] = (char) (charArray[8] ^ 8);
        charArray[52] = (char) (charArray[15] ^ 0x4f);
        charArray[43] = (char) (charArray[24] ^ 6);
        charArray[21] = (char) (charArray[35] ^ 0xb);
        charArray[40] = (char) (charArray[21] ^ 0x47);
        charArray[32] = (char) (charArray[34] ^ 0x23);
        charArray[17] = (char) (charArray[39] ^ 0x13);
        charArray[49] = (char) (charArray[34] ^ 0x18);
        charArray[3] = (char) (charArray[17] ^ 0xd);
        charArray[51] = (char) (charArray[32] ^ 0x2b);
        charArray[56] = (char) (charArray[43] ^ 0x49);
        charArray[42] = (char) (charArray[51] ^ 0xc);
        charArray[48] = (char) (charArray[3] ^ 0xd);
        charArray[25] = (char) (charArray[34] ^ 0x1e);
        charArray[7] = (char) (charArray[52] ^ 0x5a);
        charArray[53] = (char) (charArray[56] ^ 0x6e);
        charArray[37] = (char) (charArray[3] ^ 3);
        charArray[41] = (char) (charArray[49] ^ 0x55);
        charArray[30] = (char) (charArray[51] ^ 0);
        charArray[50] = (char) (charArray[40] ^ 0x5d);
        charArray[38] = (char) (charArray[17] ^ 2);
        charArray[16] = (char) (charArray[25] ^ 0x1d);
        charArray[9] = (char) (charArray[41] ^ 0x43);
        charArray[26] = (char) (charArray[8] ^ 0xc);
        charArray[14] = (char) (charArray[56] ^ 0x4e);
        charArray[31] = (char) (charArray[51] ^ 0x12);
        charArray[1] = (char) (charArray[14] ^ 0x1d);
        charArray[10] = (char) (charArray[49] ^ 6);
        charArray[11] = (char) (charArray[30] ^ 0x2c);
        charArray[12] = (char) (charArray[39] ^ 0x1e);
        charArray[44] = (char) (charArray[50] ^ 0x54);
        charArray[27] = (char) (charArray[25] ^ 0x5b);
        charArray[18] = (char) (charArray[15] ^ 4);
        charArray[5] = (char) (charArray[14] ^ 0x18);
        charArray[47] = (char) (charArray[32] ^ 0x2b);
        charArray[22] = (char) (charArray[17] ^ 0x33);
        charArray[45] = (char) (charArray[43] ^ 0x16);
        charArray[19] = (char) (charArray[51] ^ 0x4b);
        charArray[28] = (char) (charArray[44] ^ 0x56);
        charArray[2] = (char) (charArray[7] ^ 0x35);
        charArray[20] = (char) (charArray[17] ^ 0xc);
        charArray[13] = (char) (charArray[15] ^ 0x12);
        charArray[23] = (char) (charArray[16] ^ 0xf);
        charArray[46] = (char) (charArray[12] ^ 0x16);
        charArray[6] = (char) (charArray[8] ^ 0x10);
        charArray[29] = (char) (charArray[10] ^ 0x1a);
        charArray[36] = (char) (charArray[27] ^ 4);
        charArray[55] = (char) (charArray[35] ^ 0x22);
        charArray[0] = (char) (charArray[53] ^ 0x1c);
        charArray[54] = (char) (charArray[48] ^ 0x22);
        charArray[33] = (char) (charArray[12] ^ 0xf);
        // intern() returns the canonical instance of the text, so repeated calls share one String
        // rather than keeping equal copies.
        String intern = new String(charArray).intern();
        StringBuilder sb = new StringBuilder(intern);
        // tag is appended to every message here and in the warnings, and it is also passed to
        // onSessionEvent. If it is null, StringBuilder.append writes the text "null" and does not
        // throw.
        sb.append(this.tag);
        String sb2 = sb.toString();
        char[] charArray2 = new char[6];
        // Both operands have the same upper bits, which cancel. The cast to char then keeps only
        // the low 16 bits, so the result is an ordinary character.
        charArray2[4] = (char) (0xfffffdc5 ^ 0xfffffda1);
        charArray2[1] = (char) (charArray2[4] ^ 9);
        charArray2[5] = (char) (charArray2[1] ^ 6);
        charArray2[2] = (char) (charArray2[1] ^ 0x1e);
        charArray2[3] = (char) (charArray2[2] ^ 0x20);
        charArray2[0] = (char) (charArray2[2] ^ 0x1b);
        String intern2 = new String(charArray2).intern();
        // intern2 is the first argument of every Logger2 call in this method, so the info line and
        // all three warnings share it. The start of every event attempt is logged before any check
        // runs.
        Logger2.info(intern2, sb2);
        // When hasData(0) is false, the event is dropped after a warning. This happens before the
        // id or the map is looked at, so not even a valid event is forwarded.
        if (!hasData(0)) {
            char[] charArray3 = new char[56];
            charArray3[51] = (char) (0xffff8036 ^ 0xffff8062);
            charArray3[4] = (char) (charArray3[51] ^ 0x21);
            charArray3[19] = (char) (charArray3[4] ^ 0x55);
            charArray3[29] = (char) (charArray3[4] ^ 0x1d);
            charArray3[18] = (char) (charArray3[4] ^ 0x1e);
            charArray3[39] = (char) (charArray3[18] ^ 9);
            charArray3[12] = (char) (charArray3[29] ^ 0x24);
            charArray3[11] = (char) (charArray3[39] ^ 0x30);
            charArray3[21] = (char) (charArray3[4] ^ 0x14);
            charArray3[6] = (char) (charArray3[11] ^ 0x37);
            charArray3[34] = (char) (charArray3[29] ^ 0x1f);
            charArray3[43] = (char) (charArray3[34] ^ 0x12);
            charArray3[45] = (char) (charArray3[29] ^ 7);
            charArray3[27] = (char) (charArray3[12] ^ 0x23);
            charArray3[48] = (char) (charArray3[19] ^ 0x45);
            charArray3[37] = (char) (charArray3[18] ^ 7);
            charArray3[5] = (char) (charArray3[4] ^ 6);
            charArray3[41] = (char) (charArray3[18] ^ 0x4b);
            charArray3[25] = (char) (charArray3[43] ^ 0x45);
            charArray3[44] = (char) (charArray3[27] ^ 0xc);
            charArray3[1] = (char) (charArray3[19] ^ 0x4e);
            charArray3[13] = (char) (charArray3[6] ^ 0x45);
            charArray3[2] = (char) (charArray3[27] ^ 0x3f);
            charArray3[24] = (char) (charArray3[1] ^ 0x40);
            charArray3[42] = (char) (charArray3[5] ^ 1);
            charArray3[50] = (char) (charArray3[25] ^ 0xe);
            charArray3[30] = (char) (charArray3[24] ^ 0x47);
            charArray3[54] = (char) (charArray3[48] ^ 0x5f);
            charArray3[47] = (char) (charArray3[4] ^ 0x11);
            charArray3[31] = (char) (charArray3[25] ^ 0x4e);
            charArray3[20] = (char) (charArray3[25] ^ 0x46);
            charArray3[7] = (char) (charArray3[11] ^ 0x7a);
            charArray3[52] = (char) (charArray3[42] ^ 0x33);
            charArray3[22] = (char) (charArray3[43] ^ 0xc);
            charArray3[9] = (char) (charArray3[27] ^ 0x4f);
            charArray3[26] = (char) (charArray3[43] ^ 0x2b);
            charArray3[15] = (char) (charArray3[37] ^ 4);
            charArray3[17] = (char) (charArray3[13] ^ 0x43);
            charArray3[3] = (char) (charArray3[27] ^ 0xe);
            charArray3[35] = (char) (charArray3[12] ^ 0x25);
            charArray3[53] = (char) (charArray3[31] ^ 0x29);
            charArray3[10] = (char) (charArray3[47] ^ 0x31);
            charArray3[28] = (char) (charArray3[42] ^ 6);
            charArray3[16] = (char) (charArray3[12] ^ 0x29);
            charArray3[14] = (char) (charArray3[24] ^ 0x4d);
            charArray3[8] = (char) (charArray3[39] ^ 0x4b);
            charArray3[36] = (char) (charArray3[2] ^ 0x3c);
            charArray3[23] = (char) (charArray3[43] ^ 9);
            charArray3[55] = (char) (charArray3[20] ^ 0x46);
            charArray3[33] = (char) (charArray3[19] ^ 0);
            charArray3[49] = (char) (charArray3[17] ^ 7);
            charArray3[0] = (char) (charArray3[25] ^ 0x4f);
            charArray3[38] = (char) (charArray3[3] ^ 0x41);
            charArray3[46] = (char) (charArray3[12] ^ 0x3e);
            charArray3[32] = (char) (charArray3[18] ^ 0xc);
            charArray3[40] = (char) (charArray3[48] ^ 0);
            String intern3 = new String(charArray3).intern();
            StringBuilder sb3 = new StringBuilder(intern3);
            sb3.append(this.tag);
            // This is the only exit on the hasData path. It returns before the id and map checks,
            // so neither of them is logged for this case.
            Logger2.warn(intern2, sb3.toString());
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty. Either one goes straight to the
        // rejection warning without calling checkPattern.
        if (!TextUtils.isEmpty(str)) {
            // Builds the first two arguments for checkPattern in the same way as the log texts:
            // each array element depends on one assigned before it. The arrays are sized exactly
            // to their text, 8 and 31 characters.
            char[] charArray4 = new char[8];
            charArray4[7] = (char) (0xffff8493 ^ 0xffff84f6);
            charArray4[1] = (char) (charArray4[7] ^ 0xc);
            charArray4[5] = (char) (charArray4[7] ^ 4);
            charArray4[4] = (char) (charArray4[7] ^ 0x2b);
            charArray4[6] = (char) (charArray4[7] ^ 8);
            charArray4[2] = (char) (charArray4[6] ^ 8);
            charArray4[0] = (char) (charArray4[2] ^ 0x13);
            charArray4[3] = (char) (charArray4[6] ^ 0x1a);
            String intern4 = new String(charArray4).intern();
            char[] charArray5 = new char[31];
            charArray5[13] = (char) (0xffffc9da ^ 0xffffc99b);
            charArray5[26] = (char) (charArray5[13] ^ 0x6d);
            charArray5[9] = (char) (charArray5[26] ^ 0x77);
            charArray5[21] = (char) (charArray5[13] ^ 0x1e);
            charArray5[22] = (char) (charArray5[21] ^ 0x72);
            charArray5[11] = (char) (charArray5[9] ^ 0x76);
            charArray5[4] = (char) (charArray5[11] ^ 0x6c);
            charArray5[5] = (char) (charArray5[4] ^ 0x6c);
            charArray5[7] = (char) (charArray5[5] ^ 0x72);
            charArray5[16] = (char) (charArray5[4] ^ 0x71);
            charArray5[23] = (char) (charArray5[4] ^ 0x1c);
            charArray5[29] = (char) (charArray5[26] ^ 0x19);
            charArray5[6] = (char) (charArray5[4] ^ 0x1b);
            charArray5[20] = (char) (charArray5[16] ^ 0x10);
            charArray5[0] = (char) (charArray5[5] ^ 0x76);
            charArray5[1] = (char) (charArray5[5] ^ 0x4c);
            charArray5[2] = (char) (charArray5[9] ^ 0x76);
            charArray5[28] = (char) (charArray5[1] ^ 0x54);
            charArray5[27] = (char) (charArray5[23] ^ 0x6f);
            charArray5[25] = (char) (charArray5[4] ^ 0x71);
            charArray5[24] = (char) (charArray5[1] ^ 0x1a);
            charArray5[19] = (char) (charArray5[1] ^ 0x4f);
            charArray5[8] = (char) (charArray5[13] ^ 0x1c);
            charArray5[14] = (char) (charArray5[7] ^ 0x72);
            charArray5[17] = (char) (charArray5[27] ^ 0x1f);
            charArray5[3] = (char) (charArray5[20] ^ 0x5a);
            charArray5[10] = (char) (charArray5[11] ^ 0x4c);
            charArray5[12] = (char) (charArray5[20] ^ 0x5a);
            charArray5[18] = (char) (charArray5[1] ^ 0x58);
            charArray5[15] = (char) (charArray5[11] ^ 0x77);
            charArray5[30] = (char) (charArray5[13] ^ 0x3c);
            // Only the boolean result is used. False sends control to the rejection warning after
            // this block, the same path as an empty id.
            if (ParamChecker.checkPattern(intern4, str, new String(charArray5).intern())) {
                // A map that fails logMapSize does not stop the event. A warning is logged and the
                // event is sent with a null map, so a valid id is never lost because of its
                // parameters. Reassigning the parameter affects only this call.
                if (!ParamChecker.logMapSize(map)) {
                    char[] charArray6 = new char[50];
                    charArray6[34] = (char) (0xffff89eb ^ 0xffff8989);
                    charArray6[7] = (char) (charArray6[34] ^ 0x4a);
                    charArray6[23] = (char) (charArray6[34] ^ 0x34);
                    charArray6[16] = (char) (charArray6[7] ^ 0x5c);
                    charArray6[3] = (char) (charArray6[16] ^ 0x15);
                    charArray6[44] = (char) (charArray6[3] ^ 0x4f);
                    charArray6[22] = (char) (charArray6[7] ^ 0x58);
                    charArray6[36] = (char) (charArray6[34] ^ 0x42);
                    charArray6[15] = (char) (charArray6[3] ^ 4);
                    charArray6[32] = (char) (charArray6[15] ^ 9);
                    charArray6[26] = (char) (charArray6[16] ^ 1);
                    charArray6[17] = (char) (charArray6[26] ^ 0x10);
                    charArray6[24] = (char) (charArray6[36] ^ 0x41);
                    charArray6[21] = (char) (charArray6[16] ^ 0x15);
                    charArray6[13] = (char) (charArray6[22] ^ 0x11);
                    charArray6[42] = (char) (charArray6[16] ^ 0x11);
                    charArray6[35] = (char) (charArray6[36] ^ 0x45);
                    charArray6[37] = (char) (charArray6[7] ^ 0x4b);
                    charArray6[46] = (char) (charArray6[35] ^ 0x24);
                    charArray6[40] = (char) (charArray6[17] ^ 4);
                    charArray6[11] = (char) (charArray6[16] ^ 0x15);
                    charArray6[49] = (char) (charArray6[21] ^ 0x41);
                    charArray6[33] = (char) (charArray6[34] ^ 0x42);
                    charArray6[28] = (char) (charArray6[40] ^ 0x41);
                    charArray6[48] = (char) (charArray6[21] ^ 0x5b);
                    charArray6[47] = (char) (charArray6[24] ^ 0x26);
                    charArray6[1] = (char) (charArray6[3] ^ 0xf);
                    charArray6[27] = (char) (charArray6[15] ^ 0);
                    charArray6[31] = (char) (charArray6[32] ^ 0);
                    charArray6[4] = (char) (charArray6[48] ^ 0x4f);
                    charArray6[2] = (char) (charArray6[36] ^ 0x70);
                    charArray6[19] = (char) (charArray6[44] ^ 0xe);
                    charArray6[30] = (char) (charArray6[44] ^ 0x47);
                    charArray6[20] = (char) (charArray6[3] ^ 0xc);
                    charArray6[41] = (char) (charArray6[33] ^ 0x52);
                    charArray6[5] = (char) (charArray6[46] ^ 0x32);
                    charArray6[6] = (char) (charArray6[30] ^ 0xc);
                    charArray6[39] = (char) (charArray6[24] ^ 4);
                    charArray6[29] = (char) (charArray6[27] ^ 0x12);
                    charArray6[18] = (char) (charArray6[30] ^ 0x1b);
                    charArray6[0] = (char) (charArray6[40] ^ 0xe);
                    charArray6[9] = (char) (charArray6[32] ^ 0x4c);
                    charArray6[10] = (char) (charArray6[6] ^ 0x15);
                    charArray6[38] = (char) (charArray6[30] ^ 5);
                    charArray6[8] = (char) (charArray6[26] ^ 0x5c);
                    charArray6[45] = (char) (charArray6[29] ^ 0x23);
                    charArray6[12] = (char) (charArray6[47] ^ 0x35);
                    charArray6[14] = (char) (charArray6[11] ^ 0xc);
                    charArray6[43] = (char) (charArray6[3] ^ 5);
                    charArray6[25] = (char) (charArray6[16] ^ 0x18);
                    String intern5 = new String(charArray6).intern();
                    StringBuilder sb4 = new StringBuilder(intern5);
                    sb4.append(this.tag);
                    Logger2.warn(intern2, sb4.toString());
                    map = null;
                }
                // This is reached only when the id is non-empty and passes checkPattern. The map
                // may be null here, either because the caller passed null or because the size
                // check discarded it.
                AnalyticsReporter.getInstance().onSessionEvent(this.tag, str, map);
                // Without this return, an accepted event would fall through and also log the
                // rejection warning below.
                return;
            }
        }
        // Reached when the id is null, empty or fails checkPattern. Only a warning is logged and
        // nothing is forwarded, so the map is never examined in this case.
        char[] charArray7 = new char[74];
        charArray7[38] = (char) (0xffff8866 ^ 0xffff880f);
        charArray7[13] = (char) (charArray7[38] ^ 8);
        charArray7[59] = (char) (charArray7[38] ^ 0x49);
        charArray7[32] = (char) (charArray7[13] ^ 8);
        charArray7[39] = (char) (charArray7[59] ^ 0x4c);
        charArray7[10] = (char) (charArray7[39] ^ 0x1c);
        charArray7[6] = (char) (charArray7[59] ^ 0x45);
        charArray7[67] = (char) (charArray7[6] ^ 1);
        charArray7[42] = (char) (charArray7[38] ^ 0x47);
        charArray7[63] = (char) (charArray7[10] ^ 0x1f);
        charArray7[65] = (char) (charArray7[13] ^ 5);
        charArray7[34] = (char) (charArray7[39] ^ 0x15);
        charArray7[52] = (char) (charArray7[65] ^ 0x13);
        charArray7[72] = (char) (charArray7[42] ^ 0x14);
        charArray7[69] = (char) (charArray7[38] ^ 0x3d);
        charArray7[3] = (char) (charArray7[13] ^ 0);
        charArray7[58] = (char) (charArray7[69] ^ 0x31);
        charArray7[68] = (char) (charArray7[67] ^ 0x4a);
        charArray7[2] = (char) (charArray7[63] ^ 0x3f);
        charArray7[36] = (char) (charArray7[65] ^ 2);
        charArray7[17] = (char) (charArray7[65] ^ 1);
        charArray7[35] = (char) (charArray7[63] ^ 0x4f);
        charArray7[50] = (char) (charArray7[69] ^ 0x33);
        charArray7[5] = (char) (charArray7[36] ^ 0x15);
        charArray7[30] = (char) (charArray7[10] ^ 0x15);
        charArray7[18] = (char) (charArray7[32] ^ 0x1b);
        charArray7[71] = (char) (charArray7[3] ^ 0x26);
        charArray7[60] = (char) (charArray7[39] ^ 0x1e);
        charArray7[29] = (char) (charArray7[32] ^ 0x1f);
        charArray7[4] = (char) (charArray7[10] ^ 5);
        charArray7[24] = (char) (charArray7[4] ^ 0x3b);
        charArray7[41] = (char) (charArray7[18] ^ 0x16);
        charArray7[8] = (char) (charArray7[4] ^ 0x5c);
        charArray7[28] = (char) (charArray7[71] ^ 0x67);
        charArray7[33] = (char) (charArray7[17] ^ 3);
        charArray7[15] = (char) (charArray7[72] ^ 0x5f);
        charArray7[49] = (char) (charArray7[28] ^ 0x4e);
        charArray7[0] = (char) (charArray7[3] ^ 0xe);
        charArray7[70] = (char) (charArray7[28] ^ 0x61);
        charArray7[45] = (char) (charArray7[38] ^ 6);
        charArray7[40] = (char) (charArray7[45] ^ 0xa);
        charArray7[37] = (char) (charArray7[39] ^ 0xd);
        charArray7[19] = (char) (charArray7[60] ^ 0x52);
        charArray7[1] = (char) (charArray7[8] ^ 0x47);
        charArray7[47] = (char) (charArray7[34] ^ 0x11);
        charArray7[62] = (char) (charArray7[52] ^ 0x14);
        charArray7[23] = (char) (charArray7[72] ^ 0x4d);
        charArray7[55] = (char) (charArray7[70] ^ 0x2d);
        charArray7[16] = (char) (charArray7[52] ^ 3);
        charArray7[26] = (char) (charArray7[39] ^ 1);
        charArray7[73] = (char) (charArray7[60] ^ 0x52);
        charArray7[46] = (char) (charArray7[10] ^ 4);
        charArray7[22] = (char) (charArray7[35] ^ 0x45);
        charArray7[11] = (char) (charArray7[52] ^ 0x16);
        charArray7[56] = (char) (charArray7[37] ^ 0x41);
        charArray7[64] = (char) (charArray7[63] ^ 0x1d);
        charArray7[53] = (char) (charArray7[63] ^ 6);
        charArray7[43] = (char) (charArray7[19] ^ 0);
        charArray7[12] = (char) (charArray7[32] ^ 0x1b);
        charArray7[9] = (char) (charArray7[42] ^ 0xe);
        charArray7[21] = (char) (charArray7[38] ^ 0);
        charArray7[25] = (char) (charArray7[63] ^ 0xe);
        charArray7[31] = (char) (charArray7[67] ^ 0x16);
        charArray7[20] = (char) (charArray7[73] ^ 0x56);
        charArray7[27] = (char) (charArray7[11] ^ 4);
        charArray7[44] = (char) (charArray7[49] ^ 0x20);
        charArray7[51] = (char) (charArray7[36] ^ 0x46);
        charArray7[57] = (char) (charArray7[63] ^ 0xd);
        charArray7[54] = (char) (charArray7[64] ^ 0x1e);
        charArray7[14] = (char) (charArray7[23] ^ 0x1a);
        charArray7[66] = (char) (charArray7[23] ^ 0x12);
        charArray7[48] = (char) (charArray7[62] ^ 0xa);
        charArray7[61] = (char) (charArray7[41] ^ 1);
        charArray7[7] = (char) (charArray7[48] ^ 0x41);
        String intern6 = new String(charArray7).intern();
        StringBuilder sb5 = new StringBuilder(intern6);
        sb5.append(this.tag);
        Logger2.warn(intern2, sb5.toString());
    }
}
