/*
 * Renders a single fixed text in the theme body style. The text is built at call time by
 * decodeFirstString, turned into a String and interned.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ListCellBaseLambda1 {
    @Composable
    fun RenderText(selected: Boolean, tags: ListCellUDSTestTags) {
        // Both parameters are unused, so the output is the same for any selection state or tags.
        Text(text = String(ListCellBaseLambda1.decodeFirstString(1902279650 - 1651442855 - 127)).intern(), style = UnifiedDesignSystemTheme.typography.body)
    }

    private fun decodeFirstString(i: Int): CharArray {
        // Only slot 1 depends on i, and every other slot is XORed from an already-filled slot, so
        // the fill order must stay as written.
        val cs = CharArray(12)
        cs[1] = (0x76d3 xor i).toChar()
        cs[7] = (cs[1].code xor 1).toChar()
        cs[0] = (cs[7].code xor 0x1d).toChar()
        cs[4] = (cs[0].code xor 0x53).toChar()
        cs[5] = (cs[4].code xor 0x43).toChar()
        cs[8] = (cs[0].code xor 7).toChar()
        cs[10] = (cs[5].code xor 0xd).toChar()
        cs[11] = (cs[0].code xor 7).toChar()
        cs[6] = (cs[0].code xor 0x1c).toChar()
        cs[9] = (cs[0].code xor 0x16).toChar()
        cs[3] = (cs[6].code xor 0xa).toChar()
        cs[2] = (cs[0].code xor 0x1e).toChar()
        return cs
    }
}
