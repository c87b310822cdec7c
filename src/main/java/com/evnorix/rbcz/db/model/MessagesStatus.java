/*
 * Exposes one constant Uri, built once when the class is loaded. The static initializer fills a
 * 78-slot char array, turns it into a String and parses it with Uri.parse. The result is stored in
 * a public static final field that callers read directly, with no setup call or ordering needed.
 */
package com.evnorix.rbcz.db.model;

import android.net.Uri;

public class MessagesStatus {

    /**
     * Assigned exactly once, in the static block below. Being final, it cannot change after class
     * initialization.
     */
    public static final Uri messagesStatusUri;

    // The URI text is assembled at class load from an obfuscated character table
    static {
        // Only cs[7] comes from two literals, and each later slot is the XOR of another slot with
        // a constant. Moving a line above the line that sets its source would read the default
        // char value 0 and change the resulting text.
        char[] cs = new char[78];
        cs[7] = (char) (0x426 ^ 0x41c);
        cs[44] = (char) (cs[7] ^ 0x5f);
        cs[33] = (char) (cs[7] ^ 0x51);
        cs[45] = (char) (cs[33] ^ 0x19);
        cs[68] = (char) (cs[44] ^ 0x17);
        cs[54] = (char) (cs[44] ^ 0x16);
        cs[70] = (char) (cs[54] ^ 0x1e);
        cs[53] = (char) (cs[45] ^ 0x17);
        cs[12] = (char) (cs[53] ^ 0x4b);
        // XOR with 0 copies cs[70] unchanged, so cs[47] always equals cs[70].
        cs[47] = (char) (cs[70] ^ 0);
        cs[31] = (char) (cs[44] ^ 4);
        cs[64] = (char) (cs[54] ^ 5);
        cs[49] = (char) (cs[7] ^ 0x49);
        cs[63] = (char) (cs[64] ^ 0x19);
        cs[18] = (char) (cs[53] ^ 0x15);
        cs[56] = (char) (cs[7] ^ 0x4e);
        cs[46] = (char) (cs[54] ^ 0x5d);
        cs[5] = (char) (cs[31] ^ 0xf);
        cs[73] = (char) (cs[46] ^ 0x5d);
        cs[35] = (char) (cs[64] ^ 0x18);
        cs[9] = (char) (cs[56] ^ 0x5b);
        cs[34] = (char) (cs[54] ^ 0x1a);
        cs[21] = (char) (cs[73] ^ 0x1e);
        cs[66] = (char) (cs[9] ^ 0x4b);
        // Likewise copies cs[54] unchanged into the last slot.
        cs[77] = (char) (cs[54] ^ 0);
        cs[65] = (char) (cs[9] ^ 0x46);
        cs[37] = (char) (cs[21] ^ 0x43);
        cs[50] = (char) (cs[5] ^ 0x1d);
        cs[14] = (char) (cs[54] ^ 0x11);
        cs[52] = (char) (cs[49] ^ 0x14);
        cs[40] = (char) (cs[21] ^ 2);
        cs[4] = (char) (cs[31] ^ 4);
        cs[11] = (char) (cs[35] ^ 0x14);
        cs[36] = (char) (cs[21] ^ 0xa);
        cs[75] = (char) (cs[44] ^ 2);
        cs[23] = (char) (cs[40] ^ 0x1d);
        cs[60] = (char) (cs[4] ^ 0x16);
        cs[42] = (char) (cs[45] ^ 0x1b);
        cs[51] = (char) (cs[36] ^ 6);
        cs[55] = (char) (cs[70] ^ 0x1e);
        cs[41] = (char) (cs[5] ^ 0x18);
        cs[62] = (char) (cs[14] ^ 0x10);
        cs[20] = (char) (cs[73] ^ 0);
        cs[74] = (char) (cs[54] ^ 0x12);
        cs[71] = (char) (cs[23] ^ 0x17);
        cs[32] = (char) (cs[52] ^ 9);
        cs[39] = (char) (cs[14] ^ 0x10);
        cs[59] = (char) (cs[65] ^ 0x1c);
        cs[28] = (char) (cs[50] ^ 0x1d);
        cs[57] = (char) (cs[64] ^ 0x17);
        cs[22] = (char) (cs[75] ^ 6);
        cs[67] = (char) (cs[56] ^ 0x11);
        cs[27] = (char) (cs[50] ^ 0x1c);
        cs[72] = (char) (cs[52] ^ 0x14);
        cs[76] = (char) (cs[54] ^ 0x16);
        cs[29] = (char) (cs[70] ^ 8);
        cs[2] = (char) (cs[73] ^ 0x1d);
        cs[61] = (char) (cs[31] ^ 0x11);
        cs[38] = (char) (cs[37] ^ 0x5e);
        cs[3] = (char) (cs[27] ^ 0x1b);
        cs[48] = (char) (cs[65] ^ 0xc);
        cs[15] = (char) (cs[77] ^ 0x5d);
        cs[17] = (char) (cs[20] ^ 3);
        cs[6] = (char) (cs[34] ^ 0x1d);
        cs[0] = (char) (cs[68] ^ 0x11);
        cs[19] = (char) (cs[18] ^ 0x5e);
        cs[1] = (char) (cs[34] ^ 6);
        cs[30] = (char) (cs[21] ^ 0xf);
        cs[25] = (char) (cs[68] ^ 2);
        cs[8] = (char) (cs[59] ^ 0x5a);
        cs[16] = (char) (cs[19] ^ 0x4f);
        cs[69] = (char) (cs[12] ^ 1);
        cs[43] = (char) (cs[19] ^ 0x4a);
        cs[13] = (char) (cs[75] ^ 0x15);
        cs[24] = (char) (cs[60] ^ 7);
        cs[10] = (char) (cs[19] ^ 0x4d);
        cs[58] = (char) (cs[47] ^ 0x19);
        cs[26] = (char) (cs[14] ^ 0xa);
        // Parsing runs once, during class initialization, and the single resulting Uri instance is
        // shared by every reader of the field.
        messagesStatusUri = Uri.parse(new String(cs).intern());
    }
}
