/*
 * Supplies a composable lambda that renders CurrentAccountWidget with a sample account holding
 * 1000, hidden currency chips and click handlers that do nothing. Its three texts are built on
 * each call by private helpers. Each helper fills a fixed-size char array: one seed entry comes
 * from xoring a constant with the key, and every other entry is xored from an entry set before it,
 * so the assignment order must be kept.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.newBankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal

internal object ComposableSingletonsCurrentAccountWidget1 {

    /**
     * Wraps the new account in BankAccountWithCurrency before CurrentAccountWidgetData takes it
     * with two texts; intern() returns the pooled instance of each built string.
     */
    val lambda1: @Composable () -> Unit = {
        val currency: BankAccountWithCurrency = BankAccountWithCurrency.createFromAccount(
            newBankAccount(
                name = String(accountArgumentChars(590305105 - 25147302 + 21)).intern(),
                balance = BigDecimal(1000),
            )
        )
        CurrentAccountWidget(
            data = CurrentAccountWidgetData(
                currency,
                String(dataFirstTextChars(685260739 - -964085108 - 101)).intern(),
                String(dataSecondTextChars(872835239 - -647581879 - 21)).intern(),
            ),
            currencyFolderChipsVisibility = CurrencyFolderChipsVisibility.Hidden,
            onAccountClick = {},
            onDetailClick = {},
            onMoreClick = {},
        )
    }

    // Rebuilds an obfuscated text from its key.
    private fun dataSecondTextChars(key: Int): CharArray {
        // Entry 4 is the seed and all seven others chain back to it, so moving a line earlier
        // would xor an unset zero char.
        val cs = CharArray(8)
        cs[4] = (0xffffb926.toInt() xor key).toChar()
        cs[6] = (cs[4].code xor 6).toChar()
        cs[3] = (cs[4].code xor 0x1b).toChar()
        cs[0] = (cs[3].code xor 0x3c).toChar()
        cs[7] = (cs[0].code xor 0x2d).toChar()
        cs[5] = (cs[0].code xor 0x3a).toChar()
        cs[2] = (cs[4].code xor 0x1c).toChar()
        cs[1] = (cs[2].code xor 0x1a).toChar()
        return cs
    }

    // Rebuilds an obfuscated text from its key.
    private fun accountArgumentChars(key: Int): CharArray {
        val cs = CharArray(10)
        // Int.toChar keeps only the low 16 bits of the xor result, dropping the high bits.
        cs[7] = (0xffff9ecd.toInt() xor key).toChar()
        cs[5] = (cs[7].code xor 0x12d).toChar()
        cs[0] = (cs[7].code xor 0x14f).toChar()
        cs[4] = (cs[0].code xor 0xbf).toChar()
        cs[6] = (cs[5].code xor 0xda).toChar()
        cs[3] = (cs[6].code xor 0x94).toChar()
        cs[8] = (cs[6].code xor 0x9f).toChar()
        cs[9] = (cs[8].code xor 0x11).toChar()
        cs[1] = (cs[8].code xor 0x17e).toChar()
        cs[2] = (cs[5].code xor 0x15e).toChar()
        return cs
    }

    // Rebuilds an obfuscated text from its key.
    private fun dataFirstTextChars(key: Int): CharArray {
        val cs = CharArray(6)
        // Entry 1 seeds the six chars: entries 2, 3 and 4 come from it, then 0 from 4 and 5 from
        // 0.
        cs[1] = (0x4be xor key).toChar()
        cs[3] = (cs[1].code xor 0x18).toChar()
        cs[2] = (cs[1].code xor 0xd).toChar()
        cs[4] = (cs[1].code xor 0xe).toChar()
        cs[0] = (cs[4].code xor 0x32).toChar()
        cs[5] = (cs[0].code xor 0x29).toChar()
        return cs
    }
}
