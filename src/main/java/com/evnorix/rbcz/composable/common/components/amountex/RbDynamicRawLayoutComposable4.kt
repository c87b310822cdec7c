/*
 * Draws a four-character label on a red background in the theme's text style. On each composition,
 * decodeLabelText derives the label from an integer seed, and invoke interns the resulting string.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private object RbDynamicRawLayoutComposable4 {

    @Composable
    operator fun invoke() {
        val typography = UnifiedDesignSystemTheme.getTypography()
        Text(
            text = String(decodeLabelText((-82 - 670999652) xor 0xc8e57e13.toInt())).intern(),
            modifier = Modifier.background(Color.Red),
            style = typography.textStyle()
        )
    }

    // Rebuilds the label text from its encoded form
    private fun decodeLabelText(seed: Int): CharArray {
        val out = CharArray(4)
        // toChar keeps the low 16 bits. Slot 3 must be set before slot 1, which is derived from
        // it.
        out[0] = (seed xor 0x2535).toChar()
        out[3] = (out[0].code xor 0x08).toChar()
        out[2] = (out[0].code xor 0x0d).toChar()
        out[1] = (out[3].code xor 0x01).toChar()
        return out
    }
}
