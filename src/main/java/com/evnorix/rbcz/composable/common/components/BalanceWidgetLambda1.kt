/*
 * Calls BalanceWidget with fixed arguments whose three text values are rebuilt at call time by
 * private XOR routines rather than stored as literals. Each routine takes one integer key and
 * derives a single seed character from it. It then fills every other slot from slots already set,
 * and invoke turns each array into an interned String.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import java.math.BigDecimal

object BalanceWidgetLambda1 {
    @Composable
    operator fun invoke() {
        // The amount text goes through BigDecimal(String), which throws NumberFormatException
        // unless the decoded characters form a valid decimal number. The key and the XOR chain in
        // decodeXorSix must therefore stay in step.
        BalanceWidget(
            amount = BigDecimal(String(decodeXorSix(552452085 - -618725014 + 63)).intern()),
            label = String(decodeXorTriple(332835748 - -1088209571 - 110)).intern(),
            budgetProgress = 0.7f,
            currencyPrefix = String(decodeXorBlock(2069071506 - 1806421835 - 52)).intern(),
            hasLinkedEntities = true,
            isLoading = false,
            showBalance = true,
        )
    }

    // Rebuilds an obfuscated string constant from the given key.
    private fun decodeXorSix(key: Int): CharArray {
        val cipher = CharArray(6)
        // Only this seed slot depends on the key, and toChar keeps just the low 16 bits of the
        // Int, so the leading ffff bits never reach the result. Every other slot is an earlier
        // slot XOR a small constant, so a different key changes all six characters together.
        cipher[3] = (0xffffbef9.toInt() xor key).toChar()
        cipher[0] = (cipher[3].code xor 2).toChar()
        cipher[1] = (cipher[0].code xor 5).toChar()
        cipher[5] = (cipher[0].code xor 1).toChar()
        cipher[4] = (cipher[5].code xor 2).toChar()
        cipher[2] = (cipher[5].code xor 3).toChar()
        return cipher
    }

    // Rebuilds an obfuscated string constant from the given key.
    private fun decodeXorBlock(key: Int): CharArray {
        val cipher = CharArray(33)
        cipher[22] = (0xffffb77d.toInt() xor key).toChar()
        cipher[7] = (cipher[22].code xor 0x17).toChar()
        cipher[20] = (cipher[7].code xor 9).toChar()
        cipher[4] = (cipher[22].code xor 2).toChar()
        cipher[5] = (cipher[7].code xor 0x1c).toChar()
        cipher[28] = (cipher[4].code xor 0x5c).toChar()
        cipher[29] = (cipher[28].code xor 0x10).toChar()
        cipher[10] = (cipher[5].code xor 0).toChar()
        cipher[13] = (cipher[28].code xor 0x44).toChar()
        cipher[24] = (cipher[13].code xor 0x54).toChar()
        cipher[27] = (cipher[28].code xor 0).toChar()
        cipher[16] = (cipher[24].code xor 0).toChar()
        cipher[11] = (cipher[13].code xor 0x16).toChar()
        cipher[8] = (cipher[11].code xor 0x42).toChar()
        cipher[19] = (cipher[7].code xor 0xb).toChar()
        cipher[6] = (cipher[16].code xor 0x4e).toChar()
        cipher[21] = (cipher[27].code xor 0x51).toChar()
        cipher[31] = (cipher[5].code xor 0x3f).toChar()
        cipher[18] = (cipher[8].code xor 0x45).toChar()
        cipher[14] = (cipher[8].code xor 0).toChar()
        cipher[1] = (cipher[21].code xor 0xe).toChar()
        cipher[26] = (cipher[16].code xor 0x10).toChar()
        cipher[32] = (cipher[31].code xor 0x11).toChar()
        cipher[0] = (cipher[20].code xor 0x20).toChar()
        cipher[9] = (cipher[29].code xor 0x44).toChar()
        cipher[23] = (cipher[21].code xor 8).toChar()
        cipher[25] = (cipher[7].code xor 0x48).toChar()
        cipher[12] = (cipher[16].code xor 0x45).toChar()
        cipher[15] = (cipher[27].code xor 0x5b).toChar()
        cipher[2] = (cipher[6].code xor 0x18).toChar()
        cipher[3] = (cipher[10].code xor 0xa).toChar()
        cipher[17] = (cipher[1].code xor 0xc).toChar()
        cipher[30] = (cipher[20].code xor 0x33).toChar()
        return cipher
    }

    // Rebuilds an obfuscated string constant from the given key.
    private fun decodeXorTriple(key: Int): CharArray {
        val cipher = CharArray(3)
        // This constant has no high bits, but toChar still keeps only the low 16 bits of the XOR.
        cipher[0] = (0x6d9a xor key).toChar()
        cipher[2] = (cipher[0].code xor 8).toChar()
        cipher[1] = (cipher[0].code xor 0x19).toChar()
        return cipher
    }
}
