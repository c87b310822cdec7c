/*
 * Renders a ScaffoldMainButton with an empty box content. Its label is rebuilt at runtime by a
 * private XOR routine from an integer seed, then interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRbScaffoldKt12 {
    @Composable
    fun renderContent(scope: BoxScope) {
        val buttonLabel = String(decodeTiny(862449382 - -1043183186 - 56)).intern()

        ScaffoldMainButton(
            text = buttonLabel,
            boxContent = {}
        )
    }

    // Rebuilds an encoded string from its seed
    private fun decodeTiny(`val`: Int): CharArray {
        val c = CharArray(5)
        // Only this character comes from the seed. The other four are XORed from characters
        // already set, so the order of these steps matters.
        c[2] = (`val` xor 0xffffa56f.toInt()).toChar()
        c[3] = (c[2].code xor 0x1c).toChar()
        c[0] = (c[3].code xor 0x30).toChar()
        c[4] = (c[2].code xor 0xa).toChar()
        c[1] = (c[0].code xor 0x2f).toChar()
        return c
    }

}
