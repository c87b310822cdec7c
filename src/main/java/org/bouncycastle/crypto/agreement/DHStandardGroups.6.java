package org.bouncycastle.crypto.agreement;

/**
 * As written, the class holds one static int and one private static method that builds a char
 * table. It declares no constructor, so Java gives it an implicit public no-argument one.
 */
public class DHStandardGroups
{
    /**
     * A field and a method may share the name g in Java. A bare g reads this int, and g(...) calls
     * the method below.
     */
    private static final int g;

    // Builds a 768-entry char table; each entry is derived by XOR from the seed or an earlier entry.
    private static char[] g(int base)
    {
        char[] data = new char[768];
        // The char cast keeps only the low 16 bits. So only the low 16 bits of base affect the
        // table. For example, base = 0x10000 gives 0xfffef3b7, whose low half is 0xf3b7. That is
        // the same value a base with zero low 16 bits gives.
        data[234] = (char)(0xfffff3b7 ^ base);
        // From here on, each source is a char (0 to 0xffff) and each constant is at most 0x7f. The
        // XOR therefore already fits in 16 bits, and the char cast drops nothing. Only the cast on
        // the line above truncates.
        data[458] = (char)(data[234] ^ 0x7c);
        // data[115] is data[234] ^ 0x7c ^ 0x7b, which is data[234] ^ 0x07.
        data[115] = (char)(data[458] ^ 0x7b);
        // Unrolled from data[234], this gives data[234] ^ 0x73, since 0x07 ^ 0x74 = 0x73.
        data[228] = (char)(data[115] ^ 0x74);
        // Unrolled, this gives data[234] ^ 0x04, since 0x73 ^ 0x77 = 0x04.
        data[201] = (char)(data[228] ^ 0x77);
        // data[61] is data[234] ^ 6. Several later entries build on it: data[85], data[738],
        // data[444], data[16] and data[250].
        data[61] = (char)(data[234] ^ 6);
        // Because data[115] is data[234] ^ 0x07, this XOR with 7 makes data[192] equal to
        // data[234].
        data[192] = (char)(data[115] ^ 7);
        // data[192] equals data[234], so data[219] equals data[115].
        data[219] = (char)(data[192] ^ 7);
        // data[407] and data[37] on the next line use the same source and constant, so they are
        // always equal.
        data[407] = (char)(data[458] ^ 0xb);
        data[37] = (char)(data[458] ^ 0xb);
        data[366] = (char)(data[458] ^ 0xe);
        // data[37] is data[458] ^ 0xb, so XOR with 0xb again makes data[691] equal to data[458].
        data[691] = (char)(data[37] ^ 0xb);
        data[428] = (char)(data[115] ^ 0x77);
        // Unrolled, this gives data[458] ^ 0x7a, which is data[234] ^ 0x06. So data[245] equals
        // data[61].
        data[245] = (char)(data[691] ^ 0x7a);
        // This uses the same source and constant as data[201], so the two entries always hold
        // equal values.
        data[512] = (char)(data[228] ^ 0x77);
        data[249] = (char)(data[407] ^ 3);
        data[132] = (char)(data[512] ^ 0x72);
        // XOR with the same constant twice cancels out. data[458] is data[234] ^ 0x7c, so
        // data[714] ends up equal to data[234].
        data[714] = (char)(data[458] ^ 0x7c);
        data[199] = (char)(data[691] ^ 0x7b);
        // data[366] is data[458] ^ 0xe. So data[71] is data[458] ^ 0x0f, which is data[234] ^
        // 0x73. That matches data[228].
        data[71] = (char)(data[366] ^ 1);
        // data[85] and data[738] are both data[61] ^ 0x7b and always match. Unrolled, each is
        // data[234] ^ 0x7d.
        data[85] = (char)(data[61] ^ 0x7b);
        data[623] = (char)(data[132] ^ 0x71);
        data[590] = (char)(data[249] ^ 0x75);
        // Unrolled, this gives data[458] ^ 0x09, which is data[234] ^ 0x75.
        data[254] = (char)(data[407] ^ 2);
        data[395] = (char)(data[85] ^ 0x7d);
        // data[132] is data[512] ^ 0x72. So data[494] is data[512] ^ 0x73, which unrolls to
        // data[234] ^ 0x77.
        data[494] = (char)(data[132] ^ 1);
        // data[590] is data[249] ^ 0x75 and data[249] is data[407] ^ 3. So data[621] unrolls to
        // data[458] ^ 0x7c, which equals data[234], just as data[714] does.
        data[621] = (char)(data[590] ^ 1);
        data[170] = (char)(data[219] ^ 0x71);
        data[738] = (char)(data[61] ^ 0x7b);
        data[388] = (char)(data[691] ^ 0xe);
        // Unrolled, this gives data[738] ^ 0x0d, which is data[234] ^ 0x70.
        data[579] = (char)(data[738] ^ 0xd);
        data[26] = (char)(data[714] ^ 0x73);
        data[751] = (char)(data[85] ^ 0x79);
        data[218] = (char)(data[714] ^ 0x71);
        data[445] = (char)(data[115] ^ 0x75);
        // data[604] is data[738] ^ 0x0e, which unrolls to data[234] ^ 0x73. It equals data[228]
        // and data[71].
        data[604] = (char)(data[738] ^ 0xe);
        data[55] = (char)(data[445] ^ 0xf);
        data[506] = (char)(data[388] ^ 2);
        data[457] = (char)(data[445] ^ 0x76);
        data[444] = (char)(data[61] ^ 0x72);
        // data[682] is data[192] ^ 0x73 and data[192] equals data[234]. So data[682] is data[234]
        // ^ 0x73.
        data[682] = (char)(data[192] ^ 0x73);
        // Every constant in the table is at most 0x7f, so each entry keeps bits 7 to 15 of its
        // source unchanged. Any entry reached by a chain from data[234] shares those upper nine
        // bits with it. Only the low seven bits vary across such a chain.
        data[326] = (char)(data[219] ^ 0x72);
        data[502] = (char)(data[192] ^ 0x75);
        // XOR with 0 copies the source, so data[725] equals data[623]. The same holds for every "^
        // 0" line below.
        data[725] = (char)(data[623] ^ 0);
        data[536] = (char)(data[192] ^ 0x70);
        data[305] = (char)(data[326] ^ 0x73);
        data[142] = (char)(data[621] ^ 0x71);
        data[549] = (char)(data[201] ^ 0x70);
        data[306] = (char)(data[142] ^ 2);
        data[692] = (char)(data[536] ^ 0xd);
        data[273] = (char)(data[249] ^ 8);
        data[148] = (char)(data[245] ^ 1);
        data[167] = (char)(data[71] ^ 0xf);
        data[440] = (char)(data[148] ^ 0x7b);
        data[232] = (char)(data[85] ^ 0x7d);
        data[214] = (char)(data[218] ^ 5);
        data[295] = (char)(data[682] ^ 5);
        // A copy of data[579], so data[477] is also data[234] ^ 0x70.
        data[477] = (char)(data[579] ^ 0);
        // Unrolled, data[674] is data[234] ^ 0x00, so it equals data[234].
        data[674] = (char)(data[477] ^ 0x70);
        data[302] = (char)(data[549] ^ 8);
        // This is a plain copy of data[234]. data[737], data[390], data[328], data[728] and
        // data[575] all derive from it.
        data[485] = (char)(data[234] ^ 0);
        data[646] = (char)(data[407] ^ 5);
        data[620] = (char)(data[512] ^ 4);
        data[737] = (char)(data[485] ^ 7);
        data[420] = (char)(data[306] ^ 3);
        data[217] = (char)(data[395] ^ 6);
        data[526] = (char)(data[218] ^ 2);
        data[348] = (char)(data[295] ^ 0xa);
        data[288] = (char)(data[579] ^ 0xd);
        data[323] = (char)(data[218] ^ 1);
        data[98] = (char)(data[295] ^ 0xa);
        data[74] = (char)(data[234] ^ 0x74);
        data[78] = (char)(data[26] ^ 4);
        data[139] = (char)(data[167] ^ 8);
        data[355] = (char)(data[85] ^ 0xc);
        data[165] = (char)(data[219] ^ 0x70);
        data[379] = (char)(data[445] ^ 1);
        data[390] = (char)(data[485] ^ 0x77);
        data[730] = (char)(data[306] ^ 0x70);
        data[134] = (char)(data[78] ^ 4);
        data[570] = (char)(data[326] ^ 0x75);
        data[700] = (char)(data[142] ^ 0);
        data[233] = (char)(data[142] ^ 0x77);
        data[749] = (char)(data[725] ^ 0x70);
        data[454] = (char)(data[549] ^ 6);
        data[469] = (char)(data[725] ^ 0x74);
        data[20] = (char)(data[85] ^ 0x7c);
        // data[612] is data[288] ^ 0x7c and data[288] is data[579] ^ 0x0d. Unrolled, data[612] is
        // data[234] ^ 0x01.
        data[612] = (char)(data[288] ^ 0x7c);
        // data[612] is data[288] ^ 0x7c, so XOR with 0x7c again makes data[261] equal to
        // data[288].
        data[261] = (char)(data[612] ^ 0x7c);
        data[327] = (char)(data[288] ^ 0xf);
        data[735] = (char)(data[306] ^ 0x73);
        data[460] = (char)(data[751] ^ 0x77);
        data[143] = (char)(data[725] ^ 0x77);
        // Both sources equal data[234] ^ 0x7d, so data[610] is data[234] ^ 0x00 and equals
        // data[234].
        data[610] = (char)(data[738] ^ 0x7d);
        data[689] = (char)(data[218] ^ 3);
        data[582] = (char)(data[71] ^ 0xe);
        data[552] = (char)(data[570] ^ 0x70);
        data[277] = (char)(data[428] ^ 0x73);
        // A copy of data[444], which is data[61] ^ 0x72. Both unroll to data[234] ^ 0x74.
        data[732] = (char)(data[444] ^ 0);
        data[412] = (char)(data[234] ^ 4);
        data[374] = (char)(data[192] ^ 0x71);
        data[651] = (char)(data[26] ^ 0xe);
        data[650] = (char)(data[506] ^ 0x76);
        data[577] = (char)(data[700] ^ 0x76);
        data[195] = (char)(data[379] ^ 0xe);
        data[505] = (char)(data[348] ^ 0xd);
        data[576] = (char)(data[445] ^ 0x76);
        data[129] = (char)(data[355] ^ 0x72);
        data[736] = (char)(data[261] ^ 0xc);
        data[103] = (char)(data[115] ^ 0x71);
        data[557] = (char)(data[604] ^ 0x75);
        data[333] = (char)(data[254] ^ 6);
        data[56] = (char)(data[536] ^ 0xd);
        data[264] = (char)(data[477] ^ 4);
        data[18] = (char)(data[502] ^ 0);
        data[62] = (char)(data[735] ^ 0x72);
        data[699] = (char)(data[374] ^ 0xd);
        data[658] = (char)(data[170] ^ 2);
        data[265] = (char)(data[214] ^ 0x72);
        // This repeats data[355]'s source and constant, so data[224] equals data[355].
        data[224] = (char)(data[85] ^ 0xc);
        data[14] = (char)(data[506] ^ 0x73);
        data[281] = (char)(data[143] ^ 0x71);
        data[534] = (char)(data[228] ^ 6);
        data[49] = (char)(data[143] ^ 0xc);
        data[476] = (char)(data[604] ^ 6);
        data[345] = (char)(data[604] ^ 0x77);
        data[309] = (char)(data[265] ^ 0x70);
        data[381] = (char)(data[14] ^ 3);
        data[433] = (char)(data[692] ^ 0x7d);
        data[373] = (char)(data[295] ^ 0x76);
        data[468] = (char)(data[103] ^ 1);
        data[187] = (char)(data[549] ^ 7);
        data[396] = (char)(data[373] ^ 0x7d);
        data[754] = (char)(data[233] ^ 5);
        data[59] = (char)(data[323] ^ 2);
        data[618] = (char)(data[395] ^ 1);
        data[752] = (char)(data[468] ^ 0x74);
        data[43] = (char)(data[85] ^ 0x7b);
        data[364] = (char)(data[134] ^ 4);
        data[337] = (char)(data[494] ^ 5);
        data[456] = (char)(data[228] ^ 0x73);
        data[111] = (char)(data[714] ^ 7);
        data[414] = (char)(data[420] ^ 0xd);
        // A copy of data[458], so data[330] is data[234] ^ 0x7c.
        data[330] = (char)(data[458] ^ 0);
        data[8] = (char)(data[725] ^ 4);
        data[542] = (char)(data[305] ^ 0x73);
        data[357] = (char)(data[536] ^ 0x76);
        data[703] = (char)(data[337] ^ 5);
        data[492] = (char)(data[396] ^ 0x7b);
        data[709] = (char)(data[456] ^ 3);
        data[448] = (char)(data[139] ^ 2);
        data[744] = (char)(data[582] ^ 0x79);
        // This repeats data[582]'s source and constant, so data[484] equals data[582].
        data[484] = (char)(data[71] ^ 0xe);
        data[271] = (char)(data[167] ^ 0x78);
        data[733] = (char)(data[506] ^ 5);
        data[765] = (char)(data[542] ^ 0x76);
        data[507] = (char)(data[249] ^ 1);
        data[339] = (char)(data[752] ^ 5);
        data[488] = (char)(data[754] ^ 0x7e);
        data[764] = (char)(data[744] ^ 7);
        data[614] = (char)(data[129] ^ 0x74);
        data[548] = (char)(data[744] ^ 0x76);
        // This repeats data[111]'s source and constant, so data[318] equals data[111].
        data[318] = (char)(data[714] ^ 7);
        data[711] = (char)(data[730] ^ 0x76);
        data[99] = (char)(data[195] ^ 0xd);
        data[663] = (char)(data[381] ^ 0x7d);
        data[717] = (char)(data[651] ^ 0x7a);
        data[329] = (char)(data[327] ^ 7);
        data[551] = (char)(data[277] ^ 0x71);
        data[716] = (char)(data[614] ^ 0x73);
        data[693] = (char)(data[306] ^ 0xe);
        data[102] = (char)(data[507] ^ 0x72);
        data[429] = (char)(data[78] ^ 0);
        data[676] = (char)(data[333] ^ 7);
        data[113] = (char)(data[20] ^ 0x74);
        data[688] = (char)(data[49] ^ 0xe);
        data[141] = (char)(data[228] ^ 4);
        data[123] = (char)(data[502] ^ 0x76);
        data[376] = (char)(data[62] ^ 5);
        data[675] = (char)(data[445] ^ 6);
        data[489] = (char)(data[305] ^ 2);
        data[138] = (char)(data[733] ^ 5);
        data[90] = (char)(data[245] ^ 0x70);
        data[712] = (char)(data[414] ^ 0xf);
        data[566] = (char)(data[730] ^ 0x7e);
        data[701] = (char)(data[454] ^ 1);
        data[599] = (char)(data[590] ^ 0x74);
        data[340] = (char)(data[345] ^ 0x72);
        data[365] = (char)(data[170] ^ 2);
        data[172] = (char)(data[134] ^ 0x73);
        // This repeats data[751]'s source and constant, so data[406] equals data[751].
        data[406] = (char)(data[85] ^ 0x79);
        data[350] = (char)(data[658] ^ 1);
        data[179] = (char)(data[49] ^ 0x7f);
        data[667] = (char)(data[373] ^ 7);
        data[260] = (char)(data[738] ^ 0xc);
        data[70] = (char)(data[674] ^ 4);
        data[560] = (char)(data[228] ^ 0x74);
        data[491] = (char)(data[99] ^ 0x74);
        data[208] = (char)(data[536] ^ 0x74);
        data[280] = (char)(data[396] ^ 0x7e);
        data[628] = (char)(data[357] ^ 5);
        // This repeats data[647]'s source and constant, so data[499] equals data[647].
        data[499] = (char)(data[458] ^ 0xa);
        data[108] = (char)(data[113] ^ 4);
        data[472] = (char)(data[219] ^ 0x7b);
        data[508] = (char)(data[288] ^ 0xf);
        data[758] = (char)(data[309] ^ 0x75);
        data[95] = (char)(data[716] ^ 5);
        data[696] = (char)(data[43] ^ 1);
        data[479] = (char)(data[71] ^ 6);
        data[198] = (char)(data[612] ^ 2);
        data[766] = (char)(data[712] ^ 0x71);
        data[314] = (char)(data[507] ^ 8);
        data[572] = (char)(data[492] ^ 6);
        data[571] = (char)(data[113] ^ 1);
        data[742] = (char)(data[733] ^ 2);
        data[297] = (char)(data[579] ^ 0x76);
        data[190] = (char)(data[99] ^ 0x70);
        data[282] = (char)(data[682] ^ 4);
        data[743] = (char)(data[689] ^ 7);
        data[417] = (char)(data[99] ^ 0);
        data[664] = (char)(data[610] ^ 0x74);
        data[122] = (char)(data[730] ^ 0x73);
        data[750] = (char)(data[264] ^ 0x72);
        data[613] = (char)(data[108] ^ 6);
        data[215] = (char)(data[98] ^ 8);
        data[400] = (char)(data[765] ^ 0x7f);
        data[106] = (char)(data[454] ^ 4);
        data[678] = (char)(data[716] ^ 0x74);
        data[641] = (char)(data[374] ^ 0xc);
        data[461] = (char)(data[743] ^ 0x71);
        data[452] = (char)(data[282] ^ 6);
        data[626] = (char)(data[138] ^ 7);
        data[757] = (char)(data[489] ^ 7);
        data[598] = (char)(data[682] ^ 0x73);
        data[748] = (char)(data[675] ^ 0x75);
        data[441] = (char)(data[571] ^ 4);
        data[349] = (char)(data[428] ^ 0xd);
        data[267] = (char)(data[548] ^ 2);
        data[761] = (char)(data[676] ^ 0x77);
        data[574] = (char)(data[215] ^ 0x72);
        data[739] = (char)(data[143] ^ 7);
        data[615] = (char)(data[406] ^ 0x77);
        data[150] = (char)(data[43] ^ 0x74);
        data[362] = (char)(data[506] ^ 4);
        data[286] = (char)(data[218] ^ 1);
        data[426] = (char)(data[716] ^ 0x75);
        data[169] = (char)(data[742] ^ 4);
        data[451] = (char)(data[345] ^ 0x74);
        data[279] = (char)(data[599] ^ 8);
        data[649] = (char)(data[676] ^ 0x74);
        data[5] = (char)(data[327] ^ 0x71);
        // A copy of data[61], so data[16] is data[234] ^ 0x06. data[135] and data[702] build on
        // it.
        data[16] = (char)(data[61] ^ 0);
        data[358] = (char)(data[233] ^ 0x73);
        data[363] = (char)(data[688] ^ 0xf);
        data[125] = (char)(data[333] ^ 2);
        data[76] = (char)(data[228] ^ 0xf);
        data[603] = (char)(data[576] ^ 0x74);
        data[713] = (char)(data[621] ^ 0x71);
        data[746] = (char)(data[170] ^ 0);
        data[6] = (char)(data[507] ^ 0x76);
        data[525] = (char)(data[711] ^ 0x71);
        data[740] = (char)(data[302] ^ 0x7d);
        data[436] = (char)(data[297] ^ 0);
        data[467] = (char)(data[714] ^ 0x77);
        data[50] = (char)(data[217] ^ 0x73);
        data[9] = (char)(data[650] ^ 5);
        data[36] = (char)(data[484] ^ 0xe);
        data[639] = (char)(data[56] ^ 0xc);
        // A copy of data[682], so data[35] is data[234] ^ 0x73.
        data[35] = (char)(data[682] ^ 0);
        data[432] = (char)(data[570] ^ 1);
        data[669] = (char)(data[395] ^ 0x75);
        data[235] = (char)(data[507] ^ 4);
        data[57] = (char)(data[639] ^ 0x75);
        data[124] = (char)(data[281] ^ 0x75);
        data[478] = (char)(data[363] ^ 9);
        data[222] = (char)(data[305] ^ 6);
        data[442] = (char)(data[43] ^ 0x76);
        data[11] = (char)(data[264] ^ 0x77);
        data[503] = (char)(data[98] ^ 0x7d);
        data[72] = (char)(data[428] ^ 6);
        data[367] = (char)(data[614] ^ 0x71);
        data[336] = (char)(data[412] ^ 0x77);
        data[246] = (char)(data[224] ^ 0x76);
        data[759] = (char)(data[273] ^ 0x7f);
        data[31] = (char)(data[494] ^ 6);
        data[253] = (char)(data[499] ^ 0x75);
        data[301] = (char)(data[507] ^ 0x74);
        data[209] = (char)(data[11] ^ 3);
        data[493] = (char)(data[750] ^ 0x77);
        // data[307], data[294] and data[434] below all use data[682] ^ 4 and always hold equal
        // values.
        data[307] = (char)(data[682] ^ 4);
        data[171] = (char)(data[700] ^ 3);
        data[114] = (char)(data[754] ^ 0x74);
        data[438] = (char)(data[358] ^ 0x76);
        data[724] = (char)(data[764] ^ 0x73);
        data[317] = (char)(data[143] ^ 7);
        data[595] = (char)(data[713] ^ 0x77);
        data[378] = (char)(data[534] ^ 3);
        data[605] = (char)(data[548] ^ 6);
        data[516] = (char)(data[700] ^ 6);
        data[258] = (char)(data[297] ^ 7);
        data[564] = (char)(data[56] ^ 8);
        data[294] = (char)(data[682] ^ 4);
        data[338] = (char)(data[420] ^ 5);
        data[58] = (char)(data[542] ^ 6);
        data[514] = (char)(data[76] ^ 0xc);
        data[160] = (char)(data[428] ^ 0x73);
        data[291] = (char)(data[564] ^ 5);
        data[372] = (char)(data[689] ^ 2);
        data[567] = (char)(data[759] ^ 0x73);
        data[473] = (char)(data[124] ^ 9);
        data[262] = (char)(data[233] ^ 0x70);
        data[121] = (char)(data[689] ^ 5);
        data[315] = (char)(data[714] ^ 0x70);
        data[619] = (char)(data[582] ^ 0xa);
        data[94] = (char)(data[217] ^ 7);
        data[653] = (char)(data[552] ^ 0x74);
        data[107] = (char)(data[628] ^ 7);
        data[83] = (char)(data[754] ^ 7);
        data[423] = (char)(data[469] ^ 6);
        data[616] = (char)(data[57] ^ 0x70);
        data[361] = (char)(data[102] ^ 3);
        data[483] = (char)(data[473] ^ 0xa);
        data[643] = (char)(data[198] ^ 0x70);
        data[439] = (char)(data[165] ^ 4);
        data[601] = (char)(data[691] ^ 0x78);
        data[592] = (char)(data[468] ^ 3);
        data[346] = (char)(data[245] ^ 1);
        data[375] = (char)(data[650] ^ 0x75);
        data[237] = (char)(data[479] ^ 0x72);
        data[495] = (char)(data[626] ^ 0x76);
        data[186] = (char)(data[412] ^ 0x71);
        data[530] = (char)(data[468] ^ 0x74);
        data[756] = (char)(data[262] ^ 0x75);
        data[500] = (char)(data[456] ^ 0x74);
        data[515] = (char)(data[582] ^ 0xd);
        data[21] = (char)(data[757] ^ 7);
        data[162] = (char)(data[400] ^ 0xd);
        data[591] = (char)(data[571] ^ 6);
        data[210] = (char)(data[643] ^ 0xf);
        data[617] = (char)(data[574] ^ 2);
        data[424] = (char)(data[678] ^ 3);
        data[710] = (char)(data[758] ^ 7);
        data[380] = (char)(data[378] ^ 0x70);
        data[698] = (char)(data[288] ^ 0x7c);
        data[656] = (char)(data[742] ^ 7);
        data[159] = (char)(data[26] ^ 0);
        data[182] = (char)(data[261] ^ 0x7a);
        data[728] = (char)(data[485] ^ 0);
        data[236] = (char)(data[11] ^ 0x73);
        data[569] = (char)(data[456] ^ 0x73);
        data[63] = (char)(data[106] ^ 7);
        data[394] = (char)(data[349] ^ 8);
        data[86] = (char)(data[245] ^ 0x74);
        data[146] = (char)(data[357] ^ 0x7b);
        data[413] = (char)(data[363] ^ 0xa);
        data[385] = (char)(data[58] ^ 5);
        data[661] = (char)(data[349] ^ 0x7a);
        data[46] = (char)(data[57] ^ 5);
        data[524] = (char)(data[378] ^ 0x71);
        data[731] = (char)(data[505] ^ 0x70);
        data[296] = (char)(data[456] ^ 1);
        data[332] = (char)(data[494] ^ 0xb);
        data[597] = (char)(data[26] ^ 2);
        data[632] = (char)(data[603] ^ 0x71);
        data[251] = (char)(data[43] ^ 0x70);
        data[354] = (char)(data[99] ^ 2);
        data[459] = (char)(data[306] ^ 3);
        data[666] = (char)(data[658] ^ 6);
        data[697] = (char)(data[326] ^ 0x71);
        data[642] = (char)(data[506] ^ 2);
        data[278] = (char)(data[267] ^ 0x74);
        data[82] = (char)(data[148] ^ 0x76);
        data[482] = (char)(data[297] ^ 0x74);
        data[404] = (char)(data[653] ^ 0x79);
        data[532] = (char)(data[297] ^ 0x7b);
        data[66] = (char)(data[362] ^ 1);
        data[673] = (char)(data[307] ^ 0x70);
        data[547] = (char)(data[99] ^ 0x74);
        data[529] = (char)(data[376] ^ 0x71);
        data[741] = (char)(data[364] ^ 3);
        data[197] = (char)(data[326] ^ 0x72);
        data[449] = (char)(data[388] ^ 0xe);
        data[268] = (char)(data[171] ^ 0x73);
        data[256] = (char)(data[296] ^ 0x7d);
        data[130] = (char)(data[552] ^ 0x70);
        data[287] = (char)(data[610] ^ 3);
        data[2] = (char)(data[632] ^ 2);
        data[581] = (char)(data[143] ^ 0x70);
        data[15] = (char)(data[724] ^ 0x73);
        data[471] = (char)(data[669] ^ 8);
        // data[343] takes the same source and constant as data[610], so the two always hold equal
        // values.
        data[343] = (char)(data[738] ^ 0x7d);
        data[720] = (char)(data[432] ^ 0x70);
        data[223] = (char)(data[710] ^ 0x77);
        data[556] = (char)(data[590] ^ 0x74);
        data[546] = (char)(data[628] ^ 3);
        data[136] = (char)(data[461] ^ 0x77);
        data[158] = (char)(data[142] ^ 0x77);
        data[706] = (char)(data[613] ^ 0x77);
        data[117] = (char)(data[664] ^ 0x70);
        data[528] = (char)(data[138] ^ 0x70);
        data[181] = (char)(data[236] ^ 0x76);
        data[304] = (char)(data[641] ^ 9);
        data[341] = (char)(data[457] ^ 0x74);
        data[216] = (char)(data[576] ^ 0x76);
        data[227] = (char)(data[107] ^ 0x79);
        data[694] = (char)(data[258] ^ 7);
        data[153] = (char)(data[234] ^ 0x77);
        data[401] = (char)(data[277] ^ 4);
        data[683] = (char)(data[626] ^ 3);
        data[554] = (char)(data[467] ^ 2);
        data[68] = (char)(data[712] ^ 0x75);
        data[250] = (char)(data[61] ^ 0x75);
        data[252] = (char)(data[14] ^ 4);
        data[28] = (char)(data[388] ^ 0x74);
        data[127] = (char)(data[732] ^ 6);
        data[695] = (char)(data[15] ^ 0x76);
        data[293] = (char)(data[673] ^ 6);
        data[275] = (char)(data[765] ^ 0x70);
        data[89] = (char)(data[323] ^ 0x70);
        data[727] = (char)(data[426] ^ 0x77);
        data[704] = (char)(data[701] ^ 6);
        data[269] = (char)(data[358] ^ 3);
        data[563] = (char)(data[139] ^ 6);
        data[510] = (char)(data[717] ^ 0x71);
        data[257] = (char)(data[305] ^ 0x7b);
        data[535] = (char)(data[253] ^ 0x72);
        data[537] = (char)(data[146] ^ 0);
        data[419] = (char)(data[701] ^ 3);
        data[79] = (char)(data[404] ^ 0xa);
        data[631] = (char)(data[134] ^ 0);
        data[504] = (char)(data[542] ^ 0);
        data[328] = (char)(data[485] ^ 0x72);
        data[602] = (char)(data[256] ^ 0xb);
        data[322] = (char)(data[235] ^ 0x70);
        data[177] = (char)(data[641] ^ 0x7a);
        data[561] = (char)(data[532] ^ 0xb);
        data[589] = (char)(data[413] ^ 1);
        data[545] = (char)(data[209] ^ 4);
        data[151] = (char)(data[236] ^ 3);
        data[135] = (char)(data[16] ^ 7);
        data[719] = (char)(data[286] ^ 4);
        data[670] = (char)(data[547] ^ 0x71);
        data[39] = (char)(data[159] ^ 0x74);
        data[184] = (char)(data[432] ^ 2);
        data[416] = (char)(data[516] ^ 0x70);
        data[421] = (char)(data[6] ^ 2);
        data[609] = (char)(data[426] ^ 0x71);
        data[230] = (char)(data[414] ^ 0xd);
        data[247] = (char)(data[322] ^ 0x7c);
        data[580] = (char)(data[98] ^ 0x78);
        data[112] = (char)(data[620] ^ 0x76);
        data[229] = (char)(data[667] ^ 0x74);
        data[178] = (char)(data[646] ^ 0x71);
        data[48] = (char)(data[557] ^ 0x71);
        data[100] = (char)(data[122] ^ 4);
        data[679] = (char)(data[167] ^ 0xe);
        data[409] = (char)(data[673] ^ 1);
        data[387] = (char)(data[412] ^ 4);
        data[42] = (char)(data[66] ^ 0x74);
        data[154] = (char)(data[400] ^ 0xc);
        data[145] = (char)(data[697] ^ 0x75);
        data[480] = (char)(data[58] ^ 7);
        data[308] = (char)(data[318] ^ 4);
        data[625] = (char)(data[666] ^ 6);
        data[241] = (char)(data[355] ^ 6);
        data[255] = (char)(data[579] ^ 0);
        data[311] = (char)(data[288] ^ 0xe);
        data[573] = (char)(data[366] ^ 3);
        data[637] = (char)(data[264] ^ 9);
        data[447] = (char)(data[98] ^ 1);
        data[671] = (char)(data[90] ^ 0x70);
        data[543] = (char)(data[177] ^ 3);
        data[398] = (char)(data[547] ^ 0x71);
        data[369] = (char)(data[712] ^ 5);
        data[680] = (char)(data[357] ^ 0x74);
        data[164] = (char)(data[642] ^ 3);
        data[608] = (char)(data[366] ^ 0x74);
        data[509] = (char)(data[113] ^ 0x71);
        data[686] = (char)(data[709] ^ 0x70);
        data[450] = (char)(data[83] ^ 0x78);
        data[174] = (char)(data[336] ^ 0);
        data[410] = (char)(data[336] ^ 6);
        data[213] = (char)(data[589] ^ 7);
        data[533] = (char)(data[581] ^ 0x70);
        data[463] = (char)(data[358] ^ 5);
        data[481] = (char)(data[567] ^ 0);
        data[382] = (char)(data[136] ^ 5);
        data[128] = (char)(data[49] ^ 0xd);
        data[705] = (char)(data[614] ^ 0xa);
        data[392] = (char)(data[26] ^ 7);
        data[272] = (char)(data[613] ^ 4);
        data[434] = (char)(data[682] ^ 4);
        data[660] = (char)(data[398] ^ 2);
        data[565] = (char)(data[700] ^ 0x72);
        data[635] = (char)(data[712] ^ 0x76);
        data[263] = (char)(data[534] ^ 6);
        data[300] = (char)(data[699] ^ 0x78);
        data[243] = (char)(data[260] ^ 4);
        data[517] = (char)(data[675] ^ 0);
        data[443] = (char)(data[296] ^ 0x7c);
        data[496] = (char)(data[376] ^ 0x73);
        data[668] = (char)(data[308] ^ 0x74);
        data[527] = (char)(data[419] ^ 1);
        data[96] = (char)(data[401] ^ 7);
        data[715] = (char)(data[736] ^ 1);
        data[212] = (char)(data[717] ^ 0x70);
        data[180] = (char)(data[112] ^ 6);
        data[531] = (char)(data[66] ^ 0x72);
        data[353] = (char)(data[162] ^ 5);
        data[84] = (char)(data[245] ^ 0x73);
        data[519] = (char)(data[357] ^ 1);
        data[629] = (char)(data[565] ^ 7);
        data[347] = (char)(data[341] ^ 0x76);
        data[647] = (char)(data[458] ^ 0xa);
        data[611] = (char)(data[666] ^ 4);
        data[313] = (char)(data[715] ^ 5);
        data[147] = (char)(data[246] ^ 0x77);
        data[335] = (char)(data[441] ^ 0x71);
        data[23] = (char)(data[754] ^ 0x74);
        data[466] = (char)(data[83] ^ 5);
        data[140] = (char)(data[297] ^ 0);
        data[244] = (char)(data[375] ^ 1);
        data[166] = (char)(data[552] ^ 0x70);
        data[51] = (char)(data[136] ^ 4);
        data[4] = (char)(data[89] ^ 3);
        data[760] = (char)(data[132] ^ 0x75);
        data[403] = (char)(data[621] ^ 0x72);
        data[422] = (char)(data[758] ^ 0);
        data[584] = (char)(data[327] ^ 0x73);
        data[586] = (char)(data[124] ^ 1);
        data[231] = (char)(data[96] ^ 0x74);
        data[131] = (char)(data[361] ^ 0x70);
        data[101] = (char)(data[761] ^ 0x7f);
        data[242] = (char)(data[616] ^ 1);
        data[240] = (char)(data[70] ^ 2);
        data[652] = (char)(data[341] ^ 3);
        data[721] = (char)(data[625] ^ 2);
        data[490] = (char)(data[639] ^ 0x75);
        data[69] = (char)(data[333] ^ 0x73);
        data[133] = (char)(data[89] ^ 0x70);
        data[397] = (char)(data[459] ^ 3);
        data[745] = (char)(data[268] ^ 0x7d);
        data[544] = (char)(data[394] ^ 8);
        data[408] = (char)(data[656] ^ 0x70);
        data[119] = (char)(data[675] ^ 0x75);
        data[368] = (char)(data[754] ^ 0x75);
        data[767] = (char)(data[551] ^ 0x71);
        data[370] = (char)(data[413] ^ 0xb);
        data[331] = (char)(data[458] ^ 0xf);
        data[149] = (char)(data[134] ^ 3);
        data[430] = (char)(data[737] ^ 1);
        data[325] = (char)(data[584] ^ 0x7d);
        data[47] = (char)(data[133] ^ 4);
        data[518] = (char)(data[454] ^ 0x76);
        data[324] = (char)(data[62] ^ 5);
        data[24] = (char)(data[610] ^ 0x77);
        data[93] = (char)(data[767] ^ 0x72);
        data[185] = (char)(data[364] ^ 6);
        data[755] = (char)(data[309] ^ 0x75);
        data[118] = (char)(data[537] ^ 0xe);
        data[722] = (char)(data[164] ^ 0x70);
        data[38] = (char)(data[56] ^ 0);
        data[105] = (char)(data[727] ^ 7);
        data[559] = (char)(data[608] ^ 7);
        data[334] = (char)(data[379] ^ 0);
        // This uses the same source and constant as data[406] and data[751]. All three are
        // data[85] ^ 0x79.
        data[568] = (char)(data[85] ^ 0x79);
        data[511] = (char)(data[24] ^ 1);
        data[188] = (char)(data[135] ^ 6);
        data[292] = (char)(data[602] ^ 7);
        data[624] = (char)(data[254] ^ 0x76);
        data[359] = (char)(data[510] ^ 0xb);
        data[0] = (char)(data[506] ^ 0x73);
        data[144] = (char)(data[746] ^ 0x76);
        data[239] = (char)(data[413] ^ 0x76);
        data[657] = (char)(data[605] ^ 3);
        data[702] = (char)(data[16] ^ 6);
        data[97] = (char)(data[78] ^ 0x74);
        data[168] = (char)(data[160] ^ 7);
        data[513] = (char)(data[441] ^ 0xd);
        data[575] = (char)(data[728] ^ 0x72);
        data[383] = (char)(data[114] ^ 0x70);
        data[659] = (char)(data[39] ^ 4);
        data[555] = (char)(data[119] ^ 0x72);
        data[453] = (char)(data[210] ^ 0);
        data[384] = (char)(data[617] ^ 4);
        data[270] = (char)(data[732] ^ 8);
        data[156] = (char)(data[744] ^ 0x76);
        data[640] = (char)(data[243] ^ 0x74);
        data[193] = (char)(data[719] ^ 0x74);
        data[523] = (char)(data[714] ^ 6);
        data[189] = (char)(data[327] ^ 0);
        data[578] = (char)(data[457] ^ 7);
        data[33] = (char)(data[28] ^ 0x77);
        data[636] = (char)(data[378] ^ 3);
        data[194] = (char)(data[468] ^ 1);
        data[10] = (char)(data[551] ^ 0x71);
        data[685] = (char)(data[243] ^ 0x74);
        data[435] = (char)(data[436] ^ 1);
        data[344] = (char)(data[578] ^ 0x72);
        data[498] = (char)(data[18] ^ 3);
        data[708] = (char)(data[688] ^ 3);
        data[585] = (char)(data[675] ^ 0x73);
        data[176] = (char)(data[265] ^ 0x73);
        data[391] = (char)(data[74] ^ 0x72);
        data[248] = (char)(data[59] ^ 0x76);
        data[289] = (char)(data[646] ^ 4);
        data[34] = (char)(data[716] ^ 2);
        data[487] = (char)(data[505] ^ 0x75);
        data[723] = (char)(data[363] ^ 0x7a);
        data[662] = (char)(data[530] ^ 0x77);
        data[541] = (char)(data[586] ^ 0x76);
        data[665] = (char)(data[438] ^ 0x71);
        data[92] = (char)(data[525] ^ 0x71);
        data[320] = (char)(data[83] ^ 0x78);
        data[411] = (char)(data[639] ^ 3);
        data[54] = (char)(data[693] ^ 8);
        data[540] = (char)(data[689] ^ 0x72);
        data[486] = (char)(data[378] ^ 6);
        data[152] = (char)(data[610] ^ 0x73);
        data[634] = (char)(data[355] ^ 0xc);
        data[80] = (char)(data[482] ^ 2);
        data[220] = (char)(data[57] ^ 0x70);
        data[284] = (char)(data[612] ^ 7);
        data[53] = (char)(data[287] ^ 3);
        data[65] = (char)(data[656] ^ 7);
        data[501] = (char)(data[668] ^ 5);
        data[342] = (char)(data[533] ^ 1);
        data[321] = (char)(data[580] ^ 4);
        data[431] = (char)(data[140] ^ 0x7a);
        data[747] = (char)(data[712] ^ 0x76);
        data[726] = (char)(data[424] ^ 0x70);
        data[707] = (char)(data[79] ^ 0);
        data[627] = (char)(data[500] ^ 0x77);
        data[553] = (char)(data[636] ^ 0x74);
        data[120] = (char)(data[223] ^ 0x70);
        data[690] = (char)(data[569] ^ 6);
        data[522] = (char)(data[170] ^ 2);
        data[40] = (char)(data[275] ^ 0xe);
        data[352] = (char)(data[669] ^ 0x76);
        data[393] = (char)(data[105] ^ 0x7c);
        // A copy of data[37], so data[29] equals data[407] as well.
        data[29] = (char)(data[37] ^ 0);
        data[763] = (char)(data[381] ^ 3);
        data[238] = (char)(data[237] ^ 0x71);
        data[196] = (char)(data[70] ^ 0x77);
        data[734] = (char)(data[255] ^ 0xd);
        data[312] = (char)(data[569] ^ 4);
        data[202] = (char)(data[345] ^ 0x79);
        data[654] = (char)(data[284] ^ 0x75);
        data[110] = (char)(data[149] ^ 4);
        data[607] = (char)(data[498] ^ 0x77);
        data[137] = (char)(data[424] ^ 0x72);
        data[446] = (char)(data[561] ^ 2);
        data[290] = (char)(data[9] ^ 0x70);
        data[200] = (char)(data[505] ^ 1);
        data[276] = (char)(data[224] ^ 7);
        data[173] = (char)(data[516] ^ 0x76);
        data[622] = (char)(data[698] ^ 0x72);
        data[203] = (char)(data[743] ^ 9);
        data[520] = (char)(data[291] ^ 0x71);
        data[27] = (char)(data[746] ^ 0xb);
        data[427] = (char)(data[100] ^ 0x72);
        data[538] = (char)(data[651] ^ 0x7c);
        data[298] = (char)(data[327] ^ 0x76);
        data[437] = (char)(data[49] ^ 0x7b);
        data[1] = (char)(data[738] ^ 0x7e);
        data[7] = (char)(data[162] ^ 0x72);
        data[562] = (char)(data[115] ^ 0x7b);
        data[175] = (char)(data[613] ^ 0x70);
        data[283] = (char)(data[142] ^ 0);
        data[497] = (char)(data[152] ^ 0x72);
        data[77] = (char)(data[312] ^ 0x70);
        data[45] = (char)(data[394] ^ 0x73);
        data[87] = (char)(data[8] ^ 0x7f);
        data[226] = (char)(data[253] ^ 0x74);
        data[303] = (char)(data[540] ^ 0x73);
        data[630] = (char)(data[58] ^ 6);
        data[44] = (char)(data[27] ^ 9);
        data[81] = (char)(data[346] ^ 0x73);
        data[183] = (char)(data[436] ^ 0x75);
        data[729] = (char)(data[565] ^ 0x76);
        data[638] = (char)(data[736] ^ 2);
        data[13] = (char)(data[667] ^ 4);
        data[22] = (char)(data[746] ^ 0x72);
        data[474] = (char)(data[219] ^ 4);
        data[163] = (char)(data[739] ^ 0x71);
        data[464] = (char)(data[484] ^ 9);
        data[539] = (char)(data[289] ^ 0x71);
        data[677] = (char)(data[248] ^ 0x76);
        data[470] = (char)(data[31] ^ 5);
        data[225] = (char)(data[372] ^ 0xc);
        data[104] = (char)(data[218] ^ 0x77);
        data[285] = (char)(data[114] ^ 0x74);
        data[405] = (char)(data[37] ^ 1);
        data[19] = (char)(data[519] ^ 4);
        data[88] = (char)(data[457] ^ 0x79);
        data[475] = (char)(data[722] ^ 5);
        data[583] = (char)(data[741] ^ 0x72);
        data[377] = (char)(data[296] ^ 1);
        data[351] = (char)(data[19] ^ 0x72);
        data[593] = (char)(data[84] ^ 0x75);
        data[73] = (char)(data[549] ^ 0x73);
        data[600] = (char)(data[81] ^ 5);
        data[75] = (char)(data[43] ^ 0x70);
        data[655] = (char)(data[341] ^ 1);
        data[521] = (char)(data[726] ^ 0);
        data[41] = (char)(data[283] ^ 4);
        data[425] = (char)(data[653] ^ 7);
        data[606] = (char)(data[294] ^ 0xb);
        data[32] = (char)(data[758] ^ 5);
        data[91] = (char)(data[704] ^ 4);
        data[52] = (char)(data[425] ^ 0x72);
        data[455] = (char)(data[40] ^ 0x7b);
        data[645] = (char)(data[578] ^ 0x74);
        data[356] = (char)(data[201] ^ 0x77);
        data[465] = (char)(data[420] ^ 0);
        data[389] = (char)(data[159] ^ 1);
        data[371] = (char)(data[79] ^ 2);
        data[316] = (char)(data[224] ^ 1);
        data[402] = (char)(data[302] ^ 0xb);
        data[633] = (char)(data[528] ^ 0x7c);
        data[399] = (char)(data[585] ^ 0x71);
        data[17] = (char)(data[316] ^ 0xc);
        data[588] = (char)(data[292] ^ 6);
        data[418] = (char)(data[716] ^ 2);
        data[25] = (char)(data[243] ^ 1);
        data[259] = (char)(data[543] ^ 0);
        data[687] = (char)(data[551] ^ 0x74);
        data[644] = (char)(data[546] ^ 0x75);
        data[558] = (char)(data[590] ^ 0x73);
        data[67] = (char)(data[316] ^ 0x77);
        data[266] = (char)(data[290] ^ 3);
        data[386] = (char)(data[382] ^ 0xa);
        data[550] = (char)(data[557] ^ 0x76);
        data[157] = (char)(data[752] ^ 3);
        data[681] = (char)(data[470] ^ 0x70);
        data[684] = (char)(data[280] ^ 0x73);
        data[109] = (char)(data[486] ^ 6);
        data[60] = (char)(data[438] ^ 5);
        data[360] = (char)(data[178] ^ 5);
        data[64] = (char)(data[220] ^ 1);
        data[30] = (char)(data[416] ^ 0x71);
        data[672] = (char)(data[60] ^ 1);
        data[211] = (char)(data[598] ^ 3);
        data[12] = (char)(data[483] ^ 0x74);
        data[206] = (char)(data[323] ^ 0x74);
        data[753] = (char)(data[611] ^ 0x75);
        data[3] = (char)(data[642] ^ 0x71);
        data[310] = (char)(data[340] ^ 6);
        data[204] = (char)(data[583] ^ 0x7a);
        data[594] = (char)(data[149] ^ 0xd);
        data[161] = (char)(data[582] ^ 0xc);
        data[116] = (char)(data[70] ^ 0x71);
        data[274] = (char)(data[614] ^ 3);
        data[205] = (char)(data[64] ^ 0x76);
        data[648] = (char)(data[379] ^ 5);
        data[319] = (char)(data[729] ^ 0x72);
        data[155] = (char)(data[297] ^ 6);
        data[191] = (char)(data[225] ^ 0x7d);
        data[462] = (char)(data[249] ^ 0x74);
        data[596] = (char)(data[717] ^ 0x7b);
        data[415] = (char)(data[725] ^ 4);
        data[718] = (char)(data[274] ^ 2);
        data[299] = (char)(data[630] ^ 3);
        data[221] = (char)(data[45] ^ 5);
        data[587] = (char)(data[635] ^ 0x78);
        data[207] = (char)(data[691] ^ 0xc);
        data[762] = (char)(data[640] ^ 2);
        data[126] = (char)(data[316] ^ 6);
        // Each call builds and returns a new array. The result depends only on the low 16 bits of
        // base, so equal inputs always give equal contents.
        return data;
    }

}
