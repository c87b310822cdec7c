package com.huawei.location.vdr.data.ephemeris;

// Private helpers that each build a char array from an int key by XOR-chaining its entries.
public class EphemerisStringDecoder {

    /**
     * Each method XORs the key into one seed slot, then fills every other slot by XOR with a slot
     * already written above. An unwritten slot still reads as '\0', so reorder lines only if each
     * source slot stays assigned first. No key is rejected: a wrong key yields different chars
     * without any error. Each call returns a new array that the caller owns.
     */
    private char[] charsForSeed88d6(int i) {
        char[] cArr = new char[7];
        // The char cast keeps only the low 16 bits, so the 0xffff prefix has no effect. For
        // example, (char)(0x12345 ^ 0xffff88d6) equals (char)(0x2345 ^ 0x88d6).
        cArr[4] = (char)(i ^ 0xffff88d6);
        cArr[1] = (char)(cArr[4] ^ 17);
        cArr[6] = (char)(cArr[1] ^ 17);
        cArr[5] = (char)(cArr[4] ^ 21);
        cArr[2] = (char)(cArr[4] ^ 9);
        cArr[0] = (char)(cArr[5] ^ 17);
        cArr[3] = (char)(cArr[4] ^ 37);
        return cArr;
    }

    private char[] charsForSeedD5ee(int i) {
        char[] cArr = new char[14];
        cArr[11] = (char)(i ^ 0xffffd5ee);
        cArr[0] = (char)(cArr[11] ^ 33);
        cArr[13] = (char)(cArr[0] ^ 122);
        cArr[9] = (char)(cArr[13] ^ 84);
        cArr[12] = (char)(cArr[9] ^ 73);
        cArr[6] = (char)(cArr[0] ^ 34);
        cArr[3] = (char)(cArr[6] ^ 49);
        cArr[2] = (char)(cArr[6] ^ 10);
        cArr[1] = (char)(cArr[11] ^ 10);
        cArr[5] = (char)(cArr[6] ^ 8);
        cArr[8] = (char)(cArr[1] ^ 8);
        cArr[4] = (char)(cArr[2] ^ 6);
        cArr[7] = (char)(cArr[9] ^ 73);
        cArr[10] = (char)(cArr[12] ^ 70);
        return cArr;
    }

    private char[] charsForSeed37b(int i) {
        char[] cArr = new char[2];
        // The decimal constant is the hex value in the method name (891 == 0x37b). The same holds
        // for 18364, 32210, 24168, 23472, 13289, 9400, 2061 and 11875.
        cArr[1] = (char)(i ^ 891);
        // The two chars always differ by exactly 83, whatever the key.
        cArr[0] = (char)(cArr[1] ^ 83);
        return cArr;
    }

    private char[] charsForSeed47bc(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 18364);
        cArr[0] = (char)(cArr[1] ^ 80);
        return cArr;
    }

    private char[] charsForSeed7dd2(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 32210);
        cArr[0] = (char)(cArr[1] ^ 82);
        return cArr;
    }

    private char[] charsForSeedA97b(int i) {
        char[] cArr = new char[7];
        cArr[6] = (char)(i ^ 0xffffa97b);
        cArr[2] = (char)(cArr[6] ^ 28);
        cArr[1] = (char)(cArr[2] ^ 24);
        cArr[0] = (char)(cArr[6] ^ 17);
        cArr[5] = (char)(cArr[1] ^ 3);
        cArr[3] = (char)(cArr[0] ^ 41);
        cArr[4] = (char)(cArr[1] ^ 25);
        return cArr;
    }

    private char[] charsForSeed5e68(int i) {
        char[] cArr = new char[11];
        cArr[8] = (char)(i ^ 24168);
        cArr[9] = (char)(cArr[8] ^ 1);
        cArr[7] = (char)(cArr[9] ^ 12);
        cArr[3] = (char)(cArr[8] ^ 52);
        cArr[0] = (char)(cArr[3] ^ 21);
        cArr[2] = (char)(cArr[8] ^ 12);
        cArr[1] = (char)(cArr[3] ^ 32);
        cArr[4] = (char)(cArr[2] ^ 26);
        cArr[10] = (char)(cArr[7] ^ 27);
        cArr[5] = (char)(cArr[9] ^ 10);
        cArr[6] = (char)(cArr[0] ^ 51);
        return cArr;
    }

    private char[] charsForSeed5bb0(int i) {
        char[] cArr = new char[23];
        cArr[7] = (char)(i ^ 23472);
        cArr[3] = (char)(cArr[7] ^ 46);
        cArr[17] = (char)(cArr[3] ^ 8);
        cArr[5] = (char)(cArr[17] ^ 35);
        cArr[11] = (char)(cArr[17] ^ 27);
        cArr[12] = (char)(cArr[11] ^ 19);
        cArr[21] = (char)(cArr[5] ^ 119);
        cArr[18] = (char)(cArr[17] ^ 19);
        cArr[10] = (char)(cArr[18] ^ 8);
        cArr[4] = (char)(cArr[17] ^ 5);
        cArr[20] = (char)(cArr[18] ^ 90);
        cArr[13] = (char)(cArr[11] ^ 11);
        cArr[2] = (char)(cArr[5] ^ 45);
        cArr[19] = (char)(cArr[7] ^ 42);
        cArr[9] = (char)(cArr[20] ^ 97);
        cArr[15] = (char)(cArr[3] ^ 65);
        cArr[6] = (char)(cArr[11] ^ 33);
        cArr[8] = (char)(cArr[2] ^ 41);
        // XOR with 0 copies the value, so slots 1 and 20 are always equal.
        cArr[1] = (char)(cArr[20] ^ 0);
        cArr[0] = (char)(cArr[15] ^ 12);
        cArr[14] = (char)(cArr[5] ^ 57);
        cArr[16] = (char)(cArr[18] ^ 9);
        cArr[22] = (char)(cArr[2] ^ 71);
        return cArr;
    }

    private char[] charsForSeedAa24(int i) {
        char[] cArr = new char[23];
        cArr[5] = (char)(i ^ 0xffffaa24);
        cArr[6] = (char)(cArr[5] ^ 25);
        cArr[1] = (char)(cArr[6] ^ 115);
        cArr[19] = (char)(cArr[1] ^ 69);
        cArr[11] = (char)(cArr[6] ^ 33);
        cArr[22] = (char)(cArr[6] ^ 115);
        cArr[17] = (char)(cArr[1] ^ 73);
        cArr[2] = (char)(cArr[17] ^ 14);
        cArr[0] = (char)(cArr[2] ^ 75);
        cArr[10] = (char)(cArr[22] ^ 82);
        cArr[18] = (char)(cArr[6] ^ 41);
        // XOR with 0 makes slot 15 a copy of slot 22.
        cArr[15] = (char)(cArr[22] ^ 0);
        cArr[3] = (char)(cArr[6] ^ 63);
        cArr[8] = (char)(cArr[2] ^ 41);
        cArr[12] = (char)(cArr[11] ^ 19);
        cArr[4] = (char)(cArr[18] ^ 21);
        cArr[7] = (char)(cArr[18] ^ 53);
        cArr[21] = (char)(cArr[5] ^ 119);
        cArr[20] = (char)(cArr[7] ^ 111);
        cArr[14] = (char)(cArr[10] ^ 1);
        cArr[16] = (char)(cArr[19] ^ 22);
        cArr[13] = (char)(cArr[2] ^ 30);
        cArr[9] = (char)(cArr[20] ^ 97);
        return cArr;
    }

    private char[] charsForSeed33e9(int i) {
        char[] cArr = new char[16];
        cArr[11] = (char)(i ^ 13289);
        cArr[13] = (char)(cArr[11] ^ 2);
        // Slots 4 and 1 come from the same expression, so they always hold the same char.
        cArr[4] = (char)(cArr[11] ^ 3);
        cArr[1] = (char)(cArr[11] ^ 3);
        cArr[6] = (char)(cArr[1] ^ 11);
        // XOR with 0 makes slot 5 a copy of slot 1, and so also of slot 4.
        cArr[5] = (char)(cArr[1] ^ 0);
        cArr[8] = (char)(cArr[4] ^ 13);
        cArr[15] = (char)(cArr[1] ^ 28);
        cArr[9] = (char)(cArr[15] ^ 24);
        cArr[0] = (char)(cArr[5] ^ 7);
        cArr[12] = (char)(cArr[8] ^ 72);
        // Slot 7 is a copy of slot 12.
        cArr[7] = (char)(cArr[12] ^ 0);
        cArr[3] = (char)(cArr[9] ^ 22);
        cArr[10] = (char)(cArr[3] ^ 27);
        cArr[14] = (char)(cArr[12] ^ 65);
        cArr[2] = (char)(cArr[13] ^ 16);
        return cArr;
    }

    private char[] charsForSeedCdfd(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char)(i ^ 0xffffcdfd);
        cArr[0] = (char)(cArr[1] ^ 82);
        return cArr;
    }

    private char[] charsForSeedB056(int i) {
        char[] cArr = new char[16];
        cArr[1] = (char)(i ^ 0xffffb056);
        cArr[15] = (char)(cArr[1] ^ 26);
        cArr[6] = (char)(cArr[15] ^ 66);
        cArr[9] = (char)(cArr[6] ^ 10);
        // Slots 10 and 14 come from the same expression and are always equal.
        cArr[10] = (char)(cArr[1] ^ 69);
        cArr[14] = (char)(cArr[1] ^ 69);
        cArr[13] = (char)(cArr[6] ^ 21);
        cArr[3] = (char)(cArr[13] ^ 12);
        cArr[8] = (char)(cArr[10] ^ 12);
        cArr[0] = (char)(cArr[9] ^ 94);
        cArr[12] = (char)(cArr[6] ^ 17);
        cArr[4] = (char)(cArr[6] ^ 20);
        cArr[5] = (char)(cArr[4] ^ 41);
        cArr[11] = (char)(cArr[3] ^ 53);
        cArr[2] = (char)(cArr[14] ^ 2);
        cArr[7] = (char)(cArr[0] ^ 92);
        return cArr;
    }

    private char[] charsForSeed24b8(int i) {
        char[] cArr = new char[6];
        cArr[5] = (char)(i ^ 9400);
        cArr[3] = (char)(cArr[5] ^ 32);
        cArr[2] = (char)(cArr[3] ^ 24);
        cArr[4] = (char)(cArr[2] ^ 13);
        cArr[0] = (char)(cArr[2] ^ 8);
        cArr[1] = (char)(cArr[2] ^ 9);
        return cArr;
    }

    private char[] charsForSeed80d(int i) {
        char[] cArr = new char[16];
        cArr[12] = (char)(i ^ 2061);
        cArr[2] = (char)(cArr[12] ^ 14);
        cArr[5] = (char)(cArr[2] ^ 34);
        cArr[9] = (char)(cArr[2] ^ 21);
        cArr[3] = (char)(cArr[12] ^ 5);
        cArr[13] = (char)(cArr[3] ^ 1);
        cArr[8] = (char)(cArr[13] ^ 4);
        cArr[7] = (char)(cArr[8] ^ 25);
        cArr[4] = (char)(cArr[8] ^ 6);
        cArr[11] = (char)(cArr[9] ^ 38);
        cArr[10] = (char)(cArr[2] ^ 2);
        cArr[1] = (char)(cArr[2] ^ 71);
        cArr[14] = (char)(cArr[12] ^ 12);
        cArr[0] = (char)(cArr[5] ^ 105);
        cArr[6] = (char)(cArr[8] ^ 17);
        cArr[15] = (char)(cArr[7] ^ 74);
        return cArr;
    }

    private char[] charsForSeedCb50(int i) {
        char[] cArr = new char[15];
        cArr[1] = (char)(i ^ 0xffffcb50);
        cArr[2] = (char)(cArr[1] ^ 23);
        cArr[5] = (char)(cArr[1] ^ 18);
        cArr[11] = (char)(cArr[5] ^ 19);
        cArr[10] = (char)(cArr[11] ^ 31);
        cArr[9] = (char)(cArr[2] ^ 26);
        cArr[14] = (char)(cArr[11] ^ 69);
        cArr[4] = (char)(cArr[14] ^ 65);
        cArr[8] = (char)(cArr[11] ^ 22);
        cArr[0] = (char)(cArr[1] ^ 6);
        cArr[6] = (char)(cArr[10] ^ 9);
        cArr[3] = (char)(cArr[8] ^ 61);
        cArr[7] = (char)(cArr[6] ^ 83);
        cArr[12] = (char)(cArr[8] ^ 83);
        cArr[13] = (char)(cArr[7] ^ 29);
        return cArr;
    }

    private char[] charsForSeed2e63(int i) {
        char[] cArr = new char[16];
        cArr[5] = (char)(i ^ 11875);
        cArr[0] = (char)(cArr[5] ^ 69);
        cArr[3] = (char)(cArr[5] ^ 17);
        cArr[10] = (char)(cArr[0] ^ 65);
        cArr[8] = (char)(cArr[3] ^ 44);
        cArr[1] = (char)(cArr[8] ^ 116);
        cArr[2] = (char)(cArr[10] ^ 8);
        cArr[6] = (char)(cArr[3] ^ 10);
        cArr[4] = (char)(cArr[1] ^ 80);
        cArr[7] = (char)(cArr[8] ^ 49);
        cArr[15] = (char)(cArr[4] ^ 74);
        cArr[12] = (char)(cArr[8] ^ 2);
        cArr[11] = (char)(cArr[15] ^ 95);
        cArr[9] = (char)(cArr[3] ^ 17);
        cArr[13] = (char)(cArr[2] ^ 1);
        cArr[14] = (char)(cArr[0] ^ 94);
        return cArr;
    }

    private char[] charsForSeedFcc1(int i) {
        char[] cArr = new char[14];
        cArr[11] = (char)(i ^ 0xfffffcc1);
        cArr[0] = (char)(cArr[11] ^ 10);
        cArr[1] = (char)(cArr[11] ^ 29);
        // Slot 5 is a copy of slot 1.
        cArr[5] = (char)(cArr[1] ^ 0);
        cArr[7] = (char)(cArr[1] ^ 2);
        cArr[6] = (char)(cArr[0] ^ 14);
        cArr[2] = (char)(cArr[6] ^ 26);
        cArr[4] = (char)(cArr[11] ^ 21);
        // Slot 10 is a copy of slot 6.
        cArr[10] = (char)(cArr[6] ^ 0);
        cArr[12] = (char)(cArr[2] ^ 22);
        cArr[8] = (char)(cArr[1] ^ 21);
        cArr[3] = (char)(cArr[1] ^ 53);
        cArr[13] = (char)(cArr[12] ^ 95);
        cArr[9] = (char)(cArr[0] ^ 51);
        return cArr;
    }

}
