package com.evnorix.rbcz.composable.feature.account.goals

import java.math.BigDecimal

/**
 * No-op callback for changes of the target amount.
 */
object AmountChangeNoOp : (BigDecimal?) -> Unit {
    /**
     * Delegates to onAmountChange, whose empty body ignores any amount, null included.
     */
    override fun invoke(string: BigDecimal?) = onAmountChange(string)

    fun onAmountChange(string: BigDecimal?) {

    }
}
