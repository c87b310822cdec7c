package com.huawei.location.ephemeris;

/*
 * Private helpers that each rebuild an encoded character array from an int key
 * by a chain of XOR steps.
 */
public class EphemerisStrings {
    /**
     * Returns a new 23-char array. Every slot is the seed c[0] XORed with a fixed chain of
     * constants. Changing key by some XOR delta therefore changes every char by that same delta,
     * while the XOR differences between slots stay the same.
     */
    private char[] decodeChunk23(int key) {
        char[] c = new char[23];
        // The (char) cast keeps only the low 16 bits. The sign-extended upper half of 0xFFFFF05C
        // and the upper 16 bits of key drop out, so keys 0x12345 and 0x2345 yield the same array.
        c[0] = (char) (0xFFFFF05C ^ key);
        c[6] = (char) (c[0] ^ 2);
        // Chains compose: c[21] = c[6] ^ 14 = c[0] ^ 2 ^ 14 = c[0] ^ 12.
        c[21] = (char) (c[6] ^ 14);
        c[4] = (char) (c[0] ^ 11);
        c[20] = (char) (c[21] ^ 6);
        c[19] = (char) (c[4] ^ 28);
        c[1] = (char) (c[6] ^ 14);
        c[8] = (char) (c[20] ^ 12);
        c[15] = (char) (c[20] ^ 5);
        // XOR with 0 copies the value, so c[9] always equals c[20].
        c[9] = (char) (c[20] ^ 0);
        c[12] = (char) (c[0] ^ 14);
        c[22] = (char) (c[15] ^ 2);
        c[13] = (char) (c[0] ^ 16);
        c[7] = (char) (c[15] ^ 27);
        c[2] = (char) (c[0] ^ 14);
        c[17] = (char) (c[12] ^ 14);
        c[16] = (char) (c[21] ^ 0);
        c[3] = (char) (c[9] ^ 71);
        c[11] = (char) (c[12] ^ 5);
        c[10] = (char) (c[13] ^ 93);
        c[14] = (char) (c[2] ^ 67);
        c[18] = (char) (c[9] ^ 8);
        c[5] = (char) (c[15] ^ 25);
        return c;
    }
    /**
     * Same scheme with 14 slots seeded at c[2]. 0x75A0 has no bits above the low 16, so only the
     * key's low 16 bits reach the result.
     */
    private char[] decodeChunk14(int key) {
        char[] c = new char[14];
        c[2] = (char) (0x75A0 ^ key);
        c[9] = (char) (c[2] ^ 2);
        c[1] = (char) (c[2] ^ 3);
        c[0] = (char) (c[2] ^ 8);
        c[6] = (char) (c[2] ^ 38);
        // c[9] must already hold c[2] ^ 2 here, giving c[5] = c[2] ^ 2 ^ 27 = c[2] ^ 25.
        c[5] = (char) (c[9] ^ 27);
        c[8] = (char) (c[1] ^ 9);
        c[4] = (char) (c[1] ^ 13);
        c[7] = (char) (c[9] ^ 25);
        c[12] = (char) (c[8] ^ 22);
        c[11] = (char) (c[1] ^ 5);
        c[10] = (char) (c[7] ^ 56);
        c[3] = (char) (c[5] ^ 56);
        c[13] = (char) (c[6] ^ 61);
        return c;
    }
    /**
     * 27 slots seeded at c[4], each later step reading an earlier one.
     */
    private char[] decodeChunk27Alt(int key) {
        char[] c = new char[27];
        c[4] = (char) (0x7C3B ^ key);
        c[11] = (char) (c[4] ^ 4);
        c[10] = (char) (c[11] ^ 21);
        c[2] = (char) (c[10] ^ 3);
        c[20] = (char) (c[11] ^ 65);
        c[26] = (char) (c[20] ^ 76);
        c[16] = (char) (c[10] ^ 21);
        c[19] = (char) (c[10] ^ 16);
        c[14] = (char) (c[2] ^ 25);
        c[12] = (char) (c[2] ^ 87);
        c[17] = (char) (c[10] ^ 24);
        c[15] = (char) (c[2] ^ 1);
        c[18] = (char) (c[17] ^ 5);
        c[1] = (char) (c[17] ^ 9);
        c[21] = (char) (c[16] ^ 15);
        // c[3] and c[7] are both c[14] ^ 78, so these two slots always hold the same char.
        c[3] = (char) (c[14] ^ 78);
        c[0] = (char) (c[17] ^ 2);
        c[25] = (char) (c[17] ^ 13);
        c[24] = (char) (c[0] ^ 9);
        c[5] = (char) (c[20] ^ 80);
        c[8] = (char) (c[24] ^ 3);
        c[9] = (char) (c[21] ^ 15);
        c[23] = (char) (c[1] ^ 69);
        c[7] = (char) (c[14] ^ 78);
        c[22] = (char) (c[9] ^ 14);
        c[13] = (char) (c[11] ^ 8);
        c[6] = (char) (c[21] ^ 6);
        return c;
    }
    /**
     * 9 slots seeded at c[2].
     */
    private char[] decodeChunk9(int key) {
        char[] c = new char[9];
        c[2] = (char) (0x02E1 ^ key);
        c[8] = (char) (c[2] ^ 77);
        c[3] = (char) (c[8] ^ 83);
        // The two 83s cancel: c[1] = c[8] ^ 83 ^ 83 = c[8] = c[2] ^ 77.
        c[1] = (char) (c[3] ^ 83);
        c[5] = (char) (c[1] ^ 0);
        c[6] = (char) (c[1] ^ 73);
        c[4] = (char) (c[1] ^ 71);
        c[7] = (char) (c[1] ^ 83);
        c[0] = (char) (c[1] ^ 12);
        return c;
    }
    /**
     * 6 slots seeded at c[0]; c[2] = c[0] ^ 5 ^ 13 = c[0] ^ 8.
     */
    private char[] decodeChunk6(int key) {
        char[] c = new char[6];
        c[0] = (char) (0x0B61 ^ key);
        c[1] = (char) (c[0] ^ 1);
        c[3] = (char) (c[1] ^ 17);
        c[4] = (char) (c[0] ^ 5);
        c[2] = (char) (c[4] ^ 13);
        c[5] = (char) (c[1] ^ 49);
        return c;
    }
    private char[] decodeChunk14Alt(int key) {
        char[] c = new char[14];
        c[9] = (char) (0x6A40 ^ key);
        c[1] = (char) (c[9] ^ 5);
        c[0] = (char) (c[1] ^ 43);
        c[13] = (char) (c[0] ^ 122);
        c[3] = (char) (c[9] ^ 61);
        c[7] = (char) (c[13] ^ 29);
        c[6] = (char) (c[3] ^ 49);
        c[10] = (char) (c[13] ^ 91);
        c[5] = (char) (c[6] ^ 8);
        c[4] = (char) (c[6] ^ 12);
        c[8] = (char) (c[6] ^ 1);
        c[11] = (char) (c[7] ^ 70);
        c[12] = (char) (c[10] ^ 70);
        c[2] = (char) (c[9] ^ 6);
        return c;
    }
    /**
     * 27 slots seeded at c[12], with the same low-16-bit truncation as above.
     */
    private char[] decodeChunk27(int key) {
        char[] c = new char[27];
        c[12] = (char) (0xFFFFFF06 ^ key);
        c[14] = (char) (c[12] ^ 21);
        c[0] = (char) (c[12] ^ 23);
        c[17] = (char) (c[12] ^ 2);
        c[8] = (char) (c[12] ^ 30);
        c[11] = (char) (c[8] ^ 11);
        c[2] = (char) (c[14] ^ 17);
        c[15] = (char) (c[8] ^ 3);
        c[22] = (char) (c[2] ^ 21);
        c[4] = (char) (c[22] ^ 14);
        c[18] = (char) (c[11] ^ 12);
        c[20] = (char) (c[18] ^ 73);
        c[3] = (char) (c[8] ^ 78);
        c[26] = (char) (c[14] ^ 1);
        c[24] = (char) (c[15] ^ 1);
        c[7] = (char) (c[17] ^ 27);
        c[25] = (char) (c[0] ^ 2);
        c[21] = (char) (c[12] ^ 22);
        c[23] = (char) (c[2] ^ 29);
        c[19] = (char) (c[22] ^ 18);
        c[13] = (char) (c[12] ^ 24);
        c[16] = (char) (c[23] ^ 12);
        c[6] = (char) (c[22] ^ 13);
        c[1] = (char) (c[20] ^ 69);
        c[5] = (char) (c[4] ^ 1);
        c[9] = (char) (c[18] ^ 12);
        c[10] = (char) (c[25] ^ 69);
        return c;
    }
    /**
     * 16 slots seeded at c[11]; c[12] = c[7] ^ 0 is a plain copy of c[7].
     */
    private char[] decodeChunk16(int key) {
        char[] c = new char[16];
        c[11] = (char) (0xFFFF95EC ^ key);
        c[7] = (char) (c[11] ^ 70);
        c[2] = (char) (c[11] ^ 18);
        c[8] = (char) (c[2] ^ 28);
        c[12] = (char) (c[7] ^ 0);
        c[14] = (char) (c[11] ^ 7);
        c[1] = (char) (c[12] ^ 69);
        c[4] = (char) (c[14] ^ 4);
        c[0] = (char) (c[8] ^ 10);
        c[10] = (char) (c[8] ^ 4);
        c[6] = (char) (c[14] ^ 15);
        c[13] = (char) (c[8] ^ 12);
        c[5] = (char) (c[7] ^ 69);
        c[15] = (char) (c[7] ^ 89);
        c[9] = (char) (c[6] ^ 15);
        c[3] = (char) (c[1] ^ 18);
        return c;
    }
    private char[] decodeChunk25(int key) {
        char[] c = new char[25];
        c[23] = (char) (0x0447 ^ key);
        c[19] = (char) (c[23] ^ 23);
        c[16] = (char) (c[19] ^ 68);
        c[2] = (char) (c[16] ^ 104);
        c[14] = (char) (c[16] ^ 83);
        c[6] = (char) (c[19] ^ 72);
        c[21] = (char) (c[23] ^ 83);
        c[13] = (char) (c[14] ^ 29);
        c[20] = (char) (c[6] ^ 73);
        c[15] = (char) (c[21] ^ 69);
        c[4] = (char) (c[13] ^ 26);
        c[8] = (char) (c[15] ^ 23);
        c[11] = (char) (c[19] ^ 20);
        c[3] = (char) (c[8] ^ 6);
        c[0] = (char) (c[21] ^ 68);
        c[9] = (char) (c[8] ^ 23);
        c[1] = (char) (c[13] ^ 1);
        c[12] = (char) (c[11] ^ 31);
        c[17] = (char) (c[11] ^ 19);
        c[22] = (char) (c[2] ^ 33);
        c[7] = (char) (c[6] ^ 12);
        c[18] = (char) (c[17] ^ 12);
        c[10] = (char) (c[19] ^ 23);
        c[5] = (char) (c[20] ^ 21);
        c[24] = (char) (c[3] ^ 84);
        return c;
    }
    private char[] decodeChunk20(int key) {
        char[] c = new char[20];
        c[3] = (char) (0x759E ^ key);
        c[15] = (char) (c[3] ^ 19);
        c[16] = (char) (c[15] ^ 68);
        c[4] = (char) (c[3] ^ 18);
        c[18] = (char) (c[16] ^ 17);
        c[2] = (char) (c[18] ^ 69);
        c[11] = (char) (c[16] ^ 18);
        c[8] = (char) (c[4] ^ 72);
        c[6] = (char) (c[4] ^ 11);
        c[9] = (char) (c[4] ^ 80);
        c[1] = (char) (c[9] ^ 80);
        // c[14] and c[6] are both c[4] ^ 11, so they always match.
        c[14] = (char) (c[4] ^ 11);
        c[12] = (char) (c[4] ^ 69);
        c[13] = (char) (c[15] ^ 5);
        c[7] = (char) (c[16] ^ 0);
        c[19] = (char) (c[4] ^ 87);
        c[5] = (char) (c[18] ^ 84);
        c[0] = (char) (c[19] ^ 80);
        c[10] = (char) (c[11] ^ 3);
        c[17] = (char) (c[0] ^ 87);
        return c;
    }
    /**
     * 3 slots seeded at c[2]; c[0] and c[1] differ from it by 17 and 10.
     */
    private char[] decodeChunk3(int key) {
        char[] c = new char[3];
        c[2] = (char) (0xFFFFD3BF ^ key);
        c[0] = (char) (c[2] ^ 17);
        c[1] = (char) (c[2] ^ 10);
        return c;
    }
    private char[] decodeChunk17(int key) {
        char[] c = new char[17];
        c[7] = (char) (0x018B ^ key);
        c[15] = (char) (c[7] ^ 10);
        c[14] = (char) (c[15] ^ 23);
        c[16] = (char) (c[15] ^ 15);
        c[13] = (char) (c[16] ^ 20);
        c[2] = (char) (c[13] ^ 28);
        c[9] = (char) (c[13] ^ 19);
        c[8] = (char) (c[14] ^ 12);
        c[6] = (char) (c[9] ^ 3);
        c[3] = (char) (c[2] ^ 2);
        c[1] = (char) (c[14] ^ 28);
        c[0] = (char) (c[16] ^ 7);
        c[10] = (char) (c[2] ^ 10);
        c[11] = (char) (c[15] ^ 16);
        c[12] = (char) (c[1] ^ 10);
        c[4] = (char) (c[16] ^ 31);
        c[5] = (char) (c[15] ^ 13);
        return c;
    }
    /**
     * 5 slots seeded at c[2].
     */
    private char[] decodeChunk5(int key) {
        char[] c = new char[5];
        c[2] = (char) (0xFFFF9CCC ^ key);
        c[3] = (char) (c[2] ^ 29);
        c[1] = (char) (c[2] ^ 9);
        c[0] = (char) (c[3] ^ 18);
        // c[4] and c[3] are both c[2] ^ 29, so they always match.
        c[4] = (char) (c[2] ^ 29);
        return c;
    }
    /**
     * 7 slots seeded at c[0]. c[6] copies c[0], and c[1] copies c[4].
     */
    private char[] decodeChunk7(int key) {
        char[] c = new char[7];
        c[0] = (char) (0xFFFFAA06 ^ key);
        c[4] = (char) (c[0] ^ 29);
        c[6] = (char) (c[0] ^ 0);
        c[1] = (char) (c[4] ^ 0);
        c[2] = (char) (c[6] ^ 25);
        c[5] = (char) (c[2] ^ 30);
        c[3] = (char) (c[6] ^ 56);
        return c;
    }
    /**
     * 31 slots seeded at c[30]. c[10] and c[16] are both c[30] ^ 11.
     */
    private char[] decodeChunk31(int key) {
        char[] c = new char[31];
        c[30] = (char) (0xFFFF9109 ^ key);
        c[16] = (char) (c[30] ^ 11);
        c[17] = (char) (c[30] ^ 78);
        c[10] = (char) (c[30] ^ 11);
        c[3] = (char) (c[17] ^ 84);
        c[2] = (char) (c[17] ^ 76);
        c[27] = (char) (c[10] ^ 17);
        c[12] = (char) (c[16] ^ 21);
        c[24] = (char) (c[3] ^ 23);
        c[13] = (char) (c[27] ^ 27);
        c[6] = (char) (c[24] ^ 10);
        c[1] = (char) (c[17] ^ 73);
        c[22] = (char) (c[1] ^ 44);
        c[11] = (char) (c[24] ^ 16);
        c[21] = (char) (c[10] ^ 43);
        c[7] = (char) (c[11] ^ 29);
        c[29] = (char) (c[1] ^ 6);
        c[19] = (char) (c[29] ^ 60);
        c[8] = (char) (c[13] ^ 8);
        c[26] = (char) (c[11] ^ 3);
        c[4] = (char) (c[21] ^ 43);
        c[9] = (char) (c[11] ^ 33);
        c[25] = (char) (c[7] ^ 11);
        // The two 78s cancel: c[14] = c[17] ^ 78 = c[30] ^ 78 ^ 78 = c[30].
        c[14] = (char) (c[17] ^ 78);
        c[0] = (char) (c[21] ^ 40);
        c[20] = (char) (c[16] ^ 42);
        c[23] = (char) (c[12] ^ 8);
        c[18] = (char) (c[6] ^ 35);
        c[15] = (char) (c[3] ^ 7);
        c[5] = (char) (c[22] ^ 55);
        c[28] = (char) (c[20] ^ 38);
        return c;
    }
    /**
     * 27 slots seeded at c[25]. c[11] copies c[9], c[14] copies c[21], and c[12] copies c[7].
     */
    private char[] decodeChunk27Alt2(int key) {
        char[] c = new char[27];
        c[25] = (char) (0xFFFFC274 ^ key);
        c[9] = (char) (c[25] ^ 17);
        c[21] = (char) (c[25] ^ 30);
        c[26] = (char) (c[9] ^ 18);
        c[11] = (char) (c[9] ^ 0);
        c[14] = (char) (c[21] ^ 0);
        c[7] = (char) (c[9] ^ 65);
        c[22] = (char) (c[26] ^ 28);
        c[24] = (char) (c[26] ^ 20);
        c[18] = (char) (c[25] ^ 25);
        c[12] = (char) (c[7] ^ 0);
        c[8] = (char) (c[21] ^ 10);
        c[1] = (char) (c[11] ^ 4);
        c[16] = (char) (c[24] ^ 6);
        c[15] = (char) (c[22] ^ 25);
        c[17] = (char) (c[1] ^ 9);
        c[19] = (char) (c[7] ^ 68);
        c[0] = (char) (c[24] ^ 9);
        c[5] = (char) (c[8] ^ 20);
        c[20] = (char) (c[24] ^ 71);
        c[23] = (char) (c[19] ^ 68);
        c[4] = (char) (c[19] ^ 1);
        c[13] = (char) (c[1] ^ 12);
        c[2] = (char) (c[16] ^ 22);
        c[10] = (char) (c[26] ^ 7);
        c[3] = (char) (c[4] ^ 69);
        c[6] = (char) (c[0] ^ 6);
        return c;
    }
    /**
     * 9 slots seeded at c[7]; c[6] = c[7] ^ 8 ^ 17 = c[7] ^ 25.
     */
    private char[] decodeChunk9Alt(int key) {
        char[] c = new char[9];
        c[7] = (char) (0xFFFF9104 ^ key);
        c[5] = (char) (c[7] ^ 8);
        c[2] = (char) (c[7] ^ 4);
        c[6] = (char) (c[5] ^ 17);
        c[0] = (char) (c[7] ^ 41);
        c[3] = (char) (c[6] ^ 56);
        c[4] = (char) (c[2] ^ 7);
        c[1] = (char) (c[4] ^ 31);
        c[8] = (char) (c[1] ^ 21);
        return c;
    }
}
