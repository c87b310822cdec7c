package com.evnorix.rbcz.composable.feature.payment.domestic

// Builds a character table from the key; each entry is an earlier entry XOR-ed with a constant.
private fun createXorTableA(key: Int): CharArray {
	// The size must exceed the largest index written, 129; a smaller array throws
	// ArrayIndexOutOfBoundsException on the first out-of-range store.
	val table = CharArray(130)

	// This seed is the only entry that uses the key, and every later entry chains back to it.
	// toChar() keeps only the low 16 bits, so the upper half of the key has no effect: key
	// 0x00010001 gives 0xfffeb208 and then the char 0xb208.
	table[54] = (0xffffb209.toInt() xor key).toChar()

	table[122] = (table[54].code xor 0x5b).toChar()
	table[36] = (table[54].code xor 5).toChar()
	table[77] = (table[54].code xor 0x19).toChar()

	// Constants compose along the chain. Here table[12] = table[54] xor 0x5b xor 0x5c, which is
	// table[54] xor 0x07.
	table[12] = (table[122].code xor 0x5c).toChar()
	table[124] = (table[54].code xor 1).toChar()
	table[48] = (table[122].code xor 0x5d).toChar()
	table[105] = (table[48].code xor 1).toChar()
	table[52] = (table[77].code xor 0x42).toChar()
	table[9] = (table[122].code xor 0x5a).toChar()
	table[93] = (table[77].code xor 0x18).toChar()
	table[101] = (table[48].code xor 0x1d).toChar()
	table[126] = (table[77].code xor 0x58).toChar()
	// XOR with 0 copies table[101] unchanged, so these two slots always hold the same character.
	table[71] = (table[101].code xor 0).toChar()
	table[21] = (table[124].code xor 0x1b).toChar()
	table[108] = (table[105].code xor 0x14).toChar()

	// Every constant in this table is at most 0x5d, so each entry differs from table[54] only in
	// its low 7 bits. The upper 9 bits of every entry therefore match the seed's.
	table[7] = (table[12].code xor 6).toChar()
	table[107] = (table[54].code xor 0x1c).toChar()
	table[8] = (table[9].code xor 0x1d).toChar()
	table[73] = (table[36].code xor 0x1e).toChar()
	table[82] = (table[107].code xor 0x39).toChar()
	table[100] = (table[105].code xor 0x17).toChar()
	table[38] = (table[73].code xor 0x17).toChar()
	table[24] = (table[48].code xor 0x11).toChar()
	table[32] = (table[12].code xor 7).toChar()
	table[75] = (table[21].code xor 0x2d).toChar()
	table[18] = (table[9].code xor 0x1b).toChar()
	table[111] = (table[124].code xor 0x15).toChar()
	table[129] = (table[38].code xor 0x50).toChar()
	table[110] = (table[21].code xor 0xc).toChar()

	table[0] = (table[18].code xor 0xc).toChar()
	table[119] = (table[24].code xor 7).toChar()
	table[31] = (table[119].code xor 0x11).toChar()
	table[78] = (table[101].code xor 0xf).toChar()
	table[94] = (table[36].code xor 0x19).toChar()
	table[51] = (table[75].code xor 0x21).toChar()
	table[89] = (table[110].code xor 0xc).toChar()
	table[59] = (table[18].code xor 0x1c).toChar()
	table[104] = (table[54].code xor 0x10).toChar()
	table[69] = (table[93].code xor 0x15).toChar()
	table[115] = (table[54].code xor 0x1b).toChar()
	table[81] = (table[107].code xor 0xc).toChar()

	table[58] = (table[48].code xor 0).toChar()
	table[30] = (table[111].code xor 0).toChar()
	table[41] = (table[18].code xor 1).toChar()
	table[90] = (table[12].code xor 0x1f).toChar()
	table[121] = (table[119].code xor 0xb).toChar()
	table[28] = (table[51].code xor 5).toChar()
	table[19] = (table[73].code xor 3).toChar()
	table[1] = (table[126].code xor 0x5b).toChar()
	table[65] = (table[21].code xor 1).toChar()
	table[67] = (table[48].code xor 0x16).toChar()
	table[117] = (table[12].code xor 0x11).toChar()
	table[23] = (table[105].code xor 0x13).toChar()
	table[17] = (table[41].code xor 0xd).toChar()

	table[3] = (table[108].code xor 0x48).toChar()
	table[39] = (table[73].code xor 3).toChar()
	table[125] = (table[9].code xor 0x4e).toChar()
	table[42] = (table[122].code xor 0x5a).toChar()
	table[61] = (table[108].code xor 5).toChar()
	table[106] = (table[12].code xor 6).toChar()
	table[128] = (table[38].code xor 0x49).toChar()
	table[118] = (table[71].code xor 0x1c).toChar()
	table[13] = (table[107].code xor 0xb).toChar()
	table[57] = (table[111].code xor 4).toChar()
	table[46] = (table[36].code xor 0x1d).toChar()

	table[91] = (table[67].code xor 0).toChar()
	table[55] = (table[110].code xor 0).toChar()
	table[88] = (table[54].code xor 0x31).toChar()
	table[87] = (table[77].code xor 0x44).toChar()
	table[62] = (table[129].code xor 0x5b).toChar()
	table[10] = (table[59].code xor 0xa).toChar()
	table[96] = (table[48].code xor 0x23).toChar()
	table[44] = (table[69].code xor 5).toChar()
	table[49] = (table[23].code xor 0x15).toChar()
	table[70] = (table[82].code xor 0x39).toChar()
	table[83] = (table[57].code xor 4).toChar()

	table[97] = (table[88].code xor 0x25).toChar()
	table[60] = (table[41].code xor 0x3d).toChar()
	table[16] = (table[24].code xor 0x4c).toChar()
	table[116] = (table[89].code xor 0x3c).toChar()
	table[34] = (table[7].code xor 0x11).toChar()
	table[84] = (table[128].code xor 0x42).toChar()
	table[53] = (table[108].code xor 0x35).toChar()
	table[113] = (table[21].code xor 6).toChar()
	table[80] = (table[19].code xor 0xe).toChar()
	table[86] = (table[115].code xor 0x4e).toChar()
	table[103] = (table[38].code xor 0x3a).toChar()
	table[14] = (table[48].code xor 0x10).toChar()
	table[27] = (table[65].code xor 0x40).toChar()
	table[5] = (table[48].code xor 0x16).toChar()
	table[15] = (table[107].code xor 0x13).toChar()
	table[99] = (table[51].code xor 0xe).toChar()

	table[85] = (table[34].code xor 0x11).toChar()
	table[37] = (table[81].code xor 4).toChar()
	table[26] = (table[117].code xor 6).toChar()
	table[11] = (table[19].code xor 0x43).toChar()
	table[76] = (table[67].code xor 4).toChar()
	table[79] = (table[99].code xor 3).toChar()
	table[74] = (table[116].code xor 0x34).toChar()
	table[33] = (table[21].code xor 0x1d).toChar()
	table[109] = (table[108].code xor 0xf).toChar()
	table[92] = (table[0].code xor 0x10).toChar()
	table[47] = (table[39].code xor 8).toChar()
	table[4] = (table[11].code xor 0x54).toChar()
	table[25] = (table[23].code xor 0xd).toChar()
	table[114] = (table[27].code xor 0x41).toChar()

	table[35] = (table[3].code xor 0).toChar()
	table[2] = (table[52].code xor 0x43).toChar()
	table[50] = (table[109].code xor 0).toChar()
	table[98] = (table[81].code xor 0x1c).toChar()
	table[102] = (table[10].code xor 0xd).toChar()
	table[123] = (table[81].code xor 0xe).toChar()
	table[72] = (table[41].code xor 7).toChar()
	table[22] = (table[42].code xor 7).toChar()
	table[95] = (table[5].code xor 6).toChar()
	table[127] = (table[117].code xor 0x53).toChar()
	table[63] = (table[100].code xor 0).toChar()
	table[29] = (table[76].code xor 4).toChar()
	table[64] = (table[105].code xor 0x17).toChar()
	table[43] = (table[85].code xor 0x5a).toChar()
	table[68] = (table[123].code xor 6).toChar()
	table[40] = (table[79].code xor 0xb).toChar()
	table[45] = (table[70].code xor 6).toChar()
	table[6] = (table[113].code xor 7).toChar()
	table[120] = (table[12].code xor 0x17).toChar()
	table[56] = (table[2].code xor 0xe).toChar()
	table[20] = (table[47].code xor 0x15).toChar()
	table[112] = (table[98].code xor 0xd).toChar()
	table[66] = (table[49].code xor 0x26).toChar()

	// The result depends only on the low 16 bits of the key. Flipping a key bit flips that same
	// bit in every entry.
	return table
}


// Builds a character table from the key; each entry is an earlier entry XOR-ed with a constant.
private fun createXorTableB(key: Int): CharArray {
	// The size must exceed the largest index written, 109; writing table[109] into a smaller array
	// would throw.
	val table = CharArray(110)

	// The seed constant has no bits above bit 15. toChar() still drops the key's upper 16 bits, so
	// only key & 0xffff matters.
	table[101] = (0x6f70 xor key).toChar()

	table[23] = (table[101].code xor 0xf).toChar()
	table[74] = (table[101].code xor 7).toChar()
	table[3] = (table[101].code xor 0x40).toChar()

	table[31] = (table[23].code xor 0x15).toChar()
	// XOR with 0 makes table[95] an exact copy of table[101]. The same happens for table[27],
	// table[35], table[57], table[0] and table[45] from their sources.
	table[95] = (table[101].code xor 0).toChar()
	table[11] = (table[95].code xor 0x40).toChar()
	// Worked chain: table[23] = table[101] xor 0x0f, table[31] = table[23] xor 0x15, so table[12]
	// = table[101] xor 0x0f xor 0x15 xor 0x06 = table[101] xor 0x1c.
	table[12] = (table[31].code xor 6).toChar()
	table[27] = (table[3].code xor 0).toChar()
	table[24] = (table[3].code xor 0x4c).toChar()

	table[100] = (table[12].code xor 0x17).toChar()
	table[29] = (table[27].code xor 0x4b).toChar()
	table[60] = (table[100].code xor 0x36).toChar()
	table[51] = (table[23].code xor 2).toChar()
	table[75] = (table[100].code xor 6).toChar()
	table[62] = (table[29].code xor 0x17).toChar()
	table[89] = (table[51].code xor 0xa).toChar()
	table[99] = (table[11].code xor 0x4b).toChar()

	table[43] = (table[12].code xor 0x5c).toChar()
	table[21] = (table[11].code xor 0x41).toChar()
	table[22] = (table[51].code xor 0x10).toChar()
	table[42] = (table[22].code xor 7).toChar()
	// Constants here reach 0x7d but stay below 0x80, so every entry keeps the seed's upper 9 bits.
	table[106] = (table[60].code xor 0x61).toChar()
	table[36] = (table[43].code xor 0x5e).toChar()
	table[37] = (table[29].code xor 4).toChar()
	table[70] = (table[21].code xor 2).toChar()

	table[76] = (table[100].code xor 0x35).toChar()
	table[57] = (table[74].code xor 0).toChar()
	table[26] = (table[24].code xor 7).toChar()
	table[81] = (table[100].code xor 0xb).toChar()
	table[25] = (table[37].code xor 0xd).toChar()
	table[64] = (table[70].code xor 8).toChar()
	table[40] = (table[3].code xor 0x4b).toChar()
	table[16] = (table[25].code xor 0x42).toChar()

	table[1] = (table[95].code xor 1).toChar()
	table[32] = (table[24].code xor 0x17).toChar()
	table[83] = (table[21].code xor 0x2c).toChar()
	table[66] = (table[100].code xor 0x45).toChar()
	table[33] = (table[95].code xor 0x1c).toChar()
	table[28] = (table[74].code xor 0xf).toChar()
	table[71] = (table[60].code xor 0x36).toChar()
	table[85] = (table[57].code xor 0x1b).toChar()

	table[69] = (table[62].code xor 0x1d).toChar()
	table[58] = (table[21].code xor 1).toChar()
	table[73] = (table[99].code xor 0x11).toChar()
	table[20] = (table[89].code xor 0x19).toChar()
	table[13] = (table[73].code xor 0x16).toChar()
	table[55] = (table[57].code xor 0x1b).toChar()
	table[86] = (table[83].code xor 0x37).toChar()
	table[53] = (table[31].code xor 0x23).toChar()

	table[2] = (table[81].code xor 3).toChar()
	table[109] = (table[106].code xor 0x1b).toChar()
	table[65] = (table[23].code xor 0xf).toChar()
	table[61] = (table[85].code xor 0x11).toChar()
	table[98] = (table[53].code xor 0x25).toChar()
	table[94] = (table[62].code xor 0x1d).toChar()
	table[107] = (table[26].code xor 0x53).toChar()
	table[96] = (table[89].code xor 0x3a).toChar()

	table[47] = (table[16].code xor 0x4b).toChar()
	table[34] = (table[37].code xor 4).toChar()
	table[91] = (table[31].code xor 0x15).toChar()
	table[103] = (table[89].code xor 2).toChar()
	table[10] = (table[91].code xor 0x18).toChar()
	table[59] = (table[91].code xor 6).toChar()
	table[87] = (table[106].code xor 0x5b).toChar()
	table[38] = (table[103].code xor 0x12).toChar()

	table[18] = (table[24].code xor 0xd).toChar()
	table[77] = (table[73].code xor 0x15).toChar()
	table[0] = (table[51].code xor 0).toChar()
	table[72] = (table[40].code xor 0x16).toChar()
	table[7] = (table[62].code xor 6).toChar()
	table[46] = (table[62].code xor 0x1f).toChar()
	table[6] = (table[62].code xor 0x1c).toChar()
	table[82] = (table[43].code xor 0x5a).toChar()

	table[35] = (table[3].code xor 0).toChar()
	table[84] = (table[94].code xor 0xa).toChar()
	table[4] = (table[6].code xor 0x14).toChar()
	table[79] = (table[74].code xor 4).toChar()
	table[9] = (table[99].code xor 0x11).toChar()
	table[105] = (table[27].code xor 0x14).toChar()
	table[88] = (table[2].code xor 0xb).toChar()
	table[56] = (table[18].code xor 1).toChar()

	table[48] = (table[24].code xor 0x11).toChar()
	table[30] = (table[58].code xor 0xf).toChar()
	table[93] = (table[38].code xor 0x10).toChar()
	table[97] = (table[25].code xor 0xf).toChar()
	table[67] = (table[89].code xor 0x41).toChar()
	table[49] = (table[10].code xor 0xd).toChar()
	table[19] = (table[64].code xor 8).toChar()
	table[15] = (table[82].code xor 0xe).toChar()

	table[14] = (table[95].code xor 0xd).toChar()
	table[44] = (table[106].code xor 0x56).toChar()
	table[54] = (table[84].code xor 4).toChar()
	table[5] = (table[89].code xor 0xc).toChar()
	table[108] = (table[33].code xor 0x4b).toChar()
	table[8] = (table[15].code xor 0x13).toChar()
	table[68] = (table[13].code xor 0x26).toChar()
	table[41] = (table[32].code xor 0x1b).toChar()

	table[39] = (table[67].code xor 0x45).toChar()
	table[102] = (table[65].code xor 0x40).toChar()
	table[63] = (table[61].code xor 6).toChar()
	table[52] = (table[96].code xor 0x7d).toChar()
	table[80] = (table[24].code xor 7).toChar()
	table[90] = (table[83].code xor 0x20).toChar()
	table[78] = (table[27].code xor 0x57).toChar()
	table[50] = (table[97].code xor 0xa).toChar()

	table[92] = (table[61].code xor 0x17).toChar()
	table[104] = (table[50].code xor 0x1d).toChar()
	table[45] = (table[69].code xor 0).toChar()
	table[17] = (table[47].code xor 6).toChar()

	// Changing a key bit flips the same bit in every entry, as in the other table.
	return table
}
