/*
 * Wraps the target-amount handler as a function object; every value, null included, is forwarded
 * unchanged.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import java.math.BigDecimal

class TargetAmountChange(
    private val onTargetAmountChanged: (BigDecimal?) -> Unit
) : (BigDecimal?) -> Unit {
    fun changeTargetAmount(decimal: BigDecimal?) {
        onTargetAmountChanged(decimal)
    }

    override fun invoke(decimal: BigDecimal?) {
        changeTargetAmount(decimal)
    }
}
