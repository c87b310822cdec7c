@file:JvmName("NewAppointmentPage3ScreenKt")

package com.evnorix.rbcz.composable.feature.appointments.create.appointment

// Helpers that build CharArray tables from a key; each entry is derived by xor from one set earlier.

private fun decodeWide(key: Int): CharArray = CharArray(0)

/**
 * Fills all thirteen slots from one seed. The array is built fresh on each call and never cached,
 * so callers may overwrite it.
 */
private fun decodeChars13A(key: Int): CharArray = CharArray(13).also { a ->
    a[1] = (-11623 xor key).toChar()
    a[3] = (a[1].code xor 4).toChar()
    a[4] = (a[1].code xor 2).toChar()
    a[6] = (a[4].code xor 2).toChar()
    a[9] = (a[6].code xor 5).toChar()
    a[2] = (a[3].code xor 2).toChar()
    a[0] = (a[6].code xor 31).toChar()
    a[5] = (a[0].code xor 30).toChar()
    a[7] = (a[3].code xor 8).toChar()
    a[10] = (a[9].code xor 4).toChar()
    a[11] = (a[2].code xor 2).toChar()
    a[12] = (a[0].code xor 27).toChar()
    a[8] = (a[4].code xor 4).toChar()
}

/**
 * Same scheme across 111 slots. The assignment order follows the dependency chain, not the index
 * order, so a line must stay below the line it reads.
 */
private fun decodeChars111(key: Int): CharArray = CharArray(111).also { a ->
    a[49] = (3057 xor key).toChar()
    a[42] = (a[49].code xor 23).toChar()
    a[48] = (a[42].code xor 90).toChar()
    a[51] = (a[49].code xor 6).toChar()
    a[24] = (a[51].code xor 7).toChar()
    a[38] = (a[49].code xor 19).toChar()
    a[21] = (a[42].code xor 27).toChar()
    a[88] = (a[49].code xor 14).toChar()
    // Xor with 0 copies a[51] into a[34], so those two chars are always equal.
    a[34] = (a[51].code xor 0).toChar()
    a[99] = (a[21].code xor 29).toChar()
    a[95] = (a[99].code xor 23).toChar()
    a[106] = (a[38].code xor 74).toChar()
    a[64] = (a[42].code xor 17).toChar()
    a[62] = (a[64].code xor 17).toChar()
    a[43] = (a[64].code xor 8).toChar()
    a[98] = (a[88].code xor 14).toChar()
    a[29] = (a[98].code xor 6).toChar()
    a[10] = (a[48].code xor 87).toChar()
    a[36] = (a[88].code xor 12).toChar()
    a[80] = (a[29].code xor 18).toChar()
    a[96] = (a[29].code xor 86).toChar()
    a[18] = (a[49].code xor 12).toChar()
    a[59] = (a[49].code xor 12).toChar()
    a[17] = (a[34].code xor 6).toChar()
    a[91] = (a[99].code xor 6).toChar()
    a[35] = (a[96].code xor 29).toChar()
    a[44] = (a[98].code xor 6).toChar()
    a[31] = (a[80].code xor 3).toChar()
    a[52] = (a[51].code xor 4).toChar()
    a[65] = (a[35].code xor 64).toChar()
    a[11] = (a[88].code xor 67).toChar()
    a[46] = (a[35].code xor 90).toChar()
    a[74] = (a[11].code xor 92).toChar()
    a[107] = (a[62].code xor 71).toChar()
    a[82] = (a[21].code xor 31).toChar()
    a[75] = (a[52].code xor 18).toChar()
    a[20] = (a[74].code xor 2).toChar()
    a[9] = (a[62].code xor 0).toChar()
    a[103] = (a[106].code xor 20).toChar()
    a[50] = (a[91].code xor 6).toChar()
    a[101] = (a[50].code xor 23).toChar()
    a[77] = (a[103].code xor 6).toChar()
    a[61] = (a[74].code xor 28).toChar()
    a[87] = (a[48].code xor 90).toChar()
    a[23] = (a[34].code xor 4).toChar()
    a[7] = (a[82].code xor 4).toChar()
    a[32] = (a[24].code xor 23).toChar()
    a[84] = (a[31].code xor 27).toChar()
    a[94] = (a[44].code xor 2).toChar()
    a[102] = (a[31].code xor 26).toChar()
    a[72] = (a[65].code xor 29).toChar()
    a[60] = (a[91].code xor 29).toChar()
    a[0] = (a[29].code xor 6).toChar()
    a[100] = (a[87].code xor 17).toChar()
    a[67] = (a[7].code xor 90).toChar()
    a[89] = (a[36].code xor 4).toChar()
    a[85] = (a[32].code xor 28).toChar()
    a[66] = (a[43].code xor 25).toChar()
    a[40] = (a[65].code xor 7).toChar()
    a[86] = (a[62].code xor 26).toChar()
    a[28] = (a[20].code xor 22).toChar()
    a[30] = (a[52].code xor 0).toChar()
    a[56] = (a[67].code xor 79).toChar()
    a[22] = (a[86].code xor 29).toChar()
    a[83] = (a[75].code xor 3).toChar()
    a[108] = (a[101].code xor 86).toChar()
    a[45] = (a[60].code xor 7).toChar()
    a[57] = (a[101].code xor 21).toChar()
    a[63] = (a[32].code xor 24).toChar()
    a[70] = (a[63].code xor 27).toChar()
    a[26] = (a[46].code xor 17).toChar()
    a[90] = (a[94].code xor 9).toChar()
    a[15] = (a[40].code xor 19).toChar()
    a[78] = (a[9].code xor 58).toChar()
    a[110] = (a[96].code xor 26).toChar()
    a[27] = (a[28].code xor 72).toChar()
    a[109] = (a[11].code xor 28).toChar()
    a[12] = (a[28].code xor 20).toChar()
    a[68] = (a[90].code xor 47).toChar()
    a[97] = (a[27].code xor 125).toChar()
    a[1] = (a[36].code xor 14).toChar()
    a[54] = (a[83].code xor 21).toChar()
    a[6] = (a[78].code xor 32).toChar()
    a[58] = (a[28].code xor 22).toChar()
    a[105] = (a[51].code xor 17).toChar()
    a[37] = (a[60].code xor 25).toChar()
    a[2] = (a[31].code xor 25).toChar()
    a[81] = (a[64].code xor 36).toChar()
    a[93] = (a[67].code xor 79).toChar()
    a[4] = (a[54].code xor 31).toChar()
    a[39] = (a[17].code xor 12).toChar()
    a[16] = (a[44].code xor 75).toChar()
    a[3] = (a[94].code xor 73).toChar()
    a[25] = (a[87].code xor 24).toChar()
    a[53] = (a[10].code xor 13).toChar()
    a[41] = (a[37].code xor 30).toChar()
    a[79] = (a[61].code xor 11).toChar()
    a[19] = (a[84].code xor 2).toChar()
    a[14] = (a[36].code xor 2).toChar()
    a[92] = (a[34].code xor 53).toChar()
    a[33] = (a[100].code xor 23).toChar()
    a[104] = (a[83].code xor 27).toChar()
    a[8] = (a[92].code xor 57).toChar()
    a[47] = (a[6].code xor 29).toChar()
    a[5] = (a[74].code xor 23).toChar()
    a[55] = (a[60].code xor 71).toChar()
    a[69] = (a[18].code xor 11).toChar()
    a[71] = (a[7].code xor 29).toChar()
    a[73] = (a[55].code xor 65).toChar()
    a[76] = (a[44].code xor 69).toChar()
    a[13] = (a[9].code xor 22).toChar()
}

/**
 * Two chars whose codes differ only in the low three bits. For example, a code of 0x41 in a[0]
 * gives 0x46 in a[1].
 */
private fun decodeChars2A(key: Int): CharArray = CharArray(2).also { a ->
    a[0] = (5473 xor key).toChar()
    a[1] = (a[0].code xor 7).toChar()
}

/**
 * All 39 slots are assigned, each from an entry set earlier in the function.
 */
private fun decodeChars39(key: Int): CharArray = CharArray(39).also { a ->
    a[29] = (-16083 xor key).toChar()
    a[27] = (a[29].code xor 3).toChar()
    a[13] = (a[27].code xor 21).toChar()
    a[4] = (a[27].code xor 17).toChar()
    a[35] = (a[4].code xor 94).toChar()
    a[8] = (a[13].code xor 26).toChar()
    a[38] = (a[27].code xor 72).toChar()
    a[28] = (a[8].code xor 3).toChar()
    a[5] = (a[27].code xor 17).toChar()
    a[1] = (a[27].code xor 4).toChar()
    a[14] = (a[35].code xor 126).toChar()
    a[19] = (a[8].code xor 61).toChar()
    a[24] = (a[19].code xor 61).toChar()
    a[12] = (a[1].code xor 11).toChar()
    a[6] = (a[19].code xor 60).toChar()
    a[9] = (a[6].code xor 27).toChar()
    a[33] = (a[24].code xor 94).toChar()
    a[32] = (a[1].code xor 65).toChar()
    a[22] = (a[32].code xor 65).toChar()
    a[37] = (a[14].code xor 126).toChar()
    a[2] = (a[37].code xor 89).toChar()
    a[16] = (a[8].code xor 9).toChar()
    a[15] = (a[24].code xor 15).toChar()
    a[30] = (a[24].code xor 10).toChar()
    a[23] = (a[28].code xor 8).toChar()
    a[31] = (a[30].code xor 5).toChar()
    a[3] = (a[9].code xor 53).toChar()
    a[0] = (a[2].code xor 57).toChar()
    a[26] = (a[31].code xor 13).toChar()
    a[18] = (a[28].code xor 94).toChar()
    a[36] = (a[0].code xor 96).toChar()
    a[25] = (a[9].code xor 80).toChar()
    a[11] = (a[13].code xor 17).toChar()
    a[21] = (a[37].code xor 92).toChar()
    a[7] = (a[29].code xor 11).toChar()
    a[34] = (a[23].code xor 77).toChar()
    a[17] = (a[35].code xor 75).toChar()
    a[20] = (a[30].code xor 7).toChar()
    a[10] = (a[22].code xor 8).toChar()
}

/**
 * Three chars filled out of index order. a[1] must come first because both others derive from it.
 */
private fun decodeChars3(key: Int): CharArray = CharArray(3).also { a ->
    a[1] = (13277 xor key).toChar()
    // 143 is above 255, so the chars can differ beyond the low byte. For example, 0x41 xor 143
    // gives 0xCE.
    a[2] = (a[1].code xor 143).toChar()
    a[0] = (a[2].code xor 262).toChar()
}

/**
 * Every one of the eleven slots is assigned. Offsets such as 274 and 276 reach above the low byte.
 */
private fun decodeChars11(key: Int): CharArray = CharArray(11).also { a ->
    a[2] = (22215 xor key).toChar()
    a[9] = (a[2].code xor 29).toChar()
    a[3] = (a[2].code xor 24).toChar()
    a[7] = (a[9].code xor 30).toChar()
    // 274 is 0x112, so a[6] differs from a[2] in bits 1, 4 and 8.
    a[6] = (a[2].code xor 274).toChar()
    a[8] = (a[3].code xor 134).toChar()
    a[1] = (a[6].code xor 276).toChar()
    a[5] = (a[8].code xor 205).toChar()
    a[10] = (a[7].code xor 17).toChar()
    a[0] = (a[8].code xor 191).toChar()
    a[4] = (a[7].code xor 145).toChar()
}

/**
 * Same two-char form as decodeChars2A. Here the pair differs by 5, so 0x41 gives 0x44.
 */
private fun decodeChars2B(key: Int): CharArray = CharArray(2).also { a ->
    a[0] = (394 xor key).toChar()
    a[1] = (a[0].code xor 5).toChar()
}

/**
 * Thirteen chars rooted at a[10]. a[4] is a copy of a[8] through xor 0.
 */
private fun decodeChars13B(key: Int): CharArray = CharArray(13).also { a ->
    a[10] = (-20287 xor key).toChar()
    a[8] = (a[10].code xor 3).toChar()
    // Xor with 0 makes a[4] equal to a[8]. Later lines derive from a[4], so they inherit a[8]'s
    // value.
    a[4] = (a[8].code xor 0).toChar()
    a[6] = (a[4].code xor 27).toChar()
    a[0] = (a[4].code xor 1).toChar()
    a[11] = (a[6].code xor 17).toChar()
    a[12] = (a[4].code xor 29).toChar()
    a[1] = (a[12].code xor 19).toChar()
    a[9] = (a[0].code xor 2).toChar()
    a[2] = (a[1].code xor 23).toChar()
    a[7] = (a[10].code xor 30).toChar()
    a[5] = (a[9].code xor 2).toChar()
    a[3] = (a[6].code xor 55).toChar()
}

/**
 * Six chars from one seed. Each constant is a small xor, so each code differs from the seed only
 * in its low bits.
 */
private fun decodeChars6(key: Int): CharArray = CharArray(6).also { a ->
    a[2] = (-7899 xor key).toChar()
    a[3] = (a[2].code xor 17).toChar()
    a[0] = (a[2].code xor 60).toChar()
    a[5] = (a[0].code xor 45).toChar()
    a[1] = (a[3].code xor 14).toChar()
    a[4] = (a[5].code xor 21).toChar()
}

/**
 * All 117 slots are assigned from a single key-dependent seed. Any key change xors every char by
 * the same amount.
 */
private fun decodeChars117(key: Int): CharArray = CharArray(117).also { a ->
    a[54] = (-22938 xor key).toChar()
    a[83] = (a[54].code xor 77).toChar()
    // Xor 0 duplicates a[54] into a[101]. Several later entries read a[101], so this line must
    // stay above them.
    a[101] = (a[54].code xor 0).toChar()
    a[27] = (a[83].code xor 6).toChar()
    a[67] = (a[101].code xor 75).toChar()
    a[104] = (a[27].code xor 77).toChar()
    a[1] = (a[104].code xor 12).toChar()
    a[74] = (a[67].code xor 90).toChar()
    a[91] = (a[74].code xor 29).toChar()
    a[110] = (a[27].code xor 69).toChar()
    a[6] = (a[101].code xor 11).toChar()
    a[21] = (a[110].code xor 4).toChar()
    a[9] = (a[83].code xor 92).toChar()
    a[20] = (a[110].code xor 27).toChar()
    a[43] = (a[83].code xor 69).toChar()
    a[60] = (a[20].code xor 25).toChar()
    a[97] = (a[9].code xor 0).toChar()
    a[41] = (a[60].code xor 7).toChar()
    a[25] = (a[74].code xor 24).toChar()
    a[44] = (a[25].code xor 9).toChar()
    a[65] = (a[67].code xor 64).toChar()
    a[56] = (a[104].code xor 2).toChar()
    a[80] = (a[101].code xor 0).toChar()
    a[86] = (a[27].code xor 89).toChar()
    a[19] = (a[83].code xor 69).toChar()
    a[30] = (a[19].code xor 12).toChar()
    a[73] = (a[80].code xor 11).toChar()
    a[55] = (a[104].code xor 77).toChar()
    a[105] = (a[56].code xor 19).toChar()
    a[18] = (a[101].code xor 10).toChar()
    a[102] = (a[60].code xor 90).toChar()
    a[46] = (a[6].code xor 26).toChar()
    a[49] = (a[110].code xor 8).toChar()
    a[7] = (a[20].code xor 4).toChar()
    a[10] = (a[21].code xor 22).toChar()
    a[24] = (a[83].code xor 74).toChar()
    a[85] = (a[10].code xor 28).toChar()
    a[89] = (a[86].code xor 7).toChar()
    a[70] = (a[65].code xor 0).toChar()
    a[12] = (a[24].code xor 16).toChar()
    a[57] = (a[7].code xor 4).toChar()
    a[111] = (a[24].code xor 22).toChar()
    a[68] = (a[54].code xor 38).toChar()
    a[78] = (a[7].code xor 2).toChar()
    a[64] = (a[27].code xor 75).toChar()
    a[4] = (a[80].code xor 31).toChar()
    a[52] = (a[74].code xor 21).toChar()
    a[50] = (a[24].code xor 16).toChar()
    a[47] = (a[18].code xor 28).toChar()
    a[61] = (a[55].code xor 64).toChar()
    a[90] = (a[7].code xor 27).toChar()
    a[99] = (a[78].code xor 23).toChar()
    a[3] = (a[111].code xor 90).toChar()
    a[103] = (a[30].code xor 50).toChar()
    a[22] = (a[55].code xor 93).toChar()
    a[77] = (a[73].code xor 11).toChar()
    a[38] = (a[97].code xor 4).toChar()
    a[79] = (a[61].code xor 7).toChar()
    a[2] = (a[20].code xor 29).toChar()
    a[98] = (a[91].code xor 57).toChar()
    a[48] = (a[60].code xor 71).toChar()
    a[0] = (a[10].code xor 26).toChar()
    a[93] = (a[98].code xor 36).toChar()
    a[115] = (a[78].code xor 66).toChar()
    a[37] = (a[49].code xor 19).toChar()
    a[94] = (a[91].code xor 4).toChar()
    a[36] = (a[38].code xor 17).toChar()
    a[53] = (a[1].code xor 27).toChar()
    a[92] = (a[47].code xor 29).toChar()
    a[71] = (a[18].code xor 27).toChar()
    a[116] = (a[10].code xor 80).toChar()
    a[81] = (a[85].code xor 18).toChar()
    a[34] = (a[37].code xor 21).toChar()
    a[40] = (a[56].code xor 8).toChar()
    a[42] = (a[92].code xor 26).toChar()
    a[84] = (a[7].code xor 58).toChar()
    a[14] = (a[20].code xor 19).toChar()
    a[51] = (a[21].code xor 10).toChar()
    a[106] = (a[77].code xor 0).toChar()
    a[63] = (a[43].code xor 0).toChar()
    a[11] = (a[81].code xor 89).toChar()
    a[114] = (a[104].code xor 83).toChar()
    a[76] = (a[98].code xor 34).toChar()
    a[35] = (a[106].code xor 75).toChar()
    a[66] = (a[80].code xor 17).toChar()
    a[32] = (a[46].code xor 1).toChar()
    a[107] = (a[104].code xor 6).toChar()
    a[112] = (a[20].code xor 74).toChar()
    a[13] = (a[51].code xor 7).toChar()
    a[69] = (a[94].code xor 2).toChar()
    a[28] = (a[13].code xor 4).toChar()
    a[109] = (a[54].code xor 75).toChar()
    a[75] = (a[109].code xor 126).toChar()
    a[16] = (a[115].code xor 26).toChar()
    a[100] = (a[78].code xor 17).toChar()
    a[8] = (a[48].code xor 71).toChar()
    a[33] = (a[21].code xor 29).toChar()
    a[72] = (a[34].code xor 0).toChar()
    a[96] = (a[27].code xor 64).toChar()
    a[45] = (a[71].code xor 26).toChar()
    a[58] = (a[34].code xor 21).toChar()
    a[88] = (a[77].code xor 21).toChar()
    a[26] = (a[71].code xor 17).toChar()
    a[87] = (a[10].code xor 56).toChar()
    a[31] = (a[34].code xor 17).toChar()
    a[39] = (a[96].code xor 1).toChar()
    a[5] = (a[70].code xor 11).toChar()
    a[17] = (a[89].code xor 19).toChar()
    a[29] = (a[8].code xor 12).toChar()
    a[62] = (a[85].code xor 17).toChar()
    a[108] = (a[43].code xor 3).toChar()
    a[82] = (a[28].code xor 70).toChar()
    a[59] = (a[56].code xor 14).toChar()
    a[23] = (a[99].code xor 0).toChar()
    a[15] = (a[25].code xor 22).toChar()
    a[95] = (a[15].code xor 31).toChar()
    a[113] = (a[102].code xor 7).toChar()
}

/**
 * Like decodeWide, this never reads the key and always returns an empty array.
 */
private fun emptyCharsO(key: Int): CharArray = CharArray(0)
