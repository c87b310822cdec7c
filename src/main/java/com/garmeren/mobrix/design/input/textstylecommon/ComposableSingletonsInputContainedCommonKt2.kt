/*
 * Renders one Text from an eight-char string rebuilt from a fixed seed, using the theme's color
 * and text style.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsInputContainedCommonKt2 {

    /**
     * The parentheses make the XOR run before adding 118, because infix xor binds more loosely
     * than +.
     */
    @JvmField
    val `instance`: @Composable () -> Unit = {
        Text(
            text = String(previewTextChars((0x67b4b34d xor 0xdf29a8b) + 118)).intern(),
            color = UnifiedDesignSystemTheme.colors.getColor(),
            style = UnifiedDesignSystemTheme.typography.getTextStyle(),
        )
    }

    // Rebuilds the encoded preview text from the seed.
    private fun previewTextChars(seed: Int): CharArray {
        // Only cs[0] uses the seed. The other slots chain off cs[0], cs[6], cs[2] and cs[3], and
        // each of these is filled before it is read, so reordering the lines would change the
        // result.
        val cs = CharArray(8)
        cs[0] = (0x2a00 xor seed).toChar()
        cs[6] = (cs[0].code xor 0x6e).toChar()
        cs[1] = (cs[0].code xor 0x74).toChar()
        cs[2] = (cs[6].code xor 0x17).toChar()
        cs[3] = (cs[2].code xor 9).toChar()
        cs[5] = (cs[6].code xor 0x17).toChar()
        cs[7] = (cs[3].code xor 0x72).toChar()
        cs[4] = (cs[6].code xor 2).toChar()
        return cs
    }
}
