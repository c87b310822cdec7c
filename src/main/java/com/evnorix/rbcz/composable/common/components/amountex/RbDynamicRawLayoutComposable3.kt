/*
 * Shows a text label on a blue background in the theme's text style. Its eight characters are
 * computed on every composition by decodeLabelText from an integer seed.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private object RbDynamicRawLayoutComposable3 {

    @Composable
    operator fun invoke() {
        val typography = UnifiedDesignSystemTheme.getTypography()
        // The decoded array becomes a new String, which is interned each time this composes.
        Text(
            text = String(decodeLabelText((0x75220440 xor 0x417ddfe2) + 67)).intern(),
            modifier = Modifier.background(Color.Blue),
            style = typography.textStyle()
        )
    }

    // Rebuilds the label text from its encoded form
    private fun decodeLabelText(seed: Int): CharArray {
        val out = CharArray(8)
        // Only this slot uses the seed, and toChar keeps just the low 16 bits of the XOR. The
        // other slots are XOR offsets of earlier ones, so out[4] must be set before out[3] and
        // out[7].
        out[1] = (seed xor 0xFFFFDB97.toInt()).toChar()
        out[2] = (out[1].code xor 0x13).toChar()
        out[4] = (out[1].code xor 0x1e).toChar()
        out[3] = (out[4].code xor 0x05).toChar()
        out[6] = (out[3].code xor 0x07).toChar()
        out[7] = (out[4].code xor 0x0b).toChar()
        out[0] = (out[2].code xor 0x15).toChar()
        out[5] = (out[1].code xor 0x1b).toChar()
        return out
    }
}
