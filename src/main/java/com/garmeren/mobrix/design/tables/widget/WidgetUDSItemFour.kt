/*
 * Shows one line of text inside a lazy list item. The text comes from an integer key, which is
 * turned into a character array and then into an interned String each time the item composes.
 * invoke computes the key, passes it to decodeThird and hands the String to a Material 3 Text.
 * decodeFirst and decodeSecond use the same scheme with other seeds and lengths. Each one writes a
 * seed slot from a hex constant XOR the key, then derives later slots from slots already written
 * above them. The object holds no state, so every recomposition repeats the work.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Each decode function rebuilds an obfuscated string; every character is derived by XOR from an earlier one.
internal object WidgetUDSItemFour {
    /**
     * A Composable, so it can only be called from composable code; it receives the lazy item's
     * LazyItemScope as status.
     */
    @Composable
    operator fun invoke(status: LazyItemScope) {
        // The key is evaluated in Int: 1910702623 - 856652183 = 1054050440, plus 63 gives
        // 1054050503, which stays below Int.MAX_VALUE, so nothing wraps. intern returns the pooled
        // String, so equal texts share one instance.
        Text(decodeThird(1910702623 - 856652183 + 63).concatToString().intern())
    }

    /**
     * Builds 121 chars from code alone, so the same key always gives the same text. Every written
     * slot folds back to chars[4] XOR a fixed constant, so changing code by some delta XORs all
     * those slots by that same delta.
     */
    private fun decodeFirst(code: Int): CharArray {
        val chars = CharArray(121)
        // toInt() turns 0xffff8c4d into a negative Int. After the XOR, toChar() keeps only the low
        // 16 bits, so the upper half of code has no effect on the result.
        chars[4] = (0xffff8c4d.toInt() xor code).toChar()
        chars[16] = (chars[4].code xor 28).toChar()
        chars[18] = (chars[4].code xor 30).toChar()
        // Chains collapse to a single offset: chars[115] = chars[4] xor 28 xor 26 = chars[4] xor
        // 6, because 11100 xor 11010 is 00110.
        chars[115] = (chars[16].code xor 26).toChar()
        chars[45] = (chars[115].code xor 17).toChar()
        chars[106] = (chars[18].code xor 8).toChar()
        chars[90] = (chars[45].code xor 75).toChar()
        chars[6] = (chars[90].code xor 71).toChar()
        chars[93] = (chars[6].code xor 7).toChar()
        chars[22] = (chars[90].code xor 76).toChar()
        chars[82] = (chars[90].code xor 79).toChar()
        chars[81] = (chars[82].code xor 13).toChar()
        chars[53] = (chars[82].code xor 18).toChar()
        chars[63] = (chars[82].code xor 4).toChar()
        chars[109] = (chars[53].code xor 7).toChar()
        chars[52] = (chars[63].code xor 10).toChar()
        chars[34] = (chars[81].code xor 24).toChar()
        // This is the same expression that sets chars[115] (chars[16] xor 26), so both slots hold
        // the same char.
        chars[79] = (chars[16].code xor 26).toChar()
        chars[69] = (chars[115].code xor 35).toChar()
        chars[89] = (chars[53].code xor 65).toChar()
        chars[102] = (chars[79].code xor 84).toChar()
        chars[3] = (chars[4].code xor 92).toChar()
        chars[114] = (chars[82].code xor 10).toChar()
        chars[58] = (chars[109].code xor 39).toChar()
        chars[7] = (chars[114].code xor 5).toChar()
        chars[14] = (chars[4].code xor 27).toChar()
        chars[31] = (chars[16].code xor 9).toChar()
        chars[112] = (chars[102].code xor 115).toChar()
        chars[20] = (chars[45].code xor 8).toChar()
        chars[111] = (chars[58].code xor 23).toChar()
        chars[103] = (chars[58].code xor 123).toChar()
        chars[47] = (chars[52].code xor 65).toChar()
        chars[5] = (chars[7].code xor 12).toChar()
        chars[113] = (chars[20].code xor 67).toChar()
        // chars[4] xor 28 xor 28 cancels, so chars[10] reproduces chars[4].
        chars[10] = (chars[16].code xor 28).toChar()
        chars[108] = (chars[4].code xor 23).toChar()
        chars[41] = (chars[108].code xor 18).toChar()
        chars[83] = (chars[114].code xor 6).toChar()
        chars[24] = (chars[89].code xor 91).toChar()
        chars[117] = (chars[90].code xor 24).toChar()
        chars[99] = (chars[3].code xor 91).toChar()
        chars[116] = (chars[99].code xor 79).toChar()
        chars[13] = (chars[82].code xor 21).toChar()
        chars[95] = (chars[63].code xor 11).toChar()
        chars[26] = (chars[5].code xor 76).toChar()
        chars[84] = (chars[79].code xor 22).toChar()
        chars[98] = (chars[6].code xor 6).toChar()
        chars[51] = (chars[53].code xor 3).toChar()
        chars[30] = (chars[99].code xor 28).toChar()
        chars[64] = (chars[47].code xor 90).toChar()
        chars[65] = (chars[109].code xor 27).toChar()
        chars[74] = (chars[117].code xor 66).toChar()
        chars[62] = (chars[106].code xor 8).toChar()
        chars[32] = (chars[5].code xor 12).toChar()
        chars[67] = (chars[90].code xor 93).toChar()
        chars[55] = (chars[16].code xor 12).toChar()
        chars[44] = (chars[95].code xor 9).toChar()
        chars[96] = (chars[98].code xor 22).toChar()
        chars[23] = (chars[103].code xor 90).toChar()
        // XOR with 0 copies a slot, so chars[11] duplicates chars[32]. chars[21] and chars[19]
        // below are copies in the same way.
        chars[11] = (chars[32].code xor 0).toChar()
        chars[50] = (chars[81].code xor 1).toChar()
        chars[9] = (chars[116].code xor 95).toChar()
        chars[71] = (chars[103].code xor 76).toChar()
        chars[29] = (chars[93].code xor 29).toChar()
        chars[56] = (chars[82].code xor 13).toChar()
        chars[37] = (chars[29].code xor 31).toChar()
        chars[68] = (chars[41].code xor 83).toChar()
        chars[100] = (chars[98].code xor 28).toChar()
        chars[8] = (chars[44].code xor 19).toChar()
        chars[40] = (chars[67].code xor 93).toChar()
        chars[120] = (chars[95].code xor 71).toChar()
        chars[21] = (chars[98].code xor 0).toChar()
        chars[0] = (chars[109].code xor 23).toChar()
        chars[72] = (chars[20].code xor 10).toChar()
        chars[27] = (chars[21].code xor 11).toChar()
        chars[107] = (chars[3].code xor 73).toChar()
        chars[60] = (chars[3].code xor 64).toChar()
        chars[28] = (chars[83].code xor 8).toChar()
        chars[48] = (chars[72].code xor 36).toChar()
        chars[35] = (chars[72].code xor 6).toChar()
        chars[39] = (chars[20].code xor 30).toChar()
        chars[110] = (chars[13].code xor 33).toChar()
        chars[15] = (chars[4].code xor 29).toChar()
        chars[87] = (chars[67].code xor 94).toChar()
        chars[17] = (chars[103].code xor 73).toChar()
        chars[88] = (chars[82].code xor 80).toChar()
        chars[101] = (chars[21].code xor 81).toChar()
        chars[61] = (chars[106].code xor 3).toChar()
        chars[54] = (chars[52].code xor 14).toChar()
        chars[80] = (chars[93].code xor 64).toChar()
        chars[91] = (chars[41].code xor 75).toChar()
        chars[77] = (chars[88].code xor 98).toChar()
        chars[70] = (chars[37].code xor 5).toChar()
        chars[73] = (chars[24].code xor 12).toChar()
        chars[97] = (chars[28].code xor 8).toChar()
        chars[85] = (chars[58].code xor 55).toChar()
        chars[38] = (chars[95].code xor 11).toChar()
        chars[12] = (chars[114].code xor 10).toChar()
        chars[43] = (chars[89].code xor 86).toChar()
        chars[46] = (chars[17].code xor 21).toChar()
        chars[42] = (chars[60].code xor 7).toChar()
        chars[19] = (chars[40].code xor 0).toChar()
        chars[59] = (chars[47].code xor 71).toChar()
        chars[1] = (chars[51].code xor 31).toChar()
        chars[104] = (chars[46].code xor 35).toChar()
        chars[25] = (chars[22].code xor 26).toChar()
        chars[76] = (chars[59].code xor 45).toChar()
        chars[57] = (chars[79].code xor 17).toChar()
        chars[119] = (chars[37].code xor 85).toChar()
        chars[49] = (chars[7].code xor 1).toChar()
        chars[66] = (chars[104].code xor 57).toChar()
        chars[118] = (chars[59].code xor 89).toChar()
        chars[33] = (chars[24].code xor 71).toChar()
        chars[92] = (chars[96].code xor 24).toChar()
        chars[105] = (chars[17].code xor 8).toChar()
        chars[2] = (chars[111].code xor 41).toChar()
        chars[75] = (chars[46].code xor 33).toChar()
        chars[78] = (chars[60].code xor 37).toChar()
        chars[86] = (chars[22].code xor 3).toChar()
        chars[94] = (chars[96].code xor 22).toChar()
        chars[36] = (chars[14].code xor 11).toChar()
        return chars
    }

    /**
     * Same scheme on 10 chars, seeded at chars[7]. Only the low 16 bits of 0x7ba3 xor code survive
     * toChar.
     */
    private fun decodeSecond(code: Int): CharArray {
        val chars = CharArray(10)
        chars[7] = (0x7ba3 xor code).toChar()
        chars[0] = (chars[7].code xor 80).toChar()
        chars[5] = (chars[0].code xor 0).toChar()
        chars[9] = (chars[7].code xor 25).toChar()
        // chars[7] xor 80 xor 80 cancels, so chars[1] equals chars[7].
        chars[1] = (chars[0].code xor 80).toChar()
        chars[8] = (chars[0].code xor 65).toChar()
        chars[2] = (chars[0].code xor 76).toChar()
        chars[4] = (chars[9].code xor 30).toChar()
        chars[6] = (chars[8].code xor 12).toChar()
        chars[3] = (chars[7].code xor 29).toChar()
        return chars
    }

    /**
     * Five-char variant called by invoke, with chars[3] as the seed.
     */
    private fun decodeThird(code: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0xffff88b3.toInt() xor code).toChar()
        chars[0] = (chars[3].code xor 32).toChar()
        chars[2] = (chars[0].code xor 39).toChar()
        // Folding the chain: chars[2] = chars[3] xor 32 xor 39 = chars[3] xor 7, and chars[1] =
        // chars[3] xor 7 xor 22 = chars[3] xor 17.
        chars[1] = (chars[2].code xor 22).toChar()
        // chars[4] = chars[3] xor 32 xor 102 = chars[3] xor 70. All five chars therefore sit at
        // fixed offsets from the seed and all change together if the key changes.
        chars[4] = (chars[0].code xor 102).toChar()
        return chars
    }
}
