package com.evnorix.rbcz.composable.common.components

// Each helper builds a character table from an Int seed by chained XOR steps.
private fun decodeBlock85(seed: Int): CharArray {
    val chars = CharArray(85)
    // This is the only line that reads seed. toChar keeps just the low 16 bits of the Int, so
    // seeds that differ only above bit 15 give identical tables. Flipping a low seed bit flips
    // that same bit in every slot: seed and seed xor 0x0001 give tables that differ only in bit 0
    // of each char.
    chars[71] = (0x13f xor seed).toChar()
    // Statement order matters because each line reads a slot filled on an earlier line. Moving a
    // line above its source would read the initial zero char and change that slot and every slot
    // derived from it.
    chars[65] = (chars[71].code xor 0x46).toChar()
    chars[0] = (chars[71].code xor 0xd).toChar()
    chars[25] = (chars[65].code xor 0x44).toChar()
    chars[72] = (chars[65].code xor 0x5c).toChar()
    chars[24] = (chars[72].code xor 0x16).toChar()
    chars[6] = (chars[25].code xor 2).toChar()
    chars[36] = (chars[0].code xor 0xc).toChar()
    chars[64] = (chars[72].code xor 0x54).toChar()
    chars[56] = (chars[36].code xor 2).toChar()
    // XOR with 0 copies the value, so slots 36 and 39 always hold the same char.
    chars[39] = (chars[36].code xor 0).toChar()
    chars[84] = (chars[56].code xor 0x44).toChar()
    chars[44] = (chars[39].code xor 0x1c).toChar()
    chars[51] = (chars[25].code xor 2).toChar()
    chars[32] = (chars[71].code xor 1).toChar()
    chars[55] = (chars[71].code xor 0xb).toChar()
    chars[12] = (chars[56].code xor 0x1f).toChar()
    chars[59] = (chars[36].code xor 0xa).toChar()
    chars[40] = (chars[65].code xor 0x46).toChar()
    chars[54] = (chars[51].code xor 0x1a).toChar()
    chars[49] = (chars[84].code xor 0x44).toChar()
    chars[73] = (chars[12].code xor 0x3e).toChar()
    chars[31] = (chars[64].code xor 0x4d).toChar()
    chars[38] = (chars[59].code xor 0x15).toChar()
    chars[7] = (chars[31].code xor 0x19).toChar()
    chars[77] = (chars[73].code xor 0x62).toChar()
    chars[42] = (chars[55].code xor 0xb).toChar()
    chars[8] = (chars[72].code xor 0x1d).toChar()
    chars[26] = (chars[55].code xor 0).toChar()
    chars[45] = (chars[64].code xor 0xe).toChar()
    chars[21] = (chars[59].code xor 0xa).toChar()
    chars[60] = (chars[73].code xor 0x3a).toChar()
    chars[79] = (chars[38].code xor 4).toChar()
    chars[15] = (chars[54].code xor 0xe).toChar()
    chars[1] = (chars[39].code xor 0).toChar()
    chars[68] = (chars[84].code xor 0x50).toChar()
    chars[3] = (chars[59].code xor 0x4b).toChar()
    chars[20] = (chars[72].code xor 4).toChar()
    chars[61] = (chars[45].code xor 0x47).toChar()
    chars[69] = (chars[1].code xor 2).toChar()
    chars[53] = (chars[60].code xor 0x3f).toChar()
    chars[62] = (chars[64].code xor 0x45).toChar()
    chars[30] = (chars[12].code xor 0x1f).toChar()
    chars[4] = (chars[8].code xor 0x13).toChar()
    chars[66] = (chars[77].code xor 0x7e).toChar()
    chars[83] = (chars[36].code xor 0x5f).toChar()
    chars[50] = (chars[59].code xor 0).toChar()
    chars[2] = (chars[77].code xor 0x43).toChar()
    chars[70] = (chars[77].code xor 0x4b).toChar()
    chars[82] = (chars[56].code xor 0x55).toChar()
    chars[22] = (chars[62].code xor 0x16).toChar()
    chars[16] = (chars[3].code xor 0).toChar()
    chars[48] = (chars[1].code xor 0x16).toChar()
    chars[11] = (chars[72].code xor 0x5a).toChar()
    chars[27] = (chars[69].code xor 0x43).toChar()
    chars[29] = (chars[30].code xor 2).toChar()
    chars[47] = (chars[15].code xor 0x1b).toChar()
    chars[5] = (chars[30].code xor 8).toChar()
    chars[43] = (chars[56].code xor 0x19).toChar()
    chars[28] = (chars[50].code xor 6).toChar()
    chars[10] = (chars[45].code xor 0x57).toChar()
    chars[63] = (chars[40].code xor 0x19).toChar()
    chars[9] = (chars[45].code xor 0x5a).toChar()
    chars[18] = (chars[84].code xor 0x46).toChar()
    chars[74] = (chars[54].code xor 0x1d).toChar()
    chars[23] = (chars[62].code xor 4).toChar()
    chars[76] = (chars[5].code xor 0x11).toChar()
    chars[57] = (chars[15].code xor 0x2a).toChar()
    chars[34] = (chars[4].code xor 0x54).toChar()
    chars[67] = (chars[48].code xor 0x18).toChar()
    chars[41] = (chars[62].code xor 0).toChar()
    chars[17] = (chars[74].code xor 0xa).toChar()
    chars[58] = (chars[26].code xor 0x17).toChar()
    chars[78] = (chars[16].code xor 0x45).toChar()
    chars[52] = (chars[54].code xor 0).toChar()
    chars[80] = (chars[62].code xor 0x5f).toChar()
    chars[75] = (chars[29].code xor 0x1c).toChar()
    chars[46] = (chars[70].code xor 0x35).toChar()
    chars[37] = (chars[21].code xor 2).toChar()
    chars[35] = (chars[73].code xor 0x2f).toChar()
    chars[19] = (chars[10].code xor 0x14).toChar()
    chars[13] = (chars[76].code xor 0x16).toChar()
    chars[14] = (chars[47].code xor 2).toChar()
    chars[33] = (chars[56].code xor 3).toChar()
    chars[81] = (chars[37].code xor 0x5b).toChar()
    return chars
}

private fun decodeBlock84(seed: Int): CharArray {
    // This uses the same scheme as decodeBlock85. All 84 slots are written once, chained from root
    // slot 13, which is the only one that reads seed.
    val chars = CharArray(84)
    // Only the low 16 bits of the constant XOR seed reach the char, because toChar drops
    // everything above bit 15.
    chars[13] = (0x4058 xor seed).toChar()
    chars[57] = (chars[13].code xor 0x31).toChar()
    chars[39] = (chars[57].code xor 0x3c).toChar()
    chars[50] = (chars[39].code xor 0xa).toChar()
    chars[76] = (chars[39].code xor 0x41).toChar()
    chars[31] = (chars[57].code xor 0x3e).toChar()
    chars[20] = (chars[76].code xor 0x5e).toChar()
    chars[60] = (chars[57].code xor 0x27).toChar()
    chars[8] = (chars[31].code xor 4).toChar()
    chars[16] = (chars[13].code xor 0x4c).toChar()
    chars[44] = (chars[50].code xor 0x16).toChar()
    chars[52] = (chars[16].code xor 0x5a).toChar()
    chars[64] = (chars[50].code xor 0x4d).toChar()
    chars[51] = (chars[8].code xor 7).toChar()
    chars[28] = (chars[8].code xor 0xa).toChar()
    chars[56] = (chars[20].code xor 4).toChar()
    chars[77] = (chars[50].code xor 0xe).toChar()
    chars[79] = (chars[13].code xor 0x58).toChar()
    chars[32] = (chars[64].code xor 0x47).toChar()
    chars[55] = (chars[16].code xor 0x5d).toChar()
    chars[59] = (chars[77].code xor 0xa).toChar()
    chars[0] = (chars[79].code xor 0x59).toChar()
    chars[4] = (chars[13].code xor 0x18).toChar()
    chars[82] = (chars[55].code xor 0x41).toChar()
    chars[72] = (chars[39].code xor 0x23).toChar()
    chars[15] = (chars[20].code xor 0xa).toChar()
    chars[71] = (chars[15].code xor 0xe).toChar()
    chars[3] = (chars[39].code xor 0x41).toChar()
    chars[66] = (chars[0].code xor 2).toChar()
    chars[58] = (chars[59].code xor 0x15).toChar()
    chars[48] = (chars[50].code xor 0x1c).toChar()
    chars[35] = (chars[32].code xor 0xc).toChar()
    chars[80] = (chars[52].code xor 0x47).toChar()
    chars[49] = (chars[4].code xor 0x17).toChar()
    chars[47] = (chars[82].code xor 0x53).toChar()
    chars[68] = (chars[59].code xor 0xc).toChar()
    chars[29] = (chars[66].code xor 0xe).toChar()
    chars[61] = (chars[68].code xor 4).toChar()
    chars[22] = (chars[51].code xor 0x1d).toChar()
    chars[23] = (chars[59].code xor 0).toChar()
    chars[14] = (chars[20].code xor 0x13).toChar()
    chars[73] = (chars[57].code xor 0x3a).toChar()
    chars[53] = (chars[14].code xor 0x2f).toChar()
    chars[43] = (chars[50].code xor 0x11).toChar()
    chars[40] = (chars[77].code xor 5).toChar()
    chars[78] = (chars[14].code xor 0x17).toChar()
    chars[70] = (chars[40].code xor 0).toChar()
    chars[62] = (chars[76].code xor 0x4d).toChar()
    chars[63] = (chars[50].code xor 0x45).toChar()
    chars[27] = (chars[61].code xor 0x47).toChar()
    chars[83] = (chars[82].code xor 0x1b).toChar()
    chars[7] = (chars[78].code xor 0).toChar()
    chars[45] = (chars[13].code xor 0x4c).toChar()
    chars[6] = (chars[44].code xor 0x1d).toChar()
    chars[12] = (chars[61].code xor 0x1b).toChar()
    chars[11] = (chars[8].code xor 0x47).toChar()
    chars[10] = (chars[49].code xor 0x14).toChar()
    chars[37] = (chars[79].code xor 0x57).toChar()
    chars[75] = (chars[8].code xor 0x1d).toChar()
    chars[67] = (chars[55].code xor 0xa).toChar()
    chars[74] = (chars[8].code xor 0x1a).toChar()
    chars[42] = (chars[31].code xor 3).toChar()
    chars[19] = (chars[0].code xor 0xe).toChar()
    chars[41] = (chars[6].code xor 0xb).toChar()
    chars[34] = (chars[52].code xor 0x5a).toChar()
    chars[26] = (chars[13].code xor 7).toChar()
    chars[21] = (chars[47].code xor 0xe).toChar()
    chars[9] = (chars[31].code xor 0x19).toChar()
    chars[38] = (chars[51].code xor 0x1e).toChar()
    chars[1] = (chars[27].code xor 0x41).toChar()
    chars[24] = (chars[47].code xor 3).toChar()
    chars[36] = (chars[8].code xor 6).toChar()
    chars[54] = (chars[3].code xor 0x47).toChar()
    chars[69] = (chars[50].code xor 0).toChar()
    chars[30] = (chars[64].code xor 0x45).toChar()
    chars[46] = (chars[12].code xor 0x22).toChar()
    chars[17] = (chars[24].code xor 1).toChar()
    chars[5] = (chars[19].code xor 8).toChar()
    chars[81] = (chars[48].code xor 0x4d).toChar()
    chars[2] = (chars[0].code xor 0xe).toChar()
    chars[65] = (chars[63].code xor 0x70).toChar()
    chars[18] = (chars[26].code xor 0xa).toChar()
    chars[33] = (chars[32].code xor 1).toChar()
    chars[25] = (chars[29].code xor 3).toChar()
    return chars
}

private fun decodeBlock16(seed: Int): CharArray {
    // All 16 slots are filled, each from a slot set on an earlier line, starting from slot 0.
    val chars = CharArray(16)
    chars[0] = (0xffff9ecd.toInt() xor seed).toChar()
    chars[2] = (chars[0].code xor 0x29).toChar()
    chars[12] = (chars[2].code xor 0x24).toChar()
    chars[1] = (chars[0].code xor 1).toChar()
    chars[10] = (chars[2].code xor 0x15).toChar()
    chars[14] = (chars[1].code xor 7).toChar()
    chars[7] = (chars[2].code xor 0x23).toChar()
    chars[15] = (chars[2].code xor 0x32).toChar()
    chars[11] = (chars[14].code xor 0x1c).toChar()
    chars[9] = (chars[7].code xor 0x11).toChar()
    chars[5] = (chars[0].code xor 3).toChar()
    chars[4] = (chars[14].code xor 5).toChar()
    chars[8] = (chars[1].code xor 0x16).toChar()
    chars[6] = (chars[7].code xor 0x31).toChar()
    chars[3] = (chars[8].code xor 0xd).toChar()
    chars[13] = (chars[5].code xor 1).toChar()
    return chars
}

private fun decodeBlock5(seed: Int): CharArray {
    // All 5 slots are filled. Slots 2 and 3 are equal, because slot 3 is slot 2 XOR 0.
    val chars = CharArray(5)
    chars[2] = (0xffff9367.toInt() xor seed).toChar()
    chars[3] = (chars[2].code xor 0).toChar()
    chars[1] = (chars[2].code xor 5).toChar()
    // chars[3] is a copy of chars[2], so this slot is chars[2] xor 1. Reading slot 3 instead of
    // slot 2 changes nothing.
    chars[0] = (chars[3].code xor 1).toChar()
    chars[4] = (chars[1].code xor 5).toChar()
    return chars
}

private fun decodeBlock8a(seed: Int): CharArray {
    // All 8 slots are filled, chained from slot 6.
    val chars = CharArray(8)
    chars[6] = (0x259e xor seed).toChar()
    chars[1] = (chars[6].code xor 2).toChar()
    chars[4] = (chars[1].code xor 3).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[7] = (chars[6].code xor 8).toChar()
    chars[5] = (chars[6].code xor 2).toChar()
    chars[3] = (chars[1].code xor 0xd).toChar()
    // Slots 2 and 3 are both chars[1] xor 0xd, so they always hold the same char.
    chars[2] = (chars[1].code xor 0xd).toChar()
    return chars
}

private fun decodeBlock13(seed: Int): CharArray {
    // All 13 slots are filled, chained from slot 10, which alone reads seed.
    val chars = CharArray(13)
    chars[10] = (0x3477 xor seed).toChar()
    chars[0] = (chars[10].code xor 2).toChar()
    chars[6] = (chars[0].code xor 0x1a).toChar()
    chars[11] = (chars[6].code xor 0x11).toChar()
    chars[2] = (chars[10].code xor 0x1a).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    chars[1] = (chars[0].code xor 0xf).toChar()
    chars[12] = (chars[6].code xor 6).toChar()
    chars[8] = (chars[0].code xor 1).toChar()
    chars[4] = (chars[6].code xor 0x1b).toChar()
    chars[5] = (chars[7].code xor 0x1c).toChar()
    chars[3] = (chars[12].code xor 0x31).toChar()
    chars[9] = (chars[2].code xor 0x1a).toChar()
    return chars
}

private fun decodeBlock4a(seed: Int): CharArray {
    // All 4 slots are filled. Slots 1 and 3 are always equal because of the XOR with 0.
    val chars = CharArray(4)
    chars[3] = (0xffffa327.toInt() xor seed).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[3].code xor 0x15).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    return chars
}

private fun decodeBlock8b(seed: Int): CharArray {
    // All 8 slots are filled, chained from slot 5.
    val chars = CharArray(8)
    chars[5] = (0x4609 xor seed).toChar()
    chars[6] = (chars[5].code xor 2).toChar()
    chars[4] = (chars[5].code xor 3).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[1] = (chars[0].code xor 2).toChar()
    chars[7] = (chars[4].code xor 9).toChar()
    chars[2] = (chars[6].code xor 0xf).toChar()
    chars[3] = (chars[0].code xor 0xf).toChar()
    return chars
}

private fun decodeBlock9(seed: Int): CharArray {
    // All 9 slots are filled. Slots 3 and 8 are equal because of the XOR with 0.
    val chars = CharArray(9)
    chars[6] = (0xffffc6a8.toInt() xor seed).toChar()
    chars[5] = (chars[6].code xor 0x31).toChar()
    chars[0] = (chars[5].code xor 0x31).toChar()
    chars[7] = (chars[6].code xor 0x1d).toChar()
    chars[3] = (chars[6].code xor 0x11).toChar()
    chars[8] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[3].code xor 4).toChar()
    chars[4] = (chars[3].code xor 0xd).toChar()
    chars[1] = (chars[8].code xor 0x19).toChar()
    return chars
}

private fun decodeBlock78(seed: Int): CharArray {
    // All 78 slots are written once, chained from slot 0. Like the other helpers, each line
    // depends only on slots set above it.
    val chars = CharArray(78)
    // The negative Int from toInt() does not matter, because toChar keeps only the low 16 bits.
    chars[0] = (0xffffb8d1.toInt() xor seed).toChar()
    chars[59] = (chars[0].code xor 0x33).toChar()
    chars[41] = (chars[0].code xor 6).toChar()
    chars[60] = (chars[41].code xor 4).toChar()
    chars[57] = (chars[60].code xor 0x41).toChar()
    chars[19] = (chars[59].code xor 0x3d).toChar()
    chars[16] = (chars[60].code xor 0x4f).toChar()
    chars[14] = (chars[59].code xor 0x33).toChar()
    chars[55] = (chars[57].code xor 0x45).toChar()
    chars[51] = (chars[19].code xor 3).toChar()
    chars[43] = (chars[41].code xor 0x11).toChar()
    chars[62] = (chars[57].code xor 0x4d).toChar()
    chars[33] = (chars[0].code xor 0xd).toChar()
    chars[38] = (chars[57].code xor 0x50).toChar()
    chars[3] = (chars[60].code xor 0x4f).toChar()
    chars[44] = (chars[51].code xor 0x1d).toChar()
    chars[30] = (chars[43].code xor 0x19).toChar()
    chars[45] = (chars[43].code xor 0x5a).toChar()
    chars[7] = (chars[45].code xor 0x5a).toChar()
    chars[46] = (chars[38].code xor 0x20).toChar()
    chars[52] = (chars[51].code xor 0x1a).toChar()
    chars[32] = (chars[57].code xor 0x4f).toChar()
    chars[70] = (chars[3].code xor 0).toChar()
    chars[17] = (chars[32].code xor 0xc).toChar()
    chars[26] = (chars[62].code xor 8).toChar()
    chars[56] = (chars[45].code xor 0x43).toChar()
    chars[4] = (chars[55].code xor 0x1f).toChar()
    chars[28] = (chars[17].code xor 0).toChar()
    chars[65] = (chars[52].code xor 0).toChar()
    chars[50] = (chars[45].code xor 0x4b).toChar()
    chars[66] = (chars[38].code xor 0x3c).toChar()
    chars[8] = (chars[14].code xor 0xa).toChar()
    chars[23] = (chars[55].code xor 4).toChar()
    chars[58] = (chars[65].code xor 0x5c).toChar()
    chars[42] = (chars[45].code xor 0x40).toChar()
    chars[74] = (chars[58].code xor 0x1b).toChar()
    chars[24] = (chars[59].code xor 0x32).toChar()
    chars[71] = (chars[51].code xor 5).toChar()
    chars[64] = (chars[59].code xor 0x3e).toChar()
    chars[25] = (chars[58].code xor 0x44).toChar()
    chars[39] = (chars[58].code xor 0x47).toChar()
    chars[61] = (chars[3].code xor 0x57).toChar()
    chars[21] = (chars[28].code xor 0xc).toChar()
    chars[15] = (chars[66].code xor 0x36).toChar()
    chars[34] = (chars[7].code xor 0x5a).toChar()
    chars[73] = (chars[21].code xor 0x55).toChar()
    chars[37] = (chars[51].code xor 3).toChar()
    chars[1] = (chars[57].code xor 0x4f).toChar()
    chars[31] = (chars[3].code xor 0x43).toChar()
    chars[75] = (chars[28].code xor 0x5a).toChar()
    chars[35] = (chars[28].code xor 0).toChar()
    chars[12] = (chars[51].code xor 0x1c).toChar()
    chars[72] = (chars[75].code xor 0x4d).toChar()
    chars[76] = (chars[74].code xor 0xa).toChar()
    chars[49] = (chars[50].code xor 8).toChar()
    chars[10] = (chars[23].code xor 0x18).toChar()
    chars[11] = (chars[26].code xor 0x4b).toChar()
    chars[48] = (chars[52].code xor 0xd).toChar()
    chars[47] = (chars[76].code xor 0x58).toChar()
    chars[22] = (chars[50].code xor 0x16).toChar()
    chars[29] = (chars[0].code xor 0xc).toChar()
    chars[68] = (chars[12].code xor 1).toChar()
    chars[20] = (chars[24].code xor 0x12).toChar()
    chars[36] = (chars[1].code xor 0).toChar()
    chars[63] = (chars[34].code xor 0x4b).toChar()
    chars[6] = (chars[28].code xor 0xd).toChar()
    chars[27] = (chars[12].code xor 0x5c).toChar()
    chars[54] = (chars[75].code xor 0x4d).toChar()
    chars[53] = (chars[35].code xor 0x2a).toChar()
    chars[67] = (chars[29].code xor 6).toChar()
    chars[77] = (chars[8].code xor 0x40).toChar()
    chars[69] = (chars[39].code xor 0x1b).toChar()
    chars[9] = (chars[32].code xor 0x1b).toChar()
    chars[5] = (chars[23].code xor 4).toChar()
    chars[18] = (chars[12].code xor 0x1d).toChar()
    chars[40] = (chars[5].code xor 0xb).toChar()
    chars[13] = (chars[24].code xor 0).toChar()
    chars[2] = (chars[25].code xor 1).toChar()
    return chars
}

private fun decodeEmpty(seed: Int): CharArray {
    // seed is ignored here. This always returns a new zero-length array, unlike the other helpers,
    // whose content depends on seed.
    return CharArray(0)
}

private fun decodeBlock18(seed: Int): CharArray {
    // All 18 slots are filled, chained from slot 9. Slots 0 and 3 are equal because of the XOR
    // with 0.
    val chars = CharArray(18)
    chars[9] = (0x2caa xor seed).toChar()
    chars[1] = (chars[9].code xor 0xe).toChar()
    chars[4] = (chars[1].code xor 0xb).toChar()
    chars[3] = (chars[9].code xor 6).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    chars[11] = (chars[0].code xor 8).toChar()
    chars[6] = (chars[3].code xor 5).toChar()
    chars[17] = (chars[4].code xor 2).toChar()
    chars[14] = (chars[6].code xor 4).toChar()
    chars[5] = (chars[6].code xor 7).toChar()
    chars[8] = (chars[5].code xor 5).toChar()
    chars[12] = (chars[5].code xor 3).toChar()
    chars[7] = (chars[6].code xor 1).toChar()
    chars[10] = (chars[1].code xor 1).toChar()
    chars[13] = (chars[17].code xor 0x1f).toChar()
    chars[16] = (chars[4].code xor 2).toChar()
    chars[2] = (chars[9].code xor 0x1a).toChar()
    chars[15] = (chars[4].code xor 1).toChar()
    return chars
}

private fun decodeBlock6(seed: Int): CharArray {
    // All 6 slots are filled. Every slot except 0 is derived directly from slot 1.
    val chars = CharArray(6)
    chars[1] = (0x7ddd xor seed).toChar()
    chars[4] = (chars[1].code xor 0xd).toChar()
    chars[2] = (chars[1].code xor 0x2c).toChar()
    chars[0] = (chars[2].code xor 0x2d).toChar()
    chars[5] = (chars[1].code xor 5).toChar()
    chars[3] = (chars[1].code xor 0xf).toChar()
    return chars
}

private fun decodeBlock4b(seed: Int): CharArray {
    // The chain matches decodeBlock4a except for the root constant. The same seed gives the same
    // relative differences between slots but different absolute chars.
    val chars = CharArray(4)
    chars[3] = (0x5b12 xor seed).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[1].code xor 0x15).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    return chars
}

private fun decodeBlock8c(seed: Int): CharArray {
    // All 8 slots are filled. Slots 2 and 3 are equal because of the XOR with 0.
    val chars = CharArray(8)
    // Only the low 16 bits survive toChar, so the wrapped sign of the Long-to-Int conversion has
    // no effect on the table.
    chars[7] = (0xffffb7b2.toInt() xor seed).toChar()
    chars[3] = (chars[7].code xor 7).toChar()
    chars[5] = (chars[3].code xor 0xd).toChar()
    chars[6] = (chars[3].code xor 0xf).toChar()
    chars[1] = (chars[6].code xor 2).toChar()
    chars[4] = (chars[3].code xor 0xe).toChar()
    chars[2] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[5].code xor 2).toChar()
    return chars
}
