/*
 * Renders one cell text with Material3 Text in the design system's cell text style, building the
 * characters at run time instead of holding them as a literal. The instance lambda is the
 * composable entry point and passes its arguments straight to drawCellText. drawCellText calls
 * decodeThirdString once per composition, with a seed computed from constant arithmetic.
 * decodeThirdString fills a 119-slot array in a fixed chain where each slot is derived from one
 * set earlier, so that single seed decides every character. The array is then turned into a String
 * and interned.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Draws a text element
 */
internal object ListCellBaseComposable14 {
    /**
     * Exposes drawCellText as a composable function value with the same two parameters, so callers
     * can store or pass it like data; it adds no logic of its own and yields Unit.
     */
    val instance: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { isHighlighted, testTags ->
        drawCellText(isHighlighted, testTags)
    }

    /**
     * Composes one Text node and re-evaluates the text argument on every composition. The seed
     * expression is constant arithmetic, decodeThirdString allocates and fills a fresh array, and
     * the String constructor copies it. intern then returns the JVM's pooled instance for equal
     * content, so repeated compositions end up sharing one String object. The style is read from
     * the theme's typography at composition time.
     */
    @Composable
    fun drawCellText(
        isHighlighted: Boolean,
        testTags: ListCellUDSTestTags,
    ) = Text(
        text = String(decodeThirdString((-7 - 464803324) xor 0xa1f3da49.toInt())).intern(),
        style = UnifiedDesignSystemTheme.typography.cellText,
    )

    // Rebuilds the text characters from the given seed.
    private fun decodeThirdString(index: Int): CharArray {
        // The array length fixes the result at 119 characters. The statements below assign every
        // index from 0 to 118 exactly once, so no slot keeps its default zero char.
        val charArray = CharArray(119)
        // Only this slot reads the index parameter, and toChar keeps just the low 16 bits of the
        // xor. Every other slot is chained back to this one, so a different index shifts all 119
        // characters by the same xor difference.
        charArray[81] = (0x73db xor index).toChar()
        // Each later statement reads a slot assigned above it, so the statements cannot be
        // reordered freely. Moving one above its source would read a zero char and corrupt that
        // slot and every slot chained from it.
        charArray[23] = (charArray[81].code xor 2).toChar()
        charArray[53] = (charArray[81].code xor 0x1b).toChar()
        charArray[77] = (charArray[81].code xor 0xa).toChar()
        charArray[65] = (charArray[81].code xor 0xc).toChar()
        // Worked trace: xor with 0 copies a value, so slot 14 equals slot 53. Slot 55 is later
        // derived from slot 81 with the same 0x1b, so slots 14, 53 and 55 all hold the same
        // character.
        charArray[14] = (charArray[53].code xor 0).toChar()
        charArray[83] = (charArray[81].code xor 0xa).toChar()
        charArray[103] = (charArray[65].code xor 0xa).toChar()
        charArray[55] = (charArray[81].code xor 0x1b).toChar()
        charArray[117] = (charArray[23].code xor 8).toChar()
        charArray[97] = (charArray[23].code xor 0x4d).toChar()
        charArray[11] = (charArray[77].code xor 6).toChar()
        charArray[52] = (charArray[11].code xor 0).toChar()
        charArray[107] = (charArray[14].code xor 0).toChar()
        charArray[43] = (charArray[103].code xor 0xc).toChar()
        charArray[108] = (charArray[43].code xor 0x45).toChar()
        charArray[115] = (charArray[83].code xor 0xa).toChar()
        charArray[109] = (charArray[115].code xor 0x1a).toChar()
        charArray[78] = (charArray[97].code xor 0x44).toChar()
        charArray[35] = (charArray[14].code xor 6).toChar()
        charArray[31] = (charArray[97].code xor 0x44).toChar()
        charArray[13] = (charArray[43].code xor 0xb).toChar()
        charArray[46] = (charArray[117].code xor 0x45).toChar()
        charArray[63] = (charArray[43].code xor 0xc).toChar()
        charArray[106] = (charArray[65].code xor 0xd).toChar()
        charArray[93] = (charArray[14].code xor 0x19).toChar()
        charArray[51] = (charArray[115].code xor 0xa).toChar()
        charArray[75] = (charArray[63].code xor 0x49).toChar()
        charArray[22] = (charArray[13].code xor 0xb).toChar()
        charArray[94] = (charArray[109].code xor 5).toChar()
        charArray[33] = (charArray[93].code xor 1).toChar()
        charArray[82] = (charArray[53].code xor 0x54).toChar()
        charArray[0] = (charArray[23].code xor 0x1e).toChar()
        charArray[85] = (charArray[55].code xor 1).toChar()
        charArray[5] = (charArray[52].code xor 0xf).toChar()
        charArray[92] = (charArray[46].code xor 0x45).toChar()
        charArray[74] = (charArray[93].code xor 0x41).toChar()
        charArray[58] = (charArray[103].code xor 0x49).toChar()
        // Another xor 0 copy: slot 10 repeats slot 97. Slot 97 is slot 23 xor 0x4d, and slot 23 is
        // slot 81 xor 2, so slot 10 equals slot 81 xor 0x4f.
        charArray[10] = (charArray[97].code xor 0).toChar()
        charArray[44] = (charArray[117].code xor 0x11).toChar()
        charArray[28] = (charArray[106].code xor 0x1b).toChar()
        charArray[50] = (charArray[14].code xor 7).toChar()
        charArray[41] = (charArray[43].code xor 4).toChar()
        charArray[66] = (charArray[11].code xor 0xa).toChar()
        charArray[32] = (charArray[28].code xor 0x1a).toChar()
        charArray[39] = (charArray[65].code xor 0x17).toChar()
        charArray[29] = (charArray[85].code xor 0x18).toChar()
        charArray[102] = (charArray[75].code xor 0x44).toChar()
        charArray[110] = (charArray[75].code xor 0x54).toChar()
        charArray[24] = (charArray[50].code xor 0x53).toChar()
        charArray[86] = (charArray[11].code xor 0x10).toChar()
        charArray[68] = (charArray[63].code xor 0xe).toChar()
        charArray[90] = (charArray[115].code xor 0x4f).toChar()
        charArray[64] = (charArray[102].code xor 0x17).toChar()
        charArray[49] = (charArray[68].code xor 9).toChar()
        charArray[61] = (charArray[22].code xor 0xc).toChar()
        charArray[72] = (charArray[44].code xor 0x1d).toChar()
        charArray[79] = (charArray[72].code xor 0x49).toChar()
        charArray[30] = (charArray[46].code xor 0).toChar()
        charArray[99] = (charArray[5].code xor 2).toChar()
        charArray[116] = (charArray[24].code xor 0x52).toChar()
        charArray[84] = (charArray[35].code xor 0x1b).toChar()
        // Because xor is associative, any slot equals slot 81 xor the combined constants along its
        // chain. Here slot 52 is slot 81 xor 0xc and slot 5 adds 0xf, giving slot 81 xor 3. Slot
        // 99 adds 2, giving slot 81 xor 1, and this line adds 0xb, giving slot 81 xor 0xa. So slot
        // 54 matches slots 77 and 83.
        charArray[54] = (charArray[99].code xor 0xb).toChar()
        charArray[27] = (charArray[22].code xor 0x16).toChar()
        charArray[69] = (charArray[99].code xor 0x4e).toChar()
        charArray[59] = (charArray[54].code xor 4).toChar()
        charArray[101] = (charArray[74].code xor 0x45).toChar()
        charArray[4] = (charArray[68].code xor 0x47).toChar()
        charArray[26] = (charArray[4].code xor 0x50).toChar()
        charArray[25] = (charArray[33].code xor 5).toChar()
        charArray[45] = (charArray[72].code xor 0x45).toChar()
        charArray[62] = (charArray[79].code xor 0x50).toChar()
        charArray[73] = (charArray[108].code xor 0x54).toChar()
        charArray[112] = (charArray[55].code xor 0x18).toChar()
        charArray[17] = (charArray[55].code xor 0).toChar()
        charArray[56] = (charArray[92].code xor 0x10).toChar()
        charArray[91] = (charArray[81].code xor 0x1b).toChar()
        charArray[118] = (charArray[116].code xor 0x5c).toChar()
        charArray[113] = (charArray[41].code xor 0).toChar()
        charArray[19] = (charArray[118].code xor 0x62).toChar()
        charArray[12] = (charArray[22].code xor 0xa).toChar()
        charArray[70] = (charArray[101].code xor 0xc).toChar()
        charArray[7] = (charArray[109].code xor 7).toChar()
        charArray[105] = (charArray[50].code xor 6).toChar()
        charArray[48] = (charArray[49].code xor 1).toChar()
        charArray[60] = (charArray[41].code xor 5).toChar()
        charArray[114] = (charArray[17].code xor 0x16).toChar()
        charArray[67] = (charArray[19].code xor 0x22).toChar()
        charArray[36] = (charArray[108].code xor 0).toChar()
        charArray[71] = (charArray[55].code xor 0x18).toChar()
        charArray[37] = (charArray[66].code xor 0x1a).toChar()
        charArray[9] = (charArray[75].code xor 0x45).toChar()
        charArray[111] = (charArray[23].code xor 0x4d).toChar()
        charArray[57] = (charArray[59].code xor 0x13).toChar()
        charArray[3] = (charArray[85].code xor 0x10).toChar()
        charArray[34] = (charArray[103].code xor 6).toChar()
        charArray[8] = (charArray[50].code xor 0x14).toChar()
        charArray[98] = (charArray[108].code xor 0x49).toChar()
        charArray[89] = (charArray[108].code xor 0x44).toChar()
        charArray[42] = (charArray[93].code xor 0).toChar()
        charArray[40] = (charArray[26].code xor 0x50).toChar()
        charArray[20] = (charArray[35].code xor 0x1d).toChar()
        charArray[15] = (charArray[8].code xor 2).toChar()
        charArray[104] = (charArray[44].code xor 0x10).toChar()
        charArray[96] = (charArray[110].code xor 6).toChar()
        charArray[87] = (charArray[29].code xor 0).toChar()
        charArray[18] = (charArray[90].code xor 0x2a).toChar()
        charArray[1] = (charArray[91].code xor 0x1b).toChar()
        charArray[100] = (charArray[78].code xor 7).toChar()
        charArray[88] = (charArray[75].code xor 0x4f).toChar()
        charArray[47] = (charArray[17].code xor 0x17).toChar()
        charArray[38] = (charArray[19].code xor 0x25).toChar()
        charArray[80] = (charArray[105].code xor 0x11).toChar()
        charArray[6] = (charArray[70].code xor 4).toChar()
        charArray[16] = (charArray[5].code xor 2).toChar()
        charArray[76] = (charArray[20].code xor 0x1c).toChar()
        charArray[95] = (charArray[93].code xor 2).toChar()
        charArray[21] = (charArray[54].code xor 0x17).toChar()
        charArray[2] = (charArray[24].code xor 0x4d).toChar()
        // Returns the filled array itself; the caller copies it into a String, so the array is not
        // shared after this call.
        return charArray
    }
}
