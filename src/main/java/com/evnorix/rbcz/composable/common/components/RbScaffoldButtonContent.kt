package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Default content: a button whose click does nothing.
 */
object RbScaffoldButtonContent {
    @Composable
    fun BoxScope.renderButtonContent() {
        // intern() returns one pooled instance, so each recomposition passes the same label
        // object.
        ScaffoldMainButton(label = String(buttonLabelChars(1457384643 + 28695021 - 15)).intern(), onClick = {})
    }

    // Builds the label text from the given seed.
    private fun buttonLabelChars(seed: Int): CharArray {
        val cs = CharArray(5)
        cs[0] = (0xffffc6e2.toInt() xor seed).toChar()
        // Every later character is derived from an earlier one, so cs[0] must be set before these.
        cs[2] = (cs[0].code xor 0x2c).toChar()
        cs[1] = (cs[0].code xor 0x2f).toChar()
        cs[3] = (cs[1].code xor 0x1f).toChar()
        cs[4] = (cs[2].code xor 0xa).toChar()
        return cs
    }
}
