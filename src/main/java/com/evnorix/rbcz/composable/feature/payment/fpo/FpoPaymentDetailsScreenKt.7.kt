package com.evnorix.rbcz.composable.feature.payment.fpo

// Each helper rebuilds a fixed-size char array from a key by chaining XORs between its slots.

private fun decodeFourChars(key: Int): CharArray {
    // Only slot 1 depends on the key; every other slot is that value XORed with a fixed constant.
    // If slot 1 holds code c, then slot 0 is c xor 0x16, slot 2 is c xor 0x16 xor 0x03 = c xor
    // 0x15, and slot 3 is c xor 0x15 xor 0x11 = c xor 0x04.
    return CharArray(4).also { chars ->
        chars[1] = (17182 xor key).toChar()
        chars[0] = (chars[1].code xor 0x16).toChar()
        chars[2] = (chars[0].code xor 0x03).toChar()
        chars[3] = (chars[2].code xor 0x11).toChar()
    }
}

/**
 * Same scheme with 99 slots, seeded through slot 60. toChar keeps only the low 16 bits of the Int,
 * so key bits above 16 have no effect. A wrong key raises no error; it just yields different
 * characters.
 */
private fun decodeNinetyNineChars(key: Int): CharArray {
    return CharArray(99).also { chars ->
        chars[60] = (14915 xor key).toChar()
        // Offsets add up along the chain. Slot 24 is seed xor 0x10, slot 6 is seed xor 0x10 xor
        // 0x0C = seed xor 0x1C, and slot 46 is seed xor 0x1D.
        chars[24] = (chars[60].code xor 0x10).toChar()
        chars[6] = (chars[24].code xor 0x0C).toChar()
        // Slot 58 hangs off the seed directly rather than off slot 24. Moving a line above the one
        // that sets its source breaks the chain.
        chars[58] = (chars[60].code xor 0x06).toChar()
        chars[46] = (chars[24].code xor 0x0D).toChar()
        chars[83] = (chars[58].code xor 0x18).toChar()
        chars[26] = (chars[60].code xor 0x17).toChar()
        chars[74] = (chars[26].code xor 0x08).toChar()
        chars[59] = (chars[58].code xor 0x24).toChar()
        chars[87] = (chars[83].code xor 0x1E).toChar()
        chars[53] = (chars[83].code xor 0x03).toChar()
        chars[35] = (chars[24].code xor 0x4C).toChar()
        chars[14] = (chars[60].code xor 0x11).toChar()
        chars[25] = (chars[46].code xor 0x03).toChar()
        chars[88] = (chars[14].code xor 0x06).toChar()
        chars[2] = (chars[35].code xor 0x43).toChar()
        chars[30] = (chars[25].code xor 0x0D).toChar()
        chars[63] = (chars[83].code xor 0x05).toChar()
        chars[21] = (chars[30].code xor 0x0E).toChar()
        chars[95] = (chars[63].code xor 0x51).toChar()
        chars[89] = (chars[95].code xor 0x5D).toChar()
        chars[93] = (chars[26].code xor 0x11).toChar()
        chars[77] = (chars[83].code xor 0x18).toChar()
        chars[71] = (chars[35].code xor 0x7E).toChar()
        chars[85] = (chars[25].code xor 0x3F).toChar()
        // XOR with 0x00 copies the source, so slots 42, 55 and 80 all end up equal to slot 77.
        chars[42] = (chars[77].code xor 0x00).toChar()
        chars[61] = (chars[42].code xor 0x11).toChar()
        chars[23] = (chars[85].code xor 0x32).toChar()
        chars[12] = (chars[35].code xor 0x5C).toChar()
        chars[19] = (chars[95].code xor 0x55).toChar()
        chars[65] = (chars[59].code xor 0x27).toChar()
        chars[55] = (chars[42].code xor 0x00).toChar()
        chars[90] = (chars[26].code xor 0x0B).toChar()
        chars[75] = (chars[77].code xor 0x11).toChar()
        chars[32] = (chars[83].code xor 0x19).toChar()
        chars[52] = (chars[75].code xor 0x26).toChar()
        chars[80] = (chars[42].code xor 0x00).toChar()
        chars[82] = (chars[74].code xor 0x04).toChar()
        chars[68] = (chars[24].code xor 0x24).toChar()
        chars[69] = (chars[68].code xor 0x36).toChar()
        chars[50] = (chars[6].code xor 0x3E).toChar()
        chars[56] = (chars[95].code xor 0x5D).toChar()
        chars[3] = (chars[19].code xor 0x43).toChar()
        chars[45] = (chars[12].code xor 0x02).toChar()
        chars[84] = (chars[45].code xor 0x03).toChar()
        chars[36] = (chars[12].code xor 0x02).toChar()
        chars[13] = (chars[30].code xor 0x03).toChar()
        chars[67] = (chars[89].code xor 0x4D).toChar()
        chars[20] = (chars[60].code xor 0x02).toChar()
        chars[54] = (chars[46].code xor 0x01).toChar()
        chars[39] = (chars[67].code xor 0x45).toChar()
        chars[27] = (chars[61].code xor 0x4B).toChar()
        chars[5] = (chars[69].code xor 0x15).toChar()
        chars[91] = (chars[42].code xor 0x5A).toChar()
        chars[66] = (chars[60].code xor 0x52).toChar()
        chars[98] = (chars[24].code xor 0x4B).toChar()
        chars[28] = (chars[75].code xor 0x03).toChar()
        chars[40] = (chars[83].code xor 0x09).toChar()
        chars[33] = (chars[91].code xor 0x5C).toChar()
        chars[81] = (chars[89].code xor 0x04).toChar()
        chars[57] = (chars[54].code xor 0x00).toChar()
        chars[10] = (chars[75].code xor 0x1C).toChar()
        chars[70] = (chars[20].code xor 0x1F).toChar()
        chars[8] = (chars[35].code xor 0x47).toChar()
        chars[44] = (chars[61].code xor 0x03).toChar()
        chars[73] = (chars[88].code xor 0x1C).toChar()
        chars[11] = (chars[83].code xor 0x42).toChar()
        chars[51] = (chars[10].code xor 0x38).toChar()
        chars[1] = (chars[61].code xor 0x0A).toChar()
        chars[34] = (chars[44].code xor 0x03).toChar()
        chars[79] = (chars[39].code xor 0x08).toChar()
        chars[31] = (chars[44].code xor 0x12).toChar()
        chars[41] = (chars[75].code xor 0x0B).toChar()
        chars[72] = (chars[39].code xor 0x0C).toChar()
        chars[96] = (chars[19].code xor 0x5D).toChar()
        chars[22] = (chars[71].code xor 0x23).toChar()
        chars[29] = (chars[14].code xor 0x06).toChar()
        chars[78] = (chars[68].code xor 0x02).toChar()
        chars[76] = (chars[93].code xor 0x1A).toChar()
        chars[86] = (chars[30].code xor 0x02).toChar()
        chars[38] = (chars[12].code xor 0x0B).toChar()
        chars[16] = (chars[39].code xor 0x43).toChar()
        chars[94] = (chars[78].code xor 0x7E).toChar()
        chars[4] = (chars[69].code xor 0x0A).toChar()
        chars[47] = (chars[21].code xor 0x41).toChar()
        chars[7] = (chars[74].code xor 0x19).toChar()
        chars[92] = (chars[53].code xor 0x04).toChar()
        chars[62] = (chars[98].code xor 0x5F).toChar()
        chars[17] = (chars[91].code xor 0x4D).toChar()
        chars[37] = (chars[89].code xor 0x04).toChar()
        chars[15] = (chars[14].code xor 0x19).toChar()
        chars[43] = (chars[26].code xor 0x4B).toChar()
        chars[97] = (chars[2].code xor 0x5B).toChar()
        chars[48] = (chars[97].code xor 0x65).toChar()
        chars[49] = (chars[66].code xor 0x65).toChar()
        chars[0] = (chars[96].code xor 0x53).toChar()
        chars[9] = (chars[14].code xor 0x17).toChar()
        chars[64] = (chars[39].code xor 0x08).toChar()
        chars[18] = (chars[14].code xor 0x0C).toChar()
    }
}

/**
 * Twelve slots seeded through slot 7. Every slot is the seed xor some constant, so XORing the key
 * with d flips the low 16 bits of every character by the same d.
 */
private fun decodeTwelveChars(key: Int): CharArray {
    return CharArray(12).also { chars ->
        chars[7] = (41331 xor key).toChar()
        // Example of the chaining: slot 11 is seed xor 0x17, slot 5 is seed xor 0x17 xor 0x12 =
        // seed xor 0x05, and slot 3 is seed xor 0x0F.
        chars[11] = (chars[7].code xor 0x17).toChar()
        chars[0] = (chars[7].code xor 0x06).toChar()
        // XOR 0x00 makes slot 6 a copy of slot 7.
        chars[6] = (chars[7].code xor 0x00).toChar()
        chars[5] = (chars[11].code xor 0x12).toChar()
        chars[3] = (chars[5].code xor 0x0A).toChar()
        chars[2] = (chars[11].code xor 0x1D).toChar()
        chars[10] = (chars[3].code xor 0x18).toChar()
        chars[4] = (chars[6].code xor 0x44).toChar()
        chars[8] = (chars[5].code xor 0x13).toChar()
        chars[9] = (chars[8].code xor 0x17).toChar()
        chars[1] = (chars[9].code xor 0x04).toChar()
    }
}

/**
 * Thirteen slots seeded through slot 6. Each of indices 0 to 12 is assigned exactly once below, so
 * no slot keeps its default value.
 */
private fun decodeThirteenChars(key: Int): CharArray {
    return CharArray(13).also { chars ->
        chars[6] = (52551 xor key).toChar()
        chars[1] = (chars[6].code xor 0x15).toChar()
        chars[11] = (chars[6].code xor 0x11).toChar()
        chars[7] = (chars[6].code xor 0x06).toChar()
        chars[0] = (chars[11].code xor 0x0B).toChar()
        // Slot 5 copies slot 0 (XOR 0x00). Slot 0 is seed xor 0x11 xor 0x0B = seed xor 0x1A.
        chars[5] = (chars[0].code xor 0x00).toChar()
        chars[10] = (chars[5].code xor 0x02).toChar()
        chars[4] = (chars[7].code xor 0x1D).toChar()
        chars[12] = (chars[5].code xor 0x1C).toChar()
        chars[9] = (chars[6].code xor 0x18).toChar()
        chars[8] = (chars[10].code xor 0x03).toChar()
        chars[2] = (chars[8].code xor 0x19).toChar()
        chars[3] = (chars[1].code xor 0x22).toChar()
    }
}

/**
 * Fourteen slots seeded through slot 9. Each of indices 0 to 13 is assigned exactly once below.
 */
private fun decodeFourteenChars(key: Int): CharArray {
    return CharArray(14).also { chars ->
        chars[9] = (8427 xor key).toChar()
        chars[6] = (chars[9].code xor 0x45).toChar()
        chars[4] = (chars[9].code xor 0x50).toChar()
        // Slots 6 and 13 use the same source and constant, so they always hold the same character.
        chars[13] = (chars[9].code xor 0x45).toChar()
        chars[2] = (chars[6].code xor 0x06).toChar()
        chars[7] = (chars[6].code xor 0x0B).toChar()
        chars[11] = (chars[4].code xor 0x11).toChar()
        chars[5] = (chars[13].code xor 0x0C).toChar()
        chars[12] = (chars[13].code xor 0x08).toChar()
        chars[8] = (chars[6].code xor 0x11).toChar()
        chars[0] = (chars[12].code xor 0x1F).toChar()
        // XOR 0x00 makes slot 10 a copy of slot 7.
        chars[10] = (chars[7].code xor 0x00).toChar()
        chars[3] = (chars[9].code xor 0x49).toChar()
        chars[1] = (chars[5].code xor 0x0C).toChar()
    }
}

/**
 * 101 slots seeded through slot 100, so the last index is the root of the chain. Every later line
 * depends on it, directly or through other slots.
 */
private fun decodeHundredOneChars(key: Int): CharArray {
    return CharArray(101).also { chars ->
        chars[100] = (64528 xor key).toChar()
        // Worked offsets: slot 2 is seed xor 0x44, slot 66 is seed xor 0x4C, slot 46 is seed xor
        // 0x46, and slot 97 is seed xor 0x46 xor 0x58 = seed xor 0x1E.
        chars[2] = (chars[100].code xor 0x44).toChar()
        chars[66] = (chars[2].code xor 0x08).toChar()
        chars[46] = (chars[2].code xor 0x02).toChar()
        chars[97] = (chars[46].code xor 0x58).toChar()
        // Slot 55 further down uses the same source and constant (slot 100 xor 0x46), so slots 1
        // and 55 always match.
        chars[1] = (chars[100].code xor 0x46).toChar()
        chars[76] = (chars[1].code xor 0x02).toChar()
        chars[34] = (chars[76].code xor 0x08).toChar()
        chars[35] = (chars[34].code xor 0x4B).toChar()
        chars[43] = (chars[35].code xor 0x00).toChar()
        chars[32] = (chars[43].code xor 0x5B).toChar()
        chars[13] = (chars[100].code xor 0x4B).toChar()
        // XOR 0x00 makes slot 39 a copy of slot 2. Slots 43, 60, 31, 63, 5, 20, 40 and 14 are
        // copies in the same way.
        chars[39] = (chars[2].code xor 0x00).toChar()
        chars[71] = (chars[76].code xor 0x1D).toChar()
        chars[95] = (chars[71].code xor 0x04).toChar()
        chars[72] = (chars[35].code xor 0x41).toChar()
        chars[75] = (chars[13].code xor 0x1B).toChar()
        chars[82] = (chars[97].code xor 0x43).toChar()
        chars[50] = (chars[2].code xor 0x22).toChar()
        chars[24] = (chars[75].code xor 0x1B).toChar()
        chars[60] = (chars[95].code xor 0x00).toChar()
        chars[4] = (chars[76].code xor 0x17).toChar()
        chars[21] = (chars[50].code xor 0x20).toChar()
        chars[93] = (chars[95].code xor 0x5A).toChar()
        chars[44] = (chars[21].code xor 0x09).toChar()
        chars[85] = (chars[100].code xor 0x45).toChar()
        chars[3] = (chars[60].code xor 0x5A).toChar()
        chars[26] = (chars[71].code xor 0x15).toChar()
        chars[69] = (chars[21].code xor 0x47).toChar()
        chars[68] = (chars[26].code xor 0x45).toChar()
        chars[64] = (chars[24].code xor 0x14).toChar()
        chars[63] = (chars[26].code xor 0x00).toChar()
        chars[31] = (chars[95].code xor 0x00).toChar()
        chars[51] = (chars[46].code xor 0x2D).toChar()
        chars[78] = (chars[13].code xor 0x0C).toChar()
        chars[49] = (chars[85].code xor 0x3C).toChar()
        chars[55] = (chars[100].code xor 0x46).toChar()
        chars[65] = (chars[44].code xor 0x0F).toChar()
        chars[54] = (chars[69].code xor 0x6B).toChar()
        chars[30] = (chars[4].code xor 0x1B).toChar()
        chars[36] = (chars[1].code xor 0x1F).toChar()
        chars[90] = (chars[36].code xor 0x15).toChar()
        chars[89] = (chars[63].code xor 0x17).toChar()
        chars[10] = (chars[69].code xor 0x51).toChar()
        chars[0] = (chars[95].code xor 0x17).toChar()
        chars[37] = (chars[90].code xor 0x04).toChar()
        chars[20] = (chars[36].code xor 0x00).toChar()
        chars[7] = (chars[30].code xor 0x15).toChar()
        chars[74] = (chars[32].code xor 0x14).toChar()
        chars[59] = (chars[72].code xor 0x01).toChar()
        chars[5] = (chars[26].code xor 0x00).toChar()
        chars[58] = (chars[64].code xor 0x13).toChar()
        chars[70] = (chars[54].code xor 0x05).toChar()
        chars[57] = (chars[0].code xor 0x17).toChar()
        chars[77] = (chars[31].code xor 0x11).toChar()
        chars[25] = (chars[31].code xor 0x18).toChar()
        chars[61] = (chars[95].code xor 0x24).toChar()
        chars[91] = (chars[75].code xor 0x1C).toChar()
        chars[52] = (chars[70].code xor 0x2F).toChar()
        chars[45] = (chars[68].code xor 0x50).toChar()
        chars[33] = (chars[78].code xor 0x1C).toChar()
        chars[9] = (chars[34].code xor 0x11).toChar()
        chars[28] = (chars[30].code xor 0x07).toChar()
        chars[6] = (chars[57].code xor 0x1A).toChar()
        chars[11] = (chars[50].code xor 0x61).toChar()
        chars[67] = (chars[34].code xor 0x12).toChar()
        chars[8] = (chars[69].code xor 0x41).toChar()
        chars[12] = (chars[35].code xor 0x5C).toChar()
        chars[62] = (chars[91].code xor 0x17).toChar()
        chars[87] = (chars[100].code xor 0x7A).toChar()
        chars[23] = (chars[55].code xor 0x0E).toChar()
        chars[92] = (chars[25].code xor 0x02).toChar()
        chars[53] = (chars[70].code xor 0x25).toChar()
        chars[80] = (chars[23].code xor 0x25).toChar()
        chars[48] = (chars[91].code xor 0x23).toChar()
        chars[56] = (chars[63].code xor 0x0B).toChar()
        chars[98] = (chars[67].code xor 0x43).toChar()
        chars[27] = (chars[25].code xor 0x42).toChar()
        chars[38] = (chars[63].code xor 0x1C).toChar()
        chars[47] = (chars[5].code xor 0x4B).toChar()
        chars[99] = (chars[70].code xor 0x7E).toChar()
        chars[29] = (chars[75].code xor 0x1C).toChar()
        chars[18] = (chars[2].code xor 0x02).toChar()
        chars[96] = (chars[70].code xor 0x7C).toChar()
        chars[40] = (chars[90].code xor 0x00).toChar()
        chars[86] = (chars[74].code xor 0x12).toChar()
        chars[17] = (chars[13].code xor 0x01).toChar()
        chars[19] = (chars[66].code xor 0x08).toChar()
        chars[94] = (chars[57].code xor 0x1F).toChar()
        chars[22] = (chars[59].code xor 0x1D).toChar()
        chars[81] = (chars[67].code xor 0x12).toChar()
        chars[88] = (chars[18].code xor 0x0C).toChar()
        chars[14] = (chars[88].code xor 0x00).toChar()
        chars[15] = (chars[37].code xor 0x1B).toChar()
        chars[73] = (chars[54].code xor 0x13).toChar()
        chars[42] = (chars[40].code xor 0x11).toChar()
        chars[16] = (chars[30].code xor 0x4F).toChar()
        chars[84] = (chars[12].code xor 0x1B).toChar()
        chars[83] = (chars[97].code xor 0x56).toChar()
        chars[41] = (chars[27].code xor 0x40).toChar()
        chars[79] = (chars[65].code xor 0x1D).toChar()
    }
}

/**
 * Same scheme with 99 slots, seeded through slot 35. The seed constant and XOR table differ from
 * the other 99-slot helper, so the two give different arrays for the same key.
 */
private fun decodeNinetyNineCharsAlt(key: Int): CharArray {
    return CharArray(99).also { chars ->
        chars[35] = (33330 xor key).toChar()
        // Slots 79, 26 and 29 are each set to slot 35 xor 0x4B, so all three hold the same
        // character. Slot 71 is then seed xor 0x4B xor 0x35 = seed xor 0x7E.
        chars[79] = (chars[35].code xor 0x4B).toChar()
        chars[71] = (chars[79].code xor 0x35).toChar()
        chars[26] = (chars[35].code xor 0x4B).toChar()
        chars[13] = (chars[71].code xor 0x32).toChar()
        chars[62] = (chars[13].code xor 0x16).toChar()
        chars[40] = (chars[13].code xor 0x07).toChar()
        chars[4] = (chars[13].code xor 0x18).toChar()
        chars[98] = (chars[79].code xor 0x4C).toChar()
        chars[57] = (chars[4].code xor 0x1F).toChar()
        chars[67] = (chars[40].code xor 0x4D).toChar()
        chars[47] = (chars[4].code xor 0x54).toChar()
        chars[61] = (chars[4].code xor 0x14).toChar()
        chars[38] = (chars[79].code xor 0x1C).toChar()
        chars[54] = (chars[61].code xor 0x3D).toChar()
        chars[51] = (chars[35].code xor 0x5A).toChar()
        // XOR 0x00 makes slot 27 a copy of slot 47. Slots 75, 63, 89, 42, 9, 69 and 15 are copies
        // in the same way.
        chars[27] = (chars[47].code xor 0x00).toChar()
        chars[28] = (chars[79].code xor 0x03).toChar()
        chars[18] = (chars[71].code xor 0x3F).toChar()
        chars[73] = (chars[13].code xor 0x1B).toChar()
        chars[76] = (chars[4].code xor 0x14).toChar()
        chars[75] = (chars[79].code xor 0x00).toChar()
        chars[3] = (chars[71].code xor 0x7E).toChar()
        chars[87] = (chars[26].code xor 0x17).toChar()
        chars[50] = (chars[40].code xor 0x11).toChar()
        chars[97] = (chars[47].code xor 0x17).toChar()
        chars[33] = (chars[50].code xor 0x06).toChar()
        chars[94] = (chars[98].code xor 0x13).toChar()
        chars[45] = (chars[47].code xor 0x5E).toChar()
        chars[92] = (chars[73].code xor 0x12).toChar()
        chars[29] = (chars[35].code xor 0x4B).toChar()
        chars[53] = (chars[57].code xor 0x08).toChar()
        chars[34] = (chars[4].code xor 0x1F).toChar()
        chars[49] = (chars[98].code xor 0x46).toChar()
        chars[63] = (chars[75].code xor 0x00).toChar()
        chars[37] = (chars[50].code xor 0x15).toChar()
        chars[84] = (chars[87].code xor 0x01).toChar()
        chars[95] = (chars[3].code xor 0x18).toChar()
        chars[48] = (chars[94].code xor 0x78).toChar()
        chars[19] = (chars[35].code xor 0x43).toChar()
        chars[89] = (chars[26].code xor 0x00).toChar()
        chars[88] = (chars[38].code xor 0x1C).toChar()
        chars[10] = (chars[98].code xor 0x50).toChar()
        chars[59] = (chars[98].code xor 0x6A).toChar()
        chars[43] = (chars[62].code xor 0x5A).toChar()
        chars[72] = (chars[79].code xor 0x04).toChar()
        chars[78] = (chars[29].code xor 0x21).toChar()
        chars[60] = (chars[94].code xor 0x55).toChar()
        chars[2] = (chars[27].code xor 0x43).toChar()
        chars[85] = (chars[89].code xor 0x36).toChar()
        chars[46] = (chars[3].code xor 0x41).toChar()
        chars[66] = (chars[34].code xor 0x45).toChar()
        chars[11] = (chars[92].code xor 0x45).toChar()
        chars[55] = (chars[98].code xor 0x41).toChar()
        chars[0] = (chars[67].code xor 0x4B).toChar()
        chars[83] = (chars[63].code xor 0x09).toChar()
        chars[80] = (chars[87].code xor 0x06).toChar()
        chars[44] = (chars[38].code xor 0x1F).toChar()
        chars[90] = (chars[50].code xor 0x1A).toChar()
        chars[42] = (chars[50].code xor 0x00).toChar()
        chars[41] = (chars[53].code xor 0x03).toChar()
        chars[25] = (chars[71].code xor 0x3C).toChar()
        chars[7] = (chars[92].code xor 0x1F).toChar()
        chars[68] = (chars[79].code xor 0x23).toChar()
        chars[64] = (chars[48].code xor 0x2C).toChar()
        chars[74] = (chars[73].code xor 0x14).toChar()
        chars[65] = (chars[64].code xor 0x1A).toChar()
        chars[20] = (chars[2].code xor 0x1D).toChar()
        chars[69] = (chars[20].code xor 0x00).toChar()
        chars[93] = (chars[20].code xor 0x04).toChar()
        chars[17] = (chars[38].code xor 0x1A).toChar()
        chars[70] = (chars[66].code xor 0x4F).toChar()
        chars[9] = (chars[51].code xor 0x00).toChar()
        chars[82] = (chars[75].code xor 0x0C).toChar()
        chars[36] = (chars[57].code xor 0x15).toChar()
        chars[31] = (chars[61].code xor 0x1A).toChar()
        chars[5] = (chars[93].code xor 0x11).toChar()
        chars[15] = (chars[4].code xor 0x00).toChar()
        chars[39] = (chars[57].code xor 0x08).toChar()
        chars[52] = (chars[2].code xor 0x02).toChar()
        chars[96] = (chars[35].code xor 0x16).toChar()
        chars[14] = (chars[92].code xor 0x08).toChar()
        chars[77] = (chars[53].code xor 0x19).toChar()
        chars[91] = (chars[59].code xor 0x6D).toChar()
        chars[8] = (chars[29].code xor 0x0C).toChar()
        chars[16] = (chars[64].code xor 0x40).toChar()
        chars[12] = (chars[74].code xor 0x1F).toChar()
        chars[21] = (chars[84].code xor 0x1C).toChar()
        chars[81] = (chars[28].code xor 0x07).toChar()
        chars[86] = (chars[85].code xor 0x30).toChar()
        chars[56] = (chars[54].code xor 0x36).toChar()
        chars[58] = (chars[53].code xor 0x19).toChar()
        chars[6] = (chars[81].code xor 0x0F).toChar()
        chars[23] = (chars[4].code xor 0x1B).toChar()
        chars[30] = (chars[44].code xor 0x07).toChar()
        chars[32] = (chars[71].code xor 0x25).toChar()
        chars[22] = (chars[11].code xor 0x5D).toChar()
        // Slot 1 is set near the very end because it reads slot 25, which in turn depends on slot
        // 71. Moving this line earlier would read an unset slot and give a different character.
        chars[1] = (chars[25].code xor 0x03).toChar()
        chars[24] = (chars[18].code xor 0x0D).toChar()
    }
}
