/*
 * Renders a BalanceWidget preview in its initial-loading state with currency cycling on, a
 * progress of 0.7, sample currency folder tiles shown, and three texts: an amount, a short code
 * and a description. The texts come from the three private decoders. invoke passes each decoder an
 * integer seed built from constant arithmetic, turns the returned char array into an interned
 * String, and passes the results to BalanceWidget.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import java.math.BigDecimal

internal object BalanceWidgetPreviewLambda4 {
    @Composable
    fun invoke() {
        // The decoded six characters must form a valid decimal number, because the
        // BigDecimal(String) constructor throws NumberFormatException otherwise, which would make
        // this preview fail to render.
        val amount = BigDecimal(String(decodeAmount(1258285757 - 331383091 + 15)).intern())
        val folderTiles = currencyFolderSamples()
        BalanceWidget(
            primaryAmount = amount,
            primaryShortCode = String(decodeShortLabel(327043626 - -1400697550 - 64)).intern(),
            loadingProgress = 0.7f,
            primaryDescription = String(decodeDescription((0x5ae9b7ca xor 0x4ec0df6c) + 68)).intern(),
            isInitialLoading = true,
            isCyclingCurrencies = true,
            currencyFolderTiles = folderTiles,
            isCurrencyFolderVisible = true,
        )
    }

    // Each decoder rebuilds its text by chaining XORs from the seed character.
    private fun decodeShortLabel(seed: Int): CharArray {
        val chars = CharArray(3)
        // Only this slot uses the seed directly, and the other two derive from it, so a different
        // seed changes all three characters.
        chars[2] = (15603 xor seed).toChar()
        chars[1] = (chars[2].code xor 17).toChar()
        chars[0] = (chars[1].code xor 25).toChar()
        return chars
    }

    private fun decodeDescription(seed: Int): CharArray {
        val chars = CharArray(33)
        // Index 12 is the root, and every other slot is XORed from it directly or through a chain.
        // Each assignment must therefore come after the slot it reads: chars[9] needs chars[8],
        // which needs chars[14], which needs chars[1], which needs chars[12].
        chars[12] = (26767 xor seed).toChar()
        chars[1] = (chars[12].code xor 10).toChar()
        chars[14] = (chars[1].code xor 79).toChar()
        chars[4] = (chars[1].code xor 3).toChar()
        // XOR with 0 copies the value, so chars[8] equals chars[14], and chars[16] later equals
        // chars[8] in the same way.
        chars[8] = (chars[14].code xor 0).toChar()
        chars[20] = (chars[12].code xor 21).toChar()
        chars[25] = (chars[12].code xor 84).toChar()
        chars[19] = (chars[12].code xor 23).toChar()
        chars[9] = (chars[8].code xor 68).toChar()
        chars[2] = (chars[9].code xor 18).toChar()
        chars[29] = (chars[20].code xor 80).toChar()
        chars[5] = (chars[4].code xor 9).toChar()
        chars[6] = (chars[2].code xor 24).toChar()
        chars[17] = (chars[14].code xor 67).toChar()
        chars[31] = (chars[19].code xor 40).toChar()
        chars[23] = (chars[20].code xor 25).toChar()
        chars[10] = (chars[8].code xor 69).toChar()
        chars[3] = (chars[17].code xor 12).toChar()
        chars[28] = (chars[1].code xor 95).toChar()
        chars[30] = (chars[28].code xor 115).toChar()
        chars[26] = (chars[5].code xor 85).toChar()
        chars[27] = (chars[9].code xor 84).toChar()
        chars[18] = (chars[14].code xor 69).toChar()
        chars[15] = (chars[17].code xor 8).toChar()
        chars[22] = (chars[10].code xor 11).toChar()
        chars[11] = (chars[30].code xor 33).toChar()
        chars[32] = (chars[14].code xor 107).toChar()
        chars[7] = (chars[23].code xor 16).toChar()
        chars[16] = (chars[8].code xor 0).toChar()
        chars[21] = (chars[14].code xor 65).toChar()
        chars[0] = (chars[18].code xor 53).toChar()
        chars[24] = (chars[0].code xor 112).toChar()
        chars[13] = (chars[9].code xor 16).toChar()
        return chars
    }

    private fun decodeAmount(seed: Int): CharArray {
        val chars = CharArray(6)
        // chars[1] is the root here. chars[3] and chars[4] read it, chars[2] and chars[0] read
        // chars[4], and chars[5] reads chars[2], so this order must be kept.
        chars[1] = (27053 xor seed).toChar()
        chars[3] = (chars[1].code xor 7).toChar()
        chars[4] = (chars[1].code xor 6).toChar()
        chars[2] = (chars[4].code xor 1).toChar()
        chars[0] = (chars[4].code xor 3).toChar()
        chars[5] = (chars[2].code xor 3).toChar()
        return chars
    }
}
