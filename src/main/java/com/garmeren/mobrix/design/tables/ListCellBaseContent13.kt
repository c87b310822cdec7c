/*
 * Shows one themed text line in a list cell, with the text rebuilt from a 37-character array on
 * each call. The `instance` lambda forwards to `content`, which computes a key, fills the array
 * from it, interns the result and renders it with the theme's text style.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBaseContent13 {
    @JvmField
    val instance: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { enabled, tags -> content(enabled, tags) }

    @Composable
    fun content(enabled: Boolean, tags: ListCellUDSTestTags) {
        // The key is two constants XORed, plus 20; every character derives from it, so changing
        // either constant changes the whole text.
        val cs1 = xorDecodeFirst((0x56a34a5 xor 0x5ca6ab5c.toInt()) + 20)
        // The cast to java.lang.String reaches intern(), so equal texts share one instance across
        // recompositions.
        Text((String(cs1) as java.lang.String).intern(), style = UnifiedDesignSystemTheme.typography.textStyle())
    }

    // Rebuilds the cell text from a key-derived chain of XOR steps
    private fun xorDecodeFirst(i: Int): CharArray {
        // Each of the 37 slots is assigned exactly once below.
        val cs = CharArray(37)

        // Slot 12 is the root of the chain, and toChar() keeps only the key's low 16 bits.
        cs[12] = (0xffffa021.toInt() xor i).toChar()
        cs[22] = (cs[12].code xor 0x42).toChar()
        // XOR with 0 copies the character, so slots 26, 35 and 10 equal their source.
        cs[26] = (cs[22].code xor 0).toChar()
        cs[33] = (cs[22].code xor 2).toChar()
        cs[29] = (cs[33].code xor 0x18).toChar()
        cs[36] = (cs[33].code xor 0x0b).toChar()
        cs[3] = (cs[12].code xor 0x49).toChar()
        cs[19] = (cs[26].code xor 0x0f).toChar()
        cs[24] = (cs[29].code xor 0x58).toChar()
        cs[9] = (cs[24].code xor 0x49).toChar()
        cs[25] = (cs[19].code xor 0x41).toChar()
        cs[15] = (cs[29].code xor 0x1b).toChar()
        cs[16] = (cs[36].code xor 0x47).toChar()
        cs[30] = (cs[36].code xor 0x15).toChar()
        cs[2] = (cs[3].code xor 8).toChar()
        cs[4] = (cs[2].code xor 0x4d).toChar()
        cs[35] = (cs[26].code xor 0).toChar()
        cs[23] = (cs[24].code xor 0x4b).toChar()
        cs[28] = (cs[36].code xor 0x47).toChar()
        cs[31] = (cs[26].code xor 0x0f).toChar()
        cs[20] = (cs[12].code xor 0x48).toChar()
        cs[11] = (cs[22].code xor 0x1a).toChar()
        cs[18] = (cs[19].code xor 4).toChar()
        cs[21] = (cs[31].code xor 8).toChar()
        cs[8] = (cs[23].code xor 0x13).toChar()
        cs[5] = (cs[31].code xor 2).toChar()
        cs[32] = (cs[3].code xor 0x0c).toChar()
        cs[27] = (cs[26].code xor 1).toChar()
        cs[14] = (cs[9].code xor 0x0b).toChar()
        cs[13] = (cs[24].code xor 0x0c).toChar()
        cs[10] = (cs[26].code xor 0).toChar()
        cs[0] = (cs[5].code xor 0x10).toChar()
        cs[34] = (cs[10].code xor 7).toChar()
        cs[7] = (cs[25].code xor 0x4e).toChar()
        cs[1] = (cs[12].code xor 0x43).toChar()
        cs[6] = (cs[32].code xor 6).toChar()
        cs[17] = (cs[3].code xor 9).toChar()

        return cs
    }
}
