package com.evnorix.rbcz.composable.feature.paymentlimits

import java.math.BigDecimal

/**
 * Static holder for payment limit screen values
 */
object PaymentLimitsScreenData {
    /**
     * One process-wide instance, so values persist until reassigned.
     */
    var amount: BigDecimal? = null
    var label: String? = null
}
