/*
 * Provides a Compose preview lambda that shows SavingAccountWidget for an account made by
 * newBankAccountWithCurrencyDefaults, with no-op click handlers; the account number string is
 * assembled at runtime by a private XOR chain from an integer seed.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.newBankAccountWithCurrencyDefaults

object SavingAccountWidgetPreview1 {
    val instance: @Composable () -> Unit = {
        SavingAccountWidget(
            data = SavingAccountWidgetData(
                newBankAccountWithCurrencyDefaults(
                    accountNumber = String(xorDecodeShortChars(1148591198 - -610635739 + 27)),
                )
            ),
            onClick = {},
            onInfoClick = {},
        )
    }

    // Builds the preview account number character by character from the seed.
    private fun xorDecodeShortChars(k: Int): CharArray {
        // Each of the 12 slots is assigned exactly once below.
        val out = CharArray(12)
        out[5] = (k xor 0xffffac37.toInt()).toChar()
        out[3] = (out[5].code xor 314).toChar()
        out[10] = (out[5].code xor 6).toChar()
        out[2] = (out[10].code xor 10).toChar()
        out[9] = (out[3].code xor 84).toChar()
        out[6] = (out[5].code xor 142).toChar()
        out[7] = (out[10].code xor 69).toChar()
        out[4] = (out[6].code xor 132).toChar()
        out[1] = (out[5].code xor 19).toChar()
        out[11] = (out[9].code xor 377).toChar()
        out[0] = (out[7].code xor 115).toChar()
        out[8] = (out[2].code xor 149).toChar()
        return out
    }
}
