package com.evnorix.rbcz.composable.common.components

// Each table below is rebuilt from a single key: one entry is seeded from the key,
// every other entry is derived from an earlier one by a fixed XOR step.

private fun xorDecodeLargeTableA(key: Int): CharArray {
    val data = CharArray(88)
    // toChar() keeps only the low 16 bits of the Int, so two keys that differ only above bit 15
    // rebuild the same table. A wrong key raises no error; every entry just comes out shifted by
    // the same XOR mask.
    data[6] = (-12190 xor key).toChar()
    // Each entry equals the seed XOR a fixed constant along its chain. For example, data[69] is
    // data[54] xor 37, which is data[6] xor (2 xor 37), that is data[6] xor 39.
    data[54] = (data[6].code xor 2).toChar()
    data[77] = (data[6].code xor 7).toChar()
    data[85] = (data[6].code xor 87).toChar()
    data[17] = (data[6].code xor 13).toChar()
    data[53] = (data[85].code xor 85).toChar()
    data[69] = (data[54].code xor 37).toChar()
    data[19] = (data[85].code xor 84).toChar()
    data[51] = (data[69].code xor 25).toChar()
    data[13] = (data[6].code xor 12).toChar()
    data[28] = (data[69].code xor 42).toChar()
    data[55] = (data[17].code xor 47).toChar()
    // XOR with 0 copies the value, so data[65] always equals data[55].
    data[65] = (data[55].code xor 0).toChar()
    data[7] = (data[69].code xor 61).toChar()
    data[59] = (data[51].code xor 25).toChar()
    // This is a plain copy, so data[48] always equals data[13].
    data[48] = (data[13].code xor 0).toChar()
    data[49] = (data[85].code xor 92).toChar()
    data[27] = (data[48].code xor 76).toChar()
    data[38] = (data[27].code xor 94).toChar()
    data[84] = (data[27].code xor 29).toChar()
    data[14] = (data[7].code xor 23).toChar()
    data[50] = (data[19].code xor 1).toChar()
    data[16] = (data[6].code xor 64).toChar()
    data[83] = (data[85].code xor 3).toChar()
    data[78] = (data[28].code xor 12).toChar()
    data[41] = (data[78].code xor 10).toChar()
    data[62] = (data[50].code xor 1).toChar()
    data[76] = (data[83].code xor 78).toChar()
    data[71] = (data[19].code xor 8).toChar()
    data[79] = (data[78].code xor 1).toChar()
    data[37] = (data[59].code xor 36).toChar()
    data[47] = (data[51].code xor 49).toChar()
    data[46] = (data[51].code xor 28).toChar()
    data[30] = (data[17].code xor 14).toChar()
    data[26] = (data[76].code xor 17).toChar()
    data[44] = (data[48].code xor 17).toChar()
    data[33] = (data[27].code xor 64).toChar()
    data[21] = (data[59].code xor 38).toChar()
    data[72] = (data[59].code xor 36).toChar()
    data[74] = (data[76].code xor 17).toChar()
    data[1] = (data[54].code xor 3).toChar()
    data[82] = (data[28].code xor 23).toChar()
    data[87] = (data[26].code xor 76).toChar()
    data[80] = (data[55].code xor 98).toChar()
    data[22] = (data[21].code xor 28).toChar()
    data[64] = (data[71].code xor 77).toChar()
    data[0] = (data[62].code xor 14).toChar()
    data[60] = (data[13].code xor 22).toChar()
    data[10] = (data[0].code xor 26).toChar()
    data[29] = (data[82].code xor 27).toChar()
    data[3] = (data[59].code xor 103).toChar()
    data[25] = (data[82].code xor 24).toChar()
    data[66] = (data[7].code xor 29).toChar()
    data[40] = (data[78].code xor 1).toChar()
    data[4] = (data[66].code xor 19).toChar()
    data[23] = (data[87].code xor 72).toChar()
    data[35] = (data[85].code xor 90).toChar()
    data[67] = (data[3].code xor 93).toChar()
    data[61] = (data[29].code xor 10).toChar()
    data[34] = (data[77].code xor 71).toChar()
    data[68] = (data[26].code xor 17).toChar()
    data[11] = (data[55].code xor 98).toChar()
    data[81] = (data[3].code xor 69).toChar()
    data[70] = (data[16].code xor 90).toChar()
    data[86] = (data[64].code xor 26).toChar()
    data[57] = (data[16].code xor 93).toChar()
    data[45] = (data[1].code xor 65).toChar()
    data[73] = (data[17].code xor 48).toChar()
    data[39] = (data[4].code xor 21).toChar()
    data[43] = (data[46].code xor 56).toChar()
    data[75] = (data[81].code xor 8).toChar()
    data[36] = (data[38].code xor 31).toChar()
    data[32] = (data[73].code xor 60).toChar()
    // This is a plain copy, so data[9] always equals data[82].
    data[9] = (data[82].code xor 0).toChar()
    data[12] = (data[23].code xor 19).toChar()
    data[31] = (data[46].code xor 33).toChar()
    data[24] = (data[59].code xor 43).toChar()
    data[5] = (data[84].code xor 86).toChar()
    data[52] = (data[57].code xor 26).toChar()
    data[18] = (data[24].code xor 13).toChar()
    data[63] = (data[11].code xor 14).toChar()
    data[42] = (data[16].code xor 64).toChar()
    data[8] = (data[55].code xor 37).toChar()
    data[58] = (data[64].code xor 92).toChar()
    data[56] = (data[7].code xor 29).toChar()
    data[20] = (data[43].code xor 4).toChar()
    data[15] = (data[83].code xor 64).toChar()
    data[2] = (data[49].code xor 8).toChar()
    return data
}

/**
 * The key is unused and the result is always a new empty array.
 */
private fun xorDecodeEmptyTable(key: Int): CharArray {
    return CharArray(0)
}

private fun xorDecodeLongTable(key: Int): CharArray {
    val data = CharArray(99)

    // 0x3C49 xor key is cut to 16 bits by toChar(), so only the low 16 bits of key reach the
    // table.
    data[47] = (0x3C49 xor key).toChar()
    data[20] = (data[47].code xor 0x11).toChar()
    data[62] = (data[20].code xor 0x13).toChar()
    data[26] = (data[47].code xor 0x04).toChar()
    data[12] = (data[20].code xor 0x02).toChar()
    data[22] = (data[20].code xor 0x03).toChar()
    data[79] = (data[20].code xor 0x04).toChar()
    data[89] = (data[62].code xor 0x0c).toChar()
    data[7]  = (data[12].code xor 0x06).toChar()
    data[68] = (data[89].code xor 0x1c).toChar()
    data[70] = (data[47].code xor 0x28).toChar()
    data[88] = (data[68].code xor 0x1a).toChar()
    data[16] = (data[88].code xor 0x47).toChar()
    data[92] = (data[88].code xor 0x02).toChar()
    data[49] = (data[12].code xor 0x17).toChar()
    data[58] = (data[47].code xor 0x15).toChar()
    data[66] = (data[70].code xor 0x05).toChar()
    data[59] = (data[16].code xor 0x46).toChar()
    data[42] = (data[22].code xor 0x1d).toChar()
    data[95] = (data[88].code xor 0x5b).toChar()
    // This reads data[95], so it has to stay below the line that writes data[95].
    data[18] = (data[95].code xor 0x5d).toChar()
    data[80] = (data[79].code xor 0x3d).toChar()
    data[90] = (data[59].code xor 0x06).toChar()
    data[98] = (data[49].code xor 0x4c).toChar()
    data[81] = (data[88].code xor 0x1d).toChar()
    data[21] = (data[79].code xor 0x1b).toChar()
    data[31] = (data[89].code xor 0x02).toChar()
    data[28] = (data[89].code xor 0x0c).toChar()
    data[0]  = (data[58].code xor 0x17).toChar()
    data[97] = (data[62].code xor 0x54).toChar()
    data[72] = (data[47].code xor 0x04).toChar()
    data[30] = (data[20].code xor 0x1d).toChar()
    data[6]  = (data[79].code xor 0x1a).toChar()
    data[41] = (data[16].code xor 0x4b).toChar()
    data[51] = (data[95].code xor 0x64).toChar()
    data[4]  = (data[6].code xor 0x14).toChar()
    data[75] = (data[70].code xor 0x61).toChar()
    data[44] = (data[70].code xor 0x3a).toChar()
    data[38] = (data[42].code xor 0x1e).toChar()
    data[53] = (data[90].code xor 0x02).toChar()
    data[86] = (data[30].code xor 0x0e).toChar()
    data[17] = (data[70].code xor 0x2a).toChar()
    data[13] = (data[70].code xor 0x2b).toChar()
    data[57] = (data[92].code xor 0x02).toChar()
    data[8]  = (data[4].code xor 0x13).toChar()
    data[10] = (data[12].code xor 0x0b).toChar()
    // XOR with 0 makes data[19] a copy of data[31]. In the same way, data[43] copies data[7] and
    // data[35] copies data[28].
    data[19] = (data[31].code xor 0x00).toChar()
    data[32] = (data[10].code xor 0x16).toChar()
    data[52] = (data[57].code xor 0x08).toChar()
    data[3]  = (data[75].code xor 0x06).toChar()
    data[25] = (data[44].code xor 0x1f).toChar()
    data[60] = (data[47].code xor 0x31).toChar()
    data[5]  = (data[70].code xor 0x2c).toChar()
    data[43] = (data[7].code xor 0x00).toChar()
    data[74] = (data[20].code xor 0x50).toChar()
    data[2]  = (data[68].code xor 0x1e).toChar()
    data[24] = (data[26].code xor 0x07).toChar()
    data[27] = (data[47].code xor 0x4f).toChar()
    data[50] = (data[17].code xor 0x0f).toChar()
    data[9]  = (data[47].code xor 0x15).toChar()
    data[35] = (data[28].code xor 0x00).toChar()
    data[91] = (data[51].code xor 0x78).toChar()
    data[34] = (data[86].code xor 0x4d).toChar()
    data[48] = (data[86].code xor 0x01).toChar()
    data[76] = (data[20].code xor 0x3c).toChar()
    data[11] = (data[57].code xor 0x47).toChar()
    data[87] = (data[0].code xor 0x17).toChar()
    data[78] = (data[19].code xor 0x1e).toChar()
    data[96] = (data[6].code xor 0x59).toChar()
    data[82] = (data[28].code xor 0x06).toChar()
    data[54] = (data[35].code xor 0x16).toChar()
    data[65] = (data[59].code xor 0x1a).toChar()
    data[14] = (data[54].code xor 0x16).toChar()
    data[61] = (data[75].code xor 0x41).toChar()
    data[40] = (data[13].code xor 0x0c).toChar()
    data[36] = (data[68].code xor 0x1c).toChar()
    data[23] = (data[44].code xor 0x12).toChar()
    data[71] = (data[66].code xor 0x38).toChar()
    data[37] = (data[3].code xor 0x43).toChar()
    data[15] = (data[54].code xor 0x0f).toChar()
    data[1]  = (data[8].code xor 0x06).toChar()
    data[63] = (data[78].code xor 0x18).toChar()
    data[84] = (data[72].code xor 0x36).toChar()
    data[56] = (data[36].code xor 0x38).toChar()
    data[39] = (data[98].code xor 0x46).toChar()
    data[45] = (data[4].code xor 0x54).toChar()
    data[67] = (data[90].code xor 0x07).toChar()
    data[33] = (data[4].code xor 0x14).toChar()
    data[69] = (data[16].code xor 0x5a).toChar()
    data[85] = (data[50].code xor 0x09).toChar()
    data[94] = (data[11].code xor 0x14).toChar()
    data[64] = (data[17].code xor 0x06).toChar()
    data[83] = (data[54].code xor 0x18).toChar()
    data[73] = (data[81].code xor 0x19).toChar()
    data[46] = (data[5].code xor 0x29).toChar()
    data[77] = (data[5].code xor 0x0c).toChar()
    data[55] = (data[37].code xor 0x08).toChar()
    data[29] = (data[75].code xor 0x47).toChar()
    data[93] = (data[64].code xor 0x11).toChar()

    return data
}

private fun xorDecodeShortTableA(key: Int): CharArray {
    // This table has 10 entries seeded at index 6, and every other entry is reached from it by XOR
    // steps.
    val data = CharArray(10)

    data[6] = (-25263 xor key).toChar()
    data[9] = (data[6].code xor 0x0d).toChar()
    data[0] = (data[6].code xor 0x35).toChar()
    data[3] = (data[0].code xor 0x20).toChar()
    data[1] = (data[6].code xor 0x04).toChar()
    data[7] = (data[9].code xor 0x0e).toChar()
    // This is a plain copy, so data[5] always equals data[9].
    data[5] = (data[9].code xor 0x00).toChar()
    data[4] = (data[3].code xor 0x54).toChar()
    data[8] = (data[5].code xor 0x09).toChar()
    data[2] = (data[4].code xor 0x58).toChar()

    return data
}

private fun xorDecodeShortTableB(key: Int): CharArray {
    // This table has 11 entries seeded at index 3.
    val data = CharArray(11)

    data[3]  = (-18075 xor key).toChar()
    data[4]  = (data[3].code  xor 0x1b).toChar()
    data[6]  = (data[3].code  xor 0x54).toChar()
    data[8]  = (data[4].code  xor 0x0a).toChar()
    data[2]  = (data[8].code  xor 0x11).toChar()
    data[0]  = (data[4].code  xor 0x2d).toChar()
    data[9]  = (data[4].code  xor 0x17).toChar()
    data[5]  = (data[4].code  xor 0x01).toChar()
    data[7]  = (data[6].code  xor 0x54).toChar()
    data[1]  = (data[2].code  xor 0x01).toChar()
    // This is a plain copy, so data[10] always equals data[3].
    data[10] = (data[3].code  xor 0x00).toChar()

    return data
}

private fun xorDecodeShortTableC(key: Int): CharArray {
    // This table has 9 entries seeded at index 6. Each line reads only entries written above it.
    val data = CharArray(9)

    data[6] = (-20872 xor key).toChar()
    data[8] = (data[6].code xor 0x11).toChar()
    data[1] = (data[8].code xor 0x15).toChar()
    data[2] = (data[6].code xor 0x09).toChar()
    data[5] = (data[2].code xor 0x38).toChar()
    data[4] = (data[1].code xor 0x04).toChar()
    data[0] = (data[1].code xor 0x17).toChar()
    data[7] = (data[6].code xor 0x1d).toChar()
    data[3] = (data[4].code xor 0x10).toChar()

    return data
}

private fun xorDecodeShortTableD(key: Int): CharArray {
    // This table has 9 entries seeded at index 1.
    val data = CharArray(9)

    data[1] = (30068 xor key).toChar()
    // data[8] and data[5] both come from data[1] xor 0x1d, so they always hold the same char.
    data[8] = (data[1].code xor 0x1d).toChar()
    data[6] = (data[8].code xor 0x11).toChar()
    data[7] = (data[6].code xor 0x1d).toChar()
    data[4] = (data[1].code xor 0x49).toChar()
    data[3] = (data[4].code xor 0x4c).toChar()
    data[5] = (data[1].code xor 0x1d).toChar()
    data[0] = (data[1].code xor 0x39).toChar()
    data[2] = (data[1].code xor 0x05).toChar()

    return data
}

private fun xorDecodeShortTableE(key: Int): CharArray {
    // This table has 9 entries seeded at index 8.
    val data = CharArray(9)

    data[8] = (22313 xor key).toChar()
    // data[0] is data[8] xor 0x38, and data[5] is data[0] xor 0x38 again, so data[5] always equals
    // data[8].
    data[0] = (data[8].code xor 0x38).toChar()
    data[3] = (data[0].code xor 0x27).toChar()
    data[2] = (data[3].code xor 0x05).toChar()
    data[1] = (data[2].code xor 0x07).toChar()
    data[4] = (data[3].code xor 0x4b).toChar()
    data[5] = (data[0].code xor 0x38).toChar()
    data[7] = (data[3].code xor 0x13).toChar()
    data[6] = (data[2].code xor 0x0b).toChar()

    return data
}

private fun xorDecodeMidTable(key: Int): CharArray {
    // This table has 18 entries seeded at index 1. 113 xor key is truncated to 16 bits like the
    // other seeds.
    val data = CharArray(18)

    data[1]  = (113 xor key).toChar()
    data[6]  = (data[1].code  xor 0x12).toChar()
    data[14] = (data[1].code  xor 0x15).toChar()
    data[0]  = (data[14].code xor 0x38).toChar()
    data[8]  = (data[0].code  xor 0x2d).toChar()
    data[13] = (data[14].code xor 0x01).toChar()
    data[15] = (data[6].code  xor 0x07).toChar()
    data[3]  = (data[14].code xor 0x11).toChar()
    // data[10] and data[9] both come from data[14] xor 0x18, so they always hold the same char.
    data[10] = (data[14].code xor 0x18).toChar()
    data[11] = (data[0].code  xor 0x6c).toChar()
    data[12] = (data[14].code xor 0x16).toChar()
    data[9]  = (data[14].code xor 0x18).toChar()
    data[5]  = (data[10].code xor 0x4c).toChar()
    data[17] = (data[0].code  xor 0x22).toChar()
    data[2]  = (data[15].code xor 0x16).toChar()
    data[16] = (data[3].code  xor 0x0a).toChar()
    data[4]  = (data[17].code xor 0x02).toChar()
    data[7]  = (data[14].code xor 0x19).toChar()

    return data
}

private fun xorDecodeLargeTableB(key: Int): CharArray {
    // This table has 95 entries seeded at index 23. The rule is the same: each step must come
    // after the step that writes its source.
    val data = CharArray(95)

    data[23] = (24791 xor key).toChar()
    data[19] = (data[23].code xor 0x0c).toChar()
    data[11] = (data[19].code xor 0x43).toChar()
    data[42] = (data[23].code xor 0x0f).toChar()
    data[7]  = (data[23].code xor 0x15).toChar()
    data[38] = (data[19].code xor 0x1d).toChar()
    data[5]  = (data[7].code  xor 0x11).toChar()
    data[43] = (data[42].code xor 0x1a).toChar()
    data[88] = (data[7].code  xor 0x1f).toChar()
    data[24] = (data[7].code  xor 0x16).toChar()
    data[93] = (data[88].code xor 0x53).toChar()
    data[87] = (data[24].code xor 0x4c).toChar()
    data[84] = (data[38].code xor 0x19).toChar()
    data[2]  = (data[88].code xor 0x06).toChar()
    // data[59], data[65] and data[75] are all data[38] xor 0x04, so these three entries always
    // match.
    data[59] = (data[38].code xor 0x04).toChar()
    data[56] = (data[43].code xor 0x36).toChar()
    data[48] = (data[88].code xor 0x09).toChar()
    data[65] = (data[38].code xor 0x04).toChar()
    data[67] = (data[11].code xor 0x5a).toChar()
    data[50] = (data[93].code xor 0x54).toChar()
    data[39] = (data[84].code xor 0x06).toChar()
    data[3]  = (data[23].code xor 0x4f).toChar()
    data[57] = (data[67].code xor 0x01).toChar()
    data[89] = (data[42].code xor 0x1a).toChar()
    data[66] = (data[24].code xor 0x2b).toChar()
    data[1]  = (data[66].code xor 0x26).toChar()
    data[51] = (data[93].code xor 0x6b).toChar()
    data[20] = (data[23].code xor 0x11).toChar()
    data[14] = (data[59].code xor 0x17).toChar()
    data[25] = (data[43].code xor 0x18).toChar()
    data[17] = (data[23].code xor 0x02).toChar()
    data[81] = (data[56].code xor 0x27).toChar()
    data[72] = (data[2].code  xor 0x21).toChar()
    data[9]  = (data[25].code xor 0x18).toChar()
    data[46] = (data[20].code xor 0x3c).toChar()
    data[68] = (data[88].code xor 0x0e).toChar()
    data[28] = (data[68].code xor 0x06).toChar()
    data[45] = (data[51].code xor 0x7d).toChar()
    data[33] = (data[39].code xor 0x01).toChar()
    data[73] = (data[81].code xor 0x0c).toChar()
    data[94] = (data[59].code xor 0x5d).toChar()
    data[22] = (data[50].code xor 0x1f).toChar()
    // data[77] and data[83] both copy data[89].
    data[77] = (data[89].code xor 0x00).toChar()
    data[52] = (data[67].code xor 0x19).toChar()
    data[29] = (data[87].code xor 0x41).toChar()
    data[64] = (data[94].code xor 0x5a).toChar()
    data[36] = (data[72].code xor 0x23).toChar()
    data[4]  = (data[20].code xor 0x0a).toChar()
    data[0]  = (data[93].code xor 0x5b).toChar()
    data[18] = (data[52].code xor 0x02).toChar()
    data[15] = (data[68].code xor 0x1f).toChar()
    // XOR with 0 copies, so data[69] equals data[19]. Other copies in this table: data[58] from
    // data[9], data[30] from data[79], data[31] from data[37], data[60] from data[36], data[26]
    // from data[78] and data[6] from data[86].
    data[69] = (data[19].code xor 0x00).toChar()
    data[85] = (data[48].code xor 0x0d).toChar()
    data[27] = (data[38].code xor 0x5e).toChar()
    data[41] = (data[33].code xor 0x0b).toChar()
    data[86] = (data[56].code xor 0x2c).toChar()
    data[92] = (data[52].code xor 0x5f).toChar()
    data[34] = (data[41].code xor 0x4b).toChar()
    data[32] = (data[24].code xor 0x0d).toChar()
    data[21] = (data[5].code  xor 0x0a).toChar()
    data[40] = (data[85].code xor 0x01).toChar()
    data[71] = (data[43].code xor 0x5c).toChar()
    data[54] = (data[28].code xor 0x0f).toChar()
    data[80] = (data[3].code  xor 0x7d).toChar()
    data[13] = (data[25].code xor 0x0e).toChar()
    data[70] = (data[42].code xor 0x4e).toChar()
    data[55] = (data[41].code xor 0x09).toChar()
    data[10] = (data[67].code xor 0x0d).toChar()
    data[76] = (data[55].code xor 0x25).toChar()
    data[44] = (data[10].code xor 0x0a).toChar()
    // data[37] is data[23] xor 0x0c, the same step that gives data[19], so data[37], data[19] and
    // data[69] always match.
    data[37] = (data[23].code xor 0x0c).toChar()
    data[79] = (data[92].code xor 0x5f).toChar()
    data[75] = (data[38].code xor 0x04).toChar()
    data[49] = (data[94].code xor 0x4c).toChar()
    data[82] = (data[20].code xor 0x13).toChar()
    data[12] = (data[27].code xor 0x5c).toChar()
    data[58] = (data[9].code  xor 0x00).toChar()
    data[8]  = (data[37].code xor 0x04).toChar()
    data[30] = (data[79].code xor 0x00).toChar()
    data[16] = (data[69].code xor 0x43).toChar()
    data[61] = (data[34].code xor 0x40).toChar()
    data[31] = (data[37].code xor 0x00).toChar()
    data[60] = (data[36].code xor 0x00).toChar()
    data[78] = (data[10].code xor 0x1c).toChar()
    data[91] = (data[31].code xor 0x5e).toChar()
    data[83] = (data[89].code xor 0x00).toChar()
    data[53] = (data[48].code xor 0x03).toChar()
    data[62] = (data[91].code xor 0x7f).toChar()
    data[47] = (data[56].code xor 0x23).toChar()
    data[35] = (data[15].code xor 0x19).toChar()
    data[90] = (data[49].code xor 0x5f).toChar()
    data[74] = (data[49].code xor 0x16).toChar()
    data[63] = (data[39].code xor 0x06).toChar()
    data[26] = (data[78].code xor 0x00).toChar()
    data[6]  = (data[86].code xor 0x00).toChar()

    return data
}
