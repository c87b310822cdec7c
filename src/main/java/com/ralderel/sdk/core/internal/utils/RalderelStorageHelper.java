/*
 * Reads and writes three string values in a RalderelPreferencesStorage, each under a key assembled
 * at run time rather than held as a literal. Every method fills a char array in a fixed order,
 * then interns the resulting String and passes it to storage.get or storage.putValue. The first
 * entry set comes from an XOR of two int constants, and each other entry is an earlier entry XOR a
 * small number. The helper keeps no state, so its methods may be called in any order.
 */
package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;

public class RalderelStorageHelper {

    private RalderelStorageHelper() {
        //prevent instantiation
    }

    public static String readStorageValueOne(RalderelPreferencesStorage storage) {
        // Keep these statements in order: each reads an entry assigned above it, and an entry read
        // before it was set would still hold the char default of zero.
        char[] result = new char[16];
        // XOR of the two ints is narrowed to char, which keeps only the low 16 bits.
        result[6] = (char) (0xffffe23c ^ 0xffffe272);
        result[7] = (char) (result[6] ^ 47);
        // 'æ' / 34 is char-by-int division, giving the int index 230 / 34 = 6, so this reads
        // result[6].
        result[5] = (char) (result['æ' / 34] ^ 43);
        result[0] = (char) (result[7] ^ 2);
        result[12] = (char) (result['æ' / 34] ^ 43);
        result[9] = (char) (result[12] ^ 0);
        result[8] = (char) (result[5] ^ 8);
        result[10] = (char) (result[7] ^ 49);
        result[3] = (char) (result[12] ^ 14);
        result[14] = (char) (result[5] ^ 12);
        result[4] = (char) (result[0] ^ 10);
        result[15] = (char) (result[0] ^ 27);
        result[13] = (char) (result[14] ^ 15);
        result[1] = (char) (result[10] ^ 63);
        result[2] = (char) (result[7] ^ 14);
        result[11] = (char) (result[5] ^ 23);
        // Interning gives the canonical String instance for the key; whatever the storage returns
        // for it is passed back unchanged.
        return storage.get(new String(result).intern());
    }

    /**
     * Same scheme as readStorageValueOne with its own seed and XOR chain, yielding a different
     * 16-char key.
     */
    public static String readStorageValueTwo(RalderelPreferencesStorage storage) {
        char[] result = new char[16];
        result[10] = (char) (0x3fa ^ 0x38e);
        result[11] = (char) (result[10] ^ 29);
        result[0] = (char) (result[11] ^ 13);
        result[7] = (char) (result[11] ^ 13);
        result[4] = (char) (result[10] ^ 23);
        result[1] = (char) (result[7] ^ 1);
        result[6] = (char) (result[7] ^ 45);
        result[3] = (char) (result[7] ^ 13);
        result[15] = (char) (result[7] ^ 22);
        result[8] = (char) (result[15] ^ 23);
        result[9] = (char) (result[15] ^ 28);
        result[12] = (char) (result[8] ^ 3);
        result[14] = (char) (result[3] ^ 12);
        result[13] = (char) (result[4] ^ 10);
        result[2] = (char) (result[14] ^ 19);
        result[5] = (char) (result[6] ^ 44);
        return storage.get(new String(result).intern());
    }

    /**
     * Builds a shorter, 10-char key the same way and returns the stored value for it.
     */
    public static String readStorageValueThree(RalderelPreferencesStorage storage) {
        char[] result = new char[10];
        result[4] = (char) (0xffffd946 ^ 0xffffd925);
        result[5] = (char) (result[4] ^ 6);
        result[2] = (char) (result[5] ^ 19);
        result[3] = (char) (result[4] ^ 10);
        result[0] = (char) (result[3] ^ 13);
        result[9] = (char) (result[3] ^ 13);
        result[8] = (char) (result[9] ^ 13);
        result[1] = (char) (result[5] ^ 0);
        result[6] = (char) (result[1] ^ 48);
        result[7] = (char) (result[3] ^ 28);
        return storage.get(new String(result).intern());
    }

    /**
     * Stores value as given under a 16-char key built with its own XOR chain.
     */
    public static void writeStorageValueOne(RalderelPreferencesStorage storage, String value) {
        char[] result = new char[16];
        result[8] = (char) (0xffffb459 ^ 0xffffb434);
        result[11] = (char) (result[8] ^ 31);
        result[5] = (char) (result[8] ^ 8);
        result[2] = (char) (result[11] ^ 29);
        result[6] = (char) (result[2] ^ 33);
        result[15] = (char) (result[11] ^ 10);
        result[0] = (char) (result[8] ^ 14);
        result[3] = (char) (result[15] ^ 19);
        result[12] = (char) (result[2] ^ 10);
        result[9] = (char) (result[5] ^ 0);
        result[14] = (char) (result[12] ^ 12);
        result[1] = (char) (result[9] ^ 10);
        result[4] = (char) (result[0] ^ 10);
        result[7] = (char) (result[11] ^ 19);
        result[13] = (char) (result[0] ^ 5);
        result[10] = (char) (result[0] ^ 51);
        storage.putValue(new String(result).intern(), value);
    }

    /**
     * Writes value under a second 16-char key built from its own seed.
     */
    public static void writeStorageValueTwo(RalderelPreferencesStorage storage, String value) {
        char[] result = new char[16];
        result[0] = (char) (0x64b9 ^ 0x64dd);
        result[10] = (char) (result[0] ^ 16);
        result[4] = (char) (result[0] ^ 7);
        result[8] = (char) (result[4] ^ 6);
        result[2] = (char) (result[4] ^ 21);
        result[5] = (char) (result[8] ^ 0);
        result[11] = (char) (result[2] ^ 31);
        result[6] = (char) (result[2] ^ 63);
        result[9] = (char) (result[5] ^ 11);
        result[12] = (char) (result[11] ^ 15);
        result[3] = (char) (result[12] ^ 15);
        result[14] = (char) (result[8] ^ 0);
        result[15] = (char) (result[11] ^ 27);
        result[1] = (char) (result[3] ^ 12);
        result[13] = (char) (result[11] ^ 0);
        result[7] = (char) (result[3] ^ 13);
        storage.putValue(new String(result).intern(), value);
    }

    /**
     * Writes value under a 10-char key built from its own seed.
     */
    public static void writeStorageValueThree(RalderelPreferencesStorage storage, String value) {
        char[] result = new char[10];
        result[4] = (char) (0x7dc9 ^ 0x7daa);
        result[7] = (char) (result[4] ^ 22);
        result[6] = (char) (result[4] ^ 54);
        result[2] = (char) (result[4] ^ 21);
        result[5] = (char) (result[6] ^ 48);
        result[1] = (char) (result[7] ^ 16);
        result[3] = (char) (result[7] ^ 28);
        result[8] = (char) (result[1] ^ 12);
        result[9] = (char) (result[4] ^ 7);
        result[0] = (char) (result[2] ^ 18);
        storage.putValue(new String(result).intern(), value);
    }
}
