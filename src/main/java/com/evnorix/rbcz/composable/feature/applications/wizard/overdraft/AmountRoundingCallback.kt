/*
 * Rounds a float amount to the nearest thousand and passes it to the supplied callback as an
 * Amount, together with a fixed three-character string.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda

internal class AmountRoundingCallback(
  private val onAmountChange: (Amount) -> Unit,
) : Lambda<Unit>(1), (Float) -> Unit {
    /**
     * For example, 12499 becomes 12.499 and rounds to 12000, while 12500 rounds up to 13000.
     */
    override fun invoke(amount: Float) {
        // Rounds to whole thousands
        val roundedConvertedAmount = Math.round(amount / 1000) * 1000
        // Slots 1 and 2 are derived from slot 0, so slot 0 must be set first.
        val chars = CharArray(3)
        chars[0] = (0xffffd4f6 xor 0xffffd4b5).toInt().toChar()
        chars[2] = (chars[0].code xor 8).toChar()
        chars[1] = (chars[0].code xor 0x19).toChar()
        onAmountChange(
            Amount(BigDecimal.valueOf(roundedConvertedAmount.toLong()), String(chars).intern())
        )
    }
}
