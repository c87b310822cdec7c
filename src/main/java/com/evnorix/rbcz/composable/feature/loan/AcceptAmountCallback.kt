/*
 * Wraps a nullable BigDecimal callback in a singleton that hands each value to a private handler.
 */
package com.evnorix.rbcz.composable.feature.loan

import java.math.BigDecimal

private object AcceptAmountCallback : (BigDecimal?) -> Unit {
    override fun invoke(p1: BigDecimal?) {
        onAcceptAmount(p1)
    }

    // The amount is ignored here.
    private fun onAcceptAmount(value: BigDecimal?) {
    }
}
