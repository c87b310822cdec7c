/*
 * Renders a fixed five-character label as a Text in the theme's cell text style, exposed as a
 * composable lambda through instance; decodeLabel rebuilds it from one integer seed on each
 * composition.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBaseLambda4 {
    val instance: @Composable (Boolean, ListCellUDSTestTags) -> Unit =
        { isSelected, testTags -> renderCellText(isSelected, testTags) }

    @Composable
    fun renderCellText(@Suppress("UNUSED_PARAMETER") isSelected: Boolean, @Suppress("UNUSED_PARAMETER") testTags: ListCellUDSTestTags) =
        Text(
            String(decodeLabel(904068097 - 597973143 + 106)).intern(),
            style = UnifiedDesignSystemTheme.typography.cellTextStyle
        )

    private fun decodeLabel(initial: Int) = CharArray(5).also { buffer ->
        buffer[1] = (0xffffa3a6.toInt() xor initial)
            .toChar()
        buffer[0] = (buffer[1].code xor 6)
            .toChar()
        buffer[2] = (buffer[1].code xor 0x13)
            .toChar()
        buffer[4] = (buffer[0].code xor 0x18)
            .toChar()
        buffer[3] = (buffer[2].code xor 8)
            .toChar()
    }
}
