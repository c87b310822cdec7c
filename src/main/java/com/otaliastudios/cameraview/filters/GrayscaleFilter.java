/*
 * Builds a fixed 299-character text in a local char array and returns it, interned, from the
 * getFragmentShader override of a BaseFilter subclass. The method keeps no fields, so each call
 * rebuilds the array from the same constants and yields text with the same content. Each array
 * slot is filled by XOR-ing a slot that an earlier statement filled with a small constant. The
 * single seed is the first assignment, so the statements must run in the order written.
 */
package com.otaliastudios.cameraview.filters;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class GrayscaleFilter extends BaseFilter {

    @NonNull
    @Override public String getFragmentShader() {
        
        char[] data = new char[299];
        // Each character is derived from an earlier one by XOR.
        data[116] = (char) (0xffffaf2f ^ 0xffffaf0f);
        data[255] = (char) (data[116] ^ 0x2a);
        // XOR with 0 leaves a value unchanged, so data[148] is a plain copy of data[116]. Later
        // lines use either slot as a source with the same effect.
        data[148] = (char) (data[116] ^ 0);
        data[12] = (char) (data[116] ^ 0x6c);
        data[206] = (char) (data[12] ^ 0x23);
        data[118] = (char) (data[116] ^ 0x45);
        // data[130] equals data[116] ^ 0x63, because data[148] is a copy of data[116]. Several
        // later slots apply 0x63 again to data[130], which cancels back to data[116].
        data[130] = (char) (data[148] ^ 0x63);
        data[2] = (char) (data[130] ^ 0x3b);
        // Worked example: data[64] = data[130] ^ 0x63 = (data[116] ^ 0x63) ^ 0x63 = data[116]. The
        // slots data[152], data[98], data[203] and data[36] are built the same way and end up
        // equal to data[116].
        data[64] = (char) (data[130] ^ 0x63);
        data[104] = (char) (data[206] ^ 0x1a);
        data[26] = (char) (data[64] ^ 0x45);
        data[30] = (char) (data[130] ^ 0x37);
        data[278] = (char) (data[12] ^ 0x35);
        data[152] = (char) (data[130] ^ 0x63);
        data[298] = (char) (data[148] ^ 0x2a);
        data[98] = (char) (data[130] ^ 0x63);
        data[13] = (char) (data[104] ^ 0x2a);
        // data[38] is a copy of data[98], so it also equals data[116].
        data[38] = (char) (data[98] ^ 0);
        data[285] = (char) (data[206] ^ 0x43);
        data[175] = (char) (data[30] ^ 0x5c);
        data[221] = (char) (data[38] ^ 0x4f);
        data[203] = (char) (data[130] ^ 0x63);
        data[48] = (char) (data[30] ^ 6);
        // data[151] is two steps from data[30]: data[48] = data[30] ^ 6, then data[151] = data[48]
        // ^ 0x52. Its value depends on data[130] through data[30].
        data[151] = (char) (data[48] ^ 0x52);
        data[111] = (char) (data[26] ^ 0x17);
        data[190] = (char) (data[203] ^ 0x54);
        data[33] = (char) (data[12] ^ 0x22);
        data[6] = (char) (data[151] ^ 0x53);
        data[240] = (char) (data[255] ^ 0x32);
        data[59] = (char) (data[38] ^ 0x44);
        data[198] = (char) (data[33] ^ 0xa);
        data[27] = (char) (data[151] ^ 0x7f);
        data[172] = (char) (data[151] ^ 0x45);
        data[150] = (char) (data[12] ^ 0x46);
        data[265] = (char) (data[298] ^ 0x49);
        data[217] = (char) (data[221] ^ 0x47);
        data[156] = (char) (data[130] ^ 0x77);
        data[161] = (char) (data[151] ^ 0x4f);
        data[29] = (char) (data[64] ^ 0x58);
        data[50] = (char) (data[12] ^ 0x2f);
        data[74] = (char) (data[255] ^ 0x63);
        data[232] = (char) (data[190] ^ 0x46);
        data[233] = (char) (data[98] ^ 0x19);
        // data[54] and, later, data[219] are copies of data[161]. Editing the constant on
        // data[161]'s line changes all three slots.
        data[54] = (char) (data[161] ^ 0);
        data[257] = (char) (data[240] ^ 0x18);
        data[11] = (char) (data[175] ^ 0x6f);
        data[41] = (char) (data[29] ^ 9);
        data[204] = (char) (data[116] ^ 0x46);
        data[155] = (char) (data[11] ^ 0x24);
        data[23] = (char) (data[33] ^ 3);
        data[259] = (char) (data[11] ^ 0x2b);
        data[252] = (char) (data[30] ^ 0x5d);
        data[234] = (char) (data[206] ^ 0x56);
        data[81] = (char) (data[13] ^ 0x3e);
        data[39] = (char) (data[217] ^ 0x5a);
        data[208] = (char) (data[203] ^ 0x54);
        data[291] = (char) (data[278] ^ 0xb);
        data[34] = (char) (data[203] ^ 0x41);
        data[205] = (char) (data[98] ^ 0x4c);
        data[110] = (char) (data[255] ^ 0x6b);
        data[219] = (char) (data[54] ^ 0);
        data[62] = (char) (data[38] ^ 0x4d);
        data[253] = (char) (data[74] ^ 0x40);
        data[44] = (char) (data[54] ^ 0x1d);
        data[144] = (char) (data[54] ^ 6);
        data[32] = (char) (data[6] ^ 1);
        data[83] = (char) (data[204] ^ 0x16);
        data[167] = (char) (data[74] ^ 0xc);
        data[215] = (char) (data[29] ^ 0x17);
        data[263] = (char) (data[23] ^ 0xc);
        data[191] = (char) (data[30] ^ 1);
        data[107] = (char) (data[155] ^ 0x58);
        data[228] = (char) (data[44] ^ 0x46);
        data[128] = (char) (data[48] ^ 0);
        data[213] = (char) (data[148] ^ 0);
        data[239] = (char) (data[50] ^ 0x56);
        data[89] = (char) (data[205] ^ 0x18);
        // Because data[234] = data[206] ^ 0x56, applying 0x56 again makes data[290] equal to
        // data[206].
        data[290] = (char) (data[234] ^ 0x56);
        data[65] = (char) (data[128] ^ 0x14);
        // The two 0x14 masks cancel: data[77] = data[128] ^ 0x14 ^ 0x14 = data[128], which is a
        // copy of data[48].
        data[77] = (char) (data[65] ^ 0x14);
        data[124] = (char) (data[89] ^ 0x11);
        data[60] = (char) (data[110] ^ 8);
        // data[233] = data[98] ^ 0x19, so data[56] = data[98], which equals data[116] as traced
        // above.
        data[56] = (char) (data[233] ^ 0x19);
        data[246] = (char) (data[263] ^ 0x50);
        data[47] = (char) (data[190] ^ 4);
        data[168] = (char) (data[156] ^ 0x4c);
        data[63] = (char) (data[47] ^ 0);
        data[86] = (char) (data[232] ^ 0x40);
        data[25] = (char) (data[33] ^ 9);
        data[19] = (char) (data[11] ^ 0);
        data[276] = (char) (data[233] ^ 0xd);
        data[4] = (char) (data[276] ^ 0x51);
        data[262] = (char) (data[240] ^ 0x4a);
        data[55] = (char) (data[29] ^ 0x16);
        data[207] = (char) (data[62] ^ 0xc);
        data[58] = (char) (data[110] ^ 4);
        data[187] = (char) (data[130] ^ 0x17);
        data[192] = (char) (data[148] ^ 0x52);
        data[226] = (char) (data[59] ^ 1);
        data[274] = (char) (data[74] ^ 0xc);
        data[96] = (char) (data[27] ^ 0x1a);
        data[115] = (char) (data[19] ^ 0x20);
        data[108] = (char) (data[130] ^ 0x49);
        data[248] = (char) (data[77] ^ 0x46);
        data[117] = (char) (data[206] ^ 0x19);
        data[249] = (char) (data[221] ^ 0x43);
        data[146] = (char) (data[265] ^ 0x6b);
        // data[55] = data[29] ^ 0x16, so data[88] = data[29] ^ 0x16 ^ 0x16 = data[29]. The slots
        // that derive from data[88] below therefore depend on data[29] alone.
        data[88] = (char) (data[55] ^ 0x16);
        data[180] = (char) (data[213] ^ 0x54);
        data[93] = (char) (data[77] ^ 0x13);
        data[247] = (char) (data[205] ^ 0x5d);
        data[131] = (char) (data[33] ^ 1);
        data[17] = (char) (data[11] ^ 0x18);
        data[214] = (char) (data[89] ^ 0x10);
        data[269] = (char) (data[191] ^ 7);
        data[90] = (char) (data[6] ^ 0x16);
        data[281] = (char) (data[247] ^ 0x48);
        data[267] = (char) (data[25] ^ 0xb);
        data[251] = (char) (data[88] ^ 0x48);
        data[102] = (char) (data[276] ^ 0x4c);
        data[5] = (char) (data[39] ^ 0x1c);
        data[135] = (char) (data[6] ^ 0x48);
        data[145] = (char) (data[215] ^ 1);
        data[97] = (char) (data[2] ^ 0x2b);
        data[66] = (char) (data[86] ^ 0x1e);
        data[94] = (char) (data[33] ^ 2);
        data[157] = (char) (data[219] ^ 0x4f);
        data[72] = (char) (data[276] ^ 0x41);
        data[165] = (char) (data[145] ^ 0x4e);
        data[283] = (char) (data[50] ^ 0x43);
        data[296] = (char) (data[54] ^ 0x65);
        data[260] = (char) (data[124] ^ 0x3a);
        data[199] = (char) (data[168] ^ 0x51);
        data[227] = (char) (data[26] ^ 6);
        data[101] = (char) (data[206] ^ 0xa);
        data[188] = (char) (data[204] ^ 3);
        data[112] = (char) (data[180] ^ 0xd);
        data[241] = (char) (data[32] ^ 0x45);
        data[245] = (char) (data[203] ^ 0xe);
        data[238] = (char) (data[111] ^ 0x5c);
        data[153] = (char) (data[97] ^ 0x25);
        data[220] = (char) (data[153] ^ 0x1a);
        data[164] = (char) (data[38] ^ 0x1d);
        data[271] = (char) (data[198] ^ 0x59);
        data[243] = (char) (data[62] ^ 0x4d);
        data[212] = (char) (data[153] ^ 0x4b);
        data[106] = (char) (data[161] ^ 0xa);
        data[242] = (char) (data[243] ^ 0xc);
        data[183] = (char) (data[88] ^ 0x1d);
        data[79] = (char) (data[90] ^ 0x45);
        data[8] = (char) (data[269] ^ 0x1d);
        data[200] = (char) (data[183] ^ 0x5e);
        data[202] = (char) (data[111] ^ 0x52);
        data[258] = (char) (data[65] ^ 1);
        data[177] = (char) (data[168] ^ 0x2c);
        // data[238] = data[111] ^ 0x5c, so XOR-ing 0x5c again makes data[222] equal to data[111].
        data[222] = (char) (data[238] ^ 0x5c);
        data[185] = (char) (data[112] ^ 0x59);
        data[75] = (char) (data[4] ^ 3);
        data[139] = (char) (data[175] ^ 0x41);
        data[297] = (char) (data[128] ^ 0xf);
        data[171] = (char) (data[187] ^ 0x26);
        data[80] = (char) (data[180] ^ 7);
        data[264] = (char) (data[233] ^ 0x5e);
        data[178] = (char) (data[172] ^ 0);
        data[266] = (char) (data[259] ^ 3);
        data[231] = (char) (data[65] ^ 0x48);
        data[35] = (char) (data[11] ^ 0x2b);
        data[273] = (char) (data[185] ^ 0x56);
        // data[297] = data[128] ^ 0xf, so data[162] = data[128]. data[128] is itself a copy of
        // data[48].
        data[162] = (char) (data[297] ^ 0xf);
        data[142] = (char) (data[124] ^ 8);
        data[141] = (char) (data[165] ^ 0);
        data[218] = (char) (data[25] ^ 4);
        data[193] = (char) (data[255] ^ 0x6f);
        data[224] = (char) (data[153] ^ 0x56);
        data[132] = (char) (data[60] ^ 6);
        data[197] = (char) (data[128] ^ 0);
        data[69] = (char) (data[30] ^ 0);
        data[52] = (char) (data[258] ^ 0x14);
        data[119] = (char) (data[26] ^ 6);
        data[277] = (char) (data[200] ^ 0x13);
        data[73] = (char) (data[257] ^ 0x4e);
        data[134] = (char) (data[180] ^ 0x10);
        data[78] = (char) (data[135] ^ 0x56);
        data[3] = (char) (data[204] ^ 0x12);
        data[270] = (char) (data[94] ^ 0x4c);
        data[181] = (char) (data[172] ^ 0x10);
        data[85] = (char) (data[89] ^ 0x11);
        data[14] = (char) (data[38] ^ 0x6f);
        data[57] = (char) (data[278] ^ 0x14);
        data[15] = (char) (data[19] ^ 2);
        data[170] = (char) (data[77] ^ 7);
        data[126] = (char) (data[208] ^ 0);
        data[287] = (char) (data[73] ^ 0xd);
        data[261] = (char) (data[78] ^ 0x2b);
        data[24] = (char) (data[177] ^ 0x35);
        data[42] = (char) (data[208] ^ 1);
        data[31] = (char) (data[144] ^ 0xc);
        data[160] = (char) (data[170] ^ 0x19);
        data[10] = (char) (data[260] ^ 0x7f);
        data[211] = (char) (data[206] ^ 0x4f);
        data[45] = (char) (data[262] ^ 0x17);
        data[256] = (char) (data[17] ^ 0x7f);
        data[121] = (char) (data[128] ^ 0x52);
        data[9] = (char) (data[214] ^ 0xa);
        data[18] = (char) (data[152] ^ 0x65);
        data[120] = (char) (data[162] ^ 0x40);
        data[159] = (char) (data[41] ^ 0x1e);
        data[61] = (char) (data[241] ^ 0x42);
        data[138] = (char) (data[106] ^ 0xa);
        data[229] = (char) (data[120] ^ 0x1a);
        data[294] = (char) (data[132] ^ 0x46);
        data[268] = (char) (data[193] ^ 0xa);
        data[51] = (char) (data[231] ^ 0x47);
        data[176] = (char) (data[234] ^ 0x4a);
        data[174] = (char) (data[78] ^ 0x29);
        data[184] = (char) (data[171] ^ 0x5e);
        data[254] = (char) (data[204] ^ 0x5d);
        data[22] = (char) (data[38] ^ 0x49);
        data[127] = (char) (data[232] ^ 0x47);
        data[250] = (char) (data[181] ^ 0x55);
        data[129] = (char) (data[55] ^ 0xb);
        data[237] = (char) (data[208] ^ 0x44);
        data[105] = (char) (data[81] ^ 0x13);
        data[114] = (char) (data[134] ^ 0xa);
        data[20] = (char) (data[119] ^ 0x2f);
        data[84] = (char) (data[22] ^ 5);
        data[179] = (char) (data[41] ^ 9);
        data[194] = (char) (data[17] ^ 0x1c);
        data[113] = (char) (data[250] ^ 0x49);
        data[201] = (char) (data[78] ^ 0x67);
        data[272] = (char) (data[217] ^ 8);
        // data[279] and data[235] both apply 0x5e to data[192], so they hold the same character.
        // data[282] copies data[279] a little later, so it matches them too.
        data[279] = (char) (data[192] ^ 0x5e);
        data[36] = (char) (data[130] ^ 0x63);
        data[46] = (char) (data[229] ^ 0x22);
        data[186] = (char) (data[60] ^ 0x1f);
        data[293] = (char) (data[192] ^ 0x13);
        data[147] = (char) (data[41] ^ 0x58);
        data[154] = (char) (data[219] ^ 0xa);
        data[67] = (char) (data[200] ^ 0x54);
        data[209] = (char) (data[116] ^ 0);
        data[225] = (char) (data[256] ^ 0x56);
        data[235] = (char) (data[192] ^ 0x5e);
        data[244] = (char) (data[192] ^ 0x42);
        data[49] = (char) (data[159] ^ 0xa);
        data[137] = (char) (data[67] ^ 0x19);
        data[223] = (char) (data[246] ^ 0x1d);
        data[236] = (char) (data[88] ^ 0x58);
        // data[88] equals data[29], so data[92] = data[29] ^ 0x16, which is the same value as
        // data[55].
        data[92] = (char) (data[88] ^ 0x16);
        data[95] = (char) (data[223] ^ 0x63);
        data[295] = (char) (data[244] ^ 0xb);
        data[100] = (char) (data[250] ^ 0x74);
        data[7] = (char) (data[287] ^ 0xa);
        data[99] = (char) (data[79] ^ 0x53);
        data[1] = (char) (data[261] ^ 0x23);
        data[125] = (char) (data[32] ^ 0xa);
        data[122] = (char) (data[22] ^ 0x1f);
        data[143] = (char) (data[271] ^ 0x5c);
        data[173] = (char) (data[193] ^ 0x57);
        data[169] = (char) (data[85] ^ 0x11);
        data[16] = (char) (data[146] ^ 0x7b);
        data[163] = (char) (data[126] ^ 0x54);
        data[76] = (char) (data[119] ^ 0xc);
        data[40] = (char) (data[224] ^ 0x45);
        data[140] = (char) (data[217] ^ 0x4c);
        data[284] = (char) (data[11] ^ 0x3e);
        data[53] = (char) (data[27] ^ 0x36);
        data[21] = (char) (data[35] ^ 0x33);
        data[280] = (char) (data[236] ^ 0);
        // data[21] = data[35] ^ 0x33, so data[289] = data[35]. data[35] and data[259] both apply
        // 0x2b to data[11], so data[289], data[35] and data[259] all hold one value.
        data[289] = (char) (data[21] ^ 0x33);
        data[123] = (char) (data[187] ^ 0);
        data[216] = (char) (data[165] ^ 0x54);
        data[166] = (char) (data[117] ^ 2);
        // data[66] = data[86] ^ 0x1e, so data[91] = data[86].
        data[91] = (char) (data[66] ^ 0x1e);
        data[196] = (char) (data[59] ^ 0xb);
        data[230] = (char) (data[92] ^ 0x5e);
        data[195] = (char) (data[14] ^ 0x20);
        data[43] = (char) (data[187] ^ 0x3d);
        data[292] = (char) (data[69] ^ 0x5a);
        data[282] = (char) (data[279] ^ 0);
        data[103] = (char) (data[186] ^ 2);
        data[70] = (char) (data[162] ^ 0x49);
        data[149] = (char) (data[264] ^ 0x1c);
        data[286] = (char) (data[24] ^ 0x41);
        data[136] = (char) (data[27] ^ 0x55);
        data[133] = (char) (data[108] ^ 0x78);
        data[82] = (char) (data[118] ^ 8);
        data[71] = (char) (data[273] ^ 0x7c);
        data[158] = (char) (data[267] ^ 0xf);
        data[288] = (char) (data[31] ^ 0xa);
        data[182] = (char) (data[4] ^ 0x17);
        data[275] = (char) (data[18] ^ 0x26);
        data[109] = (char) (data[239] ^ 0x43);
        data[210] = (char) (data[128] ^ 0xb);
        data[189] = (char) (data[209] ^ 0x58);
        data[87] = (char) (data[59] ^ 0x21);
        data[68] = (char) (data[298] ^ 0x6b);
        // data[28] depends on a chain several links long: data[95] comes from data[223], that
        // comes from data[246], and that comes from data[263]. An edit anywhere along the chain
        // changes this slot.
        data[28] = (char) (data[95] ^ 0x2a);
        data[37] = (char) (data[174] ^ 0x7e);
        // Index 0, the first character of the result, is assigned last. The statements follow
        // dependency order, not index order, and data[225] must already be set when this line
        // runs.
        data[0] = (char) (data[225] ^ 0x55);

        // The String(char[]) constructor copies the array, so the local array can be discarded.
        // intern() returns the canonical pooled instance, so repeated calls give the same String
        // reference even though the array is rebuilt each time.
        return new String(data).intern();
    }
}
