/*
 * Provides a default box-scope composable showing one animated button, whose four-character label
 * fourChars builds at runtime from an integer seed.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.buttonUDSAnimated

object ContentScrollLayoutContent {

    // Default content: a single button with an empty click handler.
    val content: @Composable BoxScope.() -> Unit = {
        buttonUDSAnimated(String(fourChars((0x11f1ef3 xor 0x309c2a92) - 15)).intern()) {
        }
    }

    private fun fourChars(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[3] = (0x3426 xor seed).toChar()
        // Indices 0, 2 and 1 each xor index 3, so it must be set first.
        chars[0] = (chars[3].code xor 0x20).toChar()
        chars[2] = (chars[3].code xor 7).toChar()
        chars[1] = (chars[3].code xor 0x11).toChar()
        return chars
    }
}
