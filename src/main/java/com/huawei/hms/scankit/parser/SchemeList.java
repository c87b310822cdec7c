/*
 * Builds a fixed list of fourteen strings at construction: an empty string at index 0, then
 * thirteen three-character strings, each assembled from character codes. The order of the add
 * calls sets each entry's index, and the list can still be changed later like any ArrayList.
 */
package com.huawei.hms.scankit.parser;

import java.util.ArrayList;

/**
 * Package-private and final, so it is created and used only within this package.
 */
final class SchemeList extends ArrayList<String> {
    SchemeList() {
        char[] empty = new char[0];
        // intern makes equal strings share one instance.
        add(new String(empty).intern());
        // Each block sets one character from two XORed constants and then derives the other two
        // from it by further XORs, so within a block a character must be set before another is
        // computed from it.
        char[] entry1 = new char[3];
        entry1[1] = (char) (0x4b7 ^ 0x4f4);
        entry1[0] = (char) (entry1[1] ^ 7);
        entry1[2] = (char) (entry1[0] ^ 0x10);
        add(new String(entry1).intern());
        char[] entry2 = new char[3];
        // The high bits of the two sign-extended constants cancel in the XOR, and the char cast
        // keeps only the low 16 bits.
        entry2[1] = (char) (0xffffcdee ^ 0xffffcdaf);
        entry2[0] = (char) (entry2[1] ^ 5);
        entry2[2] = (char) (entry2[1] ^ 5);
        add(new String(entry2).intern());
        char[] entry3 = new char[3];
        entry3[1] = (char) (0x1319 ^ 0x135a);
        entry3[2] = (char) (entry3[1] ^ 0x10);
        entry3[0] = (char) (entry3[1] ^ 7);
        add(new String(entry3).intern());
        char[] entry4 = new char[3];
        entry4[2] = (char) (0x61da ^ 0x6199);
        entry4[1] = (char) (entry4[2] ^ 1);
        entry4[0] = (char) (entry4[1] ^ 6);
        add(new String(entry4).intern());
        char[] entry5 = new char[3];
        entry5[0] = (char) (0x2047 ^ 0x2003);
        entry5[1] = (char) (entry5[0] ^ 6);
        entry5[2] = (char) (entry5[1] ^ 0);
        add(new String(entry5).intern());
        char[] entry6 = new char[3];
        entry6[0] = (char) (0xffffbe00 ^ 0xffffbe44);
        entry6[2] = (char) (entry6[0] ^ 3);
        entry6[1] = (char) (entry6[2] ^ 6);
        add(new String(entry6).intern());
        char[] entry7 = new char[3];
        entry7[2] = (char) (0xffffa2f4 ^ 0xffffa2bd);
        entry7[1] = (char) (entry7[2] ^ 8);
        entry7[0] = (char) (entry7[2] ^ 0xd);
        add(new String(entry7).intern());
        char[] entry8 = new char[3];
        entry8[2] = (char) (0xffff8da2 ^ 0xffff8de8);
        entry8[0] = (char) (entry8[2] ^ 0xe);
        entry8[1] = (char) (entry8[0] ^ 5);
        add(new String(entry8).intern());
        char[] entry9 = new char[3];
        entry9[1] = (char) (0x8cc ^ 0x88d);
        entry9[2] = (char) (entry9[1] ^ 0xa);
        entry9[0] = (char) (entry9[1] ^ 5);
        add(new String(entry9).intern());
        char[] entry10 = new char[3];
        entry10[1] = (char) (0x2e3b ^ 0x2e7a);
        entry10[2] = (char) (entry10[1] ^ 0x10);
        entry10[0] = (char) (entry10[2] ^ 0x15);
        add(new String(entry10).intern());
        char[] entry11 = new char[3];
        entry11[2] = (char) (0xffff80a7 ^ 0xffff80e0);
        entry11[0] = (char) (entry11[2] ^ 3);
        entry11[1] = (char) (entry11[2] ^ 4);
        add(new String(entry11).intern());
        char[] entry12 = new char[3];
        entry12[2] = (char) (0xffffea3c ^ 0xffffea78);
        entry12[0] = (char) (entry12[2] ^ 0);
        entry12[1] = (char) (entry12[2] ^ 6);
        add(new String(entry12).intern());
        char[] entry13 = new char[3];
        entry13[2] = (char) (0xffffccdf ^ 0xffffcc9e);
        entry13[0] = (char) (entry13[2] ^ 5);
        entry13[1] = (char) (entry13[2] ^ 3);
        // Last of the thirteen three-character entries, at index 13.
        add(new String(entry13).intern());
    }
}
