package com.garmeren.mobrix.design.transactionhistory

// Each function rebuilds a char array from a single key: the first slot is the key XOR a constant,
// every further slot is an earlier slot XOR a constant.
private fun decodeCharsShort(key: Int): CharArray {
    // Every slot reduces to key XOR a fixed value, so XOR-ing the key with d XORs every returned
    // char with d. For example, key XOR 1 flips only the lowest bit of all seven chars.
    val chars = CharArray(7);
    // toChar keeps only the low 16 bits of the Int, so keys that differ only above bit 15 give the
    // same array.
    chars[6] = key.xor(17030).toChar();
    chars[5] = chars[6].code.xor(8332).toChar();
    // Slots 1 and 3 both come from chars[5] XOR 25, so they are always equal.
    chars[1] = chars[5].code.xor(25).toChar();
    chars[0] = chars[6].code.xor(8349).toChar();
    // chars[4] differs from chars[0] only in the lowest bit.
    chars[4] = chars[0].code.xor(1).toChar();
    chars[2] = chars[5].code.xor(12).toChar();
    chars[3] = chars[5].code.xor(25).toChar();
    return chars;
}
private fun decodeCharsMedium(key: Int): CharArray {
    // The highest index written is 98, so the size 99 is the minimum. Writing index 99 would throw
    // ArrayIndexOutOfBoundsException.
    val chars = CharArray(99);
    val code25 = key.xor(1543);
    chars[25] = code25.toChar();
    // Each read must come after the write of the slot it reads. This chain starts at chars[25], so
    // reordering is safe only while that holds.
    chars[65] = chars[25].code.xor(29).toChar();
    chars[21] = chars[25].code.xor(23).toChar();
    val code27 = chars[21].code.xor(11);
    chars[27] = code27.toChar();
    chars[44] = chars[27].code.xor(10).toChar();
    chars[3] = chars[25].code.xor(86).toChar();
    chars[75] = chars[25].code.xor(25).toChar();
    chars[10] = chars[27].code.xor(22).toChar();
    chars[2] = chars[21].code.xor(2).toChar();
    val code57 = chars[65].code.xor(11);
    chars[57] = code57.toChar();
    chars[53] = chars[75].code.xor(36).toChar();
    chars[72] = chars[27].code.xor(5).toChar();
    chars[90] = chars[27].code.xor(55).toChar();
    chars[5] = chars[65].code.xor(7).toChar();
    val code62 = chars[72].code.xor(14);
    chars[62] = code62.toChar();
    chars[92] = chars[2].code.xor(6).toChar();
    val code49 = chars[27].code.xor(11);
    chars[49] = code49.toChar();
    chars[30] = chars[10].code.xor(27).toChar();
    chars[68] = chars[27].code.xor(68).toChar();
    chars[37] = chars[5].code.xor(12).toChar();
    chars[23] = chars[25].code.xor(10).toChar();
    chars[12] = chars[37].code.xor(15).toChar();
    chars[31] = chars[44].code.xor(9).toChar();
    chars[61] = chars[12].code.xor(34).toChar();
    chars[35] = chars[75].code.xor(19).toChar();
    chars[91] = chars[53].code.xor(107).toChar();
    // XOR with 0 copies the value, so chars[66] always equals chars[57].
    val code66 = chars[57].code.xor(0);
    chars[66] = code66.toChar();
    chars[17] = chars[92].code.xor(10).toChar();
    chars[20] = chars[49].code.xor(2).toChar();
    chars[81] = chars[10].code.xor(58).toChar();
    chars[40] = chars[5].code.xor(1).toChar();
    val code47 = chars[57].code.xor(29);
    chars[47] = code47.toChar();
    val code11 = chars[62].code.xor(1);
    chars[11] = code11.toChar();
    val code48 = chars[81].code.xor(60);
    chars[48] = code48.toChar();
    chars[64] = chars[66].code.xor(26).toChar();
    chars[63] = chars[17].code.xor(15).toChar();
    chars[60] = chars[75].code.xor(5).toChar();
    chars[52] = chars[60].code.xor(74).toChar();
    chars[74] = chars[81].code.xor(59).toChar();
    chars[95] = chars[25].code.xor(74).toChar();
    chars[96] = chars[72].code.xor(80).toChar();
    chars[67] = chars[68].code.xor(84).toChar();
    chars[71] = chars[12].code.xor(19).toChar();
    chars[45] = chars[21].code.xor(7).toChar();
    val code73 = chars[48].code.xor(26);
    chars[73] = code73.toChar();
    // chars[0] always equals chars[40] because the mask is 0.
    chars[0] = chars[40].code.xor(0).toChar();
    val code22 = chars[52].code.xor(76);
    chars[22] = code22.toChar();
    chars[56] = chars[20].code.xor(12).toChar();
    val code28 = chars[11].code.xor(11);
    chars[28] = code28.toChar();
    val code16 = chars[60].code.xor(10);
    chars[16] = code16.toChar();
    val code55 = chars[45].code.xor(24);
    chars[55] = code55.toChar();
    chars[41] = chars[3].code.xor(90).toChar();
    chars[80] = chars[2].code.xor(3).toChar();
    chars[69] = chars[60].code.xor(76).toChar();
    chars[29] = chars[2].code.xor(30).toChar();
    // chars[77] equals chars[41]. chars[13], set later as chars[3] XOR 90, equals chars[41] as
    // well.
    chars[77] = chars[41].code.xor(0).toChar();
    val code78 = chars[23].code.xor(27);
    chars[78] = code78.toChar();
    val code83 = chars[27].code.xor(23);
    chars[83] = code83.toChar();
    val code8 = chars[21].code.xor(27);
    chars[8] = code8.toChar();
    val code89 = chars[49].code.xor(43);
    chars[89] = code89.toChar();
    val code15 = chars[68].code.xor(79);
    chars[15] = code15.toChar();
    chars[38] = chars[0].code.xor(16).toChar();
    val code46 = chars[60].code.xor(13);
    chars[46] = code46.toChar();
    chars[93] = chars[25].code.xor(12).toChar();
    // chars[7] and chars[63] are both chars[17] XOR 15, so they always match.
    chars[7] = chars[17].code.xor(15).toChar();
    val code19 = chars[75].code.xor(79);
    chars[19] = code19.toChar();
    val code39 = chars[62].code.xor(14);
    chars[39] = code39.toChar();
    chars[70] = chars[2].code.xor(57).toChar();
    chars[54] = chars[21].code.xor(23).toChar();
    chars[97] = chars[11].code.xor(87).toChar();
    chars[13] = chars[3].code.xor(90).toChar();
    chars[94] = chars[20].code.xor(87).toChar();
    chars[51] = chars[52].code.xor(87).toChar();
    chars[87] = chars[17].code.xor(24).toChar();
    chars[32] = chars[81].code.xor(38).toChar();
    chars[76] = chars[12].code.xor(2).toChar();
    val code33 = chars[67].code.xor(90);
    chars[33] = code33.toChar();
    val code98 = chars[0].code.xor(74);
    chars[98] = code98.toChar();
    chars[82] = chars[20].code.xor(4).toChar();
    chars[88] = chars[65].code.xor(48).toChar();
    chars[50] = chars[5].code.xor(16).toChar();
    chars[79] = chars[92].code.xor(4).toChar();
    chars[34] = chars[46].code.xor(29).toChar();
    chars[24] = chars[31].code.xor(14).toChar();
    chars[9] = chars[82].code.xor(12).toChar();
    chars[43] = chars[82].code.xor(6).toChar();
    val code84 = chars[27].code.xor(16);
    chars[84] = code84.toChar();
    chars[59] = chars[90].code.xor(54).toChar();
    val code6 = chars[97].code.xor(80);
    chars[6] = code6.toChar();
    chars[4] = chars[96].code.xor(67).toChar();
    chars[26] = chars[72].code.xor(79).toChar();
    val code86 = chars[56].code.xor(19);
    chars[86] = code86.toChar();
    val code85 = chars[10].code.xor(29);
    chars[85] = code85.toChar();
    chars[42] = chars[27].code.xor(13).toChar();
    chars[14] = chars[35].code.xor(27).toChar();
    chars[36] = chars[55].code.xor(17).toChar();
    chars[1] = chars[11].code.xor(1).toChar();
    chars[58] = chars[76].code.xor(7).toChar();
    chars[18] = chars[6].code.xor(5).toChar();
    return chars;
}
/**
 * Every slot traces back to chars[73], so XOR-ing the key with d XORs all 120 chars with d.
 */
private fun decodeCharsLong(key: Int): CharArray {
    // Index 119 is the highest slot written, so 120 is the exact size needed.
    val chars = CharArray(120);
    // Only the low 16 bits of key XOR 30006 survive toChar.
    val code73 = key.xor(30006);
    chars[73] = code73.toChar();
    val code33 = chars[73].code.xor(125);
    chars[33] = code33.toChar();
    chars[101] = chars[73].code.xor(61).toChar();
    val code69 = chars[33].code.xor(92);
    chars[69] = code69.toChar();
    chars[50] = chars[73].code.xor(33).toChar();
    val code45 = chars[50].code.xor(26);
    chars[45] = code45.toChar();
    // Slots 96 and 93 are both chars[101] XOR 15, so they are always equal. chars[55], set as
    // chars[96] XOR 0, matches them too.
    chars[96] = chars[101].code.xor(15).toChar();
    val code93 = chars[101].code.xor(15);
    chars[93] = code93.toChar();
    chars[115] = chars[73].code.xor(105).toChar();
    chars[107] = chars[101].code.xor(28).toChar();
    chars[61] = chars[96].code.xor(8).toChar();
    chars[25] = chars[115].code.xor(66).toChar();
    val code62 = chars[25].code.xor(23);
    chars[62] = code62.toChar();
    chars[56] = chars[115].code.xor(84).toChar();
    val code0 = chars[61].code.xor(10);
    chars[0] = code0.toChar();
    chars[29] = chars[61].code.xor(26).toChar();
    chars[94] = chars[61].code.xor(7).toChar();
    chars[55] = chars[96].code.xor(0).toChar();
    val code108 = chars[107].code.xor(11);
    chars[108] = code108.toChar();
    chars[85] = chars[101].code.xor(3).toChar();
    chars[27] = chars[29].code.xor(23).toChar();
    chars[9] = chars[50].code.xor(23).toChar();
    chars[91] = chars[33].code.xor(122).toChar();
    chars[43] = chars[73].code.xor(60).toChar();
    chars[72] = chars[69].code.xor(54).toChar();
    val code60 = chars[85].code.xor(25);
    chars[60] = code60.toChar();
    val code48 = chars[0].code.xor(23);
    chars[48] = code48.toChar();
    chars[82] = chars[94].code.xor(43).toChar();
    chars[103] = chars[94].code.xor(7).toChar();
    chars[41] = chars[27].code.xor(16).toChar();
    chars[109] = chars[108].code.xor(44).toChar();
    chars[75] = chars[91].code.xor(44).toChar();
    chars[1] = chars[115].code.xor(85).toChar();
    chars[70] = chars[107].code.xor(11).toChar();
    chars[104] = chars[41].code.xor(7).toChar();
    chars[119] = chars[41].code.xor(93).toChar();
    chars[97] = chars[41].code.xor(23).toChar();
    chars[31] = chars[108].code.xor(30).toChar();
    val code64 = chars[27].code.xor(44);
    chars[64] = code64.toChar();
    // chars[79] is a plain copy of chars[27], since the mask is 0.
    val code79 = chars[27].code.xor(0);
    chars[79] = code79.toChar();
    chars[34] = chars[96].code.xor(21).toChar();
    chars[74] = chars[70].code.xor(60).toChar();
    chars[59] = chars[109].code.xor(54).toChar();
    chars[67] = chars[55].code.xor(21).toChar();
    val code113 = chars[97].code.xor(8);
    chars[113] = code113.toChar();
    chars[77] = chars[94].code.xor(15).toChar();
    chars[116] = chars[101].code.xor(93).toChar();
    val code24 = chars[79].code.xor(13);
    chars[24] = code24.toChar();
    chars[28] = chars[72].code.xor(33).toChar();
    val code51 = chars[60].code.xor(13);
    chars[51] = code51.toChar();
    chars[111] = chars[64].code.xor(27).toChar();
    chars[88] = chars[0].code.xor(6).toChar();
    chars[90] = chars[93].code.xor(73).toChar();
    chars[8] = chars[97].code.xor(23).toChar();
    chars[52] = chars[79].code.xor(74).toChar();
    chars[87] = chars[27].code.xor(8).toChar();
    val code78 = chars[103].code.xor(7);
    chars[78] = code78.toChar();
    chars[40] = chars[55].code.xor(2).toChar();
    chars[65] = chars[33].code.xor(71).toChar();
    chars[118] = chars[87].code.xor(88).toChar();
    chars[102] = chars[31].code.xor(47).toChar();
    chars[23] = chars[118].code.xor(70).toChar();
    chars[32] = chars[90].code.xor(70).toChar();
    val code100 = chars[109].code.xor(58);
    chars[100] = code100.toChar();
    chars[57] = chars[113].code.xor(24).toChar();
    chars[80] = chars[85].code.xor(8).toChar();
    val code21 = chars[82].code.xor(42);
    chars[21] = code21.toChar();
    chars[47] = chars[109].code.xor(38).toChar();
    chars[4] = chars[97].code.xor(17).toChar();
    // A zero mask makes chars[106] equal chars[62], and chars[98] below equal chars[67].
    chars[106] = chars[62].code.xor(0).toChar();
    chars[105] = chars[79].code.xor(16).toChar();
    chars[83] = chars[56].code.xor(22).toChar();
    chars[98] = chars[67].code.xor(0).toChar();
    chars[38] = chars[83].code.xor(11).toChar();
    chars[39] = chars[61].code.xor(8).toChar();
    chars[11] = chars[52].code.xor(64).toChar();
    chars[99] = chars[38].code.xor(26).toChar();
    chars[54] = chars[55].code.xor(19).toChar();
    chars[3] = chars[107].code.xor(92).toChar();
    chars[84] = chars[104].code.xor(18).toChar();
    chars[16] = chars[8].code.xor(26).toChar();
    chars[30] = chars[107].code.xor(27).toChar();
    // chars[68] equals chars[21], and chars[46] two lines later equals chars[61]. Both use a zero
    // mask.
    chars[68] = chars[21].code.xor(0).toChar();
    chars[44] = chars[60].code.xor(26).toChar();
    chars[46] = chars[61].code.xor(0).toChar();
    chars[37] = chars[31].code.xor(9).toChar();
    chars[114] = chars[118].code.xor(64).toChar();
    chars[17] = chars[118].code.xor(85).toChar();
    chars[95] = chars[0].code.xor(16).toChar();
    chars[110] = chars[82].code.xor(1).toChar();
    chars[18] = chars[70].code.xor(21).toChar();
    // chars[3] is chars[107] XOR 92, so XOR-ing with 92 again gives chars[10] the value of
    // chars[107].
    chars[10] = chars[3].code.xor(92).toChar();
    chars[26] = chars[60].code.xor(90).toChar();
    chars[66] = chars[41].code.xor(7).toChar();
    chars[63] = chars[57].code.xor(29).toChar();
    chars[22] = chars[84].code.xor(3).toChar();
    chars[6] = chars[16].code.xor(7).toChar();
    chars[92] = chars[57].code.xor(1).toChar();
    chars[49] = chars[16].code.xor(1).toChar();
    chars[86] = chars[79].code.xor(20).toChar();
    chars[2] = chars[57].code.xor(30).toChar();
    chars[15] = chars[32].code.xor(1).toChar();
    chars[42] = chars[84].code.xor(8).toChar();
    chars[7] = chars[4].code.xor(28).toChar();
    chars[53] = chars[41].code.xor(32).toChar();
    chars[71] = chars[26].code.xor(123).toChar();
    chars[35] = chars[71].code.xor(39).toChar();
    chars[19] = chars[31].code.xor(73).toChar();
    chars[20] = chars[7].code.xor(3).toChar();
    chars[112] = chars[111].code.xor(125).toChar();
    chars[76] = chars[53].code.xor(36).toChar();
    chars[89] = chars[0].code.xor(67).toChar();
    chars[36] = chars[92].code.xor(19).toChar();
    chars[14] = chars[21].code.xor(6).toChar();
    chars[13] = chars[63].code.xor(26).toChar();
    chars[58] = chars[35].code.xor(19).toChar();
    chars[5] = chars[68].code.xor(13).toChar();
    chars[12] = chars[38].code.xor(18).toChar();
    chars[117] = chars[83].code.xor(77).toChar();
    chars[81] = chars[20].code.xor(9).toChar();
    return chars;
}
/**
 * All slots descend from chars[3], the only slot read from the key. The array size 119 fits the
 * top index 118.
 */
private fun decodeCharsExtraLong(key: Int): CharArray {
    val chars = CharArray(119);
    // For example, keys 19348 and 19349 give chars[3] values that differ only in bit 0, and the
    // same holds for every later slot.
    chars[3] = key.xor(19348).toChar();
    // Each line reads only slots already set above it. The order must keep every source written
    // before its first use.
    chars[4] = chars[3].code.xor(92).toChar();
    chars[6] = chars[4].code.xor(27).toChar();
    chars[105] = chars[3].code.xor(65).toChar();
    chars[88] = chars[6].code.xor(73).toChar();
    chars[112] = chars[3].code.xor(69).toChar();
    chars[48] = chars[88].code.xor(84).toChar();
    chars[22] = chars[105].code.xor(13).toChar();
    chars[63] = chars[4].code.xor(28).toChar();
    chars[95] = chars[105].code.xor(14).toChar();
    chars[40] = chars[48].code.xor(23).toChar();
    chars[69] = chars[88].code.xor(82).toChar();
    chars[57] = chars[3].code.xor(93).toChar();
    chars[31] = chars[48].code.xor(19).toChar();
    chars[117] = chars[69].code.xor(71).toChar();
    chars[17] = chars[4].code.xor(19).toChar();
    chars[15] = chars[69].code.xor(29).toChar();
    chars[37] = chars[17].code.xor(15).toChar();
    // chars[50] always equals chars[4] because the mask is 0.
    chars[50] = chars[4].code.xor(0).toChar();
    chars[33] = chars[4].code.xor(92).toChar();
    chars[56] = chars[88].code.xor(78).toChar();
    chars[60] = chars[22].code.xor(22).toChar();
    // chars[48] is chars[88] XOR 84 as well, so chars[113] always equals chars[48]. chars[34], set
    // later with a zero mask, matches both.
    chars[113] = chars[88].code.xor(84).toChar();
    chars[86] = chars[57].code.xor(31).toChar();
    chars[104] = chars[33].code.xor(90).toChar();
    chars[29] = chars[60].code.xor(7).toChar();
    chars[62] = chars[117].code.xor(90).toChar();
    chars[76] = chars[4].code.xor(19).toChar();
    chars[11] = chars[6].code.xor(7).toChar();
    chars[77] = chars[113].code.xor(16).toChar();
    chars[66] = chars[4].code.xor(1).toChar();
    chars[72] = chars[63].code.xor(42).toChar();
    chars[59] = chars[11].code.xor(13).toChar();
    chars[58] = chars[15].code.xor(14).toChar();
    chars[108] = chars[112].code.xor(62).toChar();
    chars[5] = chars[117].code.xor(87).toChar();
    chars[73] = chars[56].code.xor(61).toChar();
    chars[0] = chars[105].code.xor(12).toChar();
    chars[27] = chars[76].code.xor(5).toChar();
    chars[49] = chars[86].code.xor(3).toChar();
    chars[39] = chars[50].code.xor(19).toChar();
    chars[83] = chars[77].code.xor(5).toChar();
    chars[8] = chars[31].code.xor(19).toChar();
    chars[30] = chars[48].code.xor(29).toChar();
    chars[35] = chars[72].code.xor(54).toChar();
    chars[19] = chars[77].code.xor(74).toChar();
    chars[93] = chars[8].code.xor(26).toChar();
    chars[101] = chars[95].code.xor(41).toChar();
    chars[89] = chars[69].code.xor(90).toChar();
    chars[87] = chars[35].code.xor(23).toChar();
    chars[65] = chars[95].code.xor(8).toChar();
    chars[91] = chars[5].code.xor(16).toChar();
    chars[103] = chars[30].code.xor(26).toChar();
    chars[64] = chars[93].code.xor(38).toChar();
    // Slots 79 and 16 are both chars[91] XOR 28, so they are always equal.
    chars[79] = chars[91].code.xor(28).toChar();
    chars[115] = chars[64].code.xor(124).toChar();
    chars[16] = chars[91].code.xor(28).toChar();
    chars[116] = chars[22].code.xor(83).toChar();
    chars[109] = chars[62].code.xor(43).toChar();
    // chars[109] is chars[62] XOR 43, so this second XOR with 43 makes chars[75] equal chars[62].
    chars[75] = chars[109].code.xor(43).toChar();
    chars[46] = chars[49].code.xor(6).toChar();
    chars[1] = chars[79].code.xor(1).toChar();
    chars[82] = chars[3].code.xor(86).toChar();
    chars[78] = chars[35].code.xor(27).toChar();
    chars[13] = chars[3].code.xor(90).toChar();
    chars[24] = chars[87].code.xor(12).toChar();
    chars[84] = chars[109].code.xor(41).toChar();
    chars[98] = chars[57].code.xor(26).toChar();
    chars[74] = chars[72].code.xor(8).toChar();
    chars[42] = chars[69].code.xor(27).toChar();
    chars[41] = chars[35].code.xor(6).toChar();
    chars[94] = chars[101].code.xor(59).toChar();
    chars[92] = chars[116].code.xor(80).toChar();
    chars[99] = chars[103].code.xor(28).toChar();
    chars[34] = chars[48].code.xor(0).toChar();
    chars[61] = chars[59].code.xor(10).toChar();
    chars[20] = chars[42].code.xor(4).toChar();
    chars[38] = chars[69].code.xor(1).toChar();
    chars[97] = chars[5].code.xor(22).toChar();
    chars[106] = chars[13].code.xor(6).toChar();
    chars[54] = chars[1].code.xor(29).toChar();
    chars[10] = chars[46].code.xor(27).toChar();
    chars[18] = chars[95].code.xor(13).toChar();
    chars[118] = chars[48].code.xor(93).toChar();
    chars[32] = chars[24].code.xor(7).toChar();
    chars[53] = chars[84].code.xor(57).toChar();
    chars[43] = chars[27].code.xor(11).toChar();
    chars[96] = chars[56].code.xor(13).toChar();
    chars[80] = chars[115].code.xor(83).toChar();
    chars[70] = chars[94].code.xor(10).toChar();
    chars[23] = chars[58].code.xor(19).toChar();
    // chars[51] copies chars[70], and chars[44] below copies chars[63]. Both use a zero mask.
    chars[51] = chars[70].code.xor(0).toChar();
    chars[25] = chars[64].code.xor(48).toChar();
    chars[55] = chars[89].code.xor(73).toChar();
    chars[44] = chars[63].code.xor(0).toChar();
    chars[45] = chars[16].code.xor(6).toChar();
    chars[68] = chars[93].code.xor(1).toChar();
    chars[114] = chars[20].code.xor(87).toChar();
    chars[12] = chars[53].code.xor(53).toChar();
    chars[47] = chars[19].code.xor(93).toChar();
    chars[67] = chars[44].code.xor(26).toChar();
    chars[71] = chars[63].code.xor(59).toChar();
    chars[14] = chars[66].code.xor(26).toChar();
    chars[9] = chars[46].code.xor(12).toChar();
    chars[7] = chars[72].code.xor(42).toChar();
    chars[90] = chars[33].code.xor(122).toChar();
    chars[102] = chars[117].code.xor(92).toChar();
    chars[28] = chars[93].code.xor(11).toChar();
    chars[107] = chars[54].code.xor(11).toChar();
    chars[81] = chars[57].code.xor(54).toChar();
    chars[52] = chars[45].code.xor(70).toChar();
    chars[26] = chars[47].code.xor(93).toChar();
    chars[21] = chars[80].code.xor(8).toChar();
    chars[100] = chars[103].code.xor(29).toChar();
    chars[111] = chars[27].code.xor(74).toChar();
    chars[36] = chars[29].code.xor(18).toChar();
    chars[2] = chars[78].code.xor(4).toChar();
    chars[110] = chars[44].code.xor(61).toChar();
    chars[85] = chars[7].code.xor(30).toChar();
    return chars;
}
