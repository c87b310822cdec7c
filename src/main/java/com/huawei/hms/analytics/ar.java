/*
 * Builds 40 fixed strings once, while the class is initialized, and publishes them as three
 * read-only lists of 33, 6 and 1 entries. Each string comes from its own char array whose slots
 * are filled by a chain of XOR steps starting from one seed slot. The array is turned into a
 * String, interned and stored in one of three private arrays. Once all three arrays are complete,
 * each is wrapped with Arrays.asList and Collections.unmodifiableList, so the public lists are
 * views over the private arrays. The JVM runs the static block once, before any field is read, so
 * callers only see finished lists.
 */
package com.huawei.hms.analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares only static members and a static initializer, so an instance would carry no state.
 * Being final, it cannot be subclassed.
 */
public final class ar {
    /**
     * Read-only view of ijk, so its 33 entries keep the order values[0] through values[32].
     * Calling add, set or remove on it throws UnsupportedOperationException.
     */
    public static final List<String> lmn;
    /**
     * Backing array for lmn. It is private, and nothing outside the static block writes it, so the
     * list contents stay fixed after initialization.
     */
    private static final String[] ijk;
    /**
     * Backing array for klm, holding the six strings built after ijk is complete.
     */
    private static final String[] hij;
    /**
     * Backing array for ikl, holding exactly one string.
     */
    private static final String[] ghi;
    /**
     * Read-only view of hij, with its 6 entries in slot order.
     */
    public static final List<String> klm;
    /**
     * Read-only view of ghi, a list of size one.
     */
    public static final List<String> ikl;

    static {
        // Every string is built character by character from a chain of XOR operations.
        String[] values = new String[33];
        char[] chars = new char[24];
        // Both operands are negative int literals whose upper 16 bits are all ones, so those bits
        // cancel in the XOR. The (char) cast then keeps only the low 16 bits as the seed
        // character.
        chars[17] = (char) (0xffff8af4 ^ 0xffff8ab0);
        // In Java, char ^ int is evaluated as an int, so the (char) cast is needed to store the
        // result. Without the cast the assignment fails to compile rather than changing the value.
        chars[12] = (char) (chars[17] ^ 16);
        chars[15] = (char) (chars[12] ^ 26);
        chars[5] = (char) (chars[12] ^ 27);
        chars[2] = (char) (chars[15] ^ 15);
        chars[4] = (char) (chars[5] ^ 1);
        chars[19] = (char) (chars[15] ^ 29);
        chars[8] = (char) (chars[17] ^ 2);
        chars[18] = (char) (chars[12] ^ 29);
        chars[1] = (char) (chars[12] ^ 28);
        chars[23] = (char) (chars[2] ^ '\u0018');
        chars[0] = (char) (chars[18] ^ 'm');
        chars[21] = (char) (chars[0] ^ 'h');
        chars[13] = (char) (chars[23] ^ 16);
        chars[14] = (char) (chars[8] ^ 9);
        chars[16] = (char) (chars[5] ^ 16);
        chars[3] = (char) (chars[15] ^ 17);
        chars[10] = (char) (chars[21] ^ 15);
        chars[9] = (char) (chars[1] ^ 1);
        // XOR with 0 leaves a value unchanged, so slot 11 ends up with the same character as slot
        // 2.
        chars[11] = (char) (chars[2] ^ 0);
        chars[6] = (char) (chars[5] ^ 27);
        chars[22] = (char) (chars[21] ^ 13);
        chars[7] = (char) (chars[10] ^ 10);
        chars[20] = (char) (chars[21] ^ 28);
        // new String(char[]) copies the array's contents. intern() then returns the pooled
        // instance for that content, so an equal string literal anywhere in the program is the
        // same object and == holds between them.
        values[0] = new String(chars).intern();
        // Second string, with 20 slots and its seed at index 7. No step here XORs with 0, so no
        // slot is a direct copy of another.
        char[] chars2 = new char[20];
        chars2[7] = (char) (0x45a0 ^ 0x45d9);
        chars2[0] = (char) (chars2[7] ^ ']');
        chars2[19] = (char) (chars2[0] ^ 'J');
        chars2[17] = (char) (chars2[19] ^ 7);
        chars2[2] = (char) (chars2[0] ^ 'M');
        chars2[6] = (char) (chars2[17] ^ 8);
        chars2[9] = (char) (chars2[7] ^ 22);
        chars2[18] = (char) (chars2[0] ^ 'K');
        chars2[11] = (char) (chars2[19] ^ 7);
        chars2[15] = (char) (chars2[19] ^ 15);
        chars2[4] = (char) (chars2[18] ^ 31);
        chars2[8] = (char) (chars2[18] ^ '!');
        chars2[1] = (char) (chars2[6] ^ '%');
        chars2[5] = (char) (chars2[2] ^ 5);
        chars2[3] = (char) (chars2[6] ^ 18);
        chars2[14] = (char) (chars2[11] ^ 10);
        chars2[10] = (char) (chars2[14] ^ 23);
        chars2[13] = (char) (chars2[4] ^ 25);
        chars2[16] = (char) (chars2[3] ^ 7);
        chars2[12] = (char) (chars2[11] ^ 15);
        values[1] = new String(chars2).intern();
        // Third string, with 22 slots and its seed at 18. Slots 9, 13 and 19 are each chars3[14] ^
        // 6, so those three positions always hold the same character. Slot 10 copies slot 17
        // through an XOR with 0.
        char[] chars3 = new char[22];
        chars3[18] = (char) (0xffffe87f ^ 0xffffe833);
        chars3[4] = (char) (chars3[18] ^ 2);
        chars3[1] = (char) (chars3[4] ^ 6);
        chars3[3] = (char) (chars3[18] ^ 19);
        chars3[14] = (char) (chars3[4] ^ 1);
        chars3[0] = (char) (chars3[14] ^ 'k');
        chars3[20] = (char) (chars3[3] ^ 28);
        chars3[6] = (char) (chars3[14] ^ 27);
        chars3[16] = (char) (chars3[6] ^ 11);
        chars3[17] = (char) (chars3[6] ^ 23);
        chars3[7] = (char) (chars3[3] ^ 22);
        chars3[19] = (char) (chars3[14] ^ 6);
        chars3[9] = (char) (chars3[14] ^ 6);
        chars3[8] = (char) (chars3[3] ^ 25);
        chars3[10] = (char) (chars3[17] ^ 0);
        chars3[11] = (char) (chars3[14] ^ 14);
        chars3[13] = (char) (chars3[14] ^ 6);
        chars3[5] = (char) (chars3[4] ^ 1);
        chars3[15] = (char) (chars3[1] ^ 6);
        chars3[2] = (char) (chars3[7] ^ 8);
        chars3[12] = (char) (chars3[18] ^ 24);
        // Slot 21 sits four steps from the seed (18 → 4 → 14 → 0 → 21), so editing any of those
        // earlier lines also shifts this character.
        chars3[21] = (char) (chars3[0] ^ 'o');
        values[2] = new String(chars3).intern();
        // Fourth string, with 18 slots and its seed at 9, built from decimal literals. Slots 8 and
        // 14 are both chars4[3] ^ 29, and slots 11 and 15 are both chars4[1] ^ '*'. Slots 12 and 7
        // copy slots 4 and 16.
        char[] chars4 = new char[18];
        chars4[9] = (char) (65045 ^ 65148);
        chars4[5] = (char) (chars4[9] ^ 2);
        chars4[1] = (char) (chars4[9] ^ '*');
        chars4[3] = (char) (chars4[5] ^ 2);
        chars4[15] = (char) (chars4[1] ^ '*');
        chars4[8] = (char) (chars4[3] ^ 29);
        chars4[4] = (char) (chars4[1] ^ ' ');
        chars4[13] = (char) (chars4[9] ^ 8);
        chars4[16] = (char) (chars4[1] ^ ',');
        chars4[11] = (char) (chars4[1] ^ '*');
        chars4[10] = (char) (chars4[13] ^ 7);
        chars4[14] = (char) (chars4[3] ^ 29);
        chars4[6] = (char) (chars4[16] ^ '!');
        chars4[2] = (char) (chars4[8] ^ 24);
        chars4[0] = (char) (chars4[8] ^ 'P');
        chars4[12] = (char) (chars4[4] ^ 0);
        chars4[17] = (char) (chars4[6] ^ ' ');
        chars4[7] = (char) (chars4[16] ^ 0);
        values[3] = new String(chars4).intern();
        // Fifth string, with 22 slots and its seed at 9. Slots 3 and 16 are both chars5[9] ^ 22,
        // slot 7 copies the seed, and slots 10 and 17 are both chars5[16] ^ 28.
        char[] chars5 = new char[22];
        chars5[9] = (char) (44798 ^ 44727);
        chars5[16] = (char) (chars5[9] ^ 22);
        chars5[3] = (char) (chars5[9] ^ 22);
        // Worked case: slot 3 is slot 9 ^ 22, and slot 13 is slot 3 ^ 22. Because x ^ k ^ k equals
        // x, slot 13 always matches seed slot 9.
        chars5[13] = (char) (chars5[3] ^ 22);
        chars5[12] = (char) (chars5[13] ^ 29);
        chars5[5] = (char) (chars5[3] ^ 16);
        chars5[18] = (char) (chars5[13] ^ 5);
        chars5[0] = (char) (chars5[18] ^ 'h');
        chars5[4] = (char) (chars5[16] ^ 17);
        chars5[15] = (char) (chars5[0] ^ 'j');
        chars5[20] = (char) (chars5[9] ^ 8);
        chars5[21] = (char) (chars5[0] ^ 'v');
        chars5[2] = (char) (chars5[21] ^ 19);
        chars5[7] = (char) (chars5[9] ^ 0);
        chars5[8] = (char) (chars5[3] ^ 25);
        chars5[19] = (char) (chars5[18] ^ '\t');
        chars5[14] = (char) (chars5[13] ^ 6);
        chars5[1] = (char) (chars5[8] ^ 14);
        chars5[17] = (char) (chars5[16] ^ 28);
        chars5[6] = (char) (chars5[13] ^ 29);
        chars5[10] = (char) (chars5[16] ^ 28);
        chars5[11] = (char) (chars5[17] ^ 2);
        values[4] = new String(chars5).intern();
        // Sixth string, with 18 slots and its seed at 12. There is no XOR with 0 in this block.
        char[] chars6 = new char[18];
        chars6[12] = (char) (0xffffc367 ^ 0xffffc304);
        chars6[10] = (char) (chars6[12] ^ 5);
        chars6[3] = (char) (chars6[10] ^ 3);
        chars6[17] = (char) (chars6[10] ^ 8);
        chars6[6] = (char) (chars6[10] ^ '(');
        chars6[9] = (char) (chars6[10] ^ 15);
        chars6[11] = (char) (chars6[3] ^ 12);
        chars6[16] = (char) (chars6[6] ^ '!');
        chars6[15] = (char) (chars6[16] ^ 6);
        chars6[13] = (char) (chars6[15] ^ 8);
        chars6[5] = (char) (chars6[13] ^ 19);
        chars6[4] = (char) (chars6[16] ^ 14);
        chars6[14] = (char) (chars6[12] ^ 23);
        chars6[7] = (char) (chars6[12] ^ 12);
        chars6[1] = (char) (chars6[15] ^ '*');
        chars6[8] = (char) (chars6[5] ^ 6);
        chars6[2] = (char) (chars6[15] ^ 5);
        chars6[0] = (char) (chars6[1] ^ 'g');
        values[5] = new String(chars6).intern();
        // Seventh string, with 15 slots and its seed at 4. Slots 2 and 12 are both chars7[8] ^ 8,
        // slot 3 copies slot 7, and slot 13 copies slot 14.
        char[] chars7 = new char[15];
        chars7[4] = (char) (0x2b3a ^ 0x2b7b);
        chars7[7] = (char) (chars7[4] ^ 30);
        chars7[8] = (char) (chars7[4] ^ 8);
        chars7[1] = (char) (chars7[7] ^ 23);
        chars7[9] = (char) (chars7[8] ^ 7);
        chars7[2] = (char) (chars7[8] ^ 8);
        chars7[12] = (char) (chars7[8] ^ 8);
        chars7[14] = (char) (chars7[12] ^ 13);
        chars7[5] = (char) (chars7[8] ^ 25);
        chars7[13] = (char) (chars7[14] ^ 0);
        chars7[10] = (char) (chars7[13] ^ 31);
        chars7[0] = (char) (chars7[10] ^ 'w');
        chars7[11] = (char) (chars7[5] ^ 4);
        chars7[3] = (char) (chars7[7] ^ 0);
        chars7[6] = (char) (chars7[2] ^ 17);
        values[6] = new String(chars7).intern();
        // Eighth string, with 11 slots and its seed at 10. Slot 6 copies slot 7.
        char[] chars8 = new char[11];
        chars8[10] = (char) (0xfffffb57 ^ 0xfffffb27);
        chars8[3] = (char) (chars8[10] ^ 3);
        chars8[8] = (char) (chars8[10] ^ 49);
        chars8[0] = (char) (chars8[10] ^ 'T');
        // Worked case: slot 8 is slot 10 ^ 49, and this line XORs 49 in again. The two 49s cancel,
        // so slot 9 equals slot 10.
        chars8[9] = (char) (chars8[8] ^ 49);
        chars8[7] = (char) (chars8[9] ^ 28);
        chars8[2] = (char) (chars8[0] ^ 'J');
        chars8[6] = (char) (chars8[7] ^ 0);
        chars8[1] = (char) (chars8[2] ^ '\'');
        chars8[4] = (char) (chars8[6] ^ 24);
        chars8[5] = (char) (chars8[2] ^ 15);
        values[7] = new String(chars8).intern();
        // Ninth string, with 13 slots and its seed at 3. Slots 2 and 4 are both chars9[11] ^ 19,
        // and slot 5 copies slot 6.
        char[] chars9 = new char[13];
        chars9[3] = (char) (5394 ^ 5453);
        chars9[11] = (char) (chars9[3] ^ 13);
        chars9[4] = (char) (chars9[11] ^ 19);
        chars9[0] = (char) (chars9[4] ^ 101);
        chars9[6] = (char) (chars9[4] ^ 17);
        chars9[7] = (char) (chars9[0] ^ 123);
        chars9[10] = (char) (chars9[7] ^ 30);
        chars9[1] = (char) (chars9[0] ^ 'l');
        chars9[5] = (char) (chars9[6] ^ 0);
        chars9[9] = (char) (chars9[11] ^ 6);
        chars9[2] = (char) (chars9[11] ^ 19);
        chars9[8] = (char) (chars9[1] ^ 27);
        chars9[12] = (char) (chars9[4] ^ 21);
        values[8] = new String(chars9).intern();
        // Tenth string, with 10 slots and its seed at 6. Its steps read only from slots 6, 1, 0
        // and 8.
        char[] chars10 = new char[10];
        chars10[6] = (char) (0x7612 ^ 0x767a);
        chars10[9] = (char) (chars10[6] ^ 24);
        chars10[1] = (char) (chars10[6] ^ '$');
        chars10[0] = (char) (chars10[1] ^ 'h');
        chars10[8] = (char) (chars10[0] ^ 'T');
        chars10[4] = (char) (chars10[1] ^ '\"');
        chars10[3] = (char) (chars10[1] ^ '9');
        chars10[7] = (char) (chars10[6] ^ ')');
        chars10[5] = (char) (chars10[8] ^ 19);
        chars10[2] = (char) (chars10[6] ^ 9);
        values[9] = new String(chars10).intern();
        // Eleventh string, with 14 slots and its seed at 2. Slots 5, 6 and 9 are each chars11[2] ^
        // 17, and slots 4 and 11 are both chars11[3] ^ 30.
        char[] chars11 = new char[14];
        chars11[2] = (char) (31961 ^ 31896);
        chars11[6] = (char) (chars11[2] ^ 17);
        chars11[7] = (char) (chars11[6] ^ 15);
        chars11[3] = (char) (chars11[2] ^ 30);
        chars11[1] = (char) (chars11[6] ^ 24);
        chars11[11] = (char) (chars11[3] ^ 30);
        chars11[13] = (char) (chars11[3] ^ 26);
        chars11[5] = (char) (chars11[2] ^ 17);
        chars11[10] = (char) (chars11[2] ^ 5);
        chars11[8] = (char) (chars11[5] ^ 5);
        chars11[12] = (char) (chars11[3] ^ 11);
        chars11[9] = (char) (chars11[2] ^ 17);
        chars11[0] = (char) (chars11[1] ^ 'l');
        chars11[4] = (char) (chars11[3] ^ 30);
        values[10] = new String(chars11).intern();
        // Twelfth string, with 10 slots and its seed at 4. Slot 9 copies slot 8.
        char[] chars12 = new char[10];
        chars12[4] = (char) (0xffffb705 ^ 0xffffb764);
        chars12[1] = (char) (chars12[4] ^ 52);
        chars12[2] = (char) (chars12[4] ^ 17);
        chars12[3] = (char) (chars12[1] ^ '1');
        chars12[8] = (char) (chars12[3] ^ 20);
        chars12[7] = (char) (chars12[4] ^ 32);
        chars12[0] = (char) (chars12[7] ^ 'e');
        chars12[5] = (char) (chars12[3] ^ 16);
        chars12[9] = (char) (chars12[8] ^ 0);
        chars12[6] = (char) (chars12[7] ^ '$');
        values[11] = new String(chars12).intern();
        // Thirteenth string, with 14 slots and its seed at index 0. Six of the thirteen derived
        // slots (10, 9, 11, 7, 6 and 4) XOR directly against the seed.
        char[] chars13 = new char[14];
        chars13[0] = (char) (12891 ^ 12927);
        chars13[10] = (char) (chars13[0] ^ 'k');
        chars13[9] = (char) (chars13[0] ^ '{');
        chars13[2] = (char) (chars13[10] ^ 14);
        chars13[11] = (char) (chars13[0] ^ 't');
        chars13[7] = (char) (chars13[0] ^ 'w');
        chars13[12] = (char) (chars13[9] ^ 26);
        chars13[13] = (char) (chars13[9] ^ 17);
        chars13[8] = (char) (chars13[2] ^ 21);
        chars13[6] = (char) (chars13[0] ^ 'v');
        chars13[5] = (char) (chars13[9] ^ 22);
        chars13[1] = (char) (chars13[7] ^ 27);
        chars13[4] = (char) (chars13[0] ^ 'b');
        chars13[3] = (char) (chars13[1] ^ 23);
        values[12] = new String(chars13).intern();
        // Fourteenth string, with 13 slots and its seed at 10. There is no XOR with 0 here.
        char[] chars14 = new char[13];
        chars14[10] = (char) (0xffffd400 ^ 0xffffd470);
        chars14[6] = (char) (chars14[10] ^ 2);
        chars14[1] = (char) (chars14[6] ^ '3');
        chars14[7] = (char) (chars14[6] ^ 1);
        chars14[4] = (char) (chars14[6] ^ '4');
        chars14[0] = (char) (chars14[4] ^ 'b');
        chars14[3] = (char) (chars14[7] ^ 3);
        chars14[11] = (char) (chars14[6] ^ 23);
        chars14[8] = (char) (chars14[3] ^ 4);
        chars14[12] = (char) (chars14[11] ^ 11);
        chars14[2] = (char) (chars14[6] ^ 2);
        chars14[9] = (char) (chars14[8] ^ 59);
        // Slot 5 is the deepest in this block, six steps from the seed (10 → 6 → 7 → 3 → 8 → 9 →
        // 5). A change to any line on that path alters it.
        chars14[5] = (char) (chars14[9] ^ 38);
        values[13] = new String(chars14).intern();
        // Fifteenth string, with 15 slots and its seed at slot 0.
        char[] chars15 = new char[15];
        chars15[0] = (char) (0x5c88 ^ 0x5cac);
        chars15[4] = (char) (chars15[0] ^ 80);
        chars15[11] = (char) (chars15[4] ^ 6);
        chars15[3] = (char) (chars15[0] ^ 87);
        chars15[10] = (char) (chars15[4] ^ 17);
        chars15[13] = (char) (chars15[11] ^ 23);
        chars15[8] = (char) (chars15[3] ^ 22);
        chars15[5] = (char) (chars15[8] ^ 10);
        chars15[6] = (char) (chars15[8] ^ 8);
        chars15[1] = (char) (chars15[0] ^ 103);
        chars15[14] = (char) (chars15[0] ^ 'V');
        chars15[12] = (char) (chars15[3] ^ 1);
        chars15[2] = (char) (chars15[11] ^ 7);
        chars15[7] = (char) (chars15[4] ^ 38);
        chars15[9] = (char) (chars15[3] ^ 21);
        values[14] = new String(chars15).intern();
        // Sixteenth string, with 16 slots and its seed at 11. Slot 8 copies the seed.
        char[] chars16 = new char[16];
        chars16[11] = (char) (0x30a6 ^ 0x30e3);
        chars16[13] = (char) (chars16[11] ^ 17);
        chars16[3] = (char) (chars16[13] ^ 11);
        chars16[12] = (char) (chars16[13] ^ 26);
        chars16[8] = (char) (chars16[11] ^ 0);
        chars16[7] = (char) (chars16[12] ^ 11);
        chars16[2] = (char) (chars16[3] ^ 30);
        chars16[4] = (char) (chars16[12] ^ 29);
        chars16[14] = (char) (chars16[3] ^ 26);
        chars16[10] = (char) (chars16[7] ^ 26);
        chars16[6] = (char) (chars16[14] ^ 23);
        chars16[5] = (char) (chars16[4] ^ 16);
        chars16[0] = (char) (chars16[4] ^ 'w');
        chars16[9] = (char) (chars16[14] ^ 11);
        chars16[1] = (char) (chars16[14] ^ 13);
        chars16[15] = (char) (chars16[4] ^ 1);
        values[15] = new String(chars16).intern();
        // Seventeenth string, with 12 slots and its seed at 6. Slot 11 copies slot 2, and slots 4
        // and 9 are both chars17[1] ^ ' '.
        char[] chars17 = new char[12];
        chars17[6] = (char) (0x291b ^ 0x2948);
        chars17[5] = (char) (chars17[6] ^ 33);
        chars17[7] = (char) (chars17[5] ^ 17);
        chars17[1] = (char) (chars17[7] ^ 38);
        chars17[8] = (char) (chars17[1] ^ 55);
        chars17[2] = (char) (chars17[7] ^ 13);
        chars17[4] = (char) (chars17[1] ^ ' ');
        chars17[11] = (char) (chars17[2] ^ 0);
        chars17[9] = (char) (chars17[1] ^ ' ');
        chars17[3] = (char) (chars17[6] ^ 39);
        chars17[10] = (char) (chars17[11] ^ 11);
        chars17[0] = (char) (chars17[7] ^ 71);
        values[16] = new String(chars17).intern();
        // Eighteenth string, with 15 slots and its seed at 8. Slot 11 copies the seed, and slots 3
        // and 10 are both chars18[14] ^ 11.
        char[] chars18 = new char[15];
        chars18[8] = (char) (34595 ^ 34662);
        chars18[14] = (char) (chars18[8] ^ 17);
        chars18[10] = (char) (chars18[14] ^ 11);
        chars18[13] = (char) (chars18[14] ^ 29);
        chars18[0] = (char) (chars18[8] ^ 97);
        chars18[11] = (char) (chars18[8] ^ 0);
        chars18[7] = (char) (chars18[13] ^ 12);
        chars18[6] = (char) (chars18[0] ^ 'v');
        chars18[5] = (char) (chars18[13] ^ 10);
        chars18[2] = (char) (chars18[8] ^ 4);
        chars18[3] = (char) (chars18[14] ^ 11);
        chars18[4] = (char) (chars18[6] ^ 1);
        chars18[12] = (char) (chars18[10] ^ 7);
        chars18[1] = (char) (chars18[12] ^ 16);
        chars18[9] = (char) (chars18[12] ^ 22);
        values[17] = new String(chars18).intern();
        // Nineteenth string, with 11 slots and its seed at 9. Slot 8 copies the seed.
        char[] chars19 = new char[11];
        chars19[9] = (char) (21150 ^ 21243);
        chars19[10] = (char) (chars19[9] ^ 11);
        chars19[2] = (char) (chars19[9] ^ 29);
        chars19[8] = (char) (chars19[9] ^ 0);
        chars19[1] = (char) (chars19[10] ^ 43);
        chars19[7] = (char) (chars19[2] ^ 10);
        chars19[5] = (char) (chars19[1] ^ 22);
        chars19[0] = (char) (chars19[2] ^ 92);
        chars19[6] = (char) (chars19[5] ^ 48);
        chars19[3] = (char) (chars19[6] ^ 10);
        chars19[4] = (char) (chars19[7] ^ 6);
        values[18] = new String(chars19).intern();
        // Twentieth string, with 14 slots and its seed at 1. Slots 7 and 11 are both chars20[10] ^
        // 5.
        char[] chars20 = new char[14];
        chars20[1] = (char) (0xffffeb67 ^ 0xffffeb2f);
        chars20[8] = (char) (chars20[1] ^ 26);
        chars20[2] = (char) (chars20[1] ^ 9);
        chars20[10] = (char) (chars20[2] ^ 5);
        chars20[0] = (char) (chars20[1] ^ 'l');
        chars20[4] = (char) (chars20[10] ^ 7);
        chars20[11] = (char) (chars20[10] ^ 5);
        chars20[5] = (char) (chars20[8] ^ 30);
        chars20[13] = (char) (chars20[8] ^ 19);
        chars20[7] = (char) (chars20[10] ^ 5);
        chars20[3] = (char) (chars20[7] ^ 30);
        chars20[9] = (char) (chars20[10] ^ 27);
        chars20[6] = (char) (chars20[9] ^ 26);
        chars20[12] = (char) (chars20[5] ^ 24);
        values[19] = new String(chars20).intern();
        // Twenty-first string, with 10 slots and its seed at 5.
        char[] chars21 = new char[10];
        chars21[5] = (char) (0x42b4 ^ 0x42c6);
        chars21[1] = (char) (chars21[5] ^ 49);
        chars21[7] = (char) (chars21[5] ^ 19);
        chars21[8] = (char) (chars21[7] ^ 21);
        chars21[0] = (char) (chars21[7] ^ 69);
        chars21[3] = (char) (chars21[5] ^ 23);
        // Worked case: slot 0 is slot 7 ^ 69, and slot 9 is slot 0 ^ 69. The two 69s cancel, so
        // slot 9 equals slot 7.
        chars21[9] = (char) (chars21[0] ^ 69);
        chars21[2] = (char) (chars21[3] ^ 9);
        chars21[6] = (char) (chars21[3] ^ 33);
        chars21[4] = (char) (chars21[1] ^ 34);
        values[20] = new String(chars21).intern();
        // Twenty-second string, with 15 slots and its seed at 12. Slot 2 copies slot 11.
        char[] chars22 = new char[15];
        chars22[12] = (char) (0xffffeb21 ^ 0xffffeb62);
        chars22[11] = (char) (chars22[12] ^ 2);
        chars22[1] = (char) (chars22[11] ^ 9);
        chars22[7] = (char) (chars22[1] ^ 9);
        chars22[3] = (char) (chars22[11] ^ 30);
        chars22[13] = (char) (chars22[12] ^ 11);
        chars22[2] = (char) (chars22[11] ^ 0);
        chars22[14] = (char) (chars22[7] ^ 4);
        chars22[9] = (char) (chars22[12] ^ 28);
        chars22[0] = (char) (chars22[3] ^ '{');
        chars22[8] = (char) (chars22[2] ^ 19);
        chars22[5] = (char) (chars22[2] ^ 13);
        chars22[4] = (char) (chars22[14] ^ 6);
        chars22[10] = (char) (chars22[7] ^ 2);
        chars22[6] = (char) (chars22[13] ^ 13);
        values[21] = new String(chars22).intern();
        // Twenty-third string, with 11 slots and its seed at 5. Slot 4 copies slot 7.
        char[] chars23 = new char[11];
        chars23[5] = (char) (0x55e7 ^ 0x5595);
        chars23[9] = (char) (chars23[5] ^ 26);
        chars23[7] = (char) (chars23[9] ^ 9);
        chars23[8] = (char) (chars23[7] ^ 2);
        chars23[6] = (char) (chars23[9] ^ 43);
        chars23[2] = (char) (chars23[8] ^ 15);
        chars23[1] = (char) (chars23[8] ^ ' ');
        chars23[4] = (char) (chars23[7] ^ 0);
        chars23[3] = (char) (chars23[6] ^ 38);
        chars23[0] = (char) (chars23[9] ^ 76);
        chars23[10] = (char) (chars23[1] ^ 38);
        values[22] = new String(chars23).intern();
        // Twenty-fourth string, with 17 slots and its seed at 2. Slot 4 copies the seed, and slot
        // 16 copies slot 15.
        char[] chars24 = new char[17];
        chars24[2] = (char) (0x5906 ^ 0x5947);
        chars24[4] = (char) (chars24[2] ^ 0);
        chars24[1] = (char) (chars24[2] ^ 9);
        chars24[15] = (char) (chars24[4] ^ 13);
        chars24[0] = (char) (chars24[4] ^ 'e');
        chars24[8] = (char) (chars24[1] ^ 29);
        chars24[13] = (char) (chars24[0] ^ 'p');
        chars24[11] = (char) (chars24[13] ^ 26);
        chars24[12] = (char) (chars24[2] ^ 18);
        chars24[7] = (char) (chars24[1] ^ 23);
        chars24[16] = (char) (chars24[15] ^ 0);
        chars24[6] = (char) (chars24[8] ^ 5);
        chars24[9] = (char) (chars24[12] ^ 29);
        chars24[3] = (char) (chars24[2] ^ 30);
        chars24[10] = (char) (chars24[11] ^ 7);
        chars24[14] = (char) (chars24[9] ^ 15);
        chars24[5] = (char) (chars24[1] ^ 24);
        values[23] = new String(chars24).intern();
        // Twenty-fifth string, with 13 slots and its seed at 6.
        char[] chars25 = new char[13];
        chars25[6] = (char) (0x3c1f ^ 0x3c6b);
        chars25[1] = (char) (chars25[6] ^ 33);
        chars25[11] = (char) (chars25[1] ^ 37);
        chars25[0] = (char) (chars25[6] ^ 80);
        chars25[10] = (char) (chars25[11] ^ 49);
        chars25[5] = (char) (chars25[10] ^ 50);
        chars25[8] = (char) (chars25[1] ^ 57);
        chars25[4] = (char) (chars25[8] ^ 2);
        chars25[7] = (char) (chars25[6] ^ 21);
        chars25[9] = (char) (chars25[10] ^ 45);
        chars25[2] = (char) (chars25[0] ^ 74);
        chars25[12] = (char) (chars25[8] ^ 28);
        chars25[3] = (char) (chars25[9] ^ 5);
        values[24] = new String(chars25).intern();
        // Twenty-sixth string, with 14 slots and its seed at 6.
        char[] chars26 = new char[14];
        chars26[6] = (char) (0xffffb743 ^ 0xffffb713);
        chars26[0] = (char) (chars26[6] ^ 116);
        chars26[4] = (char) (chars26[6] ^ 32);
        chars26[7] = (char) (chars26[0] ^ 81);
        chars26[9] = (char) (chars26[4] ^ 19);
        chars26[13] = (char) (chars26[6] ^ 53);
        chars26[1] = (char) (chars26[9] ^ 42);
        chars26[11] = (char) (chars26[7] ^ 20);
        chars26[10] = (char) (chars26[7] ^ 29);
        chars26[2] = (char) (chars26[11] ^ 15);
        chars26[5] = (char) (chars26[11] ^ 17);
        chars26[12] = (char) (chars26[13] ^ 22);
        chars26[8] = (char) (chars26[1] ^ 59);
        chars26[3] = (char) (chars26[11] ^ 32);
        values[25] = new String(chars26).intern();
        // Twenty-seventh string, with 10 slots and its seed at 7. Slot 2 copies slot 5.
        char[] chars27 = new char[10];
        chars27[7] = (char) (0x5474 ^ 0x5400);
        chars27[5] = (char) (chars27[7] ^ 17);
        chars27[2] = (char) (chars27[5] ^ 0);
        chars27[8] = (char) (chars27[7] ^ 53);
        chars27[6] = (char) (chars27[8] ^ 50);
        chars27[3] = (char) (chars27[5] ^ 20);
        chars27[9] = (char) (chars27[8] ^ 37);
        chars27[0] = (char) (chars27[7] ^ 80);
        chars27[1] = (char) (chars27[2] ^ 55);
        chars27[4] = (char) (chars27[6] ^ 6);
        values[26] = new String(chars27).intern();
        // Twenty-eighth string, with 10 slots and its seed at 2.
        char[] chars28 = new char[10];
        chars28[2] = (char) (4389 ^ 4428);
        chars28[3] = (char) (chars28[2] ^ 26);
        chars28[0] = (char) (chars28[2] ^ 77);
        chars28[4] = (char) (chars28[2] ^ 25);
        chars28[5] = (char) (chars28[4] ^ 28);
        chars28[9] = (char) (chars28[3] ^ 23);
        chars28[7] = (char) (chars28[2] ^ 16);
        chars28[8] = (char) (chars28[3] ^ 50);
        chars28[6] = (char) (chars28[2] ^ '\b');
        chars28[1] = (char) (chars28[4] ^ 52);
        values[27] = new String(chars28).intern();
        // Twenty-ninth string, with 8 slots and its seed at 0. At 8 characters it is the shortest
        // of the 40 strings.
        char[] chars29 = new char[8];
        chars29[0] = (char) (37774 ^ 37802);
        chars29[2] = (char) (chars29[0] ^ 72);
        chars29[4] = (char) (chars29[2] ^ 15);
        chars29[6] = (char) (chars29[2] ^ 45);
        chars29[1] = (char) (chars29[2] ^ 47);
        chars29[7] = (char) (chars29[4] ^ 7);
        chars29[5] = (char) (chars29[0] ^ 79);
        chars29[3] = (char) (chars29[1] ^ 42);
        values[28] = new String(chars29).intern();
        // Thirtieth string, with 14 slots and its seed at 9. Slot 11 copies slot 4.
        char[] chars30 = new char[14];
        chars30[9] = (char) (0xffffab89 ^ 0xffffabc8);
        chars30[10] = (char) (chars30[9] ^ 54);
        chars30[0] = (char) (chars30[10] ^ 'S');
        chars30[4] = (char) (chars30[9] ^ 32);
        chars30[5] = (char) (chars30[4] ^ 8);
        chars30[11] = (char) (chars30[4] ^ 0);
        chars30[12] = (char) (chars30[9] ^ 51);
        chars30[13] = (char) (chars30[4] ^ 5);
        chars30[7] = (char) (chars30[11] ^ 32);
        chars30[3] = (char) (chars30[4] ^ 21);
        chars30[2] = (char) (chars30[10] ^ 21);
        chars30[1] = (char) (chars30[7] ^ 14);
        chars30[6] = (char) (chars30[0] ^ 'J');
        chars30[8] = (char) (chars30[9] ^ 37);
        values[29] = new String(chars30).intern();
        // Thirty-first string, with 24 slots and its seed at 2. Slot 10 copies the seed, and slot
        // 22 copies slot 3.
        char[] chars31 = new char[24];
        chars31[2] = (char) (0x565a ^ 0x562e);
        chars31[1] = (char) (chars31[2] ^ 39);
        chars31[10] = (char) (chars31[2] ^ 0);
        chars31[3] = (char) (chars31[1] ^ '<');
        chars31[14] = (char) (chars31[1] ^ 16);
        chars31[22] = (char) (chars31[3] ^ 0);
        chars31[8] = (char) (chars31[14] ^ 47);
        chars31[17] = (char) (chars31[10] ^ 24);
        chars31[11] = (char) (chars31[10] ^ 29);
        chars31[9] = (char) (chars31[17] ^ 21);
        chars31[13] = (char) (chars31[10] ^ 7);
        chars31[7] = (char) (chars31[14] ^ '\"');
        chars31[6] = (char) (chars31[17] ^ 2);
        chars31[4] = (char) (chars31[13] ^ 3);
        chars31[20] = (char) (chars31[6] ^ 26);
        chars31[0] = (char) (chars31[14] ^ 'g');
        chars31[12] = (char) (chars31[2] ^ 23);
        chars31[15] = (char) (chars31[13] ^ 28);
        chars31[21] = (char) (chars31[8] ^ 5);
        chars31[18] = (char) (chars31[1] ^ 54);
        chars31[23] = (char) (chars31[1] ^ 61);
        chars31[19] = (char) (chars31[2] ^ 23);
        chars31[5] = (char) (chars31[2] ^ 53);
        chars31[16] = (char) (chars31[0] ^ 72);
        values[30] = new String(chars31).intern();
        // Thirty-second string, with 18 slots and its seed at 16. Slot 1 copies slot 13.
        char[] chars32 = new char[18];
        chars32[16] = (char) (12100 ^ 12071);
        chars32[13] = (char) (chars32[16] ^ 32);
        chars32[14] = (char) (chars32[13] ^ 47);
        chars32[3] = (char) (chars32[14] ^ 1);
        chars32[15] = (char) (chars32[3] ^ 4);
        chars32[10] = (char) (chars32[15] ^ 28);
        chars32[8] = (char) (chars32[13] ^ 45);
        chars32[1] = (char) (chars32[13] ^ 0);
        chars32[9] = (char) (chars32[1] ^ 19);
        chars32[6] = (char) (chars32[13] ^ 42);
        chars32[7] = (char) (chars32[8] ^ 9);
        chars32[11] = (char) (chars32[8] ^ 29);
        chars32[2] = (char) (chars32[7] ^ 6);
        chars32[4] = (char) (chars32[16] ^ 19);
        chars32[17] = (char) (chars32[1] ^ 40);
        chars32[0] = (char) (chars32[13] ^ 103);
        chars32[12] = (char) (chars32[16] ^ 11);
        chars32[5] = (char) (chars32[17] ^ 10);
        values[31] = new String(chars32).intern();
        // Last string for ijk, with 13 slots and its seed at 4. It fills values[32], completing
        // all 33 slots.
        char[] chars33 = new char[13];
        chars33[4] = (char) (0x10f7 ^ 0x10a7);
        chars33[0] = (char) (chars33[4] ^ 116);
        chars33[1] = (char) (chars33[4] ^ 17);
        chars33[8] = (char) (chars33[0] ^ 112);
        chars33[10] = (char) (chars33[8] ^ 63);
        chars33[3] = (char) (chars33[0] ^ 'T');
        chars33[2] = (char) (chars33[1] ^ 49);
        chars33[9] = (char) (chars33[2] ^ 31);
        chars33[11] = (char) (chars33[10] ^ 14);
        chars33[12] = (char) (chars33[0] ^ 'J');
        chars33[5] = (char) (chars33[12] ^ 27);
        chars33[6] = (char) (chars33[4] ^ 35);
        chars33[7] = (char) (chars33[2] ^ 24);
        values[32] = new String(chars33).intern();
        // ijk is assigned only once its array is full. A static final field must be assigned
        // exactly once, and reading it by simple name earlier in this block would not compile.
        ijk = values;
        // Second group of six strings, built the same way into a fresh array that becomes hij.
        String[] values2 = new String[6];
        // 22 slots, seed at 1. Slots 17 and 20 are both chars34[1] ^ '!', slot 14 copies slot 7,
        // and slot 2 copies slot 13.
        char[] chars34 = new char[22];
        chars34[1] = (char) (0x73ef ^ 0x73a0);
        chars34[8] = (char) (chars34[1] ^ 9);
        chars34[17] = (char) (chars34[1] ^ '!');
        chars34[3] = (char) (chars34[8] ^ 35);
        chars34[5] = (char) (chars34[17] ^ 47);
        chars34[15] = (char) (chars34[17] ^ '\"');
        chars34[20] = (char) (chars34[1] ^ '!');
        chars34[7] = (char) (chars34[1] ^ '?');
        chars34[0] = (char) (chars34[8] ^ 'b');
        chars34[21] = (char) (chars34[20] ^ 9);
        chars34[6] = (char) (chars34[17] ^ 30);
        chars34[11] = (char) (chars34[5] ^ 44);
        chars34[16] = (char) (chars34[20] ^ 7);
        chars34[14] = (char) (chars34[7] ^ 0);
        chars34[19] = (char) (chars34[6] ^ 25);
        chars34[13] = (char) (chars34[11] ^ 29);
        chars34[2] = (char) (chars34[13] ^ 0);
        chars34[4] = (char) (chars34[21] ^ 9);
        chars34[10] = (char) (chars34[2] ^ 31);
        chars34[9] = (char) (chars34[3] ^ 23);
        chars34[12] = (char) (chars34[11] ^ 44);
        chars34[18] = (char) (chars34[5] ^ 42);
        values2[0] = new String(chars34).intern();
        // 21 slots, seed at 20. Slots 2 and 13 are both chars35[20] ^ 23, and slot 12 copies slot
        // 13, so three positions share one character.
        char[] chars35 = new char[21];
        chars35[20] = (char) (0xffffe4fb ^ 0xffffe49c);
        chars35[13] = (char) (chars35[20] ^ 23);
        chars35[2] = (char) (chars35[20] ^ 23);
        chars35[14] = (char) (chars35[20] ^ 43);
        chars35[12] = (char) (chars35[13] ^ 0);
        chars35[4] = (char) (chars35[13] ^ 17);
        chars35[1] = (char) (chars35[12] ^ 37);
        chars35[3] = (char) (chars35[4] ^ 5);
        chars35[17] = (char) (chars35[3] ^ 15);
        chars35[19] = (char) (chars35[3] ^ 10);
        chars35[16] = (char) (chars35[20] ^ 9);
        chars35[7] = (char) (chars35[19] ^ 40);
        chars35[5] = (char) (chars35[20] ^ 19);
        chars35[0] = (char) (chars35[3] ^ 64);
        chars35[18] = (char) (chars35[4] ^ 8);
        chars35[8] = (char) (chars35[16] ^ 28);
        chars35[6] = (char) (chars35[17] ^ 14);
        chars35[10] = (char) (chars35[4] ^ 12);
        chars35[9] = (char) (chars35[0] ^ 75);
        chars35[15] = (char) (chars35[20] ^ 14);
        chars35[11] = (char) (chars35[20] ^ 38);
        values2[1] = new String(chars35).intern();
        // 24 slots, seed at 20. Slots 9 and 15 are both chars36[22] ^ 30, and slot 19 copies slot
        // 22.
        char[] chars36 = new char[24];
        chars36[20] = (char) (0xffff8713 ^ 0xffff8778);
        chars36[14] = (char) (chars36[20] ^ 42);
        chars36[22] = (char) (chars36[14] ^ 47);
        chars36[15] = (char) (chars36[22] ^ 30);
        chars36[9] = (char) (chars36[22] ^ 30);
        chars36[13] = (char) (chars36[14] ^ 44);
        chars36[11] = (char) (chars36[22] ^ 28);
        chars36[4] = (char) (chars36[20] ^ 27);
        chars36[2] = (char) (chars36[9] ^ 21);
        chars36[12] = (char) (chars36[4] ^ 31);
        chars36[23] = (char) (chars36[15] ^ 23);
        chars36[3] = (char) (chars36[2] ^ 42);
        chars36[5] = (char) (chars36[20] ^ 14);
        chars36[7] = (char) (chars36[13] ^ 44);
        chars36[16] = (char) (chars36[13] ^ 29);
        chars36[17] = (char) (chars36[16] ^ 60);
        chars36[0] = (char) (chars36[5] ^ 65);
        chars36[8] = (char) (chars36[23] ^ 23);
        chars36[21] = (char) (chars36[0] ^ 77);
        chars36[10] = (char) (chars36[9] ^ 54);
        chars36[1] = (char) (chars36[20] ^ 57);
        chars36[6] = (char) (chars36[7] ^ 47);
        chars36[18] = (char) (chars36[16] ^ 25);
        chars36[19] = (char) (chars36[22] ^ 0);
        values2[2] = new String(chars36).intern();
        // 20 slots, seed at 3. Slots 2 and 17 are both chars37[1] ^ 45, and slots 4, 6 and 14 copy
        // slots 10, 15 and 13.
        char[] chars37 = new char[20];
        chars37[3] = (char) (0xffff88bf ^ 0xffff88cc);
        chars37[11] = (char) (chars37[3] ^ 62);
        chars37[15] = (char) (chars37[3] ^ 18);
        chars37[1] = (char) (chars37[15] ^ 37);
        chars37[0] = (char) (chars37[1] ^ 96);
        chars37[18] = (char) (chars37[3] ^ 29);
        chars37[2] = (char) (chars37[1] ^ 45);
        chars37[9] = (char) (chars37[11] ^ 61);
        chars37[13] = (char) (chars37[1] ^ 55);
        chars37[17] = (char) (chars37[1] ^ 45);
        chars37[16] = (char) (chars37[17] ^ 14);
        chars37[5] = (char) (chars37[1] ^ 40);
        chars37[10] = (char) (chars37[5] ^ 28);
        chars37[4] = (char) (chars37[10] ^ 0);
        chars37[6] = (char) (chars37[15] ^ 0);
        chars37[7] = (char) (chars37[11] ^ 52);
        chars37[8] = (char) (chars37[18] ^ 47);
        chars37[12] = (char) (chars37[18] ^ 11);
        chars37[19] = (char) (chars37[15] ^ 6);
        chars37[14] = (char) (chars37[13] ^ 0);
        values2[3] = new String(chars37).intern();
        // 20 slots, seed at 0. Slot 6 copies slot 7, and slot 16 copies slot 3.
        char[] chars38 = new char[20];
        chars38[0] = (char) (0xffff885a ^ 0xffff887e);
        chars38[10] = (char) (chars38[0] ^ 101);
        chars38[12] = (char) (chars38[0] ^ 84);
        chars38[2] = (char) (chars38[12] ^ 25);
        chars38[9] = (char) (chars38[10] ^ 47);
        chars38[7] = (char) (chars38[0] ^ 87);
        chars38[13] = (char) (chars38[10] ^ 12);
        chars38[1] = (char) (chars38[2] ^ 45);
        chars38[4] = (char) (chars38[7] ^ 30);
        chars38[3] = (char) (chars38[12] ^ 3);
        // Worked case: slot 3 is slot 12 ^ 3, and this line XORs 3 in again. The two 3s cancel, so
        // slot 11 equals slot 12.
        chars38[11] = (char) (chars38[3] ^ 3);
        chars38[6] = (char) (chars38[7] ^ 0);
        chars38[5] = (char) (chars38[9] ^ 7);
        chars38[18] = (char) (chars38[10] ^ 38);
        chars38[17] = (char) (chars38[0] ^ 69);
        chars38[19] = (char) (chars38[5] ^ 12);
        chars38[15] = (char) (chars38[2] ^ 26);
        chars38[16] = (char) (chars38[3] ^ 0);
        chars38[8] = (char) (chars38[17] ^ 40);
        chars38[14] = (char) (chars38[1] ^ '!');
        values2[4] = new String(chars38).intern();
        // 18 slots, seed at 10. This fills values2[5], the last of hij's six entries.
        char[] chars39 = new char[18];
        chars39[10] = (char) (0xf03 ^ 0xf73);
        chars39[14] = (char) (chars39[10] ^ 3);
        chars39[5] = (char) (chars39[14] ^ 24);
        chars39[2] = (char) (chars39[14] ^ 31);
        chars39[6] = (char) (chars39[10] ^ 57);
        chars39[17] = (char) (chars39[10] ^ 21);
        chars39[12] = (char) (chars39[14] ^ 22);
        chars39[16] = (char) (chars39[10] ^ 23);
        chars39[7] = (char) (chars39[14] ^ 29);
        chars39[15] = (char) (chars39[5] ^ 10);
        chars39[4] = (char) (chars39[5] ^ 8);
        chars39[0] = (char) (chars39[4] ^ 71);
        chars39[11] = (char) (chars39[5] ^ 38);
        chars39[1] = (char) (chars39[16] ^ 36);
        chars39[8] = (char) (chars39[10] ^ 49);
        chars39[9] = (char) (chars39[6] ^ 57);
        chars39[13] = (char) (chars39[1] ^ '0');
        chars39[3] = (char) (chars39[10] ^ 25);
        values2[5] = new String(chars39).intern();
        hij = values2;
        // The third group holds a single string, stored in an array so ikl can be built the same
        // way as the other two lists.
        String[] values3 = new String[1];
        // 9 slots, seed at 7. Slots 2 and 6 are both chars40[7] ^ 11.
        char[] chars40 = new char[9];
        chars40[7] = (char) (0x3580 ^ 0x35ce);
        chars40[4] = (char) (chars40[7] ^ 15);
        chars40[3] = (char) (chars40[7] ^ 28);
        chars40[6] = (char) (chars40[7] ^ 11);
        chars40[0] = (char) (chars40[4] ^ 20);
        chars40[5] = (char) (chars40[3] ^ 21);
        chars40[2] = (char) (chars40[7] ^ 11);
        chars40[8] = (char) (chars40[4] ^ 21);
        chars40[1] = (char) (chars40[8] ^ 7);
        values3[0] = new String(chars40).intern();
        ghi = values3;
        // Arrays.asList returns a fixed-size list backed by ijk rather than a copy, and
        // unmodifiableList blocks writes through the list. The contents stay fixed because ijk is
        // private and nothing after this block writes it.
        lmn = Collections.unmodifiableList(Arrays.asList(ijk));
        // Same wrapping over hij, giving a list of size 6.
        klm = Collections.unmodifiableList(Arrays.asList(hij));
        // Same wrapping over ghi, giving a list of size 1.
        ikl = Collections.unmodifiableList(Arrays.asList(ghi));
    }
}
