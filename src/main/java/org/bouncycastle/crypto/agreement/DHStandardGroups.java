package org.bouncycastle.crypto.agreement;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.util.encoders.Hex;

/**
 * Holds Diffie-Hellman parameter sets that are built once, while the class initializes, from
 * character tables. Every set is made by c, so each uses generator 2 and takes p >> 1 as q. The
 * class keeps no instance state, and every public field is a final reference that is fixed before
 * any other code can read it.
 */
public class DHStandardGroups
{
    /**
     * This is the one generator shared by every group. BigInteger values are immutable, so handing
     * this same instance to every DHParameters cannot let one group change another's generator.
     */
    private static final BigInteger a = BigInteger.valueOf(2L);
    /**
     * Set once in the static block from the 192-slot table, through b(String), so its length
     * argument is 0. The fields o and q later hold this same object, not a copy.
     */
    public static final DHParameters b;
    /**
     * Set once in the static block from the 256-slot table, through b(String), so its length
     * argument is also 0. The fields p and r later hold this same object.
     */
    public static final DHParameters c;
    /**
     * Built from the 384-slot table with the literal length 200. No int field is involved, unlike
     * every later group made by c.
     */
    public static final DHParameters d;
    /**
     * Holds 225, the larger of Math.max(225, 224). It is a blank final with a method-call value,
     * so it is not a compile-time constant. It gets its value inside the static block and must be
     * assigned before f reads it.
     */
    private static final int e;
    /**
     * Built from the first 512-slot table, with e (225) as its length argument.
     */
    public static final DHParameters f;
    /**
     * Holds 275, from Math.max(275, 256). It is assigned just before h is built and is read only
     * there.
     */
    private static final int g;
    /**
     * Built from the char array that groupEChars returns, with g (275) as its length argument.
     */
    public static final DHParameters h;
    /**
     * Holds 325, from Math.max(325, 304). It is assigned before j is built.
     */
    private static final int i;
    /**
     * Built from the char array that groupFChars returns, with i (325) as its length argument.
     */
    public static final DHParameters j;
    /**
     * Holds 375, from Math.max(375, 352). It is assigned before l is built.
     */
    private static final int k;
    /**
     * Built from the char array that groupGChars returns, with k (375) as its length argument.
     */
    public static final DHParameters l;
    /**
     * Holds 400. Both arguments to Math.max are 400, so the result does not depend on which one is
     * returned.
     */
    private static final int m;
    /**
     * Built from the char array that groupHChars returns, with m (400) as its length argument.
     */
    public static final DHParameters n;
    /**
     * Holds the same reference as b, so o == b is true after initialization. Anything done to the
     * object through one field is seen through the other.
     */
    public static final DHParameters o;
    /**
     * Holds the same reference as c, so p == c is true after initialization.
     */
    public static final DHParameters p;
    /**
     * Copied from o, so it is the same object as b. It must be assigned after o, or it would read
     * o before o has a value.
     */
    public static final DHParameters q;
    /**
     * Copied from p, so it is the same object as c. It must be assigned after p.
     */
    public static final DHParameters r;
    /**
     * Holds 225, the same value as e, but it is kept in a separate field that only the build of t
     * reads.
     */
    private static final int s;
    /**
     * Built from the second 512-slot table, with s (225) as its length argument. Table size and
     * length match f, but the table is filled separately.
     */
    public static final DHParameters t;
    /**
     * Holds 275, the same value as g, and is read only by the build of v.
     */
    private static final int u;
    /**
     * Built from the char array that groupJChars returns, with u (275) as its length argument.
     */
    public static final DHParameters v;
    /**
     * Holds 325, the same value as i, and is read only by the build of x.
     */
    private static final int w;
    /**
     * Built from the char array that groupKChars returns, with w (325) as its length argument.
     */
    public static final DHParameters x;
    /**
     * Holds 375, the same value as k, and is read only by the build of z.
     */
    private static final int y;
    /**
     * Built from the char array that groupLChars returns, with y (375) as its length argument.
     */
    public static final DHParameters z;
    /**
     * Holds 400, the same value as m, and is read only by the build of B.
     */
    private static final int A;
    /**
     * Built from the char array that groupMChars returns, with A (400) as its length argument. It
     * is the last field set by the static block.
     */
    public static final DHParameters B;

    // Each prime is assembled from a character table at class load and handed to b or c.
    static
    {
        // This block runs once, during class initialization, and the JVM holds its class-init lock
        // meanwhile. No other thread can see a half-filled field. If any step throws,
        // initialization fails with ExceptionInInitializerError, and later uses of the class fail
        // with NoClassDefFoundError. The 192-slot table is filled one slot at a time. Every slot
        // after the seed is the XOR of an already written slot and a small constant.
        char[] bChars = new char[192];
        // This seed is the only slot computed from literals alone, and every other slot in this
        // table derives from it through a chain of XORs. The (char) cast keeps the low 16 bits,
        // and both operands share the same high half, so the high halves cancel. Changing either
        // literal changes every character in the table.
        bChars[115] = (char) (0xffffc33e ^ 0xffffc37c);
        bChars[54] = (char) (bChars[115] ^ 0x72);
        bChars[20] = (char) (bChars[54] ^ 0x74);
        // Every mask in this table is below 0x80, so each XOR changes only bits 0 to 6. Bits 7 to
        // 15 of every slot therefore match the seed's.
        bChars[126] = (char) (bChars[115] ^ 0x71);
        bChars[113] = (char) (bChars[20] ^ 0x74);
        bChars[40] = (char) (bChars[115] ^ 0x7a);
        bChars[95] = (char) (bChars[54] ^ 0x74);
        bChars[8] = (char) (bChars[95] ^ 2);
        bChars[77] = (char) (bChars[95] ^ 6);
        // XOR with 0 copies the source slot unchanged. Wherever two positions hold the same
        // character, the table gets it this way instead of computing it twice.
        bChars[42] = (char) (bChars[95] ^ 0);
        bChars[49] = (char) (bChars[54] ^ 9);
        bChars[39] = (char) (bChars[54] ^ 0x72);
        // This slot reads only the seed, so it could move anywhere below the seed line. Slots that
        // read this one still have to come after it.
        bChars[128] = (char) (bChars[115] ^ 0x76);
        bChars[19] = (char) (bChars[39] ^ 4);
        bChars[171] = (char) (bChars[39] ^ 3);
        bChars[64] = (char) (bChars[40] ^ 8);
        // This is another copy by XOR with 0. Slot 142 ends up equal to slot 128 and must stay
        // below the line that writes slot 128.
        bChars[142] = (char) (bChars[128] ^ 0);
        bChars[148] = (char) (bChars[20] ^ 6);
        bChars[165] = (char) (bChars[128] ^ 6);
        bChars[136] = (char) (bChars[128] ^ 2);
        bChars[170] = (char) (bChars[40] ^ 0xb);
        bChars[69] = (char) (bChars[40] ^ 0x7d);
        bChars[110] = (char) (bChars[165] ^ 3);
        bChars[16] = (char) (bChars[40] ^ 0x7b);
        bChars[107] = (char) (bChars[165] ^ 0x73);
        bChars[31] = (char) (bChars[69] ^ 0x71);
        bChars[9] = (char) (bChars[42] ^ 2);
        bChars[94] = (char) (bChars[170] ^ 0x77);
        bChars[53] = (char) (bChars[136] ^ 0x73);
        bChars[28] = (char) (bChars[77] ^ 1);
        bChars[56] = (char) (bChars[171] ^ 0x79);
        bChars[158] = (char) (bChars[170] ^ 0x70);
        bChars[186] = (char) (bChars[39] ^ 4);
        bChars[13] = (char) (bChars[56] ^ 0x7e);
        bChars[23] = (char) (bChars[19] ^ 0x74);
        bChars[160] = (char) (bChars[69] ^ 3);
        bChars[134] = (char) (bChars[8] ^ 0x70);
        bChars[122] = (char) (bChars[54] ^ 5);
        bChars[5] = (char) (bChars[16] ^ 5);
        bChars[161] = (char) (bChars[148] ^ 0x76);
        bChars[159] = (char) (bChars[142] ^ 2);
        bChars[60] = (char) (bChars[5] ^ 5);
        bChars[24] = (char) (bChars[42] ^ 0x76);
        bChars[172] = (char) (bChars[23] ^ 1);
        bChars[99] = (char) (bChars[171] ^ 0x74);
        bChars[33] = (char) (bChars[56] ^ 0xc);
        bChars[152] = (char) (bChars[134] ^ 0);
        bChars[144] = (char) (bChars[20] ^ 1);
        bChars[0] = (char) (bChars[110] ^ 0x77);
        bChars[84] = (char) (bChars[107] ^ 0x71);
        bChars[163] = (char) (bChars[16] ^ 0);
        bChars[114] = (char) (bChars[161] ^ 6);
        bChars[98] = (char) (bChars[33] ^ 0xd);
        bChars[30] = (char) (bChars[160] ^ 0x75);
        bChars[72] = (char) (bChars[98] ^ 0xa);
        bChars[168] = (char) (bChars[56] ^ 0x79);
        bChars[43] = (char) (bChars[9] ^ 5);
        bChars[135] = (char) (bChars[160] ^ 2);
        bChars[6] = (char) (bChars[148] ^ 4);
        bChars[73] = (char) (bChars[165] ^ 0x70);
        bChars[167] = (char) (bChars[128] ^ 0xd);
        bChars[149] = (char) (bChars[54] ^ 5);
        bChars[44] = (char) (bChars[135] ^ 0x75);
        bChars[70] = (char) (bChars[172] ^ 0x72);
        bChars[46] = (char) (bChars[23] ^ 0x76);
        bChars[179] = (char) (bChars[122] ^ 0x73);
        bChars[29] = (char) (bChars[73] ^ 0x70);
        bChars[14] = (char) (bChars[46] ^ 2);
        bChars[102] = (char) (bChars[30] ^ 0x71);
        bChars[86] = (char) (bChars[20] ^ 0x73);
        bChars[164] = (char) (bChars[69] ^ 0x71);
        bChars[150] = (char) (bChars[163] ^ 0x74);
        bChars[91] = (char) (bChars[179] ^ 0x72);
        bChars[15] = (char) (bChars[20] ^ 2);
        bChars[63] = (char) (bChars[152] ^ 2);
        bChars[87] = (char) (bChars[134] ^ 0xf);
        bChars[79] = (char) (bChars[84] ^ 2);
        bChars[129] = (char) (bChars[142] ^ 0x72);
        bChars[123] = (char) (bChars[39] ^ 4);
        bChars[189] = (char) (bChars[172] ^ 0x75);
        bChars[83] = (char) (bChars[56] ^ 0x79);
        bChars[82] = (char) (bChars[15] ^ 0x72);
        bChars[169] = (char) (bChars[99] ^ 3);
        bChars[117] = (char) (bChars[6] ^ 7);
        bChars[187] = (char) (bChars[30] ^ 0x75);
        bChars[190] = (char) (bChars[113] ^ 0x76);
        bChars[104] = (char) (bChars[128] ^ 0x77);
        bChars[185] = (char) (bChars[24] ^ 0x74);
        bChars[48] = (char) (bChars[171] ^ 0x73);
        bChars[57] = (char) (bChars[54] ^ 0x71);
        bChars[121] = (char) (bChars[56] ^ 0xa);
        bChars[66] = (char) (bChars[79] ^ 2);
        bChars[146] = (char) (bChars[53] ^ 0x7d);
        bChars[85] = (char) (bChars[83] ^ 0x79);
        bChars[35] = (char) (bChars[46] ^ 0x72);
        bChars[76] = (char) (bChars[15] ^ 0x7f);
        bChars[1] = (char) (bChars[30] ^ 0x75);
        bChars[21] = (char) (bChars[167] ^ 0x78);
        bChars[184] = (char) (bChars[161] ^ 0x72);
        bChars[138] = (char) (bChars[122] ^ 0);
        bChars[22] = (char) (bChars[56] ^ 0x79);
        bChars[78] = (char) (bChars[129] ^ 0x74);
        bChars[130] = (char) (bChars[14] ^ 3);
        bChars[176] = (char) (bChars[126] ^ 0x75);
        bChars[61] = (char) (bChars[102] ^ 1);
        bChars[50] = (char) (bChars[184] ^ 0x76);
        bChars[52] = (char) (bChars[46] ^ 0x70);
        bChars[10] = (char) (bChars[186] ^ 0);
        bChars[154] = (char) (bChars[77] ^ 0x77);
        bChars[81] = (char) (bChars[53] ^ 0x74);
        bChars[155] = (char) (bChars[14] ^ 3);
        bChars[151] = (char) (bChars[129] ^ 0x70);
        bChars[120] = (char) (bChars[150] ^ 0x71);
        bChars[18] = (char) (bChars[84] ^ 0);
        bChars[3] = (char) (bChars[113] ^ 0x76);
        bChars[25] = (char) (bChars[14] ^ 0x77);
        bChars[4] = (char) (bChars[77] ^ 4);
        bChars[153] = (char) (bChars[6] ^ 0x74);
        bChars[59] = (char) (bChars[138] ^ 2);
        bChars[166] = (char) (bChars[43] ^ 6);
        bChars[32] = (char) (bChars[187] ^ 5);
        bChars[92] = (char) (bChars[86] ^ 7);
        bChars[140] = (char) (bChars[70] ^ 2);
        bChars[188] = (char) (bChars[153] ^ 0x74);
        bChars[127] = (char) (bChars[154] ^ 2);
        bChars[182] = (char) (bChars[44] ^ 0x77);
        bChars[12] = (char) (bChars[16] ^ 5);
        bChars[145] = (char) (bChars[86] ^ 3);
        bChars[175] = (char) (bChars[28] ^ 0x73);
        bChars[103] = (char) (bChars[3] ^ 0x75);
        bChars[37] = (char) (bChars[187] ^ 0x74);
        bChars[147] = (char) (bChars[179] ^ 0x73);
        bChars[173] = (char) (bChars[120] ^ 0x70);
        bChars[133] = (char) (bChars[138] ^ 0);
        bChars[109] = (char) (bChars[73] ^ 0x71);
        bChars[2] = (char) (bChars[113] ^ 0x76);
        bChars[132] = (char) (bChars[140] ^ 0x70);
        bChars[75] = (char) (bChars[179] ^ 0x75);
        bChars[183] = (char) (bChars[95] ^ 2);
        bChars[97] = (char) (bChars[147] ^ 0x73);
        bChars[131] = (char) (bChars[160] ^ 0x77);
        bChars[108] = (char) (bChars[3] ^ 0x72);
        bChars[111] = (char) (bChars[165] ^ 0x70);
        bChars[139] = (char) (bChars[92] ^ 1);
        bChars[93] = (char) (bChars[165] ^ 6);
        bChars[174] = (char) (bChars[48] ^ 0);
        bChars[180] = (char) (bChars[132] ^ 0x75);
        bChars[62] = (char) (bChars[164] ^ 3);
        bChars[67] = (char) (bChars[29] ^ 0x70);
        bChars[34] = (char) (bChars[29] ^ 0x71);
        bChars[45] = (char) (bChars[185] ^ 5);
        bChars[191] = (char) (bChars[83] ^ 7);
        bChars[89] = (char) (bChars[5] ^ 3);
        bChars[124] = (char) (bChars[13] ^ 0x77);
        bChars[27] = (char) (bChars[73] ^ 0x7a);
        bChars[101] = (char) (bChars[15] ^ 0x7f);
        bChars[156] = (char) (bChars[28] ^ 0x74);
        bChars[74] = (char) (bChars[154] ^ 4);
        bChars[119] = (char) (bChars[179] ^ 2);
        bChars[65] = (char) (bChars[138] ^ 7);
        bChars[105] = (char) (bChars[97] ^ 2);
        bChars[181] = (char) (bChars[94] ^ 2);
        bChars[36] = (char) (bChars[18] ^ 6);
        bChars[80] = (char) (bChars[18] ^ 5);
        bChars[71] = (char) (bChars[140] ^ 0x75);
        bChars[162] = (char) (bChars[126] ^ 7);
        bChars[116] = (char) (bChars[66] ^ 0);
        bChars[11] = (char) (bChars[107] ^ 7);
        bChars[26] = (char) (bChars[120] ^ 0x70);
        bChars[55] = (char) (bChars[115] ^ 0x7a);
        bChars[90] = (char) (bChars[80] ^ 6);
        bChars[58] = (char) (bChars[153] ^ 4);
        bChars[100] = (char) (bChars[117] ^ 0x70);
        bChars[106] = (char) (bChars[46] ^ 0x77);
        bChars[112] = (char) (bChars[107] ^ 0x72);
        bChars[7] = (char) (bChars[135] ^ 2);
        bChars[38] = (char) (bChars[97] ^ 0x7e);
        bChars[96] = (char) (bChars[70] ^ 4);
        bChars[178] = (char) (bChars[181] ^ 0);
        bChars[157] = (char) (bChars[114] ^ 0x77);
        bChars[137] = (char) (bChars[176] ^ 2);
        bChars[51] = (char) (bChars[124] ^ 3);
        bChars[41] = (char) (bChars[182] ^ 0x76);
        bChars[68] = (char) (bChars[7] ^ 4);
        bChars[47] = (char) (bChars[56] ^ 9);
        bChars[141] = (char) (bChars[1] ^ 0x74);
        bChars[177] = (char) (bChars[159] ^ 0x70);
        bChars[88] = (char) (bChars[73] ^ 0x7a);
        bChars[17] = (char) (bChars[168] ^ 0x78);
        bChars[118] = (char) (bChars[73] ^ 0x74);
        bChars[143] = (char) (bChars[9] ^ 0x73);
        bChars[125] = (char) (bChars[170] ^ 7);
        b = b(new String(bChars).intern());
        // The 256-slot table follows the same scheme: one seed from literals, then slots each
        // written as the XOR of an earlier slot and a mask below 0x80. Lines must stay below the
        // writes they read.
        char[] cChars = new char[256];
        // This is the seed for this table. As above, the matching high halves of the literals
        // cancel under the (char) cast, and every other slot traces back to this one.
        cChars[109] = (char) (0x6d01 ^ 0x6d32);
        // Slot 185 reads the seed. Slots 217, 196, 24 and others read slot 185 in turn, so this
        // line has to stay near the top.
        cChars[185] = (char) (cChars[109] ^ 7);
        cChars[217] = (char) (cChars[185] ^ 0x77);
        cChars[174] = (char) (cChars[217] ^ 0x75);
        cChars[188] = (char) (cChars[217] ^ 1);
        cChars[196] = (char) (cChars[185] ^ 2);
        cChars[135] = (char) (cChars[196] ^ 0x72);
        cChars[161] = (char) (cChars[174] ^ 2);
        cChars[24] = (char) (cChars[185] ^ 6);
        cChars[173] = (char) (cChars[185] ^ 0x70);
        cChars[252] = (char) (cChars[174] ^ 0x70);
        cChars[54] = (char) (cChars[185] ^ 4);
        cChars[240] = (char) (cChars[174] ^ 0x70);
        cChars[58] = (char) (cChars[54] ^ 6);
        cChars[136] = (char) (cChars[240] ^ 0x70);
        cChars[100] = (char) (cChars[136] ^ 7);
        cChars[212] = (char) (cChars[252] ^ 0x74);
        cChars[232] = (char) (cChars[100] ^ 0x74);
        cChars[25] = (char) (cChars[217] ^ 0x72);
        cChars[87] = (char) (cChars[174] ^ 0xf);
        cChars[206] = (char) (cChars[161] ^ 0x75);
        cChars[121] = (char) (cChars[206] ^ 0x73);
        cChars[66] = (char) (cChars[185] ^ 4);
        cChars[31] = (char) (cChars[54] ^ 4);
        cChars[110] = (char) (cChars[240] ^ 0x77);
        cChars[150] = (char) (cChars[232] ^ 0x72);
        cChars[103] = (char) (cChars[24] ^ 1);
        cChars[213] = (char) (cChars[25] ^ 5);
        cChars[77] = (char) (cChars[206] ^ 3);
        cChars[126] = (char) (cChars[252] ^ 0x75);
        cChars[160] = (char) (cChars[24] ^ 0x74);
        cChars[137] = (char) (cChars[232] ^ 1);
        cChars[96] = (char) (cChars[150] ^ 0x72);
        cChars[131] = (char) (cChars[103] ^ 2);
        cChars[84] = (char) (cChars[109] ^ 3);
        cChars[47] = (char) (cChars[25] ^ 0);
        cChars[33] = (char) (cChars[135] ^ 0x70);
        // Slot 235 is a copy of slot 196 by XOR with 0, and slot 196 must already be written.
        cChars[235] = (char) (cChars[196] ^ 0);
        cChars[27] = (char) (cChars[188] ^ 0x7a);
        cChars[14] = (char) (cChars[27] ^ 0x7e);
        cChars[233] = (char) (cChars[96] ^ 6);
        cChars[88] = (char) (cChars[27] ^ 0);
        cChars[193] = (char) (cChars[88] ^ 0x7d);
        cChars[5] = (char) (cChars[217] ^ 5);
        cChars[85] = (char) (cChars[14] ^ 0x7e);
        cChars[98] = (char) (cChars[27] ^ 1);
        cChars[249] = (char) (cChars[185] ^ 0x72);
        cChars[170] = (char) (cChars[173] ^ 0x77);
        cChars[145] = (char) (cChars[136] ^ 2);
        cChars[248] = (char) (cChars[206] ^ 7);
        cChars[125] = (char) (cChars[87] ^ 0xd);
        cChars[19] = (char) (cChars[212] ^ 0x74);
        cChars[39] = (char) (cChars[136] ^ 0x74);
        cChars[227] = (char) (cChars[121] ^ 0xa);
        cChars[44] = (char) (cChars[136] ^ 7);
        cChars[202] = (char) (cChars[33] ^ 0xc);
        cChars[243] = (char) (cChars[110] ^ 0x77);
        cChars[32] = (char) (cChars[233] ^ 0);
        cChars[91] = (char) (cChars[145] ^ 0);
        cChars[142] = (char) (cChars[233] ^ 0x77);
        cChars[158] = (char) (cChars[136] ^ 0x75);
        cChars[204] = (char) (cChars[87] ^ 0);
        cChars[30] = (char) (cChars[33] ^ 7);
        cChars[167] = (char) (cChars[39] ^ 0x7b);
        cChars[207] = (char) (cChars[66] ^ 5);
        cChars[15] = (char) (cChars[103] ^ 0x75);
        cChars[61] = (char) (cChars[88] ^ 0x7b);
        cChars[7] = (char) (cChars[213] ^ 0x72);
        cChars[114] = (char) (cChars[173] ^ 0x76);
        cChars[2] = (char) (cChars[160] ^ 0);
        cChars[194] = (char) (cChars[252] ^ 0x75);
        cChars[11] = (char) (cChars[150] ^ 0x71);
        cChars[241] = (char) (cChars[84] ^ 0x76);
        cChars[157] = (char) (cChars[188] ^ 7);
        cChars[82] = (char) (cChars[131] ^ 5);
        cChars[4] = (char) (cChars[98] ^ 0x7f);
        cChars[112] = (char) (cChars[150] ^ 4);
        cChars[46] = (char) (cChars[126] ^ 0x77);
        cChars[72] = (char) (cChars[185] ^ 7);
        cChars[134] = (char) (cChars[19] ^ 0x70);
        cChars[253] = (char) (cChars[114] ^ 0x74);
        cChars[225] = (char) (cChars[232] ^ 0x7c);
        cChars[122] = (char) (cChars[212] ^ 7);
        cChars[146] = (char) (cChars[173] ^ 0x7c);
        cChars[86] = (char) (cChars[193] ^ 0x72);
        cChars[219] = (char) (cChars[66] ^ 0x72);
        cChars[18] = (char) (cChars[217] ^ 0x73);
        cChars[171] = (char) (cChars[4] ^ 0x71);
        cChars[179] = (char) (cChars[160] ^ 0);
        cChars[62] = (char) (cChars[82] ^ 3);
        cChars[140] = (char) (cChars[84] ^ 0x73);
        cChars[175] = (char) (cChars[167] ^ 0x7b);
        cChars[165] = (char) (cChars[252] ^ 0x74);
        cChars[48] = (char) (cChars[194] ^ 1);
        cChars[221] = (char) (cChars[193] ^ 3);
        cChars[255] = (char) (cChars[185] ^ 0x72);
        cChars[63] = (char) (cChars[171] ^ 3);
        cChars[234] = (char) (cChars[4] ^ 3);
        cChars[3] = (char) (cChars[146] ^ 0x7e);
        cChars[105] = (char) (cChars[98] ^ 0x7d);
        cChars[149] = (char) (cChars[32] ^ 0x76);
        cChars[37] = (char) (cChars[146] ^ 0xa);
        cChars[9] = (char) (cChars[103] ^ 0x75);
        cChars[116] = (char) (cChars[204] ^ 9);
        cChars[8] = (char) (cChars[158] ^ 5);
        cChars[184] = (char) (cChars[235] ^ 0x70);
        cChars[242] = (char) (cChars[54] ^ 0x76);
        cChars[71] = (char) (cChars[202] ^ 0xe);
        cChars[124] = (char) (cChars[184] ^ 0x77);
        cChars[95] = (char) (cChars[227] ^ 0x7c);
        cChars[222] = (char) (cChars[241] ^ 3);
        cChars[0] = (char) (cChars[27] ^ 0x7e);
        cChars[216] = (char) (cChars[221] ^ 0x71);
        cChars[143] = (char) (cChars[149] ^ 0);
        cChars[120] = (char) (cChars[146] ^ 0x7e);
        cChars[115] = (char) (cChars[85] ^ 0x7a);
        cChars[106] = (char) (cChars[235] ^ 5);
        cChars[128] = (char) (cChars[39] ^ 0x76);
        cChars[68] = (char) (cChars[241] ^ 4);
        cChars[148] = (char) (cChars[242] ^ 4);
        cChars[93] = (char) (cChars[240] ^ 0x72);
        cChars[190] = (char) (cChars[219] ^ 7);
        cChars[203] = (char) (cChars[9] ^ 0x7f);
        cChars[40] = (char) (cChars[179] ^ 0x7e);
        cChars[238] = (char) (cChars[150] ^ 0xf);
        cChars[228] = (char) (cChars[95] ^ 0x72);
        cChars[139] = (char) (cChars[248] ^ 0x77);
        cChars[208] = (char) (cChars[96] ^ 4);
        cChars[181] = (char) (cChars[126] ^ 0x70);
        cChars[172] = (char) (cChars[157] ^ 0);
        cChars[182] = (char) (cChars[241] ^ 4);
        cChars[50] = (char) (cChars[208] ^ 0x71);
        cChars[163] = (char) (cChars[98] ^ 0x7a);
        cChars[205] = (char) (cChars[213] ^ 0x72);
        cChars[245] = (char) (cChars[225] ^ 0x7f);
        cChars[187] = (char) (cChars[66] ^ 6);
        cChars[246] = (char) (cChars[110] ^ 0x77);
        cChars[74] = (char) (cChars[255] ^ 0x77);
        cChars[200] = (char) (cChars[58] ^ 3);
        cChars[79] = (char) (cChars[24] ^ 0);
        cChars[250] = (char) (cChars[240] ^ 0);
        cChars[231] = (char) (cChars[134] ^ 7);
        cChars[99] = (char) (cChars[216] ^ 2);
        cChars[45] = (char) (cChars[32] ^ 0);
        cChars[197] = (char) (cChars[54] ^ 0x72);
        cChars[183] = (char) (cChars[193] ^ 0x73);
        cChars[218] = (char) (cChars[160] ^ 0x72);
        cChars[60] = (char) (cChars[19] ^ 5);
        cChars[127] = (char) (cChars[245] ^ 0x71);
        cChars[6] = (char) (cChars[188] ^ 4);
        cChars[107] = (char) (cChars[185] ^ 0x75);
        cChars[210] = (char) (cChars[193] ^ 0x7c);
        cChars[154] = (char) (cChars[24] ^ 7);
        cChars[67] = (char) (cChars[24] ^ 0x70);
        cChars[176] = (char) (cChars[74] ^ 1);
        cChars[1] = (char) (cChars[146] ^ 0x7e);
        cChars[254] = (char) (cChars[243] ^ 0);
        cChars[192] = (char) (cChars[50] ^ 0x75);
        cChars[220] = (char) (cChars[131] ^ 0);
        cChars[92] = (char) (cChars[197] ^ 0x72);
        cChars[59] = (char) (cChars[231] ^ 6);
        cChars[83] = (char) (cChars[91] ^ 0x75);
        cChars[166] = (char) (cChars[221] ^ 3);
        cChars[214] = (char) (cChars[160] ^ 0x77);
        cChars[41] = (char) (cChars[181] ^ 0x73);
        cChars[117] = (char) (cChars[174] ^ 0x77);
        cChars[155] = (char) (cChars[228] ^ 0x73);
        cChars[199] = (char) (cChars[167] ^ 0x7b);
        cChars[13] = (char) (cChars[40] ^ 0x7e);
        cChars[180] = (char) (cChars[87] ^ 0xc);
        cChars[51] = (char) (cChars[117] ^ 0x73);
        cChars[90] = (char) (cChars[62] ^ 4);
        cChars[251] = (char) (cChars[143] ^ 0x73);
        cChars[159] = (char) (cChars[2] ^ 0x70);
        cChars[12] = (char) (cChars[61] ^ 5);
        cChars[78] = (char) (cChars[51] ^ 0);
        cChars[65] = (char) (cChars[15] ^ 0x74);
        cChars[229] = (char) (cChars[245] ^ 0x70);
        cChars[70] = (char) (cChars[68] ^ 3);
        cChars[223] = (char) (cChars[91] ^ 2);
        cChars[22] = (char) (cChars[115] ^ 3);
        cChars[35] = (char) (cChars[4] ^ 0x70);
        cChars[209] = (char) (cChars[90] ^ 0x76);
        cChars[80] = (char) (cChars[209] ^ 0x70);
        cChars[230] = (char) (cChars[150] ^ 2);
        cChars[244] = (char) (cChars[74] ^ 0x77);
        cChars[81] = (char) (cChars[80] ^ 4);
        cChars[56] = (char) (cChars[120] ^ 0x7e);
        cChars[34] = (char) (cChars[72] ^ 0x70);
        cChars[53] = (char) (cChars[146] ^ 0x7d);
        cChars[49] = (char) (cChars[100] ^ 8);
        cChars[16] = (char) (cChars[242] ^ 5);
        cChars[55] = (char) (cChars[84] ^ 8);
        cChars[169] = (char) (cChars[127] ^ 1);
        cChars[168] = (char) (cChars[240] ^ 7);
        cChars[113] = (char) (cChars[241] ^ 0x76);
        cChars[28] = (char) (cChars[74] ^ 0x72);
        cChars[111] = (char) (cChars[92] ^ 0x72);
        cChars[73] = (char) (cChars[231] ^ 0x73);
        cChars[224] = (char) (cChars[206] ^ 0x75);
        cChars[195] = (char) (cChars[78] ^ 0xa);
        cChars[186] = (char) (cChars[124] ^ 1);
        cChars[191] = (char) (cChars[199] ^ 6);
        cChars[21] = (char) (cChars[11] ^ 7);
        cChars[64] = (char) (cChars[112] ^ 3);
        cChars[29] = (char) (cChars[252] ^ 0x74);
        cChars[43] = (char) (cChars[105] ^ 7);
        cChars[57] = (char) (cChars[30] ^ 0x72);
        cChars[130] = (char) (cChars[158] ^ 6);
        cChars[141] = (char) (cChars[233] ^ 0x71);
        cChars[198] = (char) (cChars[192] ^ 3);
        cChars[226] = (char) (cChars[28] ^ 0x71);
        cChars[189] = (char) (cChars[212] ^ 5);
        cChars[10] = (char) (cChars[5] ^ 0);
        cChars[42] = (char) (cChars[139] ^ 0x75);
        cChars[38] = (char) (cChars[113] ^ 8);
        cChars[215] = (char) (cChars[32] ^ 0x72);
        cChars[104] = (char) (cChars[231] ^ 0x72);
        cChars[239] = (char) (cChars[117] ^ 0x70);
        cChars[237] = (char) (cChars[50] ^ 3);
        cChars[76] = (char) (cChars[106] ^ 0xa);
        cChars[23] = (char) (cChars[120] ^ 0x74);
        cChars[118] = (char) (cChars[65] ^ 4);
        cChars[101] = (char) (cChars[39] ^ 0x7b);
        cChars[94] = (char) (cChars[192] ^ 1);
        cChars[247] = (char) (cChars[253] ^ 0);
        cChars[102] = (char) (cChars[61] ^ 1);
        cChars[177] = (char) (cChars[81] ^ 0x73);
        cChars[89] = (char) (cChars[107] ^ 4);
        cChars[26] = (char) (cChars[185] ^ 2);
        cChars[178] = (char) (cChars[250] ^ 0);
        cChars[129] = (char) (cChars[91] ^ 0x72);
        cChars[236] = (char) (cChars[28] ^ 0x76);
        cChars[119] = (char) (cChars[181] ^ 7);
        cChars[17] = (char) (cChars[102] ^ 0x7b);
        cChars[153] = (char) (cChars[35] ^ 4);
        cChars[164] = (char) (cChars[184] ^ 0x72);
        cChars[201] = (char) (cChars[229] ^ 0x77);
        cChars[123] = (char) (cChars[98] ^ 0x7f);
        cChars[144] = (char) (cChars[235] ^ 0x73);
        cChars[108] = (char) (cChars[102] ^ 0x76);
        cChars[211] = (char) (cChars[47] ^ 0x77);
        cChars[20] = (char) (cChars[239] ^ 0x75);
        cChars[97] = (char) (cChars[81] ^ 0x77);
        cChars[132] = (char) (cChars[233] ^ 0x70);
        cChars[152] = (char) (cChars[253] ^ 0x70);
        cChars[151] = (char) (cChars[201] ^ 0x77);
        cChars[75] = (char) (cChars[182] ^ 0x71);
        cChars[138] = (char) (cChars[88] ^ 0xd);
        cChars[133] = (char) (cChars[24] ^ 7);
        cChars[162] = (char) (cChars[131] ^ 5);
        cChars[147] = (char) (cChars[76] ^ 0xc);
        cChars[36] = (char) (cChars[161] ^ 2);
        cChars[52] = (char) (cChars[202] ^ 0xc);
        cChars[156] = (char) (cChars[58] ^ 1);
        cChars[69] = (char) (cChars[38] ^ 0x7d);
        // By now all 256 slots must hold characters. The string goes through b(String), so c gets
        // length 0 just as b did, and the table's contents play no part in the length.
        c = b(new String(cChars).intern());
        // The 384-slot table uses the same scheme. Its result is the only group built with a
        // literal length of 200 rather than one of the int fields.
        char[] dChars = new char[384];
        // This seed is computed from literals only. The cast to char keeps the low 16 bits of the
        // XOR, and every other slot in this table derives from this one.
        dChars[257] = (char) (0x568a ^ 0x56b2);
        // Slots 260 and 82 both come from the seed with the same mask, so they hold equal
        // characters. Either one can act as a source for later slots.
        dChars[260] = (char) (dChars[257] ^ 0xc);
        dChars[82] = (char) (dChars[257] ^ 0xc);
        dChars[164] = (char) (dChars[260] ^ 0);
        dChars[277] = (char) (dChars[82] ^ 0x72);
        dChars[62] = (char) (dChars[164] ^ 3);
        dChars[313] = (char) (dChars[82] ^ 4);
        dChars[6] = (char) (dChars[313] ^ 0x76);
        dChars[212] = (char) (dChars[313] ^ 2);
        dChars[353] = (char) (dChars[260] ^ 5);
        dChars[216] = (char) (dChars[6] ^ 0x71);
        dChars[68] = (char) (dChars[6] ^ 4);
        dChars[60] = (char) (dChars[82] ^ 0x77);
        dChars[279] = (char) (dChars[260] ^ 0xc);
        dChars[38] = (char) (dChars[260] ^ 0xc);
        dChars[254] = (char) (dChars[257] ^ 8);
        dChars[102] = (char) (dChars[279] ^ 0x7a);
        dChars[369] = (char) (dChars[279] ^ 0x7e);
        dChars[227] = (char) (dChars[353] ^ 9);
        dChars[359] = (char) (dChars[6] ^ 0x7e);
        dChars[377] = (char) (dChars[313] ^ 0x76);
        dChars[262] = (char) (dChars[313] ^ 3);
        dChars[26] = (char) (dChars[377] ^ 0x70);
        dChars[178] = (char) (dChars[26] ^ 0x70);
        dChars[183] = (char) (dChars[38] ^ 0xe);
        dChars[327] = (char) (dChars[183] ^ 1);
        dChars[190] = (char) (dChars[164] ^ 0x71);
        dChars[273] = (char) (dChars[190] ^ 0x7c);
        dChars[126] = (char) (dChars[277] ^ 0x75);
        dChars[34] = (char) (dChars[227] ^ 0x7b);
        dChars[32] = (char) (dChars[257] ^ 0x7b);
        dChars[117] = (char) (dChars[212] ^ 0x73);
        dChars[0] = (char) (dChars[183] ^ 0x70);
        dChars[343] = (char) (dChars[82] ^ 0x71);
        dChars[16] = (char) (dChars[343] ^ 6);
        dChars[308] = (char) (dChars[82] ^ 0x72);
        dChars[55] = (char) (dChars[0] ^ 0x7e);
        dChars[236] = (char) (dChars[62] ^ 2);
        dChars[324] = (char) (dChars[353] ^ 3);
        dChars[1] = (char) (dChars[62] ^ 0x71);
        dChars[47] = (char) (dChars[212] ^ 3);
        dChars[89] = (char) (dChars[1] ^ 3);
        dChars[147] = (char) (dChars[343] ^ 0x70);
        dChars[7] = (char) (dChars[324] ^ 0x74);
        dChars[76] = (char) (dChars[0] ^ 0x7f);
        dChars[301] = (char) (dChars[353] ^ 0x75);
        dChars[266] = (char) (dChars[308] ^ 0x73);
        dChars[186] = (char) (dChars[164] ^ 4);
        dChars[242] = (char) (dChars[266] ^ 5);
        dChars[113] = (char) (dChars[7] ^ 0x76);
        dChars[65] = (char) (dChars[47] ^ 3);
        dChars[74] = (char) (dChars[47] ^ 0);
        dChars[145] = (char) (dChars[236] ^ 1);
        dChars[84] = (char) (dChars[277] ^ 0x76);
        dChars[229] = (char) (dChars[34] ^ 0x75);
        dChars[40] = (char) (dChars[7] ^ 0x7e);
        dChars[323] = (char) (dChars[164] ^ 1);
        dChars[142] = (char) (dChars[40] ^ 0xc);
        dChars[159] = (char) (dChars[89] ^ 0x73);
        dChars[70] = (char) (dChars[65] ^ 0x73);
        dChars[157] = (char) (dChars[32] ^ 6);
        dChars[270] = (char) (dChars[229] ^ 0xf);
        dChars[253] = (char) (dChars[60] ^ 5);
        dChars[381] = (char) (dChars[327] ^ 0x71);
        dChars[367] = (char) (dChars[157] ^ 0x72);
        dChars[285] = (char) (dChars[262] ^ 0x75);
        dChars[79] = (char) (dChars[262] ^ 1);
        dChars[362] = (char) (dChars[159] ^ 4);
        dChars[87] = (char) (dChars[65] ^ 0xb);
        dChars[360] = (char) (dChars[102] ^ 1);
        dChars[18] = (char) (dChars[369] ^ 0x76);
        dChars[86] = (char) (dChars[40] ^ 0xf);
        dChars[48] = (char) (dChars[84] ^ 2);
        dChars[63] = (char) (dChars[117] ^ 0x75);
        dChars[290] = (char) (dChars[183] ^ 0);
        dChars[307] = (char) (dChars[79] ^ 0);
        dChars[28] = (char) (dChars[113] ^ 0x73);
        dChars[121] = (char) (dChars[47] ^ 3);
        dChars[336] = (char) (dChars[229] ^ 0);
        dChars[95] = (char) (dChars[285] ^ 2);
        dChars[351] = (char) (dChars[273] ^ 0xd);
        dChars[345] = (char) (dChars[277] ^ 7);
        dChars[110] = (char) (dChars[102] ^ 0x73);
        dChars[148] = (char) (dChars[126] ^ 0x71);
        dChars[337] = (char) (dChars[327] ^ 0);
        dChars[356] = (char) (dChars[362] ^ 4);
        dChars[325] = (char) (dChars[356] ^ 0xf);
        dChars[352] = (char) (dChars[337] ^ 0x71);
        dChars[99] = (char) (dChars[16] ^ 0x76);
        dChars[196] = (char) (dChars[190] ^ 0x73);
        dChars[90] = (char) (dChars[65] ^ 1);
        dChars[368] = (char) (dChars[290] ^ 0x70);
        dChars[106] = (char) (dChars[74] ^ 2);
        dChars[267] = (char) (dChars[367] ^ 2);
        dChars[187] = (char) (dChars[183] ^ 0);
        dChars[305] = (char) (dChars[362] ^ 0x71);
        dChars[280] = (char) (dChars[126] ^ 0x75);
        dChars[53] = (char) (dChars[362] ^ 0x77);
        dChars[376] = (char) (dChars[351] ^ 0x72);
        dChars[93] = (char) (dChars[313] ^ 4);
        dChars[69] = (char) (dChars[6] ^ 3);
        dChars[289] = (char) (dChars[106] ^ 0);
        dChars[319] = (char) (dChars[236] ^ 0x77);
        dChars[223] = (char) (dChars[148] ^ 0x74);
        dChars[292] = (char) (dChars[121] ^ 7);
        dChars[197] = (char) (dChars[87] ^ 0x7b);
        dChars[58] = (char) (dChars[307] ^ 4);
        dChars[244] = (char) (dChars[253] ^ 0x71);
        dChars[344] = (char) (dChars[236] ^ 1);
        dChars[195] = (char) (dChars[34] ^ 0x7b);
        dChars[166] = (char) (dChars[356] ^ 0x73);
        dChars[104] = (char) (dChars[63] ^ 0x77);
        dChars[170] = (char) (dChars[28] ^ 0x70);
        dChars[75] = (char) (dChars[62] ^ 4);
        dChars[169] = (char) (dChars[18] ^ 6);
        dChars[139] = (char) (dChars[148] ^ 0x73);
        dChars[184] = (char) (dChars[327] ^ 0x71);
        dChars[358] = (char) (dChars[223] ^ 6);
        dChars[211] = (char) (dChars[356] ^ 0x70);
        dChars[123] = (char) (dChars[327] ^ 0x71);
        dChars[243] = (char) (dChars[305] ^ 0x73);
        dChars[116] = (char) (dChars[280] ^ 0x76);
        dChars[150] = (char) (dChars[376] ^ 0x71);
        dChars[176] = (char) (dChars[223] ^ 6);
        dChars[88] = (char) (dChars[368] ^ 0x7e);
        dChars[291] = (char) (dChars[0] ^ 0x73);
        dChars[155] = (char) (dChars[60] ^ 6);
        dChars[141] = (char) (dChars[7] ^ 0x74);
        dChars[210] = (char) (dChars[345] ^ 0x78);
        dChars[132] = (char) (dChars[121] ^ 1);
        dChars[72] = (char) (dChars[0] ^ 0x75);
        dChars[311] = (char) (dChars[47] ^ 7);
        dChars[375] = (char) (dChars[307] ^ 0x74);
        dChars[335] = (char) (dChars[126] ^ 0x77);
        dChars[231] = (char) (dChars[211] ^ 0x77);
        dChars[180] = (char) (dChars[360] ^ 0x76);
        dChars[232] = (char) (dChars[116] ^ 0x75);
        dChars[165] = (char) (dChars[145] ^ 6);
        dChars[341] = (char) (dChars[351] ^ 1);
        dChars[12] = (char) (dChars[324] ^ 0x74);
        dChars[296] = (char) (dChars[253] ^ 2);
        dChars[191] = (char) (dChars[292] ^ 0x71);
        dChars[380] = (char) (dChars[155] ^ 3);
        dChars[258] = (char) (dChars[18] ^ 0x74);
        dChars[347] = (char) (dChars[82] ^ 0x77);
        dChars[29] = (char) (dChars[227] ^ 0xa);
        dChars[129] = (char) (dChars[305] ^ 5);
        dChars[374] = (char) (dChars[190] ^ 3);
        dChars[235] = (char) (dChars[323] ^ 1);
        dChars[163] = (char) (dChars[191] ^ 7);
        dChars[278] = (char) (dChars[68] ^ 3);
        dChars[41] = (char) (dChars[32] ^ 0x73);
        dChars[250] = (char) (dChars[212] ^ 4);
        dChars[194] = (char) (dChars[55] ^ 0xb);
        dChars[175] = (char) (dChars[163] ^ 1);
        dChars[201] = (char) (dChars[99] ^ 0x74);
        dChars[51] = (char) (dChars[336] ^ 4);
        dChars[340] = (char) (dChars[26] ^ 5);
        dChars[156] = (char) (dChars[289] ^ 4);
        dChars[382] = (char) (dChars[180] ^ 0x73);
        dChars[24] = (char) (dChars[377] ^ 0x74);
        dChars[100] = (char) (dChars[183] ^ 7);
        dChars[61] = (char) (dChars[327] ^ 0x74);
        dChars[59] = (char) (dChars[308] ^ 0x71);
        dChars[188] = (char) (dChars[243] ^ 0x72);
        dChars[173] = (char) (dChars[48] ^ 0x76);
        dChars[248] = (char) (dChars[26] ^ 0x77);
        dChars[42] = (char) (dChars[254] ^ 0x74);
        dChars[10] = (char) (dChars[102] ^ 4);
        dChars[80] = (char) (dChars[34] ^ 0x76);
        dChars[370] = (char) (dChars[58] ^ 0x70);
        dChars[338] = (char) (dChars[99] ^ 5);
        dChars[114] = (char) (dChars[289] ^ 1);
        dChars[198] = (char) (dChars[34] ^ 5);
        dChars[217] = (char) (dChars[231] ^ 0x72);
        dChars[348] = (char) (dChars[51] ^ 0xb);
        dChars[179] = (char) (dChars[74] ^ 0x77);
        dChars[206] = (char) (dChars[60] ^ 2);
        dChars[293] = (char) (dChars[307] ^ 0x76);
        dChars[306] = (char) (dChars[29] ^ 4);
        dChars[160] = (char) (dChars[380] ^ 0);
        dChars[200] = (char) (dChars[345] ^ 0x74);
        dChars[140] = (char) (dChars[156] ^ 0x74);
        dChars[105] = (char) (dChars[170] ^ 0x77);
        dChars[107] = (char) (dChars[348] ^ 0x78);
        dChars[130] = (char) (dChars[244] ^ 0x72);
        dChars[357] = (char) (dChars[6] ^ 5);
        dChars[234] = (char) (dChars[289] ^ 0x76);
        dChars[35] = (char) (dChars[254] ^ 6);
        dChars[115] = (char) (dChars[12] ^ 4);
        dChars[207] = (char) (dChars[130] ^ 0x70);
        dChars[77] = (char) (dChars[319] ^ 0);
        dChars[134] = (char) (dChars[382] ^ 0x70);
        dChars[269] = (char) (dChars[176] ^ 3);
        dChars[193] = (char) (dChars[24] ^ 0x77);
        dChars[174] = (char) (dChars[82] ^ 2);
        dChars[241] = (char) (dChars[198] ^ 0x74);
        dChars[271] = (char) (dChars[344] ^ 0x75);
        dChars[354] = (char) (dChars[305] ^ 0x74);
        dChars[320] = (char) (dChars[164] ^ 0xd);
        dChars[11] = (char) (dChars[345] ^ 7);
        dChars[128] = (char) (dChars[129] ^ 0x72);
        dChars[67] = (char) (dChars[24] ^ 0x70);
        dChars[261] = (char) (dChars[223] ^ 0xe);
        dChars[364] = (char) (dChars[190] ^ 0x72);
        dChars[92] = (char) (dChars[53] ^ 0x75);
        dChars[378] = (char) (dChars[47] ^ 0x77);
        dChars[50] = (char) (dChars[280] ^ 0x76);
        dChars[33] = (char) (dChars[55] ^ 0xc);
        dChars[23] = (char) (dChars[292] ^ 7);
        dChars[220] = (char) (dChars[84] ^ 1);
        dChars[73] = (char) (dChars[41] ^ 0x72);
        dChars[83] = (char) (dChars[40] ^ 0x79);
        dChars[297] = (char) (dChars[141] ^ 0x71);
        dChars[247] = (char) (dChars[156] ^ 0xf);
        dChars[330] = (char) (dChars[306] ^ 0xf);
        dChars[371] = (char) (dChars[243] ^ 0x76);
        dChars[282] = (char) (dChars[11] ^ 0x74);
        dChars[91] = (char) (dChars[183] ^ 2);
        dChars[263] = (char) (dChars[147] ^ 3);
        dChars[215] = (char) (dChars[280] ^ 0x77);
        dChars[52] = (char) (dChars[6] ^ 0x72);
        dChars[316] = (char) (dChars[42] ^ 0x71);
        dChars[46] = (char) (dChars[58] ^ 0x72);
        dChars[238] = (char) (dChars[47] ^ 2);
        dChars[246] = (char) (dChars[266] ^ 0x77);
        dChars[287] = (char) (dChars[375] ^ 0);
        dChars[321] = (char) (dChars[340] ^ 0x76);
        dChars[15] = (char) (dChars[63] ^ 0x72);
        dChars[154] = (char) (dChars[164] ^ 1);
        dChars[158] = (char) (dChars[126] ^ 0x70);
        dChars[37] = (char) (dChars[116] ^ 2);
        dChars[138] = (char) (dChars[270] ^ 0xc);
        dChars[189] = (char) (dChars[229] ^ 1);
        dChars[299] = (char) (dChars[292] ^ 6);
        dChars[71] = (char) (dChars[40] ^ 0xe);
        dChars[283] = (char) (dChars[238] ^ 7);
        dChars[13] = (char) (dChars[38] ^ 0x7e);
        dChars[281] = (char) (dChars[348] ^ 0x7d);
        dChars[167] = (char) (dChars[231] ^ 8);
        dChars[379] = (char) (dChars[353] ^ 0x77);
        dChars[151] = (char) (dChars[186] ^ 6);
        dChars[286] = (char) (dChars[28] ^ 0x76);
        dChars[202] = (char) (dChars[140] ^ 0x7b);
        dChars[312] = (char) (dChars[212] ^ 0);
        dChars[365] = (char) (dChars[242] ^ 3);
        dChars[298] = (char) (dChars[242] ^ 0x71);
        dChars[27] = (char) (dChars[23] ^ 0xa);
        dChars[355] = (char) (dChars[327] ^ 3);
        dChars[144] = (char) (dChars[23] ^ 0x77);
        dChars[233] = (char) (dChars[319] ^ 1);
        dChars[2] = (char) (dChars[178] ^ 0);
        dChars[268] = (char) (dChars[154] ^ 0x71);
        dChars[96] = (char) (dChars[104] ^ 6);
        dChars[177] = (char) (dChars[340] ^ 0x71);
        dChars[4] = (char) (dChars[227] ^ 0x7e);
        dChars[98] = (char) (dChars[35] ^ 0xf);
        dChars[17] = (char) (dChars[283] ^ 0xd);
        dChars[161] = (char) (dChars[262] ^ 7);
        dChars[322] = (char) (dChars[115] ^ 6);
        dChars[328] = (char) (dChars[291] ^ 2);
        dChars[363] = (char) (dChars[311] ^ 5);
        dChars[264] = (char) (dChars[220] ^ 0);
        dChars[314] = (char) (dChars[323] ^ 0xd);
        dChars[256] = (char) (dChars[308] ^ 0x7f);
        dChars[288] = (char) (dChars[80] ^ 0xd);
        dChars[373] = (char) (dChars[357] ^ 5);
        dChars[240] = (char) (dChars[340] ^ 0x70);
        dChars[224] = (char) (dChars[358] ^ 4);
        dChars[78] = (char) (dChars[16] ^ 0x71);
        dChars[36] = (char) (dChars[322] ^ 0x72);
        dChars[124] = (char) (dChars[26] ^ 7);
        dChars[225] = (char) (dChars[193] ^ 0x7c);
        dChars[315] = (char) (dChars[227] ^ 0xd);
        dChars[209] = (char) (dChars[115] ^ 7);
        dChars[361] = (char) (dChars[164] ^ 0x75);
        dChars[329] = (char) (dChars[159] ^ 6);
        dChars[331] = (char) (dChars[308] ^ 0x70);
        dChars[372] = (char) (dChars[187] ^ 0x70);
        dChars[295] = (char) (dChars[36] ^ 5);
        dChars[57] = (char) (dChars[38] ^ 0x79);
        dChars[318] = (char) (dChars[319] ^ 0);
        dChars[152] = (char) (dChars[12] ^ 0x70);
        dChars[109] = (char) (dChars[159] ^ 5);
        dChars[5] = (char) (dChars[154] ^ 0x73);
        dChars[137] = (char) (dChars[46] ^ 0);
        dChars[203] = (char) (dChars[198] ^ 0x7f);
        dChars[44] = (char) (dChars[338] ^ 1);
        dChars[112] = (char) (dChars[288] ^ 0xb);
        dChars[333] = (char) (dChars[28] ^ 0x75);
        dChars[143] = (char) (dChars[40] ^ 0xd);
        dChars[122] = (char) (dChars[183] ^ 3);
        dChars[300] = (char) (dChars[271] ^ 0);
        dChars[181] = (char) (dChars[104] ^ 0);
        dChars[226] = (char) (dChars[254] ^ 2);
        dChars[131] = (char) (dChars[223] ^ 7);
        dChars[14] = (char) (dChars[323] ^ 0x73);
        dChars[172] = (char) (dChars[44] ^ 0x74);
        dChars[213] = (char) (dChars[311] ^ 2);
        dChars[31] = (char) (dChars[203] ^ 0xd);
        dChars[259] = (char) (dChars[365] ^ 0x72);
        dChars[317] = (char) (dChars[307] ^ 0);
        dChars[133] = (char) (dChars[102] ^ 0x77);
        dChars[97] = (char) (dChars[278] ^ 7);
        dChars[136] = (char) (dChars[286] ^ 3);
        dChars[127] = (char) (dChars[263] ^ 1);
        dChars[30] = (char) (dChars[57] ^ 0x72);
        dChars[251] = (char) (dChars[266] ^ 6);
        dChars[66] = (char) (dChars[74] ^ 1);
        dChars[119] = (char) (dChars[148] ^ 6);
        dChars[350] = (char) (dChars[74] ^ 1);
        dChars[199] = (char) (dChars[4] ^ 4);
        dChars[334] = (char) (dChars[66] ^ 6);
        dChars[204] = (char) (dChars[63] ^ 0xd);
        dChars[383] = (char) (dChars[77] ^ 4);
        dChars[326] = (char) (dChars[31] ^ 4);
        dChars[101] = (char) (dChars[186] ^ 9);
        dChars[182] = (char) (dChars[250] ^ 0x74);
        dChars[302] = (char) (dChars[262] ^ 0xa);
        dChars[349] = (char) (dChars[172] ^ 0x7d);
        dChars[284] = (char) (dChars[197] ^ 1);
        dChars[171] = (char) (dChars[1] ^ 0x71);
        dChars[64] = (char) (dChars[261] ^ 8);
        dChars[120] = (char) (dChars[175] ^ 4);
        dChars[208] = (char) (dChars[167] ^ 0x78);
        dChars[214] = (char) (dChars[172] ^ 0x74);
        dChars[276] = (char) (dChars[296] ^ 0x77);
        dChars[239] = (char) (dChars[14] ^ 2);
        dChars[85] = (char) (dChars[300] ^ 0x79);
        dChars[146] = (char) (dChars[261] ^ 0);
        dChars[125] = (char) (dChars[123] ^ 0x72);
        dChars[8] = (char) (dChars[117] ^ 7);
        dChars[103] = (char) (dChars[359] ^ 0xb);
        dChars[230] = (char) (dChars[33] ^ 1);
        dChars[56] = (char) (dChars[53] ^ 0x7d);
        dChars[43] = (char) (dChars[356] ^ 0x75);
        dChars[45] = (char) (dChars[307] ^ 0x71);
        dChars[310] = (char) (dChars[343] ^ 0x70);
        dChars[108] = (char) (dChars[90] ^ 7);
        dChars[81] = (char) (dChars[93] ^ 5);
        dChars[294] = (char) (dChars[102] ^ 0x70);
        dChars[252] = (char) (dChars[376] ^ 4);
        dChars[162] = (char) (dChars[108] ^ 0);
        dChars[25] = (char) (dChars[296] ^ 0x75);
        dChars[218] = (char) (dChars[13] ^ 0x72);
        dChars[222] = (char) (dChars[301] ^ 1);
        dChars[185] = (char) (dChars[147] ^ 1);
        dChars[205] = (char) (dChars[13] ^ 0);
        dChars[332] = (char) (dChars[25] ^ 8);
        dChars[274] = (char) (dChars[360] ^ 0x72);
        dChars[265] = (char) (dChars[32] ^ 0);
        dChars[111] = (char) (dChars[134] ^ 0x74);
        dChars[221] = (char) (dChars[56] ^ 0x7e);
        dChars[118] = (char) (dChars[45] ^ 0x75);
        dChars[304] = (char) (dChars[316] ^ 4);
        dChars[342] = (char) (dChars[133] ^ 1);
        dChars[135] = (char) (dChars[363] ^ 0x77);
        dChars[272] = (char) (dChars[183] ^ 0);
        dChars[20] = (char) (dChars[365] ^ 0x77);
        dChars[245] = (char) (dChars[337] ^ 0x74);
        dChars[366] = (char) (dChars[363] ^ 1);
        dChars[219] = (char) (dChars[227] ^ 0x7a);
        dChars[22] = (char) (dChars[280] ^ 7);
        dChars[3] = (char) (dChars[206] ^ 7);
        dChars[303] = (char) (dChars[175] ^ 0x74);
        dChars[249] = (char) (dChars[72] ^ 2);
        dChars[339] = (char) (dChars[162] ^ 0x77);
        dChars[346] = (char) (dChars[110] ^ 0x73);
        dChars[255] = (char) (dChars[8] ^ 0x73);
        dChars[94] = (char) (dChars[182] ^ 6);
        dChars[39] = (char) (dChars[251] ^ 0x71);
        dChars[192] = (char) (dChars[256] ^ 0x7c);
        dChars[19] = (char) (dChars[140] ^ 5);
        dChars[228] = (char) (dChars[220] ^ 7);
        dChars[309] = (char) (dChars[217] ^ 0x70);
        dChars[149] = (char) (dChars[114] ^ 7);
        dChars[54] = (char) (dChars[287] ^ 0x76);
        dChars[9] = (char) (dChars[96] ^ 3);
        dChars[21] = (char) (dChars[78] ^ 0x73);
        dChars[168] = (char) (dChars[217] ^ 2);
        dChars[49] = (char) (dChars[8] ^ 0x7f);
        dChars[275] = (char) (dChars[285] ^ 0x70);
        dChars[153] = (char) (dChars[245] ^ 0x71);
        dChars[237] = (char) (dChars[219] ^ 0);
        // All 384 slots must be filled before this call. Here 200 goes straight into DHParameters
        // as the length argument. No field holds this value, so changing it means changing this
        // line.
        d = c(new String(dChars).intern(), 200);
        // e has to be assigned before f is built below it. Reading a blank final by its simple
        // name before it is definitely assigned will not compile, so this order is forced.
        e = Math.max(225, 224);
        // The first 512-slot table is filled in dependency order from its own seed, just like the
        // tables above. Every mask stays below 0x80, so bits 7 to 15 of every slot equal the
        // seed's.
        char[] fChars = new char[512];
        // This is the seed for the first 512-slot table, and the only slot computed from literals.
        // The (char) cast drops the matching high halves of the two operands.
        fChars[214] = (char) (0xffffb1cf ^ 0xffffb1fe);
        // Slots 307 and 79 are both the seed XOR 3, so they hold equal characters. Later lines use
        // them as sources interchangeably.
        fChars[307] = (char) (fChars[214] ^ 3);
        fChars[197] = (char) (fChars[214] ^ 0x73);
        fChars[79] = (char) (fChars[214] ^ 3);
        fChars[268] = (char) (fChars[197] ^ 6);
        fChars[100] = (char) (fChars[268] ^ 0x75);
        fChars[393] = (char) (fChars[197] ^ 0x7a);
        fChars[29] = (char) (fChars[197] ^ 0x70);
        fChars[196] = (char) (fChars[214] ^ 7);
        fChars[431] = (char) (fChars[214] ^ 8);
        fChars[252] = (char) (fChars[393] ^ 0x7a);
        // Slot 318 is a copy of slot 252 by XOR with 0. Slot 252 itself comes from slot 393, so
        // this line must stay after both of those writes.
        fChars[318] = (char) (fChars[252] ^ 0);
        fChars[231] = (char) (fChars[252] ^ 0x73);
        fChars[373] = (char) (fChars[79] ^ 0x77);
        fChars[329] = (char) (fChars[318] ^ 0x72);
        fChars[123] = (char) (fChars[393] ^ 0x7e);
        fChars[191] = (char) (fChars[79] ^ 0x76);
        fChars[145] = (char) (fChars[268] ^ 0x70);
        fChars[44] = (char) (fChars[196] ^ 7);
        fChars[20] = (char) (fChars[191] ^ 0);
        fChars[4] = (char) (fChars[318] ^ 4);
        fChars[41] = (char) (fChars[268] ^ 0x74);
        fChars[176] = (char) (fChars[307] ^ 2);
        fChars[84] = (char) (fChars[252] ^ 0x72);
        fChars[304] = (char) (fChars[318] ^ 0x73);
        fChars[192] = (char) (fChars[329] ^ 0x75);
        fChars[146] = (char) (fChars[84] ^ 8);
        fChars[471] = (char) (fChars[214] ^ 9);
        fChars[68] = (char) (fChars[20] ^ 6);
        fChars[331] = (char) (fChars[471] ^ 0xe);
        fChars[450] = (char) (fChars[307] ^ 0xb);
        fChars[166] = (char) (fChars[331] ^ 0x73);
        fChars[308] = (char) (fChars[146] ^ 0x7e);
        fChars[333] = (char) (fChars[196] ^ 0);
        fChars[296] = (char) (fChars[197] ^ 6);
        fChars[451] = (char) (fChars[296] ^ 0x71);
        fChars[239] = (char) (fChars[196] ^ 0x72);
        fChars[38] = (char) (fChars[100] ^ 9);
        fChars[265] = (char) (fChars[38] ^ 0x7b);
        fChars[215] = (char) (fChars[307] ^ 3);
        fChars[464] = (char) (fChars[214] ^ 0);
        fChars[103] = (char) (fChars[196] ^ 5);
        fChars[371] = (char) (fChars[296] ^ 0x74);
        fChars[280] = (char) (fChars[100] ^ 0x77);
        fChars[88] = (char) (fChars[329] ^ 8);
        fChars[247] = (char) (fChars[464] ^ 9);
        fChars[238] = (char) (fChars[265] ^ 0x70);
        fChars[483] = (char) (fChars[333] ^ 4);
        fChars[425] = (char) (fChars[450] ^ 0x7f);
        fChars[345] = (char) (fChars[123] ^ 7);
        fChars[87] = (char) (fChars[265] ^ 0x7a);
        fChars[134] = (char) (fChars[192] ^ 0x73);
        fChars[141] = (char) (fChars[41] ^ 2);
        fChars[411] = (char) (fChars[44] ^ 6);
        fChars[495] = (char) (fChars[196] ^ 0xe);
        fChars[143] = (char) (fChars[331] ^ 3);
        fChars[347] = (char) (fChars[141] ^ 0x71);
        fChars[66] = (char) (fChars[123] ^ 0x76);
        fChars[202] = (char) (fChars[88] ^ 0);
        fChars[218] = (char) (fChars[411] ^ 3);
        fChars[178] = (char) (fChars[166] ^ 3);
        fChars[45] = (char) (fChars[215] ^ 0x72);
        fChars[230] = (char) (fChars[347] ^ 0x76);
        fChars[488] = (char) (fChars[141] ^ 0xa);
        fChars[188] = (char) (fChars[425] ^ 4);
        fChars[351] = (char) (fChars[166] ^ 0x71);
        fChars[442] = (char) (fChars[239] ^ 0x71);
        fChars[343] = (char) (fChars[4] ^ 3);
        fChars[295] = (char) (fChars[331] ^ 5);
        fChars[199] = (char) (fChars[345] ^ 3);
        fChars[282] = (char) (fChars[197] ^ 0x70);
        fChars[340] = (char) (fChars[192] ^ 0x76);
        fChars[198] = (char) (fChars[304] ^ 0x77);
        fChars[19] = (char) (fChars[79] ^ 0x74);
        fChars[372] = (char) (fChars[68] ^ 0x77);
        fChars[337] = (char) (fChars[176] ^ 7);
        fChars[422] = (char) (fChars[100] ^ 0x77);
        fChars[242] = (char) (fChars[471] ^ 8);
        fChars[367] = (char) (fChars[45] ^ 0);
        fChars[375] = (char) (fChars[215] ^ 7);
        fChars[387] = (char) (fChars[340] ^ 0x76);
        fChars[298] = (char) (fChars[343] ^ 4);
        fChars[395] = (char) (fChars[134] ^ 0x73);
        fChars[12] = (char) (fChars[68] ^ 4);
        fChars[167] = (char) (fChars[387] ^ 0x7c);
        fChars[106] = (char) (fChars[146] ^ 0xb);
        fChars[437] = (char) (fChars[45] ^ 1);
        fChars[320] = (char) (fChars[340] ^ 0xa);
        fChars[324] = (char) (fChars[304] ^ 3);
        fChars[468] = (char) (fChars[145] ^ 6);
        fChars[508] = (char) (fChars[450] ^ 0x7f);
        fChars[321] = (char) (fChars[103] ^ 0x76);
        fChars[159] = (char) (fChars[265] ^ 0x75);
        fChars[95] = (char) (fChars[347] ^ 7);
        fChars[438] = (char) (fChars[471] ^ 0x7e);
        fChars[217] = (char) (fChars[422] ^ 5);
        fChars[400] = (char) (fChars[450] ^ 0);
        fChars[232] = (char) (fChars[159] ^ 0x73);
        fChars[403] = (char) (fChars[450] ^ 0xe);
        fChars[262] = (char) (fChars[442] ^ 6);
        fChars[408] = (char) (fChars[252] ^ 7);
        fChars[381] = (char) (fChars[329] ^ 0x75);
        fChars[181] = (char) (fChars[159] ^ 0x75);
        fChars[184] = (char) (fChars[438] ^ 0);
        fChars[502] = (char) (fChars[184] ^ 0);
        fChars[410] = (char) (fChars[508] ^ 0x76);
        fChars[22] = (char) (fChars[324] ^ 0x73);
        fChars[505] = (char) (fChars[199] ^ 4);
        fChars[283] = (char) (fChars[45] ^ 0x77);
        fChars[125] = (char) (fChars[178] ^ 0x72);
        fChars[293] = (char) (fChars[265] ^ 7);
        fChars[496] = (char) (fChars[184] ^ 0);
        fChars[57] = (char) (fChars[4] ^ 7);
        fChars[390] = (char) (fChars[214] ^ 3);
        fChars[255] = (char) (fChars[265] ^ 0x76);
        fChars[376] = (char) (fChars[496] ^ 0x74);
        fChars[404] = (char) (fChars[178] ^ 0x7e);
        fChars[102] = (char) (fChars[166] ^ 7);
        fChars[446] = (char) (fChars[329] ^ 1);
        fChars[480] = (char) (fChars[422] ^ 0x77);
        fChars[349] = (char) (fChars[178] ^ 0x7e);
        fChars[486] = (char) (fChars[375] ^ 3);
        fChars[314] = (char) (fChars[395] ^ 0x7d);
        fChars[131] = (char) (fChars[403] ^ 6);
        fChars[449] = (char) (fChars[282] ^ 0xb);
        fChars[78] = (char) (fChars[141] ^ 0);
        fChars[248] = (char) (fChars[268] ^ 5);
        fChars[362] = (char) (fChars[321] ^ 0x74);
        fChars[264] = (char) (fChars[438] ^ 0x77);
        fChars[74] = (char) (fChars[411] ^ 6);
        fChars[5] = (char) (fChars[265] ^ 5);
        fChars[10] = (char) (fChars[146] ^ 0x7e);
        fChars[70] = (char) (fChars[238] ^ 0x72);
        fChars[3] = (char) (fChars[449] ^ 0x7f);
        fChars[399] = (char) (fChars[321] ^ 0x76);
        fChars[210] = (char) (fChars[283] ^ 0xd);
        fChars[83] = (char) (fChars[437] ^ 3);
        fChars[427] = (char) (fChars[12] ^ 5);
        fChars[259] = (char) (fChars[373] ^ 4);
        fChars[277] = (char) (fChars[5] ^ 0);
        fChars[492] = (char) (fChars[496] ^ 7);
        fChars[13] = (char) (fChars[442] ^ 0x73);
        fChars[426] = (char) (fChars[70] ^ 0x75);
        fChars[81] = (char) (fChars[329] ^ 1);
        fChars[49] = (char) (fChars[403] ^ 0xe);
        fChars[459] = (char) (fChars[230] ^ 0);
        fChars[507] = (char) (fChars[192] ^ 3);
        fChars[489] = (char) (fChars[492] ^ 0);
        fChars[436] = (char) (fChars[464] ^ 0x72);
        fChars[158] = (char) (fChars[371] ^ 0x73);
        fChars[406] = (char) (fChars[451] ^ 0x74);
        fChars[250] = (char) (fChars[20] ^ 0x72);
        fChars[31] = (char) (fChars[262] ^ 7);
        fChars[77] = (char) (fChars[12] ^ 4);
        fChars[92] = (char) (fChars[406] ^ 0x71);
        fChars[254] = (char) (fChars[134] ^ 6);
        fChars[162] = (char) (fChars[238] ^ 7);
        fChars[235] = (char) (fChars[19] ^ 0x72);
        fChars[498] = (char) (fChars[265] ^ 5);
        fChars[352] = (char) (fChars[74] ^ 0x77);
        fChars[420] = (char) (fChars[427] ^ 0x76);
        fChars[316] = (char) (fChars[181] ^ 0x76);
        fChars[164] = (char) (fChars[489] ^ 0x75);
        fChars[462] = (char) (fChars[214] ^ 0x74);
        fChars[490] = (char) (fChars[446] ^ 0x70);
        fChars[243] = (char) (fChars[197] ^ 0x72);
        fChars[153] = (char) (fChars[489] ^ 0x73);
        fChars[494] = (char) (fChars[283] ^ 2);
        fChars[107] = (char) (fChars[3] ^ 7);
        fChars[338] = (char) (fChars[84] ^ 0);
        fChars[111] = (char) (fChars[426] ^ 0x76);
        fChars[139] = (char) (fChars[178] ^ 0x77);
        fChars[377] = (char) (fChars[420] ^ 0x70);
        fChars[2] = (char) (fChars[103] ^ 0x75);
        fChars[137] = (char) (fChars[431] ^ 0x7d);
        fChars[138] = (char) (fChars[77] ^ 0x77);
        fChars[384] = (char) (fChars[143] ^ 0x70);
        fChars[499] = (char) (fChars[307] ^ 0x74);
        fChars[460] = (char) (fChars[298] ^ 0x77);
        fChars[447] = (char) (fChars[57] ^ 0x79);
        fChars[1] = (char) (fChars[68] ^ 4);
        fChars[493] = (char) (fChars[351] ^ 0x75);
        fChars[278] = (char) (fChars[158] ^ 2);
        fChars[46] = (char) (fChars[77] ^ 6);
        fChars[454] = (char) (fChars[181] ^ 0x74);
        fChars[110] = (char) (fChars[265] ^ 0x72);
        fChars[114] = (char) (fChars[162] ^ 6);
        fChars[53] = (char) (fChars[66] ^ 0x75);
        fChars[379] = (char) (fChars[502] ^ 0x70);
        fChars[228] = (char) (fChars[53] ^ 0x73);
        fChars[36] = (char) (fChars[242] ^ 6);
        fChars[101] = (char) (fChars[107] ^ 0x78);
        fChars[225] = (char) (fChars[81] ^ 8);
        fChars[150] = (char) (fChars[420] ^ 2);
        fChars[285] = (char) (fChars[44] ^ 0x77);
        fChars[397] = (char) (fChars[446] ^ 7);
        fChars[33] = (char) (fChars[431] ^ 0xd);
        fChars[364] = (char) (fChars[217] ^ 0x71);
        fChars[418] = (char) (fChars[159] ^ 0x75);
        fChars[48] = (char) (fChars[379] ^ 4);
        fChars[163] = (char) (fChars[53] ^ 6);
        fChars[456] = (char) (fChars[262] ^ 0x76);
        fChars[257] = (char) (fChars[125] ^ 0xc);
        fChars[382] = (char) (fChars[191] ^ 0x77);
        fChars[301] = (char) (fChars[242] ^ 0x74);
        fChars[234] = (char) (fChars[283] ^ 0x71);
        fChars[506] = (char) (fChars[351] ^ 0x72);
        fChars[221] = (char) (fChars[427] ^ 5);
        fChars[148] = (char) (fChars[162] ^ 0x76);
        fChars[402] = (char) (fChars[83] ^ 0x73);
        fChars[26] = (char) (fChars[197] ^ 0x74);
        fChars[245] = (char) (fChars[107] ^ 2);
        fChars[187] = (char) (fChars[167] ^ 0xf);
        fChars[401] = (char) (fChars[36] ^ 0x74);
        fChars[149] = (char) (fChars[214] ^ 4);
        fChars[383] = (char) (fChars[338] ^ 0x72);
        fChars[7] = (char) (fChars[462] ^ 3);
        fChars[82] = (char) (fChars[74] ^ 5);
        fChars[208] = (char) (fChars[507] ^ 7);
        fChars[190] = (char) (fChars[338] ^ 0x75);
        fChars[361] = (char) (fChars[451] ^ 0x74);
        fChars[108] = (char) (fChars[372] ^ 1);
        fChars[341] = (char) (fChars[283] ^ 1);
        fChars[244] = (char) (fChars[102] ^ 0x75);
        fChars[122] = (char) (fChars[95] ^ 0x71);
        fChars[336] = (char) (fChars[345] ^ 0x77);
        fChars[378] = (char) (fChars[12] ^ 0x75);
        fChars[444] = (char) (fChars[488] ^ 9);
        fChars[313] = (char) (fChars[449] ^ 9);
        fChars[240] = (char) (fChars[191] ^ 7);
        fChars[128] = (char) (fChars[19] ^ 0x72);
        fChars[161] = (char) (fChars[383] ^ 0x76);
        fChars[434] = (char) (fChars[296] ^ 0x76);
        fChars[394] = (char) (fChars[329] ^ 0);
        fChars[216] = (char) (fChars[33] ^ 3);
        fChars[75] = (char) (fChars[125] ^ 7);
        fChars[358] = (char) (fChars[159] ^ 6);
        fChars[311] = (char) (fChars[5] ^ 0x70);
        fChars[194] = (char) (fChars[242] ^ 3);
        fChars[156] = (char) (fChars[5] ^ 0x71);
        fChars[120] = (char) (fChars[48] ^ 0x74);
        fChars[86] = (char) (fChars[139] ^ 6);
        fChars[91] = (char) (fChars[490] ^ 0x75);
        fChars[276] = (char) (fChars[196] ^ 5);
        fChars[335] = (char) (fChars[507] ^ 2);
        fChars[327] = (char) (fChars[395] ^ 0x72);
        fChars[116] = (char) (fChars[464] ^ 1);
        fChars[330] = (char) (fChars[239] ^ 0x7d);
        fChars[300] = (char) (fChars[178] ^ 7);
        fChars[511] = (char) (fChars[338] ^ 0x76);
        fChars[50] = (char) (fChars[451] ^ 5);
        fChars[52] = (char) (fChars[225] ^ 0xd);
        fChars[89] = (char) (fChars[146] ^ 0x7d);
        fChars[469] = (char) (fChars[381] ^ 0x73);
        fChars[135] = (char) (fChars[239] ^ 0);
        fChars[272] = (char) (fChars[210] ^ 0xf);
        fChars[274] = (char) (fChars[298] ^ 0x70);
        fChars[8] = (char) (fChars[436] ^ 5);
        fChars[260] = (char) (fChars[361] ^ 0x75);
        fChars[193] = (char) (fChars[75] ^ 0x76);
        fChars[173] = (char) (fChars[70] ^ 5);
        fChars[270] = (char) (fChars[411] ^ 0xe);
        fChars[40] = (char) (fChars[250] ^ 0xe);
        fChars[435] = (char) (fChars[19] ^ 4);
        fChars[275] = (char) (fChars[188] ^ 0x74);
        fChars[509] = (char) (fChars[411] ^ 0x71);
        fChars[481] = (char) (fChars[45] ^ 0x76);
        fChars[500] = (char) (fChars[367] ^ 5);
        fChars[445] = (char) (fChars[401] ^ 0x75);
        fChars[315] = (char) (fChars[232] ^ 0x70);
        fChars[485] = (char) (fChars[148] ^ 7);
        fChars[152] = (char) (fChars[173] ^ 0x72);
        fChars[118] = (char) (fChars[158] ^ 0x75);
        fChars[60] = (char) (fChars[486] ^ 0x76);
        fChars[155] = (char) (fChars[161] ^ 0x71);
        fChars[478] = (char) (fChars[196] ^ 7);
        fChars[213] = (char) (fChars[152] ^ 2);
        fChars[477] = (char) (fChars[70] ^ 0x74);
        fChars[142] = (char) (fChars[509] ^ 0x72);
        fChars[80] = (char) (fChars[156] ^ 2);
        fChars[112] = (char) (fChars[494] ^ 5);
        fChars[476] = (char) (fChars[277] ^ 0x76);
        fChars[61] = (char) (fChars[60] ^ 0);
        fChars[279] = (char) (fChars[278] ^ 0x79);
        fChars[263] = (char) (fChars[135] ^ 0x72);
        fChars[415] = (char) (fChars[116] ^ 0x76);
        fChars[151] = (char) (fChars[150] ^ 1);
        fChars[30] = (char) (fChars[225] ^ 0xa);
        fChars[47] = (char) (fChars[197] ^ 0x73);
        fChars[392] = (char) (fChars[308] ^ 0x77);
        fChars[310] = (char) (fChars[315] ^ 0);
        fChars[409] = (char) (fChars[411] ^ 0x74);
        fChars[227] = (char) (fChars[477] ^ 0xd);
        fChars[182] = (char) (fChars[161] ^ 0x76);
        fChars[289] = (char) (fChars[3] ^ 0x75);
        fChars[273] = (char) (fChars[38] ^ 1);
        fChars[253] = (char) (fChars[490] ^ 7);
        fChars[339] = (char) (fChars[283] ^ 0x77);
        fChars[354] = (char) (fChars[450] ^ 0xe);
        fChars[205] = (char) (fChars[8] ^ 0);
        fChars[356] = (char) (fChars[202] ^ 0xe);
        fChars[290] = (char) (fChars[379] ^ 0);
        fChars[350] = (char) (fChars[494] ^ 6);
        fChars[212] = (char) (fChars[341] ^ 7);
        fChars[455] = (char) (fChars[340] ^ 0x70);
        fChars[342] = (char) (fChars[4] ^ 0x72);
        fChars[326] = (char) (fChars[364] ^ 2);
        fChars[174] = (char) (fChars[454] ^ 1);
        fChars[63] = (char) (fChars[158] ^ 0x77);
        fChars[413] = (char) (fChars[320] ^ 0xb);
        fChars[407] = (char) (fChars[187] ^ 4);
        fChars[203] = (char) (fChars[438] ^ 0x7f);
        fChars[479] = (char) (fChars[480] ^ 1);
        fChars[39] = (char) (fChars[407] ^ 0x70);
        fChars[325] = (char) (fChars[273] ^ 0);
        fChars[25] = (char) (fChars[300] ^ 0x70);
        fChars[303] = (char) (fChars[462] ^ 0x73);
        fChars[269] = (char) (fChars[19] ^ 0x75);
        fChars[396] = (char) (fChars[310] ^ 0xd);
        fChars[168] = (char) (fChars[212] ^ 0x73);
        fChars[348] = (char) (fChars[462] ^ 0x7c);
        fChars[385] = (char) (fChars[390] ^ 1);
        fChars[129] = (char) (fChars[300] ^ 7);
        fChars[305] = (char) (fChars[228] ^ 0x75);
        fChars[357] = (char) (fChars[217] ^ 0);
        fChars[69] = (char) (fChars[156] ^ 0x72);
        fChars[246] = (char) (fChars[234] ^ 7);
        fChars[211] = (char) (fChars[95] ^ 2);
        fChars[179] = (char) (fChars[2] ^ 0);
        fChars[317] = (char) (fChars[384] ^ 0x77);
        fChars[423] = (char) (fChars[20] ^ 0x74);
        fChars[452] = (char) (fChars[33] ^ 0);
        fChars[412] = (char) (fChars[362] ^ 0x70);
        fChars[503] = (char) (fChars[77] ^ 4);
        fChars[474] = (char) (fChars[114] ^ 0x74);
        fChars[136] = (char) (fChars[387] ^ 0x73);
        fChars[281] = (char) (fChars[137] ^ 0);
        fChars[85] = (char) (fChars[393] ^ 0);
        fChars[466] = (char) (fChars[83] ^ 5);
        fChars[200] = (char) (fChars[408] ^ 0x70);
        fChars[124] = (char) (fChars[248] ^ 0x70);
        fChars[105] = (char) (fChars[333] ^ 0x72);
        fChars[59] = (char) (fChars[381] ^ 0x72);
        fChars[140] = (char) (fChars[275] ^ 0x75);
        fChars[226] = (char) (fChars[159] ^ 4);
        fChars[220] = (char) (fChars[422] ^ 0x77);
        fChars[132] = (char) (fChars[74] ^ 2);
        fChars[251] = (char) (fChars[48] ^ 1);
        fChars[177] = (char) (fChars[107] ^ 3);
        fChars[457] = (char) (fChars[214] ^ 0x70);
        fChars[249] = (char) (fChars[118] ^ 7);
        fChars[233] = (char) (fChars[69] ^ 6);
        fChars[117] = (char) (fChars[12] ^ 7);
        fChars[323] = (char) (fChars[452] ^ 1);
        fChars[288] = (char) (fChars[88] ^ 0);
        fChars[121] = (char) (fChars[116] ^ 2);
        fChars[484] = (char) (fChars[159] ^ 0xe);
        fChars[241] = (char) (fChars[468] ^ 0);
        fChars[344] = (char) (fChars[390] ^ 6);
        fChars[458] = (char) (fChars[496] ^ 0x7f);
        fChars[453] = (char) (fChars[265] ^ 0x7a);
        fChars[417] = (char) (fChars[449] ^ 0xc);
        fChars[170] = (char) (fChars[48] ^ 1);
        fChars[328] = (char) (fChars[38] ^ 0xf);
        fChars[207] = (char) (fChars[314] ^ 0xd);
        fChars[360] = (char) (fChars[499] ^ 5);
        fChars[160] = (char) (fChars[314] ^ 0x7e);
        fChars[15] = (char) (fChars[116] ^ 0x76);
        fChars[6] = (char) (fChars[3] ^ 0);
        fChars[398] = (char) (fChars[505] ^ 0x76);
        fChars[183] = (char) (fChars[122] ^ 3);
        fChars[487] = (char) (fChars[296] ^ 5);
        fChars[501] = (char) (fChars[324] ^ 0x74);
        fChars[299] = (char) (fChars[136] ^ 5);
        fChars[353] = (char) (fChars[242] ^ 1);
        fChars[266] = (char) (fChars[299] ^ 6);
        fChars[475] = (char) (fChars[502] ^ 7);
        fChars[172] = (char) (fChars[228] ^ 0x73);
        fChars[24] = (char) (fChars[445] ^ 5);
        fChars[195] = (char) (fChars[136] ^ 0xe);
        fChars[185] = (char) (fChars[404] ^ 0xc);
        fChars[64] = (char) (fChars[92] ^ 0);
        fChars[165] = (char) (fChars[122] ^ 7);
        fChars[365] = (char) (fChars[179] ^ 0x77);
        fChars[115] = (char) (fChars[379] ^ 0x74);
        fChars[209] = (char) (fChars[53] ^ 0);
        fChars[473] = (char) (fChars[132] ^ 0xb);
        fChars[271] = (char) (fChars[344] ^ 0x75);
        fChars[98] = (char) (fChars[507] ^ 0x7f);
        fChars[421] = (char) (fChars[168] ^ 5);
        fChars[319] = (char) (fChars[247] ^ 0x7a);
        fChars[237] = (char) (fChars[63] ^ 0x76);
        fChars[497] = (char) (fChars[500] ^ 0);
        fChars[16] = (char) (fChars[381] ^ 6);
        fChars[126] = (char) (fChars[173] ^ 0x77);
        fChars[388] = (char) (fChars[44] ^ 6);
        fChars[51] = (char) (fChars[151] ^ 4);
        fChars[229] = (char) (fChars[358] ^ 6);
        fChars[322] = (char) (fChars[394] ^ 0x74);
        fChars[463] = (char) (fChars[453] ^ 0xc);
        fChars[28] = (char) (fChars[1] ^ 5);
        fChars[443] = (char) (fChars[207] ^ 0xd);
        fChars[292] = (char) (fChars[170] ^ 6);
        fChars[286] = (char) (fChars[313] ^ 5);
        fChars[306] = (char) (fChars[499] ^ 0x70);
        fChars[71] = (char) (fChars[507] ^ 0x70);
        fChars[355] = (char) (fChars[310] ^ 1);
        fChars[433] = (char) (fChars[406] ^ 4);
        fChars[363] = (char) (fChars[33] ^ 0xc);
        fChars[332] = (char) (fChars[503] ^ 0x7f);
        fChars[482] = (char) (fChars[243] ^ 7);
        fChars[157] = (char) (fChars[277] ^ 3);
        fChars[18] = (char) (fChars[500] ^ 0x76);
        fChars[430] = (char) (fChars[16] ^ 0);
        fChars[441] = (char) (fChars[197] ^ 0x77);
        fChars[58] = (char) (fChars[307] ^ 4);
        fChars[21] = (char) (fChars[463] ^ 0x74);
        fChars[465] = (char) (fChars[453] ^ 0xc);
        fChars[419] = (char) (fChars[342] ^ 1);
        fChars[67] = (char) (fChars[114] ^ 0x70);
        fChars[287] = (char) (fChars[59] ^ 0x71);
        fChars[504] = (char) (fChars[502] ^ 0);
        fChars[144] = (char) (fChars[357] ^ 6);
        fChars[27] = (char) (fChars[137] ^ 0x7c);
        fChars[154] = (char) (fChars[409] ^ 0x76);
        fChars[76] = (char) (fChars[87] ^ 0);
        fChars[294] = (char) (fChars[134] ^ 4);
        fChars[93] = (char) (fChars[397] ^ 2);
        fChars[424] = (char) (fChars[156] ^ 1);
        fChars[62] = (char) (fChars[158] ^ 0x74);
        fChars[201] = (char) (fChars[457] ^ 0);
        fChars[97] = (char) (fChars[88] ^ 0x7e);
        fChars[72] = (char) (fChars[498] ^ 0x75);
        fChars[297] = (char) (fChars[214] ^ 0x72);
        fChars[414] = (char) (fChars[174] ^ 0xe);
        fChars[175] = (char) (fChars[243] ^ 0x72);
        fChars[35] = (char) (fChars[511] ^ 0x70);
        fChars[133] = (char) (fChars[343] ^ 0x70);
        fChars[261] = (char) (fChars[426] ^ 0xc);
        fChars[405] = (char) (fChars[179] ^ 0x75);
        fChars[127] = (char) (fChars[294] ^ 5);
        fChars[54] = (char) (fChars[214] ^ 1);
        fChars[461] = (char) (fChars[125] ^ 0x75);
        fChars[23] = (char) (fChars[153] ^ 0);
        fChars[380] = (char) (fChars[243] ^ 0x73);
        fChars[42] = (char) (fChars[475] ^ 5);
        fChars[223] = (char) (fChars[232] ^ 0x73);
        fChars[448] = (char) (fChars[367] ^ 0x70);
        fChars[219] = (char) (fChars[344] ^ 0x76);
        fChars[472] = (char) (fChars[299] ^ 0xa);
        fChars[428] = (char) (fChars[141] ^ 7);
        fChars[34] = (char) (fChars[308] ^ 5);
        fChars[510] = (char) (fChars[156] ^ 0x71);
        fChars[491] = (char) (fChars[221] ^ 5);
        fChars[109] = (char) (fChars[5] ^ 0x75);
        fChars[334] = (char) (fChars[384] ^ 0x73);
        fChars[189] = (char) (fChars[176] ^ 7);
        fChars[368] = (char) (fChars[161] ^ 7);
        fChars[258] = (char) (fChars[263] ^ 0x72);
        fChars[104] = (char) (fChars[388] ^ 0x74);
        fChars[439] = (char) (fChars[503] ^ 0x70);
        fChars[416] = (char) (fChars[151] ^ 0x74);
        fChars[180] = (char) (fChars[455] ^ 0x76);
        fChars[37] = (char) (fChars[407] ^ 0);
        fChars[130] = (char) (fChars[145] ^ 0x71);
        fChars[386] = (char) (fChars[213] ^ 0xd);
        fChars[14] = (char) (fChars[421] ^ 2);
        fChars[366] = (char) (fChars[289] ^ 4);
        fChars[467] = (char) (fChars[504] ^ 0x74);
        fChars[309] = (char) (fChars[420] ^ 6);
        fChars[206] = (char) (fChars[212] ^ 0x73);
        fChars[99] = (char) (fChars[348] ^ 0xc);
        fChars[346] = (char) (fChars[155] ^ 7);
        fChars[204] = (char) (fChars[417] ^ 0xc);
        fChars[17] = (char) (fChars[324] ^ 0xb);
        fChars[312] = (char) (fChars[325] ^ 0xb);
        fChars[55] = (char) (fChars[493] ^ 0x79);
        fChars[43] = (char) (fChars[448] ^ 0x70);
        fChars[236] = (char) (fChars[43] ^ 0x76);
        fChars[429] = (char) (fChars[145] ^ 6);
        fChars[113] = (char) (fChars[133] ^ 5);
        fChars[65] = (char) (fChars[144] ^ 0x77);
        fChars[302] = (char) (fChars[25] ^ 8);
        fChars[256] = (char) (fChars[473] ^ 1);
        fChars[32] = (char) (fChars[206] ^ 2);
        fChars[0] = (char) (fChars[302] ^ 0x7f);
        fChars[391] = (char) (fChars[173] ^ 7);
        fChars[370] = (char) (fChars[327] ^ 0xe);
        fChars[171] = (char) (fChars[301] ^ 0x73);
        fChars[470] = (char) (fChars[464] ^ 0);
        fChars[11] = (char) (fChars[276] ^ 0x75);
        fChars[73] = (char) (fChars[501] ^ 4);
        fChars[224] = (char) (fChars[303] ^ 2);
        fChars[359] = (char) (fChars[180] ^ 0xd);
        fChars[9] = (char) (fChars[113] ^ 0x76);
        fChars[169] = (char) (fChars[215] ^ 7);
        fChars[267] = (char) (fChars[4] ^ 0x73);
        fChars[291] = (char) (fChars[262] ^ 6);
        fChars[440] = (char) (fChars[346] ^ 0x7b);
        fChars[186] = (char) (fChars[184] ^ 0x76);
        fChars[119] = (char) (fChars[180] ^ 0x71);
        fChars[369] = (char) (fChars[433] ^ 0x77);
        fChars[222] = (char) (fChars[180] ^ 0x70);
        fChars[90] = (char) (fChars[166] ^ 0x76);
        fChars[432] = (char) (fChars[449] ^ 0x7d);
        fChars[94] = (char) (fChars[296] ^ 0);
        fChars[284] = (char) (fChars[116] ^ 0x73);
        fChars[56] = (char) (fChars[470] ^ 9);
        fChars[147] = (char) (fChars[473] ^ 0xd);
        fChars[374] = (char) (fChars[24] ^ 6);
        fChars[389] = (char) (fChars[93] ^ 3);
        fChars[96] = (char) (fChars[300] ^ 4);
        // e (225) becomes the length argument here. This line must stay below the assignment of e
        // and below the last write into fChars.
        f = c(new String(fChars).intern(), e);
        // g is assigned immediately before its only reader, the build of h.
        g = Math.max(275, 256);
        // Binary minus binds tighter than ^, so the subtraction happens first and its int result
        // is XORed with the literal. The literal 0xaf8aabe2 has its top bit set, so as an int it
        // is negative. The array comes back from groupEChars and is used as is.
        char[] hChars = groupEChars(-49 - 777758655 ^ 0xaf8aabe2);
        // The array from groupEChars is copied into a new string and interned. The result is
        // passed to c with g (275).
        h = c(new String(hChars).intern(), g);
        // i is assigned before its only reader, the build of j.
        i = Math.max(325, 304);
        // These are three int terms added left to right. The total is about 2.00e9, below
        // Integer.MAX_VALUE of about 2.15e9, so the sum does not wrap around to a negative number.
        char[] jChars = groupFChars(1671218214 + 330957670 + 34);
        // The array from groupFChars becomes a string for c, with i (325) as the length argument.
        j = c(new String(jChars).intern(), i);
        // k is assigned before its only reader, the build of l.
        k = Math.max(375, 352);
        // The parentheses make the XOR run first, and 85 is subtracted from its int result.
        // Without them, minus would bind tighter and 85 would be subtracted from the second
        // literal instead.
        char[] lChars = groupGChars((0x592e54d4 ^ 0x6a876afd) - 85);
        // The array from groupGChars becomes a string for c, with k (375) as the length argument.
        l = c(new String(lChars).intern(), k);
        // Math.max with equal arguments returns that value, so m is 400.
        m = Math.max(400, 400);
        // These are three int terms, about 1.68e9 in total, which stays under Integer.MAX_VALUE.
        // No wraparound takes place before the value reaches groupHChars.
        char[] nChars = groupHChars(1114539924 + 563938845 + 23);
        // The array from groupHChars becomes a string for c, with m (400) as the length argument.
        n = c(new String(nChars).intern(), m);
        // This copies a reference, not the parameters, so o and b name one object. Both b and c
        // must already be set, which they are, because they are built first.
        o = b;
        // p gets the same reference as c. The result is two field names for one DHParameters
        // object.
        p = c;
        // q reads o, so this line must come after o is assigned. It ends up holding the same
        // object as b.
        q = o;
        // r reads p, so this line must come after p is assigned. It ends up holding the same
        // object as c.
        r = p;
        // s gets 225, the same value as e. It is a separate field that only t reads, so changing
        // one does not change the other.
        s = Math.max(225, 224);
        // The second 512-slot table is filled in the same way as fChars: one seed, then XORs with
        // masks below 0x80, in dependency order.
        char[] tChars = new char[512];
        // This is the seed for the second 512-slot table, and the only slot computed from literals
        // alone. Every later slot in tChars traces back to it.
        tChars[73] = (char) (0x1a4d ^ 0x1a79);
        // Slot 85 comes from the seed, and many later slots read slot 85. This line has to stay
        // ahead of all of them.
        tChars[85] = (char) (tChars[73] ^ 0x70);
        tChars[434] = (char) (tChars[73] ^ 0x76);
        tChars[487] = (char) (tChars[85] ^ 0x7c);
        tChars[30] = (char) (tChars[85] ^ 0x7d);
        tChars[453] = (char) (tChars[30] ^ 8);
        tChars[192] = (char) (tChars[85] ^ 0x7d);
        tChars[409] = (char) (tChars[192] ^ 0x7c);
        tChars[119] = (char) (tChars[409] ^ 0x77);
        tChars[215] = (char) (tChars[487] ^ 0x79);
        tChars[419] = (char) (tChars[434] ^ 7);
        tChars[139] = (char) (tChars[453] ^ 0x75);
        tChars[109] = (char) (tChars[487] ^ 0xd);
        tChars[416] = (char) (tChars[85] ^ 7);
        tChars[240] = (char) (tChars[453] ^ 2);
        tChars[369] = (char) (tChars[419] ^ 0x75);
        tChars[331] = (char) (tChars[487] ^ 0xa);
        tChars[1] = (char) (tChars[409] ^ 3);
        tChars[342] = (char) (tChars[139] ^ 7);
        tChars[365] = (char) (tChars[419] ^ 0x77);
        tChars[164] = (char) (tChars[30] ^ 0xf);
        tChars[466] = (char) (tChars[119] ^ 0x74);
        tChars[61] = (char) (tChars[30] ^ 0xf);
        tChars[180] = (char) (tChars[192] ^ 8);
        tChars[211] = (char) (tChars[119] ^ 4);
        tChars[70] = (char) (tChars[139] ^ 0x70);
        tChars[287] = (char) (tChars[61] ^ 0x74);
        tChars[402] = (char) (tChars[287] ^ 0x76);
        tChars[503] = (char) (tChars[453] ^ 0x77);
        // Slot 470 is a copy of slot 119 by XOR with 0. Slot 119 must already be written, which
        // happens a few lines above.
        tChars[470] = (char) (tChars[119] ^ 0);
        tChars[114] = (char) (tChars[409] ^ 0x7d);
        tChars[232] = (char) (tChars[331] ^ 1);
        tChars[486] = (char) (tChars[73] ^ 7);
        tChars[99] = (char) (tChars[434] ^ 4);
        tChars[456] = (char) (tChars[114] ^ 0xf);
        tChars[29] = (char) (tChars[365] ^ 0x73);
        tChars[226] = (char) (tChars[456] ^ 0x71);
        tChars[46] = (char) (tChars[180] ^ 0x77);
        tChars[78] = (char) (tChars[365] ^ 0x74);
        tChars[193] = (char) (tChars[409] ^ 0x7d);
        tChars[499] = (char) (tChars[114] ^ 0x7e);
        tChars[415] = (char) (tChars[287] ^ 0x71);
        tChars[244] = (char) (tChars[164] ^ 0x75);
        tChars[175] = (char) (tChars[29] ^ 0x72);
        tChars[60] = (char) (tChars[70] ^ 7);
        tChars[39] = (char) (tChars[180] ^ 1);
        tChars[449] = (char) (tChars[193] ^ 0xd);
        tChars[359] = (char) (tChars[409] ^ 0x74);
        tChars[458] = (char) (tChars[139] ^ 0x75);
        tChars[423] = (char) (tChars[39] ^ 0x72);
        tChars[484] = (char) (tChars[449] ^ 1);
        tChars[285] = (char) (tChars[240] ^ 0);
        tChars[368] = (char) (tChars[192] ^ 0x7a);
        tChars[278] = (char) (tChars[456] ^ 3);
        tChars[138] = (char) (tChars[456] ^ 0x71);
        tChars[376] = (char) (tChars[78] ^ 0x74);
        tChars[271] = (char) (tChars[193] ^ 9);
        tChars[321] = (char) (tChars[164] ^ 0x73);
        tChars[370] = (char) (tChars[376] ^ 1);
        tChars[420] = (char) (tChars[376] ^ 1);
        tChars[441] = (char) (tChars[29] ^ 4);
        tChars[64] = (char) (tChars[215] ^ 0);
        tChars[452] = (char) (tChars[211] ^ 0x70);
        tChars[168] = (char) (tChars[61] ^ 5);
        tChars[183] = (char) (tChars[73] ^ 0x71);
        tChars[126] = (char) (tChars[415] ^ 4);
        tChars[152] = (char) (tChars[365] ^ 7);
        tChars[346] = (char) (tChars[453] ^ 1);
        tChars[172] = (char) (tChars[183] ^ 0x74);
        tChars[345] = (char) (tChars[278] ^ 0x71);
        tChars[502] = (char) (tChars[164] ^ 0x70);
        tChars[455] = (char) (tChars[73] ^ 7);
        tChars[148] = (char) (tChars[419] ^ 3);
        tChars[504] = (char) (tChars[192] ^ 0x7f);
        tChars[54] = (char) (tChars[376] ^ 0xa);
        tChars[65] = (char) (tChars[172] ^ 8);
        tChars[395] = (char) (tChars[486] ^ 6);
        tChars[426] = (char) (tChars[466] ^ 0x70);
        tChars[252] = (char) (tChars[370] ^ 4);
        tChars[398] = (char) (tChars[416] ^ 5);
        tChars[12] = (char) (tChars[395] ^ 0x73);
        tChars[161] = (char) (tChars[346] ^ 5);
        tChars[196] = (char) (tChars[456] ^ 7);
        tChars[115] = (char) (tChars[73] ^ 5);
        tChars[316] = (char) (tChars[211] ^ 2);
        tChars[25] = (char) (tChars[1] ^ 0x74);
        tChars[476] = (char) (tChars[126] ^ 0x72);
        tChars[338] = (char) (tChars[346] ^ 0);
        tChars[125] = (char) (tChars[192] ^ 8);
        tChars[157] = (char) (tChars[73] ^ 0x71);
        tChars[446] = (char) (tChars[64] ^ 0x71);
        tChars[230] = (char) (tChars[419] ^ 4);
        tChars[399] = (char) (tChars[502] ^ 0);
        tChars[20] = (char) (tChars[252] ^ 2);
        tChars[349] = (char) (tChars[172] ^ 0x75);
        tChars[66] = (char) (tChars[25] ^ 0x77);
        tChars[341] = (char) (tChars[370] ^ 4);
        tChars[450] = (char) (tChars[470] ^ 0xa);
        tChars[418] = (char) (tChars[244] ^ 5);
        tChars[356] = (char) (tChars[458] ^ 0x77);
        tChars[437] = (char) (tChars[484] ^ 0x77);
        tChars[142] = (char) (tChars[338] ^ 6);
        tChars[190] = (char) (tChars[46] ^ 0x75);
        tChars[467] = (char) (tChars[456] ^ 4);
        tChars[237] = (char) (tChars[278] ^ 3);
        tChars[225] = (char) (tChars[449] ^ 0x71);
        tChars[79] = (char) (tChars[455] ^ 0x71);
        tChars[51] = (char) (tChars[365] ^ 0xb);
        tChars[317] = (char) (tChars[423] ^ 6);
        tChars[257] = (char) (tChars[434] ^ 1);
        tChars[510] = (char) (tChars[119] ^ 0x74);
        tChars[312] = (char) (tChars[398] ^ 2);
        tChars[396] = (char) (tChars[193] ^ 0);
        tChars[217] = (char) (tChars[29] ^ 0x72);
        tChars[473] = (char) (tChars[476] ^ 0x74);
        tChars[43] = (char) (tChars[12] ^ 2);
        tChars[141] = (char) (tChars[395] ^ 0);
        tChars[218] = (char) (tChars[502] ^ 3);
        tChars[150] = (char) (tChars[473] ^ 0);
        tChars[81] = (char) (tChars[376] ^ 0x71);
        tChars[293] = (char) (tChars[157] ^ 4);
        tChars[248] = (char) (tChars[65] ^ 0xd);
        tChars[44] = (char) (tChars[12] ^ 0x75);
        tChars[442] = (char) (tChars[321] ^ 6);
        tChars[129] = (char) (tChars[345] ^ 0x76);
        tChars[509] = (char) (tChars[287] ^ 4);
        tChars[279] = (char) (tChars[139] ^ 6);
        tChars[469] = (char) (tChars[342] ^ 2);
        tChars[204] = (char) (tChars[473] ^ 9);
        tChars[13] = (char) (tChars[409] ^ 3);
        tChars[290] = (char) (tChars[183] ^ 0x73);
        tChars[302] = (char) (tChars[437] ^ 0x75);
        tChars[102] = (char) (tChars[161] ^ 3);
        tChars[265] = (char) (tChars[469] ^ 0x72);
        tChars[28] = (char) (tChars[279] ^ 0x76);
        tChars[273] = (char) (tChars[399] ^ 0x77);
        tChars[498] = (char) (tChars[102] ^ 0x70);
        tChars[391] = (char) (tChars[196] ^ 0x73);
        tChars[260] = (char) (tChars[487] ^ 0x7a);
        tChars[177] = (char) (tChars[504] ^ 0x73);
        tChars[134] = (char) (tChars[73] ^ 0x70);
        tChars[135] = (char) (tChars[316] ^ 1);
        tChars[394] = (char) (tChars[126] ^ 0xf);
        tChars[202] = (char) (tChars[183] ^ 0);
        tChars[27] = (char) (tChars[316] ^ 0x76);
        tChars[296] = (char) (tChars[102] ^ 0);
        tChars[182] = (char) (tChars[486] ^ 6);
        tChars[24] = (char) (tChars[60] ^ 0x72);
        tChars[288] = (char) (tChars[134] ^ 6);
        tChars[77] = (char) (tChars[51] ^ 0xa);
        tChars[389] = (char) (tChars[43] ^ 1);
        tChars[124] = (char) (tChars[455] ^ 5);
        tChars[411] = (char) (tChars[389] ^ 0x77);
        tChars[83] = (char) (tChars[502] ^ 0x75);
        tChars[497] = (char) (tChars[287] ^ 4);
        tChars[173] = (char) (tChars[126] ^ 0x76);
        tChars[57] = (char) (tChars[317] ^ 1);
        tChars[448] = (char) (tChars[177] ^ 0x76);
        tChars[181] = (char) (tChars[420] ^ 0);
        tChars[71] = (char) (tChars[288] ^ 0x73);
        tChars[327] = (char) (tChars[134] ^ 0x73);
        tChars[132] = (char) (tChars[395] ^ 4);
        tChars[292] = (char) (tChars[434] ^ 6);
        tChars[474] = (char) (tChars[77] ^ 0x71);
        tChars[205] = (char) (tChars[467] ^ 0x71);
        tChars[14] = (char) (tChars[196] ^ 0x76);
        tChars[397] = (char) (tChars[499] ^ 0x75);
        tChars[111] = (char) (tChars[293] ^ 0x79);
        tChars[383] = (char) (tChars[497] ^ 0x77);
        tChars[401] = (char) (tChars[73] ^ 0x71);
        tChars[179] = (char) (tChars[458] ^ 6);
        tChars[153] = (char) (tChars[394] ^ 0x7e);
        tChars[305] = (char) (tChars[401] ^ 1);
        tChars[347] = (char) (tChars[79] ^ 3);
        tChars[303] = (char) (tChars[498] ^ 0x7e);
        tChars[447] = (char) (tChars[273] ^ 4);
        tChars[367] = (char) (tChars[175] ^ 0x70);
        tChars[428] = (char) (tChars[467] ^ 0x72);
        tChars[186] = (char) (tChars[296] ^ 3);
        tChars[381] = (char) (tChars[338] ^ 0x76);
        tChars[298] = (char) (tChars[458] ^ 0x75);
        tChars[282] = (char) (tChars[302] ^ 0x75);
        tChars[19] = (char) (tChars[473] ^ 9);
        tChars[291] = (char) (tChars[181] ^ 0x72);
        tChars[8] = (char) (tChars[139] ^ 2);
        tChars[41] = (char) (tChars[125] ^ 6);
        tChars[390] = (char) (tChars[409] ^ 0x7c);
        tChars[491] = (char) (tChars[473] ^ 9);
        tChars[485] = (char) (tChars[279] ^ 0x70);
        tChars[149] = (char) (tChars[290] ^ 3);
        tChars[32] = (char) (tChars[504] ^ 7);
        tChars[251] = (char) (tChars[369] ^ 0x71);
        tChars[110] = (char) (tChars[85] ^ 0);
        tChars[277] = (char) (tChars[411] ^ 0xb);
        tChars[496] = (char) (tChars[65] ^ 0x7f);
        tChars[174] = (char) (tChars[381] ^ 0);
        tChars[166] = (char) (tChars[257] ^ 0x76);
        tChars[167] = (char) (tChars[186] ^ 0);
        tChars[490] = (char) (tChars[398] ^ 0x74);
        tChars[468] = (char) (tChars[498] ^ 0x72);
        tChars[194] = (char) (tChars[455] ^ 7);
        tChars[143] = (char) (tChars[240] ^ 2);
        tChars[63] = (char) (tChars[397] ^ 6);
        tChars[405] = (char) (tChars[469] ^ 0x73);
        tChars[97] = (char) (tChars[420] ^ 0x77);
        tChars[72] = (char) (tChars[125] ^ 0);
        tChars[2] = (char) (tChars[484] ^ 0x72);
        tChars[7] = (char) (tChars[244] ^ 5);
        tChars[15] = (char) (tChars[499] ^ 0);
        tChars[259] = (char) (tChars[484] ^ 0x75);
        tChars[213] = (char) (tChars[312] ^ 0x7d);
        tChars[464] = (char) (tChars[402] ^ 0x77);
        tChars[147] = (char) (tChars[466] ^ 0x75);
        tChars[246] = (char) (tChars[265] ^ 7);
        tChars[270] = (char) (tChars[30] ^ 0xf);
        tChars[384] = (char) (tChars[134] ^ 0x7d);
        tChars[3] = (char) (tChars[153] ^ 0);
        tChars[387] = (char) (tChars[441] ^ 0x77);
        tChars[299] = (char) (tChars[119] ^ 5);
        tChars[80] = (char) (tChars[61] ^ 0x75);
        tChars[268] = (char) (tChars[401] ^ 3);
        tChars[429] = (char) (tChars[389] ^ 1);
        tChars[330] = (char) (tChars[437] ^ 0x74);
        tChars[163] = (char) (tChars[193] ^ 0xb);
        tChars[324] = (char) (tChars[426] ^ 0x73);
        tChars[88] = (char) (tChars[468] ^ 6);
        tChars[267] = (char) (tChars[327] ^ 3);
        tChars[358] = (char) (tChars[298] ^ 1);
        tChars[219] = (char) (tChars[299] ^ 0x71);
        tChars[406] = (char) (tChars[111] ^ 0xb);
        tChars[403] = (char) (tChars[71] ^ 0x77);
        tChars[216] = (char) (tChars[383] ^ 0x77);
        tChars[76] = (char) (tChars[60] ^ 0);
        tChars[488] = (char) (tChars[503] ^ 0x70);
        tChars[350] = (char) (tChars[473] ^ 6);
        tChars[242] = (char) (tChars[277] ^ 0x78);
        tChars[200] = (char) (tChars[41] ^ 0x72);
        tChars[16] = (char) (tChars[71] ^ 0x70);
        tChars[301] = (char) (tChars[490] ^ 6);
        tChars[198] = (char) (tChars[428] ^ 0x76);
        tChars[236] = (char) (tChars[161] ^ 0x70);
        tChars[306] = (char) (tChars[78] ^ 0x72);
        tChars[410] = (char) (tChars[3] ^ 0);
        tChars[325] = (char) (tChars[72] ^ 0x75);
        tChars[92] = (char) (tChars[473] ^ 2);
        tChars[50] = (char) (tChars[458] ^ 0x73);
        tChars[373] = (char) (tChars[292] ^ 0x70);
        tChars[171] = (char) (tChars[147] ^ 0x77);
        tChars[207] = (char) (tChars[303] ^ 0xf);
        tChars[352] = (char) (tChars[270] ^ 0xf);
        tChars[56] = (char) (tChars[194] ^ 0x77);
        tChars[407] = (char) (tChars[65] ^ 0xb);
        tChars[333] = (char) (tChars[498] ^ 4);
        tChars[35] = (char) (tChars[352] ^ 0x7a);
        tChars[319] = (char) (tChars[207] ^ 3);
        tChars[197] = (char) (tChars[174] ^ 5);
        tChars[313] = (char) (tChars[225] ^ 1);
        tChars[104] = (char) (tChars[365] ^ 4);
        tChars[245] = (char) (tChars[61] ^ 0x77);
        tChars[489] = (char) (tChars[236] ^ 0x74);
        tChars[160] = (char) (tChars[321] ^ 0x7d);
        tChars[95] = (char) (tChars[401] ^ 0x7c);
        tChars[494] = (char) (tChars[487] ^ 1);
        tChars[223] = (char) (tChars[13] ^ 0x74);
        tChars[231] = (char) (tChars[319] ^ 5);
        tChars[272] = (char) (tChars[504] ^ 2);
        tChars[380] = (char) (tChars[65] ^ 0xb);
        tChars[87] = (char) (tChars[260] ^ 7);
        tChars[307] = (char) (tChars[369] ^ 0x76);
        tChars[58] = (char) (tChars[365] ^ 0);
        tChars[362] = (char) (tChars[456] ^ 0x71);
        tChars[425] = (char) (tChars[60] ^ 0x70);
        tChars[511] = (char) (tChars[192] ^ 0x7f);
        tChars[392] = (char) (tChars[447] ^ 0x70);
        tChars[228] = (char) (tChars[418] ^ 0x73);
        tChars[154] = (char) (tChars[83] ^ 3);
        tChars[67] = (char) (tChars[455] ^ 2);
        tChars[480] = (char) (tChars[161] ^ 0xd);
        tChars[209] = (char) (tChars[71] ^ 3);
        tChars[294] = (char) (tChars[215] ^ 3);
        tChars[96] = (char) (tChars[290] ^ 1);
        tChars[388] = (char) (tChars[307] ^ 0);
        tChars[98] = (char) (tChars[142] ^ 4);
        tChars[269] = (char) (tChars[7] ^ 4);
        tChars[26] = (char) (tChars[150] ^ 0x73);
        tChars[413] = (char) (tChars[200] ^ 0x74);
        tChars[208] = (char) (tChars[125] ^ 0x74);
        tChars[123] = (char) (tChars[115] ^ 5);
        tChars[5] = (char) (tChars[257] ^ 5);
        tChars[118] = (char) (tChars[44] ^ 3);
        tChars[322] = (char) (tChars[3] ^ 0x73);
        tChars[444] = (char) (tChars[407] ^ 0);
        tChars[103] = (char) (tChars[466] ^ 0x75);
        tChars[188] = (char) (tChars[44] ^ 0x70);
        tChars[222] = (char) (tChars[81] ^ 0x74);
        tChars[283] = (char) (tChars[449] ^ 0xd);
        tChars[364] = (char) (tChars[96] ^ 0x72);
        tChars[162] = (char) (tChars[257] ^ 0x75);
        tChars[264] = (char) (tChars[109] ^ 0x77);
        tChars[214] = (char) (tChars[138] ^ 2);
        tChars[351] = (char) (tChars[129] ^ 3);
        tChars[38] = (char) (tChars[356] ^ 0x74);
        tChars[233] = (char) (tChars[502] ^ 0x70);
        tChars[122] = (char) (tChars[148] ^ 5);
        tChars[414] = (char) (tChars[388] ^ 0x7e);
        tChars[31] = (char) (tChars[182] ^ 0x74);
        tChars[431] = (char) (tChars[498] ^ 0x75);
        tChars[311] = (char) (tChars[126] ^ 4);
        tChars[90] = (char) (tChars[316] ^ 0xd);
        tChars[465] = (char) (tChars[278] ^ 2);
        tChars[483] = (char) (tChars[43] ^ 6);
        tChars[344] = (char) (tChars[92] ^ 0x76);
        tChars[75] = (char) (tChars[8] ^ 0x72);
        tChars[436] = (char) (tChars[290] ^ 0x70);
        tChars[165] = (char) (tChars[64] ^ 0x74);
        tChars[501] = (char) (tChars[54] ^ 0x7e);
        tChars[430] = (char) (tChars[294] ^ 0x75);
        tChars[238] = (char) (tChars[211] ^ 5);
        tChars[100] = (char) (tChars[364] ^ 0);
        tChars[239] = (char) (tChars[163] ^ 6);
        tChars[493] = (char) (tChars[465] ^ 0x75);
        tChars[155] = (char) (tChars[331] ^ 4);
        tChars[212] = (char) (tChars[238] ^ 0xb);
        tChars[117] = (char) (tChars[501] ^ 0x74);
        tChars[505] = (char) (tChars[420] ^ 0x75);
        tChars[62] = (char) (tChars[109] ^ 0xc);
        tChars[360] = (char) (tChars[43] ^ 7);
        tChars[274] = (char) (tChars[114] ^ 8);
        tChars[45] = (char) (tChars[470] ^ 0x71);
        tChars[261] = (char) (tChars[342] ^ 0x72);
        tChars[256] = (char) (tChars[96] ^ 0x75);
        tChars[227] = (char) (tChars[269] ^ 0x73);
        tChars[460] = (char) (tChars[126] ^ 0xf);
        tChars[136] = (char) (tChars[346] ^ 0x74);
        tChars[482] = (char) (tChars[368] ^ 0x75);
        tChars[255] = (char) (tChars[301] ^ 0x75);
        tChars[93] = (char) (tChars[98] ^ 0x77);
        tChars[371] = (char) (tChars[136] ^ 0x70);
        tChars[495] = (char) (tChars[444] ^ 5);
        tChars[21] = (char) (tChars[205] ^ 0x76);
        tChars[286] = (char) (tChars[175] ^ 0x75);
        tChars[120] = (char) (tChars[504] ^ 7);
        tChars[169] = (char) (tChars[283] ^ 0x7c);
        tChars[353] = (char) (tChars[426] ^ 0x73);
        tChars[334] = (char) (tChars[192] ^ 8);
        tChars[462] = (char) (tChars[12] ^ 4);
        tChars[412] = (char) (tChars[496] ^ 0x7e);
        tChars[439] = (char) (tChars[321] ^ 6);
        tChars[253] = (char) (tChars[238] ^ 0xa);
        tChars[276] = (char) (tChars[72] ^ 0x70);
        tChars[105] = (char) (tChars[365] ^ 1);
        tChars[314] = (char) (tChars[136] ^ 0x77);
        tChars[86] = (char) (tChars[307] ^ 5);
        tChars[68] = (char) (tChars[110] ^ 0x77);
        tChars[84] = (char) (tChars[194] ^ 0xd);
        tChars[40] = (char) (tChars[88] ^ 0);
        tChars[94] = (char) (tChars[302] ^ 0x70);
        tChars[235] = (char) (tChars[291] ^ 5);
        tChars[106] = (char) (tChars[303] ^ 8);
        tChars[17] = (char) (tChars[223] ^ 0x76);
        tChars[185] = (char) (tChars[163] ^ 0x75);
        tChars[479] = (char) (tChars[283] ^ 0x79);
        tChars[475] = (char) (tChars[384] ^ 0xb);
        tChars[250] = (char) (tChars[413] ^ 2);
        tChars[280] = (char) (tChars[180] ^ 0x73);
        tChars[140] = (char) (tChars[431] ^ 5);
        tChars[203] = (char) (tChars[322] ^ 3);
        tChars[432] = (char) (tChars[503] ^ 0x75);
        tChars[0] = (char) (tChars[397] ^ 0x75);
        tChars[210] = (char) (tChars[453] ^ 0x70);
        tChars[9] = (char) (tChars[236] ^ 3);
        tChars[34] = (char) (tChars[360] ^ 7);
        tChars[4] = (char) (tChars[351] ^ 0x76);
        tChars[206] = (char) (tChars[226] ^ 0x71);
        tChars[492] = (char) (tChars[384] ^ 0xc);
        tChars[229] = (char) (tChars[468] ^ 0xc);
        tChars[500] = (char) (tChars[423] ^ 4);
        tChars[263] = (char) (tChars[479] ^ 0x73);
        tChars[424] = (char) (tChars[311] ^ 7);
        tChars[332] = (char) (tChars[346] ^ 0x72);
        tChars[379] = (char) (tChars[240] ^ 7);
        tChars[10] = (char) (tChars[442] ^ 5);
        tChars[289] = (char) (tChars[424] ^ 0xd);
        tChars[191] = (char) (tChars[468] ^ 1);
        tChars[459] = (char) (tChars[314] ^ 5);
        tChars[112] = (char) (tChars[446] ^ 0x76);
        tChars[48] = (char) (tChars[0] ^ 2);
        tChars[323] = (char) (tChars[15] ^ 0x70);
        tChars[254] = (char) (tChars[148] ^ 0x71);
        tChars[481] = (char) (tChars[333] ^ 0x7a);
        tChars[220] = (char) (tChars[505] ^ 3);
        tChars[375] = (char) (tChars[86] ^ 7);
        tChars[320] = (char) (tChars[167] ^ 0x74);
        tChars[258] = (char) (tChars[278] ^ 4);
        tChars[47] = (char) (tChars[458] ^ 0);
        tChars[275] = (char) (tChars[240] ^ 0xb);
        tChars[151] = (char) (tChars[264] ^ 4);
        tChars[146] = (char) (tChars[134] ^ 0x77);
        tChars[156] = (char) (tChars[118] ^ 6);
        tChars[478] = (char) (tChars[301] ^ 0x72);
        tChars[445] = (char) (tChars[253] ^ 9);
        tChars[363] = (char) (tChars[401] ^ 0x72);
        tChars[18] = (char) (tChars[384] ^ 0x7f);
        tChars[281] = (char) (tChars[475] ^ 0);
        tChars[101] = (char) (tChars[188] ^ 0x70);
        tChars[378] = (char) (tChars[203] ^ 5);
        tChars[348] = (char) (tChars[98] ^ 4);
        tChars[300] = (char) (tChars[160] ^ 0x7e);
        tChars[308] = (char) (tChars[455] ^ 7);
        tChars[507] = (char) (tChars[242] ^ 7);
        tChars[158] = (char) (tChars[370] ^ 0x77);
        tChars[82] = (char) (tChars[426] ^ 0xf);
        tChars[451] = (char) (tChars[180] ^ 0x74);
        tChars[130] = (char) (tChars[264] ^ 6);
        tChars[159] = (char) (tChars[169] ^ 0x74);
        tChars[170] = (char) (tChars[491] ^ 0x7d);
        tChars[145] = (char) (tChars[102] ^ 2);
        tChars[53] = (char) (tChars[431] ^ 6);
        tChars[408] = (char) (tChars[251] ^ 4);
        tChars[55] = (char) (tChars[105] ^ 0);
        tChars[421] = (char) (tChars[299] ^ 0x75);
        tChars[366] = (char) (tChars[230] ^ 4);
        tChars[457] = (char) (tChars[401] ^ 1);
        tChars[354] = (char) (tChars[185] ^ 0x76);
        tChars[506] = (char) (tChars[7] ^ 0);
        tChars[318] = (char) (tChars[353] ^ 3);
        tChars[417] = (char) (tChars[449] ^ 6);
        tChars[355] = (char) (tChars[434] ^ 0x70);
        tChars[374] = (char) (tChars[233] ^ 0x75);
        tChars[201] = (char) (tChars[202] ^ 0x75);
        tChars[340] = (char) (tChars[15] ^ 7);
        tChars[187] = (char) (tChars[267] ^ 3);
        tChars[262] = (char) (tChars[484] ^ 0xc);
        tChars[176] = (char) (tChars[416] ^ 1);
        tChars[326] = (char) (tChars[402] ^ 0x71);
        tChars[113] = (char) (tChars[206] ^ 1);
        tChars[184] = (char) (tChars[428] ^ 0x76);
        tChars[131] = (char) (tChars[120] ^ 7);
        tChars[339] = (char) (tChars[93] ^ 0x72);
        tChars[107] = (char) (tChars[467] ^ 0x70);
        tChars[91] = (char) (tChars[105] ^ 0x71);
        tChars[386] = (char) (tChars[28] ^ 3);
        tChars[477] = (char) (tChars[161] ^ 0x73);
        tChars[385] = (char) (tChars[215] ^ 0x70);
        tChars[189] = (char) (tChars[242] ^ 0x78);
        tChars[443] = (char) (tChars[496] ^ 0x74);
        tChars[309] = (char) (tChars[423] ^ 0x70);
        tChars[357] = (char) (tChars[146] ^ 0x70);
        tChars[137] = (char) (tChars[214] ^ 0x71);
        tChars[336] = (char) (tChars[406] ^ 3);
        tChars[508] = (char) (tChars[506] ^ 0);
        tChars[328] = (char) (tChars[233] ^ 0);
        tChars[284] = (char) (tChars[168] ^ 0x76);
        tChars[195] = (char) (tChars[284] ^ 3);
        tChars[295] = (char) (tChars[467] ^ 4);
        tChars[438] = (char) (tChars[255] ^ 3);
        tChars[361] = (char) (tChars[345] ^ 1);
        tChars[382] = (char) (tChars[222] ^ 1);
        tChars[11] = (char) (tChars[202] ^ 3);
        tChars[335] = (char) (tChars[475] ^ 0xb);
        tChars[393] = (char) (tChars[462] ^ 0x7b);
        tChars[133] = (char) (tChars[325] ^ 1);
        tChars[243] = (char) (tChars[425] ^ 0);
        tChars[108] = (char) (tChars[1] ^ 0x71);
        tChars[471] = (char) (tChars[230] ^ 0x77);
        tChars[435] = (char) (tChars[114] ^ 0xd);
        tChars[116] = (char) (tChars[258] ^ 0x72);
        tChars[463] = (char) (tChars[277] ^ 0xb);
        tChars[440] = (char) (tChars[446] ^ 2);
        tChars[315] = (char) (tChars[305] ^ 0x7d);
        tChars[127] = (char) (tChars[456] ^ 0x76);
        tChars[42] = (char) (tChars[339] ^ 4);
        tChars[329] = (char) (tChars[340] ^ 0x72);
        tChars[22] = (char) (tChars[231] ^ 4);
        tChars[249] = (char) (tChars[35] ^ 0x7b);
        tChars[343] = (char) (tChars[201] ^ 8);
        tChars[89] = (char) (tChars[219] ^ 0x72);
        tChars[400] = (char) (tChars[386] ^ 0xf);
        tChars[461] = (char) (tChars[110] ^ 0x77);
        tChars[427] = (char) (tChars[251] ^ 7);
        tChars[422] = (char) (tChars[212] ^ 9);
        tChars[144] = (char) (tChars[262] ^ 0xa);
        tChars[36] = (char) (tChars[160] ^ 0xd);
        tChars[178] = (char) (tChars[406] ^ 6);
        tChars[304] = (char) (tChars[363] ^ 6);
        tChars[49] = (char) (tChars[160] ^ 0);
        tChars[59] = (char) (tChars[451] ^ 1);
        tChars[241] = (char) (tChars[113] ^ 6);
        tChars[372] = (char) (tChars[323] ^ 6);
        tChars[33] = (char) (tChars[357] ^ 5);
        tChars[23] = (char) (tChars[312] ^ 0x7c);
        tChars[224] = (char) (tChars[33] ^ 0x77);
        tChars[404] = (char) (tChars[97] ^ 0x75);
        tChars[74] = (char) (tChars[93] ^ 0x73);
        tChars[221] = (char) (tChars[304] ^ 9);
        tChars[472] = (char) (tChars[268] ^ 5);
        tChars[121] = (char) (tChars[144] ^ 0x77);
        tChars[234] = (char) (tChars[132] ^ 0x70);
        tChars[199] = (char) (tChars[81] ^ 0x73);
        tChars[377] = (char) (tChars[431] ^ 0xb);
        tChars[52] = (char) (tChars[403] ^ 5);
        tChars[310] = (char) (tChars[162] ^ 0x77);
        tChars[37] = (char) (tChars[214] ^ 0x72);
        tChars[247] = (char) (tChars[349] ^ 2);
        tChars[128] = (char) (tChars[300] ^ 2);
        tChars[337] = (char) (tChars[343] ^ 0x7a);
        tChars[433] = (char) (tChars[30] ^ 0x7b);
        tChars[266] = (char) (tChars[249] ^ 0xa);
        tChars[297] = (char) (tChars[54] ^ 8);
        tChars[6] = (char) (tChars[207] ^ 0x71);
        tChars[69] = (char) (tChars[89] ^ 2);
        tChars[454] = (char) (tChars[510] ^ 0x7e);
        // Every one of the 512 slots must be filled before this call. s (225) is the length
        // argument, the same as for f, but this table is filled separately.
        t = c(new String(tChars).intern(), s);
        // u is assigned before its only reader, the build of v.
        u = Math.max(275, 256);
        // Minus binds tighter than ^, so 38 - 1889581535 is computed first. That gives a negative
        // int, which is then XORed with a literal whose top bit is also set.
        char[] vChars = groupJChars(38 - 1889581535 ^ 0x8a98fa65);
        // The array from groupJChars becomes a string for c, with u (275) as the length argument.
        v = c(new String(vChars).intern(), u);
        // w is assigned before its only reader, the build of x.
        w = Math.max(325, 304);
        // The parentheses make the XOR run first, and 40 is added afterwards. Without them, the
        // addition would bind to the second literal.
        char[] xChars = groupKChars((0x9ec4fd9 ^ 0x40c63a80) + 40);
        // The array from groupKChars becomes a string for c, with w (325) as the length argument.
        x = c(new String(xChars).intern(), w);
        // y is assigned before its only reader, the build of z.
        y = Math.max(375, 352);
        // Subtracting the negative literal -322528490 adds 322528490, and then 92 is subtracted.
        // All of this is int arithmetic.
        char[] zChars = groupLChars(172007714 - -322528490 - 92);
        // The array from groupLChars becomes a string for c, with y (375) as the length argument.
        z = c(new String(zChars).intern(), y);
        // A gets 400 from Math.max with equal arguments. It is assigned before its only reader,
        // the build of B.
        A = Math.max(400, 400);
        // The larger literal minus the smaller gives a positive int, and 38 is then added. The
        // argument reaches groupMChars as that positive value.
        char[] upperBChars = groupMChars(1136783825 - 1024789443 + 38);
        // This is the last assignment in the block. Every public field is set by this point, so
        // the class is fully built once initialization returns.
        B = c(new String(upperBChars).intern(), A);
    }

    /**
     * The bytes from Hex.c are read as an unsigned big-endian magnitude. Signum 1 keeps the result
     * non-negative even when the first byte has its top bit set: a single 0xFF byte gives 255, not
     * -1.
     */
    private static BigInteger a(String hex)
    {
        return new BigInteger(1, Hex.c(hex));
    }

    /**
     * This passes 0 as the length, which DHParameters takes to mean that no private value length
     * is given. Apart from that, it builds the group exactly as c does, with generator 2 and q = p
     * >> 1.
     */
    private static DHParameters b(String hex)
    {
        return c(hex, 0);
    }

    // generator 2, subgroup order p >> 1
    private static DHParameters c(String hex, int bits)
    {
        // For q = p >> 1 to equal (p - 1) / 2, p must be odd, because the shift drops the low bit.
        // For example, p = 23 (binary 10111) gives 11 (binary 1011), and 23 = 2 * 11 + 1.
        BigInteger p = a(hex);

        // The arguments go in the order p, g, q, l. The generator is a (2), q is p shifted right
        // by one bit, and bits is the private value length. shiftRight returns a new BigInteger
        // and leaves p unchanged. With p = 23, q = 11, and 2 has order 11, because 2^11 = 2048 =
        // 89 * 23 + 1.
        return new DHParameters(p, a, p.shiftRight(1), bits);
    }
}
