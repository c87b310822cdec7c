package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

object TransactionsHistorySummaryLambda: @Composable () -> Unit {
    // Decoders for the scrambled string constants; each rebuilds its characters from the seed.
    private fun emptyChars(seed: Int): CharArray = charArrayOf()

    private fun singleChar(seed: Int): CharArray = charArrayOf((0x22e7 xor seed).toChar())

    private fun unscrambleChars3(seed: Int): CharArray {
        val result = CharArray(3)
        // Fill the last character first, because each earlier one is derived from the character
        // after it.
        result[2] = (0xffff8c61.toInt() xor seed).toChar()
        result[1] = (result[2].code xor 0x11).toChar()
        result[0] = (result[1].code xor 0x19).toChar()
        return result
    }

    @Composable
    override fun invoke() {
        TransactionsHistorySummary(
            data = TransactionsSummaryItemData(
                id = String(emptyChars((-42 - 62910295) xor 0xb4379d01.toInt())).intern(),
                date = LocalDate.now(ZoneId.of(String(singleChar((21 - 262048737) xor 0x9de75689.toInt())).intern())),
                credit = BigDecimal.valueOf(35427.42),
                debit = BigDecimal.valueOf(-12005.53),
                total = BigDecimal.ZERO,
                currency = String(unscrambleChars3(1735482289 - 911069173 + 110)).intern()),
            isFirst = true, isLast = true
        )
    }
}
