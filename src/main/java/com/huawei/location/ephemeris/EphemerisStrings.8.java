package com.huawei.location.ephemeris;

/**
 * Builds character arrays from an integer key: the first character is derived
 * from the key, every further one by XOR with an earlier character.
 */
public class EphemerisStrings {
    private char[] decodeSegment(int key) {
        char[] chars = new char[15];
        // The (char) cast keeps only the low 16 bits, so the upper bits of both the key and the
        // 0xffff prefix are dropped. For example, key 0x12345 gives 0x2345 ^ 0xdb0a = 0xf84f. Any
        // int is accepted; there is no range check and no null result.
        chars[2] = (char) (key ^ 0xffffdb0a);
        chars[7] = (char) (chars[2] ^ 0x53);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[14] = (char) (chars[4] ^ 0x41);
        chars[8] = (char) (chars[14] ^ 0x53);
        chars[6] = (char) (chars[7] ^ 0x53);
        chars[10] = (char) (chars[7] ^ 0x5a);
        chars[5] = (char) (chars[2] ^ 5);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[13] = (char) (chars[8] ^ 0x4e);
        chars[1] = (char) (chars[7] ^ 0x50);
        chars[0] = (char) (chars[7] ^ 0x47);
        // XOR with 0 copies the value, so chars[12] always equals chars[14].
        chars[12] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[10] ^ 0x34);
        chars[11] = (char) (chars[10] ^ 0x1f);
        return chars;
    }

    /**
     * The seed is at index 1. The result always has length 15 whatever the key is.
     */
    private char[] decodeSegment2(int key) {
        char[] chars = new char[15];
        chars[1] = (char) (key ^ 0x7f0a);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[5] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[1] ^ 0xd);
        chars[7] = (char) (chars[4] ^ 0x41);
        chars[11] = (char) (chars[4] ^ 4);
        chars[3] = (char) (chars[5] ^ 0x38);
        chars[12] = (char) (chars[4] ^ 0x41);
        chars[8] = (char) (chars[3] ^ 0x3d);
        chars[6] = (char) (chars[5] ^ 5);
        chars[13] = (char) (chars[0] ^ 0x5a);
        chars[9] = (char) (chars[12] ^ 0x49);
        chars[10] = (char) (chars[6] ^ 9);
        chars[14] = (char) (chars[9] ^ 0x49);
        chars[2] = (char) (chars[13] ^ 0x52);
        return chars;
    }

    private char[] decodeSegment3(int key) {
        char[] chars = new char[10];
        chars[1] = (char) (key ^ 0x2afe);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0x1f);
        chars[7] = (char) (chars[9] ^ 0x10);
        chars[2] = (char) (chars[6] ^ 8);
        chars[0] = (char) (chars[2] ^ 0x12);
        // XOR with 0 makes chars[8] equal chars[2].
        chars[8] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[8] ^ 0x10);
        chars[3] = (char) (chars[5] ^ 0x1e);
        chars[4] = (char) (chars[2] ^ 0x2b);
        return chars;
    }

    /**
     * The seed is at index 2. The cast on the next line drops the 0xffff prefix, just as in
     * decodeSegment.
     */
    private char[] decodeSegment4(int key) {
        char[] chars = new char[7];
        chars[2] = (char) (key ^ 0xffffcc80);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 9);
        chars[1] = (char) (chars[6] ^ 0x11);
        chars[4] = (char) (chars[0] ^ 4);
        chars[5] = (char) (chars[1] ^ 4);
        chars[3] = (char) (chars[0] ^ 0x21);
        return chars;
    }

    /**
     * The seed is at index 0, and every other slot derives from it either directly or through
     * chars[4], chars[6] or chars[2].
     */
    private char[] decodeSegment5(int key) {
        char[] chars = new char[7];
        chars[0] = (char) (key ^ 0xa64);
        chars[4] = (char) (chars[0] ^ 0xc);
        chars[3] = (char) (chars[4] ^ 0x25);
        chars[6] = (char) (chars[4] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[2] = (char) (chars[6] ^ 0x1c);
        chars[1] = (char) (chars[2] ^ 0x18);
        return chars;
    }

    /**
     * The seed is at index 4. chars[3] must be set before chars[7] and chars[5], which both read
     * it.
     */
    private char[] decodeSegment6(int key) {
        char[] chars = new char[8];
        chars[4] = (char) (key ^ 0xffffa3ef);
        chars[3] = (char) (chars[4] ^ 0x27);
        chars[7] = (char) (chars[3] ^ 0x17);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[5] ^ 8);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[6] = (char) (chars[5] ^ 0x26);
        return chars;
    }

    private char[] decodeSegment7(int key) {
        char[] chars = new char[22];
        chars[2] = (char) (key ^ 0xef1);
        chars[17] = (char) (chars[2] ^ 0x53);
        // chars[5] is a copy of the seed in chars[2].
        chars[5] = (char) (chars[2] ^ 0);
        chars[6] = (char) (chars[5] ^ 7);
        chars[15] = (char) (chars[6] ^ 0x1d);
        chars[16] = (char) (chars[6] ^ 7);
        chars[9] = (char) (chars[2] ^ 0x17);
        chars[1] = (char) (chars[5] ^ 1);
        chars[18] = (char) (chars[6] ^ 0x1a);
        chars[3] = (char) (chars[5] ^ 0x3b);
        // Since chars[3] = chars[5] ^ 0x3b, this XOR cancels, so chars[13] equals chars[5] and
        // therefore chars[2].
        chars[13] = (char) (chars[3] ^ 0x3b);
        chars[11] = (char) (chars[18] ^ 0xb);
        chars[20] = (char) (chars[17] ^ 0x4c);
        chars[19] = (char) (chars[2] ^ 6);
        // chars[17] = chars[2] ^ 0x53, so chars[12] also equals chars[2].
        chars[12] = (char) (chars[17] ^ 0x53);
        chars[8] = (char) (chars[16] ^ 0x17);
        chars[10] = (char) (chars[8] ^ 0x16);
        chars[0] = (char) (chars[9] ^ 3);
        chars[14] = (char) (chars[3] ^ 0x68);
        chars[21] = (char) (chars[8] ^ 8);
        chars[4] = (char) (chars[8] ^ 0xb);
        chars[7] = (char) (chars[8] ^ 0x25);
        return chars;
    }

    private char[] decodeSegment8(int key) {
        char[] chars = new char[14];
        chars[2] = (char) (key ^ 0xffffbfb3);
        chars[8] = (char) (chars[2] ^ 0x16);
        chars[9] = (char) (chars[8] ^ 0x31);
        chars[7] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[2] ^ 0x1a);
        chars[0] = (char) (chars[7] ^ 0x15);
        chars[10] = (char) (chars[0] ^ 0xe);
        // chars[8] and chars[12] both equal chars[2] ^ 0x16.
        chars[12] = (char) (chars[2] ^ 0x16);
        chars[11] = (char) (chars[2] ^ 0x1e);
        chars[1] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[9] ^ 0x2c);
        chars[5] = (char) (chars[8] ^ 0x15);
        chars[3] = (char) (chars[11] ^ 0x28);
        chars[13] = (char) (chars[9] ^ 0x6e);
        return chars;
    }

    /**
     * The two characters always differ by exactly 0x53, whatever the key.
     */
    private char[] decodeSegment9(int key) {
        char[] chars = new char[2];
        chars[0] = (char) (key ^ 0x69d6);
        chars[1] = (char) (chars[0] ^ 0x53);
        return chars;
    }

    private char[] decodeSegment10(int key) {
        char[] chars = new char[14];
        // The seed is the last index here, and slots are filled from 13 downward in mixed order.
        chars[13] = (char) (key ^ 0x6995);
        chars[11] = (char) (chars[13] ^ 0x5b);
        chars[8] = (char) (chars[13] ^ 0x59);
        // chars[10] and chars[11] both equal chars[13] ^ 0x5b.
        chars[10] = (char) (chars[13] ^ 0x5b);
        chars[2] = (char) (chars[8] ^ 0x17);
        chars[5] = (char) (chars[13] ^ 0x50);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[1] = (char) (chars[8] ^ 0x14);
        chars[0] = (char) (chars[7] ^ 0x47);
        chars[6] = (char) (chars[5] ^ 8);
        chars[9] = (char) (chars[11] ^ 0xf);
        chars[12] = (char) (chars[1] ^ 0x50);
        chars[4] = (char) (chars[7] ^ 0x49);
        chars[3] = (char) (chars[13] ^ 0x69);
        return chars;
    }

    private char[] decodeSegment11(int key) {
        char[] chars = new char[16];
        chars[5] = (char) (key ^ 0x3992);
        chars[11] = (char) (chars[5] ^ 0x11);
        chars[4] = (char) (chars[5] ^ 0x36);
        chars[14] = (char) (chars[5] ^ 0x20);
        chars[2] = (char) (chars[14] ^ 7);
        chars[8] = (char) (chars[4] ^ 0x1a);
        // chars[2] = chars[14] ^ 7, so chars[10] equals chars[14].
        chars[10] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[5] ^ 0x21);
        chars[9] = (char) (chars[4] ^ 1);
        chars[7] = (char) (chars[14] ^ 0x15);
        chars[13] = (char) (chars[4] ^ 0x1e);
        chars[6] = (char) (chars[8] ^ 0x11);
        chars[12] = (char) (chars[10] ^ 0xc);
        chars[15] = (char) (chars[3] ^ 0x5e);
        chars[1] = (char) (chars[3] ^ 0x44);
        chars[0] = (char) (chars[6] ^ 0x54);
        return chars;
    }

    private char[] decodeSegment12(int key) {
        char[] chars = new char[7];
        chars[6] = (char) (key ^ 0x21c7);
        chars[1] = (char) (chars[6] ^ 4);
        chars[2] = (char) (chars[6] ^ 0x1c);
        chars[3] = (char) (chars[1] ^ 0x3c);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[5] = (char) (chars[1] ^ 3);
        chars[4] = (char) (chars[2] ^ 1);
        return chars;
    }

    private char[] decodeSegment13(int key) {
        char[] chars = new char[20];
        chars[16] = (char) (key ^ 0x6724);
        chars[2] = (char) (chars[16] ^ 6);
        // chars[2] = chars[16] ^ 6, so chars[10] equals chars[16]. chars[6] is also set to
        // chars[16] further down.
        chars[10] = (char) (chars[2] ^ 6);
        chars[9] = (char) (chars[2] ^ 0x4f);
        chars[5] = (char) (chars[16] ^ 0x1d);
        chars[1] = (char) (chars[10] ^ 5);
        chars[17] = (char) (chars[10] ^ 0x1b);
        chars[7] = (char) (chars[17] ^ 0x1f);
        chars[11] = (char) (chars[17] ^ 1);
        chars[0] = (char) (chars[5] ^ 0x17);
        chars[12] = (char) (chars[11] ^ 0x53);
        chars[14] = (char) (chars[16] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 9);
        chars[3] = (char) (chars[17] ^ 7);
        chars[13] = (char) (chars[2] ^ 0xa);
        // XOR with 0 makes chars[19] equal chars[4], and the next line likewise makes chars[8]
        // equal chars[13].
        chars[19] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[13] ^ 0);
        chars[6] = (char) (chars[16] ^ 0);
        // chars[18] is built exactly as chars[13] is, so the two are equal.
        chars[18] = (char) (chars[2] ^ 0xa);
        chars[15] = (char) (chars[16] ^ 0x19);
        return chars;
    }

    private char[] decodeSegment14(int key) {
        char[] chars = new char[16];
        chars[15] = (char) (key ^ 0x5f5f);
        chars[6] = (char) (chars[15] ^ 0x42);
        chars[0] = (char) (chars[6] ^ 0x54);
        chars[12] = (char) (chars[6] ^ 0x11);
        chars[1] = (char) (chars[15] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 0x1f);
        chars[10] = (char) (chars[12] ^ 0xc);
        chars[13] = (char) (chars[2] ^ 0xa);
        chars[3] = (char) (chars[10] ^ 9);
        chars[4] = (char) (chars[3] ^ 3);
        // chars[14] and chars[10] both equal chars[12] ^ 0xc. chars[8] later cancels back to
        // chars[12].
        chars[14] = (char) (chars[12] ^ 0xc);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x69);
        chars[8] = (char) (chars[10] ^ 0xc);
        chars[9] = (char) (chars[10] ^ 0x17);
        chars[11] = (char) (chars[4] ^ 0x3b);
        return chars;
    }

    private char[] decodeSegment15(int key) {
        char[] chars = new char[14];
        chars[13] = (char) (key ^ 0x6300);
        chars[4] = (char) (chars[13] ^ 0x54);
        chars[8] = (char) (chars[13] ^ 0x59);
        chars[1] = (char) (chars[8] ^ 5);
        chars[5] = (char) (chars[1] ^ 0xc);
        chars[11] = (char) (chars[4] ^ 0xf);
        chars[12] = (char) (chars[13] ^ 0x1d);
        chars[2] = (char) (chars[12] ^ 0x4c);
        chars[9] = (char) (chars[5] ^ 4);
        chars[0] = (char) (chars[5] ^ 0x2a);
        chars[6] = (char) (chars[0] ^ 0x22);
        chars[7] = (char) (chars[11] ^ 0x46);
        chars[3] = (char) (chars[6] ^ 0x31);
        // chars[7] = chars[11] ^ 0x46, so chars[10] equals chars[11].
        chars[10] = (char) (chars[7] ^ 0x46);
        return chars;
    }

    private char[] decodeSegment16(int key) {
        char[] chars = new char[23];
        chars[9] = (char) (key ^ 0x23a8);
        chars[4] = (char) (chars[9] ^ 0x2d);
        chars[19] = (char) (chars[4] ^ 9);
        chars[21] = (char) (chars[4] ^ 0x51);
        chars[22] = (char) (chars[4] ^ 0x4c);
        chars[1] = (char) (chars[9] ^ 0x61);
        // chars[15] is a copy of chars[1].
        chars[15] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[19] ^ 0x2a);
        chars[13] = (char) (chars[21] ^ 0x44);
        chars[17] = (char) (chars[4] ^ 5);
        chars[2] = (char) (chars[19] ^ 2);
        chars[3] = (char) (chars[13] ^ 0x18);
        chars[20] = (char) (chars[7] ^ 0x6f);
        chars[6] = (char) (chars[20] ^ 0x73);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[8] = (char) (chars[13] ^ 0x37);
        chars[11] = (char) (chars[7] ^ 0x3d);
        chars[5] = (char) (chars[9] ^ 0xb);
        chars[14] = (char) (chars[7] ^ 0x3c);
        chars[16] = (char) (chars[13] ^ 0xa);
        chars[12] = (char) (chars[11] ^ 0x13);
        chars[10] = (char) (chars[5] ^ 0x38);
        chars[18] = (char) (chars[0] ^ 0x56);
        return chars;
    }

    private char[] decodeSegment17(int key) {
        char[] chars = new char[16];
        chars[2] = (char) (key ^ 0x7387);
        chars[9] = (char) (chars[2] ^ 0x3f);
        chars[4] = (char) (chars[9] ^ 0x3d);
        // chars[1] is a copy of chars[4], so both depend on chars[9] and must follow it.
        chars[1] = (char) (chars[4] ^ 0);
        chars[11] = (char) (chars[1] ^ 0x1c);
        chars[13] = (char) (chars[2] ^ 5);
        chars[0] = (char) (chars[1] ^ 0x21);
        chars[12] = (char) (chars[0] ^ 0x39);
        chars[7] = (char) (chars[0] ^ 0x3f);
        chars[10] = (char) (chars[12] ^ 0x13);
        chars[5] = (char) (chars[13] ^ 0xc);
        chars[14] = (char) (chars[9] ^ 0x30);
        chars[6] = (char) (chars[1] ^ 0x2b);
        chars[8] = (char) (chars[1] ^ 6);
        chars[15] = (char) (chars[0] ^ 0x2a);
        chars[3] = (char) (chars[6] ^ 0x2c);
        return chars;
    }

    private char[] decodeSegment18(int key) {
        char[] chars = new char[28];
        chars[9] = (char) (key ^ 0xffffdea6);
        chars[10] = (char) (chars[9] ^ 0x45);
        // chars[25] is a copy of the seed chars[9].
        chars[25] = (char) (chars[9] ^ 0);
        chars[0] = (char) (chars[9] ^ 2);
        chars[5] = (char) (chars[9] ^ 0xb);
        chars[8] = (char) (chars[10] ^ 0x4e);
        chars[27] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[9] ^ 0xa);
        chars[6] = (char) (chars[5] ^ 2);
        chars[13] = (char) (chars[8] ^ 6);
        chars[26] = (char) (chars[10] ^ 0x53);
        chars[21] = (char) (chars[9] ^ 0x16);
        chars[3] = (char) (chars[21] ^ 0x53);
        chars[7] = (char) (chars[21] ^ 0x1a);
        chars[1] = (char) (chars[6] ^ 9);
        chars[11] = (char) (chars[26] ^ 0x16);
        chars[24] = (char) (chars[13] ^ 0xb);
        chars[15] = (char) (chars[7] ^ 4);
        chars[16] = (char) (chars[0] ^ 2);
        chars[23] = (char) (chars[3] ^ 0x43);
        chars[2] = (char) (chars[26] ^ 7);
        chars[18] = (char) (chars[8] ^ 7);
        chars[19] = (char) (chars[18] ^ 0x1a);
        // chars[10] = chars[9] ^ 0x45, so chars[14] equals the seed.
        chars[14] = (char) (chars[10] ^ 0x45);
        chars[22] = (char) (chars[11] ^ 0x10);
        // chars[23] = chars[3] ^ 0x43, so chars[20] equals chars[3].
        chars[20] = (char) (chars[23] ^ 0x43);
        chars[17] = (char) (chars[1] ^ 0x17);
        chars[12] = (char) (chars[17] ^ 2);
        return chars;
    }

    private char[] decodeSegment19(int key) {
        char[] chars = new char[27];
        // The seed is at index 1 of a 27-char result. The cast keeps only the low 16 bits of key ^
        // 0xffff929a.
        chars[1] = (char) (key ^ 0xffff929a);
        chars[19] = (char) (chars[1] ^ 1);
        chars[5] = (char) (chars[19] ^ 0x14);
        chars[20] = (char) (chars[1] ^ 0x45);
        chars[2] = (char) (chars[20] ^ 0x57);
        chars[24] = (char) (chars[5] ^ 0x17);
        chars[10] = (char) (chars[24] ^ 0x13);
        chars[4] = (char) (chars[24] ^ 2);
        chars[21] = (char) (chars[5] ^ 0x1e);
        chars[22] = (char) (chars[4] ^ 0xa);
        chars[14] = (char) (chars[2] ^ 0x19);
        chars[13] = (char) (chars[24] ^ 0xe);
        chars[26] = (char) (chars[2] ^ 0x18);
        chars[8] = (char) (chars[2] ^ 0x13);
        chars[12] = (char) (chars[5] ^ 0x50);
        chars[16] = (char) (chars[20] ^ 0x41);
        // chars[3] and chars[12] are both chars[5] ^ 0x50.
        chars[3] = (char) (chars[5] ^ 0x50);
        chars[9] = (char) (chars[4] ^ 4);
        // chars[18] and chars[13] are both chars[24] ^ 0xe. chars[7] below reads this slot, so it
        // must come first.
        chars[18] = (char) (chars[24] ^ 0xe);
        chars[15] = (char) (chars[19] ^ 0x12);
        chars[25] = (char) (chars[1] ^ 9);
        chars[7] = (char) (chars[18] ^ 0x49);
        chars[23] = (char) (chars[14] ^ 0x4e);
        chars[17] = (char) (chars[21] ^ 2);
        chars[6] = (char) (chars[26] ^ 7);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[11] = (char) (chars[10] ^ 0x15);
        return chars;
    }

    private char[] decodeSegment20(int key) {
        char[] chars = new char[10];
        // The seed is at index 6, and slots 8 and 2 must be set before the lines that read them.
        chars[6] = (char) (key ^ 0x6f44);
        chars[8] = (char) (chars[6] ^ 0x58);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[1] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[1] ^ 0x19);
        chars[5] = (char) (chars[6] ^ 8);
        chars[3] = (char) (chars[6] ^ 0x31);
        chars[7] = (char) (chars[5] ^ 0x4d);
        chars[9] = (char) (chars[2] ^ 0x53);
        chars[0] = (char) (chars[8] ^ 0x5a);
        return chars;
    }

    private char[] decodeSegment21(int key) {
        char[] chars = new char[16];
        chars[0] = (char) (key ^ 0xffff9fcb);
        chars[15] = (char) (chars[0] ^ 9);
        chars[4] = (char) (chars[0] ^ 7);
        chars[7] = (char) (chars[4] ^ 0x45);
        chars[6] = (char) (chars[7] ^ 0x4e);
        chars[5] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[5] ^ 0x12);
        chars[8] = (char) (chars[7] ^ 0x4f);
        chars[9] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[5] ^ 0x11);
        // chars[3] = chars[5] ^ 0x12, so chars[14] equals chars[5].
        chars[14] = (char) (chars[3] ^ 0x12);
        chars[11] = (char) (chars[5] ^ 0x45);
        chars[1] = (char) (chars[6] ^ 0xb);
        // XOR with 0 makes chars[13] equal chars[4], and chars[10] below equals chars[1].
        chars[13] = (char) (chars[4] ^ 0);
        chars[12] = (char) (chars[15] ^ 0x1c);
        chars[10] = (char) (chars[1] ^ 0);
        return chars;
    }
}
