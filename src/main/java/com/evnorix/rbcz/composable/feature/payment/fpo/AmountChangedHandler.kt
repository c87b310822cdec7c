/*
 * Passes each amount, null included, unchanged to the wrapped callback so it can stand in as a
 * plain function.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import java.math.BigDecimal

class AmountChangedHandler(private val onAmountChange: (BigDecimal?) -> Unit) : (BigDecimal?) -> Unit {
    override operator fun invoke(amount: BigDecimal?) = onAmountChanged(amount)

    private fun onAmountChanged(amount: BigDecimal?) = onAmountChange(amount)
}
