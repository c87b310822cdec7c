/*
 * Supplies four composable lambdas that render transaction summaries from fixed data. The first
 * passes a default TransactionsSummaryItemData. The next two fill it with a label, today's date,
 * three amounts and a second label, and the last sends such data to
 * TransactionsSummaryWithPercentage. The text arguments come from private helpers that turn an
 * integer key into a character array, and each lambda builds its data again on every invocation.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

object TransactionsHistorySummaryComposableSingletons {
    val summaryLambda1: @Composable () -> Unit = {
        TransactionsHistorySummaryComposable(
            TransactionsSummaryItemData()
        )
    }

    /**
     * The date is read from the clock in the zone named by the built text, so it changes from day
     * to day. ZoneId.of throws a DateTimeException if that text is not a zone ID it accepts.
     */
    val summaryLambda2: @Composable () -> Unit = {
        val s = String(emptyChars(1361098840 - 1178209358)).intern()
        val date = LocalDate.now(ZoneId.of(String(decodeXorChar(1101139412 - 397872126)).intern()))
        val decimal = BigDecimal.valueOf(0.0)
        val decimal2 = BigDecimal.valueOf(0.0)
        val decimal3 = BigDecimal.valueOf(0.0)
        val s2 = String(decodeXorChars3(-1275151664 + 916568061)).intern()
        TransactionsHistorySummaryComposable(
            TransactionsSummaryItemData(
                s,
                date,
                decimal,
                decimal2,
                decimal3,
                s2
            )
        )
    }

    val summaryLambda3: @Composable () -> Unit = {
        val s = String(emptyChars(1531188493 - 1540163003)).intern()
        val date = LocalDate.now(ZoneId.of(String(decodeXorChar(-1915532415 - -1854248481)).intern()))
        val decimal = BigDecimal.valueOf(4105.6)
        val decimal2 = BigDecimal.valueOf(5098.3)
        val decimal3 = BigDecimal.valueOf(3535.94)
        val s2 = String(decodeXorChars8(-1157294733 - -752251339)).intern()
        TransactionsHistorySummaryComposable(
            TransactionsSummaryItemData(
                s,
                date,
                decimal,
                decimal2,
                decimal3,
                s2
            )
        )
    }

    /**
     * Unlike the lambdas above, this one passes a negative second amount and renders through
     * TransactionsSummaryWithPercentage.
     */
    val summaryLambda4: @Composable () -> Unit = {
        val s = String(emptyChars(1757631333 - 1010597505 - 125)).intern()
        val date = LocalDate.now(ZoneId.of(String(decodeXorChar(285316119 - -1085696602 - 63)).intern()))
        val decimal = BigDecimal.valueOf(35427.42)
        val decimal2 = BigDecimal.valueOf(-12005.53)
        val decimal3 = BigDecimal.valueOf(128.0)
        val s2 = String(decodeXorChars3(1456147119 - 271093668 + 19)).intern()
        TransactionsSummaryWithPercentage(
            TransactionsSummaryItemData(
                s,
                date,
                decimal,
                decimal2,
                decimal3,
                s2
            )
        )
    }

    // The helpers below rebuild obfuscated strings from a key.
    private fun emptyChars(emptyText: Int): CharArray {
        val output = CharArray(0)
        return output
    }

    /**
     * Builds one character by XOR of the key with a fixed mask, and toChar keeps only the low 16
     * bits of the result.
     */
    private fun decodeXorChar(xorInt: Int): CharArray {
        val output = CharArray(1)
        output[0] = ((0xfffffe68.toInt()) xor xorInt).toChar()
        return output
    }

    private fun decodeXorChars3(xorInt: Int): CharArray {
        val output = CharArray(3)
        output[2] = (0x7b4c xor xorInt).toChar()
        output[0] = (output[2].code xor 0x17).toChar()
        output[1] = (output[2].code xor 7).toChar()
        return output
    }

    private fun decodeXorChars8(xorInt: Int): CharArray {
        val output = CharArray(8)
        output[5] = ((0xffffa90e.toInt()) xor xorInt).toChar()
        output[1] = (output[5].code xor 0x41).toChar()
        output[3] = (output[1].code xor 0x47).toChar()
        output[6] = (output[3].code xor 6).toChar()
        output[0] = (output[3].code xor 0x46).toChar()
        output[2] = (output[5].code xor 0x59).toChar()
        output[7] = (output[6].code xor 7).toChar()
        output[4] = (output[2].code xor 0x59).toChar()
        return output
    }
}
