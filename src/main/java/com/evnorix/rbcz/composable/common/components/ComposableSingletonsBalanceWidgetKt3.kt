/*
 * Supplies a composable lambda that renders BalanceWidget with fixed sample values. The balance,
 * currency and label texts are rebuilt at run time by private char-array builders, turned into
 * interned strings, and the balance string is parsed by BigDecimal, which throws
 * NumberFormatException on malformed text. Each builder seeds one slot from its key, then fills
 * the rest from slots already set.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import java.math.BigDecimal

/**
 * Kotlin creates this object on first access, so one shared lambda instance serves every caller.
 */
internal object ComposableSingletonsBalanceWidgetKt3 {
    // Balance widget filled with fixed sample values; omitted arguments keep their defaults.
    val instance: @Composable () -> Unit = {
        BalanceWidget(
            availableBalance = BigDecimal(String(decodeCharsD((0x4431f870 xor 0x588f8e12) + 88)).intern()),
            currency = String(decodeCharsB(1225671101 - 1201107712 - 60)).intern(),
            animationProgress = 0.7f,
            label = String(decodeCharsA(423992927 - -695694115 + 30)).intern(),
            isTransactionListLoading = true,
            headerCurrencySamples = currencyFolderSamples(),
            isInstallationMode = true
        )
    }

    // Rebuilds an obfuscated string from the key by chained XOR steps.
    private fun decodeCharsA(key: Int): CharArray {
        // Every one of the 33 slots is assigned exactly once; each step reads a slot set earlier,
        // so reordering could read an unset slot, which holds the zero char.
        val n = 33
        val buf = CharArray(n)
        buf[8] = (0x1180 xor key).toChar()
        buf[16] = (buf[8].code xor 0).toChar()
        buf[21] = (buf[16].code xor 0x41).toChar()
        buf[20] = (buf[16].code xor 0x50).toChar()
        buf[32] = (buf[21].code xor 0x2a).toChar()
        buf[19] = (buf[20].code xor 2).toChar()
        buf[1] = (buf[21].code xor 0xe).toChar()
        buf[10] = (buf[21].code xor 4).toChar()
        buf[26] = (buf[1].code xor 0x5f).toChar()
        buf[4] = (buf[8].code xor 0x4c).toChar()
        buf[9] = (buf[4].code xor 8).toChar()
        buf[3] = (buf[9].code xor 0xb).toChar()
        buf[25] = (buf[32].code xor 0x7a).toChar()
        buf[7] = (buf[32].code xor 0x32).toChar()
        buf[12] = (buf[4].code xor 9).toChar()
        buf[18] = (buf[4].code xor 9).toChar()
        buf[31] = (buf[3].code xor 0x35).toChar()
        buf[0] = (buf[7].code xor 0x29).toChar()
        buf[6] = (buf[9].code xor 0xa).toChar()
        buf[30] = (buf[16].code xor 0x63).toChar()
        buf[27] = (buf[18].code xor 0x55).toChar()
        buf[15] = (buf[4].code xor 7).toChar()
        buf[11] = (buf[27].code xor 0x52).toChar()
        buf[22] = (buf[27].code xor 0x5e).toChar()
        buf[23] = (buf[12].code xor 0xc).toChar()
        buf[14] = (buf[8].code xor 0).toChar()
        buf[29] = (buf[0].code xor 0x70).toChar()
        buf[24] = (buf[15].code xor 0x4b).toChar()
        buf[5] = (buf[25].code xor 0x54).toChar()
        buf[2] = (buf[15].code xor 0x1d).toChar()
        buf[13] = (buf[2].code xor 2).toChar()
        buf[28] = (buf[14].code xor 0x10).toChar()
        buf[17] = (buf[29].code xor 0x43).toChar()
        return buf
    }

    private fun decodeCharsB(key: Int): CharArray {
        val n = 3
        val buf = CharArray(n)
        // toChar keeps only the low 16 bits, so the upper bits of the negative constant and of the
        // key do not affect the result.
        buf[2] = (0xffffceca.toInt() xor key).toChar()
        buf[0] = (buf[2].code xor 8).toChar()
        buf[1] = (buf[2].code xor 0x11).toChar()
        return buf
    }

    private fun decodeCharsD(key: Int): CharArray {
        val n = 6
        val buf = CharArray(n)
        // Only this seed depends on the key; the other five slots are fixed XOR offsets from it.
        buf[1] = (0x768e xor key).toChar()
        buf[5] = (buf[1].code xor 4).toChar()
        buf[2] = (buf[1].code xor 7).toChar()
        buf[4] = (buf[5].code xor 2).toChar()
        buf[3] = (buf[5].code xor 3).toChar()
        buf[0] = (buf[5].code xor 1).toChar()
        return buf
    }
}
