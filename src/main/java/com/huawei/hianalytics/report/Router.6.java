package com.huawei.hianalytics.report;

import android.content.Context;

import com.huawei.hianalytics.core.util.log.Logger;

public class Router {
    private String tag;

    /**
     * Logs the call, then forwards tag and i to AnalyticsReporter. A null context only produces a
     * warning, and nothing is forwarded.
     */
    public void report(Context context, int i) {
        // Built before the null check, so the verbose log records tag and i on every call. i is
        // autoboxed to Integer here.
        Object[] args = {tag, i};
        char[] tagChars = new char[6];
        // Only the low 16 bits survive the char cast. Both constants carry 0xffff in the upper
        // half, which cancels (0xffff ^ 0xffff = 0), so the result is the XOR of the low halves.
        tagChars[0] = (char) (0xffffd9fb ^ 0xffffd993);
        // Every element below is XORed from one set on an earlier line, so these statements cannot
        // be reordered. Reading a source before it is assigned would give '\0'.
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[2] = (char) (tagChars[3] ^ 0x20);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        // intern() returns the pooled instance, so repeated calls share one String for the tag.
        String logTag = new String(tagChars).intern();
        // The array length fixes the string length. Any index left unassigned would stay '\0' in
        // the built string.
        char[] formatChars = new char[73];
        // This chain is separate from tagChars. It starts from its own constant pair and then
        // derives each element from an earlier formatChars entry.
        formatChars[18] = (char) (0xffffd96a ^ 0xffffd90f);
        formatChars[63] = (char) (formatChars[18] ^ 0x16);
        formatChars[3] = (char) (formatChars[63] ^ 0x1d);
        formatChars[58] = (char) (formatChars[3] ^ 0x2f);
        formatChars[48] = (char) (formatChars[58] ^ 0x61);
        formatChars[30] = (char) (formatChars[48] ^ 0x4f);
        formatChars[15] = (char) (formatChars[3] ^ 0xf);
        formatChars[47] = (char) (formatChars[18] ^ 0x16);
        formatChars[71] = (char) (formatChars[15] ^ 0x44);
        formatChars[20] = (char) (formatChars[48] ^ 0x4f);
        formatChars[54] = (char) (formatChars[15] ^ 0x15);
        formatChars[4] = (char) (formatChars[47] ^ 0x12);
        formatChars[67] = (char) (formatChars[4] ^ 0x31);
        formatChars[72] = (char) (formatChars[47] ^ 0x17);
        formatChars[41] = (char) (formatChars[71] ^ 0x40);
        formatChars[28] = (char) (formatChars[67] ^ 0x78);
        formatChars[50] = (char) (formatChars[63] ^ 0xb);
        formatChars[69] = (char) (formatChars[48] ^ 0x1a);
        formatChars[12] = (char) (formatChars[20] ^ 1);
        formatChars[32] = (char) (formatChars[12] ^ 0x1a);
        formatChars[61] = (char) (formatChars[71] ^ 5);
        // XOR with 0 copies the source unchanged, so index 14 ends up equal to index 32.
        formatChars[14] = (char) (formatChars[32] ^ 0);
        formatChars[17] = (char) (formatChars[67] ^ 0x33);
        formatChars[25] = (char) (formatChars[20] ^ 0);
        formatChars[38] = (char) (formatChars[4] ^ 0xe);
        formatChars[36] = (char) (formatChars[14] ^ 0x54);
        formatChars[5] = (char) (formatChars[14] ^ 0x18);
        formatChars[62] = (char) (formatChars[63] ^ 0x56);
        formatChars[19] = (char) (formatChars[38] ^ 0x41);
        formatChars[49] = (char) (formatChars[58] ^ 0x24);
        formatChars[42] = (char) (formatChars[61] ^ 0x58);
        formatChars[10] = (char) (formatChars[14] ^ 7);
        formatChars[31] = (char) (formatChars[58] ^ 0x2f);
        formatChars[65] = (char) (formatChars[54] ^ 0x20);
        formatChars[39] = (char) (formatChars[54] ^ 0x1a);
        formatChars[6] = (char) (formatChars[5] ^ 0x15);
        formatChars[0] = (char) (formatChars[62] ^ 0x6d);
        formatChars[22] = (char) (formatChars[17] ^ 0x31);
        formatChars[1] = (char) (formatChars[42] ^ 0x11);
        formatChars[34] = (char) (formatChars[69] ^ 0x42);
        formatChars[8] = (char) (formatChars[69] ^ 0x53);
        formatChars[24] = (char) (formatChars[42] ^ 8);
        formatChars[37] = (char) (formatChars[47] ^ 0x10);
        formatChars[44] = (char) (formatChars[14] ^ 0x5d);
        formatChars[35] = (char) (formatChars[62] ^ 0x51);
        formatChars[59] = (char) (formatChars[6] ^ 0x3e);
        formatChars[45] = (char) (formatChars[25] ^ 0x4f);
        formatChars[27] = (char) (formatChars[31] ^ 0x1a);
        formatChars[57] = (char) (formatChars[5] ^ 0x38);
        formatChars[16] = (char) (formatChars[12] ^ 0);
        formatChars[55] = (char) (formatChars[41] ^ 0);
        formatChars[23] = (char) (formatChars[39] ^ 0xb);
        formatChars[60] = (char) (formatChars[38] ^ 0x55);
        formatChars[21] = (char) (formatChars[44] ^ 0x47);
        formatChars[52] = (char) (formatChars[4] ^ 2);
        formatChars[40] = (char) (formatChars[32] ^ 0);
        formatChars[33] = (char) (formatChars[1] ^ 0xc);
        formatChars[66] = (char) (formatChars[48] ^ 0x79);
        formatChars[68] = (char) (formatChars[34] ^ 0x3d);
        formatChars[51] = (char) (formatChars[27] ^ 0x11);
        formatChars[13] = (char) (formatChars[52] ^ 0x10);
        formatChars[29] = (char) (formatChars[37] ^ 0x20);
        formatChars[9] = (char) (formatChars[67] ^ 0x33);
        formatChars[11] = (char) (formatChars[13] ^ 0x3a);
        formatChars[64] = (char) (formatChars[20] ^ 0x43);
        formatChars[46] = (char) (formatChars[41] ^ 0xc);
        formatChars[26] = (char) (formatChars[5] ^ 0x1e);
        formatChars[7] = (char) (formatChars[25] ^ 0x1b);
        formatChars[53] = (char) (formatChars[22] ^ 0x27);
        formatChars[70] = (char) (formatChars[72] ^ 0x44);
        formatChars[2] = (char) (formatChars[28] ^ 0x69);
        formatChars[56] = (char) (formatChars[13] ^ 0x5d);
        formatChars[43] = (char) (formatChars[1] ^ 0x1d);
        // Logged before the context check, so calls that are rejected below still leave a verbose
        // entry.
        Logger.v(logTag, new String(formatChars).intern(), args);
        // The context is only tested for null and is not passed on. A null context ends the call
        // after the warning.
        if (context == null) {
            // This message uses the same scheme with its own root at index 21.
            char[] messageChars = new char[28];
            messageChars[21] = (char) (0xffffac21 ^ 0xffffac73);
            messageChars[2] = (char) (messageChars[21] ^ 0x3c);
            messageChars[14] = (char) (messageChars[2] ^ 2);
            messageChars[17] = (char) (messageChars[14] ^ 2);
            messageChars[15] = (char) (messageChars[2] ^ 0x4e);
            messageChars[9] = (char) (messageChars[2] ^ 0x1d);
            messageChars[19] = (char) (messageChars[17] ^ 1);
            messageChars[1] = (char) (messageChars[15] ^ 0x4f);
            messageChars[0] = (char) (messageChars[19] ^ 0xc);
            messageChars[4] = (char) (messageChars[21] ^ 0x37);
            messageChars[5] = (char) (messageChars[21] ^ 0x2a);
            messageChars[13] = (char) (messageChars[1] ^ 3);
            messageChars[25] = (char) (messageChars[17] ^ 0x1c);
            messageChars[16] = (char) (messageChars[0] ^ 0xa);
            messageChars[24] = (char) (messageChars[16] ^ 6);
            messageChars[10] = (char) (messageChars[5] ^ 0x58);
            messageChars[11] = (char) (messageChars[17] ^ 0);
            messageChars[20] = (char) (messageChars[21] ^ 0x3c);
            messageChars[3] = (char) (messageChars[11] ^ 0x1a);
            messageChars[7] = (char) (messageChars[21] ^ 0x72);
            messageChars[27] = (char) (messageChars[3] ^ 0x55);
            messageChars[12] = (char) (messageChars[21] ^ 0x27);
            messageChars[18] = (char) (messageChars[4] ^ 0x45);
            messageChars[22] = (char) (messageChars[19] ^ 0xa);
            messageChars[6] = (char) (messageChars[14] ^ 0x18);
            messageChars[8] = (char) (messageChars[15] ^ 0x49);
            messageChars[26] = (char) (messageChars[11] ^ 0x1a);
            messageChars[23] = (char) (messageChars[20] ^ 0x1e);
            Logger.w(logTag, new String(messageChars).intern());
            return;
        }
        // tag is forwarded exactly as held in the field, null included.
        AnalyticsReporter.getInstance().setEventType(tag, i);
    }
}
