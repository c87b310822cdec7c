/*
 * Shows one line of text inside a lazy list item. invoke builds an Int key and passes it to
 * decodeSecond, which turns it into a four-char array. That array becomes an interned String for a
 * Material 3 Text. decodeFirst and decodeThird follow the same pattern with other lengths and
 * seeds. In each one, a hex constant XOR the key fills one seed slot, and later slots are XORs of
 * slots written above them. Nothing is cached, so the String is rebuilt on every recomposition.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Each decode function rebuilds an obfuscated string; every character is derived by XOR from an earlier one.
internal object WidgetUDSItemThree {
    /**
     * Must be called from composable code; the lazy item's LazyItemScope arrives as status.
     */
    @Composable
    operator fun invoke(status: LazyItemScope) {
        Text(
            decodeSecond(
                -11 - 652843577 xor 0xc63130d0.toInt()
            ).concatToString().intern()
        )
    }

    /**
     * Ten chars seeded at chars[9]. Like the others, its output depends only on the low 16 bits of
     * code.
     */
    private fun decodeFirst(code: Int): CharArray {
        val chars = CharArray(10)
        chars[9] = (0xffff9b41.toInt() xor code).toChar()
        chars[3] = (chars[9].code xor 4).toChar()
        chars[7] = (chars[9].code xor 25).toChar()
        chars[5] = (chars[7].code xor 80).toChar()
        chars[4] = (chars[7].code xor 7).toChar()
        chars[0] = (chars[5].code xor 0).toChar()
        // XOR with 0 copies a slot. chars[1] equals chars[7], and chars[0] (a copy of chars[5])
        // equals chars[7] xor 80.
        chars[1] = (chars[7].code xor 0).toChar()
        chars[8] = (chars[4].code xor 22).toChar()
        chars[6] = (chars[4].code xor 26).toChar()
        chars[2] = (chars[9].code xor 5).toChar()
        return chars
    }

    /**
     * Four chars seeded at chars[0] from 0x5538 xor code, with toChar dropping the upper 16 bits.
     */
    private fun decodeSecond(code: Int): CharArray {
        val chars = CharArray(4)
        chars[0] = (0x5538 xor code).toChar()
        chars[1] = (chars[0].code xor 49).toChar()
        chars[3] = (chars[1].code xor 17).toChar()
        // Folding the chain: chars[2] = chars[0] xor 49 xor 22 = chars[0] xor 39, and chars[3] =
        // chars[0] xor 49 xor 17 = chars[0] xor 32.
        chars[2] = (chars[1].code xor 22).toChar()
        return chars
    }

    /**
     * 121 chars seeded at chars[1]. Every written slot reduces to chars[1] XOR a constant, so a
     * changed key shifts them all by the same XOR delta.
     */
    private fun decodeThird(code: Int): CharArray {
        val chars = CharArray(121)
        chars[1] = (0x7d84 xor code).toChar()
        chars[92] = (chars[1].code xor 14).toChar()
        chars[40] = (chars[1].code xor 65).toChar()
        chars[46] = (chars[1].code xor 27).toChar()
        chars[77] = (chars[1].code xor 60).toChar()
        chars[105] = (chars[46].code xor 29).toChar()
        chars[88] = (chars[1].code xor 94).toChar()
        chars[108] = (chars[105].code xor 12).toChar()
        chars[85] = (chars[105].code xor 13).toChar()
        chars[4] = (chars[40].code xor 92).toChar()
        chars[29] = (chars[77].code xor 32).toChar()
        // chars[0] = chars[1] xor 14 xor 2 = chars[1] xor 12, since 01110 xor 00010 is 01100.
        chars[0] = (chars[92].code xor 2).toChar()
        chars[9] = (chars[40].code xor 75).toChar()
        chars[19] = (chars[105].code xor 71).toChar()
        chars[102] = (chars[1].code xor 79).toChar()
        chars[16] = (chars[4].code xor 28).toChar()
        chars[95] = (chars[0].code xor 13).toChar()
        chars[31] = (chars[4].code xor 21).toChar()
        chars[82] = (chars[105].code xor 8).toChar()
        chars[74] = (chars[31].code xor 19).toChar()
        chars[58] = (chars[92].code xor 50).toChar()
        chars[32] = (chars[31].code xor 9).toChar()
        chars[39] = (chars[46].code xor 7).toChar()
        // chars[7] copies chars[16]; chars[60] later copies chars[7], so all three slots match.
        chars[7] = (chars[16].code xor 0).toChar()
        chars[43] = (chars[40].code xor 74).toChar()
        chars[8] = (chars[95].code xor 26).toChar()
        chars[56] = (chars[82].code xor 13).toChar()
        chars[50] = (chars[92].code xor 12).toChar()
        chars[120] = (chars[19].code xor 7).toChar()
        chars[49] = (chars[0].code xor 12).toChar()
        chars[51] = (chars[46].code xor 4).toChar()
        chars[33] = (chars[74].code xor 90).toChar()
        chars[63] = (chars[77].code xor 54).toChar()
        chars[21] = (chars[82].code xor 14).toChar()
        chars[38] = (chars[29].code xor 22).toChar()
        chars[96] = (chars[102].code xor 89).toChar()
        chars[3] = (chars[8].code xor 90).toChar()
        chars[60] = (chars[7].code xor 0).toChar()
        chars[98] = (chars[105].code xor 6).toChar()
        chars[37] = (chars[16].code xor 2).toChar()
        chars[103] = (chars[92].code xor 73).toChar()
        chars[48] = (chars[77].code xor 16).toChar()
        chars[93] = (chars[51].code xor 30).toChar()
        chars[53] = (chars[77].code xor 32).toChar()
        chars[28] = (chars[16].code xor 11).toChar()
        chars[119] = (chars[120].code xor 17).toChar()
        chars[64] = (chars[37].code xor 24).toChar()
        chars[81] = (chars[95].code xor 2).toChar()
        chars[97] = (chars[63].code xor 8).toChar()
        chars[24] = (chars[9].code xor 12).toChar()
        chars[70] = (chars[40].code xor 71).toChar()
        chars[76] = (chars[49].code xor 43).toChar()
        chars[94] = (chars[51].code xor 31).toChar()
        chars[5] = (chars[98].code xor 13).toChar()
        chars[13] = (chars[63].code xor 17).toChar()
        chars[109] = (chars[16].code xor 26).toChar()
        chars[117] = (chars[70].code xor 95).toChar()
        chars[36] = (chars[60].code xor 12).toChar()
        chars[107] = (chars[96].code xor 30).toChar()
        chars[90] = (chars[103].code xor 6).toChar()
        chars[106] = (chars[63].code xor 1).toChar()
        chars[54] = (chars[48].code xor 34).toChar()
        chars[57] = (chars[93].code xor 11).toChar()
        chars[75] = (chars[120].code xor 124).toChar()
        chars[84] = (chars[13].code xor 22).toChar()
        chars[45] = (chars[32].code xor 11).toChar()
        chars[44] = (chars[58].code xor 52).toChar()
        chars[41] = (chars[33].code xor 89).toChar()
        chars[79] = (chars[77].code xor 39).toChar()
        chars[17] = (chars[60].code xor 15).toChar()
        chars[2] = (chars[94].code xor 2).toChar()
        // Same expression as chars[40] (chars[1] xor 65), so the two slots are equal.
        chars[80] = (chars[1].code xor 65).toChar()
        chars[18] = (chars[40].code xor 66).toChar()
        chars[35] = (chars[107].code xor 6).toChar()
        chars[78] = (chars[93].code xor 37).toChar()
        chars[114] = (chars[107].code xor 12).toChar()
        chars[20] = (chars[24].code xor 4).toChar()
        chars[14] = (chars[109].code xor 29).toChar()
        chars[15] = (chars[76].code xor 43).toChar()
        chars[52] = (chars[29].code xor 28).toChar()
        chars[112] = (chars[106].code xor 55).toChar()
        chars[6] = (chars[79].code xor 29).toChar()
        chars[86] = (chars[15].code xor 14).toChar()
        chars[68] = (chars[19].code xor 10).toChar()
        chars[83] = (chars[78].code xor 38).toChar()
        chars[87] = (chars[117].code xor 27).toChar()
        chars[99] = (chars[105].code xor 28).toChar()
        chars[118] = (chars[45].code xor 85).toChar()
        chars[110] = (chars[98].code xor 58).toChar()
        chars[62] = (chars[92].code xor 13).toChar()
        chars[22] = (chars[37].code xor 14).toChar()
        chars[71] = (chars[102].code xor 68).toChar()
        chars[100] = (chars[103].code xor 91).toChar()
        chars[111] = (chars[28].code xor 33).toChar()
        chars[10] = (chars[20].code xor 31).toChar()
        chars[27] = (chars[52].code xor 11).toChar()
        // XOR with 0, so chars[115] repeats chars[74].
        chars[115] = (chars[74].code xor 0).toChar()
        chars[113] = (chars[21].code xor 65).toChar()
        chars[101] = (chars[28].code xor 91).toChar()
        chars[116] = (chars[75].code xor 111).toChar()
        chars[65] = (chars[95].code xor 1).toChar()
        chars[23] = (chars[80].code xor 92).toChar()
        chars[25] = (chars[111].code xor 60).toChar()
        chars[47] = (chars[54].code xor 79).toChar()
        chars[104] = (chars[46].code xor 35).toChar()
        chars[73] = (chars[117].code xor 83).toChar()
        chars[11] = (chars[65].code xor 1).toChar()
        chars[59] = (chars[24].code xor 0).toChar()
        chars[12] = (chars[104].code xor 54).toChar()
        chars[42] = (chars[104].code xor 62).toChar()
        chars[91] = (chars[43].code xor 88).toChar()
        chars[72] = (chars[106].code xor 3).toChar()
        chars[61] = (chars[31].code xor 0).toChar()
        chars[66] = (chars[78].code xor 37).toChar()
        chars[89] = (chars[9].code xor 84).toChar()
        chars[67] = (chars[13].code xor 7).toChar()
        chars[55] = (chars[94].code xor 13).toChar()
        chars[69] = (chars[83].code xor 58).toChar()
        chars[26] = (chars[16].code xor 64).toChar()
        chars[34] = (chars[54].code xor 21).toChar()
        chars[30] = (chars[103].code xor 65).toChar()
        return chars
    }
}
