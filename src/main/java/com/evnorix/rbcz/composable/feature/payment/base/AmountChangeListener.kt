/*
 * Adapts a callback into a function object that forwards each nullable BigDecimal amount
 * unchanged.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import java.math.BigDecimal

internal class AmountChangeListener(
    private val onAmountChange: (value: BigDecimal?) -> Unit,
) : (BigDecimal?) -> Unit {

    override fun invoke(value: BigDecimal?) {
        onAmountChange.invoke(value)
    }
}
