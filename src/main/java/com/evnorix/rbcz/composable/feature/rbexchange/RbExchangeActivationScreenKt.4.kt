package com.evnorix.rbcz.composable.feature.rbexchange

// This part of the file holds private helpers that each rebuild a small char array from an int seed by XOR-ing earlier entries.

private fun buildChars30(seed: Int): CharArray {
    val chars = CharArray(30)
    // toChar keeps only the low 16 bits of the Int. Because of that, negative seeds and negative
    // keys such as -4308 are safe here. -4308L.toInt() is simply -4308, since the value fits in an
    // Int.
    chars[20] = (seed xor -4308L.toInt()).toChar()
    chars[15] = (chars[20].code xor 45).toChar()
    chars[6] = (chars[15].code xor 53).toChar()
    // chars[17] is chars[20] xor 28, and chars[1] below XORs chars[17] with 28 again. So chars[1]
    // always equals chars[20].
    chars[17] = (chars[20].code xor 28).toChar()
    chars[1] = (chars[17].code xor 28).toChar()
    chars[25] = (chars[20].code xor 7).toChar()
    chars[27] = (chars[20].code xor 5).toChar()
    chars[5] = (chars[6].code xor 31).toChar()
    chars[24] = (chars[27].code xor 7).toChar()
    chars[21] = (chars[6].code xor 21).toChar()
    chars[11] = (chars[20].code xor 27).toChar()
    // XOR with 0 copies the entry, so chars[23] always equals chars[15].
    chars[23] = (chars[15].code xor 0).toChar()
    chars[26] = (chars[24].code xor 15).toChar()
    chars[0] = (chars[27].code xor 4).toChar()
    chars[2] = (chars[20].code xor 47).toChar()
    chars[28] = (chars[26].code xor 6).toChar()
    chars[16] = (chars[11].code xor 0).toChar()
    chars[13] = (chars[1].code xor 26).toChar()
    chars[22] = (chars[25].code xor 16).toChar()
    chars[18] = (chars[27].code xor 25).toChar()
    chars[7] = (chars[16].code xor 20).toChar()
    chars[29] = (chars[26].code xor 7).toChar()
    chars[14] = (chars[13].code xor 29).toChar()
    chars[10] = (chars[11].code xor 56).toChar()
    chars[4] = (chars[21].code xor 0x17).toChar()
    chars[12] = (chars[21].code xor 15).toChar()
    chars[3] = (chars[25].code xor 10).toChar()
    chars[9] = (chars[20].code xor 11).toChar()
    chars[8] = (chars[27].code xor 31).toChar()
    chars[19] = (chars[20].code xor 11).toChar()
    return chars
}

/**
 * This helper shares its array size with buildSecondChars3. The two differ only in their seed key
 * and the order in which the slots are filled.
 */
private fun buildFirstChars3(seed: Int): CharArray {
    val chars = CharArray(3)
    // All later keys are below 0x80 and flip only the low 7 bits. Every entry therefore shares
    // bits 7 to 15 with chars[2], which are set by this line alone.
    chars[2] = (seed xor -32750L.toInt()).toChar()
    chars[0] = (chars[2].code xor 23).toChar()
    chars[1] = (chars[0].code xor 16).toChar()
    return chars
}

/**
 * This follows the same scheme at a larger size. Every key after the first line is below 0x80, so
 * each entry keeps the upper nine bits of chars[74].
 */
private fun buildChars115(seed: Int): CharArray {
    val chars = CharArray(115)
    // The key here is a positive Int, so no Long conversion is needed. The result is still
    // truncated to 16 bits by toChar.
    chars[74] = (seed xor 27705).toChar()
    // chars[38] is a plain copy of chars[74], and chars[56] further down is another copy. All
    // three hold the same char for any seed.
    chars[38] = (chars[74].code xor 0).toChar()
    chars[17] = (chars[74].code xor 6).toChar()
    chars[54] = (chars[38].code xor 0xb).toChar()
    chars[83] = (chars[17].code xor 38).toChar()
    chars[71] = (chars[83].code xor 49).toChar()
    chars[8] = (chars[38].code xor 0xc).toChar()
    chars[72] = (chars[17].code xor 51).toChar()
    chars[27] = (chars[17].code xor 77).toChar()
    chars[107] = (chars[74].code xor 0x4b).toChar()
    chars[2] = (chars[72].code xor 61).toChar()
    chars[1] = (chars[38].code xor 10).toChar()
    chars[79] = (chars[38].code xor 69).toChar()
    chars[90] = (chars[54].code xor 11).toChar()
    chars[24] = (chars[83].code xor 39).toChar()
    chars[36] = (chars[72].code xor 34).toChar()
    chars[20] = (chars[90].code xor 21).toChar()
    chars[44] = (chars[72].code xor 55).toChar()
    chars[62] = (chars[2].code xor 12).toChar()
    chars[97] = (chars[8].code xor 29).toChar()
    chars[104] = (chars[83].code xor 32).toChar()
    chars[15] = (chars[83].code xor 63).toChar()
    chars[58] = (chars[97].code xor 23).toChar()
    chars[87] = (chars[79].code xor 65).toChar()
    chars[94] = (chars[17].code xor 10).toChar()
    chars[3] = (chars[36].code xor 92).toChar()
    chars[114] = (chars[38].code xor 0x4c).toChar()
    chars[63] = (chars[44].code xor 19).toChar()
    chars[13] = (chars[62].code xor 3).toChar()
    chars[6] = (chars[71].code xor 26).toChar()
    chars[65] = (chars[94].code xor 6).toChar()
    chars[25] = (chars[107].code xor 66).toChar()
    chars[66] = (chars[13].code xor 12).toChar()
    chars[95] = (chars[72].code xor 38).toChar()
    chars[73] = (chars[72].code xor 34).toChar()
    chars[86] = (chars[63].code xor 28).toChar()
    chars[4] = (chars[95].code xor 12).toChar()
    chars[64] = (chars[104].code xor 12).toChar()
    chars[80] = (chars[17].code xor 0x4b).toChar()
    chars[103] = (chars[64].code xor 27).toChar()
    chars[91] = (chars[66].code xor 47).toChar()
    chars[10] = (chars[74].code xor 28).toChar()
    chars[56] = (chars[74].code xor 0).toChar()
    chars[101] = (chars[44].code xor 52).toChar()
    chars[59] = (chars[24].code xor 22).toChar()
    chars[61] = (chars[103].code xor 4).toChar()
    chars[100] = (chars[104].code xor 11).toChar()
    chars[96] = (chars[8].code xor 8).toChar()
    chars[5] = (chars[62].code xor 4).toChar()
    chars[39] = (chars[100].code xor 22).toChar()
    chars[57] = (chars[80].code xor 105).toChar()
    chars[41] = (chars[54].code xor 6).toChar()
    chars[55] = (chars[24].code xor 5).toChar()
    chars[108] = (chars[4].code xor 17).toChar()
    chars[33] = (chars[74].code xor 23).toChar()
    chars[50] = (chars[2].code xor 21).toChar()
    chars[21] = (chars[95].code xor 25).toChar()
    chars[48] = (chars[73].code xor 16).toChar()
    chars[31] = (chars[94].code xor 29).toChar()
    chars[102] = (chars[48].code xor 1).toChar()
    chars[19] = (chars[90].code xor 8).toChar()
    chars[49] = (chars[95].code xor 51).toChar()
    chars[82] = (chars[3].code xor 76).toChar()
    chars[76] = (chars[48].code xor 0xb).toChar()
    chars[78] = (chars[73].code xor 5).toChar()
    chars[51] = (chars[86].code xor 11).toChar()
    chars[60] = (chars[27].code xor 71).toChar()
    chars[67] = (chars[4].code xor 54).toChar()
    chars[85] = (chars[86].code xor 11).toChar()
    chars[77] = (chars[48].code xor 7).toChar()
    chars[53] = (chars[51].code xor 2).toChar()
    chars[29] = (chars[82].code xor 7).toChar()
    chars[14] = (chars[90].code xor 6).toChar()
    chars[42] = (chars[48].code xor 3).toChar()
    chars[81] = (chars[54].code xor 60).toChar()
    chars[30] = (chars[3].code xor 79).toChar()
    chars[99] = (chars[95].code xor 25).toChar()
    chars[12] = (chars[50].code xor 10).toChar()
    chars[47] = (chars[54].code xor 60).toChar()
    chars[75] = (chars[58].code xor 21).toChar()
    chars[110] = (chars[29].code xor 95).toChar()
    chars[45] = (chars[85].code xor 6).toChar()
    chars[7] = (chars[63].code xor 0).toChar()
    chars[22] = (chars[103].code xor 1).toChar()
    chars[93] = (chars[58].code xor 23).toChar()
    chars[113] = (chars[7].code xor 67).toChar()
    chars[88] = (chars[101].code xor 61).toChar()
    chars[9] = (chars[4].code xor 14).toChar()
    chars[11] = (chars[57].code xor 111).toChar()
    chars[69] = (chars[60].code xor 14).toChar()
    chars[18] = (chars[51].code xor 12).toChar()
    chars[43] = (chars[86].code xor 6).toChar()
    chars[89] = (chars[79].code xor 71).toChar()
    chars[112] = (chars[56].code xor 84).toChar()
    chars[35] = (chars[53].code xor 79).toChar()
    chars[52] = (chars[58].code xor 11).toChar()
    chars[34] = (chars[11].code xor 75).toChar()
    chars[109] = (chars[19].code xor 25).toChar()
    chars[46] = (chars[109].code xor 90).toChar()
    chars[84] = (chars[95].code xor 14).toChar()
    chars[40] = (chars[89].code xor 4).toChar()
    chars[37] = (chars[78].code xor 21).toChar()
    chars[98] = (chars[45].code xor 12).toChar()
    chars[106] = (chars[7].code xor 26).toChar()
    chars[16] = (chars[84].code xor 86).toChar()
    chars[23] = (chars[37].code xor 3).toChar()
    chars[70] = (chars[72].code xor 56).toChar()
    chars[26] = (chars[8].code xor 12).toChar()
    chars[68] = (chars[103].code xor 27).toChar()
    chars[92] = (chars[23].code xor 2).toChar()
    chars[28] = (chars[26].code xor 3).toChar()
    chars[105] = (chars[36].code xor 23).toChar()
    chars[111] = (chars[108].code xor 95).toChar()
    chars[0] = (chars[74].code xor 6).toChar()
    chars[32] = (chars[27].code xor 91).toChar()
    return chars
}

/**
 * This is the same scheme, with chars[7] as the only entry taken straight from the seed. Every
 * other entry is reached through a chain of XORs from it.
 */
private fun buildChars108(seed: Int): CharArray {
    val chars = CharArray(108)
    chars[7] = (seed xor 17464).toChar()
    chars[53] = (chars[7].code xor 21).toChar()
    chars[43] = (chars[7].code xor 26).toChar()
    chars[70] = (chars[53].code xor 4).toChar()
    chars[89] = (chars[53].code xor 23).toChar()
    chars[23] = (chars[89].code xor 23).toChar()
    chars[78] = (chars[7].code xor 12).toChar()
    chars[18] = (chars[53].code xor 14).toChar()
    chars[105] = (chars[89].code xor 64).toChar()
    chars[15] = (chars[18].code xor 21).toChar()
    chars[10] = (chars[23].code xor 24).toChar()
    chars[100] = (chars[78].code xor 22).toChar()
    chars[40] = (chars[18].code xor 12).toChar()
    chars[76] = (chars[10].code xor 27).toChar()
    chars[65] = (chars[76].code xor 13).toChar()
    chars[3] = (chars[89].code xor 88).toChar()
    chars[50] = (chars[65].code xor 23).toChar()
    chars[51] = (chars[78].code xor 27).toChar()
    chars[81] = (chars[18].code xor 14).toChar()
    chars[92] = (chars[10].code xor 16).toChar()
    chars[31] = (chars[50].code xor 12).toChar()
    chars[12] = (chars[92].code xor 27).toChar()
    chars[94] = (chars[50].code xor 22).toChar()
    chars[90] = (chars[40].code xor 2).toChar()
    chars[45] = (chars[90].code xor 4).toChar()
    chars[74] = (chars[3].code xor 6).toChar()
    chars[67] = (chars[15].code xor 41).toChar()
    chars[84] = (chars[40].code xor 6).toChar()
    chars[35] = (chars[84].code xor 75).toChar()
    chars[64] = (chars[35].code xor 71).toChar()
    chars[86] = (chars[67].code xor 48).toChar()
    chars[61] = (chars[84].code xor 19).toChar()
    chars[104] = (chars[3].code xor 20).toChar()
    chars[2] = (chars[61].code xor 27).toChar()
    chars[102] = (chars[74].code xor 67).toChar()
    // XOR with 0 makes chars[6] equal chars[43]. In the same way, chars[79], chars[8], chars[99]
    // and chars[0] copy their sources.
    chars[6] = (chars[43].code xor 0).toChar()
    chars[107] = (chars[6].code xor 71).toChar()
    chars[4] = (chars[3].code xor 84).toChar()
    chars[21] = (chars[61].code xor 25).toChar()
    chars[63] = (chars[76].code xor 22).toChar()
    chars[88] = (chars[89].code xor 31).toChar()
    chars[52] = (chars[107].code xor 65).toChar()
    chars[41] = (chars[10].code xor 17).toChar()
    chars[93] = (chars[15].code xor 21).toChar()
    chars[57] = (chars[15].code xor 59).toChar()
    chars[27] = (chars[64].code xor 71).toChar()
    chars[101] = (chars[76].code xor 76).toChar()
    chars[103] = (chars[53].code xor 21).toChar()
    chars[24] = (chars[2].code xor 15).toChar()
    chars[79] = (chars[51].code xor 0).toChar()
    chars[66] = (chars[41].code xor 6).toChar()
    chars[36] = (chars[51].code xor 17).toChar()
    chars[39] = (chars[101].code xor 86).toChar()
    chars[33] = (chars[103].code xor 6).toChar()
    chars[11] = (chars[52].code xor 70).toChar()
    chars[54] = (chars[101].code xor 64).toChar()
    chars[8] = (chars[92].code xor 0).toChar()
    chars[73] = (chars[27].code xor 14).toChar()
    chars[91] = (chars[105].code xor 66).toChar()
    chars[71] = (chars[24].code xor 7).toChar()
    chars[56] = (chars[74].code xor 77).toChar()
    chars[17] = (chars[45].code xor 6).toChar()
    chars[55] = (chars[66].code xor 9).toChar()
    chars[49] = (chars[81].code xor 36).toChar()
    chars[85] = (chars[66].code xor 47).toChar()
    chars[69] = (chars[86].code xor 17).toChar()
    chars[28] = (chars[63].code xor 18).toChar()
    chars[38] = (chars[69].code xor 23).toChar()
    chars[80] = (chars[55].code xor 15).toChar()
    chars[5] = (chars[93].code xor 10).toChar()
    chars[87] = (chars[15].code xor 14).toChar()
    chars[1] = (chars[7].code xor 27).toChar()
    chars[75] = (chars[38].code xor 55).toChar()
    chars[77] = (chars[87].code xor 49).toChar()
    chars[59] = (chars[61].code xor 2).toChar()
    chars[26] = (chars[7].code xor 17).toChar()
    chars[13] = (chars[88].code xor 11).toChar()
    chars[34] = (chars[90].code xor 4).toChar()
    chars[29] = (chars[53].code xor 4).toChar()
    chars[99] = (chars[71].code xor 0).toChar()
    chars[97] = (chars[17].code xor 17).toChar()
    chars[22] = (chars[50].code xor 11).toChar()
    chars[82] = (chars[40].code xor 13).toChar()
    chars[44] = (chars[92].code xor 14).toChar()
    chars[95] = (chars[18].code xor 60).toChar()
    chars[19] = (chars[82].code xor 3).toChar()
    chars[37] = (chars[36].code xor 16).toChar()
    chars[62] = (chars[93].code xor 14).toChar()
    chars[106] = (chars[75].code xor 103).toChar()
    chars[58] = (chars[81].code xor 2).toChar()
    chars[68] = (chars[29].code xor 6).toChar()
    chars[25] = (chars[61].code xor 26).toChar()
    chars[30] = (chars[17].code xor 2).toChar()
    chars[9] = (chars[81].code xor 21).toChar()
    chars[20] = (chars[17].code xor 19).toChar()
    chars[96] = (chars[102].code xor 8).toChar()
    chars[60] = (chars[15].code xor 19).toChar()
    chars[72] = (chars[11].code xor 64).toChar()
    chars[46] = (chars[36].code xor 92).toChar()
    chars[0] = (chars[17].code xor 0).toChar()
    // chars[14] copies chars[0], which copies chars[17]. As a result, chars[48] on the next line
    // is chars[17] with only its lowest bit flipped.
    chars[14] = (chars[0].code xor 0).toChar()
    chars[48] = (chars[14].code xor 1).toChar()
    chars[98] = (chars[19].code xor 8).toChar()
    chars[47] = (chars[74].code xor 122).toChar()
    chars[83] = (chars[59].code xor 19).toChar()
    chars[42] = (chars[71].code xor 4).toChar()
    chars[16] = (chars[59].code xor 90).toChar()
    chars[32] = (chars[105].code xor 67).toChar()
    return chars
}

/**
 * The first line below is the only one that depends on the seed. All nine slots, 0 to 8, are then
 * filled from chars[2].
 */
private fun buildChars9(seed: Int): CharArray {
    val chars = CharArray(9)
    chars[2] = (seed xor -24782L.toInt()).toChar()
    chars[8] = (chars[2].code xor 22).toChar()
    chars[4] = (chars[2].code xor 1).toChar()
    chars[0] = (chars[2].code xor 50).toChar()
    chars[6] = (chars[2].code xor 31).toChar()
    chars[5] = (chars[8].code xor 4).toChar()
    // chars[7] is chars[8] xor 4 xor 8. Since chars[8] is chars[2] xor 22, chars[7] equals
    // chars[2] xor 30.
    chars[7] = (chars[5].code xor 8).toChar()
    chars[1] = (chars[7].code xor 28).toChar()
    chars[3] = (chars[6].code xor 24).toChar()
    return chars
}

/**
 * Slots 0 to 6 are all written, and each is derived from chars[1].
 */
private fun buildChars7(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[1] = (seed xor 1585).toChar()
    chars[3] = (chars[1].code xor 0).toChar()
    chars[2] = (chars[1].code xor 26).toChar()
    chars[6] = (chars[3].code xor 1).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    // chars[4] is chars[1] xor 26 xor 26, so it always equals chars[1], and so does chars[3]. Only
    // chars[0], chars[2], chars[5] and chars[6] differ from chars[1].
    chars[4] = (chars[2].code xor 26).toChar()
    chars[5] = (chars[2].code xor 29).toChar()
    return chars
}

private fun buildChars5(seed: Int): CharArray {
    val chars = CharArray(5)
    // The seed is mixed in here, and all five slots then follow from chars[1].
    chars[1] = (seed xor -11370L.toInt()).toChar()
    chars[0] = (chars[1].code xor 4).toChar()
    chars[2] = (chars[0].code xor 31).toChar()
    chars[4] = (chars[2].code xor 29).toChar()
    // chars[3] copies chars[1] through an XOR with 0.
    chars[3] = (chars[1].code xor 0).toChar()
    return chars
}

private fun buildSecondChars3(seed: Int): CharArray {
    val chars = CharArray(3)
    // Only chars[1] depends on the seed directly. chars[0] and chars[2] differ from it by fixed
    // XORs of 16 and 24, which means they differ from each other by 8.
    chars[1] = (seed xor 1551).toChar()
    chars[0] = (chars[1].code xor 16).toChar()
    chars[2] = (chars[1].code xor 24).toChar()
    return chars
}
