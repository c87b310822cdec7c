/*
 * Holds one composable lambda that shows a fixed six-character label in the theme's body-medium
 * text style. The label is rebuilt at run time from a constant key by a private helper, then
 * interned before display.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsStackKt5 {
    val content: @Composable () -> Unit = {
        val text = String(decodeText(125612808 + 133207231 + 31)).intern()
        Text(
            text = text,
            style = UnifiedDesignSystemTheme.typography.bodyMedium
        )
    }

    // Rebuilds the label text by chaining XOR steps from a single key.
    private fun decodeText(key: Int): CharArray {
        val chars = CharArray(6)
        chars[3] = (0x4785 xor key).toChar()
        chars[5] = (chars[3].code xor 0x11).toChar()
        chars[4] = (chars[3].code xor 6).toChar()
        // Index 2 must be set before index 1, because index 1 is derived from it.
        chars[2] = (chars[3].code xor 2).toChar()
        chars[0] = (chars[3].code xor 0x30).toChar()
        chars[1] = (chars[2].code xor 0x11).toChar()
        return chars
    }
}
