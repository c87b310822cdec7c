/*
 * Calls BalanceWidget with fixed arguments, passing null budgetProgress and subtitle plus currency
 * options from previewCurrencyOptions(). Its amount and label text are rebuilt from integer keys
 * by local XOR routines.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import java.math.BigDecimal

object BalanceWidgetLambda2 {
    @Composable
    operator fun invoke() {
        BalanceWidget(
            amount = BigDecimal(String(decodeXorSix(533414191 + 288984377 - 56)).intern()),
            label = String(decodeXorTriple((0x59d1e374 xor 0x60f36c3) - 111)).intern(),
            budgetProgress = null,
            subtitle = null,
            hasLinkedEntities = true,
            isLoading = false,
            currencyOptions = previewCurrencyOptions(),
            showBalance = true,
        )
    }

    // Rebuilds an obfuscated string constant from the given key.
    private fun decodeXorTriple(key: Int): CharArray {
        val cipher = CharArray(3)
        // The key expression at the call site is constant. The seed is its low 16 bits XOR this
        // constant, and the other two characters follow from the seed.
        cipher[1] = (0xffffd512.toInt() xor key).toChar()
        cipher[2] = (cipher[1].code xor 0x11).toChar()
        cipher[0] = (cipher[2].code xor 8).toChar()
        return cipher
    }

    // Rebuilds an obfuscated string constant from the given key.
    private fun decodeXorSix(key: Int): CharArray {
        val cipher = CharArray(6)
        cipher[5] = (0xffffce00.toInt() xor key).toChar()
        cipher[4] = (cipher[5].code xor 2).toChar()
        cipher[3] = (cipher[4].code xor 1).toChar()
        // Slots 3 and 2 are both slot 4 XOR 1, so the decoded text always has equal characters at
        // those two positions.
        cipher[2] = (cipher[4].code xor 1).toChar()
        cipher[0] = (cipher[2].code xor 2).toChar()
        cipher[1] = (cipher[4].code xor 6).toChar()
        return cipher
    }
}
