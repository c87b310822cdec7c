package org.bouncycastle.crypto.agreement.srp;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.SRP6GroupParameters;
import org.bouncycastle.util.encoders.Hex;

/**
 * Standard SRP-6 group parameters. The hex encoded moduli and generators are
 * assembled character by character when the class is initialised.
 */
public class SRP6StandardGroups
{
    /**
     * Parses hex text as an unsigned big-endian magnitude. Signum 1 keeps a leading byte with its
     * high bit set from turning the value negative: the single byte 0xff reads as 255, not -1.
     */
    private static BigInteger hexToBigInteger(String value)
    {
        // Two hex digits make one byte, so callers must pass an even number of hex digits and
        // nothing else. Every char array built below has an even length: 2, 256, 384, 512 or 768.
        return new BigInteger(1, Hex.decode(value));
    }

    /**
     * Both arguments go through the same unsigned parse. The modulus comes first and the generator
     * second, matching the constructor's parameter order, so swapping them silently builds the
     * wrong group.
     */
    private static SRP6GroupParameters newGroupParameters(String N, String g)
    {
        // The modulus and generator are parsed independently. A group that shares a generator
        // string with other groups still gets its own BigInteger from this call.
        return new SRP6GroupParameters(
            hexToBigInteger(N), hexToBigInteger(g));
    }

    /**
     * Each of these blank finals is assigned exactly once in the static block below. Java rejects
     * the class if any path leaves one unassigned or assigns it twice.
     */
    public static final SRP6GroupParameters group1024;
    public static final SRP6GroupParameters group1536;
    public static final SRP6GroupParameters group2048;
    public static final SRP6GroupParameters group3072;
    /**
     * The fifth, sixth and seventh groups are built last and in this order, after group3072.
     */
    public static final SRP6GroupParameters fifthGroup;
    public static final SRP6GroupParameters sixthGroup;
    public static final SRP6GroupParameters seventhGroup;

    /**
     * Runs once, when the class is first initialised, and builds all seven groups even if a caller
     * touches only one. An exception thrown here surfaces as ExceptionInInitializerError, and
     * later uses of the class fail with NoClassDefFoundError.
     */
    static
    {
        // 1024-bit modulus, hex encoded
        char[] modulus1024 = new char[256];
        // Seed of the 1024-bit digits. It is the only element taken from literals; every other
        // character in this array comes from it directly or through a chain of earlier elements,
        // so changing it changes the whole modulus. The equal upper halves of the two literals
        // cancel in the XOR, so the char cast loses nothing.
        modulus1024[23] = (char) (0xffff9a62 ^ 0xffff9a23);
        // Reads index 23 from the line above. Moved higher, it would read the default '\0'
        // instead, corrupting this character and everything later derived from it.
        modulus1024[162] = (char) (modulus1024[23] ^ 0x74);
        // Index 111 feeds indices 40, 127, 29, 194 and others further down, so it must stay ahead
        // of all of them.
        modulus1024[111] = (char) (modulus1024[23] ^ 0x75);
        // Index 40 is a hub. Indices 13, 249, 173, 208, 169, 63 and 221 all read it, so this write
        // must come before every one of them.
        modulus1024[40] = (char) (modulus1024[111] ^ 3);
        modulus1024[127] = (char) (modulus1024[111] ^ 5);
        modulus1024[218] = (char) (modulus1024[23] ^ 0x77);
        // Index 13 sits three steps from the seed (23 to 111 to 40 to 13). Reordering any link in
        // that chain breaks this value and the positions that read index 13 later.
        modulus1024[13] = (char) (modulus1024[40] ^ 0x73);
        modulus1024[210] = (char) (modulus1024[162] ^ 0x71);
        modulus1024[188] = (char) (modulus1024[23] ^ 0x74);
        modulus1024[194] = (char) (modulus1024[111] ^ 0x71);
        modulus1024[237] = (char) (modulus1024[194] ^ 0x76);
        // XOR with 0 is a plain copy, so positions 175 and 162 always hold the same character.
        modulus1024[175] = (char) (modulus1024[162] ^ 0);
        modulus1024[5] = (char) (modulus1024[218] ^ 0x77);
        modulus1024[220] = (char) (modulus1024[194] ^ 4);
        modulus1024[158] = (char) (modulus1024[23] ^ 0x75);
        modulus1024[45] = (char) (modulus1024[5] ^ 2);
        modulus1024[203] = (char) (modulus1024[220] ^ 0x73);
        // Copy of the seed position; index 25 always equals index 23.
        modulus1024[25] = (char) (modulus1024[23] ^ 0);
        modulus1024[234] = (char) (modulus1024[237] ^ 4);
        modulus1024[249] = (char) (modulus1024[40] ^ 7);
        modulus1024[190] = (char) (modulus1024[45] ^ 6);
        // Copy: index 78 always equals index 13, so it inherits the whole 23-111-40-13 chain.
        modulus1024[78] = (char) (modulus1024[13] ^ 0);
        modulus1024[82] = (char) (modulus1024[78] ^ 0x77);
        modulus1024[34] = (char) (modulus1024[203] ^ 5);
        // Index 173 is read later by 112, 52, 164, 250 and 238, so it has to be written before
        // them.
        modulus1024[173] = (char) (modulus1024[40] ^ 0xf);
        modulus1024[217] = (char) (modulus1024[220] ^ 0x76);
        modulus1024[212] = (char) (modulus1024[210] ^ 7);
        modulus1024[192] = (char) (modulus1024[34] ^ 1);
        modulus1024[113] = (char) (modulus1024[175] ^ 0x70);
        modulus1024[235] = (char) (modulus1024[158] ^ 2);
        modulus1024[161] = (char) (modulus1024[23] ^ 0x73);
        modulus1024[137] = (char) (modulus1024[162] ^ 4);
        modulus1024[41] = (char) (modulus1024[13] ^ 0x71);
        modulus1024[26] = (char) (modulus1024[188] ^ 0xd);
        modulus1024[227] = (char) (modulus1024[113] ^ 0x74);
        modulus1024[110] = (char) (modulus1024[210] ^ 1);
        modulus1024[151] = (char) (modulus1024[212] ^ 7);
        modulus1024[193] = (char) (modulus1024[210] ^ 0x7c);
        // Copy of index 173. Index 130 is derived from 112 further down, which makes the chain 40
        // to 173 to 112 to 130 order-sensitive.
        modulus1024[112] = (char) (modulus1024[173] ^ 0);
        modulus1024[84] = (char) (modulus1024[13] ^ 0x70);
        modulus1024[229] = (char) (modulus1024[220] ^ 0x79);
        modulus1024[19] = (char) (modulus1024[34] ^ 4);
        modulus1024[105] = (char) (modulus1024[237] ^ 3);
        modulus1024[89] = (char) (modulus1024[210] ^ 0x72);
        modulus1024[189] = (char) (modulus1024[23] ^ 0x76);
        modulus1024[226] = (char) (modulus1024[105] ^ 5);
        modulus1024[33] = (char) (modulus1024[212] ^ 0x73);
        modulus1024[166] = (char) (modulus1024[151] ^ 0x76);
        modulus1024[104] = (char) (modulus1024[26] ^ 0xd);
        modulus1024[241] = (char) (modulus1024[237] ^ 0x75);
        modulus1024[243] = (char) (modulus1024[40] ^ 1);
        modulus1024[92] = (char) (modulus1024[194] ^ 6);
        modulus1024[48] = (char) (modulus1024[217] ^ 0xe);
        modulus1024[176] = (char) (modulus1024[78] ^ 7);
        modulus1024[35] = (char) (modulus1024[190] ^ 0x77);
        modulus1024[184] = (char) (modulus1024[25] ^ 0x77);
        modulus1024[16] = (char) (modulus1024[176] ^ 0x7a);
        modulus1024[154] = (char) (modulus1024[249] ^ 0x72);
        modulus1024[233] = (char) (modulus1024[26] ^ 0xb);
        modulus1024[153] = (char) (modulus1024[162] ^ 0xc);
        modulus1024[219] = (char) (modulus1024[237] ^ 0x76);
        modulus1024[183] = (char) (modulus1024[23] ^ 0x77);
        modulus1024[174] = (char) (modulus1024[105] ^ 8);
        modulus1024[122] = (char) (modulus1024[212] ^ 0x7b);
        // Copy: index 75 always equals index 220.
        modulus1024[75] = (char) (modulus1024[220] ^ 0);
        modulus1024[134] = (char) (modulus1024[210] ^ 6);
        modulus1024[208] = (char) (modulus1024[40] ^ 5);
        // Depends on index 112, written a little above. It must stay below that copy, or it reads
        // '\0'.
        modulus1024[130] = (char) (modulus1024[112] ^ 0x7b);
        modulus1024[29] = (char) (modulus1024[111] ^ 1);
        modulus1024[168] = (char) (modulus1024[229] ^ 0xf);
        modulus1024[252] = (char) (modulus1024[235] ^ 6);
        modulus1024[73] = (char) (modulus1024[105] ^ 6);
        modulus1024[138] = (char) (modulus1024[137] ^ 4);
        modulus1024[69] = (char) (modulus1024[26] ^ 0x7e);
        modulus1024[255] = (char) (modulus1024[158] ^ 7);
        modulus1024[146] = (char) (modulus1024[183] ^ 0xe);
        modulus1024[28] = (char) (modulus1024[75] ^ 2);
        modulus1024[108] = (char) (modulus1024[92] ^ 0x7b);
        modulus1024[100] = (char) (modulus1024[233] ^ 0x77);
        modulus1024[207] = (char) (modulus1024[23] ^ 0x71);
        // Copy: index 242 always equals index 176.
        modulus1024[242] = (char) (modulus1024[176] ^ 0);
        modulus1024[98] = (char) (modulus1024[153] ^ 0x7d);
        modulus1024[169] = (char) (modulus1024[40] ^ 0x75);
        // Index 0 is the most significant hex digit, yet it is written late. Only
        // source-before-reader order matters, because the String is built after the last write.
        modulus1024[0] = (char) (modulus1024[23] ^ 4);
        modulus1024[165] = (char) (modulus1024[168] ^ 0x75);
        modulus1024[79] = (char) (modulus1024[188] ^ 6);
        modulus1024[119] = (char) (modulus1024[79] ^ 0x77);
        modulus1024[223] = (char) (modulus1024[28] ^ 2);
        modulus1024[70] = (char) (modulus1024[82] ^ 4);
        modulus1024[116] = (char) (modulus1024[212] ^ 0x76);
        modulus1024[156] = (char) (modulus1024[130] ^ 0x76);
        modulus1024[53] = (char) (modulus1024[207] ^ 1);
        modulus1024[213] = (char) (modulus1024[156] ^ 0x77);
        modulus1024[149] = (char) (modulus1024[226] ^ 1);
        modulus1024[246] = (char) (modulus1024[154] ^ 0x70);
        modulus1024[46] = (char) (modulus1024[192] ^ 6);
        modulus1024[195] = (char) (modulus1024[70] ^ 0x73);
        modulus1024[18] = (char) (modulus1024[153] ^ 0xa);
        modulus1024[144] = (char) (modulus1024[35] ^ 0x71);
        modulus1024[131] = (char) (modulus1024[174] ^ 0xf);
        modulus1024[202] = (char) (modulus1024[175] ^ 2);
        modulus1024[150] = (char) (modulus1024[127] ^ 0x70);
        modulus1024[94] = (char) (modulus1024[69] ^ 3);
        modulus1024[102] = (char) (modulus1024[176] ^ 6);
        modulus1024[24] = (char) (modulus1024[98] ^ 2);
        modulus1024[179] = (char) (modulus1024[175] ^ 0xc);
        modulus1024[31] = (char) (modulus1024[98] ^ 0x7c);
        modulus1024[61] = (char) (modulus1024[108] ^ 0xd);
        modulus1024[55] = (char) (modulus1024[19] ^ 0x70);
        modulus1024[6] = (char) (modulus1024[78] ^ 6);
        modulus1024[22] = (char) (modulus1024[161] ^ 2);
        modulus1024[205] = (char) (modulus1024[112] ^ 0x7b);
        // Index 4 is derived from 150, which itself comes from 127 and then 111. It is one of the
        // leading digits, so a fault anywhere in that chain changes the high bits of the modulus.
        modulus1024[4] = (char) (modulus1024[150] ^ 0x71);
        modulus1024[240] = (char) (modulus1024[29] ^ 0xc);
        modulus1024[72] = (char) (modulus1024[105] ^ 9);
        modulus1024[136] = (char) (modulus1024[18] ^ 5);
        modulus1024[222] = (char) (modulus1024[138] ^ 0xc);
        // Copy: index 251 always equals index 213.
        modulus1024[251] = (char) (modulus1024[213] ^ 0);
        modulus1024[230] = (char) (modulus1024[137] ^ 0x77);
        modulus1024[215] = (char) (modulus1024[233] ^ 7);
        modulus1024[182] = (char) (modulus1024[46] ^ 6);
        modulus1024[91] = (char) (modulus1024[78] ^ 0x76);
        modulus1024[135] = (char) (modulus1024[13] ^ 0x70);
        modulus1024[125] = (char) (modulus1024[246] ^ 0x73);
        modulus1024[37] = (char) (modulus1024[75] ^ 0x70);
        modulus1024[178] = (char) (modulus1024[251] ^ 0x70);
        modulus1024[9] = (char) (modulus1024[131] ^ 0x73);
        modulus1024[101] = (char) (modulus1024[161] ^ 0xa);
        modulus1024[120] = (char) (modulus1024[13] ^ 0x72);
        modulus1024[231] = (char) (modulus1024[125] ^ 4);
        modulus1024[117] = (char) (modulus1024[102] ^ 6);
        modulus1024[67] = (char) (modulus1024[137] ^ 5);
        modulus1024[180] = (char) (modulus1024[242] ^ 5);
        modulus1024[170] = (char) (modulus1024[136] ^ 0x75);
        modulus1024[30] = (char) (modulus1024[150] ^ 4);
        modulus1024[254] = (char) (modulus1024[29] ^ 0x70);
        modulus1024[10] = (char) (modulus1024[242] ^ 1);
        modulus1024[228] = (char) (modulus1024[120] ^ 5);
        modulus1024[7] = (char) (modulus1024[34] ^ 0xe);
        modulus1024[97] = (char) (modulus1024[91] ^ 2);
        modulus1024[85] = (char) (modulus1024[210] ^ 0x7c);
        // Copy: index 76 always equals index 85, which is derived from index 210 just above.
        modulus1024[76] = (char) (modulus1024[85] ^ 0);
        modulus1024[191] = (char) (modulus1024[22] ^ 0x73);
        modulus1024[187] = (char) (modulus1024[105] ^ 0x75);
        modulus1024[42] = (char) (modulus1024[72] ^ 0x7f);
        modulus1024[128] = (char) (modulus1024[249] ^ 5);
        modulus1024[109] = (char) (modulus1024[194] ^ 7);
        modulus1024[56] = (char) (modulus1024[233] ^ 0xa);
        modulus1024[196] = (char) (modulus1024[108] ^ 0x7a);
        modulus1024[87] = (char) (modulus1024[153] ^ 0xa);
        modulus1024[103] = (char) (modulus1024[182] ^ 4);
        modulus1024[115] = (char) (modulus1024[113] ^ 0x7c);
        // Copy: index 155 always equals index 37.
        modulus1024[155] = (char) (modulus1024[37] ^ 0);
        modulus1024[142] = (char) (modulus1024[183] ^ 0x74);
        modulus1024[52] = (char) (modulus1024[173] ^ 0xb);
        modulus1024[123] = (char) (modulus1024[237] ^ 0xa);
        modulus1024[177] = (char) (modulus1024[243] ^ 3);
        modulus1024[152] = (char) (modulus1024[42] ^ 0x70);
        modulus1024[157] = (char) (modulus1024[218] ^ 0x72);
        modulus1024[232] = (char) (modulus1024[165] ^ 0x7a);
        modulus1024[60] = (char) (modulus1024[82] ^ 5);
        modulus1024[147] = (char) (modulus1024[130] ^ 6);
        modulus1024[248] = (char) (modulus1024[26] ^ 0x7b);
        modulus1024[36] = (char) (modulus1024[230] ^ 0x70);
        modulus1024[164] = (char) (modulus1024[173] ^ 1);
        modulus1024[129] = (char) (modulus1024[125] ^ 5);
        modulus1024[126] = (char) (modulus1024[52] ^ 0x77);
        modulus1024[198] = (char) (modulus1024[142] ^ 0x71);
        modulus1024[86] = (char) (modulus1024[19] ^ 2);
        modulus1024[95] = (char) (modulus1024[89] ^ 6);
        modulus1024[20] = (char) (modulus1024[6] ^ 4);
        modulus1024[11] = (char) (modulus1024[134] ^ 0x71);
        modulus1024[214] = (char) (modulus1024[33] ^ 0x76);
        modulus1024[211] = (char) (modulus1024[254] ^ 0x71);
        modulus1024[58] = (char) (modulus1024[100] ^ 0x76);
        modulus1024[114] = (char) (modulus1024[203] ^ 6);
        modulus1024[63] = (char) (modulus1024[40] ^ 1);
        // Copy: index 204 always equals index 136.
        modulus1024[204] = (char) (modulus1024[136] ^ 0);
        modulus1024[140] = (char) (modulus1024[196] ^ 6);
        modulus1024[39] = (char) (modulus1024[255] ^ 4);
        modulus1024[141] = (char) (modulus1024[223] ^ 0x77);
        modulus1024[38] = (char) (modulus1024[175] ^ 0xd);
        modulus1024[148] = (char) (modulus1024[75] ^ 7);
        modulus1024[132] = (char) (modulus1024[108] ^ 0x7c);
        modulus1024[62] = (char) (modulus1024[92] ^ 0x74);
        modulus1024[80] = (char) (modulus1024[42] ^ 0x75);
        modulus1024[32] = (char) (modulus1024[249] ^ 6);
        modulus1024[145] = (char) (modulus1024[214] ^ 3);
        modulus1024[139] = (char) (modulus1024[175] ^ 1);
        modulus1024[107] = (char) (modulus1024[196] ^ 0x7b);
        modulus1024[250] = (char) (modulus1024[173] ^ 0x7d);
        modulus1024[54] = (char) (modulus1024[230] ^ 0x72);
        modulus1024[160] = (char) (modulus1024[36] ^ 0xe);
        modulus1024[201] = (char) (modulus1024[155] ^ 4);
        modulus1024[245] = (char) (modulus1024[250] ^ 1);
        modulus1024[224] = (char) (modulus1024[161] ^ 0x74);
        modulus1024[239] = (char) (modulus1024[32] ^ 0x74);
        modulus1024[163] = (char) (modulus1024[190] ^ 0x70);
        modulus1024[247] = (char) (modulus1024[37] ^ 0x77);
        modulus1024[167] = (char) (modulus1024[243] ^ 0xf);
        modulus1024[65] = (char) (modulus1024[226] ^ 3);
        modulus1024[209] = (char) (modulus1024[233] ^ 0x75);
        modulus1024[15] = (char) (modulus1024[195] ^ 0x72);
        modulus1024[216] = (char) (modulus1024[46] ^ 9);
        modulus1024[118] = (char) (modulus1024[42] ^ 0x77);
        modulus1024[171] = (char) (modulus1024[191] ^ 5);
        modulus1024[81] = (char) (modulus1024[145] ^ 0x7d);
        // Index 2 reads 209, which is set only a few writes earlier, so this line cannot move
        // above it.
        modulus1024[2] = (char) (modulus1024[209] ^ 7);
        modulus1024[221] = (char) (modulus1024[40] ^ 0x76);
        modulus1024[43] = (char) (modulus1024[190] ^ 3);
        modulus1024[253] = (char) (modulus1024[102] ^ 0x73);
        modulus1024[8] = (char) (modulus1024[26] ^ 0x79);
        modulus1024[186] = (char) (modulus1024[100] ^ 0x74);
        modulus1024[206] = (char) (modulus1024[4] ^ 0x73);
        modulus1024[181] = (char) (modulus1024[94] ^ 0x70);
        modulus1024[17] = (char) (modulus1024[115] ^ 0x7a);
        modulus1024[93] = (char) (modulus1024[178] ^ 4);
        // Index 3 comes from 25, which is a copy of the seed, so it sits one step from the seed in
        // value terms.
        modulus1024[3] = (char) (modulus1024[25] ^ 7);
        modulus1024[59] = (char) (modulus1024[117] ^ 0x76);
        modulus1024[90] = (char) (modulus1024[112] ^ 1);
        modulus1024[124] = (char) (modulus1024[30] ^ 1);
        modulus1024[77] = (char) (modulus1024[195] ^ 0x75);
        modulus1024[51] = (char) (modulus1024[214] ^ 0x74);
        modulus1024[68] = (char) (modulus1024[114] ^ 0x70);
        modulus1024[57] = (char) (modulus1024[79] ^ 0x70);
        modulus1024[50] = (char) (modulus1024[168] ^ 0x76);
        modulus1024[74] = (char) (modulus1024[174] ^ 0x7d);
        modulus1024[159] = (char) (modulus1024[201] ^ 0xc);
        modulus1024[106] = (char) (modulus1024[174] ^ 0x7a);
        modulus1024[83] = (char) (modulus1024[18] ^ 0x71);
        modulus1024[96] = (char) (modulus1024[100] ^ 1);
        modulus1024[172] = (char) (modulus1024[141] ^ 7);
        modulus1024[12] = (char) (modulus1024[181] ^ 0xd);
        modulus1024[99] = (char) (modulus1024[110] ^ 0x70);
        modulus1024[14] = (char) (modulus1024[243] ^ 0x72);
        modulus1024[49] = (char) (modulus1024[216] ^ 0x7c);
        modulus1024[143] = (char) (modulus1024[195] ^ 0x72);
        modulus1024[64] = (char) (modulus1024[169] ^ 6);
        modulus1024[200] = (char) (modulus1024[3] ^ 0x76);
        modulus1024[197] = (char) (modulus1024[254] ^ 6);
        // Index 1 reads 189, which was set near the top. This is one of the highest-order digits.
        modulus1024[1] = (char) (modulus1024[189] ^ 0x72);
        modulus1024[185] = (char) (modulus1024[217] ^ 1);
        modulus1024[21] = (char) (modulus1024[120] ^ 0xe);
        modulus1024[27] = (char) (modulus1024[167] ^ 0x7f);
        modulus1024[238] = (char) (modulus1024[173] ^ 0xd);
        modulus1024[71] = (char) (modulus1024[10] ^ 0x76);
        modulus1024[66] = (char) (modulus1024[196] ^ 0x75);
        modulus1024[225] = (char) (modulus1024[3] ^ 2);
        modulus1024[47] = (char) (modulus1024[91] ^ 0x70);
        modulus1024[121] = (char) (modulus1024[176] ^ 0x73);
        modulus1024[236] = (char) (modulus1024[126] ^ 0x70);
        modulus1024[88] = (char) (modulus1024[81] ^ 0x7c);
        modulus1024[44] = (char) (modulus1024[43] ^ 0x75);
        modulus1024[199] = (char) (modulus1024[61] ^ 0x76);
        modulus1024[133] = (char) (modulus1024[251] ^ 0x75);
        // Last write to this array. Every slot must be written exactly once before the String is
        // built: a skipped slot stays '\0', which is not a hex digit, and a second write silently
        // overwrites the first.
        modulus1024[244] = (char) (modulus1024[29] ^ 4);
        // new String copies all 256 chars. 256 hex digits make 128 bytes, so the value has at most
        // 1024 bits. intern() returns the pooled instance for equal text.
        String modulus1024Hex = new String(modulus1024).intern();

        // generator shared by the first three groups
        char[] generator = new char[2];
        // The generator is two hex digits, which make one byte, so this generator's value lies in
        // 0..255. Only the low 16 bits survive the cast, and the literals share their upper bytes.
        generator[0] = (char) (0x5370 ^ 0x5340);
        // The second digit is derived from the first, so it must be written after it.
        generator[1] = (char) (generator[0] ^ 2);
        // One interned string serves group1024, group1536 and group2048, and each of those groups
        // parses it separately.
        String generatorHex = new String(generator).intern();
        // group1024 is complete before any 1536-bit work starts, so a failure in a later block
        // still leaves class initialisation failed as a whole, not partly usable.
        group1024 = newGroupParameters(modulus1024Hex, generatorHex);

        // 1536-bit modulus, hex encoded
        char[] modulus1536 = new char[384];
        // Seed of the 1536-bit digits. It is independent of the 1024-bit array; no character here
        // reads another array. The literals share their upper byte, which cancels.
        modulus1536[130] = (char) (0x6fdd ^ 0x6fed);
        // Reads the seed written just above.
        modulus1536[311] = (char) (modulus1536[130] ^ 9);
        // Copy: index 141 always equals the seed at index 130.
        modulus1536[141] = (char) (modulus1536[130] ^ 0);
        modulus1536[316] = (char) (modulus1536[130] ^ 2);
        modulus1536[347] = (char) (modulus1536[141] ^ 2);
        // Index 382 is read later by 37, 369, 64, 282, 262, 165, 114, 6 and 350, so this is an
        // early hub and must stay near the top.
        modulus1536[382] = (char) (modulus1536[347] ^ 0x70);
        modulus1536[183] = (char) (modulus1536[311] ^ 8);
        modulus1536[13] = (char) (modulus1536[183] ^ 6);
        modulus1536[231] = (char) (modulus1536[141] ^ 5);
        modulus1536[312] = (char) (modulus1536[316] ^ 0x70);
        modulus1536[37] = (char) (modulus1536[382] ^ 6);
        modulus1536[101] = (char) (modulus1536[312] ^ 0x72);
        modulus1536[329] = (char) (modulus1536[13] ^ 0x72);
        modulus1536[369] = (char) (modulus1536[382] ^ 4);
        modulus1536[326] = (char) (modulus1536[312] ^ 4);
        // Copy: index 47 always equals index 101.
        modulus1536[47] = (char) (modulus1536[101] ^ 0);
        modulus1536[122] = (char) (modulus1536[47] ^ 2);
        modulus1536[134] = (char) (modulus1536[141] ^ 7);
        modulus1536[64] = (char) (modulus1536[382] ^ 0x77);
        modulus1536[171] = (char) (modulus1536[134] ^ 0x76);
        modulus1536[117] = (char) (modulus1536[312] ^ 0x77);
        modulus1536[276] = (char) (modulus1536[369] ^ 0x71);
        modulus1536[376] = (char) (modulus1536[329] ^ 1);
        modulus1536[257] = (char) (modulus1536[326] ^ 0x73);
        modulus1536[282] = (char) (modulus1536[382] ^ 1);
        modulus1536[15] = (char) (modulus1536[130] ^ 0x71);
        modulus1536[166] = (char) (modulus1536[117] ^ 5);
        modulus1536[296] = (char) (modulus1536[15] ^ 4);
        modulus1536[262] = (char) (modulus1536[382] ^ 0x76);
        modulus1536[356] = (char) (modulus1536[37] ^ 0x74);
        modulus1536[337] = (char) (modulus1536[15] ^ 2);
        modulus1536[278] = (char) (modulus1536[101] ^ 4);
        modulus1536[162] = (char) (modulus1536[37] ^ 0x72);
        // Copy of index 141, which is itself a copy of the seed, so index 91 also equals index
        // 130.
        modulus1536[91] = (char) (modulus1536[141] ^ 0);
        modulus1536[218] = (char) (modulus1536[262] ^ 0xd);
        modulus1536[223] = (char) (modulus1536[262] ^ 1);
        modulus1536[222] = (char) (modulus1536[162] ^ 0x70);
        modulus1536[160] = (char) (modulus1536[223] ^ 0xc);
        modulus1536[338] = (char) (modulus1536[376] ^ 1);
        modulus1536[241] = (char) (modulus1536[134] ^ 0x75);
        modulus1536[108] = (char) (modulus1536[117] ^ 0x73);
        modulus1536[155] = (char) (modulus1536[329] ^ 0x7c);
        modulus1536[128] = (char) (modulus1536[101] ^ 0x74);
        modulus1536[45] = (char) (modulus1536[338] ^ 6);
        modulus1536[144] = (char) (modulus1536[91] ^ 8);
        modulus1536[72] = (char) (modulus1536[37] ^ 0x72);
        modulus1536[161] = (char) (modulus1536[15] ^ 3);
        modulus1536[165] = (char) (modulus1536[382] ^ 7);
        // Copy: index 114 always equals index 382.
        modulus1536[114] = (char) (modulus1536[382] ^ 0);
        modulus1536[264] = (char) (modulus1536[356] ^ 7);
        modulus1536[378] = (char) (modulus1536[276] ^ 4);
        modulus1536[304] = (char) (modulus1536[257] ^ 2);
        modulus1536[41] = (char) (modulus1536[117] ^ 0xc);
        modulus1536[251] = (char) (modulus1536[347] ^ 5);
        modulus1536[102] = (char) (modulus1536[304] ^ 4);
        modulus1536[6] = (char) (modulus1536[382] ^ 3);
        modulus1536[204] = (char) (modulus1536[231] ^ 0xc);
        modulus1536[260] = (char) (modulus1536[337] ^ 0x71);
        modulus1536[366] = (char) (modulus1536[171] ^ 0x75);
        modulus1536[77] = (char) (modulus1536[13] ^ 0x75);
        modulus1536[76] = (char) (modulus1536[134] ^ 0x74);
        modulus1536[29] = (char) (modulus1536[262] ^ 0x76);
        modulus1536[350] = (char) (modulus1536[382] ^ 4);
        modulus1536[113] = (char) (modulus1536[162] ^ 6);
        modulus1536[4] = (char) (modulus1536[262] ^ 7);
        modulus1536[139] = (char) (modulus1536[4] ^ 4);
        modulus1536[187] = (char) (modulus1536[128] ^ 0x71);
        modulus1536[321] = (char) (modulus1536[338] ^ 4);
        modulus1536[349] = (char) (modulus1536[41] ^ 0xf);
        modulus1536[40] = (char) (modulus1536[251] ^ 0xe);
        modulus1536[299] = (char) (modulus1536[108] ^ 0x7f);
        modulus1536[86] = (char) (modulus1536[356] ^ 4);
        modulus1536[16] = (char) (modulus1536[304] ^ 0x75);
        modulus1536[307] = (char) (modulus1536[312] ^ 3);
        modulus1536[31] = (char) (modulus1536[312] ^ 0);
        modulus1536[121] = (char) (modulus1536[338] ^ 4);
        modulus1536[293] = (char) (modulus1536[338] ^ 0x73);
        modulus1536[142] = (char) (modulus1536[91] ^ 0x74);
        // Index 0, the leading digit, is a copy of index 204. Index 204 is derived from 231, which
        // is derived from the seed.
        modulus1536[0] = (char) (modulus1536[204] ^ 0);
        modulus1536[43] = (char) (modulus1536[72] ^ 0x75);
        modulus1536[158] = (char) (modulus1536[338] ^ 0x74);
        // Copy: index 170 always equals index 77.
        modulus1536[170] = (char) (modulus1536[77] ^ 0);
        modulus1536[50] = (char) (modulus1536[6] ^ 4);
        modulus1536[255] = (char) (modulus1536[312] ^ 0x74);
        modulus1536[266] = (char) (modulus1536[260] ^ 4);
        modulus1536[189] = (char) (modulus1536[257] ^ 4);
        modulus1536[147] = (char) (modulus1536[296] ^ 0x71);
        modulus1536[196] = (char) (modulus1536[114] ^ 0x71);
        modulus1536[38] = (char) (modulus1536[183] ^ 0x77);
        modulus1536[313] = (char) (modulus1536[162] ^ 0xe);
        modulus1536[240] = (char) (modulus1536[218] ^ 0x7d);
        modulus1536[308] = (char) (modulus1536[114] ^ 0x70);
        modulus1536[324] = (char) (modulus1536[101] ^ 1);
        modulus1536[107] = (char) (modulus1536[366] ^ 4);
        modulus1536[375] = (char) (modulus1536[282] ^ 6);
        modulus1536[226] = (char) (modulus1536[114] ^ 6);
        // Copy: index 379 always equals index 257.
        modulus1536[379] = (char) (modulus1536[257] ^ 0);
        modulus1536[21] = (char) (modulus1536[40] ^ 0x78);
        modulus1536[192] = (char) (modulus1536[117] ^ 2);
        modulus1536[364] = (char) (modulus1536[4] ^ 1);
        modulus1536[156] = (char) (modulus1536[375] ^ 0x7d);
        modulus1536[182] = (char) (modulus1536[91] ^ 8);
        // Copy: index 17 always equals index 158.
        modulus1536[17] = (char) (modulus1536[158] ^ 0);
        modulus1536[188] = (char) (modulus1536[144] ^ 0x7a);
        modulus1536[168] = (char) (modulus1536[264] ^ 0x72);
        modulus1536[25] = (char) (modulus1536[16] ^ 0x75);
        modulus1536[289] = (char) (modulus1536[43] ^ 0x70);
        modulus1536[239] = (char) (modulus1536[222] ^ 0x71);
        // Copy: index 137 always equals index 76. Index 3 is derived from 137 on the next line, so
        // these two lines must keep this order.
        modulus1536[137] = (char) (modulus1536[76] ^ 0);
        modulus1536[3] = (char) (modulus1536[137] ^ 5);
        // Copy: index 253 always equals index 86.
        modulus1536[253] = (char) (modulus1536[86] ^ 0);
        modulus1536[318] = (char) (modulus1536[155] ^ 0xb);
        modulus1536[93] = (char) (modulus1536[43] ^ 2);
        modulus1536[136] = (char) (modulus1536[162] ^ 0x73);
        modulus1536[374] = (char) (modulus1536[260] ^ 0x74);
        modulus1536[298] = (char) (modulus1536[260] ^ 0x73);
        modulus1536[247] = (char) (modulus1536[43] ^ 7);
        modulus1536[206] = (char) (modulus1536[147] ^ 0x75);
        modulus1536[381] = (char) (modulus1536[77] ^ 0x7b);
        modulus1536[340] = (char) (modulus1536[77] ^ 3);
        modulus1536[344] = (char) (modulus1536[255] ^ 4);
        modulus1536[35] = (char) (modulus1536[240] ^ 0x71);
        modulus1536[80] = (char) (modulus1536[86] ^ 1);
        modulus1536[138] = (char) (modulus1536[117] ^ 3);
        modulus1536[176] = (char) (modulus1536[247] ^ 0x70);
        // Copy: index 327 always equals index 350.
        modulus1536[327] = (char) (modulus1536[350] ^ 0);
        modulus1536[116] = (char) (modulus1536[260] ^ 7);
        modulus1536[70] = (char) (modulus1536[298] ^ 0x74);
        modulus1536[81] = (char) (modulus1536[77] ^ 0x73);
        modulus1536[33] = (char) (modulus1536[337] ^ 1);
        modulus1536[210] = (char) (modulus1536[155] ^ 1);
        modulus1536[52] = (char) (modulus1536[160] ^ 0x78);
        modulus1536[100] = (char) (modulus1536[17] ^ 8);
        modulus1536[314] = (char) (modulus1536[171] ^ 3);
        modulus1536[104] = (char) (modulus1536[171] ^ 0);
        modulus1536[181] = (char) (modulus1536[314] ^ 0x71);
        modulus1536[302] = (char) (modulus1536[262] ^ 0x76);
        modulus1536[355] = (char) (modulus1536[47] ^ 8);
        modulus1536[270] = (char) (modulus1536[326] ^ 0x7e);
        modulus1536[235] = (char) (modulus1536[113] ^ 4);
        modulus1536[78] = (char) (modulus1536[262] ^ 0x70);
        modulus1536[123] = (char) (modulus1536[80] ^ 7);
        modulus1536[51] = (char) (modulus1536[344] ^ 0x77);
        modulus1536[225] = (char) (modulus1536[189] ^ 0x74);
        modulus1536[125] = (char) (modulus1536[70] ^ 0xd);
        modulus1536[267] = (char) (modulus1536[239] ^ 0x74);
        modulus1536[288] = (char) (modulus1536[162] ^ 0xe);
        modulus1536[129] = (char) (modulus1536[378] ^ 0x75);
        modulus1536[332] = (char) (modulus1536[298] ^ 0x75);
        modulus1536[194] = (char) (modulus1536[299] ^ 0xd);
        modulus1536[268] = (char) (modulus1536[355] ^ 0xf);
        modulus1536[343] = (char) (modulus1536[288] ^ 0x7b);
        modulus1536[341] = (char) (modulus1536[302] ^ 0x70);
        modulus1536[135] = (char) (modulus1536[355] ^ 0x7b);
        modulus1536[65] = (char) (modulus1536[136] ^ 3);
        modulus1536[245] = (char) (modulus1536[101] ^ 5);
        modulus1536[149] = (char) (modulus1536[321] ^ 0x70);
        modulus1536[237] = (char) (modulus1536[160] ^ 0xf);
        // Copy: index 310 always equals index 375.
        modulus1536[310] = (char) (modulus1536[375] ^ 0);
        modulus1536[317] = (char) (modulus1536[101] ^ 9);
        modulus1536[146] = (char) (modulus1536[77] ^ 0x71);
        modulus1536[277] = (char) (modulus1536[296] ^ 0x76);
        modulus1536[258] = (char) (modulus1536[231] ^ 2);
        // Copy: index 88 always equals index 165.
        modulus1536[88] = (char) (modulus1536[165] ^ 0);
        modulus1536[133] = (char) (modulus1536[241] ^ 3);
        modulus1536[300] = (char) (modulus1536[117] ^ 0x77);
        modulus1536[120] = (char) (modulus1536[93] ^ 0x78);
        modulus1536[22] = (char) (modulus1536[298] ^ 0x79);
        modulus1536[127] = (char) (modulus1536[260] ^ 0x71);
        modulus1536[186] = (char) (modulus1536[134] ^ 0x74);
        modulus1536[164] = (char) (modulus1536[29] ^ 0x7b);
        // Copy: index 126 always equals index 240. Indices 357, 148 and 353 read 126 later.
        modulus1536[126] = (char) (modulus1536[240] ^ 0);
        modulus1536[373] = (char) (modulus1536[121] ^ 0x72);
        modulus1536[66] = (char) (modulus1536[327] ^ 0x72);
        modulus1536[193] = (char) (modulus1536[375] ^ 0x73);
        modulus1536[252] = (char) (modulus1536[162] ^ 0x75);
        modulus1536[191] = (char) (modulus1536[194] ^ 0x77);
        modulus1536[201] = (char) (modulus1536[47] ^ 3);
        modulus1536[279] = (char) (modulus1536[196] ^ 0x72);
        modulus1536[74] = (char) (modulus1536[226] ^ 0x76);
        modulus1536[178] = (char) (modulus1536[15] ^ 0x74);
        modulus1536[221] = (char) (modulus1536[22] ^ 0x7b);
        modulus1536[19] = (char) (modulus1536[4] ^ 2);
        modulus1536[87] = (char) (modulus1536[341] ^ 0x70);
        modulus1536[56] = (char) (modulus1536[122] ^ 6);
        modulus1536[291] = (char) (modulus1536[262] ^ 0x77);
        modulus1536[143] = (char) (modulus1536[231] ^ 5);
        modulus1536[131] = (char) (modulus1536[332] ^ 6);
        modulus1536[233] = (char) (modulus1536[317] ^ 0);
        modulus1536[140] = (char) (modulus1536[134] ^ 0x71);
        // Copy: index 360 always equals index 262.
        modulus1536[360] = (char) (modulus1536[262] ^ 0);
        modulus1536[290] = (char) (modulus1536[193] ^ 1);
        modulus1536[12] = (char) (modulus1536[235] ^ 6);
        modulus1536[105] = (char) (modulus1536[147] ^ 4);
        modulus1536[112] = (char) (modulus1536[81] ^ 9);
        modulus1536[190] = (char) (modulus1536[318] ^ 0x74);
        modulus1536[10] = (char) (modulus1536[76] ^ 0x70);
        modulus1536[357] = (char) (modulus1536[126] ^ 2);
        modulus1536[185] = (char) (modulus1536[279] ^ 3);
        modulus1536[203] = (char) (modulus1536[183] ^ 0x75);
        modulus1536[330] = (char) (modulus1536[289] ^ 0xa);
        modulus1536[331] = (char) (modulus1536[355] ^ 9);
        modulus1536[11] = (char) (modulus1536[296] ^ 0x7c);
        modulus1536[219] = (char) (modulus1536[264] ^ 0x74);
        modulus1536[71] = (char) (modulus1536[191] ^ 0x76);
        modulus1536[179] = (char) (modulus1536[278] ^ 0);
        modulus1536[98] = (char) (modulus1536[299] ^ 0xc);
        modulus1536[55] = (char) (modulus1536[201] ^ 2);
        modulus1536[205] = (char) (modulus1536[11] ^ 0x7d);
        modulus1536[249] = (char) (modulus1536[139] ^ 3);
        modulus1536[39] = (char) (modulus1536[321] ^ 0x75);
        modulus1536[169] = (char) (modulus1536[264] ^ 4);
        modulus1536[1] = (char) (modulus1536[221] ^ 7);
        modulus1536[211] = (char) (modulus1536[218] ^ 0x7b);
        // Copy: index 363 always equals index 206.
        modulus1536[363] = (char) (modulus1536[206] ^ 0);
        modulus1536[274] = (char) (modulus1536[293] ^ 2);
        modulus1536[283] = (char) (modulus1536[330] ^ 0x7a);
        modulus1536[109] = (char) (modulus1536[324] ^ 9);
        modulus1536[380] = (char) (modulus1536[240] ^ 2);
        modulus1536[294] = (char) (modulus1536[181] ^ 7);
        modulus1536[151] = (char) (modulus1536[205] ^ 0x7c);
        modulus1536[97] = (char) (modulus1536[193] ^ 3);
        modulus1536[352] = (char) (modulus1536[186] ^ 0x72);
        modulus1536[184] = (char) (modulus1536[3] ^ 2);
        modulus1536[333] = (char) (modulus1536[169] ^ 4);
        modulus1536[215] = (char) (modulus1536[337] ^ 6);
        modulus1536[368] = (char) (modulus1536[125] ^ 0x7b);
        modulus1536[89] = (char) (modulus1536[327] ^ 0x72);
        modulus1536[234] = (char) (modulus1536[108] ^ 0x75);
        modulus1536[195] = (char) (modulus1536[206] ^ 4);
        modulus1536[370] = (char) (modulus1536[123] ^ 5);
        modulus1536[99] = (char) (modulus1536[39] ^ 0xc);
        modulus1536[328] = (char) (modulus1536[6] ^ 0x74);
        modulus1536[275] = (char) (modulus1536[293] ^ 4);
        modulus1536[36] = (char) (modulus1536[378] ^ 2);
        // Copy: index 261 always equals index 215.
        modulus1536[261] = (char) (modulus1536[215] ^ 0);
        modulus1536[153] = (char) (modulus1536[141] ^ 9);
        modulus1536[62] = (char) (modulus1536[161] ^ 0x76);
        modulus1536[197] = (char) (modulus1536[21] ^ 7);
        modulus1536[175] = (char) (modulus1536[219] ^ 7);
        modulus1536[167] = (char) (modulus1536[12] ^ 0x70);
        modulus1536[85] = (char) (modulus1536[338] ^ 0x7c);
        modulus1536[367] = (char) (modulus1536[65] ^ 2);
        modulus1536[163] = (char) (modulus1536[120] ^ 9);
        modulus1536[148] = (char) (modulus1536[126] ^ 6);
        modulus1536[232] = (char) (modulus1536[76] ^ 0x70);
        modulus1536[58] = (char) (modulus1536[45] ^ 0x72);
        modulus1536[292] = (char) (modulus1536[76] ^ 0x71);
        modulus1536[295] = (char) (modulus1536[12] ^ 0x73);
        modulus1536[244] = (char) (modulus1536[151] ^ 0x7c);
        modulus1536[79] = (char) (modulus1536[279] ^ 4);
        modulus1536[236] = (char) (modulus1536[162] ^ 0xf);
        modulus1536[198] = (char) (modulus1536[317] ^ 0xd);
        modulus1536[297] = (char) (modulus1536[77] ^ 0x71);
        modulus1536[111] = (char) (modulus1536[101] ^ 3);
        // Copy: index 34 always equals index 307.
        modulus1536[34] = (char) (modulus1536[307] ^ 0);
        modulus1536[73] = (char) (modulus1536[275] ^ 0x77);
        modulus1536[60] = (char) (modulus1536[100] ^ 0x7a);
        modulus1536[174] = (char) (modulus1536[104] ^ 0x72);
        modulus1536[119] = (char) (modulus1536[313] ^ 0x7a);
        modulus1536[322] = (char) (modulus1536[240] ^ 0x74);
        modulus1536[145] = (char) (modulus1536[41] ^ 8);
        modulus1536[216] = (char) (modulus1536[164] ^ 0xb);
        modulus1536[269] = (char) (modulus1536[333] ^ 0x71);
        modulus1536[305] = (char) (modulus1536[198] ^ 0x72);
        modulus1536[339] = (char) (modulus1536[369] ^ 0x71);
        modulus1536[238] = (char) (modulus1536[98] ^ 7);
        modulus1536[132] = (char) (modulus1536[295] ^ 0x79);
        modulus1536[173] = (char) (modulus1536[101] ^ 6);
        modulus1536[287] = (char) (modulus1536[102] ^ 0x76);
        modulus1536[69] = (char) (modulus1536[147] ^ 0x72);
        modulus1536[286] = (char) (modulus1536[137] ^ 2);
        modulus1536[250] = (char) (modulus1536[326] ^ 4);
        modulus1536[280] = (char) (modulus1536[161] ^ 4);
        modulus1536[243] = (char) (modulus1536[182] ^ 0x7e);
        modulus1536[242] = (char) (modulus1536[72] ^ 4);
        modulus1536[9] = (char) (modulus1536[296] ^ 0x7c);
        modulus1536[351] = (char) (modulus1536[192] ^ 4);
        modulus1536[365] = (char) (modulus1536[51] ^ 0x76);
        // Copy: index 152 always equals index 33.
        modulus1536[152] = (char) (modulus1536[33] ^ 0);
        modulus1536[272] = (char) (modulus1536[305] ^ 3);
        modulus1536[90] = (char) (modulus1536[64] ^ 3);
        modulus1536[75] = (char) (modulus1536[31] ^ 0x75);
        modulus1536[220] = (char) (modulus1536[16] ^ 0x7a);
        modulus1536[53] = (char) (modulus1536[360] ^ 0xd);
        modulus1536[27] = (char) (modulus1536[314] ^ 0x76);
        modulus1536[224] = (char) (modulus1536[65] ^ 0x70);
        modulus1536[159] = (char) (modulus1536[148] ^ 0x76);
        modulus1536[259] = (char) (modulus1536[237] ^ 1);
        modulus1536[28] = (char) (modulus1536[149] ^ 6);
        // Copy: index 319 always equals index 338.
        modulus1536[319] = (char) (modulus1536[338] ^ 0);
        modulus1536[371] = (char) (modulus1536[31] ^ 0x74);
        modulus1536[2] = (char) (modulus1536[189] ^ 0x74);
        modulus1536[8] = (char) (modulus1536[296] ^ 7);
        modulus1536[67] = (char) (modulus1536[244] ^ 2);
        modulus1536[115] = (char) (modulus1536[179] ^ 2);
        modulus1536[359] = (char) (modulus1536[247] ^ 0x77);
        modulus1536[30] = (char) (modulus1536[233] ^ 0x7b);
        modulus1536[54] = (char) (modulus1536[160] ^ 0xf);
        modulus1536[124] = (char) (modulus1536[187] ^ 0x70);
        modulus1536[212] = (char) (modulus1536[375] ^ 3);
        modulus1536[301] = (char) (modulus1536[349] ^ 0x73);
        modulus1536[23] = (char) (modulus1536[182] ^ 0xe);
        modulus1536[32] = (char) (modulus1536[356] ^ 0x74);
        modulus1536[24] = (char) (modulus1536[97] ^ 4);
        modulus1536[110] = (char) (modulus1536[108] ^ 0x72);
        modulus1536[94] = (char) (modulus1536[190] ^ 0x74);
        modulus1536[323] = (char) (modulus1536[33] ^ 0x70);
        modulus1536[353] = (char) (modulus1536[126] ^ 0x71);
        modulus1536[361] = (char) (modulus1536[374] ^ 0x7f);
        modulus1536[7] = (char) (modulus1536[298] ^ 7);
        modulus1536[5] = (char) (modulus1536[112] ^ 0x7b);
        modulus1536[263] = (char) (modulus1536[371] ^ 5);
        modulus1536[346] = (char) (modulus1536[117] ^ 1);
        modulus1536[44] = (char) (modulus1536[101] ^ 4);
        modulus1536[271] = (char) (modulus1536[80] ^ 0x76);
        modulus1536[61] = (char) (modulus1536[122] ^ 0x71);
        modulus1536[383] = (char) (modulus1536[62] ^ 0x76);
        modulus1536[103] = (char) (modulus1536[41] ^ 0x7b);
        modulus1536[377] = (char) (modulus1536[38] ^ 0x77);
        modulus1536[230] = (char) (modulus1536[170] ^ 0x7b);
        modulus1536[358] = (char) (modulus1536[27] ^ 0xd);
        modulus1536[335] = (char) (modulus1536[239] ^ 0x72);
        modulus1536[256] = (char) (modulus1536[312] ^ 0x74);
        modulus1536[83] = (char) (modulus1536[238] ^ 4);
        modulus1536[229] = (char) (modulus1536[54] ^ 7);
        // Copy: index 362 equals index 361. The next write derives index 46 from 362, so the three
        // lines from 361 to 46 must stay in this order.
        modulus1536[362] = (char) (modulus1536[361] ^ 0);
        modulus1536[46] = (char) (modulus1536[362] ^ 1);
        modulus1536[177] = (char) (modulus1536[201] ^ 4);
        modulus1536[96] = (char) (modulus1536[283] ^ 0x72);
        modulus1536[265] = (char) (modulus1536[167] ^ 6);
        modulus1536[208] = (char) (modulus1536[378] ^ 2);
        modulus1536[200] = (char) (modulus1536[102] ^ 6);
        modulus1536[228] = (char) (modulus1536[31] ^ 0x72);
        modulus1536[26] = (char) (modulus1536[3] ^ 7);
        modulus1536[354] = (char) (modulus1536[177] ^ 6);
        modulus1536[345] = (char) (modulus1536[143] ^ 4);
        modulus1536[306] = (char) (modulus1536[375] ^ 0x7d);
        modulus1536[172] = (char) (modulus1536[124] ^ 7);
        modulus1536[84] = (char) (modulus1536[102] ^ 0x72);
        modulus1536[157] = (char) (modulus1536[196] ^ 0xa);
        modulus1536[246] = (char) (modulus1536[143] ^ 3);
        modulus1536[207] = (char) (modulus1536[216] ^ 3);
        modulus1536[309] = (char) (modulus1536[56] ^ 0x72);
        modulus1536[254] = (char) (modulus1536[71] ^ 0xd);
        modulus1536[68] = (char) (modulus1536[256] ^ 3);
        modulus1536[202] = (char) (modulus1536[70] ^ 0x71);
        modulus1536[106] = (char) (modulus1536[161] ^ 6);
        modulus1536[18] = (char) (modulus1536[73] ^ 3);
        modulus1536[217] = (char) (modulus1536[378] ^ 0x71);
        modulus1536[213] = (char) (modulus1536[103] ^ 6);
        modulus1536[303] = (char) (modulus1536[363] ^ 0x79);
        modulus1536[348] = (char) (modulus1536[160] ^ 0x7a);
        modulus1536[42] = (char) (modulus1536[28] ^ 0x76);
        modulus1536[334] = (char) (modulus1536[30] ^ 0x7b);
        modulus1536[154] = (char) (modulus1536[205] ^ 0x73);
        modulus1536[281] = (char) (modulus1536[32] ^ 0x73);
        modulus1536[214] = (char) (modulus1536[122] ^ 1);
        modulus1536[150] = (char) (modulus1536[162] ^ 0x75);
        modulus1536[227] = (char) (modulus1536[187] ^ 0x73);
        modulus1536[180] = (char) (modulus1536[280] ^ 0x7e);
        modulus1536[48] = (char) (modulus1536[28] ^ 0x75);
        modulus1536[118] = (char) (modulus1536[309] ^ 4);
        modulus1536[248] = (char) (modulus1536[263] ^ 1);
        modulus1536[372] = (char) (modulus1536[224] ^ 0x73);
        // Copy: index 20 always equals index 318.
        modulus1536[20] = (char) (modulus1536[318] ^ 0);
        modulus1536[49] = (char) (modulus1536[202] ^ 1);
        modulus1536[95] = (char) (modulus1536[96] ^ 8);
        modulus1536[209] = (char) (modulus1536[134] ^ 2);
        modulus1536[325] = (char) (modulus1536[256] ^ 0x70);
        modulus1536[336] = (char) (modulus1536[176] ^ 0xc);
        modulus1536[315] = (char) (modulus1536[135] ^ 0x76);
        modulus1536[199] = (char) (modulus1536[344] ^ 0x70);
        modulus1536[273] = (char) (modulus1536[154] ^ 3);
        modulus1536[92] = (char) (modulus1536[187] ^ 2);
        modulus1536[63] = (char) (modulus1536[312] ^ 6);
        modulus1536[320] = (char) (modulus1536[102] ^ 6);
        modulus1536[285] = (char) (modulus1536[279] ^ 0x76);
        modulus1536[59] = (char) (modulus1536[289] ^ 0xa);
        modulus1536[57] = (char) (modulus1536[309] ^ 4);
        modulus1536[14] = (char) (modulus1536[54] ^ 1);
        modulus1536[82] = (char) (modulus1536[120] ^ 0x7a);
        modulus1536[342] = (char) (modulus1536[362] ^ 1);
        // Last write to the 1536-bit array. All 384 slots must be filled by now, each exactly
        // once.
        modulus1536[284] = (char) (modulus1536[129] ^ 4);
        // 384 hex digits make 192 bytes, so the modulus has at most 1536 bits. The interned text
        // goes straight into the group and is not kept, and the generator is the same one
        // group1024 uses.
        group1536 = newGroupParameters(new String(modulus1536).intern(), generatorHex);

        // 2048-bit modulus, hex encoded
        char[] modulus2048 = new char[512];
        // Seed of the 2048-bit digits, independent of the earlier arrays. The literals share their
        // upper byte, which cancels.
        modulus2048[34] = (char) (0x4133 ^ 0x4104);
        // Reads the seed just above. Index 95 then feeds 150, 340 and 465.
        modulus2048[95] = (char) (modulus2048[34] ^ 0x73);
        modulus2048[336] = (char) (modulus2048[34] ^ 2);
        modulus2048[150] = (char) (modulus2048[95] ^ 0x75);
        modulus2048[342] = (char) (modulus2048[34] ^ 5);
        modulus2048[134] = (char) (modulus2048[342] ^ 4);
        // Index 367 is derived from 150, which comes from 95 and then the seed. Indices 499, 300,
        // 53, 168 and 219 read 367, so it must precede them.
        modulus2048[367] = (char) (modulus2048[150] ^ 9);
        modulus2048[499] = (char) (modulus2048[367] ^ 0xf);
        modulus2048[17] = (char) (modulus2048[342] ^ 3);
        modulus2048[468] = (char) (modulus2048[499] ^ 5);
        modulus2048[366] = (char) (modulus2048[134] ^ 1);
        modulus2048[508] = (char) (modulus2048[17] ^ 0x77);
        modulus2048[340] = (char) (modulus2048[95] ^ 0x73);
        modulus2048[80] = (char) (modulus2048[336] ^ 0xd);
        modulus2048[192] = (char) (modulus2048[80] ^ 0xd);
        modulus2048[48] = (char) (modulus2048[17] ^ 0x77);
        modulus2048[188] = (char) (modulus2048[468] ^ 0xb);
        modulus2048[156] = (char) (modulus2048[192] ^ 6);
        modulus2048[300] = (char) (modulus2048[367] ^ 0xc);
        modulus2048[373] = (char) (modulus2048[17] ^ 6);
        modulus2048[286] = (char) (modulus2048[300] ^ 0xc);
        modulus2048[114] = (char) (modulus2048[80] ^ 0xf);
        modulus2048[354] = (char) (modulus2048[134] ^ 4);
        modulus2048[457] = (char) (modulus2048[114] ^ 0xf);
        modulus2048[507] = (char) (modulus2048[286] ^ 0x79);
        modulus2048[343] = (char) (modulus2048[286] ^ 0xf);
        modulus2048[504] = (char) (modulus2048[80] ^ 1);
        modulus2048[344] = (char) (modulus2048[508] ^ 0x71);
        modulus2048[421] = (char) (modulus2048[156] ^ 0xb);
        modulus2048[283] = (char) (modulus2048[504] ^ 0x7a);
        modulus2048[241] = (char) (modulus2048[508] ^ 2);
        modulus2048[417] = (char) (modulus2048[150] ^ 0x70);
        modulus2048[5] = (char) (modulus2048[340] ^ 0x75);
        modulus2048[511] = (char) (modulus2048[5] ^ 0x71);
        // Copy: index 255 always equals index 5.
        modulus2048[255] = (char) (modulus2048[5] ^ 0);
        modulus2048[389] = (char) (modulus2048[344] ^ 0x72);
        modulus2048[375] = (char) (modulus2048[5] ^ 0x72);
        modulus2048[53] = (char) (modulus2048[367] ^ 0xa);
        modulus2048[503] = (char) (modulus2048[340] ^ 0x71);
        modulus2048[75] = (char) (modulus2048[80] ^ 8);
        modulus2048[450] = (char) (modulus2048[241] ^ 6);
        modulus2048[371] = (char) (modulus2048[80] ^ 8);
        modulus2048[399] = (char) (modulus2048[192] ^ 0xc);
        modulus2048[332] = (char) (modulus2048[300] ^ 0x70);
        modulus2048[200] = (char) (modulus2048[508] ^ 3);
        modulus2048[273] = (char) (modulus2048[114] ^ 1);
        modulus2048[435] = (char) (modulus2048[354] ^ 0x77);
        modulus2048[415] = (char) (modulus2048[375] ^ 8);
        modulus2048[472] = (char) (modulus2048[150] ^ 4);
        modulus2048[108] = (char) (modulus2048[332] ^ 0x77);
        modulus2048[405] = (char) (modulus2048[188] ^ 0xd);
        modulus2048[275] = (char) (modulus2048[48] ^ 2);
        modulus2048[103] = (char) (modulus2048[200] ^ 7);
        modulus2048[168] = (char) (modulus2048[367] ^ 0x7c);
        modulus2048[413] = (char) (modulus2048[34] ^ 0xf);
        modulus2048[219] = (char) (modulus2048[367] ^ 0xc);
        modulus2048[139] = (char) (modulus2048[472] ^ 2);
        // Copy: index 86 always equals index 366. Index 86 is read by many later positions.
        modulus2048[86] = (char) (modulus2048[366] ^ 0);
        modulus2048[143] = (char) (modulus2048[354] ^ 2);
        modulus2048[270] = (char) (modulus2048[34] ^ 6);
        modulus2048[141] = (char) (modulus2048[108] ^ 4);
        modulus2048[440] = (char) (modulus2048[354] ^ 0x77);
        modulus2048[186] = (char) (modulus2048[86] ^ 7);
        modulus2048[77] = (char) (modulus2048[134] ^ 0xf);
        modulus2048[380] = (char) (modulus2048[80] ^ 0xf);
        modulus2048[465] = (char) (modulus2048[95] ^ 0x71);
        modulus2048[319] = (char) (modulus2048[468] ^ 0xa);
        modulus2048[128] = (char) (modulus2048[457] ^ 0x7d);
        modulus2048[391] = (char) (modulus2048[319] ^ 0xb);
        // Copy: index 102 always equals index 417.
        modulus2048[102] = (char) (modulus2048[417] ^ 0);
        modulus2048[388] = (char) (modulus2048[156] ^ 7);
        modulus2048[140] = (char) (modulus2048[343] ^ 1);
        modulus2048[365] = (char) (modulus2048[417] ^ 0x72);
        modulus2048[252] = (char) (modulus2048[435] ^ 0x72);
        modulus2048[183] = (char) (modulus2048[34] ^ 1);
        modulus2048[479] = (char) (modulus2048[114] ^ 2);
        modulus2048[291] = (char) (modulus2048[300] ^ 6);
        modulus2048[237] = (char) (modulus2048[283] ^ 6);
        modulus2048[144] = (char) (modulus2048[128] ^ 6);
        modulus2048[471] = (char) (modulus2048[134] ^ 0x72);
        modulus2048[288] = (char) (modulus2048[421] ^ 0x7e);
        modulus2048[29] = (char) (modulus2048[465] ^ 0xd);
        modulus2048[330] = (char) (modulus2048[340] ^ 0x75);
        modulus2048[506] = (char) (modulus2048[457] ^ 0xc);
        modulus2048[107] = (char) (modulus2048[75] ^ 3);
        modulus2048[316] = (char) (modulus2048[270] ^ 6);
        modulus2048[424] = (char) (modulus2048[192] ^ 0x74);
        modulus2048[488] = (char) (modulus2048[380] ^ 0x71);
        modulus2048[45] = (char) (modulus2048[417] ^ 4);
        // Copy: index 227 always equals index 399.
        modulus2048[227] = (char) (modulus2048[399] ^ 0);
        modulus2048[177] = (char) (modulus2048[200] ^ 0x7c);
        modulus2048[383] = (char) (modulus2048[507] ^ 0x77);
        modulus2048[57] = (char) (modulus2048[342] ^ 0x76);
        modulus2048[61] = (char) (modulus2048[227] ^ 9);
        modulus2048[386] = (char) (modulus2048[316] ^ 0xf);
        modulus2048[259] = (char) (modulus2048[186] ^ 7);
        modulus2048[400] = (char) (modulus2048[275] ^ 0x7d);
        modulus2048[19] = (char) (modulus2048[259] ^ 1);
        modulus2048[395] = (char) (modulus2048[80] ^ 0x7d);
        modulus2048[15] = (char) (modulus2048[413] ^ 0x7a);
        modulus2048[290] = (char) (modulus2048[504] ^ 0x7d);
        modulus2048[70] = (char) (modulus2048[241] ^ 7);
        modulus2048[447] = (char) (modulus2048[472] ^ 3);
        modulus2048[170] = (char) (modulus2048[332] ^ 2);
        modulus2048[204] = (char) (modulus2048[503] ^ 0x73);
        modulus2048[293] = (char) (modulus2048[156] ^ 0xa);
        modulus2048[194] = (char) (modulus2048[45] ^ 3);
        modulus2048[490] = (char) (modulus2048[417] ^ 5);
        modulus2048[411] = (char) (modulus2048[237] ^ 0x76);
        modulus2048[298] = (char) (modulus2048[490] ^ 0x75);
        modulus2048[31] = (char) (modulus2048[156] ^ 0x75);
        modulus2048[240] = (char) (modulus2048[336] ^ 4);
        modulus2048[104] = (char) (modulus2048[204] ^ 1);
        modulus2048[132] = (char) (modulus2048[344] ^ 4);
        modulus2048[303] = (char) (modulus2048[141] ^ 0x76);
        modulus2048[38] = (char) (modulus2048[371] ^ 6);
        modulus2048[441] = (char) (modulus2048[141] ^ 0xe);
        modulus2048[254] = (char) (modulus2048[344] ^ 4);
        modulus2048[90] = (char) (modulus2048[177] ^ 0xf);
        modulus2048[191] = (char) (modulus2048[132] ^ 0xb);
        modulus2048[42] = (char) (modulus2048[283] ^ 0x7b);
        modulus2048[451] = (char) (modulus2048[170] ^ 0x73);
        modulus2048[155] = (char) (modulus2048[389] ^ 0x73);
        modulus2048[27] = (char) (modulus2048[34] ^ 0xe);
        modulus2048[105] = (char) (modulus2048[155] ^ 0x74);
        modulus2048[385] = (char) (modulus2048[316] ^ 0x71);
        modulus2048[369] = (char) (modulus2048[490] ^ 0x75);
        modulus2048[2] = (char) (modulus2048[254] ^ 5);
        modulus2048[62] = (char) (modulus2048[227] ^ 0xc);
        modulus2048[238] = (char) (modulus2048[421] ^ 0x79);
        modulus2048[65] = (char) (modulus2048[15] ^ 0x71);
        modulus2048[302] = (char) (modulus2048[168] ^ 0x75);
        modulus2048[263] = (char) (modulus2048[447] ^ 0x77);
        modulus2048[317] = (char) (modulus2048[399] ^ 0xe);
        modulus2048[234] = (char) (modulus2048[57] ^ 7);
        modulus2048[256] = (char) (modulus2048[380] ^ 0x74);
        modulus2048[352] = (char) (modulus2048[468] ^ 2);
        // Copy: index 50 always equals index 411.
        modulus2048[50] = (char) (modulus2048[411] ^ 0);
        modulus2048[96] = (char) (modulus2048[177] ^ 0x7d);
        modulus2048[167] = (char) (modulus2048[286] ^ 0x7a);
        modulus2048[82] = (char) (modulus2048[57] ^ 0x7d);
        modulus2048[214] = (char) (modulus2048[499] ^ 7);
        modulus2048[253] = (char) (modulus2048[413] ^ 0xf);
        // Copy: index 133 always equals index 82.
        modulus2048[133] = (char) (modulus2048[82] ^ 0);
        modulus2048[153] = (char) (modulus2048[17] ^ 0x70);
        modulus2048[78] = (char) (modulus2048[273] ^ 0x73);
        modulus2048[112] = (char) (modulus2048[253] ^ 0x74);
        modulus2048[92] = (char) (modulus2048[86] ^ 0x76);
        modulus2048[14] = (char) (modulus2048[506] ^ 0xd);
        modulus2048[120] = (char) (modulus2048[17] ^ 0x75);
        // Copy: index 297 always equals index 259.
        modulus2048[297] = (char) (modulus2048[259] ^ 0);
        modulus2048[122] = (char) (modulus2048[19] ^ 6);
        modulus2048[56] = (char) (modulus2048[399] ^ 0xa);
        modulus2048[109] = (char) (modulus2048[29] ^ 9);
        modulus2048[124] = (char) (modulus2048[177] ^ 0x7f);
        modulus2048[372] = (char) (modulus2048[399] ^ 0xb);
        modulus2048[178] = (char) (modulus2048[263] ^ 0x70);
        modulus2048[205] = (char) (modulus2048[53] ^ 0x77);
        // Copy: index 338 always equals index 417, so it also equals index 102.
        modulus2048[338] = (char) (modulus2048[417] ^ 0);
        modulus2048[347] = (char) (modulus2048[399] ^ 0xb);
        modulus2048[74] = (char) (modulus2048[511] ^ 0x72);
        modulus2048[475] = (char) (modulus2048[53] ^ 0x74);
        modulus2048[423] = (char) (modulus2048[92] ^ 0x72);
        modulus2048[130] = (char) (modulus2048[319] ^ 8);
        modulus2048[149] = (char) (modulus2048[290] ^ 0x71);
        modulus2048[306] = (char) (modulus2048[253] ^ 0xe);
        modulus2048[482] = (char) (modulus2048[254] ^ 5);
        modulus2048[12] = (char) (modulus2048[128] ^ 0x7c);
        modulus2048[161] = (char) (modulus2048[45] ^ 0x73);
        modulus2048[32] = (char) (modulus2048[143] ^ 0x71);
        // Copy: index 115 always equals index 170.
        modulus2048[115] = (char) (modulus2048[170] ^ 0);
        modulus2048[40] = (char) (modulus2048[140] ^ 7);
        modulus2048[131] = (char) (modulus2048[86] ^ 0xf);
        modulus2048[41] = (char) (modulus2048[124] ^ 0x7f);
        modulus2048[346] = (char) (modulus2048[479] ^ 0x71);
        modulus2048[473] = (char) (modulus2048[140] ^ 4);
        modulus2048[71] = (char) (modulus2048[45] ^ 7);
        modulus2048[176] = (char) (modulus2048[302] ^ 3);
        modulus2048[46] = (char) (modulus2048[413] ^ 8);
        modulus2048[20] = (char) (modulus2048[150] ^ 0x75);
        modulus2048[492] = (char) (modulus2048[255] ^ 0x7a);
        modulus2048[463] = (char) (modulus2048[161] ^ 2);
        modulus2048[374] = (char) (modulus2048[472] ^ 0xc);
        // Copy: index 37 always equals index 155, and index 248 is given the same value a few
        // writes later.
        modulus2048[37] = (char) (modulus2048[155] ^ 0);
        modulus2048[310] = (char) (modulus2048[134] ^ 0x73);
        modulus2048[274] = (char) (modulus2048[107] ^ 0x71);
        modulus2048[339] = (char) (modulus2048[375] ^ 7);
        modulus2048[248] = (char) (modulus2048[155] ^ 0);
        modulus2048[58] = (char) (modulus2048[475] ^ 4);
        modulus2048[83] = (char) (modulus2048[259] ^ 4);
        modulus2048[129] = (char) (modulus2048[274] ^ 0x7a);
        modulus2048[158] = (char) (modulus2048[141] ^ 0x75);
        modulus2048[431] = (char) (modulus2048[306] ^ 0xb);
        // Copy: index 99 always equals index 56, and index 106 copies index 61 on the next line.
        modulus2048[99] = (char) (modulus2048[56] ^ 0);
        modulus2048[106] = (char) (modulus2048[61] ^ 0);
        modulus2048[394] = (char) (modulus2048[96] ^ 7);
        modulus2048[136] = (char) (modulus2048[441] ^ 0x7c);
        modulus2048[11] = (char) (modulus2048[383] ^ 0x77);
        modulus2048[402] = (char) (modulus2048[186] ^ 0x73);
        modulus2048[381] = (char) (modulus2048[503] ^ 7);
        modulus2048[137] = (char) (modulus2048[50] ^ 0x77);
        modulus2048[210] = (char) (modulus2048[156] ^ 3);
        modulus2048[269] = (char) (modulus2048[283] ^ 0x73);
        modulus2048[489] = (char) (modulus2048[254] ^ 0x70);
        modulus2048[228] = (char) (modulus2048[83] ^ 0x77);
        modulus2048[73] = (char) (modulus2048[365] ^ 7);
        // Copy: index 197 always equals index 399, and so also index 227.
        modulus2048[197] = (char) (modulus2048[399] ^ 0);
        modulus2048[224] = (char) (modulus2048[12] ^ 0xe);
        modulus2048[337] = (char) (modulus2048[186] ^ 0x75);
        // Copy: index 438 always equals index 170, and so also index 115.
        modulus2048[438] = (char) (modulus2048[170] ^ 0);
        modulus2048[285] = (char) (modulus2048[253] ^ 3);
        modulus2048[127] = (char) (modulus2048[17] ^ 1);
        modulus2048[459] = (char) (modulus2048[303] ^ 7);
        modulus2048[98] = (char) (modulus2048[270] ^ 3);
        // Copy of the seed: index 203 always equals index 34.
        modulus2048[203] = (char) (modulus2048[34] ^ 0);
        modulus2048[277] = (char) (modulus2048[137] ^ 0x74);
        modulus2048[420] = (char) (modulus2048[140] ^ 0xf);
        modulus2048[251] = (char) (modulus2048[178] ^ 5);
        modulus2048[477] = (char) (modulus2048[340] ^ 3);
        modulus2048[33] = (char) (modulus2048[82] ^ 0x7f);
        modulus2048[25] = (char) (modulus2048[161] ^ 5);
        modulus2048[324] = (char) (modulus2048[90] ^ 4);
        modulus2048[436] = (char) (modulus2048[291] ^ 1);
        modulus2048[66] = (char) (modulus2048[170] ^ 0x71);
        // Copy: index 135 always equals index 82, and so also index 133.
        modulus2048[135] = (char) (modulus2048[82] ^ 0);
        modulus2048[68] = (char) (modulus2048[219] ^ 6);
        modulus2048[232] = (char) (modulus2048[33] ^ 2);
        modulus2048[272] = (char) (modulus2048[40] ^ 6);
        modulus2048[93] = (char) (modulus2048[86] ^ 6);
        modulus2048[220] = (char) (modulus2048[11] ^ 7);
        modulus2048[401] = (char) (modulus2048[465] ^ 0x76);
        modulus2048[496] = (char) (modulus2048[400] ^ 9);
        modulus2048[326] = (char) (modulus2048[153] ^ 3);
        modulus2048[315] = (char) (modulus2048[391] ^ 0xb);
        modulus2048[287] = (char) (modulus2048[66] ^ 6);
        modulus2048[242] = (char) (modulus2048[33] ^ 0x74);
        modulus2048[478] = (char) (modulus2048[194] ^ 0x71);
        modulus2048[174] = (char) (modulus2048[254] ^ 0x76);
        modulus2048[24] = (char) (modulus2048[373] ^ 6);
        modulus2048[439] = (char) (modulus2048[174] ^ 0x7d);
        modulus2048[359] = (char) (modulus2048[352] ^ 0x72);
        modulus2048[416] = (char) (modulus2048[270] ^ 3);
        modulus2048[390] = (char) (modulus2048[310] ^ 0x72);
        modulus2048[9] = (char) (modulus2048[37] ^ 4);
        // Copy: index 138 always equals index 103.
        modulus2048[138] = (char) (modulus2048[103] ^ 0);
        modulus2048[497] = (char) (modulus2048[272] ^ 0x71);
        modulus2048[157] = (char) (modulus2048[354] ^ 0x73);
        modulus2048[116] = (char) (modulus2048[9] ^ 6);
        modulus2048[333] = (char) (modulus2048[240] ^ 4);
        modulus2048[428] = (char) (modulus2048[367] ^ 0x7b);
        // Copy: index 427 always equals index 214.
        modulus2048[427] = (char) (modulus2048[214] ^ 0);
        modulus2048[412] = (char) (modulus2048[66] ^ 7);
        // Copy: index 125 always equals index 20.
        modulus2048[125] = (char) (modulus2048[20] ^ 0);
        modulus2048[314] = (char) (modulus2048[133] ^ 0x7f);
        modulus2048[154] = (char) (modulus2048[109] ^ 0);
        modulus2048[222] = (char) (modulus2048[343] ^ 0);
        modulus2048[229] = (char) (modulus2048[24] ^ 1);
        modulus2048[387] = (char) (modulus2048[90] ^ 1);
        modulus2048[1] = (char) (modulus2048[61] ^ 0x73);
        modulus2048[223] = (char) (modulus2048[192] ^ 1);
        modulus2048[4] = (char) (modulus2048[330] ^ 6);
        modulus2048[231] = (char) (modulus2048[394] ^ 0x72);
        modulus2048[94] = (char) (modulus2048[220] ^ 0x75);
        modulus2048[148] = (char) (modulus2048[283] ^ 0x7a);
        modulus2048[21] = (char) (modulus2048[14] ^ 0x7c);
        modulus2048[245] = (char) (modulus2048[337] ^ 0);
        modulus2048[396] = (char) (modulus2048[27] ^ 0xc);
        modulus2048[444] = (char) (modulus2048[435] ^ 3);
        modulus2048[469] = (char) (modulus2048[34] ^ 4);
        modulus2048[481] = (char) (modulus2048[326] ^ 0);
        modulus2048[26] = (char) (modulus2048[450] ^ 0x7a);
        modulus2048[485] = (char) (modulus2048[263] ^ 0x72);
        modulus2048[280] = (char) (modulus2048[255] ^ 0x76);
        modulus2048[160] = (char) (modulus2048[66] ^ 1);
        modulus2048[217] = (char) (modulus2048[70] ^ 1);
        modulus2048[264] = (char) (modulus2048[391] ^ 1);
        modulus2048[378] = (char) (modulus2048[194] ^ 3);
        modulus2048[357] = (char) (modulus2048[241] ^ 6);
        modulus2048[325] = (char) (modulus2048[316] ^ 4);
        modulus2048[54] = (char) (modulus2048[475] ^ 0x7f);
        modulus2048[267] = (char) (modulus2048[130] ^ 0x72);
        modulus2048[59] = (char) (modulus2048[423] ^ 6);
        modulus2048[360] = (char) (modulus2048[136] ^ 3);
        modulus2048[64] = (char) (modulus2048[302] ^ 0x70);
        modulus2048[162] = (char) (modulus2048[241] ^ 0x75);
        modulus2048[449] = (char) (modulus2048[86] ^ 3);
        modulus2048[331] = (char) (modulus2048[122] ^ 0);
        modulus2048[461] = (char) (modulus2048[54] ^ 0x78);
        modulus2048[410] = (char) (modulus2048[224] ^ 0x74);
        modulus2048[164] = (char) (modulus2048[141] ^ 7);
        modulus2048[247] = (char) (modulus2048[131] ^ 0xc);
        modulus2048[6] = (char) (modulus2048[373] ^ 3);
        modulus2048[362] = (char) (modulus2048[465] ^ 7);
        modulus2048[189] = (char) (modulus2048[92] ^ 0x72);
        modulus2048[218] = (char) (modulus2048[489] ^ 5);
        modulus2048[84] = (char) (modulus2048[252] ^ 0x72);
        modulus2048[418] = (char) (modulus2048[251] ^ 1);
        modulus2048[173] = (char) (modulus2048[388] ^ 0x75);
        modulus2048[250] = (char) (modulus2048[128] ^ 0x74);
        modulus2048[243] = (char) (modulus2048[124] ^ 0x7e);
        modulus2048[146] = (char) (modulus2048[214] ^ 6);
        modulus2048[118] = (char) (modulus2048[477] ^ 0x75);
        modulus2048[404] = (char) (modulus2048[283] ^ 0x73);
        modulus2048[23] = (char) (modulus2048[339] ^ 0x72);
        modulus2048[276] = (char) (modulus2048[189] ^ 1);
        modulus2048[304] = (char) (modulus2048[218] ^ 0x73);
        modulus2048[379] = (char) (modulus2048[386] ^ 0xd);
        modulus2048[296] = (char) (modulus2048[27] ^ 1);
        modulus2048[462] = (char) (modulus2048[254] ^ 0x76);
        modulus2048[301] = (char) (modulus2048[316] ^ 1);
        modulus2048[261] = (char) (modulus2048[461] ^ 0x75);
        modulus2048[350] = (char) (modulus2048[243] ^ 0x7e);
        modulus2048[239] = (char) (modulus2048[469] ^ 4);
        modulus2048[484] = (char) (modulus2048[369] ^ 0x74);
        modulus2048[111] = (char) (modulus2048[439] ^ 0x7c);
        modulus2048[257] = (char) (modulus2048[132] ^ 0x72);
        modulus2048[60] = (char) (modulus2048[297] ^ 1);
        modulus2048[126] = (char) (modulus2048[438] ^ 0x73);
        modulus2048[215] = (char) (modulus2048[107] ^ 0x72);
        modulus2048[355] = (char) (modulus2048[257] ^ 2);
        modulus2048[22] = (char) (modulus2048[116] ^ 1);
        modulus2048[501] = (char) (modulus2048[254] ^ 2);
        modulus2048[453] = (char) (modulus2048[116] ^ 0xc);
        modulus2048[123] = (char) (modulus2048[122] ^ 4);
        modulus2048[452] = (char) (modulus2048[357] ^ 1);
        modulus2048[175] = (char) (modulus2048[314] ^ 0x7e);
        modulus2048[226] = (char) (modulus2048[250] ^ 4);
        modulus2048[213] = (char) (modulus2048[399] ^ 0xd);
        modulus2048[169] = (char) (modulus2048[405] ^ 1);
        modulus2048[327] = (char) (modulus2048[427] ^ 5);
        modulus2048[425] = (char) (modulus2048[139] ^ 0xf);
        modulus2048[308] = (char) (modulus2048[317] ^ 4);
        modulus2048[351] = (char) (modulus2048[60] ^ 0x77);
        modulus2048[47] = (char) (modulus2048[304] ^ 2);
        modulus2048[455] = (char) (modulus2048[203] ^ 4);
        modulus2048[249] = (char) (modulus2048[375] ^ 0x72);
        modulus2048[147] = (char) (modulus2048[492] ^ 8);
        modulus2048[495] = (char) (modulus2048[157] ^ 0x73);
        modulus2048[163] = (char) (modulus2048[2] ^ 0x77);
        modulus2048[361] = (char) (modulus2048[92] ^ 0x74);
        modulus2048[235] = (char) (modulus2048[138] ^ 0x71);
        modulus2048[151] = (char) (modulus2048[178] ^ 6);
        modulus2048[152] = (char) (modulus2048[200] ^ 0x7c);
        modulus2048[382] = (char) (modulus2048[347] ^ 0x77);
        modulus2048[207] = (char) (modulus2048[395] ^ 4);
        modulus2048[320] = (char) (modulus2048[92] ^ 0x74);
        modulus2048[212] = (char) (modulus2048[302] ^ 6);
        modulus2048[233] = (char) (modulus2048[338] ^ 0x74);
        modulus2048[358] = (char) (modulus2048[45] ^ 1);
        modulus2048[464] = (char) (modulus2048[330] ^ 0x71);
        modulus2048[165] = (char) (modulus2048[146] ^ 3);
        modulus2048[281] = (char) (modulus2048[455] ^ 0);
        modulus2048[321] = (char) (modulus2048[314] ^ 0x72);
        // Index 0, the leading digit, comes from 496, which comes from 400 and then 275. Each of
        // those must be written before this line.
        modulus2048[0] = (char) (modulus2048[496] ^ 0x71);
        modulus2048[476] = (char) (modulus2048[105] ^ 0x77);
        modulus2048[221] = (char) (modulus2048[127] ^ 0x76);
        modulus2048[392] = (char) (modulus2048[98] ^ 2);
        modulus2048[246] = (char) (modulus2048[130] ^ 4);
        modulus2048[97] = (char) (modulus2048[392] ^ 5);
        modulus2048[313] = (char) (modulus2048[203] ^ 0xf);
        modulus2048[348] = (char) (modulus2048[20] ^ 1);
        modulus2048[398] = (char) (modulus2048[380] ^ 5);
        modulus2048[483] = (char) (modulus2048[240] ^ 4);
        modulus2048[225] = (char) (modulus2048[402] ^ 0x70);
        modulus2048[312] = (char) (modulus2048[473] ^ 0xa);
        modulus2048[142] = (char) (modulus2048[64] ^ 3);
        modulus2048[329] = (char) (modulus2048[77] ^ 0xd);
        modulus2048[422] = (char) (modulus2048[108] ^ 0x75);
        modulus2048[376] = (char) (modulus2048[428] ^ 0x73);
        modulus2048[30] = (char) (modulus2048[174] ^ 0x77);
        modulus2048[3] = (char) (modulus2048[112] ^ 1);
        modulus2048[384] = (char) (modulus2048[312] ^ 0x79);
        modulus2048[454] = (char) (modulus2048[50] ^ 3);
        modulus2048[199] = (char) (modulus2048[351] ^ 0x72);
        modulus2048[491] = (char) (modulus2048[235] ^ 5);
        modulus2048[91] = (char) (modulus2048[269] ^ 7);
        modulus2048[63] = (char) (modulus2048[188] ^ 9);
        modulus2048[119] = (char) (modulus2048[300] ^ 0xd);
        modulus2048[51] = (char) (modulus2048[405] ^ 5);
        modulus2048[393] = (char) (modulus2048[477] ^ 7);
        modulus2048[502] = (char) (modulus2048[80] ^ 9);
        modulus2048[493] = (char) (modulus2048[104] ^ 0x71);
        modulus2048[486] = (char) (modulus2048[420] ^ 0xe);
        modulus2048[292] = (char) (modulus2048[77] ^ 0x7b);
        modulus2048[474] = (char) (modulus2048[256] ^ 0x76);
        modulus2048[18] = (char) (modulus2048[306] ^ 0xf);
        modulus2048[206] = (char) (modulus2048[457] ^ 0x7d);
        modulus2048[429] = (char) (modulus2048[333] ^ 6);
        modulus2048[305] = (char) (modulus2048[86] ^ 0x75);
        modulus2048[309] = (char) (modulus2048[464] ^ 1);
        modulus2048[110] = (char) (modulus2048[3] ^ 0x72);
        modulus2048[406] = (char) (modulus2048[70] ^ 0x72);
        modulus2048[209] = (char) (modulus2048[57] ^ 0x7c);
        modulus2048[44] = (char) (modulus2048[102] ^ 4);
        modulus2048[500] = (char) (modulus2048[382] ^ 0x74);
        modulus2048[426] = (char) (modulus2048[162] ^ 0x75);
        modulus2048[76] = (char) (modulus2048[168] ^ 0x7d);
        modulus2048[284] = (char) (modulus2048[32] ^ 0x77);
        modulus2048[480] = (char) (modulus2048[47] ^ 0xe);
        modulus2048[445] = (char) (modulus2048[127] ^ 0x72);
        modulus2048[258] = (char) (modulus2048[58] ^ 0x7b);
        modulus2048[377] = (char) (modulus2048[234] ^ 0x77);
        modulus2048[460] = (char) (modulus2048[90] ^ 1);
        modulus2048[113] = (char) (modulus2048[130] ^ 0x74);
        modulus2048[430] = (char) (modulus2048[424] ^ 0x79);
        modulus2048[266] = (char) (modulus2048[160] ^ 0x70);
        modulus2048[470] = (char) (modulus2048[261] ^ 2);
        modulus2048[43] = (char) (modulus2048[143] ^ 7);
        modulus2048[72] = (char) (modulus2048[491] ^ 0x74);
        modulus2048[397] = (char) (modulus2048[152] ^ 0xa);
        modulus2048[295] = (char) (modulus2048[441] ^ 0xe);
        modulus2048[35] = (char) (modulus2048[490] ^ 0x76);
        modulus2048[244] = (char) (modulus2048[351] ^ 0x70);
        modulus2048[36] = (char) (modulus2048[354] ^ 0x70);
        modulus2048[446] = (char) (modulus2048[235] ^ 0x71);
        modulus2048[363] = (char) (modulus2048[41] ^ 0x7f);
        modulus2048[236] = (char) (modulus2048[86] ^ 4);
        modulus2048[198] = (char) (modulus2048[340] ^ 0xe);
        modulus2048[353] = (char) (modulus2048[315] ^ 0xb);
        modulus2048[419] = (char) (modulus2048[461] ^ 0x77);
        modulus2048[87] = (char) (modulus2048[461] ^ 0x74);
        modulus2048[494] = (char) (modulus2048[164] ^ 0x76);
        modulus2048[345] = (char) (modulus2048[43] ^ 2);
        modulus2048[171] = (char) (modulus2048[204] ^ 0x74);
        modulus2048[7] = (char) (modulus2048[438] ^ 0x77);
        modulus2048[101] = (char) (modulus2048[404] ^ 2);
        modulus2048[328] = (char) (modulus2048[411] ^ 1);
        // Copy: index 268 always equals index 175.
        modulus2048[268] = (char) (modulus2048[175] ^ 0);
        modulus2048[89] = (char) (modulus2048[425] ^ 0xf);
        modulus2048[487] = (char) (modulus2048[118] ^ 0x73);
        modulus2048[307] = (char) (modulus2048[379] ^ 0x71);
        modulus2048[433] = (char) (modulus2048[350] ^ 0x77);
        modulus2048[211] = (char) (modulus2048[452] ^ 7);
        modulus2048[117] = (char) (modulus2048[500] ^ 9);
        modulus2048[166] = (char) (modulus2048[462] ^ 3);
        modulus2048[8] = (char) (modulus2048[43] ^ 4);
        modulus2048[202] = (char) (modulus2048[178] ^ 8);
        modulus2048[193] = (char) (modulus2048[123] ^ 1);
        modulus2048[403] = (char) (modulus2048[490] ^ 7);
        modulus2048[49] = (char) (modulus2048[392] ^ 0x73);
        modulus2048[364] = (char) (modulus2048[205] ^ 7);
        modulus2048[182] = (char) (modulus2048[74] ^ 0x78);
        modulus2048[10] = (char) (modulus2048[371] ^ 4);
        modulus2048[172] = (char) (modulus2048[380] ^ 0x76);
        modulus2048[311] = (char) (modulus2048[459] ^ 0x70);
        modulus2048[67] = (char) (modulus2048[203] ^ 4);
        modulus2048[509] = (char) (modulus2048[315] ^ 0x7e);
        // Copy: index 196 always equals index 86.
        modulus2048[196] = (char) (modulus2048[86] ^ 0);
        modulus2048[79] = (char) (modulus2048[204] ^ 0x71);
        modulus2048[370] = (char) (modulus2048[50] ^ 5);
        modulus2048[55] = (char) (modulus2048[90] ^ 2);
        modulus2048[195] = (char) (modulus2048[426] ^ 0x7d);
        modulus2048[334] = (char) (modulus2048[19] ^ 1);
        modulus2048[13] = (char) (modulus2048[374] ^ 0x78);
        modulus2048[356] = (char) (modulus2048[192] ^ 0x73);
        modulus2048[282] = (char) (modulus2048[486] ^ 1);
        modulus2048[442] = (char) (modulus2048[250] ^ 0x75);
        modulus2048[432] = (char) (modulus2048[423] ^ 4);
        modulus2048[448] = (char) (modulus2048[224] ^ 0xe);
        modulus2048[466] = (char) (modulus2048[115] ^ 2);
        modulus2048[145] = (char) (modulus2048[466] ^ 2);
        modulus2048[187] = (char) (modulus2048[285] ^ 0x76);
        modulus2048[279] = (char) (modulus2048[167] ^ 3);
        modulus2048[407] = (char) (modulus2048[198] ^ 0x7a);
        modulus2048[349] = (char) (modulus2048[503] ^ 5);
        modulus2048[278] = (char) (modulus2048[406] ^ 6);
        modulus2048[180] = (char) (modulus2048[396] ^ 0x74);
        modulus2048[434] = (char) (modulus2048[4] ^ 5);
        modulus2048[289] = (char) (modulus2048[227] ^ 8);
        modulus2048[322] = (char) (modulus2048[229] ^ 4);
        modulus2048[505] = (char) (modulus2048[339] ^ 0x72);
        modulus2048[230] = (char) (modulus2048[391] ^ 7);
        modulus2048[159] = (char) (modulus2048[390] ^ 4);
        modulus2048[216] = (char) (modulus2048[228] ^ 0);
        modulus2048[81] = (char) (modulus2048[475] ^ 0x77);
        modulus2048[121] = (char) (modulus2048[236] ^ 0x72);
        modulus2048[368] = (char) (modulus2048[15] ^ 0x74);
        modulus2048[184] = (char) (modulus2048[233] ^ 7);
        modulus2048[190] = (char) (modulus2048[212] ^ 0x75);
        modulus2048[181] = (char) (modulus2048[164] ^ 9);
        modulus2048[456] = (char) (modulus2048[288] ^ 2);
        modulus2048[414] = (char) (modulus2048[78] ^ 1);
        modulus2048[341] = (char) (modulus2048[314] ^ 7);
        modulus2048[69] = (char) (modulus2048[59] ^ 0xc);
        modulus2048[201] = (char) (modulus2048[128] ^ 6);
        modulus2048[208] = (char) (modulus2048[445] ^ 3);
        modulus2048[271] = (char) (modulus2048[1] ^ 0x75);
        modulus2048[408] = (char) (modulus2048[4] ^ 0x73);
        modulus2048[262] = (char) (modulus2048[313] ^ 0xb);
        modulus2048[437] = (char) (modulus2048[252] ^ 2);
        modulus2048[510] = (char) (modulus2048[479] ^ 2);
        modulus2048[85] = (char) (modulus2048[121] ^ 0x71);
        modulus2048[443] = (char) (modulus2048[471] ^ 6);
        modulus2048[265] = (char) (modulus2048[173] ^ 0x72);
        modulus2048[185] = (char) (modulus2048[413] ^ 0x7e);
        modulus2048[16] = (char) (modulus2048[135] ^ 0x7f);
        modulus2048[335] = (char) (modulus2048[123] ^ 0x70);
        modulus2048[458] = (char) (modulus2048[410] ^ 0x7a);
        modulus2048[318] = (char) (modulus2048[509] ^ 0x72);
        modulus2048[88] = (char) (modulus2048[473] ^ 5);
        modulus2048[179] = (char) (modulus2048[445] ^ 0x7a);
        modulus2048[28] = (char) (modulus2048[237] ^ 0x70);
        modulus2048[498] = (char) (modulus2048[410] ^ 2);
        modulus2048[299] = (char) (modulus2048[205] ^ 0x72);
        modulus2048[294] = (char) (modulus2048[104] ^ 4);
        modulus2048[323] = (char) (modulus2048[119] ^ 0xc);
        modulus2048[409] = (char) (modulus2048[488] ^ 4);
        modulus2048[100] = (char) (modulus2048[262] ^ 2);
        modulus2048[52] = (char) (modulus2048[350] ^ 0x7f);
        modulus2048[260] = (char) (modulus2048[316] ^ 0x75);
        modulus2048[39] = (char) (modulus2048[400] ^ 0xc);
        // Last write to the 2048-bit array. All 512 slots must be filled by now, each exactly
        // once.
        modulus2048[467] = (char) (modulus2048[143] ^ 0x75);
        // 512 hex digits make 256 bytes, so the modulus has at most 2048 bits. It uses the same
        // generator text as the two smaller groups.
        group2048 = newGroupParameters(new String(modulus2048).intern(), generatorHex);

        // 3072-bit modulus, hex encoded
        char[] modulus3072 = new char[768];
        // Seed of the 3072-bit digits, independent of the other arrays. The equal upper halves of
        // the literals cancel in the XOR.
        modulus3072[182] = (char) (0xffff8733 ^ 0xffff8771);
        // Reads the seed just above.
        modulus3072[640] = (char) (modulus3072[182] ^ 6);
        modulus3072[597] = (char) (modulus3072[182] ^ 0x76);
        modulus3072[11] = (char) (modulus3072[597] ^ 0x72);
        modulus3072[525] = (char) (modulus3072[11] ^ 7);
        modulus3072[40] = (char) (modulus3072[182] ^ 0x7a);
        // Copy of the seed: index 401 always equals index 182.
        modulus3072[401] = (char) (modulus3072[182] ^ 0);
        modulus3072[686] = (char) (modulus3072[11] ^ 0x70);
        modulus3072[132] = (char) (modulus3072[40] ^ 0xb);
        modulus3072[314] = (char) (modulus3072[597] ^ 0xc);
        modulus3072[187] = (char) (modulus3072[686] ^ 0);
        modulus3072[269] = (char) (modulus3072[11] ^ 0x75);
        modulus3072[656] = (char) (modulus3072[314] ^ 0xd);
        modulus3072[598] = (char) (modulus3072[40] ^ 0x7d);
        modulus3072[477] = (char) (modulus3072[187] ^ 3);
        modulus3072[164] = (char) (modulus3072[182] ^ 0x76);
        modulus3072[310] = (char) (modulus3072[640] ^ 0x71);
        modulus3072[150] = (char) (modulus3072[314] ^ 0xf);
        modulus3072[312] = (char) (modulus3072[525] ^ 0x73);
        modulus3072[595] = (char) (modulus3072[187] ^ 0x75);
        modulus3072[215] = (char) (modulus3072[314] ^ 9);
        modulus3072[341] = (char) (modulus3072[150] ^ 2);
        modulus3072[492] = (char) (modulus3072[477] ^ 0x76);
        modulus3072[663] = (char) (modulus3072[492] ^ 0x7b);
        modulus3072[228] = (char) (modulus3072[11] ^ 0x70);
        modulus3072[141] = (char) (modulus3072[341] ^ 7);
        modulus3072[418] = (char) (modulus3072[150] ^ 0x74);
        modulus3072[485] = (char) (modulus3072[401] ^ 7);
        modulus3072[705] = (char) (modulus3072[228] ^ 0xe);
        // Copy: index 551 always equals index 150.
        modulus3072[551] = (char) (modulus3072[150] ^ 0);
        modulus3072[204] = (char) (modulus3072[182] ^ 0x7b);
        modulus3072[10] = (char) (modulus3072[705] ^ 0x7e);
        modulus3072[748] = (char) (modulus3072[182] ^ 6);
        modulus3072[506] = (char) (modulus3072[748] ^ 0x71);
        modulus3072[484] = (char) (modulus3072[10] ^ 0x7e);
        modulus3072[592] = (char) (modulus3072[401] ^ 0x73);
        modulus3072[217] = (char) (modulus3072[477] ^ 0x76);
        modulus3072[120] = (char) (modulus3072[506] ^ 0x73);
        modulus3072[19] = (char) (modulus3072[269] ^ 0x75);
        modulus3072[687] = (char) (modulus3072[506] ^ 0x76);
        modulus3072[114] = (char) (modulus3072[182] ^ 0x70);
        modulus3072[491] = (char) (modulus3072[312] ^ 0x73);
        modulus3072[605] = (char) (modulus3072[705] ^ 9);
        modulus3072[342] = (char) (modulus3072[418] ^ 0x77);
        modulus3072[231] = (char) (modulus3072[120] ^ 0x77);
        modulus3072[26] = (char) (modulus3072[314] ^ 0xe);
        modulus3072[683] = (char) (modulus3072[595] ^ 0x72);
        modulus3072[131] = (char) (modulus3072[40] ^ 9);
        modulus3072[243] = (char) (modulus3072[312] ^ 2);
        modulus3072[66] = (char) (modulus3072[506] ^ 5);
        modulus3072[395] = (char) (modulus3072[40] ^ 0x7d);
        modulus3072[460] = (char) (modulus3072[401] ^ 0x74);
        modulus3072[710] = (char) (modulus3072[131] ^ 0x70);
        modulus3072[423] = (char) (modulus3072[748] ^ 0x74);
        modulus3072[431] = (char) (modulus3072[114] ^ 0xb);
        modulus3072[494] = (char) (modulus3072[342] ^ 6);
        modulus3072[609] = (char) (modulus3072[310] ^ 0x70);
        modulus3072[116] = (char) (modulus3072[506] ^ 5);
        modulus3072[246] = (char) (modulus3072[492] ^ 1);
        modulus3072[675] = (char) (modulus3072[595] ^ 0x72);
        modulus3072[16] = (char) (modulus3072[640] ^ 7);
        modulus3072[376] = (char) (modulus3072[748] ^ 0x76);
        modulus3072[727] = (char) (modulus3072[246] ^ 1);
        modulus3072[7] = (char) (modulus3072[595] ^ 5);
        modulus3072[407] = (char) (modulus3072[592] ^ 3);
        modulus3072[441] = (char) (modulus3072[342] ^ 1);
        modulus3072[639] = (char) (modulus3072[120] ^ 0x72);
        modulus3072[389] = (char) (modulus3072[16] ^ 0x74);
        modulus3072[617] = (char) (modulus3072[131] ^ 0x70);
        modulus3072[321] = (char) (modulus3072[683] ^ 0x74);
        modulus3072[567] = (char) (modulus3072[114] ^ 7);
        modulus3072[468] = (char) (modulus3072[597] ^ 6);
        modulus3072[274] = (char) (modulus3072[551] ^ 6);
        modulus3072[486] = (char) (modulus3072[141] ^ 7);
        modulus3072[669] = (char) (modulus3072[686] ^ 6);
        modulus3072[174] = (char) (modulus3072[468] ^ 4);
        modulus3072[369] = (char) (modulus3072[525] ^ 0x73);
        modulus3072[645] = (char) (modulus3072[727] ^ 0x71);
        // Copy: index 152 always equals index 228.
        modulus3072[152] = (char) (modulus3072[228] ^ 0);
        modulus3072[45] = (char) (modulus3072[663] ^ 0x7b);
        modulus3072[326] = (char) (modulus3072[645] ^ 2);
        modulus3072[285] = (char) (modulus3072[727] ^ 5);
        modulus3072[410] = (char) (modulus3072[645] ^ 2);
        modulus3072[711] = (char) (modulus3072[401] ^ 0x72);
        modulus3072[223] = (char) (modulus3072[687] ^ 0x75);
        modulus3072[196] = (char) (modulus3072[617] ^ 0x77);
        modulus3072[452] = (char) (modulus3072[486] ^ 1);
        // Copy: index 570 always equals index 598. Indices 253, 268, 154, 537, 599 and 177 read
        // 570 later.
        modulus3072[570] = (char) (modulus3072[598] ^ 0);
        modulus3072[209] = (char) (modulus3072[645] ^ 0x77);
        modulus3072[108] = (char) (modulus3072[196] ^ 2);
        modulus3072[240] = (char) (modulus3072[598] ^ 6);
        modulus3072[464] = (char) (modulus3072[209] ^ 0x74);
        modulus3072[378] = (char) (modulus3072[231] ^ 2);
        modulus3072[497] = (char) (modulus3072[269] ^ 0x77);
        modulus3072[80] = (char) (modulus3072[131] ^ 4);
        modulus3072[184] = (char) (modulus3072[468] ^ 0x74);
        modulus3072[276] = (char) (modulus3072[7] ^ 0x75);
        modulus3072[512] = (char) (modulus3072[114] ^ 0x73);
        modulus3072[349] = (char) (modulus3072[310] ^ 0xd);
        modulus3072[626] = (char) (modulus3072[120] ^ 0x74);
        modulus3072[244] = (char) (modulus3072[243] ^ 7);
        modulus3072[514] = (char) (modulus3072[326] ^ 5);
        modulus3072[690] = (char) (modulus3072[285] ^ 0x76);
        modulus3072[480] = (char) (modulus3072[389] ^ 6);
        modulus3072[372] = (char) (modulus3072[182] ^ 0x77);
        modulus3072[89] = (char) (modulus3072[452] ^ 0x71);
        modulus3072[295] = (char) (modulus3072[468] ^ 1);
        modulus3072[591] = (char) (modulus3072[246] ^ 0x75);
        modulus3072[573] = (char) (modulus3072[683] ^ 5);
        modulus3072[23] = (char) (modulus3072[108] ^ 6);
        modulus3072[44] = (char) (modulus3072[705] ^ 9);
        modulus3072[2] = (char) (modulus3072[690] ^ 0x76);
        modulus3072[432] = (char) (modulus3072[10] ^ 2);
        modulus3072[323] = (char) (modulus3072[395] ^ 0x70);
        modulus3072[680] = (char) (modulus3072[663] ^ 0xf);
        modulus3072[4] = (char) (modulus3072[441] ^ 0x73);
        modulus3072[29] = (char) (modulus3072[223] ^ 4);
        modulus3072[490] = (char) (modulus3072[656] ^ 0x74);
        modulus3072[732] = (char) (modulus3072[116] ^ 1);
        modulus3072[439] = (char) (modulus3072[710] ^ 0x77);
        modulus3072[235] = (char) (modulus3072[295] ^ 7);
        modulus3072[503] = (char) (modulus3072[477] ^ 0x71);
        modulus3072[580] = (char) (modulus3072[10] ^ 7);
        modulus3072[206] = (char) (modulus3072[215] ^ 0x70);
        modulus3072[57] = (char) (modulus3072[686] ^ 0x77);
        modulus3072[158] = (char) (modulus3072[342] ^ 0x77);
        modulus3072[203] = (char) (modulus3072[609] ^ 0x7c);
        modulus3072[536] = (char) (modulus3072[480] ^ 4);
        modulus3072[27] = (char) (modulus3072[217] ^ 0x7b);
        modulus3072[472] = (char) (modulus3072[244] ^ 0xe);
        modulus3072[692] = (char) (modulus3072[732] ^ 9);
        modulus3072[336] = (char) (modulus3072[276] ^ 5);
        modulus3072[292] = (char) (modulus3072[690] ^ 5);
        modulus3072[160] = (char) (modulus3072[321] ^ 3);
        modulus3072[253] = (char) (modulus3072[570] ^ 3);
        modulus3072[377] = (char) (modulus3072[484] ^ 0x7d);
        modulus3072[106] = (char) (modulus3072[326] ^ 3);
        // Copy: index 701 always equals index 228, and so also index 152.
        modulus3072[701] = (char) (modulus3072[228] ^ 0);
        modulus3072[237] = (char) (modulus3072[480] ^ 0x73);
        modulus3072[1] = (char) (modulus3072[687] ^ 5);
        modulus3072[561] = (char) (modulus3072[2] ^ 0x75);
        modulus3072[87] = (char) (modulus3072[184] ^ 0x7f);
        modulus3072[307] = (char) (modulus3072[490] ^ 0x73);
        modulus3072[169] = (char) (modulus3072[645] ^ 4);
        modulus3072[270] = (char) (modulus3072[626] ^ 0xb);
        modulus3072[53] = (char) (modulus3072[573] ^ 0x71);
        modulus3072[406] = (char) (modulus3072[484] ^ 0x79);
        modulus3072[110] = (char) (modulus3072[114] ^ 3);
        // Copy: index 360 always equals index 687.
        modulus3072[360] = (char) (modulus3072[687] ^ 0);
        modulus3072[49] = (char) (modulus3072[336] ^ 0xf);
        modulus3072[449] = (char) (modulus3072[158] ^ 0x7a);
        modulus3072[370] = (char) (modulus3072[525] ^ 0x78);
        modulus3072[544] = (char) (modulus3072[196] ^ 0xe);
        modulus3072[251] = (char) (modulus3072[591] ^ 4);
        modulus3072[708] = (char) (modulus3072[675] ^ 5);
        modulus3072[563] = (char) (modulus3072[323] ^ 2);
        // Copy: index 766 always equals index 11.
        modulus3072[766] = (char) (modulus3072[11] ^ 0);
        modulus3072[425] = (char) (modulus3072[174] ^ 0x70);
        modulus3072[604] = (char) (modulus3072[23] ^ 4);
        modulus3072[60] = (char) (modulus3072[323] ^ 0x76);
        modulus3072[267] = (char) (modulus3072[669] ^ 5);
        modulus3072[299] = (char) (modulus3072[80] ^ 6);
        modulus3072[234] = (char) (modulus3072[626] ^ 0x77);
        modulus3072[100] = (char) (modulus3072[727] ^ 0x72);
        modulus3072[268] = (char) (modulus3072[570] ^ 1);
        modulus3072[22] = (char) (modulus3072[87] ^ 0x78);
        modulus3072[293] = (char) (modulus3072[425] ^ 2);
        modulus3072[741] = (char) (modulus3072[120] ^ 0x77);
        modulus3072[613] = (char) (modulus3072[267] ^ 7);
        modulus3072[161] = (char) (modulus3072[490] ^ 0x75);
        modulus3072[176] = (char) (modulus3072[377] ^ 0x75);
        // Copy: index 263 always equals index 460.
        modulus3072[263] = (char) (modulus3072[460] ^ 0);
        modulus3072[442] = (char) (modulus3072[360] ^ 0x76);
        modulus3072[300] = (char) (modulus3072[244] ^ 0x76);
        modulus3072[749] = (char) (modulus3072[66] ^ 2);
        modulus3072[703] = (char) (modulus3072[441] ^ 7);
        modulus3072[330] = (char) (modulus3072[26] ^ 0xf);
        modulus3072[159] = (char) (modulus3072[680] ^ 1);
        modulus3072[459] = (char) (modulus3072[240] ^ 0x76);
        modulus3072[271] = (char) (modulus3072[613] ^ 0x73);
        modulus3072[610] = (char) (modulus3072[567] ^ 0x70);
        modulus3072[303] = (char) (modulus3072[389] ^ 1);
        modulus3072[529] = (char) (modulus3072[686] ^ 0x75);
        modulus3072[316] = (char) (modulus3072[406] ^ 0x74);
        modulus3072[714] = (char) (modulus3072[680] ^ 0x72);
        modulus3072[571] = (char) (modulus3072[690] ^ 1);
        modulus3072[183] = (char) (modulus3072[573] ^ 2);
        modulus3072[720] = (char) (modulus3072[187] ^ 2);
        modulus3072[717] = (char) (modulus3072[711] ^ 0x72);
        modulus3072[33] = (char) (modulus3072[370] ^ 0xd);
        modulus3072[122] = (char) (modulus3072[377] ^ 0x70);
        // Copy: index 264 always equals index 231.
        modulus3072[264] = (char) (modulus3072[231] ^ 0);
        modulus3072[353] = (char) (modulus3072[407] ^ 3);
        modulus3072[257] = (char) (modulus3072[571] ^ 9);
        modulus3072[633] = (char) (modulus3072[766] ^ 0x7f);
        modulus3072[753] = (char) (modulus3072[617] ^ 7);
        modulus3072[538] = (char) (modulus3072[372] ^ 0x71);
        modulus3072[396] = (char) (modulus3072[141] ^ 0xa);
        modulus3072[515] = (char) (modulus3072[680] ^ 2);
        modulus3072[528] = (char) (modulus3072[431] ^ 0x7c);
        modulus3072[405] = (char) (modulus3072[243] ^ 3);
        modulus3072[589] = (char) (modulus3072[490] ^ 0x72);
        modulus3072[154] = (char) (modulus3072[570] ^ 0x70);
        modulus3072[746] = (char) (modulus3072[423] ^ 3);
        modulus3072[77] = (char) (modulus3072[727] ^ 1);
        modulus3072[537] = (char) (modulus3072[570] ^ 0x7d);
        modulus3072[764] = (char) (modulus3072[217] ^ 5);
        modulus3072[232] = (char) (modulus3072[418] ^ 6);
        modulus3072[315] = (char) (modulus3072[60] ^ 0x76);
        modulus3072[284] = (char) (modulus3072[690] ^ 0x73);
        modulus3072[151] = (char) (modulus3072[1] ^ 0x70);
        modulus3072[737] = (char) (modulus3072[442] ^ 0x77);
        modulus3072[422] = (char) (modulus3072[686] ^ 0x70);
        // Copy: index 185 always equals index 720. Index 213 copies 185 further down, so all three
        // positions share one value.
        modulus3072[185] = (char) (modulus3072[720] ^ 0);
        modulus3072[685] = (char) (modulus3072[263] ^ 0x72);
        modulus3072[588] = (char) (modulus3072[536] ^ 6);
        modulus3072[28] = (char) (modulus3072[285] ^ 5);
        modulus3072[334] = (char) (modulus3072[89] ^ 0x73);
        modulus3072[104] = (char) (modulus3072[764] ^ 5);
        modulus3072[602] = (char) (modulus3072[506] ^ 7);
        modulus3072[245] = (char) (modulus3072[292] ^ 0x76);
        modulus3072[181] = (char) (modulus3072[741] ^ 0x72);
        modulus3072[361] = (char) (modulus3072[720] ^ 0x75);
        modulus3072[547] = (char) (modulus3072[484] ^ 0x79);
        modulus3072[445] = (char) (modulus3072[160] ^ 0x71);
        modulus3072[354] = (char) (modulus3072[4] ^ 0x71);
        modulus3072[123] = (char) (modulus3072[183] ^ 0x70);
        modulus3072[344] = (char) (modulus3072[312] ^ 6);
        modulus3072[722] = (char) (modulus3072[687] ^ 7);
        modulus3072[238] = (char) (modulus3072[141] ^ 1);
        modulus3072[225] = (char) (modulus3072[182] ^ 0x7b);
        modulus3072[729] = (char) (modulus3072[610] ^ 0x75);
        modulus3072[585] = (char) (modulus3072[640] ^ 6);
        modulus3072[693] = (char) (modulus3072[22] ^ 0x79);
        modulus3072[747] = (char) (modulus3072[334] ^ 0x77);
        modulus3072[98] = (char) (modulus3072[326] ^ 9);
        modulus3072[200] = (char) (modulus3072[452] ^ 1);
        modulus3072[248] = (char) (modulus3072[225] ^ 0x78);
        modulus3072[224] = (char) (modulus3072[656] ^ 1);
        modulus3072[738] = (char) (modulus3072[132] ^ 0xb);
        modulus3072[579] = (char) (modulus3072[284] ^ 0x76);
        modulus3072[199] = (char) (modulus3072[764] ^ 4);
        modulus3072[109] = (char) (modulus3072[310] ^ 6);
        modulus3072[311] = (char) (modulus3072[354] ^ 1);
        modulus3072[458] = (char) (modulus3072[271] ^ 0x78);
        modulus3072[446] = (char) (modulus3072[29] ^ 3);
        modulus3072[426] = (char) (modulus3072[234] ^ 0x71);
        modulus3072[552] = (char) (modulus3072[238] ^ 6);
        // Copy: index 620 always equals index 598, and so also index 570.
        modulus3072[620] = (char) (modulus3072[598] ^ 0);
        modulus3072[734] = (char) (modulus3072[299] ^ 0xb);
        modulus3072[655] = (char) (modulus3072[232] ^ 0x71);
        modulus3072[102] = (char) (modulus3072[209] ^ 7);
        modulus3072[320] = (char) (modulus3072[595] ^ 0x7a);
        modulus3072[69] = (char) (modulus3072[710] ^ 4);
        modulus3072[704] = (char) (modulus3072[154] ^ 5);
        modulus3072[170] = (char) (modulus3072[459] ^ 6);
        modulus3072[121] = (char) (modulus3072[514] ^ 7);
        modulus3072[76] = (char) (modulus3072[240] ^ 0x7a);
        modulus3072[278] = (char) (modulus3072[766] ^ 7);
        modulus3072[505] = (char) (modulus3072[16] ^ 0x77);
        modulus3072[470] = (char) (modulus3072[238] ^ 2);
        // Copy: index 371 always equals index 176.
        modulus3072[371] = (char) (modulus3072[176] ^ 0);
        modulus3072[219] = (char) (modulus3072[626] ^ 0x70);
        modulus3072[86] = (char) (modulus3072[120] ^ 0x71);
        modulus3072[233] = (char) (modulus3072[69] ^ 6);
        modulus3072[249] = (char) (modulus3072[484] ^ 9);
        modulus3072[32] = (char) (modulus3072[269] ^ 0x70);
        modulus3072[715] = (char) (modulus3072[737] ^ 0x77);
        modulus3072[416] = (char) (modulus3072[278] ^ 3);
        modulus3072[517] = (char) (modulus3072[310] ^ 4);
        modulus3072[681] = (char) (modulus3072[243] ^ 0x71);
        modulus3072[566] = (char) (modulus3072[538] ^ 0x7c);
        modulus3072[227] = (char) (modulus3072[426] ^ 0xc);
        modulus3072[261] = (char) (modulus3072[492] ^ 0x7b);
        modulus3072[81] = (char) (modulus3072[164] ^ 5);
        modulus3072[724] = (char) (modulus3072[4] ^ 0x73);
        modulus3072[213] = (char) (modulus3072[185] ^ 0);
        modulus3072[118] = (char) (modulus3072[307] ^ 4);
        modulus3072[198] = (char) (modulus3072[571] ^ 0x77);
        modulus3072[451] = (char) (modulus3072[680] ^ 2);
        modulus3072[493] = (char) (modulus3072[299] ^ 7);
        modulus3072[21] = (char) (modulus3072[270] ^ 0x78);
        modulus3072[678] = (char) (modulus3072[764] ^ 0x73);
        // Copy: index 6 always equals index 425. Index 15 copies index 6 a little later, so
        // positions 425, 6 and 15 all match.
        modulus3072[6] = (char) (modulus3072[425] ^ 0);
        modulus3072[429] = (char) (modulus3072[219] ^ 0x70);
        modulus3072[212] = (char) (modulus3072[2] ^ 0x74);
        modulus3072[218] = (char) (modulus3072[656] ^ 1);
        modulus3072[448] = (char) (modulus3072[106] ^ 0);
        modulus3072[37] = (char) (modulus3072[372] ^ 7);
        modulus3072[482] = (char) (modulus3072[353] ^ 6);
        modulus3072[496] = (char) (modulus3072[86] ^ 0x76);
        modulus3072[652] = (char) (modulus3072[293] ^ 0x72);
        modulus3072[671] = (char) (modulus3072[468] ^ 0x71);
        modulus3072[453] = (char) (modulus3072[656] ^ 0xc);
        modulus3072[658] = (char) (modulus3072[341] ^ 4);
        modulus3072[454] = (char) (modulus3072[240] ^ 0x74);
        modulus3072[47] = (char) (modulus3072[464] ^ 0);
        modulus3072[46] = (char) (modulus3072[675] ^ 0x75);
        modulus3072[194] = (char) (modulus3072[655] ^ 7);
        modulus3072[659] = (char) (modulus3072[371] ^ 0x76);
        modulus3072[754] = (char) (modulus3072[49] ^ 0x7f);
        modulus3072[367] = (char) (modulus3072[89] ^ 6);
        modulus3072[400] = (char) (modulus3072[293] ^ 0x7d);
        modulus3072[476] = (char) (modulus3072[429] ^ 2);
        modulus3072[247] = (char) (modulus3072[595] ^ 0x7b);
        modulus3072[594] = (char) (modulus3072[185] ^ 0xc);
        modulus3072[632] = (char) (modulus3072[121] ^ 0x76);
        modulus3072[149] = (char) (modulus3072[257] ^ 0xd);
        modulus3072[180] = (char) (modulus3072[620] ^ 0x70);
        modulus3072[322] = (char) (modulus3072[659] ^ 2);
        // Index 0, the leading digit, is derived from 701, which copies 228. Those writes must
        // stay above this one.
        modulus3072[0] = (char) (modulus3072[701] ^ 0x70);
        modulus3072[385] = (char) (modulus3072[187] ^ 5);
        modulus3072[691] = (char) (modulus3072[251] ^ 0xa);
        modulus3072[502] = (char) (modulus3072[675] ^ 1);
        modulus3072[549] = (char) (modulus3072[552] ^ 4);
        modulus3072[455] = (char) (modulus3072[219] ^ 1);
        modulus3072[596] = (char) (modulus3072[132] ^ 0xa);
        modulus3072[241] = (char) (modulus3072[675] ^ 3);
        modulus3072[343] = (char) (modulus3072[480] ^ 0x74);
        modulus3072[590] = (char) (modulus3072[746] ^ 0x77);
        modulus3072[631] = (char) (modulus3072[122] ^ 3);
        modulus3072[471] = (char) (modulus3072[81] ^ 9);
        modulus3072[539] = (char) (modulus3072[121] ^ 0x70);
        modulus3072[272] = (char) (modulus3072[293] ^ 0x72);
        modulus3072[630] = (char) (modulus3072[455] ^ 0x73);
        modulus3072[700] = (char) (modulus3072[458] ^ 0xd);
        modulus3072[308] = (char) (modulus3072[342] ^ 0x72);
        modulus3072[384] = (char) (modulus3072[471] ^ 0x7d);
        modulus3072[457] = (char) (modulus3072[594] ^ 0x79);
        modulus3072[127] = (char) (modulus3072[182] ^ 0x75);
        modulus3072[166] = (char) (modulus3072[431] ^ 0x7c);
        modulus3072[608] = (char) (modulus3072[261] ^ 0x7b);
        modulus3072[255] = (char) (modulus3072[121] ^ 7);
        modulus3072[41] = (char) (modulus3072[300] ^ 0x71);
        modulus3072[306] = (char) (modulus3072[715] ^ 3);
        modulus3072[696] = (char) (modulus3072[497] ^ 6);
        modulus3072[428] = (char) (modulus3072[241] ^ 7);
        modulus3072[518] = (char) (modulus3072[257] ^ 0x79);
        modulus3072[654] = (char) (modulus3072[613] ^ 4);
        modulus3072[499] = (char) (modulus3072[81] ^ 2);
        modulus3072[625] = (char) (modulus3072[470] ^ 0);
        modulus3072[15] = (char) (modulus3072[6] ^ 0);
        modulus3072[173] = (char) (modulus3072[597] ^ 0x70);
        modulus3072[35] = (char) (modulus3072[547] ^ 0x77);
        modulus3072[510] = (char) (modulus3072[442] ^ 6);
        modulus3072[574] = (char) (modulus3072[658] ^ 0x72);
        modulus3072[587] = (char) (modulus3072[734] ^ 1);
        modulus3072[565] = (char) (modulus3072[110] ^ 0x77);
        modulus3072[167] = (char) (modulus3072[505] ^ 0xd);
        modulus3072[688] = (char) (modulus3072[640] ^ 0x73);
        modulus3072[556] = (char) (modulus3072[696] ^ 0x72);
        modulus3072[763] = (char) (modulus3072[336] ^ 0x70);
        modulus3072[642] = (char) (modulus3072[675] ^ 6);
        modulus3072[282] = (char) (modulus3072[341] ^ 7);
        modulus3072[523] = (char) (modulus3072[605] ^ 0x72);
        modulus3072[358] = (char) (modulus3072[200] ^ 5);
        modulus3072[61] = (char) (modulus3072[678] ^ 0x76);
        modulus3072[143] = (char) (modulus3072[675] ^ 4);
        modulus3072[319] = (char) (modulus3072[307] ^ 0x70);
        modulus3072[465] = (char) (modulus3072[80] ^ 0);
        modulus3072[130] = (char) (modulus3072[122] ^ 0x70);
        modulus3072[521] = (char) (modulus3072[453] ^ 0x7f);
        modulus3072[128] = (char) (modulus3072[491] ^ 0x75);
        modulus3072[443] = (char) (modulus3072[675] ^ 9);
        modulus3072[286] = (char) (modulus3072[312] ^ 7);
        modulus3072[25] = (char) (modulus3072[645] ^ 3);
        modulus3072[421] = (char) (modulus3072[272] ^ 0x72);
        modulus3072[627] = (char) (modulus3072[720] ^ 0x72);
        modulus3072[189] = (char) (modulus3072[727] ^ 0x74);
        modulus3072[324] = (char) (modulus3072[35] ^ 4);
        modulus3072[694] = (char) (modulus3072[453] ^ 0x7a);
        modulus3072[368] = (char) (modulus3072[556] ^ 3);
        modulus3072[606] = (char) (modulus3072[361] ^ 0x78);
        modulus3072[664] = (char) (modulus3072[704] ^ 1);
        modulus3072[743] = (char) (modulus3072[687] ^ 0x73);
        modulus3072[230] = (char) (modulus3072[204] ^ 0xc);
        modulus3072[558] = (char) (modulus3072[267] ^ 2);
        modulus3072[666] = (char) (modulus3072[341] ^ 2);
        modulus3072[277] = (char) (modulus3072[431] ^ 0x7f);
        modulus3072[140] = (char) (modulus3072[268] ^ 7);
        modulus3072[43] = (char) (modulus3072[458] ^ 0x7a);
        modulus3072[375] = (char) (modulus3072[675] ^ 7);
        modulus3072[283] = (char) (modulus3072[284] ^ 0x77);
        modulus3072[383] = (char) (modulus3072[46] ^ 6);
        modulus3072[172] = (char) (modulus3072[173] ^ 1);
        modulus3072[111] = (char) (modulus3072[693] ^ 0x7a);
        modulus3072[115] = (char) (modulus3072[11] ^ 4);
        modulus3072[179] = (char) (modulus3072[547] ^ 7);
        modulus3072[105] = (char) (modulus3072[678] ^ 0x71);
        modulus3072[71] = (char) (modulus3072[705] ^ 0xe);
        modulus3072[584] = (char) (modulus3072[152] ^ 0x72);
        modulus3072[731] = (char) (modulus3072[429] ^ 0x76);
        modulus3072[94] = (char) (modulus3072[506] ^ 0x71);
        modulus3072[672] = (char) (modulus3072[268] ^ 6);
        modulus3072[216] = (char) (modulus3072[640] ^ 0x73);
        modulus3072[728] = (char) (modulus3072[738] ^ 0x7d);
        modulus3072[112] = (char) (modulus3072[131] ^ 2);
        modulus3072[331] = (char) (modulus3072[246] ^ 0x74);
        modulus3072[84] = (char) (modulus3072[429] ^ 2);
        modulus3072[489] = (char) (modulus3072[228] ^ 0x77);
        modulus3072[660] = (char) (modulus3072[492] ^ 0x71);
        modulus3072[461] = (char) (modulus3072[181] ^ 2);
        modulus3072[440] = (char) (modulus3072[656] ^ 0xc);
        modulus3072[755] = (char) (modulus3072[326] ^ 0x76);
        modulus3072[601] = (char) (modulus3072[468] ^ 0x73);
        modulus3072[327] = (char) (modulus3072[746] ^ 4);
        modulus3072[417] = (char) (modulus3072[158] ^ 0x76);
        modulus3072[599] = (char) (modulus3072[570] ^ 0x75);
        modulus3072[761] = (char) (modulus3072[753] ^ 0);
        modulus3072[147] = (char) (modulus3072[632] ^ 0x71);
        modulus3072[618] = (char) (modulus3072[274] ^ 0x75);
        modulus3072[387] = (char) (modulus3072[731] ^ 1);
        modulus3072[511] = (char) (modulus3072[537] ^ 0xb);
        modulus3072[548] = (char) (modulus3072[61] ^ 0x74);
        modulus3072[475] = (char) (modulus3072[625] ^ 0x70);
        modulus3072[413] = (char) (modulus3072[675] ^ 3);
        modulus3072[542] = (char) (modulus3072[84] ^ 0);
        modulus3072[557] = (char) (modulus3072[454] ^ 0x74);
        modulus3072[532] = (char) (modulus3072[610] ^ 0x7d);
        modulus3072[332] = (char) (modulus3072[720] ^ 0xd);
        modulus3072[55] = (char) (modulus3072[423] ^ 8);
        modulus3072[438] = (char) (modulus3072[81] ^ 0x77);
        modulus3072[735] = (char) (modulus3072[468] ^ 0x77);
        modulus3072[541] = (char) (modulus3072[128] ^ 0x72);
        modulus3072[363] = (char) (modulus3072[371] ^ 8);
        modulus3072[677] = (char) (modulus3072[400] ^ 0xe);
        modulus3072[767] = (char) (modulus3072[523] ^ 5);
        modulus3072[504] = (char) (modulus3072[491] ^ 0x71);
        modulus3072[229] = (char) (modulus3072[6] ^ 0x70);
        modulus3072[721] = (char) (modulus3072[416] ^ 0x71);
        modulus3072[139] = (char) (modulus3072[506] ^ 4);
        modulus3072[275] = (char) (modulus3072[547] ^ 0x77);
        modulus3072[39] = (char) (modulus3072[106] ^ 0x71);
        modulus3072[260] = (char) (modulus3072[149] ^ 1);
        modulus3072[137] = (char) (modulus3072[181] ^ 7);
        modulus3072[273] = (char) (modulus3072[493] ^ 0xd);
        modulus3072[415] = (char) (modulus3072[515] ^ 0x73);
        modulus3072[698] = (char) (modulus3072[316] ^ 0x71);
        modulus3072[211] = (char) (modulus3072[189] ^ 0x71);
        modulus3072[555] = (char) (modulus3072[40] ^ 0xe);
        modulus3072[313] = (char) (modulus3072[692] ^ 8);
        modulus3072[171] = (char) (modulus3072[137] ^ 0x73);
        modulus3072[99] = (char) (modulus3072[539] ^ 0x77);
        modulus3072[682] = (char) (modulus3072[228] ^ 0);
        modulus3072[177] = (char) (modulus3072[570] ^ 7);
        modulus3072[483] = (char) (modulus3072[457] ^ 0x73);
        modulus3072[520] = (char) (modulus3072[567] ^ 0x71);
        modulus3072[119] = (char) (modulus3072[717] ^ 6);
        modulus3072[18] = (char) (modulus3072[737] ^ 0x72);
        modulus3072[646] = (char) (modulus3072[184] ^ 0x71);
        modulus3072[623] = (char) (modulus3072[369] ^ 0x70);
        modulus3072[718] = (char) (modulus3072[401] ^ 0x71);
        modulus3072[156] = (char) (modulus3072[228] ^ 1);
        modulus3072[751] = (char) (modulus3072[510] ^ 0x72);
        modulus3072[168] = (char) (modulus3072[37] ^ 0x73);
        modulus3072[34] = (char) (modulus3072[295] ^ 0x70);
        modulus3072[138] = (char) (modulus3072[278] ^ 0x74);
        modulus3072[205] = (char) (modulus3072[203] ^ 0x7f);
        modulus3072[564] = (char) (modulus3072[76] ^ 9);
        modulus3072[165] = (char) (modulus3072[585] ^ 0x70);
        modulus3072[317] = (char) (modulus3072[457] ^ 0x73);
        modulus3072[70] = (char) (modulus3072[421] ^ 5);
        modulus3072[340] = (char) (modulus3072[152] ^ 5);
        modulus3072[684] = (char) (modulus3072[341] ^ 0);
        modulus3072[129] = (char) (modulus3072[724] ^ 0x73);
        modulus3072[202] = (char) (modulus3072[685] ^ 0x7c);
        modulus3072[498] = (char) (modulus3072[747] ^ 0x72);
        modulus3072[562] = (char) (modulus3072[485] ^ 0x7c);
        modulus3072[756] = (char) (modulus3072[161] ^ 0x72);
        modulus3072[90] = (char) (modulus3072[442] ^ 6);
        modulus3072[707] = (char) (modulus3072[574] ^ 0x71);
        modulus3072[611] = (char) (modulus3072[471] ^ 0xb);
        modulus3072[5] = (char) (modulus3072[498] ^ 0x75);
        modulus3072[522] = (char) (modulus3072[738] ^ 9);
        modulus3072[531] = (char) (modulus3072[128] ^ 0x76);
        modulus3072[540] = (char) (modulus3072[260] ^ 0x71);
        modulus3072[52] = (char) (modulus3072[319] ^ 0x76);
        modulus3072[93] = (char) (modulus3072[763] ^ 0x72);
        modulus3072[8] = (char) (modulus3072[66] ^ 0x76);
        modulus3072[719] = (char) (modulus3072[168] ^ 0x70);
        modulus3072[374] = (char) (modulus3072[277] ^ 0x72);
        modulus3072[142] = (char) (modulus3072[130] ^ 0x71);
        modulus3072[96] = (char) (modulus3072[129] ^ 3);
        modulus3072[388] = (char) (modulus3072[592] ^ 6);
        modulus3072[467] = (char) (modulus3072[353] ^ 3);
        modulus3072[546] = (char) (modulus3072[327] ^ 0x72);
        modulus3072[762] = (char) (modulus3072[428] ^ 0x73);
        modulus3072[91] = (char) (modulus3072[719] ^ 5);
        modulus3072[519] = (char) (modulus3072[735] ^ 7);
        modulus3072[411] = (char) (modulus3072[592] ^ 6);
        modulus3072[192] = (char) (modulus3072[540] ^ 0);
        modulus3072[30] = (char) (modulus3072[710] ^ 0x72);
        modulus3072[107] = (char) (modulus3072[724] ^ 0x74);
        modulus3072[390] = (char) (modulus3072[396] ^ 0xa);
        modulus3072[463] = (char) (modulus3072[494] ^ 7);
        modulus3072[359] = (char) (modulus3072[449] ^ 1);
        modulus3072[208] = (char) (modulus3072[494] ^ 0x73);
        modulus3072[113] = (char) (modulus3072[642] ^ 7);
        modulus3072[593] = (char) (modulus3072[454] ^ 0x72);
        modulus3072[733] = (char) (modulus3072[541] ^ 0x76);
        modulus3072[288] = (char) (modulus3072[610] ^ 0x7d);
        modulus3072[318] = (char) (modulus3072[523] ^ 1);
        modulus3072[258] = (char) (modulus3072[18] ^ 0x74);
        modulus3072[757] = (char) (modulus3072[520] ^ 2);
        modulus3072[382] = (char) (modulus3072[498] ^ 0);
        modulus3072[197] = (char) (modulus3072[109] ^ 0x71);
        modulus3072[545] = (char) (modulus3072[312] ^ 0x73);
        modulus3072[20] = (char) (modulus3072[52] ^ 0x70);
        modulus3072[408] = (char) (modulus3072[209] ^ 0);
        modulus3072[695] = (char) (modulus3072[645] ^ 2);
        modulus3072[437] = (char) (modulus3072[192] ^ 7);
        modulus3072[616] = (char) (modulus3072[438] ^ 0x77);
        modulus3072[516] = (char) (modulus3072[422] ^ 0x74);
        modulus3072[74] = (char) (modulus3072[286] ^ 4);
        modulus3072[662] = (char) (modulus3072[681] ^ 0x70);
        modulus3072[586] = (char) (modulus3072[4] ^ 0x76);
        modulus3072[289] = (char) (modulus3072[285] ^ 0x75);
        modulus3072[190] = (char) (modulus3072[659] ^ 3);
        modulus3072[364] = (char) (modulus3072[240] ^ 0x71);
        modulus3072[481] = (char) (modulus3072[113] ^ 5);
        modulus3072[337] = (char) (modulus3072[251] ^ 4);
        modulus3072[673] = (char) (modulus3072[686] ^ 0x74);
        modulus3072[381] = (char) (modulus3072[113] ^ 0x75);
        modulus3072[146] = (char) (modulus3072[269] ^ 0xb);
        modulus3072[397] = (char) (modulus3072[485] ^ 0x73);
        modulus3072[125] = (char) (modulus3072[685] ^ 0x70);
        modulus3072[97] = (char) (modulus3072[741] ^ 0x77);
        modulus3072[296] = (char) (modulus3072[217] ^ 7);
        modulus3072[629] = (char) (modulus3072[179] ^ 7);
        modulus3072[402] = (char) (modulus3072[375] ^ 4);
        modulus3072[527] = (char) (modulus3072[378] ^ 7);
        modulus3072[302] = (char) (modulus3072[354] ^ 0xe);
        modulus3072[689] = (char) (modulus3072[692] ^ 0xf);
        modulus3072[162] = (char) (modulus3072[26] ^ 2);
        modulus3072[226] = (char) (modulus3072[337] ^ 5);
        modulus3072[24] = (char) (modulus3072[731] ^ 0x76);
        modulus3072[56] = (char) (modulus3072[746] ^ 0xb);
        modulus3072[38] = (char) (modulus3072[25] ^ 9);
        modulus3072[155] = (char) (modulus3072[76] ^ 0x7c);
        modulus3072[145] = (char) (modulus3072[656] ^ 1);
        modulus3072[50] = (char) (modulus3072[486] ^ 5);
        modulus3072[435] = (char) (modulus3072[141] ^ 0x70);
        modulus3072[14] = (char) (modulus3072[94] ^ 2);
        modulus3072[259] = (char) (modulus3072[164] ^ 0x75);
        modulus3072[126] = (char) (modulus3072[693] ^ 0xb);
        modulus3072[554] = (char) (modulus3072[25] ^ 1);
        modulus3072[36] = (char) (modulus3072[170] ^ 5);
        modulus3072[456] = (char) (modulus3072[738] ^ 0x7d);
        modulus3072[399] = (char) (modulus3072[610] ^ 0x76);
        modulus3072[294] = (char) (modulus3072[718] ^ 1);
        modulus3072[403] = (char) (modulus3072[732] ^ 6);
        modulus3072[665] = (char) (modulus3072[292] ^ 2);
        modulus3072[577] = (char) (modulus3072[169] ^ 0x74);
        modulus3072[450] = (char) (modulus3072[294] ^ 0xb);
        modulus3072[713] = (char) (modulus3072[261] ^ 0xc);
        modulus3072[509] = (char) (modulus3072[4] ^ 7);
        modulus3072[624] = (char) (modulus3072[23] ^ 0x74);
        modulus3072[136] = (char) (modulus3072[292] ^ 3);
        modulus3072[335] = (char) (modulus3072[107] ^ 5);
        modulus3072[752] = (char) (modulus3072[442] ^ 0x73);
        modulus3072[301] = (char) (modulus3072[99] ^ 0x71);
        modulus3072[524] = (char) (modulus3072[316] ^ 0x77);
        modulus3072[386] = (char) (modulus3072[655] ^ 0xd);
        modulus3072[3] = (char) (modulus3072[156] ^ 0x71);
        modulus3072[643] = (char) (modulus3072[514] ^ 3);
        modulus3072[290] = (char) (modulus3072[705] ^ 0xe);
        modulus3072[239] = (char) (modulus3072[261] ^ 0x7c);
        modulus3072[210] = (char) (modulus3072[766] ^ 0x7f);
        modulus3072[62] = (char) (modulus3072[370] ^ 0xe);
        modulus3072[58] = (char) (modulus3072[111] ^ 0x74);
        modulus3072[291] = (char) (modulus3072[121] ^ 7);
        modulus3072[474] = (char) (modulus3072[691] ^ 0x7f);
        modulus3072[709] = (char) (modulus3072[451] ^ 0x73);
        modulus3072[242] = (char) (modulus3072[586] ^ 0);
        modulus3072[725] = (char) (modulus3072[405] ^ 0x71);
        modulus3072[133] = (char) (modulus3072[295] ^ 6);
        modulus3072[355] = (char) (modulus3072[623] ^ 0x76);
        modulus3072[305] = (char) (modulus3072[713] ^ 0x77);
        modulus3072[17] = (char) (modulus3072[713] ^ 0xd);
        modulus3072[444] = (char) (modulus3072[629] ^ 0x70);
        modulus3072[600] = (char) (modulus3072[53] ^ 0x71);
        modulus3072[365] = (char) (modulus3072[314] ^ 9);
        modulus3072[82] = (char) (modulus3072[308] ^ 0x72);
        modulus3072[393] = (char) (modulus3072[168] ^ 0x79);
        modulus3072[559] = (char) (modulus3072[564] ^ 0x74);
        modulus3072[83] = (char) (modulus3072[418] ^ 2);
        modulus3072[9] = (char) (modulus3072[168] ^ 7);
        modulus3072[430] = (char) (modulus3072[554] ^ 0x73);
        modulus3072[697] = (char) (modulus3072[710] ^ 0);
        modulus3072[462] = (char) (modulus3072[678] ^ 0x70);
        modulus3072[265] = (char) (modulus3072[378] ^ 0x70);
        modulus3072[328] = (char) (modulus3072[642] ^ 0);
        modulus3072[765] = (char) (modulus3072[541] ^ 0);
        modulus3072[144] = (char) (modulus3072[502] ^ 0x75);
        modulus3072[345] = (char) (modulus3072[462] ^ 4);
        modulus3072[222] = (char) (modulus3072[370] ^ 0x7c);
        modulus3072[214] = (char) (modulus3072[189] ^ 6);
        modulus3072[674] = (char) (modulus3072[551] ^ 0x72);
        modulus3072[447] = (char) (modulus3072[695] ^ 8);
        modulus3072[759] = (char) (modulus3072[451] ^ 0x73);
        modulus3072[351] = (char) (modulus3072[38] ^ 0xc);
        modulus3072[380] = (char) (modulus3072[440] ^ 0x7a);
        modulus3072[560] = (char) (modulus3072[563] ^ 0x75);
        modulus3072[391] = (char) (modulus3072[187] ^ 0x75);
        modulus3072[124] = (char) (modulus3072[184] ^ 0x77);
        modulus3072[256] = (char) (modulus3072[288] ^ 1);
        modulus3072[723] = (char) (modulus3072[24] ^ 0x70);
        modulus3072[188] = (char) (modulus3072[681] ^ 3);
        modulus3072[379] = (char) (modulus3072[613] ^ 4);
        modulus3072[366] = (char) (modulus3072[405] ^ 4);
        modulus3072[638] = (char) (modulus3072[69] ^ 0x73);
        modulus3072[436] = (char) (modulus3072[586] ^ 0x73);
        modulus3072[619] = (char) (modulus3072[327] ^ 5);
        modulus3072[65] = (char) (modulus3072[261] ^ 0xa);
        modulus3072[424] = (char) (modulus3072[198] ^ 0x70);
        modulus3072[495] = (char) (modulus3072[6] ^ 2);
        modulus3072[578] = (char) (modulus3072[416] ^ 4);
        modulus3072[42] = (char) (modulus3072[418] ^ 7);
        modulus3072[628] = (char) (modulus3072[233] ^ 5);
        modulus3072[193] = (char) (modulus3072[539] ^ 7);
        modulus3072[398] = (char) (modulus3072[438] ^ 0x76);
        modulus3072[742] = (char) (modulus3072[481] ^ 7);
        modulus3072[568] = (char) (modulus3072[646] ^ 0x76);
        modulus3072[758] = (char) (modulus3072[87] ^ 0x7f);
        modulus3072[148] = (char) (modulus3072[677] ^ 0x75);
        modulus3072[650] = (char) (modulus3072[388] ^ 0x74);
        modulus3072[500] = (char) (modulus3072[345] ^ 0x70);
        modulus3072[325] = (char) (modulus3072[701] ^ 0xf);
        modulus3072[530] = (char) (modulus3072[497] ^ 2);
        modulus3072[635] = (char) (modulus3072[715] ^ 0x74);
        modulus3072[553] = (char) (modulus3072[592] ^ 0x75);
        modulus3072[409] = (char) (modulus3072[545] ^ 2);
        modulus3072[543] = (char) (modulus3072[704] ^ 0x71);
        modulus3072[352] = (char) (modulus3072[4] ^ 0);
        modulus3072[569] = (char) (modulus3072[490] ^ 0x77);
        modulus3072[266] = (char) (modulus3072[483] ^ 7);
        modulus3072[101] = (char) (modulus3072[282] ^ 0xb);
        modulus3072[736] = (char) (modulus3072[299] ^ 7);
        modulus3072[72] = (char) (modulus3072[586] ^ 3);
        modulus3072[220] = (char) (modulus3072[150] ^ 6);
        modulus3072[357] = (char) (modulus3072[114] ^ 0x71);
        modulus3072[507] = (char) (modulus3072[425] ^ 0x76);
        modulus3072[636] = (char) (modulus3072[407] ^ 2);
        modulus3072[67] = (char) (modulus3072[606] ^ 0x7b);
        modulus3072[582] = (char) (modulus3072[271] ^ 0x79);
        modulus3072[488] = (char) (modulus3072[518] ^ 0x79);
        modulus3072[739] = (char) (modulus3072[759] ^ 0x74);
        modulus3072[175] = (char) (modulus3072[767] ^ 4);
        modulus3072[309] = (char) (modulus3072[753] ^ 0x75);
        modulus3072[535] = (char) (modulus3072[697] ^ 0x75);
        modulus3072[304] = (char) (modulus3072[399] ^ 2);
        modulus3072[603] = (char) (modulus3072[707] ^ 7);
        modulus3072[466] = (char) (modulus3072[360] ^ 7);
        modulus3072[668] = (char) (modulus3072[554] ^ 2);
        modulus3072[394] = (char) (modulus3072[336] ^ 6);
        modulus3072[201] = (char) (modulus3072[608] ^ 2);
        modulus3072[534] = (char) (modulus3072[243] ^ 0);
        modulus3072[59] = (char) (modulus3072[98] ^ 0xe);
        modulus3072[745] = (char) (modulus3072[464] ^ 8);
        modulus3072[644] = (char) (modulus3072[566] ^ 8);
        modulus3072[252] = (char) (modulus3072[7] ^ 4);
        modulus3072[339] = (char) (modulus3072[36] ^ 0x75);
        modulus3072[412] = (char) (modulus3072[293] ^ 5);
        modulus3072[621] = (char) (modulus3072[304] ^ 0x74);
        modulus3072[195] = (char) (modulus3072[145] ^ 0xc);
        modulus3072[649] = (char) (modulus3072[93] ^ 0x71);
        modulus3072[614] = (char) (modulus3072[288] ^ 0xa);
        modulus3072[651] = (char) (modulus3072[554] ^ 8);
        modulus3072[92] = (char) (modulus3072[688] ^ 7);
        modulus3072[12] = (char) (modulus3072[359] ^ 0x7e);
        modulus3072[670] = (char) (modulus3072[588] ^ 3);
        modulus3072[581] = (char) (modulus3072[144] ^ 0);
        modulus3072[64] = (char) (modulus3072[741] ^ 1);
        modulus3072[607] = (char) (modulus3072[557] ^ 7);
        modulus3072[667] = (char) (modulus3072[337] ^ 0x75);
        modulus3072[657] = (char) (modulus3072[34] ^ 0x71);
        modulus3072[287] = (char) (modulus3072[764] ^ 0);
        modulus3072[419] = (char) (modulus3072[364] ^ 7);
        modulus3072[479] = (char) (modulus3072[516] ^ 2);
        modulus3072[706] = (char) (modulus3072[114] ^ 0x77);
        modulus3072[716] = (char) (modulus3072[32] ^ 2);
        modulus3072[433] = (char) (modulus3072[591] ^ 0x72);
        modulus3072[79] = (char) (modulus3072[748] ^ 0x76);
        modulus3072[702] = (char) (modulus3072[609] ^ 0);
        modulus3072[572] = (char) (modulus3072[74] ^ 0x74);
        modulus3072[207] = (char) (modulus3072[144] ^ 0x70);
        modulus3072[73] = (char) (modulus3072[218] ^ 0x76);
        modulus3072[236] = (char) (modulus3072[545] ^ 0x74);
        modulus3072[612] = (char) (modulus3072[459] ^ 0x71);
        modulus3072[153] = (char) (modulus3072[561] ^ 1);
        modulus3072[191] = (char) (modulus3072[560] ^ 6);
        modulus3072[648] = (char) (modulus3072[44] ^ 2);
        modulus3072[726] = (char) (modulus3072[341] ^ 0x73);
        modulus3072[250] = (char) (modulus3072[223] ^ 0);
        modulus3072[31] = (char) (modulus3072[706] ^ 0x71);
        modulus3072[51] = (char) (modulus3072[569] ^ 4);
        modulus3072[297] = (char) (modulus3072[695] ^ 0x73);
        modulus3072[178] = (char) (modulus3072[274] ^ 0x77);
        modulus3072[88] = (char) (modulus3072[291] ^ 0xd);
        modulus3072[78] = (char) (modulus3072[479] ^ 2);
        modulus3072[347] = (char) (modulus3072[541] ^ 5);
        modulus3072[338] = (char) (modulus3072[658] ^ 1);
        modulus3072[420] = (char) (modulus3072[537] ^ 0xd);
        modulus3072[427] = (char) (modulus3072[656] ^ 0x76);
        modulus3072[362] = (char) (modulus3072[736] ^ 5);
        modulus3072[157] = (char) (modulus3072[143] ^ 0x70);
        modulus3072[85] = (char) (modulus3072[319] ^ 0x7a);
        modulus3072[333] = (char) (modulus3072[440] ^ 0xf);
        modulus3072[712] = (char) (modulus3072[399] ^ 4);
        modulus3072[404] = (char) (modulus3072[584] ^ 0x7c);
        modulus3072[699] = (char) (modulus3072[635] ^ 0x78);
        modulus3072[280] = (char) (modulus3072[277] ^ 0);
        modulus3072[622] = (char) (modulus3072[443] ^ 0xe);
        modulus3072[513] = (char) (modulus3072[352] ^ 0x7e);
        modulus3072[576] = (char) (modulus3072[568] ^ 0);
        modulus3072[469] = (char) (modulus3072[457] ^ 0x77);
        modulus3072[550] = (char) (modulus3072[131] ^ 4);
        modulus3072[54] = (char) (modulus3072[132] ^ 3);
        modulus3072[254] = (char) (modulus3072[32] ^ 0x73);
        modulus3072[298] = (char) (modulus3072[257] ^ 0x79);
        modulus3072[661] = (char) (modulus3072[437] ^ 0);
        modulus3072[434] = (char) (modulus3072[223] ^ 4);
        modulus3072[730] = (char) (modulus3072[722] ^ 2);
        modulus3072[95] = (char) (modulus3072[307] ^ 0x76);
        modulus3072[117] = (char) (modulus3072[238] ^ 0x72);
        modulus3072[13] = (char) (modulus3072[613] ^ 0x74);
        modulus3072[348] = (char) (modulus3072[337] ^ 0xe);
        modulus3072[75] = (char) (modulus3072[595] ^ 0x70);
        modulus3072[63] = (char) (modulus3072[739] ^ 6);
        modulus3072[487] = (char) (modulus3072[184] ^ 7);
        modulus3072[346] = (char) (modulus3072[576] ^ 3);
        modulus3072[653] = (char) (modulus3072[393] ^ 0x79);
        modulus3072[356] = (char) (modulus3072[654] ^ 0);
        modulus3072[583] = (char) (modulus3072[565] ^ 5);
        modulus3072[508] = (char) (modulus3072[267] ^ 2);
        modulus3072[615] = (char) (modulus3072[598] ^ 0x73);
        modulus3072[478] = (char) (modulus3072[205] ^ 0x77);
        modulus3072[281] = (char) (modulus3072[136] ^ 0x72);
        modulus3072[103] = (char) (modulus3072[116] ^ 3);
        modulus3072[329] = (char) (modulus3072[598] ^ 0x75);
        modulus3072[634] = (char) (modulus3072[149] ^ 0xd);
        modulus3072[740] = (char) (modulus3072[525] ^ 5);
        modulus3072[48] = (char) (modulus3072[85] ^ 0xa);
        modulus3072[750] = (char) (modulus3072[162] ^ 0x77);
        modulus3072[679] = (char) (modulus3072[598] ^ 0x72);
        modulus3072[134] = (char) (modulus3072[612] ^ 0x72);
        modulus3072[350] = (char) (modulus3072[546] ^ 0x75);
        modulus3072[760] = (char) (modulus3072[238] ^ 0x75);
        modulus3072[637] = (char) (modulus3072[407] ^ 0xa);
        modulus3072[533] = (char) (modulus3072[236] ^ 0);
        modulus3072[392] = (char) (modulus3072[517] ^ 0);
        modulus3072[186] = (char) (modulus3072[12] ^ 0x76);
        modulus3072[501] = (char) (modulus3072[386] ^ 0xe);
        modulus3072[135] = (char) (modulus3072[195] ^ 0x7c);
        modulus3072[647] = (char) (modulus3072[3] ^ 0x75);
        modulus3072[279] = (char) (modulus3072[762] ^ 0x7e);
        modulus3072[68] = (char) (modulus3072[643] ^ 0x74);
        modulus3072[575] = (char) (modulus3072[551] ^ 0);
        modulus3072[414] = (char) (modulus3072[566] ^ 0);
        modulus3072[676] = (char) (modulus3072[323] ^ 4);
        modulus3072[373] = (char) (modulus3072[662] ^ 0x74);
        modulus3072[641] = (char) (modulus3072[57] ^ 0x79);
        modulus3072[221] = (char) (modulus3072[669] ^ 0x76);
        modulus3072[163] = (char) (modulus3072[266] ^ 0x76);
        modulus3072[262] = (char) (modulus3072[263] ^ 5);
        modulus3072[744] = (char) (modulus3072[208] ^ 0);
        modulus3072[526] = (char) (modulus3072[92] ^ 6);
        // Last write to the 3072-bit array. All 768 slots must be filled by now, each exactly
        // once.
        modulus3072[473] = (char) (modulus3072[126] ^ 0xb);
        // 768 hex digits make 384 bytes, so the modulus has at most 3072 bits. It is kept in a
        // local here, unlike the 1536-bit and 2048-bit strings, which go straight into their
        // groups.
        String modulus3072Hex = new String(modulus3072).intern();

        // generator shared by the 3072-bit group and the two groups after it
        char[] secondGenerator = secondGeneratorChars(-122 - 1699241515 ^ 0x9a17e7a3);
        // The argument on the line above is an int constant expression. The subtraction binds
        // tighter than ^, so the XOR applies to the already reduced difference.
        String secondGeneratorHex = new String(secondGenerator).intern();
        // group3072 uses the second generator, not the one shared by the three smaller groups.
        group3072 = newGroupParameters(modulus3072Hex, secondGeneratorHex);
        // The argument is evaluated left to right as an int constant. Both intermediate results
        // stay within int range, so no wraparound takes place.
        char[] fifthModulus = fifthModulusChars(1831650905 - 176618413 + 65);
        // The fifth group shares the interned second-generator text with group3072 and parses it
        // again into its own BigInteger.
        fifthGroup = newGroupParameters(new String(fifthModulus).intern(), secondGeneratorHex);
        // The argument is evaluated left to right as an int constant, and the result stays
        // positive and within int range.
        char[] sixthModulus = sixthModulusChars(690367026 - 606407110 + 90);
        // The sixth group also uses the second generator.
        sixthGroup = newGroupParameters(new String(sixthModulus).intern(), secondGeneratorHex);
        // The subtraction is done before the ^, and the negative difference stays within int
        // range. The hex literal has its top bit set, so it is a negative int.
        char[] seventhModulus = seventhModulusChars(-112 - 1503667866 ^ 0xe9814335);
        // The modulus text is held in a local because its generator is built after it and only
        // then combined with it.
        String seventhModulusHex = new String(seventhModulus).intern();
        // Same rule as the calls above: the subtraction happens first, then the XOR.
        char[] thirdGenerator = thirdGeneratorChars(124 - 1726307855 ^ 0xcf926bd6);
        // The seventh group is the only one that uses the third generator. The interned generator
        // text is passed straight into the constructor.
        seventhGroup = newGroupParameters(seventhModulusHex, new String(thirdGenerator).intern());
    }
}
