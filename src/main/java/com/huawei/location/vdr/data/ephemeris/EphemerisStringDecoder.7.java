package com.huawei.location.vdr.data.ephemeris;

/**
 * XOR-chain helpers that rebuild character tables from a seed value.
 */
public class EphemerisStringDecoder {
    private static long lastSyncNanos;
    private static boolean requesting;
    private static long lastFetchTime;

    /**
     * Builds a 28-char table from one seed. Slot 8 is seeded first and every other slot is derived
     * from it through a chain of XORs. So each char equals the low 16 bits of the seed XOR a fixed
     * per-slot constant.
     */
    private char[] decodeXorChainOne(int seed) {
        char[] chars = new char[28];
        // The (char) cast keeps only the low 16 bits, so the upper half of the seed never affects
        // the table. For example, seeds 0x00000000 and 0x00010000 give identical output.
        chars[8] = (char) (0x42EA ^ seed);
        chars[11] = (char) (chars[8] ^ 0xb);
        chars[17] = (char) (chars[8] ^ 0x1c);
        // Chained keys compose by XOR: chars[12] is chars[8] ^ 0x1c ^ 2, which is chars[8] ^ 0x1e.
        chars[12] = (char) (chars[17] ^ 2);
        chars[24] = (char) (chars[17] ^ 0x11);
        chars[19] = (char) (chars[11] ^ 0x16);
        // This uses the same source and key as the chars[11] step, so slots 9 and 11 are always
        // equal whatever the seed.
        chars[9] = (char) (chars[8] ^ 0xb);
        chars[4] = (char) (chars[19] ^ 0x1c);
        chars[7] = (char) (chars[11] ^ 0xc);
        chars[20] = (char) (chars[11] ^ 0x45);
        chars[21] = (char) (chars[20] ^ 0x53);
        chars[14] = (char) (chars[7] ^ 0xc);
        chars[10] = (char) (chars[11] ^ 0x45);
        chars[23] = (char) (chars[17] ^ 0x11);
        chars[25] = (char) (chars[4] ^ 0xa);
        chars[5] = (char) (chars[4] ^ 1);
        chars[6] = (char) (chars[9] ^ 9);
        chars[15] = (char) (chars[20] ^ 0x4d);
        chars[18] = (char) (chars[19] ^ 0x1a);
        chars[27] = (char) (chars[8] ^ 0x1d);
        chars[0] = (char) (chars[23] ^ 4);
        chars[1] = (char) (chars[6] ^ 9);
        chars[13] = (char) (chars[10] ^ 0x48);
        chars[2] = (char) (chars[27] ^ 7);
        chars[16] = (char) (chars[10] ^ 0x45);
        // XOR with 0 makes slot 26 a plain copy of slot 19.
        chars[26] = (char) (chars[19] ^ 0);
        chars[22] = (char) (chars[24] ^ 0x16);
        chars[3] = (char) (chars[18] ^ 0x49);
        return chars;
    }

    /**
     * Builds a 31-char table by the same scheme. Slot 24 is the root, and every slot differs from
     * it by a constant fixed in this method.
     */
    private char[] decodeXorChainTwo(int seed) {
        char[] chars = new char[31];
        // Only 0xE59B survives the char cast; the leading 0xFFFF bits of the constant are
        // discarded.
        chars[24] = (char) (0xFFFFE59B ^ seed);
        chars[9] = (char) (chars[24] ^ 0x31);
        chars[16] = (char) (chars[9] ^ 0x37);
        chars[5] = (char) (chars[16] ^ 0x17);
        chars[2] = (char) (chars[24] ^ 0xf);
        chars[3] = (char) (chars[24] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0x3b);
        chars[26] = (char) (chars[24] ^ 0x13);
        chars[23] = (char) (chars[5] ^ 0xa);
        chars[28] = (char) (chars[26] ^ 0x19);
        chars[29] = (char) (chars[23] ^ 0x17);
        chars[27] = (char) (chars[24] ^ 0x17);
        chars[13] = (char) (chars[2] ^ 3);
        chars[19] = (char) (chars[26] ^ 0x23);
        chars[17] = (char) (chars[26] ^ 0x50);
        chars[25] = (char) (chars[3] ^ 0x11);
        chars[7] = (char) (chars[29] ^ 1);
        chars[0] = (char) (chars[19] ^ 0x35);
        // Slots 4 and 10 both copy slot 25 via XOR 0, so they always match it.
        chars[4] = (char) (chars[25] ^ 0);
        chars[18] = (char) (chars[23] ^ 0x32);
        chars[15] = (char) (chars[2] ^ 0x1f);
        chars[12] = (char) (chars[7] ^ 0x1e);
        chars[30] = (char) (chars[9] ^ 0x3c);
        chars[20] = (char) (chars[17] ^ 0x6f);
        chars[8] = (char) (chars[20] ^ 0x28);
        chars[14] = (char) (chars[9] ^ 0x3c);
        chars[11] = (char) (chars[27] ^ 7);
        chars[1] = (char) (chars[7] ^ 7);
        chars[10] = (char) (chars[25] ^ 0);
        chars[21] = (char) (chars[3] ^ 0x3a);
        chars[22] = (char) (chars[16] ^ 0x20);
        return chars;
    }

    /**
     * Builds a 14-char table rooted at slot 1. If the seed changes by d in its low 16 bits, every
     * slot changes by the same d. For example, a seed larger by 0x20 flips bit 0x20 in all 14
     * chars.
     */
    private char[] decodeXorChainThree(int seed) {
        char[] chars = new char[14];
        chars[1] = (char) (0x57FC ^ seed);
        chars[5] = (char) (chars[1] ^ 9);
        chars[6] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[5] ^ 9);
        chars[9] = (char) (chars[1] ^ 0xd);
        chars[7] = (char) (chars[1] ^ 0x44);
        // This has the same source and key as the chars[10] step, so slots 10 and 11 are always
        // equal.
        chars[11] = (char) (chars[8] ^ 2);
        chars[13] = (char) (chars[1] ^ 0x59);
        chars[2] = (char) (chars[13] ^ 0x4e);
        chars[3] = (char) (chars[5] ^ 0x39);
        chars[4] = (char) (chars[6] ^ 0xc);
        chars[0] = (char) (chars[7] ^ 0x62);
        chars[12] = (char) (chars[5] ^ 0x4d);
        chars[10] = (char) (chars[8] ^ 2);
        return chars;
    }

    /**
     * Builds a 20-char table rooted at slot 10; the truncation to 16 bits leaves 0x9DE4 as the
     * effective constant.
     */
    private char[] decodeXorChainFour(int seed) {
        char[] chars = new char[20];
        chars[10] = (char) (0xFFFF9DE4 ^ seed);
        chars[2] = (char) (chars[10] ^ 3);
        chars[11] = (char) (chars[10] ^ 0x15);
        chars[13] = (char) (chars[2] ^ 0x1e);
        chars[5] = (char) (chars[2] ^ 7);
        // This has the same source and key as the chars[7] step, so slots 3 and 7 are always
        // equal.
        chars[3] = (char) (chars[13] ^ 0x49);
        chars[17] = (char) (chars[10] ^ 0x18);
        chars[15] = (char) (chars[17] ^ 0x1a);
        chars[19] = (char) (chars[5] ^ 0x14);
        chars[9] = (char) (chars[17] ^ 0xd);
        chars[7] = (char) (chars[13] ^ 0x49);
        chars[1] = (char) (chars[13] ^ 0xc);
        chars[6] = (char) (chars[9] ^ 9);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[18] = (char) (chars[15] ^ 0x1f);
        chars[12] = (char) (chars[6] ^ 0x48);
        chars[16] = (char) (chars[3] ^ 0x41);
        chars[0] = (char) (chars[3] ^ 0x4e);
        chars[8] = (char) (chars[3] ^ 0x44);
        chars[14] = (char) (chars[2] ^ 0x19);
        return chars;
    }

    /**
     * Builds a 21-char table rooted at slot 3. Only slots already filled may serve as sources, so
     * the line order is part of the result.
     */
    private char[] decodeXorChainFive(int seed) {
        char[] chars = new char[21];
        chars[3] = (char) (0xFFFF9D29 ^ seed);
        chars[8] = (char) (chars[3] ^ 0x31);
        chars[4] = (char) (chars[3] ^ 3);
        chars[18] = (char) (chars[8] ^ 0x61);
        // Slots 13 and 20 both take chars[3] ^ 0x50 and therefore always match.
        chars[13] = (char) (chars[3] ^ 0x50);
        chars[2] = (char) (chars[3] ^ 0x17);
        chars[9] = (char) (chars[18] ^ 0x52);
        chars[19] = (char) (chars[4] ^ 0x4e);
        chars[5] = (char) (chars[19] ^ 0x73);
        chars[14] = (char) (chars[2] ^ 0x14);
        chars[0] = (char) (chars[2] ^ 0x4b);
        chars[20] = (char) (chars[3] ^ 0x50);
        chars[16] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[0] ^ 0x5a);
        chars[1] = (char) (chars[7] ^ 0x56);
        chars[11] = (char) (chars[9] ^ 0x13);
        chars[6] = (char) (chars[18] ^ 0x41);
        chars[15] = (char) (chars[8] ^ 0x28);
        chars[10] = (char) (chars[2] ^ 0x15);
        chars[12] = (char) (chars[4] ^ 0xa);
        chars[17] = (char) (chars[15] ^ 0xc);
        return chars;
    }

    /**
     * Builds a 7-char table rooted at slot 3, with an effective constant of 0x9173 after the cast.
     */
    private char[] decodeXorChainSix(int seed) {
        char[] chars = new char[7];
        chars[3] = (char) (0xFFFF9173 ^ seed);
        chars[0] = (char) (chars[3] ^ 0x29);
        chars[2] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[3] ^ 0x38);
        chars[1] = (char) (chars[2] ^ 0x18);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[4] = (char) (chars[2] ^ 1);
        return chars;
    }

    /**
     * Builds a 20-char table rooted at slot 4. The XOR-0 steps make slot 14 equal to slot 6, slot
     * 18 equal to slot 10, and slot 12 equal to slot 16.
     */
    private char[] decodeXorChainSeven(int seed) {
        char[] chars = new char[20];
        chars[4] = (char) (0x32A3 ^ seed);
        chars[6] = (char) (chars[4] ^ 0xb);
        chars[13] = (char) (chars[6] ^ 0xf);
        chars[14] = (char) (chars[6] ^ 0);
        chars[7] = (char) (chars[6] ^ 0x4e);
        chars[2] = (char) (chars[14] ^ 0x1a);
        chars[16] = (char) (chars[4] ^ 0x45);
        chars[5] = (char) (chars[2] ^ 0x11);
        chars[1] = (char) (chars[14] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x12);
        chars[11] = (char) (chars[14] ^ 0x5c);
        chars[17] = (char) (chars[1] ^ 0x50);
        chars[15] = (char) (chars[17] ^ 0x51);
        chars[10] = (char) (chars[11] ^ 3);
        chars[0] = (char) (chars[7] ^ 0x42);
        chars[18] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[16] ^ 0);
        chars[19] = (char) (chars[17] ^ 7);
        chars[8] = (char) (chars[7] ^ 0xd);
        chars[9] = (char) (chars[18] ^ 4);
        return chars;
    }

    /**
     * Builds an 8-char table rooted at slot 3. Slot 2 is slot 7 ^ 0x17, and slot 7 is slot 3 ^
     * 0x17, so slot 2 always equals slot 3.
     */
    private char[] decodeXorChainEight(int seed) {
        char[] chars = new char[8];
        chars[3] = (char) (0x4278 ^ seed);
        chars[1] = (char) (chars[3] ^ 0x1d);
        chars[7] = (char) (chars[3] ^ 0x17);
        chars[5] = (char) (chars[1] ^ 1);
        chars[4] = (char) (chars[5] ^ 0x3b);
        chars[2] = (char) (chars[7] ^ 0x17);
        chars[6] = (char) (chars[1] ^ 0x27);
        chars[0] = (char) (chars[5] ^ 8);
        return chars;
    }

    /**
     * This is the one-char case: the result is just the low 16 bits of seed ^ 0x67A4, with no
     * chain.
     */
    private char[] decodeXorChainNine(int seed) {
        char[] chars = new char[1];
        chars[0] = (char) (0x67A4 ^ seed);
        return chars;
    }

    /**
     * Builds a 14-char table rooted at slot 6. Slot 13 copies it via XOR 0, and slots 2 and 7
     * share source and key, so they always match.
     */
    private char[] decodeXorChainTen(int seed) {
        char[] chars = new char[14];
        chars[6] = (char) (0x172F ^ seed);
        chars[13] = (char) (chars[6] ^ 0);
        chars[4] = (char) (chars[6] ^ 0x41);
        chars[9] = (char) (chars[13] ^ 0x5a);
        chars[12] = (char) (chars[6] ^ 0x1d);
        chars[10] = (char) (chars[6] ^ 0x45);
        chars[8] = (char) (chars[6] ^ 0x49);
        chars[0] = (char) (chars[4] ^ 0x23);
        chars[11] = (char) (chars[12] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 0x27);
        chars[1] = (char) (chars[11] ^ 0x44);
        chars[7] = (char) (chars[12] ^ 0x4e);
        chars[2] = (char) (chars[12] ^ 0x4e);
        chars[5] = (char) (chars[6] ^ 0x56);
        return chars;
    }

    /**
     * Builds two chars that always differ by exactly 0x51. The effective root constant is 0xC9B0.
     */
    private char[] decodeXorChainEleven(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xFFFFC9B0 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x51);
        return chars;
    }

    /**
     * Builds a 22-char table rooted at slot 10. Slot 20 copies it, and slots 9, 12 and 16 all
     * equal chars[3] ^ 0x45.
     */
    private char[] decodeXorChainTwelve(int seed) {
        char[] chars = new char[22];
        chars[10] = (char) (0x6C7E ^ seed);
        chars[20] = (char) (chars[10] ^ 0);
        chars[4] = (char) (chars[10] ^ 4);
        chars[3] = (char) (chars[20] ^ 0xc);
        chars[6] = (char) (chars[20] ^ 0x1b);
        chars[12] = (char) (chars[3] ^ 0x45);
        chars[14] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[10] ^ 0xc);
        chars[18] = (char) (chars[20] ^ 8);
        chars[16] = (char) (chars[3] ^ 0x45);
        chars[2] = (char) (chars[16] ^ 0x48);
        chars[15] = (char) (chars[14] ^ 0x1b);
        chars[11] = (char) (chars[20] ^ 0x1a);
        chars[17] = (char) (chars[11] ^ 5);
        chars[0] = (char) (chars[6] ^ 0x17);
        chars[19] = (char) (chars[16] ^ 0x4c);
        chars[7] = (char) (chars[14] ^ 6);
        chars[9] = (char) (chars[3] ^ 0x45);
        chars[13] = (char) (chars[7] ^ 7);
        chars[21] = (char) (chars[3] ^ 1);
        chars[1] = (char) (chars[16] ^ 0x50);
        chars[8] = (char) (chars[21] ^ 0x17);
        return chars;
    }

    /**
     * Builds a 10-char table rooted at slot 6. Slots 1, 2 and 8 all evaluate to chars[6] ^ 8 and
     * are always equal.
     */
    private char[] decodeXorChainThirteen(int seed) {
        char[] chars = new char[10];
        chars[6] = (char) (0x2169 ^ seed);
        chars[8] = (char) (chars[6] ^ 8);
        chars[3] = (char) (chars[6] ^ 6);
        chars[0] = (char) (chars[8] ^ 0x12);
        chars[4] = (char) (chars[8] ^ 0x2b);
        chars[1] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[3] ^ 9);
        chars[2] = (char) (chars[6] ^ 8);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x18);
        return chars;
    }

    /**
     * Builds a 19-char table rooted at slot 16. Slot 18 copies it, slots 1 and 9 share chars[7] ^
     * 0xc, and slot 3 copies slot 10.
     */
    private char[] decodeXorChainFourteen(int seed) {
        char[] chars = new char[19];
        chars[16] = (char) (0x51AA ^ seed);
        chars[18] = (char) (chars[16] ^ 0);
        chars[11] = (char) (chars[16] ^ 4);
        chars[17] = (char) (chars[11] ^ 0x11);
        chars[7] = (char) (chars[17] ^ 0x1d);
        chars[4] = (char) (chars[7] ^ 6);
        chars[6] = (char) (chars[11] ^ 9);
        chars[14] = (char) (chars[6] ^ 0x4c);
        chars[1] = (char) (chars[7] ^ 0xc);
        chars[5] = (char) (chars[14] ^ 0x4e);
        chars[12] = (char) (chars[17] ^ 4);
        chars[10] = (char) (chars[16] ^ 0x41);
        chars[0] = (char) (chars[18] ^ 6);
        chars[13] = (char) (chars[14] ^ 0x48);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[3] = (char) (chars[10] ^ 0);
        chars[15] = (char) (chars[18] ^ 5);
        chars[2] = (char) (chars[7] ^ 0x1d);
        chars[9] = (char) (chars[7] ^ 0xc);
        return chars;
    }

    /**
     * Builds a 22-char table rooted at slot 5. Slot 13 is slot 3 ^ 0x3b, and slot 3 is slot 5 ^
     * 0x3b, so slots 2, 13 and 16 all equal slot 5.
     */
    private char[] decodeXorChainFifteen(int seed) {
        char[] chars = new char[22];
        chars[5] = (char) (0x55D7 ^ seed);
        chars[14] = (char) (chars[5] ^ 0x53);
        chars[3] = (char) (chars[5] ^ 0x3b);
        chars[8] = (char) (chars[5] ^ 0x17);
        chars[13] = (char) (chars[3] ^ 0x3b);
        chars[11] = (char) (chars[5] ^ 0x16);
        chars[15] = (char) (chars[13] ^ 0x1a);
        chars[18] = (char) (chars[11] ^ 0xb);
        chars[6] = (char) (chars[18] ^ 0x1a);
        chars[2] = (char) (chars[13] ^ 0);
        chars[1] = (char) (chars[3] ^ 0x3a);
        chars[7] = (char) (chars[3] ^ 9);
        chars[21] = (char) (chars[3] ^ 0x24);
        chars[12] = (char) (chars[1] ^ 1);
        chars[19] = (char) (chars[7] ^ 0x34);
        chars[4] = (char) (chars[11] ^ 0xa);
        chars[17] = (char) (chars[14] ^ 0);
        chars[10] = (char) (chars[13] ^ 1);
        chars[20] = (char) (chars[13] ^ 0x1f);
        chars[16] = (char) (chars[3] ^ 0x3b);
        chars[9] = (char) (chars[2] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x2f);
        return chars;
    }

    /**
     * Builds a 9-char table rooted at slot 4.
     */
    private char[] decodeXorChainSixteen(int seed) {
        char[] chars = new char[9];
        chars[4] = (char) (0x1674 ^ seed);
        chars[5] = (char) (chars[4] ^ 0x18);
        chars[2] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[5] ^ 8);
        chars[6] = (char) (chars[7] ^ 7);
        chars[3] = (char) (chars[7] ^ 0x2b);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[8] = (char) (chars[5] ^ 0x1f);
        return chars;
    }

    /**
     * Builds a 22-char table rooted at slot 20; the cast leaves 0xEABB as the effective constant.
     * Slot 15 copies slot 4, and slot 6 copies slot 11.
     */
    private char[] decodeXorChainSeventeen(int seed) {
        char[] chars = new char[22];
        chars[20] = (char) (0xFFFFEABB ^ seed);
        chars[21] = (char) (chars[20] ^ 0x1d);
        chars[18] = (char) (chars[21] ^ 0x45);
        chars[7] = (char) (chars[18] ^ 0x13);
        chars[10] = (char) (chars[20] ^ 0x4f);
        chars[17] = (char) (chars[20] ^ 0x47);
        chars[5] = (char) (chars[7] ^ 0x38);
        chars[4] = (char) (chars[17] ^ 9);
        chars[11] = (char) (chars[7] ^ 0x17);
        chars[16] = (char) (chars[18] ^ 0xc);
        chars[19] = (char) (chars[11] ^ 0x41);
        chars[0] = (char) (chars[11] ^ 0x4d);
        chars[8] = (char) (chars[11] ^ 0x20);
        chars[15] = (char) (chars[4] ^ 0);
        chars[14] = (char) (chars[15] ^ 0x53);
        chars[12] = (char) (chars[16] ^ 0x10);
        chars[3] = (char) (chars[8] ^ 0x25);
        chars[9] = (char) (chars[3] ^ 0x16);
        chars[2] = (char) (chars[8] ^ 0x23);
        chars[13] = (char) (chars[20] ^ 0x4e);
        chars[6] = (char) (chars[11] ^ 0);
        chars[1] = (char) (chars[4] ^ 0x53);
        return chars;
    }

    /**
     * Builds a 16-char table rooted at slot 1; slot 14 is a copy of slot 10.
     */
    private char[] decodeXorChainEighteen(int seed) {
        char[] chars = new char[16];
        chars[1] = (char) (0x69C4 ^ seed);
        chars[10] = (char) (chars[1] ^ 0x45);
        chars[5] = (char) (chars[10] ^ 0x20);
        chars[11] = (char) (chars[1] ^ 0x74);
        chars[2] = (char) (chars[5] ^ 0x27);
        chars[13] = (char) (chars[5] ^ 0x28);
        chars[0] = (char) (chars[11] ^ 0x78);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[14] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[5] ^ 0x2c);
        chars[8] = (char) (chars[11] ^ 0x3d);
        chars[15] = (char) (chars[0] ^ 0x16);
        chars[9] = (char) (chars[0] ^ 0x5e);
        chars[6] = (char) (chars[0] ^ 0x54);
        chars[4] = (char) (chars[10] ^ 0x16);
        chars[3] = (char) (chars[11] ^ 0x30);
        return chars;
    }

    /**
     * Builds a 16-char table rooted at slot 13. Slot 15 repeats the chars[5] step and slot 10
     * copies slot 5, so slots 5, 10 and 15 are always equal.
     */
    private char[] decodeXorChainNineteen(int seed) {
        char[] chars = new char[16];
        chars[13] = (char) (0x24A1 ^ seed);
        chars[2] = (char) (chars[13] ^ 5);
        chars[14] = (char) (chars[13] ^ 0xa);
        chars[5] = (char) (chars[2] ^ 9);
        chars[11] = (char) (chars[14] ^ 0x11);
        chars[6] = (char) (chars[5] ^ 0x20);
        chars[4] = (char) (chars[14] ^ 0xd);
        chars[1] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[11] ^ 0x21);
        chars[15] = (char) (chars[2] ^ 9);
        chars[12] = (char) (chars[6] ^ 0x33);
        chars[8] = (char) (chars[2] ^ 4);
        chars[3] = (char) (chars[2] ^ 5);
        chars[10] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[15] ^ 0x15);
        chars[0] = (char) (chars[12] ^ 0x39);
        return chars;
    }

    /**
     * Builds a 15-char table rooted at slot 9, with an effective constant of 0xD44F.
     */
    private char[] decodeXorChainTwenty(int seed) {
        char[] chars = new char[15];
        chars[9] = (char) (0xFFFFD44F ^ seed);
        chars[4] = (char) (chars[9] ^ 8);
        chars[6] = (char) (chars[9] ^ 0x1a);
        chars[5] = (char) (chars[4] ^ 0x17);
        chars[11] = (char) (chars[9] ^ 0xc);
        chars[3] = (char) (chars[9] ^ 0x27);
        chars[2] = (char) (chars[5] ^ 0x19);
        chars[12] = (char) (chars[3] ^ 0x6e);
        chars[14] = (char) (chars[9] ^ 0x49);
        chars[0] = (char) (chars[3] ^ 0x29);
        chars[1] = (char) (chars[3] ^ 0x22);
        chars[8] = (char) (chars[4] ^ 0x12);
        chars[13] = (char) (chars[5] ^ 0x4b);
        chars[7] = (char) (chars[8] ^ 0x53);
        chars[10] = (char) (chars[6] ^ 9);
        return chars;
    }

    /**
     * Builds a 27-char table rooted at slot 4. Slots 7 and 23 share chars[3] ^ 0x49, and slots 9,
     * 16 and 25 all equal chars[19] ^ 0x16.
     */
    private char[] decodeXorChainTwentyOne(int seed) {
        char[] chars = new char[27];
        chars[4] = (char) (0xFFFFE65B ^ seed);
        chars[2] = (char) (chars[4] ^ 0x1b);
        chars[17] = (char) (chars[4] ^ 0x1d);
        chars[21] = (char) (chars[2] ^ 0x12);
        chars[24] = (char) (chars[17] ^ 0x1e);
        chars[3] = (char) (chars[21] ^ 0x46);
        chars[22] = (char) (chars[3] ^ 0x41);
        chars[18] = (char) (chars[2] ^ 0x1d);
        chars[23] = (char) (chars[3] ^ 0x49);
        chars[26] = (char) (chars[18] ^ 0xd);
        chars[10] = (char) (chars[22] ^ 0x41);
        chars[15] = (char) (chars[21] ^ 0xb);
        chars[13] = (char) (chars[10] ^ 0x48);
        chars[19] = (char) (chars[18] ^ 0x1a);
        chars[25] = (char) (chars[19] ^ 0x16);
        chars[6] = (char) (chars[21] ^ 0xa);
        chars[11] = (char) (chars[6] ^ 9);
        chars[1] = (char) (chars[15] ^ 8);
        chars[16] = (char) (chars[19] ^ 0x16);
        chars[20] = (char) (chars[16] ^ 0x45);
        chars[7] = (char) (chars[3] ^ 0x49);
        chars[14] = (char) (chars[17] ^ 0x17);
        chars[5] = (char) (chars[24] ^ 2);
        chars[12] = (char) (chars[18] ^ 0x19);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[9] = (char) (chars[19] ^ 0x16);
        chars[0] = (char) (chars[4] ^ 8);
        return chars;
    }
}
