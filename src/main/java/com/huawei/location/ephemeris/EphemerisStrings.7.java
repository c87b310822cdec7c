package com.huawei.location.ephemeris;

/**
 * Builds obfuscated character arrays; each decoder derives every character
 * from a single integer mask.
 */
public class EphemerisStrings {
    private static long cachedOffset;
    private static boolean initialized;
    private static long lastFetchTime;

    private char[] decodeChars28(int mask) {
        char[] chars = new char[28];
        // The cast to char keeps only the low 16 bits, so the 0xffff prefix of the constant and
        // the upper half of mask have no effect. For example, mask and mask ^ 0x00010000 give the
        // same array.
        chars[11] = (char)(0xffffb21a ^ mask);
        // Slots 1 and 21 are derived from slot 11 with the same constant, so they always hold
        // equal chars.
        chars[1] = (char)(chars[11] ^ 0xf);
        chars[21] = (char)(chars[11] ^ 0xf);
        chars[0] = (char)(chars[1] ^ 0x41);
        // XOR with 0 copies slot 11, so slot 27 always equals the seed.
        chars[27] = (char)(chars[11] ^ 0);
        chars[6] = (char)(chars[27] ^ 0x13);
        chars[4] = (char)(chars[27] ^ 0x16);
        chars[20] = (char)(chars[0] ^ 0x48);
        chars[15] = (char)(chars[27] ^ 0xf);
        chars[12] = (char)(chars[6] ^ 6);
        chars[7] = (char)(chars[6] ^ 0x19);
        chars[22] = (char)(chars[20] ^ 0x14);
        chars[2] = (char)(chars[0] ^ 0x4a);
        chars[25] = (char)(chars[0] ^ 0x4e);
        chars[14] = (char)(chars[11] ^ 0xe);
        chars[10] = (char)(chars[12] ^ 0x17);
        chars[18] = (char)(chars[6] ^ 0x43);
        chars[19] = (char)(chars[11] ^ 0x4e);
        chars[13] = (char)(chars[6] ^ 0x1b);
        chars[26] = (char)(chars[15] ^ 0x1a);
        chars[16] = (char)(chars[27] ^ 0x4e);
        chars[5] = (char)(chars[18] ^ 0x5e);
        chars[3] = (char)(chars[18] ^ 0x45);
        chars[17] = (char)(chars[11] ^ 0x17);
        chars[24] = (char)(chars[18] ^ 0x75);
        chars[8] = (char)(chars[14] ^ 3);
        chars[23] = (char)(chars[0] ^ 0x5c);
        chars[9] = (char)(chars[24] ^ 0x2b);
        return chars;
    }

    /**
     * The seed goes into slot 2, not slot 0, and all nine slots are written once. Every char is
     * the seed XOR a fixed constant, so a change in mask XORs every char by that same low-16-bit
     * difference. For example, mask ^ 0x10 XORs each char with 0x10.
     */
    private char[] decodeChars9(int mask) {
        char[] chars = new char[9];
        chars[2] = (char)(0x3691 ^ mask);
        chars[0] = (char)(chars[2] ^ 7);
        chars[1] = (char)(chars[0] ^ 0x12);
        chars[8] = (char)(chars[0] ^ 1);
        chars[5] = (char)(chars[8] ^ 0x1f);
        chars[4] = (char)(chars[8] ^ 7);
        chars[6] = (char)(chars[4] ^ 0x17);
        chars[7] = (char)(chars[1] ^ 4);
        chars[3] = (char)(chars[8] ^ 0x3c);
        return chars;
    }

    private char[] decodeChars36(int mask) {
        char[] chars = new char[36];
        chars[1] = (char)(0xffffc337 ^ mask);
        chars[21] = (char)(chars[1] ^ 0x1f);
        chars[20] = (char)(chars[1] ^ 0xa);
        chars[9] = (char)(chars[1] ^ 1);
        chars[33] = (char)(chars[9] ^ 7);
        chars[31] = (char)(chars[21] ^ 0x15);
        // XOR with 0 makes slot 16 a copy of slot 31, and slots 34 and 18 then derive from that
        // copy.
        chars[16] = (char)(chars[31] ^ 0);
        chars[34] = (char)(chars[16] ^ 0x16);
        chars[22] = (char)(chars[31] ^ 0x11);
        chars[12] = (char)(chars[21] ^ 0x19);
        chars[15] = (char)(chars[1] ^ 0x1d);
        chars[24] = (char)(chars[12] ^ 6);
        chars[10] = (char)(chars[21] ^ 0x36);
        chars[27] = (char)(chars[9] ^ 0x4e);
        chars[29] = (char)(chars[12] ^ 6);
        chars[11] = (char)(chars[9] ^ 0xf);
        chars[2] = (char)(chars[29] ^ 0x27);
        chars[26] = (char)(chars[10] ^ 0x7c);
        chars[18] = (char)(chars[16] ^ 0x1d);
        chars[7] = (char)(chars[24] ^ 0x4f);
        chars[13] = (char)(chars[18] ^ 0x14);
        chars[32] = (char)(chars[2] ^ 0x68);
        chars[19] = (char)(chars[10] ^ 0x25);
        chars[23] = (char)(chars[31] ^ 0xc);
        chars[3] = (char)(chars[33] ^ 0x1d);
        chars[17] = (char)(chars[33] ^ 0x2c);
        chars[4] = (char)(chars[11] ^ 0x15);
        chars[14] = (char)(chars[20] ^ 0x10);
        chars[6] = (char)(chars[4] ^ 0x58);
        chars[8] = (char)(chars[23] ^ 0x26);
        chars[5] = (char)(chars[13] ^ 0x1c);
        chars[35] = (char)(chars[26] ^ 0x1a);
        chars[28] = (char)(chars[4] ^ 0x17);
        chars[0] = (char)(chars[9] ^ 0xa);
        chars[30] = (char)(chars[26] ^ 0x5e);
        chars[25] = (char)(chars[33] ^ 7);
        return chars;
    }

    /**
     * Several lines here XOR with 0, so slots 7, 3 and 12 repeat slots 19, 8 and 3. The 21 chars
     * therefore hold duplicate values.
     */
    private char[] decodeChars21(int mask) {
        char[] chars = new char[21];
        // Only the low 16 bits of 0xdcf ^ mask are kept, as in the other decoders.
        chars[17] = (char)(0xdcf ^ mask);
        chars[19] = (char)(chars[17] ^ 0xc);
        chars[0] = (char)(chars[19] ^ 0x15);
        chars[15] = (char)(chars[19] ^ 3);
        chars[6] = (char)(chars[0] ^ 2);
        chars[4] = (char)(chars[15] ^ 3);
        chars[8] = (char)(chars[6] ^ 1);
        chars[18] = (char)(chars[0] ^ 0x1c);
        chars[9] = (char)(chars[6] ^ 2);
        chars[7] = (char)(chars[19] ^ 0);
        chars[3] = (char)(chars[8] ^ 0);
        chars[20] = (char)(chars[15] ^ 2);
        chars[10] = (char)(chars[7] ^ 0xa);
        chars[2] = (char)(chars[0] ^ 2);
        chars[5] = (char)(chars[15] ^ 0x46);
        chars[12] = (char)(chars[3] ^ 0);
        chars[13] = (char)(chars[10] ^ 0xa);
        chars[16] = (char)(chars[19] ^ 4);
        chars[14] = (char)(chars[17] ^ 0x49);
        chars[1] = (char)(chars[15] ^ 7);
        chars[11] = (char)(chars[13] ^ 0xb);
        return chars;
    }

    /**
     * The seed is slot 13, and slot 34 is a plain copy of it. Slots 17 and 3 use the same
     * constant, so they always hold equal chars.
     */
    private char[] decodeChars40(int mask) {
        char[] chars = new char[40];
        chars[13] = (char)(0xffffb60e ^ mask);
        chars[34] = (char)(chars[13] ^ 0);
        chars[17] = (char)(chars[13] ^ 0x12);
        chars[1] = (char)(chars[34] ^ 9);
        chars[3] = (char)(chars[13] ^ 0x12);
        chars[6] = (char)(chars[1] ^ 0x43);
        chars[22] = (char)(chars[1] ^ 0x20);
        chars[23] = (char)(chars[13] ^ 0x28);
        chars[39] = (char)(chars[23] ^ 0x2a);
        chars[14] = (char)(chars[39] ^ 1);
        chars[38] = (char)(chars[13] ^ 3);
        chars[30] = (char)(chars[38] ^ 0xc);
        chars[31] = (char)(chars[13] ^ 9);
        chars[4] = (char)(chars[30] ^ 0x1d);
        chars[15] = (char)(chars[34] ^ 0x14);
        chars[9] = (char)(chars[15] ^ 0);
        chars[24] = (char)(chars[14] ^ 0x20);
        chars[20] = (char)(chars[34] ^ 0x2c);
        chars[12] = (char)(chars[22] ^ 0x3c);
        chars[27] = (char)(chars[22] ^ 0x2a);
        chars[0] = (char)(chars[12] ^ 0x17);
        chars[36] = (char)(chars[27] ^ 0xc);
        chars[19] = (char)(chars[13] ^ 0x46);
        chars[5] = (char)(chars[23] ^ 0x3e);
        chars[21] = (char)(chars[38] ^ 0x36);
        chars[7] = (char)(chars[15] ^ 0x52);
        chars[26] = (char)(chars[13] ^ 5);
        chars[32] = (char)(chars[3] ^ 0x1a);
        chars[8] = (char)(chars[26] ^ 0x17);
        chars[37] = (char)(chars[13] ^ 0xa);
        chars[16] = (char)(chars[24] ^ 0x65);
        chars[25] = (char)(chars[4] ^ 0xc);
        chars[29] = (char)(chars[24] ^ 0x31);
        chars[2] = (char)(chars[21] ^ 0x1b);
        chars[11] = (char)(chars[17] ^ 0x1a);
        chars[33] = (char)(chars[29] ^ 0x54);
        chars[18] = (char)(chars[12] ^ 0x1c);
        chars[28] = (char)(chars[18] ^ 0x1f);
        chars[35] = (char)(chars[1] ^ 0xe);
        chars[10] = (char)(chars[31] ^ 0xe);
        return chars;
    }

    /**
     * Fifteen slots are filled from a seed in slot 13, which is the second-to-last slot. Each
     * later slot reads only slots assigned above it.
     */
    private char[] decodeChars15(int mask) {
        char[] chars = new char[15];
        chars[13] = (char)(0x5e72 ^ mask);
        chars[0] = (char)(chars[13] ^ 0x5a);
        chars[9] = (char)(chars[0] ^ 0xe);
        chars[2] = (char)(chars[9] ^ 5);
        chars[8] = (char)(chars[0] ^ 0x14);
        chars[14] = (char)(chars[8] ^ 0x53);
        chars[11] = (char)(chars[0] ^ 2);
        chars[3] = (char)(chars[14] ^ 0x6e);
        chars[10] = (char)(chars[14] ^ 0x5a);
        chars[12] = (char)(chars[9] ^ 0x49);
        chars[5] = (char)(chars[9] ^ 0x1f);
        chars[4] = (char)(chars[3] ^ 0x2f);
        chars[1] = (char)(chars[12] ^ 0x41);
        chars[7] = (char)(chars[10] ^ 0x5a);
        chars[6] = (char)(chars[12] ^ 0x53);
        return chars;
    }

    /**
     * This is the longest decoder. The seed is slot 25, and slots 26 and 18 both equal the seed
     * XOR 8. Slots 5, 44 and 8 are all slot 7 XOR 7, so they always hold equal chars.
     */
    private char[] decodeChars47(int mask) {
        char[] chars = new char[47];
        chars[25] = (char)(0x1326 ^ mask);
        chars[0] = (char)(chars[25] ^ 6);
        chars[24] = (char)(chars[25] ^ 0x15);
        chars[26] = (char)(chars[25] ^ 8);
        chars[18] = (char)(chars[25] ^ 8);
        chars[31] = (char)(chars[0] ^ 0xb);
        chars[7] = (char)(chars[26] ^ 0);
        chars[5] = (char)(chars[7] ^ 7);
        chars[37] = (char)(chars[26] ^ 0x49);
        chars[44] = (char)(chars[7] ^ 7);
        chars[46] = (char)(chars[26] ^ 0x1a);
        chars[1] = (char)(chars[25] ^ 4);
        chars[3] = (char)(chars[18] ^ 0x49);
        chars[40] = (char)(chars[1] ^ 2);
        chars[45] = (char)(chars[18] ^ 0x1d);
        chars[16] = (char)(chars[45] ^ 0x11);
        chars[34] = (char)(chars[0] ^ 0);
        chars[35] = (char)(chars[24] ^ 0x15);
        chars[15] = (char)(chars[45] ^ 0x19);
        chars[32] = (char)(chars[3] ^ 0x4c);
        chars[11] = (char)(chars[31] ^ 9);
        chars[6] = (char)(chars[0] ^ 0xb);
        chars[17] = (char)(chars[40] ^ 0x15);
        chars[4] = (char)(chars[40] ^ 8);
        chars[8] = (char)(chars[7] ^ 7);
        chars[27] = (char)(chars[15] ^ 3);
        chars[30] = (char)(chars[16] ^ 0xc);
        chars[43] = (char)(chars[40] ^ 2);
        chars[19] = (char)(chars[4] ^ 0x1c);
        chars[38] = (char)(chars[6] ^ 0xd);
        chars[13] = (char)(chars[35] ^ 9);
        chars[42] = (char)(chars[3] ^ 0x4d);
        chars[39] = (char)(chars[30] ^ 0x1b);
        chars[9] = (char)(chars[26] ^ 0xc);
        chars[14] = (char)(chars[35] ^ 4);
        chars[22] = (char)(chars[4] ^ 0);
        chars[2] = (char)(chars[1] ^ 0x11);
        chars[21] = (char)(chars[46] ^ 0x10);
        chars[36] = (char)(chars[6] ^ 0);
        chars[28] = (char)(chars[7] ^ 0x1a);
        chars[10] = (char)(chars[22] ^ 0x4f);
        chars[12] = (char)(chars[40] ^ 0x17);
        chars[29] = (char)(chars[44] ^ 0x4e);
        chars[20] = (char)(chars[0] ^ 0x47);
        chars[23] = (char)(chars[6] ^ 2);
        chars[33] = (char)(chars[27] ^ 0xb);
        chars[41] = (char)(chars[27] ^ 0x1b);
        return chars;
    }

    /**
     * Slots 12 and 14 both equal the seed XOR 0x42, and slot 7 copies slot 12.
     */
    private char[] decodeChars15b(int mask) {
        char[] chars = new char[15];
        chars[0] = (char)(0x48f9 ^ mask);
        chars[12] = (char)(chars[0] ^ 0x42);
        chars[2] = (char)(chars[12] ^ 0x53);
        chars[14] = (char)(chars[0] ^ 0x42);
        chars[1] = (char)(chars[12] ^ 0x44);
        chars[8] = (char)(chars[0] ^ 0x11);
        chars[10] = (char)(chars[1] ^ 0x1e);
        chars[9] = (char)(chars[10] ^ 0x13);
        chars[3] = (char)(chars[2] ^ 0x3d);
        chars[5] = (char)(chars[8] ^ 5);
        chars[4] = (char)(chars[14] ^ 0x41);
        chars[6] = (char)(chars[1] ^ 0x17);
        chars[13] = (char)(chars[3] ^ 0x73);
        chars[7] = (char)(chars[12] ^ 0);
        chars[11] = (char)(chars[10] ^ 0x1f);
        return chars;
    }

    /**
     * Slot 0 is always slot 1 XOR 0x52. For example, if slot 1 held 0x0041, slot 0 would hold
     * 0x0013.
     */
    private char[] decodeChars2(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0xffff94fa ^ mask);
        chars[0] = (char)(chars[1] ^ 0x52);
        return chars;
    }

    /**
     * This has the same layout and link constant as decodeChars2 but a different seed constant.
     * For a given mask the two results differ in both slots by the same XOR.
     */
    private char[] decodeChars2b(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0x31d ^ mask);
        chars[0] = (char)(chars[1] ^ 0x52);
        return chars;
    }

    /**
     * The seed is slot 4, and slot 1 is a copy of slot 8 through XOR with 0.
     */
    private char[] decodeChars20(int mask) {
        char[] chars = new char[20];
        chars[4] = (char)(0xffffe97e ^ mask);
        chars[8] = (char)(chars[4] ^ 0x2b);
        chars[9] = (char)(chars[8] ^ 0x17);
        chars[7] = (char)(chars[8] ^ 7);
        chars[19] = (char)(chars[8] ^ 0x57);
        chars[10] = (char)(chars[19] ^ 0x76);
        chars[2] = (char)(chars[10] ^ 0x21);
        chars[15] = (char)(chars[19] ^ 0xc);
        chars[14] = (char)(chars[10] ^ 0x64);
        chars[16] = (char)(chars[8] ^ 0x45);
        chars[12] = (char)(chars[9] ^ 0x14);
        chars[13] = (char)(chars[7] ^ 4);
        chars[18] = (char)(chars[13] ^ 0x57);
        chars[3] = (char)(chars[9] ^ 0x19);
        chars[1] = (char)(chars[8] ^ 0);
        chars[6] = (char)(chars[9] ^ 0x1f);
        chars[0] = (char)(chars[6] ^ 0x1a);
        chars[5] = (char)(chars[3] ^ 0x1e);
        chars[11] = (char)(chars[14] ^ 0x49);
        chars[17] = (char)(chars[16] ^ 0x15);
        return chars;
    }

    /**
     * Slots 10 and 20 both copy slot 3, and slot 13 copies the seed in slot 7.
     */
    private char[] decodeChars21b(int mask) {
        char[] chars = new char[21];
        chars[7] = (char)(0xffff8daa ^ mask);
        chars[6] = (char)(chars[7] ^ 0x1b);
        chars[15] = (char)(chars[6] ^ 0x17);
        chars[19] = (char)(chars[6] ^ 0x1f);
        chars[2] = (char)(chars[15] ^ 0xd);
        chars[1] = (char)(chars[19] ^ 0x1d);
        chars[4] = (char)(chars[6] ^ 0x1f);
        chars[8] = (char)(chars[15] ^ 0x16);
        chars[16] = (char)(chars[8] ^ 0x2c);
        chars[3] = (char)(chars[4] ^ 8);
        chars[10] = (char)(chars[3] ^ 0);
        chars[12] = (char)(chars[16] ^ 0x2f);
        chars[20] = (char)(chars[3] ^ 0);
        chars[5] = (char)(chars[12] ^ 0x15);
        chars[18] = (char)(chars[20] ^ 0xc);
        chars[13] = (char)(chars[7] ^ 0);
        chars[11] = (char)(chars[7] ^ 0x11);
        chars[17] = (char)(chars[19] ^ 0x19);
        chars[0] = (char)(chars[16] ^ 0x3a);
        chars[14] = (char)(chars[19] ^ 0x1f);
        chars[9] = (char)(chars[6] ^ 0x2d);
        return chars;
    }

    /**
     * Slots 7, 3 and 20 are all slot 24 XOR 0x42, so they always hold the same char.
     */
    private char[] decodeChars27(int mask) {
        char[] chars = new char[27];
        chars[16] = (char)(0xffffcd3f ^ mask);
        chars[14] = (char)(chars[16] ^ 0xf);
        chars[1] = (char)(chars[14] ^ 0xb);
        chars[15] = (char)(chars[16] ^ 0x17);
        chars[4] = (char)(chars[16] ^ 4);
        chars[10] = (char)(chars[14] ^ 0x1a);
        chars[19] = (char)(chars[10] ^ 0x10);
        chars[24] = (char)(chars[19] ^ 6);
        chars[7] = (char)(chars[24] ^ 0x42);
        chars[3] = (char)(chars[24] ^ 0x42);
        chars[8] = (char)(chars[16] ^ 5);
        chars[25] = (char)(chars[14] ^ 0xa);
        chars[17] = (char)(chars[25] ^ 8);
        chars[6] = (char)(chars[3] ^ 0x48);
        chars[20] = (char)(chars[24] ^ 0x42);
        chars[9] = (char)(chars[8] ^ 5);
        chars[12] = (char)(chars[1] ^ 0x45);
        chars[0] = (char)(chars[9] ^ 0xf);
        chars[26] = (char)(chars[16] ^ 0x12);
        chars[21] = (char)(chars[8] ^ 0xa);
        chars[23] = (char)(chars[10] ^ 0x54);
        chars[2] = (char)(chars[12] ^ 0x57);
        chars[5] = (char)(chars[16] ^ 0x11);
        chars[22] = (char)(chars[9] ^ 0xe);
        chars[18] = (char)(chars[9] ^ 8);
        chars[11] = (char)(chars[14] ^ 0xf);
        chars[13] = (char)(chars[1] ^ 0xc);
        return chars;
    }

    /**
     * This uses the same two-slot layout as decodeChars2, but the link constant is 0x51 instead of
     * 0x52.
     */
    private char[] decodeChars2c(int mask) {
        char[] chars = new char[2];
        chars[1] = (char)(0x73d8 ^ mask);
        chars[0] = (char)(chars[1] ^ 0x51);
        return chars;
    }

    /**
     * The seed is slot 8. The chain below fills the other 13 slots, and slot 11 copies slot 10.
     */
    private char[] decodeChars14(int mask) {
        char[] chars = new char[14];
        chars[8] = (char)(0xffffc598 ^ mask);
        chars[10] = (char)(chars[8] ^ 2);
        chars[9] = (char)(chars[10] ^ 0xf);
        chars[3] = (char)(chars[9] ^ 0x3d);
        chars[6] = (char)(chars[9] ^ 0xc);
        chars[12] = (char)(chars[8] ^ 0x44);
        chars[11] = (char)(chars[10] ^ 0);
        chars[4] = (char)(chars[3] ^ 0x3d);
        chars[1] = (char)(chars[6] ^ 1);
        chars[13] = (char)(chars[12] ^ 0x1d);
        chars[5] = (char)(chars[13] ^ 0x50);
        chars[2] = (char)(chars[4] ^ 0x1a);
        chars[7] = (char)(chars[2] ^ 0x53);
        chars[0] = (char)(chars[11] ^ 0x24);
        return chars;
    }
}
