package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Reading value inside a composable or a snapshot observer registers that reader, so a later
 * writeDate makes it recompose.
 */
private fun readDateA(state: MutableState<Date>): Date = state.value

/**
 * Returns the same state value as readDateA. Both read the one MutableState, so either sees the
 * last writeDate.
 */
private fun readDateB(state: MutableState<Date>): Date = state.value

/**
 * Only assigning value notifies readers. Changing the held Date in place does not, so a new date
 * must go through here.
 */
private fun writeDate(state: MutableState<Date>, date: Date) {
    state.value = date
}

// The functions below rebuild fixed character tables from an integer key by chained XORs.
private fun decodeChars19(key: Int): CharArray {
    val array = CharArray(19)
    // Int.toChar keeps only the low 16 bits, so keys that differ only above bit 15 give the same
    // table. For example, 0x1_0041.toChar() equals 0x41.toChar().
    array[6] = key.xor(25325).toChar()
    array[7] = array[6].code.xor(57).toChar()
    array[3] = array[6].code.xor(49).toChar()
    // XOR with 0 copies the source slot, so slots 7 and 14 always hold the same char.
    array[14] = array[7].code.xor(0).toChar()
    array[16] = array[14].code.xor(2).toChar()
    array[15] = array[14].code.xor(10).toChar()
    array[8] = array[15].code.xor(0).toChar()
    array[18] = array[6].code.xor(52).toChar()
    array[11] = array[8].code.xor(17).toChar()
    array[17] = array[3].code.xor(4).toChar()
    array[13] = array[15].code.xor(15).toChar()
    array[12] = array[6].code.xor(19).toChar()
    array[4] = array[17].code.xor(17).toChar()
    array[1] = array[12].code.xor(45).toChar()
    array[9] = array[7].code.xor(2).toChar()
    array[5] = array[16].code.xor(14).toChar()
    array[0] = array[4].code.xor(27).toChar()
    array[10] = array[6].code.xor(53).toChar()
    array[2] = array[11].code.xor(54).toChar()
    return array
}

/**
 * Same scheme with 12 slots seeded at slot 5. Because every step is an XOR, each char is the key
 * XOR a fixed constant. Flipping one key bit below bit 16 flips that same bit in all 12 chars.
 */
private fun decodeChars12From5(key: Int): CharArray {
    val arrayOfChar = CharArray(12)
    // This is the only place the key enters. All other slots depend on it through slot 5.
    arrayOfChar[5] = key.xor(58011).toChar()
    arrayOfChar[6] = arrayOfChar[5].code.xor(0x16).toChar()
    arrayOfChar[7] = arrayOfChar[6].code.xor(38).toChar()
    arrayOfChar[3] = arrayOfChar[5].code.xor(31).toChar()
    arrayOfChar[0] = arrayOfChar[3].code.xor(3).toChar()
    arrayOfChar[9] = arrayOfChar[7].code.xor(42).toChar()
    arrayOfChar[1] = arrayOfChar[5].code.xor(29).toChar()
    arrayOfChar[10] = arrayOfChar[6].code.xor(6).toChar()
    arrayOfChar[11] = arrayOfChar[0].code.xor(4).toChar()
    arrayOfChar[8] = arrayOfChar[9].code.xor(5).toChar()
    arrayOfChar[2] = arrayOfChar[5].code.xor(48).toChar()
    arrayOfChar[4] = arrayOfChar[11].code.xor(4).toChar()
    return arrayOfChar
}

/**
 * Same scheme seeded at slot 11. All 12 slots are filled, and slots 6 and 3 both derive from slot
 * 9 XOR 4, so they are always equal.
 */
private fun decodeChars12From11(key: Int): CharArray {
    val arrayOfChar = CharArray(12)
    arrayOfChar[11] = key.xor(53000).toChar()
    arrayOfChar[0] = arrayOfChar[11].code.xor(22).toChar()
    arrayOfChar[8] = arrayOfChar[11].code.xor(33).toChar()
    arrayOfChar[9] = arrayOfChar[8].code.xor(37).toChar()
    arrayOfChar[5] = arrayOfChar[8].code.xor(48).toChar()
    arrayOfChar[7] = arrayOfChar[0].code.xor(23).toChar()
    arrayOfChar[2] = arrayOfChar[0].code.xor(31).toChar()
    arrayOfChar[6] = arrayOfChar[9].code.xor(4).toChar()
    arrayOfChar[3] = arrayOfChar[9].code.xor(4).toChar()
    arrayOfChar[4] = arrayOfChar[8].code.xor(39).toChar()
    arrayOfChar[1] = arrayOfChar[4].code.xor(6).toChar()
    arrayOfChar[10] = arrayOfChar[9].code.xor(21).toChar()
    return arrayOfChar
}

private fun decodeChars114(i: Int): CharArray {
    val array = CharArray(114)
    array[4] = i.xor(14751).toChar()
    array[110] = array[4].code.xor(73).toChar()
    array[80] = array[4].code.xor(20).toChar()
    array[102] = array[4].code.xor(8).toChar()
    array[95] = array[102].code.xor(19).toChar()
    array[23] = array[110].code.xor(82).toChar()
    array[77] = array[95].code.xor(45).toChar()
    array[100] = array[4].code.xor(41).toChar()
    array[18] = array[100].code.xor(60).toChar()
    array[97] = array[100].code.xor(58).toChar()
    array[113] = array[97].code.xor(64).toChar()
    array[37] = array[100].code.xor(60).toChar()
    array[104] = array[113].code.xor(76).toChar()
    // A zero XOR makes slot 62 a copy of slot 104. Several later slots read slot 62, so it must
    // stay after slot 104.
    array[62] = array[104].code.xor(0).toChar()
    array[5] = array[23].code.xor(4).toChar()
    array[13] = array[110].code.xor(81).toChar()
    array[51] = array[37].code.xor(2).toChar()
    array[34] = array[110].code.xor(86).toChar()
    array[46] = array[104].code.xor(10).toChar()
    array[101] = array[104].code.xor(6).toChar()
    array[59] = array[80].code.xor(8).toChar()
    array[82] = array[95].code.xor(0).toChar()
    array[76] = array[113].code.xor(1).toChar()
    array[42] = array[18].code.xor(0).toChar()
    array[63] = array[34].code.xor(6).toChar()
    array[98] = array[97].code.xor(6).toChar()
    array[108] = array[46].code.xor(27).toChar()
    array[11] = array[113].code.xor(7).toChar()
    array[83] = array[98].code.xor(3).toChar()
    array[15] = array[5].code.xor(31).toChar()
    array[16] = array[63].code.xor(77).toChar()
    array[61] = array[97].code.xor(58).toChar()
    array[7] = array[76].code.xor(92).toChar()
    array[8] = array[110].code.xor(90).toChar()
    array[29] = array[101].code.xor(6).toChar()
    array[55] = array[37].code.xor(0).toChar()
    array[31] = array[77].code.xor(56).toChar()
    array[65] = array[34].code.xor(12).toChar()
    array[68] = array[46].code.xor(63).toChar()
    array[38] = array[62].code.xor(4).toChar()
    array[9] = array[13].code.xor(22).toChar()
    array[85] = array[100].code.xor(61).toChar()
    array[94] = array[104].code.xor(8).toChar()
    array[66] = array[97].code.xor(6).toChar()
    array[112] = array[82].code.xor(83).toChar()
    array[106] = array[4].code.xor(84).toChar()
    array[6] = array[106].code.xor(64).toChar()
    array[79] = array[94].code.xor(12).toChar()
    array[25] = array[95].code.xor(13).toChar()
    array[28] = array[59].code.xor(0).toChar()
    array[64] = array[106].code.xor(90).toChar()
    array[45] = array[97].code.xor(42).toChar()
    array[30] = array[82].code.xor(0).toChar()
    array[96] = array[85].code.xor(26).toChar()
    array[92] = array[83].code.xor(5).toChar()
    array[54] = array[68].code.xor(57).toChar()
    array[71] = array[79].code.xor(23).toChar()
    array[20] = array[85].code.xor(30).toChar()
    array[36] = array[71].code.xor(26).toChar()
    array[17] = array[54].code.xor(10).toChar()
    array[39] = array[30].code.xor(15).toChar()
    array[103] = array[9].code.xor(17).toChar()
    array[90] = array[61].code.xor(61).toChar()
    array[43] = array[100].code.xor(50).toChar()
    array[44] = array[82].code.xor(15).toChar()
    array[32] = array[68].code.xor(37).toChar()
    array[58] = array[71].code.xor(24).toChar()
    array[73] = array[90].code.xor(11).toChar()
    array[111] = array[4].code.xor(74).toChar()
    array[52] = array[103].code.xor(4).toChar()
    array[24] = array[20].code.xor(18).toChar()
    array[22] = array[45].code.xor(48).toChar()
    array[56] = array[16].code.xor(64).toChar()
    array[48] = array[7].code.xor(18).toChar()
    array[75] = array[100].code.xor(115).toChar()
    array[69] = array[65].code.xor(27).toChar()
    array[99] = array[6].code.xor(0).toChar()
    array[109] = array[20].code.xor(74).toChar()
    array[47] = array[99].code.xor(0).toChar()
    array[50] = array[43].code.xor(19).toChar()
    array[87] = array[37].code.xor(10).toChar()
    array[26] = array[24].code.xor(7).toChar()
    array[89] = array[112].code.xor(93).toChar()
    array[86] = array[51].code.xor(14).toChar()
    array[40] = array[103].code.xor(75).toChar()
    array[84] = array[86].code.xor(2).toChar()
    array[81] = array[61].code.xor(17).toChar()
    array[12] = array[42].code.xor(29).toChar()
    array[49] = array[100].code.xor(58).toChar()
    array[105] = array[47].code.xor(0).toChar()
    array[21] = array[30].code.xor(14).toChar()
    array[70] = array[13].code.xor(7).toChar()
    array[74] = array[86].code.xor(20).toChar()
    array[53] = array[110].code.xor(71).toChar()
    array[1] = array[23].code.xor(14).toChar()
    array[33] = array[99].code.xor(28).toChar()
    array[91] = array[66].code.xor(9).toChar()
    array[27] = array[111].code.xor(30).toChar()
    array[88] = array[8].code.xor(42).toChar()
    array[57] = array[113].code.xor(96).toChar()
    array[19] = array[59].code.xor(11).toChar()
    array[72] = array[40].code.xor(71).toChar()
    array[60] = array[62].code.xor(10).toChar()
    array[78] = array[28].code.xor(9).toChar()
    array[2] = array[87].code.xor(8).toChar()
    array[67] = array[88].code.xor(45).toChar()
    array[93] = array[1].code.xor(29).toChar()
    array[0] = array[81].code.xor(33).toChar()
    array[41] = array[64].code.xor(56).toChar()
    array[3] = array[62].code.xor(75).toChar()
    array[35] = array[90].code.xor(64).toChar()
    array[10] = array[66].code.xor(22).toChar()
    array[14] = array[68].code.xor(51).toChar()
    array[107] = array[42].code.xor(4).toChar()
    return array
}

/**
 * Same scheme with 13 slots seeded at slot 2. All 13 slots are written, and slot 7 is a copy of
 * slot 12.
 */
private fun decodeChars13(i: Int): CharArray {
    val array = CharArray(13)
    array[2] = i.xor(26753).toChar()
    array[11] = array[2].code.xor(19).toChar()
    array[9] = array[11].code.xor(9).toChar()
    array[6] = array[2].code.xor(2).toChar()
    array[8] = array[9].code.xor(3).toChar()
    array[3] = array[2].code.xor(53).toChar()
    array[0] = array[2].code.xor(24).toChar()
    array[4] = array[11].code.xor(10).toChar()
    array[12] = array[2].code.xor(4).toChar()
    array[1] = array[3].code.xor(34).toChar()
    array[10] = array[6].code.xor(24).toChar()
    array[5] = array[12].code.xor(28).toChar()
    array[7] = array[12].code.xor(0).toChar()
    return array
}

/**
 * Same scheme with 16 slots seeded at slot 10. Slots 12 and 3 are both zero-XOR copies of slot 10,
 * so all three are equal.
 */
private fun decodeChars16(key: Int): CharArray {
    val array = CharArray(16)
    array[10] = key.xor(7844).toChar()
    array[12] = array[10].code.xor(0).toChar()
    array[7] = array[10].code.xor(28).toChar()
    array[0] = array[10].code.xor(22).toChar()
    array[6] = array[7].code.xor(59).toChar()
    array[3] = array[10].code.xor(0).toChar()
    array[4] = array[12].code.xor(27).toChar()
    array[11] = array[3].code.xor(39).toChar()
    array[15] = array[12].code.xor(17).toChar()
    array[9] = array[7].code.xor(13).toChar()
    array[8] = array[10].code.xor(17).toChar()
    array[1] = array[6].code.xor(60).toChar()
    array[14] = array[1].code.xor(27).toChar()
    array[13] = array[1].code.xor(14).toChar()
    array[5] = array[15].code.xor(8).toChar()
    array[2] = array[4].code.xor(27).toChar()
    return array
}

private fun decodeChars107(i: Int): CharArray {
    val array = CharArray(107)
    array[19] = i.xor(61573).toChar()
    array[5] = array[19].code.xor(8).toChar()
    array[9] = array[19].code.xor(25).toChar()
    array[50] = array[9].code.xor(6).toChar()
    array[15] = array[5].code.xor(31).toChar()
    array[104] = array[5].code.xor(93).toChar()
    array[30] = array[9].code.xor(21).toChar()
    array[71] = array[9].code.xor(27).toChar()
    array[61] = array[15].code.xor(41).toChar()
    array[10] = array[15].code.xor(3).toChar()
    array[51] = array[30].code.xor(12).toChar()
    array[64] = array[61].code.xor(39).toChar()
    array[52] = array[51].code.xor(12).toChar()
    array[28] = array[52].code.xor(7).toChar()
    array[95] = array[9].code.xor(6).toChar()
    array[22] = array[19].code.xor(30).toChar()
    // A zero XOR makes slot 75 a copy of slot 52. Nothing later reads slot 75, so it could move
    // anywhere after slot 52.
    array[75] = array[52].code.xor(0).toChar()
    array[53] = array[28].code.xor(18).toChar()
    array[6] = array[30].code.xor(15).toChar()
    array[20] = array[104].code.xor(72).toChar()
    array[47] = array[51].code.xor(3).toChar()
    array[58] = array[9].code.xor(26).toChar()
    array[44] = array[19].code.xor(3).toChar()
    array[16] = array[52].code.xor(79).toChar()
    array[105] = array[20].code.xor(64).toChar()
    array[59] = array[95].code.xor(20).toChar()
    array[36] = array[53].code.xor(24).toChar()
    array[42] = array[30].code.xor(14).toChar()
    array[106] = array[59].code.xor(79).toChar()
    array[1] = array[51].code.xor(2).toChar()
    array[55] = array[64].code.xor(27).toChar()
    array[27] = array[5].code.xor(75).toChar()
    array[84] = array[19].code.xor(11).toChar()
    array[68] = array[30].code.xor(65).toChar()
    array[102] = array[27].code.xor(20).toChar()
    array[18] = array[84].code.xor(9).toChar()
    array[72] = array[50].code.xor(19).toChar()
    array[76] = array[1].code.xor(3).toChar()
    array[83] = array[72].code.xor(15).toChar()
    array[96] = array[71].code.xor(10).toChar()
    array[25] = array[102].code.xor(86).toChar()
    array[90] = array[61].code.xor(58).toChar()
    array[38] = array[102].code.xor(91).toChar()
    array[65] = array[9].code.xor(29).toChar()
    array[3] = array[18].code.xor(65).toChar()
    array[77] = array[25].code.xor(13).toChar()
    array[8] = array[77].code.xor(8).toChar()
    array[43] = array[72].code.xor(0).toChar()
    array[56] = array[65].code.xor(7).toChar()
    array[17] = array[36].code.xor(15).toChar()
    array[45] = array[42].code.xor(44).toChar()
    array[67] = array[59].code.xor(8).toChar()
    array[74] = array[6].code.xor(44).toChar()
    array[97] = array[102].code.xor(95).toChar()
    array[11] = array[22].code.xor(93).toChar()
    array[34] = array[64].code.xor(17).toChar()
    array[89] = array[44].code.xor(26).toChar()
    array[81] = array[36].code.xor(47).toChar()
    array[40] = array[58].code.xor(64).toChar()
    array[66] = array[30].code.xor(14).toChar()
    array[49] = array[9].code.xor(29).toChar()
    array[82] = array[90].code.xor(6).toChar()
    array[87] = array[22].code.xor(30).toChar()
    array[63] = array[45].code.xor(32).toChar()
    array[93] = array[49].code.xor(58).toChar()
    array[88] = array[56].code.xor(15).toChar()
    array[94] = array[53].code.xor(23).toChar()
    array[13] = array[17].code.xor(1).toChar()
    array[70] = array[104].code.xor(116).toChar()
    array[0] = array[71].code.xor(12).toChar()
    array[39] = array[102].code.xor(84).toChar()
    array[101] = array[0].code.xor(23).toChar()
    array[46] = array[47].code.xor(1).toChar()
    array[79] = array[59].code.xor(5).toChar()
    array[69] = array[102].code.xor(18).toChar()
    array[92] = array[8].code.xor(7).toChar()
    array[78] = array[95].code.xor(28).toChar()
    array[33] = array[84].code.xor(20).toChar()
    array[29] = array[63].code.xor(6).toChar()
    array[14] = array[63].code.xor(0).toChar()
    array[23] = array[97].code.xor(4).toChar()
    array[26] = array[58].code.xor(11).toChar()
    array[31] = array[0].code.xor(23).toChar()
    array[85] = array[23].code.xor(8).toChar()
    array[7] = array[84].code.xor(18).toChar()
    array[12] = array[82].code.xor(29).toChar()
    array[37] = array[34].code.xor(10).toChar()
    array[35] = array[82].code.xor(65).toChar()
    array[99] = array[84].code.xor(72).toChar()
    array[80] = array[78].code.xor(11).toChar()
    array[100] = array[85].code.xor(2).toChar()
    array[86] = array[85].code.xor(27).toChar()
    array[60] = array[49].code.xor(6).toChar()
    array[73] = array[84].code.xor(8).toChar()
    array[24] = array[5].code.xor(7).toChar()
    array[41] = array[100].code.xor(39).toChar()
    array[91] = array[18].code.xor(0).toChar()
    array[2] = array[31].code.xor(25).toChar()
    array[21] = array[74].code.xor(45).toChar()
    array[98] = array[99].code.xor(64).toChar()
    array[54] = array[84].code.xor(15).toChar()
    array[103] = array[23].code.xor(80).toChar()
    array[4] = array[59].code.xor(28).toChar()
    array[32] = array[106].code.xor(92).toChar()
    array[62] = array[102].code.xor(95).toChar()
    array[48] = array[84].code.xor(0).toChar()
    array[57] = array[26].code.xor(44).toChar()
    return array
}

/**
 * Same scheme with 12 slots seeded at slot 9. All 12 slots are written, and slot 1 is a copy of
 * slot 3.
 */
private fun decodeChars12From9(key: Int): CharArray {
    val array = CharArray(12)
    // Only the low 16 bits of key XOR 49577 survive toChar. Every other slot in this table follows
    // from this one char.
    array[9] = key.xor(49577).toChar()
    array[7] = array[9].code.xor(5).toChar()
    array[3] = array[7].code.xor(1).toChar()
    array[11] = array[9].code.xor(4).toChar()
    array[2] = array[7].code.xor(8).toChar()
    array[8] = array[11].code.xor(33).toChar()
    array[0] = array[8].code.xor(55).toChar()
    array[1] = array[3].code.xor(0).toChar()
    array[6] = array[8].code.xor(33).toChar()
    array[10] = array[6].code.xor(17).toChar()
    array[5] = array[2].code.xor(24).toChar()
    array[4] = array[7].code.xor(7).toChar()
    return array
}
