/*
 * Shows one fixed text label in a lazy list item, rebuilding its 16 characters from an integer key
 * on each call.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class WidgetUDSLambda10 {
    companion object {
        val `$lambda-10`: WidgetUDSLambda10 = WidgetUDSLambda10()
    }
    
    @Composable
    fun renderText(scope: LazyItemScope) {
        // The key is an arithmetic sum evaluated here and passed in; intern returns the pooled
        // copy, so equal labels share one String instance.
        Text(String(decodeChunkC(298071125 + 1795834077 - 99)).intern())
    }

    // Rebuilds the label's characters from the given key.
    private fun decodeChunkC(key: Int): CharArray {
        // Only chars[1] depends on the key directly; every other slot is xor'd from a slot set
        // before it, so the assignment order must be kept.
        val chars = CharArray(16)
        chars[1] = (0x74a0 xor key).toChar()
        chars[15] = (chars[1].code xor 0xa).toChar()
        chars[2] = (chars[1].code xor 2).toChar()
        chars[10] = (chars[15].code xor 7).toChar()
        chars[3] = (chars[10].code xor 7).toChar()
        chars[0] = (chars[1].code xor 0x1c).toChar()
        chars[8] = (chars[1].code xor 8).toChar()
        chars[7] = (chars[3].code xor 0xb).toChar()
        chars[5] = (chars[0].code xor 0x1b).toChar()
        chars[12] = (chars[5].code xor 0xe).toChar()
        chars[9] = (chars[15].code xor 0x45).toChar()
        chars[13] = (chars[10].code xor 0xd).toChar()
        chars[11] = (chars[1].code xor 0xa).toChar()
        chars[6] = (chars[10].code xor 0xb).toChar()
        chars[4] = (chars[5].code xor 0x1c).toChar()
        chars[14] = (chars[13].code xor 0x1d).toChar()
        return chars
    }
}
