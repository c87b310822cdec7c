/*
 * Shows one line of list-cell text whose string is rebuilt on every composition from a single
 * integer seed. invoke computes the seed and passes it to decodeText. decodeText fills a
 * 119-character array through chains of XOR and returns it. invoke turns that array into an
 * interned String and hands it, with the list-cell style from the theme's typography, to Text.
 * decodeText keeps no state, so its output depends only on its argument.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * As an object with an operator invoke, callers write ListCellBaseSingleton2(selected, tags) as if
 * it were a plain composable function call.
 */
object ListCellBaseSingleton2 {
    @Composable
    operator fun invoke(selected: Boolean, tags: ListCellUDSTestTags) {
        // Infix xor binds more loosely than subtraction, so the difference is computed first and
        // then XORed with the hex literal's Int value. The literal exceeds Int.MAX_VALUE and so
        // needs toInt(). intern() returns the pooled instance for equal contents, but the decoding
        // still runs on each recomposition.
        val value = String(decodeText(-94 - 213385543 xor 0xf6adbf93.toInt())).intern()
        // The style is read from the theme's typography instead of being fixed here, so theme
        // changes reach this cell.
        val style: TextStyle = UnifiedDesignSystemTheme.typography.listCellText()
        // Only text and style are passed; every other Text parameter keeps its default.
        Text(
            text = value,
            style = style,
        )
    }

    private fun decodeText(value: Int): CharArray {
        // The array length becomes the String length, and every index written below falls inside
        // 0..118.
        val chars = CharArray(119)

        // Int.toChar keeps only the low 16 bits, so bits of value above bit 15 have no effect on
        // any character.
        chars[20] = (value xor 0x41A7).toChar()
        chars[27] = (chars[20].code xor 28).toChar()
        // XOR with 0 copies the source unchanged. The same holds for chars[43], chars[95],
        // chars[109] and chars[81], which equal the slots they read.
        chars[32] = (chars[20].code xor 0).toChar()
        chars[11] = (chars[32].code xor 0xC).toChar()
        chars[51] = (chars[32].code xor 0xA).toChar()
        chars[41] = (chars[32].code xor 0xE).toChar()
        chars[18] = (chars[41].code xor 107).toChar()
        chars[2] = (chars[32].code xor 2).toChar()
        chars[9] = (chars[18].code xor 111).toChar()
        chars[0] = (chars[2].code xor 0x1E).toChar()
        chars[69] = (chars[32].code xor 79).toChar()
        chars[43] = (chars[51].code xor 0).toChar()
        chars[92] = (chars[2].code xor 8).toChar()
        chars[7] = (chars[11].code xor 17).toChar()
        chars[76] = (chars[18].code xor 0x79).toChar()
        chars[97] = (chars[11].code xor 67).toChar()
        chars[103] = (chars[51].code xor 12).toChar()
        chars[48] = (chars[41].code xor 14).toChar()
        chars[64] = (chars[9].code xor 0x16).toChar()
        chars[25] = (chars[97].code xor 73).toChar()
        chars[6] = (chars[51].code xor 4).toChar()
        chars[31] = (chars[64].code xor 0x17).toChar()
        chars[79] = (chars[6].code xor 65).toChar()
        chars[5] = (chars[51].code xor 9).toChar()
        chars[1] = (chars[76].code xor 0x1C).toChar()
        chars[73] = (chars[6].code xor 21).toChar()
        chars[46] = (chars[9].code xor 69).toChar()
        chars[58] = (chars[7].code xor 0x52).toChar()
        chars[26] = (chars[1].code xor 0x1F).toChar()
        chars[116] = (chars[25].code xor 0x1B).toChar()
        chars[100] = (chars[25].code xor 0xA).toChar()
        chars[45] = (chars[41].code xor 77).toChar()
        chars[74] = (chars[73].code xor 88).toChar()
        chars[61] = (chars[97].code xor 73).toChar()
        chars[115] = (chars[76].code xor 0x1C).toChar()
        chars[23] = (chars[48].code xor 2).toChar()
        chars[17] = (chars[26].code xor 4).toChar()
        chars[36] = (chars[20].code xor 79).toChar()
        chars[113] = (chars[43].code xor 4).toChar()
        chars[107] = (chars[61].code xor 29).toChar()
        chars[86] = (chars[7].code xor 1).toChar()
        chars[85] = (chars[103].code xor 0x1C).toChar()
        chars[30] = (chars[113].code xor 65).toChar()
        chars[99] = (chars[51].code xor 0xB).toChar()
        chars[118] = (chars[74].code xor 2).toChar()
        chars[72] = (chars[5].code xor 5).toChar()
        chars[12] = (chars[100].code xor 0xC).toChar()
        chars[63] = (chars[6].code xor 8).toChar()
        chars[67] = (chars[36].code xor 0x4E).toChar()
        chars[40] = (chars[20].code xor 79).toChar()
        chars[60] = (chars[72].code xor 0xD).toChar()
        chars[90] = (chars[26].code xor 0x50).toChar()
        chars[95] = (chars[32].code xor 0).toChar()
        chars[47] = (chars[118].code xor 0x4D).toChar()
        chars[96] = (chars[0].code xor 0x1).toChar()
        chars[98] = (chars[79].code xor 73).toChar()
        chars[108] = (chars[31].code xor 68).toChar()
        chars[80] = (chars[23].code xor 9).toChar()
        chars[91] = (chars[85].code xor 0x1).toChar()
        chars[38] = (chars[5].code xor 5).toChar()
        chars[83] = (chars[113].code xor 4).toChar()
        chars[57] = (chars[86].code xor 0x1).toChar()
        chars[8] = (chars[2].code xor 0xA).toChar()
        chars[44] = (chars[1].code xor 0x1B).toChar()
        chars[75] = (chars[67].code xor 78).toChar()
        chars[109] = (chars[85].code xor 0).toChar()
        chars[104] = (chars[57].code xor 0x16).toChar()
        chars[93] = (chars[45].code xor 65).toChar()
        chars[94] = (chars[41].code xor 0x11).toChar()
        chars[84] = (chars[109].code xor 0x1C).toChar()
        chars[77] = (chars[11].code xor 6).toChar()
        chars[33] = (chars[91].code xor 0x18).toChar()
        chars[59] = (chars[72].code xor 8).toChar()
        chars[68] = (chars[108].code xor 0x47).toChar()
        chars[62] = (chars[51].code xor 0x15).toChar()
        chars[49] = (chars[91].code xor 0x1A).toChar()
        chars[56] = (chars[92].code xor 0x10).toChar()
        chars[19] = (chars[85].code xor 0x39).toChar()
        chars[42] = (chars[62].code xor 0x1D).toChar()
        chars[106] = (chars[76].code xor 0x1D).toChar()
        chars[14] = (chars[20].code xor 0x1B).toChar()
        chars[50] = (chars[91].code xor 7).toChar()
        chars[70] = (chars[7].code xor 0x17).toChar()
        chars[102] = (chars[43].code xor 1).toChar()
        chars[101] = (chars[44].code xor 0x1D).toChar()
        chars[81] = (chars[115].code xor 0).toChar()
        chars[117] = (chars[73].code xor 17).toChar()
        chars[110] = (chars[23].code xor 0x19).toChar()
        chars[105] = (chars[17].code xor 1).toChar()
        chars[13] = (chars[62].code xor 0x1E).toChar()
        chars[66] = (chars[115].code xor 6).toChar()
        chars[71] = (chars[45].code xor 0x40).toChar()
        chars[29] = (chars[20].code xor 2).toChar()
        chars[87] = (chars[6].code xor 12).toChar()
        chars[111] = (chars[73].code xor 0x54).toChar()
        chars[10] = (chars[85].code xor 0x55).toChar()
        chars[112] = (chars[11].code xor 15).toChar()
        chars[53] = (chars[9].code xor 0x11).toChar()
        chars[15] = (chars[32].code xor 0xA).toChar()
        chars[22] = (chars[80].code xor 0x1).toChar()
        chars[88] = (chars[87].code xor 0x2).toChar()
        chars[35] = (chars[2].code xor 0x1F).toChar()
        chars[89] = (chars[57].code xor 0x16).toChar()
        chars[16] = (chars[63].code xor 0x7).toChar()
        chars[82] = (chars[42].code xor 0x4D).toChar()
        chars[34] = (chars[111].code xor 79).toChar()
        chars[24] = (chars[104].code xor 0x44).toChar()
        chars[3] = (chars[111].code xor 69).toChar()
        chars[114] = (chars[105].code xor 0x17).toChar()
        chars[65] = (chars[83].code xor 6).toChar()
        chars[52] = (chars[40].code xor 0x43).toChar()
        chars[39] = (chars[0].code xor 0x7).toChar()
        chars[55] = (chars[48].code xor 0x1B).toChar()
        chars[4] = (chars[99].code xor 0x4E).toChar()
        // chars[112] was set a few lines earlier, and the next line reads chars[54], so these
        // steps must stay in this order.
        chars[54] = (chars[112].code xor 9).toChar()
        chars[21] = (chars[54].code xor 0x17).toChar()
        chars[78] = (chars[40].code xor 0x44).toChar()
        chars[37] = (chars[97].code xor 83).toChar()
        // This is the last slot filled; after it the array is complete.
        chars[28] = (chars[102].code xor 17).toChar()

        // The array itself is returned. The caller's String constructor copies the characters, so
        // later changes to this array would not alter the text.
        return chars
    }
}
