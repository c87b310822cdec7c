package com.evnorix.rbcz.composable.common.components.amountex

// Each decoder fills a char array from a seed mixed with x, every further char XOR-chained from an earlier one.
private fun decodeXorCharsWide(x: Int): CharArray {
    val chars = CharArray(16 + 28 + 27 + 32)
    // The Int-to-Char conversion keeps only the low 16 bits, so only the low 16 bits of x affect
    // the result. For example, x = 0x00010000 gives the same chars as x = 0.
    chars[3] = (0xffffbd8f.toInt() xor x).toChar()
    chars[33] = (((chars[3].code) xor 0x40)).toChar()
    chars[9] = (((chars[3].code) xor 0x5a)).toChar()
    // XOR links compose. Here chars[35] = chars[3] xor 0x5a xor 0x17 = chars[3] xor 0x4d, so
    // editing the constant on chars[9] also shifts chars[35] and everything read from it.
    chars[35] = (((chars[9].code) xor 0x17)).toChar()
    chars[1] = (((chars[3].code) xor 0x41)).toChar()
    chars[98] = (((chars[9].code) xor 0x4e)).toChar()
    chars[39] = (((chars[33].code) xor 0x01)).toChar()
    chars[78] = (((chars[1].code) xor 0x03)).toChar()
    chars[101] = (((chars[78].code) xor 0x55)).toChar()
    chars[71] = (((chars[9].code) xor 0x20)).toChar()
    chars[57] = (((chars[35].code) xor 0x22)).toChar()
    chars[34] = (((chars[98].code) xor 0x14)).toChar()
    chars[68] = (((chars[78].code) xor 0x39)).toChar()
    chars[12] = (((chars[9].code) xor 0x06)).toChar()
    chars[61] = (((chars[98].code) xor 0x54)).toChar()
    chars[20] = (((chars[61].code) xor 0x1e)).toChar()
    chars[50] = (((chars[35].code) xor 0x0d)).toChar()
    chars[23] = (((chars[78].code) xor 0x0d)).toChar()
    chars[62] = (((chars[98].code) xor 0x4e)).toChar()
    chars[82] = (((chars[62].code) xor 0x26)).toChar()
    chars[80] = (((chars[50].code) xor 0x4e)).toChar()
    chars[81] = (((chars[35].code) xor 0x4b)).toChar()
    chars[102] = (((chars[12].code) xor 0x5b)).toChar()
    chars[30] = (((chars[81].code) xor 0x45)).toChar()
    chars[92] = (((chars[81].code) xor 0x58)).toChar()
    chars[95] = (((chars[61].code) xor 0x40)).toChar()
    chars[46] = (((chars[68].code) xor 0x34)).toChar()
    chars[85] = (((chars[68].code) xor 0x38)).toChar()
    chars[65] = (((chars[102].code) xor 0x59)).toChar()
    chars[47] = (((chars[9].code) xor 0x19)).toChar()
    chars[89] = (((chars[95].code) xor 0x5a)).toChar()
    chars[77] = (((chars[80].code) xor 0x45)).toChar()
    chars[25] = (((chars[101].code) xor 0x55)).toChar()
    chars[24] = (((chars[57].code) xor 0x23)).toChar()
    chars[44] = (((chars[68].code) xor 0x26)).toChar()
    chars[40] = (((chars[44].code) xor 0x1d)).toChar()
    chars[17] = (((chars[85].code) xor 0x0e)).toChar()
    chars[37] = (((chars[82].code) xor 0x3f)).toChar()
    chars[97] = (((chars[61].code) xor 0x1a)).toChar()
    chars[4] = (((chars[9].code) xor 0x0e)).toChar()
    chars[31] = (((chars[97].code) xor 0x19)).toChar()
    chars[43] = (((chars[12].code) xor 0x06)).toChar()
    chars[54] = (((chars[37].code) xor 0x43)).toChar()
    chars[6] = (((chars[54].code) xor 0x40)).toChar()
    chars[45] = (((chars[9].code) xor 0x5a)).toChar()
    // XOR with 0x00 copies the value, so chars[19] always equals chars[37].
    chars[19] = (((chars[37].code) xor 0x00)).toChar()
    chars[29] = (((chars[47].code) xor 0x02)).toChar()
    chars[88] = (((chars[1].code) xor 0x01)).toChar()
    chars[75] = (((chars[61].code) xor 0x28)).toChar()
    chars[74] = (((chars[3].code) xor 0x5a)).toChar()
    chars[8] = (((chars[34].code) xor 0x47)).toChar()
    chars[59] = (((chars[92].code) xor 0x1f)).toChar()
    chars[27] = (((chars[30].code) xor 0x43)).toChar()
    chars[55] = (((chars[78].code) xor 0x3e)).toChar()
    chars[67] = (((chars[85].code) xor 0x19)).toChar()
    chars[90] = (((chars[78].code) xor 0x25)).toChar()
    // Same seed and constant as chars[33], so chars[91] always equals chars[33]. chars[64] below
    // is a third copy.
    chars[91] = (((chars[3].code) xor 0x40)).toChar()
    chars[42] = (((chars[65].code) xor 0x1e)).toChar()
    chars[18] = (((chars[34].code) xor 0x41)).toChar()
    chars[28] = (((chars[9].code) xor 0x17)).toChar()
    chars[86] = (((chars[80].code) xor 0x4f)).toChar()
    chars[58] = (((chars[47].code) xor 0x00)).toChar()
    chars[93] = (((chars[12].code) xor 0x07)).toChar()
    chars[94] = (((chars[88].code) xor 0x1a)).toChar()
    chars[53] = (((chars[24].code) xor 0x1a)).toChar()
    chars[15] = (((chars[35].code) xor 0x19)).toChar()
    chars[41] = (((chars[57].code) xor 0x24)).toChar()
    chars[14] = (((chars[85].code) xor 0x0e)).toChar()
    chars[52] = (((chars[88].code) xor 0x0b)).toChar()
    chars[99] = (((chars[1].code) xor 0x5c)).toChar()
    chars[49] = (((chars[74].code) xor 0x01)).toChar()
    chars[79] = (((chars[19].code) xor 0x09)).toChar()
    chars[73] = (((chars[99].code) xor 0x4b)).toChar()
    chars[21] = (((chars[101].code) xor 0x56)).toChar()
    chars[64] = (((chars[3].code) xor 0x40)).toChar()
    chars[22] = (((chars[92].code) xor 0x03)).toChar()
    chars[5] = (((chars[52].code) xor 0x00)).toChar()
    chars[56] = (((chars[49].code) xor 0x17)).toChar()
    chars[100] = (((chars[52].code) xor 0x52)).toChar()
    chars[51] = (((chars[73].code) xor 0x0c)).toChar()
    chars[2] = (((chars[61].code) xor 0x03)).toChar()
    chars[32] = (((chars[90].code) xor 0x26)).toChar()
    chars[96] = (((chars[54].code) xor 0x45)).toChar()
    chars[16] = (((chars[8].code) xor 0x47)).toChar()
    chars[83] = (((chars[80].code) xor 0x42)).toChar()
    chars[7] = (((chars[30].code) xor 0x19)).toChar()
    chars[60] = (((chars[93].code) xor 0x00)).toChar()
    chars[69] = (((chars[12].code) xor 0x36)).toChar()
    chars[13] = (((chars[4].code) xor 0x18)).toChar()
    chars[76] = (((chars[58].code) xor 0x04)).toChar()
    chars[72] = (((chars[29].code) xor 0x0a)).toChar()
    chars[11] = (((chars[79].code) xor 0x4a)).toChar()
    chars[36] = (((chars[55].code) xor 0x3d)).toChar()
    chars[84] = (((chars[83].code) xor 0x23)).toChar()
    chars[87] = (((chars[74].code) xor 0x01)).toChar()
    chars[70] = (((chars[29].code) xor 0x3c)).toChar()
    chars[48] = (((chars[52].code) xor 0x0a)).toChar()
    chars[63] = (((chars[43].code) xor 0x3d)).toChar()
    chars[0] = (((chars[55].code) xor 0x31)).toChar()
    chars[38] = (((chars[60].code) xor 0x05)).toChar()
    chars[66] = (((chars[77].code) xor 0x10)).toChar()
    chars[26] = (((chars[40].code) xor 0x0b)).toChar()
    chars[10] = (((chars[3].code) xor 0x57)).toChar()
    return chars
}

/**
 * Only three slots. chars[1] comes from the seed, and the other two chain off it.
 */
private fun decodeXorCharsTiny(x: Int): CharArray {
    val chars = CharArray(3)
    chars[1] = (0xffffffc1.toInt() xor x).toChar()
    chars[0] = (((chars[1].code) xor 0x10)).toChar()
    // Composed, chars[2] = chars[1] xor 0x10 xor 0x17 = chars[1] xor 0x07.
    chars[2] = (((chars[0].code) xor 0x17)).toChar()
    return chars
}

/**
 * 13 + 11 = 24 slots, matching the 24 assignments below. chars[23] is the only slot read from x,
 * and chars[20] is the hub most other slots derive from.
 */
private fun decodeXorCharsMedium(x: Int): CharArray {
    val chars = CharArray(13 + 11)
    // The seed constant fits in 16 bits, so the conversion only drops x's upper half.
    chars[23] = (0x7e91 xor x).toChar()
    chars[20] = (((chars[23].code) xor 0x5e)).toChar()
    chars[5] = (((chars[20].code) xor 0x16)).toChar()
    chars[7] = (((chars[23].code) xor 0x49)).toChar()
    chars[15] = (((chars[20].code) xor 0xa)).toChar()
    // Same source and constant as chars[6] further down, so chars[17] and chars[6] are always
    // equal.
    chars[17] = (((chars[20].code) xor 0xd)).toChar()
    chars[16] = (((chars[7].code) xor 0x1b)).toChar()
    chars[9] = (((chars[20].code) xor 0x1b)).toChar()
    chars[0] = (((chars[7].code) xor 0x58)).toChar()
    chars[21] = (((chars[23].code) xor 0x5c)).toChar()
    chars[2] = (((chars[9].code) xor 0x19)).toChar()
    chars[13] = (((chars[9].code) xor 0xb)).toChar()
    chars[6] = (((chars[20].code) xor 0xd)).toChar()
    chars[8] = (((chars[9].code) xor 0x3d)).toChar()
    chars[22] = (((chars[21].code) xor 0xd)).toChar()
    chars[10] = (((chars[20].code) xor 0x13)).toChar()
    chars[18] = (((chars[8].code) xor 0x9)).toChar()
    chars[19] = (((chars[20].code) xor 0xc)).toChar()
    chars[3] = (((chars[23].code) xor 0x50)).toChar()
    chars[14] = (((chars[5].code) xor 0x6)).toChar()
    chars[12] = (((chars[23].code) xor 0x58)).toChar()
    chars[11] = (((chars[10].code) xor 0x2)).toChar()
    chars[4] = (((chars[21].code) xor 0xe)).toChar()
    chars[1] = (((chars[10].code) xor 0x50)).toChar()
    return chars
}

/**
 * 7 + 7 = 14 slots and 14 assignments. chars[6] carries the seed.
 */
private fun decodeXorCharsSmall(x: Int): CharArray {
    val chars = CharArray(7 + 7)
    chars[6] = (0x3654 xor x).toChar()
    chars[5] = (((chars[6].code) xor 0xb)).toChar()
    chars[1] = (((chars[6].code) xor 0x16)).toChar()
    // Reads chars[5], so this line must stay after the one that sets chars[5].
    chars[7] = (((chars[5].code) xor 0x15)).toChar()
    chars[2] = (((chars[6].code) xor 0x11)).toChar()
    chars[0] = (((chars[2].code) xor 0x15)).toChar()
    chars[13] = (((chars[1].code) xor 0x14)).toChar()
    chars[10] = (((chars[5].code) xor 0x1)).toChar()
    chars[3] = (((chars[5].code) xor 0x4)).toChar()
    chars[12] = (((chars[3].code) xor 0x4)).toChar()
    chars[4] = (((chars[7].code) xor 0x14)).toChar()
    chars[8] = (((chars[13].code) xor 0x10)).toChar()
    chars[9] = (((chars[0].code) xor 0x14)).toChar()
    chars[11] = (((chars[5].code) xor 0x1a)).toChar()
    return chars
}

/**
 * Written as a literal 103 rather than a sum, and filled by exactly 103 assignments. chars[28]
 * carries the seed.
 */
private fun decodeXorCharsWideAlt(x: Int): CharArray {
    val chars = CharArray(103)
    chars[28] = (0xffffe718.toInt() xor x).toChar()
    chars[51] = (((chars[28].code) xor 0x17)).toChar()
    chars[90] = (((chars[28].code) xor 0x2a)).toChar()
    chars[55] = (((chars[90].code) xor 0x1b)).toChar()
    chars[86] = (((chars[90].code) xor 0x26)).toChar()
    chars[34] = (((chars[55].code) xor 0x7c)).toChar()
    chars[40] = (((chars[34].code) xor 0x40)).toChar()
    chars[43] = (((chars[90].code) xor 0x3d)).toChar()
    chars[35] = (((chars[90].code) xor 0x2a)).toChar()
    chars[98] = (((chars[55].code) xor 0x68)).toChar()
    chars[16] = (((chars[55].code) xor 0x7c)).toChar()
    chars[53] = (((chars[40].code) xor 0x16)).toChar()
    chars[2] = (((chars[55].code) xor 0x3f)).toChar()
    chars[64] = (((chars[53].code) xor 0x16)).toChar()
    chars[41] = (((chars[90].code) xor 0x2c)).toChar()
    chars[6] = (((chars[41].code) xor 0x0b)).toChar()
    chars[80] = (((chars[86].code) xor 0x4f)).toChar()
    chars[56] = (((chars[28].code) xor 0x01)).toChar()
    chars[71] = (((chars[6].code) xor 0x3a)).toChar()
    chars[5] = (((chars[51].code) xor 0x11)).toChar()
    // chars[11] is a plain copy of chars[16]. Later lines read chars[11], so both must keep the
    // same value.
    chars[11] = (((chars[16].code) xor 0x00)).toChar()
    chars[69] = (((chars[2].code) xor 0x29)).toChar()
    chars[1] = (((chars[86].code) xor 0x00)).toChar()
    chars[23] = (((chars[90].code) xor 0x28)).toChar()
    chars[18] = (((chars[35].code) xor 0x0c)).toChar()
    chars[77] = (((chars[56].code) xor 0x07)).toChar()
    chars[8] = (((chars[5].code) xor 0x0c)).toChar()
    chars[67] = (((chars[6].code) xor 0x1a)).toChar()
    chars[22] = (((chars[80].code) xor 0x53)).toChar()
    chars[32] = (((chars[56].code) xor 0x0d)).toChar()
    chars[33] = (((chars[5].code) xor 0x0b)).toChar()
    chars[91] = (((chars[56].code) xor 0x0c)).toChar()
    chars[17] = (((chars[33].code) xor 0x0d)).toChar()
    chars[99] = (((chars[86].code) xor 0x5d)).toChar()
    chars[58] = (((chars[98].code) xor 0x57)).toChar()
    chars[78] = (((chars[16].code) xor 0x42)).toChar()
    chars[101] = (((chars[43].code) xor 0x47)).toChar()
    chars[92] = (((chars[34].code) xor 0x5e)).toChar()
    chars[93] = (((chars[80].code) xor 0x55)).toChar()
    chars[94] = (((chars[22].code) xor 0x07)).toChar()
    chars[65] = (((chars[11].code) xor 0x5e)).toChar()
    chars[19] = (((chars[8].code) xor 0x04)).toChar()
    chars[10] = (((chars[17].code) xor 0x1a)).toChar()
    chars[47] = (((chars[34].code) xor 0x43)).toChar()
    chars[95] = (((chars[58].code) xor 0x43)).toChar()
    chars[76] = (((chars[34].code) xor 0x47)).toChar()
    chars[48] = (((chars[40].code) xor 0x01)).toChar()
    chars[27] = (((chars[78].code) xor 0x42)).toChar()
    chars[4] = (((chars[10].code) xor 0x03)).toChar()
    chars[50] = (((chars[69].code) xor 0x2a)).toChar()
    chars[57] = (((chars[98].code) xor 0x7b)).toChar()
    chars[82] = (((chars[93].code) xor 0x27)).toChar()
    chars[59] = (((chars[11].code) xor 0x41)).toChar()
    chars[61] = (((chars[71].code) xor 0x3a)).toChar()
    chars[31] = (((chars[35].code) xor 0x0e)).toChar()
    chars[37] = (((chars[1].code) xor 0x02)).toChar()
    chars[83] = (((chars[22].code) xor 0x11)).toChar()
    chars[84] = (((chars[56].code) xor 0x23)).toChar()
    chars[52] = (((chars[69].code) xor 0x21)).toChar()
    chars[79] = (((chars[67].code) xor 0x10)).toChar()
    chars[63] = (((chars[11].code) xor 0x67)).toChar()
    chars[89] = (((chars[2].code) xor 0x19)).toChar()
    chars[24] = (((chars[48].code) xor 0x0d)).toChar()
    chars[72] = (((chars[4].code) xor 0x1f)).toChar()
    chars[9] = (((chars[1].code) xor 0x1b)).toChar()
    chars[21] = (((chars[17].code) xor 0x0c)).toChar()
    chars[20] = (((chars[5].code) xor 0x15)).toChar()
    chars[26] = (((chars[76].code) xor 0x0c)).toChar()
    chars[96] = (((chars[10].code) xor 0x12)).toChar()
    chars[38] = (((chars[47].code) xor 0x1d)).toChar()
    chars[54] = (((chars[50].code) xor 0x40)).toChar()
    chars[0] = (((chars[48].code) xor 0x0c)).toChar()
    chars[62] = (((chars[22].code) xor 0x07)).toChar()
    chars[7] = (((chars[67].code) xor 0x00)).toChar()
    chars[13] = (((chars[27].code) xor 0x4c)).toChar()
    chars[73] = (((chars[26].code) xor 0x1d)).toChar()
    chars[12] = (((chars[26].code) xor 0x17)).toChar()
    chars[42] = (((chars[59].code) xor 0x01)).toChar()
    chars[29] = (((chars[82].code) xor 0x3d)).toChar()
    chars[102] = (((chars[93].code) xor 0x5c)).toChar()
    chars[30] = (((chars[48].code) xor 0x02)).toChar()
    chars[75] = (((chars[8].code) xor 0x2f)).toChar()
    chars[15] = (((chars[89].code) xor 0x0e)).toChar()
    chars[100] = (((chars[91].code) xor 0x59)).toChar()
    chars[49] = (((chars[7].code) xor 0x01)).toChar()
    chars[74] = (((chars[69].code) xor 0x30)).toChar()
    chars[60] = (((chars[24].code) xor 0x17)).toChar()
    chars[88] = (((chars[35].code) xor 0x0d)).toChar()
    chars[36] = (((chars[94].code) xor 0x1b)).toChar()
    // chars[3] copies chars[27], chars[39] copies chars[1], and chars[1] itself copies chars[86].
    // One change upstream moves all of them.
    chars[3] = (((chars[27].code) xor 0x00)).toChar()
    chars[39] = (((chars[1].code) xor 0x00)).toChar()
    chars[45] = (((chars[2].code) xor 0x43)).toChar()
    chars[87] = (((chars[31].code) xor 0x18)).toChar()
    chars[68] = (((chars[12].code) xor 0x27)).toChar()
    chars[85] = (((chars[18].code) xor 0x02)).toChar()
    chars[97] = (((chars[37].code) xor 0x19)).toChar()
    chars[44] = (((chars[26].code) xor 0x16)).toChar()
    chars[70] = (((chars[53].code) xor 0x2b)).toChar()
    chars[66] = (((chars[85].code) xor 0x18)).toChar()
    chars[25] = (((chars[101].code) xor 0x5f)).toChar()
    chars[81] = (((chars[37].code) xor 0x45)).toChar()
    chars[46] = (((chars[53].code) xor 0x19)).toChar()
    chars[14] = (((chars[64].code) xor 0x0d)).toChar()
    return chars
}

/**
 * 10 + 1 = 11 slots, with chars[1] as the seed slot. The last line reads chars[10], so it must
 * stay after chars[10] is set.
 */
private fun decodeXorCharsShort(x: Int): CharArray {
    val chars = CharArray(10 + 1)
    chars[1] = (0xffffe018.toInt() xor x).toChar()
    chars[6] = (((chars[1].code) xor 0x38)).toChar()
    chars[0] = (((chars[6].code) xor 0x34)).toChar()
    chars[7] = (((chars[6].code) xor 0x3b)).toChar()
    chars[8] = (((chars[7].code) xor 0x7)).toChar()
    chars[3] = (((chars[0].code) xor 0x14)).toChar()
    chars[2] = (((chars[0].code) xor 0xe)).toChar()
    chars[5] = (((chars[8].code) xor 0x1d)).toChar()
    chars[10] = (((chars[2].code) xor 0x1c)).toChar()
    chars[9] = (((chars[6].code) xor 0x21)).toChar()
    chars[4] = (((chars[10].code) xor 0x1d)).toChar()
    return chars
}

/**
 * 14 slots, all chained from chars[0], which is the only one read from x.
 */
private fun decodeXorCharsNarrow(x: Int): CharArray {
    val chars = CharArray(14)
    chars[0] = (0xfffffa8a.toInt() xor x).toChar()
    chars[2] = (((chars[0].code) xor 0x4d)).toChar()
    chars[1] = (((chars[2].code) xor 0x41)).toChar()
    chars[12] = (((chars[1].code) xor 0x4c)).toChar()
    chars[6] = (((chars[0].code) xor 0x42)).toChar()
    chars[7] = (((chars[0].code) xor 0x58)).toChar()
    chars[13] = (((chars[12].code) xor 0x51)).toChar()
    chars[11] = (((chars[0].code) xor 0x4d)).toChar()
    chars[10] = (((chars[6].code) xor 0xd)).toChar()
    chars[5] = (((chars[0].code) xor 0x59)).toChar()
    chars[4] = (((chars[7].code) xor 0x1b)).toChar()
    chars[3] = (((chars[6].code) xor 0x3)).toChar()
    chars[8] = (((chars[2].code) xor 0x2d)).toChar()
    chars[9] = (((chars[3].code) xor 0x2)).toChar()
    return chars
}

/**
 * Returns a new zero-length array whatever x is. Callers joining the result get no characters.
 */
private fun decodeXorCharsEmpty(x: Int): CharArray {
    return CharArray(0)
}

/**
 * 34 slots and 34 assignments, all rooted at chars[29].
 */
private fun decodeXorCharsLong(x: Int): CharArray {
    val chars = CharArray(34)
    chars[29] = (0x16d8 xor x).toChar()
    chars[0] = (((chars[29].code) xor 0x3d)).toChar()
    chars[15] = (((chars[0].code) xor 0x01)).toChar()
    // chars[32] below applies the same 0x27 to the same source, so chars[12] and chars[32] are
    // always equal.
    chars[12] = (((chars[15].code) xor 0x27)).toChar()
    chars[27] = (((chars[29].code) xor 0x0e)).toChar()
    chars[18] = (((chars[12].code) xor 0x0c)).toChar()
    chars[28] = (((chars[29].code) xor 0x02)).toChar()
    chars[32] = (((chars[15].code) xor 0x27)).toChar()
    chars[8] = (((chars[15].code) xor 0x1a)).toChar()
    chars[4] = (((chars[27].code) xor 0x0e)).toChar()
    chars[22] = (((chars[8].code) xor 0x2c)).toChar()
    chars[23] = (((chars[32].code) xor 0x18)).toChar()
    chars[16] = (((chars[15].code) xor 0x07)).toChar()
    chars[25] = (((chars[22].code) xor 0x49)).toChar()
    chars[21] = (((chars[22].code) xor 0x0c)).toChar()
    chars[26] = (((chars[29].code) xor 0x4f)).toChar()
    chars[20] = (((chars[32].code) xor 0x32)).toChar()
    chars[5] = (((chars[32].code) xor 0x01)).toChar()
    chars[19] = (((chars[21].code) xor 0x1d)).toChar()
    chars[1] = (((chars[15].code) xor 0x31)).toChar()
    chars[14] = (((chars[1].code) xor 0x26)).toChar()
    chars[6] = (((chars[26].code) xor 0x4e)).toChar()
    chars[31] = (((chars[1].code) xor 0x0c)).toChar()
    chars[24] = (((chars[31].code) xor 0x0a)).toChar()
    chars[2] = (((chars[6].code) xor 0x2f)).toChar()
    chars[7] = (((chars[23].code) xor 0x18)).toChar()
    chars[11] = (((chars[0].code) xor 0x27)).toChar()
    chars[3] = (((chars[16].code) xor 0x39)).toChar()
    chars[9] = (((chars[2].code) xor 0x2f)).toChar()
    chars[10] = (((chars[22].code) xor 0x15)).toChar()
    chars[30] = (((chars[27].code) xor 0x14)).toChar()
    chars[17] = (((chars[0].code) xor 0x37)).toChar()
    chars[13] = (((chars[17].code) xor 0x30)).toChar()
    chars[33] = (((chars[16].code) xor 0x69)).toChar()
    return chars
}

/**
 * 7 + 7 = 14 slots and 14 assignments, rooted at chars[1].
 */
private fun decodeXorCharsBrief(x: Int): CharArray {
    val chars = CharArray(7 + 7)
    chars[1] = (0x37b2 xor x).toChar()
    chars[4] = (((chars[1].code) xor 0x4f)).toChar()
    chars[7] = (((chars[1].code) xor 0x54)).toChar()
    // Identical to the chars[7] line, so chars[7] and chars[12] always hold the same char.
    chars[12] = (((chars[1].code) xor 0x54)).toChar()
    chars[2] = (((chars[1].code) xor 0x41)).toChar()
    chars[8] = (((chars[4].code) xor 0x26)).toChar()
    chars[0] = (((chars[4].code) xor 0x43)).toChar()
    chars[5] = (((chars[2].code) xor 0x14)).toChar()
    chars[3] = (((chars[0].code) xor 0x41)).toChar()
    // Reads chars[8], which is itself derived from chars[4]. Order here is chars[1] before
    // chars[4] before chars[8] before chars[13], then chars[9].
    chars[13] = (((chars[8].code) xor 0x74)).toChar()
    chars[10] = (((chars[2].code) xor 0x11)).toChar()
    chars[9] = (((chars[13].code) xor 0x53)).toChar()
    chars[6] = (((chars[5].code) xor 0x1b)).toChar()
    chars[11] = (((chars[1].code) xor 0x55)).toChar()
    return chars
}
