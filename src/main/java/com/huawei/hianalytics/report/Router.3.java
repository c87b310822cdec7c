package com.huawei.hianalytics.report;

import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.framework.common.logging.Logger;

import java.util.LinkedHashMap;

/**
 * Forwards events for one tag to the AnalyticsReporter singleton, after checking the name and the
 * parameter map.
 */
public class Router {
    private String tag;

    /**
     * The event reaches AnalyticsReporter only when str passes the length check and hasData(i) is
     * true. Otherwise it is only logged as a warning and dropped, without any exception.
     */
    public void recordEvent(int i, String str, LinkedHashMap<String, String> linkedHashMap) {
        Object[] args = {this.tag, i};
        // Each char below is XORed from an entry assigned earlier, so these assignments must keep
        // their order. Moving one ahead of its source reads a still-zero char and changes every
        // entry derived from it.
        char[] cArr = new char[6];
        cArr[3] = (char) (0xffffeb54 ^ 0xffffeb07);
        cArr[0] = (char) (cArr[3] ^ 0x3b);
        cArr[1] = (char) (cArr[0] ^ 5);
        cArr[4] = (char) (cArr[3] ^ 0x37);
        cArr[5] = (char) (cArr[1] ^ 6);
        cArr[2] = (char) (cArr[4] ^ 0x17);
        // str2 is the log tag for all three log calls in this method.
        String str2 = new String(cArr).intern();
        char[] cArr2 = new char[63];
        cArr2[6] = (char) (0x6b7b ^ 0x6b02);
        cArr2[22] = (char) (cArr2[6] ^ 0x2a);
        cArr2[16] = (char) (cArr2[22] ^ 0x3d);
        cArr2[14] = (char) (cArr2[6] ^ 0xd);
        cArr2[53] = (char) (cArr2[22] ^ 0x20);
        cArr2[26] = (char) (cArr2[16] ^ 0xf);
        cArr2[4] = (char) (cArr2[6] ^ 0x18);
        cArr2[3] = (char) (cArr2[26] ^ 0xf);
        cArr2[19] = (char) (cArr2[53] ^ 0x5d);
        cArr2[11] = (char) (cArr2[53] ^ 0x3a);
        cArr2[59] = (char) (cArr2[26] ^ 0x5b);
        cArr2[29] = (char) (cArr2[14] ^ 2);
        cArr2[45] = (char) (cArr2[3] ^ 0xb);
        cArr2[57] = (char) (cArr2[3] ^ 0x3e);
        cArr2[36] = (char) (cArr2[6] ^ 0x10);
        cArr2[12] = (char) (cArr2[16] ^ 0);
        cArr2[43] = (char) (cArr2[22] ^ 0x26);
        cArr2[8] = (char) (cArr2[6] ^ 0x10);
        cArr2[5] = (char) (cArr2[14] ^ 0x18);
        cArr2[18] = (char) (cArr2[19] ^ 0x4b);
        cArr2[32] = (char) (cArr2[6] ^ 0xd);
        cArr2[2] = (char) (cArr2[12] ^ 0x2f);
        cArr2[51] = (char) (cArr2[22] ^ 0x73);
        cArr2[7] = (char) (cArr2[3] ^ 0x1a);
        cArr2[38] = (char) (cArr2[22] ^ 0x73);
        cArr2[27] = (char) (cArr2[43] ^ 0x18);
        cArr2[58] = (char) (cArr2[3] ^ 0x2b);
        cArr2[44] = (char) (cArr2[53] ^ 7);
        cArr2[33] = (char) (cArr2[19] ^ 6);
        cArr2[15] = (char) (cArr2[11] ^ 0x28);
        cArr2[21] = (char) (cArr2[15] ^ 0xf);
        cArr2[31] = (char) (cArr2[29] ^ 0x18);
        cArr2[40] = (char) (cArr2[18] ^ 0x1d);
        cArr2[52] = (char) (cArr2[57] ^ 0x75);
        cArr2[1] = (char) (cArr2[27] ^ 4);
        cArr2[13] = (char) (cArr2[8] ^ 0x1a);
        cArr2[48] = (char) (cArr2[1] ^ 0x28);
        cArr2[41] = (char) (cArr2[29] ^ 0x13);
        cArr2[47] = (char) (cArr2[12] ^ 0x3a);
        cArr2[46] = (char) (cArr2[26] ^ 0x4f);
        cArr2[35] = (char) (cArr2[59] ^ 0x1a);
        cArr2[39] = (char) (cArr2[12] ^ 0xb);
        cArr2[30] = (char) (cArr2[51] ^ 0x45);
        cArr2[49] = (char) (cArr2[6] ^ 0x3e);
        cArr2[42] = (char) (cArr2[53] ^ 0x10);
        cArr2[50] = (char) (cArr2[44] ^ 0x4e);
        cArr2[17] = (char) (cArr2[30] ^ 6);
        cArr2[37] = (char) (cArr2[38] ^ 0x53);
        cArr2[54] = (char) (cArr2[51] ^ 0xc);
        cArr2[10] = (char) (cArr2[54] ^ 0x5f);
        cArr2[23] = (char) (cArr2[26] ^ 0x15);
        cArr2[61] = (char) (cArr2[3] ^ 0x4b);
        cArr2[34] = (char) (cArr2[61] ^ 0xc);
        cArr2[55] = (char) (cArr2[30] ^ 0x31);
        cArr2[20] = (char) (cArr2[36] ^ 6);
        cArr2[25] = (char) (cArr2[10] ^ 0x16);
        cArr2[24] = (char) (cArr2[45] ^ 0x17);
        cArr2[28] = (char) (cArr2[17] ^ 0x26);
        cArr2[62] = (char) (cArr2[17] ^ 7);
        cArr2[0] = (char) (cArr2[25] ^ 0x2d);
        cArr2[60] = (char) (cArr2[40] ^ 0x58);
        cArr2[56] = (char) (cArr2[50] ^ 0x63);
        cArr2[9] = (char) (cArr2[0] ^ 0x2b);
        // This runs before any check, so every call is logged, including those rejected below.
        Logger.info(str2, new String(cArr2).intern(), args);
        boolean isLengthExceeded = ParamChecker.isLengthExceeded(str);
        // Same ordering rule as above: every entry depends on one set before it.
        char[] cArr3 = new char[8];
        cArr3[0] = (char) (0xffff8447 ^ 0xffff846b);
        cArr3[5] = (char) (cArr3[0] ^ 0x69);
        cArr3[3] = (char) (cArr3[5] ^ 0x1c);
        cArr3[7] = (char) (cArr3[0] ^ 0xc);
        cArr3[4] = (char) (cArr3[5] ^ 0x15);
        cArr3[6] = (char) (cArr3[4] ^ 0x6a);
        cArr3[1] = (char) (cArr3[5] ^ 0x65);
        cArr3[2] = (char) (cArr3[5] ^ 0x11);
        // Built before the branch because both warnings put str4 between the tag and the event id.
        String str4 = new String(cArr3).intern();
        // && short-circuits, so hasData is not called when the length check already failed.
        if (!isLengthExceeded && hasData(i)) {
            // A map that fails the check is dropped and the event is reported without it
            if (!ParamChecker.logMapSize(linkedHashMap)) {
                // Same ordering rule as above: every entry depends on one set before it.
                char[] cArr4 = new char[56];
                cArr4[45] = (char) (0x64a2 ^ 0x64c7);
                cArr4[6] = (char) (cArr4[45] ^ 4);
                cArr4[2] = (char) (cArr4[6] ^ 0x32);
                cArr4[24] = (char) (cArr4[2] ^ 0x21);
                cArr4[3] = (char) (cArr4[24] ^ 6);
                cArr4[41] = (char) (cArr4[24] ^ 0x17);
                cArr4[32] = (char) (cArr4[41] ^ 0x10);
                cArr4[31] = (char) (cArr4[24] ^ 0x1e);
                cArr4[9] = (char) (cArr4[6] ^ 0x17);
                cArr4[13] = (char) (cArr4[45] ^ 0x4d);
                cArr4[54] = (char) (cArr4[6] ^ 0x5b);
                cArr4[49] = (char) (cArr4[3] ^ 0x10);
                cArr4[25] = (char) (cArr4[6] ^ 0x41);
                cArr4[0] = (char) (cArr4[2] ^ 0x3c);
                cArr4[35] = (char) (cArr4[31] ^ 0x1b);
                cArr4[23] = (char) (cArr4[25] ^ 0x45);
                cArr4[11] = (char) (cArr4[54] ^ 0x54);
                cArr4[27] = (char) (cArr4[2] ^ 0x32);
                cArr4[17] = (char) (cArr4[32] ^ 0x14);
                cArr4[30] = (char) (cArr4[3] ^ 0x15);
                cArr4[12] = (char) (cArr4[11] ^ 0x1a);
                cArr4[36] = (char) (cArr4[27] ^ 8);
                cArr4[7] = (char) (cArr4[45] ^ 8);
                cArr4[1] = (char) (cArr4[27] ^ 0xf);
                cArr4[18] = (char) (cArr4[54] ^ 0x48);
                cArr4[48] = (char) (cArr4[24] ^ 0x17);
                cArr4[33] = (char) (cArr4[48] ^ 0);
                cArr4[19] = (char) (cArr4[25] ^ 0x41);
                cArr4[42] = (char) (cArr4[30] ^ 0x41);
                cArr4[44] = (char) (cArr4[27] ^ 0xd);
                cArr4[16] = (char) (cArr4[30] ^ 0x11);
                cArr4[38] = (char) (cArr4[41] ^ 9);
                cArr4[10] = (char) (cArr4[44] ^ 9);
                cArr4[34] = (char) (cArr4[12] ^ 0x54);
                cArr4[29] = (char) (cArr4[25] ^ 0x76);
                cArr4[55] = (char) (cArr4[7] ^ 0x4d);
                cArr4[53] = (char) (cArr4[31] ^ 0x2b);
                cArr4[40] = (char) (cArr4[49] ^ 6);
                cArr4[50] = (char) (cArr4[6] ^ 0x4f);
                cArr4[14] = (char) (cArr4[3] ^ 0x5d);
                cArr4[46] = (char) (cArr4[41] ^ 4);
                cArr4[52] = (char) (cArr4[13] ^ 0x69);
                cArr4[37] = (char) (cArr4[10] ^ 9);
                cArr4[20] = (char) (cArr4[52] ^ 0x2c);
                cArr4[26] = (char) (cArr4[30] ^ 0xc);
                cArr4[15] = (char) (cArr4[36] ^ 0x49);
                cArr4[43] = (char) (cArr4[54] ^ 0x59);
                cArr4[21] = (char) (cArr4[1] ^ 0xb);
                cArr4[51] = (char) (cArr4[53] ^ 0x13);
                cArr4[22] = (char) (cArr4[6] ^ 0x15);
                cArr4[5] = (char) (cArr4[37] ^ 9);
                cArr4[39] = (char) (cArr4[7] ^ 0x4d);
                cArr4[47] = (char) (cArr4[3] ^ 6);
                cArr4[28] = (char) (cArr4[37] ^ 0x1c);
                cArr4[4] = (char) (cArr4[25] ^ 0x52);
                cArr4[8] = (char) (cArr4[45] ^ 0x20);
                String str5 = new String(cArr4).intern();
                // The warning carries the tag and the event id, so the dropped map can be traced
                // to its event.
                Logger.warn(str2, str5 + this.tag + str4 + i);
                // This only rebinds the parameter. The caller's map is neither cleared nor
                // changed.
                linkedHashMap = null;
            }
            // linkedHashMap may be null here when the map check failed. The return keeps an
            // accepted event from reaching the rejection warning below.
            AnalyticsReporter.getInstance().onEventWithTime(this.tag, i, str, linkedHashMap);
            return;
        }
        // Reached only when the length check or hasData rejected the event. Nothing is forwarded
        // on this path. Same ordering rule as above: every entry depends on one set before it.
        char[] cArr5 = new char[69];
        cArr5[46] = (char) (0xffff8cc2 ^ 0xffff8ce2);
        cArr5[14] = (char) (cArr5[46] ^ 9);
        cArr5[67] = (char) (cArr5[14] ^ 0x13);
        cArr5[41] = (char) (cArr5[14] ^ 0x5d);
        cArr5[18] = (char) (cArr5[41] ^ 6);
        cArr5[13] = (char) (cArr5[41] ^ 0x5c);
        cArr5[58] = (char) (cArr5[41] ^ 0x1b);
        cArr5[60] = (char) (cArr5[18] ^ 0x16);
        cArr5[21] = (char) (cArr5[58] ^ 0xa);
        cArr5[17] = (char) (cArr5[18] ^ 0x13);
        cArr5[8] = (char) (cArr5[17] ^ 0x24);
        cArr5[49] = (char) (cArr5[67] ^ 0x56);
        cArr5[19] = (char) (cArr5[49] ^ 0xd);
        cArr5[68] = (char) (cArr5[13] ^ 8);
        cArr5[51] = (char) (cArr5[58] ^ 0x4f);
        cArr5[5] = (char) (cArr5[46] ^ 0x45);
        cArr5[64] = (char) (cArr5[41] ^ 0x20);
        cArr5[29] = (char) (cArr5[17] ^ 4);
        cArr5[1] = (char) (cArr5[8] ^ 0x2b);
        cArr5[30] = (char) (cArr5[46] ^ 0x43);
        cArr5[38] = (char) (cArr5[46] ^ 0);
        cArr5[9] = (char) (cArr5[49] ^ 0x1a);
        cArr5[31] = (char) (cArr5[13] ^ 0x43);
        cArr5[57] = (char) (cArr5[19] ^ 2);
        cArr5[7] = (char) (cArr5[68] ^ 0x4d);
        cArr5[24] = (char) (cArr5[21] ^ 0x17);
        cArr5[56] = (char) (cArr5[31] ^ 0xe);
        cArr5[37] = (char) (cArr5[21] ^ 0x4b);
        cArr5[34] = (char) (cArr5[17] ^ 0);
        cArr5[22] = (char) (cArr5[51] ^ 0x54);
        cArr5[20] = (char) (cArr5[13] ^ 0x45);
        cArr5[44] = (char) (cArr5[7] ^ 3);
        cArr5[26] = (char) (cArr5[21] ^ 0x45);
        cArr5[33] = (char) (cArr5[17] ^ 7);
        cArr5[11] = (char) (cArr5[13] ^ 0x46);
        cArr5[35] = (char) (cArr5[64] ^ 0x3d);
        cArr5[15] = (char) (cArr5[14] ^ 9);
        cArr5[32] = (char) (cArr5[51] ^ 0);
        cArr5[0] = (char) (cArr5[29] ^ 0xa);
        cArr5[47] = (char) (cArr5[15] ^ 0x57);
        cArr5[28] = (char) (cArr5[58] ^ 7);
        cArr5[4] = (char) (cArr5[9] ^ 4);
        cArr5[12] = (char) (cArr5[37] ^ 0x5a);
        cArr5[53] = (char) (cArr5[26] ^ 0x45);
        cArr5[62] = (char) (cArr5[7] ^ 9);
        cArr5[63] = (char) (cArr5[38] ^ 0xe);
        cArr5[50] = (char) (cArr5[26] ^ 0x4c);
        cArr5[59] = (char) (cArr5[44] ^ 0x1c);
        cArr5[55] = (char) (cArr5[33] ^ 0x14);
        cArr5[45] = (char) (cArr5[58] ^ 8);
        cArr5[48] = (char) (cArr5[28] ^ 1);
        cArr5[2] = (char) (cArr5[9] ^ 0x25);
        cArr5[54] = (char) (cArr5[32] ^ 0);
        cArr5[23] = (char) (cArr5[4] ^ 0x17);
        cArr5[65] = (char) (cArr5[63] ^ 0x6f);
        cArr5[10] = (char) (cArr5[57] ^ 6);
        cArr5[27] = (char) (cArr5[48] ^ 0xa);
        cArr5[40] = (char) (cArr5[26] ^ 0x4f);
        cArr5[36] = (char) (cArr5[32] ^ 0x4c);
        cArr5[3] = (char) (cArr5[45] ^ 0x13);
        cArr5[52] = (char) (cArr5[62] ^ 6);
        cArr5[39] = (char) (cArr5[5] ^ 0x2b);
        cArr5[42] = (char) (cArr5[37] ^ 0x46);
        cArr5[61] = (char) (cArr5[22] ^ 0x11);
        cArr5[43] = (char) (cArr5[41] ^ 0x1d);
        cArr5[6] = (char) (cArr5[11] ^ 0xf);
        cArr5[25] = (char) (cArr5[50] ^ 0x1f);
        cArr5[16] = (char) (cArr5[18] ^ 2);
        cArr5[66] = (char) (cArr5[52] ^ 0x25);
        String str6 = new String(cArr5).intern();
        // This is the only trace of a rejected event, logged under the same tag/id layout as the
        // map warning.
        Logger.warn(str2, str6 + this.tag + str4 + i);
    }
}
