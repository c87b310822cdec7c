/*
 * Renders a constant five-character label with the design system's bodyText style, where
 * decodeText rebuilds the characters from one integer and the companion's INSTANCE supplies a
 * single reusable renderer.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ListCellBaseLambda16 {
    @Composable
    fun renderCell(
        isIOS: Boolean,
        testTags: ListCellUDSTestTags,
    ) {
        Text(
            text = String(decodeText(1820915730 - 1511520711 - 123)).intern(),
            style = UnifiedDesignSystemTheme.typography.bodyText,
        )
    }
    private fun decodeText(value: Int): CharArray {
        val text = CharArray(5)
        // toChar keeps only the low 16 bits of the XOR result, so the mask's upper 16 bits have no
        // effect on the text.
        text[2] = (value xor 0xfffffdb1.toInt()).toChar()
        text[0] = (text[2].code xor 0x15).toChar()
        text[3] = (text[2].code xor 0x8).toChar()
        text[1] = (text[0].code xor 0x6).toChar()
        text[4] = (text[3].code xor 0x5).toChar()
        return text
    }

    companion object {
        val INSTANCE = ListCellBaseLambda16()
    }
}
