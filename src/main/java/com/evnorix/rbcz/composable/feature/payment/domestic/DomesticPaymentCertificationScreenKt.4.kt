package com.evnorix.rbcz.composable.feature.payment.domestic

// Private helpers that each build a small character array from an integer key by XOR-ing stored values.
private fun decodeTwentyChars(key: Int): CharArray { val a = CharArray(20); a[3] = (-23426 xor key).toChar(); a[11] = (a[3].code xor 23).toChar(); a[6] = (a[3].code xor 40).toChar(); a[4] = (a[3].code xor 34).toChar(); a[10] = (a[6].code xor 16).toChar(); a[0] = (a[3].code xor 52).toChar(); a[14] = (a[4].code xor 20).toChar(); a[13] = (a[11].code xor 51).toChar(); a[18] = (a[10].code xor 28).toChar(); a[16] = (a[6].code xor 6).toChar(); a[2] = (a[13].code xor 22).toChar(); a[17] = (a[11].code xor 50).toChar(); a[5] = (a[3].code xor 53).toChar(); a[19] = (a[2].code xor 31).toChar(); a[1] = (a[19].code xor 8).toChar(); a[7] = (a[2].code xor 5).toChar(); a[12] = (a[0].code xor 28).toChar(); a[15] = (a[13].code xor 40).toChar(); a[8] = (a[2].code xor 26).toChar(); a[9] = (a[18].code xor 17).toChar(); return a }

private fun decodeThirteenCharsA(key: Int): CharArray { val a = CharArray(13); a[1] = (1758 xor key).toChar(); a[9] = (a[1].code xor 13).toChar(); a[3] = (a[1].code xor 34).toChar(); a[11] = (a[1].code xor 4).toChar(); a[2] = (a[1].code xor 23).toChar(); a[5] = (a[1].code xor 15).toChar(); a[8] = (a[3].code xor 44).toChar(); a[12] = (a[1].code xor 19).toChar(); a[0] = (a[2].code xor 24).toChar(); a[7] = (a[11].code xor 23).toChar(); a[10] = (a[7].code xor 30).toChar(); a[6] = (a[12].code xor 6).toChar(); a[4] = (a[11].code xor 10).toChar(); return a }

/**
 * The key is ignored here and the result is always a new empty array, so callers get length zero
 * whatever key they pass.
 */
private fun emptyChars(key: Int): CharArray = CharArray(0)

/**
 * toChar keeps the low 16 bits of the Int, so the seed stays in the Char range even when key is
 * negative or wider than 16 bits. Later steps XOR a code (0 to 65535) with a constant below 65536,
 * so they cannot leave that range either.
 */
private fun decodeSixCharsB(key: Int): CharArray { val a = CharArray(6); a[1] = (24419 xor key).toChar(); a[5] = (a[1].code xor 5).toChar(); a[3] = (a[5].code xor 1).toChar(); a[4] = (a[3].code xor 44).toChar(); a[2] = (a[1].code xor 6).toChar(); a[0] = (a[1].code xor 17).toChar(); return a }

/**
 * The key only moves the seed slot. The XOR gap between any two slots is fixed by the constants. A
 * wrong key still returns 18 characters, all shifted from the seed by the same fixed patterns, and
 * nothing here reports the mismatch.
 */
private fun decodeEighteenChars(key: Int): CharArray { val a = CharArray(18); a[15] = (20102 xor key).toChar(); a[0] = (a[15].code xor 29).toChar(); a[7] = (a[0].code xor 63).toChar(); a[8] = (a[7].code xor 61).toChar(); a[2] = (a[7].code xor 54).toChar(); a[9] = (a[2].code xor 29).toChar(); a[3] = (a[8].code xor 31).toChar(); a[14] = (a[7].code xor 45).toChar(); a[6] = (a[3].code xor 25).toChar(); a[4] = (a[8].code xor 23).toChar(); a[5] = (a[8].code xor 28).toChar(); a[17] = (a[4].code xor 17).toChar(); a[1] = (a[7].code xor 46).toChar(); a[11] = (a[5].code xor 28).toChar(); a[13] = (a[1].code xor 20).toChar(); a[16] = (a[8].code xor 27).toChar(); a[12] = (a[4].code xor 54).toChar(); a[10] = (a[13].code xor 16).toChar(); return a }

/**
 * Each constant is undone by applying it again. For example, a slot with code 100 XOR 40 gives 76,
 * and 76 XOR 40 gives 100 again. Editing one constant changes that slot and every slot derived
 * from it.
 */
private fun decodeSixCharsA(key: Int): CharArray { val a = CharArray(6); a[1] = (30645 xor key).toChar(); a[4] = (a[1].code xor 40).toChar(); a[2] = (a[4].code xor 46).toChar(); a[3] = (a[4].code xor 44).toChar(); a[0] = (a[4].code xor 57).toChar(); a[5] = (a[2].code xor 3).toChar(); return a }

/**
 * The length is fixed at 4, and each of the four indices is written once before the array is
 * returned.
 */
private fun decodeFourChars2(key: Int): CharArray { val a = CharArray(4); a[3] = (63503 xor key).toChar(); a[2] = (a[3].code xor 92).toChar(); a[0] = (a[2].code xor 94).toChar(); a[1] = (a[3].code xor 17).toChar(); return a }

/**
 * A step with XOR 0 copies a slot, so a[9] always equals a[5], and a[5] is itself derived from
 * a[0].
 */
private fun decodeTwentyCharsB(key: Int): CharArray { val a = CharArray(20); a[15] = (10676 xor key).toChar(); a[19] = (a[15].code xor 33).toChar(); a[17] = (a[15].code xor 41).toChar(); a[18] = (a[15].code xor 40).toChar(); a[11] = (a[19].code xor 58).toChar(); a[0] = (a[15].code xor 56).toChar(); a[10] = (a[11].code xor 47).toChar(); a[6] = (a[15].code xor 36).toChar(); a[16] = (a[6].code xor 6).toChar(); a[7] = (a[0].code xor 3).toChar(); a[5] = (a[0].code xor 1).toChar(); a[14] = (a[0].code xor 2).toChar(); a[3] = (a[17].code xor 37).toChar(); a[4] = (a[16].code xor 12).toChar(); a[1] = (a[11].code xor 50).toChar(); a[12] = (a[17].code xor 13).toChar(); a[9] = (a[5].code xor 0).toChar(); a[13] = (a[3].code xor 36).toChar(); a[8] = (a[1].code xor 13).toChar(); a[2] = (a[17].code xor 23).toChar(); return a }

/**
 * a[0] is the seed XOR 0, so it always equals a[6]. a[3] and a[2] both come from a[10] XOR 6, so
 * they always match as well.
 */
private fun decodeThirteenCharsB(key: Int): CharArray { val a = CharArray(13); a[6] = (10733 xor key).toChar(); a[10] = (a[6].code xor 22).toChar(); a[3] = (a[10].code xor 6).toChar(); a[1] = (a[10].code xor 16).toChar(); a[2] = (a[10].code xor 6).toChar(); a[8] = (a[6].code xor 18).toChar(); a[9] = (a[10].code xor 2).toChar(); a[0] = (a[6].code xor 0).toChar(); a[11] = (a[9].code xor 46).toChar(); a[4] = (a[8].code xor 4).toChar(); a[5] = (a[4].code xor 22).toChar(); a[7] = (a[6].code xor 35).toChar(); a[12] = (a[11].code xor 45).toChar(); return a }

/**
 * With 119 slots, long dependency chains start from a[118]. Changing one early constant shifts
 * many later characters, so test any edit against the full output.
 */
private fun decodeOneHundredNineteenChars(key: Int): CharArray { val a = CharArray(119); a[118] = (6018 xor key).toChar(); a[104] = (a[118].code xor 71).toChar(); a[41] = (a[104].code xor 0).toChar(); a[103] = (a[41].code xor 1).toChar(); a[1] = (a[118].code xor 70).toChar(); a[67] = (a[41].code xor 0).toChar(); a[107] = (a[104].code xor 28).toChar(); a[27] = (a[104].code xor 64).toChar(); a[99] = (a[27].code xor 77).toChar(); a[89] = (a[41].code xor 11).toChar(); a[57] = (a[67].code xor 7).toChar(); a[53] = (a[89].code xor 33).toChar(); a[102] = (a[103].code xor 6).toChar(); a[23] = (a[107].code xor 19).toChar(); a[4] = (a[27].code xor 84).toChar(); a[100] = (a[103].code xor 14).toChar(); a[65] = (a[67].code xor 0).toChar(); a[22] = (a[118].code xor 90).toChar(); a[10] = (a[53].code xor 61).toChar(); a[105] = (a[107].code xor 33).toChar(); a[59] = (a[41].code xor 7).toChar(); a[37] = (a[67].code xor 15).toChar(); a[29] = (a[27].code xor 75).toChar(); a[95] = (a[59].code xor 29).toChar(); a[50] = (a[65].code xor 7).toChar(); a[31] = (a[53].code xor 48).toChar(); a[87] = (a[31].code xor 13).toChar(); a[97] = (a[99].code xor 5).toChar(); a[16] = (a[53].code xor 106).toChar(); a[108] = (a[31].code xor 17).toChar(); a[83] = (a[37].code xor 8).toChar(); a[113] = (a[89].code xor 17).toChar(); a[48] = (a[23].code xor 18).toChar(); a[110] = (a[95].code xor 26).toChar(); a[5] = (a[31].code xor 17).toChar(); a[88] = (a[95].code xor 25).toChar(); a[116] = (a[110].code xor 93).toChar(); a[19] = (a[1].code xor 2).toChar(); a[17] = (a[95].code xor 23).toChar(); a[71] = (a[88].code xor 31).toChar(); a[35] = (a[104].code xor 64).toChar(); a[91] = (a[17].code xor 23).toChar(); a[111] = (a[5].code xor 75).toChar(); a[76] = (a[29].code xor 77).toChar(); a[2] = (a[100].code xor 12).toChar(); a[81] = (a[22].code xor 0).toChar(); a[70] = (a[83].code xor 10).toChar(); a[109] = (a[2].code xor 8).toChar(); a[46] = (a[100].code xor 12).toChar(); a[25] = (a[53].code xor 40).toChar(); a[58] = (a[81].code xor 16).toChar(); a[11] = (a[83].code xor 71).toChar(); a[62] = (a[31].code xor 35).toChar(); a[82] = (a[35].code xor 90).toChar(); a[0] = (a[82].code xor 23).toChar(); a[40] = (a[23].code xor 4).toChar(); a[112] = (a[50].code xor 2).toChar(); a[85] = (a[112].code xor 59).toChar(); a[98] = (a[108].code xor 12).toChar(); a[61] = (a[82].code xor 13).toChar(); a[56] = (a[89].code xor 9).toChar(); a[78] = (a[70].code xor 12).toChar(); a[32] = (a[29].code xor 16).toChar(); a[44] = (a[0].code xor 7).toChar(); a[15] = (a[81].code xor 9).toChar(); a[80] = (a[22].code xor 22).toChar(); a[92] = (a[2].code xor 46).toChar(); a[36] = (a[89].code xor 21).toChar(); a[39] = (a[109].code xor 8).toChar(); a[26] = (a[36].code xor 21).toChar(); a[14] = (a[41].code xor 13).toChar(); a[9] = (a[104].code xor 26).toChar(); a[7] = (a[85].code xor 36).toChar(); a[86] = (a[104].code xor 15).toChar(); a[49] = (a[59].code xor 29).toChar(); a[60] = (a[103].code xor 27).toChar(); a[75] = (a[57].code xor 73).toChar(); a[3] = (a[10].code xor 87).toChar(); a[96] = (a[53].code xor 45).toChar(); a[28] = (a[46].code xor 11).toChar(); a[18] = (a[85].code xor 63).toChar(); a[63] = (a[76].code xor 73).toChar(); a[64] = (a[57].code xor 27).toChar(); a[74] = (a[61].code xor 23).toChar(); a[84] = (a[0].code xor 0).toChar(); a[33] = (a[27].code xor 92).toChar(); a[20] = (a[27].code xor 94).toChar(); a[101] = (a[37].code xor 21).toChar(); a[66] = (a[7].code xor 29).toChar(); a[52] = (a[58].code xor 77).toChar(); a[38] = (a[82].code xor 13).toChar(); a[115] = (a[9].code xor 64).toChar(); a[12] = (a[3].code xor 92).toChar(); a[77] = (a[3].code xor 106).toChar(); a[54] = (a[95].code xor 1).toChar(); a[34] = (a[116].code xor 86).toChar(); a[114] = (a[64].code xor 72).toChar(); a[73] = (a[100].code xor 4).toChar(); a[93] = (a[76].code xor 77).toChar(); a[13] = (a[60].code xor 22).toChar(); a[42] = (a[56].code xor 24).toChar(); a[24] = (a[2].code xor 15).toChar(); a[8] = (a[15].code xor 19).toChar(); a[51] = (a[63].code xor 2).toChar(); a[21] = (a[103].code xor 0).toChar(); a[106] = (a[113].code xor 23).toChar(); a[69] = (a[54].code xor 38).toChar(); a[47] = (a[14].code xor 6).toChar(); a[72] = (a[73].code xor 0).toChar(); a[117] = (a[24].code xor 82).toChar(); a[6] = (a[82].code xor 26).toChar(); a[30] = (a[39].code xor 12).toChar(); a[55] = (a[22].code xor 3).toChar(); a[90] = (a[75].code xor 78).toChar(); a[68] = (a[7].code xor 19).toChar(); a[79] = (a[12].code xor 31).toChar(); a[43] = (a[20].code xor 94).toChar(); a[94] = (a[107].code xor 0).toChar(); a[45] = (a[101].code xor 27).toChar(); return a }

/**
 * Several steps use XOR 0 (a[0] from a[8], a[4] from a[1]), so those pairs always hold equal
 * characters.
 */
private fun decodeElevenChars2(key: Int): CharArray { val a = CharArray(11); a[8] = (52051 xor key).toChar(); a[0] = (a[8].code xor 0).toChar(); a[9] = (a[0].code xor 44).toChar(); a[7] = (a[8].code xor 2).toChar(); a[6] = (a[8].code xor 4).toChar(); a[1] = (a[0].code xor 23).toChar(); a[3] = (a[1].code xor 29).toChar(); a[2] = (a[3].code xor 29).toChar(); a[5] = (a[9].code xor 25).toChar(); a[4] = (a[1].code xor 0).toChar(); a[10] = (a[8].code xor 1).toChar(); return a }
