package com.garmeren.mobrix.design.tables

// Private helpers that each build a CharArray of characters derived from an integer key
// through a chain of XOR operations.
class ListCellUDSTestTags(
    private val cellTag01: String,
)

/**
 * Every slot comes from _x through XOR with fixed constants, so each char equals the low 16 bits
 * of _x XORed with one combined constant. For example, _c[11] = _x xor 226 xor 17 = _x xor 243.
 */
private fun decodeChars12(_x: Int): CharArray {
    /**
     * Slots start as code 0, so a line moved above the line that sets its source slot would read 0
     * rather than the chained value.
     */
    val _c= CharArray(12) { 0.toChar() }
    /**
     * This is the only line that reads _x, so every later line depends on it and must stay below
     * it.
     */
    _c[0] = _x.xor(226).toChar()
    _c[1] = _c[0].code.xor(12).toChar()
    _c[8] = _c[1].code.xor(73).toChar()
    _c[6] = _c[8].code.xor(29).toChar()
    _c[5] = _c[6].code.xor(28).toChar()
    _c[4] = _c[6].code.xor(19).toChar()
    _c[7] = _c[4].code.xor(43).toChar()
    _c[11] = _c[0].code.xor(17).toChar()
    _c[10] = _c[0].code.xor(71).toChar()
    _c[3] = _c[10].code.xor(2).toChar()
    _c[9] = _c[5].code.xor(6).toChar()
    /**
     * XOR is its own inverse, so _c[2] xor _c[0] is always 94, whatever _x is.
     */
    _c[2] = _c[0].code.xor(94).toChar()
    return _c
}

/**
 * Each line may only read a slot set on an earlier line; reordering the assignments changes the
 * result.
 */
private fun decodeChars15(_x: Int): CharArray {
    val _c= CharArray(15) { 0.toChar() }
    // toChar keeps only the low 16 bits, so keys that differ only above bit 15 give the same
    // array.
    _c[0] = _x.xor(8580).toChar()
    _c[8] = _c[0].code.xor(89).toChar()
    _c[4] = _c[0].code.xor(74).toChar()
    _c[1] = _c[0].code.xor(12).toChar()
    _c[6] = _c[4].code.xor(53).toChar()
    _c[9] = _c[0].code.xor(69).toChar()
    _c[3] = _c[1].code.xor(69).toChar()
    _c[10] = _c[8].code.xor(7).toChar()
    _c[2] = _c[10].code.xor(30).toChar()
    // _c[12] repeats the step used for _c[2] from the same _c[10], so the two slots are always
    // equal.
    _c[12] = _c[10].code.xor(30).toChar()
    _c[11] = _c[6].code.xor(48).toChar()
    _c[5] = _c[2].code.xor(24).toChar()
    _c[7] = _c[2].code.xor(29).toChar()
    _c[14] = _c[3].code.xor(88).toChar()
    _c[13] = _c[1].code.xor(69).toChar()
    return _c
}

/**
 * The chain starts at slot 5 rather than 0; order of assignment, not index order, decides what
 * each line may read.
 */
private fun decodeChars11(_x: Int): CharArray {
    val _c= CharArray(11) { 0.toChar() }
    _c[5] = _x.xor(4937).toChar()
    _c[8] = _c[5].code.xor(27).toChar()
    _c[7] = _c[8].code.xor(12).toChar()
    _c[1] = _c[5].code.xor(84).toChar()
    _c[3] = _c[1].code.xor(69).toChar()
    _c[4] = _c[1].code.xor(70).toChar()
    _c[9] = _c[1].code.xor(78).toChar()
    _c[10] = _c[8].code.xor(82).toChar()
    _c[2] = _c[1].code.xor(76).toChar()
    _c[6] = _c[8].code.xor(38).toChar()
    _c[0] = _c[8].code.xor(67).toChar()
    return _c
}

/**
 * Here _c[3], _c[17] and _c[22] are always equal: _c[3] is _c[22] xor 0, and _c[17] uses the same
 * 33 offset from _c[18].
 */
private fun decodeChars25(_x: Int): CharArray {
    val _c= CharArray(25) { 0.toChar() }
    // Only the low 16 bits survive toChar, so the negative constant acts as 35466 (0x8A8A) on the
    // low 16 bits of _x.
    _c[18] = _x.xor(-30070).toChar()
    _c[15] = _c[18].code.xor(40).toChar()
    _c[4] = _c[18].code.xor(34).toChar()
    _c[22] = _c[18].code.xor(33).toChar()
    _c[3] = _c[22].code.xor(0).toChar()
    _c[23] = _c[18].code.xor(54).toChar()
    _c[12] = _c[15].code.xor(24).toChar()
    _c[20] = _c[23].code.xor(28).toChar()
    _c[5] = _c[23].code.xor(6).toChar()
    _c[9] = _c[4].code.xor(18).toChar()
    _c[21] = _c[15].code.xor(11).toChar()
    _c[0] = _c[18].code.xor(104).toChar()
    _c[1] = _c[21].code.xor(71).toChar()
    _c[19] = _c[20].code.xor(15).toChar()
    _c[17] = _c[18].code.xor(33).toChar()
    _c[10] = _c[12].code.xor(17).toChar()
    _c[11] = _c[10].code.xor(11).toChar()
    _c[16] = _c[22].code.xor(16).toChar()
    _c[13] = _c[3].code.xor(51).toChar()
    _c[8] = _c[18].code.xor(42).toChar()
    _c[2] = _c[20].code.xor(2).toChar()
    _c[7] = _c[15].code.xor(3).toChar()
    _c[14] = _c[3].code.xor(4).toChar()
    _c[6] = _c[10].code.xor(38).toChar()
    _c[24] = _c[8].code.xor(83).toChar()
    return _c
}

/**
 * Several slots always repeat others: _c[27] equals _c[8], _c[10] equals _c[14], and _c[9] equals
 * _c[24].
 */
private fun decodeChars29(_x: Int): CharArray {
    val _c= CharArray(29) { 0.toChar() }
    // The negative constant acts as 54290 on the low 16 bits once toChar truncates.
    _c[4] = _x.xor(-11246).toChar()
    _c[25] = _c[4].code.xor(15).toChar()
    _c[8] = _c[4].code.xor(8).toChar()
    _c[23] = _c[25].code.xor(25).toChar()
    _c[24] = _c[25].code.xor(29).toChar()
    _c[1] = _c[4].code.xor(70).toChar()
    _c[19] = _c[24].code.xor(26).toChar()
    _c[2] = _c[4].code.xor(10).toChar()
    _c[14] = _c[8].code.xor(11).toChar()
    _c[13] = _c[19].code.xor(38).toChar()
    _c[21] = _c[2].code.xor(47).toChar()
    _c[17] = _c[14].code.xor(9).toChar()
    _c[16] = _c[8].code.xor(10).toChar()
    _c[26] = _c[23].code.xor(31).toChar()
    _c[27] = _c[4].code.xor(8).toChar()
    _c[10] = _c[14].code.xor(0).toChar()
    _c[15] = _c[14].code.xor(4).toChar()
    _c[12] = _c[23].code.xor(4).toChar()
    _c[20] = _c[1].code.xor(69).toChar()
    _c[0] = _c[1].code.xor(12).toChar()
    _c[6] = _c[0].code.xor(111).toChar()
    _c[5] = _c[14].code.xor(17).toChar()
    _c[7] = _c[13].code.xor(39).toChar()
    _c[28] = _c[14].code.xor(88).toChar()
    _c[18] = _c[1].code.xor(73).toChar()
    _c[22] = _c[17].code.xor(13).toChar()
    _c[11] = _c[2].code.xor(2).toChar()
    _c[9] = _c[24].code.xor(0).toChar()
    _c[3] = _c[15].code.xor(4).toChar()
    return _c
}

private fun decodeOtherChars12(_x: Int): CharArray {
    val _c= CharArray(12) { 0.toChar() }
    // The negative constant acts as 57293 on the low 16 bits once toChar truncates.
    _c[4] = _x.xor(-8243).toChar()
    _c[8] = _c[4].code.xor(7).toChar()
    _c[11] = _c[4].code.xor(91).toChar()
    _c[6] = _c[11].code.xor(116).toChar()
    _c[7] = _c[6].code.xor(36).toChar()
    _c[1] = _c[6].code.xor(105).toChar()
    _c[0] = _c[1].code.xor(12).toChar()
    _c[2] = _c[6].code.xor(37).toChar()
    _c[3] = _c[11].code.xor(88).toChar()
    _c[5] = _c[11].code.xor(73).toChar()
    _c[9] = _c[2].code.xor(11).toChar()
    _c[10] = _c[6].code.xor(44).toChar()
    return _c
}

private fun decodeCharsStatic12(_x: Int): CharArray {
    val _c= CharArray(12) { 0.toChar() }
    _c[5] = _x.xor(24281).toChar()
    _c[6] = _c[5].code.xor(4).toChar()
    _c[2] = _c[6].code.xor(19).toChar()
    _c[8] = _c[2].code.xor(20).toChar()
    _c[10] = _c[8].code.xor(30).toChar()
    _c[0] = _c[5].code.xor(29).toChar()
    _c[11] = _c[5].code.xor(20).toChar()
    _c[3] = _c[10].code.xor(24).toChar()
    _c[7] = _c[2].code.xor(15).toChar()
    _c[9] = _c[3].code.xor(23).toChar()
    _c[4] = _c[10].code.xor(63).toChar()
    _c[1] = _c[3].code.xor(17).toChar()
    return _c
}

/**
 * Slot pairs always equal here: _c[2] and _c[6], _c[14] and _c[4], _c[25] and _c[33], _c[16] and
 * _c[45].
 */
private fun decodeCharsStatic50(_x: Int): CharArray {
    val _c= CharArray(50) { 0.toChar() }
    // The seed goes into slot 23, and every other slot is reached from it through earlier lines
    // only.
    _c[23] = _x.xor(8781).toChar()
    _c[6] = _c[23].code.xor(28).toChar()
    _c[12] = _c[6].code.xor(31).toChar()
    _c[45] = _c[12].code.xor(13).toChar()
    _c[32] = _c[45].code.xor(17).toChar()
    _c[9] = _c[45].code.xor(2).toChar()
    _c[2] = _c[6].code.xor(0).toChar()
    _c[22] = _c[32].code.xor(19).toChar()
    _c[43] = _c[22].code.xor(60).toChar()
    _c[5] = _c[6].code.xor(26).toChar()
    _c[17] = _c[2].code.xor(23).toChar()
    _c[31] = _c[23].code.xor(14).toChar()
    _c[29] = _c[17].code.xor(59).toChar()
    _c[0] = _c[43].code.xor(42).toChar()
    _c[49] = _c[9].code.xor(17).toChar()
    _c[13] = _c[45].code.xor(62).toChar()
    _c[3] = _c[2].code.xor(44).toChar()
    _c[4] = _c[23].code.xor(3).toChar()
    _c[20] = _c[2].code.xor(20).toChar()
    _c[46] = _c[3].code.xor(49).toChar()
    _c[37] = _c[49].code.xor(45).toChar()
    _c[40] = _c[17].code.xor(8).toChar()
    _c[26] = _c[17].code.xor(1).toChar()
    _c[14] = _c[4].code.xor(0).toChar()
    _c[33] = _c[46].code.xor(26).toChar()
    _c[19] = _c[26].code.xor(11).toChar()
    _c[30] = _c[2].code.xor(16).toChar()
    _c[21] = _c[4].code.xor(51).toChar()
    _c[11] = _c[26].code.xor(9).toChar()
    _c[25] = _c[33].code.xor(0).toChar()
    _c[42] = _c[32].code.xor(21).toChar()
    _c[16] = _c[45].code.xor(0).toChar()
    _c[1] = _c[13].code.xor(59).toChar()
    _c[24] = _c[13].code.xor(49).toChar()
    _c[8] = _c[4].code.xor(51).toChar()
    _c[41] = _c[46].code.xor(27).toChar()
    _c[28] = _c[0].code.xor(1).toChar()
    _c[48] = _c[12].code.xor(9).toChar()
    _c[35] = _c[41].code.xor(26).toChar()
    _c[36] = _c[25].code.xor(26).toChar()
    _c[10] = _c[49].code.xor(23).toChar()
    _c[27] = _c[33].code.xor(26).toChar()
    _c[47] = _c[0].code.xor(18).toChar()
    _c[15] = _c[4].code.xor(9).toChar()
    _c[39] = _c[10].code.xor(4).toChar()
    _c[38] = _c[35].code.xor(25).toChar()
    _c[34] = _c[47].code.xor(14).toChar()
    _c[7] = _c[1].code.xor(16).toChar()
    _c[44] = _c[2].code.xor(23).toChar()
    _c[18] = _c[7].code.xor(29).toChar()
    return _c
}

/**
 * _c[22] and _c[3] both copy _c[13] by XOR with 0, so the three slots always hold the same char.
 */
private fun decodeCharsStatic44(_x: Int): CharArray {
    val _c= CharArray(44) { 0.toChar() }
    _c[21] = _x.xor(666).toChar()
    _c[13] = _c[21].code.xor(56).toChar()
    _c[22] = _c[13].code.xor(0).toChar()
    _c[2] = _c[13].code.xor(44).toChar()
    _c[29] = _c[22].code.xor(43).toChar()
    _c[5] = _c[13].code.xor(54).toChar()
    _c[31] = _c[5].code.xor(10).toChar()
    _c[39] = _c[2].code.xor(5).toChar()
    _c[40] = _c[21].code.xor(6).toChar()
    _c[3] = _c[22].code.xor(0).toChar()
    _c[1] = _c[5].code.xor(13).toChar()
    _c[37] = _c[31].code.xor(13).toChar()
    _c[28] = _c[21].code.xor(9).toChar()
    _c[34] = _c[31].code.xor(23).toChar()
    _c[7] = _c[40].code.xor(21).toChar()
    _c[6] = _c[5].code.xor(26).toChar()
    _c[24] = _c[1].code.xor(11).toChar()
    _c[32] = _c[24].code.xor(14).toChar()
    _c[0] = _c[21].code.xor(18).toChar()
    _c[27] = _c[29].code.xor(17).toChar()
    _c[23] = _c[28].code.xor(13).toChar()
    _c[15] = _c[23].code.xor(17).toChar()
    _c[17] = _c[1].code.xor(13).toChar()
    _c[33] = _c[34].code.xor(4).toChar()
    _c[14] = _c[0].code.xor(1).toChar()
    _c[38] = _c[15].code.xor(45).toChar()
    _c[20] = _c[38].code.xor(49).toChar()
    _c[12] = _c[21].code.xor(11).toChar()
    _c[41] = _c[37].code.xor(2).toChar()
    _c[35] = _c[41].code.xor(5).toChar()
    _c[11] = _c[33].code.xor(28).toChar()
    _c[19] = _c[27].code.xor(12).toChar()
    _c[8] = _c[14].code.xor(43).toChar()
    _c[18] = _c[5].code.xor(5).toChar()
    _c[10] = _c[38].code.xor(58).toChar()
    _c[25] = _c[8].code.xor(49).toChar()
    _c[30] = _c[40].code.xor(62).toChar()
    _c[4] = _c[17].code.xor(5).toChar()
    _c[36] = _c[3].code.xor(48).toChar()
    _c[16] = _c[25].code.xor(15).toChar()
    _c[42] = _c[39].code.xor(3).toChar()
    _c[43] = _c[20].code.xor(11).toChar()
    _c[26] = _c[38].code.xor(43).toChar()
    _c[9] = _c[42].code.xor(22).toChar()
    return _c
}

/**
 * _c[21] copies _c[13], and _c[29] is _c[22] xor 60 like _c[13], so all three always match.
 */
private fun decodeCharsStatic38(_x: Int): CharArray {
    val _c= CharArray(38) { 0.toChar() }
    _c[22] = _x.xor(20364).toChar()
    _c[13] = _c[22].code.xor(60).toChar()
    _c[37] = _c[22].code.xor(16).toChar()
    _c[14] = _c[37].code.xor(31).toChar()
    _c[31] = _c[22].code.xor(2).toChar()
    _c[27] = _c[13].code.xor(49).toChar()
    _c[12] = _c[27].code.xor(2).toChar()
    _c[29] = _c[22].code.xor(60).toChar()
    _c[36] = _c[37].code.xor(29).toChar()
    _c[19] = _c[12].code.xor(2).toChar()
    _c[8] = _c[31].code.xor(62).toChar()
    _c[21] = _c[13].code.xor(0).toChar()
    _c[0] = _c[31].code.xor(20).toChar()
    _c[20] = _c[0].code.xor(18).toChar()
    _c[25] = _c[22].code.xor(23).toChar()
    _c[15] = _c[29].code.xor(58).toChar()
    _c[10] = _c[19].code.xor(11).toChar()
    _c[7] = _c[12].code.xor(24).toChar()
    _c[16] = _c[10].code.xor(4).toChar()
    _c[3] = _c[10].code.xor(58).toChar()
    _c[28] = _c[27].code.xor(26).toChar()
    _c[30] = _c[21].code.xor(60).toChar()
    _c[6] = _c[0].code.xor(6).toChar()
    _c[32] = _c[28].code.xor(4).toChar()
    _c[35] = _c[15].code.xor(10).toChar()
    _c[26] = _c[31].code.xor(4).toChar()
    _c[9] = _c[3].code.xor(60).toChar()
    _c[11] = _c[26].code.xor(9).toChar()
    _c[4] = _c[0].code.xor(25).toChar()
    _c[23] = _c[7].code.xor(27).toChar()
    _c[5] = _c[26].code.xor(12).toChar()
    _c[2] = _c[20].code.xor(20).toChar()
    _c[34] = _c[8].code.xor(54).toChar()
    _c[18] = _c[30].code.xor(10).toChar()
    _c[1] = _c[4].code.xor(8).toChar()
    _c[24] = _c[21].code.xor(49).toChar()
    _c[17] = _c[24].code.xor(10).toChar()
    _c[33] = _c[22].code.xor(23).toChar()
    return _c
}

/**
 * _c[2] always equals _c[6]; _c[13] always equals _c[35], since both are _c[6] xor 44.
 */
private fun decodeCharsStatic41(_x: Int): CharArray {
    val _c= CharArray(41) { 0.toChar() }
    _c[36] = _x.xor(14073).toChar()
    _c[33] = _c[36].code.xor(7).toChar()
    _c[6] = _c[36].code.xor(17).toChar()
    _c[29] = _c[36].code.xor(61).toChar()
    _c[7] = _c[6].code.xor(7).toChar()
    _c[35] = _c[6].code.xor(44).toChar()
    _c[39] = _c[7].code.xor(19).toChar()
    _c[18] = _c[35].code.xor(54).toChar()
    _c[1] = _c[18].code.xor(13).toChar()
    _c[19] = _c[29].code.xor(49).toChar()
    _c[2] = _c[6].code.xor(0).toChar()
    _c[0] = _c[19].code.xor(27).toChar()
    _c[40] = _c[18].code.xor(12).toChar()
    _c[28] = _c[19].code.xor(26).toChar()
    _c[30] = _c[1].code.xor(8).toChar()
    _c[9] = _c[33].code.xor(6).toChar()
    _c[25] = _c[1].code.xor(16).toChar()
    _c[26] = _c[18].code.xor(12).toChar()
    _c[14] = _c[2].code.xor(31).toChar()
    _c[34] = _c[28].code.xor(24).toChar()
    _c[12] = _c[25].code.xor(24).toChar()
    _c[10] = _c[6].code.xor(22).toChar()
    _c[5] = _c[0].code.xor(28).toChar()
    _c[8] = _c[28].code.xor(43).toChar()
    _c[24] = _c[7].code.xor(26).toChar()
    _c[27] = _c[6].code.xor(29).toChar()
    _c[31] = _c[2].code.xor(18).toChar()
    _c[11] = _c[6].code.xor(31).toChar()
    _c[23] = _c[26].code.xor(10).toChar()
    _c[17] = _c[5].code.xor(13).toChar()
    _c[16] = _c[12].code.xor(13).toChar()
    _c[20] = _c[26].code.xor(2).toChar()
    _c[3] = _c[40].code.xor(58).toChar()
    _c[15] = _c[14].code.xor(9).toChar()
    _c[4] = _c[24].code.xor(2).toChar()
    _c[22] = _c[17].code.xor(7).toChar()
    _c[32] = _c[7].code.xor(22).toChar()
    _c[13] = _c[6].code.xor(44).toChar()
    _c[21] = _c[15].code.xor(58).toChar()
    _c[38] = _c[28].code.xor(16).toChar()
    _c[37] = _c[20].code.xor(6).toChar()
    return _c
}

/**
 * Equal pairs by construction: _c[44] and _c[22] with _c[13], _c[43] with _c[49], _c[5] with
 * _c[35], _c[6] with _c[2], _c[47] with _c[25], _c[34] with _c[14].
 */
private fun decodeCharsStatic51(_x: Int): CharArray {
    val _c= CharArray(51) { 0.toChar() }
    // The negative constant acts as 46028 on the low 16 bits once toChar truncates.
    _c[32] = _x.xor(-19508).toChar()
    _c[23] = _c[32].code.xor(2).toChar()
    _c[33] = _c[32].code.xor(17).toChar()
    _c[25] = _c[32].code.xor(15).toChar()
    _c[12] = _c[23].code.xor(15).toChar()
    _c[1] = _c[25].code.xor(10).toChar()
    _c[29] = _c[23].code.xor(23).toChar()
    _c[31] = _c[33].code.xor(19).toChar()
    _c[45] = _c[32].code.xor(5).toChar()
    _c[40] = _c[1].code.xor(5).toChar()
    _c[27] = _c[40].code.xor(4).toChar()
    _c[41] = _c[32].code.xor(13).toChar()
    _c[26] = _c[33].code.xor(4).toChar()
    _c[38] = _c[31].code.xor(60).toChar()
    _c[47] = _c[32].code.xor(15).toChar()
    _c[13] = _c[40].code.xor(62).toChar()
    _c[18] = _c[31].code.xor(15).toChar()
    _c[22] = _c[40].code.xor(62).toChar()
    _c[37] = _c[33].code.xor(30).toChar()
    _c[20] = _c[1].code.xor(10).toChar()
    _c[24] = _c[33].code.xor(31).toChar()
    _c[44] = _c[13].code.xor(0).toChar()
    _c[3] = _c[18].code.xor(51).toChar()
    _c[9] = _c[18].code.xor(15).toChar()
    _c[19] = _c[29].code.xor(29).toChar()
    _c[15] = _c[29].code.xor(6).toChar()
    _c[8] = _c[9].code.xor(60).toChar()
    _c[7] = _c[19].code.xor(29).toChar()
    _c[17] = _c[20].code.xor(7).toChar()
    _c[14] = _c[20].code.xor(26).toChar()
    _c[0] = _c[7].code.xor(1).toChar()
    _c[11] = _c[1].code.xor(8).toChar()
    _c[48] = _c[45].code.xor(3).toChar()
    _c[49] = _c[45].code.xor(1).toChar()
    _c[2] = _c[11].code.xor(31).toChar()
    _c[4] = _c[20].code.xor(2).toChar()
    _c[46] = _c[26].code.xor(21).toChar()
    _c[39] = _c[32].code.xor(23).toChar()
    _c[35] = _c[23].code.xor(10).toChar()
    _c[30] = _c[35].code.xor(54).toChar()
    _c[50] = _c[7].code.xor(6).toChar()
    _c[34] = _c[20].code.xor(26).toChar()
    _c[43] = _c[49].code.xor(0).toChar()
    _c[36] = _c[17].code.xor(6).toChar()
    _c[28] = _c[49].code.xor(11).toChar()
    _c[6] = _c[11].code.xor(31).toChar()
    _c[42] = _c[34].code.xor(1).toChar()
    _c[5] = _c[35].code.xor(0).toChar()
    _c[10] = _c[32].code.xor(4).toChar()
    _c[16] = _c[11].code.xor(13).toChar()
    _c[21] = _c[11].code.xor(11).toChar()
    return _c
}
