package com.evnorix.rbcz.composable.common.components

// Each helper rebuilds a character array from the given key: one seed character is derived
// from the key, and every other character is XORed from an earlier one.
private fun decodeLongBlock(k: Int): CharArray {
    val output = CharArray(80)
    // This is the only line that reads k. Every later character is this seed xor a fixed constant,
    // so changing the low 16 bits of k flips the same bits in every character of the block.
    output[43] = (0x754C xor k).toChar()
    output[61] = (output[43].code xor 0x24).toChar()
    output[8] = (output[43].code xor 0x1D).toChar()
    output[36] = (output[61].code xor 0x3F).toChar()
    output[70] = (output[61].code xor 0x23).toChar()
    output[60] = (output[70].code xor 0x5B).toChar()
    output[57] = (output[43].code xor 0x1B).toChar()
    output[65] = (output[36].code xor 0x0A).toChar()
    output[10] = (output[65].code xor 0x1C).toChar()
    output[16] = (output[43].code xor 0x5A).toChar()
    output[11] = (output[70].code xor 0x5D).toChar()
    output[59] = (output[65].code xor 0x45).toChar()
    output[79] = (output[11].code xor 0x07).toChar()
    output[30] = (output[57].code xor 0x02).toChar()
    output[40] = (output[79].code xor 0x47).toChar()
    output[58] = (output[8].code xor 0x07).toChar()
    output[47] = (output[57].code xor 0x0A).toChar()
    output[17] = (output[59].code xor 0x43).toChar()
    output[6] = (output[79].code xor 0x47).toChar()
    // Xor with 0x00 makes this slot an exact copy of its source. The character repeats at both
    // positions, and it must stay after the source line.
    output[1] = (output[36].code xor 0x00).toChar()
    output[21] = (output[16].code xor 0x41).toChar()
    output[38] = (output[10].code xor 0x09).toChar()
    output[37] = (output[38].code xor 0x1D).toChar()
    output[72] = (output[30].code xor 0x43).toChar()
    output[31] = (output[36].code xor 0x02).toChar()
    output[78] = (output[40].code xor 0x5C).toChar()
    output[5] = (output[78].code xor 0x57).toChar()
    output[2] = (output[58].code xor 0x03).toChar()
    output[12] = (output[65].code xor 0x17).toChar()
    output[42] = (output[6].code xor 0x00).toChar()
    output[35] = (output[31].code xor 0x0E).toChar()
    output[73] = (output[17].code xor 0x08).toChar()
    output[33] = (output[30].code xor 0x03).toChar()
    output[4] = (output[37].code xor 0x17).toChar()
    output[3] = (output[10].code xor 0x57).toChar()
    output[69] = (output[33].code xor 0x07).toChar()
    output[62] = (output[57].code xor 0x0E).toChar()
    output[64] = (output[79].code xor 0x44).toChar()
    output[77] = (output[1].code xor 0x56).toChar()
    output[71] = (output[4].code xor 0x0E).toChar()
    output[68] = (output[47].code xor 0x29).toChar()
    output[56] = (output[31].code xor 0x04).toChar()
    output[23] = (output[17].code xor 0x02).toChar()
    output[7] = (output[57].code xor 0x1B).toChar()
    output[39] = (output[61].code xor 0x3F).toChar()
    output[66] = (output[58].code xor 0x00).toChar()
    output[54] = (output[7].code xor 0x17).toChar()
    output[76] = (output[61].code xor 0x62).toChar()
    output[24] = (output[1].code xor 0x0D).toChar()
    output[19] = (output[73].code xor 0x06).toChar()
    output[52] = (output[5].code xor 0x36).toChar()
    output[44] = (output[58].code xor 0x1D).toChar()
    output[46] = (output[72].code xor 0x66).toChar()
    output[14] = (output[8].code xor 0x0A).toChar()
    output[50] = (output[23].code xor 0x04).toChar()
    output[41] = (output[12].code xor 0x17).toChar()
    output[0] = (output[1].code xor 0x0C).toChar()
    output[55] = (output[19].code xor 0x19).toChar()
    output[13] = (output[38].code xor 0x12).toChar()
    output[25] = (output[47].code xor 0x09).toChar()
    output[48] = (output[39].code xor 0x0E).toChar()
    output[27] = (output[40].code xor 0x40).toChar()
    output[63] = (output[52].code xor 0x2A).toChar()
    output[28] = (output[38].code xor 0x13).toChar()
    output[34] = (output[61].code xor 0x7E).toChar()
    output[74] = (output[28].code xor 0x17).toChar()
    output[45] = (output[31].code xor 0x43).toChar()
    output[22] = (output[16].code xor 0x5D).toChar()
    output[49] = (output[41].code xor 0x01).toChar()
    output[18] = (output[79].code xor 0x46).toChar()
    output[67] = (output[7].code xor 0x00).toChar()
    output[20] = (output[36].code xor 0x1F).toChar()
    output[15] = (output[4].code xor 0x00).toChar()
    output[32] = (output[78].code xor 0x5D).toChar()
    output[75] = (output[63].code xor 0x43).toChar()
    output[9] = (output[57].code xor 0x1B).toChar()
    output[51] = (output[31].code xor 0x1F).toChar()
    output[29] = (output[50].code xor 0x0A).toChar()
    output[53] = (output[49].code xor 0x01).toChar()
    output[26] = (output[53].code xor 0x00).toChar()
    return output
}

private fun decodeShortBlock(k: Int): CharArray {
    val output = CharArray(10)
    // The literal is above Int.MAX_VALUE, so toInt() makes it a negative Int. The xor then has
    // ones in its upper 16 bits, but toChar() keeps only the low 16, so only the low 16 bits of k
    // affect the result.
    output[3] = (0xFFFF9CC3.toInt() xor k).toChar()
    output[6] = (output[3].code xor 0x16).toChar()
    output[0] = (output[6].code xor 0x40).toChar()
    output[7] = (output[3].code xor 0x13).toChar()
    output[8] = (output[6].code xor 0x0E).toChar()
    output[1] = (output[6].code xor 0x45).toChar()
    output[5] = (output[8].code xor 0x0B).toChar()
    output[9] = (output[6].code xor 0x0F).toChar()
    output[4] = (output[0].code xor 0x42).toChar()
    // Chains fold into one constant per slot. Slot 4 is slot 0 xor 0x42, slot 0 is slot 6 xor
    // 0x40, and slot 6 is slot 3 xor 0x16. So slot 2 is slot 3 xor 0x16 xor 0x40 xor 0x42 xor
    // 0x0E, which is slot 3 xor 0x1A.
    output[2] = (output[4].code xor 0x0E).toChar()
    return output
}

private fun decodeMediumBlock(k: Int): CharArray {
    // All thirteen slots are assigned exactly once. Slots 7 and 12 are equal because slot 7 copies
    // slot 12 with xor 0x00. Slots 9 and 10 are equal because both are slot 1 xor 0x0D.
    val output = CharArray(13)
    output[1] = (0xFFFFBD71.toInt() xor k).toChar()
    output[6] = (output[1].code xor 0x15).toChar()
    output[2] = (output[1].code xor 0x17).toChar()
    output[12] = (output[2].code xor 0x04).toChar()
    output[7] = (output[12].code xor 0x00).toChar()
    output[11] = (output[12].code xor 0x17).toChar()
    output[3] = (output[7].code xor 0x31).toChar()
    output[9] = (output[1].code xor 0x0D).toChar()
    output[0] = (output[12].code xor 0x1C).toChar()
    output[10] = (output[1].code xor 0x0D).toChar()
    output[4] = (output[2].code xor 0x19).toChar()
    output[5] = (output[1].code xor 0x0F).toChar()
    output[8] = (output[12].code xor 0x1D).toChar()
    return output
}

private fun decodeTinyBlock(k: Int): CharArray {
    val output = CharArray(4)
    // For this block the result depends only on the low 16 bits of 0xF9A xor k. Slot 0 differs
    // from this seed by 0x10, and slots 1 and 3 differ from it by 0x15.
    output[2] = (0xF9A xor k).toChar()
    output[3] = (output[2].code xor 0x15).toChar()
    // Xor with zero copies slot 3, so slots 1 and 3 always hold equal characters for any k.
    output[1] = (output[3].code xor 0x00).toChar()
    output[0] = (output[2].code xor 0x10).toChar()
    return output
}

private fun decodeWideBlock(k: Int): CharArray {
    val output = CharArray(88)
    // The constant becomes negative after toInt(), but only the low 16 bits survive toChar(). Slot
    // 4 seeds all 88 slots, either directly or through earlier slots.
    output[4] = (0xFFFF9D73.toInt() xor k).toChar()
    output[49] = (output[4].code xor 0x0E).toChar()
    output[47] = (output[49].code xor 0x1D).toChar()
    output[64] = (output[47].code xor 0x0C).toChar()
    output[19] = (output[47].code xor 0x04).toChar()
    output[75] = (output[64].code xor 0x11).toChar()
    output[37] = (output[64].code xor 0x08).toChar()
    output[63] = (output[19].code xor 0x1F).toChar()
    output[38] = (output[19].code xor 0x1D).toChar()
    output[14] = (output[4].code xor 0x19).toChar()
    output[62] = (output[38].code xor 0x13).toChar()
    output[77] = (output[38].code xor 0x19).toChar()
    output[1] = (output[49].code xor 0x1B).toChar()
    output[21] = (output[62].code xor 0x0C).toChar()
    output[25] = (output[75].code xor 0x18).toChar()
    output[65] = (output[63].code xor 0x17).toChar()
    output[54] = (output[65].code xor 0x35).toChar()
    output[60] = (output[1].code xor 0x1B).toChar()
    output[83] = (output[37].code xor 0x57).toChar()
    output[71] = (output[65].code xor 0x1C).toChar()
    output[66] = (output[25].code xor 0x02).toChar()
    output[86] = (output[49].code xor 0x44).toChar()
    output[81] = (output[25].code xor 0x07).toChar()
    output[80] = (output[60].code xor 0x5A).toChar()
    output[50] = (output[54].code xor 0x35).toChar()
    output[68] = (output[81].code xor 0x43).toChar()
    output[15] = (output[80].code xor 0x54).toChar()
    output[39] = (output[50].code xor 0x0A).toChar()
    output[5] = (output[63].code xor 0x17).toChar()
    output[45] = (output[5].code xor 0x4B).toChar()
    output[70] = (output[37].code xor 0x0C).toChar()
    output[3] = (output[14].code xor 0x4D).toChar()
    output[13] = (output[60].code xor 0x16).toChar()
    output[76] = (output[4].code xor 0x36).toChar()
    output[73] = (output[39].code xor 0x0A).toChar()
    output[7] = (output[4].code xor 0x0E).toChar()
    output[57] = (output[77].code xor 0x04).toChar()
    output[46] = (output[71].code xor 0x3F).toChar()
    output[85] = (output[1].code xor 0x5D).toChar()
    output[23] = (output[13].code xor 0x03).toChar()
    output[28] = (output[64].code xor 0x06).toChar()
    output[43] = (output[47].code xor 0x1D).toChar()
    output[34] = (output[60].code xor 0x5A).toChar()
    output[52] = (output[43].code xor 0x11).toChar()
    output[84] = (output[39].code xor 0x5D).toChar()
    output[87] = (output[38].code xor 0x59).toChar()
    output[42] = (output[5].code xor 0x0B).toChar()
    output[36] = (output[34].code xor 0x41).toChar()
    output[78] = (output[21].code xor 0x1C).toChar()
    output[0] = (output[4].code xor 0x19).toChar()
    output[59] = (output[75].code xor 0x1A).toChar()
    output[74] = (output[36].code xor 0x01).toChar()
    output[40] = (output[5].code xor 0x0B).toChar()
    output[11] = (output[54].code xor 0x7E).toChar()
    output[24] = (output[5].code xor 0x07).toChar()
    output[10] = (output[24].code xor 0x1B).toChar()
    output[27] = (output[0].code xor 0x4D).toChar()
    output[61] = (output[84].code xor 0x61).toChar()
    output[31] = (output[3].code xor 0x43).toChar()
    output[79] = (output[77].code xor 0x1D).toChar()
    output[82] = (output[24].code xor 0x16).toChar()
    output[32] = (output[87].code xor 0x46).toChar()
    output[58] = (output[31].code xor 0x08).toChar()
    output[72] = (output[66].code xor 0x03).toChar()
    output[29] = (output[13].code xor 0x0D).toChar()
    output[20] = (output[66].code xor 0x1E).toChar()
    output[69] = (output[64].code xor 0x35).toChar()
    output[30] = (output[75].code xor 0x19).toChar()
    output[6] = (output[50].code xor 0x0B).toChar()
    output[12] = (output[76].code xor 0x3E).toChar()
    output[18] = (output[30].code xor 0x02).toChar()
    output[53] = (output[76].code xor 0x28).toChar()
    output[56] = (output[77].code xor 0x10).toChar()
    output[48] = (output[77].code xor 0x05).toChar()
    output[55] = (output[57].code xor 0x0C).toChar()
    output[2] = (output[0].code xor 0x0E).toChar()
    output[51] = (output[87].code xor 0x5B).toChar()
    output[35] = (output[20].code xor 0x13).toChar()
    output[41] = (output[4].code xor 0x1F).toChar()
    output[17] = (output[77].code xor 0x0A).toChar()
    output[9] = (output[60].code xor 0x00).toChar()
    output[26] = (output[76].code xor 0x29).toChar()
    output[67] = (output[50].code xor 0x45).toChar()
    output[16] = (output[27].code xor 0x00).toChar()
    output[22] = (output[26].code xor 0x16).toChar()
    output[33] = (output[86].code xor 0x5E).toChar()
    output[8] = (output[12].code xor 0x1B).toChar()
    output[44] = (output[43].code xor 0x07).toChar()
    return output
}

private fun decodeQuadBlock(k: Int): CharArray {
    val output = CharArray(4)
    output[3] = (0x1B49 xor k).toChar()
    // All four slots derive from slot 3. Slot 1 is slot 3 xor 0x15 xor 0x15, so slots 1 and 3 hold
    // the same character.
    output[0] = (output[3].code xor 0x05).toChar()
    output[2] = (output[3].code xor 0x15).toChar()
    output[1] = (output[2].code xor 0x15).toChar()
    return output
}

private fun decodeCompactBlock(k: Int): CharArray {
    val output = CharArray(4)
    output[0] = (0x163D xor k).toChar()
    output[1] = (output[0].code xor 0x1D).toChar()
    output[2] = (output[0].code xor 0x0C).toChar()
    // Slot 3 is slot 0 xor 0x1D xor 0x19, which is slot 0 xor 0x04, whatever key is passed.
    output[3] = (output[1].code xor 0x19).toChar()
    return output
}

private fun decodeLargeBlock(k: Int): CharArray {
    val output = CharArray(85)
    // Slot 38 seeds this block. Every later line reads a slot that was filled above it, so this
    // assignment has to stay first.
    output[38] = (0x2740 xor k).toChar()
    output[50] = (output[38].code xor 0x15).toChar()
    output[23] = (output[50].code xor 0x04).toChar()
    output[64] = (output[50].code xor 0x45).toChar()
    output[14] = (output[50].code xor 0x06).toChar()
    output[43] = (output[50].code xor 0x11).toChar()
    output[47] = (output[50].code xor 0x04).toChar()
    output[25] = (output[50].code xor 0x09).toChar()
    output[18] = (output[47].code xor 0x0E).toChar()
    output[16] = (output[14].code xor 0x4D).toChar()
    output[35] = (output[47].code xor 0x02).toChar()
    output[39] = (output[35].code xor 0x0C).toChar()
    output[83] = (output[16].code xor 0x1F).toChar()
    output[37] = (output[64].code xor 0x4D).toChar()
    output[61] = (output[25].code xor 0x05).toChar()
    output[78] = (output[35].code xor 0x08).toChar()
    output[81] = (output[35].code xor 0x55).toChar()
    output[44] = (output[14].code xor 0x10).toChar()
    output[36] = (output[38].code xor 0x1F).toChar()
    output[13] = (output[38].code xor 0x12).toChar()
    output[79] = (output[13].code xor 0x16).toChar()
    output[45] = (output[61].code xor 0x47).toChar()
    output[53] = (output[36].code xor 0x23).toChar()
    output[70] = (output[81].code xor 0x53).toChar()
    output[28] = (output[83].code xor 0x52).toChar()
    output[69] = (output[45].code xor 0x43).toChar()
    output[57] = (output[36].code xor 0x3F).toChar()
    output[84] = (output[79].code xor 0x5D).toChar()
    output[62] = (output[37].code xor 0x08).toChar()
    output[2] = (output[70].code xor 0x08).toChar()
    output[26] = (output[83].code xor 0x54).toChar()
    output[55] = (output[81].code xor 0x45).toChar()
    output[12] = (output[55].code xor 0x01).toChar()
    output[7] = (output[64].code xor 0x54).toChar()
    output[33] = (output[62].code xor 0x0B).toChar()
    output[34] = (output[55].code xor 0x5D).toChar()
    output[20] = (output[2].code xor 0x1D).toChar()
    output[8] = (output[28].code xor 0x0A).toChar()
    output[15] = (output[25].code xor 0x16).toChar()
    output[65] = (output[44].code xor 0x5B).toChar()
    output[42] = (output[35].code xor 0x0D).toChar()
    output[74] = (output[7].code xor 0x1D).toChar()
    output[27] = (output[44].code xor 0x5D).toChar()
    output[22] = (output[15].code xor 0x09).toChar()
    output[76] = (output[38].code xor 0x04).toChar()
    output[71] = (output[28].code xor 0x0D).toChar()
    output[48] = (output[84].code xor 0x50).toChar()
    output[54] = (output[53].code xor 0x25).toChar()
    output[21] = (output[45].code xor 0x41).toChar()
    output[32] = (output[69].code xor 0x02).toChar()
    output[1] = (output[28].code xor 0x0C).toChar()
    output[52] = (output[57].code xor 0x24).toChar()
    output[3] = (output[71].code xor 0x40).toChar()
    output[77] = (output[37].code xor 0x43).toChar()
    output[46] = (output[53].code xor 0x1C).toChar()
    output[29] = (output[70].code xor 0x0A).toChar()
    output[11] = (output[13].code xor 0x4C).toChar()
    output[0] = (output[74].code xor 0x0A).toChar()
    output[82] = (output[43].code xor 0x42).toChar()
    output[17] = (output[29].code xor 0x0C).toChar()
    output[80] = (output[82].code xor 0x0C).toChar()
    output[4] = (output[42].code xor 0x14).toChar()
    output[56] = (output[44].code xor 0x07).toChar()
    output[41] = (output[74].code xor 0x0C).toChar()
    output[5] = (output[38].code xor 0x15).toChar()
    output[67] = (output[55].code xor 0x12).toChar()
    output[66] = (output[27].code xor 0x7E).toChar()
    output[19] = (output[84].code xor 0x44).toChar()
    output[10] = (output[81].code xor 0x4F).toChar()
    output[63] = (output[56].code xor 0x03).toChar()
    output[68] = (output[22].code xor 0x0A).toChar()
    output[75] = (output[39].code xor 0x1C).toChar()
    output[24] = (output[45].code xor 0x4C).toChar()
    output[49] = (output[77].code xor 0x43).toChar()
    output[58] = (output[21].code xor 0x1D).toChar()
    output[9] = (output[48].code xor 0x0D).toChar()
    output[73] = (output[4].code xor 0x36).toChar()
    output[51] = (output[16].code xor 0x40).toChar()
    output[30] = (output[14].code xor 0x0E).toChar()
    output[60] = (output[32].code xor 0x19).toChar()
    output[40] = (output[43].code xor 0x1A).toChar()
    output[59] = (output[22].code xor 0x16).toChar()
    output[31] = (output[65].code xor 0x45).toChar()
    output[6] = (output[74].code xor 0x07).toChar()
    output[72] = (output[74].code xor 0x1D).toChar()
    return output
}

private fun decodeNineBlock(k: Int): CharArray {
    val output = CharArray(9)
    output[0] = (0x2125 xor k).toChar()
    output[2] = (output[0].code xor 0x15).toChar()
    output[7] = (output[2].code xor 0x08).toChar()
    output[8] = (output[0].code xor 0x11).toChar()
    // Slot 1 is slot 8 xor 0x19, and slot 8 is slot 0 xor 0x11. Slot 1 therefore equals slot 0 xor
    // 0x08. All nine slots are assigned once.
    output[1] = (output[8].code xor 0x19).toChar()
    output[6] = (output[2].code xor 0x15).toChar()
    output[5] = (output[8].code xor 0x20).toChar()
    output[3] = (output[6].code xor 0x11).toChar()
    output[4] = (output[0].code xor 0x1C).toChar()
    return output
}

private fun emptyBlock(k: Int): CharArray {
    // k is ignored here and no seed is derived, so every call returns a new zero-length array
    // whatever key is passed.
    val output = CharArray(0)
    return output
}

private fun decodeEightBlock(k: Int): CharArray {
    // All eight slots are assigned once, and all of them trace back to slot 1.
    val output = CharArray(8)
    output[1] = (0x4C51 xor k).toChar()
    output[5] = (output[1].code xor 0x0F).toChar()
    output[6] = (output[1].code xor 0x15).toChar()
    output[3] = (output[1].code xor 0x0C).toChar()
    output[7] = (output[6].code xor 0x54).toChar()
    output[0] = (output[6].code xor 0x24).toChar()
    output[2] = (output[5].code xor 0x17).toChar()
    output[4] = (output[7].code xor 0x45).toChar()
    return output
}

private fun decodeSixteenBlock(k: Int): CharArray {
    val output = CharArray(16)
    output[0] = (0x3E81 xor k).toChar()
    output[13] = (output[0].code xor 0x02).toChar()
    output[10] = (output[13].code xor 0x3E).toChar()
    // Slot 10 is slot 0 xor 0x02 xor 0x3E, which is slot 0 xor 0x3C. That makes slot 15 slot 0 xor
    // 0x1B. All sixteen slots are filled.
    output[15] = (output[10].code xor 0x27).toChar()
    output[8] = (output[0].code xor 0x17).toChar()
    output[11] = (output[0].code xor 0x1A).toChar()
    output[7] = (output[10].code xor 0x36).toChar()
    output[4] = (output[10].code xor 0x3F).toChar()
    output[1] = (output[8].code xor 0x16).toChar()
    output[14] = (output[10].code xor 0x3A).toChar()
    output[2] = (output[14].code xor 0x2F).toChar()
    output[5] = (output[14].code xor 0x05).toChar()
    output[9] = (output[8].code xor 0x0C).toChar()
    output[3] = (output[2].code xor 0x33).toChar()
    output[12] = (output[11].code xor 0x17).toChar()
    output[6] = (output[4].code xor 0x38).toChar()
    return output
}

private fun decodeFiveBlock(k: Int): CharArray {
    val output = CharArray(5)
    // Only the low 16 bits of the seed matter. Slots 3, 0, 2 and 4 each sit a fixed xor distance
    // from slot 1.
    output[1] = (0xFFFF9E41.toInt() xor k).toChar()
    output[3] = (output[1].code xor 0x05).toChar()
    output[0] = (output[3].code xor 0x18).toChar()
    output[2] = (output[1].code xor 0x1D).toChar()
    output[4] = (output[2].code xor 0x11).toChar()
    return output
}
