package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// This file is an excerpt of the SquircleUDSDefaults object. It holds the squircle style factory
// and the character table builders. The members below are declared in other parts and used here:
// @Composable private val defaultCornerSize: Float
// @Composable private val largeRadius: Float
// @Composable private val defaultDimensionOne: Float
// @Composable private val smallRadius: Float
// @Composable private val defaultDimensionTwo: Float
// @Composable private val mediumRadius: Float
// @Composable private val defaultTextStyle2: TextStyle
// @Composable private val defaultTextStyle: TextStyle
object SquircleUDSDefaults {

    /**
     * Every default is read from composable members or from UnifiedDesignSystemTheme.colors, so
     * this must be called during composition, and omitted arguments follow the theme in effect at
     * that call. Explicit arguments replace only the fields they name.
     */
    @Composable
    fun createStyle(
        cornerSize: Float = defaultCornerSize,
        radiusLarge: Float = largeRadius,
        dimensionOne: Float = defaultDimensionOne,
        radiusSmall: Float = smallRadius,
        dimensionTwo: Float = defaultDimensionTwo,
        radiusMedium: Float = mediumRadius,
        primaryTextStyle: TextStyle? = defaultTextStyle2,
        secondaryTextStyle: TextStyle? = defaultTextStyle,
        subtleBorderColor: Long = UnifiedDesignSystemTheme.colors.subtleBorderColor,
        subtleBackgroundColor: Long = UnifiedDesignSystemTheme.colors.subtleBackgroundColor,
        solidBorderColor: Long = UnifiedDesignSystemTheme.colors.solidBorderColor,
        solidBackgroundColor: Long = UnifiedDesignSystemTheme.colors.solidBackgroundColor
    ): SquircleStyle = DefaultSquircleStyle(
        cornerSize = cornerSize,
        radiusLarge = radiusLarge,
        dimensionOne = dimensionOne,
        radiusSmall = radiusSmall,
        dimensionTwo = dimensionTwo,
        radiusMedium = radiusMedium,
        primaryTextStyle = primaryTextStyle,
        secondaryTextStyle = secondaryTextStyle,
        subtleBorderColor = subtleBorderColor,
        subtleBackgroundColor = subtleBackgroundColor,
        solidBorderColor = solidBorderColor,
        solidBackgroundColor = solidBackgroundColor
    )

    // Builds a 106-character table from the seed by chained XOR.
    private fun charsFromSeed(seed: Int): CharArray {

        val chars = CharArray(106)
        // Only this slot uses the seed. toChar keeps the low 16 bits, so seeds that differ only
        // above bit 15 build the same table. Every later slot is this value XOR a fixed constant,
        // so flipping a seed bit flips that same bit in every slot.
        chars[94] = (11105 xor seed).toChar()
        chars[105] = (chars[94].code xor 92).toChar()
        chars[60] = (chars[105].code xor 71).toChar()
        chars[37] = (chars[60].code xor 13).toChar()
        chars[59] = (chars[60].code xor 7).toChar()
        chars[29] = (chars[94].code xor 6).toChar()
        chars[55] = (chars[29].code xor 31).toChar()
        chars[12] = (chars[59].code xor 8).toChar()
        chars[1] = (chars[105].code xor 70).toChar()
        chars[39] = (chars[59].code xor 58).toChar()
        chars[43] = (chars[55].code xor 30).toChar()
        chars[2] = (chars[29].code xor 30).toChar()
        chars[50] = (chars[59].code xor 45).toChar()
        chars[49] = (chars[55].code xor 63).toChar()
        chars[81] = (chars[29].code xor 6).toChar()
        chars[63] = (chars[81].code xor 18).toChar()
        chars[41] = (chars[60].code xor 27).toChar()
        chars[87] = (chars[2].code xor 56).toChar()
        chars[16] = (chars[55].code xor 2).toChar()
        // Slots 51, 46, 76 and 86 are all chars[105] XOR 76, so they always hold the same
        // character. Editing one of these lines breaks that equality.
        chars[51] = (chars[105].code xor 76).toChar()
        chars[62] = (chars[81].code xor 26).toChar()
        chars[46] = (chars[105].code xor 76).toChar()
        chars[103] = (chars[55].code xor 89).toChar()
        chars[66] = (chars[103].code xor 69).toChar()
        // Slots 6 and 35 are both chars[105] XOR 64 and always match.
        chars[6] = (chars[105].code xor 64).toChar()
        chars[54] = (chars[12].code xor 20).toChar()
        chars[76] = (chars[105].code xor 76).toChar()
        chars[18] = (chars[12].code xor 13).toChar()
        chars[53] = (chars[6].code xor 8).toChar()
        chars[58] = (chars[6].code xor 71).toChar()
        chars[42] = (chars[87].code xor 60).toChar()
        chars[84] = (chars[76].code xor 6).toChar()
        chars[65] = (chars[60].code xor 15).toChar()
        chars[10] = (chars[94].code xor 7).toChar()
        chars[15] = (chars[53].code xor 14).toChar()
        chars[38] = (chars[84].code xor 77).toChar()
        chars[3] = (chars[18].code xor 66).toChar()
        chars[73] = (chars[94].code xor 1).toChar()
        chars[92] = (chars[87].code xor 51).toChar()
        chars[71] = (chars[42].code xor 80).toChar()
        // XOR with 0 copies chars[42], so slots 68 and 42 are always equal.
        chars[68] = (chars[42].code xor 0).toChar()
        chars[45] = (chars[3].code xor 66).toChar()
        chars[61] = (chars[103].code xor 83).toChar()
        chars[100] = (chars[62].code xor 27).toChar()
        chars[35] = (chars[105].code xor 64).toChar()
        chars[88] = (chars[87].code xor 49).toChar()
        chars[19] = (chars[12].code xor 79).toChar()
        chars[101] = (chars[45].code xor 86).toChar()
        chars[8] = (chars[15].code xor 27).toChar()
        chars[21] = (chars[49].code xor 60).toChar()
        chars[82] = (chars[29].code xor 26).toChar()
        chars[97] = (chars[16].code xor 29).toChar()
        chars[40] = (chars[60].code xor 31).toChar()
        chars[27] = (chars[58].code xor 74).toChar()
        chars[85] = (chars[88].code xor 8).toChar()
        chars[44] = (chars[82].code xor 10).toChar()
        chars[102] = (chars[46].code xor 80).toChar()
        chars[24] = (chars[71].code xor 80).toChar()
        chars[99] = (chars[59].code xor 2).toChar()
        chars[33] = (chars[63].code xor 73).toChar()
        chars[69] = (chars[12].code xor 2).toChar()
        chars[25] = (chars[87].code xor 45).toChar()
        chars[14] = (chars[62].code xor 6).toChar()
        // XOR with 0 makes slot 13 a copy of slot 100.
        chars[13] = (chars[100].code xor 0).toChar()
        chars[23] = (chars[35].code xor 27).toChar()
        chars[75] = (chars[29].code xor 31).toChar()
        chars[4] = (chars[99].code xor 25).toChar()
        chars[52] = (chars[45].code xor 10).toChar()
        chars[79] = (chars[85].code xor 63).toChar()
        chars[96] = (chars[59].code xor 29).toChar()
        chars[95] = (chars[42].code xor 5).toChar()
        chars[78] = (chars[79].code xor 123).toChar()
        chars[64] = (chars[61].code xor 20).toChar()
        chars[89] = (chars[88].code xor 23).toChar()
        chars[67] = (chars[76].code xor 13).toChar()
        chars[93] = (chars[25].code xor 25).toChar()
        chars[5] = (chars[60].code xor 12).toChar()
        chars[34] = (chars[1].code xor 2).toChar()
        chars[47] = (chars[4].code xor 39).toChar()
        chars[72] = (chars[88].code xor 55).toChar()
        chars[31] = (chars[27].code xor 3).toChar()
        chars[86] = (chars[105].code xor 76).toChar()
        chars[56] = (chars[35].code xor 29).toChar()
        chars[98] = (chars[55].code xor 66).toChar()
        chars[36] = (chars[64].code xor 1).toChar()
        chars[22] = (chars[23].code xor 16).toChar()
        chars[28] = (chars[67].code xor 13).toChar()
        chars[9] = (chars[25].code xor 29).toChar()
        chars[32] = (chars[103].code xor 91).toChar()
        chars[70] = (chars[58].code xor 30).toChar()
        chars[80] = (chars[100].code xor 5).toChar()
        chars[0] = (chars[31].code xor 4).toChar()
        chars[7] = (chars[84].code xor 13).toChar()
        chars[30] = (chars[87].code xor 60).toChar()
        chars[91] = (chars[50].code xor 33).toChar()
        chars[74] = (chars[49].code xor 42).toChar()
        chars[48] = (chars[59].code xor 45).toChar()
        chars[83] = (chars[102].code xor 71).toChar()
        chars[90] = (chars[68].code xor 45).toChar()
        chars[77] = (chars[47].code xor 117).toChar()
        chars[104] = (chars[25].code xor 72).toChar()
        chars[57] = (chars[71].code xor 74).toChar()
        chars[11] = (chars[8].code xor 26).toChar()
        chars[17] = (chars[35].code xor 8).toChar()
        chars[26] = (chars[69].code xor 77).toChar()
        chars[20] = (chars[27].code xor 9).toChar()
        return chars
    }

    // Builds a 101-character table from the seed by chained XOR.
    private fun shortCharsFromSeed(seed: Int): CharArray {

        val chars = CharArray(101)
        // The same seed rules apply here: only the low 16 bits matter, and this slot must be set
        // first because all others chain from it.
        chars[75] = (48596 xor seed).toChar()
        chars[53] = (chars[75].code xor 16).toChar()
        chars[1] = (chars[75].code xor 30).toChar()
        chars[56] = (chars[75].code xor 5).toChar()
        chars[48] = (chars[75].code xor 53).toChar()
        chars[70] = (chars[53].code xor 13).toChar()
        chars[34] = (chars[75].code xor 28).toChar()
        chars[57] = (chars[34].code xor 30).toChar()
        // Slots 52 and 87 are both chars[34] XOR 11, so they always match.
        chars[52] = (chars[34].code xor 11).toChar()
        chars[64] = (chars[52].code xor 8).toChar()
        chars[23] = (chars[48].code xor 54).toChar()
        chars[26] = (chars[57].code xor 93).toChar()
        chars[93] = (chars[53].code xor 79).toChar()
        // Slots 86 and 46 are both chars[53] XOR 4 and stay equal.
        chars[86] = (chars[53].code xor 4).toChar()
        chars[96] = (chars[34].code xor 87).toChar()
        chars[97] = (chars[23].code xor 67).toChar()
        chars[89] = (chars[96].code xor 79).toChar()
        chars[17] = (chars[52].code xor 7).toChar()
        chars[43] = (chars[70].code xor 30).toChar()
        chars[60] = (chars[57].code xor 6).toChar()
        chars[67] = (chars[1].code xor 60).toChar()
        chars[9] = (chars[57].code xor 22).toChar()
        chars[31] = (chars[9].code xor 2).toChar()
        chars[14] = (chars[53].code xor 8).toChar()
        chars[20] = (chars[97].code xor 92).toChar()
        chars[61] = (chars[1].code xor 27).toChar()
        chars[4] = (chars[60].code xor 7).toChar()
        chars[32] = (chars[96].code xor 84).toChar()
        chars[73] = (chars[4].code xor 90).toChar()
        chars[19] = (chars[9].code xor 75).toChar()
        // XOR with 0 copies slot 48 into slot 50.
        chars[50] = (chars[48].code xor 0).toChar()
        chars[36] = (chars[86].code xor 22).toChar()
        chars[77] = (chars[31].code xor 14).toChar()
        chars[72] = (chars[97].code xor 17).toChar()
        chars[81] = (chars[43].code xor 23).toChar()
        chars[21] = (chars[67].code xor 60).toChar()
        chars[78] = (chars[97].code xor 67).toChar()
        chars[66] = (chars[96].code xor 94).toChar()
        chars[45] = (chars[34].code xor 1).toChar()
        chars[98] = (chars[43].code xor 67).toChar()
        chars[95] = (chars[53].code xor 21).toChar()
        chars[29] = (chars[52].code xor 21).toChar()
        chars[82] = (chars[53].code xor 52).toChar()
        // Slot 35 copies slot 77, and slot 69 below derives from 35, so slot 77 must already be
        // set here.
        chars[35] = (chars[77].code xor 0).toChar()
        chars[83] = (chars[36].code xor 23).toChar()
        chars[49] = (chars[98].code xor 98).toChar()
        chars[91] = (chars[49].code xor 39).toChar()
        chars[37] = (chars[21].code xor 12).toChar()
        chars[58] = (chars[97].code xor 31).toChar()
        chars[22] = (chars[81].code xor 7).toChar()
        chars[74] = (chars[83].code xor 55).toChar()
        chars[69] = (chars[35].code xor 16).toChar()
        chars[62] = (chars[58].code xor 66).toChar()
        chars[27] = (chars[62].code xor 8).toChar()
        chars[8] = (chars[97].code xor 69).toChar()
        // XOR with 0 makes slot 33 equal to slot 58.
        chars[33] = (chars[58].code xor 0).toChar()
        chars[42] = (chars[43].code xor 27).toChar()
        chars[51] = (chars[26].code xor 75).toChar()
        chars[87] = (chars[34].code xor 11).toChar()
        chars[30] = (chars[19].code xor 71).toChar()
        chars[2] = (chars[21].code xor 2).toChar()
        chars[100] = (chars[2].code xor 68).toChar()
        chars[15] = (chars[17].code xor 14).toChar()
        chars[41] = (chars[87].code xor 19).toChar()
        chars[59] = (chars[49].code xor 60).toChar()
        chars[85] = (chars[59].code xor 43).toChar()
        chars[79] = (chars[81].code xor 6).toChar()
        chars[0] = (chars[75].code xor 18).toChar()
        chars[11] = (chars[91].code xor 26).toChar()
        chars[5] = (chars[48].code xor 38).toChar()
        chars[3] = (chars[29].code xor 93).toChar()
        chars[16] = (chars[21].code xor 1).toChar()
        chars[63] = (chars[20].code xor 4).toChar()
        chars[10] = (chars[14].code xor 27).toChar()
        chars[94] = (chars[72].code xor 75).toChar()
        chars[13] = (chars[10].code xor 6).toChar()
        chars[47] = (chars[48].code xor 17).toChar()
        chars[92] = (chars[31].code xor 20).toChar()
        chars[40] = (chars[83].code xor 21).toChar()
        chars[24] = (chars[4].code xor 27).toChar()
        chars[44] = (chars[92].code xor 16).toChar()
        chars[65] = (chars[69].code xor 28).toChar()
        chars[18] = (chars[4].code xor 30).toChar()
        chars[38] = (chars[86].code xor 75).toChar()
        chars[6] = (chars[43].code xor 27).toChar()
        chars[39] = (chars[31].code xor 52).toChar()
        chars[55] = (chars[77].code xor 5).toChar()
        chars[28] = (chars[27].code xor 1).toChar()
        chars[71] = (chars[98].code xor 84).toChar()
        chars[68] = (chars[20].code xor 25).toChar()
        chars[54] = (chars[22].code xor 23).toChar()
        chars[12] = (chars[91].code xor 21).toChar()
        chars[25] = (chars[61].code xor 12).toChar()
        chars[88] = (chars[50].code xor 37).toChar()
        chars[76] = (chars[92].code xor 6).toChar()
        chars[99] = (chars[4].code xor 70).toChar()
        chars[90] = (chars[72].code xor 76).toChar()
        chars[84] = (chars[94].code xor 24).toChar()
        chars[80] = (chars[19].code xor 66).toChar()
        chars[46] = (chars[53].code xor 4).toChar()
        chars[7] = (chars[40].code xor 31).toChar()
        return chars
    }

    // Builds another 106-character table from the seed by chained XOR.
    private fun altCharsFromSeed(seed: Int): CharArray {

        val chars = CharArray(106)
        // The seed enters only here. Slots depend on each other in chains several steps deep, for
        // example 60, 85, 25, 1, 14, 68, 32. So any reordering must keep each source line above
        // its readers.
        chars[60] = (18379 xor seed).toChar()
        chars[85] = (chars[60].code xor 2).toChar()
        chars[9] = (chars[85].code xor 9).toChar()
        chars[57] = (chars[60].code xor 29).toChar()
        chars[25] = (chars[85].code xor 20).toChar()
        chars[103] = (chars[57].code xor 68).toChar()
        // Slots 56 and 73 are both chars[60] XOR 26 and always match.
        chars[56] = (chars[60].code xor 26).toChar()
        chars[64] = (chars[56].code xor 6).toChar()
        chars[58] = (chars[57].code xor 93).toChar()
        chars[1] = (chars[25].code xor 23).toChar()
        chars[105] = (chars[64].code xor 91).toChar()
        // Slots 55 and 75 are both chars[25] XOR 20, so they always match.
        chars[55] = (chars[25].code xor 20).toChar()
        chars[15] = (chars[56].code xor 27).toChar()
        chars[84] = (chars[58].code xor 77).toChar()
        chars[69] = (chars[64].code xor 17).toChar()
        chars[75] = (chars[25].code xor 20).toChar()
        chars[26] = (chars[56].code xor 90).toChar()
        chars[41] = (chars[84].code xor 22).toChar()
        chars[5] = (chars[25].code xor 26).toChar()
        chars[14] = (chars[1].code xor 6).toChar()
        chars[88] = (chars[69].code xor 7).toChar()
        chars[12] = (chars[15].code xor 14).toChar()
        chars[16] = (chars[75].code xor 2).toChar()
        // XOR with 0 makes slot 68 a copy of slot 14.
        chars[68] = (chars[14].code xor 0).toChar()
        chars[27] = (chars[75].code xor 8).toChar()
        chars[96] = (chars[103].code xor 67).toChar()
        chars[23] = (chars[12].code xor 19).toChar()
        chars[32] = (chars[68].code xor 7).toChar()
        chars[47] = (chars[1].code xor 58).toChar()
        // Slots 46 and 86 are both plain copies of slot 9.
        chars[46] = (chars[9].code xor 0).toChar()
        chars[86] = (chars[9].code xor 0).toChar()
        chars[35] = (chars[64].code xor 27).toChar()
        chars[102] = (chars[15].code xor 90).toChar()
        chars[65] = (chars[105].code xor 72).toChar()
        chars[7] = (chars[75].code xor 2).toChar()
        chars[44] = (chars[9].code xor 6).toChar()
        chars[49] = (chars[88].code xor 55).toChar()
        chars[73] = (chars[60].code xor 26).toChar()
        chars[70] = (chars[44].code xor 82).toChar()
        chars[67] = (chars[75].code xor 4).toChar()
        // Slots 82 and 24 are both chars[5] XOR 11 and stay equal.
        chars[82] = (chars[5].code xor 11).toChar()
        chars[36] = (chars[1].code xor 28).toChar()
        chars[90] = (chars[55].code xor 40).toChar()
        chars[80] = (chars[69].code xor 18).toChar()
        chars[99] = (chars[1].code xor 4).toChar()
        chars[48] = (chars[70].code xor 117).toChar()
        chars[24] = (chars[5].code xor 11).toChar()
        chars[104] = (chars[60].code xor 87).toChar()
        chars[37] = (chars[47].code xor 54).toChar()
        chars[71] = (chars[49].code xor 99).toChar()
        chars[98] = (chars[70].code xor 31).toChar()
        chars[31] = (chars[15].code xor 8).toChar()
        chars[30] = (chars[88].code xor 13).toChar()
        chars[43] = (chars[37].code xor 17).toChar()
        chars[97] = (chars[31].code xor 20).toChar()
        chars[8] = (chars[102].code xor 65).toChar()
        chars[101] = (chars[35].code xor 83).toChar()
        chars[54] = (chars[16].code xor 27).toChar()
        chars[21] = (chars[5].code xor 13).toChar()
        chars[74] = (chars[99].code xor 18).toChar()
        chars[28] = (chars[74].code xor 28).toChar()
        // XOR with 0 copies slot 23 into slot 10.
        chars[10] = (chars[23].code xor 0).toChar()
        chars[50] = (chars[80].code xor 53).toChar()
        chars[13] = (chars[105].code xor 93).toChar()
        chars[22] = (chars[28].code xor 7).toChar()
        chars[0] = (chars[74].code xor 26).toChar()
        chars[100] = (chars[49].code xor 39).toChar()
        chars[20] = (chars[22].code xor 15).toChar()
        chars[52] = (chars[84].code xor 5).toChar()
        chars[53] = (chars[73].code xor 21).toChar()
        chars[18] = (chars[20].code xor 1).toChar()
        // Slots 33 and 19 are both chars[82] XOR 71, so they always hold the same character.
        chars[33] = (chars[82].code xor 71).toChar()
        chars[76] = (chars[64].code xor 23).toChar()
        chars[17] = (chars[88].code xor 5).toChar()
        chars[66] = (chars[67].code xor 24).toChar()
        chars[94] = (chars[30].code xor 28).toChar()
        chars[3] = (chars[20].code xor 67).toChar()
        chars[81] = (chars[15].code xor 26).toChar()
        chars[91] = (chars[74].code xor 28).toChar()
        chars[95] = (chars[80].code xor 29).toChar()
        chars[4] = (chars[15].code xor 29).toChar()
        chars[89] = (chars[76].code xor 22).toChar()
        chars[51] = (chars[4].code xor 23).toChar()
        chars[63] = (chars[49].code xor 52).toChar()
        chars[92] = (chars[74].code xor 31).toChar()
        chars[59] = (chars[37].code xor 10).toChar()
        chars[93] = (chars[4].code xor 19).toChar()
        chars[40] = (chars[68].code xor 24).toChar()
        chars[6] = (chars[80].code xor 24).toChar()
        chars[39] = (chars[24].code xor 58).toChar()
        chars[79] = (chars[44].code xor 48).toChar()
        chars[34] = (chars[23].code xor 31).toChar()
        chars[19] = (chars[82].code xor 71).toChar()
        chars[2] = (chars[13].code xor 25).toChar()
        chars[72] = (chars[95].code xor 63).toChar()
        chars[83] = (chars[97].code xor 1).toChar()
        chars[61] = (chars[30].code xor 15).toChar()
        chars[77] = (chars[65].code xor 65).toChar()
        chars[87] = (chars[90].code xor 17).toChar()
        chars[38] = (chars[80].code xor 95).toChar()
        chars[78] = (chars[101].code xor 18).toChar()
        chars[62] = (chars[18].code xor 3).toChar()
        chars[11] = (chars[55].code xor 2).toChar()
        chars[45] = (chars[1].code xor 3).toChar()
        chars[29] = (chars[92].code xor 21).toChar()
        chars[42] = (chars[98].code xor 71).toChar()

        return chars
    }
}
