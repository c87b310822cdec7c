/*
 * Renders a vertical block of a header with selectable trailing text above a padded, centered body
 * text, with spacing and styles taken from UnifiedDesignSystemTheme. Each of the three displayed
 * strings is built at runtime by a private helper that fills a fixed-length char array through
 * chained XORs from a single seed, then is interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsWidgetKt1 {
    @Composable
    fun renderContent(scope: BoxScope) {
        // Start alignment leaves the column's children at their natural width, so the body relies
        // on its own fillMaxWidth for TextAlign.Center to center it.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The helper returns a fresh array, String copies it, and intern hands back the pooled
            // instance, so recompositions reuse one String per label.
            val s = String(decodeTinyTable(390713264 + 896191341 - 59)).intern()
            val s1 = String(decodeMediumTable((0x21a7ede8 xor 0x235d8788) - 127)).intern()

            // header with a selectable trailing text
            WidgetHeader(
                title = s,
                trailing = WidgetHeaderTrailing.Text(content = s1, selectable = true),
            )

            // centered body text below the header
            val theme = UnifiedDesignSystemTheme

            // Padding comes before fillMaxWidth, so the text fills the width left inside the
            // padding and is centered there.
            Text(
                modifier = Modifier
                    .padding(theme.spaces.contentPadding())
                    .fillMaxWidth(),
                text = String(decodeShortTable(-34 - 1858868755 xor 0xffb735b4.toInt())).intern(),
                textAlign = TextAlign.Center,
                style = theme.typography.bodyStyle(),
            )
        }
    }

    /**
     * Fills 14 slots, and only slot 4 reads the argument; every other slot XORs an already-set
     * slot with a small constant, so the statements must keep this order, and a different seed
     * XORs all characters by the same mask.
     */
    private fun decodeShortTable(i: Int): CharArray {
        val cs = CharArray(14)
        cs[4] = (0xffffdc1a.toInt() xor i).toChar()
        // XOR with 0 makes slot 9 an exact copy of slot 4.
        cs[9] = (cs[4].code xor 0).toChar()
        cs[0] = (cs[4].code xor 50).toChar()
        cs[3] = (cs[9].code xor 2).toChar()
        cs[1] = (cs[9].code xor 12).toChar()
        cs[8] = (cs[9].code xor 23).toChar()
        cs[10] = (cs[3].code xor 17).toChar()
        cs[2] = (cs[8].code xor 22).toChar()
        cs[12] = (cs[3].code xor 2).toChar()
        cs[11] = (cs[12].code xor 12).toChar()
        cs[7] = (cs[11].code xor 25).toChar()
        cs[6] = (cs[9].code xor 69).toChar()
        cs[13] = (cs[9].code xor 18).toChar()
        cs[5] = (cs[13].code xor 3).toChar()
        return cs
    }

    /**
     * Same scheme over 17 slots, seeded at slot 11 by XOR with 27086.
     */
    private fun decodeMediumTable(i: Int): CharArray {
        val cs = CharArray(17)
        cs[11] = (27086 xor i).toChar()
        cs[7] = (cs[11].code xor 23).toChar()
        cs[2] = (cs[11].code xor 28).toChar()
        cs[6] = (cs[2].code xor 4).toChar()
        cs[0] = (cs[7].code xor 9).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[13] = (cs[2].code xor 6).toChar()
        cs[12] = (cs[1].code xor 18).toChar()
        // Slot 4 is a copy of slot 13.
        cs[4] = (cs[13].code xor 0).toChar()
        cs[15] = (cs[11].code xor 31).toChar()
        cs[9] = (cs[12].code xor 16).toChar()
        cs[3] = (cs[13].code xor 1).toChar()
        cs[14] = (cs[2].code xor 6).toChar()
        cs[8] = (cs[3].code xor 13).toChar()
        cs[16] = (cs[6].code xor 7).toChar()
        cs[5] = (cs[4].code xor 3).toChar()
        cs[10] = (cs[13].code xor 21).toChar()
        return cs
    }

    /**
     * Same scheme over 11 slots, seeded at slot 4.
     */
    private fun decodeTinyTable(i: Int): CharArray {
        val cs = CharArray(11)
        cs[4] = (0xffff9a8c.toInt() xor i).toChar()
        cs[3] = (cs[4].code xor 12).toChar()
        cs[5] = (cs[3].code xor 11).toChar()
        cs[1] = (cs[5].code xor 26).toChar()
        cs[6] = (cs[4].code xor 78).toChar()
        cs[10] = (cs[1].code xor 7).toChar()
        cs[2] = (cs[4].code xor 1).toChar()
        cs[0] = (cs[5].code xor 38).toChar()
        cs[9] = (cs[5].code xor 12).toChar()
        cs[8] = (cs[9].code xor 6).toChar()
        cs[7] = (cs[10].code xor 1).toChar()
        return cs
    }
}
