/*
 * Shows one Text on a red background in the theme's text style. Its four characters are rebuilt by
 * decodeLabel on every composition from an integer seed, then turned into a String and interned.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object DynamicRowLayoutLambda1 {

    @Composable
    fun Content() {
        val style = UnifiedDesignSystemTheme.typography.textStyle
        val modifier = Modifier.background(Color.Red)
        // The seed is computed inline. Since every character derives from it, changing any operand
        // changes the whole label.
        val label = decodeLabel(1569645242 - 1044458910 - 1)
        Text(
            text = String(label).intern(),
            modifier = modifier,
            style = style
        )
    }

    // Rebuilds the obfuscated label text from the seed.
    private fun decodeLabel(seed: Int): CharArray {
        val cs = CharArray(4)
        // toChar keeps only the low 16 bits of the XOR. Each later slot chains from the one
        // before, and cs[0] comes last because it needs cs[3].
        cs[1] = (0xffffb57e.toInt() xor seed).toChar()
        cs[2] = (cs[1].code xor 4).toChar()
        cs[3] = (cs[2].code xor 5).toChar()
        cs[0] = (cs[3].code xor 8).toChar()
        return cs
    }
}
