/*
 * Turns a slider's float value into an Amount rounded to the nearest thousand, tags it with a
 * fixed three-character currency code, and passes it to the supplied callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.request.Amount

import java.math.BigDecimal

internal class AmountChangeListener(
    private val onAmountChange: (Amount) -> Unit,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Rounds the slider value to the nearest thousand
        val roundedAmount = BigDecimal.valueOf((Math.round(value / 1000) * 1000).toLong())
        val cs = CharArray(3)
        cs[0] = (0x4100 xor 0x4143).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        val currency = String(cs).intern()
        onAmountChange(Amount(roundedAmount, currency))
    }
}
