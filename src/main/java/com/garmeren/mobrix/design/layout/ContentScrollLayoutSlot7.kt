/*
 * Supplies composable box content that shows one Text whose six characters are computed at runtime
 * from an integer by chained XORs, then interned.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContentScrollLayoutSlot7 {
    /**
     * Wraps renderContent so callers can pass it where a BoxScope content slot is expected.
     */
    val content: @Composable BoxScope.() -> Unit = { renderContent() }

    @Composable
    fun BoxScope.renderContent() {
        Text(String(decodeSmall(-30 - 877946333 xor 0xd1fc44f0.toInt())).intern())
    }

    /**
     * Only the first character uses the argument directly; each other character is an earlier one
     * XORed with a fixed constant, so the argument alone fixes the whole text.
     */
    private fun decodeSmall(s: Int): CharArray {
        val chars = CharArray(6)
        chars[0] = (0xffffde93.toInt() xor s).toChar()
        chars[3] = (chars[0].code xor 18).toChar()
        chars[2] = (chars[0].code xor 9).toChar()
        chars[1] = (chars[2].code xor 0).toChar()
        chars[4] = (chars[1].code xor 10).toChar()
        chars[5] = (chars[3].code xor 6).toChar()
        return chars
    }
}
