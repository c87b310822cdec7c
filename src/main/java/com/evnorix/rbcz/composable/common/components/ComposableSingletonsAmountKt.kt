/*
 * Shows three sample amounts in a column through FractionStyledAmount: plain, bold, and with a
 * currency label. Each amount and the label are rebuilt as text by a private helper from an
 * integer seed and interned. The amounts are then parsed with BigDecimal, which throws
 * NumberFormatException on text that is not a decimal number.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import java.math.BigDecimal

object ComposableSingletonsAmountKt {
    /**
     * Compose lambda held once in the object and reused each time it is invoked.
     */
    internal val lambda: @Composable () -> Unit = {
        Column {
            val firstAmount = String(firstAmountChars((16 - 1485679765) xor 0xcd5dd596.toInt())).intern()
            FractionStyledAmount(amount = BigDecimal(firstAmount))
            val secondAmount = String(secondAmountChars((96 - 501913727) xor 0xb39806d8.toInt())).intern()
            FractionStyledAmount(amount = BigDecimal(secondAmount), bold = true)
            // Parses the same text again into a separate BigDecimal for the third row.
            val decimal = BigDecimal(secondAmount)
            FractionStyledAmount(
                amount = decimal,
                currency = String(labelChars(1413427820 - 899405891 - 70)).intern()
            )
        }
    }

    // Rebuilds the text of the first sample amount from the given seed.
    private fun firstAmountChars(seed: Int): CharArray {
        val cs = CharArray(8)
        // Only this entry comes straight from the seed; every later entry xors an entry already
        // set, so the assignment order must be kept.
        cs[2] = (0xffff86df.toInt() xor seed).toChar()
        cs[4] = (cs[2].code xor 6).toChar()
        cs[0] = (cs[4].code xor 0x19).toChar()
        cs[3] = (cs[2].code xor 1).toChar()
        cs[1] = (cs[4].code xor 5).toChar()
        cs[5] = (cs[4].code xor 0x1a).toChar()
        cs[7] = (cs[0].code xor 0x1b).toChar()
        cs[6] = (cs[1].code xor 4).toChar()
        return cs
    }

    // Rebuilds the text of the label passed with the last sample amount.
    private fun labelChars(seed: Int): CharArray {
        val cs = CharArray(3)
        cs[0] = (0x59a0 xor seed).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        return cs
    }

    // Rebuilds the text of the second sample amount from the given seed.
    private fun secondAmountChars(seed: Int): CharArray {
        val cs = CharArray(7)
        // Same scheme: cs[0] comes from the seed and the rest chain from it.
        cs[0] = (0x6108 xor seed).toChar()
        cs[6] = (cs[0].code xor 7).toChar()
        cs[3] = (cs[0].code xor 5).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[5] = (cs[6].code xor 3).toChar()
        cs[4] = (cs[5].code xor 0x1b).toChar()
        cs[1] = (cs[4].code xor 0x1c).toChar()
        return cs
    }
}
