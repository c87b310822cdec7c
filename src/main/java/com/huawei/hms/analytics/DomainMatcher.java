/*
 * Checks whether a URL string belongs to one of fourteen fixed entries, by comparing
 * DigestUtil.digest results rather than plain host text. matchesAnyPattern is the public entry
 * point: it walks patterns in order and stops at the first entry for which matchesPattern
 * succeeds. matchesPattern calls extractHost to get the host and shortens that host to its last
 * two labels. It then accepts when the entry equals the digest of the whole host, or equals the
 * digest of the shortened domain while the rest of the host passes a regular-expression check. The
 * JVM runs the static initializer, which fills patterns, before any static method here can be
 * called.
 */
package com.huawei.hms.analytics;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.hms.analytics.core.log.HiLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Holds only static state and static methods, and is final so it cannot be subclassed; callers
 * reach it through matchesAnyPattern.
 */
public final class DomainMatcher {
    /**
     * Fourteen strings assigned once in the static block and read only by matchesAnyPattern. Each
     * entry is compared with String.equals against DigestUtil.digest results, and each is built
     * from a 64-slot array, so an entry can only equal a digest string that is 64 characters long.
     */
    private static final String[] patterns;

    static {
        // Each of the fourteen blocks below fills one 64-slot char array. One slot is seeded from
        // the XOR of two int constants, and each later line sets a slot from a slot written
        // earlier, XORed with a small constant. The (char) cast keeps only the low 16 bits of the
        // int result. Because each line reads a slot set above it, reordering the lines of a block
        // changes the resulting string.
        char[] chars0 = new char[64];
        // Slot 62 is the seed of this block. The two constants have identical upper bits, which
        // cancel in the XOR, and the other slots chain back to this value, so editing either
        // constant shifts the whole first entry.
        chars0[62] = (char) (0xffffee7a ^ 0xffffee4e);
        chars0[17] = (char) (chars0[62] ^ 6);
        chars0[34] = (char) (chars0[17] ^ 0x54);
        // XOR with 0 copies slot 62 unchanged into slot 14, so those two positions of the first
        // entry always hold the same character.
        chars0[14] = (char) (chars0[62] ^ 0);
        chars0[25] = (char) (chars0[34] ^ 0x5e);
        chars0[10] = (char) (chars0[62] ^ 0x55);
        chars0[27] = (char) (chars0[14] ^ 6);
        chars0[12] = (char) (chars0[27] ^ 0x54);
        chars0[58] = (char) (chars0[10] ^ 3);
        chars0[26] = (char) (chars0[10] ^ 0x52);
        chars0[13] = (char) (chars0[10] ^ 5);
        chars0[50] = (char) (chars0[27] ^ 0x56);
        chars0[20] = (char) (chars0[10] ^ 0x54);
        chars0[28] = (char) (chars0[10] ^ 0x57);
        chars0[55] = (char) (chars0[50] ^ 0x54);
        chars0[19] = (char) (chars0[13] ^ 0x5d);
        // Another XOR with zero: slot 36 becomes an exact copy of slot 25, which must therefore
        // already be set on the line above this one.
        chars0[36] = (char) (chars0[25] ^ 0x00);
        chars0[35] = (char) (chars0[58] ^ 0x53);
        chars0[21] = (char) (chars0[55] ^ 0x51);
        chars0[61] = (char) (chars0[13] ^ 0x52);
        chars0[45] = (char) (chars0[28] ^ 0x00);
        chars0[54] = (char) (chars0[21] ^ 4);
        chars0[16] = (char) (chars0[25] ^ 0x5a);
        chars0[38] = (char) (chars0[62] ^ 0x55);
        chars0[1] = (char) (chars0[58] ^ 0x50);
        chars0[2] = (char) (chars0[1] ^ 0x54);
        chars0[49] = (char) (chars0[50] ^ 2);
        chars0[41] = (char) (chars0[1] ^ 0x51);
        chars0[32] = (char) (chars0[36] ^ 0x5a);
        chars0[18] = (char) (chars0[20] ^ 2);
        chars0[46] = (char) (chars0[13] ^ 0x5d);
        chars0[4] = (char) (chars0[17] ^ 7);
        chars0[5] = (char) (chars0[50] ^ 0x52);
        chars0[37] = (char) (chars0[54] ^ 0x5c);
        chars0[9] = (char) (chars0[21] ^ 0x58);
        // Slot 56 copies slot 18 unchanged, and slot 57 is later derived from slot 56, so the
        // chain runs through slot 18 into two more positions.
        chars0[56] = (char) (chars0[18] ^ 0x00);
        chars0[11] = (char) (chars0[10] ^ 0x55);
        chars0[51] = (char) (chars0[50] ^ 1);
        chars0[33] = (char) (chars0[35] ^ 0x57);
        chars0[47] = (char) (chars0[20] ^ 4);
        chars0[3] = (char) (chars0[55] ^ 8);
        chars0[23] = (char) (chars0[2] ^ 7);
        chars0[39] = (char) (chars0[16] ^ 3);
        chars0[6] = (char) (chars0[2] ^ 4);
        chars0[15] = (char) (chars0[26] ^ 0x50);
        chars0[22] = (char) (chars0[17] ^ 0x57);
        chars0[31] = (char) (chars0[11] ^ 0x00);
        chars0[0] = (char) (chars0[11] ^ 0x51);
        chars0[63] = (char) (chars0[58] ^ 0x5a);
        chars0[43] = (char) (chars0[13] ^ 0x51);
        chars0[59] = (char) (chars0[3] ^ 0x00);
        chars0[48] = (char) (chars0[43] ^ 0x53);
        chars0[7] = (char) (chars0[23] ^ 0x58);
        chars0[40] = (char) (chars0[25] ^ 0x5d);
        chars0[24] = (char) (chars0[10] ^ 7);
        chars0[57] = (char) (chars0[56] ^ 2);
        chars0[53] = (char) (chars0[9] ^ 0xf);
        chars0[60] = (char) (chars0[40] ^ 0x57);
        chars0[29] = (char) (chars0[26] ^ 0xb);
        chars0[52] = (char) (chars0[26] ^ 4);
        chars0[30] = (char) (chars0[35] ^ 0x54);
        chars0[44] = (char) (chars0[38] ^ 5);
        chars0[8] = (char) (chars0[54] ^ 3);
        chars0[42] = (char) (chars0[35] ^ 1);
        // new String copies the 64 characters into a new string, and intern() returns the pooled
        // instance, so an equal string interned elsewhere is the same object; text0 becomes
        // patterns[0].
        String text0 = new String(chars0).intern();

        // Second block, seeded at slot 18 and otherwise built the same way. Every later slot
        // depends, directly or through a chain, on this seed line running first.
        char[] chars1 = new char[64];
        chars1[18] = (char) (0x1197 ^ 0x11f3);
        chars1[57] = (char) (chars1[18] ^ 7);
        chars1[53] = (char) (chars1[57] ^ 0x55);
        chars1[29] = (char) (chars1[57] ^ 0x5b);
        chars1[44] = (char) (chars1[53] ^ 0xf);
        // Slots 34 and 28 are both slot 18 XOR 0x5c, so the second entry holds the same character
        // at those two positions; slot 32 copies slot 28 a little further down.
        chars1[34] = (char) (chars1[18] ^ 0x5c);
        chars1[10] = (char) (chars1[57] ^ 0x5b);
        chars1[17] = (char) (chars1[29] ^ 8);
        chars1[28] = (char) (chars1[18] ^ 0x5c);
        chars1[40] = (char) (chars1[57] ^ 7);
        chars1[35] = (char) (chars1[34] ^ 0xb);
        chars1[20] = (char) (chars1[44] ^ 0x5d);
        chars1[41] = (char) (chars1[10] ^ 0xc);
        chars1[61] = (char) (chars1[18] ^ 0x57);
        chars1[56] = (char) (chars1[44] ^ 0x5d);
        chars1[47] = (char) (chars1[29] ^ 0x5b);
        chars1[39] = (char) (chars1[34] ^ 1);
        chars1[59] = (char) (chars1[39] ^ 0xf);
        chars1[62] = (char) (chars1[39] ^ 0xb);
        chars1[43] = (char) (chars1[20] ^ 0x57);
        // XOR with zero makes slot 31 an exact copy of slot 35; slots 1 and 16 are then both slot
        // 31 XOR 4, so they match each other as well.
        chars1[31] = (char) (chars1[35] ^ 0x00);
        chars1[55] = (char) (chars1[20] ^ 6);
        chars1[14] = (char) (chars1[57] ^ 0x53);
        chars1[12] = (char) (chars1[40] ^ 0x50);
        chars1[50] = (char) (chars1[35] ^ 6);
        chars1[60] = (char) (chars1[34] ^ 0x59);
        chars1[33] = (char) (chars1[10] ^ 8);
        chars1[5] = (char) (chars1[62] ^ 0xa);
        chars1[0] = (char) (chars1[18] ^ 0x55);
        chars1[32] = (char) (chars1[28] ^ 0x00);
        chars1[38] = (char) (chars1[34] ^ 1);
        chars1[15] = (char) (chars1[0] ^ 0x57);
        chars1[13] = (char) (chars1[43] ^ 0x52);
        chars1[46] = (char) (chars1[53] ^ 0xe);
        chars1[1] = (char) (chars1[31] ^ 4);
        chars1[27] = (char) (chars1[47] ^ 7);
        chars1[24] = (char) (chars1[59] ^ 0x52);
        chars1[54] = (char) (chars1[17] ^ 1);
        chars1[58] = (char) (chars1[60] ^ 0x50);
        chars1[36] = (char) (chars1[35] ^ 5);
        chars1[52] = (char) (chars1[40] ^ 0x57);
        chars1[25] = (char) (chars1[12] ^ 0x00);
        chars1[37] = (char) (chars1[40] ^ 0x54);
        chars1[4] = (char) (chars1[58] ^ 0x57);
        chars1[8] = (char) (chars1[53] ^ 0x53);
        chars1[42] = (char) (chars1[56] ^ 0x5d);
        chars1[30] = (char) (chars1[38] ^ 0x5a);
        chars1[16] = (char) (chars1[31] ^ 4);
        chars1[22] = (char) (chars1[41] ^ 4);
        chars1[63] = (char) (chars1[22] ^ 0x52);
        chars1[9] = (char) (chars1[57] ^ 0x5a);
        chars1[6] = (char) (chars1[13] ^ 0x57);
        chars1[7] = (char) (chars1[28] ^ 0x5e);
        chars1[51] = (char) (chars1[14] ^ 4);
        chars1[23] = (char) (chars1[9] ^ 0x00);
        chars1[2] = (char) (chars1[37] ^ 3);
        chars1[11] = (char) (chars1[58] ^ 8);
        chars1[19] = (char) (chars1[40] ^ 5);
        chars1[3] = (char) (chars1[55] ^ 1);
        chars1[48] = (char) (chars1[57] ^ 0x50);
        chars1[21] = (char) (chars1[4] ^ 2);
        chars1[49] = (char) (chars1[33] ^ 7);
        chars1[45] = (char) (chars1[11] ^ 0x5f);
        chars1[26] = (char) (chars1[20] ^ 2);
        // text1 becomes patterns[1]; like every entry it is exactly 64 characters long, because
        // the array length, not its contents, sets the string length.
        String text1 = new String(chars1).intern();

        // Third block, seeded at slot 6. Here slot 0 is derived early from slot 57, and many later
        // slots chain from slot 0 instead of from the seed.
        char[] chars2 = new char[64];
        chars2[6] = (char) (0x5722 ^ 0x5713);
        chars2[57] = (char) (chars2[6] ^ 0x55);
        chars2[0] = (char) (chars2[57] ^ 6);
        chars2[27] = (char) (chars2[0] ^ 0x53);
        chars2[17] = (char) (chars2[0] ^ 0x55);
        chars2[7] = (char) (chars2[0] ^ 0x52);
        chars2[41] = (char) (chars2[0] ^ 0x54);
        chars2[8] = (char) (chars2[57] ^ 1);
        // Slot 38 copies slot 8, and slot 44 on the next line copies slot 27; both copies are read
        // again further down, as for slots 47 and 24.
        chars2[38] = (char) (chars2[8] ^ 0x00);
        chars2[44] = (char) (chars2[27] ^ 0x00);
        chars2[47] = (char) (chars2[38] ^ 4);
        chars2[58] = (char) (chars2[17] ^ 1);
        chars2[30] = (char) (chars2[47] ^ 0x55);
        chars2[51] = (char) (chars2[0] ^ 0x54);
        chars2[28] = (char) (chars2[38] ^ 7);
        chars2[45] = (char) (chars2[57] ^ 0x00);
        chars2[25] = (char) (chars2[6] ^ 0x54);
        chars2[37] = (char) (chars2[0] ^ 0x5a);
        chars2[10] = (char) (chars2[41] ^ 0x54);
        chars2[39] = (char) (chars2[8] ^ 0x51);
        chars2[29] = (char) (chars2[41] ^ 0x55);
        chars2[23] = (char) (chars2[38] ^ 0x5d);
        chars2[33] = (char) (chars2[27] ^ 4);
        chars2[50] = (char) (chars2[37] ^ 0x59);
        chars2[54] = (char) (chars2[44] ^ 0x52);
        chars2[26] = (char) (chars2[50] ^ 0x50);
        chars2[35] = (char) (chars2[10] ^ 1);
        chars2[11] = (char) (chars2[8] ^ 0x50);
        chars2[18] = (char) (chars2[50] ^ 2);
        chars2[20] = (char) (chars2[26] ^ 0x00);
        chars2[46] = (char) (chars2[17] ^ 0xf);
        chars2[40] = (char) (chars2[6] ^ 0x54);
        chars2[19] = (char) (chars2[20] ^ 8);
        chars2[56] = (char) (chars2[27] ^ 0x50);
        chars2[15] = (char) (chars2[7] ^ 0x55);
        chars2[21] = (char) (chars2[54] ^ 5);
        chars2[53] = (char) (chars2[47] ^ 0x00);
        chars2[1] = (char) (chars2[0] ^ 0x51);
        chars2[48] = (char) (chars2[58] ^ 0xf);
        chars2[62] = (char) (chars2[40] ^ 4);
        chars2[49] = (char) (chars2[21] ^ 0x52);
        chars2[61] = (char) (chars2[41] ^ 0x57);
        chars2[22] = (char) (chars2[7] ^ 7);
        chars2[31] = (char) (chars2[21] ^ 0x5e);
        chars2[24] = (char) (chars2[44] ^ 7);
        chars2[55] = (char) (chars2[15] ^ 0x53);
        chars2[34] = (char) (chars2[35] ^ 0x57);
        chars2[9] = (char) (chars2[26] ^ 2);
        chars2[4] = (char) (chars2[1] ^ 0x51);
        chars2[13] = (char) (chars2[15] ^ 0x50);
        chars2[16] = (char) (chars2[30] ^ 0xd);
        chars2[14] = (char) (chars2[49] ^ 0x52);
        chars2[63] = (char) (chars2[57] ^ 2);
        chars2[36] = (char) (chars2[29] ^ 0x00);
        chars2[42] = (char) (chars2[6] ^ 0x57);
        chars2[52] = (char) (chars2[57] ^ 0x5c);
        chars2[59] = (char) (chars2[22] ^ 0x00);
        chars2[12] = (char) (chars2[0] ^ 0x54);
        chars2[2] = (char) (chars2[54] ^ 0x55);
        chars2[5] = (char) (chars2[22] ^ 6);
        chars2[32] = (char) (chars2[28] ^ 0x55);
        chars2[60] = (char) (chars2[42] ^ 7);
        chars2[3] = (char) (chars2[38] ^ 0x5d);
        chars2[43] = (char) (chars2[32] ^ 5);
        // text2 fills patterns[2]. Changing any single XOR constant in this block alters one or
        // more characters and stops this entry from equalling its digest.
        String text2 = new String(chars2).intern();

        // Fourth block, seeded at slot 30; slots 51, 5, 3 and 12 are all taken straight from this
        // seed before the chains branch out.
        char[] chars3 = new char[64];
        chars3[30] = (char) (0x7d41 ^ 0x7d24);
        chars3[51] = (char) (chars3[30] ^ 0x55);
        chars3[48] = (char) (chars3[51] ^ 0x52);
        chars3[5] = (char) (chars3[30] ^ 0x57);
        // Slots 3 and 27 are both slot 30 XOR 0x5d, so they match. Likewise slots 31 and 18 below
        // are both slot 51 XOR 3.
        chars3[3] = (char) (chars3[30] ^ 0x5d);
        chars3[33] = (char) (chars3[3] ^ 0xd);
        chars3[29] = (char) (chars3[33] ^ 1);
        chars3[44] = (char) (chars3[48] ^ 0x53);
        chars3[40] = (char) (chars3[3] ^ 0x5a);
        chars3[12] = (char) (chars3[30] ^ 0x51);
        chars3[27] = (char) (chars3[30] ^ 0x5d);
        chars3[32] = (char) (chars3[40] ^ 0x5a);
        chars3[49] = (char) (chars3[44] ^ 5);
        chars3[31] = (char) (chars3[51] ^ 3);
        chars3[50] = (char) (chars3[40] ^ 0x52);
        chars3[6] = (char) (chars3[40] ^ 0x51);
        chars3[34] = (char) (chars3[40] ^ 0x56);
        chars3[28] = (char) (chars3[3] ^ 0x59);
        chars3[1] = (char) (chars3[30] ^ 7);
        chars3[24] = (char) (chars3[29] ^ 1);
        chars3[9] = (char) (chars3[3] ^ 1);
        chars3[16] = (char) (chars3[48] ^ 7);
        chars3[18] = (char) (chars3[51] ^ 3);
        chars3[26] = (char) (chars3[3] ^ 8);
        chars3[7] = (char) (chars3[32] ^ 0x5e);
        chars3[4] = (char) (chars3[51] ^ 2);
        chars3[62] = (char) (chars3[4] ^ 0x57);
        chars3[45] = (char) (chars3[51] ^ 0x56);
        // Slot 52 copies slot 6 unchanged, and slot 23 a few lines down copies slot 45 the same
        // way.
        chars3[52] = (char) (chars3[6] ^ 0x00);
        chars3[42] = (char) (chars3[18] ^ 0xa);
        chars3[2] = (char) (chars3[62] ^ 0x51);
        chars3[15] = (char) (chars3[30] ^ 0x52);
        chars3[23] = (char) (chars3[45] ^ 0x00);
        chars3[46] = (char) (chars3[5] ^ 0x57);
        chars3[59] = (char) (chars3[28] ^ 0x52);
        chars3[56] = (char) (chars3[42] ^ 0x5c);
        chars3[63] = (char) (chars3[34] ^ 0x50);
        chars3[22] = (char) (chars3[50] ^ 7);
        chars3[35] = (char) (chars3[3] ^ 1);
        chars3[60] = (char) (chars3[18] ^ 6);
        chars3[11] = (char) (chars3[3] ^ 9);
        chars3[17] = (char) (chars3[56] ^ 0x54);
        chars3[39] = (char) (chars3[24] ^ 0x50);
        chars3[13] = (char) (chars3[1] ^ 0x51);
        chars3[41] = (char) (chars3[7] ^ 2);
        chars3[43] = (char) (chars3[30] ^ 0x57);
        chars3[19] = (char) (chars3[11] ^ 2);
        chars3[47] = (char) (chars3[24] ^ 6);
        chars3[20] = (char) (chars3[1] ^ 1);
        chars3[21] = (char) (chars3[31] ^ 6);
        chars3[58] = (char) (chars3[50] ^ 0x55);
        chars3[25] = (char) (chars3[19] ^ 0x57);
        chars3[54] = (char) (chars3[40] ^ 0x50);
        chars3[8] = (char) (chars3[17] ^ 0x55);
        chars3[14] = (char) (chars3[56] ^ 3);
        chars3[36] = (char) (chars3[11] ^ 0x52);
        chars3[0] = (char) (chars3[31] ^ 0x57);
        chars3[10] = (char) (chars3[12] ^ 0x51);
        chars3[57] = (char) (chars3[52] ^ 6);
        chars3[55] = (char) (chars3[3] ^ 0xe);
        chars3[53] = (char) (chars3[11] ^ 0x52);
        chars3[38] = (char) (chars3[56] ^ 0x56);
        chars3[61] = (char) (chars3[43] ^ 0x50);
        chars3[37] = (char) (chars3[47] ^ 0x56);
        // text3 is placed at patterns[3]; interning keeps one shared instance if the same 64
        // characters are interned elsewhere in the process.
        String text3 = new String(chars3).intern();

        // Fifth block, seeded at slot 31. The two int constants again share their upper bits, so
        // only their low bits decide the seed character.
        char[] chars4 = new char[64];
        chars4[31] = (char) (0xffffdfb3 ^ 0xffffdfd1);
        // Slots 24 and 39 are both slot 31 XOR 0x5a and hold the same character; slots 55 and 22
        // further down are both slot 40 XOR 0xc.
        chars4[24] = (char) (chars4[31] ^ 0x5a);
        chars4[39] = (char) (chars4[31] ^ 0x5a);
        chars4[35] = (char) (chars4[31] ^ 0x51);
        chars4[40] = (char) (chars4[39] ^ 0xc);
        chars4[34] = (char) (chars4[40] ^ 5);
        chars4[44] = (char) (chars4[35] ^ 2);
        chars4[8] = (char) (chars4[24] ^ 0xf);
        chars4[2] = (char) (chars4[44] ^ 0x55);
        chars4[57] = (char) (chars4[8] ^ 0x52);
        chars4[51] = (char) (chars4[34] ^ 0x55);
        chars4[61] = (char) (chars4[8] ^ 6);
        chars4[43] = (char) (chars4[39] ^ 0x5d);
        chars4[25] = (char) (chars4[34] ^ 9);
        chars4[55] = (char) (chars4[40] ^ 0xc);
        chars4[47] = (char) (chars4[43] ^ 0x51);
        chars4[46] = (char) (chars4[51] ^ 5);
        chars4[0] = (char) (chars4[2] ^ 0x50);
        chars4[32] = (char) (chars4[2] ^ 5);
        chars4[17] = (char) (chars4[57] ^ 0x51);
        chars4[12] = (char) (chars4[35] ^ 2);
        chars4[5] = (char) (chars4[47] ^ 0x50);
        chars4[22] = (char) (chars4[40] ^ 0xc);
        chars4[27] = (char) (chars4[0] ^ 0x51);
        chars4[49] = (char) (chars4[61] ^ 0x57);
        chars4[42] = (char) (chars4[43] ^ 0x57);
        chars4[45] = (char) (chars4[32] ^ 5);
        chars4[15] = (char) (chars4[42] ^ 7);
        chars4[37] = (char) (chars4[27] ^ 0x54);
        chars4[19] = (char) (chars4[51] ^ 0x5c);
        chars4[63] = (char) (chars4[45] ^ 0x57);
        // XOR with zero copies the seed into slot 1, and slot 10 later copies slot 0 the same way.
        chars4[1] = (char) (chars4[31] ^ 0x00);
        chars4[50] = (char) (chars4[35] ^ 0x52);
        chars4[52] = (char) (chars4[25] ^ 8);
        chars4[36] = (char) (chars4[27] ^ 0x54);
        chars4[29] = (char) (chars4[46] ^ 0x53);
        chars4[3] = (char) (chars4[51] ^ 1);
        chars4[16] = (char) (chars4[37] ^ 0x52);
        chars4[9] = (char) (chars4[12] ^ 3);
        chars4[26] = (char) (chars4[37] ^ 0x50);
        chars4[54] = (char) (chars4[15] ^ 2);
        chars4[21] = (char) (chars4[52] ^ 4);
        chars4[41] = (char) (chars4[44] ^ 0x57);
        chars4[4] = (char) (chars4[26] ^ 2);
        chars4[62] = (char) (chars4[41] ^ 0x50);
        chars4[7] = (char) (chars4[27] ^ 0x52);
        chars4[23] = (char) (chars4[21] ^ 0x52);
        chars4[28] = (char) (chars4[25] ^ 0x5d);
        chars4[58] = (char) (chars4[4] ^ 0x54);
        chars4[56] = (char) (chars4[42] ^ 0x57);
        chars4[11] = (char) (chars4[45] ^ 0x5d);
        chars4[6] = (char) (chars4[27] ^ 3);
        chars4[48] = (char) (chars4[23] ^ 2);
        chars4[60] = (char) (chars4[4] ^ 0x56);
        chars4[20] = (char) (chars4[35] ^ 0x51);
        chars4[14] = (char) (chars4[36] ^ 2);
        chars4[33] = (char) (chars4[48] ^ 1);
        chars4[59] = (char) (chars4[43] ^ 3);
        chars4[38] = (char) (chars4[8] ^ 0xe);
        chars4[10] = (char) (chars4[0] ^ 0x00);
        chars4[30] = (char) (chars4[54] ^ 5);
        chars4[18] = (char) (chars4[4] ^ 6);
        chars4[13] = (char) (chars4[32] ^ 4);
        chars4[53] = (char) (chars4[63] ^ 0x51);
        // text4 becomes patterns[4]; the block sets its slots in an order chosen so that each
        // source slot is written before it is read.
        String text4 = new String(chars4).intern();

        // Sixth block, seeded at slot 36. Slots 19, 39 and 1 form a chain of three XOR steps
        // before slot 63 is reached.
        char[] chars5 = new char[64];
        chars5[36] = (char) (0xffff85f6 ^ 0xffff85c6);
        chars5[19] = (char) (chars5[36] ^ 5);
        chars5[39] = (char) (chars5[19] ^ 0x51);
        chars5[1] = (char) (chars5[39] ^ 0x54);
        chars5[63] = (char) (chars5[1] ^ 8);
        // Slot 55 copies slot 63, and slot 13 then copies slot 55, so slots 63, 55 and 13 all hold
        // one character. Slot 61 later equals slot 63 too, since both are slot 1 XOR 8.
        chars5[55] = (char) (chars5[63] ^ 0x00);
        chars5[37] = (char) (chars5[36] ^ 0x56);
        chars5[13] = (char) (chars5[55] ^ 0x00);
        chars5[43] = (char) (chars5[39] ^ 0x55);
        chars5[0] = (char) (chars5[39] ^ 0x57);
        chars5[47] = (char) (chars5[39] ^ 0x56);
        chars5[45] = (char) (chars5[43] ^ 8);
        chars5[30] = (char) (chars5[63] ^ 0x5c);
        chars5[9] = (char) (chars5[36] ^ 0x52);
        chars5[59] = (char) (chars5[43] ^ 0x57);
        chars5[7] = (char) (chars5[47] ^ 0x56);
        chars5[32] = (char) (chars5[39] ^ 5);
        chars5[18] = (char) (chars5[55] ^ 0xe);
        chars5[40] = (char) (chars5[32] ^ 3);
        chars5[33] = (char) (chars5[39] ^ 7);
        chars5[51] = (char) (chars5[1] ^ 4);
        chars5[52] = (char) (chars5[39] ^ 0x53);
        chars5[12] = (char) (chars5[9] ^ 0x53);
        chars5[11] = (char) (chars5[9] ^ 0x52);
        chars5[21] = (char) (chars5[39] ^ 0x52);
        chars5[10] = (char) (chars5[51] ^ 7);
        chars5[5] = (char) (chars5[43] ^ 1);
        chars5[6] = (char) (chars5[52] ^ 0x56);
        chars5[15] = (char) (chars5[32] ^ 0x54);
        chars5[44] = (char) (chars5[45] ^ 0x58);
        chars5[53] = (char) (chars5[5] ^ 4);
        chars5[17] = (char) (chars5[15] ^ 4);
        chars5[28] = (char) (chars5[30] ^ 0x50);
        chars5[56] = (char) (chars5[53] ^ 3);
        chars5[22] = (char) (chars5[36] ^ 0x54);
        chars5[49] = (char) (chars5[45] ^ 0x5d);
        chars5[27] = (char) (chars5[1] ^ 7);
        chars5[38] = (char) (chars5[32] ^ 0x57);
        chars5[61] = (char) (chars5[1] ^ 8);
        chars5[8] = (char) (chars5[21] ^ 0x57);
        chars5[57] = (char) (chars5[21] ^ 0x53);
        chars5[24] = (char) (chars5[51] ^ 6);
        chars5[14] = (char) (chars5[5] ^ 0x54);
        chars5[35] = (char) (chars5[61] ^ 0xc);
        chars5[54] = (char) (chars5[57] ^ 4);
        chars5[60] = (char) (chars5[28] ^ 7);
        chars5[20] = (char) (chars5[18] ^ 0x53);
        chars5[3] = (char) (chars5[20] ^ 0x54);
        chars5[62] = (char) (chars5[56] ^ 0x55);
        chars5[31] = (char) (chars5[28] ^ 0x56);
        chars5[50] = (char) (chars5[51] ^ 7);
        chars5[2] = (char) (chars5[45] ^ 1);
        chars5[46] = (char) (chars5[18] ^ 0x53);
        chars5[29] = (char) (chars5[63] ^ 0x5a);
        chars5[23] = (char) (chars5[33] ^ 7);
        chars5[48] = (char) (chars5[8] ^ 0x55);
        chars5[16] = (char) (chars5[5] ^ 7);
        chars5[25] = (char) (chars5[45] ^ 0xd);
        chars5[26] = (char) (chars5[14] ^ 0x54);
        chars5[34] = (char) (chars5[49] ^ 0x52);
        chars5[42] = (char) (chars5[56] ^ 5);
        chars5[41] = (char) (chars5[55] ^ 0x5d);
        chars5[4] = (char) (chars5[39] ^ 5);
        chars5[58] = (char) (chars5[38] ^ 0x54);
        // text5 becomes patterns[5]. A slot left unwritten would stay at the char default of zero
        // and still count toward the 64-character length.
        String text5 = new String(chars5).intern();

        // Seventh block, seeded at slot 51; slot 13 is derived first and serves as the base for
        // slots 41, 18, 0 and 21.
        char[] chars6 = new char[64];
        chars6[51] = (char) (0xffffdc5d ^ 0xffffdc3b);
        chars6[13] = (char) (chars6[51] ^ 3);
        chars6[41] = (char) (chars6[13] ^ 3);
        chars6[18] = (char) (chars6[13] ^ 0x51);
        chars6[32] = (char) (chars6[18] ^ 0xd);
        chars6[30] = (char) (chars6[32] ^ 0x58);
        chars6[29] = (char) (chars6[32] ^ 0x5b);
        chars6[43] = (char) (chars6[29] ^ 7);
        chars6[8] = (char) (chars6[29] ^ 0x5b);
        chars6[0] = (char) (chars6[13] ^ 1);
        chars6[17] = (char) (chars6[18] ^ 0x50);
        chars6[21] = (char) (chars6[13] ^ 7);
        chars6[26] = (char) (chars6[30] ^ 4);
        chars6[50] = (char) (chars6[51] ^ 3);
        chars6[1] = (char) (chars6[17] ^ 6);
        chars6[52] = (char) (chars6[30] ^ 0x56);
        chars6[34] = (char) (chars6[30] ^ 0x58);
        chars6[46] = (char) (chars6[30] ^ 0x59);
        // Slot 28 copies slot 30, and slot 9 later does the same, so slots 30, 28 and 9 of this
        // entry are equal. Slot 20 also matches slot 30, since both are slot 32 XOR 0x58.
        chars6[28] = (char) (chars6[30] ^ 0x00);
        chars6[7] = (char) (chars6[52] ^ 0x54);
        chars6[20] = (char) (chars6[32] ^ 0x58);
        chars6[47] = (char) (chars6[17] ^ 0x51);
        chars6[33] = (char) (chars6[7] ^ 0x5b);
        chars6[23] = (char) (chars6[41] ^ 0x53);
        chars6[48] = (char) (chars6[26] ^ 1);
        chars6[3] = (char) (chars6[23] ^ 6);
        chars6[27] = (char) (chars6[32] ^ 8);
        chars6[60] = (char) (chars6[21] ^ 0x00);
        chars6[35] = (char) (chars6[0] ^ 5);
        chars6[57] = (char) (chars6[50] ^ 1);
        chars6[22] = (char) (chars6[23] ^ 7);
        chars6[37] = (char) (chars6[28] ^ 0x53);
        chars6[15] = (char) (chars6[37] ^ 0x50);
        chars6[49] = (char) (chars6[33] ^ 0x5e);
        chars6[4] = (char) (chars6[1] ^ 4);
        chars6[44] = (char) (chars6[15] ^ 0x51);
        chars6[9] = (char) (chars6[30] ^ 0x00);
        chars6[38] = (char) (chars6[26] ^ 7);
        chars6[5] = (char) (chars6[29] ^ 1);
        chars6[61] = (char) (chars6[43] ^ 4);
        chars6[42] = (char) (chars6[41] ^ 4);
        chars6[14] = (char) (chars6[38] ^ 0x5b);
        chars6[10] = (char) (chars6[51] ^ 4);
        chars6[24] = (char) (chars6[4] ^ 0x51);
        chars6[54] = (char) (chars6[28] ^ 4);
        chars6[56] = (char) (chars6[10] ^ 0x53);
        chars6[53] = (char) (chars6[48] ^ 0x56);
        chars6[31] = (char) (chars6[42] ^ 0x55);
        chars6[16] = (char) (chars6[10] ^ 6);
        chars6[63] = (char) (chars6[61] ^ 0x53);
        chars6[39] = (char) (chars6[43] ^ 0x57);
        // Slot 6 copies slot 16, which was built only two lines earlier, so these two lines must
        // stay in this order.
        chars6[6] = (char) (chars6[16] ^ 0x00);
        chars6[55] = (char) (chars6[41] ^ 7);
        chars6[25] = (char) (chars6[17] ^ 2);
        chars6[12] = (char) (chars6[30] ^ 0x50);
        chars6[2] = (char) (chars6[17] ^ 0x51);
        chars6[59] = (char) (chars6[15] ^ 0x54);
        chars6[45] = (char) (chars6[20] ^ 0x00);
        chars6[62] = (char) (chars6[46] ^ 0x5d);
        chars6[11] = (char) (chars6[38] ^ 0x55);
        chars6[19] = (char) (chars6[25] ^ 3);
        chars6[58] = (char) (chars6[21] ^ 6);
        chars6[40] = (char) (chars6[4] ^ 0x52);
        chars6[36] = (char) (chars6[11] ^ 0x53);
        // text6 is stored as patterns[6].
        String text6 = new String(chars6).intern();

        // Eighth block, seeded at slot 4. Slot 41, derived from the seed, is the base for most of
        // the next few slots.
        char[] chars7 = new char[64];
        chars7[4] = (char) (0x4303 ^ 0x4332);
        chars7[41] = (char) (chars7[4] ^ 0x54);
        chars7[48] = (char) (chars7[4] ^ 9);
        chars7[36] = (char) (chars7[48] ^ 1);
        chars7[22] = (char) (chars7[41] ^ 3);
        chars7[33] = (char) (chars7[41] ^ 0x52);
        // Slots 1 and 7 are both slot 41 XOR 0x5d, so they match. Slots 9 and 23 further down are
        // both slot 33 XOR 0xf.
        chars7[1] = (char) (chars7[41] ^ 0x5d);
        chars7[24] = (char) (chars7[22] ^ 0x51);
        chars7[2] = (char) (chars7[41] ^ 0x55);
        chars7[7] = (char) (chars7[41] ^ 0x5d);
        chars7[28] = (char) (chars7[33] ^ 6);
        chars7[32] = (char) (chars7[7] ^ 9);
        chars7[20] = (char) (chars7[22] ^ 0x5e);
        chars7[31] = (char) (chars7[28] ^ 0x57);
        chars7[43] = (char) (chars7[32] ^ 1);
        chars7[11] = (char) (chars7[20] ^ 0x5a);
        chars7[60] = (char) (chars7[1] ^ 0xb);
        chars7[59] = (char) (chars7[41] ^ 1);
        chars7[37] = (char) (chars7[59] ^ 0x5c);
        chars7[14] = (char) (chars7[37] ^ 0xc);
        chars7[9] = (char) (chars7[33] ^ 0xf);
        chars7[8] = (char) (chars7[7] ^ 8);
        chars7[62] = (char) (chars7[7] ^ 0xf);
        chars7[26] = (char) (chars7[1] ^ 0xf);
        chars7[19] = (char) (chars7[9] ^ 1);
        chars7[38] = (char) (chars7[2] ^ 5);
        chars7[27] = (char) (chars7[22] ^ 0x56);
        chars7[63] = (char) (chars7[1] ^ 0x5c);
        chars7[17] = (char) (chars7[63] ^ 0x52);
        chars7[55] = (char) (chars7[37] ^ 0xb);
        chars7[44] = (char) (chars7[17] ^ 0x52);
        // Slot 45 copies slot 11, and slot 30 later copies slot 1; slot 39 is then built from slot
        // 30.
        chars7[45] = (char) (chars7[11] ^ 0x00);
        chars7[3] = (char) (chars7[4] ^ 0x57);
        chars7[57] = (char) (chars7[37] ^ 0xc);
        chars7[23] = (char) (chars7[33] ^ 0xf);
        chars7[0] = (char) (chars7[8] ^ 0x54);
        chars7[10] = (char) (chars7[41] ^ 0x54);
        chars7[16] = (char) (chars7[57] ^ 0x57);
        chars7[58] = (char) (chars7[2] ^ 0x56);
        chars7[30] = (char) (chars7[1] ^ 0x00);
        chars7[51] = (char) (chars7[23] ^ 0x5d);
        chars7[40] = (char) (chars7[32] ^ 3);
        chars7[47] = (char) (chars7[3] ^ 0x5f);
        chars7[50] = (char) (chars7[8] ^ 0x55);
        chars7[12] = (char) (chars7[28] ^ 7);
        chars7[46] = (char) (chars7[44] ^ 7);
        chars7[42] = (char) (chars7[63] ^ 0x55);
        chars7[56] = (char) (chars7[37] ^ 0xb);
        chars7[13] = (char) (chars7[63] ^ 0x56);
        chars7[35] = (char) (chars7[14] ^ 6);
        chars7[49] = (char) (chars7[42] ^ 4);
        chars7[15] = (char) (chars7[59] ^ 7);
        chars7[54] = (char) (chars7[37] ^ 0x5d);
        chars7[29] = (char) (chars7[20] ^ 9);
        chars7[21] = (char) (chars7[47] ^ 0xc);
        chars7[18] = (char) (chars7[24] ^ 3);
        chars7[34] = (char) (chars7[28] ^ 1);
        chars7[5] = (char) (chars7[35] ^ 0xa);
        chars7[25] = (char) (chars7[43] ^ 0x56);
        chars7[52] = (char) (chars7[32] ^ 6);
        chars7[61] = (char) (chars7[14] ^ 0x57);
        chars7[39] = (char) (chars7[30] ^ 0x5c);
        chars7[6] = (char) (chars7[40] ^ 0x57);
        chars7[53] = (char) (chars7[37] ^ 0x5a);
        // text7 becomes patterns[7].
        String text7 = new String(chars7).intern();

        // Ninth block, seeded at slot 59; slot 62 and slot 13 are taken from the seed and start
        // two separate chains.
        char[] chars8 = new char[64];
        chars8[59] = (char) (0xffffe8e2 ^ 0xffffe883);
        chars8[62] = (char) (chars8[59] ^ 0x54);
        chars8[13] = (char) (chars8[59] ^ 2);
        chars8[17] = (char) (chars8[13] ^ 2);
        chars8[7] = (char) (chars8[17] ^ 0x59);
        chars8[50] = (char) (chars8[13] ^ 6);
        chars8[30] = (char) (chars8[50] ^ 6);
        chars8[28] = (char) (chars8[30] ^ 2);
        // Slot 12 copies slot 7 unchanged. The same zero-XOR copy happens for slots 6, 16, 8, 53,
        // 5 and 35, each equal to the slot it reads.
        chars8[12] = (char) (chars8[7] ^ 0x00);
        chars8[21] = (char) (chars8[62] ^ 1);
        chars8[47] = (char) (chars8[50] ^ 0x52);
        chars8[42] = (char) (chars8[62] ^ 0xd);
        chars8[6] = (char) (chars8[30] ^ 0x00);
        chars8[20] = (char) (chars8[47] ^ 0x53);
        chars8[54] = (char) (chars8[12] ^ 0x59);
        chars8[33] = (char) (chars8[30] ^ 0x54);
        chars8[39] = (char) (chars8[30] ^ 1);
        chars8[16] = (char) (chars8[28] ^ 0x00);
        chars8[49] = (char) (chars8[39] ^ 1);
        chars8[31] = (char) (chars8[12] ^ 1);
        chars8[38] = (char) (chars8[7] ^ 0x5d);
        chars8[1] = (char) (chars8[47] ^ 0x51);
        chars8[46] = (char) (chars8[50] ^ 6);
        chars8[36] = (char) (chars8[62] ^ 0x51);
        chars8[29] = (char) (chars8[31] ^ 0xd);
        chars8[25] = (char) (chars8[31] ^ 8);
        chars8[55] = (char) (chars8[30] ^ 5);
        chars8[48] = (char) (chars8[29] ^ 0x56);
        chars8[8] = (char) (chars8[62] ^ 0x00);
        chars8[2] = (char) (chars8[16] ^ 4);
        chars8[40] = (char) (chars8[7] ^ 0xa);
        chars8[45] = (char) (chars8[62] ^ 0x57);
        chars8[14] = (char) (chars8[31] ^ 0xc);
        chars8[34] = (char) (chars8[2] ^ 0x5c);
        chars8[43] = (char) (chars8[8] ^ 3);
        chars8[41] = (char) (chars8[42] ^ 0x5e);
        chars8[18] = (char) (chars8[17] ^ 5);
        chars8[51] = (char) (chars8[21] ^ 0x51);
        chars8[53] = (char) (chars8[49] ^ 0x00);
        chars8[52] = (char) (chars8[14] ^ 3);
        chars8[44] = (char) (chars8[12] ^ 0x5b);
        chars8[32] = (char) (chars8[55] ^ 7);
        chars8[23] = (char) (chars8[30] ^ 0x56);
        chars8[37] = (char) (chars8[16] ^ 0x59);
        chars8[5] = (char) (chars8[43] ^ 0x00);
        chars8[19] = (char) (chars8[25] ^ 0x53);
        chars8[27] = (char) (chars8[2] ^ 0x57);
        chars8[63] = (char) (chars8[28] ^ 7);
        chars8[26] = (char) (chars8[59] ^ 0x56);
        chars8[11] = (char) (chars8[19] ^ 0x57);
        chars8[0] = (char) (chars8[51] ^ 0x50);
        chars8[10] = (char) (chars8[32] ^ 5);
        chars8[3] = (char) (chars8[42] ^ 0x5c);
        chars8[61] = (char) (chars8[52] ^ 0x55);
        chars8[58] = (char) (chars8[28] ^ 0x56);
        chars8[60] = (char) (chars8[59] ^ 0x53);
        chars8[9] = (char) (chars8[58] ^ 0x55);
        chars8[56] = (char) (chars8[18] ^ 0x50);
        chars8[22] = (char) (chars8[36] ^ 0x52);
        chars8[15] = (char) (chars8[51] ^ 0x5d);
        chars8[4] = (char) (chars8[52] ^ 0xf);
        chars8[57] = (char) (chars8[28] ^ 2);
        chars8[24] = (char) (chars8[14] ^ 0x56);
        chars8[35] = (char) (chars8[21] ^ 0x00);
        // text8 becomes patterns[8].
        String text8 = new String(chars8).intern();

        // Tenth block, seeded at slot 26. The next line derives slot 23, which anchors several of
        // the following slots.
        char[] chars9 = new char[64];
        chars9[26] = (char) (0x4233 ^ 0x4256);
        chars9[23] = (char) (chars9[26] ^ 0x5d);
        // XOR with a literal 0 copies the seed into slot 35, so the tenth entry has the same
        // character at positions 26 and 35.
        chars9[35] = (char) (chars9[26] ^ 0);
        chars9[13] = (char) (chars9[26] ^ 0x53);
        chars9[34] = (char) (chars9[23] ^ 0x59);
        chars9[37] = (char) (chars9[23] ^ 0xc);
        chars9[32] = (char) (chars9[23] ^ 0x5a);
        chars9[15] = (char) (chars9[35] ^ 0x54);
        chars9[44] = (char) (chars9[32] ^ 0x55);
        chars9[63] = (char) (chars9[44] ^ 3);
        chars9[17] = (char) (chars9[63] ^ 7);
        chars9[31] = (char) (chars9[34] ^ 5);
        chars9[4] = (char) (chars9[13] ^ 0xf);
        chars9[7] = (char) (chars9[23] ^ 0x59);
        chars9[25] = (char) (chars9[15] ^ 0x57);
        chars9[27] = (char) (chars9[44] ^ 7);
        chars9[47] = (char) (chars9[4] ^ 0xe);
        chars9[29] = (char) (chars9[47] ^ 0x52);
        chars9[57] = (char) (chars9[47] ^ 0x54);
        chars9[53] = (char) (chars9[4] ^ 0x5f);
        // Slots 3 and 2 are both slot 47 XOR 0x51, so they match; near the end of the block, slots
        // 1 and 6 are both slot 48 XOR 0xe.
        chars9[3] = (char) (chars9[47] ^ 0x51);
        chars9[45] = (char) (chars9[26] ^ 4);
        chars9[11] = (char) (chars9[17] ^ 0x55);
        chars9[20] = (char) (chars9[44] ^ 2);
        chars9[2] = (char) (chars9[47] ^ 0x51);
        chars9[54] = (char) (chars9[34] ^ 0x50);
        chars9[60] = (char) (chars9[35] ^ 4);
        chars9[43] = (char) (chars9[29] ^ 3);
        chars9[8] = (char) (chars9[63] ^ 0x51);
        chars9[30] = (char) (chars9[34] ^ 2);
        chars9[36] = (char) (chars9[15] ^ 3);
        chars9[14] = (char) (chars9[44] ^ 0xe);
        chars9[58] = (char) (chars9[54] ^ 0x00);
        chars9[33] = (char) (chars9[54] ^ 0x50);
        chars9[51] = (char) (chars9[13] ^ 5);
        chars9[9] = (char) (chars9[34] ^ 4);
        chars9[22] = (char) (chars9[51] ^ 1);
        chars9[46] = (char) (chars9[47] ^ 5);
        chars9[55] = (char) (chars9[35] ^ 6);
        chars9[42] = (char) (chars9[54] ^ 0x57);
        chars9[41] = (char) (chars9[29] ^ 0x53);
        chars9[39] = (char) (chars9[37] ^ 1);
        chars9[16] = (char) (chars9[23] ^ 0xf);
        chars9[40] = (char) (chars9[4] ^ 0xe);
        chars9[12] = (char) (chars9[57] ^ 0x5a);
        chars9[24] = (char) (chars9[41] ^ 3);
        chars9[18] = (char) (chars9[31] ^ 7);
        chars9[21] = (char) (chars9[44] ^ 0x55);
        chars9[49] = (char) (chars9[9] ^ 0x53);
        chars9[52] = (char) (chars9[30] ^ 0x55);
        chars9[61] = (char) (chars9[35] ^ 1);
        chars9[48] = (char) (chars9[9] ^ 0x5c);
        chars9[59] = (char) (chars9[43] ^ 0x57);
        chars9[28] = (char) (chars9[17] ^ 0x55);
        chars9[38] = (char) (chars9[17] ^ 7);
        chars9[19] = (char) (chars9[47] ^ 3);
        chars9[50] = (char) (chars9[60] ^ 0x00);
        chars9[0] = (char) (chars9[57] ^ 0x53);
        chars9[62] = (char) (chars9[0] ^ 0x52);
        chars9[56] = (char) (chars9[59] ^ 1);
        chars9[10] = (char) (chars9[2] ^ 0x00);
        chars9[1] = (char) (chars9[48] ^ 0xe);
        chars9[6] = (char) (chars9[48] ^ 0xe);
        chars9[5] = (char) (chars9[49] ^ 0x54);
        // text9 becomes patterns[9].
        String text9 = new String(chars9).intern();

        // Eleventh block, seeded at slot 3. Slots 6 and 24 are set on the next two lines from the
        // same expression, slot 3 XOR 1, so they hold one character.
        char[] chars10 = new char[64];
        chars10[3] = (char) (0xfffff950 ^ 0xfffff967);
        chars10[6] = (char) (chars10[3] ^ 1);
        chars10[24] = (char) (chars10[3] ^ 1);
        chars10[35] = (char) (chars10[24] ^ 0xe);
        chars10[28] = (char) (chars10[35] ^ 0x59);
        chars10[5] = (char) (chars10[24] ^ 0x55);
        // Slot 45 copies slot 35 unchanged; slot 25 later copies slot 21, and slot 10 copies slot
        // 4.
        chars10[45] = (char) (chars10[35] ^ 0x00);
        chars10[62] = (char) (chars10[28] ^ 0x59);
        chars10[61] = (char) (chars10[62] ^ 0x5b);
        chars10[11] = (char) (chars10[45] ^ 9);
        chars10[52] = (char) (chars10[45] ^ 1);
        chars10[39] = (char) (chars10[24] ^ 6);
        chars10[14] = (char) (chars10[6] ^ 2);
        chars10[0] = (char) (chars10[24] ^ 0xf);
        chars10[34] = (char) (chars10[5] ^ 6);
        chars10[54] = (char) (chars10[61] ^ 0x54);
        chars10[53] = (char) (chars10[52] ^ 0xc);
        chars10[30] = (char) (chars10[39] ^ 6);
        chars10[60] = (char) (chars10[24] ^ 6);
        chars10[43] = (char) (chars10[3] ^ 3);
        chars10[48] = (char) (chars10[0] ^ 9);
        chars10[50] = (char) (chars10[48] ^ 5);
        chars10[23] = (char) (chars10[6] ^ 5);
        chars10[27] = (char) (chars10[28] ^ 7);
        chars10[36] = (char) (chars10[48] ^ 0x55);
        chars10[21] = (char) (chars10[53] ^ 0x56);
        // Slots 1 and 63 are both slot 28 XOR 0x53, so they match.
        chars10[1] = (char) (chars10[28] ^ 0x53);
        chars10[46] = (char) (chars10[24] ^ 3);
        chars10[8] = (char) (chars10[54] ^ 7);
        chars10[63] = (char) (chars10[28] ^ 0x53);
        chars10[26] = (char) (chars10[28] ^ 3);
        chars10[17] = (char) (chars10[54] ^ 0xf);
        chars10[37] = (char) (chars10[5] ^ 5);
        chars10[31] = (char) (chars10[21] ^ 0x54);
        chars10[13] = (char) (chars10[54] ^ 0x52);
        chars10[9] = (char) (chars10[6] ^ 4);
        chars10[12] = (char) (chars10[13] ^ 0x5c);
        chars10[16] = (char) (chars10[21] ^ 0x52);
        chars10[47] = (char) (chars10[9] ^ 3);
        chars10[40] = (char) (chars10[14] ^ 0xd);
        chars10[41] = (char) (chars10[40] ^ 0x5c);
        chars10[42] = (char) (chars10[63] ^ 0x51);
        chars10[51] = (char) (chars10[53] ^ 0x57);
        chars10[58] = (char) (chars10[17] ^ 9);
        chars10[29] = (char) (chars10[61] ^ 0x52);
        chars10[57] = (char) (chars10[63] ^ 0x50);
        chars10[22] = (char) (chars10[3] ^ 2);
        chars10[4] = (char) (chars10[41] ^ 0x51);
        chars10[55] = (char) (chars10[5] ^ 0x56);
        chars10[15] = (char) (chars10[6] ^ 0x52);
        chars10[38] = (char) (chars10[63] ^ 0x54);
        chars10[49] = (char) (chars10[6] ^ 0x57);
        chars10[59] = (char) (chars10[27] ^ 3);
        chars10[7] = (char) (chars10[6] ^ 0xe);
        chars10[19] = (char) (chars10[34] ^ 0x50);
        chars10[56] = (char) (chars10[38] ^ 0x56);
        chars10[25] = (char) (chars10[21] ^ 0x00);
        chars10[32] = (char) (chars10[63] ^ 0x50);
        chars10[2] = (char) (chars10[5] ^ 0x5a);
        chars10[10] = (char) (chars10[4] ^ 0x00);
        chars10[18] = (char) (chars10[35] ^ 0x5a);
        chars10[20] = (char) (chars10[24] ^ 0x53);
        chars10[33] = (char) (chars10[1] ^ 0xa);
        chars10[44] = (char) (chars10[30] ^ 0x55);
        // text10 becomes patterns[10].
        String text10 = new String(chars10).intern();

        // Twelfth block, seeded at slot 31, with slot 3 derived first. Both the seed and slot 3
        // feed many of the later slots.
        char[] chars11 = new char[64];
        chars11[31] = (char) (0xffffea06 ^ 0xffffea65);
        chars11[3] = (char) (chars11[31] ^ 5);
        chars11[12] = (char) (chars11[31] ^ 0x56);
        chars11[29] = (char) (chars11[3] ^ 0x5f);
        chars11[61] = (char) (chars11[12] ^ 3);
        chars11[47] = (char) (chars11[12] ^ 0x56);
        chars11[8] = (char) (chars11[61] ^ 4);
        chars11[40] = (char) (chars11[31] ^ 2);
        // Slots 46 and 44 are both slot 3 XOR 0x57 and hold the same character. Later, slots 10,
        // 23 and 7 are zero-XOR copies of slots 60, 47 and 24.
        chars11[46] = (char) (chars11[3] ^ 0x57);
        chars11[24] = (char) (chars11[31] ^ 7);
        chars11[49] = (char) (chars11[40] ^ 0x53);
        chars11[43] = (char) (chars11[61] ^ 5);
        chars11[19] = (char) (chars11[8] ^ 1);
        chars11[15] = (char) (chars11[3] ^ 0x55);
        chars11[35] = (char) (chars11[8] ^ 0xb);
        chars11[36] = (char) (chars11[40] ^ 0x53);
        chars11[25] = (char) (chars11[24] ^ 0x51);
        chars11[22] = (char) (chars11[25] ^ 0x57);
        chars11[60] = (char) (chars11[36] ^ 2);
        chars11[51] = (char) (chars11[49] ^ 2);
        chars11[21] = (char) (chars11[12] ^ 5);
        chars11[34] = (char) (chars11[22] ^ 0x56);
        chars11[11] = (char) (chars11[35] ^ 0x5c);
        chars11[58] = (char) (chars11[49] ^ 0xb);
        chars11[41] = (char) (chars11[49] ^ 0x56);
        chars11[44] = (char) (chars11[3] ^ 0x57);
        chars11[56] = (char) (chars11[46] ^ 0x55);
        chars11[30] = (char) (chars11[11] ^ 0x57);
        chars11[0] = (char) (chars11[44] ^ 5);
        chars11[59] = (char) (chars11[44] ^ 8);
        chars11[32] = (char) (chars11[19] ^ 0x50);
        chars11[1] = (char) (chars11[19] ^ 3);
        chars11[27] = (char) (chars11[60] ^ 1);
        chars11[10] = (char) (chars11[60] ^ 0x00);
        chars11[37] = (char) (chars11[46] ^ 7);
        chars11[23] = (char) (chars11[47] ^ 0x00);
        chars11[7] = (char) (chars11[24] ^ 0x00);
        chars11[33] = (char) (chars11[15] ^ 7);
        chars11[4] = (char) (chars11[0] ^ 5);
        chars11[45] = (char) (chars11[34] ^ 0xd);
        chars11[38] = (char) (chars11[36] ^ 4);
        chars11[62] = (char) (chars11[23] ^ 0x56);
        chars11[28] = (char) (chars11[47] ^ 0x56);
        chars11[20] = (char) (chars11[8] ^ 0x53);
        chars11[50] = (char) (chars11[32] ^ 0x5a);
        chars11[13] = (char) (chars11[36] ^ 0x57);
        chars11[9] = (char) (chars11[15] ^ 0x55);
        chars11[57] = (char) (chars11[35] ^ 0xd);
        chars11[39] = (char) (chars11[61] ^ 4);
        chars11[54] = (char) (chars11[20] ^ 0x54);
        chars11[2] = (char) (chars11[50] ^ 0xa);
        chars11[5] = (char) (chars11[41] ^ 0x50);
        chars11[6] = (char) (chars11[15] ^ 0x52);
        chars11[16] = (char) (chars11[7] ^ 7);
        chars11[53] = (char) (chars11[7] ^ 0x56);
        chars11[52] = (char) (chars11[43] ^ 6);
        chars11[63] = (char) (chars11[9] ^ 0x50);
        chars11[48] = (char) (chars11[7] ^ 0x5d);
        chars11[42] = (char) (chars11[37] ^ 3);
        chars11[26] = (char) (chars11[25] ^ 0x56);
        chars11[17] = (char) (chars11[49] ^ 6);
        chars11[14] = (char) (chars11[39] ^ 0x50);
        chars11[55] = (char) (chars11[19] ^ 6);
        chars11[18] = (char) (chars11[39] ^ 0x54);
        // text11 becomes patterns[11].
        String text11 = new String(chars11).intern();

        // Thirteenth block, seeded at slot 9. Slots 57 and 25 are both exact copies of the seed,
        // set by XOR with zero a few lines down.
        char[] chars12 = new char[64];
        chars12[9] = (char) (0xfffff3ca ^ 0xfffff3fd);
        chars12[41] = (char) (chars12[9] ^ 0xf);
        chars12[12] = (char) (chars12[41] ^ 8);
        chars12[49] = (char) (chars12[12] ^ 8);
        chars12[2] = (char) (chars12[12] ^ 3);
        chars12[57] = (char) (chars12[9] ^ 0x00);
        chars12[36] = (char) (chars12[49] ^ 0xf);
        chars12[27] = (char) (chars12[49] ^ 8);
        chars12[25] = (char) (chars12[9] ^ 0x00);
        chars12[47] = (char) (chars12[9] ^ 0x51);
        chars12[62] = (char) (chars12[57] ^ 0xf);
        // Slot 19 copies slot 47; slots 58 and 38 both copy slot 27, and slot 7 copies slot 12.
        chars12[19] = (char) (chars12[47] ^ 0x00);
        chars12[48] = (char) (chars12[2] ^ 2);
        chars12[54] = (char) (chars12[48] ^ 8);
        chars12[32] = (char) (chars12[62] ^ 1);
        chars12[11] = (char) (chars12[62] ^ 0xc);
        chars12[17] = (char) (chars12[47] ^ 2);
        chars12[10] = (char) (chars12[2] ^ 0x51);
        chars12[39] = (char) (chars12[9] ^ 0x53);
        chars12[58] = (char) (chars12[27] ^ 0x00);
        chars12[34] = (char) (chars12[41] ^ 0x59);
        chars12[56] = (char) (chars12[17] ^ 0x50);
        chars12[50] = (char) (chars12[56] ^ 0x50);
        chars12[26] = (char) (chars12[48] ^ 4);
        chars12[61] = (char) (chars12[56] ^ 7);
        chars12[4] = (char) (chars12[56] ^ 0x56);
        chars12[40] = (char) (chars12[17] ^ 0x51);
        chars12[30] = (char) (chars12[11] ^ 0x51);
        chars12[18] = (char) (chars12[32] ^ 9);
        chars12[51] = (char) (chars12[26] ^ 0xc);
        chars12[20] = (char) (chars12[26] ^ 0x56);
        chars12[21] = (char) (chars12[19] ^ 0x56);
        chars12[42] = (char) (chars12[49] ^ 0x5c);
        chars12[3] = (char) (chars12[39] ^ 0x54);
        chars12[14] = (char) (chars12[3] ^ 3);
        chars12[52] = (char) (chars12[61] ^ 4);
        chars12[60] = (char) (chars12[49] ^ 0xf);
        chars12[1] = (char) (chars12[58] ^ 2);
        chars12[45] = (char) (chars12[62] ^ 0xd);
        chars12[15] = (char) (chars12[56] ^ 3);
        chars12[53] = (char) (chars12[51] ^ 0x5d);
        chars12[16] = (char) (chars12[25] ^ 3);
        chars12[29] = (char) (chars12[10] ^ 0x55);
        chars12[7] = (char) (chars12[12] ^ 0x00);
        chars12[6] = (char) (chars12[27] ^ 0x51);
        chars12[35] = (char) (chars12[53] ^ 0x54);
        chars12[59] = (char) (chars12[56] ^ 0x57);
        chars12[23] = (char) (chars12[39] ^ 0x56);
        chars12[38] = (char) (chars12[27] ^ 0x00);
        chars12[33] = (char) (chars12[3] ^ 0x55);
        chars12[0] = (char) (chars12[62] ^ 0xc);
        chars12[31] = (char) (chars12[61] ^ 4);
        chars12[63] = (char) (chars12[25] ^ 0x53);
        chars12[44] = (char) (chars12[2] ^ 0xa);
        chars12[13] = (char) (chars12[14] ^ 2);
        chars12[8] = (char) (chars12[45] ^ 2);
        chars12[46] = (char) (chars12[25] ^ 0x52);
        chars12[5] = (char) (chars12[13] ^ 0x50);
        chars12[22] = (char) (chars12[29] ^ 6);
        chars12[28] = (char) (chars12[57] ^ 3);
        chars12[43] = (char) (chars12[15] ^ 7);
        chars12[24] = (char) (chars12[58] ^ 3);
        chars12[55] = (char) (chars12[30] ^ 0x50);
        chars12[37] = (char) (chars12[21] ^ 9);
        // text12 becomes patterns[12].
        String text12 = new String(chars12).intern();

        // Fourteenth and last block, seeded at slot 59. Slots 36 and 28 are both slot 59 XOR 0x55
        // and start identical.
        char[] chars13 = new char[64];
        chars13[59] = (char) (0xffff89a4 ^ 0xffff89c6);
        chars13[36] = (char) (chars13[59] ^ 0x55);
        chars13[28] = (char) (chars13[59] ^ 0x55);
        // Slots 18 and 24 copy the seed, and slot 21 copies slot 36. This block has more zero-XOR
        // copies than the others, so many of its positions repeat a character.
        chars13[18] = (char) (chars13[59] ^ 0x00);
        chars13[8] = (char) (chars13[28] ^ 7);
        chars13[11] = (char) (chars13[8] ^ 9);
        chars13[38] = (char) (chars13[11] ^ 0x5c);
        chars13[21] = (char) (chars13[36] ^ 0x00);
        chars13[27] = (char) (chars13[36] ^ 0x53);
        chars13[2] = (char) (chars13[27] ^ 0x00);
        chars13[23] = (char) (chars13[2] ^ 2);
        chars13[61] = (char) (chars13[28] ^ 0x00);
        chars13[57] = (char) (chars13[18] ^ 0x5b);
        chars13[10] = (char) (chars13[8] ^ 0x00);
        chars13[1] = (char) (chars13[23] ^ 0x5e);
        chars13[42] = (char) (chars13[18] ^ 0x51);
        chars13[60] = (char) (chars13[28] ^ 0x55);
        chars13[56] = (char) (chars13[59] ^ 1);
        chars13[5] = (char) (chars13[1] ^ 0xf);
        chars13[26] = (char) (chars13[27] ^ 0x57);
        chars13[17] = (char) (chars13[61] ^ 2);
        chars13[54] = (char) (chars13[56] ^ 0x00);
        chars13[9] = (char) (chars13[10] ^ 0x51);
        chars13[24] = (char) (chars13[59] ^ 0x00);
        chars13[33] = (char) (chars13[27] ^ 0x52);
        chars13[50] = (char) (chars13[57] ^ 0x5d);
        chars13[16] = (char) (chars13[27] ^ 6);
        chars13[53] = (char) (chars13[26] ^ 0x57);
        chars13[46] = (char) (chars13[28] ^ 0xf);
        chars13[47] = (char) (chars13[2] ^ 0x52);
        chars13[31] = (char) (chars13[57] ^ 0x58);
        chars13[52] = (char) (chars13[47] ^ 0x55);
        chars13[48] = (char) (chars13[53] ^ 0x00);
        chars13[4] = (char) (chars13[50] ^ 0x56);
        chars13[22] = (char) (chars13[46] ^ 0x5c);
        chars13[41] = (char) (chars13[61] ^ 3);
        chars13[34] = (char) (chars13[23] ^ 0x53);
        chars13[3] = (char) (chars13[11] ^ 0x00);
        chars13[7] = (char) (chars13[3] ^ 0xc);
        chars13[29] = (char) (chars13[16] ^ 0x5a);
        chars13[13] = (char) (chars13[9] ^ 0x53);
        chars13[45] = (char) (chars13[47] ^ 0xe);
        chars13[6] = (char) (chars13[27] ^ 0x53);
        chars13[37] = (char) (chars13[38] ^ 7);
        chars13[55] = (char) (chars13[50] ^ 2);
        chars13[39] = (char) (chars13[45] ^ 0x5c);
        chars13[20] = (char) (chars13[37] ^ 0x5a);
        chars13[51] = (char) (chars13[42] ^ 0x00);
        chars13[12] = (char) (chars13[51] ^ 6);
        chars13[43] = (char) (chars13[33] ^ 0x57);
        chars13[32] = (char) (chars13[12] ^ 0x50);
        chars13[63] = (char) (chars13[38] ^ 4);
        chars13[0] = (char) (chars13[16] ^ 4);
        chars13[40] = (char) (chars13[3] ^ 9);
        chars13[58] = (char) (chars13[46] ^ 0xc);
        chars13[35] = (char) (chars13[38] ^ 3);
        chars13[62] = (char) (chars13[6] ^ 0x00);
        chars13[44] = (char) (chars13[60] ^ 0x55);
        chars13[49] = (char) (chars13[45] ^ 9);
        chars13[14] = (char) (chars13[43] ^ 7);
        chars13[30] = (char) (chars13[40] ^ 1);
        chars13[19] = (char) (chars13[48] ^ 0x00);
        chars13[25] = (char) (chars13[30] ^ 9);
        chars13[15] = (char) (chars13[10] ^ 0x56);
        // text13 becomes patterns[13], the last entry that matchesAnyPattern tries.
        String text13 = new String(chars13).intern();

        // The array order fixes the order in which matchesAnyPattern tries the entries. Because it
        // returns on the first hit, order changes only how many entries are tried and logged
        // before that hit, not the returned boolean.
        patterns = new String[]{
                text0, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13
        };
    }

    /**
     * Marks the method for Android lint as meant for API level 9 or later; it adds no runtime
     * check. The method returns str itself when str is null or empty. It returns the URI host when
     * str is a network URL whose lowercase form does not start with the prefix built from
     * prefixChars. It returns null for any other input, including one that makes URI throw
     * URISyntaxException.
     */
    @TargetApi(9)
    private static String extractHost(String str) {
        // The emptiness test is done before anything else, so that the early return below hands
        // back the input without touching URLUtil or URI.
        boolean empty = TextUtils.isEmpty(str);
        // Builds the eleven-character log tag that every HiLog call in this method passes, in the
        // same XOR-chained way as the pattern strings.
        char[] chars0 = new char[11];
        chars0[7] = (char) (0x2ad8 ^ 0x2aab);
        chars0[10] = (char) (chars0[7] ^ 7);
        chars0[4] = (char) (chars0[10] ^ 0x1b);
        chars0[0] = (char) (chars0[10] ^ 0x21);
        chars0[8] = (char) (chars0[4] ^ 0x24);
        chars0[9] = (char) (chars0[8] ^ 0x22);
        chars0[5] = (char) (chars0[9] ^ 6);
        chars0[2] = (char) (chars0[9] ^ 0x00);
        chars0[6] = (char) (chars0[5] ^ 3);
        chars0[3] = (char) (chars0[5] ^ 0x3b);
        chars0[1] = (char) (chars0[6] ^ 0x1e);
        String TAG = new String(chars0).intern();
        // A null or empty input goes to HiLog.w and comes back as the same value. matchesPattern
        // then sees an empty host, takes its else branch and returns false.
        if (empty) {
            char[] chars1 = new char[11];
            chars1[6] = (char) (0x553f ^ 0x551f);
            chars1[8] = (char) (chars1[6] ^ 0x55);
            chars1[4] = (char) (chars1[6] ^ 0x49);
            chars1[5] = (char) (chars1[4] ^ 0x1a);
            chars1[7] = (char) (chars1[5] ^ 0x1d);
            chars1[2] = (char) (chars1[6] ^ 0x4c);
            chars1[10] = (char) (chars1[8] ^ 0x19);
            chars1[1] = (char) (chars1[7] ^ 0x1c);
            chars1[0] = (char) (chars1[1] ^ 7);
            chars1[3] = (char) (chars1[4] ^ 0x49);
            chars1[9] = (char) (chars1[8] ^ 0x19);
            HiLog.w(TAG, new String(chars1).intern());
            return str;
        }
        try {
            // URLUtil.isNetworkUrl decides which inputs may reach URI parsing. Anything it rejects
            // falls through to the error log and the null result after this block.
            if (URLUtil.isNetworkUrl(str)) {
                // Lowercasing with Locale.US makes the prefix test ignore case and keeps it
                // independent of the device's default locale, whose case rules can map some
                // letters differently.
                String lowerCaseUrl = str.toLowerCase(Locale.US);
                // Five-character prefix built from one seed slot. Network URLs that start with it,
                // in any letter case, are not parsed and end in the null path below.
                char[] prefixChars = new char[5];
                prefixChars[0] = (char) (0xffff9f31 ^ 0xffff9f59);
                prefixChars[3] = (char) (prefixChars[0] ^ 0x18);
                prefixChars[2] = (char) (prefixChars[0] ^ 0x1c);
                // XOR with 0 makes slot 1 a copy of slot 2, so the prefix repeats that character
                // at positions 1 and 2.
                prefixChars[1] = (char) (prefixChars[2] ^ 0);
                prefixChars[4] = (char) (prefixChars[2] ^ 0x4e);
                if (!lowerCaseUrl.startsWith(new String(prefixChars).intern())) {
                    // URI parses the original string, not the lowercased copy, so the host keeps
                    // its letter case into the digests. getHost returns null when the URI has no
                    // usable server part, and matchesPattern treats that null like an empty host.
                    return new URI(str).getHost();
                }
            }
            // Reached for inputs that isNetworkUrl rejects or that start with the prefix: a
            // 27-character message is logged through HiLog.e and null is returned.
            char[] chars2 = new char[27];
            chars2[1] = (char) (0x5e68 ^ 0x5e1a);
            chars2[21] = (char) (chars2[1] ^ 0x52);
            chars2[26] = (char) (chars2[1] ^ 1);
            chars2[5] = (char) (chars2[21] ^ 0x4f);
            chars2[16] = (char) (chars2[1] ^ 0x52);
            chars2[12] = (char) (chars2[5] ^ 0xe);
            chars2[6] = (char) (chars2[26] ^ 0x1d);
            chars2[11] = (char) (chars2[21] ^ 0x54);
            chars2[15] = (char) (chars2[26] ^ 0);
            chars2[8] = (char) (chars2[15] ^ 7);
            chars2[0] = (char) (chars2[15] ^ 6);
            chars2[19] = (char) (chars2[21] ^ 0x54);
            chars2[23] = (char) (chars2[6] ^ 0x1a);
            chars2[10] = (char) (chars2[0] ^ 6);
            chars2[25] = (char) (chars2[11] ^ 4);
            chars2[3] = (char) (chars2[11] ^ 0x54);
            chars2[24] = (char) (chars2[26] ^ 7);
            chars2[20] = (char) (chars2[3] ^ 0x48);
            chars2[18] = (char) (chars2[8] ^ 0x1d);
            chars2[14] = (char) (chars2[6] ^ 0x1a);
            chars2[17] = (char) (chars2[15] ^ 4);
            chars2[4] = (char) (chars2[18] ^ 0xd);
            chars2[22] = (char) (chars2[25] ^ 0x18);
            chars2[9] = (char) (chars2[1] ^ 0x52);
            chars2[13] = (char) (chars2[20] ^ 0x1a);
            chars2[7] = (char) (chars2[14] ^ 0x53);
            chars2[2] = (char) (chars2[19] ^ 0x18);
            HiLog.e(TAG, new String(chars2).intern());
            return null;
        } catch (URISyntaxException e) {
            char[] chars3 = new char[21];
            chars3[8] = (char) (0xffffea2f ^ 0xffffea56);
            chars3[0] = (char) (chars3[8] ^ 0x1e);
            chars3[2] = (char) (chars3[8] ^ 0x0d);
            chars3[17] = (char) (chars3[0] ^ 0x15);
            chars3[10] = (char) (chars3[8] ^ 0x2b);
            chars3[11] = (char) (chars3[17] ^ 0x3b);
            chars3[13] = (char) (chars3[2] ^ 0x11);
            chars3[5] = (char) (chars3[13] ^ 0x16);
            chars3[15] = (char) (chars3[13] ^ 0x17);
            chars3[16] = (char) (chars3[2] ^ 0x1b);
            chars3[20] = (char) (chars3[5] ^ 0x53);
            chars3[1] = (char) (chars3[16] ^ 0x0a);
            chars3[4] = (char) (chars3[15] ^ 0x1d);
            chars3[3] = (char) (chars3[20] ^ 0x68);
            chars3[19] = (char) (chars3[20] ^ 0x1a);
            chars3[14] = (char) (chars3[5] ^ 0x01);
            chars3[6] = (char) (chars3[13] ^ 0x11);
            chars3[7] = (char) (chars3[2] ^ 0x36);
            chars3[12] = (char) (chars3[13] ^ 0x45);
            chars3[9] = (char) (chars3[13] ^ 0x30);
            chars3[18] = (char) (chars3[20] ^ 0x00);
            HiLog.e(TAG, new String(chars3).intern());
            return null;
        }
    }

    /**
     * Returns true once one entry in patterns passes matchesPattern, and false when none does.
     * Each try calls extractHost again, so an input that matches nothing is parsed up to fourteen
     * times, and any log message from those calls is written once per entry. A null input yields
     * false: extractHost hands back null and matchesPattern treats it as empty.
     */
    public static boolean matchesAnyPattern(String str) {
        // Tries the entries in array order, with no early exit other than a match.
        for (String pattern : patterns) {
            if (matchesPattern(str, pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one entry str2 against input str. The method extracts the host, reduces it to its
     * last two split parts joined by separator, and accepts when str2 equals the digest of the
     * whole host. It also accepts when str2 equals the digest of that reduced domain and the
     * remaining host prefix ends with separator and matches the buildChars regular expression. An
     * empty host or entry, a host with a single part, or any exception in the prefix check gives
     * false.
     */
    private static boolean matchesPattern(String str, String str2) {
        // host may be null, the empty input, or a parsed host; only a non-empty value goes past
        // the next check.
        String host = extractHost(str);
        boolean hostEmpty = TextUtils.isEmpty(host);
        // One-character string from a single XOR. It joins the two last parts into candidate and
        // marks where the host prefix must end, so both uses rely on the same character.
        String separator = new String(new char[]{(char) (0x6f4c ^ 0x6f62)}).intern();
        // domain stays null unless a non-empty candidate is formed, and that null is what makes
        // the method return false after the logging branches.
        String domain = null;
        // Eleven-character tag used by every log call in this method.
        char[] chars0 = new char[11];
        chars0[7] = (char) (0xffff8967 ^ 0xffff8914);
        chars0[6] = (char) (chars0[7] ^ 0x1f);
        chars0[5] = (char) (chars0[7] ^ 0x1c);
        chars0[2] = (char) (chars0[6] ^ 5);
        chars0[10] = (char) (chars0[6] ^ 0x18);
        chars0[1] = (char) (chars0[7] ^ 1);
        chars0[4] = (char) (chars0[10] ^ 0x1b);
        chars0[9] = (char) (chars0[1] ^ 0x1b);
        chars0[8] = (char) (chars0[10] ^ 0x3f);
        chars0[0] = (char) (chars0[8] ^ 0x1e);
        chars0[3] = (char) (chars0[10] ^ 0x20);
        String TAG = new String(chars0).intern();
        // Both host and str2 must be non-empty. Otherwise the else branch logs, domain stays null,
        // and DigestUtil is never called for this entry.
        if (!hostEmpty && !TextUtils.isEmpty(str2)) {
            String candidate;
            if (TextUtils.isEmpty(host)) {
                char[] chars1 = new char[11];
                chars1[7] = (char) (0xffff9769 ^ 0xffff9707);
                chars1[5] = (char) (chars1[7] ^ 0x1d);
                chars1[6] = (char) (chars1[7] ^ 0x4e);
                chars1[1] = (char) (chars1[6] ^ 0x52);
                chars1[2] = (char) (chars1[1] ^ 0x1e);
                chars1[8] = (char) (chars1[6] ^ 0x55);
                chars1[0] = (char) (chars1[5] ^ 6);
                chars1[3] = (char) (chars1[5] ^ 0x53);
                chars1[9] = (char) (chars1[5] ^ 0x1f);
                chars1[4] = (char) (chars1[1] ^ 0x1b);
                chars1[10] = (char) (chars1[1] ^ 0x1e);
                HiLog.i(TAG, new String(chars1).intern());
                candidate = host;
            } else {
                // Two-character string passed to String.split, which reads its argument as a
                // regular expression rather than as literal text.
                char[] splitChars = new char[2];
                splitChars[0] = (char) (0x61b ^ 0x647);
                splitChars[1] = (char) (splitChars[0] ^ 0x72);
                // String.split drops trailing empty strings, so a host that ends in the delimiter
                // still yields only its real parts.
                String[] parts = host.split(new String(splitChars).intern());
                // Fewer than two parts makes candidate empty, which leads to an error log and a
                // null domain below. With four parts p0 to p3, parts.length - 2 is 2 and
                // parts.length - 2 + 1 is 3, so candidate becomes p2, separator, p3; with exactly
                // two parts it is p0, separator, p1.
                if (parts.length < 2) {
                    char[] chars2 = new char[0];
                    candidate = new String(chars2).intern();
                } else {
                    // Joins the last two host labels
                    candidate = new StringBuffer().append(parts[parts.length - 2]).append(separator)
                            .append(parts[parts.length - 2 + 1]).toString();
                }
            }
            // Only a non-empty candidate is accepted as domain, so single-part hosts stop here.
            if (!TextUtils.isEmpty(candidate)) {
                domain = candidate;
            } else {
                // Builds a 23-character message for the empty-candidate case and passes it to
                // HiLog.e; domain stays null.
                char[] chars3 = new char[23];
                chars3[17] = (char) (0x6b0e ^ 0x6b7d);
                chars3[22] = (char) (chars3[17] ^ 0x1f);
                chars3[18] = (char) (chars3[22] ^ 0x4c);
                chars3[3] = (char) (chars3[18] ^ 0x00);
                chars3[21] = (char) (chars3[17] ^ 0x1f);
                chars3[1] = (char) (chars3[22] ^ 9);
                chars3[6] = (char) (chars3[18] ^ 0x4c);
                chars3[2] = (char) (chars3[3] ^ 0x54);
                chars3[12] = (char) (chars3[2] ^ 0x27);
                chars3[19] = (char) (chars3[3] ^ 0x4e);
                chars3[7] = (char) (chars3[18] ^ 0x6c);
                chars3[10] = (char) (chars3[2] ^ 0x00);
                chars3[15] = (char) (chars3[7] ^ 0x6c);
                chars3[9] = (char) (chars3[3] ^ 0x53);
                chars3[5] = (char) (chars3[9] ^ 1);
                chars3[4] = (char) (chars3[21] ^ 0x19);
                chars3[20] = (char) (chars3[21] ^ 0x19);
                chars3[14] = (char) (chars3[22] ^ 0x1e);
                chars3[8] = (char) (chars3[20] ^ 0x14);
                chars3[11] = (char) (chars3[9] ^ 0x3d);
                chars3[13] = (char) (chars3[20] ^ 1);
                chars3[16] = (char) (chars3[20] ^ 0x1c);
                chars3[0] = (char) (chars3[16] ^ 0x0e);
                HiLog.e(TAG, new String(chars3).intern());
            }
        } else {
            // Reached when host or str2 is empty or null: a 28-character message goes to HiLog.e
            // and domain stays null.
            char[] chars = new char[28];
            chars[24] = (char) (0xffffc283 ^ 0xffffc2ed);
            chars[7] = (char) (chars[24] ^ 0x0f);
            chars[18] = (char) (chars[24] ^ 0x1d);
            chars[12] = (char) (chars[18] ^ 0x1f);
            chars[13] = (char) (chars[7] ^ 8);
            chars[19] = (char) (chars[13] ^ 0x01);
            chars[26] = (char) (chars[19] ^ 4);
            chars[6] = (char) (chars[19] ^ 0x48);
            chars[5] = (char) (chars[19] ^ 0x1a);
            chars[4] = (char) (chars[6] ^ 0x4f);
            chars[8] = (char) (chars[7] ^ 0x0d);
            chars[3] = (char) (chars[13] ^ 0x49);
            chars[15] = (char) (chars[12] ^ 0x18);
            chars[17] = (char) (chars[19] ^ 9);
            chars[16] = (char) (chars[19] ^ 0x20);
            chars[0] = (char) (chars[3] ^ 0x55);
            chars[9] = (char) (chars[7] ^ 0x0d);
            chars[10] = (char) (chars[13] ^ 6);
            chars[22] = (char) (chars[7] ^ 0x12);
            chars[11] = (char) (chars[9] ^ 0x1b);
            chars[27] = (char) (chars[10] ^ 3);
            chars[1] = (char) (chars[13] ^ 0x1b);
            chars[25] = (char) (chars[12] ^ 0x19);
            chars[23] = (char) (chars[22] ^ 0x53);
            chars[14] = (char) (chars[27] ^ 0x1f);
            chars[20] = (char) (chars[4] ^ 0x4f);
            chars[2] = (char) (chars[27] ^ 0x00);
            chars[21] = (char) (chars[15] ^ 0x1d);
            HiLog.e(TAG, new String(chars).intern());
        }
        // Stops with false for every case that logged an error above, before any digest is
        // computed.
        if (domain == null) {
            return false;
        }
        // Exact match: str2 equals DigestUtil.digest of the whole host, so the prefix check is
        // skipped. str2 cannot be null here, because domain is set only when str2 was non-empty.
        if (str2.equals(DigestUtil.digest(host))) {
            return true;
        }
        // Parent match: str2 equals the digest of the two-part domain, so host must be that domain
        // plus a leading part that passes the checks below. When the exact test fails,
        // DigestUtil.digest runs a second time.
        if (str2.equals(DigestUtil.digest(domain))) {
            String message;
            try {
                // prefix is host without its last domain.length() characters. For example, a
                // 20-character host with an 11-character domain gives end index 9, so prefix holds
                // characters 0 to 8. If domain were longer than host, the end index would be
                // negative and substring would throw IndexOutOfBoundsException, caught below.
                String prefix = host.substring(0, host.length() - domain.length());
                // prefix must end in separator, so domain has to start right after a separator
                // character in host; any other prefix returns false at once.
                if (!prefix.endsWith(separator)) {
                    return false;
                }
                // buildChars receives a key computed from three integer literals, and the 16
                // characters it returns are used as the regular expression for prefix.
                char[] regexChars = buildChars(1844415937 - 811941181 - 9);
                // String.matches requires the whole prefix, including its trailing separator, to
                // fit the expression, not just part of it; its result is returned directly.
                return prefix.matches(new String(regexChars).intern());
            } catch (IndexOutOfBoundsException e) {
                // For IndexOutOfBoundsException a 26-character message is chosen; it is logged
                // once after the try, and then false is returned.
                char[] chars4 = new char[26];
                chars4[15] = (char) (0xffffbb24 ^ 0xffffbb57);
                chars4[20] = (char) (chars4[15] ^ 0x16);
                chars4[22] = (char) (chars4[15] ^ 7);
                chars4[7] = (char) (chars4[22] ^ 0x00);
                chars4[19] = (char) (chars4[7] ^ 0x17);
                chars4[16] = (char) (chars4[15] ^ 0x53);
                chars4[25] = (char) (chars4[20] ^ 0xb);
                chars4[12] = (char) (chars4[19] ^ 0x16);
                chars4[21] = (char) (chars4[16] ^ 0x50);
                chars4[13] = (char) (chars4[12] ^ 0x1b);
                chars4[24] = (char) (chars4[15] ^ 0x1c);
                chars4[6] = (char) (chars4[24] ^ 0x1a);
                chars4[3] = (char) (chars4[20] ^ 0x00);
                chars4[8] = (char) (chars4[7] ^ 0x3b);
                chars4[5] = (char) (chars4[21] ^ 0x3f);
                chars4[1] = (char) (chars4[6] ^ 0x1b);
                chars4[10] = (char) (chars4[5] ^ 0x0d);
                chars4[9] = (char) (chars4[24] ^ 9);
                chars4[23] = (char) (chars4[22] ^ 0x1d);
                chars4[2] = (char) (chars4[15] ^ 0x17);
                chars4[4] = (char) (chars4[1] ^ 0x16);
                chars4[18] = (char) (chars4[16] ^ 0x58);
                chars4[11] = (char) (chars4[15] ^ 0x1c);
                chars4[17] = (char) (chars4[16] ^ 0x65);
                chars4[14] = (char) (chars4[4] ^ 0x1c);
                chars4[0] = (char) (chars4[12] ^ 0x3c);
                message = new String(chars4).intern();
            } catch (Exception e2) {
                char[] chars5 = new char[16];
                chars5[2] = (char) (0x5dbc ^ 0x5dd4);
                chars5[0] = (char) (chars5[2] ^ 7);
                chars5[7] = (char) (chars5[0] ^ 0x17);
                chars5[8] = (char) (chars5[2] ^ 0x0b);
                chars5[6] = (char) (chars5[7] ^ 0x3d);
                chars5[1] = (char) (chars5[0] ^ 0x1b);
                chars5[5] = (char) (chars5[6] ^ 0x65);
                chars5[14] = (char) (chars5[5] ^ 0x4e);
                chars5[12] = (char) (chars5[0] ^ 6);
                chars5[9] = (char) (chars5[6] ^ 0x20);
                chars5[3] = (char) (chars5[1] ^ 0x11);
                chars5[13] = (char) (chars5[14] ^ 1);
                chars5[15] = (char) (chars5[1] ^ 0x55);
                chars5[4] = (char) (chars5[2] ^ 0x1a);
                chars5[10] = (char) (chars5[9] ^ 0x15);
                chars5[11] = (char) (chars5[12] ^ 0x1d);
                message = new String(chars5).intern();
            }
            // Single log call for both catch paths, using whichever message was chosen.
            HiLog.e(TAG, message);
            return false;
        }
        // Neither the host digest nor the domain digest equals str2, so this entry does not match.
        return false;
    }

    // Decodes an obfuscated character sequence with the given key
    private static char[] buildChars(int key) {
        // Fills 16 slots, starting from slot 3, which is seeded from a constant XOR the key; the
        // other slots are derived from slots already written. Only the low 16 bits of that XOR
        // survive the char cast, so keys that differ only in their upper bits give the same array.
        // A new array is returned on each call.
        char[] chars = new char[16];
        chars[3] = (char) (0x5056 ^ key);
        chars[15] = (char) (chars[3] ^ 9);
        chars[9] = (char) (chars[15] ^ 9);
        chars[8] = (char) (chars[3] ^ 0x1d);
        chars[14] = (char) (chars[9] ^ 6);
        chars[2] = (char) (chars[3] ^ 0x6c);
        chars[4] = (char) (chars[2] ^ 0x1b);
        chars[11] = (char) (chars[8] ^ 0x1e);
        chars[13] = (char) (chars[2] ^ 0x1c);
        // XOR with 0 copies slot 9 into slot 12, so the returned sequence has the same character
        // at those two positions.
        chars[12] = (char) (chars[9] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x1f);
        chars[1] = (char) (chars[0] ^ 5);
        chars[10] = (char) (chars[13] ^ 0x64);
        chars[5] = (char) (chars[9] ^ 0x4c);
        chars[6] = (char) (chars[13] ^ 0x70);
        chars[7] = (char) (chars[6] ^ 0x57);
        // The caller wraps the array in a String and interns it; buildChars keeps no reference to
        // the array.
        return chars;
    }
}
