/*
 * Holds one composable lambda that shows a fixed five-character label in the theme's caption style
 * and secondary text color. The label is rebuilt at run time from a constant key by a private
 * helper, then interned before display.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsStackKt6 {
    val content: @Composable () -> Unit = {
        val style = UnifiedDesignSystemTheme.typography.caption
        val color = UnifiedDesignSystemTheme.colors.textSecondary
        val text = String(decodeText((49 - 1546025762) xor 0xd3545af9.toInt())).intern()
        Text(
            text = text,
            color = color,
            style = style
        )
    }

    // Rebuilds the label text by chaining XOR steps from a single key.
    private fun decodeText(key: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0xffffdf82.toInt() xor key).toChar()
        // Index 0 must be filled before index 4, because index 4 is derived from index 0 rather
        // than from index 3.
        chars[0] = (chars[3].code xor 0x20).toChar()
        chars[1] = (chars[3].code xor 0x11).toChar()
        chars[4] = (chars[0].code xor 0x65).toChar()
        chars[2] = (chars[3].code xor 7).toChar()
        return chars
    }
}
