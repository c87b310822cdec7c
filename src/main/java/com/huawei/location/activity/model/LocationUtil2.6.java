package com.huawei.location.activity.model;

// This file is an excerpt of the LocationUtil2 class. It holds three private static helpers
// that each build and return a char array from an integer key, plus a generic helper that
// rethrows a Throwable unchecked.
public class LocationUtil2 {
    /**
     * Never returns normally. Type erasure makes the cast unchecked, so the original Throwable
     * propagates undeclared and unwrapped; the return type only lets callers write "throw
     * sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Every char derives from the key: the cast keeps only the low 16 bits of 28066 ^ key, and
     * each other slot XORs an earlier slot with a fixed value. A different key yields different
     * chars with no error.
     */
    private static char[] getcompress(int key) {
        char[] chars = new char[17];
        chars[1] = (char) (28066 ^ key);
        // The statements must stay in this order, since each one reads a slot already set. If
        // chars[1] is 100, chars[10] is 103 and chars[14] stays 100 (XOR 0).
        chars[10] = (char) (chars[1] ^ 3);
        chars[14] = (char) (chars[1] ^ 0);
        chars[13] = (char) (chars[10] ^ 10);
        chars[16] = (char) (chars[13] ^ 11);
        chars[3] = (char) (chars[1] ^ 13);
        chars[0] = (char) (chars[10] ^ 30);
        chars[11] = (char) (chars[13] ^ 7);
        chars[7] = (char) (chars[11] ^ 5);
        chars[6] = (char) (chars[10] ^ 30);
        chars[2] = (char) (chars[0] ^ 92);
        chars[9] = (char) (chars[10] ^ 28);
        chars[8] = (char) (chars[6] ^ 92);
        chars[12] = (char) (chars[3] ^ 22);
        chars[5] = (char) (chars[0] ^ 19);
        chars[15] = (char) (chars[16] ^ 31);
        chars[4] = (char) (chars[7] ^ 11);
        return chars;
    }

    private static char[] decompresscompress(int key) {
        char[] chars = new char[39];
        // The negative constant is fine because the char cast drops everything above the low 16
        // bits.
        chars[4] = (char) (-23053 ^ key);
        chars[10] = (char) (chars[4] ^ 29);
        chars[37] = (char) (chars[10] ^ 61);
        chars[0] = (char) (chars[37] ^ 46);
        chars[27] = (char) (chars[37] ^ 6);
        chars[17] = (char) (chars[4] ^ 1);
        chars[24] = (char) (chars[37] ^ 28);
        chars[38] = (char) (chars[27] ^ 7);
        chars[25] = (char) (chars[37] ^ 16);
        chars[26] = (char) (chars[4] ^ 41);
        chars[32] = (char) (chars[26] ^ 9);
        chars[6] = (char) (chars[37] ^ 43);
        chars[18] = (char) (chars[38] ^ 96);
        chars[19] = (char) (chars[18] ^ 111);
        chars[1] = (char) (chars[19] ^ 47);
        chars[5] = (char) (chars[32] ^ 38);
        chars[23] = (char) (chars[37] ^ 28);
        chars[35] = (char) (chars[19] ^ 21);
        chars[34] = (char) (chars[6] ^ 37);
        chars[29] = (char) (chars[26] ^ 3);
        chars[14] = (char) (chars[19] ^ 50);
        chars[28] = (char) (chars[38] ^ 0);
        chars[21] = (char) (chars[17] ^ 45);
        chars[30] = (char) (chars[37] ^ 16);
        chars[20] = (char) (chars[29] ^ 6);
        chars[33] = (char) (chars[38] ^ 13);
        chars[11] = (char) (chars[38] ^ 35);
        chars[16] = (char) (chars[23] ^ 60);
        chars[22] = (char) (chars[18] ^ 107);
        chars[9] = (char) (chars[22] ^ 32);
        chars[12] = (char) (chars[19] ^ 40);
        chars[31] = (char) (chars[33] ^ 15);
        chars[15] = (char) (chars[31] ^ 37);
        chars[3] = (char) (chars[27] ^ 59);
        chars[2] = (char) (chars[31] ^ 40);
        chars[13] = (char) (chars[29] ^ 54);
        chars[7] = (char) (chars[3] ^ 92);
        chars[8] = (char) (chars[21] ^ 51);
        chars[36] = (char) (chars[32] ^ 6);
        return chars;
    }

    private static char[] removeGoogMsgNotExistKey(int key) {
        char[] chars = new char[23];
        // Same scheme as the other helpers: all 23 slots are filled from chars[19], and later
        // lines read earlier ones.
        chars[19] = (char) (-1859 ^ key);
        chars[21] = (char) (chars[19] ^ 23);
        chars[1] = (char) (chars[21] ^ 10);
        chars[11] = (char) (chars[21] ^ 6);
        chars[3] = (char) (chars[11] ^ 77);
        chars[0] = (char) (chars[19] ^ 17);
        chars[8] = (char) (chars[19] ^ 23);
        chars[10] = (char) (chars[3] ^ 0);
        chars[7] = (char) (chars[19] ^ 5);
        chars[22] = (char) (chars[10] ^ 92);
        chars[2] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[11] ^ 10);
        chars[14] = (char) (chars[2] ^ 11);
        chars[5] = (char) (chars[1] ^ 26);
        chars[20] = (char) (chars[22] ^ 4);
        chars[13] = (char) (chars[10] ^ 64);
        chars[12] = (char) (chars[11] ^ 12);
        chars[18] = (char) (chars[21] ^ 0);
        chars[17] = (char) (chars[5] ^ 6);
        chars[16] = (char) (chars[8] ^ 2);
        chars[6] = (char) (chars[5] ^ 20);
        chars[4] = (char) (chars[11] ^ 11);
        chars[15] = (char) (chars[12] ^ 6);
        return chars;
    }
}
