/*
 * Renders one Text whose string is rebuilt from a fixed seed, with its color and text style taken
 * from UnifiedDesignSystemTheme.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsInputContainedCommonKt1 {

    /**
     * The seed is a sum of constants, so every call builds the same text, and intern() returns the
     * pooled copy of that string.
     */
    @JvmField
    val `instance`: @Composable () -> Unit = {
        Text(
            text = String(previewTextChars(458958202 + 547076437 + 91)).intern(),
            color = UnifiedDesignSystemTheme.colors.getColor(),
            style = UnifiedDesignSystemTheme.typography.getTextStyle(),
        )
    }

    // Rebuilds the encoded preview text from the seed.
    private fun previewTextChars(seed: Int): CharArray {
        // Only cs[6] depends on the seed, and toChar keeps the low 16 bits of the XOR. Every other
        // slot is XORed from a slot filled earlier, so these lines must keep their order; moving
        // one above its source would read a zero char.
        val cs = CharArray(12)
        cs[6] = (0xffffdf0a.toInt() xor seed).toChar()
        cs[9] = (cs[6].code xor 0x78).toChar()
        cs[3] = (cs[9].code xor 0x16).toChar()
        cs[8] = (cs[9].code xor 0x1d).toChar()
        // XOR with 0 makes cs[2] always equal cs[3].
        cs[2] = (cs[3].code xor 0).toChar()
        cs[10] = (cs[6].code xor 0x74).toChar()
        cs[1] = (cs[9].code xor 0x11).toChar()
        cs[5] = (cs[2].code xor 0x1c).toChar()
        cs[7] = (cs[2].code xor 0x1a).toChar()
        cs[4] = (cs[5].code xor 0x17).toChar()
        cs[11] = (cs[6].code xor 0x1e).toChar()
        cs[0] = (cs[11].code xor 2).toChar()
        return cs
    }
}
