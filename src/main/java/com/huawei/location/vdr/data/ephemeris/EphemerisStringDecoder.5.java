package com.huawei.location.vdr.data.ephemeris;

// Private helpers that each build a char array from a key by chaining XOR operations.
public class EphemerisStringDecoder {

    /**
     * Each builder allocates a new array per call and fills it in one pass. One slot is seeded
     * from the key and every other slot is that seed XOR a fixed value, reached through a chain of
     * earlier slots. Any int key is accepted: nothing throws and null is never returned.
     */
    private char[] buildChars47(int i) {
        char[] chars = new char[47];
        // The (char) cast keeps only the low 16 bits, so keys that agree in those bits give
        // identical arrays. XOR-ing the key with a mask m flips every slot by the same m, because
        // each slot is the seed XOR a constant.
        chars[22] = (char) (1749 ^ i);
        // Every right-hand slot must already be assigned when it is read. If a statement moves
        // above the one that sets its source, it reads the default '\0' and the result changes
        // silently.
        chars[27] = (char) (chars[22] ^ 1);
        chars[39] = (char) (chars[22] ^ 29);
        chars[38] = (char) (chars[22] ^ 14);
        // Slots 31 and 32 are both derived as chars[39] ^ 30, so they always hold the same value.
        chars[32] = (char) (chars[39] ^ 30);
        chars[42] = (char) (chars[22] ^ 2);
        chars[43] = (char) (chars[22] ^ 10);
        chars[3] = (char) (chars[32] ^ 76);
        chars[14] = (char) (chars[3] ^ 69);
        chars[20] = (char) (chars[14] ^ 69);
        // XOR with 0 copies a slot. Here chars[4] always equals chars[22].
        chars[4] = (char) (chars[22] ^ 0);
        chars[25] = (char) (chars[14] ^ 4);
        chars[31] = (char) (chars[39] ^ 30);
        chars[40] = (char) (chars[27] ^ 9);
        chars[24] = (char) (chars[27] ^ 26);
        chars[2] = (char) (chars[40] ^ 19);
        chars[18] = (char) (chars[14] ^ 12);
        chars[1] = (char) (chars[27] ^ 11);
        chars[15] = (char) (chars[25] ^ 12);
        chars[17] = (char) (chars[20] ^ 82);
        chars[13] = (char) (chars[42] ^ 5);
        chars[0] = (char) (chars[20] ^ 71);
        chars[30] = (char) (chars[15] ^ 4);
        chars[9] = (char) (chars[32] ^ 9);
        chars[12] = (char) (chars[39] ^ 2);
        chars[45] = (char) (chars[30] ^ 29);
        chars[19] = (char) (chars[9] ^ 22);
        chars[35] = (char) (chars[43] ^ 4);
        chars[23] = (char) (chars[9] ^ 11);
        chars[21] = (char) (chars[43] ^ 6);
        chars[36] = (char) (chars[1] ^ 9);
        chars[33] = (char) (chars[3] ^ 69);
        chars[8] = (char) (chars[31] ^ 2);
        chars[7] = (char) (chars[23] ^ 7);
        chars[46] = (char) (chars[31] ^ 31);
        chars[34] = (char) (chars[33] ^ 2);
        chars[10] = (char) (chars[25] ^ 65);
        // chars[29] = chars[32] ^ 76, which equals chars[3], since chars[3] is also chars[32] ^
        // 76.
        chars[29] = (char) (chars[32] ^ 76);
        chars[37] = (char) (chars[40] ^ 71);
        chars[6] = (char) (chars[13] ^ 4);
        chars[41] = (char) (chars[31] ^ 25);
        chars[28] = (char) (chars[17] ^ 1);
        chars[26] = (char) (chars[13] ^ 1);
        chars[5] = (char) (chars[29] ^ 78);
        chars[11] = (char) (chars[43] ^ 0);
        chars[44] = (char) (chars[23] ^ 0);
        chars[16] = (char) (chars[29] ^ 69);
        return chars;
    }

    private char[] buildChars36(int i) {
        char[] chars = new char[36];
        // A negative seed constant only contributes its low 16 bits after the cast. For -7380 that
        // is 65536 - 7380 = 58156.
        chars[13] = (char) (-7380 ^ i);
        chars[19] = (char) (chars[13] ^ 15);
        chars[33] = (char) (chars[19] ^ 10);
        // chars[28] repeats the derivation of chars[19], so the two slots are always equal.
        chars[28] = (char) (chars[13] ^ 15);
        chars[14] = (char) (chars[19] ^ 22);
        chars[4] = (char) (chars[28] ^ 23);
        chars[31] = (char) (chars[19] ^ 6);
        chars[24] = (char) (chars[13] ^ 3);
        chars[21] = (char) (chars[14] ^ 5);
        chars[16] = (char) (chars[14] ^ 16);
        chars[30] = (char) (chars[33] ^ 13);
        chars[11] = (char) (chars[14] ^ 20);
        chars[10] = (char) (chars[30] ^ 34);
        chars[5] = (char) (chars[21] ^ 0);
        chars[2] = (char) (chars[28] ^ 43);
        chars[8] = (char) (chars[24] ^ 32);
        chars[9] = (char) (chars[31] ^ 11);
        chars[20] = (char) (chars[21] ^ 21);
        chars[26] = (char) (chars[16] ^ 95);
        chars[1] = (char) (chars[13] ^ 3);
        chars[3] = (char) (chars[2] ^ 60);
        chars[6] = (char) (chars[4] ^ 88);
        chars[32] = (char) (chars[3] ^ 84);
        chars[17] = (char) (chars[5] ^ 53);
        chars[0] = (char) (chars[19] ^ 7);
        chars[25] = (char) (chars[14] ^ 27);
        chars[22] = (char) (chars[32] ^ 84);
        chars[35] = (char) (chars[10] ^ 102);
        chars[23] = (char) (chars[20] ^ 12);
        chars[29] = (char) (chars[32] ^ 79);
        chars[18] = (char) (chars[2] ^ 48);
        chars[7] = (char) (chars[10] ^ 102);
        chars[34] = (char) (chars[29] ^ 28);
        chars[15] = (char) (chars[23] ^ 27);
        chars[27] = (char) (chars[0] ^ 68);
        chars[12] = (char) (chars[6] ^ 69);
        return chars;
    }

    private char[] buildChars2(int i) {
        char[] chars = new char[2];
        // chars[0] ^ chars[1] is always 83, whatever the key. Only the shared seed varies. Low 16
        // bits of -30988: 65536 - 30988 = 34548.
        chars[0] = (char) (-30988 ^ i);
        chars[1] = (char) (chars[0] ^ 83);
        return chars;
    }

    private char[] buildChars49(int i) {
        char[] chars = new char[49];
        // Low 16 bits of the seed constant: 65536 - 21974 = 43562.
        chars[40] = (char) (-21974 ^ i);
        // Slot 40 is the seed, so it must be assigned before slot 0. All later slots chain back to
        // it.
        chars[0] = (char) (chars[40] ^ 23);
        chars[32] = (char) (chars[0] ^ 6);
        chars[41] = (char) (chars[32] ^ 6);
        chars[2] = (char) (chars[32] ^ 5);
        chars[17] = (char) (chars[2] ^ 20);
        chars[46] = (char) (chars[32] ^ 17);
        chars[9] = (char) (chars[2] ^ 30);
        chars[28] = (char) (chars[9] ^ 79);
        chars[10] = (char) (chars[2] ^ 30);
        chars[36] = (char) (chars[28] ^ 80);
        chars[19] = (char) (chars[32] ^ 0);
        chars[48] = (char) (chars[32] ^ 17);
        chars[7] = (char) (chars[17] ^ 69);
        chars[26] = (char) (chars[41] ^ 0);
        chars[35] = (char) (chars[10] ^ 10);
        chars[33] = (char) (chars[28] ^ 89);
        chars[1] = (char) (chars[48] ^ 0);
        chars[30] = (char) (chars[36] ^ 29);
        chars[38] = (char) (chars[33] ^ 28);
        chars[37] = (char) (chars[7] ^ 72);
        chars[39] = (char) (chars[2] ^ 28);
        chars[24] = (char) (chars[33] ^ 13);
        chars[44] = (char) (chars[2] ^ 81);
        chars[42] = (char) (chars[28] ^ 73);
        chars[34] = (char) (chars[37] ^ 72);
        chars[12] = (char) (chars[48] ^ 3);
        chars[29] = (char) (chars[37] ^ 13);
        chars[22] = (char) (chars[32] ^ 6);
        chars[20] = (char) (chars[29] ^ 73);
        chars[27] = (char) (chars[26] ^ 28);
        chars[31] = (char) (chars[10] ^ 31);
        chars[3] = (char) (chars[31] ^ 5);
        chars[11] = (char) (chars[7] ^ 0);
        chars[18] = (char) (chars[2] ^ 31);
        chars[6] = (char) (chars[1] ^ 17);
        chars[14] = (char) (chars[37] ^ 13);
        chars[25] = (char) (chars[27] ^ 27);
        chars[43] = (char) (chars[1] ^ 22);
        chars[45] = (char) (chars[31] ^ 24);
        chars[13] = (char) (chars[44] ^ 82);
        chars[47] = (char) (chars[35] ^ 23);
        chars[15] = (char) (chars[39] ^ 28);
        chars[16] = (char) (chars[31] ^ 5);
        chars[5] = (char) (chars[10] ^ 28);
        chars[4] = (char) (chars[24] ^ 17);
        chars[21] = (char) (chars[9] ^ 79);
        chars[23] = (char) (chars[41] ^ 23);
        chars[8] = (char) (chars[5] ^ 7);
        return chars;
    }

    /**
     * Same length as the other 14-slot builders, but the chain starts at slot 6. The three cannot
     * share a derivation order.
     */
    private char[] buildChars14FromSlot6(int i) {
        char[] chars = new char[14];
        chars[6] = (char) (3704 ^ i);
        chars[3] = (char) (chars[6] ^ 49);
        chars[11] = (char) (chars[3] ^ 50);
        chars[2] = (char) (chars[6] ^ 9);
        chars[4] = (char) (chars[11] ^ 15);
        chars[5] = (char) (chars[4] ^ 4);
        // chars[9] is a copy of chars[4].
        chars[9] = (char) (chars[4] ^ 0);
        chars[7] = (char) (chars[2] ^ 76);
        chars[10] = (char) (chars[2] ^ 10);
        chars[0] = (char) (chars[7] ^ 103);
        chars[1] = (char) (chars[10] ^ 7);
        chars[8] = (char) (chars[11] ^ 2);
        chars[12] = (char) (chars[5] ^ 77);
        chars[13] = (char) (chars[1] ^ 92);
        return chars;
    }

    private char[] buildChars14FromSlot0(int i) {
        char[] chars = new char[14];
        // Low 16 bits of the seed constant: 65536 - 20017 = 45519.
        chars[0] = (char) (-20017 ^ i);
        // chars[10] and chars[11] are both chars[0] ^ 1, and chars[7] and chars[12] are both
        // chars[0] ^ 71.
        chars[10] = (char) (chars[0] ^ 1);
        chars[8] = (char) (chars[0] ^ 3);
        chars[7] = (char) (chars[0] ^ 71);
        chars[3] = (char) (chars[7] ^ 116);
        chars[11] = (char) (chars[0] ^ 1);
        chars[9] = (char) (chars[8] ^ 13);
        chars[2] = (char) (chars[10] ^ 21);
        chars[4] = (char) (chars[2] ^ 26);
        chars[5] = (char) (chars[3] ^ 57);
        chars[1] = (char) (chars[7] ^ 80);
        chars[6] = (char) (chars[0] ^ 2);
        chars[12] = (char) (chars[0] ^ 71);
        chars[13] = (char) (chars[4] ^ 84);
        return chars;
    }

    private char[] buildChars28(int i) {
        char[] chars = new char[28];
        chars[6] = (char) (15768 ^ i);
        chars[2] = (char) (chars[6] ^ 23);
        chars[1] = (char) (chars[6] ^ 28);
        chars[19] = (char) (chars[2] ^ 74);
        chars[12] = (char) (chars[19] ^ 91);
        chars[9] = (char) (chars[19] ^ 64);
        chars[13] = (char) (chars[19] ^ 70);
        chars[27] = (char) (chars[12] ^ 21);
        chars[20] = (char) (chars[27] ^ 6);
        chars[21] = (char) (chars[2] ^ 11);
        chars[11] = (char) (chars[2] ^ 4);
        // chars[15] is a copy of chars[21].
        chars[15] = (char) (chars[21] ^ 0);
        chars[23] = (char) (chars[19] ^ 92);
        chars[7] = (char) (chars[19] ^ 68);
        chars[18] = (char) (chars[20] ^ 86);
        chars[10] = (char) (chars[1] ^ 13);
        chars[24] = (char) (chars[6] ^ 54);
        chars[25] = (char) (chars[18] ^ 80);
        chars[22] = (char) (chars[9] ^ 28);
        chars[16] = (char) (chars[12] ^ 91);
        chars[3] = (char) (chars[10] ^ 23);
        chars[4] = (char) (chars[16] ^ 88);
        chars[0] = (char) (chars[18] ^ 30);
        chars[5] = (char) (chars[1] ^ 1);
        chars[8] = (char) (chars[6] ^ 30);
        chars[17] = (char) (chars[21] ^ 24);
        chars[14] = (char) (chars[7] ^ 4);
        chars[26] = (char) (chars[19] ^ 91);
        return chars;
    }

    private char[] buildChars23(int i) {
        char[] chars = new char[23];
        chars[15] = (char) (16028 ^ i);
        chars[7] = (char) (chars[15] ^ 27);
        // chars[4] and chars[11] are both derived as chars[15] ^ 4, so they are equal.
        chars[4] = (char) (chars[15] ^ 4);
        chars[2] = (char) (chars[7] ^ 26);
        chars[14] = (char) (chars[15] ^ 66);
        chars[18] = (char) (chars[15] ^ 13);
        chars[11] = (char) (chars[15] ^ 4);
        chars[19] = (char) (chars[18] ^ 21);
        chars[13] = (char) (chars[11] ^ 27);
        chars[9] = (char) (chars[11] ^ 1);
        chars[3] = (char) (chars[11] ^ 70);
        chars[10] = (char) (chars[14] ^ 0);
        chars[6] = (char) (chars[3] ^ 79);
        chars[22] = (char) (chars[11] ^ 6);
        chars[20] = (char) (chars[14] ^ 71);
        chars[16] = (char) (chars[6] ^ 14);
        chars[1] = (char) (chars[9] ^ 6);
        chars[17] = (char) (chars[7] ^ 20);
        chars[0] = (char) (chars[4] ^ 11);
        chars[5] = (char) (chars[18] ^ 20);
        chars[21] = (char) (chars[4] ^ 7);
        chars[8] = (char) (chars[4] ^ 13);
        chars[12] = (char) (chars[22] ^ 3);
        return chars;
    }

    private char[] buildChars17(int i) {
        char[] chars = new char[17];
        // Low 16 bits of the seed constant: 65536 - 27998 = 37538.
        chars[16] = (char) (-27998 ^ i);
        chars[5] = (char) (chars[16] ^ 2);
        chars[1] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[5] ^ 5);
        // chars[10] is a copy of chars[5].
        chars[10] = (char) (chars[5] ^ 0);
        chars[13] = (char) (chars[1] ^ 16);
        chars[7] = (char) (chars[16] ^ 5);
        chars[11] = (char) (chars[5] ^ 29);
        chars[3] = (char) (chars[5] ^ 8);
        chars[8] = (char) (chars[10] ^ 22);
        chars[2] = (char) (chars[5] ^ 10);
        chars[0] = (char) (chars[1] ^ 3);
        chars[14] = (char) (chars[5] ^ 26);
        chars[6] = (char) (chars[7] ^ 1);
        chars[4] = (char) (chars[6] ^ 27);
        chars[15] = (char) (chars[2] ^ 7);
        chars[12] = (char) (chars[7] ^ 11);
        return chars;
    }

    private char[] buildChars7(int i) {
        char[] chars = new char[7];
        // Worked chain: chars[4] = chars[3] ^ 37 and chars[6] = chars[4] ^ 29. Then chars[1] =
        // chars[6] ^ 29 = chars[4], so chars[1] ^ chars[3] is always 37.
        chars[3] = (char) (9813 ^ i);
        chars[0] = (char) (chars[3] ^ 56);
        chars[2] = (char) (chars[3] ^ 33);
        chars[4] = (char) (chars[3] ^ 37);
        chars[6] = (char) (chars[4] ^ 29);
        chars[5] = (char) (chars[2] ^ 30);
        chars[1] = (char) (chars[6] ^ 29);
        return chars;
    }

    private char[] buildChars15(int i) {
        char[] chars = new char[15];
        // Low 16 bits of the seed constant: 65536 - 15264 = 50272.
        chars[8] = (char) (-15264 ^ i);
        chars[4] = (char) (chars[8] ^ 18);
        chars[9] = (char) (chars[4] ^ 8);
        chars[12] = (char) (chars[8] ^ 83);
        chars[2] = (char) (chars[12] ^ 76);
        chars[0] = (char) (chars[8] ^ 20);
        chars[7] = (char) (chars[4] ^ 65);
        chars[5] = (char) (chars[7] ^ 86);
        chars[13] = (char) (chars[12] ^ 29);
        chars[10] = (char) (chars[5] ^ 12);
        chars[6] = (char) (chars[9] ^ 26);
        // chars[14] repeats the derivation of chars[7], so the two slots are equal.
        chars[14] = (char) (chars[4] ^ 65);
        chars[1] = (char) (chars[13] ^ 92);
        chars[11] = (char) (chars[9] ^ 12);
        chars[3] = (char) (chars[9] ^ 39);
        return chars;
    }

    private char[] buildChars14FromSlot2(int i) {
        char[] chars = new char[14];
        // The chain starts at slot 2, unlike the other 14-slot builders.
        chars[2] = (char) (4027 ^ i);
        chars[1] = (char) (chars[2] ^ 3);
        chars[3] = (char) (chars[1] ^ 34);
        // chars[13] and chars[7] are both chars[1] ^ 24, so they are always equal.
        chars[13] = (char) (chars[1] ^ 24);
        chars[7] = (char) (chars[1] ^ 24);
        chars[0] = (char) (chars[13] ^ 19);
        chars[12] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[13] ^ 25);
        chars[4] = (char) (chars[9] ^ 12);
        chars[11] = (char) (chars[2] ^ 6);
        chars[10] = (char) (chars[7] ^ 56);
        chars[6] = (char) (chars[0] ^ 46);
        chars[8] = (char) (chars[1] ^ 9);
        chars[5] = (char) (chars[4] ^ 23);
        return chars;
    }

    private char[] buildChars25(int i) {
        char[] chars = new char[25];
        // Low 16 bits of the seed constant: 65536 - 29358 = 36178.
        chars[13] = (char) (-29358 ^ i);
        chars[10] = (char) (chars[13] ^ 29);
        chars[3] = (char) (chars[10] ^ 7);
        chars[19] = (char) (chars[3] ^ 16);
        // chars[0] is a copy of chars[19].
        chars[0] = (char) (chars[19] ^ 0);
        chars[24] = (char) (chars[13] ^ 78);
        chars[16] = (char) (chars[10] ^ 83);
        chars[18] = (char) (chars[16] ^ 79);
        chars[17] = (char) (chars[18] ^ 12);
        chars[4] = (char) (chars[13] ^ 26);
        chars[2] = (char) (chars[0] ^ 44);
        chars[22] = (char) (chars[16] ^ 73);
        chars[5] = (char) (chars[0] ^ 20);
        chars[6] = (char) (chars[3] ^ 88);
        chars[21] = (char) (chars[17] ^ 67);
        chars[23] = (char) (chars[3] ^ 7);
        // chars[1] and chars[18] are both chars[16] ^ 79. chars[9] and chars[15] are both
        // chars[21] ^ 69.
        chars[1] = (char) (chars[16] ^ 79);
        chars[12] = (char) (chars[23] ^ 28);
        chars[7] = (char) (chars[5] ^ 80);
        chars[11] = (char) (chars[17] ^ 19);
        chars[14] = (char) (chars[1] ^ 28);
        chars[8] = (char) (chars[21] ^ 82);
        chars[9] = (char) (chars[21] ^ 69);
        chars[20] = (char) (chars[0] ^ 1);
        chars[15] = (char) (chars[21] ^ 69);
        return chars;
    }

    private char[] buildChars29(int i) {
        char[] chars = new char[29];
        chars[14] = (char) (16036 ^ i);
        chars[22] = (char) (chars[14] ^ 13);
        chars[21] = (char) (chars[14] ^ 22);
        chars[9] = (char) (chars[21] ^ 5);
        chars[19] = (char) (chars[14] ^ 9);
        chars[5] = (char) (chars[21] ^ 29);
        chars[13] = (char) (chars[14] ^ 5);
        chars[15] = (char) (chars[5] ^ 42);
        chars[18] = (char) (chars[5] ^ 10);
        chars[16] = (char) (chars[19] ^ 29);
        chars[4] = (char) (chars[16] ^ 4);
        chars[26] = (char) (chars[13] ^ 4);
        chars[10] = (char) (chars[26] ^ 11);
        chars[23] = (char) (chars[10] ^ 29);
        chars[17] = (char) (chars[13] ^ 9);
        chars[20] = (char) (chars[22] ^ 12);
        chars[27] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[15] ^ 101);
        chars[6] = (char) (chars[10] ^ 78);
        chars[11] = (char) (chars[20] ^ 9);
        chars[24] = (char) (chars[16] ^ 80);
        chars[28] = (char) (chars[4] ^ 17);
        // chars[12] and chars[8] are both plain copies of chars[5].
        chars[12] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[12] ^ 0);
        chars[1] = (char) (chars[26] ^ 23);
        chars[2] = (char) (chars[11] ^ 21);
        chars[25] = (char) (chars[8] ^ 7);
        chars[7] = (char) (chars[21] ^ 22);
        // chars[0] = chars[28] ^ 17, and chars[28] = chars[4] ^ 17. So chars[0] always equals
        // chars[4].
        chars[0] = (char) (chars[28] ^ 17);
        return chars;
    }
}
