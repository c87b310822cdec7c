/*
 * Shows a fixed four-character label on a red background in the design system's label style. The
 * text is rebuilt by XOR from a constant key, then joined and interned before it is passed to
 * Text.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class DynamicRowRedLabel {

    @Composable
    operator fun invoke() {
        val typography = UnifiedDesignSystemTheme.typography
        val labelModifier = Modifier.background(Color.Red)

        val labelChars = decodeLabelChars(0x061B6AC9)
        val label = labelChars.concatToString().intern()

        Text(
            text = label,
            style = typography.labelStyle(),
            modifier = labelModifier,
        )
    }

    // Rebuilds the label text from the given key.
    private fun decodeLabelChars(key: Int): CharArray {
        val chars = CharArray(4)

        // toChar keeps only the low 16 bits, so only the low half of the key matters. Slots 3, 1
        // and 2 then chain from each other in that order.
        chars[0] = (0x6AA5.xor(key)).toChar()
        chars[3] = (chars[0].code.xor(0x08)).toChar()
        chars[1] = (chars[3].code.xor(0x01)).toChar()
        chars[2] = (chars[1].code.xor(0x04)).toChar()

        return chars
    }

    companion object {
        /**
         * A single stateless shared instance, called as instance() from composable code.
         */
        val instance = DynamicRowRedLabel()
    }
}
