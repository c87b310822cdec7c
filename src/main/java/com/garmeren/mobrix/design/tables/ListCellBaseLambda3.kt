/*
 * Shows a fixed label as a Text in the theme's cell text style, exposed as a composable lambda
 * through instance; on each composition decodeLabel rebuilds the characters from one integer seed
 * and the resulting String is interned.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBaseLambda3 {
    val instance: @Composable (Boolean, ListCellUDSTestTags) -> Unit =
        { isSelected, testTags -> renderCellText(isSelected, testTags) }

    @Composable
    fun renderCellText(@Suppress("UNUSED_PARAMETER") isSelected: Boolean, @Suppress("UNUSED_PARAMETER") testTags: ListCellUDSTestTags) =
        Text(
            String(decodeLabel(1023812007 + 386423696 + 118)).intern(),
            style = UnifiedDesignSystemTheme.typography.cellTextStyle
        )

    private fun decodeLabel(initial: Int) = CharArray(4).also { buffer ->
        buffer[2] = (0x7dcc xor initial)
            .toChar()
        // Each later character is XORed from one already written, so index 2 must be set from the
        // seed first, and index 0 only after index 1.
        buffer[3] = (buffer[2].code xor 5)
            .toChar()
        buffer[1] = (buffer[2].code xor 4)
            .toChar()
        buffer[0] = (buffer[1].code xor 9)
            .toChar()
    }
}
