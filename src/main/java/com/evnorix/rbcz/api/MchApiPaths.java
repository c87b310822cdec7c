/*
 * Builds a request path for a numeric id by joining three pieces: a fixed 24-character prefix, the
 * id text from encodedPrefix, and a fixed 11-character suffix. Each fixed piece is assembled
 * character by character from chained exclusive-or constants, and encodedPrefix appends the id in
 * decimal to a fixed 9-character lead.
 */
package com.evnorix.rbcz.api;

import androidx.annotation.NonNull;

public class MchApiPaths {
    /**
     * Static and stateless; the id reaches the path only through encodedPrefix, so any change to
     * how ids are written belongs there.
     */
    public static String buildPath(long id) {
        char[] data = new char[24];
        data[22] = (char) (0x0e61 ^ 0x0e03);
        data[20] = (char) (data[22] ^ 0x004d);
        data[6] = (char) (data[20] ^ 0x0000);
        data[10] = (char) (data[22] ^ 0x000e);
        data[1] = (char) (data[20] ^ 0x005b);
        data[8] = (char) (data[1] ^ 0x001b);
        data[0] = (char) (data[6] ^ 0x0047);
        data[4] = (char) (data[6] ^ 0x005c);
        data[18] = (char) (data[6] ^ 0x004c);
        data[3] = (char) (data[20] ^ 0x005f);
        data[13] = (char) (data[18] ^ 0x0006);
        data[16] = (char) (data[4] ^ 0x0011);
        data[2] = (char) (data[6] ^ 0x005b);
        data[9] = (char) (data[4] ^ 0x001d);
        data[12] = (char) (data[16] ^ 0x000c);
        data[17] = (char) (data[2] ^ 0x005a);
        data[5] = (char) (data[0] ^ 0x0052);
        data[11] = (char) (data[13] ^ 0x000c);
        data[15] = (char) (data[3] ^ 0x0002);
        data[7] = (char) (data[5] ^ 0x0015);
        data[19] = (char) (data[15] ^ 0x0008);
        data[23] = (char) (data[2] ^ 0x0007);
        data[14] = (char) (data[4] ^ 0x005d);
        data[21] = (char) (data[6] ^ 0x0046);
        String prefix = new String(data).intern();
        String idPart = encodedPrefix(id);
        char[] suffixData = new char[11];
        // The suffix is built on its own seed, independent of the prefix buffer above.
        suffixData[4] = (char) (0x5023 ^ 0x5046);
        suffixData[2] = (char) (suffixData[4] ^ 0x0004);
        suffixData[3] = (char) (suffixData[4] ^ 0x0017);
        suffixData[1] = (char) (suffixData[3] ^ 0x0011);
        suffixData[7] = (char) (suffixData[3] ^ 0x001a);
        suffixData[0] = (char) (suffixData[7] ^ 0x0047);
        suffixData[6] = (char) (suffixData[1] ^ 0x0013);
        suffixData[5] = (char) (suffixData[0] ^ 0x0000);
        suffixData[10] = (char) (suffixData[3] ^ 0x001d);
        suffixData[9] = (char) (suffixData[5] ^ 0x005b);
        suffixData[8] = (char) (suffixData[2] ^ 0x000e);
        // Plain concatenation adds no separators, so any slashes must already be part of the fixed
        // pieces.
        return prefix + idPart + new String(suffixData).intern();
    }

    /**
     * Package-private. String concatenation writes the long in decimal with a minus sign for
     * negatives: id 42 gives the 9-character lead plus "42", and id -7 gives the lead plus "-7".
     * No range check is made.
     */
    @NonNull
    static String encodedPrefix(long id) {
        char[] data = new char[9];
        data[7] = (char) (0xffff9e71 ^ 0xffff9e02);
        data[2] = (char) (data[7] ^ 0x001f);
        data[3] = (char) (data[2] ^ 0x0005);
        data[5] = (char) (data[7] ^ 0x001d);
        data[0] = (char) (data[7] ^ 0x005c);
        data[8] = (char) (data[5] ^ 0x0041);
        data[6] = (char) (data[8] ^ 0x005b);
        data[1] = (char) (data[5] ^ 0x000d);
        data[4] = (char) (data[1] ^ 0x0006);
        return new String(data).intern() + id;
    }
}
