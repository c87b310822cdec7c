package com.evnorix.rbcz.composable.feature.payment.base.data

import java.math.BigDecimal
import java.util.Date

/**
 * date may be null, and amount is BigDecimal, so money keeps an exact decimal scale.
 */
data class DeferredPaymentData(
    val amount: BigDecimal,
    val date: Date?,
    val enabled: Boolean
)
