/*
 * Renders a BalanceWidget preview outside its initial-loading state, passing only an amount and a
 * short code and leaving the widget's other parameters at their defaults. Both texts come from
 * passing a constant-arithmetic seed to a private decoder and interning the resulting string.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import java.math.BigDecimal

internal object BalanceWidgetPreviewLambda5 {
    @Composable
    fun invoke() {
        // The eight decoded characters feed BigDecimal(String), which throws NumberFormatException
        // if they are not a valid decimal.
        val amount = BigDecimal(String(decodeIdentifier((0x6dba813 xor 0x6ef932f7) + 114)).intern())
        BalanceWidget(
            primaryAmount = amount,
            primaryShortCode = String(decodeShortLabel(1773489441 - 850995836 - 38)).intern(),
            isInitialLoading = false,
        )
    }

    // Each decoder rebuilds its text by chaining XORs from the seed character.
    private fun decodeShortLabel(seed: Int): CharArray {
        val chars = CharArray(3)
        // chars[0] comes from the seed, and both other slots XOR it with a small constant.
        chars[0] = (8764 xor seed).toChar()
        chars[1] = (chars[0].code xor 25).toChar()
        chars[2] = (chars[0].code xor 8).toChar()
        return chars
    }

    private fun decodeIdentifier(seed: Int): CharArray {
        val chars = CharArray(8)
        // The negative constant is harmless because toChar keeps only the low 16 bits of the XOR.
        // chars[3] roots the chain, and chars[0] and chars[7] both derive from chars[2].
        chars[3] = (-25759 xor seed).toChar()
        chars[1] = (chars[3].code xor 1).toChar()
        chars[2] = (chars[1].code xor 3).toChar()
        chars[0] = (chars[2].code xor 24).toChar()
        chars[7] = (chars[2].code xor 3).toChar()
        chars[4] = (chars[0].code xor 30).toChar()
        chars[5] = (chars[7].code xor 24).toChar()
        chars[6] = (chars[1].code xor 3).toChar()
        return chars
    }
}
