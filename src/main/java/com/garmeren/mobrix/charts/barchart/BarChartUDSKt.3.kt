package com.garmeren.mobrix.charts.barchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * lateinit with no initializer, so reading this before it has been assigned throws
 * UninitializedPropertyAccessException.
 */
private lateinit var barValues: List<Float>

private lateinit var barLimits: List<Float>

private lateinit var barColor: @Composable () -> Color

/**
 * Same contract as barColor: it must be assigned before it is read and called from inside a
 * composition.
 */
private lateinit var barColorDark: @Composable () -> Color

private lateinit var accentBarColor: @Composable () -> Color

// Each table starts from one character derived from the key; every other entry is derived
// from an entry set before it.
private fun decodeFirstTable(
    key: Int
): CharArray {
    val table = CharArray(75)
    // toChar() keeps only the low 16 bits of the Int, so two keys that differ only above bit 15
    // produce the same table.
    table[14] = (0x7646 xor key).toChar()
    // Every constant after the seed is below 128, so each later entry differs from the seed only
    // in its low 7 bits. Bits 7 to 15 of every entry match the seed.
    table[10] = (table[14].code xor 27).toChar()
    table[16] = (table[14].code xor 7).toChar()
    // This entry is table[14] xor 7 xor 64, and 7 xor 64 = 71, so it equals the seed xor 71. It
    // therefore depends on table[16] being written first.
    table[42] = (table[16].code xor 64).toChar()
    table[63] = (table[14].code xor 29).toChar()
    table[15] = (table[14].code xor 6).toChar()
    table[66] = (table[14].code xor 58).toChar()
    table[71] = (table[63].code xor 69).toChar()
    table[30] = (table[42].code xor 92).toChar()
    table[9] = (table[15].code xor 10).toChar()
    table[31] = (table[9].code xor 17).toChar()
    table[44] = (table[16].code xor 15).toChar()
    table[48] = (table[30].code xor 19).toChar()
    table[35] = (table[63].code xor 21).toChar()
    table[52] = (table[14].code xor 45).toChar()
    table[69] = (table[10].code xor 6).toChar()
    // Xor with 0 makes this entry a copy of table[35], so the two slots always hold the same
    // character.
    table[39] = (table[35].code xor 0).toChar()
    table[68] = (table[9].code xor 14).toChar()
    table[26] = (table[44].code xor 79).toChar()
    table[7] = (table[66].code xor 61).toChar()
    table[73] = (table[16].code xor 93).toChar()
    table[58] = (table[68].code xor 25).toChar()
    table[72] = (table[10].code xor 65).toChar()
    table[37] = (table[44].code xor 2).toChar()
    table[24] = (table[39].code xor 8).toChar()
    table[65] = (table[73].code xor 119).toChar()
    table[60] = (table[7].code xor 6).toChar()
    table[41] = (table[15].code xor 27).toChar()
    table[59] = (table[65].code xor 7).toChar()
    table[45] = (table[69].code xor 6).toChar()
    table[29] = (table[14].code xor 8).toChar()
    table[17] = (table[9].code xor 4).toChar()
    table[20] = (table[48].code xor 12).toChar()
    table[43] = (table[26].code xor 108).toChar()
    table[6] = (table[48].code xor 8).toChar()
    table[61] = (table[59].code xor 34).toChar()
    table[3] = (table[52].code xor 106).toChar()
    table[36] = (table[48].code xor 19).toChar()
    table[54] = (table[60].code xor 72).toChar()
    table[21] = (table[48].code xor 14).toChar()
    table[0] = (table[45].code xor 17).toChar()
    table[25] = (table[61].code xor 25).toChar()
    table[4] = (table[71].code xor 67).toChar()
    table[19] = (table[66].code xor 125).toChar()
    table[51] = (table[71].code xor 100).toChar()
    table[56] = (table[37].code xor 33).toChar()
    table[74] = (table[17].code xor 72).toChar()
    table[40] = (table[26].code xor 92).toChar()
    table[2] = (table[16].code xor 3).toChar()
    table[27] = (table[16].code xor 13).toChar()
    table[22] = (table[40].code xor 16).toChar()
    table[64] = (table[19].code xor 123).toChar()
    table[1] = (table[68].code xor 4).toChar()
    table[11] = (table[63].code xor 26).toChar()
    table[12] = (table[3].code xor 79).toChar()
    table[8] = (table[42].code xor 90).toChar()
    table[5] = (table[21].code xor 13).toChar()
    table[32] = (table[65].code xor 55).toChar()
    table[38] = (table[9].code xor 13).toChar()
    table[55] = (table[72].code xor 27).toChar()
    table[67] = (table[26].code xor 0).toChar()
    table[28] = (table[27].code xor 11).toChar()
    table[34] = (table[40].code xor 16).toChar()
    table[57] = (table[59].code xor 34).toChar()
    table[70] = (table[39].code xor 91).toChar()
    table[62] = (table[52].code xor 54).toChar()
    table[47] = (table[67].code xor 70).toChar()
    table[18] = (table[68].code xor 7).toChar()
    table[13] = (table[43].code xor 54).toChar()
    table[49] = (table[21].code xor 29).toChar()
    table[46] = (table[42].code xor 109).toChar()
    table[50] = (table[25].code xor 12).toChar()
    table[23] = (table[18].code xor 30).toChar()
    table[53] = (table[1].code xor 60).toChar()
    table[33] = (table[23].code xor 92).toChar()
    return table
}

/**
 * The table is built the same way as the first: one seed from the key, then each entry from an
 * earlier one. A new array is allocated on every call.
 */
private fun decodeSecondTable(
    key: Int
): CharArray {
    val table = CharArray(13)
    // 0xffffe8ff.toInt() is negative. Its upper 16 bits are dropped by toChar(), so only the low
    // 16 bits of the constant and of the key affect the seed.
    table[1] = (0xffffe8ff.toInt() xor key).toChar()
    // The order matters here too. table[10] must be set before table[6], table[6] before table[12]
    // and table[5], and table[12] before table[3], table[9] and table[0].
    table[7] = (table[1].code xor 22).toChar()
    table[10] = (table[1].code xor 75).toChar()
    table[6] = (table[10].code xor 71).toChar()
    table[12] = (table[6].code xor 64).toChar()
    table[5] = (table[6].code xor 17).toChar()
    table[2] = (table[10].code xor 90).toChar()
    table[3] = (table[12].code xor 113).toChar()
    table[9] = (table[12].code xor 7).toChar()
    table[4] = (table[10].code xor 111).toChar()
    table[8] = (table[4].code xor 105).toChar()
    table[11] = (table[5].code xor 86).toChar()
    table[0] = (table[12].code xor 78).toChar()
    return table
}

private fun decodeThirdTable(
    key: Int
): CharArray {
    val table = CharArray(82)
    // The seed for this table comes from its own constant, so the same key gives a different
    // starting character in each table.
    table[23] = (0x5fa3 xor key).toChar()
    table[6] = (table[23].code xor 27).toChar()
    table[15] = (table[23].code xor 29).toChar()
    table[16] = (table[15].code xor 1).toChar()
    table[79] = (table[23].code xor 68).toChar()
    table[74] = (table[23].code xor 92).toChar()
    // table[76] is table[23] xor 92 xor 90, and 92 xor 90 = 6, so it equals the seed xor 6.
    table[76] = (table[74].code xor 90).toChar()
    table[0] = (table[15].code xor 12).toChar()
    // Xor with 0 copies table[76]. table[41] tracks table[76] exactly, and table[57] and table[58]
    // are derived from it in turn.
    table[41] = (table[76].code xor 0).toChar()
    table[19] = (table[16].code xor 64).toChar()
    table[78] = (table[23].code xor 69).toChar()
    table[73] = (table[79].code xor 101).toChar()
    table[37] = (table[23].code xor 17).toChar()
    table[13] = (table[78].code xor 67).toChar()
    table[43] = (table[15].code xor 45).toChar()
    table[29] = (table[23].code xor 19).toChar()
    table[28] = (table[0].code xor 11).toChar()
    table[66] = (table[16].code xor 45).toChar()
    table[14] = (table[29].code xor 8).toChar()
    table[50] = (table[15].code xor 27).toChar()
    table[62] = (table[79].code xor 30).toChar()
    table[3] = (table[19].code xor 0).toChar()
    table[47] = (table[16].code xor 6).toChar()
    table[31] = (table[62].code xor 92).toChar()
    table[40] = (table[29].code xor 19).toChar()
    table[8] = (table[6].code xor 29).toChar()
    table[56] = (table[3].code xor 79).toChar()
    table[55] = (table[73].code xor 43).toChar()
    table[24] = (table[3].code xor 71).toChar()
    table[7] = (table[15].code xor 1).toChar()
    table[52] = (table[73].code xor 23).toChar()
    table[75] = (table[76].code xor 31).toChar()
    table[54] = (table[19].code xor 107).toChar()
    table[34] = (table[0].code xor 1).toChar()
    table[36] = (table[50].code xor 6).toChar()
    table[17] = (table[56].code xor 0).toChar()
    table[39] = (table[3].code xor 79).toChar()
    table[26] = (table[74].code xor 0).toChar()
    table[51] = (table[31].code xor 33).toChar()
    table[27] = (table[28].code xor 11).toChar()
    table[81] = (table[74].code xor 7).toChar()
    table[68] = (table[79].code xor 87).toChar()
    table[80] = (table[43].code xor 123).toChar()
    table[60] = (table[3].code xor 75).toChar()
    table[57] = (table[41].code xor 25).toChar()
    table[59] = (table[17].code xor 13).toChar()
    table[38] = (table[6].code xor 1).toChar()
    table[71] = (table[55].code xor 45).toChar()
    table[11] = (table[54].code xor 43).toChar()
    table[67] = (table[36].code xor 26).toChar()
    table[65] = (table[16].code xor 28).toChar()
    table[70] = (table[14].code xor 29).toChar()
    table[5] = (table[26].code xor 76).toChar()
    table[12] = (table[74].code xor 79).toChar()
    table[69] = (table[62].code xor 90).toChar()
    table[77] = (table[50].code xor 78).toChar()
    table[58] = (table[57].code xor 29).toChar()
    table[1] = (table[71].code xor 58).toChar()
    table[44] = (table[7].code xor 15).toChar()
    table[32] = (table[62].code xor 91).toChar()
    table[33] = (table[71].code xor 123).toChar()
    table[53] = (table[5].code xor 49).toChar()
    table[64] = (table[14].code xor 8).toChar()
    table[72] = (table[1].code xor 43).toChar()
    table[2] = (table[19].code xor 67).toChar()
    table[18] = (table[59].code xor 0).toChar()
    table[48] = (table[18].code xor 13).toChar()
    table[22] = (table[18].code xor 14).toChar()
    table[63] = (table[15].code xor 45).toChar()
    table[35] = (table[16].code xor 15).toChar()
    table[49] = (table[24].code xor 27).toChar()
    table[45] = (table[34].code xor 16).toChar()
    table[10] = (table[74].code xor 92).toChar()
    table[9] = (table[18].code xor 9).toChar()
    table[4] = (table[39].code xor 19).toChar()
    table[46] = (table[23].code xor 49).toChar()
    table[21] = (table[74].code xor 65).toChar()
    table[42] = (table[70].code xor 90).toChar()
    table[20] = (table[16].code xor 3).toChar()
    table[61] = (table[39].code xor 65).toChar()
    table[25] = (table[56].code xor 25).toChar()
    table[30] = (table[2].code xor 31).toChar()
    return table
}

private fun decodeFourthTable(
    key: Int
): CharArray {
    val table = CharArray(79)
    // Only the low 16 bits of 0x15c2 xor key reach the seed character. All other entries follow
    // from it by chains of small xors.
    table[17] = (0x15c2 xor key).toChar()
    table[16] = (table[17].code xor 15).toChar()
    // table[36] is table[17] xor 15 xor 28, and 15 xor 28 = 19, so it equals the seed xor 19.
    // Several later slots build on it, so this line must stay after the write of table[16].
    table[36] = (table[16].code xor 28).toChar()
    table[13] = (table[16].code xor 26).toChar()
    table[75] = (table[36].code xor 68).toChar()
    table[78] = (table[16].code xor 71).toChar()
    table[22] = (table[13].code xor 22).toChar()
    table[49] = (table[17].code xor 19).toChar()
    table[25] = (table[49].code xor 10).toChar()
    table[35] = (table[25].code xor 25).toChar()
    table[70] = (table[49].code xor 33).toChar()
    table[21] = (table[49].code xor 29).toChar()
    table[26] = (table[36].code xor 92).toChar()
    table[72] = (table[35].code xor 10).toChar()
    table[53] = (table[13].code xor 21).toChar()
    table[60] = (table[70].code xor 17).toChar()
    table[56] = (table[35].code xor 15).toChar()
    table[71] = (table[60].code xor 108).toChar()
    table[73] = (table[70].code xor 39).toChar()
    table[77] = (table[17].code xor 86).toChar()
    table[12] = (table[60].code xor 35).toChar()
    table[20] = (table[21].code xor 2).toChar()
    table[47] = (table[16].code xor 6).toChar()
    table[41] = (table[20].code xor 25).toChar()
    table[59] = (table[72].code xor 67).toChar()
    table[44] = (table[70].code xor 50).toChar()
    table[2] = (table[36].code xor 31).toChar()
    table[48] = (table[60].code xor 35).toChar()
    table[8] = (table[59].code xor 92).toChar()
    table[0] = (table[44].code xor 2).toChar()
    table[6] = (table[2].code xor 4).toChar()
    table[76] = (table[20].code xor 89).toChar()
    table[14] = (table[47].code xor 1).toChar()
    table[62] = (table[20].code xor 31).toChar()
    table[42] = (table[53].code xor 79).toChar()
    table[7] = (table[76].code xor 90).toChar()
    table[9] = (table[48].code xor 4).toChar()
    table[58] = (table[14].code xor 73).toChar()
    table[10] = (table[42].code xor 92).toChar()
    table[57] = (table[8].code xor 19).toChar()
    table[34] = (table[56].code xor 12).toChar()
    table[46] = (table[71].code xor 109).toChar()
    table[27] = (table[16].code xor 13).toChar()
    table[45] = (table[53].code xor 19).toChar()
    table[64] = (table[35].code xor 9).toChar()
    table[55] = (table[26].code xor 71).toChar()
    table[1] = (table[14].code xor 6).toChar()
    table[54] = (table[58].code xor 68).toChar()
    table[5] = (table[36].code xor 16).toChar()
    table[43] = (table[25].code xor 58).toChar()
    table[30] = (table[56].code xor 28).toChar()
    table[31] = (table[49].code xor 6).toChar()
    table[69] = (table[45].code xor 54).toChar()
    table[68] = (table[21].code xor 58).toChar()
    table[39] = (table[54].code xor 5).toChar()
    table[37] = (table[34].code xor 1).toChar()
    table[32] = (table[8].code xor 7).toChar()
    table[63] = (table[10].code xor 49).toChar()
    table[52] = (table[64].code xor 7).toChar()
    table[67] = (table[32].code xor 7).toChar()
    table[11] = (table[36].code xor 28).toChar()
    table[65] = (table[58].code xor 65).toChar()
    table[38] = (table[60].code xor 42).toChar()
    // Xor with 0 makes table[3] a copy of table[26].
    table[3] = (table[26].code xor 0).toChar()
    table[51] = (table[69].code xor 8).toChar()
    table[33] = (table[22].code xor 76).toChar()
    table[15] = (table[56].code xor 1).toChar()
    table[4] = (table[17].code xor 19).toChar()
    table[19] = (table[54].code xor 74).toChar()
    table[74] = (table[2].code xor 87).toChar()
    table[23] = (table[41].code xor 6).toChar()
    table[18] = (table[57].code xor 11).toChar()
    table[61] = (table[31].code xor 21).toChar()
    table[24] = (table[74].code xor 83).toChar()
    table[29] = (table[49].code xor 19).toChar()
    table[28] = (table[53].code xor 9).toChar()
    table[50] = (table[22].code xor 22).toChar()
    table[66] = (table[33].code xor 92).toChar()
    table[40] = (table[52].code xor 29).toChar()
    return table
}

/**
 * The key is ignored and the result is always a fresh zero-length array, so callers that index
 * into it must check its size first.
 */
private fun emptyCharTable(
    key: Int
): CharArray = CharArray(0)

private fun decodeFifthTable(
    key: Int
): CharArray {
    val table = CharArray(77)
    // The seed comes from 0x319e xor key. As in the other tables, an entry must be written before
    // any line that reads it.
    table[50] = (0x319e xor key).toChar()
    table[56] = (table[50].code xor 84).toChar()
    table[6] = (table[56].code xor 73).toChar()
    // table[33] is the seed xor 84 xor 73 xor 71. 84 xor 73 = 29, and 29 xor 71 = 90, so it equals
    // the seed xor 90.
    table[33] = (table[6].code xor 71).toChar()
    table[35] = (table[50].code xor 21).toChar()
    table[60] = (table[50].code xor 6).toChar()
    table[20] = (table[50].code xor 25).toChar()
    table[53] = (table[33].code xor 94).toChar()
    table[18] = (table[20].code xor 1).toChar()
    table[22] = (table[60].code xor 16).toChar()
    table[49] = (table[22].code xor 16).toChar()
    table[3] = (table[49].code xor 92).toChar()
    table[45] = (table[35].code xor 19).toChar()
    table[25] = (table[53].code xor 8).toChar()
    table[43] = (table[3].code xor 108).toChar()
    table[73] = (table[49].code xor 68).toChar()
    table[58] = (table[50].code xor 54).toChar()
    table[31] = (table[60].code xor 6).toChar()
    table[27] = (table[45].code xor 17).toChar()
    table[67] = (table[53].code xor 52).toChar()
    table[1] = (table[45].code xor 29).toChar()
    table[48] = (table[22].code xor 3).toChar()
    table[47] = (table[50].code xor 28).toChar()
    table[17] = (table[6].code xor 8).toChar()
    table[16] = (table[27].code xor 13).toChar()
    table[7] = (table[58].code xor 44).toChar()
    table[28] = (table[53].code xor 24).toChar()
    table[68] = (table[60].code xor 33).toChar()
    table[54] = (table[49].code xor 6).toChar()
    table[63] = (table[56].code xor 65).toChar()
    table[10] = (table[1].code xor 29).toChar()
    table[5] = (table[1].code xor 13).toChar()
    table[11] = (table[73].code xor 88).toChar()
    // Xor with 0 makes table[15] equal to table[1].
    table[15] = (table[1].code xor 0).toChar()
    table[57] = (table[67].code xor 108).toChar()
    table[64] = (table[56].code xor 82).toChar()
    // Xor with 0 makes table[4] equal to table[60], which table[29] then builds on.
    table[4] = (table[60].code xor 0).toChar()
    table[74] = (table[11].code xor 94).toChar()
    table[75] = (table[25].code xor 79).toChar()
    table[29] = (table[4].code xor 19).toChar()
    table[30] = (table[67].code xor 54).toChar()
    table[9] = (table[68].code xor 54).toChar()
    table[39] = (table[10].code xor 19).toChar()
    table[32] = (table[11].code xor 29).toChar()
    table[46] = (table[35].code xor 34).toChar()
    table[71] = (table[17].code xor 21).toChar()
    table[62] = (table[5].code xor 10).toChar()
    table[65] = (table[5].code xor 22).toChar()
    table[76] = (table[46].code xor 106).toChar()
    table[55] = (table[20].code xor 20).toChar()
    table[26] = (table[74].code xor 30).toChar()
    table[14] = (table[39].code xor 8).toChar()
    table[24] = (table[73].code xor 95).toChar()
    table[8] = (table[53].code xor 4).toChar()
    table[70] = (table[76].code xor 66).toChar()
    table[41] = (table[24].code xor 29).toChar()
    table[40] = (table[74].code xor 66).toChar()
    table[69] = (table[74].code xor 30).toChar()
    table[19] = (table[32].code xor 93).toChar()
    table[0] = (table[3].code xor 77).toChar()
    table[23] = (table[55].code xor 11).toChar()
    table[12] = (table[58].code xor 35).toChar()
    table[42] = (table[17].code xor 79).toChar()
    table[66] = (table[39].code xor 52).toChar()
    table[21] = (table[49].code xor 29).toChar()
    table[72] = (table[69].code xor 20).toChar()
    table[61] = (table[35].code xor 34).toChar()
    table[44] = (table[41].code xor 21).toChar()
    table[38] = (table[23].code xor 26).toChar()
    table[36] = (table[48].code xor 19).toChar()
    table[59] = (table[27].code xor 2).toChar()
    table[37] = (table[63].code xor 2).toChar()
    table[2] = (table[41].code xor 25).toChar()
    table[13] = (table[9].code xor 17).toChar()
    table[51] = (table[27].code xor 38).toChar()
    table[34] = (table[32].code xor 17).toChar()
    table[52] = (table[31].code xor 25).toChar()
    return table
}
