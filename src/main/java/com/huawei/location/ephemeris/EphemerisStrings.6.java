package com.huawei.location.ephemeris;

import com.huawei.location.utils.NavJsonParser;

// Each helper rebuilds an obfuscated character array from an int key.
public class EphemerisStrings {
    private NavJsonParser navParser = new NavJsonParser();

    /**
     * Builds a 34-char array from key. Only slot 18 takes key directly; every other slot is slot
     * 18 XORed through a fixed chain of constants, so a wrong key changes every char, not just
     * one.
     */
    private char[] decodeChars01(int key) {
        // The (char) casts below keep only the low 16 bits, so the 0xffff upper half of this mask
        // never reaches the output. For example, key 1 gives 0xffffe7db here, and the cast keeps
        // 0xe7db. Key bits above bit 15 are dropped the same way.
        final int result = key ^ 0xffffe7da;
        char[] decodedChars = new char[34];

        decodedChars[18] = (char) result;
        decodedChars[16] = (char) (result ^ 0x1d);
        decodedChars[10] = (char) (result ^ 0x20);
        decodedChars[12] = (char) (decodedChars[16] ^ 0xa);
        decodedChars[23] = (char) (decodedChars[16] ^ 0x16);
        decodedChars[0] = (char) (decodedChars[12] ^ 0x16);
        decodedChars[29] = (char) (decodedChars[23] ^ 0xb);
        decodedChars[4] = (char) (decodedChars[29] ^ 0x11);
        decodedChars[11] = (char) (decodedChars[23] ^ 0x1c);
        decodedChars[30] = (char) (decodedChars[29] ^ 0x45);
        decodedChars[19] = (char) (decodedChars[0] ^ 0x14);
        decodedChars[7] = (char) (decodedChars[10] ^ 0x65);
        decodedChars[31] = (char) (decodedChars[23] ^ 0x7);
        decodedChars[21] = (char) (decodedChars[16] ^ 0x11);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x48);
        decodedChars[13] = (char) (decodedChars[30] ^ 0x4f);
        decodedChars[8] = (char) (decodedChars[29] ^ 0x2a);
        decodedChars[32] = (char) (decodedChars[4] ^ 0x7);
        decodedChars[33] = (char) (decodedChars[0] ^ 0x44);
        decodedChars[24] = (char) (decodedChars[16] ^ 0x42);
        decodedChars[25] = (char) (decodedChars[4] ^ 0x54);
        decodedChars[2] = (char) (decodedChars[31] ^ 0x21);
        decodedChars[15] = (char) (decodedChars[8] ^ 0xa);
        decodedChars[1] = (char) (decodedChars[12] ^ 0x1d);
        decodedChars[14] = (char) (decodedChars[1] ^ 0x1d);
        decodedChars[9] = (char) (decodedChars[18] ^ 0xb);
        decodedChars[22] = (char) (decodedChars[18] ^ 0xa);
        decodedChars[20] = (char) (decodedChars[16] ^ 0xc);
        decodedChars[26] = (char) (decodedChars[20] ^ 0x17);
        decodedChars[28] = (char) (decodedChars[26] ^ 0x7);
        decodedChars[27] = (char) (decodedChars[8] ^ 0x20);
        decodedChars[3] = (char) (decodedChars[26] ^ 0x17);
        decodedChars[5] = (char) (decodedChars[4] ^ 0x4);
        decodedChars[17] = (char) (decodedChars[7] ^ 0x43);
        // A new array is allocated on every call, so a caller can change or clear it without
        // affecting later calls.
        return decodedChars;
    }

    /**
     * Builds a 17-char array seeded at slot 3; the rest follow by fixed XORs from earlier slots,
     * in the order shown.
     */
    private char[] decodeChars02(int key) {
        final int result = key ^ 0xffffab74;
        char[] decodedChars = new char[17];

        decodedChars[3] = (char) result;
        // Slot 6 is a plain copy of slot 3, and slot 16 copies slot 6 through an XOR with 0x0, so
        // all three always hold the same char.
        decodedChars[6] = (char) decodedChars[3];
        decodedChars[9] = (char) (decodedChars[6] ^ 0x16);
        decodedChars[14] = (char) (decodedChars[3] ^ 0x7);
        decodedChars[2] = (char) (decodedChars[14] ^ 0x2);
        decodedChars[1] = (char) (decodedChars[2] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[2] ^ 0x4b);
        decodedChars[16] = (char) (decodedChars[6] ^ 0x0);
        decodedChars[5] = (char) (decodedChars[2] ^ 0x1c);
        decodedChars[15] = (char) (decodedChars[5] ^ 0x18);
        decodedChars[13] = (char) (decodedChars[7] ^ 0x54);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x2);
        decodedChars[10] = (char) (decodedChars[0] ^ 0x16);
        decodedChars[8] = (char) (decodedChars[14] ^ 0xc);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[12] = (char) (decodedChars[7] ^ 0x50);
        decodedChars[11] = (char) (decodedChars[4] ^ 0xa);
        return decodedChars;
    }

    /**
     * Builds a 19-char array seeded at slot 2. Every derived slot reads one written earlier, so
     * the lines cannot be reordered freely.
     */
    private char[] decodeChars03(int key) {
        final int result = key ^ 0xffffee47;
        char[] decodedChars = new char[19];

        decodedChars[2] = (char) result;
        decodedChars[6] = (char) (decodedChars[2] ^ 0x18);
        decodedChars[14] = (char) (decodedChars[2] ^ 0x54);
        decodedChars[8] = (char) (decodedChars[14] ^ 0x4e);
        decodedChars[5] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[7] = (char) (decodedChars[5] ^ 0x7);
        decodedChars[12] = (char) (decodedChars[14] ^ 0x50);
        decodedChars[11] = (char) (decodedChars[5] ^ 0xb);
        decodedChars[1] = (char) (decodedChars[14] ^ 0x45);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x4f);
        decodedChars[18] = (char) (decodedChars[5] ^ 0xf);
        decodedChars[9] = (char) (decodedChars[18] ^ 0x4);
        decodedChars[3] = (char) (decodedChars[18] ^ 0x41);
        decodedChars[16] = (char) (decodedChars[4] ^ 0xe);
        decodedChars[15] = (char) (decodedChars[11] ^ 0x1);
        decodedChars[0] = (char) (decodedChars[1] ^ 0x2);
        decodedChars[17] = (char) (decodedChars[18] ^ 0x15);
        decodedChars[13] = (char) (decodedChars[9] ^ 0xd);
        decodedChars[10] = (char) (decodedChars[4] ^ 0x4f);
        return decodedChars;
    }

    /**
     * Builds a 10-char array seeded at slot 0. This mask has no upper bits, but key bits above bit
     * 15 are still dropped by the casts.
     */
    private char[] decodeChars04(int key) {
        final int result = key ^ 0x657f;
        char[] decodedChars = new char[10];

        decodedChars[0] = (char) result;
        decodedChars[5] = (char) (decodedChars[0] ^ 0x12);
        // Slots 1 and 2 are copies of slot 5, so these three always match.
        decodedChars[1] = (char) decodedChars[5];
        decodedChars[6] = (char) (decodedChars[1] ^ 0x6);
        decodedChars[4] = (char) (decodedChars[0] ^ 0x24);
        decodedChars[7] = (char) (decodedChars[5] ^ 0xa);
        decodedChars[9] = (char) (decodedChars[0] ^ 0x13);
        decodedChars[3] = (char) (decodedChars[1] ^ 0xe);
        decodedChars[2] = (char) decodedChars[5];
        decodedChars[8] = (char) (decodedChars[0] ^ 0x19);
        return decodedChars;
    }

    /**
     * Builds two chars. Their XOR difference is fixed at 0x51 whatever the key, e.g. a first char
     * of 0x1234 gives a second of 0x1265.
     */
    private char[] decodeChars05(int key) {
        final int result = key ^ 0xffffe423;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x51);
        return decodedChars;
    }

    /**
     * Builds a 23-char array seeded at slot 1. Slot 15 copies the seed and slot 20 copies slot 22.
     */
    private char[] decodeChars06(int key) {
        final int result = key ^ 0x4e42;
        char[] decodedChars = new char[23];

        decodedChars[1] = (char) result;
        decodedChars[21] = (char) (decodedChars[1] ^ 0x1d);
        decodedChars[9] = (char) (decodedChars[1] ^ 0x61);
        decodedChars[22] = (char) (decodedChars[9] ^ 0x61);
        decodedChars[11] = (char) (decodedChars[22] ^ 0x52);
        decodedChars[2] = (char) (decodedChars[21] ^ 0x5a);
        decodedChars[0] = (char) (decodedChars[22] ^ 0xc);
        decodedChars[18] = (char) (decodedChars[22] ^ 0x5a);
        decodedChars[17] = (char) (decodedChars[21] ^ 0x54);
        decodedChars[14] = (char) (decodedChars[1] ^ 0x53);
        decodedChars[3] = (char) (decodedChars[17] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[1] ^ 0x6f);
        decodedChars[16] = (char) (decodedChars[18] ^ 0x9);
        decodedChars[5] = (char) (decodedChars[9] ^ 0xb);
        decodedChars[4] = (char) (decodedChars[14] ^ 0x1c);
        decodedChars[12] = (char) (decodedChars[22] ^ 0x41);
        decodedChars[19] = (char) (decodedChars[16] ^ 0x16);
        decodedChars[10] = (char) (decodedChars[2] ^ 0x15);
        decodedChars[20] = (char) decodedChars[22];
        decodedChars[13] = (char) (decodedChars[7] ^ 0x36);
        decodedChars[8] = (char) (decodedChars[1] ^ 0x6e);
        decodedChars[15] = (char) decodedChars[1];
        decodedChars[6] = (char) (decodedChars[2] ^ 0x34);
        return decodedChars;
    }

    /**
     * Same two-char pattern as decodeChars05, but the fixed XOR difference between the chars is
     * 0x50.
     */
    private char[] decodeChars07(int key) {
        final int result = key ^ 0x676d;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x50);
        return decodedChars;
    }

    /**
     * Builds a 21-char array seeded at slot 7. Slots 13 and 20 always match, and so do slots 9 and
     * 10.
     */
    private char[] decodeChars08(int key) {
        final int result = key ^ 0x754b;
        char[] decodedChars = new char[21];

        decodedChars[7] = (char) result;
        decodedChars[20] = (char) (decodedChars[7] ^ 0x56);
        decodedChars[17] = (char) (decodedChars[7] ^ 0x13);
        decodedChars[13] = (char) decodedChars[20];
        decodedChars[0] = (char) (decodedChars[17] ^ 0x49);
        decodedChars[3] = (char) (decodedChars[7] ^ 0x6);
        decodedChars[18] = (char) (decodedChars[0] ^ 0xc);
        decodedChars[10] = (char) (decodedChars[0] ^ 0x5e);
        decodedChars[4] = (char) (decodedChars[20] ^ 0x53);
        decodedChars[8] = (char) (decodedChars[17] ^ 0x24);
        decodedChars[5] = (char) (decodedChars[20] ^ 0x6e);
        decodedChars[11] = (char) (decodedChars[13] ^ 0x41);
        decodedChars[12] = (char) (decodedChars[17] ^ 0x1c);
        decodedChars[16] = (char) (decodedChars[8] ^ 0x3b);
        decodedChars[6] = (char) (decodedChars[18] ^ 0x41);
        decodedChars[19] = (char) (decodedChars[18] ^ 0x1d);
        // Slot 1 uses the same XOR on slot 7 as slot 20, so slots 1, 13 and 20 all hold the same
        // char.
        decodedChars[1] = (char) (decodedChars[7] ^ 0x56);
        decodedChars[14] = (char) (decodedChars[6] ^ 0x12);
        decodedChars[9] = (char) decodedChars[10];
        decodedChars[2] = (char) (decodedChars[17] ^ 0x2);
        decodedChars[15] = (char) (decodedChars[2] ^ 0xe);
        return decodedChars;
    }

    /**
     * Single char: the low 16 bits of key ^ 0xba01, with no derived slots.
     */
    private char[] decodeChars09(int key) {
        final int result = key ^ 0xffffba01;
        char[] decodedChars = new char[1];

        decodedChars[0] = (char) result;
        return decodedChars;
    }

    /**
     * Builds a 22-char array seeded at slot 18. Slots 0 and 3 apply the same XOR to slot 2, so
     * they always match, and slots 10 and 20 match for the same reason.
     */
    private char[] decodeChars10(int key) {
        final int result = key ^ 0xfffff2d4;
        char[] decodedChars = new char[22];

        decodedChars[18] = (char) result;
        decodedChars[2] = (char) (decodedChars[18] ^ 0x9);
        decodedChars[15] = (char) (decodedChars[2] ^ 0x1c);
        decodedChars[4] = (char) (decodedChars[15] ^ 0x19);
        decodedChars[3] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[0] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[8] = (char) (decodedChars[4] ^ 0x1e);
        decodedChars[14] = (char) (decodedChars[3] ^ 0xa);
        decodedChars[10] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[21] = (char) (decodedChars[18] ^ 0x5);
        decodedChars[7] = (char) (decodedChars[15] ^ 0x1d);
        decodedChars[11] = (char) (decodedChars[14] ^ 0x1c);
        decodedChars[20] = (char) (decodedChars[14] ^ 0x6);
        decodedChars[19] = (char) (decodedChars[18] ^ 0xd);
        decodedChars[17] = (char) (decodedChars[20] ^ 0x1f);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x15);
        decodedChars[16] = (char) (decodedChars[2] ^ 0x48);
        decodedChars[12] = (char) (decodedChars[3] ^ 0x45);
        decodedChars[6] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[5] = (char) (decodedChars[15] ^ 0x11);
        decodedChars[9] = (char) (decodedChars[1] ^ 0x50);
        decodedChars[13] = (char) (decodedChars[9] ^ 0x4e);
        return decodedChars;
    }

    /**
     * Two chars seeded at the second slot, unlike decodeChars05 and decodeChars07. The first is
     * derived from it, with a fixed difference of 0x53.
     */
    private char[] decodeChars11(int key) {
        final int result = key ^ 0xffffcdea;
        char[] decodedChars = new char[2];

        decodedChars[1] = (char) result;
        decodedChars[0] = (char) (decodedChars[1] ^ 0x53);
        return decodedChars;
    }

    /**
     * Builds four chars seeded at slot 2. Slots 0 and 1 both derive from slot 3, so slot 3 must be
     * filled first.
     */
    private char[] decodeChars12(int key) {
        final int result = key ^ 0xfffffc9d;
        char[] decodedChars = new char[4];

        decodedChars[2] = (char) result;
        decodedChars[3] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[0] = (char) (decodedChars[3] ^ 0x17);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x12);
        return decodedChars;
    }

    /**
     * Builds a 24-char array seeded at slot 11. Slot 15 copies slot 5, and slot 22 copies slot 16.
     */
    private char[] decodeChars13(int key) {
        final int result = key ^ 0x381;
        char[] decodedChars = new char[24];

        decodedChars[11] = (char) result;
        decodedChars[19] = (char) (decodedChars[11] ^ 0x13);
        decodedChars[12] = (char) (decodedChars[19] ^ 0x4);
        decodedChars[8] = (char) (decodedChars[19] ^ 0x1e);
        decodedChars[5] = (char) (decodedChars[11] ^ 0x45);
        decodedChars[23] = (char) (decodedChars[8] ^ 0xc);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x4c);
        decodedChars[1] = (char) (decodedChars[5] ^ 0x4f);
        decodedChars[21] = (char) (decodedChars[19] ^ 0x1a);
        decodedChars[9] = (char) (decodedChars[19] ^ 0x13);
        decodedChars[4] = (char) (decodedChars[23] ^ 0x8);
        decodedChars[16] = (char) (decodedChars[4] ^ 0x5);
        decodedChars[15] = (char) decodedChars[5];
        decodedChars[13] = (char) (decodedChars[12] ^ 0x1b);
        decodedChars[17] = (char) (decodedChars[5] ^ 0x53);
        decodedChars[18] = (char) (decodedChars[0] ^ 0x4c);
        decodedChars[3] = (char) (decodedChars[0] ^ 0xd);
        decodedChars[14] = (char) (decodedChars[12] ^ 0x1);
        decodedChars[22] = (char) decodedChars[16];
        decodedChars[7] = (char) (decodedChars[13] ^ 0x19);
        decodedChars[20] = (char) (decodedChars[16] ^ 0x8);
        decodedChars[10] = (char) (decodedChars[3] ^ 0xc);
        decodedChars[6] = (char) (decodedChars[10] ^ 0x8);
        decodedChars[2] = (char) (decodedChars[20] ^ 0x2);
        return decodedChars;
    }

    /**
     * Same two-char pattern as decodeChars07, with the same 0x50 difference but a different mask,
     * so the same key yields different chars.
     */
    private char[] decodeChars14(int key) {
        final int result = key ^ 0x18f8;
        char[] decodedChars = new char[2];

        decodedChars[0] = (char) result;
        decodedChars[1] = (char) (decodedChars[0] ^ 0x50);
        return decodedChars;
    }

    /**
     * Builds a 26-char array seeded at slot 15. Slots 0 and 3 match, slots 10 and 12 match, and
     * slots 16 and 20 match.
     */
    private char[] decodeChars15(int key) {
        final int result = key ^ 0xffffda26;
        char[] decodedChars = new char[26];

        decodedChars[15] = (char) result;
        decodedChars[10] = (char) (decodedChars[15] ^ 0x16);
        decodedChars[19] = (char) (decodedChars[10] ^ 0x11);
        decodedChars[16] = (char) (decodedChars[15] ^ 0x53);
        decodedChars[2] = (char) (decodedChars[19] ^ 0x12);
        decodedChars[20] = (char) decodedChars[16];
        decodedChars[21] = (char) (decodedChars[2] ^ 0x14);
        decodedChars[1] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[5] = (char) (decodedChars[19] ^ 0x7);
        // Slot 22 uses the same XOR on slot 20 as slot 1, so slots 1, 4 and 22 always hold the
        // same char. Slot 6 takes the same XOR on slot 22 as slot 9, so slots 6 and 9 also match.
        decodedChars[22] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[25] = (char) (decodedChars[16] ^ 0x59);
        decodedChars[9] = (char) (decodedChars[22] ^ 0xd);
        decodedChars[12] = (char) decodedChars[10];
        decodedChars[3] = (char) (decodedChars[1] ^ 0x17);
        decodedChars[0] = (char) decodedChars[3];
        decodedChars[11] = (char) (decodedChars[19] ^ 0x19);
        decodedChars[18] = (char) (decodedChars[15] ^ 0x1c);
        decodedChars[8] = (char) (decodedChars[25] ^ 0x9);
        decodedChars[6] = (char) (decodedChars[22] ^ 0xd);
        decodedChars[13] = (char) (decodedChars[6] ^ 0x1a);
        decodedChars[17] = (char) (decodedChars[21] ^ 0x1c);
        decodedChars[24] = (char) (decodedChars[10] ^ 0x1);
        decodedChars[14] = (char) (decodedChars[3] ^ 0x1b);
        decodedChars[4] = (char) (decodedChars[20] ^ 0x45);
        decodedChars[7] = (char) (decodedChars[11] ^ 0x28);
        decodedChars[23] = (char) (decodedChars[11] ^ 0xc);
        return decodedChars;
    }

    /**
     * Builds a 14-char array seeded at slot 6. Slots 11 and 13 are copies of the seed.
     */
    private char[] decodeChars16(int key) {
        final int result = key ^ 0x12f2;
        char[] decodedChars = new char[14];

        decodedChars[6] = (char) result;
        decodedChars[13] = (char) decodedChars[6];
        decodedChars[8] = (char) (decodedChars[6] ^ 0x49);
        decodedChars[11] = (char) decodedChars[6];
        decodedChars[1] = (char) (decodedChars[8] ^ 0xd);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x53);
        decodedChars[0] = (char) (decodedChars[13] ^ 0x62);
        decodedChars[4] = (char) (decodedChars[0] ^ 0x23);
        decodedChars[5] = (char) (decodedChars[8] ^ 0x1f);
        decodedChars[12] = (char) (decodedChars[0] ^ 0x7f);
        decodedChars[2] = (char) (decodedChars[8] ^ 0x1a);
        decodedChars[3] = (char) (decodedChars[7] ^ 0x3d);
        decodedChars[10] = (char) (decodedChars[13] ^ 0x45);
        decodedChars[9] = (char) (decodedChars[3] ^ 0x34);
        return decodedChars;
    }

    /**
     * Builds a 22-char array seeded at slot 11. Slot 13 equals slot 4 through an XOR with 0x0, and
     * slots 1 and 21 apply the same XOR to slot 10, so they match.
     */
    private char[] decodeChars17(int key) {
        final int result = key ^ 0x1a10;
        char[] decodedChars = new char[22];

        decodedChars[11] = (char) result;
        decodedChars[9] = (char) (decodedChars[11] ^ 0x13);
        decodedChars[0] = (char) (decodedChars[11] ^ 0x4d);
        decodedChars[16] = (char) (decodedChars[11] ^ 0x8);
        decodedChars[10] = (char) (decodedChars[16] ^ 0x1b);
        decodedChars[19] = (char) (decodedChars[0] ^ 0xc);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x4d);
        decodedChars[8] = (char) (decodedChars[16] ^ 0x28);
        decodedChars[1] = (char) (decodedChars[10] ^ 0x52);
        decodedChars[5] = (char) (decodedChars[16] ^ 0x27);
        decodedChars[14] = (char) (decodedChars[5] ^ 0x6e);
        decodedChars[21] = (char) (decodedChars[10] ^ 0x52);
        decodedChars[4] = (char) (decodedChars[5] ^ 0x3d);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x17);
        decodedChars[17] = (char) (decodedChars[10] ^ 0x8);
        decodedChars[3] = (char) (decodedChars[11] ^ 0x5);
        decodedChars[13] = (char) (decodedChars[4] ^ 0x0);
        decodedChars[12] = (char) (decodedChars[10] ^ 0xb);
        decodedChars[20] = (char) (decodedChars[13] ^ 0x4e);
        decodedChars[15] = (char) (decodedChars[19] ^ 0x53);
        decodedChars[18] = (char) (decodedChars[21] ^ 0x45);
        decodedChars[2] = (char) (decodedChars[6] ^ 0x3);
        return decodedChars;
    }

    /**
     * Builds a 16-char array seeded at slot 6. Each line reads only slots filled above it.
     */
    private char[] decodeChars18(int key) {
        final int result = key ^ 0xfffff44b;
        char[] decodedChars = new char[16];

        decodedChars[6] = (char) result;
        decodedChars[9] = (char) (decodedChars[6] ^ 0xa);
        decodedChars[5] = (char) (decodedChars[6] ^ 0x3d);
        decodedChars[3] = (char) (decodedChars[9] ^ 0x13);
        decodedChars[12] = (char) (decodedChars[9] ^ 0x1b);
        decodedChars[14] = (char) (decodedChars[5] ^ 0x20);
        decodedChars[15] = (char) (decodedChars[9] ^ 0x48);
        decodedChars[1] = (char) (decodedChars[14] ^ 0x45);
        decodedChars[0] = (char) (decodedChars[9] ^ 0x5e);
        decodedChars[8] = (char) (decodedChars[0] ^ 0x45);
        decodedChars[7] = (char) (decodedChars[6] ^ 0x8);
        decodedChars[4] = (char) (decodedChars[8] ^ 0x5);
        decodedChars[10] = (char) (decodedChars[15] ^ 0x5f);
        decodedChars[2] = (char) (decodedChars[14] ^ 0x2);
        decodedChars[13] = (char) (decodedChars[1] ^ 0x4d);
        decodedChars[11] = (char) (decodedChars[2] ^ 0x33);
        return decodedChars;
    }

    /**
     * Builds a 7-char array seeded at slot 5. Slot 4 is slot 0 XORed with 0x7 twice, so it always
     * equals slot 0.
     */
    private char[] decodeChars19(int key) {
        final int result = key ^ 0x5d75;
        char[] decodedChars = new char[7];

        decodedChars[5] = (char) result;
        decodedChars[1] = (char) (decodedChars[5] ^ 0x1c);
        decodedChars[0] = (char) (decodedChars[5] ^ 0x1a);
        decodedChars[2] = (char) (decodedChars[0] ^ 0x7);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x1d);
        decodedChars[3] = (char) (decodedChars[6] ^ 0x38);
        decodedChars[4] = (char) (decodedChars[2] ^ 0x7);
        return decodedChars;
    }

    /**
     * Builds a 15-char array seeded at slot 10. Slot 9 copies slot 6, and slot 2 equals slot 13
     * because both are slot 6 XORed with 0xf.
     */
    private char[] decodeChars20(int key) {
        final int result = key ^ 0xffffe4a4;
        char[] decodedChars = new char[15];

        decodedChars[10] = (char) result;
        decodedChars[14] = (char) (decodedChars[10] ^ 0x17);
        decodedChars[6] = (char) (decodedChars[10] ^ 0x12);
        decodedChars[9] = (char) decodedChars[6];
        decodedChars[7] = (char) (decodedChars[9] ^ 0x5);
        decodedChars[13] = (char) (decodedChars[9] ^ 0xf);
        decodedChars[4] = (char) (decodedChars[7] ^ 0x16);
        decodedChars[8] = (char) (decodedChars[13] ^ 0xd);
        decodedChars[5] = (char) (decodedChars[14] ^ 0xb);
        decodedChars[11] = (char) (decodedChars[14] ^ 0x10);
        decodedChars[0] = (char) (decodedChars[10] ^ 0x1d);
        decodedChars[12] = (char) (decodedChars[7] ^ 0x2d);
        decodedChars[3] = (char) (decodedChars[0] ^ 0x2c);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x2d);
        decodedChars[2] = (char) (decodedChars[6] ^ 0xf);
        return decodedChars;
    }
}
