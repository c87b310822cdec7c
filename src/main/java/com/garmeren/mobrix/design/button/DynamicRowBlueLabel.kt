/*
 * Shows a fixed label on a blue background in the design system's label style. invoke passes a
 * constant key to decodeLabelChars, which rebuilds eight characters by XOR, then joins and interns
 * them before handing the text to Text.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class DynamicRowBlueLabel {

    @Composable
    operator fun invoke() {
        val typography = UnifiedDesignSystemTheme.typography
        val labelModifier = Modifier.background(Color.Blue)

        // Each character derives from the first one, which comes from this key, so changing the
        // key changes the whole label.
        val labelChars = decodeLabelChars(0x61D08D1E)
        val label = labelChars.concatToString().intern()

        Text(
            text = label,
            style = typography.labelStyle(),
            modifier = labelModifier,
        )
    }

    // Rebuilds the label text from the given key.
    private fun decodeLabelChars(key: Int): CharArray {
        val chars = CharArray(8)

        // toChar keeps only the low 16 bits of the XOR result. Each later slot is computed from a
        // slot already filled, so this assignment order must be kept.
        chars[4] = (0xFFFF8D72.toInt().xor(key)).toChar()
        chars[3] = (chars[4].code.xor(0x05)).toChar()
        chars[1] = (chars[4].code.xor(0x1E)).toChar()
        chars[5] = (chars[4].code.xor(0x05)).toChar()
        chars[0] = (chars[3].code.xor(0x1D)).toChar()
        chars[2] = (chars[4].code.xor(0x0D)).toChar()
        chars[7] = (chars[2].code.xor(0x06)).toChar()
        chars[6] = (chars[1].code.xor(0x1C)).toChar()

        return chars
    }

    companion object {
        /**
         * The class is stateless, so this one shared instance can be called as instance() from
         * composable code.
         */
        val instance = DynamicRowBlueLabel()
    }
}
