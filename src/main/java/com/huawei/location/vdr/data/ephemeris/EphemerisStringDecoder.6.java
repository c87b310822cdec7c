package com.huawei.location.vdr.data.ephemeris;

// Private helpers that each build a char table from an integer key by chaining XOR operations
// over earlier entries.
public class EphemerisStringDecoder {

    private EphemerisParser helper = new EphemerisParser();

    /**
     * Only the first entry reads the key, and every later entry is XORed from an entry already set
     * above it. Statements can move only if each one still comes after the entry it reads;
     * otherwise it reads the default '\0' and every entry derived from it changes.
     */
    private char[] decodeTableT(int t) {
        char[] t2 = new char[58];
        int seed = t;
        // The (char) cast keeps only the low 16 bits of the XOR, so keys that differ by a multiple
        // of 65536 build the same table. For example, seeds 0 and 65536 give the same t2[22] and
        // therefore the same whole table.
        t2[22] = (char) (-6949 ^ seed);
        // Each derived entry equals the key-based entry XOR a fixed constant. Changing the key
        // therefore flips the same bits in every entry: keys k and k ^ 1 give tables that differ
        // only in the lowest bit of each char.
        t2[56] = (char) (t2[22] ^ 27);
        t2[11] = (char) (t2[22] ^ 7);
        t2[51] = (char) (t2[56] ^ 27);
        t2[3] = (char) (t2[51] ^ 12);
        t2[50] = (char) (t2[3] ^ 23);
        t2[43] = (char) (t2[56] ^ 82);
        t2[35] = (char) (t2[3] ^ 23);
        t2[26] = (char) (t2[3] ^ 9);
        t2[13] = (char) (t2[35] ^ 17);
        t2[1] = (char) (t2[22] ^ 25);
        // XOR with 0 copies the entry, so t2[27] always equals t2[22].
        t2[27] = (char) (t2[22] ^ 0);
        t2[24] = (char) (t2[43] ^ 86);
        t2[9] = (char) (t2[22] ^ 73);
        t2[34] = (char) (t2[3] ^ 16);
        t2[39] = (char) (t2[51] ^ 4);
        t2[20] = (char) (t2[51] ^ 26);
        t2[41] = (char) (t2[9] ^ 84);
        t2[28] = (char) (t2[50] ^ 22);
        t2[19] = (char) (t2[24] ^ 31);
        t2[14] = (char) (t2[1] ^ 28);
        t2[15] = (char) (t2[13] ^ 12);
        t2[8] = (char) (t2[11] ^ 29);
        t2[47] = (char) (t2[11] ^ 11);
        t2[12] = (char) (t2[11] ^ 78);
        t2[31] = (char) (t2[9] ^ 82);
        t2[32] = (char) (t2[22] ^ 12);
        t2[16] = (char) (t2[9] ^ 85);
        t2[5] = (char) (t2[11] ^ 11);
        t2[23] = (char) (t2[20] ^ 29);
        t2[37] = (char) (t2[12] ^ 0);
        t2[54] = (char) (t2[26] ^ 4);
        t2[40] = (char) (t2[26] ^ 28);
        t2[45] = (char) (t2[54] ^ 24);
        t2[48] = (char) (t2[26] ^ 1);
        t2[52] = (char) (t2[54] ^ 27);
        t2[18] = (char) (t2[52] ^ 83);
        t2[17] = (char) (t2[34] ^ 17);
        t2[36] = (char) (t2[47] ^ 11);
        t2[29] = (char) (t2[27] ^ 69);
        // t2[21] always equals t2[18], since the XOR is with 0.
        t2[21] = (char) (t2[18] ^ 0);
        t2[53] = (char) (t2[13] ^ 67);
        t2[55] = (char) (t2[39] ^ 8);
        t2[42] = (char) (t2[35] ^ 11);
        t2[38] = (char) (t2[27] ^ 12);
        t2[49] = (char) (t2[8] ^ 22);
        t2[33] = (char) (t2[23] ^ 26);
        t2[7] = (char) (t2[53] ^ 73);
        t2[4] = (char) (t2[56] ^ 31);
        t2[6] = (char) (t2[48] ^ 31);
        t2[2] = (char) (t2[39] ^ 5);
        t2[25] = (char) (t2[5] ^ 4);
        t2[57] = (char) (t2[39] ^ 8);
        t2[46] = (char) (t2[54] ^ 0);
        t2[30] = (char) (t2[38] ^ 69);
        t2[0] = (char) (t2[34] ^ 16);
        t2[10] = (char) (t2[28] ^ 13);
        t2[44] = (char) (t2[25] ^ 4);
        return t2;
    }

    /**
     * All 16 slots are written exactly once, so none is left as '\0'. u2[3] and u2[12] are both
     * u2[0] ^ 21 and are always equal.
     */
    private char[] decodeTableU(int u) {
        char[] u2 = new char[16];
        int seed = u;
        u2[15] = (char) (55350 ^ seed);
        u2[0] = (char) (u2[15] ^ 9);
        u2[3] = (char) (u2[0] ^ 21);
        u2[12] = (char) (u2[0] ^ 21);
        u2[7] = (char) (u2[3] ^ 87);
        u2[13] = (char) (u2[3] ^ 18);
        // u2[11] always equals u2[7], and u2[14] below always equals u2[4].
        u2[11] = (char) (u2[7] ^ 0);
        u2[6] = (char) (u2[15] ^ 5);
        u2[8] = (char) (u2[7] ^ 79);
        u2[2] = (char) (u2[13] ^ 17);
        u2[10] = (char) (u2[2] ^ 17);
        u2[4] = (char) (u2[7] ^ 69);
        u2[1] = (char) (u2[6] ^ 11);
        u2[5] = (char) (u2[8] ^ 10);
        u2[9] = (char) (u2[1] ^ 11);
        u2[14] = (char) (u2[4] ^ 0);
        return u2;
    }

    /**
     * All 10 slots are written once. v2[2] copies v2[5], and v2[1] XORs v2[2] with 14 twice, so
     * v2[1], v2[2] and v2[5] always hold the same char.
     */
    private char[] decodeTableV(int v) {
        char[] v2 = new char[10];
        int seed = v;
        v2[5] = (char) (55114 ^ seed);
        v2[2] = (char) (v2[5] ^ 0);
        v2[3] = (char) (v2[2] ^ 14);
        v2[1] = (char) (v2[3] ^ 14);
        v2[4] = (char) (v2[3] ^ 56);
        v2[6] = (char) (v2[1] ^ 6);
        v2[8] = (char) (v2[5] ^ 11);
        v2[7] = (char) (v2[2] ^ 10);
        v2[9] = (char) (v2[2] ^ 1);
        v2[0] = (char) (v2[7] ^ 24);
        return v2;
    }

    private char[] decodeTableW(int w) {
        char[] w2 = new char[15];
        int seed = w;
        w2[8] = (char) (41508 ^ seed);
        w2[7] = (char) (w2[8] ^ 83);
        w2[14] = (char) (w2[7] ^ 0);
        w2[5] = (char) (w2[8] ^ 5);
        w2[4] = (char) (w2[7] ^ 65);
        w2[2] = (char) (w2[14] ^ 83);
        w2[3] = (char) (w2[5] ^ 56);
        w2[0] = (char) (w2[8] ^ 20);
        w2[10] = (char) (w2[14] ^ 90);
        w2[9] = (char) (w2[2] ^ 26);
        w2[12] = (char) (w2[2] ^ 83);
        w2[13] = (char) (w2[14] ^ 29);
        w2[11] = (char) (w2[7] ^ 69);
        w2[6] = (char) (w2[2] ^ 0);
        w2[1] = (char) (w2[7] ^ 80);
        return w2;
    }

    /**
     * Both later entries read x2[0], so the key alone fixes all three chars.
     */
    private char[] decodeTableX(int x) {
        char[] x2 = new char[3];
        int seed = x;
        x2[0] = (char) (60367 ^ seed);
        x2[1] = (char) (x2[0] ^ 27);
        x2[2] = (char) (x2[0] ^ 17);
        return x2;
    }

    /**
     * y2[1] and y2[27] are XORs of y2[13] with 0, so all three are always equal.
     */
    private char[] decodeTableY(int y) {
        char[] y2 = new char[34];
        int seed = y;
        y2[13] = (char) (7356 ^ seed);
        y2[11] = (char) (y2[13] ^ 29);
        y2[23] = (char) (y2[11] ^ 28);
        y2[20] = (char) (y2[13] ^ 27);
        y2[5] = (char) (y2[23] ^ 30);
        y2[1] = (char) (y2[13] ^ 0);
        y2[27] = (char) (y2[13] ^ 0);
        y2[31] = (char) (y2[11] ^ 27);
        y2[10] = (char) (y2[5] ^ 53);
        y2[29] = (char) (y2[5] ^ 21);
        y2[33] = (char) (y2[27] ^ 79);
        y2[16] = (char) (y2[20] ^ 12);
        y2[19] = (char) (y2[33] ^ 80);
        y2[4] = (char) (y2[1] ^ 27);
        y2[15] = (char) (y2[1] ^ 42);
        y2[22] = (char) (y2[33] ^ 79);
        y2[30] = (char) (y2[23] ^ 78);
        y2[9] = (char) (y2[16] ^ 22);
        y2[12] = (char) (y2[19] ^ 2);
        y2[32] = (char) (y2[4] ^ 7);
        y2[24] = (char) (y2[31] ^ 83);
        y2[26] = (char) (y2[5] ^ 19);
        y2[2] = (char) (y2[16] ^ 48);
        y2[3] = (char) (y2[33] ^ 84);
        y2[0] = (char) (y2[27] ^ 11);
        y2[6] = (char) (y2[19] ^ 92);
        y2[25] = (char) (y2[24] ^ 26);
        y2[28] = (char) (y2[5] ^ 20);
        y2[7] = (char) (y2[5] ^ 80);
        y2[14] = (char) (y2[20] ^ 6);
        y2[21] = (char) (y2[33] ^ 73);
        y2[8] = (char) (y2[14] ^ 61);
        y2[18] = (char) (y2[2] ^ 45);
        y2[17] = (char) (y2[3] ^ 23);
        return y2;
    }

    /**
     * With a 2-char table, z2[1] is always z2[0] with the bits of 81 flipped, whatever the key.
     */
    private char[] decodeTableZ(int z) {
        char[] z2 = new char[2];
        int seed = z;
        z2[0] = (char) (8255 ^ seed);
        z2[1] = (char) (z2[0] ^ 81);
        return z2;
    }

    /**
     * All 4 slots are written once, and every entry traces back to a2[3].
     */
    private char[] decodeTableA(int a) {
        char[] a2 = new char[4];
        int seed = a;
        a2[3] = (char) (35069 ^ seed);
        a2[2] = (char) (a2[3] ^ 13);
        a2[0] = (char) (a2[2] ^ 26);
        a2[1] = (char) (a2[2] ^ 31);
        return a2;
    }

    /**
     * Every entry traces back to table[2]. table[19] and table[7] are both table[20] ^ 1 and are
     * always equal.
     */
    private char[] decodeTableAa(int key) {
        char[] table = new char[21];
        int seed = key;
        table[2] = (char) (24314 ^ seed);
        table[8] = (char) (table[2] ^ 1);
        table[17] = (char) (table[8] ^ 26);
        table[20] = (char) (table[17] ^ 13);
        table[6] = (char) (table[20] ^ 22);
        table[5] = (char) (table[17] ^ 73);
        table[19] = (char) (table[20] ^ 1);
        table[14] = (char) (table[8] ^ 83);
        table[12] = (char) (table[19] ^ 22);
        table[7] = (char) (table[20] ^ 1);
        table[0] = (char) (table[5] ^ 80);
        table[1] = (char) (table[6] ^ 19);
        table[11] = (char) (table[0] ^ 30);
        table[15] = (char) (table[0] ^ 22);
        table[9] = (char) (table[17] ^ 25);
        table[16] = (char) (table[14] ^ 65);
        table[10] = (char) (table[12] ^ 28);
        table[18] = (char) (table[6] ^ 30);
        table[13] = (char) (table[8] ^ 22);
        table[3] = (char) (table[15] ^ 21);
        table[4] = (char) (table[5] ^ 69);
        return table;
    }

    /**
     * All 7 slots are written once. table[0] reads table[2], so table[2] must be assigned first.
     */
    private char[] decodeTableAb(int key) {
        char[] table = new char[7];
        int seed = key;
        table[4] = (char) (3571 ^ seed);
        table[5] = (char) (table[4] ^ 26);
        table[6] = (char) (table[5] ^ 7);
        table[1] = (char) (table[4] ^ 6);
        table[2] = (char) (table[5] ^ 29);
        table[3] = (char) (table[5] ^ 63);
        table[0] = (char) (table[2] ^ 7);
        return table;
    }

    /**
     * All 5 slots are written once, and table[3] and table[2] both read table[1].
     */
    private char[] decodeTableAc(int key) {
        char[] table = new char[5];
        int seed = key;
        table[0] = (char) (8857 ^ seed);
        table[1] = (char) (table[0] ^ 6);
        table[4] = (char) (table[0] ^ 18);
        table[3] = (char) (table[1] ^ 20);
        table[2] = (char) (table[1] ^ 9);
        return table;
    }

    /**
     * l2[0] is l2[9] ^ 15, and l2[9] is l2[2] ^ 15, so l2[0] always equals l2[2]. l2[13] is l2[9]
     * ^ 15 as well and matches them too.
     */
    private char[] decodeTableAd(int l) {
        char[] l2 = new char[15];
        int seed = l;
        l2[2] = (char) (4334 ^ seed);
        l2[9] = (char) (l2[2] ^ 15);
        l2[3] = (char) (l2[2] ^ 44);
        l2[0] = (char) (l2[9] ^ 15);
        l2[14] = (char) (l2[9] ^ 5);
        l2[1] = (char) (l2[0] ^ 1);
        l2[10] = (char) (l2[0] ^ 29);
        l2[6] = (char) (l2[0] ^ 15);
        l2[12] = (char) (l2[1] ^ 38);
        l2[7] = (char) (l2[6] ^ 5);
        l2[13] = (char) (l2[9] ^ 15);
        l2[4] = (char) (l2[2] ^ 28);
        l2[8] = (char) (l2[4] ^ 17);
        l2[11] = (char) (l2[0] ^ 26);
        l2[5] = (char) (l2[14] ^ 11);
        return l2;
    }

    /**
     * l2[2] copies l2[1] through an XOR with 0, so the two are always equal.
     */
    private char[] decodeTableAe(int l) {
        char[] l2 = new char[20];
        int seed = l;
        l2[5] = (char) (44643 ^ seed);
        l2[15] = (char) (l2[5] ^ 75);
        l2[17] = (char) (l2[5] ^ 64);
        l2[18] = (char) (l2[15] ^ 15);
        l2[11] = (char) (l2[17] ^ 92);
        l2[1] = (char) (l2[15] ^ 91);
        l2[16] = (char) (l2[18] ^ 17);
        l2[9] = (char) (l2[11] ^ 27);
        l2[12] = (char) (l2[1] ^ 3);
        l2[13] = (char) (l2[15] ^ 88);
        l2[10] = (char) (l2[13] ^ 34);
        l2[2] = (char) (l2[1] ^ 0);
        l2[8] = (char) (l2[18] ^ 84);
        l2[4] = (char) (l2[8] ^ 43);
        l2[14] = (char) (l2[13] ^ 70);
        l2[6] = (char) (l2[12] ^ 11);
        l2[19] = (char) (l2[15] ^ 12);
        l2[7] = (char) (l2[11] ^ 11);
        l2[3] = (char) (l2[14] ^ 75);
        l2[0] = (char) (l2[2] ^ 18);
        return l2;
    }

    /**
     * Several pairs here always match: l2[31]/l2[35], l2[20]/l2[52], l2[3]/l2[0], l2[44]/l2[47],
     * l2[25]/l2[19], l2[6]/l2[56] and l2[57]/l2[22]. Each pair is either the same expression or an
     * XOR with 0.
     */
    private char[] decodeTableAf(int l) {
        char[] l2 = new char[58];
        int seed = l;
        l2[35] = (char) (45009 ^ seed);
        l2[31] = (char) (l2[35] ^ 0);
        l2[33] = (char) (l2[31] ^ 6);
        l2[0] = (char) (l2[31] ^ 23);
        l2[49] = (char) (l2[35] ^ 23);
        l2[2] = (char) (l2[31] ^ 26);
        l2[29] = (char) (l2[31] ^ 94);
        l2[1] = (char) (l2[35] ^ 2);
        l2[11] = (char) (l2[0] ^ 11);
        l2[17] = (char) (l2[35] ^ 22);
        l2[30] = (char) (l2[33] ^ 84);
        l2[15] = (char) (l2[49] ^ 10);
        l2[32] = (char) (l2[17] ^ 1);
        l2[51] = (char) (l2[0] ^ 12);
        l2[48] = (char) (l2[1] ^ 29);
        l2[23] = (char) (l2[11] ^ 22);
        l2[7] = (char) (l2[35] ^ 27);
        l2[34] = (char) (l2[30] ^ 85);
        l2[13] = (char) (l2[7] ^ 10);
        l2[50] = (char) (l2[1] ^ 2);
        l2[45] = (char) (l2[48] ^ 29);
        l2[26] = (char) (l2[33] ^ 6);
        l2[52] = (char) (l2[33] ^ 7);
        l2[57] = (char) (l2[48] ^ 8);
        l2[20] = (char) (l2[52] ^ 0);
        l2[40] = (char) (l2[7] ^ 25);
        l2[24] = (char) (l2[33] ^ 4);
        l2[55] = (char) (l2[11] ^ 11);
        l2[38] = (char) (l2[33] ^ 17);
        l2[12] = (char) (l2[2] ^ 72);
        l2[53] = (char) (l2[52] ^ 83);
        l2[27] = (char) (l2[20] ^ 22);
        l2[14] = (char) (l2[55] ^ 9);
        l2[28] = (char) (l2[49] ^ 1);
        l2[18] = (char) (l2[34] ^ 85);
        l2[43] = (char) (l2[51] ^ 73);
        l2[19] = (char) (l2[50] ^ 27);
        l2[42] = (char) (l2[7] ^ 16);
        l2[39] = (char) (l2[1] ^ 29);
        l2[21] = (char) (l2[20] ^ 83);
        l2[4] = (char) (l2[18] ^ 77);
        l2[36] = (char) (l2[45] ^ 30);
        l2[6] = (char) (l2[19] ^ 27);
        l2[25] = (char) (l2[19] ^ 0);
        l2[47] = (char) (l2[26] ^ 23);
        l2[54] = (char) (l2[28] ^ 12);
        l2[41] = (char) (l2[14] ^ 24);
        l2[9] = (char) (l2[42] ^ 89);
        l2[44] = (char) (l2[47] ^ 0);
        l2[3] = (char) (l2[0] ^ 0);
        l2[8] = (char) (l2[47] ^ 22);
        l2[5] = (char) (l2[30] ^ 69);
        l2[16] = (char) (l2[30] ^ 85);
        l2[46] = (char) (l2[52] ^ 27);
        l2[56] = (char) (l2[19] ^ 27);
        l2[10] = (char) (l2[33] ^ 29);
        l2[37] = (char) (l2[19] ^ 73);
        l2[22] = (char) (l2[48] ^ 8);
        return l2;
    }

    /**
     * l2[23] and l2[42] are the same expression, as are l2[49] and l2[47], so each pair always
     * matches. l2[29] copies l2[13], and l2[19] copies l2[28].
     */
    private char[] decodeTableAg(int l) {
        char[] l2 = new char[50];
        int seed = l;
        l2[10] = (char) (50390 ^ seed);
        l2[30] = (char) (l2[10] ^ 4);
        l2[5] = (char) (l2[30] ^ 10);
        l2[12] = (char) (l2[5] ^ 4);
        l2[38] = (char) (l2[12] ^ 3);
        l2[2] = (char) (l2[38] ^ 31);
        l2[31] = (char) (l2[2] ^ 26);
        l2[33] = (char) (l2[12] ^ 31);
        l2[16] = (char) (l2[38] ^ 6);
        l2[35] = (char) (l2[30] ^ 69);
        l2[44] = (char) (l2[2] ^ 4);
        l2[4] = (char) (l2[35] ^ 76);
        l2[26] = (char) (l2[38] ^ 29);
        l2[9] = (char) (l2[16] ^ 26);
        l2[23] = (char) (l2[35] ^ 82);
        l2[42] = (char) (l2[35] ^ 82);
        l2[48] = (char) (l2[31] ^ 31);
        l2[49] = (char) (l2[16] ^ 11);
        l2[32] = (char) (l2[26] ^ 5);
        l2[37] = (char) (l2[12] ^ 27);
        l2[6] = (char) (l2[26] ^ 20);
        l2[11] = (char) (l2[32] ^ 3);
        l2[21] = (char) (l2[44] ^ 95);
        l2[39] = (char) (l2[11] ^ 22);
        l2[46] = (char) (l2[9] ^ 28);
        l2[41] = (char) (l2[48] ^ 23);
        l2[28] = (char) (l2[23] ^ 28);
        l2[3] = (char) (l2[10] ^ 15);
        l2[43] = (char) (l2[9] ^ 29);
        l2[8] = (char) (l2[38] ^ 72);
        l2[18] = (char) (l2[49] ^ 12);
        l2[22] = (char) (l2[41] ^ 69);
        l2[34] = (char) (l2[35] ^ 89);
        l2[14] = (char) (l2[3] ^ 28);
        l2[7] = (char) (l2[38] ^ 12);
        l2[47] = (char) (l2[16] ^ 11);
        l2[40] = (char) (l2[43] ^ 4);
        l2[15] = (char) (l2[34] ^ 12);
        l2[13] = (char) (l2[26] ^ 85);
        l2[24] = (char) (l2[38] ^ 13);
        l2[36] = (char) (l2[6] ^ 4);
        l2[27] = (char) (l2[24] ^ 23);
        l2[45] = (char) (l2[43] ^ 73);
        l2[29] = (char) (l2[13] ^ 0);
        l2[1] = (char) (l2[27] ^ 29);
        l2[19] = (char) (l2[28] ^ 0);
        l2[0] = (char) (l2[9] ^ 16);
        l2[17] = (char) (l2[46] ^ 6);
        l2[20] = (char) (l2[5] ^ 8);
        l2[25] = (char) (l2[34] ^ 13);
        return l2;
    }

    /**
     * l2[3] copies l2[6], so both always hold the key-based char. l2[1] is l2[7] ^ 78, and l2[7]
     * is l2[3] ^ 78, so l2[1] equals l2[6] as well.
     */
    private char[] decodeTableAh(int l) {
        char[] l2 = new char[17];
        int seed = l;
        l2[6] = (char) (37501 ^ seed);
        l2[3] = (char) (l2[6] ^ 0);
        l2[15] = (char) (l2[6] ^ 1);
        l2[7] = (char) (l2[3] ^ 78);
        l2[0] = (char) (l2[15] ^ 26);
        l2[16] = (char) (l2[15] ^ 1);
        l2[12] = (char) (l2[3] ^ 30);
        l2[14] = (char) (l2[6] ^ 7);
        l2[13] = (char) (l2[14] ^ 29);
        l2[4] = (char) (l2[12] ^ 31);
        l2[9] = (char) (l2[7] ^ 88);
        l2[1] = (char) (l2[7] ^ 78);
        l2[11] = (char) (l2[0] ^ 16);
        l2[2] = (char) (l2[16] ^ 5);
        l2[5] = (char) (l2[7] ^ 87);
        l2[10] = (char) (l2[3] ^ 13);
        l2[8] = (char) (l2[16] ^ 11);
        return l2;
    }
}
