/*
 * Provides a Compose preview lambda that renders SavingAccountWidget using the widget's default
 * click callbacks, for an account whose number is built at runtime by a private XOR chain from a
 * seed.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.newBankAccountWithCurrencyDefaults

object SavingAccountWidgetPreview2 {
    val instance: @Composable () -> Unit = {
        SavingAccountWidget(
            data = SavingAccountWidgetData(
                newBankAccountWithCurrencyDefaults(
                    accountNumber = String(xorDecodeShortChars(k = (48 - 728588690) xor 0x85250448.toInt())),
                )
            )
        )
    }

    // Builds the preview account number character by character from the seed.
    private fun xorDecodeShortChars(k: Int): CharArray {
        // Each of the 12 indices is written exactly once.
        val out = CharArray(12)
        // The seed feeds index 11 first, and toChar keeps only the low 16 bits; every following
        // line derives its slot from one set earlier, so the order of the lines matters.
        out[11] = (k xor 0xffff9aa2.toInt()).toChar()
        out[9] = (out[11].code xor 377).toChar()
        out[1] = (out[9].code xor 381).toChar()
        out[4] = (out[11].code xor 29).toChar()
        out[8] = (out[9].code xor 503).toChar()
        out[0] = (out[11].code xor 39).toChar()
        out[7] = (out[0].code xor 115).toChar()
        out[10] = (out[11].code xor 17).toChar()
        out[3] = (out[8].code xor 419).toChar()
        out[6] = (out[9].code xor 480).toChar()
        out[5] = (out[1].code xor 19).toChar()
        out[2] = (out[4].code xor 6).toChar()
        return out
    }
}
