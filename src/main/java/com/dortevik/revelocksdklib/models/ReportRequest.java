/*
 * Builds a five-char name and a 42-entry string table from XOR arithmetic on integer literals each
 * time an instance is constructed, and passes both to the SensorPayload constructor. Each string
 * is filled one char array at a time, wrapped in a new String and interned, so equal results share
 * one pooled instance. submitReport takes 36 caller arguments, adds fixed constants and two
 * strings made by the private decodeSegment helpers, and lays them out as a 42-slot ParamBuilder
 * chain whose order is significant. The finished chain is then handed to the inherited addEntry.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Declares no fields of its own. Its behavior comes from the two static builders that feed the
 * superclass constructor and from submitReport, which adds one entry per successful call through
 * the inherited addEntry.
 */
public class ReportRequest extends SensorPayload {
    public ReportRequest() {
        // buildName and buildTable must be static because arguments to super(...) are evaluated
        // before the object is initialized and cannot use instance members. Java evaluates
        // arguments left to right, so the name is built before the table. Both run again for every
        // new instance, so each construction repeats all 43 string builds.
        super(buildName(), buildTable());
    }

    // Decodes the payload name handed to the superclass.
    private static String buildName() {
        // Has five positions, filled out of index order. Position 2 is seeded from a pair of
        // literals, and every other position comes from position 2 or from a position set from it.
        char[] chars42 = new char[5];
        // Both literals share their upper byte, so the XOR cancels it and the result fits in a
        // char; the cast only narrows the int type.
        chars42[2] = (char) (0x19b8 ^ 0x19fd);
        chars42[4] = (char) (chars42[2] ^ 0x33);
        chars42[1] = (char) (chars42[2] ^ 0x27);
        chars42[3] = (char) (chars42[2] ^ 0x2b);
        // Position 0 reads position 4, so this line must stay after the one that sets position 4.
        // Moving it earlier would read the array's default zero char instead.
        chars42[0] = (char) (chars42[4] ^ 0x1b);
        // intern() returns the pooled canonical instance, so every construction passes the same
        // String object for this name.
        return new String(chars42).intern();
    }

    // Decodes the key table handed to the superclass.
    private static String[] buildTable() {
        // Exactly 42 slots, and each index from 0 through 41 is assigned once below, so no entry
        // is left null. Each entry uses the same recipe as buildName: one char seeded from two
        // literals, and the rest XORed from chars already set in that entry's array.
        String[] table = new String[42];
        char[] chars0 = new char[2];
        // In both literals the 0xffff upper half and the next byte match, so they cancel under XOR
        // and a negative-looking constant still yields a single char. The same holds for every
        // ffff-prefixed pair below.
        chars0[1] = (char) (0xffff98bf ^ 0xffff98db);
        chars0[0] = (char) (chars0[1] ^ 0xd);
        // Entry 0 has two chars. Position 0 is derived from position 1, so the seed line comes
        // first even though it fills the higher index.
        table[0] = new String(chars0).intern();
        char[] chars1 = new char[9];
        chars1[3] = (char) (0xffffc34e ^ 0xffffc32b);
        chars1[8] = (char) (chars1[3] ^ 0x15);
        chars1[5] = (char) (chars1[3] ^ 0x11);
        chars1[6] = (char) (chars1[8] ^ 0x11);
        chars1[1] = (char) (chars1[8] ^ 0x19);
        // Positions 7 and 2 are both computed as position 3 XOR 8, so entry 1 holds the same char
        // at both. Editing one of these two lines alone breaks that equality.
        chars1[7] = (char) (chars1[3] ^ 8);
        chars1[2] = (char) (chars1[3] ^ 8);
        chars1[0] = (char) (chars1[3] ^ 0x11);
        // Position 4 reads position 7, so this line must follow the assignment to position 7.
        chars1[4] = (char) (chars1[7] ^ 0x1e);
        table[1] = new String(chars1).intern();
        // Entry 2 has 13 chars and a long dependency chain. Position 0 comes from 5, which comes
        // from 11, then 10, then 1, then 4, then 9, and finally 8, the seed. Changing the seed
        // literal therefore changes every char in the entry.
        char[] chars2 = new char[13];
        chars2[8] = (char) (0x7db4 ^ 0x7ddd);
        chars2[9] = (char) (chars2[8] ^ 5);
        chars2[7] = (char) (chars2[9] ^ 0xe);
        chars2[4] = (char) (chars2[9] ^ 0x1f);
        chars2[3] = (char) (chars2[7] ^ 7);
        chars2[1] = (char) (chars2[4] ^ 0x10);
        chars2[10] = (char) (chars2[1] ^ 0xa);
        chars2[11] = (char) (chars2[10] ^ 0x1d);
        chars2[12] = (char) (chars2[1] ^ 0x1a);
        chars2[6] = (char) (chars2[7] ^ 0xb);
        chars2[5] = (char) (chars2[11] ^ 7);
        chars2[2] = (char) (chars2[12] ^ 0x1a);
        chars2[0] = (char) (chars2[5] ^ 0x12);
        table[2] = new String(chars2).intern();
        char[] chars3 = new char[8];
        // Entry 3 is seeded at its last index, 7. Positions 0 and 1 each read a position set two
        // or more lines earlier, so this block also depends on its line order.
        chars3[7] = (char) (0xffffed1e ^ 0xffffed7b);
        chars3[2] = (char) (chars3[7] ^ 0xa);
        chars3[5] = (char) (chars3[7] ^ 0xc);
        chars3[3] = (char) (chars3[7] ^ 0x11);
        chars3[0] = (char) (chars3[2] ^ 0xd);
        chars3[6] = (char) (chars3[0] ^ 0xf);
        chars3[1] = (char) (chars3[3] ^ 0x1b);
        chars3[4] = (char) (chars3[1] ^ 0x3b);
        table[3] = new String(chars3).intern();
        char[] chars4 = new char[5];
        chars4[4] = (char) (0x7597 ^ 0x75f3);
        chars4[1] = (char) (chars4[4] ^ 0x17);
        chars4[3] = (char) (chars4[4] ^ 0xd);
        chars4[0] = (char) (chars4[4] ^ 6);
        chars4[2] = (char) (chars4[0] ^ 0x11);
        table[4] = new String(chars4).intern();
        char[] chars5 = new char[14];
        // Entry 5 has 14 chars and is seeded at its last index, 13.
        chars5[13] = (char) (0xffff8511 ^ 0xffff857f);
        chars5[8] = (char) (chars5[13] ^ 0xd);
        chars5[4] = (char) (chars5[8] ^ 0x10);
        chars5[11] = (char) (chars5[4] ^ 0x1a);
        chars5[1] = (char) (chars5[13] ^ 1);
        chars5[3] = (char) (chars5[13] ^ 0x1c);
        chars5[10] = (char) (chars5[3] ^ 6);
        chars5[7] = (char) (chars5[10] ^ 0x1b);
        chars5[5] = (char) (chars5[1] ^ 0xa);
        chars5[2] = (char) (chars5[1] ^ 0xe);
        // XOR with 0 copies position 8 into position 0, so entry 5 repeats that char. Later
        // entries use the same ^ 0 form wherever a char repeats.
        chars5[0] = (char) (chars5[8] ^ 0);
        chars5[12] = (char) (chars5[11] ^ 6);
        chars5[6] = (char) (chars5[4] ^ 0x3f);
        chars5[9] = (char) (chars5[7] ^ 0xe);
        table[5] = new String(chars5).intern();
        char[] chars6 = new char[8];
        // Entry 6 is seeded at position 0. Positions 2, 5, 3 and 7 derive directly from it, and
        // position 3 is an exact copy through XOR with 0.
        chars6[0] = (char) (0x6fe7 ^ 0x6f84);
        chars6[2] = (char) (chars6[0] ^ 0x16);
        chars6[4] = (char) (chars6[2] ^ 0x19);
        chars6[1] = (char) (chars6[4] ^ 0x1c);
        chars6[5] = (char) (chars6[0] ^ 2);
        chars6[3] = (char) (chars6[0] ^ 0);
        chars6[7] = (char) (chars6[0] ^ 0x10);
        chars6[6] = (char) (chars6[4] ^ 0x1f);
        table[6] = new String(chars6).intern();
        char[] chars7 = new char[8];
        chars7[7] = (char) (0xffff9b9e ^ 0xffff9bf2);
        chars7[4] = (char) (chars7[7] ^ 5);
        chars7[0] = (char) (chars7[7] ^ 0xf);
        chars7[1] = (char) (chars7[0] ^ 0x11);
        chars7[2] = (char) (chars7[0] ^ 0xa);
        chars7[5] = (char) (chars7[1] ^ 0x11);
        chars7[6] = (char) (chars7[4] ^ 8);
        chars7[3] = (char) (chars7[0] ^ 0x17);
        table[7] = new String(chars7).intern();
        char[] chars8 = new char[10];
        chars8[0] = (char) (0x16c0 ^ 0x16a4);
        chars8[1] = (char) (chars8[0] ^ 1);
        chars8[5] = (char) (chars8[1] ^ 0);
        chars8[8] = (char) (chars8[1] ^ 0x15);
        // Position 9 is derived the same way as position 1 (position 0 XOR 1), and position 5
        // copies position 1, so entry 8 holds one char at three positions.
        chars8[9] = (char) (chars8[0] ^ 1);
        chars8[4] = (char) (chars8[9] ^ 6);
        chars8[2] = (char) (chars8[9] ^ 0x13);
        chars8[3] = (char) (chars8[9] ^ 0xc);
        chars8[6] = (char) (chars8[1] ^ 0x31);
        chars8[7] = (char) (chars8[2] ^ 0xf);
        table[8] = new String(chars8).intern();
        char[] chars9 = new char[9];
        chars9[1] = (char) (0x230e ^ 0x2367);
        chars9[7] = (char) (chars9[1] ^ 0xa);
        chars9[4] = (char) (chars9[7] ^ 0x30);
        chars9[3] = (char) (chars9[4] ^ 0x38);
        chars9[2] = (char) (chars9[7] ^ 0x10);
        chars9[5] = (char) (chars9[3] ^ 0x1b);
        chars9[8] = (char) (chars9[7] ^ 6);
        chars9[0] = (char) (chars9[2] ^ 0x17);
        chars9[6] = (char) (chars9[7] ^ 2);
        table[9] = new String(chars9).intern();
        char[] chars10 = new char[12];
        // These literals use three hex digits, as do the seeds of entries 20 and 30. The shared
        // leading digit still cancels under XOR.
        chars10[5] = (char) (0xa46 ^ 0xa29);
        chars10[11] = (char) (chars10[5] ^ 1);
        chars10[1] = (char) (chars10[5] ^ 6);
        chars10[0] = (char) (chars10[11] ^ 8);
        chars10[3] = (char) (chars10[1] ^ 0xc);
        chars10[9] = (char) (chars10[1] ^ 0);
        chars10[10] = (char) (chars10[9] ^ 6);
        chars10[8] = (char) (chars10[0] ^ 0x12);
        chars10[2] = (char) (chars10[0] ^ 8);
        chars10[4] = (char) (chars10[8] ^ 0x38);
        chars10[6] = (char) (chars10[11] ^ 0xd);
        chars10[7] = (char) (chars10[4] ^ 0x2d);
        table[10] = new String(chars10).intern();
        // At 19 chars, entry 11 is the longest in the table.
        char[] chars11 = new char[19];
        chars11[8] = (char) (0xffff8d38 ^ 0xffff8d7b);
        chars11[3] = (char) (chars11[8] ^ 0x27);
        chars11[9] = (char) (chars11[8] ^ 0x2c);
        chars11[11] = (char) (chars11[9] ^ 0xc);
        chars11[10] = (char) (chars11[9] ^ 1);
        chars11[4] = (char) (chars11[8] ^ 0x34);
        chars11[13] = (char) (chars11[3] ^ 0x16);
        chars11[1] = (char) (chars11[13] ^ 0x13);
        chars11[15] = (char) (chars11[8] ^ 0x26);
        chars11[17] = (char) (chars11[3] ^ 7);
        chars11[0] = (char) (chars11[17] ^ 0xb);
        // Positions 13 and 14 are both position 3 XOR 0x16, so they hold the same char.
        chars11[14] = (char) (chars11[3] ^ 0x16);
        chars11[16] = (char) (chars11[14] ^ 0x1c);
        chars11[2] = (char) (chars11[4] ^ 5);
        chars11[12] = (char) (chars11[0] ^ 0x1d);
        chars11[6] = (char) (chars11[1] ^ 0x13);
        chars11[7] = (char) (chars11[0] ^ 0xd);
        chars11[18] = (char) (chars11[16] ^ 0x17);
        chars11[5] = (char) (chars11[2] ^ 0x13);
        table[11] = new String(chars11).intern();
        char[] chars12 = new char[4];
        chars12[2] = (char) (0xffffa7fd ^ 0xffffa798);
        chars12[1] = (char) (chars12[2] ^ 8);
        chars12[3] = (char) (chars12[2] ^ 0xc);
        chars12[0] = (char) (chars12[1] ^ 4);
        table[12] = new String(chars12).intern();
        char[] chars13 = new char[4];
        chars13[0] = (char) (0x38c3 ^ 0x38aa);
        // Entry 13 copies its seed at position 0 into position 3, so its first and last chars
        // match.
        chars13[3] = (char) (chars13[0] ^ 0);
        chars13[2] = (char) (chars13[0] ^ 0x1a);
        chars13[1] = (char) (chars13[0] ^ 4);
        table[13] = new String(chars13).intern();
        char[] chars14 = new char[14];
        chars14[7] = (char) (0x5fb2 ^ 0x5fd3);
        chars14[8] = (char) (chars14[7] ^ 0x15);
        chars14[2] = (char) (chars14[7] ^ 0x12);
        chars14[6] = (char) (chars14[2] ^ 0x1f);
        chars14[10] = (char) (chars14[2] ^ 0x1c);
        chars14[13] = (char) (chars14[7] ^ 5);
        chars14[3] = (char) (chars14[13] ^ 0x10);
        chars14[0] = (char) (chars14[6] ^ 5);
        chars14[1] = (char) (chars14[6] ^ 2);
        chars14[12] = (char) (chars14[1] ^ 0x27);
        chars14[4] = (char) (chars14[1] ^ 0xf);
        chars14[5] = (char) (chars14[1] ^ 2);
        chars14[9] = (char) (chars14[4] ^ 8);
        chars14[11] = (char) (chars14[8] ^ 0x1a);
        table[14] = new String(chars14).intern();
        char[] chars15 = new char[18];
        // Entry 15 has 18 chars. Positions 5 and 6 are both position 2 XOR 0x1f, and positions 3
        // and 8 are both position 2 XOR 7, giving two repeated pairs.
        chars15[2] = (char) (0x6a51 ^ 0x6a22);
        chars15[6] = (char) (chars15[2] ^ 0x1f);
        chars15[5] = (char) (chars15[2] ^ 0x1f);
        chars15[1] = (char) (chars15[5] ^ 2);
        chars15[3] = (char) (chars15[2] ^ 7);
        chars15[9] = (char) (chars15[5] ^ 5);
        chars15[7] = (char) (chars15[9] ^ 8);
        chars15[15] = (char) (chars15[7] ^ 0x13);
        chars15[12] = (char) (chars15[5] ^ 0x3f);
        chars15[10] = (char) (chars15[3] ^ 0x1b);
        chars15[13] = (char) (chars15[9] ^ 6);
        chars15[11] = (char) (chars15[9] ^ 7);
        chars15[17] = (char) (chars15[7] ^ 4);
        chars15[8] = (char) (chars15[2] ^ 7);
        chars15[4] = (char) (chars15[8] ^ 0x15);
        chars15[0] = (char) (chars15[2] ^ 0x1a);
        chars15[16] = (char) (chars15[8] ^ 0x17);
        chars15[14] = (char) (chars15[16] ^ 0x16);
        table[15] = new String(chars15).intern();
        char[] chars16 = new char[2];
        // Entries 0 and 16 are the shortest in the table, with two chars each: one seeded and one
        // derived.
        chars16[0] = (char) (0xffffe152 ^ 0xffffe13b);
        chars16[1] = (char) (chars16[0] ^ 0x19);
        table[16] = new String(chars16).intern();
        char[] chars17 = new char[10];
        chars17[7] = (char) (0x33f8 ^ 0x338c);
        chars17[8] = (char) (chars17[7] ^ 0x1b);
        chars17[5] = (char) (chars17[8] ^ 3);
        chars17[4] = (char) (chars17[8] ^ 0x1a);
        chars17[6] = (char) (chars17[7] ^ 0x15);
        chars17[0] = (char) (chars17[5] ^ 5);
        chars17[3] = (char) (chars17[6] ^ 0xc);
        chars17[1] = (char) (chars17[7] ^ 7);
        chars17[2] = (char) (chars17[0] ^ 0x2c);
        chars17[9] = (char) (chars17[1] ^ 1);
        table[17] = new String(chars17).intern();
        char[] chars18 = new char[8];
        chars18[5] = (char) (0x32e7 ^ 0x3293);
        chars18[2] = (char) (chars18[5] ^ 0x26);
        chars18[1] = (char) (chars18[5] ^ 7);
        chars18[7] = (char) (chars18[1] ^ 0x17);
        chars18[4] = (char) (chars18[7] ^ 0xb);
        chars18[6] = (char) (chars18[7] ^ 1);
        chars18[3] = (char) (chars18[4] ^ 0);
        chars18[0] = (char) (chars18[2] ^ 0x3b);
        table[18] = new String(chars18).intern();
        char[] chars19 = new char[8];
        chars19[4] = (char) (0xffffa87e ^ 0xffffa80b);
        chars19[1] = (char) (chars19[4] ^ 0x14);
        chars19[2] = (char) (chars19[1] ^ 0xf);
        chars19[3] = (char) (chars19[2] ^ 9);
        chars19[7] = (char) (chars19[2] ^ 0xb);
        chars19[5] = (char) (chars19[3] ^ 6);
        chars19[0] = (char) (chars19[4] ^ 0x19);
        chars19[6] = (char) (chars19[3] ^ 0);
        table[19] = new String(chars19).intern();
        char[] chars20 = new char[9];
        chars20[5] = (char) (0xdac ^ 0xdcd);
        chars20[4] = (char) (chars20[5] ^ 0x14);
        chars20[1] = (char) (chars20[4] ^ 0x14);
        chars20[7] = (char) (chars20[5] ^ 4);
        chars20[8] = (char) (chars20[7] ^ 0x16);
        chars20[6] = (char) (chars20[5] ^ 6);
        chars20[3] = (char) (chars20[1] ^ 6);
        chars20[0] = (char) (chars20[3] ^ 0xb);
        chars20[2] = (char) (chars20[5] ^ 0xf);
        table[20] = new String(chars20).intern();
        char[] chars21 = new char[14];
        chars21[9] = (char) (0xffffcde8 ^ 0xffffcd8c);
        chars21[6] = (char) (chars21[9] ^ 0x14);
        chars21[2] = (char) (chars21[9] ^ 7);
        chars21[5] = (char) (chars21[9] ^ 0x2d);
        chars21[11] = (char) (chars21[5] ^ 0x2c);
        chars21[8] = (char) (chars21[5] ^ 0x2d);
        chars21[4] = (char) (chars21[9] ^ 8);
        chars21[1] = (char) (chars21[11] ^ 0xa);
        chars21[13] = (char) (chars21[1] ^ 0x1c);
        chars21[10] = (char) (chars21[4] ^ 0x1e);
        chars21[3] = (char) (chars21[2] ^ 2);
        chars21[0] = (char) (chars21[3] ^ 0xd);
        chars21[7] = (char) (chars21[6] ^ 0x31);
        chars21[12] = (char) (chars21[3] ^ 0x12);
        table[21] = new String(chars21).intern();
        char[] chars22 = new char[3];
        // Entry 22 has three chars built as a chain from position 2 to 1 to 0, so each line
        // depends on the one before it.
        chars22[2] = (char) (0x4e80 ^ 0x4ee3);
        chars22[1] = (char) (chars22[2] ^ 2);
        chars22[0] = (char) (chars22[1] ^ 0xc);
        table[22] = new String(chars22).intern();
        char[] chars23 = new char[11];
        chars23[9] = (char) (0xffffd55f ^ 0xffffd530);
        chars23[6] = (char) (chars23[9] ^ 0xe);
        chars23[4] = (char) (chars23[9] ^ 1);
        chars23[8] = (char) (chars23[6] ^ 8);
        chars23[3] = (char) (chars23[8] ^ 0xc);
        chars23[0] = (char) (chars23[8] ^ 6);
        chars23[10] = (char) (chars23[3] ^ 0xb);
        chars23[1] = (char) (chars23[8] ^ 0x1b);
        chars23[5] = (char) (chars23[9] ^ 0x1b);
        chars23[7] = (char) (chars23[8] ^ 0x1d);
        chars23[2] = (char) (chars23[4] ^ 7);
        table[23] = new String(chars23).intern();
        char[] chars24 = new char[6];
        chars24[3] = (char) (0xffff9dc8 ^ 0xffff9da9);
        chars24[4] = (char) (chars24[3] ^ 0xc);
        chars24[1] = (char) (chars24[4] ^ 0x1e);
        chars24[5] = (char) (chars24[3] ^ 4);
        chars24[0] = (char) (chars24[5] ^ 0xa);
        chars24[2] = (char) (chars24[4] ^ 0x23);
        table[24] = new String(chars24).intern();
        char[] chars25 = new char[9];
        chars25[2] = (char) (0xffffe1e3 ^ 0xffffe1b5);
        chars25[3] = (char) (chars25[2] ^ 0x33);
        chars25[6] = (char) (chars25[3] ^ 0xc);
        chars25[4] = (char) (chars25[6] ^ 0x1b);
        chars25[5] = (char) (chars25[4] ^ 1);
        chars25[8] = (char) (chars25[3] ^ 0xb);
        chars25[0] = (char) (chars25[6] ^ 6);
        // Position 1 copies position 5 here, and position 7 copies position 0 on the next line,
        // each through XOR with 0.
        chars25[1] = (char) (chars25[5] ^ 0);
        chars25[7] = (char) (chars25[0] ^ 0);
        table[25] = new String(chars25).intern();
        char[] chars26 = new char[7];
        chars26[2] = (char) (0xffffab76 ^ 0xffffab13);
        chars26[5] = (char) (chars26[2] ^ 4);
        chars26[0] = (char) (chars26[2] ^ 0xa);
        chars26[6] = (char) (chars26[5] ^ 0x18);
        chars26[1] = (char) (chars26[2] ^ 0x13);
        chars26[3] = (char) (chars26[6] ^ 0xb);
        chars26[4] = (char) (chars26[2] ^ 9);
        table[26] = new String(chars26).intern();
        char[] chars27 = new char[8];
        // Entry 27 is seeded at position 0. Position 3 reads position 5 and position 7 reads
        // position 3, so those three lines must keep their relative order.
        chars27[0] = (char) (0x754d ^ 0x753d);
        chars27[2] = (char) (chars27[0] ^ 0x11);
        chars27[5] = (char) (chars27[0] ^ 0x1f);
        chars27[3] = (char) (chars27[5] ^ 0x1b);
        chars27[1] = (char) (chars27[0] ^ 0x1c);
        chars27[4] = (char) (chars27[0] ^ 0x16);
        chars27[6] = (char) (chars27[0] ^ 2);
        chars27[7] = (char) (chars27[3] ^ 0x19);
        table[27] = new String(chars27).intern();
        char[] chars28 = new char[13];
        chars28[6] = (char) (0xffffc634 ^ 0xffffc670);
        chars28[10] = (char) (chars28[6] ^ 0x2d);
        chars28[2] = (char) (chars28[10] ^ 0x1b);
        chars28[3] = (char) (chars28[2] ^ 0x17);
        chars28[1] = (char) (chars28[6] ^ 0x27);
        chars28[4] = (char) (chars28[2] ^ 0x17);
        chars28[9] = (char) (chars28[4] ^ 0x16);
        chars28[12] = (char) (chars28[3] ^ 0x1c);
        chars28[0] = (char) (chars28[6] ^ 0x37);
        chars28[5] = (char) (chars28[9] ^ 0x1d);
        chars28[8] = (char) (chars28[5] ^ 0);
        chars28[11] = (char) (chars28[4] ^ 0x11);
        chars28[7] = (char) (chars28[5] ^ 0xb);
        table[28] = new String(chars28).intern();
        char[] chars29 = new char[12];
        chars29[4] = (char) (0xffffc215 ^ 0xffffc270);
        chars29[3] = (char) (chars29[4] ^ 0);
        chars29[8] = (char) (chars29[4] ^ 6);
        chars29[7] = (char) (chars29[8] ^ 0xc);
        chars29[0] = (char) (chars29[3] ^ 0x16);
        chars29[6] = (char) (chars29[7] ^ 0x23);
        chars29[9] = (char) (chars29[7] ^ 4);
        chars29[11] = (char) (chars29[8] ^ 7);
        chars29[5] = (char) (chars29[4] ^ 0xb);
        chars29[2] = (char) (chars29[8] ^ 0x11);
        chars29[1] = (char) (chars29[6] ^ 0x2f);
        chars29[10] = (char) (chars29[7] ^ 0xa);
        table[29] = new String(chars29).intern();
        char[] chars30 = new char[16];
        chars30[14] = (char) (0x790 ^ 0x7ff);
        chars30[12] = (char) (chars30[14] ^ 0x1b);
        chars30[3] = (char) (chars30[12] ^ 0x11);
        // Position 9 copies the seed at position 14, so entry 30 repeats the seed's char.
        chars30[9] = (char) (chars30[14] ^ 0);
        chars30[6] = (char) (chars30[14] ^ 0x3d);
        chars30[10] = (char) (chars30[9] ^ 3);
        chars30[4] = (char) (chars30[9] ^ 0xa);
        chars30[15] = (char) (chars30[4] ^ 0xb);
        chars30[8] = (char) (chars30[14] ^ 0x1c);
        chars30[5] = (char) (chars30[6] ^ 0x3c);
        chars30[7] = (char) (chars30[8] ^ 0x16);
        chars30[2] = (char) (chars30[10] ^ 0x1e);
        chars30[0] = (char) (chars30[9] ^ 0x1c);
        chars30[1] = (char) (chars30[6] ^ 0x31);
        chars30[13] = (char) (chars30[14] ^ 6);
        chars30[11] = (char) (chars30[8] ^ 6);
        table[30] = new String(chars30).intern();
        char[] chars31 = new char[10];
        chars31[0] = (char) (0xffffe4bb ^ 0xffffe4c8);
        chars31[7] = (char) (chars31[0] ^ 0x1a);
        chars31[8] = (char) (chars31[0] ^ 9);
        chars31[3] = (char) (chars31[0] ^ 0x16);
        chars31[5] = (char) (chars31[0] ^ 0x1d);
        chars31[6] = (char) (chars31[0] ^ 0x20);
        chars31[4] = (char) (chars31[5] ^ 0xb);
        chars31[9] = (char) (chars31[6] ^ 0x36);
        chars31[1] = (char) (chars31[4] ^ 6);
        chars31[2] = (char) (chars31[3] ^ 0x17);
        table[31] = new String(chars31).intern();
        char[] chars32 = new char[8];
        chars32[7] = (char) (0x5626 ^ 0x5642);
        chars32[4] = (char) (chars32[7] ^ 5);
        chars32[0] = (char) (chars32[4] ^ 0x12);
        chars32[2] = (char) (chars32[4] ^ 0x13);
        chars32[5] = (char) (chars32[7] ^ 8);
        chars32[3] = (char) (chars32[2] ^ 0x1b);
        chars32[6] = (char) (chars32[7] ^ 0x2d);
        chars32[1] = (char) (chars32[6] ^ 0x2c);
        table[32] = new String(chars32).intern();
        char[] chars33 = new char[4];
        chars33[1] = (char) (0xffff8249 ^ 0xffff823a);
        // Entry 33 copies position 1 into position 0, so its first two chars are equal.
        chars33[0] = (char) (chars33[1] ^ 0);
        chars33[2] = (char) (chars33[1] ^ 0x1a);
        chars33[3] = (char) (chars33[2] ^ 0xd);
        table[33] = new String(chars33).intern();
        char[] chars34 = new char[10];
        chars34[1] = (char) (0x1c6b ^ 0x1c02);
        chars34[0] = (char) (chars34[1] ^ 0x1d);
        chars34[8] = (char) (chars34[0] ^ 0x11);
        chars34[3] = (char) (chars34[8] ^ 0);
        chars34[2] = (char) (chars34[1] ^ 4);
        chars34[4] = (char) (chars34[0] ^ 0x3b);
        chars34[9] = (char) (chars34[3] ^ 0x11);
        chars34[5] = (char) (chars34[1] ^ 0xf);
        chars34[7] = (char) (chars34[2] ^ 0x1e);
        chars34[6] = (char) (chars34[7] ^ 0x15);
        table[34] = new String(chars34).intern();
        char[] chars35 = new char[8];
        chars35[7] = (char) (0xffffb28d ^ 0xffffb2e8);
        // Entry 35 copies its seed at position 7 into position 3. Positions 4, 2 and 6 then branch
        // from that copy.
        chars35[3] = (char) (chars35[7] ^ 0);
        chars35[4] = (char) (chars35[3] ^ 0x3f);
        chars35[2] = (char) (chars35[3] ^ 8);
        chars35[1] = (char) (chars35[2] ^ 4);
        chars35[5] = (char) (chars35[7] ^ 0xa);
        chars35[6] = (char) (chars35[3] ^ 0xb);
        chars35[0] = (char) (chars35[5] ^ 0x1b);
        table[35] = new String(chars35).intern();
        char[] chars36 = new char[8];
        chars36[3] = (char) (0x1dff ^ 0x1d8e);
        chars36[6] = (char) (chars36[3] ^ 0x38);
        chars36[1] = (char) (chars36[6] ^ 0x27);
        chars36[7] = (char) (chars36[6] ^ 0x2d);
        chars36[0] = (char) (chars36[1] ^ 0x1b);
        // Position 4 copies position 0, and position 2 is derived from that copy, so this line
        // must come before the next one.
        chars36[4] = (char) (chars36[0] ^ 0);
        chars36[2] = (char) (chars36[4] ^ 0x1c);
        chars36[5] = (char) (chars36[2] ^ 0xc);
        table[36] = new String(chars36).intern();
        char[] chars37 = new char[6];
        // Entry 37 derives all five remaining chars directly from the seed at position 4. No line
        // here reads another derived line, so their order among themselves does not matter.
        chars37[4] = (char) (0xffffee69 ^ 0xffffee04);
        chars37[2] = (char) (chars37[4] ^ 0x19);
        chars37[3] = (char) (chars37[4] ^ 4);
        chars37[1] = (char) (chars37[4] ^ 0x1d);
        chars37[0] = (char) (chars37[4] ^ 0x18);
        chars37[5] = (char) (chars37[4] ^ 8);
        table[37] = new String(chars37).intern();
        char[] chars38 = new char[4];
        chars38[1] = (char) (0x4d61 ^ 0x4d08);
        // Entry 38 also derives its other three chars straight from the seed at position 1.
        chars38[0] = (char) (chars38[1] ^ 0x1f);
        chars38[3] = (char) (chars38[1] ^ 0x1e);
        chars38[2] = (char) (chars38[1] ^ 0xc);
        table[38] = new String(chars38).intern();
        char[] chars39 = new char[8];
        chars39[4] = (char) (0x489a ^ 0x48ce);
        chars39[1] = (char) (chars39[4] ^ 0x3d);
        chars39[0] = (char) (chars39[1] ^ 0x1f);
        chars39[7] = (char) (chars39[4] ^ 0x31);
        // Positions 7 and 2 are both position 4 XOR 0x31. Position 3 reads position 2, and
        // position 5 reads position 3, so this line must precede both.
        chars39[2] = (char) (chars39[4] ^ 0x31);
        chars39[3] = (char) (chars39[2] ^ 0x12);
        chars39[6] = (char) (chars39[4] ^ 0x24);
        chars39[5] = (char) (chars39[3] ^ 0xe);
        table[39] = new String(chars39).intern();
        char[] chars40 = new char[3];
        // Entry 40 is one of two three-char entries, along with entry 22. Position 2 comes from
        // position 0, which comes from the seed at position 1.
        chars40[1] = (char) (0x62f6 ^ 0x6286);
        chars40[0] = (char) (chars40[1] ^ 6);
        chars40[2] = (char) (chars40[0] ^ 0x18);
        table[40] = new String(chars40).intern();
        char[] chars41 = new char[4];
        chars41[3] = (char) (0x7fc8 ^ 0x7fa1);
        // Positions 1 and 3 of entry 41 hold the same char, and positions 2 and 0 are chained from
        // that copy.
        chars41[1] = (char) (chars41[3] ^ 0);
        chars41[2] = (char) (chars41[1] ^ 0xf);
        chars41[0] = (char) (chars41[2] ^ 0x11);
        table[41] = new String(chars41).intern();
        // A new array is created on every call, so each superclass constructor call receives its
        // own array, while the String elements are the shared interned instances.
        return table;
    }

    /**
     * Takes 36 parameters and produces 42 slots, the same count as the entries from buildTable.
     * The six extra slots are: the leading -1; the three-char string at slot 7 from decodeSegmentA
     * when bool15 is true and from decodeSegmentB when it is false; Boolean.FALSE at slot 8; a
     * one-element ParamBuilder wrapping str17 at slot 21, right after str17 itself at slot 20; the
     * decodeSegmentC string at slot 25; and the null at slot 28. bool15 is also stored itself at
     * slot 18. informationSources fills the last slot, 42.
     */
    public void submitReport(
            Long int1, String[] str2,
            Long ll3, String str4, Double[] dbl5, String str6, Long ll7, Double[] dbl8, Integer int9,
            String str10, String str11, String str12, String str13, String str14,
            Boolean bool15, Boolean bool16, String str17, String str18, String str19,
            String str20, String str21, Boolean bool22,
            Integer int23, Boolean bool24, String str25, Double dbl26,
            String str27, String str28, Long ll29, String str30, String str31, Long ll32,
            String str33, Boolean bool33, Boolean bool34,
            ParamBuilder informationSources
    ) {
        // Slot order is the payload layout, so inserting, removing or swapping an add shifts every
        // later value. The leading Integer -1 and the Boolean.FALSE in slot eight are constants
        // that no caller can change. bool15 is unboxed by the ternary, so a null bool15 throws
        // NullPointerException before anything is added. Every other Boolean, Long, Integer and
        // Double is passed boxed, so null reaches add unchanged. In the third key expression,
        // subtraction binds tighter than XOR, so it evaluates as (-63 - 1112007003) ^ 0xa80ec4c0,
        // that is, -1112007066 ^ 0xa80ec4c0. The second key sums to 1672672663, which stays below
        // Integer.MAX_VALUE and so does not wrap. The decoded strings are rebuilt and interned on
        // every call, but each key is a compile-time constant, so the result is the same every
        // time. addNull holds a slot open between bool22 and int23 so the values after it keep
        // their positions.
        ParamBuilder payload = new ParamBuilder()
                .add(Integer.valueOf(-1))
                .add(int1)
                .add(str2)
                .add(ll3)
                .add(str4)
                .add(dbl5)
                .add(bool15 ? new String(decodeSegmentA((0x3ffe50e2 ^ 0x5f331fb9) - 9)).intern() : new String(decodeSegmentB(48788813 + 1623883822 + 28)).intern())
                .add(Boolean.FALSE)
                .add(str6)
                .add(ll7)
                .add(dbl8)
                .add(int9)
                .add(str10)
                .add(str11)
                .add(str12)
                .add(str13)
                .add(str14)
                .add(bool15)
                .add(bool16)
                .add(str17)
                .add(new ParamBuilder().add(str17))
                .add(str18)
                .add(str19)
                .add(str20)
                .add(new String(decodeSegmentC(-63 - 1112007003 ^ 0xa80ec4c0)).intern())
                .add(str21)
                .add(bool22)
                .addNull()
                .add(int23)
                .add(bool24)
                .add(str25)
                .add(dbl26)
                .add(str27)
                .add(str28)
                .add(ll29)
                .add(str30)
                .add(str31)
                .add(ll32)
                .add(str33)
                .add(bool33)
                .add(bool34)
                .add(informationSources);
        // Runs only after the whole chain is built, so addEntry receives the complete 42-slot
        // builder. If an earlier step throws, such as unboxing a null bool15, nothing is added for
        // this call.
        addEntry(payload);
    }

    /**
     * Fills three chars from one key. Position 0 is 0x4f2a XOR key narrowed to a char, so only the
     * key's low 16 bits matter. Positions 2 and 1 follow in that order because position 1 reads
     * position 2. A new array is returned on each call, and the caller wraps and interns it.
     */
    private static char[] decodeSegmentA(int key) {
        char[] chars = new char[3];
        chars[0] = (char) (0x4f2a ^ key);
        chars[2] = (char) (chars[0] ^ 0x4e);
        chars[1] = (char) (chars[2] ^ 0x0e);
        return chars;
    }
    /**
     * Has the same shape as decodeSegmentA but is seeded at position 1 from a literal whose upper
     * 16 bits are all ones. The char cast drops those bits along with the key's upper bits, and
     * positions 0 and 2 are both fixed XOR offsets from position 1.
     */
    private static char[] decodeSegmentB(int key) {
        char[] chars = new char[3];
        chars[1] = (char) (0xfffff5e5 ^ key);
        chars[0] = (char) (chars[1] ^ 0x13);
        chars[2] = (char) (chars[1] ^ 0x1f);
        return chars;
    }
    /**
     * Builds seven chars from one key, seeded at position 5. Position 4 reads position 6, so the
     * assignment to 6 must come first, and position 2 copies position 6 through XOR with 0. As in
     * the other two helpers, the char cast keeps only the low 16 bits of the seed XOR.
     */
    private static char[] decodeSegmentC(int key) {
        char[] chars = new char[7];
        chars[5] = (char) (0xffffdacf ^ key);
        chars[1] = (char) (chars[5] ^ 0x07);
        chars[6] = (char) (chars[5] ^ 0x0d);
        chars[0] = (char) (chars[5] ^ 0x28);
        chars[4] = (char) (chars[6] ^ 0x0b);
        chars[3] = (char) (chars[5] ^ 0x1b);
        chars[2] = (char) (chars[6] ^ 0x00);
        return chars;
    }
}
