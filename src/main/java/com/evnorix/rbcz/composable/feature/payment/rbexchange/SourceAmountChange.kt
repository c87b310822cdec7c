/*
 * Wraps the source-amount handler as a function object; every value, including null, is forwarded
 * unchanged.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import java.math.BigDecimal

class SourceAmountChange(
    private val onSourceAmountChanged: (BigDecimal?) -> Unit
) : (BigDecimal?) -> Unit {
    fun changeSourceAmount(decimal: BigDecimal?) {
        onSourceAmountChanged(decimal)
    }

    override fun invoke(decimal: BigDecimal?) {
        changeSourceAmount(decimal)
    }
}
