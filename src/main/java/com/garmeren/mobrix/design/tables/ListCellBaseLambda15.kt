/*
 * Shows a fixed label in body typography through Compose Text, building its characters at call
 * time with decodeText from an integer argument; INSTANCE gives one shared renderer.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ListCellBaseLambda15 {
    @Composable
    fun renderCell(
        isIOS: Boolean,
        testTags: ListCellUDSTestTags,
    ) {
        Text(
            text = String(decodeText(1992704109 - 1956703255 + 53)).intern(),
            style = UnifiedDesignSystemTheme.typography.bodyText
        )
    }
    private fun decodeText(value: Int): CharArray {
        val text = CharArray(4)
        text[1] = (value xor 0x54ee).toChar()
        // Each slot derives from one set earlier, so reordering these assignments changes the
        // resulting text.
        text[2] = (text[1].code xor 0x4).toChar()
        text[0] = (text[2].code xor 0xd).toChar()
        text[3] = (text[0].code xor 0x8).toChar()
        return text
    }

    companion object {
        val INSTANCE = ListCellBaseLambda15()
    }
}
