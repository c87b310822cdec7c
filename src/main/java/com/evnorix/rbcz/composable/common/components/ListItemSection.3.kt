package com.evnorix.rbcz.composable.common.components

/**
 * Private to this file and must be assigned before its first read; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
private lateinit var sectionItems: List<SectionListItemData>

/**
 * Builds a 97-slot table from seed. Every entry is the first one XORed with a fixed constant, so
 * each slot equals some constant XOR the low 16 bits of seed. Two seeds that differ by x give
 * tables that differ by x in every slot.
 */
private fun buildLongCharTable(seed: Int): CharArray {
    val t = CharArray(97)
    // Only the low 16 bits of the Int survive toChar(), so seed bits above 15 never affect the
    // table.
    t[68] = (-0x5432 xor seed).toChar()
    // Every constant in this chain is below 0x80 and only flips bits 0–6. Bits 7–15 of each slot
    // therefore match t[68].
    t[20] = (t[68].code xor 0x39).toChar()
    t[27] = (t[68].code xor 0x67).toChar()
    t[42] = (t[20].code xor 0x1e).toChar()
    t[5] = (t[27].code xor 0x4b).toChar()
    t[30] = (t[5].code xor 0x08).toChar()
    t[3] = (t[20].code xor 0x5e).toChar()
    t[0] = (t[68].code xor 0x2a).toChar()
    t[78] = (t[27].code xor 0x67).toChar()
    t[93] = (t[78].code xor 0x7b).toChar()
    // XOR with 0x00 copies t[3] unchanged, so t[16] always equals t[3].
    t[16] = (t[3].code xor 0x00).toChar()
    t[66] = (t[93].code xor 0x41).toChar()
    t[75] = (t[42].code xor 0x07).toChar()
    t[86] = (t[3].code xor 0x47).toChar()
    t[56] = (t[42].code xor 0x0f).toChar()
    t[45] = (t[20].code xor 0x5e).toChar()
    t[43] = (t[93].code xor 0x46).toChar()
    t[11] = (t[30].code xor 0x43).toChar()
    t[15] = (t[56].code xor 0x1b).toChar()
    t[90] = (t[3].code xor 0x45).toChar()
    t[1] = (t[30].code xor 0x02).toChar()
    t[63] = (t[27].code xor 0x5a).toChar()
    t[23] = (t[78].code xor 0x28).toChar()
    t[91] = (t[11].code xor 0x5a).toChar()
    t[28] = (t[0].code xor 0x00).toChar()
    t[13] = (t[16].code xor 0x4c).toChar()
    t[62] = (t[91].code xor 0x0c).toChar()
    t[83] = (t[16].code xor 0x4b).toChar()
    t[88] = (t[93].code xor 0x5c).toChar()
    t[96] = (t[5].code xor 0x4c).toChar()
    t[21] = (t[45].code xor 0x41).toChar()
    t[40] = (t[43].code xor 0x1a).toChar()
    t[9] = (t[63].code xor 0x00).toChar()
    t[81] = (t[5].code xor 0x08).toChar()
    t[59] = (t[88].code xor 0x0b).toChar()
    t[80] = (t[66].code xor 0x16).toChar()
    t[31] = (t[40].code xor 0x03).toChar()
    t[19] = (t[42].code xor 0x03).toChar()
    t[85] = (t[56].code xor 0x15).toChar()
    t[76] = (t[42].code xor 0x1d).toChar()
    t[38] = (t[85].code xor 0x04).toChar()
    t[14] = (t[63].code xor 0x17).toChar()
    t[18] = (t[31].code xor 0x02).toChar()
    t[54] = (t[90].code xor 0x08).toChar()
    t[8] = (t[20].code xor 0x19).toChar()
    t[70] = (t[93].code xor 0x57).toChar()
    t[77] = (t[42].code xor 0x1a).toChar()
    t[87] = (t[88].code xor 0x01).toChar()
    t[79] = (t[88].code xor 0x1a).toChar()
    t[24] = (t[18].code xor 0x0d).toChar()
    t[95] = (t[30].code xor 0x5f).toChar()
    t[46] = (t[63].code xor 0x38).toChar()
    t[34] = (t[80].code xor 0x4b).toChar()
    t[25] = (t[80].code xor 0x09).toChar()
    t[35] = (t[59].code xor 0x06).toChar()
    t[48] = (t[42].code xor 0x0c).toChar()
    t[39] = (t[9].code xor 0x1b).toChar()
    t[52] = (t[18].code xor 0x03).toChar()
    t[22] = (t[83].code xor 0x16).toChar()
    t[64] = (t[52].code xor 0x20).toChar()
    t[65] = (t[77].code xor 0x1d).toChar()
    t[71] = (t[65].code xor 0x04).toChar()
    t[49] = (t[62].code xor 0x1d).toChar()
    t[32] = (t[23].code xor 0x0e).toChar()
    t[26] = (t[85].code xor 0x11).toChar()
    t[61] = (t[77].code xor 0x11).toChar()
    t[6] = (t[26].code xor 0x0b).toChar()
    t[17] = (t[8].code xor 0x0a).toChar()
    t[67] = (t[9].code xor 0x00).toChar()
    t[94] = (t[35].code xor 0x57).toChar()
    t[36] = (t[21].code xor 0x00).toChar()
    t[58] = (t[78].code xor 0x25).toChar()
    t[89] = (t[46].code xor 0x62).toChar()
    t[50] = (t[15].code xor 0x16).toChar()
    t[51] = (t[48].code xor 0x21).toChar()
    t[60] = (t[24].code xor 0x36).toChar()
    t[44] = (t[45].code xor 0x5d).toChar()
    t[57] = (t[32].code xor 0x0d).toChar()
    t[82] = (t[18].code xor 0x3c).toChar()
    t[10] = (t[40].code xor 0x17).toChar()
    t[29] = (t[77].code xor 0x1b).toChar()
    t[12] = (t[11].code xor 0x5c).toChar()
    t[72] = (t[76].code xor 0x53).toChar()
    t[69] = (t[93].code xor 0x46).toChar()
    t[33] = (t[66].code xor 0x1d).toChar()
    t[92] = (t[88].code xor 0x54).toChar()
    t[4] = (t[72].code xor 0x5a).toChar()
    t[73] = (t[35].code xor 0x4b).toChar()
    t[2] = (t[5].code xor 0x08).toChar()
    t[47] = (t[38].code xor 0x11).toChar()
    t[55] = (t[15].code xor 0x11).toChar()
    t[41] = (t[90].code xor 0x0e).toChar()
    t[7] = (t[76].code xor 0x07).toChar()
    t[37] = (t[14].code xor 0x0e).toChar()
    t[84] = (t[46].code xor 0x2f).toChar()
    t[53] = (t[82].code xor 0x3a).toChar()
    t[74] = (t[13].code xor 0x2e).toChar()
    // The array is built fresh on each call, so callers may change it without affecting later
    // calls.
    return t
}

/**
 * Builds a 9-slot table from seed. Each of the nine slots is written exactly once, and each
 * depends only on slots written above it.
 */
private fun buildShortCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    // toChar() keeps the low 16 bits, so the table depends only on seed's low 16 bits.
    t[3] = (0x36ac xor seed).toChar()
    // The constants here are at most 0x5e. Every slot keeps bits 7–15 of t[3].
    t[1] = (t[3].code xor 0x14).toChar()
    t[7] = (t[1].code xor 0x53).toChar()
    t[2] = (t[7].code xor 0x5e).toChar()
    t[4] = (t[1].code xor 0x04).toChar()
    t[8] = (t[7].code xor 0x03).toChar()
    t[6] = (t[8].code xor 0x02).toChar()
    t[0] = (t[1].code xor 0x17).toChar()
    t[5] = (t[6].code xor 0x13).toChar()
    return t
}

/**
 * Builds a 93-slot table from seed the same way: a root slot, then a chain of XORs with fixed
 * constants, each reading a slot set earlier.
 */
private fun buildMediumCharTable(seed: Int): CharArray {
    val t = CharArray(93)
    // The root takes the low 16 bits of 0xe3f XOR seed. All later constants are below 0x80, so
    // bits 7–15 match this slot throughout the table.
    t[16] = (0xe3f xor seed).toChar()
    t[32] = (t[16].code xor 0x41).toChar()
    t[10] = (t[16].code xor 0x57).toChar()
    t[27] = (t[32].code xor 0x41).toChar()
    t[2] = (t[32].code xor 0x02).toChar()
    t[80] = (t[32].code xor 0x0c).toChar()
    t[25] = (t[27].code xor 0x42).toChar()
    t[73] = (t[2].code xor 0x19).toChar()
    t[40] = (t[16].code xor 0x40).toChar()
    t[43] = (t[25].code xor 0x18).toChar()
    t[51] = (t[2].code xor 0x0c).toChar()
    t[62] = (t[25].code xor 0x1f).toChar()
    t[64] = (t[10].code xor 0x30).toChar()
    t[22] = (t[10].code xor 0x0a).toChar()
    t[78] = (t[64].code xor 0x1a).toChar()
    t[66] = (t[64].code xor 0x2c).toChar()
    // XOR with 0x00 makes t[9] a copy of t[43]. t[45], t[44] and t[75] are likewise copies of
    // their sources.
    t[9] = (t[43].code xor 0x00).toChar()
    t[56] = (t[66].code xor 0x04).toChar()
    t[45] = (t[27].code xor 0x00).toChar()
    t[74] = (t[56].code xor 0x28).toChar()
    t[67] = (t[45].code xor 0x43).toChar()
    t[5] = (t[74].code xor 0x2c).toChar()
    t[46] = (t[62].code xor 0x3a).toChar()
    t[49] = (t[25].code xor 0x02).toChar()
    t[87] = (t[16].code xor 0x5a).toChar()
    t[63] = (t[78].code xor 0x27).toChar()
    t[44] = (t[62].code xor 0x00).toChar()
    t[18] = (t[43].code xor 0x1b).toChar()
    t[90] = (t[16].code xor 0x18).toChar()
    t[75] = (t[73].code xor 0x00).toChar()
    t[86] = (t[63].code xor 0x1f).toChar()
    t[39] = (t[10].code xor 0x16).toChar()
    t[83] = (t[67].code xor 0x02).toChar()
    t[50] = (t[46].code xor 0x05).toChar()
    t[47] = (t[74].code xor 0x2a).toChar()
    t[42] = (t[47].code xor 0x0d).toChar()
    t[0] = (t[64].code xor 0x2a).toChar()
    t[12] = (t[86].code xor 0x19).toChar()
    t[61] = (t[80].code xor 0x0a).toChar()
    t[23] = (t[63].code xor 0x15).toChar()
    t[37] = (t[62].code xor 0x1e).toChar()
    t[89] = (t[51].code xor 0x53).toChar()
    t[65] = (t[44].code xor 0x07).toChar()
    t[38] = (t[5].code xor 0x15).toChar()
    t[54] = (t[45].code xor 0x42).toChar()
    t[20] = (t[27].code xor 0x5e).toChar()
    t[70] = (t[90].code xor 0x7a).toChar()
    t[35] = (t[74].code xor 0x2a).toChar()
    t[8] = (t[46].code xor 0x20).toChar()
    t[53] = (t[86].code xor 0x0e).toChar()
    t[79] = (t[23].code xor 0x04).toChar()
    t[84] = (t[79].code xor 0x0b).toChar()
    t[68] = (t[47].code xor 0x43).toChar()
    t[92] = (t[86].code xor 0x42).toChar()
    t[24] = (t[66].code xor 0x07).toChar()
    t[71] = (t[50].code xor 0x25).toChar()
    t[4] = (t[12].code xor 0x08).toChar()
    t[28] = (t[9].code xor 0x17).toChar()
    t[91] = (t[5].code xor 0x55).toChar()
    t[34] = (t[8].code xor 0x47).toChar()
    t[52] = (t[86].code xor 0x09).toChar()
    t[48] = (t[44].code xor 0x1c).toChar()
    t[6] = (t[63].code xor 0x1a).toChar()
    t[59] = (t[18].code xor 0x0a).toChar()
    t[69] = (t[34].code xor 0x06).toChar()
    t[41] = (t[2].code xor 0x08).toChar()
    t[85] = (t[6].code xor 0x40).toChar()
    t[33] = (t[54].code xor 0x02).toChar()
    t[13] = (t[49].code xor 0x0c).toChar()
    t[21] = (t[80].code xor 0x0c).toChar()
    t[31] = (t[12].code xor 0x1f).toChar()
    t[60] = (t[28].code xor 0x2f).toChar()
    t[88] = (t[37].code xor 0x57).toChar()
    t[14] = (t[70].code xor 0x2f).toChar()
    t[81] = (t[14].code xor 0x17).toChar()
    t[3] = (t[68].code xor 0x0e).toChar()
    t[82] = (t[69].code xor 0x41).toChar()
    t[57] = (t[59].code xor 0x09).toChar()
    t[11] = (t[31].code xor 0x43).toChar()
    t[7] = (t[33].code xor 0x1a).toChar()
    t[30] = (t[53].code xor 0x08).toChar()
    t[55] = (t[59].code xor 0x33).toChar()
    t[15] = (t[20].code xor 0x0a).toChar()
    t[76] = (t[68].code xor 0x45).toChar()
    t[77] = (t[73].code xor 0x19).toChar()
    t[58] = (t[47].code xor 0x16).toChar()
    t[26] = (t[22].code xor 0x16).toChar()
    t[1] = (t[33].code xor 0x01).toChar()
    t[72] = (t[48].code xor 0x1c).toChar()
    t[17] = (t[85].code xor 0x4d).toChar()
    t[29] = (t[20].code xor 0x1f).toChar()
    t[19] = (t[38].code xor 0x1d).toChar()
    t[36] = (t[72].code xor 0x1c).toChar()
    return t
}

/**
 * Builds a 97-slot table from seed. Each slot is the root XOR a fixed constant, so it is fully
 * determined by the low 16 bits of seed.
 */
private fun buildAltCharTable(seed: Int): CharArray {
    val t = CharArray(97)
    // A negative constant sets high Int bits, but toChar() drops everything above bit 15.
    t[3] = (-0x101c xor seed).toChar()
    t[91] = (t[3].code xor 0x5a).toChar()
    t[38] = (t[91].code xor 0x04).toChar()
    t[69] = (t[38].code xor 0x04).toChar()
    t[72] = (t[38].code xor 0x50).toChar()
    t[88] = (t[72].code xor 0x4e).toChar()
    t[66] = (t[88].code xor 0x1d).toChar()
    t[16] = (t[38].code xor 0x5e).toChar()
    t[94] = (t[3].code xor 0x17).toChar()
    t[48] = (t[69].code xor 0x16).toChar()
    t[82] = (t[66].code xor 0x20).toChar()
    t[13] = (t[88].code xor 0x0c).toChar()
    t[58] = (t[66].code xor 0x07).toChar()
    t[40] = (t[48].code xor 0x0c).toChar()
    t[68] = (t[82].code xor 0x1a).toChar()
    t[39] = (t[3].code xor 0x41).toChar()
    t[6] = (t[39].code xor 0x01).toChar()
    t[25] = (t[66].code xor 0x1f).toChar()
    t[49] = (t[40].code xor 0x0b).toChar()
    t[76] = (t[6].code xor 0x1d).toChar()
    t[61] = (t[72].code xor 0x43).toChar()
    t[80] = (t[66].code xor 0x16).toChar()
    // XOR with 0x00 makes t[45] and t[11] copies of t[3]. t[62] and t[35] are copies of t[29] and
    // t[17].
    t[45] = (t[3].code xor 0x00).toChar()
    t[53] = (t[91].code xor 0x18).toChar()
    t[67] = (t[13].code xor 0x16).toChar()
    t[28] = (t[40].code xor 0x0d).toChar()
    t[54] = (t[61].code xor 0x16).toChar()
    t[50] = (t[6].code xor 0x02).toChar()
    t[2] = (t[80].code xor 0x08).toChar()
    t[15] = (t[54].code xor 0x0f).toChar()
    t[36] = (t[88].code xor 0x01).toChar()
    t[93] = (t[3].code xor 0x1c).toChar()
    t[18] = (t[25].code xor 0x03).toChar()
    t[90] = (t[25].code xor 0x07).toChar()
    t[56] = (t[90].code xor 0x3c).toChar()
    t[17] = (t[16].code xor 0x4d).toChar()
    t[73] = (t[2].code xor 0x45).toChar()
    t[20] = (t[69].code xor 0x04).toChar()
    t[12] = (t[48].code xor 0x10).toChar()
    t[23] = (t[76].code xor 0x12).toChar()
    t[78] = (t[66].code xor 0x3a).toChar()
    t[37] = (t[49].code xor 0x08).toChar()
    t[47] = (t[67].code xor 0x15).toChar()
    t[89] = (t[17].code xor 0x4d).toChar()
    t[1] = (t[16].code xor 0x41).toChar()
    t[8] = (t[73].code xor 0x41).toChar()
    t[46] = (t[49].code xor 0x29).toChar()
    t[11] = (t[3].code xor 0x00).toChar()
    t[60] = (t[13].code xor 0x2b).toChar()
    t[7] = (t[23].code xor 0x15).toChar()
    t[26] = (t[61].code xor 0x06).toChar()
    t[42] = (t[15].code xor 0x14).toChar()
    t[29] = (t[7].code xor 0x1b).toChar()
    t[5] = (t[91].code xor 0x11).toChar()
    t[32] = (t[26].code xor 0x0a).toChar()
    t[19] = (t[20].code xor 0x1d).toChar()
    t[30] = (t[68].code xor 0x24).toChar()
    t[71] = (t[78].code xor 0x24).toChar()
    t[64] = (t[42].code xor 0x22).toChar()
    t[14] = (t[42].code xor 0x0d).toChar()
    t[43] = (t[26].code xor 0x11).toChar()
    t[96] = (t[28].code xor 0x4a).toChar()
    t[75] = (t[28].code xor 0x0a).toChar()
    t[0] = (t[20].code xor 0x13).toChar()
    t[55] = (t[90].code xor 0x0e).toChar()
    t[41] = (t[53].code xor 0x09).toChar()
    t[4] = (t[66].code xor 0x09).toChar()
    t[31] = (t[32].code xor 0x02).toChar()
    t[77] = (t[32].code xor 0x1b).toChar()
    t[84] = (t[66].code xor 0x10).toChar()
    t[22] = (t[68].code xor 0x3a).toChar()
    t[59] = (t[49].code xor 0x0d).toChar()
    t[85] = (t[61].code xor 0x17).toChar()
    t[44] = (t[88].code xor 0x1d).toChar()
    t[10] = (t[0].code xor 0x1a).toChar()
    t[95] = (t[61].code xor 0x5a).toChar()
    t[9] = (t[38].code xor 0x04).toChar()
    t[33] = (t[75].code xor 0x07).toChar()
    t[63] = (t[32].code xor 0x01).toChar()
    t[81] = (t[20].code xor 0x1d).toChar()
    t[70] = (t[71].code xor 0x08).toChar()
    t[92] = (t[8].code xor 0x53).toChar()
    t[27] = (t[49].code xor 0x4b).toChar()
    t[52] = (t[0].code xor 0x02).toChar()
    t[65] = (t[46].code xor 0x25).toChar()
    t[21] = (t[8].code xor 0x06).toChar()
    t[51] = (t[71].code xor 0x3b).toChar()
    t[74] = (t[23].code xor 0x2d).toChar()
    t[57] = (t[81].code xor 0x04).toChar()
    t[86] = (t[3].code xor 0x47).toChar()
    t[83] = (t[37].code xor 0x08).toChar()
    t[34] = (t[70].code xor 0x4b).toChar()
    t[79] = (t[94].code xor 0x4d).toChar()
    t[24] = (t[17].code xor 0x01).toChar()
    t[62] = (t[29].code xor 0x00).toChar()
    t[35] = (t[17].code xor 0x00).toChar()
    t[87] = (t[19].code xor 0x02).toChar()
    return t
}

/**
 * Builds a 21-slot table from seed. All indices 0 through 20 are written exactly once.
 */
private fun buildSmallCharTable(seed: Int): CharArray {
    val t = CharArray(21)
    // Only seed's low 16 bits matter after toChar(). The chain constants are at most 0x4f, so bits
    // 7–15 are shared by every slot.
    t[3] = (-0x1e88 xor seed).toChar()
    t[12] = (t[3].code xor 0x0c).toChar()
    t[9] = (t[3].code xor 0x10).toChar()
    t[8] = (t[12].code xor 0x05).toChar()
    t[14] = (t[12].code xor 0x06).toChar()
    t[20] = (t[9].code xor 0x18).toChar()
    t[16] = (t[14].code xor 0x4f).toChar()
    t[5] = (t[9].code xor 0x55).toChar()
    t[13] = (t[16].code xor 0x43).toChar()
    t[11] = (t[12].code xor 0x49).toChar()
    t[15] = (t[14].code xor 0x01).toChar()
    t[7] = (t[20].code xor 0x0c).toChar()
    t[0] = (t[14].code xor 0x23).toChar()
    t[1] = (t[16].code xor 0x41).toChar()
    t[19] = (t[11].code xor 0x45).toChar()
    t[6] = (t[0].code xor 0x3a).toChar()
    t[18] = (t[14].code xor 0x1b).toChar()
    t[17] = (t[15].code xor 0x07).toChar()
    t[2] = (t[9].code xor 0x17).toChar()
    t[10] = (t[6].code xor 0x13).toChar()
    t[4] = (t[19].code xor 0x09).toChar()
    return t
}

/**
 * Builds a 9-slot table from seed. Indices 0 through 8 are each written once, in dependency order.
 */
private fun buildTinyCharTable(seed: Int): CharArray {
    val t = CharArray(9)
    // Every later constant is at most 0x38, so all slots keep bits 7–15 of this root.
    t[3] = (0x6506 xor seed).toChar()
    t[7] = (t[3].code xor 0x1d).toChar()
    t[5] = (t[7].code xor 0x2c).toChar()
    t[2] = (t[7].code xor 0x1a).toChar()
    t[8] = (t[7].code xor 0x0c).toChar()
    t[4] = (t[3].code xor 0x09).toChar()
    t[0] = (t[5].code xor 0x38).toChar()
    t[1] = (t[0].code xor 0x0d).toChar()
    t[6] = (t[1].code xor 0x04).toChar()
    return t
}

/**
 * Builds a 5-slot table. Every slot is written once, and each is the root XOR a constant of at
 * most 0x0e.
 */
private fun buildFiveCharTable(seed: Int): CharArray {
    val t = CharArray(5)
    t[4] = (-0x525a xor seed).toChar()
    t[2] = (t[4].code xor 0x0e).toChar()
    // XORing 0x0e twice cancels out, so t[0] always equals t[4].
    t[0] = (t[2].code xor 0x0e).toChar()
    t[3] = (t[0].code xor 0x09).toChar()
    t[1] = (t[4].code xor 0x0d).toChar()
    return t
}

/**
 * seed is ignored. The result is always a new array of length zero, so any index read on it
 * throws.
 */
private fun buildEmptyCharTable(seed: Int): CharArray = CharArray(0)
