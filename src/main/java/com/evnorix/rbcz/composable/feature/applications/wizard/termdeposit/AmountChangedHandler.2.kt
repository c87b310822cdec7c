package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import java.math.BigDecimal

internal class AmountChangedHandler(
    private val onAmountChanged: (BigDecimal?) -> Unit
) : (BigDecimal?) -> Unit {
    /**
     * Null is forwarded as is, not filtered out or replaced with zero.
     */
    override fun invoke(newValue: BigDecimal?) {
        onAmountChanged(newValue)
    }
}
