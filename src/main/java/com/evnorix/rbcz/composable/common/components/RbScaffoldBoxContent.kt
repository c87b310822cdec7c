/*
 * Shows a scaffold main button whose label is built from characters rebuilt at runtime by a chain
 * of XORs and joined into an interned string; a separate box renderer draws nothing.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Default box content; draws nothing.
 */
object RbScaffoldBoxContent {
    @Composable
    fun BoxScope.renderBoxContent(state: ScrollState?) {
    }

    /**
     * Built once, when the object initializes, and reused by every composition.
     */
    private val buttonTextChars: CharArray =
        decodeChars5((0x619e0482 xor 0x49c3138a) + 49)

    val content: @Composable BoxScope.() -> Unit = {
        ScaffoldMainButton(
            buttonTextChars.concatToString()
                .intern(),
            onClick = RbScaffoldEmptyAction
        )
    }

    private fun decodeChars5(i: Int): CharArray {
        val cs = CharArray(5)
        // Only this character uses the argument; every other character is a fixed XOR offset from
        // it or from the first.
        cs[3] = (0x174a xor i).toChar()
        cs[4] = (cs[3].code xor 0b_0001_0110).toChar()
        cs[0] = (cs[3].code xor 0b_0011_0000).toChar()
        cs[2] = (cs[3].code xor 0b_0001_1100).toChar()
        cs[1] = (cs[0].code xor 0b_0010_1111).toChar()
        return cs
    }
}
